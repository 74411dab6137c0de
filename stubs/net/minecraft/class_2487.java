// Stand-in for Minecraft's class_2487, the compound NBT tag (type 10): named tags in insertion order.
// Not Minecraft.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order, unlike Minecraft's compound, which holds tags in a HashMap with no
     * set order.
     */
    private final Map<String, class_2520> tags = new LinkedHashMap<>();

    @Override
    public byte method_10711() {
        return 10;
    }

    /** Puts a tag under the key, replacing any tag already there. */
    public void method_10566(String key, class_2520 tag) {
        tags.put(key, tag);
    }

    /** The tag under the key, or null when absent. */
    public class_2520 method_10580(String key) {
        return tags.get(key);
    }

    public boolean method_10545(String key) {
        return tags.containsKey(key);
    }

    /** Whether the key holds a tag of the given type id. */
    public boolean method_10573(String key, int type) {
        // No wildcard here: Minecraft's version also accepts type 99 as any number tag.
        class_2520 tag = tags.get(key);
        return tag != null && tag.method_10711() == type;
    }

    public void method_10567(String key, byte value) {
        tags.put(key, new class_2481(value));
    }

    public void method_10575(String key, short value) {
        tags.put(key, new class_2516(value));
    }

    public void method_10569(String key, int value) {
        tags.put(key, new class_2497(value));
    }

    public void method_10544(String key, long value) {
        tags.put(key, new class_2503(value));
    }

    public void method_10548(String key, float value) {
        tags.put(key, new class_2494(value));
    }

    public void method_10549(String key, double value) {
        tags.put(key, new class_2489(value));
    }

    public void method_10582(String key, String value) {
        tags.put(key, new class_2519(value));
    }

    public void method_10570(String key, byte[] value) {
        tags.put(key, new class_2479(value));
    }

    public void method_10539(String key, int[] value) {
        tags.put(key, new class_2495(value));
    }

    public void method_10564(String key, long[] value) {
        tags.put(key, new class_2501(value));
    }

    /** Stores a boolean as a byte of 1 or 0. */
    public void method_10556(String key, boolean value) {
        method_10567(key, (byte) (value ? 1 : 0));
    }

    /** Stores a UUID as two longs, under the key followed by "Most" and "Least". */
    public void method_10560(String key, UUID value) {
        method_10544(key + "Most", value.getMostSignificantBits());
        method_10544(key + "Least", value.getLeastSignificantBits());
    }

    /** An independent copy: nested compounds are copied too, so changing the copy leaves this one as it was. */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        // Shares array tags between copy and original, unlike Minecraft, whose copy also
        // duplicates arrays and every other tag.
        tags.forEach((key, tag) ->
                copy.tags.put(key, tag instanceof class_2487 ? ((class_2487) tag).method_10553() : tag));
        return copy;
    }

    @Override
    public String toString() {
        return tags.entrySet().stream()
                .map(e -> e.getKey() + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
