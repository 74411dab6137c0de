/*
 * Converts BlockPos values to and from single long tags, serving as both deserializer and
 * serializer so one instance handles both directions. Reading hands the stored long to
 * class_2338.method_10092, and writing stores whatever pos.method_10063 returns.
 */
package brinevel.cereal.base;

import com.google.common.base.Preconditions;

import net.minecraft.class_2338;
import net.minecraft.class_2503;
import net.minecraft.class_2520;

import brinevel.cereal.deserialization.BaseTagDeserializer;
import brinevel.cereal.serialization.BaseTagSerializer;

public class BlockPosTagStorage implements BaseTagDeserializer, BaseTagSerializer
{
    private BlockPosTagStorage() { }

    /**
     * Generates and returns a new, empty instance of a {@code BlockPosTagStorage}.
     */
    public static BlockPosTagStorage newInstance()
    {
        return new BlockPosTagStorage();
    }

    /**
     * Both arguments must be non-null, the tag must report type 4, and the requested class must be
     * exactly class_2338; a subclass or any other tag type gives false rather than an exception.
     */
    @Override
    public boolean canDeserialize(Class<?> desiredType, class_2520 tag)
    {
        // BlockPos values are stored as long tags (type 4)
        return desiredType != null && tag != null &&
                tag.method_10711() == 4 && desiredType.equals(class_2338.class);
    }

    @Override
    public Object deserializeFromTag(Class<?> desiredType, class_2520 tag)
    {
        Preconditions.checkNotNull(desiredType, "attempted to deserialize a BlockPos to a null type");
        Preconditions.checkNotNull(tag, "attempted to deserialize a BlockPos from a null tag");
        // Repeating canDeserialize makes a wrong tag type or class fail with
        // IllegalArgumentException before the cast below is reached.
        Preconditions.checkArgument(canDeserialize(desiredType, tag),
                "attempted to deserialize a non-BlockPos object with a BlockPos deserializer");

        return class_2338.method_10092(((class_2503) tag).method_10699());
    }

    @Override
    public boolean canSerialize(Object o)
    {
        return (o instanceof class_2338);
    }

    @Override
    public class_2520 serializeToTag(Object o)
    {
        Preconditions.checkNotNull(o, "attempted to serialize a null BlockPos");
        Preconditions.checkArgument(canSerialize(o),
                "attempted to serialize a non-BlockPos object with a BlockPos serializer");

        class_2338 pos = (class_2338) o;

        return new class_2503(pos.method_10063());
    }
}
