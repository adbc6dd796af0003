// Stand-in of the game's ItemStack (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
    }

    public Item m_41720_() { return item; }

    public boolean isEmpty() { return item == null; }

    /** The item's name, then the lines the item adds, then its armour value, as the game orders them. */
    public List<String> tooltip() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        List<Component> lines = new ArrayList<>();
        lines.add(Component.m_237115_("item." + id.namespace() + "." + id.path()));
        item.m_7373_(this, null, lines, TooltipFlag.NORMAL);
        List<String> shown = new ArrayList<>();
        lines.forEach(c -> shown.add(c.getString()));
        if (item instanceof ArmorItem armor) shown.add("+" + armor.m_40401_().m_7366_(armor.type) + " Armor");
        return shown;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : String.valueOf(ForgeRegistries.ITEMS.getKey(item));
    }
}
