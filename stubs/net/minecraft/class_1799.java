// Stand-in for Minecraft's class_1799, the ItemStack: an item id and a count. Not Minecraft.
package net.minecraft;

public class class_1799 {
    private final String id;
    private final int count;

    public class_1799(String id, int count) {
        this.id = id;
        this.count = count;
    }

    /** Reads a stack from the compound's string "id" and byte "Count". */
    public static class_1799 method_7915(class_2487 tag) {
        // Keeps the id as a raw string, with no item registry lookup as in Minecraft.
        return new class_1799(tag.method_10580("id").method_10714(),
                ((class_2481) tag.method_10580("Count")).method_10698());
    }

    /** Writes the stack's "id" and "Count" into the compound and returns it. */
    public class_2487 method_7953(class_2487 tag) {
        tag.method_10582("id", id);
        tag.method_10567("Count", (byte) count);
        return tag;
    }

    @Override
    public String toString() {
        return count + " " + id;
    }
}
