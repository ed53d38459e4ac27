// Stand-in for Minecraft's Pack: a resource or data pack found by a source, with its pack.mcmeta info.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Pack {
    private final String id;
    private final Component title;
    private final boolean required;
    private final ResourcesSupplier resources;
    private final Info info;
    private final PackType type;
    private final Position position;
    private final PackSource source;

    private Pack(String id, Component title, boolean required, ResourcesSupplier resources, Info info, PackType type, Position position, PackSource source) {
        this.id = id;
        this.title = title;
        this.required = required;
        this.resources = resources;
        this.info = info;
        this.type = type;
        this.position = position;
        this.source = source;
    }

    @Nullable
    public static Pack readMetaAndCreate(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        Info info = readPackInfo(id, resources);
        return info == null ? null : new Pack(id, title, required, resources, info, type, position, source);
    }

    @Nullable
    public static Info readPackInfo(String id, ResourcesSupplier resources) {
        // Any failure, such as a missing pack.mcmeta or malformed JSON, yields null here silently,
        // whereas Minecraft logs a warning before returning null.
        try (PackResources pack = resources.openPrimary(id); InputStream in = pack.getRootResource("pack.mcmeta")) {
            if (in == null) return null;
            JsonObject meta = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject packSection = meta.getAsJsonObject("pack");
            List<String> features = new ArrayList<>();
            if (meta.has("features")) meta.getAsJsonObject("features").getAsJsonArray("enabled").forEach(e -> features.add(e.getAsString()));
            // The pack_format is only stored here and never compared with the game's version, so
            // no pack is ever marked incompatible as it would be in Minecraft.
            return new Info(ComponentSerialization.fromJson(packSection.get("description")), packSection.get("pack_format").getAsInt(), features);
        } catch (Exception e) {
            return null;
        }
    }

    public String getId() { return id; }
    public Component getDescription() { return info.description(); }
    public Info getInfo() { return info; }
    public boolean isRequired() { return required; }
    public Position getDefaultPosition() { return position; }
    public PackResources open() { return resources.openFull(id, info); }

    public enum Position { TOP, BOTTOM }

    public record Info(Component description, int format, List<String> requestedFeatures) {}

    public interface ResourcesSupplier {
        PackResources openPrimary(String id);
        PackResources openFull(String id, Info info);
    }
}
