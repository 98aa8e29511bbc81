/*
 * Registers an operator-only /givemount command with three literal branches, each giving the
 * calling player one spawn egg from ModEntityTypes. Each branch first tries to put the egg in the
 * inventory and drops it at the player if it does not fit. It then sends a confirmation naming the
 * player and returns 1. The three branches differ only in the egg item and the message text.
 */
package com.garroria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.garroria.init.ModEntityTypes;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public class GiveMountCommand {
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(
            Commands.func_197057_a("givemount")
                .requires(source -> source.func_197034_c(2))
                .then(Commands.func_197057_a("sabertooth")
                    .executes(context -> {
                        // The source must be a player; for a console or command-block source this
                        // call throws a command error before any item is created.
                        ServerPlayerEntity player = context.getSource().func_197035_h();
                        ItemStack stack = new ItemStack(ModEntityTypes.SABERTOOTH_TIGER_SPAWN_EGG.get());
                        // If the add fails, the same stack is dropped instead, so a full inventory
                        // still yields the egg as an item entity.
                        if (!player.field_71071_by.func_70441_a(stack)) {
                            player.func_71019_a(stack, false);
                        }
                        // The true flag also sends the message to other operators, not just the
                        // caller.
                        context.getSource().func_197030_a(new StringTextComponent("Gave 1 Sabertooth Tiger Spawn Egg to " + player.func_145748_c_().getString()), true);
                        return 1;
                    })
                )
                .then(Commands.func_197057_a("phoenix")
                    .executes(context -> {
                        ServerPlayerEntity player = context.getSource().func_197035_h();
                        ItemStack stack = new ItemStack(ModEntityTypes.PHOENIX_SPAWN_EGG.get());
                        if (!player.field_71071_by.func_70441_a(stack)) {
                            player.func_71019_a(stack, false);
                        }
                        context.getSource().func_197030_a(new StringTextComponent("Gave 1 Phoenix Spawn Egg to " + player.func_145748_c_().getString()), true);
                        return 1;
                    })
                )
                .then(Commands.func_197057_a("sea_drake")
                    .executes(context -> {
                        ServerPlayerEntity player = context.getSource().func_197035_h();
                        ItemStack stack = new ItemStack(ModEntityTypes.SEA_DRAKE_SPAWN_EGG.get());
                        if (!player.field_71071_by.func_70441_a(stack)) {
                            player.func_71019_a(stack, false);
                        }
                        context.getSource().func_197030_a(new StringTextComponent("Gave 1 Sea Drake Spawn Egg to " + player.func_145748_c_().getString()), true);
                        return 1;
                    })
                )
        );
    }
}
