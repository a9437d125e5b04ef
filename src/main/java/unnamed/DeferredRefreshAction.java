/*
 * Swing action that queues one reused refresh task for the event dispatch thread each time it
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

final class DeferredRefreshAction extends AbstractAction
{
	/**
	 * Package-visible so the refresh task can reach the panel.
	 */
	SummaryPanel controller = null;
	
	private DeferredRefreshTask refreshTask = new DeferredRefreshTask(this);
	
	public DeferredRefreshAction(SummaryPanel controller)
	{
		this.controller = controller;
	}

	// Run the refresh task on the event thread
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		try
		{
			SwingUtilities.invokeLater(this.refreshTask);
		}
		catch (Exception ex)
		{
		}
	}
}
