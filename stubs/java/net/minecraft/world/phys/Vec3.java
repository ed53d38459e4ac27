// Stand-in for Minecraft's Vec3: an immutable 3D vector of doubles.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;

public class Vec3 implements Position {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public static Vec3 atLowerCornerOf(Vec3i v) { return new Vec3(v.getX(), v.getY(), v.getZ()); }
    public static Vec3 atCenterOf(Vec3i v) { return new Vec3(v.getX() + 0.5, v.getY() + 0.5, v.getZ() + 0.5); }
    public static Vec3 atBottomCenterOf(Vec3i v) { return new Vec3(v.getX() + 0.5, v.getY(), v.getZ() + 0.5); }
    public double x() { return x; }
    public double y() { return y; }
    public double z() { return z; }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
    public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }
    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public double lengthSqr() { return x * x + y * y + z * z; }
    public double length() { return Math.sqrt(lengthSqr()); }
    public double horizontalDistanceSqr() { return x * x + z * z; }
    public double horizontalDistance() { return Math.sqrt(horizontalDistanceSqr()); }
    public Vec3 normalize() { double l = length(); return l < 1.0E-4 ? ZERO : new Vec3(x / l, y / l, z / l); }
    public double distanceToSqr(double px, double py, double pz) { double dx = px - x, dy = py - y, dz = pz - z; return dx * dx + dy * dy + dz * dz; }
    public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }
    public double distanceTo(Vec3 v) { return Math.sqrt(distanceToSqr(v)); }
    public boolean closerThan(Position p, double d) { return distanceToSqr(p.x(), p.y(), p.z()) < d * d; }
    public Vec3 lerp(Vec3 v, double t) { return new Vec3(Mth.lerp(t, x, v.x), Mth.lerp(t, y, v.y), Mth.lerp(t, z, v.z)); }
    public Vec3 with(Direction.Axis a, double v) { return new Vec3(a == Direction.Axis.X ? v : x, a == Direction.Axis.Y ? v : y, a == Direction.Axis.Z ? v : z); }
    /**
     * Coordinates are compared with == here, so a NaN coordinate never equals itself and 0.0
     * equals -0.0; Minecraft's Vec3 compares with Double.compare, which treats both cases the
     * other way.
     */
    @Override public boolean equals(Object o) { return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
