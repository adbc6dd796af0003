// Stand-in of the game's Entity (Minecraft 1.20.1), for running the mod outside the game: a 0.6 x
// 1.8 box with position, velocity, look, flags and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.ZERO, motion = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround, shiftKeyDown, sprinting;
    protected boolean wasTouchingWater;
    public boolean f_19864_;
    public boolean f_19812_;
    public float f_19789_;
    public int f_19797_;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }

    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    /**
     * The eyes sit 1.62 above the feet for every entity here, the height of the game's standing
     * player, while the game gives each type its own.
     */
    public Vec3 m_146892_() { return position.m_82520_(0, 1.62, 0); }

    public AABB m_20191_() {
        return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + 1.8, m_20189_() + 0.3);
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }

    public void m_5997_(double x, double y, double z) {
        motion = motion.m_82520_(x, y, z);
        f_19812_ = true;
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /**
     * Takes NaN and infinite angles as well, unlike the game, which refuses them and keeps the old
     * rotation.
     */
    public void m_146922_(float yaw) { yRot = yaw; }
    public void m_146926_(float pitch) { xRot = pitch; }

    /** The unit view vector from pitch and yaw, as the game works it out. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20069_() { return wasTouchingWater; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }

    /** Only living entities die here, and nothing else is removed. */
    public boolean m_6084_() { return true; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
}
