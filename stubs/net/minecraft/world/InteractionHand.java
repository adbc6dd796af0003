// Stand-in of the game's InteractionHand (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND }
