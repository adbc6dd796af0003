// Stand-in of the game's Level (Minecraft 1.20.1), for running the mod outside the game: a flat
// world of stone three blocks deep (y -3 to -1) on bedrock, air above, with its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    /** Sounds played and blocks broken, kept for reading back. */
    public final List<String> sounds = new ArrayList<>();
    public final List<BlockPos> broken = new ArrayList<>();

    protected Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public long m_46467_() { return gameTime; }

    @Nullable
    public MinecraftServer m_7654_() { return null; }

    public DamageSources m_269111_() { return new DamageSources(); }

    public BlockState m_8055_(BlockPos pos) {
        BlockState set = blocks.get(pos);
        if (set != null) return set;
        int y = pos.m_123342_();
        return y >= 0 ? BlockState.AIR : y >= -3 ? BlockState.STONE : BlockState.BEDROCK;
    }

    public FluidState m_6425_(BlockPos pos) { return new FluidState(m_8055_(pos) == BlockState.WATER); }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    /** Breaks the block; the drops that the game would spawn are not made here. */
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        if (m_8055_(pos).m_60795_()) return false;
        m_46597_(pos, BlockState.AIR);
        broken.add(pos);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && e.m_20191_().intersects(area) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.location().toString());
    }
}
