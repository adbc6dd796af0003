// Stand-in of Forge's ForgeGui (Forge 47), for running the mod outside the game: the HUD that
// overlays are handed, with nothing of its own here.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
