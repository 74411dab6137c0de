// Stand-in for Minecraft's class_2519, the string NBT tag (type 8). Not Minecraft.
package net.minecraft;

public class class_2519 implements class_2520 {
    private final String value;

    public class_2519(String value) {
        this.value = value;
    }

    @Override
    public String method_10714() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 8;
    }

    @Override
    public String toString() {
        // Quotes without escaping, unlike Minecraft, which escapes quotes and backslashes.
        return '"' + value + '"';
    }
}
