// Stand-in for Minecraft 1.16.5's MinecraftServer: the integrated server, holding the players who joined.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.PlayerEntity;

public class MinecraftServer {
    public final List<PlayerEntity> players = new ArrayList<PlayerEntity>();
}
