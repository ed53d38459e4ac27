// Stand-in for Minecraft's Vec3i: an immutable integer triple.
package net.minecraft.core;

import com.google.common.base.MoreObjects;

public class Vec3i implements Comparable<Vec3i> {
    public static final Vec3i ZERO = new Vec3i(0, 0, 0);
    protected int x;
    protected int y;
    protected int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    /**
     * This always makes a new Vec3i, even for a zero offset, where Minecraft returns this.
     */
    public Vec3i offset(int dx, int dy, int dz) { return new Vec3i(x + dx, y + dy, z + dz); }
    public Vec3i offset(Vec3i v) { return offset(v.getX(), v.getY(), v.getZ()); }
    public Vec3i above() { return above(1); }
    public Vec3i above(int n) { return relative(Direction.UP, n); }
    public Vec3i below() { return below(1); }
    public Vec3i below(int n) { return relative(Direction.DOWN, n); }
    public Vec3i relative(Direction d, int n) { return n == 0 ? this : new Vec3i(x + d.getStepX() * n, y + d.getStepY() * n, z + d.getStepZ() * n); }
    public double distSqr(Vec3i v) { double dx = x - v.getX(), dy = y - v.getY(), dz = z - v.getZ(); return dx * dx + dy * dy + dz * dz; }
    public boolean closerToCenterThan(Position p, double d) { double dx = x + 0.5 - p.x(), dy = y + 0.5 - p.y(), dz = z + 0.5 - p.z(); return dx * dx + dy * dy + dz * dz < d * d; }

    @Override public boolean equals(Object o) { return this == o || o instanceof Vec3i v && x == v.getX() && y == v.getY() && z == v.getZ(); }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public int compareTo(Vec3i v) { return y != v.getY() ? Integer.compare(y, v.getY()) : z != v.getZ() ? Integer.compare(z, v.getZ()) : Integer.compare(x, v.getX()); }
    @Override public String toString() { return MoreObjects.toStringHelper(this).add("x", x).add("y", y).add("z", z).toString(); }
}
