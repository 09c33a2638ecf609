/*
 * Base for one step of the bot's work that the task manager polls each tick; a pause requested
 * through sleep is collected by takeSleep right after run returns.
 */
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	private int sleepTicks;

	// Returns true when the task acted this game tick, false when it has nothing to do
	public abstract boolean run();

	// The task manager lets this many game ticks pass before it runs any task again
	protected void sleep(int ticks)
	{
		sleepTicks = ticks;
	}

	int takeSleep()
	{
		int ticks = sleepTicks;
		sleepTicks = 0;
		return ticks;
	}
}
