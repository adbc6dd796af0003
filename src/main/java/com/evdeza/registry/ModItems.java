/*
 * Declares the mod's items on a deferred register whose suppliers only run when the register
 * fires, so other classes read them through get(). Four entries are SaitamaArmorItem pieces, one
 * per armor slot, each with EPIC rarity and m_41486_ applied. HERO_FABRIC is a plain item with
 * default properties.
 */
package com.evdeza.registry;

import com.evdeza.item.SaitamaArmorItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "evdeza");

    /**
     * The only entry here that is not built as armor.
     */
    public static final RegistryObject<Item> HERO_FABRIC = ITEMS.register("hero_fabric",
            () -> new Item(new Item.Properties()));

    /**
     * The supplier is lazy, so this SaitamaArmorItem, and through it ModArmorMaterials.SAITAMA, is
     * only touched when the register fires.
     */
    public static final RegistryObject<Item> BALD_CAP = ITEMS.register("bald_cap",
            () -> new SaitamaArmorItem(ArmorItem.Type.HELMET,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> CAPED_SUIT = ITEMS.register("caped_suit",
            () -> new SaitamaArmorItem(ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> HERO_PANTS = ITEMS.register("hero_pants",
            () -> new SaitamaArmorItem(ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> RED_BOOTS = ITEMS.register("red_boots",
            () -> new SaitamaArmorItem(ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
}
