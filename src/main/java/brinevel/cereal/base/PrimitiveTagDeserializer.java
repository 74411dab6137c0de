/*
 * Reads numeric, string and primitive-array tags into Java values using two maps keyed by the
 * tag's type id: TAG_DESERIALIZERS pulls the raw value out of a tag, and TAG_TYPES names the class
 * that value has. canDeserialize boxes the requested class with ClassUtils and compares it against
 * TAG_TYPES, and deserializeFromTag repeats that check before extracting and casting. A type id
 * must appear in both maps to be accepted, so a new tag type needs an entry in each. Byte tags
 * alone may also be read as Boolean.
 */
package brinevel.cereal.base;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.function.Function;

import net.minecraft.class_2479;
import net.minecraft.class_2481;
import net.minecraft.class_2489;
import net.minecraft.class_2494;
import net.minecraft.class_2495;
import net.minecraft.class_2497;
import net.minecraft.class_2501;
import net.minecraft.class_2503;
import net.minecraft.class_2516;
import net.minecraft.class_2520;

import brinevel.cereal.deserialization.BaseTagDeserializer;

import org.apache.commons.lang3.ClassUtils;

public class PrimitiveTagDeserializer implements BaseTagDeserializer
{
    /**
     * Each function casts the generic tag to its concrete class and returns the value boxed, so it
     * can be cast to the matching TAG_TYPES class; type 8 uses the tag's own method_10714 without
     * a cast.
     */
    private static final ImmutableMap<Integer, Function<class_2520, Object>> TAG_DESERIALIZERS =
            ImmutableMap.<Integer, Function<class_2520, Object>>builder()
                    .put(1, t -> ((class_2481) t).method_10698())
                    .put(7, t -> ((class_2479) t).method_10521())
                    .put(6, t -> ((class_2489) t).method_10697())
                    .put(5, t -> ((class_2494) t).method_10700())
                    .put(3, t -> ((class_2497) t).method_10701())
                    .put(11, t -> ((class_2495) t).method_10588())
                    .put(4, t -> ((class_2503) t).method_10699())
                    .put(12, t -> ((class_2501) t).method_10615())
                    .put(2, t -> ((class_2516) t).method_10696())
                    .put(8, class_2520::method_10714)
                    .build();
    
    /**
     * Boxed classes are listed because desired types pass through primitiveToWrapper first; array
     * classes are not primitive, so int[] stays int[] and matches directly.
     */
    private static final ImmutableMap<Integer, Class<?>> TAG_TYPES =
            ImmutableMap.<Integer, Class<?>>builder()
                    .put(1, Byte.class)
                    .put(7, byte[].class)
                    .put(6, Double.class)
                    .put(5, Float.class)
                    .put(3, Integer.class)
                    .put(11, int[].class)
                    .put(4, Long.class)
                    .put(12, long[].class)
                    .put(2, Short.class)
                    .put(8, String.class)
                    .build();

    private PrimitiveTagDeserializer() { }

    /**
     * Generates and returns a new, empty instance of a {@code PrimitiveTagDeserializer}.
     */
    public static PrimitiveTagDeserializer newInstance()
    {
        return new PrimitiveTagDeserializer();
    }

    @Override
    public boolean canDeserialize(Class<?> desiredType, class_2520 tag)
    {
        if(desiredType == null || tag == null)
            return false;
        else
        {
            int tagType = tag.method_10711();

            // Example: a field of type int becomes Integer.class, matching TAG_TYPES entry 3, so a
            // type-3 tag qualifies while a type-4 tag returns false.
            Class<?> wrappedType = ClassUtils.primitiveToWrapper(desiredType);

            // byte tags may also be read as booleans
            return TAG_DESERIALIZERS.containsKey(tagType) && TAG_TYPES.containsKey(tagType) &&
                    (TAG_TYPES.get(tagType).equals(wrappedType) ||
                    (tagType == 1 && wrappedType.equals(Boolean.class)));
        }
    }

    @Override
    public Object deserializeFromTag(Class<?> desiredType, class_2520 tag)
    {
        Preconditions.checkNotNull(desiredType, "attempted to deserialize to a null type");
        Preconditions.checkNotNull(tag, "attempted to deserialize from a null tag");
        Preconditions.checkState(canDeserialize(desiredType, tag),
                "attempted to deserialize a non-primitive NBT value with a primitive deserializer");

        Class<?> wrappedType = ClassUtils.primitiveToWrapper(desiredType);

        // Only a stored byte of exactly 1 becomes true; 0, 2 or -1 all give false.
        if(tag.method_10711() == 1 && wrappedType.equals(Boolean.class))
            return (((class_2481) tag).method_10698() == 1);
        else
            return wrappedType.cast(TAG_DESERIALIZERS.get((int) tag.method_10711()).apply(tag));
    }
}
