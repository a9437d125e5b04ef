/*
 * Runnable that refreshes the action's panel: week label, then month label.
 */
package unnamed;

import java.util.Objects;

final class DeferredRefreshTask implements Runnable
{
	private DeferredRefreshAction action;
	
	DeferredRefreshTask(DeferredRefreshAction action)
	{
		Objects.requireNonNull(action);
		this.action = action;
	}
	
	@Override
	public final void run()
	{
		// Read at run time, since the action creates this task before setting controller.
		SummaryPanel summary = this.action.controller;
		
		summary.updateWeekLabel();
		summary.updateMonthLabel();
	}
}
