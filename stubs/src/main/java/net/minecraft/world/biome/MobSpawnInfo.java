// Stand-in for Minecraft 1.16.5's MobSpawnInfo: the spawners a biome holds per classification.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

public class MobSpawnInfo {
    public static class Spawners {
        public final EntityType<?> field_242588_c;
        public final int field_76292_a;
        public final int field_242589_d;
        public final int field_242590_e;

        public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.field_242588_c = type;
            this.field_76292_a = weight;
            this.field_242589_d = minCount;
            this.field_242590_e = maxCount;
        }

        @Override
        public String toString() {
            return field_242588_c.getRegistryName() + "*(" + field_242589_d + "-" + field_242590_e + "):" + field_76292_a;
        }
    }

    public static class Builder {
        private final Map<EntityClassification, List<MobSpawnInfo.Spawners>> spawners = new HashMap<>();

        public Builder() {
        }

        public MobSpawnInfo.Builder func_242575_a(EntityClassification classification, MobSpawnInfo.Spawners spawner) {
            getSpawner(classification).add(spawner);
            return this;
        }

        public List<MobSpawnInfo.Spawners> getSpawner(EntityClassification classification) {
            List<MobSpawnInfo.Spawners> list = spawners.get(classification);
            if (list == null) {
                list = new ArrayList<>();
                spawners.put(classification, list);
            }
            return list;
        }
    }
}
