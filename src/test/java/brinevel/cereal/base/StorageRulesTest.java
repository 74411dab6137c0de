/*
 * Checks three built-in storages: booleans are read back only from byte tags, item stacks only
 * from compounds holding both id and Count, and block positions only from long tags requested as
 * exactly class_2338.
 */
package brinevel.cereal.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2481;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2503;

import brinevel.cereal.util.CompoundTagBuilder;

import org.junit.jupiter.api.Test;

class StorageRulesTest {

    @Test
    void booleanIsReadFromAByteTagOnly() {
        PrimitiveTagDeserializer primitives = PrimitiveTagDeserializer.newInstance();
        assertEquals(true, primitives.deserializeFromTag(boolean.class,
                PrimitiveTagSerializer.newInstance().serializeToTag(true)));
        // A byte of 0 reads as false, and a boxed Boolean is accepted like the primitive.
        assertEquals(false, primitives.deserializeFromTag(Boolean.class, new class_2481((byte) 0)));
        // An int tag is refused even though its value 1 would mean true.
        assertFalse(primitives.canDeserialize(Boolean.class, new class_2497(1)));
    }

    @Test
    void itemStackNeedsIdAndCount() {
        ItemStackTagStorage stacks = ItemStackTagStorage.newInstance();
        class_2487 full = (class_2487) stacks.serializeToTag(new class_1799("minecraft:coal", 2));
        assertTrue(stacks.canDeserialize(class_1799.class, full));
        assertFalse(stacks.canDeserialize(class_1799.class,
                CompoundTagBuilder.newTag().withString("id", "minecraft:coal").build()));
        assertFalse(stacks.canDeserialize(class_1799.class,
                CompoundTagBuilder.newTag().withByte("Count", (byte) 2).build()));
    }

    @Test
    void blockPosIsReadFromALongTagForExactlyItsType() {
        BlockPosTagStorage positions = BlockPosTagStorage.newInstance();
        // Negative x and y check that signs survive packing: y = -64 is kept as the 12 bits 0xFC0
        // and read back as -64.
        class_2338 pos = new class_2338(-5, -64, 7);
        class_2503 tag = (class_2503) positions.serializeToTag(pos);
        assertEquals(pos, positions.deserializeFromTag(class_2338.class, tag));
        assertFalse(positions.canDeserialize(class_2338.class, new class_2497(1)));
        // Refused although class_2338 is an Object: the requested type must match exactly.
        assertFalse(positions.canDeserialize(Object.class, tag));
    }
}
