// Stand-in for the game client: anything with a name standing on a tile of the scene.
package net.runelite.api;

public class Entity
{
	private final String name;
	private final int x, y;

	public Entity(String name, int x, int y)
	{
		this.name = name;
		this.x = x;
		this.y = y;
	}

	public String getName()
	{
		return name;
	}

	public int distanceTo(Entity other)
	{
		return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
	}
}
