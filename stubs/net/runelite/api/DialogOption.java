// Stand-in for the game client: the answers a dialog can be given.
package net.runelite.api;

public enum DialogOption
{
	CHAT_OPTION_ONE, NPC_CONTINUE
}
