package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class TabMouseListener extends MouseAdapter {
	private ConfigPanel configPanel;
	TabMouseListener(ConfigPanel c) {
		super();
		Objects.requireNonNull(c);
		configPanel = c;
	}
	@Override
	public final void mouseClicked(final MouseEvent e) {
		final ConfigPanel t = this.configPanel;
		t.journal.markDirty();
	}
	@Override
	public final void mouseEntered(final MouseEvent e) {
		ConfigPanel t = this.configPanel;
		MainWindow m = t.journal.frame;
		t.table.setCursor(m.crosshairCursor);
		// flag the mouse as being "in" the editor component
		t.mouseInside = true;
	}
	@Override
	public final void mouseExited(final MouseEvent e) {
		ConfigPanel t = this.configPanel;
		// flag the mouse as being "out" of the editor component
		t.mouseInside = false;
	}
	@Override
	public final void mousePressed(final MouseEvent e) {
		final ConfigPanel t = this.configPanel;
		// handled on both press and release
		t.handleMouse(e);
	}
	@Override
	public final void mouseReleased(final MouseEvent e) {
		final ConfigPanel t = this.configPanel;
		// handled on both press and release
		t.handleMouse(e);
	}
}
