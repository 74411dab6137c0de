package brinevel.cereal.util;

import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2520;

/**
 * Simple fluent NBT compound tag builder.
 */
public class CompoundTagBuilder {

    /**
     * Every builder call mutates this one instance, and build hands out this same instance rather
     * than a copy.
     */
    private class_2487 workingTag;

    /**
     * Private so that builders start only from newTag or update.
     */
    private CompoundTagBuilder(class_2487 workingTag) {
        this.workingTag = workingTag;
    }

    /**
     * Initializes a new empty tag builder.
     * @see CompoundTagBuilder#update(class_2487) for a tag builder with initial tag data.
     * @return  a new tag builder.
     */
    public static CompoundTagBuilder newTag() {
        return new CompoundTagBuilder(new class_2487());
    }

    /**
     * Initializes a new tag builder with the specified existing tag data, resulting in a clone.
     * @param workingTag the tag whose data is copied into the builder.
     * @see CompoundTagBuilder#newTag() for a tag builder without initial tag data.
     * @return  a new tag builder with the specified initial tag data.
     */
    public static CompoundTagBuilder update(class_2487 workingTag) {
        return new CompoundTagBuilder(workingTag.method_10553());
    }

    /**
     * Adds an arbitrarily typed tag to the working tag.
     */
    public CompoundTagBuilder withTag(String name, class_2520 tag) {
        workingTag.method_10566(name, tag);
        // Each with method returns this builder so calls can be chained.
        return this;
    }

    /**
     * Adds a byte to the working tag.
     */
    public CompoundTagBuilder withByte(String name, byte value) {
        workingTag.method_10567(name, value);
        return this;
    }

    /**
     * Adds a short to the working tag.
     */
    public CompoundTagBuilder withShort(String name, short value) {
        workingTag.method_10575(name, value);
        return this;
    }

    /**
     * Adds an int to the working tag.
     */
    public CompoundTagBuilder withInt(String name, int value) {
        workingTag.method_10569(name, value);
        return this;
    }

    /**
     * Adds a long to the working tag.
     */
    public CompoundTagBuilder withLong(String name, long value) {
        workingTag.method_10544(name, value);
        return this;
    }

    /**
     * Adds a UUID to the working tag.
     */
    public CompoundTagBuilder withUuid(String name, UUID value) {
        workingTag.method_10560(name, value);
        return this;
    }

    /**
     * Adds a float to the working tag.
     */
    public CompoundTagBuilder withFloat(String name, float value) {
        workingTag.method_10548(name, value);
        return this;
    }

    /**
     * Adds a double to the working tag.
     */
    public CompoundTagBuilder withDouble(String name, double value) {
        workingTag.method_10549(name, value);
        return this;
    }

    /**
     * Adds a string to the working tag.
     */
    public CompoundTagBuilder withString(String name, String value) {
        workingTag.method_10582(name, value);
        return this;
    }

    /**
     * Adds a byte array to the working tag.
     */
    public CompoundTagBuilder withByteArray(String name, byte[] value) {
        workingTag.method_10570(name, value);
        return this;
    }

    /**
     * Adds an int array to the working tag.
     */
    public CompoundTagBuilder withIntArray(String name, int[] value) {
        workingTag.method_10539(name, value);
        return this;
    }

    /**
     * Adds a long array to the working tag.
     */
    public CompoundTagBuilder withLongArray(String name, long[] value) {
        workingTag.method_10564(name, value);
        return this;
    }

    /**
     * Adds a boolean to the working tag.
     */
    public CompoundTagBuilder withBoolean(String name, boolean value) {
        workingTag.method_10556(name, value);
        return this;
    }

    /**
     * Retrieves the final tag value.
     * All future invocations of the builder will apply to this tag.
     * @return  an NBT compound tag containing tag data from the builder.
     */
    public class_2487 build() {
        // Calling build more than once returns the same object. A tag already handed to other code
        // still changes if this builder is used again, so start a new builder to get an
        // independent tag.
        return workingTag;
    }

}
