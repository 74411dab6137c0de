/*
 * Reads and writes ItemStack values as compound tags: method_7953 fills a fresh compound on the
 * way out, and method_7915 rebuilds a stack from a compound on the way in. canDeserialize checks
 * only the compound's shape, so other compounds are left to the next deserializer or to nested
 * in-place updates.
 */
package brinevel.cereal.base;

import com.google.common.base.Preconditions;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

import brinevel.cereal.deserialization.BaseTagDeserializer;
import brinevel.cereal.serialization.BaseTagSerializer;

public class ItemStackTagStorage implements BaseTagDeserializer, BaseTagSerializer
{
    private ItemStackTagStorage() { }

    /**
     * Generates and returns a new, empty instance of an {@code ItemStackTagStorage}.
     */
    public static ItemStackTagStorage newInstance()
    {
        return new ItemStackTagStorage();
    }

    @Override
    public boolean canDeserialize(Class<?> desiredType, class_2520 tag)
    {
        // Accepts class_1799 or any subtype as the target; a compound lacking either key returns
        // false so the caller can try another deserializer.
        if(tag instanceof class_2487 && class_1799.class.isAssignableFrom(desiredType))
        {
            class_2487 compoundTag = (class_2487) tag;

            // requires a string "id" (type 8) and a byte "Count" (type 1)
            return compoundTag.method_10573("id", 8) && compoundTag.method_10573("Count", 1);
        }
        else
            return false;
    }

    @Override
    public Object deserializeFromTag(Class<?> desiredType, class_2520 tag)
    {
        Preconditions.checkNotNull(tag, "attempted to deserialize an ItemStack from a null tag");
        Preconditions.checkNotNull(desiredType, "attempted to deserialize an ItemStack to a null type");
        // Unlike canDeserialize, only the exact class_1799 passes here, and the cast below assumes
        // the tag is a compound.
        Preconditions.checkArgument(desiredType.equals(class_1799.class),
                "attempted to deserialize an ItemStack to type " + desiredType.getSimpleName());

        return class_1799.method_7915((class_2487) tag);
    }

    @Override
    public boolean canSerialize(Object o)
    {
        return o instanceof class_1799;
    }

    @Override
    public class_2520 serializeToTag(Object o)
    {
        return ((class_1799) o).method_7953(new class_2487());
    }
}
