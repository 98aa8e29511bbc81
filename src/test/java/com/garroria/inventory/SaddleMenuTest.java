package com.garroria.inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.garroria.client.gui.MountScreen;
import com.garroria.entity.SabertoothTigerEntity;
import com.garroria.entity.SeaDrakeEntity;
import com.garroria.init.ModEntityTypes;
import com.garroria.network.ModPackets;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SaddleMenuTest {
    StandInHost host;

    @BeforeEach
    void start() {
        host = StandInHost.start();
    }

    /** A tamed mount of the type, next to the player, owned by the player. */
    <T extends LivingEntity> T tamed(EntityType<T> type) {
        T mount = type.func_200721_a(host.world);
        // x 2.5 is also where the validity test puts the tiger back, so the menu's range check
        // passes from this spot.
        mount.func_70012_b(2.5, 64, 0.5, 0, 0);
        host.world.func_217376_c(mount);
        // Any type that is not a TameableEntity must be a SeaDrakeEntity, or this cast throws
        // ClassCastException.
        if (mount instanceof TameableEntity) ((TameableEntity) mount).func_193101_c(host.player);
        else ((SeaDrakeEntity) mount).tame(host.player);
        return mount;
    }

    /** The owner's use with an empty hand: the menu the server opened for the player. */
    MountContainer use(LivingEntity mount) {
        host.player.func_190775_a(mount, Hand.MAIN_HAND);
        // Casts the player's open container, so a use that opened no MountContainer fails here
        // with ClassCastException.
        return (MountContainer) host.player.field_71070_bA;
    }

    @Test
    void ownerUseOpensMenuOnServerAndClient() {
        for (EntityType<? extends LivingEntity> type : java.util.Arrays.<EntityType<? extends LivingEntity>>asList(
                ModEntityTypes.SABERTOOTH_TIGER.get(), ModEntityTypes.PHOENIX.get(), ModEntityTypes.SEA_DRAKE.get())) {
            // Clearing the client screen first makes the cast below see the screen this iteration
            // opened, not one left from the previous mount.
            host.client.func_147108_a(null);
            LivingEntity mount = tamed(type);
            assertSame(mount, use(mount).getMount());
            MountScreen screen = (MountScreen) host.client.field_71462_r;
            // The client menu found the mount from the entity id openGUI wrote: the screen draws it.
            screen.func_230430_a_(new MatrixStack(), 0, 0, 0.0F);
            assertSame(mount, InventoryScreen.renderedEntities.get(InventoryScreen.renderedEntities.size() - 1));
        }
    }

    @Test
    void saddleInSlotZeroSaddlesOnNextTickAndOtherItemsAreRefused() {
        SabertoothTigerEntity tiger = tamed(ModEntityTypes.SABERTOOTH_TIGER.get());
        Slot saddleSlot = use(tiger).func_75139_a(0);
        assertFalse(saddleSlot.func_75214_a(new ItemStack(Items.field_151083_be)));
        assertTrue(saddleSlot.func_75214_a(new ItemStack(Items.field_151141_av)));
        saddleSlot.func_75215_d(new ItemStack(Items.field_151141_av));
        // Placing the stack does not saddle the tiger at once; the change shows only after the
        // world ticks.
        assertFalse(tiger.isSaddled());
        host.world.tick();
        assertTrue(tiger.isSaddled());
    }

    @Test
    void shiftClickMovesOneSaddleIntoSlotZeroAndBack() {
        SabertoothTigerEntity tiger = tamed(ModEntityTypes.SABERTOOTH_TIGER.get());
        host.player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151141_av));
        host.player.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151141_av));
        host.player.field_71071_by.func_70299_a(2, new ItemStack(Items.field_151083_be, 5));
        MountContainer menu = use(tiger);
        // Menu slots 28..36 are the hotbar (inventory 0..8).
        menu.func_82846_b(host.player, 28);
        assertEquals(Items.field_151141_av, menu.func_75139_a(0).func_75211_c().func_77973_b());
        assertTrue(host.player.field_71071_by.func_70301_a(0).func_190926_b());
        // Slot 0 holds one saddle only, and takes nothing else.
        assertTrue(menu.func_82846_b(host.player, 29).func_190926_b());
        assertEquals(Items.field_151141_av, host.player.field_71071_by.func_70301_a(1).func_77973_b());
        // Slot 30 is inventory 2, the stack of five, which slot 0 refuses, so all five stay.
        assertTrue(menu.func_82846_b(host.player, 30).func_190926_b());
        assertEquals(5, host.player.field_71071_by.func_70301_a(2).func_190916_E());
        host.world.tick();
        assertTrue(tiger.isSaddled());

        // Shift-clicking slot 0 sends the saddle back; counting all 36 inventory slots then finds
        // two saddles, so none was lost or doubled.
        menu.func_82846_b(host.player, 0);
        assertTrue(menu.func_75139_a(0).func_75211_c().func_190926_b());
        int saddles = 0;
        for (int i = 0; i < 36; i++) {
            if (host.player.field_71071_by.func_70301_a(i).func_77973_b() == Items.field_151141_av) saddles++;
        }
        assertEquals(2, saddles);
        host.world.tick();
        assertFalse(tiger.isSaddled());
    }

    @Test
    void inventoryKeyWhileRidingOpensMenuForRider() {
        SabertoothTigerEntity tiger = tamed(ModEntityTypes.SABERTOOTH_TIGER.get());
        MountContainer first = use(tiger);
        first.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151141_av));
        host.world.tick();
        // Not riding: the packet opens nothing.
        ModPackets.INSTANCE.sendToServer(new ModPackets.OpenMountInventoryPacket());
        assertSame(first, host.player.field_71070_bA);

        // The player must be riding for the key to open the menu; this use mounts the tiger, as
        // checked next.
        host.player.func_190775_a(tiger, Hand.MAIN_HAND);
        assertSame(tiger, host.player.func_184187_bx());
        // Clearing the screen lets the last check prove the key opened a new MountScreen.
        host.client.func_147108_a(null);
        host.client.field_71474_y.field_151445_Q.press();
        host.client.field_71474_y.field_151445_Q.release();
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        // The server now holds a new menu for the ridden tiger, and slot 0 shows the saddle it
        // already wears.
        MountContainer menu = (MountContainer) host.player.field_71070_bA;
        assertNotSame(first, menu);
        assertSame(tiger, menu.getMount());
        assertEquals(Items.field_151141_av, menu.func_75139_a(0).func_75211_c().func_77973_b());
        assertTrue(host.client.field_71462_r instanceof MountScreen);
    }

    @Test
    void screenDrawsHorseBackgroundAndSaddleSlot() {
        use(tamed(ModEntityTypes.SABERTOOTH_TIGER.get()));
        MountScreen screen = (MountScreen) host.client.field_71462_r;
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0.0F);
        assertEquals("minecraft:textures/gui/container/horse.png",
                host.client.func_110434_K().lastBound.toString());
        // Centres the 176 by 166 panel: with a scaled width of 427, left = (427 − 176) / 2 = 125
        // by integer division.
        int left = (host.client.func_228018_at_().func_198107_o() - 176) / 2;
        int top = (host.client.func_228018_at_().func_198087_p() - 166) / 2;
        assertArrayEquals(new int[] { left, top, 0, 0, 176, 166 }, screen.blits.get(0));
        // The second blit is an 18 by 18 frame at left + 7, top + 17, taken from texture u 18, v
        // 220 (166 + 54).
        assertArrayEquals(new int[] { left + 7, top + 17, 18, 166 + 54, 18, 18 }, screen.blits.get(1));
    }

    @Test
    void aSaddledMountThatDiesDropsItsSaddle() {
        int saddles = 0;
        for (EntityType<? extends LivingEntity> type : java.util.Arrays.<EntityType<? extends LivingEntity>>asList(
                ModEntityTypes.SABERTOOTH_TIGER.get(), ModEntityTypes.SEA_DRAKE.get())) {
            LivingEntity mount = tamed(type);
            use(mount).func_75139_a(0).func_75215_d(new ItemStack(Items.field_151141_av));
            mount.func_70097_a(DamageSource.field_76380_i, 1000.0F);
            // Both mounts spawn at the same spot, so the grown box around the second also finds
            // the first one's dropped saddle; hence the expected count rises to 1, then 2.
            assertEquals(++saddles, host.world.func_175647_a(ItemEntity.class, mount.func_174813_aQ().func_186662_g(1),
                    e -> e.func_92059_d().func_77973_b() == Items.field_151141_av).size(), type.toString());
        }
    }

    @Test
    void menuStaysValidOnlyWhileMountIsAliveAndNear() {
        SabertoothTigerEntity tiger = tamed(ModEntityTypes.SABERTOOTH_TIGER.get());
        MountContainer menu = use(tiger);
        assertTrue(menu.func_75145_c(host.player));
        // Moving 18 blocks away along x invalidates the menu; moving back and then removing the
        // tiger with func_70106_y invalidates it too.
        tiger.func_70012_b(20.5, 64, 0.5, 0, 0);
        assertFalse(menu.func_75145_c(host.player));
        tiger.func_70012_b(2.5, 64, 0.5, 0, 0);
        tiger.func_70106_y();
        assertFalse(menu.func_75145_c(host.player));
    }
}
