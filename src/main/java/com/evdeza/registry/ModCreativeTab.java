/*
 * Registers one creative tab in the evdeza namespace. Its icon is CAPED_SUIT, and its contents are
 * every entry of ModItems.ITEMS, so newly registered items appear in the tab without edits here.
 */
package com.evdeza.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "evdeza");

    public static final RegistryObject<CreativeModeTab> TAB =
            TABS.register("evdeza_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evdeza"))
                    .m_257737_(() -> new ItemStack(ModItems.CAPED_SUIT.get()))
                    .m_257501_((params, out) -> ModItems.ITEMS.getEntries().forEach(e -> out.m_246326_(e.get())))
                    .m_257652_());
}
