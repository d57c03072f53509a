/*
 * Tracks which players have a custom shield key bound, as a set of player UUIDs. Network handlers
 * set or clear the flag, logout removes it, and hasCustomKeyBound reads it.
 */
package com.meldelin.shieldblockkey;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

public final class ShieldBlockKeyState {
    /**
     * A concurrent key set, so adds, removes and lookups need no outside lock; a player who is not
     * in the set counts as not bound.
     */
    private static final Set<UUID> PLAYERS_WITH_CUSTOM_KEY_BOUND = ConcurrentHashMap.newKeySet();

    private ShieldBlockKeyState() {
    }

    public static void setCustomKeyBound(Player player, boolean customKeyBound) {
        if (customKeyBound) {
            PLAYERS_WITH_CUSTOM_KEY_BOUND.add(player.m_20148_());
        } else {
            PLAYERS_WITH_CUSTOM_KEY_BOUND.remove(player.m_20148_());
        }
    }

    public static boolean hasCustomKeyBound(Player player) {
        return PLAYERS_WITH_CUSTOM_KEY_BOUND.contains(player.m_20148_());
    }

    public static void remove(Player player) {
        PLAYERS_WITH_CUSTOM_KEY_BOUND.remove(player.m_20148_());
    }
}
