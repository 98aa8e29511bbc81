/*
 * Registers /phoenixflight, whose branches act on the phoenix nearest the calling player. Both
 * branches find their target through findNearestPhoenix and fail with an error and result 0 when
 * none is inside the 32-block search box. Fly sets the FLYING state, turns gravity off and gives a
 * grounded phoenix an upward push. Land only moves a phoenix that reports it is flying to
 * DESCENDING, leaving the rest to the entity.
 */
package com.garroria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.garroria.entity.PhoenixEntity;

import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.StringTextComponent;

/**
 * Adds "/phoenixflight fly" and "/phoenixflight land" commands
 * to force a nearby Phoenix into or out of flight.
 */
public class PhoenixFlightCommand {

    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(
            Commands.func_197057_a("phoenixflight")
                .requires(source -> source.func_197034_c(2)) // Requires op level 2
                .then(Commands.func_197057_a("fly")
                    .executes(context -> {
                        CommandSource source = context.getSource();
                        ServerPlayerEntity player = source.func_197035_h();
                        PhoenixEntity phoenix = findNearestPhoenix(player);
                        if (phoenix == null) {
                            source.func_197021_a(new StringTextComponent("No Phoenix found nearby (within 32 blocks)."));
                            // Result 0 marks the command as failed for anything that reads the
                            // result, such as execute store.
                            return 0;
                        }
                        phoenix.setFlightState(PhoenixEntity.FlightState.FLYING);
                        // Gravity is disabled so the phoenix can stay airborne once it is in the
                        // flying state.
                        phoenix.func_189654_d(true);
                        // Only a phoenix standing on the ground gets the lift: X and Z motion are
                        // kept, and Y is set to 0.6 to lift it off the floor.
                        if (phoenix.func_233570_aj_()) {
                            phoenix.func_213293_j(phoenix.func_213322_ci().field_72450_a, 0.6,
                                phoenix.func_213322_ci().field_72449_c);
                        }
                        source.func_197030_a(new StringTextComponent(
                            "§6[Phoenix] §fForced " + phoenix.func_200200_C_().getString() + " to §eFLY§f!"), true);
                        return 1;
                    })
                )
                .then(Commands.func_197057_a("land")
                    .executes(context -> {
                        CommandSource source = context.getSource();
                        ServerPlayerEntity player = source.func_197035_h();
                        PhoenixEntity phoenix = findNearestPhoenix(player);
                        if (phoenix == null) {
                            source.func_197021_a(new StringTextComponent("No Phoenix found nearby (within 32 blocks)."));
                            return 0;
                        }
                        // A phoenix that is not flying is reported with a non-broadcast message,
                        // and the command still counts as a success with result 1.
                        if (!phoenix.isPhoenixFlying()) {
                            source.func_197030_a(new StringTextComponent(
                                "§6[Phoenix] §f" + phoenix.func_200200_C_().getString() + " is already on the ground."),
                                false);
                            return 1;
                        }
                        // This branch only changes the state; it does not touch gravity or motion.
                        phoenix.setFlightState(PhoenixEntity.FlightState.DESCENDING);
                        source.func_197030_a(new StringTextComponent(
                            "§6[Phoenix] §fOrdered " + phoenix.func_200200_C_().getString() + " to §aLAND§f smoothly."),
                            true);
                        return 1;
                    })
                )
        );
    }

    private static PhoenixEntity findNearestPhoenix(ServerPlayerEntity player) {
        // The box is the player's bounding box grown by 32 blocks on every side, so it is a cube;
        // a phoenix 30 blocks off on both X and Z, about 42 blocks away, is still found.
        AxisAlignedBB searchBox = player.func_174813_aQ().func_186662_g(32.0);
        // The predicate accepts every entity of the class, so every phoenix in the box is a
        // candidate.
        List<PhoenixEntity> phoenixes = player.field_70170_p.func_175647_a(PhoenixEntity.class, searchBox, e -> true);
        if (phoenixes.isEmpty()) return null;

        PhoenixEntity nearest = null;
        double bestDist = Double.MAX_VALUE;
        for (PhoenixEntity p : phoenixes) {
            // Squared distances are compared, which gives the same order as true distances without
            // a square root, and the strict less-than keeps the first phoenix listed on a tie.
            double d = p.func_70068_e(player);
            if (d < bestDist) { bestDist = d; nearest = p; }
        }
        return nearest;
    }
}
