// Stand-in for Minecraft's class_2479, the byte array NBT tag (type 7). Not Minecraft.
package net.minecraft;

public class class_2479 implements class_2520 {
    private final byte[] value;

    public class_2479(byte[] value) {
        this.value = value;
    }

    public byte[] method_10521() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 7;
    }

    @Override
    public String toString() {
        // Prints Java's list form, not Minecraft's SNBT array form.
        return java.util.Arrays.toString(value);
    }
}
