/*
 * Checks what a suited player sees on the client: the creative tab and a tooltip, the HUD panel's
 * slots, cooldown text and running dot, the mod's key list and the particles a punch leaves. Every
 * test starts a new Game with the four suit pieces equipped and 40 ticks run. It then drives the
 * game by key presses and reads the rendered HUD image, its drawn texts or the particle engine.
 */
package com.evdeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdeza.client.particle.DustWaveParticle;
import com.evdeza.client.particle.FlashParticle;
import com.evdeza.client.particle.ShockwaveParticle;
import com.evdeza.client.particle.SpeedLineParticle;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import standin.Game;

/** Jobs 2, 12, 13 and 14: what the player sees on the client. */
class ClientTest {
    private Game game;

    @BeforeEach
    void start() throws Exception {
        game = Game.start();
        for (String p : List.of("bald_cap", "caped_suit", "hero_pants", "red_boots")) game.equip("evdeza:" + p);
        game.tick(40);
    }

    /**
     * Each press gets one tick, so the key is handled before the next check. Several tests add a
     * further tick before rendering the HUD.
     */
    private void key(int key) {
        game.press(key);
        game.tick(1);
    }

    @Test
    void creativeTabAndTooltip() {
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("evdeza", "evdeza_tab"));
        assertEquals("Evdeza", tab.title.getString());
        assertEquals("evdeza:caped_suit", tab.getIconItem().toString());
        assertEquals("[evdeza:hero_fabric, evdeza:bald_cap, evdeza:caped_suit, evdeza:hero_pants, evdeza:red_boots]",
                tab.getDisplayItems().toString());
        List<String> tooltip = new ItemStack(game.player.m_150109_().f_35975_.get(3).m_41720_()).tooltip();
        assertEquals(List.of("Bald Cap", Component.LANGUAGE.get("tooltip.evdeza.suit"), Component.LANGUAGE.get("tooltip.evdeza.keys"),
                "+5 Armor"), tooltip);
    }

    /** The screen is 427 x 240, so the panel starts at (315, 200) and the G slot's icon at (320, 205). */
    private static int pixel(GuiGraphics hud, int x, int y) {
        // Returns the ARGB pixel as an int. The tests take alpha with >>> 24 and red, green or
        // blue with >> 16, >> 8 or & 0xFF. (322, 219) lies 2 px right of and 14 px below the G
        // icon's corner.
        return hud.image.getRGB(x, y);
    }

    @Test
    void hudShowsCooldownRunningDotAndHides() {
        GuiGraphics hud = game.client.renderHud(427, 240);
        int icon = pixel(hud, 322, 219);
        assertEquals(0xFF, icon >>> 24);
        assertEquals(List.of("G", "H", "C", "Z", "B"), hud.texts);

        key(GLFW.GLFW_KEY_G);
        key(GLFW.GLFW_KEY_V);
        game.tick(1);
        hud = game.client.renderHud(427, 240);
        // The wiped icon's blue must drop below half its earlier value plus a 0x10 margin; for
        // example, an icon at 0xC0 must fall under 0x70.
        assertTrue((pixel(hud, 322, 219) & 0xFF) < (icon & 0xFF) / 2 + 0x10, "the G slot is wiped");
        // 15 is the default cooldownSeconds that LoadTest checks, shown once G has fired.
        assertEquals("15", hud.texts.get(0));
        assertEquals(0xFF50B0FF, pixel(hud, 414, 203), "the running dot");

        // f_92062_ is reset before entry 0 of f_35975_ is emptied, so the last check shows that
        // breaking the suit alone hides the HUD.
        game.client.f_91066_.f_92062_ = true;
        assertTrue(game.client.renderHud(427, 240).texts.isEmpty());
        game.client.f_91066_.f_92062_ = false;
        game.player.m_150109_().f_35975_.set(0, ItemStack.EMPTY);
        game.tick(1);
        assertTrue(game.client.renderHud(427, 240).texts.isEmpty());
    }

    @Test
    void hudSlotsFollowTheServersJumpModeGrabAndWave() {
        game.spawnMob(0.5, 0, 4.5);
        key(GLFW.GLFW_KEY_B);
        key(GLFW.GLFW_KEY_Z);
        game.tick(20);
        GuiGraphics hud = game.client.renderHud(427, 240);
        // After B, and Z on the mob 4.5 blocks ahead, 20 ticks pass before rendering. By then B's
        // slot must be lit red and Z's green.
        assertTrue((pixel(hud, 399, 204) >> 16 & 0xFF) > 0x80, "the B slot is lit");
        assertTrue((pixel(hud, 379, 204) >> 8 & 0xFF) > 0x80, "the Z slot is lit");
        int icon = pixel(hud, 362, 219);
        key(GLFW.GLFW_KEY_Z);
        key(GLFW.GLFW_KEY_C);
        game.tick(1);
        hud = game.client.renderHud(427, 240);
        assertTrue((pixel(hud, 362, 219) & 0xFF) < (icon & 0xFF) / 2 + 0x10, "the C slot is wiped");
        assertTrue((pixel(hud, 379, 204) >> 8 & 0xFF) < 0x40, "the Z slot is dark once the mob is thrown");
    }

    @Test
    void controlsListTheSevenKeys() {
        // GLFW codes for letters equal their ASCII capitals, so the char cast prints the key
        // letter. The expected order is the order in which the mappings were added to the list.
        List<String> keys = game.client.f_91066_.keyMappings.stream().filter(k -> k.category.equals("key.categories.evdeza"))
                .map(k -> (char) k.key + " " + Component.m_237115_(k.name).getString()).toList();
        assertEquals(List.of("G Serious Punch", "H Super Serious Punch", "V Super Run", "B Jump Mode", "Z Grab / Throw",
                "N Punch Power", "C Vacuum Wave"), keys);
    }

    @Test
    void punchesMakeTheFourParticlesUntilTheirLifeEnds() {
        game.leftClick();
        key(GLFW.GLFW_KEY_G);
        game.tick(1);
        Set<Class<?>> kinds = game.client.particleEngine.particles.stream().map(Object::getClass).collect(Collectors.toSet());
        assertEquals(Set.of(ShockwaveParticle.class, SpeedLineParticle.class, FlashParticle.class, DustWaveParticle.class), kinds);
        assertTrue(game.client.particleEngine.counted.get("minecraft:cloud") > 0);
        // The dust wave lives longest, at 20 ticks. Particle's update removes a particle on the
        // call where its age reaches its lifetime, so 21 more ticks clear every one.
        game.tick(21);
        assertTrue(game.client.particleEngine.particles.isEmpty());
    }
}
