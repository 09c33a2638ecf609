// Stand-in for the game client: finds the widgets showing, by group and child or by their packed id.
package net.unethicalite.api.widgets;

import net.runelite.api.GameScene;
import net.runelite.api.widgets.Widget;

public final class Widgets
{
	public static Widget get(int group, int child)
	{
		return get(group << 16 | child);
	}

	public static Widget get(int id)
	{
		return GameScene.widgets.get(id);
	}
}
