// Stand-in for Minecraft 1.16.5's EntityRendererManager: what entity renderers are built with.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
