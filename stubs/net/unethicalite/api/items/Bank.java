// Stand-in for the game client: the player's bank, whose items move to and from the free inventory slots while it is open.
package net.unethicalite.api.items;

import net.runelite.api.GameScene;

/**
 * Moves items only while open: deposit empties all matching slots; withdraw fills free slots,
 * leaving the rest banked.
 */
public final class Bank
{
	public enum WithdrawMode { ITEM }

	public static boolean isOpen()
	{
		return GameScene.bankOpen;
	}

	public static void open()
	{
		GameScene.bankOpen = true;
		GameScene.done.add("bank opened");
	}

	public static void close()
	{
		GameScene.bankOpen = false;
		GameScene.done.add("bank closed");
	}

	public static void depositAll(int id)
	{
		int n = GameScene.count(id);
		if (GameScene.bankOpen && n > 0)
		{
			for (int i = 0; i < GameScene.inventory.length; i++)
			{
				if (GameScene.inventory[i] != null && GameScene.inventory[i].getId() == id)
				{
					GameScene.inventory[i] = null;
				}
			}
			GameScene.bank.merge(id, n, Integer::sum);
			GameScene.done.add("deposit " + n + " x " + id);
		}
	}

	public static void withdrawAll(int id, WithdrawMode mode)
	{
		if (GameScene.bankOpen && GameScene.bank.getOrDefault(id, 0) > 0)
		{
			int n = GameScene.give(id, GameScene.bank.get(id));
			GameScene.bank.merge(id, -n, Integer::sum);
			GameScene.done.add("withdraw " + n + " x " + id);
		}
	}
}
