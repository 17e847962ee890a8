// Stand-in for Minecraft's ItemRenderer (type only).
package net.minecraft.client.renderer.entity;

public class ItemRenderer {
}
