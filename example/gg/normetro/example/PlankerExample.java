/*
 * Runs the plug-in outside the client for 40 ticks against the in-memory GameScene and prints one
 * line per tick. load makes the plug-in both a Guice module and a bound instance, then stores each
 * key=value setting before any config proxy is read. main resets and fills the scene, starts the
 * plug-in, ticks it, draws every registered overlay into target/overlay.png and shuts the plug-in
 * down.
 */
package gg.normetro.example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.construction.PlankType;
import gg.normetro.construction.SquirePlankerConfig;
import gg.normetro.construction.SquirePlankerPlugin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.GameScene;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.magic.SpellBook;

// Does the game client's part: loads the plug-in, lays a scene at a bank, sends it game ticks and draws its overlay.
public class PlankerExample
{
	// Loads the plug-in the way the client does, with settings given as key=value
	public static Injector load(String... settings)
	{
		SquirePlankerPlugin plugin = new SquirePlankerPlugin();
		// Binding this very instance lets Guice fill its @Inject fields and return it from
		// getInstance, while passing it as a module installs its @Provides config method.
		Injector injector = Guice.createInjector(binder -> binder.bind(SquirePlankerPlugin.class).toInstance(plugin), plugin);
		for (String setting : settings)
		{
			// Limit 2 keeps any later '=' in the value, so "a=b=c" stores b=c under key a; a
			// setting with no '=' fails at pair[1] with ArrayIndexOutOfBoundsException.
			String[] pair = setting.split("=", 2);
			injector.getInstance(ConfigManager.class).setConfiguration(SquirePlankerConfig.GROUP, pair[0], pair[1]);
		}
		return injector;
	}

	public static void main(String[] args) throws Exception
	{
		Injector injector = load(args);
		SquirePlankerPlugin plugin = injector.getInstance(SquirePlankerPlugin.class);
		SquirePlankerConfig config = injector.getInstance(SquirePlankerConfig.class);
		PlankType plank = config.plank();

		// Reset comes first because it empties the bank and sets the spellbook back to standard,
		// which would undo the two lines after it.
		GameScene.reset();
		GameScene.bank.put(plank.getLogId(), 60);
		GameScene.spellbook = config.spell() ? SpellBook.LUNAR : SpellBook.STANDARD;

		plugin.startUp();
		for (int tick = 1; tick <= 40; tick++)
		{
			// Remembering the size lets the printout show only what this tick added.
			int before = GameScene.done.size();
			plugin.onGameTick(new GameTick());
			System.out.printf("tick %2d | %-18s | %-60s | logs %2d, planks %2d%n", tick, plugin.getManager().getCurrentTask(),
				String.join(", ", GameScene.done.subList(before, GameScene.done.size())),
				GameScene.count(plank.getLogId()), GameScene.count(plank.getPlankId()));
		}

		BufferedImage image = new BufferedImage(300, 120, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		for (OverlayPanel overlay : injector.getInstance(OverlayManager.class).getOverlays())
		{
			overlay.render(graphics);
		}
		graphics.dispose();
		File file = new File("target/overlay.png");
		file.getParentFile().mkdirs();
		ImageIO.write(image, "png", file);
		System.out.println("overlay drawn to " + file);
		plugin.shutDown();
	}
}
