// Stand-in for the Forge mod launcher (host not available here): loads the mod as Forge does, starts the server with a player, ticks it and runs console commands.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class StandInLauncher {
    /** The world save on "disk": kept by the host across server restarts. */
    public static final Map<String, Map<String, CompoundTag>> WORLD_SAVE = new HashMap<>();
    private static StandInLauncher instance;

    public final String modId;
    public final Object mod;
    public final List<Class<?>> subscribers = new ArrayList<>();
    /** What BuildCreativeModeTabContentsEvent put in each creative tab (the vanilla NATURAL_BLOCKS and the registered ones). */
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new HashMap<>();
    /** What the mod printed during the setup events (also shown on the console). */
    public final java.io.ByteArrayOutputStream setupLog = new java.io.ByteArrayOutputStream();
    public MinecraftServer server;
    public ServerPlayer player;

    /** Boots once per process: mod loading, registries, setup, server, player. */
    public static synchronized StandInLauncher boot() {
        if (instance == null)
            instance = new StandInLauncher();
        return instance;
    }

    private StandInLauncher() {
        try {
            Path root = resourceRoot("META-INF/mods.toml");
            // Only the first modId in mods.toml is read, by pattern, so one mod loads; Forge
            // parses the whole TOML and can load several mods from one file.
            modId = readModId(root.resolve("META-INF/mods.toml"));
            ModList.get().add(modId);
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            // Finds classes under one class-path root by searching each class file's bytes for the
            // @Mod descriptor; Forge scans mod jars with ASM-built scan data instead.
            List<Class<?>> annotated = findAnnotatedClasses(root);
            Class<?> modClass = annotated.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            mod = modClass.getConstructor().newInstance();
            for (Class<?> c : annotated) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist) || !(sub.modid().isEmpty() || sub.modid().equals(modId)))
                    continue;
                Class<?> loaded = Class.forName(c.getName(), true, c.getClassLoader());
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(loaded);
                subscribers.add(loaded);
            }
            ForgeRegistries.ITEMS.getKeys();
            for (ForgeRegistry<?> registry : ForgeRegistry.ALL)
                modBus.post(new RegisterEvent(registry));
            modBus.post(new EntityAttributeCreationEvent());
            List<ResourceKey<CreativeModeTab>> tabs = new ArrayList<>(List.of(CreativeModeTabs.f_256776_));
            for (ResourceLocation id : ForgeRegistries.CREATIVE_MODE_TABS.getKeys())
                tabs.add(ResourceKey.m_135785_(Registries.f_279569_, id));
            for (ResourceKey<CreativeModeTab> tab : tabs) {
                BuildCreativeModeTabContentsEvent contents = new BuildCreativeModeTabContentsEvent(tab);
                modBus.post(contents);
                tabContents.put(tab, contents.getEntries());
            }
            // The setup events reach the mod one after another on this thread, and their enqueued
            // work runs right after each one; Forge dispatches them to mods in parallel and runs
            // enqueued work later on the main thread.
            fireSetup(modBus, new FMLCommonSetupEvent());
            fireSetup(modBus, new FMLClientSetupEvent());
            net.minecraft.client.Minecraft.m_91087_().registerClient(modBus, modId);
            startServer(root);
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private void fireSetup(IEventBus bus, ParallelDispatchEvent event) {
        java.io.PrintStream console = System.out;
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            public void write(int b) {
                console.write(b);
                setupLog.write(b);
            }
        }, true));
        try {
            bus.post(event);
            event.runEnqueuedWork();
        } finally {
            System.setOut(console);
        }
    }

    /** Starts (or restarts) the server from the world save, builds its commands and logs the player in. */
    public void startServer(Path root) throws IOException {
        List<ResourceLocation> dims = new ArrayList<>(List.of(new ResourceLocation("overworld"), new ResourceLocation("the_nether"), new ResourceLocation("the_end")));
        Path data = root.resolve("data");
        if (Files.isDirectory(data)) {
            try (Stream<Path> files = Files.walk(data)) {
                files.filter(p -> p.getParent().getFileName().toString().equals("dimension") && p.toString().endsWith(".json")).sorted().forEach(p -> {
                    String ns = data.relativize(p).getName(0).toString();
                    dims.add(new ResourceLocation(ns, p.getFileName().toString().replace(".json", "")));
                });
            }
        }
        server = new MinecraftServer(WORLD_SAVE, dims);
        server.m_129894_().load(data);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        player = server.login("Dev");
        net.minecraft.client.Minecraft.m_91087_().joinServer(server, player);
    }

    /** Saves the world and starts a new server from the same save. */
    public synchronized void restartServer() throws IOException, URISyntaxException {
        server.saveAll();
        startServer(resourceRoot("META-INF/mods.toml"));
    }

    public synchronized void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            server.tick();
    }

    /** Ticks the client (ClientTickEvent START/END around the client's tick) the given number of times. */
    public synchronized void clientTick(int ticks) {
        for (int i = 0; i < ticks; i++)
            net.minecraft.client.Minecraft.m_91087_().tick();
    }

    /** Runs a command line as the player, as a dedicated server's console does for its operator. */
    public synchronized int runCommand(String line) {
        return server.getCommands().performCommand(player.createCommandSourceStack(), line);
    }

    private static Path resourceRoot(String marker) throws URISyntaxException {
        URL url = StandInLauncher.class.getClassLoader().getResource(marker);
        if (url == null)
            throw new IllegalStateException(marker + " not found: the mod is not on the class path");
        Path file = Paths.get(url.toURI());
        for (int i = Path.of(marker).getNameCount(); i > 0; i--)
            file = file.getParent();
        return file;
    }

    private static String readModId(Path toml) throws IOException {
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(Files.readString(toml));
        if (!m.find())
            throw new IllegalStateException("mods.toml names no modId");
        return m.group(1);
    }

    /** Classes under the root whose class file names Forge's @Mod or @Mod.EventBusSubscriber. */
    private static List<Class<?>> findAnnotatedClasses(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        byte[] marker = "Lnet/minecraftforge/fml/common/Mod".getBytes(StandardCharsets.UTF_8);
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path p : classes) {
            byte[] bytes = Files.readAllBytes(p);
            if (!contains(bytes, marker))
                continue;
            String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.').replaceAll("\\.class$", "");
            Class<?> c = Class.forName(name, false, StandInLauncher.class.getClassLoader());
            if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class))
                found.add(c);
        }
        return found;
    }

    private static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++)
                if (haystack[i + j] != needle[j])
                    continue outer;
            return true;
        }
        return false;
    }

    /** Prints the mod's entries of every registry. */
    public void printRegistered() {
        System.out.println("Loaded mod " + modId + " (" + mod.getClass().getName() + "), " + subscribers.size() + " event subscribers");
        for (ForgeRegistry<?> registry : ForgeRegistry.ALL) {
            for (ResourceLocation id : registry.getKeys()) {
                if (!id.toString().startsWith(modId + ":"))
                    continue;
                Object value = registry.getValue(id);
                String extra = value instanceof PaintingVariant p ? " " + p.getWidth() + "x" + p.getHeight() : "";
                System.out.println(registry.getRegistryKey().m_135782_() + " " + id + extra);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StandInLauncher host = boot();
        host.printRegistered();
        System.out.println("Server started with " + host.server.getAllLevels().size() + " levels; " + host.player.m_36316_().getName() + " logged in. Type a command, or stop.");
        Thread ticker = new Thread(() -> {
            while (true) {
                host.tick(1);
                host.clientTick(1);
                try {
                    // Sleeps a fixed 50 ms after each server and client tick pair, so time spent
                    // ticking lowers the rate below 20 per second; a vanilla server schedules
                    // ticks against the clock to keep 20.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "Server thread");
        ticker.setDaemon(true);
        ticker.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("stop"))
                break;
            if (line.isEmpty())
                continue;
            int before = host.player.getChat().size();
            int result = host.runCommand(line);
            for (Component c : host.player.getChat().subList(before, host.player.getChat().size()))
                System.out.println(c.getString());
            System.out.println("-> " + result);
        }
        ticker.interrupt();
        synchronized (host) {
            host.server.saveAll();
        }
        System.out.println("Stopping server");
    }
}
