/*
 * An ArmorItem fixed to the SAITAMA material, taking its slot and properties from the caller, that
 * adds two translated, colored lines to the item's tooltip.
 */
package com.evdeza.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SaitamaArmorItem extends ArmorItem {
    public SaitamaArmorItem(ArmorItem.Type type, Item.Properties props) {
        super(ModArmorMaterials.SAITAMA, type, props);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Both lines are added before the super call, so they sit above anything the parent
        // appends, and both keys are resolved through the language files.
        tooltip.add(Component.m_237115_("tooltip.evdeza.suit").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("tooltip.evdeza.keys").m_130940_(ChatFormatting.DARK_GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
