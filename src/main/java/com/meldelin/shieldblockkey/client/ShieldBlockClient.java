/*
 * Client side of the custom shield key. At the end of each client tick it clears disallowed
 * bindings, reports the binding to the server, and works out whether the player should be
 * blocking. setBlockingRequested sends a ShieldBlockPayload only when that value changes, and
 * mirrors it locally. Both static fields carry state between ticks.
 */
package com.meldelin.shieldblockkey.client;

import com.meldelin.shieldblockkey.ShieldBlockKey;
import com.meldelin.shieldblockkey.ShieldBlockLogic;
import com.meldelin.shieldblockkey.network.ShieldBlockNetworking;
import com.meldelin.shieldblockkey.network.ShieldBlockPayload;
import com.meldelin.shieldblockkey.network.ShieldKeyBindingPayload;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class ShieldBlockClient {
    /**
     * Default is KEYSYM code 82. KeyMappingMixin matches the first string literally, so renaming
     * it disables the rebind filter.
     */
    public static final KeyMapping SHIELD_BLOCK = new KeyMapping(
            "key.shieldblockkey.block",
            InputConstants.Type.KEYSYM,
            82,
            "key.categories.shieldblockkey"
    );

    /**
     * Last blocking value sent to the server; compared each tick so unchanged values are not
     * re-sent.
     */
    private static boolean blockingRequested;
    /**
     * Boxed so that null means nothing has been sent yet, which forces syncCustomKeyBinding to
     * send on the first tick.
     */
    private static Boolean lastSentCustomKeyBound;

    private ShieldBlockClient() {
    }

    @Mod.EventBusSubscriber(modid = ShieldBlockKey.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModEvents {
        private ModEvents() {
        }

        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(SHIELD_BLOCK);
        }
    }

    @Mod.EventBusSubscriber(modid = ShieldBlockKey.MODID, value = Dist.CLIENT)
    public static final class GameEvents {
        private GameEvents() {
        }

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
                // Resetting both makes the binding and the next block request be sent afresh once
                // f_91074_ and f_91073_ are set again.
                lastSentCustomKeyBound = null;
                blockingRequested = false;
                return;
            }

            sanitizeShieldKeyBinding();
            syncCustomKeyBinding();

            boolean canBlock = minecraft.f_91080_ == null && ShieldBlockLogic.findShieldHand(minecraft.f_91074_).isPresent();
            boolean shouldBlock = isCustomShieldKeyBound() && SHIELD_BLOCK.m_90857_() && canBlock;

            // Re-send the request if the shield use was interrupted while the key is still held
            if (shouldBlock && !isUsingShield()) {
                // For example, with the key held but the use stopped, blockingRequested goes
                // true→false, so setBlockingRequested(true) sees a change and re-sends and retries
                // m_6672_ this tick.
                blockingRequested = false;
            }

            setBlockingRequested(shouldBlock);
        }
    }

    public static boolean shouldKeepUsingShield() {
        Minecraft minecraft = Minecraft.m_91087_();
        return isCustomShieldKeyBound() && minecraft.f_91080_ == null && SHIELD_BLOCK.m_90857_() && isUsingShield();
    }

    public static boolean isCustomShieldKeyBound() {
        return !SHIELD_BLOCK.m_90862_();
    }

    public static boolean isDisallowedShieldKey(InputConstants.Key key) {
        return key.m_84868_() == InputConstants.Type.MOUSE
                && (key.m_84873_() == 0
                || key.m_84873_() == 1);
    }

    private static void setBlockingRequested(boolean shouldBlock) {
        if (blockingRequested == shouldBlock) {
            return;
        }

        blockingRequested = shouldBlock;
        // The packet is sent before the local step, so the server gets the request even when
        // f_91074_ is null below.
        ShieldBlockNetworking.sendToServer(new ShieldBlockPayload(shouldBlock));

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }

        if (shouldBlock) {
            // m_6672_ gets the first shield hand; m_5810_ runs only if the item in use is a
            // shield, so releasing the key leaves other item uses alone.
            ShieldBlockLogic.findShieldHand(minecraft.f_91074_).ifPresent(minecraft.f_91074_::m_6672_);
        } else if (isUsingShield()) {
            minecraft.f_91074_.m_5810_();
        }
    }

    private static boolean isUsingShield() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft.f_91074_ != null
                && minecraft.f_91074_.m_6117_()
                && ShieldBlockLogic.isShield(minecraft.f_91074_.m_21211_());
    }

    private static void syncCustomKeyBinding() {
        boolean customKeyBound = isCustomShieldKeyBound();
        if (lastSentCustomKeyBound != null && lastSentCustomKeyBound == customKeyBound) {
            return;
        }

        lastSentCustomKeyBound = customKeyBound;
        ShieldBlockNetworking.sendToServer(new ShieldKeyBindingPayload(customKeyBound));
    }

    private static void sanitizeShieldKeyBinding() {
        // A disallowed key is replaced by InputConstants.f_84822_, then KeyMapping.m_90854_ is
        // called.
        if (isDisallowedShieldKey(SHIELD_BLOCK.getKey())) {
            SHIELD_BLOCK.m_90848_(InputConstants.f_84822_);
            KeyMapping.m_90854_();
        }
    }
}
