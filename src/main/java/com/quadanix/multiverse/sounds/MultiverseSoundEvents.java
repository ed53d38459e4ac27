/*
 * Registers the mod's sound events in the "multiverse" namespace. Each constant is a deferred
 * holder whose SoundEvent is built from its dotted id when registration runs. register(IEventBus)
 * must attach REGISTER to the mod event bus, and registration must happen, before any holder is
 * read. Ids follow a category, subject and event pattern such as "entity.glare.ambient", and the
 * same string is what commands and resources use after the namespace.
 */
package com.quadanix.multiverse.sounds;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MultiverseSoundEvents {
    public static final DeferredRegister<SoundEvent> REGISTER = DeferredRegister.create(Registries.SOUND_EVENT, "multiverse");
    /**
     * DimensionCommand plays this sound by the literal string "multiverse:item.world_hopper.hop",
     * so renaming this id breaks that playsound call without any compile error.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> WORLD_HOPPER_HOP = register("item.world_hopper.hop");
    public static final DeferredHolder<SoundEvent, SoundEvent> WORLD_HOPPER_FAIL = register("item.world_hopper.fail");
    public static final DeferredHolder<SoundEvent, SoundEvent> PLAYER_HOP_UNSTABLE = register("entity.player.hop_unstable");
    public static final DeferredHolder<SoundEvent, SoundEvent> COBBLESTONE_GOLEM_HURT = register("entity.cobblestone_golem.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> COBBLESTONE_GOLEM_DEATH = register("entity.cobblestone_golem.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> GLARE_AMBIENT = register("entity.glare.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> GLARE_GRUMPY = register("entity.glare.grumpy");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHROOMER_AMBIENT = register("entity.shroomer.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> HEDGEHOG_AMBIENT = register("entity.hedgehog.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> HEDGEHOG_HURT = register("entity.hedgehog.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> HEDGEHOG_DEATH = register("entity.hedgehog.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> REGAL_TIGER_AMBIENT = register("entity.regal_tiger.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> REGAL_TIGER_ANGRY = register("entity.regal_tiger.angry");
    public static final DeferredHolder<SoundEvent, SoundEvent> REGAL_TIGER_HURT = register("entity.regal_tiger.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> REGAL_TIGER_DEATH = register("entity.regal_tiger.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> VILLAGER_WORK_ADVENTURER = register("entity.villager.work_adventurer");
    public static final DeferredHolder<SoundEvent, SoundEvent> FORGOTTEN_IDOL_SET = register("block.forgotten_idol.set");
    public static final DeferredHolder<SoundEvent, SoundEvent> PEARL_STABILIZER_USE = register("block.pearl_stabilizer.use");
    /**
     * Music entries nest a biome under its dimension's id, such as "music.tangled.lush_plains"
     * under "music.tangled". Disc sounds sit under "music_disc".
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_TANGLED = register("music.tangled");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_LUSH_PLAINS = register("music.tangled.lush_plains");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_BLAZING = register("music.blazing");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_ASHEN_FOREST = register("music.blazing.ashen_forest");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_TANGLED_VALLEY = register("music_disc.tangled_valley");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_BLAZING_SOUL = register("music_disc.blazing_soul");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_TIME_ECHOES = register("music_disc.time_echoes");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_MYSTIC_WOODS = register("music_disc.mystic_woods");

    /**
     * Each event's location comes from passing the same id string to IntoTheMultiverse.id. A
     * variable-range event's hearing distance scales with the volume it is played at instead of
     * being fixed.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String id) {
        return REGISTER.register(id, () -> SoundEvent.createVariableRangeEvent(IntoTheMultiverse.id(id)));
    }

    /**
     * Must be called once during mod construction with the mod event bus. Otherwise none of the
     * holders above ever receive a value.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}
