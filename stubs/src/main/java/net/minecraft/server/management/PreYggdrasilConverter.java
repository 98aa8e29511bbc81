// Stand-in for Minecraft 1.16.5's PreYggdrasilConverter: turns an old owner name (or UUID string) into a known player's UUID.
package net.minecraft.server.management;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter {
    @Nullable
    public static UUID func_187473_a(@Nullable MinecraftServer server, String name) {
        if (name == null || name.isEmpty()) return null;
        try {
            return UUID.fromString(name);
        } catch (IllegalArgumentException notUuid) {
            if (server == null) return null;
            for (PlayerEntity player : server.players) {
                if (name.equals(player.func_200200_C_().getString())) return player.func_110124_au();
            }
            return null;
        }
    }
}
