package squire.planker.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.construction.SquirePlankerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDescriptor(name = "Making Planks")
public class PlankMakingTask extends Task
{
	private final SquirePlankerConfig config;

	@Inject
	public PlankMakingTask(SquirePlankerConfig config)
	{
		this.config = config;
	}

	@Override
	public boolean run()
	{
		TileObject planks = TileObjects.getNearest(targetNames[0]);
		NPC sawmill = NPCs.getNearest(targetNames[1]);
		Item logs = Inventory.getFirst(config.plank().getLogId());
		TileObject receiver = TileObjects.getNearest(targetNames[2]);

		if (nonNull(planks))
		{
			return false;
		}
		if (isNull(receiver))
		{
			return false;
		}
		if (Players.getLocal().isAnimating())
		{
			return false;
		}
		if (Dialog.isOpen())
		{
			return false;
		}
		if (nonNull(sawmill) && nonNull(logs) && sawmill.distanceTo(Players.getLocal()) >= sawmillDistanceMin && sawmill.distanceTo(Players.getLocal()) < sawmillDistanceMax)
		{
			logs.useOn(sawmill);
		}
		if (nonNull(Widgets.get(plankMakerInterface, plankMakerWidget)))
		{
			if (isNull(sawmill) || sawmill.distanceTo(Players.getLocal()) > plankMakerInterfaceCloseDistance)
			{
				Widgets.get(plankMakerInterface, plankMakerCloseWidget).interact(targetNames[3]);
				sleep(plankClosePause);
			}
		}
		else if (nonNull(logs))
		{
			Widgets.get(plankConfirmInterface, plankConfirmWidget).interact(targetNames[4]);
		}
		return true;
	}

	private final static int plankMakerInterface = 370;
	private final static int plankMakerWidget = 0;
	private final static int plankClosePause = 4;
	private final static int plankConfirmInterface = 116;
	private final static int plankConfirmWidget = 31;
	private final static int plankMakerCloseWidget = 22;
	private final static int plankMakerInterfaceCloseDistance = 3;

	private final static int sawmillDistanceMin = 1;
	private final static int sawmillDistanceMax = 5;

	// Names and actions are stored encoded and decoded when the class loads
	private static String[] targetNames = new String[5];
	static
	{
		targetNames[0] = decryptDes("", "");
		targetNames[1] = xorDecode("", "");
		targetNames[2] = xorDecode("", "");
		targetNames[3] = xorDecode("", "");
		targetNames[4] = decryptDes("", "");
	}

	private static boolean nonNull(Object o)
	{
		return o != null;
	}

	private static boolean isNull(Object o)
	{
		return o == null;
	}

	private static boolean less(int n, int n2)
	{
		return n < n2;
	}

	private static String decryptDes(String text, String key)
	{
		try
		{
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String data, String key)
	{
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		char[] charArray = data.toCharArray();
		int n = charArray.length;
		int i = 0;
		while (less(i, n))
		{
			char ch = charArray[i];
			result.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++i;
		}
		return String.valueOf(result);
	}
}
