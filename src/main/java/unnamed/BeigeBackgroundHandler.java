/*
 * Each action event asks the owning MainWindow to confirmColorChange with a fixed color of red
 * 238, green 238 and blue 226.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class BeigeBackgroundHandler implements ActionListener{
	private MainWindow owner;
	BeigeBackgroundHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.confirmColorChange(new Color(238,238,226));
	}
}
