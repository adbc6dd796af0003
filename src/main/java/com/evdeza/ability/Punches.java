/*
 * Runs the suit's abilities on the server: a jab, tiered punches that carve a tapering tunnel of
 * blocks and fling entities along it, an air dash, toggles, a grab-and-throw and a wave that moves
 * forward over later ticks. Each ability method first calls hasSuit and does nothing when it
 * returns false. All per-player state lives in the player's persistent data tag under the KEY_
 * constants and a few literal keys, with cooldowns stored as game ticks. syncHud pushes the
 * cooldown stamps and flags to that player's client after the calls that change them. Wave steps
 * go into the shared WAVE_STEPS list, which another class drains.
 */
package com.evdeza.ability;

import com.evdeza.Config;
import com.evdeza.item.ModArmorMaterials;
import com.evdeza.network.CooldownSyncPacket;
import com.evdeza.network.ModNetwork;
import com.evdeza.registry.ModParticles;
import com.evdeza.registry.ModSounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stateless static helpers; the only shared mutable state is WAVE_STEPS, and everything else is
 * read from or written to entity tags.
 */
public class Punches {

    /**
     * Holds the tick at which the serious punch becomes ready again, not the tick it was used;
     * punch compares now against it directly.
     */
    public static final String KEY_SERIOUS_CD = "evdeza_serious_cd";
    /**
     * Same scheme as KEY_SERIOUS_CD: a ready-at tick, written by punch for the SUPER tier.
     */
    public static final String KEY_SUPER_CD = "evdeza_super_cd";
    /**
     * Holds the tick of the last jab that got past the cooldown; jab needs a gap of at least 8
     * ticks from it.
     */
    public static final String KEY_JAB_TICK = "evdeza_jab_tick";
    /**
     * Flipped by toggleRun and sent to the client in syncHud; it defaults to false when absent.
     */
    public static final String KEY_SUPER_RUN = "evdeza_super_run";

    public static final String KEY_DASH_USED = "evdeza_dash_used";  // set once the air dash is used
    public static final String KEY_JUMP_MODE = "evdeza_jump_mode";  // jump+dash mode toggle
    public static final String KEY_PUNCH_ON = "evdeza_punch_on";    // treated as true when absent
    /**
     * Its presence on the player means something is held; grabOrThrow tests for it to choose
     * between throwing and grabbing.
     */
    public static final String KEY_GRABBED = "evdeza_grabbed";      // UUID of grabbed entity
    /**
     * Written as 100 on the grabbed entity and removed from it on throw; this class never counts
     * it down.
     */
    public static final String KEY_GRAB_HELD = "evdeza_grab_held";  // hold counter set on the grabbed mob
    public static final String KEY_METEOR = "evdeza_meteor";

    /**
     * Vacuum wave steps waiting for their server tick. The server runs a task handed to it as soon
     * as it has time, whatever its tick, so SuitEvents runs these when their tick comes.
     */
    public static final List<TickTask> WAVE_STEPS = new ArrayList<>();

    /**
     * Selects which cooldown key and which Config length, radius, damage and cooldown punch uses.
     */
    public enum Tier {SERIOUS, SUPER}

    /**
     * Returns false at the first stack that is not a SAITAMA ArmorItem; an empty stack is not an
     * ArmorItem, so any empty slot in the checked list fails.
     */
    public static boolean hasSuit(Player player) {
        for (ItemStack stack : player.m_150109_().f_35975_) {
            if (!(stack.m_41720_() instanceof ArmorItem armor
                    && armor.m_40401_() == ModArmorMaterials.SAITAMA)) return false;
        }
        return true;
    }

    /** Quick single punch: light while punches are toggled off, full power otherwise. */
    public static void jab(ServerPlayer player) {
        if (!hasSuit(player)) return;
        // The swing happens before the cooldown check, so the arm still animates when the jab is
        // refused.
        player.m_21011_(InteractionHand.MAIN_HAND, true);

        long now = player.m_9236_().m_46467_();
        long last = player.getPersistentData().m_128454_(KEY_JAB_TICK);
        // A missing key reads as 0, so the first jab passes at any tick of 8 or more; with last =
        // 100, a jab at tick 107 is dropped and one at 108 goes through.
        if (now - last < 8) return; // 0.4s
        player.getPersistentData().m_128356_(KEY_JAB_TICK, now);

        ServerLevel level = player.m_284548_();
        Vec3 dir = player.m_20154_();
        Vec3 eye = player.m_146892_();

        // Fist point is 1.4 blocks along the look from the eyes and 0.2 lower; the trail sits a
        // further 0.6 ahead.
        Vec3 fist = eye.m_82549_(dir.m_82490_(1.4)).m_82520_(0, -0.2, 0);
        level.m_8767_(ModParticles.FLASH.get(), fist.f_82479_, fist.f_82480_, fist.f_82481_, 1, 0, 0, 0, 0);
        Vec3 trail = fist.m_82549_(dir.m_82490_(0.6));
        level.m_8767_(ModParticles.SPEED_LINE.get(), trail.f_82479_, trail.f_82480_, trail.f_82481_, 3, 0.1, 0.1, 0.1, 0.02);

        // An absent key counts as powerful, so only an explicit false from togglePunch gives the
        // weak jab; togglePunch reads the flag the same way.
        boolean powerful = !player.getPersistentData().m_128441_(KEY_PUNCH_ON)
                || player.getPersistentData().m_128471_(KEY_PUNCH_ON);
        if (!powerful) {
            // Weak punch: one hit in front, no corridor, light damage.
            float lightDmg = (float) Math.max(1.0, Config.JAB_DAMAGE.get() * 0.15);
            AABB near = player.m_20191_().m_82400_(2.5);
            // Skips anything behind the player (negative dot with the look) and stops after the
            // first hit, so the target is the first match in list order, not the nearest.
            for (LivingEntity target : level.m_6443_(LivingEntity.class, near, e -> e != player)) {
                Vec3 toT = target.m_20182_().m_82546_(player.m_20182_());
                if (toT.m_82526_(dir) < 0) continue;
                target.m_6469_(level.m_269111_().m_269075_(player), lightDmg);
                target.m_5997_(dir.f_82479_ * 0.4, 0.1, dir.f_82481_ * 0.4);
                break;
            }
            level.m_5594_(null, player.m_20183_(), ModSounds.LIGHT_PUNCH.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
            return;
        }

        // FULL NORMAL PUNCH power
        breakCorridor(level, player, eye, dir, Config.JAB_LENGTH.get(), Config.JAB_RADIUS.get());

        float dmg = (float) Config.JAB_DAMAGE.get().doubleValue();
        // The full jab hits every living entity within 5 blocks of the player's box, including
        // those behind, with no facing test.
        AABB around = player.m_20191_().m_82400_(5.0);
        for (LivingEntity target : level.m_6443_(LivingEntity.class, around, e -> e != player)) {
            Vec3 away = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
            target.m_6469_(level.m_269111_().m_269075_(player), dmg);
            // Knockback blends the push away from the player (times 2.2) with the look direction,
            // plus a fixed 0.8 upward.
            target.m_5997_(away.f_82479_ * 2.2 + dir.f_82479_, 0.8, away.f_82481_ * 2.2 + dir.f_82481_);
            target.f_19812_ = true;
            level.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                    8, 0.3, 0.3, 0.3, 0.25);
        }

        // strike FX: a sharp flash and shockwave at the fist
        level.m_8767_(ModParticles.FLASH.get(), fist.f_82479_, fist.f_82480_, fist.f_82481_, 1, 0, 0, 0, 0);
        level.m_8767_(ModParticles.SHOCKWAVE.get(), fist.f_82479_, fist.f_82480_, fist.f_82481_, 1, 0, 0, 0, 0);
        // small impact ring at your feet + motion streaks along the fist's path
        Fx.ring(level, player.m_20182_().m_82520_(0, 0.15, 0), ParticleTypes.f_123796_, 14, 0.35, 0.02);
        Fx.cone(level, fist, dir, ParticleTypes.f_123759_, 8, 0.45, 0.5);
        level.m_5594_(null, player.m_20183_(), ModSounds.HEAVY_PUNCH.get(), SoundSource.PLAYERS, 1.4f, 1.0f);
        // a tiny punchy bassy transient
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.6f, 1.6f);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 0.4f, 1.8f);
    }

    /** Serious Punch or Super Punch, depending on the tier. */
    public static void punch(ServerPlayer player, Tier tier) {
        if (!hasSuit(player)) return;
        boolean sup = tier == Tier.SUPER;
        player.m_21011_(InteractionHand.MAIN_HAND, true);

        // lunge instinct: every big punch drives you a half step forward
        Vec3 lunge = player.m_20154_();
        player.m_20256_(player.m_20184_().m_82520_(lunge.f_82479_ * 0.45, 0.05, lunge.f_82481_ * 0.45));
        player.f_19864_ = true;

        String cdKey = sup ? KEY_SUPER_CD : KEY_SERIOUS_CD;
        int cdSec = sup ? Config.SUPER_COOLDOWN.get() : Config.SERIOUS_COOLDOWN.get();
        long now = player.m_9236_().m_46467_();
        // A missing key reads as 0, so the first punch of either tier is always allowed.
        long readyAt = player.getPersistentData().m_128454_(cdKey);
        if (now < readyAt) {
            // Remaining seconds round up. With 25 ticks left, (25 + 19) / 20 shows 2, and the
            // message never shows 0.
            player.m_5661_(Component.m_237110_("msg.evdeza.cooldown", (readyAt - now + 19) / 20)
                    .m_130940_(ChatFormatting.RED), true);
            return;
        }
        // Stores the ready tick: a 30 s cooldown used at tick 1000 stores 1600. syncHud follows so
        // the HUD gets the new stamp.
        player.getPersistentData().m_128356_(cdKey, now + cdSec * 20L);
        syncHud(player);

        ServerLevel level = player.m_284548_();
        Vec3 dir = player.m_20154_();
        Vec3 eye = player.m_146892_();
        int length = sup ? Config.SUPER_LENGTH.get() : Config.SERIOUS_LENGTH.get();
        double endRadius = sup ? Config.SUPER_RADIUS.get() : Config.SERIOUS_RADIUS.get();
        float damage = (float) (sup ? Config.SUPER_DAMAGE.get() : Config.SERIOUS_DAMAGE.get()).doubleValue();

        // cone demolition: radius tapers from a narrow bore to the full tier radius
        for (int i = 1; i <= length; i++) {
            Vec3 point = eye.m_82549_(dir.m_82490_(i));
            // Radius grows linearly from 35% to 100% of endRadius: with endRadius 6 and length 40,
            // r is about 2.2 at i = 1 and 6.0 at i = 40.
            double r = endRadius * (0.35 + 0.65 * i / length);
            // ri is the half-size of the cube scanned; the squared-distance test below trims the
            // cube to a sphere of radius r.
            int ri = (int) Math.ceil(r);
            BlockPos c = BlockPos.m_274446_(point);
            for (BlockPos pos : BlockPos.m_121940_(c.m_7918_(-ri, -ri, -ri), c.m_7918_(ri, ri, ri))) {
                if (pos.m_203198_(point.f_82479_, point.f_82480_, point.f_82481_) > r * r) continue;
                BlockState state = level.m_8055_(pos);
                // Air and blocks whose m_60800_ value is negative are left in place; all others
                // are destroyed, with drops set by Config.PUNCH_DROPS and the player as breaker.
                if (state.m_60795_() || state.m_60800_(level, pos) < 0) continue;
                level.m_46953_(pos, Config.PUNCH_DROPS.get(), player);
            }
        }

        // line damage anywhere along the corridor
        Vec3 end = eye.m_82549_(dir.m_82490_(length));
        // Coarse box from the eyes to the tunnel end, widened by endRadius + 2; the per-entity
        // check below narrows it to a capsule.
        AABB box = new AABB(eye, end).m_82400_(endRadius + 2.0);
        for (LivingEntity target : level.m_6443_(LivingEntity.class, box, e -> e != player)) {
            // nearest point on corridor to this entity
            Vec3 toTarget = target.m_20191_().m_82399_().m_82546_(eye);
            // Projects the entity's centre onto the line and clamps it to 0..length, so an entity
            // behind the eyes is measured from the eyes and one past the end from the end.
            double t = Math.max(0, Math.min(length, toTarget.m_82526_(dir)));
            Vec3 closest = eye.m_82549_(dir.m_82490_(t));
            // The squared distance is compared with (endRadius + 2)², so the hit zone is a uniform
            // capsule and does not follow the block taper.
            if (target.m_20191_().m_82399_().m_82557_(closest) > (endRadius + 2.0) * (endRadius + 2.0))
                continue;

            target.m_6469_(level.m_269111_().m_269075_(player), damage);
            double power = sup ? 7.0 : 4.5;
            // Vertical launch is at least 0.8, so even a downward punch lifts targets; horizontal
            // speed is 7 for super and 4.5 for serious.
            target.m_5997_(dir.f_82479_ * power, Math.max(dir.f_82480_ * power, 0.8), dir.f_82481_ * power);
            target.f_19812_ = true;
        }

        // a sweeping fist that drags a dust column behind it
        Vec3 fist = eye.m_82549_(dir.m_82490_(1.6));
        level.m_8767_(ModParticles.FLASH.get(), fist.f_82479_, fist.f_82480_, fist.f_82481_, sup ? 3 : 2, 0.2, 0.2, 0.2, 0);
        level.m_8767_(ModParticles.SHOCKWAVE.get(), fist.f_82479_, fist.f_82480_, fist.f_82481_, 1, 0, 0, 0, 0);
        // body-bound ring + wrapping dust ring around your feet
        Fx.ring(level, player.m_20182_().m_82520_(0, 0.15, 0), ParticleTypes.f_123796_, sup ? 28 : 20,
                sup ? 0.6 : 0.45, 0.04);
        Fx.ring(level, player.m_20182_().m_82520_(0, 0.15, 0), ModParticles.DUST_WAVE.get(), sup ? 16 : 10,
                0.35, 0.02);
        // Dust columns start at block 3 every 3 blocks (4 for super); the modulo test adds
        // shockwave and flash at 3, 9, 15 for serious or 3, 11, 19 for super.
        int step = sup ? 4 : 3;
        for (int i = 3; i <= length; i += step) {
            Vec3 point = eye.m_82549_(dir.m_82490_(i));
            level.m_8767_(ParticleTypes.f_123812_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.4, 0.4, 0.4, 0);
            // dust wave spreading along the path
            Fx.burst(level, point, ModParticles.DUST_WAVE.get(), sup ? 5 : 3, 0.3);
            if (i % (step * 2) == 3) {
                level.m_8767_(ModParticles.SHOCKWAVE.get(), point.f_82479_, point.f_82480_, point.f_82481_, 1, 0, 0, 0, 0);
                level.m_8767_(ModParticles.FLASH.get(), point.f_82479_, point.f_82480_, point.f_82481_, 1, 0, 0, 0, 0);
            }
        }
        // trail markers along the line
        for (int i = 5; i <= length; i += (sup ? 5 : 7)) {
            Vec3 point = eye.m_82549_(dir.m_82490_(i));
            level.m_8767_(ParticleTypes.f_235902_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0, 0, 0, 0);
        }
        level.m_8767_(ModParticles.FLASH.get(), end.f_82479_, end.f_82480_, end.f_82481_, sup ? 4 : 2, 0.5, 0.5, 0.5, 0);
        level.m_8767_(ModParticles.SHOCKWAVE.get(), end.f_82479_, end.f_82480_, end.f_82481_, 2, 0.3, 0.3, 0.3, 0);
        level.m_8767_(ParticleTypes.f_123812_, end.f_82479_, end.f_82480_, end.f_82481_, sup ? 4 : 2, 1.0, 1.0, 1.0, 0);
        // impact: expanding dust wave + a cone blasting outward from the impact point
        Fx.burst(level, end, ModParticles.DUST_WAVE.get(), sup ? 24 : 12, 0.55);
        Fx.cone(level, end, dir, ParticleTypes.f_123810_, sup ? 16 : 8, 0.8, 0.7);
        if (sup) {
            Fx.ring(level, player.m_20182_().m_82520_(0, 1.0, 0), ParticleTypes.f_123810_, 24, 0.5, 0.15); // ring around the user
            level.m_5594_(null, player.m_20183_(), ModSounds.SERIOUS_IMPACT.get(), SoundSource.PLAYERS, 4.0f, 0.8f);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 3.0f, 0.6f);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 3.0f, 0.8f);
            // Recoil pushes the player opposite to the look, adding to the earlier lunge.
            player.m_5997_(-dir.f_82479_ * 1.2, 0.3, -dir.f_82481_ * 1.2); // recoil
        } else {
            level.m_5594_(null, player.m_20183_(), ModSounds.SERIOUS_IMPACT.get(), SoundSource.PLAYERS, 3.0f, 1.0f);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 2.0f, 0.9f);
            player.m_5997_(-dir.f_82479_ * 0.7, 0.2, -dir.f_82481_ * 0.7);
        }
        player.f_19864_ = true;

        player.m_5661_(Component.m_237115_(sup ? "msg.evdeza.super" : "msg.evdeza.serious")
                .m_130940_(sup ? ChatFormatting.DARK_RED : ChatFormatting.RED), true);
    }

    /** Mid-air dash in jump mode; usable once until the dash-used flag is cleared. */
    public static void dash(ServerPlayer player) {
        if (!hasSuit(player)) return;
        // Jump mode defaults to off when the key is absent, unlike the punch flag.
        if (!player.getPersistentData().m_128471_(KEY_JUMP_MODE)) return; // jump mode off
        if (player.m_20096_()) return; // mid-air instinct only
        CompoundTag tag = player.getPersistentData();
        // One dash until the flag is cleared; this class never clears it.
        if (tag.m_128471_(KEY_DASH_USED)) return;
        tag.m_128379_(KEY_DASH_USED, true);

        Vec3 dir = player.m_20154_();
        // Velocity is replaced, not added to: look direction times DASH_POWER plus 0.05 up.
        player.m_20256_(dir.m_82490_(Config.DASH_POWER.get()).m_82520_(0, 0.05, 0));
        player.f_19864_ = true;

        ServerLevel level = player.m_284548_();
        Vec3 pos = player.m_20182_().m_82520_(0, 1, 0);
        level.m_8767_(ModParticles.FLASH.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0);
        level.m_8767_(ModParticles.SHOCKWAVE.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0);
        // Twelve speed lines pointed backward along -dir, each axis jittered by up to ±0.2.
        for (int i = 0; i < 12; i++) {
            level.m_8767_(ModParticles.SPEED_LINE.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 0,
                    -dir.f_82479_ + (Math.random() - 0.5) * 0.4, -dir.f_82480_ + (Math.random() - 0.5) * 0.4,
                    -dir.f_82481_ + (Math.random() - 0.5) * 0.4, 0.6);
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11893_, SoundSource.PLAYERS, 1.4f, 1.5f);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.2f, 1.4f);
    }

    /** Toggles super run and syncs it to the HUD. */
    public static void toggleRun(ServerPlayer player) {
        if (!hasSuit(player)) return;
        // An absent key reads as false, so the first toggle turns run on.
        boolean on = !player.getPersistentData().m_128471_(KEY_SUPER_RUN);
        player.getPersistentData().m_128379_(KEY_SUPER_RUN, on);
        syncHud(player);
        player.m_5661_(Component.m_237115_(on ? "msg.evdeza.run_on" : "msg.evdeza.run_off")
                .m_130940_(on ? ChatFormatting.YELLOW : ChatFormatting.GRAY), true);
    }

    /** Toggles jump+dash air mode. */
    public static void toggleJumpMode(ServerPlayer player) {
        if (!hasSuit(player)) return;
        boolean on = !player.getPersistentData().m_128471_(KEY_JUMP_MODE);
        player.getPersistentData().m_128379_(KEY_JUMP_MODE, on);
        player.m_5661_(Component.m_237115_(on ? "msg.evdeza.jump_on" : "msg.evdeza.jump_off")
                .m_130940_(on ? ChatFormatting.AQUA : ChatFormatting.GRAY), true);
    }

    /** Toggles whether your punches are powered at all (default on). */
    public static void togglePunch(ServerPlayer player) {
        if (!hasSuit(player)) return;
        // Same default as jab: absent means on, so the first toggle turns punches off.
        boolean cur = !player.getPersistentData().m_128441_(KEY_PUNCH_ON) || player.getPersistentData().m_128471_(KEY_PUNCH_ON);
        boolean on = !cur;
        player.getPersistentData().m_128379_(KEY_PUNCH_ON, on);
        player.m_5661_(Component.m_237115_(on ? "msg.evdeza.punch_on" : "msg.evdeza.punch_off")
                .m_130940_(on ? ChatFormatting.RED : ChatFormatting.GRAY), true);
        player.m_284548_().m_5594_(null, player.m_20183_(), SoundEvents.f_11686_,
                SoundSource.PLAYERS, 0.7f, on ? 1.5f : 0.7f);
    }

    /** Grab the mob you're looking at, or throw the one you're holding. */
    public static void grabOrThrow(ServerPlayer player) {
        if (!hasSuit(player)) return;
        ServerLevel level = player.m_284548_();
        CompoundTag pdata = player.getPersistentData();

        // With something held, this call throws it and returns; otherwise it tries a new grab.
        if (pdata.m_128403_(KEY_GRABBED)) {
            UUID id = pdata.m_128342_(KEY_GRABBED);
            // The key is removed before the entity lookup, so a held entity that is gone or dead
            // is released without a throw.
            pdata.m_128473_(KEY_GRABBED);
            Entity held = level.m_8791_(id);
            if (held instanceof LivingEntity victim && victim.m_6084_()) {
                victim.getPersistentData().m_128473_(KEY_GRAB_HELD);
                Vec3 dir = player.m_20154_();
                // Velocity is set to four times the look, plus 0.5 upward, before the throw damage
                // is applied.
                victim.m_20334_(dir.f_82479_ * 4.0, dir.f_82480_ * 4.0 + 0.5, dir.f_82481_ * 4.0);
                victim.f_19864_ = true;
                victim.f_19812_ = true;
                victim.m_6469_(level.m_269111_().m_269075_(player), (float) Config.GRAB_THROW_DAMAGE.get().doubleValue());
                level.m_8767_(ModParticles.FLASH.get(), victim.m_20185_(), victim.m_20186_() + 1, victim.m_20189_(), 2, 0.3, 0.3, 0.3, 0);
                level.m_8767_(ModParticles.SHOCKWAVE.get(), victim.m_20185_(), victim.m_20186_() + 1, victim.m_20189_(), 1, 0, 0, 0, 0);
                level.m_5594_(null, player.m_20183_(), ModSounds.THROW.get(), SoundSource.PLAYERS, 1.3f, 1.0f);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.5f, 1.4f);
            }
            return;
        }

        // Looks up to 6 blocks ahead; see raycastGrab for how the target is chosen.
        LivingEntity target = raycastGrab(player, 6.0);
        if (target == null) {
            player.m_5661_(Component.m_237115_("msg.evdeza.grab_none").m_130940_(ChatFormatting.GRAY), true);
            return;
        }
        pdata.m_128362_(KEY_GRABBED, target.m_20148_());
        // Marks the target with a count of 100 and the holder's UUID under a literal key; the
        // throw branch clears only the count.
        target.getPersistentData().m_128405_(KEY_GRAB_HELD, 100);
        target.getPersistentData().m_128362_("evdeza_grab_holder", player.m_20148_());
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12316_, SoundSource.PLAYERS, 1.0f, 0.7f);
        player.m_5661_(Component.m_237115_("msg.evdeza.grab_got").m_130940_(ChatFormatting.YELLOW), true);
    }

    /** Cleave a wave of air through everything ahead, advancing one block per tick. */
    public static void vacuumWave(ServerPlayer player) {
            if (!hasSuit(player)) return;
            long now = player.m_9236_().m_46467_();
            // The wave cooldown uses a literal key that stores the last-use tick; syncHud reads
            // the same key.
            long last = player.getPersistentData().m_128454_("evdeza_wave_cd");
            if (now - last < 20) return; // ~1s cooldown
            player.getPersistentData().m_128356_("evdeza_wave_cd", now);
            syncHud(player);
            player.m_21011_(InteractionHand.MAIN_HAND, true);
            ServerLevel level = player.m_284548_();
            Vec3 dir = player.m_20154_();
            Vec3 origin = player.m_146892_();
            level.m_5594_(null, player.m_20183_(), ModSounds.HEAVY_PUNCH.get(), SoundSource.PLAYERS, 1.4f, 0.8f);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.7f, 1.2f);
            // One set shared by all 24 step tasks, so each entity takes the wave's hit at most
            // once per cast, however many step boxes it enters.
            Set<UUID> alreadyHit = new HashSet<>();
            int maxSteps = 24;
            // 80% of JAB_DAMAGE, so 20 gives 16.
            double dmg = Config.JAB_DAMAGE.get() * 0.8;
            for (int step = 1; step <= maxSteps; step++) {
                final int s = step;
                // Each step waits in WAVE_STEPS for a later server tick, so the front advances one
                // block per tick for 24 ticks. origin and dir are captured at cast time, so the wave
                // keeps its path if the player turns.
                WAVE_STEPS.add(new TickTask(level.m_7654_().m_129921_() + step, () -> {
                    Vec3 pt = origin.m_82549_(dir.m_82490_(s));
                    // grid of streaks across the wave front
                    for (int u = -3; u <= 3; u++) {
                        Vec3 up = new Vec3(0, 1, 0).m_82490_(u * 0.4);
                        Vec3 sideAxis = dir.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                        for (int w = -2; w <= 2; w++) {
                            Vec3 sp = pt.m_82549_(up).m_82549_(sideAxis.m_82490_(w * 0.5));
                            level.m_8767_(ModParticles.SPEED_LINE.get(), sp.f_82479_, sp.f_82480_, sp.f_82481_, 1,
                                    dir.f_82479_ * 0.2, dir.f_82480_ * 0.2, dir.f_82481_ * 0.2, 0.02);
                        }
                    }
                    level.m_8767_(ModParticles.SHOCKWAVE.get(), pt.f_82479_, pt.f_82480_, pt.f_82481_, 1, 0, 0, 0, 0);
                    if (s % 4 == 0) level.m_8767_(ModParticles.FLASH.get(), pt.f_82479_, pt.f_82480_, pt.f_82481_, 1, 0, 0, 0, 0);
                    // A 4-block cube centred on the wave front; only living entities other than
                    // the caster are affected.
                    AABB box = new AABB(pt, pt).m_82400_(2.0);
                    for (LivingEntity e : level.m_6443_(LivingEntity.class, box,
                            en -> en != player && en.m_6084_())) {
                        if (alreadyHit.add(e.m_20148_())) {
                            e.m_6469_(level.m_269111_().m_269075_(player), (float) dmg);
                            // Velocity is set along the cast direction times 2 with 0.4 up,
                            // replacing the entity's motion.
                            e.m_20334_(dir.f_82479_ * 2.0, 0.4, dir.f_82481_ * 2.0);
                            e.f_19864_ = true;
                        }
                    }
                }));
            }

            player.m_5661_(Component.m_237115_("msg.evdeza.wave").m_130940_(ChatFormatting.AQUA), true);
    }

    /** Server-side raycast for the grab ability. */
    private static LivingEntity raycastGrab(ServerPlayer p, double range) {
            Vec3 eye = p.m_146892_();
            Vec3 look = p.m_20154_();
            // Coarse box: the player's box stretched along look × range and widened by 1.5.
            AABB box = p.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.5);
            LivingEntity best = null; double bestDist = range * range;
            for (LivingEntity e : p.m_284548_().m_6443_(LivingEntity.class, box, e1 -> e1 != p && e1.m_6084_())) {
                Vec3 toE = e.m_20191_().m_82399_().m_82546_(eye);
                double proj = toE.m_82526_(look);
                // Entities behind the eyes are skipped.
                if (proj < 0) continue;
                // The nearest point on the ray is clamped to range; d is a squared distance, so
                // under 2.5 means about 1.58 blocks from the ray.
                Vec3 closest = eye.m_82549_(look.m_82490_(Math.min(proj, range)));
                double d = e.m_20191_().m_82399_().m_82557_(closest);
                // Keeps the candidate with the smallest projection along the look; starting
                // bestDist at range² also rejects any projection of range or more.
                if (d < 2.5 && proj * proj < bestDist) { best = e; bestDist = proj * proj; }
            }
            return best;
    }

    /**
     * Destroys spheres of fixed radius centred at each whole block from start along dir, from 1 to
     * length, skipping air and negative-m_60800_ blocks; it is the untapered form of the loop in
     * punch.
     */
    static void breakCorridor(ServerLevel level, ServerPlayer player, Vec3 start, Vec3 dir, int length, double radius) {
        for (int i = 1; i <= length; i++) {
            Vec3 point = start.m_82549_(dir.m_82490_(i));
            int ri = (int) Math.ceil(radius);
            BlockPos c = BlockPos.m_274446_(point);
            for (BlockPos pos : BlockPos.m_121940_(c.m_7918_(-ri, -ri, -ri), c.m_7918_(ri, ri, ri))) {
                if (pos.m_203198_(point.f_82479_, point.f_82480_, point.f_82481_) > radius * radius) continue;
                BlockState state = level.m_8055_(pos);
                if (state.m_60795_() || state.m_60800_(level, pos) < 0) continue;
                level.m_46953_(pos, Config.PUNCH_DROPS.get(), player);
            }
        }
    }

    /**
     * Sends to this player only: the serious and super ready-at ticks with their full lengths in
     * ticks (seconds × 20), the run flag, the wave last-use tick, whether something is grabbed,
     * and the jump mode.
     */
    public static void syncHud(ServerPlayer player) {
        CompoundTag tag = player.getPersistentData();
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new CooldownSyncPacket(
                tag.m_128454_(KEY_SERIOUS_CD), Config.SERIOUS_COOLDOWN.get() * 20,
                tag.m_128454_(KEY_SUPER_CD), Config.SUPER_COOLDOWN.get() * 20,
                tag.m_128471_(KEY_SUPER_RUN),
                tag.m_128454_("evdeza_wave_cd"), tag.m_128403_(KEY_GRABBED), tag.m_128471_(KEY_JUMP_MODE)));
    }
}
