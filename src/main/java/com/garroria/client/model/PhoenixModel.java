/*
 * Builds a part tree for a PhoenixEntity model in the constructor, then poses and draws it.
 * func_225597_a_ first restores a neutral pose with resetPose. It then applies exactly one of
 * animateFly, animateWalk or animateIdle, and blends toward a seated pose with animateSit when the
 * entity is sitting or still has sit progress. After that it adds head-look offsets and last
 * overlays an ability pose picked by the entity's ability type and timer. All these methods write
 * the same part fields, so their order decides the result: later steps either overwrite or add to
 * earlier ones. func_225598_a_ passes only root to the drawing call; every other part hangs
 * beneath it.
 */
package com.garroria.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.entity.PhoenixEntity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;

/**
 * Generic over PhoenixEntity subtypes because the pose code reads phoenix-specific state such as
 * sitProgress, flyAnimTime, animSpeed and the ability timer.
 */
public class PhoenixModel<T extends PhoenixEntity> extends EntityModel<T> {

    /**
     * Parts that some animation method moves are kept as fields. Helper parts named with an _r
     * suffix stay constructor locals, because they only carry a fixed tilt that nothing changes
     * after construction.
     */
    public final ModelRenderer root;
    public final ModelRenderer body;
    public final ModelRenderer uBody;
    public final ModelRenderer tail;
    public final ModelRenderer neck;
    public final ModelRenderer headPart;
    public final ModelRenderer head;
    public final ModelRenderer beak;
    public final ModelRenderer higher;
    public final ModelRenderer lower;
    public final ModelRenderer rWing;
    public final ModelRenderer rInnerWing;
    public final ModelRenderer rMidWing;
    public final ModelRenderer rOuterWing;
    public final ModelRenderer lWings;
    public final ModelRenderer lInnerWing;
    public final ModelRenderer lMidWing;
    public final ModelRenderer lOuterWing;
    /**
     * Parent of both lHips and rHips, so the tilt animateFly gives it swings both legs together.
     */
    public final ModelRenderer lBody;
    public final ModelRenderer lHips;
    public final ModelRenderer lLeg;
    public final ModelRenderer lFeet;
    public final ModelRenderer lBClaw;
    public final ModelRenderer lFClaw;
    public final ModelRenderer rHips;
    public final ModelRenderer rLeg;
    public final ModelRenderer rFeet;
    public final ModelRenderer rBClaw;
    public final ModelRenderer rFClaw;

    /**
     * Builds the tree top down: each part is created, offset relative to its parent and attached
     * before its own children are added. Each box call is preceded by a texture offset pair, and
     * those offsets must stay within the 128 by 128 size set first.
     */
    public PhoenixModel() {
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        root = new ModelRenderer(this);
        // This 24 matches the value resetPose writes back every frame; animateSit moves it toward
        // 38 as the bird sits.
        root.func_78793_a(0.0F, 24.0F, 0.0F);


        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, 0.0F, 0.0F);
        root.func_78792_a(body);


        uBody = new ModelRenderer(this);
        uBody.func_78793_a(0.0F, 0.0F, 0.0F);
        body.func_78792_a(uBody);


        // The body box sits on a child tilted by -0.2182 rad (about -12.5 degrees), leaving uBody
        // itself at zero. resetPose can then zero uBody each frame without losing the built-in
        // slope.
        ModelRenderer upper_body_r1 = new ModelRenderer(this);
        upper_body_r1.func_78793_a(-2.0F, -14.5F, 1.0F);
        uBody.func_78792_a(upper_body_r1);
        upper_body_r1.field_78795_f = -0.2182F;
        upper_body_r1.func_78784_a(0, 0).func_228303_a_(-5.0F, -13.0F, -17.0F, 14.0F, 13.0F, 26.0F, 0.0F, false);

        tail = new ModelRenderer(this);
        tail.func_78793_a(0.0F, 0.0F, 0.0F);
        uBody.func_78792_a(tail);
        tail.func_78784_a(81, 0).func_228303_a_(-3.0F, -21.0F, 11.0F, 6.0F, 1.0F, 16.0F, 0.0F, false);

        ModelRenderer tail_r1 = new ModelRenderer(this);
        tail_r1.func_78793_a(0.0F, -19.5F, 11.0F);
        tail.func_78792_a(tail_r1);
        // The two tail plates share one offset and use opposite angles of 0.4363 rad (25 degrees),
        // fanning out to either side of the centre plate.
        tail_r1.field_78796_g = 0.4363F;
        tail_r1.func_78784_a(39, 93).func_228303_a_(-3.0F, -0.5F, 0.0F, 5.0F, 1.0F, 14.0F, 0.0F, false);

        ModelRenderer tail_r2 = new ModelRenderer(this);
        tail_r2.func_78793_a(0.0F, -19.5F, 11.0F);
        tail.func_78792_a(tail_r2);
        tail_r2.field_78796_g = -0.4363F;
        tail_r2.func_78784_a(0, 86).func_228303_a_(-2.0F, -0.5F, 0.0F, 5.0F, 1.0F, 14.0F, 0.0F, false);

        neck = new ModelRenderer(this);
        // Look yaw and pitch are added to neck, so headPart, head and both beak pieces beneath it
        // turn with it.
        neck.func_78793_a(0.6667F, -25.6667F, -11.3333F);
        uBody.func_78792_a(neck);


        headPart = new ModelRenderer(this);
        headPart.func_78793_a(0.0F, 0.0F, 0.0F);
        neck.func_78792_a(headPart);
        

        ModelRenderer neck_r1 = new ModelRenderer(this);
        neck_r1.func_78793_a(-0.6667F, -5.0362F, -1.8518F);
        headPart.func_78792_a(neck_r1);
        neck_r1.field_78795_f = -1.2654F;
        neck_r1.func_78784_a(0, 40).func_228303_a_(-3.0F, -3.0F, -11.0F, 6.0F, 6.0F, 22.0F, 0.0F, false);

        head = new ModelRenderer(this);
        head.func_78793_a(0.8333F, -11.8333F, -6.6667F);
        headPart.func_78792_a(head);
        head.func_78784_a(81, 18).func_228303_a_(-6.0F, -9.0F, -5.0F, 9.0F, 9.0F, 10.0F, 0.0F, false);

        beak = new ModelRenderer(this);
        beak.func_78793_a(-0.5F, 8.0F, 1.0F);
        head.func_78792_a(beak);
        

        higher = new ModelRenderer(this);
        higher.func_78793_a(-1.0F, -11.25F, -7.0F);
        beak.func_78792_a(higher);
        

        ModelRenderer higher_r1 = new ModelRenderer(this);
        higher_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        higher.func_78792_a(higher_r1);
        higher_r1.field_78795_f = 0.2618F;
        higher_r1.func_78784_a(0, 110).func_228303_a_(-1.0F, -2.0F, -4.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
        higher_r1.func_78784_a(101, 101).func_228303_a_(-2.0F, -2.0F, -3.0F, 4.0F, 2.0F, 6.0F, 0.0F, false);

        lower = new ModelRenderer(this);
        lower.func_78793_a(-1.0F, -9.0F, -7.0F);
        beak.func_78792_a(lower);
        lower.func_78784_a(47, 69).func_228303_a_(-1.0F, -2.0F, -4.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        lower.func_78784_a(0, 102).func_228303_a_(-2.0F, -2.0F, -3.0F, 4.0F, 2.0F, 5.0F, 0.0F, false);

        // The right wing is a chain of rWing, rInnerWing, rMidWing and rOuterWing, each attached
        // to the one before. An angle set on a segment therefore also carries every segment
        // further out.
        rWing = new ModelRenderer(this);
        rWing.func_78793_a(-6.6667F, -26.0F, -2.3333F);
        uBody.func_78792_a(rWing);
        

        rInnerWing = new ModelRenderer(this);
        rInnerWing.func_78793_a(-0.3333F, 0.0F, 0.3333F);
        rWing.func_78792_a(rInnerWing);
        

        ModelRenderer rinner_wing_r1 = new ModelRenderer(this);
        rinner_wing_r1.func_78793_a(0.5F, -1.301F, -1.248F);
        rInnerWing.func_78792_a(rinner_wing_r1);
        rinner_wing_r1.field_78795_f = -0.2182F;
        rinner_wing_r1.func_78784_a(57, 40).func_228303_a_(-12.5F, -1.0F, -7.5F, 13.0F, 2.0F, 15.0F, 0.0F, false);

        rMidWing = new ModelRenderer(this);
        // rMidWing sits at -11.5 on the first axis, near the outer end of the inner box, which
        // spans -12.5 to 0.5 from its helper.
        rMidWing.func_78793_a(-11.5F, -1.4092F, -1.7362F);
        rInnerWing.func_78792_a(rMidWing);
        

        ModelRenderer rmid_wing_r1 = new ModelRenderer(this);
        rmid_wing_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        rMidWing.func_78792_a(rmid_wing_r1);
        rmid_wing_r1.field_78795_f = -0.2182F;
        rmid_wing_r1.func_78784_a(47, 76).func_228303_a_(-9.5F, -1.0F, -7.0F, 9.0F, 2.0F, 14.0F, 0.0F, false);

        rOuterWing = new ModelRenderer(this);
        rOuterWing.func_78793_a(-9.0F, 0.1443F, 0.6509F);
        rMidWing.func_78792_a(rOuterWing);
        

        ModelRenderer router_wing_r1 = new ModelRenderer(this);
        router_wing_r1.func_78793_a(0.0F, -0.0361F, -0.1627F);
        rOuterWing.func_78792_a(router_wing_r1);
        router_wing_r1.field_78795_f = -0.2182F;
        router_wing_r1.func_78784_a(78, 101).func_228303_a_(-7.5F, -1.0F, -1.5F, 7.0F, 2.0F, 4.0F, 0.0F, false);
        router_wing_r1.func_78784_a(94, 76).func_228303_a_(-9.5F, -1.0F, -7.5F, 9.0F, 2.0F, 5.0F, 0.0F, false);
        router_wing_r1.func_78784_a(107, 91).func_228303_a_(-5.5F, -1.0F, 3.5F, 5.0F, 2.0F, 3.0F, 0.0F, false);

        // Its offset on the third axis is -2.0, while rWing uses -2.3333; resetPose restores each
        // of those exact values.
        lWings = new ModelRenderer(this);
        lWings.func_78793_a(6.6667F, -26.0F, -2.0F);
        uBody.func_78792_a(lWings);
        

        lInnerWing = new ModelRenderer(this);
        lInnerWing.func_78793_a(-0.1667F, -1.301F, -1.248F);
        lWings.func_78792_a(lInnerWing);
        

        ModelRenderer linner_wing_r1 = new ModelRenderer(this);
        linner_wing_r1.func_78793_a(15.5F, 0.5411F, 2.4407F);
        lInnerWing.func_78792_a(linner_wing_r1);
        linner_wing_r1.field_78795_f = -0.2182F;
        linner_wing_r1.func_78784_a(57, 58).func_228303_a_(-16.0F, -1.0F, -10.0F, 13.0F, 2.0F, 15.0F, 0.0F, false);

        lMidWing = new ModelRenderer(this);
        lMidWing.func_78793_a(12.0F, -0.1082F, -0.4881F);
        lInnerWing.func_78792_a(lMidWing);
        

        ModelRenderer lmid_wing_r1 = new ModelRenderer(this);
        lmid_wing_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        lMidWing.func_78792_a(lmid_wing_r1);
        lmid_wing_r1.field_78795_f = -0.2182F;
        lmid_wing_r1.func_78784_a(0, 69).func_228303_a_(0.5F, -1.0F, -7.0F, 9.0F, 2.0F, 14.0F, 0.0F, false);

        lOuterWing = new ModelRenderer(this);
        lOuterWing.func_78793_a(9.0F, 0.1443F, 0.6509F);
        lMidWing.func_78792_a(lOuterWing);
        

        ModelRenderer l_outer_wing_r1 = new ModelRenderer(this);
        l_outer_wing_r1.func_78793_a(-1.0F, -0.0361F, -0.1627F);
        lOuterWing.func_78792_a(l_outer_wing_r1);
        l_outer_wing_r1.field_78795_f = -0.2182F;
        l_outer_wing_r1.func_78784_a(32, 109).func_228303_a_(1.5F, -1.0F, 3.5F, 5.0F, 2.0F, 3.0F, 0.0F, false);
        l_outer_wing_r1.func_78784_a(94, 84).func_228303_a_(1.5F, -1.0F, -1.5F, 7.0F, 2.0F, 4.0F, 0.0F, false);
        l_outer_wing_r1.func_78784_a(78, 93).func_228303_a_(1.5F, -1.0F, -7.5F, 9.0F, 2.0F, 5.0F, 0.0F, false);

        lBody = new ModelRenderer(this);
        lBody.func_78793_a(4.5F, -15.25F, 1.5F);
        body.func_78792_a(lBody);


        lHips = new ModelRenderer(this);
        lHips.func_78793_a(0.0F, 0.0F, 0.0F);
        lBody.func_78792_a(lHips);
        lHips.func_78784_a(19, 102).func_228303_a_(-1.5F, -2.75F, -1.5F, 3.0F, 7.0F, 3.0F, 0.0F, false);

        lLeg = new ModelRenderer(this);
        lLeg.func_78793_a(1.5F, 15.25F, 1.5F);
        lHips.func_78792_a(lLeg);
        lLeg.func_78784_a(96, 108).func_228303_a_(-2.0F, -12.0F, -2.0F, 1.0F, 11.0F, 1.0F, 0.0F, false);

        lFeet = new ModelRenderer(this);
        lFeet.func_78793_a(-1.5F, -1.3333F, -1.5F);
        lLeg.func_78792_a(lFeet);
        lFeet.func_78784_a(62, 109).func_228303_a_(-1.5F, 0.3333F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);

        lBClaw = new ModelRenderer(this);
        lBClaw.func_78793_a(0.0F, 0.8333F, 1.0F);
        lFeet.func_78792_a(lBClaw);
        lBClaw.func_78784_a(32, 106).func_228303_a_(-0.5F, -0.5F, 0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        lFClaw = new ModelRenderer(this);
        lFClaw.func_78793_a(0.0F, 0.8333F, -1.5F);
        lFeet.func_78792_a(lFClaw);
        lFClaw.func_78784_a(11, 110).func_228303_a_(0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
        lFClaw.func_78784_a(107, 97).func_228303_a_(-1.5F, -0.5F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        // Offset -9 from lBody, which itself sits at 4.5, so this hip ends up at -4.5, mirroring
        // lHips.
        rHips = new ModelRenderer(this);
        rHips.func_78793_a(-9.0F, 0.0F, 0.0F);
        lBody.func_78792_a(rHips);
        rHips.func_78784_a(78, 108).func_228303_a_(-1.5F, -2.75F, -1.5F, 3.0F, 7.0F, 3.0F, 0.0F, false);

        rLeg = new ModelRenderer(this);
        rLeg.func_78793_a(4.5F, 15.25F, -1.5F);
        rHips.func_78792_a(rLeg);
        rLeg.func_78784_a(91, 108).func_228303_a_(-5.0F, -12.0F, 1.0F, 1.0F, 11.0F, 1.0F, 0.0F, false);

        rFeet = new ModelRenderer(this);
        rFeet.func_78793_a(-4.5F, -1.3333F, 1.5F);
        rLeg.func_78792_a(rFeet);
        rFeet.func_78784_a(49, 109).func_228303_a_(-1.5F, 0.3333F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);

        rBClaw = new ModelRenderer(this);
        rBClaw.func_78793_a(0.0F, 0.8333F, 1.0F);
        rFeet.func_78792_a(rBClaw);
        rBClaw.func_78784_a(39, 90).func_228303_a_(-0.5F, -0.5F, 0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        rFClaw = new ModelRenderer(this);
        rFClaw.func_78793_a(0.0F, 0.8333F, -1.5F);
        rFeet.func_78792_a(rFClaw);
        rFClaw.func_78784_a(39, 86).func_228303_a_(0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
        rFClaw.func_78784_a(32, 102).func_228303_a_(-1.5F, -0.5F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
    }

    /**
     * Runs before func_225598_a_ for a given entity and rebuilds the whole pose from scratch on
     * every call, using only the entity's current state.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Must come first. Walk offsets, the idle bob, the look angles and the ability tilts are
        // all added with += or -=. Without this reset they would pile up on each call.
        resetPose();

        // Subtracting field_70173_aa from ageInTicks gives the fraction used to blend sitProgressO
        // toward sitProgress. With sitProgressO 4, sitProgress 6 and a fraction of 0.5, the blend
        // is 5, and dividing by 10 gives a sitAmount of 0.5.
        float partialTicks = ageInTicks - entity.field_70173_aa;
        float sitAmount = (entity.sitProgressO + (entity.sitProgress - entity.sitProgressO) * partialTicks) / 10F;
        boolean isFlying = entity.isPhoenixFlying();

        // The sitting branch picks its motion pose the same way as the other branch, then blends
        // it toward the seated pose. Testing sitProgress > 0 keeps the blend running while
        // progress falls back to zero after the entity stops sitting.
        if (entity.func_233685_eM_() || entity.sitProgress > 0) {
            if (isFlying) {
                animateFly(entity, ageInTicks);
            } else if (limbSwingAmount > 0.01F) {
                animateWalk(limbSwing, limbSwingAmount);
            } else {
                animateIdle(ageInTicks);
            }
            animateSit(sitAmount);
        } else {
            if (isFlying) {
                animateFly(entity, ageInTicks);
            } else if (limbSwingAmount > 0.01F) {
                animateWalk(limbSwing, limbSwingAmount);
            } else {
                animateIdle(ageInTicks);
            }
        }

        // Look
        neck.field_78796_g += netHeadYaw * rad(1F) * 0.4F;
        // Both look angles are treated as degrees and scaled down: a 50 degree yaw turns the neck
        // 20 degrees. Pitch is added on top of whatever neck angle animateFly set.
        neck.field_78795_f += headPitch * rad(1F) * 0.2F;

        // Ability animations
        int abilityType = entity.getAbilityType();
        // The ability pose is applied last, so it overrides or adds to the motion and sit poses.
        int abilityTimer = entity.getAbilityTimer();
        if (abilityTimer > 0) {
            // A timer of 10 gives a progress of 0.5, so the sine below peaks at 1 and the wings
            // spread a full 45 degrees. A timer of 20 gives sin(pi) = 0. Timers above 20 give a
            // negative sine, e.g. 30 gives -45 degrees.
            float progress = abilityTimer / 20.0F;
            if (abilityType == 1) {
                // Spread wings outward
                float flap = MathHelper.func_76126_a(progress * (float)Math.PI) * rad(45F);
                lWings.field_78808_h -= flap;
                rWing.field_78808_h += flap;
                uBody.field_78795_f -= flap * 0.5F;
            } else if (abilityType == 2) {
                // Tuck pose
                uBody.field_78795_f += rad(45F);
                neck.field_78795_f -= rad(30F);
                // Fold wings tight
                lWings.field_78795_f = rad(13.4660F);
                lWings.field_78796_g = rad(-69.4094F);
                lWings.field_78808_h = rad(75.6516F);
                lWings.field_78798_e = -2.0F;
                rWing.field_78795_f = rad(13.4668F);
                rWing.field_78796_g = rad(69.4093F);
                rWing.field_78808_h = rad(-75.6507F);
                rWing.field_78798_e = -2.0F;
                rInnerWing.field_78808_h = 0; lInnerWing.field_78808_h = 0;
                rMidWing.field_78808_h = 0; lMidWing.field_78808_h = 0;
                rOuterWing.field_78808_h = 0; lOuterWing.field_78808_h = 0;
            }
        }
    }

    /**
     * Converts degrees to radians, e.g. 180 becomes pi.
     */
    private static float rad(float deg) {
        return deg * (float)(Math.PI / 180);
    }

    /**
     * Standing pose: a slow vertical bob of the upper body plus wings held folded against it.
     */
    private void animateIdle(float ageInTicks) {
        // Makes a 0-to-1 phase that repeats every 10 ticks. cos*0.5-0.5 then runs from 0 at the
        // start of the cycle to -1 halfway through (cos(pi) = -1) and back.
        float bobT = (ageInTicks % 10F) / 10F;
        float bodyBob = MathHelper.func_76134_b(bobT * (float)Math.PI * 2F) * 0.5F - 0.5F;
        uBody.field_78797_d += bodyBob;

        // Wings folded
        lWings.field_78795_f = rad(13.4660F);
        // The same folded angles are written in animateWalk, animateSit and the ability 2 branch.
        // If one copy is changed without the others, the poses will not line up.
        lWings.field_78796_g = rad(-69.4094F);
        lWings.field_78808_h = rad(75.6516F);
        lWings.field_78798_e = -2.0F;

        rWing.field_78795_f = rad(13.4668F);
        rWing.field_78796_g = rad(69.4093F);
        rWing.field_78808_h = rad(-75.6507F);
        rWing.field_78798_e = -2.0F;

        rInnerWing.field_78808_h = 0; lInnerWing.field_78808_h = 0;
        rMidWing.field_78808_h = 0; lMidWing.field_78808_h = 0;
        rOuterWing.field_78808_h = 0; lOuterWing.field_78808_h = 0;
    }

    /**
     * Only the two hips move, and each steps in four quarter phases: lift up to 2 units, sweep
     * forward 6 units while lifted, lower, then return. All amounts are scaled by limbSwingAmount.
     */
    private void animateWalk(float limbSwing, float limbSwingAmount) {
        // Walking leg animation
        float walkTicks = (limbSwing * 10F) % 45.4F;

        // Left leg step
        if (walkTicks < 22.4F) {
            float t = walkTicks / 22.4F;
            if (t < 0.25F) {
                lHips.field_78797_d -= lerp(0, 2, t / 0.25F) * limbSwingAmount;
            } else if (t < 0.5F) {
                lHips.field_78797_d -= 2 * limbSwingAmount;
                // Subtracting a lerp toward -6 raises the value, so at t = 0.5 the hip has moved
                // +6 times limbSwingAmount on this axis.
                lHips.field_78798_e -= lerp(0, -6, (t - 0.25F) / 0.25F) * limbSwingAmount;
            } else if (t < 0.75F) {
                lHips.field_78797_d -= lerp(2, 0, (t - 0.5F) / 0.25F) * limbSwingAmount;
                lHips.field_78798_e -= -6 * limbSwingAmount;
            } else {
                lHips.field_78798_e -= lerp(-6, 0, (t - 0.75F) / 0.25F) * limbSwingAmount;
            }
        }

        // Right leg step (offset)
        float rWalkTicks = ((walkTicks + 22.4F) % 45.4F);
        if (rWalkTicks < 22.4F) {
            float t = rWalkTicks / 22.4F;
            if (t < 0.25F) {
                rHips.field_78797_d -= lerp(0, 2, t / 0.25F) * limbSwingAmount;
            } else if (t < 0.5F) {
                rHips.field_78797_d -= 2 * limbSwingAmount;
                rHips.field_78798_e -= lerp(0, -6, (t - 0.25F) / 0.25F) * limbSwingAmount;
            } else if (t < 0.75F) {
                rHips.field_78797_d -= lerp(2, 0, (t - 0.5F) / 0.25F) * limbSwingAmount;
                rHips.field_78798_e -= -6 * limbSwingAmount;
            } else {
                rHips.field_78798_e -= lerp(-6, 0, (t - 0.75F) / 0.25F) * limbSwingAmount;
            }
        }

        // Wings still folded while walking
        lWings.field_78795_f = rad(13.4660F);
        lWings.field_78796_g = rad(-69.4094F);
        lWings.field_78808_h = rad(75.6516F);
        lWings.field_78798_e = -2.0F;
        rWing.field_78795_f = rad(13.4668F);
        rWing.field_78796_g = rad(69.4093F);
        rWing.field_78808_h = rad(-75.6507F);
        rWing.field_78798_e = -2.0F;
    }

    /**
     * Flight pose: legs tucked at fixed angles, plus a wing beat whose three segments follow one
     * another with a lag.
     */
    private void animateFly(PhoenixEntity entity, float ageInTicks) {
        float period = 23.56F;

        // Use actual frame time minus tick start for interpolation
        float partialTicks = ageInTicks - entity.field_70173_aa;
        // flyAnimTime is advanced forward by the fraction of the current tick times animSpeed, so
        // the wing beat keeps moving between ticks.
        float interpolatedTime = entity.flyAnimTime + partialTicks * entity.animSpeed;

        // Fixed limb poses during flight
        lHips.field_78795_f = rad(85F); lHips.field_78797_d = 0.0F; lHips.field_78798_e = 0.0F;
        rHips.field_78795_f = rad(85F); rHips.field_78797_d = 0.0F; rHips.field_78798_e = 0.0F;
        lLeg.field_78795_f = 0.0F; rLeg.field_78795_f = 0.0F;
        lFeet.field_78795_f = 0.0F; rFeet.field_78795_f = 0.0F;
        lFClaw.field_78795_f = rad(45F); lBClaw.field_78795_f = rad(-45F);
        rFClaw.field_78795_f = rad(45F); rBClaw.field_78795_f = rad(-45F);

        // Wing animation
        float t = (interpolatedTime % period) / period;
        float angle = t * 2F * (float)Math.PI;

        // The inner segment swings from -35 to 45 degrees. The left side receives the negated
        // value so the two wings mirror each other.
        float rInnerZ = rad(5F) + MathHelper.func_76134_b(angle) * rad(40F);
        rInnerWing.field_78808_h = rInnerZ; lInnerWing.field_78808_h = -rInnerZ;

        // Each outer segment lags 0.8 rad behind the one inside it, and the angles add up along
        // the chain. At t = 0 the inner angle is 45, the mid -7.5 + cos(-0.8) * 32.5 = 15.1, and
        // the outer -2.5 + cos(-1.6) * 27.5 = -3.3, so the tip leans about 56.8 degrees.
        float rMidZ = rad(-7.5F) + MathHelper.func_76134_b(angle - 0.8F) * rad(32.5F);
        rMidWing.field_78808_h = rMidZ; lMidWing.field_78808_h = -rMidZ;

        float rOuterZ = rad(-2.5F) + MathHelper.func_76134_b(angle - 1.6F) * rad(27.5F);
        rOuterWing.field_78808_h = rOuterZ; lOuterWing.field_78808_h = -rOuterZ;

        // Body
        float poseFactor = MathHelper.func_76126_a(t * (float)Math.PI);
        neck.field_78795_f = rad(37.5F) * poseFactor;
        head.field_78795_f = rad(-37.5F) * poseFactor;
        lBody.field_78795_f = rad(-20F);
    }

    /**
     * Pulls each listed value from its current, motion-set value toward the seated target. A
     * sitAmount of 0 leaves the pose unchanged and 1 lands exactly on the target; for example,
     * root at 24 with 0.5 becomes 31.
     */
    private void animateSit(float sitAmount) {
        // Must run after the motion pose, because it uses that pose as the start of each blend.
        root.field_78797_d = lerp(root.field_78797_d, 38F, sitAmount);
        lHips.field_78795_f = lerp(lHips.field_78795_f, rad(-90F), sitAmount);
        rHips.field_78795_f = lerp(rHips.field_78795_f, rad(-90F), sitAmount);
        lWings.field_78795_f = lerp(lWings.field_78795_f, rad(13.4660F), sitAmount);
        lWings.field_78796_g = lerp(lWings.field_78796_g, rad(-69.4094F), sitAmount);
        lWings.field_78808_h = lerp(lWings.field_78808_h, rad(75.6516F), sitAmount);
        lWings.field_78798_e = lerp(lWings.field_78798_e, -2F, sitAmount);
        rWing.field_78795_f = lerp(rWing.field_78795_f, rad(13.4668F), sitAmount);
        rWing.field_78796_g = lerp(rWing.field_78796_g, rad(69.4093F), sitAmount);
        rWing.field_78808_h = lerp(rWing.field_78808_h, rad(-75.6507F), sitAmount);
        rWing.field_78798_e = lerp(rWing.field_78798_e, -2F, sitAmount);
        headPart.field_78795_f = lerp(headPart.field_78795_f, rad(-7.5F), sitAmount);
        uBody.field_78795_f = lerp(uBody.field_78795_f, rad(15F), sitAmount);
        uBody.field_78797_d = lerp(uBody.field_78797_d, 1F, sitAmount);
    }

    /**
     * Not clamped: a t outside 0 to 1 carries the value past a or b.
     */
    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * Writes back the constructor values of the parts the animation methods move. The pose methods
     * can then add to a known base, and a pose left from an earlier call, such as flight or
     * ability, does not carry over.
     */
    private void resetPose() {
        root.field_78797_d = 24F;

        uBody.field_78797_d = 0F; uBody.field_78795_f = 0F; uBody.field_78796_g = 0F; uBody.field_78808_h = 0F;
        neck.field_78795_f = 0F; neck.field_78796_g = 0F; neck.field_78808_h = 0F;
        headPart.field_78795_f = 0F; headPart.field_78796_g = 0F; headPart.field_78808_h = 0F;
        head.field_78795_f = 0F; head.field_78796_g = 0F; head.field_78808_h = 0F;

        lWings.field_78795_f = 0F; lWings.field_78796_g = 0F; lWings.field_78808_h = 0F; lWings.field_78798_e = -2F;
        // -2.3333 is rWing's constructor offset. The folded poses set both wings to -2.0 instead,
        // so the two sides differ only when no folded pose is applied.
        rWing.field_78795_f = 0F; rWing.field_78796_g = 0F; rWing.field_78808_h = 0F; rWing.field_78798_e = -2.3333F;

        rInnerWing.field_78795_f = 0F; rInnerWing.field_78808_h = 0F;
        rMidWing.field_78795_f = 0F; rMidWing.field_78808_h = 0F;
        rOuterWing.field_78808_h = 0F;
        lInnerWing.field_78795_f = 0F; lInnerWing.field_78808_h = 0F;
        lMidWing.field_78795_f = 0F; lMidWing.field_78808_h = 0F;
        lOuterWing.field_78808_h = 0F;

        lBody.field_78795_f = 0F;
        lHips.field_78795_f = 0F; lHips.field_78797_d = 0F; lHips.field_78798_e = 0F;
        rHips.field_78795_f = 0F; rHips.field_78797_d = 0F; rHips.field_78798_e = 0F;
        lLeg.field_78795_f = 0F; rLeg.field_78795_f = 0F;

        lFClaw.field_78795_f = 0F; lBClaw.field_78795_f = 0F;
        rFClaw.field_78795_f = 0F; rBClaw.field_78795_f = 0F;
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only root is passed with the light, overlay and colour values; the rest of the model is
        // reached through the parts attached beneath it in the constructor.
        root.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
