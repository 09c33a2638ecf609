package squire.planker.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.construction.SquirePlankerConfig;
import gg.normetro.construction.SquirePlankerPlugin;

import javax.inject.Inject;

import net.runelite.api.DialogOption;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.widgets.Dialog;

@TaskDescriptor(name = "Making Planks")
public class PlankDialogTask extends Task
{
	private final SquirePlankerConfig config;

	private static boolean zero(int n)
	{
		return n == 0;
	}

	private static boolean nonZero(int n)
	{
		return n != 0;
	}

	@Inject
	public PlankDialogTask(SquirePlankerConfig config)
	{
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (zero(Dialog.isOpen() ? 1 : 0))
		{
			return false;
		}
		else if (nonZero(Dialog.isViewingOptions() ? 1 : 0))
		{
			Dialog.invokeDialog(DialogOption.CHAT_OPTION_ONE, DialogOption.NPC_CONTINUE,
			    DialogOption.CHAT_OPTION_ONE, DialogOption.NPC_CONTINUE);
			return true;
		}
		else if (nonZero(Dialog.canContinue() ? 1 : 0))
		{
			if (nonZero(Dialog.canContinuePlayer() ? 1 : 0))
			{
				Magic.cast(SpellBook.Standard.CAMELOT_TELEPORT);
				sleep(2);
			}
			else
			{
				Dialog.invokeDialog(DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.NPC_CONTINUE,
				    DialogOption.CHAT_OPTION_ONE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE,
				    DialogOption.NPC_CONTINUE);
			}
			return true;
		}
		else if (nonZero(Dialog.isEnterInputOpen() ? 1 : 0))
		{
			SquirePlankerPlugin.planksMade += Inventory.getCount(config.plank().getLogId());
			Dialog.enterAmount(26);
		}

		return true;
	}
}
