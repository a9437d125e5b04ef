package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel that shows a favorites list inside a scroll pane.
 */
@SuppressWarnings("serial")
public final class MacroPanel extends JPanel {
	private JPanel innerPanel;		                /* scroll pane holds an inner panel that holds the favorites list */
	private JScrollPane scrollPane;
	private MainWindow context = null;
	private FavoritesList foodPanel = null;
	
	public MacroPanel(final MainWindow context, final RecordDatabase recordDatabase) {
		this.context = context;
		
		// Initialize viewport and inner panel
		scrollPane = new JScrollPane();
		innerPanel = new JPanel();
		
		// Set background color, border and margins
		setBackground(new Color(0x8fbae4));
		setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		setToolTipText("Compares total carbs., protein, fat and sugar.");
		setFont(new Font("Helvetica Neue", Font.PLAIN, 11));
		setMaximumSize(new Dimension(105, Short.MAX_VALUE));
		setMinimumSize(new Dimension(105, 100));
		setPreferredSize(new Dimension(105, 100));
		setLayout(new BorderLayout());
		
		// Initialize scroll pane
		scrollPane.setBorder(null);
		
		// Initialize inner panel
		innerPanel.setForeground(new Color(0x333333));
		innerPanel.setFont(new Font("Helvetica Neue", Font.PLAIN, 11));
		innerPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
		innerPanel.setLayout(new BorderLayout());
		
		scrollPane.setViewportView(innerPanel);
		add(scrollPane, BorderLayout.CENTER);

		// Set font and colors
		setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
		setBackground(this.context.themeSettings.panelBackground);                 // Panel
		innerPanel.setBackground(this.context.themeSettings.panelBackground);      // Inner panel
	
		foodPanel = new FavoritesList(this.context, recordDatabase);
		innerPanel.add(foodPanel);
	}

	public final void updateEntry(final EntryRecord selectedEntry) {
		foodPanel.addFavorite(selectedEntry);
	}
}
