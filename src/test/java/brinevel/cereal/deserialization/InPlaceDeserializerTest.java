/*
 * Tests loading a compound tag into an existing object: a round trip through
 * CompoundTagSerializer, the strict and lenient modes chosen by the boolean argument, and the
 * setups that must end in IllegalStateException.
 */
package brinevel.cereal.deserialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

import brinevel.cereal.serialization.CompoundTagSerializer;
import brinevel.cereal.serialization.Persistent;
import brinevel.cereal.util.CompoundTagBuilder;

import org.junit.jupiter.api.Test;

class InPlaceDeserializerTest {

    static class Inner {
        @Persistent String note = "";
    }

    static class Sample {
        /**
         * Private, so the round trip also shows that private fields are written.
         */
        @Persistent private int number;
        @Persistent boolean flag;
        @Persistent String name = "";
        @Persistent long[] values = {};
        @Persistent class_1799 stack = new class_1799("minecraft:air", 0);
        @Persistent class_2338 pos = new class_2338(0, 0, 0);
        @Persistent Inner inner = new Inner();
    }

    static class WithFinal {
        @Persistent final int fixed = 1;
    }

    static class WithDouble {
        @Persistent double amount;
    }

    private static Sample filled() {
        Sample s = new Sample();
        s.number = 42;
        s.flag = true;
        s.name = "saved";
        s.values = new long[] {5, -6};
        s.stack = new class_1799("minecraft:coal", 3);
        s.pos = new class_2338(10, -20, -30);
        s.inner.note = "inside";
        return s;
    }

    @Test
    void loadsWhatWasSavedIntoAnotherInstance() {
        CompoundTagSerializer serializer = CompoundTagSerializer.withDefaults();
        class_2487 tag = serializer.serializeToCompound(filled());
        Sample loaded = new Sample();
        // Kept to prove the nested object is filled in place rather than replaced.
        Inner inner = loaded.inner;

        InPlaceDeserializer.forObject(loaded).deserializeFromTag(tag, true);

        // Compared as strings because the compound tag does not override equals; saving the loaded
        // object must give the same entries in the same order.
        assertEquals(tag.toString(), serializer.serializeToCompound(loaded).toString());
        assertSame(inner, loaded.inner);
        assertEquals(42, loaded.number);
    }

    @Test
    void strictLoadNeedsEveryFieldAndLenientKeepsTheValue() {
        class_2487 tag = CompoundTagBuilder.newTag().withString("name", "only").build();
        Sample lenient = new Sample();
        // Preset so the lenient load, whose tag has no number entry, can be seen to leave it at 9.
        lenient.number = 9;

        InPlaceDeserializer.forObject(lenient).deserializeFromTag(tag, false);

        assertEquals(9, lenient.number);
        assertEquals("only", lenient.name);
        // The same one-entry tag fails in strict mode, since every other persistent field lacks an
        // entry.
        assertThrows(IllegalStateException.class,
                () -> InPlaceDeserializer.forObject(new Sample()).deserializeFromTag(tag, true));
    }

    @Test
    void refusesFinalFieldsAndUnreadableTypes() {
        // A final persistent field is refused as soon as the deserializer is created, before any
        // tag is read.
        assertThrows(IllegalStateException.class, () -> InPlaceDeserializer.forObject(new WithFinal()));
        // A string tag cannot be read into a double field, so the strict load throws.
        class_2487 tag = CompoundTagBuilder.newTag().withString("amount", "many").build();
        assertThrows(IllegalStateException.class,
                () -> InPlaceDeserializer.forObject(new WithDouble()).deserializeFromTag(tag, true));
    }
}
