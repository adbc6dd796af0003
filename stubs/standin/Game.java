// Stand-in host, not the game's or Forge's code: loads the mod as Forge does, makes the flat world
// with its server and its client, ticks both sides and takes the player's input.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
    private static boolean loaded;
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server);
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft client = Minecraft.m_91087_();
    private int particlesHanded;

    /** Loads the mod once, reads its config files, and makes a new world with the player joined. */
    public static Game start() throws Exception {
        if (!loaded) load();
        loaded = true;
        for (ModConfig c : ModLoadingContext.CONFIGS) c.spec().load(Path.of(c.fileName()));
        return new Game();
    }

    private Game() {
        player.m_6034_(0.5, 0, 0.5);
        level.entities.add(player);
        for (SimpleChannel c : NetworkRegistry.CHANNELS)
            if (!c.versionsMatch()) throw new IllegalStateException("Channel " + c.name + " refused: versions differ");
        client.f_91073_ = new ClientLevel();
        client.f_91074_ = new Player(client.f_91073_);
        client.particleEngine.particles.clear();
    }

    /**
     * As Forge loads a mod: the class annotated @Mod next to META-INF/mods.toml is constructed with
     * its mod bus, each @Mod.EventBusSubscriber class for this side is registered on its bus, then
     * the registry and client setup events are fired on the mod bus.
     */
    @SuppressWarnings("unchecked")
    private static void load() throws Exception {
        Path root = Path.of(Game.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Game.class.getClassLoader()));
            }
        }
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.modBus = modBus;
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModLoadingContext.modId = mod.value();
            c.getConstructor().newInstance();
            try (Reader in = new InputStreamReader(Game.class.getResourceAsStream("/assets/" + mod.value() + "/lang/en_us.json"),
                    StandardCharsets.UTF_8)) {
                Map<String, String> lang = new Gson().fromJson(in, Map.class);
                Component.LANGUAGE.putAll(lang);
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && Arrays.asList(s.value()).contains(DistExecutor.dist))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        modBus.post(new RegisterEvent());
        if (DistExecutor.dist == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new RegisterParticleProvidersEvent());
            modBus.post(new RegisterGuiOverlaysEvent());
        }
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            tickClient();
            tickServer();
            client.f_91066_.keyMappings.forEach(k -> k.setDown(false));
        }
    }

    /**
     * The client sees the server player's position, motion and armour, reads what the server sent,
     * fires its tick events, its own player's among them, and makes and ticks the particles that
     * the server sent.
     */
    private void tickClient() {
        Player local = client.f_91074_;
        local.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        local.m_20256_(player.m_20184_());
        local.m_6853_(player.m_20096_());
        local.m_146922_(player.m_146908_());
        local.m_146926_(player.m_146909_());
        for (int i = 0; i < 4; i++) local.m_150109_().f_35975_.set(i, player.m_150109_().f_35975_.get(i));
        client.f_91073_.gameTime = level.gameTime;
        NetworkRegistry.CHANNELS.forEach(c -> c.receive(true, null));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, local));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, local));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        while (particlesHanded < level.particles.size())
            client.particleEngine.spawn(client.f_91073_, level.particles.get(particlesHanded++));
        client.particleEngine.tick();
    }

    /**
     * The server reads what the client sent, runs the queued tasks, fires the server, player and
     * living tick events, jumps if the jump key is down on the ground, and moves every living entity.
     */
    private void tickServer() {
        level.gameTime++;
        NetworkRegistry.CHANNELS.forEach(c -> c.receive(false, player));
        server.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        List<Entity> all = new ArrayList<>(level.entities);
        for (Entity e : all) if (e instanceof LivingEntity le) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(le));
        if (client.f_91066_.f_92089_.m_90857_() && player.m_20096_()) player.m_6135_();
        for (Entity e : all) if (e instanceof LivingEntity le) le.tick();
        level.entities.removeIf(e -> !e.m_6084_() && e != player);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
    }

    /** Presses every registered mapping bound to the key code, the jump key among them, for a tick. */
    public void press(int key) {
        for (KeyMapping k : client.f_91066_.keyMappings) if (k.key == key) k.setDown(true);
    }

    /**
     * A ray from the eye: a living entity within 3 blocks is attacked (Forge's event, then the
     * fist's own hit of 1), else a block within 4.5 is left-clicked, else the air.
     */
    public String leftClick() {
        Vec3 eye = player.m_146892_(), look = player.m_20154_();
        double reach = 4.5;
        BlockPos block = null;
        for (double d = 0; d <= 4.5 && block == null; d += 0.05) {
            BlockPos p = BlockPos.m_274446_(eye.m_82549_(look.m_82490_(d)));
            if (level.m_8055_(p).isSolid()) {
                block = p;
                reach = d;
            }
        }
        Entity target = null;
        for (Entity e : level.entities) {
            double t = e == player || !e.m_6084_() ? -1 : e.m_20191_().clip(eye, eye.m_82549_(look.m_82490_(3)));
            if (t >= 0 && t * 3 <= reach) {
                reach = t * 3;
                target = e;
            }
        }
        if (target != null) {
            if (!MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target)))
                target.m_6469_(level.m_269111_().m_269075_(player), 1.0F);
            return "attacked the mob at " + target.m_20183_();
        }
        if (block != null) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, block));
            return "left-clicked the block at " + block;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(client.f_91074_));
        return "left-clicked the air";
    }

    /** Puts the armour piece with this registry id into its slot. */
    public void equip(String id) {
        if (!(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)) instanceof ArmorItem armor))
            throw new IllegalArgumentException("no armour piece " + id);
        player.m_150109_().f_35975_.set(armor.type.slot, new ItemStack(armor));
    }

    public Mob spawnMob(double x, double y, double z) {
        Mob mob = new Mob(level);
        mob.m_6034_(x, y, z);
        level.entities.add(mob);
        return mob;
    }
}
