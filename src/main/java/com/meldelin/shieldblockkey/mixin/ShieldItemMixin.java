/*
 * Stops the shield item's own use logic whenever ShieldBlockKeyState reports that the player has
 * the custom block key bound, so pressing the ordinary use key with a shield does not raise it for
 * that player. Players without that binding fall through to the shield's normal use.
 */
package com.meldelin.shieldblockkey.mixin;

import com.meldelin.shieldblockkey.ShieldBlockKeyState;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * On the server, the shield's normal use action does nothing for a player whose block key is bound.
 */
@Mixin(ShieldItem.class)
public abstract class ShieldItemMixin {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void shieldblockkey$disableVanillaUseForPlayersWithCustomKey(
            Level level,
            Player player,
            InteractionHand hand,
            CallbackInfoReturnable<InteractionResultHolder<ItemStack>> callback
    ) {
        if (ShieldBlockKeyState.hasCustomKeyBound(player)) {
            // Setting a return value at HEAD cancels the method, so the hand's stack is handed
            // back and no item use is started.
            callback.setReturnValue(InteractionResultHolder.m_19098_(player.m_21120_(hand)));
        }
    }
}
