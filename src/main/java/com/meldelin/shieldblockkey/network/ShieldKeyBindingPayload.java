/*
 * Client-to-server report of whether the player has a custom shield key bound, sent on change as
 * one boolean via ShieldBlockNetworking's helpers.
 */
package com.meldelin.shieldblockkey.network;

import net.minecraft.network.FriendlyByteBuf;

public record ShieldKeyBindingPayload(boolean customKeyBound) {
    public static void encode(ShieldKeyBindingPayload payload, FriendlyByteBuf buffer) {
        ShieldBlockNetworking.writeBoolean(buffer, payload.customKeyBound);
    }

    public static ShieldKeyBindingPayload decode(FriendlyByteBuf buffer) {
        return new ShieldKeyBindingPayload(ShieldBlockNetworking.readBoolean(buffer));
    }
}
