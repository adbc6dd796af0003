/*
 * Carries a snapshot of ability timers and mode flags to the client and hands it to
 * ClientHudState.update. encode and decode must handle the eight fields in exactly the same order
 * and with the same encodings: writeLong/readLong for the three longs, m_130130_/m_130242_ for the
 * two ints, and booleans for the flags. Reordering any field on one side shifts every later field
 * on the other side.
 */
package com.evdeza.network;

import com.evdeza.client.ClientHudState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class CooldownSyncPacket {
    public final long seriousReadyAt;
    public final int seriousTotal;
    public final long superReadyAt;
    public final int superTotal;
    public final boolean superRun;
    public final long waveCd;
    public final boolean grabbed;
    public final boolean jumpMode;

    public CooldownSyncPacket(long seriousReadyAt, int seriousTotal,
                              long superReadyAt, int superTotal, boolean superRun,
                              long waveCd, boolean grabbed, boolean jumpMode) {
        this.seriousReadyAt = seriousReadyAt;
        this.seriousTotal = seriousTotal;
        this.superReadyAt = superReadyAt;
        this.superTotal = superTotal;
        this.superRun = superRun;
        this.waveCd = waveCd;
        this.grabbed = grabbed;
        this.jumpMode = jumpMode;
    }

    /**
     * This order is the wire format, and decode below relies on it field by field.
     */
    public static void encode(CooldownSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeLong(pkt.seriousReadyAt);
        buf.m_130130_(pkt.seriousTotal);
        buf.writeLong(pkt.superReadyAt);
        buf.m_130130_(pkt.superTotal);
        buf.writeBoolean(pkt.superRun);
        buf.writeLong(pkt.waveCd);
        buf.writeBoolean(pkt.grabbed);
        buf.writeBoolean(pkt.jumpMode);
    }

    public static CooldownSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the reads happen in the same
        // order as the writes in encode and land in the matching parameters.
        return new CooldownSyncPacket(
                buf.readLong(), buf.m_130242_(),
                buf.readLong(), buf.m_130242_(),
                buf.readBoolean(),
                buf.readLong(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(CooldownSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The update is queued onto the main thread and only runs on the CLIENT dist, so a
        // dedicated server does not load ClientHudState through this path.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHudState.update(pkt)));
        // The packet is marked handled at once, even though its work is only queued.
        ctx.get().setPacketHandled(true);
    }
}
