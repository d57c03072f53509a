// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public Level f_91073_;
    public Object f_91080_;
    /**
     * Set from the start here; Minecraft's stays null until a world is joined.
     */
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
