/*
 * Exercises the sabertooth tiger: taming with raw meat, breeding with cooked meat into a
 * three-stage pregnancy, healing, saddled riding and jumping, the pounce and roar abilities sent
 * as ModPackets.MountAbilityPacket, a wild tiger's warning before it attacks, and NBT round trips.
 * Each test runs in a new host from StandInHost.start() and reaches its world and player through
 * the host field. The helpers chain: spawn places any entity type at y 64, tame feeds until the
 * tiger is tamed, and ridden tames, saddles through the mount menu and mounts. Drowned made from
 * the DROWNED type serve as targets and bystanders.
 */
package com.garroria.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.garroria.init.ModEntityTypes;
import com.garroria.network.ModPackets;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SabertoothTigerTest {
    // A vanilla monster, as the game's own registry would make it.
    static final EntityType<DrownedEntity> DROWNED = EntityType.Builder.<DrownedEntity>func_220322_a(DrownedEntity::new, EntityClassification.MONSTER).func_206830_a("drowned");
    StandInHost host;

    @BeforeEach
    void start() { host = StandInHost.start(); }

    <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        // Generic, so that tigers and drowned share one placement path at y 64 with zero yaw and
        // pitch.
        T e = type.func_200721_a(host.world);
        e.func_70012_b(x, 64, z, 0, 0);
        host.world.func_217376_c(e);
        return e;
    }

    SabertoothTigerEntity tiger(double x, double z) { return spawn(ModEntityTypes.SABERTOOTH_TIGER.get(), x, z); }

    void hold(Item item, int count) { host.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count)); }

    /**
     * Feeds from a stack of 64 until the tiger is tamed, with at most 60 feeds. The post-increment
     * runs only while the tiger is still wild, so tries ends equal to the feeds used. For example,
     * taming on the 3rd feed returns 3, which callers subtract from 64, and a tiger never tamed
     * leaves it at 61.
     */
    int tame(SabertoothTigerEntity t, Item food) {
        hold(food, 64);
        int tries = 0;
        while (!t.func_70909_n() && tries++ < 60) host.player.func_190775_a(t, Hand.MAIN_HAND);
        return tries;
    }

    void tick(int n) { for (int i = 0; i < n; i++) host.world.tick(); }

    /**
     * Matches part of any recorded action-bar message, so the order and the full wording of
     * messages do not matter.
     */
    boolean said(String text) {
        for (ITextComponent m : host.player.actionBarMessages) if (m.getString().contains(text)) return true;
        return false;
    }

    /** Tamed, saddled through the mount menu, and ridden by the player. */
    SabertoothTigerEntity ridden() {
        SabertoothTigerEntity t = tiger(0.5, 2.5);
        tame(t, Items.field_151082_bd);
        hold(Items.field_151141_av, 1);
        host.player.func_190775_a(t, Hand.MAIN_HAND);
        // The held saddle is passed through the open menu by index 28 plus field_70461_c. The next
        // two ticks must leave the tiger saddled.
        host.player.field_71070_bA.func_82846_b(host.player, 28 + host.player.field_71071_by.field_70461_c);
        tick(2);
        assertTrue(t.isSaddled());
        host.player.func_190775_a(t, Hand.MAIN_HAND);
        assertSame(t, host.player.func_184187_bx());
        t.setStandTicks(0); // an idle stand it may have begun at random before the rider got on freezes it
        return t;
    }

    /**
     * Beef and mutton both tame. The beef tiger's stack must drop by exactly the feeds counted,
     * the mutton tiger is checked through its owner UUID, and an entity event byte 7 must have
     * been recorded.
     */
    @Test
    void rawMeatTamesForThePlayer() {
        SabertoothTigerEntity beef = tiger(3.5, 0.5), mutton = tiger(-3.5, 0.5);
        int tries = tame(beef, Items.field_151082_bd);
        assertTrue(beef.func_70909_n());
        assertTrue(beef.func_152114_e(host.player));
        assertEquals(64 - tries, host.player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
        tame(mutton, Items.field_179561_bm);
        assertEquals(host.player.func_110124_au(), mutton.func_184753_b());
        assertTrue(host.world.entityEvents.contains((byte) 7));
    }

    /**
     * Two cooked beef, one for each tamed tiger, put both in love, and up to 200 ticks are allowed
     * for mating. Afterwards one tiger is the mother at stage 1, both are out of love, both have a
     * func_70874_b value above 5990, and an experience orb exists.
     */
    @Test
    void cookedBeefBreedsAndThePregnancyEndsInATamedBaby() {
        SabertoothTigerEntity a = tiger(3.5, 0.5), b = tiger(4.5, 0.5);
        tame(a, Items.field_151082_bd);
        tame(b, Items.field_151082_bd);
        hold(Items.field_151083_be, 2);
        host.player.func_190775_a(a, Hand.MAIN_HAND);
        host.player.func_190775_a(b, Hand.MAIN_HAND);
        assertTrue(a.func_70880_s() && b.func_70880_s());
        int t = 0;
        while (a.getPregnancyStage() + b.getPregnancyStage() == 0 && t++ < 200) tick(1);
        SabertoothTigerEntity mother = a.getPregnancyStage() == 1 ? a : b;
        assertEquals(1, mother.getPregnancyStage());
        assertFalse(a.func_70880_s() || b.func_70880_s());
        assertTrue(a.func_70874_b() > 5990 && b.func_70874_b() > 5990);
        assertTrue(host.world.getEntities().stream().anyMatch(e -> e instanceof ExperienceOrbEntity));
        // The stages advance every 20000 ticks: stage 2 after 20000 and stage 3 after 40000. The
        // birth comes on tick 60000, not 59999, which is when the tiger count passes 2 and the
        // mother's stage returns to 0.
        tick(20000);
        assertEquals(2, mother.getPregnancyStage());
        tick(20000);
        assertEquals(3, mother.getPregnancyStage());
        tick(19999);
        long tigers = host.world.getEntities().stream().filter(e -> e instanceof SabertoothTigerEntity).count();
        assertEquals(2, tigers);
        tick(1);
        assertEquals(0, mother.getPregnancyStage());
        // The baby is the only tiger that is neither parent. It must be a baby, tamed and owned by
        // the player.
        SabertoothTigerEntity baby = (SabertoothTigerEntity) host.world.getEntities().stream()
                .filter(e -> e instanceof SabertoothTigerEntity && e != a && e != b).findFirst().get();
        assertTrue(baby.func_70631_g_());
        assertTrue(baby.func_70909_n());
        assertEquals(host.player.func_110124_au(), baby.func_184753_b());
    }

    @Test
    void cookedMeatHealsOnceItCannotBreed() {
        SabertoothTigerEntity t = tiger(3.5, 0.5);
        tame(t, Items.field_151082_bd);
        t.func_70097_a(DamageSource.field_76377_j, 10);
        float hurt = t.func_110143_aJ();
        hold(Items.field_179557_bn, 2);
        host.player.func_190775_a(t, Hand.MAIN_HAND); // the first feed puts it in love
        assertEquals(hurt, t.func_110143_aJ());
        assertTrue(t.func_70880_s());
        host.player.func_190775_a(t, Hand.MAIN_HAND);
        assertEquals(hurt + 5, t.func_110143_aJ(), 1e-4);
        assertTrue(host.player.func_184586_b(Hand.MAIN_HAND).func_190926_b());
    }

    /**
     * Three ticks settle the ridden tiger on the ground. With the rider's jump field set, one more
     * tick must raise it above y 64.3 with upward velocity.
     */
    @Test
    void saddledTigerCarriesItsOwnerAndJumpsWithHim() throws Exception {
        SabertoothTigerEntity t = ridden();
        tick(3);
        assertTrue(t.field_70122_E);
        ObfuscationReflectionHelper.findField(LivingEntity.class, "field_70703_bu").setBoolean(host.player, true);
        tick(1);
        assertTrue(t.func_226278_cu_() > 64.3);
        assertTrue(t.func_213322_ci().field_72448_b > 0);
    }

    /**
     * Yaw -90 faces +x, where a drowned waits 3.5 blocks ahead. A pounce with strength 5 sets
     * cooldown 1 to 160 and the velocity to 3.0 along x and 0.9 up. One tick must move the tiger
     * more than 2 blocks and above y 64.5, drop the drowned to 4 health and leave the rider's
     * health unchanged.
     */
    @Test
    void pounceLeapsAlongTheLookAndHitsWhatItLandsIn() {
        SabertoothTigerEntity t = ridden();
        tick(3);
        host.player.field_70177_z = -90; // look east (+x)
        DrownedEntity mob = spawn(DROWNED, t.func_226277_ct_() + 3.5, t.func_226281_cx_());
        float ownerHealth = host.player.func_110143_aJ();
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(0, 5f));
        assertEquals(160, t.getCooldown1());
        assertEquals(3.0, t.func_213322_ci().field_72450_a, 1e-3);
        assertEquals(0.9, t.func_213322_ci().field_72448_b, 1e-3);
        double x = t.func_226277_ct_();
        tick(1);
        assertTrue(t.func_226277_ct_() > x + 2 && t.func_226278_cu_() > 64.5);
        assertEquals(4.0f, mob.func_110143_aJ(), 1e-4);
        assertEquals(ownerHealth, host.player.func_110143_aJ());
        tick(20);
        assertEquals(4.0f, mob.func_110143_aJ(), 1e-4); // it passed: one hit only
        // During the cooldown a second pounce does nothing.
        tick(60);
        // By now 81 ticks have passed since the pounce, which is short of its 160-tick cooldown,
        // so the second packet must leave the cooldown as it was.
        int cd = t.getCooldown1();
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(0, 5f));
        assertEquals(cd, t.getCooldown1());
    }

    /**
     * Strength 1 leaps toward +z, and the loop waits up to 20 ticks for the ability timer to reach
     * 0. The drowned 3 blocks along x and 5 along z keeps 20 health but must end higher and
     * farther along +x. The rider stays at 20.
     */
    @Test
    void shortPounceLandsInTimeAndKnocksBackNeighboursButNotTheOwner() {
        SabertoothTigerEntity t = ridden();
        tick(3);
        DrownedEntity side = spawn(DROWNED, t.func_226277_ct_() + 3, t.func_226281_cx_() + 5); // beside where a leap to +z lands
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(0, 1f));
        int n = 0;
        while (t.getAbilityTimer() > 0 && n++ < 20) tick(1);
        assertTrue(t.field_70122_E);
        assertEquals(20.0f, side.func_110143_aJ());
        assertTrue(side.func_226278_cu_() > 64 && side.func_226277_ct_() > t.func_226277_ct_() + 3);
        assertEquals(20.0f, host.player.func_110143_aJ());
    }

    /**
     * Roar, ability 1, sets cooldown 2 to 400. It pushes the drowned 8 blocks away to an x
     * velocity of 2.0 and gives it a 100-tick effect, which the drowned 20 blocks away and the
     * rider do not get. One tick later the cooldown is 399, and a second roar leaves it there.
     */
    @Test
    void roarScaresMonstersWithinTwelveBlocks() {
        SabertoothTigerEntity t = ridden();
        DrownedEntity near = spawn(DROWNED, t.func_226277_ct_() + 8, t.func_226281_cx_());
        DrownedEntity far = spawn(DROWNED, t.func_226277_ct_() + 20, t.func_226281_cx_());
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(1));
        assertEquals(400, t.getCooldown2());
        assertEquals(2.0, near.func_213322_ci().field_72450_a, 1e-6);
        assertEquals(100, near.func_70660_b(Effects.field_76437_t).func_76459_b());
        assertFalse(far.func_70644_a(Effects.field_76437_t));
        assertFalse(host.player.func_70644_a(Effects.field_76437_t));
        tick(1);
        assertEquals(399, t.getCooldown2());
        ModPackets.INSTANCE.sendToServer(new ModPackets.MountAbilityPacket(1));
        assertEquals(399, t.getCooldown2());
    }

    /**
     * A wild tiger 8 blocks from the player first warns and stands with no target. Targeting must
     * take at least 55 of the 100 ticks allowed. The survival player must then get the effect from
     * the lunge within 300 ticks and die from the bite within 150 more.
     */
    @Test
    void wildTigerWarnsBeforeItTargetsThePlayer() {
        SabertoothTigerEntity t = tiger(8.5, 0.5);
        tick(1);
        assertTrue(said("warning roar"));
        assertNull(t.func_70638_az());
        assertTrue(t.getStandTicks() > 0);
        int n = 0;
        while (t.func_70638_az() == null && n++ < 100) tick(1);
        assertSame(host.player, t.func_70638_az());
        assertTrue(n >= 55, "warned for " + n + " ticks");
        assertTrue(said("charges"));
        n = 0; // then it ambushes: a lunge (16) whose own hit weakens the player; a random idle stand may hold it 100 ticks
        while (!host.player.func_70644_a(Effects.field_76437_t) && n++ < 300) tick(1);
        assertTrue(host.player.func_70644_a(Effects.field_76437_t));
        n = 0; // then its melee bite (8) follows, before the ambush's cooldown ends
        while (host.player.func_110143_aJ() > 0 && n++ < 150) tick(1);
        assertEquals(0.0f, host.player.func_110143_aJ(), 1e-4);
        // No warning for a creative player.
        host.player.field_71075_bZ.field_75098_d = true;
        host.player.actionBarMessages.clear();
        SabertoothTigerEntity other = tiger(-8.5, 0.5);
        tick(5);
        assertFalse(said("warning roar"));
        assertNull(other.func_70638_az());
    }

    /**
     * The ridden tiger is dismounted, set to pregnancy stage 1, made a baby and left to grow for
     * 30 ticks before it is saved. PregnancyTime is overwritten with 20000 in the tag, and the
     * copy still reports stage 1 right after loading. One tick takes it to 20001, which is stage 2
     * and is saved back as 20001.
     */
    @Test
    void nbtKeepsPregnancyGrowthAndSaddle() {
        SabertoothTigerEntity t = ridden();
        host.player.func_184210_p();
        t.setPregnancyStage(1);
        t.setAsBaby(true);
        tick(30);
        CompoundNBT nbt = t.func_189511_e(new CompoundNBT());
        nbt.func_74768_a("PregnancyTime", 20000);
        SabertoothTigerEntity copy = ModEntityTypes.SABERTOOTH_TIGER.get().func_200721_a(host.world);
        copy.func_70020_e(nbt);
        host.world.func_217376_c(copy);
        assertEquals(1, copy.getPregnancyStage());
        assertEquals(t.getMountScale(), copy.getMountScale());
        assertTrue(copy.func_70631_g_() && copy.getMountScale() > 0.25f);
        assertEquals(host.player.func_110124_au(), copy.func_184753_b());
        tick(1);
        assertTrue(copy.isSaddled());
        assertEquals(2, copy.getPregnancyStage()); // time 20001 is the second stage
        assertEquals(20001, copy.func_189511_e(new CompoundNBT()).func_74762_e("PregnancyTime"));
    }
}
