// Stand-in for Minecraft's class_2338, the BlockPos: a block's x, y and z. Not Minecraft.
package net.minecraft;

public class class_2338 {
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Packs the position into one long: 26 bits of x, 26 of z, then 12 of y. */
    public long method_10063() {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    /** Unpacks a long made by method_10063, keeping the coordinates' signs. */
    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_2338)) {
            return false;
        }
        class_2338 other = (class_2338) o;
        return x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        // Combines the coordinates in another order than Minecraft's Vec3i, so hash values differ
        // from the game's.
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
