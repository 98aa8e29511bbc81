// Stand-in for Minecraft 1.16.5's Attribute: a named entity value (health, speed, damage...) with its default.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double func_111108_a() { return defaultValue; }

    public String func_233754_c_() { return descriptionId; }
}
