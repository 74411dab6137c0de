// Stand-in for Minecraft's class_2501, the long array NBT tag (type 12). Not Minecraft.
package net.minecraft;

public class class_2501 implements class_2520 {
    private final long[] value;

    public class_2501(long[] value) {
        this.value = value;
    }

    public long[] method_10615() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 12;
    }

    @Override
    public String toString() {
        // Prints Java's list form, not Minecraft's SNBT array form.
        return java.util.Arrays.toString(value);
    }
}
