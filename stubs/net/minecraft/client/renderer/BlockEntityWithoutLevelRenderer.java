// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer: the custom item renderer base.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
