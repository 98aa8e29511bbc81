/*
 * Drives a phoenix through taming, healing, stay and follow orders, saddling and riding, flight,
 * its two mount abilities, rebirth after a fatal hit, and an NBT save and load, all in the world
 * and player that StandInHost.start() creates before each test. The helpers build on one another:
 * spawn places a phoenix at y 64, tamed offers rods until it is tamed, and ridden saddles that
 * phoenix through its MountContainer and then mounts the player. Abilities are fired by sending
 * ModPackets.MountAbilityPacket with index 0 or 1. Time passes only through ticks, which steps the
 * world.
 */
package com.garroria.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.garroria.init.ModEntityTypes;
import com.garroria.inventory.MountContainer;
import com.garroria.network.ModPackets;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PhoenixTest {
    ServerWorld world;
    ServerPlayerEntity player;

    /**
     * A new host is started before every test, and world and player are replaced from it.
     */
    @BeforeEach
    void start() {
        StandInHost host = StandInHost.start();
        world = host.world;
        player = host.player;
    }

    /**
     * Places the phoenix at the given x, at y 64 and z 0.5, with zero yaw and pitch. Tests spread
     * entities along x with it, for example 2.5 for one beside the player and 300.5 for one kept
     * far away.
     */
    PhoenixEntity spawn(double x) {
        PhoenixEntity p = ModEntityTypes.PHOENIX.get().func_200721_a(world);
        p.func_70012_b(x, 64, 0.5, 0, 0);
        world.func_217376_c(p);
        return p;
    }

    /**
     * Replaces the main-hand stack. tamed() calls it with count 0 afterwards, so later uses are
     * made with an empty-looking hand.
     */
    void hold(net.minecraft.item.Item item, int count) {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
    }

    /**
     * Taming is retried up to 100 offers because a single offer need not succeed. The assertion
     * fails the test if all 100 offers miss.
     */
    PhoenixEntity tamed() {
        PhoenixEntity p = spawn(2.5);
        hold(Items.field_151072_bj, 64);
        for (int i = 0; i < 100 && !p.func_70909_n(); i++) player.func_190775_a(p, Hand.MAIN_HAND);
        assertTrue(p.func_70909_n());
        hold(Items.field_190931_a, 0);
        return p;
    }

    /**
     * The owner's first use only opens the MountContainer, so the test checks that no riding has
     * begun yet. It then puts a saddle in slot 0 and waits two ticks for it to take effect, and
     * only then does the second use mount the player.
     */
    PhoenixEntity ridden() {
        PhoenixEntity p = tamed();
        player.func_190775_a(p, Hand.MAIN_HAND);
        assertTrue(player.field_71070_bA instanceof MountContainer);
        assertNull(player.func_184187_bx());
        ((MountContainer) player.field_71070_bA).func_75139_a(0).func_75215_d(new ItemStack(Items.field_151141_av));
        ticks(2); // settles onto the ground
        assertTrue(p.isSaddled(), "saddled");
        assertTrue(p.field_70122_E, "on the ground");
        player.func_190775_a(p, Hand.MAIN_HAND);
        assertSame(p, player.func_184187_bx());
        return p;
    }

    /**
     * Writes the player's LivingEntity field field_70703_bu by reflection. The flight tests set it
     * true or false between ticks as the rider's held jump.
     */
    void jump(boolean held) throws Exception {
        ObfuscationReflectionHelper.findField(LivingEntity.class, "field_70703_bu").set(player, held);
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) world.tick();
    }

    /**
     * The creative half makes one offer and checks that the stack of 1 is untouched. The survival
     * half clears recorded entity events first, so that their indexes line up with the offers.
     */
    @Test
    void blazeRodTamesToThePlayerAndIsUsedUp() {
        PhoenixEntity p = spawn(2.5);
        player.field_71075_bZ.field_75098_d = true;
        hold(Items.field_151072_bj, 1);
        player.func_190775_a(p, Hand.MAIN_HAND);
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E(), "a creative player keeps the rod");

        PhoenixEntity wild = spawn(-2.5);
        player.field_71075_bZ.field_75098_d = false;
        hold(Items.field_151072_bj, 64);
        world.entityEvents.clear();
        int offers = 0;
        // offers counts every attempt, including the one that tames. If taming succeeds on the 4th
        // try, 60 rods remain, events 0 to 2 are the failure byte 6, and event 3 is byte 7.
        while (offers < 100 && !wild.func_70909_n()) {
            player.func_190775_a(wild, Hand.MAIN_HAND);
            offers++;
        }
        assertTrue(wild.func_152114_e(player));
        assertEquals(64 - offers, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
        assertEquals((byte) 7, (byte) world.entityEvents.get(offers - 1), "hearts on taming");
        assertEquals(offers - 1, world.entityEvents.stream().filter(b -> b == 6).count(), "smoke on each failed offer");
    }

    /**
     * Ten damage leaves 30 health, so the tamed phoenix started at 40. One cooked chicken then
     * raises it to 38, an 8-point heal, and uses one of the 3 held.
     */
    @Test
    void cookedChickenHealsAHurtTamedPhoenix() {
        PhoenixEntity p = tamed();
        p.func_70097_a(DamageSource.field_76377_j, 10.0F);
        assertEquals(30.0F, p.func_110143_aJ(), 0.01F);
        hold(Items.field_151077_bg, 3);
        player.func_190775_a(p, Hand.MAIN_HAND);
        assertEquals(38.0F, p.func_110143_aJ(), 0.01F);
        assertEquals(2, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
    }

    /**
     * Sneaking makes the owner's use toggle the order instead of opening the saddle menu, which is
     * why the container field that ridden() expects to hold a MountContainer stays null. A second
     * sneaking use clears both flags again.
     */
    @Test
    void ownerSneakUseTogglesStayAndFollow() {
        PhoenixEntity p = tamed();
        player.func_226284_e_(true);
        player.func_190775_a(p, Hand.MAIN_HAND);
        assertTrue(p.func_233685_eM_() && p.func_233684_eK_());
        assertEquals("Phoenix will stay", last());
        player.func_190775_a(p, Hand.MAIN_HAND);
        assertFalse(p.func_233685_eM_() || p.func_233684_eK_());
        assertEquals("Phoenix will follow you", last());
        assertNull(player.field_71070_bA);
    }

    /**
     * Reads the newest action-bar message, and throws if none has been recorded.
     */
    String last() {
        return player.actionBarMessages.get(player.actionBarMessages.size() - 1).getString();
    }

    @Test
    void ownerUseOpensTheSaddleMenuThenMounts() {
        PhoenixEntity p = ridden();
        assertSame(player, p.func_184179_bs());
        // After three ticks, the rider's y must equal the phoenix's y plus its func_70042_X() plus
        // the player's func_70033_W(), within 1e-6.
        ticks(3);
        assertEquals(p.func_226278_cu_() + p.func_70042_X() + player.func_70033_W(), player.func_226278_cu_(), 1e-6);
    }

    @Test
    void ownerUseOfABabyDoesNothing() {
        PhoenixEntity p = tamed();
        p.setAsBaby(true);
        player.func_190775_a(p, Hand.MAIN_HAND);
        assertNull(player.field_71070_bA);
        assertNull(player.func_184187_bx());
    }

    /**
     * Ten ticks with jump held must lift the phoenix above y 66, two blocks over its ground at 64.
     * With jump released, yaw 90 and forward input 1, twenty ticks must carry it more than 5
     * blocks toward -x, leave z unchanged and keep it flying.
     */
    @Test
    void riddenWithJumpItTakesOffAndFliesAlongTheLook() throws Exception {
        PhoenixEntity p = ridden();
        jump(true);
        ticks(10);
        assertTrue(p.isPhoenixFlying());
        assertFalse(p.field_70122_E);
        assertTrue(p.func_226278_cu_() > 66, "climbs: " + p.func_226278_cu_());
        jump(false);
        player.field_70177_z = 90.0F; // looking toward -x
        player.field_191988_bg = 1.0F;
        double x = p.func_226277_ct_(), z = p.func_226281_cx_();
        ticks(20);
        assertEquals(90.0F, p.field_70177_z, 0.01F);
        assertTrue(p.func_226277_ct_() < x - 5, "moved along the look: " + p.func_226277_ct_());
        assertEquals(z, p.func_226281_cx_(), 0.01);
        assertTrue(p.isPhoenixFlying(), "stays in the air without jump");
    }

    /**
     * The tigers at x 6.5 and 20.5 are 4 and 18 blocks from the phoenix at 2.5, so only the near
     * one may burn or lose health, and the rider must be spared. Ability 0 sets cooldown 1 to 600.
     * Twenty ticks later it reads 580, so a second packet neither resets the cooldown nor hurts
     * the near tiger again.
     */
    @Test
    void fireburstBurnsAndHurtsNearbyMobsButNotTheOwnerThenCoolsDown() {
        PhoenixEntity p = ridden();
        LivingEntity near = ModEntityTypes.SABERTOOTH_TIGER.get().func_200721_a(world);
        near.func_70012_b(6.5, 64, 0.5, 0, 0);
        world.func_217376_c(near);
        LivingEntity far = ModEntityTypes.SABERTOOTH_TIGER.get().func_200721_a(world);
        far.func_70012_b(20.5, 64, 0.5, 0, 0);
        world.func_217376_c(far);
        float nearHealth = near.func_110143_aJ(), ownerHealth = player.func_110143_aJ();

        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(0));
        assertTrue(near.func_70027_ad());
        assertTrue(near.func_110143_aJ() < nearHealth);
        assertEquals(far.func_110138_aP(), far.func_110143_aJ());
        assertFalse(far.func_70027_ad() || player.func_70027_ad());
        assertEquals(ownerHealth, player.func_110143_aJ());
        assertEquals(600, p.getCooldown1());

        ticks(20); // past the 10-tick hurt invulnerability
        float before = near.func_110143_aJ();
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(0));
        assertEquals(before, near.func_110143_aJ());
        assertEquals(580, p.getCooldown1());
    }

    /**
     * Ability 1 sent on the ground leaves cooldown 2 at 0. After five ticks of held jump to take
     * off and one tick facing yaw 90 at pitch 0, the same packet sets cooldown 2 to 200 and the x
     * velocity to -2.5, a dash toward -x.
     */
    @Test
    void infernoDashOnlyWhileFlying() throws Exception {
        PhoenixEntity p = ridden();
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(1));
        assertEquals(0, p.getCooldown2());
        jump(true);
        ticks(5);
        jump(false);
        player.field_70177_z = 90.0F;
        player.field_70125_A = 0.0F;
        ticks(1);
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(1));
        assertEquals(200, p.getCooldown2());
        assertEquals(-2.5, p.func_213322_ci().field_72450_a, 0.01);
    }

    /**
     * A 100-point hit returns false and leaves the phoenix alive at 1 health while it is
     * rebirthing, and further hits are refused. Fifty ticks before saving plus 49 after loading
     * leave it alive, and the 100th tick ends it, so the rebirth progress carries across the
     * reload.
     */
    @Test
    void fatalHitStartsRebirthAndLeavesAnOwnedEggAndItsSaddle() {
        PhoenixEntity p = ridden();
        player.func_184210_p();
        assertFalse(p.func_70097_a(DamageSource.field_76377_j, 100.0F));
        assertTrue(p.isRebirthing() && p.func_70089_S());
        assertEquals(1.0F, p.func_110143_aJ());
        assertFalse(p.func_70097_a(DamageSource.field_76377_j, 5.0F), "no hits while reborn");
        ticks(50);
        CompoundNBT saved = p.func_189511_e(new CompoundNBT()); // saved and loaded halfway, it goes on with its rebirth
        p.func_70106_y();
        // A fresh entity is filled from the saved tag and added to the world. The 100-tick count
        // can therefore only come from the tag, not from the old object.
        p = ModEntityTypes.PHOENIX.get().func_200721_a(world);
        p.func_70020_e(saved);
        world.func_217376_c(p);
        ticks(49);
        assertFalse(p.field_70128_L);
        ticks(1);
        assertTrue(p.field_70128_L);
        // Once the rebirth ends, a saddle item entity must lie in the world, and there must be a
        // PhoenixEggEntity whose owner UUID is the player's.
        assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof ItemEntity
                && ((ItemEntity) e).func_92059_d().func_77973_b() == Items.field_151141_av), "the saddle is dropped");
        PhoenixEggEntity egg = (PhoenixEggEntity) world.getEntities().stream().filter(e -> e instanceof PhoenixEggEntity)
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals(player.func_110124_au(), egg.getOwnerUUID());
    }

    @Test
    void aWildPhoenixWhoseFlightEndedComesDownAndLands() {
        PhoenixEntity p = spawn(300.5); // out of reach of the player it would hunt
        p.func_70012_b(300.5, 90, 0.5, 0, 0);
        p.setFlightState(PhoenixEntity.FlightState.DESCENDING);
        // Up to 2400 ticks are allowed for the descent from y 90. The phoenix must end LANDED, on
        // the ground and at exactly y 64.
        for (int i = 0; i < 2400 && p.flightState != PhoenixEntity.FlightState.LANDED; i++) world.tick();
        assertEquals(PhoenixEntity.FlightState.LANDED, p.flightState);
        assertTrue(p.field_70122_E);
        assertEquals(64.0, p.func_226278_cu_(), 1e-9);
    }

    /**
     * Five ticks of held jump make the phoenix fly, and turning it into a baby afterwards checks
     * growth and flight together. The tag must restore flight state and scale before the copy is
     * added, while the saddle is checked only after a tick in the world. After that tick, the
     * scale must exceed the saved one.
     */
    @Test
    void savedAndLoadedKeepsFlightGrowthAndSaddle() throws Exception {
        PhoenixEntity p = ridden();
        jump(true);
        ticks(5);
        p.setAsBaby(true);
        ticks(3);
        assertEquals(PhoenixEntity.FlightState.FLYING, p.flightState);
        CompoundNBT nbt = p.func_189511_e(new CompoundNBT());
        p.func_70106_y();

        PhoenixEntity loaded = ModEntityTypes.PHOENIX.get().func_200721_a(world);
        loaded.func_70020_e(nbt);
        assertEquals(p.flightState, loaded.flightState);
        assertTrue(loaded.isPhoenixFlying());
        assertEquals(p.getMountScale(), loaded.getMountScale());
        assertTrue(loaded.getMountScale() > 0.25F && loaded.func_70631_g_());
        world.func_217376_c(loaded);
        world.tick();
        assertTrue(loaded.isSaddled());
        assertTrue(loaded.getMountScale() > p.getMountScale(), "keeps growing");
    }
}
