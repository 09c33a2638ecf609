// Stand-in for the game client: a panel line with a text on the left and one on the right; it is its own builder.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

public class LineComponent implements LayoutableRenderableEntity
{
	private String left, right;

	public static LineComponent builder()
	{
		return new LineComponent();
	}

	public LineComponent left(String left)
	{
		this.left = left;
		return this;
	}

	public LineComponent right(String right)
	{
		this.right = right;
		return this;
	}

	public LineComponent build()
	{
		return this;
	}

	@Override
	public void render(Graphics2D graphics, int width)
	{
		int baseline = graphics.getFontMetrics().getAscent();
		graphics.setColor(Color.WHITE);
		if (left != null)
		{
			graphics.drawString(left, 0, baseline);
		}
		if (right != null)
		{
			graphics.drawString(right, width - graphics.getFontMetrics().stringWidth(right), baseline);
		}
	}
}
