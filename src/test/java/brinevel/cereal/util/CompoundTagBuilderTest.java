/*
 * Tests CompoundTagBuilder: chained with-calls fill one compound returned by build, and update
 * builds on a copy so the tag passed in keeps its values.
 */
package brinevel.cereal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.class_2481;
import net.minecraft.class_2487;
import net.minecraft.class_2494;
import net.minecraft.class_2497;
import net.minecraft.class_2503;

import org.junit.jupiter.api.Test;

class CompoundTagBuilderTest {

    @Test
    void buildsATagFromChainedCalls() {
        UUID id = new UUID(1, 2);
        class_2487 tag = CompoundTagBuilder.newTag()
                .withInt("i", 3).withFloat("f", 1.5f).withBoolean("b", true).withUuid("u", id)
                .withTag("t", new class_2487()).build();

        assertEquals(3, ((class_2497) tag.method_10580("i")).method_10701());
        assertEquals(1.5f, ((class_2494) tag.method_10580("f")).method_10700());
        assertEquals(1, ((class_2481) tag.method_10580("b")).method_10698());
        // withUuid splits the id into two long entries, uMost and uLeast; UUID(1, 2) puts 1 in the
        // most significant half.
        assertEquals(1, ((class_2503) tag.method_10580("uMost")).method_10699());
        // 10 is the compound tag's type id, so this checks the nested tag kept its type.
        assertTrue(tag.method_10573("t", 10));
    }

    @Test
    void updateLeavesTheCopiedTagAsItWas() {
        class_2487 original = CompoundTagBuilder.newTag().withInt("i", 3).build();

        class_2487 updated = CompoundTagBuilder.update(original).withInt("i", 4).withString("s", "new").build();

        // The original still reads 3 and lacks s, so the builder's changes reached only the copy.
        assertEquals(3, ((class_2497) original.method_10580("i")).method_10701());
        assertFalse(original.method_10545("s"));
        assertEquals(4, ((class_2497) updated.method_10580("i")).method_10701());
    }
}
