/*
 * On every biome load, compares the biome's path against three fixed name lists and passes a spawn
 * entry for the phoenix, sabertooth tiger or sea drake to func_242575_a on the event's spawn
 * builder. The lists share no names, so each biome gets at most one of the three entries.
 */
package com.garroria.init;

import net.minecraft.entity.EntityClassification;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "untamedodyssey", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModSpawning {

    @SubscribeEvent
    public static void onBiomeLoading(BiomeLoadingEvent event) {
        // Only the string from func_110623_a is compared, never the namespace; a null name gives
        // an empty string, which matches no list.
        String biomePath = event.getName() != null ? event.getName().func_110623_a() : "";
        // Phoenix spawns in Nether and Badlands biomes
        boolean isPhoenixBiome = biomePath.equals("basalt_deltas")
            || biomePath.equals("nether_wastes")
            || biomePath.equals("soul_sand_valley")
            || biomePath.equals("badlands")
            || biomePath.equals("eroded_badlands")
            || biomePath.equals("wooded_badlands_plateau");
        if (isPhoenixBiome) {
            // Spawners takes weight, minimum and maximum group size: weight 6 with groups of 1 to
            // 2 phoenixes.
            event.getSpawns().func_242575_a(EntityClassification.CREATURE,
                new MobSpawnInfo.Spawners(ModEntityTypes.PHOENIX.get(), 6, 1, 2));
        }

        // Sabertooth Tigers spawn in cold biomes
        boolean isSabertoothTigerBiome = biomePath.equals("snowy_taiga")
            || biomePath.equals("snowy_taiga_mountains")
            || biomePath.equals("snowy_mountains")
            || biomePath.equals("ice_spikes");
        if (isSabertoothTigerBiome) {
            // Weight 7, with groups of 1 to 3 tigers.
            event.getSpawns().func_242575_a(EntityClassification.CREATURE,
                new MobSpawnInfo.Spawners(ModEntityTypes.SABERTOOTH_TIGER.get(), 7, 1, 3));
        }

        // Sea Drake spawns in deep ocean biomes
        boolean isSeaDrakeBiome = biomePath.equals("deep_ocean")
            || biomePath.equals("deep_cold_ocean")
            || biomePath.equals("deep_frozen_ocean")
            || biomePath.equals("deep_warm_ocean")
            || biomePath.equals("deep_lukewarm_ocean");
        if (isSeaDrakeBiome) {
            // Weight 8, with groups of 1 to 2, filed under WATER_CREATURE rather than CREATURE.
            event.getSpawns().func_242575_a(EntityClassification.WATER_CREATURE,
                new MobSpawnInfo.Spawners(ModEntityTypes.SEA_DRAKE.get(), 8, 1, 2));
        }
    }
}
