// Stand-in for the game and Forge's loading: client and integrated server in one process.
package net.minecraft.client.main;

import com.meldelin.shieldblockkey.*;
import com.meldelin.shieldblockkey.client.ShieldBlockClient;
import com.mojang.blaze3d.platform.InputConstants;

import java.lang.reflect.Method;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import net.minecraftforge.network.simple.SimpleChannel;

public class Main {
    static final UUID ID = new UUID(0, 1);
    static final Minecraft GAME = Minecraft.m_91087_();
    static final KeyMapping USE = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    public static final List<KeyMapping> CONTROLS = new ArrayList<>(List.of(USE));
    static final Map<String, ItemStack> ITEMS = Map.of("shield", new ItemStack(new ShieldItem()),
            "stick", new ItemStack(new Item()), "empty", ItemStack.f_41583_);
    static final Map<Bus, List<Method>> BUSES = Map.of(
            Bus.MOD, new ArrayList<>(), Bus.FORGE, new ArrayList<>());

    // Forge's loading: constructs the mod, registers each client subscriber on its bus, then posts
    // the key mapping registration.
    static {
        new ShieldBlockKey();
        // Only these three classes are scanned, and only methods whose subscriber lists the client
        // side are registered; Forge scans every annotated class of the mod.
        for (Class<?> type : List.of(ShieldBlockEvents.class, ShieldBlockClient.ModEvents.class, ShieldBlockClient.GameEvents.class)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    BUSES.get(subscriber.bus()).add(method);
                }
            }
        }
        post(Bus.MOD, new RegisterKeyMappingsEvent(CONTROLS));
    }

    public static void main(String[] args) {
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(run(in.nextLine()));
        }
    }

    // Plays one line; answers the state after it, or the usage for a line it does not know.
    public static String run(String line) {
        String[] words = line.split(" ");
        Player client = GAME.f_91074_;
        try {
            switch (words[0]) {
                case "join" -> {
                    GAME.f_91074_ = new Player(ID);
                    GAME.f_91073_ = new Level();
                    SimpleChannel.connected = new ServerPlayer(ID);
                }
                case "leave" -> {
                    post(Bus.FORGE, new PlayerEvent.PlayerLoggedOutEvent(Objects.requireNonNull(SimpleChannel.connected)));
                    SimpleChannel.connected = null;
                    GAME.f_91074_ = null;
                    GAME.f_91073_ = null;
                }
                case "hold" -> players().forEach(player -> player.m_21008_(
                        InteractionHand.valueOf(words[1].toUpperCase() + "_HAND"), Objects.requireNonNull(ITEMS.get(words[2]))));
                case "press", "release" -> {
                    InputConstants.Key pressed = key(words[1], words[2]);
                    KeyMapping.m_90837_(pressed, words[0].equals("press"));
                    if (words[0].equals("press") && pressed.equals(USE.getKey())) {
                        // The client and server players both run the item's use here in one call;
                        // in Minecraft the client sends a packet and the server runs its own use.
                        players().forEach(Main::useItem);
                    }
                }
                case "bind" -> {
                    CONTROLS.stream().filter(mapping -> mapping.m_90860_().equals(words[1])).forEach(mapping -> mapping.m_90848_(key(words[2], words[3])));
                    KeyMapping.m_90854_();
                }
                // A plain string marks an open screen; Minecraft holds a Screen object there.
                case "screen", "close" -> GAME.f_91080_ = words[0].equals("screen") ? "screen" : null;
                case "tick" -> {
                    // Each tick posts START, releases use when the use key is up, as Minecraft's
                    // key handling does, then posts END; no server tick runs.
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        post(Bus.FORGE, new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                        if (client != null && client.m_6117_() && !USE.m_90857_()) {
                            GAME.f_91072_.m_105277_(client);
                        }
                        post(Bus.FORGE, new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    }
                }
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
            return "usage: join | leave | hold main|off shield|stick|empty | press|release key|mouse N | bind NAME key|mouse N | screen | close | tick [N]";
        }
        InputConstants.Key key = ShieldBlockClient.SHIELD_BLOCK.getKey();
        return "client=" + using(GAME.f_91074_) + " server=" + using(SimpleChannel.connected)
                + " record=" + ShieldBlockKeyState.hasCustomKeyBound(new Player(ID)) + " key="
                + (!ShieldBlockClient.isCustomShieldKeyBound() ? "unbound" : (key.m_84868_() == InputConstants.Type.MOUSE ? "mouse " : "key ") + key.m_84873_());
    }

    static void post(Bus bus, Object event) {
        for (Method method : BUSES.get(bus)) {
            try {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(null, event);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // Vanilla right-click: uses the item in each hand, main hand first, until one acts.
    static void useItem(Player player) {
        for (InteractionHand hand : InteractionHand.values()) {
            if (player.m_21120_(hand).m_41720_().m_7203_(GAME.f_91073_, player, hand).m_19089_() != InteractionResult.PASS) {
                return;
            }
        }
    }

    static Stream<Player> players() {
        return Stream.of(GAME.f_91074_, SimpleChannel.connected).filter(Objects::nonNull);
    }

    static InputConstants.Key key(String type, String value) {
        return (type.equals("mouse") ? InputConstants.Type.MOUSE : InputConstants.Type.KEYSYM).m_84895_(Integer.parseInt(value));
    }

    static String using(Player player) {
        return player == null || !player.m_6117_() ? "none" : player.m_21211_().m_41720_().getClass().getSimpleName();
    }
}
