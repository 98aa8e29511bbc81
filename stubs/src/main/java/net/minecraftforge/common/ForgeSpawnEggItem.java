// Stand-in for Forge's ForgeSpawnEggItem: a spawn egg holding a supplier of its entity type; used on a block it spawns one.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<?>> typeSupplier;

    /**
     * Both colours are ignored in this stub, while Forge's egg keeps them to tint the item.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<?>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.typeSupplier = type;
    }

    public EntityType<?> getType() {
        return typeSupplier.get();
    }

    /**
     * Unlike vanilla's spawn egg, clicking a mob spawner does not set the spawner's entity here,
     * because the mob is always spawned beside the clicked face.
     */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (world.field_72995_K) return ActionResultType.SUCCESS;
        BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
        Entity entity = getType().func_200721_a(world);
        if (entity == null) return ActionResultType.func_233537_a_(false);
        entity.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, world.field_73012_v.nextFloat() * 360F, 0);
        if (entity instanceof MobEntity) {
            ((MobEntity) entity).func_213386_a((IServerWorld) world, world.func_175649_E(pos), SpawnReason.SPAWN_EGG, null, null);
        }
        world.func_217376_c(entity);
        context.func_195996_i().func_190918_g(1);
        return ActionResultType.func_233537_a_(false);
    }
}
