// Stand-in for Minecraft 1.16.5's ItemCameraTransforms: the contexts an item is drawn in.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        GUI
    }
}
