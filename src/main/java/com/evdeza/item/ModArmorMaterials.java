/*
 * Supplies two armor materials whose per-slot numbers come from two EnumMap tables shared by both
 * constants and filled once in the static block. SAITAMA and CYBORG therefore return identical
 * slot values and identical constants from the remaining getters. They differ only in the item
 * passed to Ingredient.m_43929_ and in the name string built from the constant.
 */
package com.evdeza.item;

import java.util.EnumMap;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/** Armor materials for the mod's armor items. */
public enum ModArmorMaterials implements ArmorMaterial {
    SAITAMA, CYBORG;

    /**
     * Per-slot base numbers that m_266425_ multiplies by 60, so boots give 13 * 60 = 780 and the
     * chestplate gives 16 * 60 = 960.
     */
    private static final EnumMap<ArmorItem.Type, Integer> BASE = new EnumMap<>(ArmorItem.Type.class);
    private static final EnumMap<ArmorItem.Type, Integer> DEFENSE = new EnumMap<>(ArmorItem.Type.class);
    static {
        BASE.put(ArmorItem.Type.BOOTS, 13);
        BASE.put(ArmorItem.Type.LEGGINGS, 15);
        BASE.put(ArmorItem.Type.CHESTPLATE, 16);
        BASE.put(ArmorItem.Type.HELMET, 11);
        DEFENSE.put(ArmorItem.Type.HELMET, 5);
        DEFENSE.put(ArmorItem.Type.CHESTPLATE, 10);
        DEFENSE.put(ArmorItem.Type.LEGGINGS, 8);
        DEFENSE.put(ArmorItem.Type.BOOTS, 5);
    }

    /**
     * The slot must be one of the four keys put in the static block, because unboxing the result
     * of get for a missing key would throw.
     */
    @Override public int m_266425_(ArmorItem.Type slot) { return BASE.get(slot) * 60; }
    /**
     * Returned unchanged for either constant: helmet 5, chestplate 10, leggings 8, boots 5.
     */
    @Override public int m_7366_(ArmorItem.Type slot) { return DEFENSE.get(slot); }
    @Override public int m_6646_() { return 12; }
    @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; }
    @Override public Ingredient m_6230_() {
        // CYBORG picks Items.f_42416_, and every other constant falls through to Items.f_41874_.
        return this == CYBORG ? Ingredient.m_43929_(Items.f_42416_)
                : Ingredient.m_43929_(Items.f_41874_);
    }
    /**
     * Yields "evdeza:saitama" or "evdeza:cyborg", so renaming a constant changes this string.
     */
    @Override public String m_6082_() { return "evdeza:" + name().toLowerCase(); }
    @Override public float m_6651_() { return 8.0F; }
    @Override public float m_6649_() { return 1.0F; }
}
