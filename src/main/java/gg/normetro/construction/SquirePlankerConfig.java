/*
 * Declares the plug-in's settings; each method is answered from the value stored under GROUP and
 * its keyName, else from the default body shown.
 */
package gg.normetro.construction;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup(SquirePlankerConfig.GROUP)
public interface SquirePlankerConfig extends Config
{
	/**
	 * Callers pass it to setConfiguration, so stored keys and lookups share one prefix.
	 */
	String GROUP = "squireplanker";

	@ConfigItem(keyName = "plank", name = "Plank", description = "The plank to make")
	default PlankType plank()
	{
		// A stored value must be a constant name, such as TEAK.
		return PlankType.OAK;
	}

	@ConfigItem(keyName = "spell", name = "Plank Make", description = "Cast Lunar Plank Make at the bank instead of taking the logs to the sawmill")
	default boolean spell()
	{
		return false;
	}

	@ConfigItem(keyName = "ironMode", name = "Iron mode", description = "Bank at a bank object and teleport by one")
	default boolean ironMode()
	{
		return false;
	}

	@ConfigItem(keyName = "slowmode", name = "Slow mode", description = "Wait longer after a teleport")
	default boolean slowmode()
	{
		return false;
	}
}
