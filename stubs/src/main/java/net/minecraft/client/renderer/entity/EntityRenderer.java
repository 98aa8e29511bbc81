// Stand-in for Minecraft 1.16.5's EntityRenderer: base of the renderers of one entity type.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager field_76990_c;
    protected float field_76989_e;

    protected EntityRenderer(EntityRendererManager manager) {
        this.field_76990_c = manager;
    }

    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int packedLight) {
        // Minecraft draws the name tag here; the stand-in has none.
    }

    public abstract ResourceLocation func_110775_a(T entity);

    protected int func_225624_a_(T entity, BlockPos pos) {
        return entity.func_70027_ad() ? 15 : 0; // the stand-in world has no block light
    }
}
