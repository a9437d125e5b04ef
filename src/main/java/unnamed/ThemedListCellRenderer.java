package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Custom renderer for list cells, for use with themes.
 */
@SuppressWarnings("serial")
public final class ThemedListCellRenderer extends DefaultListCellRenderer {
	private Color sectionBackground;

	/**
	 * Creates a default theme renderer.
	 */
	public ThemedListCellRenderer() {

		// Set up default theme.
		this.sectionBackground = new ThemeColors().tableAlternateRowBackground;
	}

	/*
	 * Override to return current cell renderer; entries starting with "--"
	 * get the section background.
	 */
	@Override
	public final Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value.toString().startsWith("--")) {
			setBackground(sectionBackground);
		}
		return this;
	}
}
