package com.evdeza.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.evdeza.ability.Punches;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Bottom-right ability HUD: icons + keybind + status indicators.
 * Hero suit only. Hides when F1 (hide HUD) is pressed.
 */
public class HudOverlay {

    private static final ResourceLocation ICONS =
            new ResourceLocation("evdeza", "textures/gui/saitama_icons.png");
    private static final int ICON = 16;
    /**
     * The icon sheet is six 16-px icons in one row, 96 px wide. iconIndex picks the column.
     */
    private static final int SHEET_W = ICON * 6;

    public static final IGuiOverlay HUD = (gui, gg, partialTick, width, height) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        // Hidden while the hide-GUI option is on.
        if (mc.f_91066_.f_92062_) return;
        if (!Punches.hasSuit(mc.f_91074_)) return;

        long now = mc.f_91073_.m_46467_();

        int count = 5;
        int gap = 4;
        int slot = ICON + gap;
        int panelPad = 5;
        // Five slots give 5 * 20 - 4 + 10 = 106 px of width and 16 + 10 + 8 = 34 px of height,
        // placed 6 px in from the bottom-right corner.
        int panelW = count * slot - gap + panelPad * 2;
        int panelH = ICON + panelPad * 2 + 8; // extra 8 px for labels below
        int px = width - panelW - 6;
        int py = height - panelH - 6;

        // Blending lets the translucent ARGB fills below mix with the scene. It is switched off
        // again at the end.
        RenderSystem.enableBlend();

        // Panel background + accent border
        gg.m_280509_(px + 1, py, px + panelW - 1, py + panelH, 0xC8101418);
        // The two fills, each inset by 1 px on one axis, overlap and leave the corner pixels
        // uncovered.
        gg.m_280509_(px, py + 1, px + panelW, py + panelH - 1, 0xC8101418);
        gg.m_280509_(px + 2, py + 1, px + panelW - 2, py + 2, 0x66FFB030);
        gg.m_280509_(px, py, px + panelW, py + 1, 0x40FFFFFF);
        gg.m_280509_(px, py + panelH - 1, px + panelW, py + panelH, 0x30000000);

        int ix = px + panelPad;
        int iy = py + panelPad;

        // Slot 0: G — Serious Punch
        drawSlot(gg, mc, ix, iy, 0, "G", ClientHudState.seriousReadyAt, ClientHudState.seriousTotal, now);

        // Slot 1: H — Super Serious Punch
        drawSlot(gg, mc, ix + slot, iy, 1, "H", ClientHudState.superReadyAt, ClientHudState.superTotal, now);

        // Slot 2: C — Shockwave (cooldown synced from the server)
        // The stored tick plus 20 is used as the ready tick, shown over a 20-tick span. This slot
        // uses icon 4.
        drawSlot(gg, mc, ix + slot * 2, iy, 4, "C", ClientHudState.waveCd + 20L, 20, now);

        // Slot 3: Z — Grab (active-state indicator)
        // Grab shows state, not a cooldown. The slot is lit while the server reports a grabbed
        // mob.
        drawToggle(gg, mc, ix + slot * 3, iy, 3, "Z", ClientHudState.grabbed, 0x9930FF60, 0xFF66FF88);

        // Slot 4: B — Jump/Dash mode toggle
        drawToggle(gg, mc, ix + slot * 4, iy, 5, "B", ClientHudState.jumpMode, 0x99FFD040, 0xFFFFE060);

        // "RUNNING" indicator dot in top-right corner of the panel
        if (ClientHudState.superRun) {
            int rx = px + panelW - 7;
            int ry = py + 3;
            gg.m_280509_(rx, ry, rx + 4, ry + 4, 0xFF50B0FF);
            gg.m_280509_(rx + 1, ry + 1, rx + 3, ry + 3, 0xFFAEE0FF);
        }

        RenderSystem.disableBlend();
    };

    /** Renders an ability slot with cooldown wipe and key label. */
    private static void drawSlot(GuiGraphics gg, Minecraft mc,
                                  int x, int y, int iconIndex, String key,
                                  long readyAt, int total, long now) {
        gg.m_280509_(x - 1, y - 1, x + ICON + 1, y + ICON + 1, 0x55000000);
        gg.m_280163_(ICONS, x, y, iconIndex * ICON, 0, ICON, ICON, SHEET_W, ICON);

        // A readyAt of 0, the value before any sync, is never ahead of game time, so the slot
        // starts ready.
        if (readyAt > now) {
            // Clamped so a remaining time longer than total still shades at most the whole icon.
            // For example, 150 of 300 ticks left gives frac 0.5 and an 8-px shade from the bottom.
            float frac = Math.min(1f, (float)(readyAt - now) / total);
            int h = Math.round(ICON * frac);
            gg.m_280509_(x, y + ICON - h, x + ICON, y + ICON, 0xC8101010);
            // Rounds up to whole seconds: 1 to 20 ticks left shows 1, and 21 shows 2.
            String s = String.valueOf((readyAt - now + 19) / 20);
            gg.m_280137_(mc.f_91062_, s, x + ICON / 2, y + 4, 0xFFFFFF);
        }

        gg.m_280137_(mc.f_91062_, key, x + ICON / 2, y + ICON + 1, 0xFFD9A93A);
    }

    /** Renders a toggle slot: coloured background when active, dim when inactive. */
    private static void drawToggle(GuiGraphics gg, Minecraft mc,
                                    int x, int y, int iconIndex, String key,
                                    boolean active, int bgActive, int keyActive) {
        gg.m_280509_(x - 1, y - 1, x + ICON + 1, y + ICON + 1, active ? bgActive : 0x55000000);
        gg.m_280163_(ICONS, x, y, iconIndex * ICON, 0, ICON, ICON, SHEET_W, ICON);
        gg.m_280137_(mc.f_91062_, key, x + ICON / 2, y + ICON + 1, active ? keyActive : 0xFFD9A93A);
    }
}
