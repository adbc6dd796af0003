// Stand-in host, not the game's or Forge's code: starts the stand-in game with the mod loaded and
// reads one command a line from standard input, printing what each changed.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class Console {
    private final Game game;
    private Component lastMessage;
    private int sounds, particles, broken;
    private final Map<Entity, Float> health = new HashMap<>();

    private Console(Game game) {
        this.game = game;
    }

    public static void main(String[] args) throws Exception {
        Game game = Game.start();
        System.out.println("Loaded evdeza: " + ForgeRegistries.ITEMS.getEntries().size() + " items, "
                + ForgeRegistries.SOUND_EVENTS.getEntries().size() + " sounds, " + ForgeRegistries.PARTICLE_TYPES.getEntries().size()
                + " particle types, " + Registries.f_279569_.getEntries().size() + " creative tab, "
                + NetworkRegistry.CHANNELS.size() + " channel, " + game.client.f_91066_.keyMappings.size() + " key mappings, "
                + game.client.overlays.size() + " overlay");
        System.out.println("Commands: equip <id>..., unequip <id>, key <letter>, click, jump, sneak|sprint|walk on|off, "
                + "look <yaw> <pitch>, tp <x> <y> <z>, mob <x> <y> <z>, set <x> <y> <z> <block>, fill <x1> <y1> <z1> <x2> <y2> <z2> <block>, "
                + "tick <n>, status, tabs, tooltip <id>, controls, f1, render <file.png>, quit");
        Console console = new Console(game);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Input ends at end of stream or at a line reading quit, and blank lines print no report.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                console.run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("! " + (e.getMessage() == null ? e : e.getMessage()));
            }
            console.report();
        }
    }

    private void run(String[] a) throws Exception {
        switch (a[0]) {
            case "equip", "give" -> {
                for (int i = 1; i < a.length; i++) game.equip(id(a[i]));
                System.out.println("armour: " + game.player.m_150109_().f_35975_);
            }
            case "unequip" -> {
                if (!(item(a[1]) instanceof ArmorItem armor)) throw new IllegalArgumentException("no armour piece " + a[1]);
                game.player.m_150109_().f_35975_.set(armor.type.slot, ItemStack.EMPTY);
                System.out.println("armour: " + game.player.m_150109_().f_35975_);
            }
            case "key" -> {
                game.press(Character.toUpperCase(a[1].charAt(0)));
                game.tick(1);
            }
            case "click" -> {
                System.out.println(game.leftClick());
                game.tick(1);
            }
            case "jump" -> {
                game.press(32);
                game.tick(1);
            }
            case "sneak" -> game.player.m_20260_(on(a[1]));
            case "sprint" -> game.player.m_6858_(on(a[1]));
            case "walk" -> game.player.forward = on(a[1]);
            case "look" -> {
                game.player.m_146922_(Float.parseFloat(a[1]));
                game.player.m_146926_(Float.parseFloat(a[2]));
                System.out.println("looking along " + game.player.m_20154_());
            }
            case "tp" -> game.player.m_6034_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "mob" -> game.spawnMob(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "set" -> game.level.m_46597_(pos(a, 1), block(a[4]));
            case "fill" -> {
                for (BlockPos p : BlockPos.m_121940_(pos(a, 1), pos(a, 4))) game.level.m_46597_(p, block(a[7]));
            }
            case "tick" -> game.tick(Integer.parseInt(a[1]));
            case "status" -> status();
            case "tabs" -> Registries.f_279569_.getEntries().forEach((id, tab) -> System.out.println(
                    id + " \"" + tab.title.getString() + "\" icon " + tab.getIconItem() + ": " + tab.getDisplayItems()));
            case "tooltip" -> new ItemStack(item(a[1])).tooltip().forEach(System.out::println);
            case "controls" -> {
                for (KeyMapping k : game.client.f_91066_.keyMappings)
                    System.out.println(Component.m_237115_(k.category).getString() + ": " + Component.m_237115_(k.name).getString()
                            + " [" + (k.key == 32 ? "SPACE" : String.valueOf((char) k.key)) + "]");
            }
            case "f1" -> {
                game.client.f_91066_.f_92062_ = !game.client.f_91066_.f_92062_;
                System.out.println("HUD " + (game.client.f_91066_.f_92062_ ? "hidden" : "shown"));
            }
            case "render" -> {
                ImageIO.write(game.client.renderHud(427, 240).image, "png", new File(a[1]));
                System.out.println("HUD written to " + a[1]);
            }
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private void status() {
        var p = game.player;
        System.out.println("player at " + p.m_20182_() + " moving " + p.m_20184_() + (p.m_20096_() ? " on ground" : "")
                + (p.m_20069_() ? " in water" : "") + ", health " + p.m_21223_() + ", effects " + p.effects.values());
        System.out.println("action bar: " + (p.actionBar == null ? "-" : p.actionBar.getString()));
        for (Entity e : game.level.entities)
            if (e != p && e instanceof LivingEntity le) System.out.println("mob at " + le.m_20182_() + " health " + le.m_21223_());
        System.out.println("client particles alive " + game.client.particleEngine.particles.size() + ", game's own counted "
                + game.client.particleEngine.counted + ", blocks broken " + game.level.broken.size());
    }

    /** What changed since the last command: message, mobs' health, sounds, particles, blocks. */
    private void report() {
        var p = game.player;
        // The message is compared by identity, so a new Component with the same text is printed
        // again.
        if (p.actionBar != lastMessage) System.out.println("action bar: " + p.actionBar.getString());
        lastMessage = p.actionBar;
        for (Entity e : new ArrayList<>(health.keySet()))
            if (!game.level.entities.contains(e)) System.out.println("mob at " + e.m_20183_() + " died");
        health.keySet().retainAll(game.level.entities);
        for (Entity e : game.level.entities) {
            if (e == p || !(e instanceof LivingEntity le)) continue;
            Float before = health.put(e, le.m_21223_());
            if (before == null) System.out.println("mob at " + e.m_20183_() + " health " + le.m_21223_());
            else if (before != le.m_21223_()) System.out.println("mob at " + e.m_20183_() + " health " + before + " -> " + le.m_21223_());
        }
        List<String> s = game.level.sounds;
        // The fields sounds, particles and broken hold the sizes already reported, so only later
        // entries count. Names are sorted, e.g. [b, a, b] gives {a=1, b=2}.
        if (s.size() > sounds) System.out.println("sounds: " + counts(s.subList(sounds, s.size())));
        sounds = s.size();
        List<String> sent = new ArrayList<>();
        for (ServerLevel.Sent x : game.level.particles.subList(particles, game.level.particles.size()))
            sent.add(String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey((net.minecraft.core.particles.ParticleType<?>) x.type())));
        if (!sent.isEmpty()) System.out.println("particles sent: " + counts(sent));
        particles = game.level.particles.size();
        if (game.level.broken.size() > broken) System.out.println("blocks broken: " + (game.level.broken.size() - broken));
        broken = game.level.broken.size();
        System.out.println("player at " + p.m_20182_() + " moving " + p.m_20184_() + (p.m_20096_() ? " on ground" : ""));
    }

    private static Map<String, Integer> counts(List<String> names) {
        Map<String, Integer> c = new TreeMap<>();
        names.forEach(n -> c.merge(n, 1, Integer::sum));
        return c;
    }

    /**
     * "helmet" becomes "evdeza:helmet", while "minecraft:stone" stays as given.
     */
    private static String id(String name) { return name.contains(":") ? name : "evdeza:" + name; }

    private static Item item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id(name)));
        if (item == null) throw new IllegalArgumentException("no item " + name);
        return item;
    }

    private static boolean on(String word) { return word.equals("on"); }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static BlockState block(String name) {
        return switch (name) {
            case "stone" -> BlockState.STONE;
            case "bedrock" -> BlockState.BEDROCK;
            case "water" -> BlockState.WATER;
            case "air" -> BlockState.AIR;
            default -> throw new IllegalArgumentException("no block " + name + " (stone, bedrock, water, air)");
        };
    }
}
