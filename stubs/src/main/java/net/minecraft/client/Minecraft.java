// Stand-in for Minecraft 1.16.5's Minecraft: the client singleton with its player, screen, options and managers.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public ClientPlayerEntity field_71439_g;
    public Screen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public float partialTick;
    private final SoundHandler soundManager = new SoundHandler();
    private final TextureManager textureManager = new TextureManager();
    private final MainWindow window = new MainWindow(427, 240);

    public static Minecraft func_71410_x() {
        return instance;
    }

    /**
     * Unlike the game's, this stub neither tells the old screen it is closing nor swaps a null
     * screen for a title or death screen.
     */
    public void func_147108_a(Screen screen) {
        this.field_71462_r = screen;
        if (screen != null) {
            screen.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
        }
    }

    public SoundHandler func_147118_V() {
        return soundManager;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    public float func_184121_ak() {
        return partialTick;
    }
}
