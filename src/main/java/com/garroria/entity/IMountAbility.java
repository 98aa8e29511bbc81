package com.garroria.entity;

import net.minecraft.entity.player.PlayerEntity;

public interface IMountAbility {
    /**
     * Executes the ability when called.
     * @param abilityIndex Which ability slot was triggered
     * @param rider The player riding the mount
     * @param speed Current mount speed
     */
    void executeAbility(int abilityIndex, PlayerEntity rider, float speed);
}
