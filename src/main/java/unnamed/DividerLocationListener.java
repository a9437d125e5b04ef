/*
 * Caps the main window's split pane divider at 235 pixels by resetting it whenever a
 * dividerLocation change reports a larger value.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

final class DividerLocationListener implements PropertyChangeListener {
	private MainWindow owner;

	DividerLocationListener(MainWindow owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		MainWindow owner = this.owner;
		PropertyChangeEvent propertyEvent = event;
		MainWindow window = owner;
		// Other property names are ignored. The reset fires a new change with 235, which fails the
		// > 235 test, so the correction does not repeat.
		if (propertyEvent.getPropertyName().equals("dividerLocation") && ((Integer) propertyEvent.getNewValue()).intValue() > 235) {
			window.mainSplit.setDividerLocation(235);
		}
	}
}
