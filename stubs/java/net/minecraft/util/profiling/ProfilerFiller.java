// Stand-in for Minecraft's ProfilerFiller: section markers, which do nothing here.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller EMPTY = new ProfilerFiller() {};
}
