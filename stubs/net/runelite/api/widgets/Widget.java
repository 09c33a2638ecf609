// Stand-in for the game client: an interface component showing on screen, with its actions.
package net.runelite.api.widgets;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.GameScene;

public class Widget
{
	private final int group, child;
	private final List<String> actions;

	public Widget(int group, int child, String... actions)
	{
		this.group = group;
		this.child = child;
		this.actions = List.of(actions);
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	public void interact(String action)
	{
		if (actions.contains(action))
		{
			GameScene.done.add("widget " + group + "." + child + ": " + action);
		}
	}
}
