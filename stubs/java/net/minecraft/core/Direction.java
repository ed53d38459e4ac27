// Stand-in for Minecraft's Direction: the six block faces with their steps and axes.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, -1, Axis.Y), UP(0, 1, 0, -1, Axis.Y), NORTH(0, 0, -1, 2, Axis.Z), SOUTH(0, 0, 1, 0, Axis.Z), WEST(-1, 0, 0, 1, Axis.X), EAST(1, 0, 0, 3, Axis.X);

    private final Vec3i normal;
    private final int data2d;
    private final Axis axis;

    Direction(int x, int y, int z, int data2d, Axis axis) {
        this.normal = new Vec3i(x, y, z);
        this.data2d = data2d;
        this.axis = axis;
    }

    public int getStepX() { return normal.getX(); }
    public int getStepY() { return normal.getY(); }
    public int getStepZ() { return normal.getZ(); }
    public Axis getAxis() { return axis; }
    public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    @Override public String getSerializedName() { return getName(); }
    public float toYRot() { return (data2d & 3) * 90; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public Direction getClockWise() {
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("No clockwise of " + this); };
    }

    public static Direction fromYRot(double yRot) { int k = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4); for (Direction d : Plane.HORIZONTAL) if (d.data2d == k) return d; return NORTH; }

    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        // Starting from negative infinity means a zero vector gives DOWN, the first value, in this
        // stub; Minecraft starts from Float.MIN_VALUE, so a zero vector keeps NORTH there.
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
            if (dot > bestDot) { bestDot = dot; best = d; }
        }
        return best;
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
        public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
        @Override public String getSerializedName() { return getName(); }
        @Override public boolean test(@Nullable Direction d) { return d != null && d.getAxis() == this; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final List<Direction> faces;

        Plane(Direction... faces) { this.faces = List.of(faces); }

        public java.util.stream.Stream<Direction> stream() { return faces.stream(); }
        @Override public boolean test(@Nullable Direction d) { return faces.contains(d); }
        @Override public Iterator<Direction> iterator() { return faces.iterator(); }
    }
}
