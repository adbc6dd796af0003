/*
 * Opens a single SimpleChannel and assigns the mod's two packet types their discriminators.
 */
package com.evdeza.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    /**
     * Both sides must report this exact string, since the equals checks reject any peer whose
     * version differs.
     */
    private static final String VERSION = "4";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("evdeza", "main"),
            () -> VERSION, VERSION::equals, VERSION::equals);

    public static void register() {
        // Ids 0 and 1 identify the packets on the wire, so both peers must assign them
        // identically.
        CHANNEL.registerMessage(0, PunchPacket.class, PunchPacket::encode, PunchPacket::decode, PunchPacket::handle);
        CHANNEL.registerMessage(1, CooldownSyncPacket.class, CooldownSyncPacket::encode, CooldownSyncPacket::decode, CooldownSyncPacket::handle);
    }
}
