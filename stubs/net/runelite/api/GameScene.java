// Stand-in for the game client's world: the state of one in-memory game scene and a record of what the plug-in did in it.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.runelite.api.widgets.Widget;
import net.unethicalite.api.magic.SpellBook;

public final class GameScene
{
	public enum Dialog { NONE, OPTIONS, NPC_LINE, PLAYER_LINE, AMOUNT }

	public static final Item[] inventory = new Item[28];
	public static final Map<Integer, Integer> bank = new HashMap<>();
	public static final List<TileObject> objects = new ArrayList<>();
	public static final List<NPC> npcs = new ArrayList<>();
	public static final Map<Integer, Widget> widgets = new HashMap<>();
	public static final List<String> done = new ArrayList<>();
	public static Player player;
	public static boolean bankOpen, walking, run;
	public static int runEnergy;
	public static SpellBook spellbook;
	public static Dialog dialog;
	public static World world;

	public static void reset()
	{
		java.util.Arrays.fill(inventory, null);
		bank.clear();
		objects.clear();
		npcs.clear();
		widgets.clear();
		done.clear();
		player = new Player("Player", 0, 0);
		bankOpen = walking = run = false;
		runEnergy = 100;
		spellbook = SpellBook.STANDARD;
		dialog = Dialog.NONE;
		world = new World(false);
	}

	// Puts up to n items of the id into the free inventory slots and returns how many fitted
	public static int give(int id, int n)
	{
		int given = 0;
		for (int i = 0; i < inventory.length && given < n; i++)
		{
			if (inventory[i] == null)
			{
				inventory[i] = new Item(id);
				given++;
			}
		}
		return given;
	}

	public static int count(int id)
	{
		int n = 0;
		for (Item item : inventory)
		{
			n += item != null && item.getId() == id ? 1 : 0;
		}
		return n;
	}

	public static <T extends Entity> T nearest(List<T> entities, Predicate<? super T> filter)
	{
		return entities.stream().filter(filter).min(Comparator.comparingInt(e -> e.distanceTo(player))).orElse(null);
	}
}
