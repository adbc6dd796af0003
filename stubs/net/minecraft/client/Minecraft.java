// Stand-in of the game's Minecraft (Minecraft 1.20.1), for running the mod outside the game: the
// client with its own player and level, options, font, particles and HUD overlays.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The game's LocalPlayer: a player of its own, not the server's. */
    public Player f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    /** Renders every registered overlay, in order, onto a transparent screen of the given size. */
    public GuiGraphics renderHud(int width, int height) {
        GuiGraphics gg = new GuiGraphics(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
        ForgeGui gui = new ForgeGui();
        overlays.values().forEach(o -> o.render(gui, gg, 0, width, height));
        return gg;
    }
}
