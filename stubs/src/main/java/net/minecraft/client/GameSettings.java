// Stand-in for Minecraft 1.16.5's GameSettings: the inventory and sprint keys and the camera type.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.client.util.InputMappings;

public class GameSettings {
    /**
     * Bindings stay at their defaults here; Minecraft loads saved choices from options.
     */
    public final KeyBinding field_151444_V = new KeyBinding("key.sprint", InputMappings.Type.KEYSYM, 341, "key.categories.movement");
    public final KeyBinding field_151445_Q = new KeyBinding("key.inventory", InputMappings.Type.KEYSYM, 69, "key.categories.inventory");
    private PointOfView cameraType = PointOfView.FIRST_PERSON;

    public PointOfView func_243230_g() {
        return cameraType;
    }

    public void func_243229_a(PointOfView cameraType) {
        this.cameraType = cameraType;
    }
}
