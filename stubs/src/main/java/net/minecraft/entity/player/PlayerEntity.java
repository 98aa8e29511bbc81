// Stand-in for Minecraft 1.16.5's PlayerEntity: a named player with inventory, abilities, open menu, recorded messages and item drops.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    private static final EntityType<PlayerEntity> TYPE = EntityType.Builder.<PlayerEntity>func_220322_a((type, world) -> null, EntityClassification.MISC)
            .func_220321_a(0.6F, 1.8F).func_206830_a("player");
    private final String name;
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public Container field_71070_bA;
    public final List<ITextComponent> actionBarMessages = new ArrayList<>();
    public final List<ITextComponent> chatMessages = new ArrayList<>();

    public PlayerEntity(World world, String name) {
        super(TYPE, world);
        this.name = name;
        this.func_184221_a(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public ITextComponent func_200200_C_() { return new StringTextComponent(name); }

    /**
     * The stub keeps each message in one of two lists. The public PlayerEntity does nothing here
     * and leaves delivery to ServerPlayerEntity.
     */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        (actionBar ? actionBarMessages : chatMessages).add(message);
    }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

    public void func_195066_a(ResourceLocation stat) {
    }

    /** Player → entity interaction: the entity's own interact. */
    public ActionResultType func_190775_a(Entity entity, Hand hand) {
        // When the entity's interact does not consume the action, the public class then tries the
        // held item on a living entity; that step is absent here.
        return func_175149_v() ? ActionResultType.PASS : entity.func_184230_a(this, hand);
    }

    @Override
    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : super.func_184586_b(hand);
    }

    @Override
    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
        else super.func_184611_a(hand, stack);
    }

    /** Throws the stack from the player's eyes into the world. */
    @Nullable
    public ItemEntity func_71019_a(ItemStack stack, boolean includeThrower) {
        // includeThrower is ignored here. Unlike the public class, the throw also has no random
        // spread and no pickup delay.
        if (stack.func_190926_b()) return null;
        ItemEntity item = new ItemEntity(this.field_70170_p, func_226277_ct_(), func_226278_cu_() + func_70047_e() - 0.3D, func_226281_cx_(), stack);
        item.func_213317_d(func_70040_Z().func_186678_a(0.3D));
        this.field_70170_p.func_217376_c(item);
        return item;
    }

    @Override
    public float func_70047_e() { return 1.62F; }

    @Override
    public double func_70033_W() { return -0.35D; }
}
