// Stand-in for Minecraft's class_2520, the NBT tag that every tag type implements. Not Minecraft.
package net.minecraft;

public interface class_2520 {
    /** The tag's type id. */
    byte method_10711();

    /** The tag's text; the string tag gives its string itself. */
    default String method_10714() {
        return toString();
    }
}
