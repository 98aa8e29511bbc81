// Stand-in for Minecraft 1.16.5's ISound: a sound instance with its sound location and category.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public interface ISound {
    ResourceLocation func_147650_b();

    SoundCategory func_184365_d();

    default boolean func_211503_n() {
        return false;
    }
}
