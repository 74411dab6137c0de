/*
 * Turns boxed primitives, strings and primitive or boxed arrays into the matching tag by looking
 * up the value's runtime class in TAG_SERIALIZERS and applying the stored constructor call. Both
 * canSerialize and serializeToTag depend on an exact class match, so unlisted classes are
 * rejected. Booleans are written as byte tags holding 1 or 0, which PrimitiveTagDeserializer can
 * read back as a Boolean.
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
import net.minecraft.class_2519;
import net.minecraft.class_2520;

import brinevel.cereal.serialization.BaseTagSerializer;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ClassUtils;

public class PrimitiveTagSerializer implements BaseTagSerializer
{
    /**
     * Boxed arrays are unboxed with ArrayUtils.toPrimitive, so an Integer[] of {1, 2} and an int[]
     * of {1, 2} produce equal int-array tags; a null element makes toPrimitive throw.
     */
    private static final ImmutableMap<Class<?>, Function<Object, class_2520>> TAG_SERIALIZERS =
            ImmutableMap.<Class<?>, Function<Object, class_2520>>builder()
                    .put(Boolean.class, b -> new class_2481((byte) (((Boolean) b).booleanValue() ? 1 : 0)))
                    .put(Byte.class, b -> new class_2481((Byte) b))
                    .put(byte[].class, ba -> new class_2479((byte[]) ba))
                    .put(Byte[].class, ba -> new class_2479(ArrayUtils.toPrimitive((Byte[]) ba)))
                    .put(Double.class, d -> new class_2489((Double) d))
                    .put(Float.class, f -> new class_2494((Float) f))
                    .put(Integer.class, i -> new class_2497((Integer) i))
                    .put(int[].class, ia -> new class_2495((int[]) ia))
                    .put(Integer[].class, ia -> new class_2495(ArrayUtils.toPrimitive((Integer[]) ia)))
                    .put(Long.class, l -> new class_2503((Long) l))
                    .put(long[].class, la -> new class_2501((long[]) la))
                    .put(Long[].class, la -> new class_2501(ArrayUtils.toPrimitive((Long[]) la)))
                    .put(Short.class, s -> new class_2516((Short) s))
                    .put(String.class, s -> new class_2519((String) s))
                    .build();

    private PrimitiveTagSerializer() { }

    /**
     * Generates and returns a new, empty instance of a {@code PrimitiveTagSerializer}.
     */
    public static PrimitiveTagSerializer newInstance()
    {
        return new PrimitiveTagSerializer();
    }

    @Override
    public boolean canSerialize(Object o)
    {
        // getClass never returns a primitive class, so the wrapper conversion leaves the key
        // unchanged; a null value gives false instead of throwing.
        return (o != null) && TAG_SERIALIZERS.containsKey(ClassUtils.primitiveToWrapper(o.getClass()));
    }

    @Override
    public class_2520 serializeToTag(Object o)
    {
        Preconditions.checkNotNull(o, "attempted to serialize a null value to a tag");
        // An unsupported value fails here with IllegalStateException rather than reaching a null
        // lookup result below.
        Preconditions.checkState(canSerialize(o),
                "attempted to serialize a non-primitive value with a primitive serializer");

        return TAG_SERIALIZERS.get(o.getClass()).apply(o);
    }
}
