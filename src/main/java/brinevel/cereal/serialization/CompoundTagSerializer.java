package brinevel.cereal.serialization;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2520;

import org.apache.commons.lang3.reflect.FieldUtils;

/**
 * Primary serialization interface. Recursively serializes {@link Persistent}-annotated fields to a {@link
 * class_2487}.
 */
public class CompoundTagSerializer {

    /**
     * Tried in list order, and the first one whose canSerialize accepts a value is used, so
     * earlier entries take priority over later ones and over recursion.
     */
    private final ImmutableList<BaseTagSerializer> baseSerializers;
    /**
     * Exclusive bound on nesting. The top-level object is depth 0, so the default of 5 allows it
     * plus four levels of nested objects. A value of 0 or less rejects every call.
     */
    private final int maxRecursionDepth;

    private CompoundTagSerializer(ImmutableList<BaseTagSerializer> baseSerializers, int maxRecursionDepth) {
        this.baseSerializers = baseSerializers;
        this.maxRecursionDepth = maxRecursionDepth;
    }

    /**
     * Creates an instance with default serialization configuration. Helpful for simple cases.
     * @return  an instance with default configuration.
     */
    public static CompoundTagSerializer withDefaults() {
        return new CompoundTagSerializer(BaseTagSerializer.BUILTINS, 5);
    }

    /**
     * Creates an instance with the specified maximum recursion depth. Helpful for tuning complex cases.
     * @param maxRecursionDepth the maximum permitted depth of nested objects.
     * @return  an instance with the specified maximum recursion depth.
     */
    public static CompoundTagSerializer withMaxRecursionDepth(int maxRecursionDepth) {
        return new CompoundTagSerializer(BaseTagSerializer.BUILTINS, maxRecursionDepth);
    }

    /**
     * Creates an instance with the specified maximum recursion depth and base tag serializers. Helpful for custom
     * configurations.
     * @param baseTagSerializers the serializers tried, in order, before recursing into an object.
     * @param maxRecursionDepth the maximum permitted depth of nested objects.
     * @return  an instance with customized configuration.
     */
    public static CompoundTagSerializer newInstance(ImmutableList<BaseTagSerializer> baseTagSerializers,
                                                    int maxRecursionDepth) {
        return new CompoundTagSerializer(baseTagSerializers, maxRecursionDepth);
    }

    /**
     * Serializes an object's persistent fields to a {@link class_2487}.
     * @param o The object to serialize.
     * @return  A {@link class_2487} containing the persistent fields of the specified object.
     * @throws  IllegalStateException if no persistent fields exist, or the recursion depth is exceeded.
     */
    public <T> class_2487 serializeToCompound(T o) {
        return serializeToCompound(o, 0);
    }

    private <T> class_2487 serializeToCompound(T o, int currentDepth) {
        // The depth check runs before the null check, so an over-deep null is reported as a depth
        // failure.
        Preconditions.checkState(currentDepth < maxRecursionDepth,
                "maximum permitted recursion depth exceeded");
        Preconditions.checkNotNull(o,
                "attempted to serialize a null object");

        // Collect persistent fields and ensure that at least one exists
        final List<Field> persistentFields = FieldUtils.getFieldsListWithAnnotation(o.getClass(), Persistent.class);
        // This also fails for nested values that no base serializer accepts, such as a plain
        // object without annotated fields.
        Preconditions.checkState(!persistentFields.isEmpty(),
                "attempted to serialize an object with no persistent fields");

        // For each persistent field, read the value and attempt to serialize it
        class_2487 workingTag = new class_2487();
        for (final Field f : persistentFields) {
            try {
                // Forcing access lets private and otherwise inaccessible fields be read.
                final Object value = FieldUtils.readField(f, o, true);
                // Only a direct self-reference is caught, by identity. Longer cycles, such as a
                // field pointing back through another object, are stopped by the depth limit
                // instead.
                Preconditions.checkState(value != o,
                        "attempted to serialize an object with a persistent self-reference");
                // The field's simple name is the key, so same-named fields declared in different
                // classes of the hierarchy write to one key.
                workingTag.method_10566(f.getName(), serializeToTag(value, currentDepth));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("failed to read the value of field "
                        + f.getName());
            }
        }

        return workingTag;
    }

    // Serializes an object to a minecraft tag, using base serializers when possible.
    private class_2520 serializeToTag(Object o, int currentDepth) {
        // A null value is offered to each base serializer. If none accepts it, recursion fails its
        // null check.
        return baseSerializers.stream()
                .filter(s -> s.canSerialize(o))
                .findFirst()
                .map(s -> s.serializeToTag(o))
                .orElseGet(() -> {
                    try {
                        return serializeToCompound(o, currentDepth+1);
                    } catch (Exception e) {
                        // Any failure below the top level, including exceeded depth or a null
                        // value, reaches the caller as this exception wrapping the cause, not as
                        // IllegalStateException.
                        throw new IllegalArgumentException("failed to serialize a child object", e);
                    }
                });
    }

}
