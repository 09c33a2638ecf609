// Stand-in for the game client: a spell and the widget that shows it.
package net.unethicalite.api.magic;

public interface Spell
{
	boolean canCast();

	int getWidget();
}
