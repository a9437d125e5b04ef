package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OkButtonListener implements ActionListener {

	private WelcomeDialog d = null;

	OkButtonListener(WelcomeDialog d)
	{
		Objects.requireNonNull(d);
		this.d = d;
	}

	public final void actionPerformed(ActionEvent e)
	{
		d.setVisible(false);
	}
}
