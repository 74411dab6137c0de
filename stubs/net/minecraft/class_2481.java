// Stand-in for Minecraft's class_2481, the byte NBT tag (type 1). Not Minecraft.
package net.minecraft;

/**
 * Lacks the numeric base class Minecraft's number tags extend.
 */
public class class_2481 implements class_2520 {
    private final byte value;

    public class_2481(byte value) {
        this.value = value;
    }

    public byte method_10698() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 1;
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
