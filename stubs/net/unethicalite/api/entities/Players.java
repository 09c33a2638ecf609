// Stand-in for the game client: finds the scene's players.
package net.unethicalite.api.entities;

import net.runelite.api.GameScene;
import net.runelite.api.Player;

public final class Players
{
	public static Player getLocal()
	{
		return GameScene.player;
	}
}
