/*
 * Registers spawn placement rules for the three mod creatures, deferred through enqueueWork so the
 * calls run on the main thread after parallel setup. Each rule pairs a placement type and
 * heightmap with a predicate on the candidate position. The phoenix predicate branches on the
 * biome category computed for that position, the sabertooth predicate tests block states at and
 * around it, and the sea drake predicate tests fluid tags and a height cap.
 */
package com.garroria.init;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "untamedodyssey", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCommonSetup {

    @SubscribeEvent
    public static void setup(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            EntitySpawnPlacementRegistry.func_209343_a(
                ModEntityTypes.PHOENIX.get(),
                EntitySpawnPlacementRegistry.PlacementType.NO_RESTRICTIONS, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, spawnReason, pos, random) -> {
                    // The category is read once for pos; any category other than the two tested
                    // here falls through to false.
                    Biome.Category biomeCategory = world.func_226691_t_(pos).func_201856_r();
                    boolean isNether = biomeCategory == Biome.Category.NETHER;
                    boolean isBadlands = biomeCategory == Biome.Category.MESA;
                    if (isNether) {
                        // Passes if func_206889_d holds for the fluid state at pos or at its
                        // func_177977_b neighbour, so one of the two cells is enough.
                        return world.func_204610_c(pos).func_206889_d() || world.func_204610_c(pos.func_177977_b()).func_206889_d();
                    } else if (isBadlands) {
                        // All three checks must pass: func_200015_d for the state at the
                        // func_177977_b neighbour, then func_175623_d at pos and at the
                        // func_177984_a neighbour.
                        return world.func_180495_p(pos.func_177977_b()).func_200015_d(world, pos.func_177977_b()) &&
                               world.func_175623_d(pos) && world.func_175623_d(pos.func_177984_a());
                    }
                    return false;
                }
            );
            // Sabertooth tiger needs solid or snowy/icy ground below and free space above
            EntitySpawnPlacementRegistry.func_209343_a(
                ModEntityTypes.SABERTOOTH_TIGER.get(),
                EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, spawnReason, pos, random) -> {
                    BlockState below = world.func_180495_p(pos.func_177977_b());
                    // One match is enough: either func_200015_d holds for the state, or its block
                    // is one of the five listed constants.
                    boolean validGround = below.func_200015_d(world, pos.func_177977_b()) ||
                        below.func_177230_c() == Blocks.field_150433_aE || // SNOW
                        below.func_177230_c() == Blocks.field_196604_cC || // SNOW_BLOCK
                        below.func_177230_c() == Blocks.field_150432_aD || // ICE
                        below.func_177230_c() == Blocks.field_150403_cj || // PACKED_ICE
                        below.func_177230_c() == Blocks.field_205164_gk;    // BLUE_ICE
                    // Tests only pos itself, not any biome; validGround, this value and the
                    // func_175623_d check on the func_177984_a neighbour must all hold for true.
                    boolean likelySnowBiome = world.func_175623_d(pos) || world.func_180495_p(pos).func_177230_c() == Blocks.field_150433_aE;
                    if (validGround && likelySnowBiome && world.func_175623_d(pos.func_177984_a())) {
                        return true;
                    }
                    return false;
                }
            );
            // Sea drake spawns in water at or below y=50
            EntitySpawnPlacementRegistry.func_209343_a(
                ModEntityTypes.SEA_DRAKE.get(),
                EntitySpawnPlacementRegistry.PlacementType.IN_WATER,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, spawnReason, pos, random) -> {
                    // Both pos and its func_177984_a neighbour must be in the field_206959_a tag;
                    // a y of exactly 50 passes and 51 fails.
                    return world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a)
                        && world.func_204610_c(pos.func_177984_a()).func_206884_a(FluidTags.field_206959_a)
                        && pos.func_177956_o() <= 50;
                }
            );
        });
    }

}
