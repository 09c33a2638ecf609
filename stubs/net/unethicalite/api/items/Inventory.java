// Stand-in for the game client: reads the player's 28 inventory slots.
package net.unethicalite.api.items;

import net.runelite.api.GameScene;
import net.runelite.api.Item;

public final class Inventory
{
	public static Item getFirst(int id)
	{
		for (Item item : GameScene.inventory)
		{
			if (item != null && item.getId() == id)
			{
				return item;
			}
		}
		return null;
	}

	public static int getCount(int id)
	{
		return GameScene.count(id);
	}

	public static boolean contains(int id)
	{
		return getFirst(id) != null;
	}
}
