// Stand-in for Minecraft's Player with the Entity and LivingEntity members the mod calls.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final UUID uuid;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private ItemStack useItem = ItemStack.f_41583_;

    public Player(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean m_6117_() {
        return useItem != ItemStack.f_41583_;
    }

    public void m_6672_(InteractionHand hand) {
        // No empty-stack check here, unlike Minecraft.
        if (!m_6117_()) {
            useItem = m_21120_(hand);
        }
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    /**
     * Skips the item's release hook that Minecraft calls first.
     */
    public void m_21253_() {
        m_5810_();
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
    }
}
