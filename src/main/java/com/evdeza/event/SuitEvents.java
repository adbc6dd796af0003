/*
 * Wires the suit's abilities into Forge events, and most handlers act only when Punches.hasSuit
 * holds for the player involved. Each player tick reapplies passive effects, clears the dash flag,
 * syncs the HUD every 20 ticks and spawns movement particles, while super-run also lets the player
 * skate over fluid below. Left clicks on entities or blocks also call Punches.jab on the server. A
 * grabbed entity keeps a countdown and a holder UUID in its persistent data and is pulled in front
 * of that holder each tick until either runs out. Jumps add boosts and can set a meteor flag that
 * the fall handler consumes for an area slam, and queued wave steps in Punches.WAVE_STEPS run once
 * their tick arrives.
 */
package com.evdeza.event;

import com.evdeza.Config;
import com.evdeza.ability.Fx;
import com.evdeza.ability.Punches;
import com.evdeza.client.ClientHudState;
import com.evdeza.registry.ModParticles;
import com.evdeza.registry.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "evdeza")
public class SuitEvents {

    // ---- Per-tick: passive effects, HUD sync, movement FX ----
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // A player tick event fires in both the START and END phase, so filtering to END keeps the
        // body to one run per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (!Punches.hasSuit(player)) return;
        // The client's player holds none of the server's data, so it reads the synced flag.
        boolean superRun = player.m_9236_().f_46443_ ? ClientHudState.superRun
                : player.getPersistentData().m_128471_(Punches.KEY_SUPER_RUN);
        // waterRun is called before the side check below, so it runs on the client and on the
        // server alike.
        if (superRun) waterRun(player);
        if (player.m_9236_().f_46443_) return;
        ServerPlayer sp = (ServerPlayer) player;
        ServerLevel sl = sp.m_284548_();

        // Allow the dash again once back on the ground.
        if (sp.m_20096_() && sp.getPersistentData().m_128471_(Punches.KEY_DASH_USED)) {
            sp.getPersistentData().m_128379_(Punches.KEY_DASH_USED, false);
        }

        // The speed amplifier follows the super-run flag. Because applyEffect reapplies whenever
        // the amplifier differs, toggling super-run switches the level on the next tick.
        applyEffect(sp, MobEffects.f_19596_, superRun ? Config.RUN_SPEED_LEVEL.get() : Config.SPEED_LEVEL.get());
        // Amplifiers count from 0, so 2, 3 and 0 give effect levels III, IV and I.
        applyEffect(sp, MobEffects.f_19598_, 2);
        applyEffect(sp, MobEffects.f_19606_, 3);
        applyEffect(sp, MobEffects.f_19607_, 0);
        // Game time modulo 20 sends the HUD sync once every 20 ticks rather than every tick.
        if (sl.m_46467_() % 20 == 0) Punches.syncHud(sp);

        // Speed-line trail while moving fast (super-run), sprint particles otherwise.
        Vec3 v = sp.m_20184_();
        boolean moving = v.m_165925_() > 0.04;
        if (moving && sl.m_46467_() % 2 == 0) {
            if (superRun) {
                // The trail direction is the horizontal velocity reversed with y dropped. For
                // example, velocity (0.3, -0.1, 0) gives a direction along -x.
                Vec3 back = new Vec3(-v.f_82479_, 0, -v.f_82481_).m_82541_();
                // Three speed lines per spawn, placed within ±0.3 horizontally and 0.4 to 1.3
                // above the player's y.
                for (int i = 0; i < 3; i++) {
                    sl.m_8767_(ModParticles.SPEED_LINE.get(),
                            sp.m_20185_() + (Math.random() - .5) * .6, sp.m_20186_() + .4 + Math.random() * .9, sp.m_20189_() + (Math.random() - .5) * .6,
                            0, back.f_82479_ + (Math.random() - .5) * .3, .02, back.f_82481_ + (Math.random() - .5) * .3, .55);
                }
                // The dust wave needs the same check used for the dash reset and fires on every
                // 4th tick only.
                if (sp.m_20096_() && sl.m_46467_() % 4 == 0) {
                    sl.m_8767_(ModParticles.DUST_WAVE.get(), sp.m_20185_(), sp.m_20186_() + .05, sp.m_20189_(), 0, back.f_82479_ * .4, .05, back.f_82481_ * .4, .3);
                }
            } else if (sp.m_20142_()) {
                sl.m_8767_(ParticleTypes.f_123796_, sp.m_20185_(), sp.m_20186_() + .1, sp.m_20189_(), 2, .2, .05, .2, .02);
            }
        }
    }

    // ---- Vacuum wave: each step runs at the end of its server tick ----
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        int now = event.getServer().m_129921_();
        List<TickTask> due = new ArrayList<>();
        // due.add always returns true, so the predicate reduces to the time check, and removal and
        // collection happen in one pass. Steps run only after removeIf finishes, so a step that
        // queues more steps does not change WAVE_STEPS mid-iteration. Any step it adds is picked
        // up on a later tick.
        Punches.WAVE_STEPS.removeIf(t -> t.m_136254_() <= now && due.add(t));
        due.forEach(TickTask::run);
    }

    // ---- Entity-left-click: reroute to jab ----
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        // The jab is server-side only. The event is not canceled, so the normal attack still goes
        // ahead alongside it.
        if (player.m_9236_().f_46443_) return;
        if (!(player instanceof ServerPlayer sp)) return;
        if (!Punches.hasSuit(sp)) return;
        Punches.jab(sp);
    }

    // ---- Block left-click: reroute to jab ----
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (event.getLevel().f_46443_) return;
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (!Punches.hasSuit(sp)) return;
        // As with entity attacks, the click event is left uncanceled, so the usual block
        // interaction continues after the jab.
        Punches.jab(sp);
    }

    // ---- Super-run: walk on the water surface under you ----
    private static void waterRun(Player player) {
        if (player.m_20069_() || player.m_150110_().f_35935_) return;
        Vec3 v = player.m_20184_();
        // Horizontal motion under 0.015 does nothing, so a player standing still on water is not
        // held up.
        if (v.m_165925_() < 0.015) return;
        BlockPos below = player.m_20183_().m_7495_();
        if (player.m_9236_().m_6425_(below).m_205070_(FluidTags.f_13131_)) {
            // Only a downward vertical velocity is clamped to 0, so a velocity of (0.4, -0.08,
            // 0.1) becomes (0.4, 0, 0.1) and the player keeps moving without sinking.
            player.m_20334_(v.f_82479_, Math.max(v.f_82480_, 0.0), v.f_82481_);
            player.f_19789_ = 0;
            player.m_6853_(true);
        }
    }

    // ---- Grabbed mob: hover it in front of the player; release on timeout ----
    @SubscribeEvent
    public static void onGrabbedTick(LivingEvent.LivingTickEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().f_46443_) return;
        CompoundTag vdata = victim.getPersistentData();
        if (!vdata.m_128441_(Punches.KEY_GRAB_HELD)) return;
        int held = vdata.m_128451_(Punches.KEY_GRAB_HELD) - 1;
        vdata.m_128405_(Punches.KEY_GRAB_HELD, held);
        ServerLevel sl = (ServerLevel) victim.m_9236_();
        UUID holderId = vdata.m_128403_("evdeza_grab_holder") ? vdata.m_128342_("evdeza_grab_holder") : null;
        // The holder is looked up by UUID in this entity's own level. A missing UUID, a failed
        // lookup or a non-player holder all end the grab.
        Entity holder = holderId != null ? sl.m_8791_(holderId) : null;

        // Release clears both keys on the victim. It also clears KEY_GRABBED on the holder when
        // the holder is still a player, so neither side is left marked.
        if (held <= 0 || !(holder instanceof Player p)) {
            vdata.m_128473_(Punches.KEY_GRAB_HELD);
            vdata.m_128473_("evdeza_grab_holder");
            if (holder instanceof Player hp) hp.getPersistentData().m_128473_(Punches.KEY_GRABBED);
            return;
        }
        Vec3 look = p.m_20154_();
        // The target point lies 2.5 blocks along the holder's look vector from m_146892_, raised
        // by a further 0.5.
        Vec3 want = p.m_146892_().m_82549_(look.m_82490_(2.5)).m_82520_(0, 0.5, 0);
        Vec3 to = want.m_82546_(victim.m_20182_());
        // Velocity is set to half the remaining gap each tick, so the victim closes halfway per
        // tick. At 2 blocks away it moves 1 block, then 0.5.
        victim.m_20256_(to.m_82490_(0.5));
        victim.f_19864_ = true;
        victim.f_19789_ = 0;
        if (victim instanceof Mob mob) mob.m_6710_(null);
        // The entity's own tick counter spaces the flash to every 4th tick of the hold.
        if (victim.f_19797_ % 4 == 0) {
            sl.m_8767_(ModParticles.FLASH.get(), victim.m_20185_(), victim.m_20186_() + 0.5, victim.m_20189_(), 1, .2, .2, .2, 0);
        }
    }

    // ---- High Jump ----
    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!Punches.hasSuit(player)) return;
        // High jump applies only while KEY_JUMP_MODE is set in the player's persistent data.
        if (!player.getPersistentData().m_128471_(Punches.KEY_JUMP_MODE)) return;

        double power = Config.JUMP_POWER.get();
        Vec3 v = player.m_20184_();

        // Sneak-jump: launch straight up for a meteor slam.
        if (player.m_6144_()) {
            // The sneak launch replaces vertical speed outright: with power 0.5 the player leaves
            // at 2.25 upward, keeping 30% of horizontal speed.
            Vec3 boost = new Vec3(v.f_82479_ * .3, power * 4.5, v.f_82481_ * .3);
            player.m_20256_(boost);
            // onFall reads this flag to choose the slam over a normal landing.
            player.getPersistentData().m_128379_(Punches.KEY_METEOR, true);
            // Velocity is changed on both sides, but particles and sounds only come from the
            // server level.
            if (player.m_9236_() instanceof ServerLevel sl) {
                Vec3 feet = player.m_20182_().m_82520_(0, .1, 0);
                Fx.ring(sl, feet, ParticleTypes.f_123796_, 30, .8, .05);
                Fx.ring(sl, feet, ModParticles.DUST_WAVE.get(), 18, .5, .03);
                Fx.ring(sl, feet, ParticleTypes.f_123813_, 8, .4, 0);
                sl.m_8767_(ModParticles.SHOCKWAVE.get(), feet.f_82479_, feet.f_82480_, feet.f_82481_, 1, 0, 0, 0, 0);
                sl.m_5594_(null, player.m_20183_(), ModSounds.SERIOUS_IMPACT.get(), SoundSource.PLAYERS, 2.0f, 0.8f);
                sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.5f, 0.6f);
            }
            return;
        }

        Vec3 boost;
        if (player.m_20142_()) {
            Vec3 look = player.m_20154_();
            boost = new Vec3(v.f_82479_ + look.f_82479_ * power, v.f_82480_ + power * 0.9, v.f_82481_ + look.f_82481_ * power);
        } else {
            boost = new Vec3(v.f_82479_, v.f_82480_ + power * 0.7, v.f_82481_);
        }
        player.m_20256_(boost);
        if (player.m_9236_() instanceof ServerLevel sl) {
            Vec3 feet = player.m_20182_().m_82520_(0, .1, 0);
            Fx.ring(sl, feet, ParticleTypes.f_123796_, 18, .5, .03);
            Fx.ring(sl, feet, ModParticles.DUST_WAVE.get(), 10, .3, .02);
            sl.m_8767_(ModParticles.SHOCKWAVE.get(), feet.f_82479_, feet.f_82480_, feet.f_82481_, 1, 0, 0, 0, 0);
            sl.m_8767_(ModParticles.FLASH.get(), feet.f_82479_, feet.f_82480_ + .2, feet.f_82481_, 1, 0, 0, 0, 0);
            sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.2f, 0.7f);
            sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.5f, 1.7f);
        }
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!Punches.hasSuit(player)) return;

        // Meteor slam: big AoE at the landing point.
        boolean meteor = player.getPersistentData().m_128471_(Punches.KEY_METEOR);
        // Every fall of a suited player is canceled, whatever the distance, so the suit prevents
        // all fall damage.
        event.setCanceled(true);
        // Effects need a fall over 6 blocks. The meteor flag is cleared only inside this branch,
        // so after a shorter fall it stays set until a later long one.
        if (event.getDistance() > 6 && player.m_9236_() instanceof ServerLevel sl) {
            Vec3 feet = player.m_20182_().m_82520_(0, .1, 0);
            if (meteor) {
                player.getPersistentData().m_128379_(Punches.KEY_METEOR, false);
                Fx.ring(sl, feet, ParticleTypes.f_123812_, 3, .3, 0);
                Fx.ring(sl, feet, ParticleTypes.f_123796_, 40, 1.2, .08);
                Fx.ring(sl, feet, ModParticles.DUST_WAVE.get(), 28, .9, .06);
                for (int r = 0; r < 3; r++) sl.m_8767_(ModParticles.SHOCKWAVE.get(), feet.f_82479_, feet.f_82480_ + r * .3, feet.f_82481_, 1, 0, 0, 0, 0);
                double radius = 6.0;
                // The box grows the player's bounds by 6 in every direction, so entities in its
                // corners can sit more than 6 away. Their damage then bottoms out at the floor.
                AABB box = player.m_20191_().m_82400_(radius);
                for (LivingEntity e : sl.m_6443_(LivingEntity.class, box,
                        le -> le != player && le.m_6084_())) {
                    double dist = e.m_20182_().m_82554_(player.m_20182_());
                    // Damage falls off linearly with a 20% floor: at distance 3 an entity takes
                    // half of JAB_DAMAGE, and at 6 or more it takes 0.2 of it.
                    float dmg = (float) (Config.JAB_DAMAGE.get() * Math.max(0.2, 1.0 - dist / radius));
                    e.m_6469_(sl.m_269111_().m_269075_(player), dmg);
                    // big outward knockback
                    Vec3 kb = e.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    // Knockback replaces velocity with 1.5 times the outward horizontal direction
                    // and a fixed 0.6 upward.
                    e.m_20334_(kb.f_82479_ * 1.5, 0.6, kb.f_82481_ * 1.5);
                    e.f_19864_ = true;
                }
                // break the ground blocks
                if (!Config.PUNCH_DROPS.get()) {
                    BlockPos c = player.m_20183_().m_7495_();
                    // The box covers a 7×2×7 volume: x and z within 3 of the block below the
                    // player, and y from one lower up to that block's level.
                    for (BlockPos pos : BlockPos.m_121940_(c.m_7918_(-3, -1, -3), c.m_7918_(3, 0, 3))) {
                        // Positions scoring over 9 against the centre of c are skipped, which
                        // rounds off the square footprint.
                        if (pos.m_203198_(c.m_123341_() + .5, c.m_123342_() + .5, c.m_123343_() + .5) > 9) continue;
                        // A block is broken only if it passes the m_60795_ check and its m_60800_
                        // value lies in [0, 50). Negative values are excluded.
                        BlockState st = sl.m_8055_(pos);
                        if (!st.m_60795_() && st.m_60800_(sl, pos) >= 0 && st.m_60800_(sl, pos) < 50f)
                            sl.m_46961_(pos, false);
                    }
                }
                sl.m_5594_(null, player.m_20183_(), ModSounds.SERIOUS_IMPACT.get(), SoundSource.PLAYERS, 4.0f, 0.7f);
                sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0f, 0.5f);
                return;
            }
            // Normal guaranteed-safe landing.
            Fx.ring(sl, feet, ParticleTypes.f_123796_, 24, .6, .05);
            Fx.ring(sl, feet, ModParticles.DUST_WAVE.get(), 16, .45, .04);
            sl.m_8767_(ModParticles.SHOCKWAVE.get(), feet.f_82479_, feet.f_82480_, feet.f_82481_, 1, 0, 0, 0, 0);
            sl.m_8767_(ModParticles.FLASH.get(), feet.f_82479_, feet.f_82480_ + .2, feet.f_82481_, 1, 0, 0, 0, 0);
            sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.2f, 1.3f);
        }
    }

    /**
     * This is called every server tick for each passive effect, so a refresh only happens when
     * duration or amplifier calls for one.
     */
    private static void applyEffect(Player player, MobEffect effect, int amplifier) {
        var cur = player.m_21124_(effect);
        // Reapplying at 60 ticks whenever under 30 remain keeps the effect from ever lapsing. A
        // differing amplifier also forces a reapply, after removing the running one, since the game
        // keeps a running higher amplifier over a lower one.
        if (cur == null || cur.m_19557_() < 30 || cur.m_19564_() != amplifier) {
            if (cur != null && cur.m_19564_() != amplifier) player.m_21195_(effect);
            // A fresh instance lasts 60 ticks. With a check every tick and a refresh below 30, the
            // remaining time stays between 29 and 60.
            player.m_7292_(new MobEffectInstance(effect, 60, amplifier, true, false, false));
        }
    }
}
