/*
 * Handles clicks on the welcome dialog's startup checkbox: it reads the new checked state, shows a
 * notice naming the Help menu item only when the box is unchecked, and then stores the state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ShowOnStartupListener implements ActionListener {

	private WelcomeDialog d = null;

	ShowOnStartupListener(WelcomeDialog d)
	{
		Objects.requireNonNull(d);
		this.d = d;
	}

	public final void actionPerformed(ActionEvent e)
	{
		boolean selected = d.showOnStartupCheckBox.isSelected();

		if (!selected)
		{
			(new ConfirmationDialog(d.appWindow, "Message", false, "<html>" +
					"<b>To view this help in the future, select \"Tips For New Users...\" from the Help menu.</b>" +
					"</html>")).setVisible(true);
		}

		// This runs for both states and uses the same key that WelcomeDialog reads when it is
		// built.
		d.settings.backups.setBoolean("openWelcomeDialog", selected);
	}
}
