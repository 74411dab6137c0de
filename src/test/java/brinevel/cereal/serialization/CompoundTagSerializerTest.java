/*
 * Tests how CompoundTagSerializer saves @Persistent fields under their names: the tag type each
 * value gets, that unannotated fields are skipped, that serializers listed first win, and which
 * inputs fail with which exception.
 */
package brinevel.cereal.serialization;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2481;
import net.minecraft.class_2487;
import net.minecraft.class_2495;
import net.minecraft.class_2497;
import net.minecraft.class_2503;
import net.minecraft.class_2519;
import net.minecraft.class_2520;

import org.junit.jupiter.api.Test;

class CompoundTagSerializerTest {

    static class Base {
        /**
         * Private and declared in the superclass, yet still expected under its own name in the
         * saved tag.
         */
        @Persistent private int inherited = 7;
    }

    static class Inner {
        @Persistent String note = "n";
    }

    static class Sample extends Base {
        @Persistent boolean flag = true;
        @Persistent String name = "a";
        @Persistent int[] values = {1, 2};
        @Persistent class_1799 stack = new class_1799("minecraft:stone", 4);
        @Persistent class_2338 pos = new class_2338(-1, 2, -3);
        @Persistent Inner inner = new Inner();
        int notSaved = 9;
    }

    static class SelfReferencing {
        /**
         * Refers to the object holding it; the test expects IllegalStateException for it.
         */
        @Persistent Object self = this;
    }

    static class WithNull {
        @Persistent String missing;
    }

    @Test
    void savesEachPersistentFieldUnderItsName() {
        class_2487 tag = CompoundTagSerializer.withDefaults().serializeToCompound(new Sample());

        assertEquals(7, ((class_2497) tag.method_10580("inherited")).method_10701());
        // The boolean true is saved as a byte tag holding 1.
        assertEquals(1, ((class_2481) tag.method_10580("flag")).method_10698());
        assertEquals("a", tag.method_10580("name").method_10714());
        assertArrayEquals(new int[] {1, 2}, ((class_2495) tag.method_10580("values")).method_10588());
        class_2487 stack = (class_2487) tag.method_10580("stack");
        assertEquals("minecraft:stone", stack.method_10580("id").method_10714());
        assertEquals(4, ((class_2481) stack.method_10580("Count")).method_10698());
        // The position is saved as one long, the same value class_2338's own packing gives.
        assertEquals(new class_2338(-1, 2, -3).method_10063(), ((class_2503) tag.method_10580("pos")).method_10699());
        assertEquals("n", ((class_2487) tag.method_10580("inner")).method_10580("note").method_10714());
        assertFalse(tag.method_10545("notSaved"));
    }

    @Test
    void customSerializerComesBeforeBuiltinsAndRecursion() {
        BaseTagSerializer custom = new BaseTagSerializer() {
            @Override
            public boolean canSerialize(Object o) {
                // Claims both a string and the nested Inner object, so it takes over fields that
                // the built-ins or nested saving would otherwise handle.
                return o instanceof String || o instanceof Inner;
            }

            @Override
            public class_2520 serializeToTag(Object o) {
                return new class_2519("custom");
            }
        };
        // The custom serializer goes first, and the assertions below show that the first one
        // accepting a value decides its tag.
        ImmutableList<BaseTagSerializer> list = ImmutableList.<BaseTagSerializer>builder()
                .add(custom).addAll(BaseTagSerializer.BUILTINS).build();

        class_2487 tag = CompoundTagSerializer.newInstance(list, 5).serializeToCompound(new Sample());

        assertEquals("custom", tag.method_10580("name").method_10714());
        // inner becomes a string tag, not a nested compound, so the list is consulted before an
        // object is saved field by field.
        assertEquals("custom", tag.method_10580("inner").method_10714());
        assertEquals(7, ((class_2497) tag.method_10580("inherited")).method_10701());
    }

    @Test
    void refusesWhatCannotBeSaved() {
        CompoundTagSerializer serializer = CompoundTagSerializer.withDefaults();
        // A plain Object has no @Persistent fields at all, and the test expects
        // IllegalStateException rather than an empty tag.
        assertThrows(IllegalStateException.class, () -> serializer.serializeToCompound(new Object()));
        assertThrows(IllegalStateException.class, () -> serializer.serializeToCompound(new SelfReferencing()));
        assertThrows(IllegalArgumentException.class, () -> serializer.serializeToCompound(new WithNull()));
    }

    @Test
    void depthLimitFailsAtTheTopAndBelowIt() {
        // A limit of 0 fails at once with IllegalStateException, even for Inner, which nests
        // nothing.
        assertThrows(IllegalStateException.class,
                () -> CompoundTagSerializer.withMaxRecursionDepth(0).serializeToCompound(new Inner()));
        // Sample nests Inner one level down, so a limit of 1 accepts the top object but fails on
        // Inner with IllegalArgumentException; the limit of 2 below succeeds.
        assertThrows(IllegalArgumentException.class,
                () -> CompoundTagSerializer.withMaxRecursionDepth(1).serializeToCompound(new Sample()));
        CompoundTagSerializer.withMaxRecursionDepth(2).serializeToCompound(new Sample());
    }
}
