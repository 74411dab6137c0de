package brinevel.cereal.serialization;

import com.google.common.collect.ImmutableList;

import net.minecraft.class_2520;

import brinevel.cereal.base.BlockPosTagStorage;
import brinevel.cereal.base.ItemStackTagStorage;
import brinevel.cereal.base.PrimitiveTagSerializer;

/**
 * Defines a specialized tag serializer for primitive types and classes supported directly without recursion, such as
 * {@link String}, {@link Integer}, and {@link net.minecraft.class_1799} objects.
 */
public interface BaseTagSerializer {

    /**
     * Default primitive and class serializers.
     */
    ImmutableList<BaseTagSerializer> BUILTINS = ImmutableList.<BaseTagSerializer>builder()
            .add(PrimitiveTagSerializer.newInstance())
            .add(ItemStackTagStorage.newInstance())
            .add(BlockPosTagStorage.newInstance())
            .build();

    /**
     * Whether or not the specified class can be serialized directly to a tag. If this function returns true, {@link
     * BaseTagSerializer#serializeToTag(Object)} will be called.
     *
     * @param   o an object or class instance to serialize.
     * @return  true if the serializer can directly serialize the object, otherwise false.
     */
    boolean canSerialize(Object o);

    /**
     * Serializes the specified object to a {@link class_2520}.
     *
     * @param   o an object instance to serialize.
     * @return  a tag representing the object instance.
     */
    class_2520 serializeToTag(Object o);

}
