// Stand-in for Minecraft's PackRepository: the packs offered by its sources, and which are selected.
package net.minecraft.server.packs.repository;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import org.jetbrains.annotations.Nullable;

import java.util.*;

public class PackRepository {
    private final List<RepositorySource> sources;
    private Map<String, Pack> available = new LinkedHashMap<>();
    private List<Pack> selected = new ArrayList<>();

    public PackRepository(RepositorySource... sources) { this.sources = new ArrayList<>(List.of(sources)); }

    public void addPackFinder(RepositorySource source) { sources.add(source); }

    public void reload() {
        Map<String, Pack> packs = new LinkedHashMap<>();
        for (RepositorySource source : sources) source.loadPacks(p -> { if (p != null) packs.put(p.getId(), p); });
        available = packs;
        setSelected(selected.stream().map(Pack::getId).toList());
    }

    public void setSelected(Collection<String> ids) {
        List<Pack> list = new ArrayList<>();
        // The selection keeps the order in which sources found the packs, and the stable sort
        // moves TOP packs last, whereas Minecraft orders selected packs by the given ids and
        // inserts required ones at their position.
        available.values().stream().filter(p -> p.isRequired() || ids.contains(p.getId())).forEach(list::add);
        list.sort(Comparator.comparing(p -> p.getDefaultPosition() == Pack.Position.TOP));
        selected = list;
    }

    public Collection<String> getAvailableIds() { return available.keySet(); }
    @Nullable public Pack getPack(String id) { return available.get(id); }
    public Collection<String> getSelectedIds() { return selected.stream().map(Pack::getId).toList(); }
    public FeatureFlagSet getRequestedFeatureFlags() { return FeatureFlags.REGISTRY.fromNames(selected.stream().flatMap(p -> p.getInfo().requestedFeatures().stream()).map(ResourceLocation::new).toList()).join(FeatureFlags.DEFAULT_FLAGS); }
}
