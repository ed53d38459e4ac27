// Stand-in for Minecraft's SimpleWeightedRandomList: values with integer weights, picked at random by weight.
package net.minecraft.util.random;

import net.minecraft.util.RandomSource;

import java.util.*;

public class SimpleWeightedRandomList<E> {
    private final List<E> values;
    private final List<Integer> weights;
    private final int totalWeight;

    private SimpleWeightedRandomList(List<E> values, List<Integer> weights) {
        this.values = List.copyOf(values);
        this.weights = List.copyOf(weights);
        this.totalWeight = weights.stream().mapToInt(Integer::intValue).sum();
    }

    public static <E> Builder<E> builder() { return new Builder<>(); }

    public boolean isEmpty() { return values.isEmpty(); }

    public Optional<E> getRandomValue(RandomSource random) {
        if (totalWeight <= 0) return Optional.empty();
        int r = random.nextInt(totalWeight);
        for (int i = 0; i < values.size(); i++) if ((r -= weights.get(i)) < 0) return Optional.of(values.get(i));
        return Optional.empty();
    }

    public static class Builder<E> {
        private final List<E> values = new ArrayList<>();
        private final List<Integer> weights = new ArrayList<>();

        /**
         * Takes any weight, while Minecraft rejects a negative one.
         */
        public Builder<E> add(E value, int weight) { values.add(value); weights.add(weight); return this; }
        public SimpleWeightedRandomList<E> build() { return new SimpleWeightedRandomList<>(values, weights); }
    }
}
