package com.garroria.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraftforge.fml.StandInHost;

class SpawningTest {
    private StandInHost host;

    @BeforeEach
    void start() {
        host = StandInHost.start();
    }

    /**
     * Takes the first spawner in the biome's list for the classification whose type is the very
     * same object, failing with AssertionError if none matches. It then compares weight and group
     * size as one string, so a phoenix in badlands must read "6 1-2".
     */
    private void assertSpawner(String biome, EntityClassification c, EntityType<?> type, int weight, int min, int max) {
        MobSpawnInfo.Spawners s = host.biomeSpawns.get(biome).getSpawner(c).stream()
                .filter(sp -> sp.field_242588_c == type).findFirst().orElseThrow(AssertionError::new);
        assertEquals(weight + " " + min + "-" + max, s.field_76292_a + " " + s.field_242589_d + "-" + s.field_242590_e, biome);
    }

    private boolean rule(EntityType<?> type, int x, int y, int z) {
        // Runs the placement predicate registered for the type with a natural spawn reason; the
        // Random is seeded with 1 so any chance in the rule repeats each run.
        return EntitySpawnPlacementRegistry.func_223515_a(type, host.world, SpawnReason.NATURAL, new BlockPos(x, y, z), new Random(1));
    }

    private void set(int x, int y, int z, Block block) {
        host.world.func_175656_a(new BlockPos(x, y, z), block.func_176223_P());
    }

    @Test
    void biomesHoldTheMountSpawners() {
        assertSpawner("badlands", EntityClassification.CREATURE, ModEntityTypes.PHOENIX.get(), 6, 1, 2);
        assertSpawner("nether_wastes", EntityClassification.CREATURE, ModEntityTypes.PHOENIX.get(), 6, 1, 2);
        assertSpawner("wooded_badlands_plateau", EntityClassification.CREATURE, ModEntityTypes.PHOENIX.get(), 6, 1, 2);
        assertSpawner("ice_spikes", EntityClassification.CREATURE, ModEntityTypes.SABERTOOTH_TIGER.get(), 7, 1, 3);
        assertSpawner("deep_ocean", EntityClassification.WATER_CREATURE, ModEntityTypes.SEA_DRAKE.get(), 8, 1, 2);
        // Across every classification, plains must hold no spawner whose text starts with
        // untamedodyssey:.
        for (EntityClassification c : EntityClassification.values()) {
            for (MobSpawnInfo.Spawners s : host.biomeSpawns.get("plains").getSpawner(c)) {
                assertFalse(s.toString().startsWith("untamedodyssey:"), s.toString());
            }
        }
    }

    @Test
    void sabertoothNeedsGroundAndRoomAbove() {
        set(0, 64, 0, Blocks.field_150433_aE); // snow layer on the stone
        assertTrue(rule(ModEntityTypes.SABERTOOTH_TIGER.get(), 0, 64, 0));
        set(0, 65, 0, Blocks.field_150348_b);
        assertFalse(rule(ModEntityTypes.SABERTOOTH_TIGER.get(), 0, 64, 0));
    }

    @Test
    void seaDrakeNeedsDeepWaterAtOrBelow50() {
        // Water fills 40, 41, 60 and 61, so 40 and 60 both have water above them while 41 has
        // none.
        for (int y : new int[] {40, 41, 60, 61}) set(0, y, 0, Blocks.field_150355_j);
        assertTrue(rule(ModEntityTypes.SEA_DRAKE.get(), 0, 40, 0));
        assertFalse(rule(ModEntityTypes.SEA_DRAKE.get(), 0, 60, 0));
        assertFalse(rule(ModEntityTypes.SEA_DRAKE.get(), 0, 41, 0)); // no water above
    }

    @Test
    void phoenixNeedsLavaInTheNetherOrOpenGroundInBadlands() {
        set(0, 63, 0, Blocks.field_150353_l);
        assertFalse(rule(ModEntityTypes.PHOENIX.get(), 0, 64, 0)); // plains
        // The biome is set per position, so only x 0 turns into nether_wastes here.
        host.world.setBiome(new BlockPos(0, 64, 0), Biome.byName("nether_wastes"));
        assertTrue(rule(ModEntityTypes.PHOENIX.get(), 0, 64, 0));
        host.world.setBiome(new BlockPos(1, 64, 0), Biome.byName("nether_wastes"));
        assertFalse(rule(ModEntityTypes.PHOENIX.get(), 1, 64, 0)); // no lava
        host.world.setBiome(new BlockPos(2, 64, 0), Biome.byName("badlands"));
        assertTrue(rule(ModEntityTypes.PHOENIX.get(), 2, 64, 0));
    }
}
