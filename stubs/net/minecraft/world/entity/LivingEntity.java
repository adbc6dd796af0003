// Stand-in of the game's LivingEntity (Minecraft 1.20.1), for running the mod outside the game:
// health, effects and the movement of one tick.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public class LivingEntity extends Entity {
    private float health = 20;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    /** Forward input, as the walk key gives it. */
    public boolean forward;

    public LivingEntity(Level level) {
        super(level);
    }

    public float m_21223_() { return health; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (level.f_46443_ || !m_6084_()) return false;
        health = Math.max(0, health - amount);
        return true;
    }

    /** The arm swing is only drawn by the game; nothing here shows it. */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /**
     * As the game adds an effect: a running one of its type keeps a higher amplifier, and one of
     * the same amplifier takes the longer duration.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance cur = effects.get(effect.effect);
        if (cur != null && (cur.m_19564_() > effect.m_19564_()
                || cur.m_19564_() == effect.m_19564_() && cur.m_19557_() >= effect.m_19557_())) return false;
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    /** Sets the jump velocity and lets Forge's LivingJumpEvent change it. */
    public void m_6135_() {
        m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    /**
     * One tick: effects count down, then the entity moves by its velocity, lands on a solid block
     * (firing LivingFallEvent), and gravity 0.08, drag 0.98 and the ground's or air's friction act.
     */
    public void tick() {
        f_19797_++;
        effects.values().removeIf(e -> !e.tick());
        Vec3 v = m_20184_();
        boolean ground = m_20096_();
        if (forward) {
            MobEffectInstance speed = m_21124_(MobEffects.f_19596_);
            double s = ground ? 0.1 * (1 + (speed == null ? 0 : 0.2 * (speed.m_19564_() + 1))) * (m_20142_() ? 1.3 : 1)
                    : (m_20142_() ? 0.026 : 0.02);
            Vec3 look = new Vec3(m_20154_().f_82479_, 0, m_20154_().f_82481_).m_82541_();
            v = v.m_82549_(look.m_82490_(s));
        }
        double oldY = m_20186_(), y = oldY + v.f_82480_;
        boolean landed = false;
        if (v.f_82480_ <= 0) {
            for (int by = (int) Math.floor(oldY) - 1; by >= (int) Math.ceil(y) - 1 && !landed; by--) {
                if (level.m_8055_(new BlockPos((int) Math.floor(m_20185_()), by, (int) Math.floor(m_20189_()))).isSolid()) {
                    y = by + 1;
                    landed = true;
                }
            }
        }
        m_6034_(m_20185_() + v.f_82479_, y, m_20189_() + v.f_82481_);
        wasTouchingWater = level.m_8055_(m_20183_()) == BlockState.WATER;
        if (landed) {
            if (f_19789_ > 0) {
                LivingFallEvent fall = new LivingFallEvent(this, f_19789_);
                if (!MinecraftForge.EVENT_BUS.post(fall) && fall.getDistance() > 3)
                    m_6469_(level.m_269111_().fall(), (float) Math.ceil(fall.getDistance() - 3));
            }
            f_19789_ = 0;
            v = new Vec3(v.f_82479_, 0, v.f_82481_);
        } else if (wasTouchingWater) {
            f_19789_ = 0;
        } else if (v.f_82480_ < 0) {
            f_19789_ -= v.f_82480_;
        }
        m_6853_(landed);
        double friction = ground ? 0.546 : 0.91;
        m_20334_(v.f_82479_ * friction, (v.f_82480_ - 0.08) * 0.98, v.f_82481_ * friction);
    }
}
