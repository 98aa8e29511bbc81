// Stand-in for Forge's mod loading and game start: loads the mod from mods.toml, fires the loading events, makes the world and player.
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class StandInHost {
    /** Vanilla 1.16.5 overworld and nether biomes, each loaded with a BiomeLoadingEvent. */
    static final List<String> BIOMES = Arrays.asList("ocean", "plains", "desert", "mountains", "forest", "taiga", "swamp",
            "river", "frozen_ocean", "frozen_river", "snowy_tundra", "snowy_mountains", "mushroom_fields",
            "mushroom_field_shore", "beach", "desert_hills", "wooded_hills", "taiga_hills", "mountain_edge", "jungle",
            "jungle_hills", "jungle_edge", "deep_ocean", "stone_shore", "snowy_beach", "birch_forest", "birch_forest_hills",
            "dark_forest", "snowy_taiga", "snowy_taiga_hills", "giant_tree_taiga", "giant_tree_taiga_hills",
            "wooded_mountains", "savanna", "savanna_plateau", "badlands", "wooded_badlands_plateau", "badlands_plateau",
            "warm_ocean", "lukewarm_ocean", "cold_ocean", "deep_warm_ocean", "deep_lukewarm_ocean", "deep_cold_ocean",
            "deep_frozen_ocean", "sunflower_plains", "desert_lakes", "gravelly_mountains", "flower_forest",
            "taiga_mountains", "swamp_hills", "ice_spikes", "modified_jungle", "modified_jungle_edge", "tall_birch_forest",
            "tall_birch_hills", "dark_forest_hills", "snowy_taiga_mountains", "giant_spruce_taiga",
            "giant_spruce_taiga_hills", "modified_gravelly_mountains", "shattered_savanna", "shattered_savanna_plateau",
            "eroded_badlands", "modified_wooded_badlands_plateau", "modified_badlands_plateau", "bamboo_jungle",
            "bamboo_jungle_hills", "nether_wastes", "soul_sand_valley", "crimson_forest", "warped_forest", "basalt_deltas");

    private static String loadedModId;

    public final ServerWorld world;
    public final ClientPlayerEntity player;
    public final Minecraft client;
    public final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
    public final Map<String, MobSpawnInfo.Builder> biomeSpawns = new LinkedHashMap<>();

    private StandInHost() {
        // The integrated server starts: biomes load, commands register, the world and the player are made.
        for (String biome : BIOMES) {
            MobSpawnInfoBuilder spawns = new MobSpawnInfoBuilder();
            // Each listed biome gets one event with an empty spawn builder; End biomes are not in
            // BIOMES, whereas Forge fires BiomeLoadingEvent for every biome, End ones included.
            MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(new ResourceLocation("minecraft", biome), spawns));
            biomeSpawns.put(biome, spawns);
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        world = new ServerWorld();
        world.groundLevel = 64;
        MinecraftServer server = new MinecraftServer();
        world.server = server;
        // The single ClientPlayerEntity is the world's player, the server's player and the
        // client's player at once, whereas Minecraft keeps a separate server-side player for each
        // client.
        player = new ClientPlayerEntity(world, "Dev");
        player.permissionLevel = 2;
        player.func_70012_b(0.5, 64, 0.5, 0, 0);
        world.func_217376_c(player);
        server.players.add(player);
        client = Minecraft.func_71410_x();
        client.field_71439_g = player;
        client.field_71462_r = null;
    }

    /** Loads the mod (once per JVM, as a game launch does) and starts a fresh world with one player. */
    public static synchronized StandInHost start() {
        if (loadedModId == null) loadMod();
        return new StandInHost();
    }

    public String modId() { return loadedModId; }

    /** Runs a chat line with a given source, as the chat box does with a line starting with '/'; the caller reads the recorded feedback. */
    public int runCommand(String line, CommandSource source) throws CommandSyntaxException {
        return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
    }

    private static void loadMod() {
        try {
            URL toml = StandInHost.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            String modId;
            try (InputStream in = toml.openStream()) {
                String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                // Only the modId of the first [[mods]] entry is read, while Forge loads every mod
                // that a mods.toml lists.
                Matcher m = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
                if (!m.find()) throw new IllegalStateException("No modId in " + toml);
                modId = m.group(1);
            }
            Object mod = null;
            for (Class<?> c : modClasses(toml)) {
                Mod annotation = c.getAnnotation(Mod.class);
                if (annotation != null && annotation.value().equals(modId)) mod = c.getDeclaredConstructor().newInstance();
                // The annotation's Dist filter is not checked, so client-only subscribers are
                // registered here too; Forge registers a subscriber only on the sides it names.
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) sub.bus().bus().get().register(c);
            }
            if (mod == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
            loadedModId = modId;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ForgeMod.ATTRIBUTES.register(modBus);
        // Only these five registries get a Register event, attributes first; Forge fires one for
        // every registry, with blocks and then items ahead of the rest.
        for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.ATTRIBUTES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITIES,
                ForgeRegistries.ITEMS, ForgeRegistries.CONTAINERS)) {
            modBus.post(registryEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        // Each setup event is posted on this thread and its enqueued work runs straight after,
        // while Forge dispatches setup events to mods in parallel and runs enqueued work later on
        // the main thread.
        for (ParallelDispatchEvent setup : Arrays.asList(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(setup);
            setup.runEnqueuedWork();
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static RegistryEvent.Register<?> registryEvent(IForgeRegistry registry) {
        return new RegistryEvent.Register(registry);
    }

    /** The mod's own classes: every .class under the classpath root (directory or jar) that holds mods.toml, less the stand-in. */
    private static List<Class<?>> modClasses(URL toml) throws IOException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        if ("jar".equals(toml.getProtocol())) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) names.add(e.nextElement().getName());
            }
        } else {
            Path root;
            try {
                root = Paths.get(toml.toURI()).getParent().getParent();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : files.collect(Collectors.toList())) names.add(root.relativize(p).toString().replace(File.separatorChar, '/'));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.startsWith("net/minecraft/") || name.startsWith("net/minecraftforge/")
                    || name.startsWith("com/mojang/")) continue;
            classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, StandInHost.class.getClassLoader()));
        }
        return classes;
    }

    public static void main(String[] args) throws IOException {
        StandInHost host = start();
        System.out.println("Loaded mod " + host.modId());
        System.out.println("entity types: " + ForgeRegistries.ENTITIES.getKeys());
        System.out.println("items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());
        System.out.println("menus: " + ForgeRegistries.CONTAINERS.getKeys());
        List<String> keys = new ArrayList<>();
        for (KeyBinding key : ClientRegistry.getKeyBindings()) keys.add(key.func_151464_g() + "=" + (char) key.getKeyCode());
        System.out.println("key bindings: " + keys);
        List<ResourceLocation> renderers = new ArrayList<>();
        for (EntityType<?> type : RenderingRegistry.getFactories().keySet()) renderers.add(type.getRegistryName());
        System.out.println("renderers: " + renderers);
        List<String> commands = new ArrayList<>();
        for (CommandNode<CommandSource> node : host.dispatcher.getRoot().getChildren()) commands.add("/" + node.getName());
        System.out.println("commands: " + commands);
        for (Map.Entry<String, MobSpawnInfo.Builder> biome : host.biomeSpawns.entrySet()) {
            List<String> spawners = new ArrayList<>();
            for (EntityClassification c : EntityClassification.values()) {
                for (MobSpawnInfo.Spawners s : biome.getValue().getSpawner(c)) {
                    spawners.add(c + " " + s.field_242588_c.getRegistryName() + " weight " + s.field_76292_a
                            + " group " + s.field_242589_d + "-" + s.field_242590_e);
                }
            }
            if (!spawners.isEmpty()) System.out.println("spawners in " + biome.getKey() + ": " + spawners);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // Lines without a leading '/' are dropped, where the chat box would send them as chat
            // messages.
            if (!line.startsWith("/")) continue;
            System.out.println("> " + line);
            CommandSource source = new CommandSource(host.player, host.player.permissionLevel);
            try {
                host.runCommand(line, source);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            for (ITextComponent msg : source.messages) System.out.println(msg.getString());
            for (ITextComponent msg : source.errors) System.out.println(msg.getString());
        }
    }
}
