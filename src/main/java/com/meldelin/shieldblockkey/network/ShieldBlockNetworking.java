/*
 * Owns the mod's SimpleChannel. register builds it and adds two client-to-server messages,
 * sendToServer sends payloads, and two handlers apply them to the sender on the main thread. A
 * key-binding message updates ShieldBlockKeyState; a block message starts or stops shield use and
 * also marks the key bound when blocking starts. register must run before sendToServer, since
 * channel is null until then.
 */
package com.meldelin.shieldblockkey.network;

import com.meldelin.shieldblockkey.ShieldBlockKey;
import com.meldelin.shieldblockkey.ShieldBlockKeyState;
import com.meldelin.shieldblockkey.ShieldBlockLogic;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ShieldBlockNetworking {
    /**
     * Both sides accept only an exact match of this string, so a peer with a different value is
     * refused.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel channel;
    /**
     * Ids come from this counter in registration order, 0 then 1, so reordering the registrations
     * changes the ids on the wire.
     */
    private static int nextPacketId;

    private ShieldBlockNetworking() {
    }

    public static void register() {
        channel = NetworkRegistry.ChannelBuilder
                .named(ShieldBlockKey.id("main"))
                .networkProtocolVersion(() -> PROTOCOL_VERSION)
                .clientAcceptedVersions(PROTOCOL_VERSION::equals)
                .serverAcceptedVersions(PROTOCOL_VERSION::equals)
                .simpleChannel();

        channel.messageBuilder(ShieldBlockPayload.class, nextPacketId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ShieldBlockPayload::encode)
                .decoder(ShieldBlockPayload::decode)
                .consumerMainThread(ShieldBlockNetworking::handleShieldBlock)
                .add();

        channel.messageBuilder(ShieldKeyBindingPayload.class, nextPacketId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ShieldKeyBindingPayload::encode)
                .decoder(ShieldKeyBindingPayload::decode)
                .consumerMainThread(ShieldBlockNetworking::handleShieldKeyBinding)
                .add();
    }

    public static void sendToServer(Object payload) {
        channel.send(PacketDistributor.SERVER.noArg(), payload);
    }

    private static void handleShieldBlock(
            ShieldBlockPayload payload,
            Supplier<NetworkEvent.Context> contextSupplier
    ) {
        ServerPlayer player = contextSupplier.get().getSender();
        // No sending player means nothing to apply.
        if (player == null) {
            return;
        }

        if (payload.blocking()) {
            ShieldBlockKeyState.setCustomKeyBound(player, true);

            // If m_6117_ is already true, nothing new is started, so a repeated true leaves the
            // current use as it is.
            if (player.m_6117_()) {
                return;
            }

            ShieldBlockLogic.findShieldHand(player).ifPresent(player::m_6672_);
            return;
        }

        // A false request calls m_21253_ only when the item from m_21211_ is a shield, leaving
        // other uses alone.
        if (player.m_6117_() && ShieldBlockLogic.isShield(player.m_21211_())) {
            player.m_21253_();
        }
    }

    private static void handleShieldKeyBinding(
            ShieldKeyBindingPayload payload,
            Supplier<NetworkEvent.Context> contextSupplier
    ) {
        ServerPlayer player = contextSupplier.get().getSender();
        if (player == null) {
            return;
        }

        ShieldBlockKeyState.setCustomKeyBound(player, payload.customKeyBound());
    }

    static void writeBoolean(FriendlyByteBuf buffer, boolean value) {
        buffer.writeBoolean(value);
    }

    static boolean readBoolean(FriendlyByteBuf buffer) {
        return buffer.readBoolean();
    }
}
