/*
 * Client-to-server request to start or stop blocking, encoded as one boolean through the shared
 * helpers in ShieldBlockNetworking.
 */
package com.meldelin.shieldblockkey.network;

import net.minecraft.network.FriendlyByteBuf;

public record ShieldBlockPayload(boolean blocking) {
    public static void encode(ShieldBlockPayload payload, FriendlyByteBuf buffer) {
        ShieldBlockNetworking.writeBoolean(buffer, payload.blocking);
    }

    public static ShieldBlockPayload decode(FriendlyByteBuf buffer) {
        return new ShieldBlockPayload(ShieldBlockNetworking.readBoolean(buffer));
    }
}
