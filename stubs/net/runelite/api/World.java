// Stand-in for the game client: a game world.
package net.runelite.api;

public class World
{
	private final boolean allPk;

	public World(boolean allPk)
	{
		this.allPk = allPk;
	}

	public boolean isAllPkWorld()
	{
		return allPk;
	}
}
