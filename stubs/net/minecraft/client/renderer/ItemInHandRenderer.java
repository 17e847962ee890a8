// Stand-in for Minecraft's ItemInHandRenderer (type only).
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
