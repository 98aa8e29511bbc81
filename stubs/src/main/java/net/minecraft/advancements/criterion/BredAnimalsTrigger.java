// Stand-in for Minecraft 1.16.5's BredAnimalsTrigger: the "bred animals" advancement trigger (no-op: no advancements here).
package net.minecraft.advancements.criterion;

import javax.annotation.Nullable;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class BredAnimalsTrigger {
    public void func_192168_a(ServerPlayerEntity player, AnimalEntity parent, AnimalEntity partner, @Nullable AgeableEntity child) {
    }
}
