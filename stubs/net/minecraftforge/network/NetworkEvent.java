// Stand-in of Forge's NetworkEvent (Forge 47), for running the mod outside the game.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Messages are handled on the receiving side's main thread already, so the work runs now. */
        public void enqueueWork(Runnable work) { work.run(); }

        public ServerPlayer getSender() { return sender; }

        /** Every message is handled where it arrives here, so nothing waits on this. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
