/*
 * Hooks the client into Forge's mod and game event buses so the three rideable mounts and the two
 * egg entities render, open their inventory screen, respond to ability keys, and show a cooldown
 * HUD. The outer class runs once at client setup, registering renderers, the mount screen factory
 * and two key bindings that the nested handlers read later. While the player rides a flying
 * Phoenix or a swimming or airborne Sea Drake, the camera handler and the two player-render
 * handlers apply the same yaw-aligned roll and pitch tilt. That tilt moves the view point and the
 * drawn rider together. Static fields carry state between paired events: saved rider angles from
 * render Pre to Post, and a pounce charge across client ticks.
 */
package com.garroria.client;

import com.garroria.client.gui.MountScreen;
import com.garroria.client.renderer.PhoenixEggRenderer;
import com.garroria.client.renderer.PhoenixRenderer;
import com.garroria.client.renderer.SabertoothTigerRenderer;
import com.garroria.client.renderer.SeaDrakeEggRenderer;
import com.garroria.client.renderer.SeaDrakeRenderer;
import com.garroria.entity.PhoenixEntity;
import com.garroria.entity.SabertoothTigerEntity;
import com.garroria.entity.SeaDrakeEntity;
import com.garroria.init.ModContainers;
import com.garroria.init.ModEntityTypes;
import com.garroria.inventory.MountContainer;
import com.garroria.network.ModPackets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribed on the mod bus for the client distribution only, so onClientSetup runs during mod
 * loading and never on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "untamedodyssey", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Assigned in onClientSetup and read by onKeyInput and onClientTick, so both stay null until
     * setup has run.
     */
    public static KeyBinding primaryAbilityKey;
    public static KeyBinding secondaryAbilityKey;

    /**
     * Runs once per client launch. Renderer registration happens directly on the event thread.
     * Screen registration is deferred through enqueueWork.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Each entity type is bound to its renderer through a constructor reference. The renderer
        // itself is only built when the rendering system asks for it.
        RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PHOENIX.get(),
                PhoenixRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SABERTOOTH_TIGER.get(),
                SabertoothTigerRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SEA_DRAKE.get(),
                SeaDrakeRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PHOENIX_EGG_ENTITY.get(),
                PhoenixEggRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SEA_DRAKE_EGG_ENTITY.get(),
                SeaDrakeEggRenderer::new);
        // The screen factory is registered inside enqueueWork, so it runs later as queued work
        // rather than immediately on the parallel setup thread. Each MountContainer opened for the
        // player is then shown as a MountScreen built from the container, the player inventory and
        // the title.
        event.enqueueWork(() -> {
            ScreenManager.func_216911_a(
                    ModContainers.MOUNT_CONTAINER.get(),
                    (MountContainer container, net.minecraft.entity.player.PlayerInventory playerInv, net.minecraft.util.text.ITextComponent title) -> new MountScreen(
                            container, playerInv, title));
        });

        // Register keybindings
        primaryAbilityKey = new KeyBinding("key.untamedodyssey.primary_ability", InputMappings.Type.KEYSYM, 71,
                "key.categories.untamedodyssey");
        // Both bindings share the "key.categories.untamedodyssey" category. The numeric defaults
        // are only starting keysyms that the player can rebind in the controls menu.
        secondaryAbilityKey = new KeyBinding("key.untamedodyssey.secondary_ability", InputMappings.Type.KEYSYM, 86,
                "key.categories.untamedodyssey");
        // Registration adds the bindings to the controls list. Without it, func_151468_f and
        // func_151470_d on these keys would not reflect what the player presses.
        ClientRegistry.registerKeyBinding(primaryAbilityKey);
        ClientRegistry.registerKeyBinding(secondaryAbilityKey);
    }

    /**
     * A second subscriber on the Forge game bus, also client-only, for the per-frame, per-tick and
     * input events that fire during play.
     */
    @Mod.EventBusSubscriber(modid = "untamedodyssey", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeClientEvents {

        /**
         * Fires every frame while the camera is set up. When the local player rides a flying
         * Phoenix or a Sea Drake that is in water or off the ground, it rolls and pitches the view
         * and moves the camera itself. The camera ends up at the head position after the mount's
         * tilt is applied, so it matches the rider tilt drawn in onRenderPlayerPre.
         */
        @SubscribeEvent
        public static void onCameraSetup(net.minecraftforge.client.event.EntityViewRenderEvent.CameraSetup event) {
            Minecraft mc = Minecraft.func_71410_x();
            // The player is null while no world is loaded, and every branch below reads it.
            if (mc.field_71439_g != null) {
                Entity vehicle = mc.field_71439_g.func_184187_bx();
                // The fraction of the current tick already elapsed. It blends each previous-tick
                // value toward its current value so the motion stays smooth between ticks.
                float partialTicks = (float) event.getRenderPartialTicks();

                if (vehicle instanceof PhoenixEntity) {
                    PhoenixEntity phoenix = (PhoenixEntity) vehicle;

                    // A Phoenix that is not flying leaves the vanilla camera untouched.
                    if (phoenix.isPhoenixFlying()) {
                        // Interpolate the mount's rotation
                        float lerpedRoll = MathHelper.func_219799_g(partialTicks, phoenix.zRotO, phoenix.zRot);
                        float lerpedPitch = MathHelper.func_219799_g(partialTicks, phoenix.xRotVisualO,
                                phoenix.xRotVisual);
                        // The mount's own pitch is kept separately from the visual pitch. Both are
                        // applied as rotations about the same axis below.
                        float lerpedBasePitch = MathHelper.func_219799_g(partialTicks, phoenix.field_70127_C,
                                phoenix.field_70125_A);
                        float lerpedYaw = MathHelper.func_219805_h(partialTicks, phoenix.field_70760_ar,
                                phoenix.field_70761_aq);

                        // Get interpolated entity position
                        double lerpX = MathHelper.func_219803_d(partialTicks, phoenix.field_70169_q,
                                phoenix.func_226277_ct_());
                        double lerpY = MathHelper.func_219803_d(partialTicks, phoenix.field_70167_r,
                                phoenix.func_226278_cu_());
                        double lerpZ = MathHelper.func_219803_d(partialTicks, phoenix.field_70166_s,
                                phoenix.func_226281_cx_());

                        // A fresh stack used only as a scratch transform for the head point. It is
                        // never drawn with.
                        com.mojang.blaze3d.matrix.MatrixStack matrixStack = new com.mojang.blaze3d.matrix.MatrixStack();
                        // Height from the mount's origin to the rider's origin, built from the
                        // mount's passenger offset plus the player's own offset. The rotation
                        // pivot and the untilted head height both depend on it.
                        float saddleHeight = (float) (phoenix.func_70042_X() + mc.field_71439_g.func_70033_W());
                        float playerEyeHeight = mc.field_71439_g.func_70047_e();

                        // Rotate around the saddle point
                        matrixStack.func_227861_a_(0, -saddleHeight, 0);
                        // Turning by 180 − yaw first, then undoing it after the tilts, makes the
                        // roll and pitch axes follow the direction the mount faces rather than the
                        // world axes.
                        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - lerpedYaw));
                        if (lerpedRoll != 0)
                            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(lerpedRoll));
                        if (lerpedBasePitch != 0)
                            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-lerpedBasePitch));
                        if (lerpedPitch != 0)
                            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(lerpedPitch));
                        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-(180.0F - lerpedYaw)));
                        matrixStack.func_227861_a_(0, saddleHeight, 0);

                        // The head point starts at eye height above the rider's origin. Its w
                        // component of 1 lets the translations in the stack's matrix affect it.
                        Vector4f headPoint = new Vector4f(0.0F, playerEyeHeight, 0.0F, 1.0F);
                        headPoint.func_229372_a_(matrixStack.func_227866_c_().func_227870_a_());
                        // With no roll or pitch, the rotations cancel and the head point stays at
                        // (0, eyeHeight, 0). This gives lerp position + saddleHeight + eyeHeight,
                        // the usual seated eye height.
                        Vector3d hp = new Vector3d(lerpX + headPoint.func_195910_a(),
                                lerpY + saddleHeight + headPoint.func_195913_b(),
                                lerpZ + headPoint.func_195914_c());

                        // Roll the camera with the mount
                        if (lerpedRoll != 0) {
                            // Negated so the screen tilts the same way the mount banks.
                            event.setRoll(-lerpedRoll);
                        }

                        // Apply the visual pitch to the camera, inverted in front view
                        if (lerpedPitch != 0) {
                            // The two point-of-view branches apply the visual pitch with opposite
                            // signs, so the view keeps turning the same way on screen whichever
                            // side the camera faces.
                            if (mc.field_71474_y.func_243230_g().func_243193_b()) {
                                event.setPitch(event.getPitch() + lerpedPitch);
                            } else {
                                event.setPitch(event.getPitch() - lerpedPitch);
                            }
                        }

                        // Keep the third-person camera distance from the rotated head position
                        ActiveRenderInfo camInfo = event.getInfo();
                        // Stays 0 in first person, which puts the camera exactly on the tilted
                        // head point.
                        double camDistance = 0.0;

                        // In third-person views, the handler measures how far vanilla placed the
                        // camera from the player's untilted interpolated eye point. That way the
                        // distance the game chose is kept, including any shortening where the view
                        // was blocked.
                        if (!mc.field_71474_y.func_243230_g().func_243192_a()) {
                            double px = MathHelper.func_219803_d(partialTicks, mc.field_71439_g.field_70169_q,
                                    mc.field_71439_g.func_226277_ct_());
                            double py = MathHelper.func_219803_d(partialTicks, mc.field_71439_g.field_70167_r,
                                    mc.field_71439_g.func_226278_cu_());
                            double pz = MathHelper.func_219803_d(partialTicks, mc.field_71439_g.field_70166_s,
                                    mc.field_71439_g.func_226281_cx_());
                            Vector3d vanillaTarget = new Vector3d(px, py + playerEyeHeight, pz);

                            camDistance = camInfo.func_216785_c().func_72438_d(vanillaTarget);
                        }

                        Vector3d cameraPos = hp;
                        // Converts the event's final yaw and pitch, after the pitch change above,
                        // into a unit look vector. It then backs away from the head point along
                        // that vector by camDistance.
                        if (camDistance > 0.0) {
                            // Forward vector from the camera yaw and pitch
                            float rad_yaw = -event.getYaw() * 0.017453292f;
                            float cos_yaw = MathHelper.func_76134_b(rad_yaw);
                            float sin_yaw = MathHelper.func_76126_a(rad_yaw);
                            float rad_pitch = event.getPitch() * 0.017453292f;
                            float cos_pitch = MathHelper.func_76134_b(rad_pitch);
                            float sin_pitch = MathHelper.func_76126_a(rad_pitch);
                            // Example: yaw 0 and pitch 0 give lookVec (0, 0, 1). With camDistance
                            // 4, the camera sits at hp minus (0, 0, 4), four blocks behind the
                            // head point.
                            Vector3d lookVec = new Vector3d(sin_yaw * cos_pitch, -sin_pitch,
                                    cos_yaw * cos_pitch);

                            cameraPos = new Vector3d(hp.field_72450_a - lookVec.field_72450_a * camDistance,
                                    hp.field_72448_b - lookVec.field_72448_b * camDistance,
                                    hp.field_72449_c - lookVec.field_72449_c * camDistance);
                        }

                        // ActiveRenderInfo exposes no setter for its position, so the handler
                        // scans its declared fields with reflection.
                        try {
                            Vector3d initialPos = camInfo.func_216785_c();
                            java.lang.reflect.Field[] fields = ActiveRenderInfo.class.getDeclaredFields();
                            for (java.lang.reflect.Field field : fields) {
                                if (field.getType() == Vector3d.class) {
                                    field.setAccessible(true);
                                    Object val = field.get(camInfo);
                                    // The match is by reference, not by equal value. Only the
                                    // field holding the exact object the position getter just
                                    // returned is replaced, and the loop stops at the first match.
                                    if (val == initialPos) {
                                        field.set(camInfo, cameraPos);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any reflection failure only prints a stack trace. The frame still
                            // renders with the vanilla camera position and the roll and pitch
                            // already set on the event.
                            e.printStackTrace();
                        }
                    }
                } else if (vehicle instanceof SeaDrakeEntity) {
                    SeaDrakeEntity drake = (SeaDrakeEntity) vehicle;
                    // The Sea Drake tilts the camera while it is in water or not on the ground,
                    // and never while walking on land.
                    if (drake.func_70090_H() || !drake.func_233570_aj_()) {
                        float lerpedRoll = MathHelper.func_219799_g(partialTicks, drake.zRotO, drake.zRot);
                        float lerpedBasePitch = MathHelper.func_219799_g(partialTicks, drake.field_70127_C,
                                drake.field_70125_A);
                        float lerpedYaw = MathHelper.func_219805_h(partialTicks, drake.field_70760_ar,
                                drake.field_70761_aq);

                        double lerpX = MathHelper.func_219803_d(partialTicks, drake.field_70169_q,
                                drake.func_226277_ct_());
                        double lerpY = MathHelper.func_219803_d(partialTicks, drake.field_70167_r,
                                drake.func_226278_cu_());
                        double lerpZ = MathHelper.func_219803_d(partialTicks, drake.field_70166_s,
                                drake.func_226281_cx_());

                        // Same scratch transform as in the Phoenix branch, but without the
                        // separate visual pitch. Only roll and base pitch tilt the head point
                        // here.
                        com.mojang.blaze3d.matrix.MatrixStack matrixStack = new com.mojang.blaze3d.matrix.MatrixStack();
                        float saddleHeight = (float) (drake.func_70042_X() + mc.field_71439_g.func_70033_W());
                        float playerEyeHeight = mc.field_71439_g.func_70047_e();

                        matrixStack.func_227861_a_(0, -saddleHeight, 0);
                        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - lerpedYaw));
                        if (lerpedRoll != 0)
                            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(lerpedRoll));
                        if (lerpedBasePitch != 0)
                            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-lerpedBasePitch));
                        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-(180.0F - lerpedYaw)));
                        matrixStack.func_227861_a_(0, saddleHeight, 0);

                        Vector4f headPoint = new Vector4f(0.0F, playerEyeHeight, 0.0F, 1.0F);
                        headPoint.func_229372_a_(matrixStack.func_227866_c_().func_227870_a_());
                        Vector3d hp = new Vector3d(lerpX + headPoint.func_195910_a(),
                                lerpY + saddleHeight + headPoint.func_195913_b(),
                                lerpZ + headPoint.func_195914_c());

                        // The Sea Drake applies only roll to the view. Unlike the Phoenix, its
                        // pitch is never added to the camera angle.
                        if (lerpedRoll != 0) {
                            event.setRoll(-lerpedRoll);
                        }

                        ActiveRenderInfo camInfo = event.getInfo();
                        double camDistance = 0.0;

                        // The third-person distance, the look-vector offset and the reflective
                        // write below match the Phoenix branch step for step.
                        if (!mc.field_71474_y.func_243230_g().func_243192_a()) {
                            double px = MathHelper.func_219803_d(partialTicks, mc.field_71439_g.field_70169_q,
                                    mc.field_71439_g.func_226277_ct_());
                            double py = MathHelper.func_219803_d(partialTicks, mc.field_71439_g.field_70167_r,
                                    mc.field_71439_g.func_226278_cu_());
                            double pz = MathHelper.func_219803_d(partialTicks, mc.field_71439_g.field_70166_s,
                                    mc.field_71439_g.func_226281_cx_());
                            Vector3d vanillaTarget = new Vector3d(px, py + playerEyeHeight, pz);

                            camDistance = camInfo.func_216785_c().func_72438_d(vanillaTarget);
                        }

                        Vector3d cameraPos = hp;
                        if (camDistance > 0.0) {
                            float rad_yaw = -event.getYaw() * 0.017453292f;
                            float cos_yaw = MathHelper.func_76134_b(rad_yaw);
                            float sin_yaw = MathHelper.func_76126_a(rad_yaw);
                            float rad_pitch = event.getPitch() * 0.017453292f;
                            float cos_pitch = MathHelper.func_76134_b(rad_pitch);
                            float sin_pitch = MathHelper.func_76126_a(rad_pitch);
                            Vector3d lookVec = new Vector3d(sin_yaw * cos_pitch, -sin_pitch,
                                    cos_yaw * cos_pitch);

                            cameraPos = new Vector3d(hp.field_72450_a - lookVec.field_72450_a * camDistance,
                                    hp.field_72448_b - lookVec.field_72448_b * camDistance,
                                    hp.field_72449_c - lookVec.field_72449_c * camDistance);
                        }

                        // Same field swap as the Phoenix branch. It falls back to the vanilla
                        // position if no field matches or reflection throws.
                        try {
                            Vector3d initialPos = camInfo.func_216785_c();
                            java.lang.reflect.Field[] fields = ActiveRenderInfo.class.getDeclaredFields();
                            for (java.lang.reflect.Field field : fields) {
                                if (field.getType() == Vector3d.class) {
                                    field.setAccessible(true);
                                    Object val = field.get(camInfo);
                                    if (val == initialPos) {
                                        field.set(camInfo, cameraPos);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        /**
         * These eight fields hold the rider's real angles between onRenderPlayerPre and
         * onRenderPlayerPost, so the override for drawing never leaks into game state. They are
         * single static slots shared by whichever player is being drawn.
         */
        private static float savedPlayerPitch = 0;
        private static float savedPlayerPitchO = 0;
        private static float savedPlayerYaw = 0;
        private static float savedPlayerYawO = 0;
        private static float savedPlayerHeadYaw = 0;
        private static float savedPlayerHeadYawO = 0;
        private static float savedPlayerBodyYaw = 0;
        private static float savedPlayerBodyYawO = 0;
        /**
         * Set when Pre overwrites the rider's angles and cleared when Post restores them, so Post
         * restores only what Pre changed.
         */
        private static boolean playerPitchSaved = false;

        /**
         * Runs before each player model is drawn. For a rider on a flying Phoenix, or on a Sea
         * Drake, it opens a matrix-stack entry. When the tilt is non-zero it applies to the model
         * the same pivoted tilt that onCameraSetup applies to the head point.
         */
        @SubscribeEvent
        public static void onRenderPlayerPre(net.minecraftforge.client.event.RenderPlayerEvent.Pre event) {
            Entity vehicle = event.getPlayer().func_184187_bx();

            if (vehicle instanceof PhoenixEntity) {
                PhoenixEntity phoenix = (PhoenixEntity) vehicle;

                // The angle override and the stack entry both happen only while flying.
                // onRenderPlayerPost checks the same flag before closing the entry.
                if (phoenix.isPhoenixFlying()) {
                    // Lock head-only rotation by clearing player pitch and aligning yaw
                    savedPlayerPitch = event.getPlayer().field_70125_A;
                    savedPlayerPitchO = event.getPlayer().field_70127_C;
                    savedPlayerYaw = event.getPlayer().field_70177_z;
                    savedPlayerYawO = event.getPlayer().field_70126_B;
                    savedPlayerHeadYaw = event.getPlayer().field_70759_as;
                    savedPlayerHeadYawO = event.getPlayer().field_70758_at;
                    savedPlayerBodyYaw = event.getPlayer().field_70761_aq;
                    savedPlayerBodyYawO = event.getPlayer().field_70760_ar;
                    // Once saved, the rider's pitch is zeroed and every yaw, current and previous,
                    // is copied from the mount's body yaw. The seated model then faces along the
                    // mount, and the tilt below alone decides its attitude.
                    playerPitchSaved = true;

                    event.getPlayer().field_70125_A = 0.0f;
                    event.getPlayer().field_70127_C = 0.0f;
                    event.getPlayer().field_70177_z = phoenix.field_70761_aq;
                    event.getPlayer().field_70126_B = phoenix.field_70760_ar;
                    event.getPlayer().field_70759_as = phoenix.field_70761_aq; // Locks head yaw to the mount's body
                    event.getPlayer().field_70758_at = phoenix.field_70760_ar;
                    event.getPlayer().field_70761_aq = phoenix.field_70761_aq;
                    event.getPlayer().field_70760_ar = phoenix.field_70760_ar;

                    // Tilt the rider with the mount's interpolated rotation
                    float partialTicks = event.getPartialRenderTick();
                    com.mojang.blaze3d.matrix.MatrixStack matrixStack = event.getMatrixStack();

                    // Opens an entry on the render stack. It is always closed by func_227865_b_ in
                    // onRenderPlayerPost under the same flying check, so the tilt affects only
                    // this player's model.
                    matrixStack.func_227860_a_();

                    float lerpedBasePitch = MathHelper.func_219799_g(partialTicks, phoenix.field_70127_C,
                            phoenix.field_70125_A);
                    float lerpedRoll = MathHelper.func_219799_g(partialTicks, phoenix.zRotO, phoenix.zRot);
                    float lerpedPitch = MathHelper.func_219799_g(partialTicks, phoenix.xRotVisualO, phoenix.xRotVisual);
                    float lerpedYaw = MathHelper.func_219805_h(partialTicks, phoenix.field_70760_ar,
                            phoenix.field_70761_aq);

                    // The whole tilt is skipped when all three angles are zero, leaving the opened
                    // entry untransformed.
                    if (lerpedBasePitch != 0 || lerpedRoll != 0 || lerpedPitch != 0) {
                        float saddleHeight = (float) (phoenix.func_70042_X() + event.getPlayer().func_70033_W());
                        matrixStack.func_227861_a_(0, -saddleHeight, 0);
                        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - lerpedYaw));
                        if (lerpedRoll != 0)
                            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(lerpedRoll));
                        if (lerpedBasePitch != 0)
                            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-lerpedBasePitch));
                        if (lerpedPitch != 0)
                            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(lerpedPitch));
                        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-(180.0F - lerpedYaw)));
                        matrixStack.func_227861_a_(0, saddleHeight, 0);
                    }
                }
            } else if (vehicle instanceof SeaDrakeEntity) {
                SeaDrakeEntity drake = (SeaDrakeEntity) vehicle;
                // For the Sea Drake, the angle override depends on water or airborne state. The
                // stack entry and tilt below are applied while riding whatever the state, and Post
                // closes it for any Sea Drake rider.
                if (drake.func_70090_H() || !drake.func_233570_aj_()) {
                    savedPlayerPitch = event.getPlayer().field_70125_A;
                    savedPlayerPitchO = event.getPlayer().field_70127_C;
                    savedPlayerYaw = event.getPlayer().field_70177_z;
                    savedPlayerYawO = event.getPlayer().field_70126_B;
                    savedPlayerHeadYaw = event.getPlayer().field_70759_as;
                    savedPlayerHeadYawO = event.getPlayer().field_70758_at;
                    savedPlayerBodyYaw = event.getPlayer().field_70761_aq;
                    savedPlayerBodyYawO = event.getPlayer().field_70760_ar;
                    playerPitchSaved = true;

                    event.getPlayer().field_70125_A = 0.0f;
                    event.getPlayer().field_70127_C = 0.0f;
                    event.getPlayer().field_70177_z = drake.field_70761_aq;
                    event.getPlayer().field_70126_B = drake.field_70760_ar;
                    event.getPlayer().field_70759_as = drake.field_70761_aq;
                    event.getPlayer().field_70758_at = drake.field_70760_ar;
                    event.getPlayer().field_70761_aq = drake.field_70761_aq;
                    event.getPlayer().field_70760_ar = drake.field_70760_ar;
                }
                // Roll and base pitch are the only angles used for the drake. There is no visual
                // pitch as with the Phoenix.
                float partialTicks = event.getPartialRenderTick();
                float lerpedRoll = MathHelper.func_219799_g(partialTicks, drake.zRotO, drake.zRot);
                float lerpedBasePitch = MathHelper.func_219799_g(partialTicks, drake.field_70127_C,
                        drake.field_70125_A);

                com.mojang.blaze3d.matrix.MatrixStack matrixStack = event.getMatrixStack();
                // Opened for every Sea Drake rider. It matches the unconditional close in
                // onRenderPlayerPost's Sea Drake branch.
                matrixStack.func_227860_a_();
                // The yaw and saddle height are computed only when there is a tilt to apply. The
                // pivot is saddleHeight below the rider's render origin, like the Phoenix
                // transform.
                if (lerpedRoll != 0 || lerpedBasePitch != 0) {
                    float lerpedYaw = MathHelper.func_219805_h(partialTicks, drake.field_70760_ar,
                            drake.field_70761_aq);
                    float saddleHeight = (float) (drake.func_70042_X() + event.getPlayer().func_70033_W());
                    matrixStack.func_227861_a_(0, -saddleHeight, 0);
                    matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - lerpedYaw));
                    if (lerpedRoll != 0)
                        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(lerpedRoll));
                    if (lerpedBasePitch != 0)
                        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-lerpedBasePitch));
                    matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-(180.0F - lerpedYaw)));
                    matrixStack.func_227861_a_(0, saddleHeight, 0);
                }
            }
        }

        /**
         * Runs after the player model is drawn. It undoes both changes Pre made: first the
         * overwritten angles, then the opened stack entry.
         */
        @SubscribeEvent
        public static void onRenderPlayerPost(net.minecraftforge.client.event.RenderPlayerEvent.Post event) {
            // Restoring before the vehicle checks puts the real angles back even if the mount's
            // state changed between Pre and Post.
            if (playerPitchSaved) {
                event.getPlayer().field_70125_A = savedPlayerPitch;
                event.getPlayer().field_70127_C = savedPlayerPitchO;
                event.getPlayer().field_70177_z = savedPlayerYaw;
                event.getPlayer().field_70126_B = savedPlayerYawO;
                event.getPlayer().field_70759_as = savedPlayerHeadYaw;
                event.getPlayer().field_70758_at = savedPlayerHeadYawO;
                event.getPlayer().field_70761_aq = savedPlayerBodyYaw;
                event.getPlayer().field_70760_ar = savedPlayerBodyYawO;
                playerPitchSaved = false;
            }

            // The close conditions mirror the open conditions in onRenderPlayerPre: only a flying
            // Phoenix, or any Sea Drake.
            Entity vehicle = event.getPlayer().func_184187_bx();
            if (vehicle instanceof PhoenixEntity) {
                PhoenixEntity phoenix = (PhoenixEntity) vehicle;
                if (phoenix.isPhoenixFlying()) {
                    event.getMatrixStack().func_227865_b_();
                }
            } else if (vehicle instanceof SeaDrakeEntity) {
                event.getMatrixStack().func_227865_b_();
            }
        }

        /**
         * Turns key presses into server packets while riding one of the three mounts. Each
         * func_151468_f call consumes one queued press, so a press is sent at most once.
         */
        @SubscribeEvent
        public static void onKeyInput(InputEvent.KeyInputEvent event) {
            Minecraft mc = Minecraft.func_71410_x();
            // Input is ignored with no player or while any screen is open, so typing in a GUI does
            // not trigger abilities.
            if (mc.field_71439_g == null || mc.field_71462_r != null)
                return;

            Entity vehicle = mc.field_71439_g.func_184187_bx();
            // A Phoenix, Sabertooth Tiger or Sea Drake counts as a mount here. Riding anything
            // else leaves every binding untouched.
            if (vehicle instanceof PhoenixEntity || vehicle instanceof SabertoothTigerEntity
                    || vehicle instanceof SeaDrakeEntity) {

                // Inventory key
                if (mc.field_71474_y.field_151445_Q.func_151468_f()) {
                    // The vanilla inventory key asks the server to open the mount's inventory.
                    // Opening the screen itself is left to the server's reply.
                    ModPackets.INSTANCE.sendToServer(new ModPackets.OpenMountInventoryPacket());
                }

                // Abilities
                if (vehicle instanceof SeaDrakeEntity) {
                    if (primaryAbilityKey.func_151468_f()) {
                        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(0));
                    }
                    if (secondaryAbilityKey.func_151468_f()) {
                        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(1));
                    }
                } else if (vehicle instanceof SabertoothTigerEntity) {
                    // Pounce is charged in onClientTick; drain pending presses here
                    while (primaryAbilityKey.func_151468_f()) {
                    }
                    // The tiger's secondary ability behaves like the other mounts'. Only its
                    // primary is routed through the charge logic in onClientTick.
                    if (secondaryAbilityKey.func_151468_f()) {
                        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(1));
                    }
                } else {
                    // Phoenix logic
                    if (primaryAbilityKey.func_151468_f()) {
                        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(0));
                    }
                    if (secondaryAbilityKey.func_151468_f()) {
                        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(1));
                    }
                }
            }
        }

        /**
         * Counts client ticks the pounce key has been held, from 0 up to a cap of 10. It resets
         * after a release or when the player stops riding a tiger.
         */
        private static int sabertoothPounceCharge = 0;
        /**
         * The key state from the previous tick. A release is the first tick where the key is up
         * after a tick where it was down.
         */
        private static boolean wasPounceKeyDown = false;

        /**
         * Runs every client tick. At the end of each tick it mirrors the sprint key onto riders
         * and advances the tiger's pounce charge.
         */
        @SubscribeEvent
        public static void onClientTick(net.minecraftforge.event.TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so each tick's work runs once rather than twice.
            if (event.phase == net.minecraftforge.event.TickEvent.Phase.END) {
                net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();

                if (mc.field_71439_g != null) {
                    net.minecraft.entity.Entity vehicle = mc.field_71439_g.func_184187_bx();
                    if (vehicle instanceof PhoenixEntity || vehicle instanceof SabertoothTigerEntity
                            || vehicle instanceof SeaDrakeEntity) {
                        // While riding any of the three mounts, the player's sprint flag follows
                        // whether the sprint key is held. It is written only when the two differ.
                        boolean isSprintPressed = mc.field_71474_y.field_151444_V.func_151470_d();
                        if (mc.field_71439_g.func_70051_ag() != isSprintPressed) {
                            mc.field_71439_g.func_70031_b(isSprintPressed);
                        }
                    }
                }

                // Re-checks the player, since the block above may have found none.
                if (mc.field_71439_g != null && mc.field_71439_g.func_184187_bx() instanceof SabertoothTigerEntity) {
                    boolean isDown = primaryAbilityKey.func_151470_d();
                    if (isDown) {
                        // Holding the key adds one charge per tick. It caps at 10, so holding
                        // longer than 10 ticks adds nothing.
                        sabertoothPounceCharge = Math.min(sabertoothPounceCharge + 1, 10);
                    } else if (wasPounceKeyDown && sabertoothPounceCharge > 0) {
                        // Released!
                        float range = 1.0f + (sabertoothPounceCharge / 10.0f) * 4.0f;
                        // Range grows linearly from 1 to 5. Example: held 5 ticks gives 1 + 0.5 ×
                        // 4 = 3.0, and a full 10 ticks gives 5.0. The charge is then cleared for
                        // the next pounce.
                        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(0, range));
                        sabertoothPounceCharge = 0;
                    }
                    wasPounceKeyDown = isDown;
                } else {
                    // Leaving the tiger or the world drops any partial charge, so it cannot fire
                    // on a later mount.
                    sabertoothPounceCharge = 0;
                    wasPounceKeyDown = false;
                }
            }
        }

        /**
         * Draws two ability lines with their cooldowns in the lower-left corner of the screen
         * while riding one of the three mounts.
         */
        @SubscribeEvent
        public static void onRenderGui(net.minecraftforge.client.event.RenderGameOverlayEvent.Post event) {
            // Only the ALL overlay pass draws, so the text appears once per frame and not once per
            // HUD element.
            if (event.getType() != net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType.ALL)
                return;

            Minecraft mc = Minecraft.func_71410_x();
            // Nothing is drawn with no player or no vehicle.
            if (mc.field_71439_g == null || mc.field_71439_g.func_184187_bx() == null)
                return;

            Entity vehicle = mc.field_71439_g.func_184187_bx();
            // Empty names mean an unsupported vehicle. The isEmpty check below then draws nothing.
            String a1Name = "";
            String a2Name = "";
            int cd1 = 0;
            int cd2 = 0;

            if (vehicle instanceof PhoenixEntity) {
                PhoenixEntity p = (PhoenixEntity) vehicle;
                a1Name = "Fireburst (G)";
                a2Name = "Inferno Dash (V)";
                cd1 = p.getCooldown1();
                cd2 = p.getCooldown2();
            } else if (vehicle instanceof SabertoothTigerEntity) {
                SabertoothTigerEntity s = (SabertoothTigerEntity) vehicle;
                a1Name = "Pounce (G)";
                a2Name = "Roar (V)";
                cd1 = s.getCooldown1();
                cd2 = s.getCooldown2();
            } else if (vehicle instanceof SeaDrakeEntity) {
                SeaDrakeEntity d = (SeaDrakeEntity) vehicle;
                a1Name = "Water Jet (G)";
                a2Name = "Tail Sweep (V)";
                cd1 = d.getCooldown1();
                cd2 = d.getCooldown2();
            }

            if (!a1Name.isEmpty()) {
                int x = 10;
                int y = event.getWindow().func_198087_p() - 40;

                int color1 = cd1 > 0 ? 0xFFFF5555 : 0xFF55FF55; // Red if cooldown, green if ready
                int color2 = cd2 > 0 ? 0xFFFF5555 : 0xFF55FF55;

                // Cooldowns appear to be counted in ticks, 20 to a second. Integer division plus
                // one never shows 0s while a cooldown remains. Example: 45 gives 45 / 20 + 1 = 3s,
                // 20 gives 2s and 1 gives 1s; 0 shows READY.
                String s1 = a1Name + ": " + (cd1 > 0 ? (cd1 / 20 + 1) + "s" : "READY");
                String s2 = a2Name + ": " + (cd2 > 0 ? (cd2 / 20 + 1) + "s" : "READY");

                mc.field_71466_p.func_238405_a_(event.getMatrixStack(), s1, x, y, color1);
                mc.field_71466_p.func_238405_a_(event.getMatrixStack(), s2, x, y + 12, color2);
            }
        }
    }
}
