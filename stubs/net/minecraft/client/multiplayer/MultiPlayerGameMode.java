// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    public void m_105277_(Player player) {
        // Sends no release packet, unlike Minecraft.
        player.m_21253_();
    }
}
