// Stand-in for the game client: an item in an inventory slot.
package net.runelite.api;

public class Item
{
	private final int id;

	public Item(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	public void useOn(NPC npc)
	{
		GameScene.done.add("use " + id + " on " + npc.getName());
	}
}
