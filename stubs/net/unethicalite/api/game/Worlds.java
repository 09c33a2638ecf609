// Stand-in for the game client: the world the player is on.
package net.unethicalite.api.game;

import net.runelite.api.GameScene;
import net.runelite.api.World;

public final class Worlds
{
	public static World getCurrentWorld()
	{
		return GameScene.world;
	}
}
