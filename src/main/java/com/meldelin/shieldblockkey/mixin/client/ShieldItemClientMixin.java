/*
 * While a custom shield key is bound, ShieldItem.use returns at its head with
 * InteractionResultHolder.m_19098_ wrapping the stack in that hand, so none of use's own body
 * runs. Blocking then comes only from the key path in ShieldBlockClient and the server handler.
 */
package com.meldelin.shieldblockkey.mixin.client;

import com.meldelin.shieldblockkey.client.ShieldBlockClient;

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

@Mixin(ShieldItem.class)
public abstract class ShieldItemClientMixin {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void shieldblockkey$disableVanillaUseWhenCustomKeyIsBound(
            Level level,
            Player player,
            InteractionHand hand,
            CallbackInfoReturnable<InteractionResultHolder<ItemStack>> callback
    ) {
        // With no custom key the injection returns early and use proceeds unchanged.
        if (!ShieldBlockClient.isCustomShieldKeyBound()) {
            return;
        }

        callback.setReturnValue(InteractionResultHolder.m_19098_(player.m_21120_(hand)));
    }
}
