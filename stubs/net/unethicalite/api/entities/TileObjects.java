// Stand-in for the game client: finds the scene's objects.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.GameScene;
import net.runelite.api.TileObject;

/**
 * Matching scene object nearest the player, or null.
 */
public final class TileObjects
{
	public static TileObject getNearest(String... names)
	{
		return getNearest(object -> Arrays.asList(names).contains(object.getName()));
	}

	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return GameScene.nearest(GameScene.objects, filter);
	}
}
