// Stand-in for Minecraft 1.16.5's InventoryScreen: records each entity drawn into a GUI.
package net.minecraft.client.gui.screen.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;

public class InventoryScreen {
    public static final List<LivingEntity> renderedEntities = new ArrayList<>();

    public static void func_228187_a_(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        renderedEntities.add(entity);
    }
}
