// Stand-in of Forge's RegisterGuiOverlaysEvent (Forge 47), for running the mod outside the game.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        Minecraft.m_91087_().overlays.put(ModLoadingContext.modId + ":" + id, overlay);
    }
}
