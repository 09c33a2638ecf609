/*
 * Runs at most one acting task per tick from a priority-sorted list, then skips as many ticks as
 * that task asked to sleep.
 */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;
	private int sleepTicks;

	// Keeps the tasks in ascending priority, ties in the order they were added
	public void add(Task... added)
	{
		tasks.addAll(List.of(added));
		// List.sort is stable, so ties keep insertion order across several add calls.
		tasks.sort(Comparator.comparingInt(task -> descriptor(task).priority()));
	}

	public void clear()
	{
		tasks.clear();
	}

	// Called once a game tick: unless sleeping, runs the tasks until one acts
	public void run()
	{
		if (sleepTicks > 0)
		{
			sleepTicks--;
			return;
		}
		for (Task task : tasks)
		{
			boolean acted = task.run();
			// The pause is taken even from a task that did not act, so an idle task's pause is
			// dropped.
			int ticks = task.takeSleep();
			if (acted)
			{
				currentTask = descriptor(task).name();
				// A sleep of 2 set on tick 1 skips ticks 2 and 3; tasks run again on tick 4.
				sleepTicks = ticks;
				return;
			}
		}
	}

	public String getCurrentTask()
	{
		return currentTask;
	}

	private static TaskDescriptor descriptor(Task task)
	{
		return task.getClass().getAnnotation(TaskDescriptor.class);
	}
}
