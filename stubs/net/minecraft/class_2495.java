// Stand-in for Minecraft's class_2495, the int array NBT tag (type 11). Not Minecraft.
package net.minecraft;

public class class_2495 implements class_2520 {
    private final int[] value;

    public class_2495(int[] value) {
        this.value = value;
    }

    public int[] method_10588() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 11;
    }

    @Override
    public String toString() {
        // Prints Java's list form, not Minecraft's SNBT array form.
        return java.util.Arrays.toString(value);
    }
}
