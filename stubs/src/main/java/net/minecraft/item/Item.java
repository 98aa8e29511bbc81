// Stand-in for Minecraft 1.16.5's Item: an item type with its stack size and use hooks, and the player's look ray cast.
package net.minecraft.item;

import java.util.concurrent.Callable;
import java.util.function.Supplier;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    private final int maxStackSize;
    private final Supplier<Callable<ItemStackTileEntityRenderer>> ister;
    private ItemStackTileEntityRenderer isterInstance;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.ister = properties.ister;
    }

    @Override
    public Item func_199767_j() { return this; }

    public int func_77639_j() { return maxStackSize; }

    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return new ActionResult<>(ActionResultType.PASS, player.func_184586_b(hand));
    }

    public ItemStackTileEntityRenderer getItemStackTileEntityRenderer() {
        if (isterInstance == null && ister != null) {
            try {
                isterInstance = ister.get().call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return isterInstance;
    }

    /** Casts a ray from the player's eyes along the look, 5 blocks far, to the first block (or, as the mode says, fluid) it enters. */
    protected static BlockRayTraceResult func_219968_a(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        Vector3d eye = player.func_213303_ch().func_72441_c(0.0D, player.func_70047_e(), 0.0D);
        Vector3d ray = player.func_70040_Z().func_186678_a(5.0D);
        double[] from = {eye.field_72450_a, eye.field_72448_b, eye.field_72449_c};
        double[] d = {ray.field_72450_a, ray.field_72448_b, ray.field_72449_c};
        int[] cell = new int[3];
        int[] step = new int[3];
        double[] tDelta = new double[3];
        double[] tMax = new double[3];
        for (int a = 0; a < 3; a++) {
            cell[a] = MathHelper.func_76128_c(from[a]);
            step[a] = d[a] > 0 ? 1 : (d[a] < 0 ? -1 : 0);
            tDelta[a] = step[a] == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(d[a]);
            tMax[a] = step[a] == 0 ? Double.MAX_VALUE : (step[a] > 0 ? cell[a] + 1 - from[a] : from[a] - cell[a]) * tDelta[a];
        }
        Direction[][] entered = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}};
        Direction face = Direction.UP;
        double t = 0.0D;
        while (t <= 1.0D) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = world.func_180495_p(pos);
            // Any state that is not air or a liquid counts as a full cube, unlike the game, which
            // tests each block's outline shape along the ray.
            boolean block = !state.func_196958_f() && !state.func_185904_a().func_76224_d();
            if (block || fluidMode.func_215826_a(state.func_204520_s())) {
                return new BlockRayTraceResult(eye.func_178787_e(ray.func_186678_a(t)), face, pos, false);
            }
            int a = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            t = tMax[a];
            cell[a] += step[a];
            tMax[a] += tDelta[a];
            face = entered[a][step[a] > 0 ? 1 : 0];
        }
        // On a miss the face is the last one crossed; the game derives it from the ray's direction
        // instead.
        Vector3d end = eye.func_178787_e(ray);
        return BlockRayTraceResult.func_216352_a(end, face, new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c));
    }

    public static class Properties {
        private int maxStackSize = 64;
        private ItemGroup category;
        private Supplier<Callable<ItemStackTileEntityRenderer>> ister;

        public Item.Properties func_200916_a(ItemGroup group) {
            this.category = group;
            return this;
        }

        public Item.Properties func_200917_a(int size) {
            this.maxStackSize = size;
            return this;
        }

        public Item.Properties setISTER(Supplier<Callable<ItemStackTileEntityRenderer>> ister) {
            this.ister = ister;
            return this;
        }
    }
}
