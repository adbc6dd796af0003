// Stand-in of the game's ArmorItem (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    public final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public ArmorMaterial m_40401_() { return material; }

    /** Each piece with its index in the inventory's armour slots (0 = feet .. 3 = head). */
    public enum Type {
        HELMET(3), CHESTPLATE(2), LEGGINGS(1), BOOTS(0);

        public final int slot;

        Type(int slot) {
            this.slot = slot;
        }
    }
}
