/*
 * Static client-side copy of the last cooldown and status sync from the server, overwritten whole
 * by update and read by the HUD each frame.
 */
package com.evdeza.client;

import com.evdeza.network.CooldownSyncPacket;

/** Carries cooldown sync data from the network packet to the HUD overlay and client water running. */
public class ClientHudState {
    public static long seriousReadyAt = 0;
    /**
     * Starts at 1 because the HUD divides the remaining ticks by this total.
     */
    public static int  seriousTotal   = 1;
    public static long superReadyAt   = 0;
    public static int  superTotal     = 1;
    public static boolean superRun    = false;
    public static long waveCd         = 0;
    public static boolean grabbed     = false;
    public static boolean jumpMode    = false;

    public static void update(CooldownSyncPacket pkt) {
        seriousReadyAt = pkt.seriousReadyAt;
        // A total of 0 from the packet becomes 1, so the HUD fraction never divides by zero.
        seriousTotal   = Math.max(1, pkt.seriousTotal);
        superReadyAt   = pkt.superReadyAt;
        superTotal     = Math.max(1, pkt.superTotal);
        superRun       = pkt.superRun;
        waveCd         = pkt.waveCd;
        grabbed        = pkt.grabbed;
        jumpMode       = pkt.jumpMode;
    }
}
