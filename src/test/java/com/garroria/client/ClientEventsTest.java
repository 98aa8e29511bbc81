/*
 * Exercises the handlers in ClientEvents through the Forge event bus while the host's player rides
 * a mount. The tests cover ability keys, sprinting, the cooldown HUD, the rolled camera of a
 * flying Phoenix, and the rider angles and pose changed and restored around player rendering. They
 * also cover the mount sounds and particles started by entity status bytes. Each test starts a
 * fresh host in first person with no sounds playing. The handlers read global key and client
 * state, so within a test the order of press, release, input event and client tick is what drives
 * them. Sound and particle tests put their phoenixes in a separate World built with true, not in
 * host.world.
 */
package com.garroria.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.garroria.client.audio.MountHurtSound;
import com.garroria.client.audio.MountRoarSound;
import com.garroria.entity.PhoenixEntity;
import com.garroria.entity.SabertoothTigerEntity;
import com.garroria.init.ModEntityTypes;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.LocatableSound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.StandInHost;

class ClientEventsTest {
    /**
     * Replaced before every test by start(), so no test sees another test's world, player or sound
     * list.
     */
    private StandInHost host;

    @BeforeEach
    void start() {
        host = StandInHost.start();
        host.client.field_71474_y.func_243229_a(PointOfView.FIRST_PERSON);
        // Sounds left from host startup would skew the counts that playing() reports.
        host.client.func_147118_V().getPlaying().clear();
    }

    /**
     * Places the mount at (0.5, 64, 0.5) and calls func_193101_c with the player before it joins
     * the world. Two world ticks then run before the func_184220_m check that every caller relies
     * on.
     */
    private <T extends TameableEntity> T ride(EntityType<T> type) {
        T mount = type.func_200721_a(host.world);
        mount.func_70012_b(0.5, 64, 0.5, 0, 0);
        mount.func_193101_c(host.player);
        host.world.func_217376_c(mount);
        host.world.tick();
        host.world.tick();
        assertTrue(host.player.func_184220_m(mount));
        return mount;
    }

    /** A key pressed and let go before the client handles its input, as a quick tap. */
    private static void tap(KeyBinding key) {
        key.press();
        key.release();
        // The input event is posted only after release, so the handler sees a key already up
        // again. This separates a tap from the held charge in the tiger test.
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    private static void clientTick() {
        // Only the END phase is posted, so handlers that act on the START phase are not reached by
        // this helper.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @Test
    void gOnAPhoenixRunsFireburst() {
        PhoenixEntity phoenix = ride(ModEntityTypes.PHOENIX.get());
        tap(ClientEvents.primaryAbilityKey);
        // One tap sets cooldown1 to 600 and leaves the second ability's cooldown at 0.
        assertEquals(600, phoenix.getCooldown1());
        assertEquals(0, phoenix.getCooldown2());
    }

    @Test
    void holdingGOnATigerChargesAPounceSentOnRelease() {
        SabertoothTigerEntity tiger = ride(ModEntityTypes.SABERTOOTH_TIGER.get());
        KeyBinding g = ClientEvents.primaryAbilityKey;
        // Here the key stays down through the input event, so the pounce is charged rather than
        // sent. The assertions below treat ten client ticks of holding as power 5.
        g.press();
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        for (int i = 0; i < 10; i++) clientTick();
        assertEquals(0, tiger.getCooldown1(), "nothing is sent while G is held");
        g.release();
        // The release is acted on at the next client tick, which is when the pounce is sent and
        // cooldown1 becomes 160.
        clientTick();
        assertEquals(160, tiger.getCooldown1());
        assertEquals(0.9, tiger.func_213322_ci().field_72448_b, 1e-6, "power 5 lifts 0.5 + 5 / 5 * 0.4");
        assertEquals(3.0, tiger.func_213322_ci().field_72449_c, 1e-6, "power 5 leaps 5 * 0.6 along the look");
    }

    @Test
    void theSprintKeySetsSprintingWhileRiding() {
        ride(ModEntityTypes.SABERTOOTH_TIGER.get());
        // The sprint binding from the client's options, not one of the mod's keys.
        KeyBinding sprint = host.client.field_71474_y.field_151444_V;
        sprint.press();
        // func_70051_ag follows the key at each client tick while riding: true after a tick with
        // the key down, false after a tick with it up.
        clientTick();
        assertTrue(host.player.func_70051_ag());
        sprint.release();
        clientTick();
        assertFalse(host.player.func_70051_ag());
    }

    @Test
    void theHudShowsEachAbilityReadyOrCoolingAtTheBottomLeft() {
        SabertoothTigerEntity tiger = ride(ModEntityTypes.SABERTOOTH_TIGER.get());
        // Tapping the secondary ability first puts only that one on cooldown, so one line reads
        // READY and the other a countdown.
        tap(ClientEvents.secondaryAbilityKey);
        FontRenderer font = host.client.field_71466_p;
        font.draws.clear();
        MatrixStack stack = new MatrixStack();
        MainWindow window = host.client.func_228018_at_();
        RenderGameOverlayEvent parent = new RenderGameOverlayEvent(stack, window);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(stack, parent, RenderGameOverlayEvent.ElementType.HOTBAR));
        // A Post event for the HOTBAR element draws nothing, because the HUD reacts only to ALL.
        assertTrue(font.draws.isEmpty());
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(stack, parent, RenderGameOverlayEvent.ElementType.ALL));
        assertEquals(2, font.draws.size());
        // Draws come in a fixed order, the primary ability first and the secondary second.
        FontRenderer.Draw pounce = font.draws.get(0), roar = font.draws.get(1);
        assertEquals("Pounce (G): READY", pounce.text);
        assertEquals(0xFF55FF55, pounce.color);
        assertEquals("Roar (V): 21s", roar.text);
        assertEquals(0xFFFF5555, roar.color);
        assertEquals(10, pounce.x, 0);
        assertEquals(10, roar.x, 0);
        // The first line sits 40 above the bottom given by func_198087_p, and the second 12 below
        // it, both at x 10.
        assertEquals(window.func_198087_p() - 40, pounce.y, 0);
        assertEquals(pounce.y + 12, roar.y, 0);

        host.player.func_184210_p();
        font.draws.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(stack, parent, RenderGameOverlayEvent.ElementType.ALL));
        assertTrue(font.draws.isEmpty(), "no HUD on foot");
    }

    private PhoenixEntity rolledFlyingPhoenix(float roll) {
        PhoenixEntity phoenix = ride(ModEntityTypes.PHOENIX.get());
        phoenix.setPhoenixFlying(true);
        // Setting both the current and the previous roll makes any partial-tick blend yield
        // exactly this roll.
        phoenix.zRot = phoenix.zRotO = roll;
        // wandering and looking goals may have turned it
        phoenix.field_70761_aq = phoenix.field_70760_ar = phoenix.field_70125_A = phoenix.field_70127_C = 0;
        // The visual pitch and its previous value are zeroed too, so the roll alone moves the
        // camera.
        phoenix.xRotVisual = phoenix.xRotVisualO = 0;
        return phoenix;
    }

    @Test
    void cameraRollsWithAFlyingPhoenixAndKeepsTheThirdPersonDistance() {
        PhoenixEntity phoenix = rolledFlyingPhoenix(30);
        ActiveRenderInfo info = new ActiveRenderInfo();
        info.func_216774_a(new Vector3d(0.5, 66, 0.5));
        EntityViewRenderEvent.CameraSetup event = new EntityViewRenderEvent.CameraSetup(info, 1.0, 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(event);
        // The camera roll is the mount's roll negated, so 30 on the phoenix becomes -30 in the
        // event.
        assertEquals(-30, event.getRoll(), 1e-4);
        // the head swings about the mount's position by the roll
        double arm = phoenix.func_70042_X() + host.player.func_70033_W() + host.player.func_70047_e();
        Vector3d cam = info.func_216785_c();
        // Worked: with a roll of 30 the arm tips sideways by sin 30 = 0.5 and keeps cos 30 ≈ 0.866
        // of its height. That gives x = mount x + arm * 0.5 and y = mount y + arm * 0.866, with z
        // unchanged.
        assertEquals(phoenix.func_226277_ct_() + arm * 0.5, cam.field_72450_a, 1e-4);
        assertEquals(phoenix.func_226278_cu_() + arm * Math.cos(Math.toRadians(30)), cam.field_72448_b, 1e-4);
        assertEquals(phoenix.func_226281_cx_(), cam.field_72449_c, 1e-4);

        host.client.field_71474_y.func_243229_a(PointOfView.THIRD_PERSON_BACK);
        Vector3d eye = new Vector3d(host.player.func_226277_ct_(), host.player.func_226278_cu_() + host.player.func_70047_e(), host.player.func_226281_cx_());
        // The camera starts 4 blocks behind the unrolled eye, and the handler must move it so it
        // stays 4 from the rolled head found above.
        info.func_216774_a(eye.func_178787_e(new Vector3d(0, 0, -4)));
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.CameraSetup(info, 1.0, 0, 0, 0));
        assertEquals(4, info.func_216785_c().func_72438_d(cam), 1e-4, "4 blocks behind the rolled head");
    }

    @Test
    void renderPlayerPreThenPostLeavesTheRidersAnglesAndPoseAsTheyWere() {
        PhoenixEntity phoenix = rolledFlyingPhoenix(25);
        // The mount's body yaw of 90 is what Pre gives the rider as head yaw. The rider's four
        // angles get distinct values so that each restore can be told apart.
        phoenix.field_70761_aq = phoenix.field_70760_ar = 90;
        host.player.field_70125_A = 20;
        host.player.field_70177_z = 45;
        host.player.field_70759_as = 50;
        host.player.field_70761_aq = 40;
        MatrixStack stack = new MatrixStack();
        MatrixStack.Entry before = stack.func_227866_c_();
        // Pre levels the rider's pitch, turns the head to 90 and pushes a new matrix entry. Post
        // must restore all four angles and pop back to the same entry, so the two events have to
        // come in pairs and in this order.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(host.player, 0.5f, stack));
        assertEquals(0, host.player.field_70125_A, 0);
        assertEquals(90, host.player.field_70759_as, 0);
        assertNotSame(before, stack.func_227866_c_());
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(host.player, 0.5f, stack));
        assertEquals(20, host.player.field_70125_A, 0);
        assertEquals(45, host.player.field_70177_z, 0);
        assertEquals(50, host.player.field_70759_as, 0);
        assertEquals(40, host.player.field_70761_aq, 0);
        assertSame(before, stack.func_227866_c_());
    }

    /**
     * Created per test instance; the status-byte tests spawn their phoenixes here instead of in
     * host.world.
     */
    private final World client = new World(true);

    private PhoenixEntity clientPhoenix() {
        PhoenixEntity phoenix = ModEntityTypes.PHOENIX.get().func_200721_a(client);
        phoenix.func_70012_b(0.5, 64, 0.5, 0, 0);
        client.func_217376_c(phoenix);
        return phoenix;
    }

    private List<ISound> playing(Class<?> type) {
        // Filters the sound handler's playing list by class, so roar and hurt sounds are counted
        // separately.
        return host.client.func_147118_V().getPlaying().stream().filter(type::isInstance).collect(Collectors.toList());
    }

    @Test
    void aRoarFollowsThePhoenixAndStopsWithin140TicksOrOnDeath() {
        SoundHandler sounds = host.client.func_147118_V();
        PhoenixEntity phoenix = clientPhoenix();
        // Status byte 101 starts exactly one roar, and it follows this phoenix.
        phoenix.field_70170_p.func_72960_a(phoenix, (byte) 101);
        assertEquals(1, playing(MountRoarSound.class).size());
        LocatableSound roar = (LocatableSound) playing(MountRoarSound.class).get(0);
        phoenix.func_70107_b(10, 70, -3);
        // One sound tick is enough for the roar to take the phoenix's new position of (10, 70,
        // -3).
        sounds.tick();
        assertEquals(10, roar.func_147649_g(), 1e-4);
        assertEquals(70, roar.func_147654_h(), 1e-4);
        assertEquals(-3, roar.func_147651_i(), 1e-4);
        // With the tick above, 99 sound ticks have passed and the roar is still playing.
        for (int i = 1; i < 99; i++) sounds.tick();
        assertEquals(1, playing(MountRoarSound.class).size(), "plays at least 5 s");
        // 41 more ticks bring the total to 140, by which point the roar must be gone.
        for (int i = 99; i < 140; i++) sounds.tick();
        assertTrue(playing(MountRoarSound.class).isEmpty(), "stops by 7 s");

        phoenix.field_70170_p.func_72960_a(phoenix, (byte) 101);
        sounds.tick();
        // A second roar is started, and func_70106_y on the phoenix must end it at the next sound
        // tick rather than after its full length.
        phoenix.func_70106_y();
        sounds.tick();
        assertTrue(playing(MountRoarSound.class).isEmpty());
    }

    @Test
    void oneHurtSoundPerMountAtMostTwoSecondsAnd104StopsIt() {
        SoundHandler sounds = host.client.func_147118_V();
        PhoenixEntity a = clientPhoenix(), b = clientPhoenix();
        // Two 103s on the same mount still give it one hurt sound, so together with b the count is
        // 2, not 3.
        a.field_70170_p.func_72960_a(a, (byte) 103);
        a.field_70170_p.func_72960_a(a, (byte) 103);
        b.field_70170_p.func_72960_a(b, (byte) 103);
        sounds.tick();
        assertEquals(2, playing(MountHurtSound.class).size(), "one for each mount");
        // Status 104 ends b's hurt sound at the next tick while a's keeps playing.
        b.field_70170_p.func_72960_a(b, (byte) 104);
        sounds.tick();
        assertEquals(1, playing(MountHurtSound.class).size());
        // With the two earlier ticks this makes 41 sound ticks, and a's sound must have ended by
        // then.
        for (int i = 1; i < 40; i++) sounds.tick();
        assertTrue(playing(MountHurtSound.class).isEmpty(), "at most 2 s");
    }

    @Test
    void statusSevenAndSixSendHeartsAndSmokeOnTheClient() {
        PhoenixEntity phoenix = clientPhoenix();
        List<?> particles = phoenix.field_70170_p.particles;
        phoenix.field_70170_p.func_72960_a(phoenix, (byte) 7);
        // Status 7 adds seven particles and status 6 seven more. Index 0 comes from the first
        // burst and index 13 from the second, so each burst has its own particle type.
        assertEquals(7, particles.size());
        phoenix.field_70170_p.func_72960_a(phoenix, (byte) 6);
        assertEquals(14, particles.size());
        assertSame(ParticleTypes.field_197633_z, particles.get(0));
        assertSame(ParticleTypes.field_197601_L, particles.get(13));
    }
}
