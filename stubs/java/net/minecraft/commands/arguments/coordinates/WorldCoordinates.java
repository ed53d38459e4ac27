// Stand-in for Minecraft's WorldCoordinates: x y z, each absolute or relative (~) to the source.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public record WorldCoordinates(boolean relX, double x, boolean relY, double y, boolean relZ, double z) implements Coordinates {
    public static final SimpleCommandExceptionType ERROR_NOT_COMPLETE = new SimpleCommandExceptionType(Component.literal("Incomplete (expected 3 coordinates)"));
    public static final SimpleCommandExceptionType ERROR_EXPECTED_DOUBLE = new SimpleCommandExceptionType(Component.literal("Expected a coordinate"));

    public static WorldCoordinates parse(StringReader reader, boolean centerCorrect) throws CommandSyntaxException {
        int start = reader.getCursor();
        double[] v = new double[3];
        boolean[] rel = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') { reader.setCursor(start); throw ERROR_NOT_COMPLETE.createWithContext(reader); }
                reader.skip();
            }
            if (!reader.canRead()) throw ERROR_EXPECTED_DOUBLE.createWithContext(reader);
            rel[i] = reader.peek() == '~';
            if (rel[i]) reader.skip();
            boolean hasNumber = reader.canRead() && reader.peek() != ' ';
            if (!rel[i] && !hasNumber) throw ERROR_EXPECTED_DOUBLE.createWithContext(reader);
            int numberStart = reader.getCursor();
            v[i] = hasNumber ? reader.readDouble() : 0.0;
            String text = reader.getString().substring(numberStart, reader.getCursor());
            if (!rel[i] && centerCorrect && i != 1 && !text.contains(".")) v[i] += 0.5;
        }
        return new WorldCoordinates(rel[0], v[0], rel[1], v[1], rel[2], v[2]);
    }

    @Override
    public Vec3 getPosition(CommandSourceStack source) {
        Vec3 at = source.getPosition();
        return new Vec3(relX ? at.x + x : x, relY ? at.y + y : y, relZ ? at.z + z : z);
    }

    /**
     * This stub returns the source's rotation unchanged, whereas Minecraft's version resolves this
     * record's x and y against that rotation as absolute or relative angles.
     */
    @Override public Vec2 getRotation(CommandSourceStack source) { return source.getRotation(); }
}
