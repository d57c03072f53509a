/*
 * Finds which hand, if any, holds a shield; both the client tick code and the server packet
 * handlers use it.
 */
package com.meldelin.shieldblockkey;

import java.util.Optional;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

public final class ShieldBlockLogic {
    private ShieldBlockLogic() {
    }

    public static Optional<InteractionHand> findShieldHand(Player player) {
        // Hands are tried in InteractionHand.values() order, so if both hold shields the first in
        // that order wins.
        for (InteractionHand hand : InteractionHand.values()) {
            if (isShield(player.m_21120_(hand))) {
                return Optional.of(hand);
            }
        }
        return Optional.empty();
    }

    public static boolean isShield(ItemStack stack) {
        return stack.m_41720_() instanceof ShieldItem;
    }
}
