// Stand-in for Minecraft's HolderSet: a list of holders, either direct or a named tag.
package net.minecraft.core;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

import java.util.*;
import java.util.stream.Stream;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();
    Optional<TagKey<T>> unwrapKey();

    default Stream<Holder<T>> stream() { return contents().stream(); }
    default int size() { return contents().size(); }
    default Holder<T> get(int i) { return contents().get(i); }
    default Optional<Holder<T>> getRandomElement(RandomSource random) { return size() == 0 ? Optional.empty() : Optional.of(get(random.nextInt(size()))); }
    @Override default Iterator<Holder<T>> iterator() { return contents().iterator(); }

    static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) { return new Direct<>(List.copyOf(holders)); }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
        @Override public Optional<TagKey<T>> unwrapKey() { return Optional.empty(); }
    }

    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private List<Holder<T>> contents = List.of();

        public Named(TagKey<T> key) { this.key = key; }

        public void bind(List<Holder<T>> contents) { this.contents = List.copyOf(contents); }
        @Override public List<Holder<T>> contents() { return contents; }
        @Override public Optional<TagKey<T>> unwrapKey() { return Optional.of(key); }
        @Override public String toString() { return "NamedSet(" + key + ")" + contents; }
    }
}
