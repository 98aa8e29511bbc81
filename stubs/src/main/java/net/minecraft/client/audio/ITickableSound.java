// Stand-in for Minecraft 1.16.5's ITickableSound: a sound ticked each client tick until it is stopped.
package net.minecraft.client.audio;

public interface ITickableSound extends ISound {
    boolean func_147667_k();

    void func_73660_a();
}
