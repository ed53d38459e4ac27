// Stand-in for the host's start: the loader's part (mods, registries, loading events) and a dedicated server reading console commands.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.Properties;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.SpawnPlacementRegisterEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    public static IEventBus modBus;
    public static final List<DataPackRegistryEvent.NewRegistry.Data<?>> DATAPACK_REGISTRIES = new ArrayList<>();
    private static MinecraftServer server;
    /** The side the mods were loaded on: the client's when the client started first, as in a local game. */
    private static Dist side;

    /** Starts the server in the folder given (default run/) and ticks it while a console thread queues the commands read from standard input, until stop or its end. */
    public static void main(String[] args) {
        // The folder is the first argument, or run, while Minecraft's Main takes options such as
        // --universe and --world and by default uses the working directory.
        MinecraftServer server = start(Path.of(args.length > 0 ? args[0] : "run"), System.out);
        Thread console = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
                    String command = line.trim();
                    if (!command.isEmpty()) server.execute(() -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            server.execute(() -> server.halt(false));
        }, "Server console handler");
        console.setDaemon(true);
        console.start();
        server.runServer();
        System.out.println("Stopping the server");
    }

    /** Loads the mods once, then starts a server with the levels, the commands and one joined player, who in a local game is also the client's player. */
    public static synchronized MinecraftServer start(Path gameDir, PrintStream console) {
        if (server != null) return server;
        loadMods(gameDir, Dist.DEDICATED_SERVER);
        PackRepository packs = new PackRepository();
        modBus.post(new AddPackFindersEvent(PackType.SERVER_DATA, packs::addPackFinder));
        packs.reload();
        // This is read on every start here, while in Minecraft initial-enabled-packs only applies
        // when a world is first created.
        packs.setSelected(Arrays.asList(properties(gameDir).getProperty("initial-enabled-packs", "vanilla").split(",")));
        List<Registry<?>> registries = new ArrayList<>();
        MappedRegistry<DimensionType> types = new MappedRegistry<>(Registries.DIMENSION_TYPE);
        Registry.register(types, BuiltinDimensionTypes.OVERWORLD, vanillaType(1.0, false, BuiltinDimensionTypes.OVERWORLD_EFFECTS));
        Registry.register(types, BuiltinDimensionTypes.NETHER, vanillaType(8.0, true, BuiltinDimensionTypes.NETHER_EFFECTS));
        Registry.register(types, BuiltinDimensionTypes.END, vanillaType(1.0, false, BuiltinDimensionTypes.END_EFFECTS));
        registries.add(load(types, DimensionType.DIRECT_CODEC));
        MappedRegistry<NoiseGeneratorSettings> noise = new MappedRegistry<>(Registries.NOISE_SETTINGS);
        Registry.register(noise, NoiseGeneratorSettings.OVERWORLD, vanillaNoise(63, true));
        Registry.register(noise, NoiseGeneratorSettings.NETHER, vanillaNoise(32, false));
        Registry.register(noise, NoiseGeneratorSettings.END, vanillaNoise(0, false));
        registries.add(noise);
        registries.add(load(new MappedRegistry<>(Registries.TRIM_MATERIAL), TrimMaterial.DIRECT_CODEC));
        registries.add(load(new MappedRegistry<>(Registries.TRIM_PATTERN), TrimPattern.DIRECT_CODEC));
        registries.add(load(new MappedRegistry<>(Registries.CONFIGURED_FEATURE), ConfiguredFeature.DIRECT_CODEC));
        for (DataPackRegistryEvent.NewRegistry.Data<?> data : DATAPACK_REGISTRIES) registries.add(load(data));
        registries.forEach(Main::bindTags);
        BuiltInRegistries.REGISTRY.forEach(Main::bindTags);
        // As NeoForge does before a server starts: each profession has its five level rows, empty where vanilla has none.
        for (VillagerProfession profession : BuiltInRegistries.VILLAGER_PROFESSION) for (int level = 1; level <= 5; level++) VillagerTrades.TRADES.computeIfAbsent(profession, p -> new Int2ObjectOpenHashMap<>()).putIfAbsent(level, new VillagerTrades.ItemListing[0]);
        server = new MinecraftServer(new RegistryAccess.ImmutableRegistryAccess(registries), console);
        server.setPackRepository(packs);
        // Each dimension by its type and the noise settings its generator names.
        Map<ResourceLocation, List<ResourceLocation>> dimensions = new LinkedHashMap<>(Map.of(Level.OVERWORLD.location(), List.of(BuiltinDimensionTypes.OVERWORLD.location(), NoiseGeneratorSettings.OVERWORLD.location()), Level.NETHER.location(), List.of(BuiltinDimensionTypes.NETHER.location(), NoiseGeneratorSettings.NETHER.location()), Level.END.location(), List.of(BuiltinDimensionTypes.END.location(), NoiseGeneratorSettings.END.location())));
        // Both type and generator.settings are read as ids here, while Minecraft also accepts them
        // inline as objects, and a flat generator's settings are always an object.
        data("dimension", (id, json) -> dimensions.put(id, List.of(new ResourceLocation(json.getAsJsonObject().get("type").getAsString()), new ResourceLocation(json.getAsJsonObject().getAsJsonObject("generator").get("settings").getAsString()))));
        // Every dimension gets a noise-based generator here, whatever generator type its file
        // names.
        dimensions.forEach((id, named) -> server.createLevel(ResourceKey.create(Registries.DIMENSION, id), types.getHolderOrThrow(ResourceKey.create(Registries.DIMENSION_TYPE, named.get(0))), new NoiseBasedChunkGenerator(noise.getHolderOrThrow(ResourceKey.create(Registries.NOISE_SETTINGS, named.get(1)))), 0L));
        // Advancements are kept by id with their parent and requirements; their criteria are not read.
        data("advancements", (id, json) -> server.getAdvancements().add(new AdvancementHolder(id, new Advancement(Optional.ofNullable(json.getAsJsonObject().get("parent")).map(parent -> new ResourceLocation(parent.getAsString())), Optional.empty(), AdvancementRewards.EMPTY, Map.of(), new AdvancementRequirements(List.of())))));
        server.createCommands();
        // The UUID hashes the bare name, so it differs from Minecraft's offline-mode UUID, which
        // hashes "OfflinePlayer:" followed by the name.
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
        server.getPlayerList().placeNewPlayer(player, side == Dist.CLIENT ? new ClientPacketListener(player) : null);
        return server;
    }

    /** The loader's part: builds the mods found in the build output, fires the registry events, loads the configs, runs common setup. */
    public static void loadMods(Path gameDir, Dist dist) {
        if (modBus != null) return;
        side = dist;
        FMLPaths.loadAbsolutePaths(gameDir);
        List<ModContainer> mods = ModContainer.load(root(), List.of(), NeoForge.EVENT_BUS, dist);
        modBus = mods.get(0).getEventBus();
        modBus.post(new NewRegistryEvent());
        DATAPACK_REGISTRIES.addAll(modBus.post(new DataPackRegistryEvent.NewRegistry()).getRegistries());
        for (Registry<?> registry : List.copyOf(BuiltInRegistries.REGISTRY.stream().toList())) modBus.post(new RegisterEvent(registry.key(), registry));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, gameDir.resolve("config"));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlerEvent());
    }

    private static DimensionType vanillaType(double scale, boolean ceiling, ResourceLocation effects) {
        // The Nether and the End differ from vanilla here: vanilla gives them fixed times and
        // their own infiniburn tags, the End no sky light, a 0 to 256 range and no working beds,
        // and the Nether a constant monster light level of 7 with a block light limit of 15.
        return new DimensionType(OptionalLong.empty(), !ceiling, ceiling, ceiling, !ceiling, scale, !ceiling, ceiling, ceiling ? 0 : -64, ceiling ? 256 : 384, ceiling ? 128 : 384, BlockTags.INFINIBURN_OVERWORLD, effects, ceiling ? 0.1F : 0.0F, new DimensionType.MonsterSettings(ceiling, !ceiling, UniformInt.of(0, 7), 0));
    }

    /** Vanilla's noise settings as far as anything here reads them: no terrain is generated, so only the sea level and aquifers are kept. */
    private static NoiseGeneratorSettings vanillaNoise(int seaLevel, boolean aquifers) {
        return new NoiseGeneratorSettings(null, null, null, null, seaLevel, aquifers);
    }

    private static <T> Registry<T> load(DataPackRegistryEvent.NewRegistry.Data<T> data) { return load(new MappedRegistry<>(data.key()), data.codec()); }

    /** Decodes each data/NS/PATH/NAME.json of a datapack registry (PATH is the registry's path, prefixed with its namespace unless minecraft). */
    private static <T> Registry<T> load(MappedRegistry<T> registry, Codec<T> codec) {
        ResourceLocation key = registry.key().location();
        data(key.getNamespace().equals("minecraft") ? key.getPath() : key.getNamespace() + "/" + key.getPath(), (id, json) ->
                Registry.register(registry, id, codec.parse(JsonOps.INSTANCE, json).getOrThrow(false, error -> {
                    throw new IllegalStateException("Bad " + key + " entry " + id + ": " + error);
                })));
        return registry;
    }

    /** Vanilla's own contents of the tags the mod reads, which vanilla's data holds and no data here does; the data's entries are added to them. */
    private static final Map<String, List<String>> VANILLA_TAGS = Map.of(
            "tags/blocks/replaceable", List.of("air", "water", "lava", "fire"),
            "tags/blocks/fire", List.of("fire"),
            "tags/blocks/campfires", List.of("campfire"),
            "tags/blocks/dirt", List.of("dirt", "coarse_dirt", "rooted_dirt", "moss_block"),
            "tags/items/fox_food", List.of("sweet_berries", "glow_berries"),
            "tags/items/piglin_loved", List.of("#gold_ores", "golden_apple", "golden_horse_armor"),
            "tags/fluids/water", List.of("water", "flowing_water"),
            "tags/fluids/lava", List.of("lava", "flowing_lava"));

    /** Binds each tag of data/NS/tags/DIR/NAME.json to its registry; DIR is the registry's folder, plural for the five that 1.20.4 keeps so. */
    private static <T> void bindTags(Registry<T> registry) {
        ResourceLocation key = registry.key().location();
        String path = key.getNamespace().equals("minecraft") ? key.getPath() : key.getNamespace() + "/" + key.getPath();
        String folder = "tags/" + (List.of("block", "item", "entity_type", "game_event", "fluid").contains(path) ? path + "s" : path);
        Map<ResourceLocation, JsonArray> values = new LinkedHashMap<>();
        VANILLA_TAGS.forEach((tag, entries) -> {
            if (!tag.startsWith(folder + "/")) return;
            JsonArray array = new JsonArray();
            entries.forEach(array::add);
            values.put(new ResourceLocation(tag.substring(folder.length() + 1)), array);
        });
        // A file's replace flag is not read, so entries always add to the earlier ones, while in
        // Minecraft replace set to true drops them.
        data(folder, (id, json) -> values.merge(id, json.getAsJsonObject().getAsJsonArray("values"), (vanilla, added) -> { vanilla.addAll(added); return vanilla; }));
        Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();
        values.keySet().forEach(id -> resolveTag(registry, values, id, tags));
        if (!tags.isEmpty()) registry.bindTags(tags);
    }

    /** A tag's holders, with the tags it names (#id) resolved in turn; entries that do not exist are left out, as optional ones are. */
    private static <T> List<Holder<T>> resolveTag(Registry<T> registry, Map<ResourceLocation, JsonArray> values, ResourceLocation id, Map<TagKey<T>, List<Holder<T>>> tags) {
        TagKey<T> key = TagKey.create(registry.key(), id);
        if (tags.containsKey(key)) return tags.get(key);
        List<Holder<T>> holders = new ArrayList<>();
        tags.put(key, holders);
        for (JsonElement value : values.getOrDefault(id, new JsonArray())) {
            String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
            if (entry.startsWith("#")) holders.addAll(resolveTag(registry, values, new ResourceLocation(entry.substring(1)), tags));
            else registry.getHolder(ResourceKey.create(registry.key(), new ResourceLocation(entry))).ifPresent(holders::add);
        }
        return holders;
    }

    /** Hands every data/NS/DIR/NAME.json of the build output to the consumer, as NS:NAME. */
    private static void data(String dir, java.util.function.BiConsumer<ResourceLocation, JsonElement> consumer) {
        // Only the build output's data folder is read, whatever packs are selected, while
        // Minecraft reads the data of every selected pack, vanilla's included.
        Path data = root().resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path folder = ns.resolve(dir);
                if (!Files.isDirectory(folder)) continue;
                try (Stream<Path> files = Files.walk(folder)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String name = folder.relativize(file).toString().replace('\\', '/');
                        try (Reader reader = Files.newBufferedReader(file)) {
                            consumer.accept(new ResourceLocation(ns.getFileName().toString(), name.substring(0, name.length() - 5)), JsonParser.parseReader(reader));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The build output that holds the mod: the class root with META-INF/mods.toml. */
    private static Path root() {
        try {
            return Path.of(Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Properties properties(Path gameDir) {
        Properties properties = new Properties();
        Path file = gameDir.resolve("server.properties");
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return properties;
    }
}
