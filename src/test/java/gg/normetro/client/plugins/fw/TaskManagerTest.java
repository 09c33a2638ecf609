/*
 * Checks the task manager's order and pause rules with real tasks acting on the in-memory scene,
 * which is reset before each test; the actions the tasks append to GameScene.done are read back.
 * Settings live in a ConfigManager owned by the test, and config() hands out a proxy over it that
 * reads the current values on each call.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.construction.PlankType;
import gg.normetro.construction.SquirePlankerConfig;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.GameScene;
import net.runelite.client.config.ConfigManager;
import net.unethicalite.api.magic.SpellBook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import squire.planker.tasks.BankTask;
import squire.planker.tasks.PlankDialogTask;
import squire.planker.tasks.PlankMakeTask;
import squire.planker.tasks.TeleportingTask;

class TaskManagerTest
{
	private final ConfigManager configManager = new ConfigManager();
	private final TaskManager manager = new TaskManager();

	@BeforeEach
	void resetScene()
	{
		GameScene.reset();
	}

	private SquirePlankerConfig config()
	{
		return configManager.getConfig(SquirePlankerConfig.class);
	}

	@Test
	void runsTasksInAscendingPriorityAndStopsAtTheFirstThatActs()
	{
		configManager.setConfiguration(SquirePlankerConfig.GROUP, "ironMode", "true");
		manager.add(new TeleportingTask(config()), new BankTask(config()));

		// Banking is tried first although it was added second, so its priority is lower; in the
		// reset scene run is off, and its first act is expected to be turning run on.
		manager.run();
		assertEquals(List.of("run on"), GameScene.done);
		assertEquals("Banking", manager.getCurrentTask());

		// Once banking no longer acts, the next task in order, teleporting, is expected to cast.
		manager.run();
		assertEquals(List.of("run on", "cast CAMELOT_TELEPORT"), GameScene.done);
		assertEquals("Teleporting", manager.getCurrentTask());
	}

	@Test
	void runsTasksOfEqualPriorityInTheOrderAdded()
	{
		// Walking makes banking act without recording anything, so it is chosen over the waiting
		// dialog only by being added first.
		GameScene.walking = true;
		GameScene.dialog = GameScene.Dialog.OPTIONS;
		manager.add(new BankTask(config()), new PlankDialogTask(config()));

		manager.run();
		assertEquals("Banking", manager.getCurrentTask());
		assertEquals(List.of(), GameScene.done);
	}

	@Test
	void sleepSkipsExactlyThatManyTicks()
	{
		configManager.setConfiguration(SquirePlankerConfig.GROUP, "spell", "true");
		GameScene.spellbook = SpellBook.LUNAR;
		GameScene.give(PlankType.OAK.getLogId(), 5);
		manager.add(new PlankMakeTask(config()));

		List<Integer> casts = new ArrayList<>();
		for (int tick = 0; tick < 7; tick++)
		{
			manager.run();
			casts.add(GameScene.done.size());
		}
		// Sizes 1,1,1,2,2,2,3 mean casts on runs 0, 3 and 6, so each cast sleeps two ticks.
		assertEquals(List.of(1, 1, 1, 2, 2, 2, 3), casts);
	}
}
