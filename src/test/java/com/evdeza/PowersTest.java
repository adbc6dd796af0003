/*
 * Plays each of the suit's powers through Game and checks the outcome: effects, mob health and
 * motion, broken blocks, sounds and the action-bar message. Each test starts a fresh game, equips
 * pieces with suit, presses keys through key, which adds one tick, and runs further ticks. Two
 * tests write config/evdeza-common.toml and restart to change values; the file is deleted after
 * every test.
 */
package com.evdeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;
import standin.Game;

/** Jobs 3 to 11 and 15, driven by the player's input through the stand-in game. */
class PowersTest {
    private static final Path CONFIG = Path.of("config/evdeza-common.toml");
    private Game game;

    @BeforeEach
    void start() throws Exception {
        game = Game.start();
    }

    @AfterEach
    void defaults() throws Exception {
        // Deleting the file after every test means the next Game.start finds no values left by
        // restart.
        Files.deleteIfExists(CONFIG);
    }

    private void restart(String toml) throws Exception {
        Files.writeString(CONFIG, toml);
        game = Game.start();
    }

    private void suit(String... pieces) {
        // With no arguments all four pieces are equipped; otherwise only the named ones, so a
        // partial suit can be built and finished later.
        for (String p : pieces.length == 0 ? new String[]{"bald_cap", "caped_suit", "hero_pants", "red_boots"} : pieces)
            game.equip("evdeza:" + p);
        game.tick(20);
    }

    private void key(int key) {
        game.press(key);
        game.tick(1);
    }

    private void look(float yaw, float pitch) {
        game.player.m_146922_(yaw);
        game.player.m_146926_(pitch);
    }

    private String message() {
        return game.player.actionBar == null ? null : game.player.actionBar.getString();
    }

    private int amplifier(net.minecraft.world.effect.MobEffect effect) {
        MobEffectInstance e = game.player.m_21124_(effect);
        // Gives -1 for an absent effect and the m_19564_ value otherwise, so one list can compare
        // all four effects.
        return e == null ? -1 : e.m_19564_();
    }

    @Test
    void fullSuitKeepsEffectsPartialDoesNothing() {
        suit("bald_cap", "caped_suit", "hero_pants");
        game.tick(5);
        assertTrue(game.player.effects.isEmpty());
        key(GLFW.GLFW_KEY_V);
        assertNull(message());
        suit("red_boots");
        game.tick(200);
        // Once the boots complete the set, the four effects are present at 3, 2, 3 and 0 after 200
        // ticks; three pieces gave none.
        assertEquals(List.of(3, 2, 3, 0), List.of(amplifier(MobEffects.f_19596_), amplifier(MobEffects.f_19598_),
                amplifier(MobEffects.f_19606_), amplifier(MobEffects.f_19607_)));
    }

    @Test
    void jabFromAirMobAndBlockThrottledTo8Ticks() {
        suit();
        // An air jab must reach the mob at (0.5, 0, -2.5), knocking it toward -z, but not the one
        // at (6.5, 0, 6.5).
        Mob behind = game.spawnMob(0.5, 0, -2.5), far = game.spawnMob(6.5, 0, 6.5);
        game.tick(1);
        assertEquals("left-clicked the air", game.leftClick());
        game.tick(1);
        assertEquals(0, behind.m_21223_());
        assertTrue(behind.m_20184_().f_82481_ < -0.5, "knocked away from the player");
        assertEquals(20, far.m_21223_());
        assertTrue(game.level.broken.isEmpty());

        Mob front = game.spawnMob(0.5, 0, 2.5);
        game.tick(3);
        game.leftClick();
        // This click comes 4 ticks after the first jab, inside the 8-tick throttle, so only the
        // plain fist lands (20 to 19). After 8 more ticks, 12 in all, the jab kills.
        assertEquals(20, front.m_21223_() + 1, "a jab within 8 ticks does nothing; the fist still hits");
        game.tick(8);
        game.leftClick();
        assertEquals(0, front.m_21223_());

        game.tick(8);
        look(0, 60);
        // Pitch 60 looks down, so the click lands on a block and the jab breaks more than five.
        assertTrue(game.leftClick().startsWith("left-clicked the block"));
        assertTrue(game.level.broken.size() > 5);
    }

    @Test
    void punchesOffGiveOneLightHitInFront() {
        suit();
        key(GLFW.GLFW_KEY_N);
        assertEquals("Punch power off", message());
        Mob a = game.spawnMob(0.5, 0, 2), b = game.spawnMob(1.5, 0, 2), behind = game.spawnMob(0.5, 0, -1.5);
        look(0, -30);
        assertEquals("left-clicked the air", game.leftClick());
        game.tick(1);
        // Only one of the two side-by-side mobs at z 2 is hit, for 3.75. Which one is not fixed,
        // hence min and max. The mob behind keeps 20.
        assertEquals(List.of(16.25F, 20F), List.of(Math.min(a.m_21223_(), b.m_21223_()), Math.max(a.m_21223_(), b.m_21223_())));
        assertEquals(20, behind.m_21223_());
        assertTrue(game.level.broken.isEmpty());
        key(GLFW.GLFW_KEY_N);
        assertEquals("Punch power on", message());
    }

    @Test
    void seriousAndSuperPunchBreakConesAndCoolDown() {
        suit();
        look(0, 30);
        Mob inLine = game.spawnMob(0.5, 0, 12), aside = game.spawnMob(20.5, 0, 0.5);
        game.tick(1);
        key(GLFW.GLFW_KEY_G);
        assertEquals("Serious Punch!", message());
        int serious = game.level.broken.size();
        assertTrue(serious > 50);
        // The floor at y -4 is bedrock: every broken block is at y -3 or above, and (0, -4, 10)
        // remains.
        assertTrue(game.level.broken.stream().allMatch(p -> p.m_123342_() >= -3), "bedrock stays");
        assertEquals(BlockState.BEDROCK, game.level.m_8055_(new BlockPos(0, -4, 10)));
        assertEquals(0, inLine.m_21223_());
        assertEquals(20, aside.m_21223_());
        game.tick(58);
        key(GLFW.GLFW_KEY_G);
        // When G is handled again, 59 ticks of the 300 (15 s × 20) have passed: key's tick plus
        // 58. That leaves 241 ticks, rounded up to 13 s, and no further blocks break.
        assertEquals("Cooldown: 13 s", message());
        assertEquals(serious, game.level.broken.size());

        // Moving 41 blocks back gives the super punch untouched ground, so its breakage can be
        // compared with the serious punch's.
        game.player.m_6034_(0.5, 0, -40.5);
        key(GLFW.GLFW_KEY_H);
        assertEquals("Super Serious Punch!!", message());
        assertTrue(game.level.broken.size() - serious > serious, serious + " then " + game.level.broken.size());
        key(GLFW.GLFW_KEY_H);
        // Pressed again a tick later, H reports 60 s, a cooldown apart from G's 13 s.
        assertEquals("Cooldown: 60 s", message());
    }

    @Test
    void superRunTogglesSpeedAndRunsOverWater() {
        suit();
        key(GLFW.GLFW_KEY_V);
        assertEquals("Super run on", message());
        assertEquals(7, amplifier(MobEffects.f_19596_));
        // Fills x -3..3, y -3..-1, z 3..60 with water, so the run crosses a water surface at y 0
        // and must stay on it.
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(-3, -1, 3), new BlockPos(3, -3, 60))) game.level.m_46597_(p, BlockState.WATER);
        game.player.forward = true;
        game.tick(30);
        assertTrue(game.player.m_20189_() > 10 && game.player.m_20186_() == 0, "on the surface at " + game.player.m_20182_());
        key(GLFW.GLFW_KEY_V);
        assertEquals(3, amplifier(MobEffects.f_19596_));
        game.tick(10);
        assertTrue(game.player.m_20069_());
    }

    private double jumpHeight() {
        double top = 0;
        key(GLFW.GLFW_KEY_SPACE);
        for (int i = 0; i < 60; i++) {
            game.tick(1);
            top = Math.max(top, game.player.m_20186_());
        }
        return top;
    }

    @Test
    void jumpModeJumpsHigherAndSneakJumpSlams() {
        suit();
        game.tick(1);
        double plain = jumpHeight();
        key(GLFW.GLFW_KEY_B);
        assertEquals("Jump mode on", message());
        double high = jumpHeight();
        assertTrue(plain < 1.5 && high > 6, plain + " then " + high);
        assertEquals(20, game.player.m_21223_());

        Mob near = game.spawnMob(3.5, 0, 0.5), far = game.spawnMob(12.5, 0, 0.5);
        game.player.m_20260_(true);
        key(GLFW.GLFW_KEY_SPACE);
        // With m_20260_(true), this jump hurts the mob 3 blocks away but not the one 12 away. It
        // clears the block under the start point and leaves the player unharmed.
        game.tick(300);
        assertTrue(near.m_21223_() < 20);
        assertEquals(20, far.m_21223_());
        assertEquals(BlockState.AIR, game.level.m_8055_(new BlockPos(0, -1, 0)));
        assertEquals(20, game.player.m_21223_());
    }

    @Test
    void airDashOnceUntilGrounded() {
        suit();
        key(GLFW.GLFW_KEY_SPACE);
        game.tick(2);
        key(GLFW.GLFW_KEY_SPACE);
        // Outside jump mode a second press in the air adds no horizontal motion: the m_165925_
        // value stays under 0.01.
        assertTrue(game.player.m_20184_().m_165925_() < 0.01, "no dash outside jump mode");
        game.tick(20);
        key(GLFW.GLFW_KEY_B);
        key(GLFW.GLFW_KEY_SPACE);
        game.tick(2);
        key(GLFW.GLFW_KEY_SPACE);
        double dash = game.player.m_20184_().f_82481_;
        assertTrue(dash > 2, "dashed along the look: " + dash);
        key(GLFW.GLFW_KEY_SPACE);
        assertTrue(game.player.m_20184_().f_82481_ < dash, "no second dash in the air");
        game.tick(100);
        key(GLFW.GLFW_KEY_SPACE);
        game.tick(2);
        key(GLFW.GLFW_KEY_SPACE);
        // After 100 ticks the player has landed, so the dash is available again.
        assertTrue(game.player.m_20184_().f_82481_ > 2, "dash again after landing");
    }

    @Test
    void grabHoldsThrowsAndReleases() {
        suit();
        key(GLFW.GLFW_KEY_Z);
        assertEquals("Nothing to grab", message());
        Mob mob = game.spawnMob(0.5, 0, 4.5);
        game.tick(1);
        key(GLFW.GLFW_KEY_Z);
        assertEquals("Grabbed!", message());
        game.tick(20);
        // After 20 ticks the held mob sits within 0.5 of (0.5, 2.12, 3), raised and in front of
        // the player.
        assertTrue(mob.m_20182_().m_82554_(new net.minecraft.world.phys.Vec3(0.5, 2.12, 3)) < 0.5, "held at " + mob.m_20182_());
        key(GLFW.GLFW_KEY_Z);
        assertEquals(0, mob.m_21223_());
        assertTrue(mob.m_20184_().f_82481_ > 3, "thrown along the look");

        Mob other = game.spawnMob(0.5, 0, 4.5);
        game.tick(1);
        key(GLFW.GLFW_KEY_Z);
        game.tick(99);
        assertTrue(other.m_20186_() > 1);
        game.tick(40);
        assertEquals(0, other.m_20186_());
        // The hold ends on its own between 100 and 140 ticks after the grab (1 + 99, then 40
        // more). The mob is back at y 0 and the evdeza_grabbed entry is gone.
        assertFalse(game.player.getPersistentData().m_128441_("evdeza_grabbed"));
    }

    @Test
    void vacuumWaveAdvancesAndHitsEachMobOnce() throws Exception {
        restart("[jab]\ndamage = 5.0\n");
        suit();
        Mob near = game.spawnMob(0.5, 0, 4), far = game.spawnMob(0.5, 0, 16);
        game.tick(1);
        key(GLFW.GLFW_KEY_C);
        assertEquals("Vacuum wave!", message());
        int sounds = game.level.sounds.size();
        game.tick(5);
        // Five ticks in, the wave has reached the mob at z 4, which loses 4, but not the one at z
        // 16. A second C meanwhile plays no sound.
        assertEquals(List.of(16F, 20F), List.of(near.m_21223_(), far.m_21223_()));
        key(GLFW.GLFW_KEY_C);
        assertEquals(sounds, game.level.sounds.size());
        game.tick(30);
        // 30 ticks later the far mob has lost 4 and the near one was not hit a second time.
        assertEquals(List.of(16F, 16F), List.of(near.m_21223_(), far.m_21223_()));
    }

    @Test
    void configValuesAndRangesReachThePowers() throws Exception {
        restart("[serious_punch]\ncooldownSeconds = 2\n[general]\ndashPower = 5.0\n");
        suit();
        key(GLFW.GLFW_KEY_G);
        game.tick(19);
        key(GLFW.GLFW_KEY_G);
        // 2 s is 40 ticks. G is handled 20 ticks after the punch (key's tick plus 19), leaving 20,
        // exactly 1 s. Another 20 reach 40, and the punch fires.
        assertEquals("Cooldown: 1 s", message(), "20 ticks left round up to 1 second");
        game.tick(19);
        key(GLFW.GLFW_KEY_G);
        assertEquals("Serious Punch!", message());
        game.tick(20);
        key(GLFW.GLFW_KEY_B);
        key(GLFW.GLFW_KEY_SPACE);
        game.tick(2);
        key(GLFW.GLFW_KEY_SPACE);
        // dashPower 5 gives a z speed of 5 × 0.91 = 4.55, read after the key's tick.
        assertEquals(5 * 0.91, game.player.m_20184_().f_82481_, 0.01, "the dash follows dashPower");

        restart("[serious_punch]\ncooldownSeconds = 9999\n");
        suit();
        key(GLFW.GLFW_KEY_G);
        key(GLFW.GLFW_KEY_G);
        // 9999 is not kept: one tick after the punch 299 ticks remain, shown as 15 s, the default.
        assertEquals("Cooldown: 15 s", message());
    }
}
