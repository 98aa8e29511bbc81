// Stand-in for Minecraft 1.16.5's CommandSource: who runs a command (a player at a permission level); records its feedback.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {
    private final ServerPlayerEntity player;
    private final int permissionLevel;
    public final List<ITextComponent> messages = new ArrayList<>();
    public final List<ITextComponent> errors = new ArrayList<>();

    public CommandSource(ServerPlayerEntity player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /**
     * allowLogging is ignored here; Minecraft's may also pass logged feedback on to operators and
     * the server log.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        messages.add(message);
    }

    public void func_197021_a(ITextComponent message) {
        errors.add(message);
    }
}
