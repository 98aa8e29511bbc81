// Stand-in for Forge's MobSpawnInfoBuilder: the spawn settings a BiomeLoadingEvent lets mods add to.
package net.minecraftforge.common.world;

import net.minecraft.world.biome.MobSpawnInfo;

public class MobSpawnInfoBuilder extends MobSpawnInfo.Builder {
}
