// Stand-in for the game client: the player's walking and running.
package net.unethicalite.api.movement;

import net.runelite.api.GameScene;

public final class Movement
{
	public static boolean shouldWalk()
	{
		return !GameScene.walking;
	}

	public static int getRunEnergy()
	{
		return GameScene.runEnergy;
	}

	public static boolean isRunEnabled()
	{
		return GameScene.run;
	}

	public static void toggleRun()
	{
		GameScene.run = !GameScene.run;
		GameScene.done.add(GameScene.run ? "run on" : "run off");
	}
}
