// Stand-in for Minecraft's Holder: a value, optionally with its registry key and tags.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

import java.util.*;
import java.util.function.Predicate;

public interface Holder<T> {
    T value();
    boolean isBound();
    boolean is(ResourceKey<T> key);
    boolean is(Predicate<ResourceKey<T>> predicate);
    boolean is(TagKey<T> tag);
    Optional<ResourceKey<T>> unwrapKey();

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        @Override public boolean isBound() { return true; }
        @Override public boolean is(ResourceKey<T> key) { return false; }
        @Override public boolean is(Predicate<ResourceKey<T>> predicate) { return false; }
        @Override public boolean is(TagKey<T> tag) { return false; }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    class Reference<T> implements Holder<T> {
        @Nullable private ResourceKey<T> key;
        @Nullable private T value;
        /**
         * Tags start empty here; Minecraft's Reference throws if its tags are read before
         * bindTags.
         */
        private Set<TagKey<T>> tags = Set.of();

        public Reference(@Nullable ResourceKey<T> key, @Nullable T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            if (key == null) throw new IllegalStateException("Unbound key in holder of " + value);
            return key;
        }

        @Override public T value() {
            if (value == null) throw new IllegalStateException("Unbound value in holder " + key);
            return value;
        }

        public void bindValue(T value) { this.value = value; }
        public void bindTags(Collection<TagKey<T>> tags) { this.tags = Set.copyOf(tags); }
        @Override public boolean isBound() { return key != null && value != null; }
        @Override public boolean is(ResourceKey<T> key) { return this.key == key; }
        @Override public boolean is(Predicate<ResourceKey<T>> predicate) { return key != null && predicate.test(key); }
        @Override public boolean is(TagKey<T> tag) { return tags.contains(tag); }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
