/*
 * Declares the mod's server-tunable settings, grouped into jab, serious punch, super serious punch
 * and general sections, and builds them into one spec in a static block. Every ability value is a
 * bounded range with a default, and cooldowns are in seconds. The built SPEC is what gets
 * registered, and the public value handles are read from it at run time.
 */
package com.evdeza;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    /**
     * Assigned last in the static block, after every value has been defined on the builder, so the
     * spec holds all of them.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue JAB_LENGTH;
    public static final ForgeConfigSpec.DoubleValue JAB_RADIUS;
    public static final ForgeConfigSpec.DoubleValue JAB_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue GRAB_THROW_DAMAGE;

    public static final ForgeConfigSpec.IntValue SERIOUS_LENGTH;
    public static final ForgeConfigSpec.DoubleValue SERIOUS_RADIUS;
    public static final ForgeConfigSpec.DoubleValue SERIOUS_DAMAGE;
    public static final ForgeConfigSpec.IntValue SERIOUS_COOLDOWN;

    public static final ForgeConfigSpec.IntValue SUPER_LENGTH;
    public static final ForgeConfigSpec.DoubleValue SUPER_RADIUS;
    public static final ForgeConfigSpec.DoubleValue SUPER_DAMAGE;
    public static final ForgeConfigSpec.IntValue SUPER_COOLDOWN;

    public static final ForgeConfigSpec.BooleanValue PUNCH_DROPS;
    public static final ForgeConfigSpec.IntValue SPEED_LEVEL;
    public static final ForgeConfigSpec.IntValue RUN_SPEED_LEVEL;
    public static final ForgeConfigSpec.DoubleValue JUMP_POWER;
    public static final ForgeConfigSpec.DoubleValue DASH_POWER;

    static {
        // Every final field below must be assigned inside this block, and each define call must
        // come before build().
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // push opens a named section, so the keys length, radius, damage and cooldownSeconds can
        // repeat across sections without clashing. Each push needs a matching pop, or the next
        // section nests inside this one.
        b.push("jab");
        // Integer block count with default 5, kept within 1 to 32; the comment text is written
        // above the key in the config file.
        JAB_LENGTH = b.comment("Left-click jab wave length (blocks)").defineInRange("length", 5, 1, 32);
        JAB_RADIUS = b.defineInRange("radius", 1.5D, 0.5D, 6.0D);
        JAB_DAMAGE = b.defineInRange("damage", 25.0D, 1.0D, 10000.0D);
        GRAB_THROW_DAMAGE = b.comment("Damage when throwing a grabbed mob")
                .defineInRange("grabThrowDamage", 30.0D, 1.0D, 10000.0D);
        b.pop();

        b.push("serious_punch");
        SERIOUS_LENGTH = b.defineInRange("length", 30, 5, 128);
        SERIOUS_RADIUS = b.defineInRange("radius", 4.5D, 1.0D, 12.0D);
        SERIOUS_DAMAGE = b.defineInRange("damage", 500.0D, 1.0D, 100000.0D);
        // Stored in seconds with default 15; a value of 0 is allowed and means no wait.
        SERIOUS_COOLDOWN = b.comment("Cooldown (seconds)").defineInRange("cooldownSeconds", 15, 0, 600);
        b.pop();

        b.push("super_serious_punch");
        SUPER_LENGTH = b.defineInRange("length", 60, 10, 256);
        SUPER_RADIUS = b.defineInRange("radius", 7.0D, 2.0D, 16.0D);
        SUPER_DAMAGE = b.defineInRange("damage", 5000.0D, 1.0D, 1000000.0D);
        SUPER_COOLDOWN = b.comment("Cooldown (seconds)").defineInRange("cooldownSeconds", 60, 0, 3600);
        b.pop();

        b.push("general");
        // A plain boolean with no range, default false.
        PUNCH_DROPS = b.comment("Should destroyed blocks drop items (laggy!)").define("punchDrops", false);
        SPEED_LEVEL = b.comment("Passive speed amplifier").defineInRange("speedAmplifier", 3, 0, 9);
        RUN_SPEED_LEVEL = b.comment("Super-run speed amplifier").defineInRange("runSpeedAmplifier", 7, 1, 20);
        JUMP_POWER = b.defineInRange("jumpPower", 1.2D, 0.0D, 5.0D);
        DASH_POWER = b.comment("Air dash velocity").defineInRange("dashPower", 2.8D, 0.5D, 10.0D);
        b.pop();

        // Freezes the section tree and defaults into the spec.
        SPEC = b.build();
    }
}
