// Stand-in for Minecraft's DataProvider: one data generator step, built from a PackOutput by its Factory, writing JSON files.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeSet;

public interface DataProvider {
    String getName();
    /**
     * The stub's run takes no argument and returns nothing, unlike Minecraft, where run takes a
     * CachedOutput and returns a CompletableFuture.
     */
    void run();

    static void saveStable(JsonElement json, Path path) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json)) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) { json.getAsJsonArray().asList().replaceAll(DataProvider::sorted); return json; }
        if (!json.isJsonObject()) return json;
        JsonObject out = new JsonObject();
        for (String key : new TreeSet<>(json.getAsJsonObject().keySet())) out.add(key, sorted(json.getAsJsonObject().get(key)));
        return out;
    }

    @FunctionalInterface
    interface Factory<T extends DataProvider> {
        T create(PackOutput output);
    }
}
