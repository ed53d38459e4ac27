// Stand-in for Minecraft's Brain: memories with expiry, sensors, and behaviours grouped by activity.
package net.minecraft.world.entity.ai;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Dynamic;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.memory.ExpirableValue;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.schedule.Activity;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Optional<? extends ExpirableValue<?>>> memories = new HashMap<>();
    private final Map<SensorType<? extends Sensor<? super E>>, Sensor<? super E>> sensors = new LinkedHashMap<>();
    private final Map<Activity, List<BehaviorControl<? super E>>> behaviors = new LinkedHashMap<>();
    private final Map<Activity, Set<MemoryModuleType<?>>> activityMemoriesToEraseWhenStopped = new HashMap<>();
    private Set<Activity> coreActivities = new HashSet<>();
    private final Set<Activity> activeActivities = new HashSet<>();
    private Activity defaultActivity = Activity.IDLE;

    public Brain(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        for (MemoryModuleType<?> m : memoryTypes) memories.put(m, Optional.empty());
        for (SensorType<? extends Sensor<? super E>> t : sensorTypes) sensors.put(t, t.create());
        for (Sensor<? super E> s : sensors.values()) for (MemoryModuleType<?> m : s.requires()) memories.putIfAbsent(m, Optional.empty());
    }

    public static <E extends LivingEntity> Provider<E> provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) { return new Provider<>(memoryTypes, sensorTypes); }

    public boolean hasMemoryValue(MemoryModuleType<?> type) { return checkMemory(type, MemoryStatus.VALUE_PRESENT); }
    public <U> void eraseMemory(MemoryModuleType<U> type) { setMemory(type, Optional.empty()); }
    public <U> void setMemory(MemoryModuleType<U> type, @Nullable U value) { setMemory(type, Optional.ofNullable(value)); }
    public <U> void setMemoryWithExpiry(MemoryModuleType<U> type, U value, long ttl) { setMemoryInternal(type, Optional.of(ExpirableValue.of(value, ttl))); }
    public <U> void setMemory(MemoryModuleType<U> type, Optional<? extends U> value) { setMemoryInternal(type, value.map(ExpirableValue::of)); }
    private <U> void setMemoryInternal(MemoryModuleType<U> type, Optional<? extends ExpirableValue<?>> value) {
        if (!memories.containsKey(type)) return;
        memories.put(type, value.isPresent() && value.get().getValue() instanceof Collection<?> c && c.isEmpty() ? Optional.empty() : value);
    }
    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) {
        Optional<? extends ExpirableValue<?>> v = memories.get(type);
        if (v == null) throw new IllegalStateException("Unregistered memory fetched: " + type);
        return (Optional<U>) v.map(ExpirableValue::getValue);
    }
    public boolean checkMemory(MemoryModuleType<?> type, MemoryStatus status) {
        Optional<? extends ExpirableValue<?>> v = memories.get(type);
        if (v == null) return false;
        return status == MemoryStatus.REGISTERED || status == MemoryStatus.VALUE_PRESENT && v.isPresent() || status == MemoryStatus.VALUE_ABSENT && v.isEmpty();
    }

    public void setCoreActivities(Set<Activity> activities) { coreActivities = activities; }
    public void setDefaultActivity(Activity activity) { defaultActivity = activity; }
    public void useDefaultActivity() { setActiveActivity(defaultActivity); }
    public boolean isActive(Activity activity) { return activeActivities.contains(activity); }
    private void setActiveActivity(Activity activity) {
        if (isActive(activity)) return;
        for (Activity old : activeActivities) if (!coreActivities.contains(old)) { Set<MemoryModuleType<?>> erase = activityMemoriesToEraseWhenStopped.get(old); if (erase != null) erase.forEach(this::eraseMemory); }
        activeActivities.clear();
        activeActivities.addAll(coreActivities);
        activeActivities.add(activity);
    }
    public void setActiveActivityToFirstValid(List<Activity> activities) {
        for (Activity a : activities) if (activityRequirementsAreMet(a)) { setActiveActivity(a); return; }
    }
    private boolean activityRequirementsAreMet(Activity activity) {
        if (!behaviors.containsKey(activity)) return false;
        Set<MemoryModuleType<?>> needed = activityMemoriesToEraseWhenStopped.get(activity);
        return needed == null || needed.stream().allMatch(this::hasMemoryValue);
    }
    /**
     * priorityStart is ignored in this stub, while the game's Brain gives each behaviour in the
     * list a priority counting up from that number.
     */
    public void addActivity(Activity activity, int priorityStart, ImmutableList<? extends BehaviorControl<? super E>> list) { behaviors.computeIfAbsent(activity, k -> new ArrayList<>()).addAll(list); }
    public void addActivityAndRemoveMemoryWhenStopped(Activity activity, int priorityStart, ImmutableList<? extends BehaviorControl<? super E>> behaviors, MemoryModuleType<?> memory) {
        activityMemoriesToEraseWhenStopped.put(activity, Set.of(memory));
        addActivity(activity, priorityStart, behaviors);
    }

    public void tick(ServerLevel level, E entity) {
        for (Map.Entry<MemoryModuleType<?>, Optional<? extends ExpirableValue<?>>> e : memories.entrySet()) {
            if (e.getValue().isPresent()) { ExpirableValue<?> v = e.getValue().get(); if (v.hasExpired()) e.setValue(Optional.empty()); else v.tick(); }
        }
        for (Sensor<? super E> s : sensors.values()) s.tick(level, entity);
        long time = level.getGameTime();
        // Behaviours are started in activity insertion order and then list order, not by priority
        // as in the game's Brain, so which behaviour starts first can differ.
        behaviors.forEach((a, list) -> { if (activeActivities.contains(a)) for (BehaviorControl<? super E> b : list) if (b.getStatus() == Behavior.Status.STOPPED) b.tryStart(level, entity, time); });
        behaviors.values().forEach(list -> { for (BehaviorControl<? super E> b : list) if (b.getStatus() == Behavior.Status.RUNNING) b.tickOrStop(level, entity, time); });
    }
    public static final class Provider<E extends LivingEntity> {
        private final Collection<? extends MemoryModuleType<?>> memoryTypes;
        private final Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes;

        Provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) { this.memoryTypes = memoryTypes; this.sensorTypes = sensorTypes; }
        /**
         * The Dynamic is ignored, so saved memories are not restored, unlike the game's Provider,
         * which decodes them from it.
         */
        public Brain<E> makeBrain(Dynamic<?> dynamic) { return new Brain<>(memoryTypes, sensorTypes); }
    }
}
