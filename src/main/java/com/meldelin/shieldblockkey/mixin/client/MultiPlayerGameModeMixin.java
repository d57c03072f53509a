package com.meldelin.shieldblockkey.mixin.client;

import com.meldelin.shieldblockkey.client.ShieldBlockClient;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps vanilla from releasing a shield that the held block key raised while the use key is up.
 */
@Mixin(MultiPlayerGameMode.class)
public abstract class MultiPlayerGameModeMixin {
    /**
     * Vanilla releases the item on any tick the use key is up, so without this cancel the block
     * key could not hold the shield up.
     */
    @Inject(method = "releaseUsingItem", at = @At("HEAD"), cancellable = true)
    private void shieldblockkey$keepShieldUpWhileKeyIsHeld(Player player, CallbackInfo callback) {
        if (ShieldBlockClient.shouldKeepUsingShield()) {
            callback.cancel();
        }
    }
}
