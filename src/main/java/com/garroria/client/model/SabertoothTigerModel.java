/*
 * Builds a block-based tiger model as a tree of ModelRenderer parts hung from root, then poses
 * that tree every frame. func_225597_a_ first calls resetPose to restore the animated parts. It
 * then picks one gait (stand, run, walk or idle) from the entity's state and may blend toward a
 * sitting pose. Head look and ability motions are added on top. The gait clips are keyframe arrays
 * sampled by kf, with degrees converted to radians by r, and func_225598_a_ draws the whole tree
 * through root.
 */
package com.garroria.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.garroria.entity.SabertoothTigerEntity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;

public class SabertoothTigerModel<T extends SabertoothTigerEntity> extends EntityModel<T> {

	// Root / body
	public final ModelRenderer root;
	public final ModelRenderer body;

	// Front torso
	public final ModelRenderer fTorso;
	public final ModelRenderer backTorso;

	// Neck / head
	public final ModelRenderer neck;
	public final ModelRenderer head;
	public final ModelRenderer snout;
	public final ModelRenderer up;       // upper jaw
	public final ModelRenderer low;      // lower jaw
	public final ModelRenderer saberTeeth;
	public final ModelRenderer ears;

	// Front legs
	public final ModelRenderer fLegs;
	public final ModelRenderer flHips;
	public final ModelRenderer flLeg;
	public final ModelRenderer frHips;
	public final ModelRenderer frLeg;

	// Back legs
	public final ModelRenderer backLegs;
	public final ModelRenderer rbHips;
	public final ModelRenderer rbLeg;
	public final ModelRenderer lbHips;
	public final ModelRenderer lbLeg;

	// Tail
	public final ModelRenderer tail;

	public SabertoothTigerModel() {
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		// root's pivot y of 24 is the value resetPose restores each frame and the value animateSit
		// blends toward 38.
		root = new ModelRenderer(this);
		root.func_78793_a(0.0F, 24.0F, 1.0F);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		root.func_78792_a(body);

		// Front torso
		fTorso = new ModelRenderer(this);
		fTorso.func_78793_a(-2.3333F, -17.8333F, 10.5F);
		body.func_78792_a(fTorso);
		fTorso.func_78784_a(0, 0)
				.func_228303_a_(-4.6667F, -7.1667F, -27.5F, 14.0F, 13.0F, 17.0F, 0.0F, false);

		// backTorso is a child of fTorso, and neck and fLegs hang off that chain, so any
		// field_78795_f given to fTorso (as animateStand and animateSit do) tilts the neck, head
		// and front legs with it.
		backTorso = new ModelRenderer(this);
		backTorso.func_78793_a(-4.6667F, -2.1667F, -24.5F);
		fTorso.func_78792_a(backTorso);
		backTorso.func_78784_a(0, 30)
				.func_228303_a_(1.0F, -3.0F, 14.0F, 12.0F, 10.0F, 14.0F, 0.0F, false);

		// Neck
		neck = new ModelRenderer(this);
		neck.func_78793_a(7.0F, -0.4785F, 3.1716F);
		backTorso.func_78792_a(neck);

		// cube_r1 only carries a fixed field_78795_f set here; resetPose never touches it, so this
		// tilt stays constant while neck moves it.
		ModelRenderer cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 4.6785F, 21.3765F);
		neck.func_78792_a(cube_r1);
		cube_r1.field_78795_f = 0.9163F;
		cube_r1.func_78784_a(52, 53)
				.func_228303_a_(-4.5F, -33.2334F, -15.9921F, 9.0F, 13.0F, 9.0F, 0.0F, false);

		// Head
		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 20.4785F, 10.8284F);
		neck.func_78792_a(head);
		head.func_78784_a(52, 30)
				.func_228303_a_(-6.0F, -30.7F, -29.0F, 12.0F, 12.0F, 11.0F, 0.0F, false);

		// Nose
		head.func_78784_a(62, 26)
				.func_228303_a_(-2.0F, -25.3F, -33.5F, 4.0F, 2.0F, 2.0F, 0.0F, false);

		// Snout rig (upper + lower jaw + saber teeth)
		snout = new ModelRenderer(this);
		// snout, up and saberTeeth sit at a zero offset from their parent, so they turn exactly
		// with head; only low has its own pivot.
		snout.func_78793_a(0.0F, 0.0F, 0.0F);
		head.func_78792_a(snout);

		up = new ModelRenderer(this);
		up.func_78793_a(0.0F, 0.0F, 0.0F);
		snout.func_78792_a(up);
		up.func_78784_a(62, 17)
				.func_228303_a_(-5.0F, -25.0F, -33.0F, 10.0F, 5.0F, 4.0F, 0.0F, false);

		low = new ModelRenderer(this);
		// low's nonzero pivot is the point it swings about when ability type 2 adds to its
		// field_78795_f.
		low.func_78793_a(0.0F, -18.0F, -30.0F);
		snout.func_78792_a(low);
		low.func_78784_a(84, 75)
				.func_228303_a_(-4.0F, -2.0F, -2.0F, 8.0F, 2.0F, 4.0F, 0.0F, false);

		saberTeeth = new ModelRenderer(this);
		saberTeeth.func_78793_a(0.0F, 0.0F, 0.0F);
		snout.func_78792_a(saberTeeth);
		saberTeeth.func_78784_a(0, 85)
				.func_228303_a_(4.0F, -20.0F, -32.0F, 1.0F, 4.0F, 2.0F, 0.0F, false);
		saberTeeth.func_78784_a(6, 85)
				.func_228303_a_(-5.0F, -20.0F, -32.0F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		ModelRenderer cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -15.8F, 10.5481F);
		saberTeeth.func_78792_a(cube_r2);
		cube_r2.field_78795_f = 0.2182F;
		cube_r2.func_78784_a(84, 85)
				.func_228303_a_(-5.0F, -9.3832F, -41.4767F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r2.func_78784_a(12, 85)
				.func_228303_a_(4.0F, -9.3832F, -41.4767F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		// Ears
		ears = new ModelRenderer(this);
		ears.func_78793_a(0.0F, 0.0F, 0.0F);
		head.func_78792_a(ears);
		ears.func_78784_a(20, 79)
				.func_228303_a_(4.4F, -32.1F, -22.0F, 3.0F, 3.0F, 1.0F, 0.0F, false);
		ears.func_78784_a(84, 81)
				.func_228303_a_(-7.4F, -32.1F, -22.0F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		// Front legs
		fLegs = new ModelRenderer(this);
		// fTorso's offset (-2.3333, -17.8333, 10.5) plus this one gives a net (0, 0, -2) from
		// body, so the front hips at -17.75 sit at the same height as the back hips under backLegs
		// at (0, 0, 2).
		fLegs.func_78793_a(2.3333F, 17.8333F, -12.5F);
		fTorso.func_78792_a(fLegs);

		flHips = new ModelRenderer(this);
		// These second and third arguments (-17.75, -10.5) are the values resetPose writes back to
		// field_78797_d and field_78798_e each frame, so changing one place means changing the
		// other.
		flHips.func_78793_a(7.0F, -17.75F, -10.5F);
		fLegs.func_78792_a(flHips);
		flHips.func_78784_a(0, 70)
				.func_228303_a_(-2.0F, -2.25F, -2.5F, 4.0F, 9.0F, 6.0F, 0.0F, false);

		flLeg = new ModelRenderer(this);
		flLeg.func_78793_a(0.0F, 6.5F, 0.5F);
		flHips.func_78792_a(flLeg);
		flLeg.func_78784_a(20, 70)
				.func_228303_a_(-2.0F, 9.25F, -4.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		flLeg.func_78784_a(52, 75)
				.func_228303_a_(-2.0F, 0.25F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

		frHips = new ModelRenderer(this);
		frHips.func_78793_a(-7.0F, -17.75F, -10.5F);
		fLegs.func_78792_a(frHips);
		frHips.func_78784_a(64, 2)
				.func_228303_a_(-2.0F, -2.25F, -2.5F, 4.0F, 9.0F, 6.0F, 0.0F, false);

		frLeg = new ModelRenderer(this);
		frLeg.func_78793_a(0.0F, 6.5F, 0.5F);
		frHips.func_78792_a(frLeg);
		frLeg.func_78784_a(68, 75)
				.func_228303_a_(-2.0F, 0.25F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);
		frLeg.func_78784_a(74, 26)
				.func_228303_a_(-2.0F, 9.25F, -4.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

		// Back legs
		backLegs = new ModelRenderer(this);
		// backLegs hangs from body, not fTorso, so tilting fTorso leaves the hind legs in place.
		backLegs.func_78793_a(0.0F, 0.0F, 2.0F);
		body.func_78792_a(backLegs);

		rbHips = new ModelRenderer(this);
		rbHips.func_78793_a(-7.0F, -17.75F, 7.5F);
		backLegs.func_78792_a(rbHips);
		rbHips.func_78784_a(32, 69)
				.func_228303_a_(-2.0F, -2.25F, -2.5F, 4.0F, 9.0F, 6.0F, 0.0F, false);

		rbLeg = new ModelRenderer(this);
		rbLeg.func_78793_a(0.0F, 6.5F, 1.5F);
		rbHips.func_78792_a(rbLeg);
		rbLeg.func_78784_a(20, 73)
				.func_228303_a_(-2.0F, 9.25F, -4.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		rbLeg.func_78784_a(20, 84)
				.func_228303_a_(-2.0F, 0.25F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

		lbHips = new ModelRenderer(this);
		lbHips.func_78793_a(7.0F, -17.75F, 7.5F);
		backLegs.func_78792_a(lbHips);
		lbHips.func_78784_a(32, 54)
				.func_228303_a_(-2.0F, -2.25F, -2.5F, 4.0F, 9.0F, 6.0F, 0.0F, false);

		lbLeg = new ModelRenderer(this);
		lbLeg.func_78793_a(0.0F, 6.5F, 1.5F);
		lbHips.func_78792_a(lbLeg);
		lbLeg.func_78784_a(20, 76)
				.func_228303_a_(-2.0F, 9.25F, -4.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		lbLeg.func_78784_a(36, 84)
				.func_228303_a_(-2.0F, 0.25F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

		// Tail
		tail = new ModelRenderer(this);
		// tail is also a direct child of body, and cube_r3 keeps a fixed field_78795_f like
		// cube_r1.
		tail.func_78793_a(0.0F, -19.6433F, 13.0963F);
		body.func_78792_a(tail);

		ModelRenderer cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 3.8433F, -2.5481F);
		tail.func_78792_a(cube_r3);
		cube_r3.field_78795_f = -0.6981F;
		cube_r3.func_78784_a(0, 54)
				.func_228303_a_(-1.5F, -6.9978F, -1.2598F, 3.0F, 3.0F, 13.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Everything below assigns only some parts, and several steps use +=. Without this reset
		// the previous frame's angles would carry over and the additive steps would build up.
		resetPose();

		// Blends the previous and current sitProgress by the fraction ageInTicks runs past
		// field_70173_aa; e.g. sitProgressO 4, sitProgress 6 and a fraction of 0.5 give 5.
		float sitAnimation = entity.sitProgressO + (entity.sitProgress - entity.sitProgressO) * (ageInTicks - entity.field_70173_aa);
		// Dividing by 10 makes a sitProgress of 10 a full sit pose (1.0) in animateSit, while 5
		// gives half.
		float sitAmount = sitAnimation / 10.0F;

		// The gait is chosen in a fixed order: a positive getStandTicks wins over func_70051_ag,
		// which wins over walking, and idle runs only when limbSwingAmount is 0.05 or less.
		if (!entity.func_233685_eM_() && !(entity.sitProgress > 0.0F)) {
			if (entity.getStandTicks() > 0) {
				animateStand(entity.getStandTicks());
			} else if (entity.func_70051_ag()) {
				animateRun(limbSwing, limbSwingAmount);
			} else if (limbSwingAmount > 0.05F) {
				animateWalk(limbSwing, limbSwingAmount);
			} else {
				animateIdle(ageInTicks);
			}
		} else {
			if (entity.getStandTicks() > 0) {
				animateStand(entity.getStandTicks());
			} else if (entity.func_70051_ag()) {
				animateRun(limbSwing, limbSwingAmount);
			} else if (limbSwingAmount > 0.05F) {
				animateWalk(limbSwing, limbSwingAmount);
			} else {
				animateIdle(ageInTicks);
			}
			// animateSit runs after the gait, so it lerps from whatever the gait set toward the
			// sit pose, blending rather than replacing it.
			animateSit(sitAmount);
		}

		// Head look
		neck.field_78796_g += netHeadYaw * ((float) Math.PI / 180F) * 0.5F;
		neck.field_78795_f += headPitch * ((float) Math.PI / 180F) * 0.5F;

		// Ability anims layered on top
		int type = entity.getAbilityType();
		int timer = entity.getAbilityTimer();
		if (timer > 0) {
			// p = sin(pi * timer / 15) is 0 at timer 15, peaks at 1 at timer 7.5 and nears 0 at
			// timer 1. For example, timer 5 gives p ≈ 0.866, so type 1 adds about 21.65 degrees to
			// neck. Timers above 15 give a negative p and flip the direction.
			float t = timer / 15.0F;
			float p = MathHelper.func_76126_a(t * (float) Math.PI);

			// Type 1 pitches the front hips one way and the back hips the other. Any type other
			// than 1 or 2 adds nothing.
			if (type == 1) {
				neck.field_78795_f += r(25f) * p;
				flHips.field_78795_f -= r(35f) * p;
				frHips.field_78795_f -= r(35f) * p;
				lbHips.field_78795_f += r(25f) * p;
				rbHips.field_78795_f += r(25f) * p;
			} else if (type == 2) {
				// Uses the same sine as p, and neck and low move in opposite directions, so low
				// swings away as neck tips.
				neck.field_78795_f -= r(30f) * MathHelper.func_76126_a(t * (float) Math.PI);
				low.field_78795_f += r(40f) * MathHelper.func_76126_a(t * (float) Math.PI);
			}
		}
	}

	/**
	 * Returns a at t 0 and b at t 1; a t outside that range goes past either end.
	 */
	private float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}

	/**
	 * Every target is blended from the current value, so a progress of 0 leaves the gait pose
	 * unchanged; e.g. progress 0.5 moves root's field_78797_d from 24 to 31.
	 */
	private void animateSit(float progress) {
		this.root.field_78797_d = this.lerp(this.root.field_78797_d, 38.0F, progress);
        this.rbHips.field_78795_f = this.lerp(this.rbHips.field_78795_f, r(-90), progress);
        this.lbHips.field_78795_f = this.lerp(this.lbHips.field_78795_f, r(-90), progress);
        this.flHips.field_78795_f = this.lerp(this.flHips.field_78795_f, r(30), progress);
        this.flHips.field_78797_d = this.lerp(this.flHips.field_78797_d, -19.35F, progress);
        this.flHips.field_78798_e = this.lerp(this.flHips.field_78798_e, -12.8F, progress);
        this.frHips.field_78795_f = this.lerp(this.frHips.field_78795_f, r(30), progress);
        this.frHips.field_78797_d = this.lerp(this.frHips.field_78797_d, -19.35F, progress);
        this.frHips.field_78798_e = this.lerp(this.frHips.field_78798_e, -12.8F, progress);
        this.fTorso.field_78795_f = this.lerp(this.fTorso.field_78795_f, r(-30), progress);
        this.neck.field_78795_f = this.lerp(this.neck.field_78795_f, r(27.5F), progress);
        this.tail.field_78795_f = this.lerp(this.tail.field_78795_f, r(57.5F), progress);
	}

	/**
	 * These values repeat the constructor's func_78793_a arguments for root and the four hips.
	 * Parts and channels not listed here, such as body or the cube_r helpers, are never reset.
	 */
	private void resetPose() {
		fTorso.field_78795_f = 0.0F; fTorso.field_78796_g = 0.0F; fTorso.field_78808_h = 0.0F;
		neck.field_78795_f = 0.0F; neck.field_78796_g = 0.0F; neck.field_78808_h = 0.0F;
		head.field_78795_f = 0.0F; head.field_78796_g = 0.0F; head.field_78808_h = 0.0F;
		tail.field_78795_f = 0.0F; tail.field_78796_g = 0.0F; tail.field_78808_h = 0.0F;
		low.field_78795_f = 0.0F;

		flHips.field_78795_f = 0.0F; flHips.field_78797_d = -17.75F; flHips.field_78798_e = -10.5F;
		frHips.field_78795_f = 0.0F; frHips.field_78797_d = -17.75F; frHips.field_78798_e = -10.5F;
		lbHips.field_78795_f = 0.0F; lbHips.field_78797_d = -17.75F; lbHips.field_78798_e = 7.5F;
		rbHips.field_78795_f = 0.0F; rbHips.field_78797_d = -17.75F; rbHips.field_78798_e = 7.5F;

		flLeg.field_78795_f = 0.0F;
		frLeg.field_78795_f = 0.0F;
		lbLeg.field_78795_f = 0.0F;
		rbLeg.field_78795_f = 0.0F;

		root.field_78795_f = 0.0F; root.field_78797_d = 24.0F;
	}

	// Keyframe sampling utility
	private static float kf(float t, float[] times, float[] values) {
		if (t <= times[0])
			return values[0];
		for (int i = 1; i < times.length; i++) {
			if (t <= times[i]) {
				// Equal neighbouring times can't reach this division, since t already exceeded
				// times[i - 1] on the step before.
				float f = (t - times[i - 1]) / (times[i] - times[i - 1]);
				return values[i - 1] + (values[i] - values[i - 1]) * f;
			}
		}
		return values[values.length - 1];
	}

	private static float r(float degrees) {
		// 0.017453292 is pi / 180, so r(90) ≈ 1.5708 radians.
		return degrees * 0.017453292F;
	}

	private void animateIdle(float ageInTicks) {
		float idleSpeed = 20.0F;
		// The modulo 50 keeps t in 0 to 2.5, the span of the tail keys; ageInTicks 60 gives t 0.5,
		// where the first track peaks at 42.5 degrees.
		float t = (ageInTicks % (idleSpeed * 2.5F)) / 20.0F;

	    this.tail.field_78795_f = r(kf(t, new float[]{0.0F, 0.5F, 1.0F, 1.5F, 2.0F, 2.5F}, new float[]{0.0F, 42.5F, -5.0F, -5.7686F, -5.77F, 0.0F}));
	    this.tail.field_78796_g = r(kf(t, new float[]{0.0F, 1.0F, 1.5F, 2.0F, 2.5F}, new float[]{0.0F, 0.0F, 29.8743F, -29.87F, 0.0F}));
	    this.tail.field_78808_h = r(kf(t, new float[]{0.0F, 1.0F, 1.5F, 2.0F, 2.5F}, new float[]{0.0F, 0.0F, -2.8804F, -2.88F, 0.0F}));
	}

	private void animateWalk(float limbSwing, float limbSwingAmount) {
		float speed = 8.0F;
		float duration = 29.398F;
		// limbSwing times 8 wraps at 29.398, so t spans 0 to about 1.47, the last rbHips key; e.g.
		// limbSwing 2 gives 16 / 20 = 0.8. A negative limbSwing gives a negative remainder, where
		// kf returns each track's first value.
		float t = ((limbSwing * speed) % duration) / 20.0F;

		// Every walk track is multiplied by limbSwingAmount, so slow movement shrinks the stride
		// toward the reset pose.
		this.flHips.field_78795_f = r(kf(t, new float[]{0.1470F, 0.3234F, 0.4410F, 0.5880F, 0.9114F, 1.0731F, 1.2053F, 1.2935F}, new float[]{0.0F, -45.0F, -45.0F, 0.0F, 0.0F, 13.0F, 13.0F, 0.0F})) * limbSwingAmount;
	    // The offsets are added to the base -17.75 from resetPose, so a key of -1 shifts
	    // field_78797_d by -1 at full limbSwingAmount.
	    this.flHips.field_78797_d = -17.75F + kf(t, new float[]{0.1470F, 0.4116F, 0.4410F, 0.5880F}, new float[]{0.0F, -1.0F, -1.0F, 0.0F}) * limbSwingAmount;
	    this.flLeg.field_78795_f = r(kf(t, new float[]{0.1470F, 0.2352F, 0.4116F, 0.4410F, 0.5880F}, new float[]{0.0F, 25.0F, 45.0F, 45.0F, 0.0F})) * limbSwingAmount;

	    this.frHips.field_78795_f = r(kf(t, new float[]{0.1911F, 0.3822F, 0.7644F, 0.8526F, 1.0290F, 1.1465F, 1.2935F}, new float[]{0.0F, 13.0F, 13.0F, 0.0F, -45.0F, -45.0F, 0.0F})) * limbSwingAmount;
	    this.frHips.field_78797_d = -17.75F + kf(t, new float[]{0.8526F, 1.1172F, 1.1465F, 1.2935F}, new float[]{0.0F, -1.0F, -1.0F, 0.0F}) * limbSwingAmount;
	    this.frLeg.field_78795_f = r(kf(t, new float[]{0.0F, 0.8526F, 0.9408F, 1.1172F, 1.1465F, 1.2935F}, new float[]{0.0F, 0.0F, 25.0F, 45.0F, 45.0F, 0.0F})) * limbSwingAmount;

	    this.lbHips.field_78795_f = r(kf(t, new float[]{0.0F, 0.1764F, 0.4998F, 0.6027F, 0.7644F, 0.9261F, 1.2053F, 1.2935F}, new float[]{0.0F, -45.0F, -45.0F, 0.0F, 0.0F, 13.0F, 13.0F, 0.0F})) * limbSwingAmount;
	    this.lbHips.field_78797_d = -17.75F + kf(t, new float[]{0.0F, 0.2646F, 0.4998F, 0.6027F}, new float[]{0.0F, -1.0F, -1.0F, 0.0F}) * limbSwingAmount;
	    this.lbLeg.field_78795_f = r(kf(t, new float[]{0.0F, 0.0882F, 0.2646F, 0.4998F, 0.6027F}, new float[]{0.0F, 25.0F, 45.0F, 45.0F, 0.0F})) * limbSwingAmount;

	    this.rbHips.field_78795_f = r(kf(t, new float[]{0.0147F, 0.2205F, 0.6174F, 0.7056F, 0.8820F, 1.2053F, 1.3082F, 1.4699F}, new float[]{0.0F, 13.0F, 13.0F, 0.0F, -45.0F, -45.0F, 0.0F, 0.0F})) * limbSwingAmount;
	    this.rbHips.field_78797_d = -17.75F + kf(t, new float[]{0.7056F, 0.9702F, 1.2053F, 1.3082F}, new float[]{0.0F, -1.0F, -1.0F, 0.0F}) * limbSwingAmount;
	    this.rbLeg.field_78795_f = r(kf(t, new float[]{0.0F, 0.7056F, 0.7938F, 0.9702F, 1.2053F, 1.3082F}, new float[]{0.0F, 0.0F, 25.0F, 45.0F, 45.0F, 0.0F})) * limbSwingAmount;
	}

	private void animateRun(float limbSwing, float limbSwingAmount) {
		float speed = 7.0F;
		float duration = 35.416F;
		// t spans 0 to about 1.77, but the keys end at 1.75, so the brief remainder holds each
		// track at its last key of 0. Unlike walk, the run angles are not scaled by
		// limbSwingAmount.
		float t = ((limbSwing * speed) % duration) / 20.0F;

		// root gets a rocking field_78795_f here that resetPose clears on the next frame.
		this.root.field_78795_f = r(kf(t, new float[]{0.0F, 0.25F, 0.5625F, 1.0F, 1.375F, 1.75F}, new float[]{0.0F, -2.5F, 7.5F, -10.0F, 7.5F, 0.0F}));

	    this.flHips.field_78795_f = r(kf(t, new float[]{0.0F, 0.25F, 0.75F, 1.0F, 1.125F, 1.75F}, new float[]{0.0F, -50.0F, 0.0F, 22.5F, -32.5F, 0.0F}));
	    this.flHips.field_78797_d = -17.75F + kf(t, new float[]{0.0F, 0.75F, 1.75F}, new float[]{0.0F, 2.0F, 0.0F});

	    this.frHips.field_78795_f = r(kf(t, new float[]{0.0F, 0.125F, 0.75F, 1.0F, 1.1667F, 1.75F}, new float[]{0.0F, -40.0F, -5.0F, 22.5F, -20.0F, 0.0F}));
	    this.frHips.field_78797_d = -17.75F + kf(t, new float[]{0.0F, 0.75F, 1.75F}, new float[]{0.0F, 1.7F, 0.0F});

	    this.lbHips.field_78795_f = r(kf(t, new float[]{0.0F, 0.125F, 0.375F, 1.0F, 1.25F, 1.375F, 1.75F}, new float[]{0.0F, 23.0F, 38.0F, -29.5F, 0.0F, 23.0F, 0.0F}));
	    this.rbHips.field_78795_f = r(kf(t, new float[]{0.0F, 0.25F, 0.375F, 1.0F, 1.25F, 1.5F, 1.75F}, new float[]{0.0F, 23.0F, 30.5F, -29.5F, 0.0F, 23.0F, 0.0F}));
	}

	private void animateStand(int tick) {
		float t;
        // Ticks 100 to 61 run t from 0 up to 1.95, ticks 60 to 41 hold t at 2, and ticks 40 down
        // to 1 run t from 2 back toward 0, so the same clip plays forward and then in reverse.
        // Every track is 0 at t 2; fTorso, for one, peaks at -37.5 degrees between 0.7107 and
        // 1.0660. Ticks above 100 give a negative t, where kf returns the first key of 0.
        if (tick > 60) {
            t = (100 - tick) / 20.0F;
        } else if (tick > 40) {
            t = 2.0F;
        } else {
            t = tick / 20.0F;
        }

        this.fTorso.field_78795_f = r(kf(t, new float[]{0.0F, 0.7107F, 1.0660F, 1.7767F, 2.0F}, new float[]{0.0F, -37.5F, -37.5F, 0.0F, 0.0F}));
        this.neck.field_78795_f = r(kf(t, new float[]{0.0F, 0.7107F, 1.0660F, 1.7767F, 2.0F}, new float[]{0.0F, 27.5F, 27.5F, 0.0F, 0.0F}));
        this.flHips.field_78795_f = r(kf(t, new float[]{0.0F, 0.7995F, 1.7767F, 2.0F}, new float[]{0.0F, -22.5F, 0.0F, 0.0F}));
        this.frHips.field_78795_f = r(kf(t, new float[]{0.0F, 1.0660F, 1.7767F, 2.0F}, new float[]{0.0F, -37.5F, 0.0F, 0.0F}));
        this.tail.field_78795_f = r(kf(t, new float[]{0.0F, 0.5034F, 1.0068F, 1.5102F, 1.9248F, 2.0F}, new float[]{0.0F, 25.0F, 27.2266F, 27.23F, 0.0F, 0.0F}));
        this.tail.field_78796_g = r(kf(t, new float[]{0.0F, 0.5034F, 1.0068F, 1.5102F, 1.9248F, 2.0F}, new float[]{0.0F, 0.0F, 22.5210F, -22.52F, 0.0F, 0.0F}));
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Every part built in the constructor is reached from root through func_78792_a calls, so
		// passing the render call to root alone draws the full model.
		this.root.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
