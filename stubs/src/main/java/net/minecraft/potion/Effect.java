// Stand-in for Minecraft 1.16.5's Effect: a kind of status effect (resistance, slowness...).
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final String name;

    protected Effect(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
