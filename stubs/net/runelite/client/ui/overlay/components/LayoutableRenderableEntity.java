// Stand-in for the game client: one line of a panel, drawn at the top of the given width.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
	void render(Graphics2D graphics, int width);
}
