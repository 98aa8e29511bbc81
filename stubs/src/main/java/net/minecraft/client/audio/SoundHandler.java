// Stand-in for Minecraft 1.16.5's SoundHandler: keeps the playing sounds (no audio), ticks and drops stopped ones.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public class SoundHandler {
    private final List<ISound> playing = new ArrayList<>();

    /**
     * No audio plays, so sounds never end on their own here; Minecraft drops them when playback
     * finishes.
     */
    public void func_147682_a(ISound sound) {
        playing.add(sound);
    }

    public void func_195478_a(ResourceLocation id, SoundCategory category) {
        playing.removeIf(s -> (id == null || id.equals(s.func_147650_b()))
                && (category == null || category == s.func_184365_d()));
    }

    public boolean func_215294_c(ISound sound) {
        return playing.contains(sound);
    }

    public void tick() {
        for (ISound sound : new ArrayList<>(playing)) {
            if (sound instanceof ITickableSound) {
                ITickableSound tickable = (ITickableSound) sound;
                if (!tickable.func_147667_k()) {
                    tickable.func_73660_a();
                }
                if (tickable.func_147667_k()) {
                    playing.remove(sound);
                }
            }
        }
    }

    public List<ISound> getPlaying() {
        return playing;
    }
}
