// Stand-in for Minecraft 1.16.5's RangedAttribute: an attribute with a default (its min/max bounds are not needed here).
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
    }
}
