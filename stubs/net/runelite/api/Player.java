// Stand-in for the game client: a player of the scene.
package net.runelite.api;

public class Player extends Entity
{
	private boolean animating;

	public Player(String name, int x, int y)
	{
		super(name, x, y);
	}

	public boolean isAnimating()
	{
		return animating;
	}

	public void setAnimating(boolean animating)
	{
		this.animating = animating;
	}
}
