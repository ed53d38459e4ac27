// Stand-in for Minecraft's RecordItem (NeoForge's supplier form): a music disc (no jukebox logic).
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    /**
     * Minecraft's keeps the sound, length and comparator value; this stub drops them.
     */
    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Properties properties, int lengthInSeconds) { super(properties); }
}
