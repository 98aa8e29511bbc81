/*
 * Covers the sea drake: taming with some raw fish and not others, healing with fish, stay and
 * follow, swimming under a rider steered by pitch, the water jet and tail sweep abilities, wild
 * drakes wrecking player-driven boats, NBT save and load including a stored owner string, and air
 * on land. Each test starts a new host and keeps its world and a ClientPlayerEntity. pool floods a
 * 61 by 61 area with water from y 40 to 63. ridden builds on pool by taming, saddling through the
 * MountContainer and mounting in that order, and drivenBoat seats the player in a boat on the same
 * pool. Abilities are sent as ModPackets.MountAbilityPacket with index 0 or 1.
 */
package com.garroria.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.garroria.init.ModEntityTypes;
import com.garroria.inventory.MountContainer;
import com.garroria.network.ModPackets;
import net.minecraft.block.Blocks;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SeaDrakeTest {
    ServerWorld world;
    ClientPlayerEntity player;

    @BeforeEach
    void start() {
        StandInHost host = StandInHost.start();
        world = host.world;
        player = host.player;
    }

    /**
     * Places a drake at an exact point. Tests use y 50 to be inside the pool, 63 for its top layer
     * and 64 above it.
     */
    SeaDrakeEntity drake(double x, double y, double z) {
        SeaDrakeEntity d = ModEntityTypes.SEA_DRAKE.get().func_200721_a(world);
        d.func_70012_b(x, y, z, 0, 0);
        world.func_217376_c(d);
        return d;
    }

    /** Feeds fish until the 1-in-3 taming succeeds; returns the number of fish used. */
    int tame(SeaDrakeEntity d, Item fish) {
        // The result i counts the fish used, including the one that tames, so success on the 2nd
        // fish leaves 62 in the stack. fail throws, so its return value is never used.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(fish, 64));
        for (int i = 1; i <= 60; i++) {
            player.func_190775_a(d, Hand.MAIN_HAND);
            if (d.isTame()) return i;
        }
        return fail("never tamed");
    }

    /**
     * Sneaking is reset to false after the use, so a later use without this helper is not sneaking
     * by accident.
     */
    void use(SeaDrakeEntity d, boolean sneak) {
        player.func_226284_e_(sneak);
        player.func_190775_a(d, Hand.MAIN_HAND);
        player.func_226284_e_(false);
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) world.tick();
    }

    /** Water from y 40 to 63 over x, z in -30..30. */
    void pool() {
        // x and z run from -30 to 30 inclusive and y from 40 to 63, which is 61 × 61 × 24 blocks,
        // with the drakes at y 50 well inside it.
        for (int x = -30; x <= 30; x++)
            for (int z = -30; z <= 30; z++)
                for (int y = 40; y < 64; y++) world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150355_j.func_176223_P());
    }

    /** A tamed drake in the pool, saddled through its menu and ridden by the player. */
    SeaDrakeEntity ridden() {
        // The player is moved into the water 2 blocks from the drake, and the hand is emptied
        // after taming, so the first use opens the menu instead of feeding.
        pool();
        SeaDrakeEntity d = drake(0.5, 50, 0.5);
        player.func_70012_b(2.5, 50, 0.5, 0, 0);
        tame(d, Items.field_196086_aW);
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        use(d, false);
        assertTrue(player.field_71070_bA instanceof MountContainer);
        player.field_71070_bA.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151141_av));
        ticks(1);
        assertTrue(d.isSaddled());
        use(d, false);
        assertSame(d, player.func_184187_bx());
        ticks(1); // the drake takes the rider's yaw and pitch
        return d;
    }

    /**
     * Each of the three fish tames a new drake at the same spot. A fourth kind, offered 20 times
     * to a wild drake, must neither tame it nor be eaten.
     */
    @Test
    void rawFishTamesForThePlayerOthersDoNot() {
        for (Item fish : new Item[] {Items.field_196086_aW, Items.field_196087_aX, Items.field_196088_aY}) {
            SeaDrakeEntity d = drake(0.5, 64, 3.5);
            int used = tame(d, fish);
            assertSame(player, d.getOwner());
            assertEquals(64 - used, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
        }
        assertTrue(world.entityEvents.contains((byte) 7));
        SeaDrakeEntity wild = drake(0.5, 64, 6.5);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_196102_ba, 64));
        for (int i = 0; i < 20; i++) player.func_190775_a(wild, Hand.MAIN_HAND);
        assertFalse(wild.isTame());
        assertEquals(64, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
    }

    /**
     * At full health the fish is refused and the stack stays at 5. After 20 damage one fish is
     * eaten and health comes back to 40, so from a maximum of 50 the heal is 10.
     */
    @Test
    void fishHealsOnlyAHurtTamedDrake() {
        SeaDrakeEntity d = drake(0.5, 64, 3.5);
        tame(d, Items.field_196087_aX);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_196086_aW, 5));
        use(d, false);
        assertEquals(5, player.func_184586_b(Hand.MAIN_HAND).func_190916_E(), "full health: nothing eaten");
        d.func_70097_a(DamageSource.field_76377_j, 20);
        use(d, false);
        assertEquals(40, d.func_110143_aJ(), 1e-4);
        assertEquals(4, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
    }

    /**
     * The drake sits 18 blocks from the player, in the pool at y 55. While it stays, 60 ticks must
     * keep it within 0.5 of x 18.5. Once told to follow, its closest approach over 100 ticks must
     * be under 3 blocks.
     */
    @Test
    void stayAndFollowToggle() {
        pool();
        player.func_70012_b(0.5, 60, 0.5, 0, 0);
        SeaDrakeEntity d = drake(18.5, 55, 0.5);
        tame(d, Items.field_196086_aW);
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        use(d, true);
        assertTrue(d.isOrderedToSit());
        assertEquals("Sea Drake will stay", last(player.actionBarMessages));
        ticks(60);
        assertEquals(18.5, d.func_226277_ct_(), 0.5);
        use(d, true);
        assertFalse(d.isOrderedToSit());
        assertEquals("Sea Drake will follow you", last(player.actionBarMessages));
        // Once there it may wander off again (up to the follow goal's start distance of 10), so the closest it came counts
        float closest = Float.MAX_VALUE;
        for (int i = 0; i < 100; i++) {
            world.tick();
            closest = Math.min(closest, d.func_70032_d(player));
        }
        assertTrue(closest < 3, "followed to within " + closest);
    }

    static String last(java.util.List<net.minecraft.util.text.ITextComponent> msgs) {
        return msgs.get(msgs.size() - 1).getString();
    }

    /**
     * Pitch -60 with forward input must, within 20 ticks, raise the drake over a block and move it
     * over a block toward +z, with the rider's y equal to the drake's plus 0.85 minus 0.35. Pitch
     * 60 then sinks it over a block in 40 ticks, with the rider still mounted, under water, given
     * the effect and holding air above 290.
     */
    @Test
    void ridesInWaterSteeredByPitchAndTheRiderBreathes() {
        SeaDrakeEntity d = ridden();
        player.field_191988_bg = 1.0F;
        player.field_70125_A = -60;
        double y0 = d.func_226278_cu_(), z0 = d.func_226281_cx_();
        ticks(20);
        assertTrue(d.func_226278_cu_() > y0 + 1, "rose");
        assertTrue(d.func_226281_cx_() > z0 + 1, "swam forward");
        assertEquals(d.func_226278_cu_() + 0.85 - 0.35, player.func_226278_cu_(), 1e-6, "carries its rider");
        player.field_70125_A = 60;
        double y1 = d.func_226278_cu_();
        ticks(40);
        assertTrue(d.func_226278_cu_() < y1 - 1, "sank");
        assertTrue(player.func_208600_a(net.minecraft.tags.FluidTags.field_206959_a));
        assertSame(d, player.func_184187_bx());
        assertTrue(player.func_70644_a(Effects.field_76427_o));
        assertTrue(player.func_70086_ai() > 290, "air " + player.func_70086_ai());
    }

    /**
     * One drake waits 6 blocks ahead along +z and another 6 to the side along x. The jet must hurt
     * the one ahead and push it over 0.5 along z, while the side drake stays at 50 and the rider
     * is unharmed. Cooldown 1 becomes 280 and falls to 279 after one tick.
     */
    @Test
    void waterJetHitsWhatLiesAlongTheLook() {
        SeaDrakeEntity d = ridden();
        double x = d.func_226277_ct_(), y = d.func_226278_cu_(), z = d.func_226281_cx_();
        SeaDrakeEntity ahead = drake(x, y, z + 6), aside = drake(x + 6, y, z);
        float playerHealth = player.func_110143_aJ();
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(0));
        assertTrue(ahead.func_110143_aJ() < 50);
        assertTrue(ahead.func_213322_ci().field_72449_c > 0.5, "pushed along the look");
        assertEquals(50, aside.func_110143_aJ(), 1e-4);
        assertEquals(playerHealth, player.func_110143_aJ(), 1e-4);
        assertEquals(280, d.getCooldown1());
        assertTrue(d.isWaterJetActive());
        ticks(1);
        assertEquals(279, d.getCooldown1());
    }

    /**
     * Drakes 4 blocks east and north are within reach, and the one 9 west is not. Each hit drake
     * loses 10 × (1 - 1.2/25) = 9.52, leaving 40.48, and is pushed away from the rider. Cooldown 2
     * starts at 160 and reads 149 after 11 ticks, when a second sweep must neither change it nor
     * hurt the east drake again.
     */
    @Test
    void tailSweepHitsAllWithinFiveButTheOwner() {
        SeaDrakeEntity d = ridden();
        double x = d.func_226277_ct_(), y = d.func_226278_cu_(), z = d.func_226281_cx_();
        SeaDrakeEntity east = drake(x + 4, y, z), north = drake(x, y, z - 4), far = drake(x - 9, y, z);
        float playerHealth = player.func_110143_aJ();
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(1));
        float hit = 50 - 10 * (1 - 1.2F / 25); // 10, less the drake's armor 6
        assertEquals(hit, east.func_110143_aJ(), 1e-3);
        assertEquals(hit, north.func_110143_aJ(), 1e-3);
        assertTrue(east.func_213322_ci().field_72450_a > 1 && north.func_213322_ci().field_72449_c < -1, "pushed away");
        assertEquals(50, far.func_110143_aJ(), 1e-4);
        assertEquals(playerHealth, player.func_110143_aJ(), 1e-4);
        assertEquals(160, d.getCooldown2());
        ticks(11);
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(1));
        assertEquals(149, d.getCooldown2(), "on cooldown: no second sweep");
        assertTrue(east.func_110143_aJ() > hit - 1e-3);
    }

    /** A boat on the pool, driven by the player. */
    BoatEntity drivenBoat() {
        // Puts a boat on top of the pool at y 64 and has the player use it. The assertion requires
        // the player to end up aboard.
        pool();
        BoatEntity boat = new BoatEntity(world, 0.5, 64, 0.5);
        world.func_217376_c(boat);
        player.func_190775_a(boat, Hand.MAIN_HAND);
        assertSame(boat, player.func_184187_bx());
        return boat;
    }

    /**
     * A wild drake 12 blocks away under water must, within 300 ticks, destroy the boat and remove
     * it from the world. The player must be left unmounted and hurt, the drake must target the
     * player, and the boat message must be the last one shown.
     */
    @Test
    void wildDrakeWrecksABoatAPlayerDrives() {
        BoatEntity boat = drivenBoat();
        SeaDrakeEntity d = drake(12.5, 50, 0.5);
        float health = player.func_110143_aJ();
        for (int i = 0; i < 300 && boat.func_70089_S(); i++) world.tick();
        assertFalse(boat.func_70089_S());
        assertFalse(world.getEntities().contains(boat));
        assertNull(player.func_184187_bx());
        assertTrue(player.func_110143_aJ() < health);
        assertSame(player, d.func_70638_az());
        assertEquals("\u00A74Your boat was destroyed by the Sea Drake!", last(player.actionBarMessages));
    }

    /**
     * The effect at amplifier 6 for 1000 ticks keeps the drake from getting under the boat, yet
     * the boat must still be destroyed within 300 ticks. The drake must then be below x 4, so it
     * rammed from close by and not from its start at x 20.5.
     */
    @Test
    void aDrakeThatCannotGetUnderTheBoatRamsItOnlyOnceItIsThere() {
        BoatEntity boat = drivenBoat();
        SeaDrakeEntity d = drake(20.5, 63, 0.5);
        d.func_195064_c(new EffectInstance(Effects.field_76421_d, 1000, 6)); // too slow to swim under it
        for (int i = 0; i < 300 && boat.func_70089_S(); i++) world.tick();
        assertFalse(boat.func_70089_S());
        assertTrue(d.func_226277_ct_() < 4.0, "rammed from x " + d.func_226277_ct_());
    }

    /**
     * The owner dismounts, orders the drake to stay and makes it a baby, and after 5 ticks its
     * scale sits just above 0.25. The copy must restore that exact scale, its baby state and its
     * sitting from the tag. The saddle and owner show only after the copy is added and ticks once,
     * and it must keep growing.
     */
    @Test
    void nbtKeepsOwnerSittingGrowthAndSaddle() {
        SeaDrakeEntity d = ridden();
        player.func_184210_p();
        use(d, true);
        d.setAsBaby(true);
        ticks(5);
        float scale = d.getMountScale();
        assertTrue(scale > 0.25F && scale < 0.2501F, "growing baby");
        CompoundNBT nbt = d.func_189511_e(new CompoundNBT());
        SeaDrakeEntity copy = ModEntityTypes.SEA_DRAKE.get().func_200721_a(world);
        copy.func_70020_e(nbt);
        assertEquals(scale, copy.getMountScale(), 0);
        assertTrue(copy.func_70631_g_() && copy.isOrderedToSit());
        world.func_217376_c(copy);
        ticks(1);
        assertTrue(copy.isSaddled());
        assertSame(player, copy.getOwner());
        assertTrue(copy.getMountScale() > scale, "keeps growing from its saved growth");

        // Overwriting the Owner string tests owner lookup by name. A value that resolves to the
        // host's player keeps the drake tame and owned by that player, and an unknown value leaves
        // it wild.
        nbt.func_74778_a("Owner", "Dev");
        SeaDrakeEntity old = ModEntityTypes.SEA_DRAKE.get().func_200721_a(world);
        old.func_70020_e(nbt);
        world.func_217376_c(old);
        assertTrue(old.isTame());
        assertSame(player, old.getOwner());
        nbt.func_74778_a("Owner", "Nobody");
        SeaDrakeEntity unknown = ModEntityTypes.SEA_DRAKE.get().func_200721_a(world);
        unknown.func_70020_e(nbt);
        assertFalse(unknown.isTame());
    }

    /**
     * On land at y 64 for 330 ticks, the drake must keep 50 health and an air value of 300.
     */
    @Test
    void keepsItsAirOnLand() {
        SeaDrakeEntity d = drake(0.5, 64, 3.5);
        ticks(330);
        assertEquals(50, d.func_110143_aJ(), 1e-4);
        assertEquals(300, d.func_70086_ai());
    }
}
