// Stand-in for the game client: which overlay gives way to another.
package net.runelite.client.ui.overlay;

public enum OverlayPriority
{
	LOW
}
