/*
 * Mod entry point: constructing it registers the network channel and its messages, and id builds
 * resource locations under the mod's namespace.
 */
package com.meldelin.shieldblockkey;

import com.meldelin.shieldblockkey.network.ShieldBlockNetworking;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;

@Mod(ShieldBlockKey.MODID)
public final class ShieldBlockKey {
    public static final String MODID = "shieldblockkey";

    public ShieldBlockKey() {
        ShieldBlockNetworking.register();
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
