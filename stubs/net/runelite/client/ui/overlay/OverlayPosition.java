// Stand-in for the game client: where an overlay stands on screen.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	BOTTOM_LEFT
}
