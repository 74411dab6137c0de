package brinevel.cereal.deserialization;

import com.google.common.collect.ImmutableList;

import net.minecraft.class_2520;

import brinevel.cereal.base.BlockPosTagStorage;
import brinevel.cereal.base.ItemStackTagStorage;
import brinevel.cereal.base.PrimitiveTagDeserializer;

/**
 * The two-step contract lets callers probe several strategies with canDeserialize before
 * committing to one.
 */
public interface BaseTagDeserializer
{
    /**
     * A list of {@code BaseTagDeserializer} instances built-in to Cereal, for
     * the purpose of deserializing primitives, ItemStacks and BlockPos values.
     */
    ImmutableList<BaseTagDeserializer> BUILTINS = ImmutableList.<BaseTagDeserializer>builder()
            .add(PrimitiveTagDeserializer.newInstance())
            .add(ItemStackTagStorage.newInstance())
            .add(BlockPosTagStorage.newInstance())
            .build();

    /**
     * Checks if this {@code BaseTagDeserializer} can deserialize to the
     * given Class from the given tag.
     * 
     * @param desiredType The Class of the object to deserialize to.
     * @param tag The tag to deserialize from.
     * 
     * @return True if this {@code BaseTagDeserializer} can deserialize the
     * given tag to the given type, else false.
     */
    boolean canDeserialize(Class<?> desiredType, class_2520 tag);

    /**
     * Deserializes an object of the given Class from the given tag.
     * <br><br>
     * Callers should check {@code canDeserialize} before calling this
     * method, to avoid null values and mismatched types.
     * 
     * @param desiredType The Class of the object to deserialize.
     * @param tag The tag to deserialize the object from.
     * 
     * @return An object of the given Class, deserialized from the
     * given tag.
     */
    Object deserializeFromTag(Class<?> desiredType, class_2520 tag);
}
