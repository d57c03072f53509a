/*
 * Removes a player's entry from the custom-key set in ShieldBlockKeyState when the player logs
 * out, so the set does not keep players who have left.
 */
package com.meldelin.shieldblockkey;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ShieldBlockKey.MODID)
public final class ShieldBlockEvents {
    private ShieldBlockEvents() {
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        ShieldBlockKeyState.remove(event.getEntity());
    }
}
