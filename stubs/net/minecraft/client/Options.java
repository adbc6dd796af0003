// Stand-in of the game's Options (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", InputConstants.Type.KEYSYM, 32, "key.categories.movement");
    public boolean f_92062_;
    /** Every mapping, as the controls screen lists them. */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92089_));
}
