// Stand-in for Minecraft 1.16.5's LivingRenderer: poses, rotates and scales the model, draws it and its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements IEntityRenderer<T, M> {
    protected M field_77045_g;
    protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();

    public LivingRenderer(EntityRendererManager manager, M model, float shadowRadius) {
        super(manager);
        this.field_77045_g = model;
        this.field_76989_e = shadowRadius;
    }

    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return field_177097_h.add(layer);
    }

    public M func_217764_d() {
        return field_77045_g;
    }

    @Override
    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        float bodyRot = MathHelper.func_219805_h(partialTicks, entity.field_70760_ar, entity.field_70761_aq);
        float headRot = MathHelper.func_219805_h(partialTicks, entity.field_70758_at, entity.field_70759_as);
        float netHeadYaw = headRot - bodyRot;
        float headPitch = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
        float ageInTicks = entity.field_70173_aa + partialTicks;
        // Only the body turn happens here; Minecraft's version also tips over a dying entity and
        // handles sleeping, spin-attack and upside-down cases.
        func_225621_a_(entity, matrixStack, ageInTicks, bodyRot, partialTicks);
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        func_225620_a_(entity, matrixStack, partialTicks);
        matrixStack.func_227861_a_(0.0D, -1.501D, 0.0D);
        float limbSwing = 0.0F; // the stand-in entities keep no walk-animation state
        float limbSwingAmount = 0.0F;
        field_77045_g.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Here the overlay is always OverlayTexture.field_229196_a_ and the render type always the
        // model's; Minecraft's chooses both from the entity's hurt, dying and invisible states.
        field_77045_g.func_225598_a_(matrixStack, buffer.getBuffer(field_77045_g.func_228282_a_(func_110775_a(entity))),
                packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        if (!entity.func_175149_v()) {
            for (LayerRenderer<T, M> layer : field_177097_h) {
                layer.func_225628_a_(matrixStack, buffer, packedLight, entity, limbSwing, limbSwingAmount,
                        partialTicks, ageInTicks, netHeadYaw, headPitch);
            }
        }
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, yaw, partialTicks, matrixStack, buffer, packedLight);
    }

    protected void func_225621_a_(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw,
            float partialTicks) {
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - rotationYaw));
    }

    protected void func_225620_a_(T entity, MatrixStack matrixStack, float partialTicks) {
    }
}
