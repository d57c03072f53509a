package com.meldelin.shieldblockkey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meldelin.shieldblockkey.client.ShieldBlockClient;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

import org.junit.jupiter.api.Test;

class MixinTest {
    @Test
    void blockKeyRefusesPrimaryMouseButtons() {
        KeyMapping key = ShieldBlockClient.SHIELD_BLOCK;
        for (int button : new int[] {0, 1}) {
            key.m_90848_(InputConstants.Type.MOUSE.m_84895_(button));
            assertEquals(InputConstants.f_84822_, key.getKey());
            assertFalse(ShieldBlockClient.isCustomShieldKeyBound());
        }
        for (InputConstants.Key allowed : new InputConstants.Key[] {
                InputConstants.Type.MOUSE.m_84895_(2), InputConstants.Type.KEYSYM.m_84895_(82)}) {
            key.m_90848_(allowed);
            assertEquals(allowed, key.getKey());
        }
        KeyMapping other = new KeyMapping("key.attack", InputConstants.Type.KEYSYM, 70, "key.categories.gameplay");
        other.m_90848_(InputConstants.Type.MOUSE.m_84895_(0));
        assertEquals(InputConstants.Type.MOUSE.m_84895_(0), other.getKey());
    }

    @Test
    void boundKeyTurnsVanillaShieldUseOffOnTheClient() {
        Player player = new Player(UUID.randomUUID());
        ShieldItem shield = new ShieldItem();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(shield));
        ShieldBlockClient.SHIELD_BLOCK.m_90848_(InputConstants.Type.KEYSYM.m_84895_(82));
        assertEquals(InteractionResult.PASS, shield.m_7203_(null, player, InteractionHand.MAIN_HAND).m_19089_());
        assertFalse(player.m_6117_());
        ShieldBlockClient.SHIELD_BLOCK.m_90848_(InputConstants.f_84822_);
        assertEquals(InteractionResult.CONSUME, shield.m_7203_(null, player, InteractionHand.MAIN_HAND).m_19089_());
        assertTrue(player.m_6117_());
    }
}
