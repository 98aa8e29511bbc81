// Stand-in for Minecraft 1.16.5's MainWindow: the GUI-scaled window size (no real window).
package net.minecraft.client;

/**
 * Sizes stay fixed, while Minecraft's follow the GUI scale.
 */
public class MainWindow {
    private final int guiScaledWidth;
    private final int guiScaledHeight;

    public MainWindow(int guiScaledWidth, int guiScaledHeight) {
        this.guiScaledWidth = guiScaledWidth;
        this.guiScaledHeight = guiScaledHeight;
    }

    public int func_198107_o() {
        return guiScaledWidth;
    }

    public int func_198087_p() {
        return guiScaledHeight;
    }
}
