// Stand-in for Minecraft 1.16.5's IEntityReader: finds entities and players.
package net.minecraft.world;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

public interface IEntityReader {
    List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> predicate);

    <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> predicate);

    @Nullable
    PlayerEntity func_217362_a(Entity entity, double distance);

    @Nullable
    PlayerEntity func_217371_b(UUID uuid);
}
