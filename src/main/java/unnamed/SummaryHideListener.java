/*
 * Action listener that hides the summary panel and then re-enables the "Special Info" entry
 * through the panel owner's setSpecialMenuEnabled.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SummaryHideListener implements ActionListener
{
	private SummaryPanel panel;
	
	SummaryHideListener(SummaryPanel p)
	{
		panel = Objects.requireNonNull(p);
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		panel.setVisible(false);
		panel.owner.setSpecialMenuEnabled("Special Info", true);
	}
}
