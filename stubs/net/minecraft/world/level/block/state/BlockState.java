// Stand-in of the game's BlockState (Minecraft 1.20.1), for running the mod outside the game. The
// four blocks of the flat world are their own states here, with the game's hardness.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record BlockState(String name, float hardness) {
    public static final BlockState AIR = new BlockState("air", 0);
    public static final BlockState STONE = new BlockState("stone", 1.5F);
    public static final BlockState BEDROCK = new BlockState("bedrock", -1);
    public static final BlockState WATER = new BlockState("water", 100);

    public boolean m_60795_() { return this == AIR; }

    public float m_60800_(Level level, BlockPos pos) { return hardness; }

    /** What an entity lands on. */
    public boolean isSolid() { return this == STONE || this == BEDROCK; }
}
