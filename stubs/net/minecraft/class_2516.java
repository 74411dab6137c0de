// Stand-in for Minecraft's class_2516, the short NBT tag (type 2). Not Minecraft.
package net.minecraft;

/**
 * Lacks the numeric base class Minecraft's number tags extend.
 */
public class class_2516 implements class_2520 {
    private final short value;

    public class_2516(short value) {
        this.value = value;
    }

    public short method_10696() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 2;
    }

    @Override
    public String toString() {
        return value + "s";
    }
}
