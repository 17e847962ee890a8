// Stand-in for Minecraft's BlockRenderDispatcher (type only).
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
}
