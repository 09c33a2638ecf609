// Stand-in for the game client: finds the scene's non-player characters.
package net.unethicalite.api.entities;

import java.util.Arrays;

import net.runelite.api.GameScene;
import net.runelite.api.NPC;

public final class NPCs
{
	public static NPC getNearest(String... names)
	{
		return GameScene.nearest(GameScene.npcs, npc -> Arrays.asList(names).contains(npc.getName()));
	}
}
