/*
 * Builds a jointed sea creature model from boxes and poses it each frame from the entity's state.
 * The constructor lays out a tree of named parts under Root. Each named part holds child cube_rN
 * parts that carry a fixed tilt and the actual boxes, while the named parts themselves are never
 * given a starting angle. func_225597_a_ zeroes the named parts' angles, then layers in order an
 * idle bob, a wave that travels down the body and tail, fin flapping, head tracking and two
 * ability poses. func_225598_a_ hands the matrix stack, buffer, light and colour to Root alone, so
 * it uses whatever angles were written before it.
 */
package com.garroria.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.entity.SeaDrakeEntity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;

/**
 * T is bound to SeaDrakeEntity because func_225597_a_ reads getAbilityType and getAbilityTimer
 * from the entity, on top of the generic motion values.
 */
public class SeaDrakeModel<T extends SeaDrakeEntity> extends EntityModel<T> {

    /**
     * Top of the part tree: func_225598_a_ passes work only to Root, and func_225597_a_ uses its
     * field_78796_g for the whole-model spin of ability type 2.
     */
    public final ModelRenderer Root;
    /**
     * Linked under Root at the origin but given no boxes of its own and never animated.
     */
    public final ModelRenderer bone;
    /**
     * Passed to Root's func_78792_a rather than Body's, so Neck's angles are written separately
     * from Body's in func_225597_a_; Head is linked under Neck.
     */
    public final ModelRenderer Neck;
    public final ModelRenderer Head;
    /**
     * Holds the torso box and heads the fin and tail chain: the four front fin groups and
     * BodyTailOuter are all linked under Body.
     */
    public final ModelRenderer Body;
    public final ModelRenderer LMainFins;
    public final ModelRenderer RMainFins;
    public final ModelRenderer LChestFins;
    public final ModelRenderer RChestFins;
    /**
     * First of three tail segments, BodyTailOuter, BodyTailMid and Tail, each linked under the one
     * before; func_225597_a_ gives each one a larger share of the swim wave the further back it
     * sits.
     */
    public final ModelRenderer BodyTailOuter;
    public final ModelRenderer LBFins;
    public final ModelRenderer RBFins;
    public final ModelRenderer BodyTailMid;
    public final ModelRenderer Tail;
    public final ModelRenderer LFinTail;
    public final ModelRenderer RFinTail;

    public SeaDrakeModel() {
        // The func_78784_a offsets used below reach at most 112 across and 125 down, inside these
        // two 256 values.
        field_78090_t = 256;
        field_78089_u = 256;

        Root = new ModelRenderer(this);
        Root.func_78793_a(0.0F, 32.0F, 0.0F);


        bone = new ModelRenderer(this);
        bone.func_78793_a(0.0F, 0.0F, 0.0F);
        Root.func_78792_a(bone);


        Neck = new ModelRenderer(this);
        Neck.func_78793_a(0.0F, -18.0F, -21.5F);
        Root.func_78792_a(Neck);
        // The neck's fixed -0.9163 tilt goes on cube_r1 rather than on Neck, so zeroing Neck's
        // angles each frame keeps this pose; every cube_rN below follows the same pattern.
        ModelRenderer cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        Neck.func_78792_a(cube_r1);
        this.setRotationAngle(cube_r1, -0.9163F, 0.0F, 0.0F);
        cube_r1.func_78784_a(0, 37).func_228303_a_(-5.0F, -5.0F, -19.5F, 10.0F, 10.0F, 21.0F, 0.0F, false);
        // A box of zero width in x, so a flat sheet on the neck's midline; cube_r9, cube_r23 and
        // cube_r30 each carry the same kind of midline sheet.
        cube_r1.func_78784_a(108, 59).func_228303_a_(0.0F, -8.0F, -15.5F, 0.0F, 3.0F, 12.0F, 0.0F, false);

        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, -14.3523F, -8.397F);
        Neck.func_78792_a(Head);
        Head.func_78784_a(62, 37).func_228303_a_(-6.0F, -4.6477F, -11.103F, 12.0F, 10.0F, 12.0F, 0.0F, false);
        Head.func_78784_a(0, 99).func_228303_a_(-4.0F, -1.6477F, -19.103F, 8.0F, 6.0F, 8.0F, 0.0F, false);
        ModelRenderer cube_r2 = new ModelRenderer(this);
        // cube_r2 to cube_r5 form two left-right pairs: each right piece uses its left twin's
        // pivot with x negated and the y angle negated, e.g. -5.5 and -0.1745 for cube_r2 against
        // 5.5 and 0.1745 for cube_r5.
        cube_r2.func_78793_a(-5.5F, 0.8523F, -1.603F);
        Head.func_78792_a(cube_r2);
        this.setRotationAngle(cube_r2, 0.0873F, -0.1745F, 0.0F);
        cube_r2.func_78784_a(60, 120).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 9.0F, 0.0F, false);
        cube_r2.func_78784_a(80, 120).func_228303_a_(0.0F, -0.5F, 0.5F, 0.0F, 5.0F, 8.0F, 0.0F, false);
        ModelRenderer cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-5.5F, 3.8523F, -2.203F);
        Head.func_78792_a(cube_r3);
        this.setRotationAngle(cube_r3, -0.0436F, -0.1745F, 0.0F);
        cube_r3.func_78784_a(112, 120).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 8.0F, 0.0F, false);
        ModelRenderer cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(5.5F, 3.8523F, -2.203F);
        Head.func_78792_a(cube_r4);
        this.setRotationAngle(cube_r4, -0.0436F, 0.1745F, 0.0F);
        cube_r4.func_78784_a(20, 121).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 8.0F, 0.0F, false);
        ModelRenderer cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(5.5F, 0.8523F, -1.603F);
        Head.func_78792_a(cube_r5);
        this.setRotationAngle(cube_r5, 0.0873F, 0.1745F, 0.0F);
        cube_r5.func_78784_a(96, 120).func_228303_a_(0.0F, -0.5F, 0.5F, 0.0F, 5.0F, 8.0F, 0.0F, false);
        cube_r5.func_78784_a(0, 113).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 9.0F, 0.0F, false);
        ModelRenderer cube_r6 = new ModelRenderer(this);
        // cube_r6, cube_r7 and cube_r8 are three 2x3x12 spines at x = 5, 0 and -5; the outer two
        // mirror each other by negating the y and z angles, 0.1677 and 0.1374.
        cube_r6.func_78793_a(5.0F, -3.1477F, -2.103F);
        Head.func_78792_a(cube_r6);
        this.setRotationAngle(cube_r6, 0.4464F, 0.1677F, 0.1374F);
        cube_r6.func_78784_a(32, 106).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 12.0F, 0.0F, false);
        ModelRenderer cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(0.0F, -3.1477F, -2.103F);
        Head.func_78792_a(cube_r7);
        this.setRotationAngle(cube_r7, 0.4363F, 0.0F, 0.0F);
        cube_r7.func_78784_a(100, 105).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 12.0F, 0.0F, false);
        ModelRenderer cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-5.0F, -3.1477F, -2.103F);
        Head.func_78792_a(cube_r8);
        this.setRotationAngle(cube_r8, 0.4464F, -0.1677F, -0.1374F);
        cube_r8.func_78784_a(72, 105).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 12.0F, 0.0F, false);

        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, -5.0F, -5.0F);
        Root.func_78792_a(Body);
        ModelRenderer cube_r9 = new ModelRenderer(this);
        // The torso's -0.1745 tilt lives on cube_r9, so func_225597_a_ can set Body's own x angle
        // from zero without losing this slope.
        cube_r9.func_78793_a(0.0F, -7.9323F, 3.5668F);
        Body.func_78792_a(cube_r9);
        this.setRotationAngle(cube_r9, -0.1745F, 0.0F, 0.0F);
        cube_r9.func_78784_a(0, 0).func_228303_a_(-7.0F, -6.992F, -25.422F, 14.0F, 13.0F, 24.0F, 0.0F, false);
        cube_r9.func_78784_a(0, 78).func_228303_a_(0.0F, -9.992F, -19.422F, 0.0F, 3.0F, 18.0F, 0.0F, false);

        LMainFins = new ModelRenderer(this);
        // Each left fin group has a right twin whose x pivot is negated; inside it, the right
        // cubes negate the y and z angles and flip the box along x, e.g. cube_r10 spans x 0.0546
        // to 7.0546 while its twin cube_r15 spans -7.0546 to -0.0546.
        LMainFins.func_78793_a(7.2971F, -9.746F, -16.1749F);
        Body.func_78792_a(LMainFins);
        ModelRenderer cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(8.67F, 3.857F, 1.4012F);
        LMainFins.func_78792_a(cube_r10);
        this.setRotationAngle(cube_r10, -0.2436F, -0.57F, 0.5289F);
        cube_r10.func_78784_a(38, 125).func_228303_a_(0.0546F, -0.4335F, -0.6007F, 7.0F, 1.0F, 1.0F, 0.0F, false);
        ModelRenderer cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(-0.2971F, -0.1607F, -0.2396F);
        LMainFins.func_78792_a(cube_r11);
        this.setRotationAngle(cube_r11, -0.2067F, -0.1443F, 0.4258F);
        // An 18x0x10 box is flat in y, so it is a sheet; the 11x1x1 box in cube_r12 shares its
        // angles and sits 0.1 further along z.
        cube_r11.func_78784_a(76, 0).func_228303_a_(-1.0F, 0.0F, -0.5F, 18.0F, 0.0F, 10.0F, 0.0F, false);
        ModelRenderer cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-0.2971F, -0.1607F, -0.1396F);
        LMainFins.func_78792_a(cube_r12);
        this.setRotationAngle(cube_r12, -0.2067F, -0.1443F, 0.4258F);
        cube_r12.func_78784_a(108, 79).func_228303_a_(-1.0F, -0.5F, -0.5F, 11.0F, 1.0F, 1.0F, 0.0F, false);

        RMainFins = new ModelRenderer(this);
        RMainFins.func_78793_a(-7.2971F, -9.746F, -16.1749F);
        Body.func_78792_a(RMainFins);
        ModelRenderer cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(0.2971F, -0.1607F, -0.1396F);
        RMainFins.func_78792_a(cube_r13);
        this.setRotationAngle(cube_r13, -0.2067F, 0.1443F, -0.4258F);
        cube_r13.func_78784_a(110, 51).func_228303_a_(-10.0F, -0.5F, -0.5F, 11.0F, 1.0F, 1.0F, 0.0F, false);
        ModelRenderer cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(0.2971F, -0.1607F, -0.2396F);
        RMainFins.func_78792_a(cube_r14);
        this.setRotationAngle(cube_r14, -0.2067F, 0.1443F, -0.4258F);
        cube_r14.func_78784_a(0, 68).func_228303_a_(-17.0F, 0.0F, -0.5F, 18.0F, 0.0F, 10.0F, 0.0F, false);
        ModelRenderer cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(-8.67F, 3.857F, 1.4012F);
        RMainFins.func_78792_a(cube_r15);
        this.setRotationAngle(cube_r15, -0.2436F, 0.57F, -0.5289F);
        cube_r15.func_78784_a(0, 125).func_228303_a_(-7.0546F, -0.4335F, -0.6007F, 7.0F, 1.0F, 1.0F, 0.0F, false);

        LChestFins = new ModelRenderer(this);
        // The chest fins sit about 4 units further along -z than the main fins (-20.3445 against
        // -16.1749), and func_225597_a_ gives them only 0.4 of the main fins' flap.
        LChestFins.func_78793_a(7.23F, -8.7987F, -20.3445F);
        Body.func_78792_a(LChestFins);
        ModelRenderer cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(3.3574F, 1.1301F, -1.0047F);
        LChestFins.func_78792_a(cube_r16);
        this.setRotationAngle(cube_r16, -0.2152F, -0.3149F, 0.4632F);
        cube_r16.func_78784_a(60, 110).func_228303_a_(0.067F, -0.475F, -0.5614F, 3.0F, 1.0F, 1.0F, 0.0F, false);
        ModelRenderer cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(-0.23F, -0.1079F, -0.07F);
        LChestFins.func_78792_a(cube_r17);
        this.setRotationAngle(cube_r17, -0.2131F, 0.2828F, 0.3353F);
        cube_r17.func_78784_a(110, 34).func_228303_a_(-1.0F, 0.0F, -0.5F, 8.0F, 0.0F, 5.0F, 0.0F, false);
        ModelRenderer cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(-0.23F, -0.1079F, 0.03F);
        LChestFins.func_78792_a(cube_r18);
        this.setRotationAngle(cube_r18, -0.2131F, 0.2828F, 0.3353F);
        cube_r18.func_78784_a(60, 106).func_228303_a_(-1.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

        RChestFins = new ModelRenderer(this);
        RChestFins.func_78793_a(-7.23F, -8.7987F, -20.3445F);
        Body.func_78792_a(RChestFins);
        ModelRenderer cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(0.23F, -0.1079F, 0.03F);
        RChestFins.func_78792_a(cube_r19);
        this.setRotationAngle(cube_r19, -0.2131F, -0.2828F, -0.3353F);
        cube_r19.func_78784_a(60, 108).func_228303_a_(-4.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);
        ModelRenderer cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(0.23F, -0.1079F, -0.07F);
        RChestFins.func_78792_a(cube_r20);
        this.setRotationAngle(cube_r20, -0.2131F, -0.2828F, -0.3353F);
        cube_r20.func_78784_a(108, 74).func_228303_a_(-7.0F, 0.0F, -0.5F, 8.0F, 0.0F, 5.0F, 0.0F, false);
        ModelRenderer cube_r21 = new ModelRenderer(this);
        cube_r21.func_78793_a(-3.3574F, 1.1301F, -1.0047F);
        RChestFins.func_78792_a(cube_r21);
        this.setRotationAngle(cube_r21, -0.2152F, 0.3149F, -0.4632F);
        cube_r21.func_78784_a(102, 34).func_228303_a_(-3.067F, -0.475F, -0.5614F, 3.0F, 1.0F, 1.0F, 0.0F, false);

        BodyTailOuter = new ModelRenderer(this);
        BodyTailOuter.func_78793_a(0.0F, -9.0F, 0.0F);
        Body.func_78792_a(BodyTailOuter);
        ModelRenderer cube_r22 = new ModelRenderer(this);
        cube_r22.func_78793_a(0.0F, 0.6744F, 4.1271F);
        BodyTailOuter.func_78792_a(cube_r22);
        this.setRotationAngle(cube_r22, -0.48F, 0.0F, 0.0F);
        cube_r22.func_78784_a(62, 59).func_228303_a_(-5.0F, -4.4484F, -3.8382F, 10.0F, 9.0F, 13.0F, 0.0F, false);
        ModelRenderer cube_r23 = new ModelRenderer(this);
        cube_r23.func_78793_a(0.0F, -0.3256F, 2.1271F);
        BodyTailOuter.func_78792_a(cube_r23);
        this.setRotationAngle(cube_r23, -0.48F, 0.0F, 0.0F);
        cube_r23.func_78784_a(106, 89).func_228303_a_(0.0F, -7.4849F, -1.6024F, 0.0F, 3.0F, 13.0F, 0.0F, false);

        LBFins = new ModelRenderer(this);
        // func_225597_a_ never writes LBFins, RBFins, LFinTail or RFinTail; their pose comes only
        // from the cube_rN angles set here and from the parts they are linked under.
        LBFins.func_78793_a(5.3069F, 1.2463F, 4.9013F);
        BodyTailOuter.func_78792_a(LBFins);
        ModelRenderer cube_r24 = new ModelRenderer(this);
        cube_r24.func_78793_a(-0.3069F, -0.8206F, -0.6109F);
        LBFins.func_78792_a(cube_r24);
        this.setRotationAngle(cube_r24, -0.4899F, -0.1932F, 0.102F);
        cube_r24.func_78784_a(36, 81).func_228303_a_(0.0F, 0.5F, -0.5F, 16.0F, 0.0F, 8.0F, 0.0F, false);
        ModelRenderer cube_r25 = new ModelRenderer(this);
        cube_r25.func_78793_a(-0.3069F, -0.2206F, -0.2109F);
        LBFins.func_78792_a(cube_r25);
        this.setRotationAngle(cube_r25, -0.4899F, -0.1932F, 0.102F);
        cube_r25.func_78784_a(110, 57).func_228303_a_(0.0F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);
        ModelRenderer cube_r26 = new ModelRenderer(this);
        cube_r26.func_78793_a(7.4086F, 0.5787F, 1.2929F);
        LBFins.func_78792_a(cube_r26);
        this.setRotationAngle(cube_r26, -0.5807F, -0.5704F, 0.3405F);
        cube_r26.func_78784_a(110, 53).func_228303_a_(0.0987F, -0.5146F, -0.4927F, 8.0F, 1.0F, 1.0F, 0.0F, false);

        RBFins = new ModelRenderer(this);
        RBFins.func_78793_a(-5.3069F, 1.2463F, 4.9013F);
        BodyTailOuter.func_78792_a(RBFins);
        ModelRenderer cube_r27 = new ModelRenderer(this);
        cube_r27.func_78793_a(0.3069F, -0.8206F, -0.6109F);
        RBFins.func_78792_a(cube_r27);
        this.setRotationAngle(cube_r27, -0.4899F, 0.1932F, -0.102F);
        cube_r27.func_78784_a(84, 81).func_228303_a_(-16.0F, 0.5F, -0.5F, 16.0F, 0.0F, 8.0F, 0.0F, false);
        ModelRenderer cube_r28 = new ModelRenderer(this);
        cube_r28.func_78793_a(-7.4086F, 0.5787F, 1.2929F);
        RBFins.func_78792_a(cube_r28);
        this.setRotationAngle(cube_r28, -0.5807F, 0.5704F, -0.3405F);
        cube_r28.func_78784_a(110, 55).func_228303_a_(-8.0987F, -0.5146F, -0.4927F, 8.0F, 1.0F, 1.0F, 0.0F, false);
        ModelRenderer cube_r29 = new ModelRenderer(this);
        cube_r29.func_78793_a(0.3069F, -0.2206F, -0.2109F);
        RBFins.func_78792_a(cube_r29);
        this.setRotationAngle(cube_r29, -0.4899F, 0.1932F, -0.102F);
        cube_r29.func_78784_a(38, 121).func_228303_a_(-8.0F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);

        BodyTailMid = new ModelRenderer(this);
        BodyTailMid.func_78793_a(0.0F, 5.2518F, 12.0898F);
        BodyTailOuter.func_78792_a(BodyTailMid);
        ModelRenderer cube_r30 = new ModelRenderer(this);
        cube_r30.func_78793_a(0.0F, -0.1469F, -0.6423F);
        BodyTailMid.func_78792_a(cube_r30);
        this.setRotationAngle(cube_r30, -0.48F, 0.0F, 0.0F);
        cube_r30.func_78784_a(36, 89).func_228303_a_(-4.0F, -3.9982F, -0.3772F, 8.0F, 7.0F, 10.0F, 0.0F, false);
        cube_r30.func_78784_a(110, 39).func_228303_a_(0.0F, -6.9982F, 0.6228F, 0.0F, 3.0F, 9.0F, 0.0F, false);

        Tail = new ModelRenderer(this);
        Tail.func_78793_a(0.0F, 4.1127F, 7.8714F);
        BodyTailMid.func_78792_a(Tail);
        ModelRenderer cube_r31 = new ModelRenderer(this);
        cube_r31.func_78793_a(0.0F, -0.771F, -1.0776F);
        Tail.func_78792_a(cube_r31);
        this.setRotationAngle(cube_r31, -0.2182F, 0.0F, 0.0F);
        cube_r31.func_78784_a(72, 89).func_228303_a_(-2.0F, -1.0625F, 0.767F, 4.0F, 3.0F, 13.0F, 0.0F, false);

        LFinTail = new ModelRenderer(this);
        LFinTail.func_78793_a(2.2572F, 0.2142F, 0.8904F);
        Tail.func_78792_a(LFinTail);
        ModelRenderer cube_r32 = new ModelRenderer(this);
        // Unlike the front fin groups, the tail fin cubes cube_r32, cube_r33, cube_r35 and
        // cube_r37 sit about 10.37 out on x and use steep angles near 1.37 in size on all three
        // axes.
        cube_r32.func_78793_a(10.3672F, 0.7477F, 6.1846F);
        LFinTail.func_78792_a(cube_r32);
        this.setRotationAngle(cube_r32, -1.3765F, -1.3484F, 1.3717F);
        cube_r32.func_78784_a(76, 22).func_228303_a_(-6.2888F, 0.5221F, -0.5361F, 13.0F, 0.0F, 12.0F, 0.0F, false);
        ModelRenderer cube_r33 = new ModelRenderer(this);
        cube_r33.func_78793_a(10.3672F, 1.2477F, 6.1846F);
        LFinTail.func_78792_a(cube_r33);
        this.setRotationAngle(cube_r33, -1.3765F, -1.3484F, 1.3717F);
        cube_r33.func_78784_a(0, 123).func_228303_a_(-0.2888F, -0.4779F, -0.5361F, 7.0F, 1.0F, 1.0F, 0.0F, false);
        ModelRenderer cube_r34 = new ModelRenderer(this);
        cube_r34.func_78793_a(-0.2572F, -0.0674F, 0.1505F);
        LFinTail.func_78792_a(cube_r34);
        this.setRotationAngle(cube_r34, -0.2506F, -0.51F, 0.1243F);
        cube_r34.func_78784_a(76, 34).func_228303_a_(0.0F, -0.5F, -0.5F, 12.0F, 1.0F, 1.0F, 0.0F, false);

        RFinTail = new ModelRenderer(this);
        RFinTail.func_78793_a(-2.2572F, 0.2142F, 0.8904F);
        Tail.func_78792_a(RFinTail);
        ModelRenderer cube_r35 = new ModelRenderer(this);
        cube_r35.func_78793_a(-10.3672F, 0.7477F, 6.1846F);
        RFinTail.func_78792_a(cube_r35);
        this.setRotationAngle(cube_r35, -1.3765F, 1.3484F, -1.3717F);
        // cube_r35 mirrors cube_r32: its box spans x -6.7112 to 6.2888 against -6.2888 to 6.7112,
        // and its y and z angles are negated.
        cube_r35.func_78784_a(76, 10).func_228303_a_(-6.7112F, 0.5221F, -0.5361F, 13.0F, 0.0F, 12.0F, 0.0F, false);
        ModelRenderer cube_r36 = new ModelRenderer(this);
        cube_r36.func_78793_a(0.2572F, -0.0674F, 0.1505F);
        RFinTail.func_78792_a(cube_r36);
        this.setRotationAngle(cube_r36, -0.2506F, 0.51F, -0.1243F);
        cube_r36.func_78784_a(36, 78).func_228303_a_(-12.0F, -0.5F, -0.5F, 12.0F, 1.0F, 1.0F, 0.0F, false);
        ModelRenderer cube_r37 = new ModelRenderer(this);
        cube_r37.func_78793_a(-10.3672F, 1.2477F, 6.1846F);
        RFinTail.func_78792_a(cube_r37);
        this.setRotationAngle(cube_r37, -1.3765F, 1.3484F, -1.3717F);
        cube_r37.func_78784_a(38, 123).func_228303_a_(-6.7112F, -0.4779F, -0.5361F, 7.0F, 1.0F, 1.0F, 0.0F, false);
    }

    /**
     * Every angle written here is either zeroed at the top or assigned with =, so the pose depends
     * only on this call's inputs and not on earlier frames.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset all transforms to prevent accumulation across frames
        Neck.field_78795_f = 0.0F;
        Neck.field_78796_g = 0.0F;
        Head.field_78795_f = 0.0F;
        Head.field_78796_g = 0.0F;
        Body.field_78795_f = 0.0F;
        BodyTailOuter.field_78795_f = 0.0F;
        BodyTailMid.field_78795_f = 0.0F;
        Tail.field_78795_f = 0.0F;
        // Root's spin is cleared here, so ability type 2 only turns the model while its timer is
        // above zero.
        Root.field_78796_g = 0.0F;

        // Default fin spread at rest
        LMainFins.field_78808_h = 0.0F;
        // Only the named fin groups are reset; the fixed fin angles on their cube_rN children stay
        // as the constructor set them.
        RMainFins.field_78808_h = 0.0F;
        LChestFins.field_78808_h = 0.0F;
        RChestFins.field_78808_h = 0.0F;

        // Idle breathing bob
        float idle = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.05F;
        // Neck gets the opposite sign of Body, and BodyTailOuter gets a smaller 0.03 swing whose
        // argument lags by 0.5.
        Body.field_78795_f += idle;
        Neck.field_78795_f -= idle;
        BodyTailOuter.field_78795_f += MathHelper.func_76134_b(ageInTicks * 0.1F - 0.5F) * 0.03F;

        // Swimming tail propulsion
        boolean inWater = entity.func_70090_H();
        // The 0.05 threshold on limbSwingAmount separates a standing entity from a walking one; in
        // water this test does not matter, because inWater alone starts the wave.
        boolean isMoving = limbSwingAmount > 0.05F;
        if (inWater || isMoving) {
            // In water the wave is timed by ageInTicks*0.12 and runs even when the entity holds
            // still. Out of water it is timed by limbSwing*0.4, so it only advances as the entity
            // walks. Water also gives the larger degree, 0.5 against 0.35.
            float waveTime = inWater ? ageInTicks * 0.12F : limbSwing * 0.4F;
            float waveDegree = inWater ? 0.5F : 0.35F;

            // The scale grows toward the tail and each argument lags 0.4 more than the one before,
            // so the wave travels backward. In water the factors are 0.06, 0.275, 0.425 and 0.625
            // times func_76134_b's value for Body, BodyTailOuter, BodyTailMid and Tail.
            Body.field_78795_f += MathHelper.func_76134_b(waveTime) * waveDegree * 0.12F;
            BodyTailOuter.field_78795_f += MathHelper.func_76134_b(waveTime - 0.4F) * waveDegree * 0.55F;
            BodyTailMid.field_78795_f += MathHelper.func_76134_b(waveTime - 0.8F) * waveDegree * 0.85F;
            Tail.field_78795_f += MathHelper.func_76134_b(waveTime - 1.2F) * waveDegree * 1.25F;

            // Fins subtly flap or ripple with propulsion
            float finWave = MathHelper.func_76134_b(waveTime) * 0.25F;
            // Left and right take opposite signs, matching the negated z angles of the mirrored
            // fins in the constructor; the chest fins use 0.4 of the 0.25 scale, i.e. 0.1.
            LMainFins.field_78808_h += finWave;
            RMainFins.field_78808_h -= finWave;
            LChestFins.field_78808_h += finWave * 0.4F;
            RChestFins.field_78808_h -= finWave * 0.4F;
        }

        // Head and neck follow entity head rotation
        float headYaw = netHeadYaw * ((float) Math.PI / 180F);
        float headPitchRad = headPitch * ((float) Math.PI / 180F);
        // Neck uses += so it keeps the idle offset added above, while Head uses = because nothing
        // earlier in this method writes Head.
        Neck.field_78796_g += headYaw * 0.4F;
        Head.field_78796_g = headYaw * 0.6F;
        Neck.field_78795_f += headPitchRad * 0.3F;
        Head.field_78795_f = headPitchRad * 0.7F;

        // Active ability animations
        int abilityType = entity.getAbilityType();
        int abilityTimer = entity.getAbilityTimer();
        if (abilityTimer > 0) {
            if (abilityType == 1) { // head tilts upward over the ability duration
                // Type 1 runs its argument from 0 to PI as the timer goes from 0 to 200; e.g.
                // timer 100 gives progress 0.5 and argument PI/2. This step must come after the
                // head pitch assignment, which would otherwise overwrite it.
                float progress = (float) abilityTimer / 200.0F;
                Head.field_78795_f -= 0.25F * MathHelper.func_76126_a(progress * (float) Math.PI);
            } else if (abilityType == 2) { // entire body spins around the yaw axis
                // Type 2 maps timer 15 to angle 0 and smaller timers toward a full 2*PI turn; e.g.
                // timer 5 gives 2/3 and about 4.19 rad. It uses = because Root's yaw was reset
                // above and nothing else writes it.
                float spinProgress = 1.0F - ((float) abilityTimer / 15.0F);
                Root.field_78796_g = spinProgress * (float) Math.PI * 2.0F;
            }
        }
    }

    /**
     * No part is called here except Root, so any part reaches the output only through its chain of
     * links under Root.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
            int packedOverlay, float red, float green, float blue, float alpha) {
        Root.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes x, y and z to field_78795_f, field_78796_g and field_78808_h, the same three fields
     * func_225597_a_ animates; the constructor uses it only on cube_rN parts.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
