/*
 * Turns client input into action packets for the server. Each end-of-tick pass drains every
 * ability key's queued presses into one packet per press. It then sends a dash only on the tick
 * the jump key goes down while the suited player is airborne. Left clicks on empty air send a jab.
 * The server receives the action and decides what happens.
 */
package com.evdeza.client;

import com.evdeza.ability.Punches;
import com.evdeza.network.ModNetwork;
import com.evdeza.network.PunchPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "evdeza", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Jump key state from the previous tick, used to detect a fresh press instead of a held key.
     */
    private static boolean prevJumpDown = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire at both START and END; filtering keeps this to one pass per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // No local player exists in menus or while loading, so there is nothing to act on.
        if (mc.f_91074_ == null) return;

        // consumeClick returns true once per queued press, so the loop sends one packet for each
        // press, including several made within a single tick.
        while (ModKeyMappings.SERIOUS_PUNCH.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new PunchPacket(PunchPacket.Action.SERIOUS));
        }
        while (ModKeyMappings.SUPER_PUNCH.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new PunchPacket(PunchPacket.Action.SUPER));
        }
        while (ModKeyMappings.SUPER_RUN.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new PunchPacket(PunchPacket.Action.TOGGLE_RUN));
        }
        while (ModKeyMappings.JUMP_MODE.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new PunchPacket(PunchPacket.Action.TOGGLE_JUMP));
        }
        while (ModKeyMappings.GRAB.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new PunchPacket(PunchPacket.Action.GRAB));
        }
        while (ModKeyMappings.PUNCH_TOGGLE.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new PunchPacket(PunchPacket.Action.TOGGLE_PUNCH));
        }
        while (ModKeyMappings.WAVE.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new PunchPacket(PunchPacket.Action.WAVE));
        }

        boolean jumpDown = mc.f_91066_.f_92089_.m_90857_();
        // True only on the tick the key changes from up to down. Holding jump sends one dash, not
        // one per tick.
        if (jumpDown && !prevJumpDown) {
            // The grounded check keeps normal jumps from being read as dashes.
            if (!mc.f_91074_.m_20096_() && Punches.hasSuit(mc.f_91074_)) {
                ModNetwork.CHANNEL.sendToServer(new PunchPacket(PunchPacket.Action.DASH));
            }
        }
        // Updated every tick, even when no dash is sent, so the next edge is measured correctly.
        prevJumpDown = jumpDown;
    }

    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        // Sent on every empty-air swing, with no suit or cooldown check on this side.
        ModNetwork.CHANNEL.sendToServer(new PunchPacket(PunchPacket.Action.JAB));
    }
}
