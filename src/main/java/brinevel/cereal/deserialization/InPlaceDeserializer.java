package brinevel.cereal.deserialization;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2487;
import net.minecraft.class_2520;

import brinevel.cereal.serialization.Persistent;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.reflect.FieldUtils;

public class InPlaceDeserializer
{
    private final Object object;
    private final List<Field> persistentFields;
    private final ImmutableList<BaseTagDeserializer> baseDeserializers;

    private InPlaceDeserializer(Object object, List<Field> persistentFields,
                                ImmutableList<BaseTagDeserializer> baseDeserializers)
    {
        this.object = object;
        this.persistentFields = persistentFields;
        this.baseDeserializers = baseDeserializers;
    }

    /**
     * Generates an {@code InPlaceDeserializer} for the given
     * object.
     * 
     * @param object The object to update from a compound tag.
     * 
     * @return A new {@code InPlaceDeserializer} for the given object.
     */
    public static InPlaceDeserializer forObject(Object object)
    {
        Preconditions.checkNotNull(object,
                "attempted to create an InPlaceDeserializer for a null object");

        // Persistent fields inherited from superclasses are included, as are private ones.
        List<Field> persistentFields =
                FieldUtils.getFieldsListWithAnnotation(object.getClass(), Persistent.class);

        // This also applies to nested objects reached through compound tags. A nested field whose
        // class has no @Persistent fields throws here.
        Preconditions.checkState(!persistentFields.isEmpty(),
                "attempted to create an InPlaceDeserializer for an object with no persistent fields");
        // Final fields are refused up front, since assigning them during deserialization would
        // fail.
        Preconditions.checkState(persistentFields.stream()
                        .noneMatch(f -> Modifier.isFinal(f.getModifiers())),
                "attempted to create an InPlaceDeserializer for an object with persistent final fields");

        return new InPlaceDeserializer(object, persistentFields, BaseTagDeserializer.BUILTINS);
    }

    /**
     * Deserializes this {@code InPlaceDeserializer}'s object
     * from the given tag.
     * 
     * @param tag The tag to deserialize from.
     * @param strict If true and the tag is missing a persistent
     * field, the method will throw an exception
     */
    public void deserializeFromTag(class_2487 tag, boolean strict)
    {
        Preconditions.checkNotNull(tag, "attempted to deserialize from a null tag");

        // Fields are handled one at a time in list order. In strict mode, earlier fields may
        // already be assigned when a later missing field throws. Without strict, missing fields
        // keep their current values.
        persistentFields.stream()
                .peek(field -> Preconditions.checkState(!strict || tag.method_10545(field.getName()),
                        "attempted to deserialize from a tag, but it was missing strictly-required field " +
                                field.getName()))
                .filter(field -> tag.method_10545(field.getName()))
                .forEach(field -> deserializeField(field, tag.method_10580(field.getName()), strict));
    }

    /**
     * Deserializes an individual field's data from the given tag. This method
     * should only be called from within {@code deserializeFromTag}, where
     * preconditions to passed-in values have already been checked.
     * 
     * @param field The field to update.
     * @param value The value to deserialize the given field from.
     * @param strict If true and a nested tag is missing a persistent
     * field, the method will throw an exception
     * 
     * @throws IllegalStateException If no deserializer was available for
     * the field's type, or if field access was denied.
     */
    private void deserializeField(Field field, class_2520 value, boolean strict)
    {
        Preconditions.checkNotNull(field, "attempted to deserialize to a null field");
        Preconditions.checkNotNull(value, "attempted to deserialize from a null tag");

        // Needed to read and write private fields.
        if(!field.isAccessible())
            field.setAccessible(true);

        // The field type is wrapped so primitive fields match. The first accepting builtin wins.
        Optional<BaseTagDeserializer> deserializer = baseDeserializers.stream()
                .filter(s -> s.canDeserialize(ClassUtils.primitiveToWrapper(field.getType()), value))
                .findFirst();

        // compound tags (type 10) without a base deserializer update the nested object in place
        if(!deserializer.isPresent() && value.method_10711() == 10)
        {
            try
            {
                // forObject rejects null, so the nested field must already hold an object. The
                // strict flag carries into the nested object.
                forObject(field.get(object)).deserializeFromTag((class_2487) value, strict);
            }
            catch(IllegalAccessException e)
            {   throw new IllegalStateException("failed to access field " + field.getName() + " to update its value"); }

            return;
        }

        Preconditions.checkState(deserializer.isPresent(),
                "no strategy was available to deserialize a field of type " + field.getType().getSimpleName());

        try
        {
            // The unwrapped type is passed on, and field.set unboxes the result into primitive
            // fields.
            field.set(object, deserializer.get().deserializeFromTag(field.getType(), value));
        }
        catch(IllegalAccessException e)
        {   throw new IllegalStateException("failed to access field " + field.getName() + " to update its value"); }
    }
}
