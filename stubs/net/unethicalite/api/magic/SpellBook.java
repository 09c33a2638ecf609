// Stand-in for the game client: the spellbooks and the spells the plug-in casts; a spell is cast from the book the player is on.
package net.unethicalite.api.magic;

import net.runelite.api.GameScene;

public enum SpellBook
{
	STANDARD, LUNAR;

	public enum Standard implements Spell
	{
		CAMELOT_TELEPORT, TELEPORT_TO_HOUSE;

		public boolean canCast()
		{
			// Unlike the client, this stub ignores magic level and runes.
			return GameScene.spellbook == STANDARD;
		}

		public int getWidget()
		{
			return 218 << 16 | ordinal();
		}
	}

	public enum Lunar implements Spell
	{
		PLANK_MAKE;

		public boolean canCast()
		{
			return GameScene.spellbook == LUNAR;
		}

		public int getWidget()
		{
			return 218 << 16 | 100 + ordinal();
		}
	}
}
