/*
 * Fills a Machine's persistent fields, saves it to a compound tag, rewrites the tag's energy entry
 * and loads the result strictly into a new Machine, printing each stage. Only energy should differ
 * between the saved and loaded lines: 1200 before, 900 after.
 */
package example;

import java.util.Arrays;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

import brinevel.cereal.deserialization.InPlaceDeserializer;
import brinevel.cereal.serialization.CompoundTagSerializer;
import brinevel.cereal.serialization.Persistent;
import brinevel.cereal.util.CompoundTagBuilder;

/**
 * Plays a mod's part: saves a machine's state to a tag, changes one value, and loads the tag into
 * a fresh machine. Runs on the Minecraft stand-ins in stubs/.
 */
public class ExampleMod {

    static class Owner {
        @Persistent String name = "";
    }

    static class Machine {
        @Persistent int energy;
        @Persistent boolean running;
        /**
         * Empty rather than null, since the serializer refuses a null persistent field, as
         * CompoundTagSerializerTest expects.
         */
        @Persistent String label = "";
        @Persistent long[] history = {};
        @Persistent class_1799 fuel = new class_1799("minecraft:air", 0);
        @Persistent class_2338 pos = new class_2338(0, 0, 0);
        @Persistent Owner owner = new Owner();

        @Override
        public String toString() {
            return "energy=" + energy + ", running=" + running + ", label=" + label
                    + ", history=" + Arrays.toString(history) + ", fuel=" + fuel + ", pos=" + pos
                    + ", owner.name=" + owner.name;
        }
    }

    public static void main(String[] args) {
        Machine saved = new Machine();
        saved.energy = 1200;
        saved.running = true;
        saved.label = "Smelter";
        saved.history = new long[] {3, 5, 8};
        saved.fuel = new class_1799("minecraft:coal", 16);
        saved.pos = new class_2338(-12, 64, 300);
        saved.owner.name = "Alex";
        System.out.println("saved object: " + saved);

        class_2487 tag = CompoundTagSerializer.withDefaults().serializeToCompound(saved);
        System.out.println("saved tag:    " + tag);

        // update edits a copy, so its result is assigned back to tag; withInt replaces the int
        // saved under the energy key.
        tag = CompoundTagBuilder.update(tag).withInt("energy", 900).build();
        System.out.println("changed tag:  " + tag);

        Machine loaded = new Machine();
        // true makes the load strict, which throws if any persistent field lacks an entry; a tag
        // saved from a full Machine has them all.
        InPlaceDeserializer.forObject(loaded).deserializeFromTag(tag, true);
        System.out.println("loaded:       " + loaded);
    }
}
