/*
 * Covers the placeable Phoenix and Sea Drake eggs on the host's server world. The tests check
 * placing from the item and ownership, and the RemainingTicks countdown and how day-time jumps
 * shorten it. They also check the time-left message on a sneaking use, breaking by a hit, saved
 * and older NBT keys, and hatching into a tamed baby owned by the placer. Time is driven by
 * setting the world's day time and ticking, and remaining reads the count back through saved NBT,
 * so no test reads the egg's fields directly. Each test starts from a fresh host.
 */
package com.garroria.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.garroria.init.ModEntityTypes;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EggTest {
    private StandInHost host;
    private ServerWorld world;

    @BeforeEach
    void start() {
        host = StandInHost.start();
        world = host.world;
    }

    private <T extends Entity> T find(Class<T> type) {
        // Returns the first entity of that class in world order, or null, so it suits a world
        // holding at most one of that kind.
        for (Entity e : world.getEntities()) if (type.isInstance(e)) return type.cast(e);
        return null;
    }

    private ItemStack hold(Item item) {
        // Puts a single item in the main hand and returns the stack the hand now holds, so a use
        // by the caller shrinks the player's own stack.
        host.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        return host.player.func_184586_b(Hand.MAIN_HAND);
    }

    /** Places a Phoenix egg on the floor block (0, 63, 2) and ticks once so it starts counting. */
    private PhoenixEggEntity placePhoenixEgg() {
        ItemStack stack = hold(ModEntityTypes.PHOENIX_EGG_ITEM.get());
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vector3d(0.5, 64, 2.5), Direction.UP, new BlockPos(0, 63, 2), false);
        // Using it on the top face of (0, 63, 2) must succeed and consume the one-item stack.
        assertEquals(ActionResultType.SUCCESS, stack.func_196084_a(new ItemUseContext(host.player, Hand.MAIN_HAND, hit)));
        assertTrue(stack.func_190926_b());
        world.tick();
        return find(PhoenixEggEntity.class);
    }

    /** Skips a night (as sleeping does) before each tick until the egg hatches; returns the skips taken. */
    private int skipNightsUntilHatched(Entity egg) {
        int skips = 0;
        // The cap of 10 ends the loop for an egg that never hatches; otherwise func_70089_S
        // turning false ends it.
        while (egg.func_70089_S() && skips < 10) {
            // The jump of 12000 plus the tick's one makes a step of 12001, which counts as one
            // whole day of 24000.
            world.setDayTime(world.func_72820_D() + 12000);
            world.tick();
            skips++;
        }
        return skips;
    }

    private static long remaining(Entity egg) {
        // The count is read by saving the egg into a fresh CompoundNBT and taking RemainingTicks
        // from it.
        return egg.func_189511_e(new CompoundNBT()).func_74763_f("RemainingTicks");
    }

    @Test
    void phoenixEggIsPlacedOwnedAndHatchesIntoTamedBaby() {
        PhoenixEggEntity egg = placePhoenixEgg();
        assertNotNull(egg);
        assertEquals(host.player.func_110124_au(), egg.getOwnerUUID());
        assertEquals(2.5, egg.func_226281_cx_(), 1e-9);
        assertEquals(64.0, egg.func_226278_cu_(), 1e-9);
        assertTrue(egg.field_70122_E);
        // The tick in placePhoenixEgg leaves the count at its full 100000.
        assertEquals(100000, remaining(egg));

        // 100000 ticks: four skipped nights take 96000, the fifth hatches it
        assertEquals(5, skipNightsUntilHatched(egg));
        assertNull(find(PhoenixEggEntity.class));
        PhoenixEntity phoenix = find(PhoenixEntity.class);
        assertNotNull(phoenix);
        assertTrue(phoenix.func_70631_g_());
        assertTrue(phoenix.func_70909_n());
        // The hatched baby is owned by the same player UUID the egg stored.
        assertEquals(host.player.func_110124_au(), phoenix.func_184753_b());
        assertEquals(64.0, phoenix.func_226278_cu_(), 1e-9);
        assertTrue(world.sounds.contains(SoundEvents.field_187616_bj));
        assertTrue(world.particles.contains(ParticleTypes.field_197627_t));
    }

    @Test
    void dayTimeJumpsCountAsOneDayAndStillTimeAsOneTick() {
        PhoenixEggEntity egg = placePhoenixEgg();
        world.setDayTime(world.func_72820_D() + 99);   // the tick adds one: a step of exactly 100 counts as it is
        world.tick();
        // After this first step 99900 remain; the later steps take 24000, 24000 and 1, ending at
        // 51899.
        assertEquals(100000 - 100, remaining(egg));
        world.setDayTime(world.func_72820_D() + 100);  // a step of 101 counts as one whole day
        world.tick();
        assertEquals(100000 - 100 - 24000, remaining(egg));
        world.setDayTime(world.func_72820_D() + 70000); // a much bigger jump still takes only one day
        world.tick();
        assertEquals(100000 - 100 - 48000, remaining(egg));
        world.setDayTime(world.func_72820_D() - 10);    // time turned back counts one tick
        world.tick();
        assertEquals(100000 - 100 - 48000 - 1, remaining(egg));
    }

    @Test
    void sneakingUseShowsTimeLeft() {
        PhoenixEggEntity egg = placePhoenixEgg();
        // Without sneaking, the use is not SUCCESS and sends no action bar message.
        assertNotEquals(ActionResultType.SUCCESS, host.player.func_190775_a(egg, Hand.MAIN_HAND));
        assertTrue(host.player.actionBarMessages.isEmpty());

        host.player.func_226284_e_(true);
        assertEquals(ActionResultType.SUCCESS, host.player.func_190775_a(egg, Hand.MAIN_HAND));
        // Worked: 100000 ticks are 4 days of 24000 (96000) with 4000 left over, which is 4 hours
        // of 1000 ticks and 0 minutes.
        assertEquals("Hatching in: 4 days, 4 hrs, 0 mins", host.player.actionBarMessages.get(0).getString());

        // the Sea Drake egg has its own formatting: 1060 ticks = 1 hour and 60 ticks (3.6 minutes)
        SeaDrakeEggEntity drakeEgg = ModEntityTypes.SEA_DRAKE_EGG_ENTITY.get().func_200721_a(world);
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74772_a("RemainingTicks", 1060);
        drakeEgg.func_70020_e(nbt);
        world.func_217376_c(drakeEgg);
        // The sneak set for the phoenix egg is still on, so this use shows the time too, and its
        // message is the second one, at index 1.
        host.player.func_190775_a(drakeEgg, Hand.MAIN_HAND);
        // The 3.6 minutes show as 3, so the fraction is dropped.
        assertEquals("Hatching in: 1 hr, 3 mins", host.player.actionBarMessages.get(1).getString());
    }

    @Test
    void hitEggBreaksWithoutHatching() {
        PhoenixEggEntity egg = placePhoenixEgg();
        // The first hit returns true and plays the breaking sound, while a second hit on the same
        // egg returns false.
        assertTrue(egg.func_70097_a(DamageSource.func_76365_a(host.player), 1.0F));
        assertTrue(world.sounds.contains(SoundEvents.field_203281_iz));
        assertFalse(egg.func_70097_a(DamageSource.func_76365_a(host.player), 1.0F));
        world.tick();
        // After the next tick the egg is gone and no phoenix has hatched from it.
        assertNull(find(PhoenixEggEntity.class));
        assertNull(find(PhoenixEntity.class));
    }

    @Test
    void savedEggKeepsCountAndOwnerAndOldKeysConvert() {
        PhoenixEggEntity egg = placePhoenixEgg();
        // A step of 5000 plus the tick's one is over 100, so it counts as a full day, and 100000 -
        // 24000 = 76000 is what the reloaded egg must keep.
        world.setDayTime(world.func_72820_D() + 5000);
        world.tick();
        CompoundNBT saved = egg.func_189511_e(new CompoundNBT());
        EntityType<PhoenixEggEntity> type = ModEntityTypes.PHOENIX_EGG_ENTITY.get();
        PhoenixEggEntity loaded = type.func_200721_a(world);
        loaded.func_70020_e(saved);
        assertEquals(76000, remaining(loaded));
        assertEquals(host.player.func_110124_au(), loaded.getOwnerUUID());

        long now = world.func_72820_D();
        // Each case is {old HatchTargetTime, expected RemainingTicks}, converted on the first
        // tick. now+30001 minus the tick's one leaves 30000, now+500000 is capped at 100000, and a
        // target already past makes the egg hatch, marked by an expected 0.
        long[][] cases = { { now + 30001, 30000 }, { now + 500000, 100000 }, { now - 5, 0 } };
        for (long[] c : cases) {
            CompoundNBT old = new CompoundNBT();
            old.func_74772_a("HatchTargetTime", c[0]);
            PhoenixEggEntity legacy = type.func_200721_a(world);
            legacy.func_70020_e(old);
            world.func_217376_c(legacy);
            world.tick(); // converted against the day time of its first tick
            assertEquals(c[1] == 0, !legacy.func_70089_S(), "target " + c[0]);
            if (c[1] > 0) assertEquals(c[1], remaining(legacy));
        }

        CompoundNBT older = new CompoundNBT();
        // The oldest key, HatchTime, is an int taken straight as the count without any tick, so
        // 5000 stays 5000.
        older.func_74768_a("HatchTime", 5000);
        PhoenixEggEntity oldest = type.func_200721_a(world);
        oldest.func_70020_e(older);
        assertEquals(5000, remaining(oldest));
    }

    @Test
    void seaDrakeEggUsedInAirLandsOnWaterLookedAtAndHatchesTamed() {
        // The water block sits in the player's line of sight, at (0, 63, 2).
        world.func_175656_a(new BlockPos(0, 63, 2), Blocks.field_150355_j.func_176223_P());
        host.player.func_70012_b(0.5, 64, 0.5, 0.0F, 45.0F); // looking south and down
        ItemStack stack = hold(ModEntityTypes.SEA_DRAKE_EGG_ITEM.get());
        stack.func_77957_a(world, host.player, Hand.MAIN_HAND);
        assertTrue(stack.func_190926_b());
        SeaDrakeEggEntity egg = find(SeaDrakeEggEntity.class);
        assertNotNull(egg);
        // on top of the water block looked at, not on the ground the ray would reach through it
        assertEquals(2.5, egg.func_226281_cx_(), 1e-9);
        assertEquals(64.0, egg.func_226278_cu_(), 1e-9);
        assertEquals(host.player.func_110124_au(), egg.getOwnerUUID());

        world.tick();
        // Like the phoenix egg, it hatches within five skipped nights.
        assertEquals(5, skipNightsUntilHatched(egg));
        SeaDrakeEntity drake = find(SeaDrakeEntity.class);
        assertNotNull(drake);
        assertTrue(drake.func_70631_g_());
        // Tame state and owner are read through SeaDrakeEntity's own isTame and getOwnerUUID.
        assertTrue(drake.isTame());
        assertEquals(host.player.func_110124_au(), drake.getOwnerUUID());
        assertTrue(world.sounds.contains(SoundEvents.field_205203_aT));
        assertTrue(world.particles.contains(ParticleTypes.field_218422_X));
    }
}
