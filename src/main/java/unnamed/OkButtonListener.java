/*
 * Hides the given dialog on every action event; WelcomeDialog attaches it to its OK button, which
 * saves no setting itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;
import javax.swing.JDialog;

final class OkButtonListener implements ActionListener {

	private JDialog d = null;

	OkButtonListener(JDialog d)
	{
		Objects.requireNonNull(d);
		this.d = d;
	}

	public final void actionPerformed(ActionEvent e)
	{
		d.setVisible(false);
	}
}
