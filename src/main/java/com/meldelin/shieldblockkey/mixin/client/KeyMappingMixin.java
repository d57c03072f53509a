/*
 * Intercepts KeyMapping.setKey for the mapping named key.shieldblockkey.block only. When the new
 * key is one that ShieldBlockClient disallows, it stores InputConstants.f_84822_ in f_90816_ and
 * cancels the call, so the requested key is never assigned.
 */
package com.meldelin.shieldblockkey.mixin.client;

import com.meldelin.shieldblockkey.client.ShieldBlockClient;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyMapping.class)
public abstract class KeyMappingMixin {
    @Shadow @Final private String f_90813_;
    @Shadow private InputConstants.Key f_90816_;

    @Inject(method = "setKey", at = @At("HEAD"), cancellable = true)
    private void shieldblockkey$rejectPrimaryMouseButtons(InputConstants.Key key, CallbackInfo callback) {
        // Other mappings and allowed keys fall through to the normal setKey body untouched.
        if (!"key.shieldblockkey.block".equals(this.f_90813_) || !ShieldBlockClient.isDisallowedShieldKey(key)) {
            return;
        }

        this.f_90816_ = InputConstants.f_84822_;
        callback.cancel();
    }
}
