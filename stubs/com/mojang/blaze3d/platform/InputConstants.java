// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final Key f_84822_ = Type.KEYSYM.m_84895_(-1);

    public enum Type {
        KEYSYM,
        MOUSE;

        /**
         * Builds a new Key on each call; Minecraft caches one per value.
         */
        public Key m_84895_(int value) {
            return new Key(this, value);
        }
    }

    public record Key(Type m_84868_, int m_84873_) {
    }
}
