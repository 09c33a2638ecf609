// Stand-in for the game client: the dialog the scene shows, and the answers given to it.
package net.unethicalite.api.widgets;

import java.util.Arrays;

import net.runelite.api.DialogOption;
import net.runelite.api.GameScene;

public final class Dialog
{
	public static boolean isOpen()
	{
		return GameScene.dialog != GameScene.Dialog.NONE;
	}

	public static boolean isViewingOptions()
	{
		return GameScene.dialog == GameScene.Dialog.OPTIONS;
	}

	public static boolean canContinue()
	{
		return canContinuePlayer() || GameScene.dialog == GameScene.Dialog.NPC_LINE;
	}

	public static boolean canContinuePlayer()
	{
		return GameScene.dialog == GameScene.Dialog.PLAYER_LINE;
	}

	public static boolean isEnterInputOpen()
	{
		return GameScene.dialog == GameScene.Dialog.AMOUNT;
	}

	// The chain of answers goes through the conversation, which ends
	public static void invokeDialog(DialogOption... options)
	{
		if (isOpen())
		{
			GameScene.done.add("dialog " + Arrays.toString(options));
			GameScene.dialog = GameScene.Dialog.NONE;
		}
	}

	public static void enterAmount(int amount)
	{
		if (isEnterInputOpen())
		{
			GameScene.done.add("amount " + amount);
			GameScene.dialog = GameScene.Dialog.NONE;
		}
	}
}
