// Stand-in of the game's MobEffectInstance (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffect effect;
    private int duration;
    private final int amplifier;

    /** Ambient, visible and icon only change how the game shows the effect. */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() { return --duration > 0; }

    @Override
    public String toString() { return effect.name() + " " + (amplifier + 1) + " (" + duration + " ticks)"; }
}
