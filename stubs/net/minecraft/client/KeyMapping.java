// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();
    private final String f_90813_;
    private InputConstants.Key f_90816_;
    private boolean isDown;

    public KeyMapping(String name, InputConstants.Type type, int value, String category) {
        f_90813_ = name;
        f_90816_ = type.m_84895_(value);
        ALL.add(this);
        MAP.put(f_90816_, this);
    }

    public static void m_90837_(InputConstants.Key key, boolean down) {
        KeyMapping mapping = MAP.get(key);
        if (mapping != null) {
            mapping.isDown = down;
        }
    }

    public static void m_90854_() {
        MAP.clear();
        for (KeyMapping mapping : ALL) {
            MAP.put(mapping.f_90816_, mapping);
        }
    }

    /**
     * Returns the raw flag; Forge's isDown also requires the binding's conflict context and
     * modifier to be active.
     */
    public boolean m_90857_() {
        return isDown;
    }

    public boolean m_90862_() {
        return f_90816_.equals(InputConstants.f_84822_);
    }

    public String m_90860_() {
        return f_90813_;
    }

    public void m_90848_(InputConstants.Key key) {
        f_90816_ = key;
    }

    public InputConstants.Key getKey() {
        return f_90816_;
    }
}
