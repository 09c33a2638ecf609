// Stand-in for the game client: casts spells; Plank Make turns the log it is cast on into its plank.
package net.unethicalite.api.magic;

import java.util.Arrays;
import java.util.Map;

import net.runelite.api.GameScene;
import net.runelite.api.Item;

public final class Magic
{
	private static final Map<Integer, Integer> PLANKS = Map.of(1511, 960, 1521, 8778, 6333, 8780, 6332, 8782);

	public static void cast(Spell spell)
	{
		if (spell.canCast())
		{
			GameScene.done.add("cast " + spell);
		}
	}

	public static void cast(Spell spell, Item item)
	{
		int slot = Arrays.asList(GameScene.inventory).indexOf(item);
		if (spell.canCast() && slot >= 0)
		{
			GameScene.done.add("cast " + spell + " on " + item.getId());
			if (spell == SpellBook.Lunar.PLANK_MAKE && PLANKS.containsKey(item.getId()))
			{
				// Unlike the client, whose cast only clicks, the plank appears at once.
				GameScene.inventory[slot] = new Item(PLANKS.get(item.getId()));
			}
		}
	}
}
