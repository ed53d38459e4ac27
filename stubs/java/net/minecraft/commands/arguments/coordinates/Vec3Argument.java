// Stand-in for Minecraft's Vec3Argument: a position argument (x y z, with ~ for relative).
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Coordinates> {
    private final boolean centerCorrect;

    private Vec3Argument(boolean centerCorrect) { this.centerCorrect = centerCorrect; }

    public static Vec3Argument vec3() { return new Vec3Argument(true); }

    /**
     * This stub never produces local coordinates; Minecraft parses input that starts with ^ as
     * local coordinates.
     */
    @Override public Coordinates parse(StringReader reader) throws CommandSyntaxException { return WorldCoordinates.parse(reader, centerCorrect); }

    public static Coordinates getCoordinates(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, Coordinates.class); }
    public static Vec3 getVec3(CommandContext<CommandSourceStack> context, String name) { return getCoordinates(context, name).getPosition(context.getSource()); }
}
