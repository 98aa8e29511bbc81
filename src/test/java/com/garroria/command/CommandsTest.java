/*
 * Runs the /givemount and /phoenixflight commands through the host's dispatcher as the host's
 * player, and uses a mount spawn egg on a floor block. Each test starts a fresh host and a source
 * at permission level 2. The source collects feedback in messages and failures in errors, and the
 * tests read both by index.
 */
package com.garroria.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.garroria.entity.PhoenixEntity;
import com.garroria.entity.SabertoothTigerEntity;
import com.garroria.init.ModEntityTypes;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.StandInHost;

class CommandsTest {
    private StandInHost host;
    private CommandSource source;

    @BeforeEach
    void start() {
        host = StandInHost.start();
        // Level 2 is enough for both commands; the tests below build lower-level sources to show
        // that 0 and 1 are refused.
        source = new CommandSource(host.player, 2);
    }

    private PhoenixEntity phoenixAt(double x) {
        PhoenixEntity phoenix = ModEntityTypes.PHOENIX.get().func_200721_a(host.world);
        phoenix.func_70012_b(x, 64, 0.5, 0, 0);
        host.world.func_217376_c(phoenix);
        return phoenix;
    }

    @Test
    void giveMountPutsTheEggInTheInventoryAndNamesThePlayer() throws CommandSyntaxException {
        // The command returns 1 when it gives the egg, and on an empty inventory the egg lands in
        // slot 0.
        assertEquals(1, host.runCommand("/givemount sea_drake", source));
        assertEquals(ModEntityTypes.SEA_DRAKE_SPAWN_EGG.get(), host.player.field_71071_by.func_70301_a(0).func_77973_b());
        assertEquals("Gave 1 Sea Drake Spawn Egg to Dev", source.messages.get(0).getString());
        // Lacking permission surfaces as a thrown CommandSyntaxException, not as a return of 0.
        assertThrows(CommandSyntaxException.class, () -> host.runCommand("/givemount sea_drake", new CommandSource(host.player, 0)));
    }

    @Test
    void giveMountDropsTheEggWhenTheInventoryIsFull() throws CommandSyntaxException {
        // Full stacks in all 36 main slots leave no room, so the egg must be dropped as an item
        // entity within the player's box grown by 2.
        for (int i = 0; i < 36; i++) host.player.field_71071_by.func_70299_a(i, new ItemStack(Items.field_151072_bj, 64));
        // The argument is "sabertooth", yet the egg expected below is the SABERTOOTH_TIGER one.
        host.runCommand("/givemount sabertooth", source);
        List<ItemEntity> dropped = host.world.func_175647_a(ItemEntity.class, host.player.func_174813_aQ().func_186662_g(2), e -> true);
        assertEquals(1, dropped.size());
        assertEquals(ModEntityTypes.SABERTOOTH_TIGER_SPAWN_EGG.get(), dropped.get(0).func_92059_d().func_77973_b());
    }

    @Test
    void phoenixFlightFlyLiftsTheNearestPhoenix() throws CommandSyntaxException {
        PhoenixEntity phoenix = phoenixAt(10.5);
        // The phoenix gets two world ticks before it is commanded, so the command starts from the
        // state func_233570_aj_ reports.
        host.world.tick();
        host.world.tick();
        assertTrue(phoenix.func_233570_aj_());
        assertEquals(1, host.runCommand("/phoenixflight fly", source));
        assertTrue(phoenix.isPhoenixFlying());
        assertTrue(phoenix.func_189652_ae());
        // Taking off sets an upward velocity of exactly 0.6.
        assertEquals(0.6, phoenix.func_213322_ci().field_72448_b, 1e-9);
        assertTrue(source.messages.get(0).getString().contains("FLY"));
    }

    @Test
    void phoenixFlightFailsWithoutPhoenixOrPermission() throws CommandSyntaxException {
        phoenixAt(40.5); // beyond 32 blocks
        // Finding no phoenix returns 0 and sends an error instead of throwing, while level 1 is
        // refused with a thrown exception.
        assertEquals(0, host.runCommand("/phoenixflight fly", source));
        assertEquals("No Phoenix found nearby (within 32 blocks).", source.errors.get(0).getString());
        assertThrows(CommandSyntaxException.class, () -> host.runCommand("/phoenixflight fly", new CommandSource(host.player, 1)));
    }

    @Test
    void phoenixFlightLandOnAGroundedPhoenixSaysSo() throws CommandSyntaxException {
        PhoenixEntity phoenix = phoenixAt(5.5);
        // Landing a phoenix that is not flying still returns 1 and only reports it, and the flying
        // flag stays false.
        assertEquals(1, host.runCommand("/phoenixflight land", source));
        assertTrue(source.messages.get(0).getString().endsWith("is already on the ground."), source.messages.get(0).getString());
        assertFalse(phoenix.isPhoenixFlying());
    }

    @Test
    void spawnEggUsedOnTheFloorSpawnsTheMountSometimesAsABaby() {
        Item egg = ModEntityTypes.SABERTOOTH_TIGER_SPAWN_EGG.get();
        host.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(egg, 40));
        BlockRayTraceResult floor = new BlockRayTraceResult(new Vector3d(2.5, 64, 0.5), Direction.UP, new BlockPos(2, 63, 0), false);
        // Forty uses of one 40-item stack on the top face of block (2, 63, 0) put each tiger at y
        // 64 and use up the stack.
        for (int i = 0; i < 40; i++) egg.func_195939_a(new ItemUseContext(host.player, Hand.MAIN_HAND, floor));
        List<SabertoothTigerEntity> tigers = host.world.func_175647_a(SabertoothTigerEntity.class, host.player.func_174813_aQ().func_186662_g(5), e -> true);
        assertEquals(40, tigers.size());
        assertEquals(64.0, tigers.get(0).func_226278_cu_(), 1e-9);
        assertTrue(host.player.func_184586_b(Hand.MAIN_HAND).func_190926_b());
        long babies = tigers.stream().filter(SabertoothTigerEntity::func_70631_g_).count();
        // Baby spawns are random, so only the open range 1 to 39 is required, not an exact count.
        assertTrue(babies > 0 && babies < 40, "40 % babies, got " + babies);
    }
}
