/*
 * Defines the seven ability keys with their default bindings in one shared controls category, and
 * registers them during client setup. After registration, ClientEvents polls these same instances
 * each tick for queued presses, so the fields must stay single shared objects.
 */
package com.evdeza.client;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registration happens on the mod bus during client setup, before any tick polls the keys.
 */
@Mod.EventBusSubscriber(modid = "evdeza", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeyMappings {

    /**
     * Translation key for the group heading these bindings appear under in the controls screen.
     */
    public static final String CATEGORY = "key.categories.evdeza";

    /**
     * Default is G; players can rebind it, so other code should use this mapping, not the raw key
     * code.
     */
    public static final KeyMapping SERIOUS_PUNCH = new KeyMapping(
            "key.evdeza.serious",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, CATEGORY);

    public static final KeyMapping SUPER_PUNCH = new KeyMapping(
            "key.evdeza.super",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_H, CATEGORY);

    public static final KeyMapping SUPER_RUN = new KeyMapping(
            "key.evdeza.run",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, CATEGORY);

    public static final KeyMapping JUMP_MODE = new KeyMapping(
            "key.evdeza.jump_mode",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_B, CATEGORY);

    public static final KeyMapping GRAB = new KeyMapping(
            "key.evdeza.grab",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Z, CATEGORY);

    public static final KeyMapping PUNCH_TOGGLE = new KeyMapping(
            "key.evdeza.punch_toggle",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_N, CATEGORY);

    /**
     * Default C, the shockwave key.
     */
    public static final KeyMapping WAVE = new KeyMapping(
            "key.evdeza.wave",
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_C, CATEGORY);

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // A mapping left out here would not appear in the controls screen, and its presses would
        // not be queued for ClientEvents to read.
        event.register(SERIOUS_PUNCH);
        event.register(SUPER_PUNCH);
        event.register(SUPER_RUN);
        event.register(JUMP_MODE);
        event.register(GRAB);
        event.register(PUNCH_TOGGLE);
        event.register(WAVE);
    }
}
