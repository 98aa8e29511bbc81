package com.garroria.entity;

import net.minecraft.entity.player.PlayerEntity;

/**
 * One method covers every slot; implementations branch on abilityIndex themselves.
 */
public interface IMountAbility {
    /**
     * Executes the ability when called.
     * @param abilityIndex Which ability slot was triggered
     * @param rider The player riding the mount
     * @param power Strength of the ability (the charge of the tiger's pounce; 1 otherwise)
     */
    void executeAbility(int abilityIndex, PlayerEntity rider, float power);
}
