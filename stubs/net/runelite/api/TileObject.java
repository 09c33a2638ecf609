// Stand-in for the game client: an object of the scene with the actions it offers.
package net.runelite.api;

import java.util.List;
import java.util.function.Predicate;

public class TileObject extends Entity
{
	private final List<String> actions;

	public TileObject(String name, int x, int y, String... actions)
	{
		super(name, x, y);
		this.actions = List.of(actions);
	}

	public void interact(String action)
	{
		if (actions.contains(action))
		{
			GameScene.done.add(getName() + ": " + action);
		}
	}

	public void interact(Predicate<String> filter)
	{
		actions.stream().filter(filter).findFirst().ifPresent(this::interact);
	}
}
