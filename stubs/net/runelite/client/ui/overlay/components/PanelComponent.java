// Stand-in for the game client: a panel that draws its children one line under the other.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Stacks children one font line apart inside the border; height grows to fit, width stays the
 * preferred width.
 */
public class PanelComponent
{
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension();

	public Dimension render(Graphics2D graphics)
	{
		int line = graphics.getFontMetrics().getHeight();
		Dimension size = new Dimension(preferredSize.width,
			Math.max(preferredSize.height, border.y + children.size() * line + border.height));
		graphics.setColor(new Color(30, 30, 30, 200));
		graphics.fillRect(0, 0, size.width, size.height);
		for (int i = 0; i < children.size(); i++)
		{
			graphics.translate(border.x, border.y + i * line);
			children.get(i).render(graphics, size.width - border.x - border.width);
			graphics.translate(-border.x, -border.y - i * line);
		}
		return size;
	}

	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	public List<LayoutableRenderableEntity> getChildren()
	{
		return children;
	}

	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}
}
