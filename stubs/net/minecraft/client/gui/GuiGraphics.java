// Stand-in of the game's GuiGraphics (Minecraft 1.20.1), for running the mod outside the game: draws
// into an image, blending by alpha while RenderSystem's blend is on.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final BufferedImage image;
    private final Graphics2D g;
    /** The text drawn, kept for reading back. */
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        this.g = image.createGraphics();
    }

    private void paint(int argb) {
        g.setComposite(RenderSystem.blend ? AlphaComposite.SrcOver : AlphaComposite.Src);
        g.setColor(new Color(argb, true));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        paint(argb);
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Text with its shadow; a colour with no alpha is drawn opaque, as in the game. */
    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        int x = centerX - font.width(text) / 2;
        g.setFont(font.awt);
        paint((color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        g.drawString(text, x + 1, y + 8);
        paint(color);
        g.drawString(text, x, y + 7);
        texts.add(text);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        String path = "/assets/" + texture.namespace() + "/" + texture.path();
        try (InputStream in = GuiGraphics.class.getResourceAsStream(path)) {
            // A texture missing from the classpath throws here, while the game logs it and draws
            // its magenta and black missing-texture image instead.
            if (in == null) throw new IOException("missing texture " + path);
            BufferedImage tex = ImageIO.read(in);
            int sx = (int) u * tex.getWidth() / textureWidth, sy = (int) v * tex.getHeight() / textureHeight;
            paint(0xFFFFFFFF);
            g.drawImage(tex, x, y, x + width, y + height, sx, sy,
                    sx + width * tex.getWidth() / textureWidth, sy + height * tex.getHeight() / textureHeight, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
