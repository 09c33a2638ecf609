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

	@Inject
	public PlankDialogTask(SquirePlankerConfig config)
	{
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (!Dialog.isOpen())
		{
			return false;
		}
		else if (Dialog.isViewingOptions())
		{
			Dialog.invokeDialog(DialogOption.CHAT_OPTION_ONE, DialogOption.NPC_CONTINUE,
			    DialogOption.CHAT_OPTION_ONE, DialogOption.NPC_CONTINUE);
			return true;
		}
		else if (Dialog.canContinue())
		{
			if (Dialog.canContinuePlayer())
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
		else if (Dialog.isEnterInputOpen())
		{
			SquirePlankerPlugin.planksMade += Inventory.getCount(config.plank().getLogId());
			Dialog.enterAmount(26);
		}

		return true;
	}
}
