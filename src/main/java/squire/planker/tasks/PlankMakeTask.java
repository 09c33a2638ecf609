/*
 * Casts the Lunar Plank Make spell on the first inventory item whose id is the configured plank's
 * log id. It acts only when the spell option is on, such an item exists and the spell can be cast.
 * After casting it sleeps briefly and returns true; every early exit returns false.
 */
package squire.planker.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.construction.SquirePlankerConfig;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

@TaskDescriptor(name = "Casting plank make")
public class PlankMakeTask extends Task
{
    private final SquirePlankerConfig config;

    @Inject
    public PlankMakeTask(SquirePlankerConfig config) {

        this.config = config;
    }

    private static boolean isNull(Object obj) { return obj == null; }

    /**
     * Filled once by the static block; slot 0 works out to 0 ((21 ^ 5) is 16, and 16 & ~16 is 0),
     * slot 1 to 1 and slot 2 to 2.
     */
    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (21 ^ 5) & ~(158 ^ 142);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    public boolean run()
    {
        if (!config.spell()) {
            // Comparing slot 0 with zero yields false, the same result as the two checks below.
            return intConstants[0] != 0;
        }

        Item logs = Inventory.getFirst(config.plank().getLogId());

        if (isNull(logs))
        {
            return intConstants[0] != 0;
        }

        Spell spell = SpellBook.Lunar.PLANK_MAKE;
        if (!spell.canCast())
        {
            return intConstants[0] != 0;
        }

        Magic.cast(spell, logs);
        // Sleeps for the slot 2 value, 2, so the cast has a moment to register before the task
        // reports success with slot 1.
        sleep(intConstants[2]);
        return intConstants[1] != 0;
    }

    static {
        initIntConstants();
    }
}
