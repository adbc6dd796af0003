/*
 * Sends a single Action from client to server and then, on the server thread, dispatches it to the
 * matching Punches method for the sending player. encode writes the enum and decode reads it back
 * as Action.class.
 */
package com.evdeza.network;

import com.evdeza.ability.Punches;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: a player input action (jab, punch, run toggle, dash, ...). */
public class PunchPacket {

    /**
     * The enum is sent through m_130068_ and read through m_130066_, so both peers must share the
     * same constant list.
     */
    public enum Action { JAB, SERIOUS, SUPER, TOGGLE_RUN, DASH, TOGGLE_JUMP, GRAB, TOGGLE_PUNCH, WAVE }

    private final Action action;

    public PunchPacket(Action action) {
        this.action = action;
    }

    public static void encode(PunchPacket pkt, FriendlyByteBuf buf) {
        buf.m_130068_(pkt.action);
    }

    public static PunchPacket decode(FriendlyByteBuf buf) {
        return new PunchPacket(buf.m_130066_(Action.class));
    }

    public static void handle(PunchPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sending player there is nobody to act on, so the queued work returns
            // without doing anything.
            if (player == null) return;
            // Each Action maps to one Punches call. SERIOUS and SUPER both use punch and differ
            // only in the Tier they pass.
            switch (pkt.action) {
                case JAB -> Punches.jab(player);
                case SERIOUS -> Punches.punch(player, Punches.Tier.SERIOUS);
                case SUPER -> Punches.punch(player, Punches.Tier.SUPER);
                case TOGGLE_RUN -> Punches.toggleRun(player);
                case DASH -> Punches.dash(player);
                case TOGGLE_JUMP -> Punches.toggleJumpMode(player);
                case GRAB -> Punches.grabOrThrow(player);
                case TOGGLE_PUNCH -> Punches.togglePunch(player);
                case WAVE -> Punches.vacuumWave(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
