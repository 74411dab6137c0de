// Stand-in for Minecraft's class_2497, the int NBT tag (type 3). Not Minecraft.
package net.minecraft;

/**
 * Lacks the numeric base class Minecraft's number tags extend.
 */
public class class_2497 implements class_2520 {
    private final int value;

    public class_2497(int value) {
        this.value = value;
    }

    public int method_10701() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 3;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
