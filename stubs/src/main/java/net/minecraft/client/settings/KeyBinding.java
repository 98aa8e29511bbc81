// Stand-in for Minecraft 1.16.5's KeyBinding: a key with a held state and a count of unconsumed presses.
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private final String name;
    private final int keyCode;
    private boolean isDown;
    private int clickCount;

    /**
     * Type and category are ignored here; Minecraft's constructor also registers the binding
     * globally.
     */
    public KeyBinding(String name, InputMappings.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public void press() {
        isDown = true;
        clickCount++;
    }

    public void release() {
        isDown = false;
    }

    public boolean func_151470_d() {
        return isDown;
    }

    public boolean func_151468_f() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public String func_151464_g() {
        return name;
    }
}
