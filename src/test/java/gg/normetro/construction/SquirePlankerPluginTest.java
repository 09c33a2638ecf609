/*
 * Drives a whole plug-in, built through PlankerExample.load just as the example builds it, tick by
 * tick against the shared in-memory scene, and compares the actions recorded in each tick. Every
 * test resets the scene with run already on, so banking spends no tick turning it on unless a test
 * sets it off. tick returns only what one tick added. idleTicks counts the empty ticks that
 * follow, capped at 100 so that a task that never acts again cannot loop forever.
 */
package gg.normetro.construction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;

import gg.normetro.construction.overlay.PlankerInfoBox;
import gg.normetro.example.PlankerExample;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.runelite.api.GameScene;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.events.GameTick;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.magic.SpellBook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import squire.planker.tasks.TeleportingTask;

class SquirePlankerPluginTest
{
	/**
	 * Oak is the config's default plank, so tests that set no plank use these ids.
	 */
	private static final int LOG = PlankType.OAK.getLogId();
	private static final int PLANK = PlankType.OAK.getPlankId();

	private Injector injector;
	private SquirePlankerPlugin plugin;

	@BeforeEach
	void resetScene()
	{
		GameScene.reset();
		GameScene.run = true;
	}

	private void start(String... settings)
	{
		// Each start gets a fresh injector, so settings from an earlier start in the same test do
		// not carry over; the scene is not reset here.
		injector = PlankerExample.load(settings);
		plugin = injector.getInstance(SquirePlankerPlugin.class);
		plugin.startUp();
	}

	// Sends one game tick and returns what the plug-in did in it
	private List<String> tick()
	{
		int before = GameScene.done.size();
		plugin.onGameTick(new GameTick());
		return new ArrayList<>(GameScene.done.subList(before, GameScene.done.size()));
	}

	private int idleTicks()
	{
		int idle = 0;
		while (idle < 100 && tick().isEmpty())
		{
			idle++;
		}
		return idle;
	}

	@Test
	void startsAndStops()
	{
		start();
		OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
		assertEquals(List.of("bank opened"), tick());
		assertTrue(overlayManager.getOverlays().get(0) instanceof PlankerInfoBox);

		plugin.shutDown();
		assertEquals(List.of(), overlayManager.getOverlays());
		// The manager was cleared, so a tick records nothing.
		assertEquals(List.of(), tick());
	}

	@Test
	void castsPlankMakeOnEachLogAndBanksAgain()
	{
		start("spell=true");
		GameScene.spellbook = SpellBook.LUNAR;
		// Filling 27 slots leaves one free, so each withdraw takes a single log.
		GameScene.give(995, 27);
		GameScene.bank.put(LOG, 2);

		assertEquals(List.of("bank opened"), tick());
		assertEquals(List.of("withdraw 1 x " + LOG), tick());
		assertEquals(List.of("bank closed", "cast PLANK_MAKE on " + LOG), tick());
		// Two empty ticks follow the cast, matching the two-tick sleep seen in TaskManagerTest.
		assertEquals(List.of(), tick());
		assertEquals(List.of(), tick());
		assertEquals(1, GameScene.count(PLANK));
		assertEquals(List.of("bank opened"), tick());
		assertEquals(List.of("deposit 1 x " + PLANK, "withdraw 1 x " + LOG), tick());
	}

	@Test
	void banksByTheRules()
	{
		start();
		GameScene.run = false;
		GameScene.runEnergy = 50;
		GameScene.walking = true;
		GameScene.give(PLANK, 3);
		GameScene.bank.put(LOG, 60);

		// While the player is walking, banking is current yet records nothing.
		assertEquals(List.of(), tick());
		assertEquals("Banking", plugin.getManager().getCurrentTask());
		GameScene.walking = false;
		assertEquals(List.of("bank opened"), tick());
		GameScene.runEnergy = 51;
		assertEquals(List.of("run on"), tick());
		// Depositing the 3 planks frees their slots, so all 28 slots take logs from the 60 banked.
		assertEquals(List.of("deposit 3 x " + PLANK, "withdraw 28 x " + LOG), tick());
	}

	@Test
	void teleportsToCamelotWithoutLogsOrABank()
	{
		start("ironMode=true");
		assertEquals(List.of("cast CAMELOT_TELEPORT"), tick());
		assertEquals("Teleporting", plugin.getManager().getCurrentTask());
		// Five idle ticks follow a teleport; with slowmode the test expects 15.
		assertEquals(5, idleTicks());

		// The first plug-in is never shut down, but tick drives only the newest one.
		start("ironMode=true", "slowmode=true");
		tick();
		assertEquals(15, idleTicks());
	}

	@Test
	void teleportsNeitherInAnAllPkWorldNorInSpellMode()
	{
		start("ironMode=true");
		GameScene.world = new World(true);
		assertEquals(List.of(), tick());
		// In an all-PK world no task acts, so the current task stays null.
		assertNull(plugin.getManager().getCurrentTask());

		start("spell=true");
		GameScene.world = new World(false);
		// Runs the task directly, without the manager, to show that it declines in spell mode and
		// records nothing.
		assertFalse(injector.getInstance(TeleportingTask.class).run());
		assertEquals(List.of(), GameScene.done);
	}

	@Test
	void answersTheSawmillDialog()
	{
		start();
		GameScene.dialog = GameScene.Dialog.OPTIONS;
		assertEquals(List.of("dialog [CHAT_OPTION_ONE, NPC_CONTINUE, CHAT_OPTION_ONE, NPC_CONTINUE]"), tick());
		GameScene.dialog = GameScene.Dialog.NPC_LINE;
		assertEquals(List.of("dialog [NPC_CONTINUE, CHAT_OPTION_ONE, NPC_CONTINUE, CHAT_OPTION_ONE, NPC_CONTINUE, "
			+ "CHAT_OPTION_ONE, NPC_CONTINUE]"), tick());
		GameScene.dialog = GameScene.Dialog.AMOUNT;
		GameScene.give(LOG, 5);
		// With 5 logs held the amount entered is 26, yet planksMade counts only the 5 logs.
		assertEquals(List.of("amount 26"), tick());
		assertEquals(5, SquirePlankerPlugin.planksMade);
		GameScene.dialog = GameScene.Dialog.PLAYER_LINE;
		assertEquals(List.of("cast CAMELOT_TELEPORT"), tick());
	}

	@Test
	void waitsAtTheSawmillWithoutLogs()
	{
		start("ironMode=true");
		GameScene.objects.add(new TileObject("", 0, 3));
		GameScene.npcs.add(new NPC("", 2, 0));
		// Making Planks is expected to be current here while nothing is recorded.
		assertEquals(List.of(), tick());
		assertEquals("Making Planks", plugin.getManager().getCurrentTask());
	}

	@Test
	void infoBoxDrawsRuntimeAndCurrentTask() throws InterruptedException
	{
		start();
		OverlayPanel infoBox = injector.getInstance(OverlayManager.class).getOverlays().get(0);
		BufferedImage noTask = render(infoBox);
		tick();
		BufferedImage banking = render(infoBox);
		// A task name appearing in the box changes the drawn pixels.
		assertFalse(samePixels(noTask, banking));

		// Waiting a second changes the runtime text and gives perHour more than a second of
		// runtime.
		Thread.sleep(1000);
		assertFalse(samePixels(banking, render(infoBox)));
		long perHour = ((PlankerInfoBox) infoBox).perHour(1000);
		// Expects 1000 over just over a second of runtime to come out between one million and 3.6
		// million per hour.
		assertTrue(perHour > 1_000_000 && perHour <= 3_600_000, "per hour: " + perHour);
	}

	private static BufferedImage render(OverlayPanel overlay)
	{
		BufferedImage image = new BufferedImage(300, 120, BufferedImage.TYPE_INT_ARGB);
		overlay.render(image.createGraphics());
		return image;
	}

	private static boolean samePixels(BufferedImage a, BufferedImage b)
	{
		// Compares all 300x120 ARGB pixels, using a scan width of 300.
		return Arrays.equals(a.getRGB(0, 0, 300, 120, null, 0, 300), b.getRGB(0, 0, 300, 120, null, 0, 300));
	}
}
