// Stand-in for Minecraft 1.16.5's TickableSound: a located sound that stays playing until stop() is called.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class TickableSound extends LocatableSound implements ITickableSound {
    private boolean stopped;

    protected TickableSound(SoundEvent sound, SoundCategory source) {
        super(sound, source);
    }

    public boolean func_147667_k() {
        return stopped;
    }

    protected final void func_239509_o_() {
        this.stopped = true;
        this.field_147659_g = false;
    }
}
