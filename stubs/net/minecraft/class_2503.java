// Stand-in for Minecraft's class_2503, the long NBT tag (type 4). Not Minecraft.
package net.minecraft;

/**
 * Lacks the numeric base class Minecraft's number tags extend.
 */
public class class_2503 implements class_2520 {
    private final long value;

    public class_2503(long value) {
        this.value = value;
    }

    public long method_10699() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 4;
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
