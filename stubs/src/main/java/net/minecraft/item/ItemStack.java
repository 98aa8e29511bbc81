// Stand-in for Minecraft 1.16.5's ItemStack: an item with a count, saved as {id, Count}.
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private final Item item;
    private int count;

    public ItemStack(@Nullable IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(@Nullable IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public static ItemStack func_199557_a(CompoundNBT tag) {
        ResourceLocation id = new ResourceLocation(tag.func_74779_i("id"));
        Item item = Items.byName(id);
        if (item == null) item = ForgeRegistries.ITEMS.getValue(id);
        return item == null ? field_190927_a : new ItemStack(item, tag.func_74762_e("Count"));
    }

    public CompoundNBT func_77955_b(CompoundNBT tag) {
        tag.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
        // Count is stored as an int and no tag is written; the game stores Count as a byte next to
        // the stack's tag.
        tag.func_74768_a("Count", count);
        return tag;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190917_f(int amount) { this.count += amount; }

    public void func_190918_g(int amount) { this.count -= amount; }

    public int func_77976_d() { return func_77973_b().func_77639_j(); }

    /**
     * Copies item and count only, since stacks here carry no tag.
     */
    public ItemStack func_77946_l() { return func_190926_b() ? field_190927_a : new ItemStack(item, count); }

    public ItemStack func_77979_a(int amount) {
        int n = Math.min(amount, func_190916_E());
        ItemStack part = func_77946_l();
        part.func_190920_e(n);
        func_190918_g(n);
        return part;
    }

    /** Enchantment glint: nothing is enchanted in the stand-in. */
    public boolean func_77962_s() { return false; }

    public ActionResultType func_196084_a(ItemUseContext context) {
        return func_77973_b().func_195939_a(context);
    }

    public ActionResult<ItemStack> func_77957_a(World world, PlayerEntity player, Hand hand) {
        return func_77973_b().func_77659_a(world, player, hand);
    }

    @Override
    public String toString() { return func_190916_E() + " " + func_77973_b().getRegistryName(); }
}
