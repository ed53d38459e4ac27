// Stand-in for FML's ModContainer: one mod's id, bus, resource roots and instance; load() finds and builds the mods of a class root.
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforgespi.language.IModFileInfo;
import net.neoforged.neoforgespi.locating.IModFile;

public class ModContainer implements IModFileInfo, IModFile {
    private final String modId;
    private final List<Path> roots;
    private final IEventBus eventBus = new EventBus();
    private Object mod;

    public ModContainer(String modId, List<Path> roots) {
        this.modId = modId;
        this.roots = roots;
    }

    public String getModId() { return modId; }
    public IEventBus getEventBus() { return eventBus; }
    @Override public IModFile getFile() { return this; }

    @Override
    public Path findResource(String... path) {
        String joined = String.join("/", path);
        return roots.stream().map(r -> r.resolve(joined)).filter(Files::exists).findFirst().orElse(roots.get(0).resolve(joined));
    }

    public static List<ModContainer> load(Path root, List<Path> resourceRoots, IEventBus gameBus, Dist dist) {
        Path classes = root;
        try {
            if (Files.isRegularFile(root)) classes = FileSystems.newFileSystem(root).getPath("/");
            List<Class<?>> found = new ArrayList<>();
            Path base = classes;
            try (Stream<Path> files = Files.walk(base)) {
                // The stub finds mods by loading every class file of the root and checking for
                // @Mod or @EventBusSubscriber, skipping hyphenated names such as module-info.class
                // and package-info.class; FML instead reads the mod list from the mod file's
                // mods.toml metadata.
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class") && !f.getFileName().toString().contains("-"))::iterator) {
                    String name = base.relativize(file).toString().replace('\\', '/').replace('/', '.');
                    Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, ModContainer.class.getClassLoader());
                    if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) found.add(c);
                }
            }
            List<Path> all = new ArrayList<>(List.of(classes));
            all.addAll(resourceRoots);
            List<ModContainer> mods = new ArrayList<>();
            for (Class<?> c : found) {
                if (!c.isAnnotationPresent(Mod.class)) continue;
                ModContainer container = new ModContainer(c.getAnnotation(Mod.class).value(), all);
                ModList.get().add(container);
                ModLoadingContext.get().setActiveContainer(container);
                Constructor<?> constructor = c.getConstructors()[0];
                container.mod = constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                        .map(t -> t == IEventBus.class ? container.eventBus : t == Dist.class ? dist : container).toArray());
                mods.add(container);
            }
            for (Class<?> c : found) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null) continue;
                ModContainer owner = mods.stream().filter(m -> subscriber.modid().isEmpty() || m.modId.equals(subscriber.modid())).findFirst().orElseThrow();
                registerSubscriber(c, owner.eventBus, gameBus, dist);
            }
            ModLoadingContext.get().setActiveContainer(null);
            return mods;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not build the mods in " + root, e);
        }
    }

    public static void registerSubscriber(Class<?> subscriberClass, IEventBus modBus, IEventBus gameBus, Dist dist) {
        Mod.EventBusSubscriber subscriber = subscriberClass.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist))
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(subscriberClass);
    }
}
