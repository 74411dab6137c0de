// Stand-in for Minecraft's class_2489, the double NBT tag (type 6). Not Minecraft.
package net.minecraft;

/**
 * Lacks the numeric base class Minecraft's number tags extend.
 */
public class class_2489 implements class_2520 {
    private final double value;

    public class_2489(double value) {
        this.value = value;
    }

    public double method_10697() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 6;
    }

    @Override
    public String toString() {
        return value + "d";
    }
}
