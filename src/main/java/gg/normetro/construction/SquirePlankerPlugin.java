/*
 * Connects the plank-making tasks to the client. startUp records the start time, zeroes the plank
 * count, builds the five tasks through the injector and registers the info box. After that, each
 * GameTick hands control to the task manager, which runs the first task in priority order that
 * acts. shutDown removes the overlay and empties the manager, so later ticks do nothing, though
 * the manager keeps its last task name and any pending pause.
 */
package gg.normetro.construction;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.construction.overlay.PlankerInfoBox;

import java.time.Instant;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import squire.planker.tasks.BankTask;
import squire.planker.tasks.PlankDialogTask;
import squire.planker.tasks.PlankMakeTask;
import squire.planker.tasks.PlankMakingTask;
import squire.planker.tasks.TeleportingTask;

@PluginDescriptor(name = "Squire Planker")
public class SquirePlankerPlugin extends Plugin
{
	// Planks made, counted from the logs handed to the sawmill
	public static int planksMade;

	private final TaskManager manager = new TaskManager();
	/**
	 * Null until startUp runs.
	 */
	private Instant started;

	@Inject
	private Injector injector;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private PlankerInfoBox infoBox;

	@Provides
	SquirePlankerConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquirePlankerConfig.class);
	}

	@Override
	public void startUp()
	{
		started = Instant.now();
		planksMade = 0;
		// The order here only breaks priority ties, because add sorts by each task's descriptor.
		manager.add(injector.getInstance(PlankDialogTask.class), injector.getInstance(BankTask.class),
			injector.getInstance(PlankMakingTask.class), injector.getInstance(PlankMakeTask.class),
			injector.getInstance(TeleportingTask.class));
		overlayManager.add(infoBox);
	}

	@Override
	public void shutDown()
	{
		overlayManager.remove(infoBox);
		manager.clear();
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		manager.run();
	}

	public TaskManager getManager()
	{
		return manager;
	}

	public Instant getStarted()
	{
		return started;
	}
}
