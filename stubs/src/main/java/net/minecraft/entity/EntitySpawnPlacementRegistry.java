// Stand-in for Minecraft 1.16.5's EntitySpawnPlacementRegistry: per entity type, its placement type, heightmap and spawn rule.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.Heightmap;

public class EntitySpawnPlacementRegistry {
    private static final Map<EntityType<?>, Entry> DATA_BY_TYPE = new HashMap<EntityType<?>, Entry>();

    public static <T extends MobEntity> void func_209343_a(EntityType<T> type, PlacementType placement,
                                                         Heightmap.Type heightmap, IPlacementPredicate<T> predicate) {
        // A second registration for a type silently replaces the first here, where Minecraft's
        // throws.
        DATA_BY_TYPE.put(type, new Entry(placement, heightmap, predicate));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Entity> boolean func_223515_a(EntityType<T> type, IServerWorld world, SpawnReason reason,
                                                          BlockPos pos, Random random) {
        Entry entry = DATA_BY_TYPE.get(type);
        return entry == null || ((IPlacementPredicate) entry.predicate).test(type, world, reason, pos, random);
    }

    static class Entry {
        final PlacementType placement;
        final Heightmap.Type heightmap;
        final IPlacementPredicate<?> predicate;

        Entry(PlacementType placement, Heightmap.Type heightmap, IPlacementPredicate<?> predicate) {
            this.placement = placement;
            this.heightmap = heightmap;
            this.predicate = predicate;
        }
    }

    @FunctionalInterface
    public interface IPlacementPredicate<T extends Entity> {
        boolean test(EntityType<T> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random);
    }

    public enum PlacementType { ON_GROUND, IN_WATER, NO_RESTRICTIONS }
}
