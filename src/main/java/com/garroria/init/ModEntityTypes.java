/*
 * Declares the mod's entity types and items through two deferred registers, and gives the two egg
 * items their placing behaviour. Each entity type is built lazily inside its supplier. The spawn
 * egg items take the RegistryObject itself, so the type is looked up only when the item needs it.
 * The egg items turn a use into a new egg entity centred on the block next to the clicked face,
 * record the user's UUID as owner, and spend one item. The sea drake egg routes this through
 * spawnSeaDrakeEgg and also handles use in the air by a ray trace.
 */
package com.garroria.init;

import com.garroria.client.renderer.PhoenixEggItemRenderer;
import com.garroria.client.renderer.SeaDrakeEggItemRenderer;
import com.garroria.entity.PhoenixEggEntity;
import com.garroria.entity.PhoenixEntity;
import com.garroria.entity.SabertoothTigerEntity;
import com.garroria.entity.SeaDrakeEggEntity;
import com.garroria.entity.SeaDrakeEntity;
import com.garroria.item.ModItemGroup;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, "untamedodyssey");
    /**
     * Items are kept here beside the entity types they spawn, in a second register under the same
     * namespace.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "untamedodyssey");

    /**
     * Each type passes its own float pair to func_220321_a and the same value 10 to
     * func_233606_a_; func_206830_a gets the namespaced id.
     */
    public static final RegistryObject<EntityType<PhoenixEntity>> PHOENIX = ENTITY_TYPES.register("phoenix",
            () -> EntityType.Builder.func_220322_a(PhoenixEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(2.0F, 2.5F)
                    .func_233606_a_(10)
                    .func_206830_a("untamedodyssey:phoenix"));

    public static final RegistryObject<EntityType<SabertoothTigerEntity>> SABERTOOTH_TIGER = ENTITY_TYPES.register("sabertooth_tiger",
            () -> EntityType.Builder.func_220322_a(SabertoothTigerEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1.2F, 1.4F)
                    .func_233606_a_(10)
                    .func_206830_a("untamedodyssey:sabertooth_tiger"));

    public static final RegistryObject<EntityType<SeaDrakeEntity>> SEA_DRAKE = ENTITY_TYPES.register("sea_drake",
            () -> EntityType.Builder.func_220322_a(SeaDrakeEntity::new, EntityClassification.WATER_CREATURE)
                    .func_220321_a(1.5F, 1.2F)
                    .func_233606_a_(10)
                    .func_206830_a("untamedodyssey:sea_drake"));

    /**
     * Both egg entities use the MISC classification and the same 0.5 by 0.7 pair for
     * func_220321_a.
     */
    public static final RegistryObject<EntityType<PhoenixEggEntity>> PHOENIX_EGG_ENTITY = ENTITY_TYPES.register("phoenix_egg",
            () -> EntityType.Builder.func_220322_a(PhoenixEggEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.5F, 0.7F)
                    .func_233606_a_(10)
                    .func_206830_a("untamedodyssey:phoenix_egg"));

    public static final RegistryObject<EntityType<SeaDrakeEggEntity>> SEA_DRAKE_EGG_ENTITY = ENTITY_TYPES.register("sea_drake_egg",
            () -> EntityType.Builder.func_220322_a(SeaDrakeEggEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.5F, 0.7F)
                    .func_233606_a_(10)
                    .func_206830_a("untamedodyssey:sea_drake_egg"));

    /**
     * The two ints are the spawn egg's primary and secondary colours.
     */
    public static final RegistryObject<Item> PHOENIX_SPAWN_EGG = ITEMS.register("phoenix_spawn_egg",
            () -> new ForgeSpawnEggItem(PHOENIX, 0xFF6600, 0xFF0000, new Item.Properties().func_200916_a(ModItemGroup.TAB)));

    /**
     * setISTER gets a supplier of a constructor reference, so the renderer class is only touched
     * once the outer supplier is called.
     */
    public static final RegistryObject<Item> PHOENIX_EGG_ITEM = ITEMS.register("phoenix_egg",
            () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.TAB)
                    .func_200917_a(1)
                    .setISTER(() -> PhoenixEggItemRenderer::new)) {
                @Override
                public ActionResultType func_195939_a(ItemUseContext context) {
                    World world = context.func_195991_k();
                    // Spawning runs only when field_72995_K is false; otherwise control goes
                    // straight to the final return.
                    if (!world.field_72995_K) {
                        PhoenixEggEntity egg = PHOENIX_EGG_ENTITY.get().func_200721_a(world);
                        // If func_200721_a yields null, nothing is spawned or spent, and the final
                        // return runs with field_72995_K false.
                        if (egg != null) {
                            // Without a player from func_195999_j the yaw falls back to 0.
                            float yaw = context.func_195999_j() != null ? context.func_195999_j().func_174811_aO().func_176734_d().func_185119_l() : 0;
                            // The target cell is func_195995_a shifted by func_196000_l; x and z
                            // get 0.5 to centre on it, so a cell at (10, 64, -3) gives (10.5,
                            // 64.0, -2.5).
                            egg.func_70012_b(
                                context.func_195995_a().func_177972_a(context.func_196000_l()).func_177958_n() + 0.5,
                                context.func_195995_a().func_177972_a(context.func_196000_l()).func_177956_o(),
                                context.func_195995_a().func_177972_a(context.func_196000_l()).func_177952_p() + 0.5,
                                yaw,
                                0);
                            // The owner stays null when there is no player.
                            egg.setOwnerUUID(context.func_195999_j() != null ? context.func_195999_j().func_110124_au() : null);
                            world.func_217376_c(egg);
                            // One item is spent only after the egg has been added to the world.
                            context.func_195996_i().func_190918_g(1);
                            return ActionResultType.SUCCESS;
                        }
                    }
                    return ActionResultType.func_233537_a_(world.field_72995_K);
                }
            });

    /**
     * Shared by both sea drake egg use paths. It places the egg at the centre of pos with the same
     * yaw and owner rules as the phoenix egg, and spawns nothing if func_200721_a returns null.
     * Stack decrement is left to the caller.
     */
    private static void spawnSeaDrakeEgg(World world, PlayerEntity player, BlockPos pos) {
        SeaDrakeEggEntity egg = SEA_DRAKE_EGG_ENTITY.get().func_200721_a(world);
        if (egg != null) {
            float yaw = player != null ? player.func_174811_aO().func_176734_d().func_185119_l() : 0;
            egg.func_70012_b(
                pos.func_177958_n() + 0.5,
                pos.func_177956_o(),
                pos.func_177952_p() + 0.5,
                yaw,
                0);
            egg.setOwnerUUID(player != null ? player.func_110124_au() : null);
            world.func_217376_c(egg);
        }
    }

    /**
     * Spawns a sea drake centred on pos, facing a random yaw in [0, 360) from the world's random;
     * a null from func_200721_a spawns nothing.
     */
    private static void spawnSeaDrake(World world, BlockPos pos) {
        SeaDrakeEntity drake = SEA_DRAKE.get().func_200721_a(world);
        if (drake != null) {
            drake.func_70012_b(
                pos.func_177958_n() + 0.5,
                pos.func_177956_o(),
                pos.func_177952_p() + 0.5,
                world.field_73012_v.nextFloat() * 360F,
                0);
            world.func_217376_c(drake);
        }
    }

    public static final RegistryObject<Item> SABERTOOTH_TIGER_SPAWN_EGG = ITEMS.register("sabertooth_tiger_spawn_egg",
            () -> new ForgeSpawnEggItem(SABERTOOTH_TIGER, 0xEFC88B, 0x3D2B1F, new Item.Properties().func_200916_a(ModItemGroup.TAB)));

    public static final RegistryObject<Item> SEA_DRAKE_SPAWN_EGG = ITEMS.register("sea_drake_spawn_egg",
            () -> new ForgeSpawnEggItem(SEA_DRAKE, 0x005577, 0x00AADD, new Item.Properties().func_200916_a(ModItemGroup.TAB)));

    /**
     * It has the same stack size and renderer setup as the phoenix egg, but placing is done by
     * spawnSeaDrakeEgg, and a second override covers use without a clicked block.
     */
    public static final RegistryObject<Item> SEA_DRAKE_EGG_ITEM = ITEMS.register("sea_drake_egg",
            () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.TAB)
                    .func_200917_a(1)
                    .setISTER(() -> SeaDrakeEggItemRenderer::new)) {
                @Override
                public ActionResultType func_195939_a(ItemUseContext context) {
                    World world = context.func_195991_k();
                    if (!world.field_72995_K) {
                        // The target is the cell next to the clicked face, as for the phoenix egg.
                        spawnSeaDrakeEgg(world, context.func_195999_j(), context.func_195995_a().func_177972_a(context.func_196000_l()));
                        context.func_195996_i().func_190918_g(1);
                        return ActionResultType.SUCCESS;
                    }
                    return ActionResultType.func_233537_a_(world.field_72995_K);
                }

                @Override
                public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
                    ItemStack stack = player.func_184586_b(hand);
                    if (!world.field_72995_K) {
                        // FluidMode.ANY lets the trace stop on fluid blocks, so the egg can be
                        // aimed at a water surface; a miss spends nothing.
                        BlockRayTraceResult rayTraceResult = func_219968_a(world, player, RayTraceContext.FluidMode.ANY);
                        if (rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                            // The egg goes in the cell adjacent to the hit face.
                            spawnSeaDrakeEgg(world, player, rayTraceResult.func_216350_a().func_177972_a(rayTraceResult.func_216354_b()));
                            stack.func_190918_g(1);
                            // field_72995_K is false inside this branch, so this and the final
                            // return pass the same stack and flag.
                            return ActionResult.func_233538_a_(stack, world.field_72995_K);
                        }
                    }
                    return ActionResult.func_233538_a_(stack, world.field_72995_K);
                }
            });
}
