// Stand-in for Minecraft's class_2494, the float NBT tag (type 5). Not Minecraft.
package net.minecraft;

/**
 * Lacks the numeric base class Minecraft's number tags extend.
 */
public class class_2494 implements class_2520 {
    private final float value;

    public class_2494(float value) {
        this.value = value;
    }

    public float method_10700() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 5;
    }

    @Override
    public String toString() {
        return value + "f";
    }
}
