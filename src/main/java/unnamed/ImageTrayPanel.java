/*
 * Builds the image tray from top to bottom. A fixed-height toolbar row holds a hint label, and a
 * content panel below it holds the inherited titledPanel. Colours are first set to a fixed blue
 * and then replaced by the main window's theme, so the theme decides the final look of the panel,
 * toolbar, label and titled panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public final class ImageTrayPanel extends PhotoPanel {
	
	private JLabel hintLabel;
	private JPanel toolbarPanel;
	private JPanel contentPanel;

	public ImageTrayPanel(final MainWindow mainWindow, final WorkoutDatabase store) {
		super(mainWindow, store);
		toolbarPanel = new JPanel();
		hintLabel = new JLabel();
		contentPanel = new JPanel();

		setBackground(new Color(143, 186, 228));
		setMinimumSize(new Dimension(10, 100));
		setPreferredSize(new Dimension(600, 400));
		// The vertical BoxLayout stacks the toolbar above the content panel in the order they are
		// added.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		toolbarPanel.setBackground(new Color(143, 186, 228));
		// A 25-pixel maximum height keeps BoxLayout from stretching the toolbar vertically, while
		// the 32767 width lets it span the whole panel.
		toolbarPanel.setMaximumSize(new Dimension(32767, 25));
		toolbarPanel.setMinimumSize(new Dimension(100, 25));
		toolbarPanel.setPreferredSize(new Dimension(32767, 25));
		toolbarPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

		hintLabel.setBackground(new Color(143, 186, 228));
		hintLabel.setForeground(new Color(51, 51, 51));
		hintLabel.setIcon(new WarningIcon(14, 14, -2));
		hintLabel.setText("To add or modify images, right-click on space below.");
		hintLabel.setVerticalAlignment(SwingConstants.TOP);
		hintLabel.setIconTextGap(6);
		hintLabel.setMaximumSize(new Dimension(550, 32));
		hintLabel.setMinimumSize(new Dimension(550, 32));
		hintLabel.setPreferredSize(new Dimension(550, 32));
		toolbarPanel.add(hintLabel);

		add(toolbarPanel);

		contentPanel.setForeground(new Color(51, 51, 51));
		// The very large preferred size makes the content panel take whatever vertical space the
		// toolbar leaves.
		contentPanel.setPreferredSize(new Dimension(32767, 32767));
		contentPanel.setLayout(new BorderLayout());

		add(contentPanel);
		// Added with no constraint, the titled panel goes into the BorderLayout centre and fills
		// the content panel.
		contentPanel.add(titledPanel);

		final ThemeColors theme = mainWindow.themeSettings;
		final Color panelBg = theme.panelBackground;
		final Color borderColor = theme.buttonBackground;

		// These theme colours overwrite the fixed blue set above, so the theme value is the one
		// shown.
		setBackground(panelBg);
		toolbarPanel.setBackground(panelBg);
		hintLabel.setBackground(panelBg);
		titledPanel.setBackground(panelBg);
	}

}
