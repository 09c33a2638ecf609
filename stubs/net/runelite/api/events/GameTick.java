// Stand-in for the game client: the event sent once a game tick.
package net.runelite.api.events;

public class GameTick
{
}
