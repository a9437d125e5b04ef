/*
 * Builds a narrow side panel that shows a pie chart of protein, carbs, fat and other, with a
 * legend of rounded percentages beneath it. The constructor builds every component, gives the
 * legend swatches the look-and-feel border color, recolors them from the host's theme, and then
 * resets to an all-zero state. setNutrients parses the four fields of a record through
 * NumberFormats, rebuilds the chart and rewrites the percentage labels. The close button hides the
 * panel through HideActionListener, and a VisibilityListener disables the host's "Nutrition Tool
 * Chart" special-menu entry while the panel is shown and enables it again once it is hidden.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
	Nutrition Chart panel.
**/

public final class NutritionChartPanel extends JPanel {

	/** Host window **/
	MainWindow host = null;
	
	/** Number converter **/
	private NumberFormats converter = null;
	
	/**
		Construct a new Nutrition panel.
	**/
	public NutritionChartPanel(MainWindow host) {
		super();
		this.host = host;
		converter = new NumberFormats();
		// initComponents must run first, because applyBorderColor, applyTheme and resetChart all
		// dereference the component fields it assigns.
		initComponents();
		applyBorderColor();
		// applyTheme reads host.themeSettings, so a null host fails here with a
		// NullPointerException.
		applyTheme();
		// Starts the panel on an empty record's chart, with every legend value at 0%.
		resetChart();
	}
	
	/**
		Update the chart in a nutrition panel.
			| EntryRecord nut
	**/
	private void updateChart(EntryRecord nut) {
		// Removing the old chart first keeps exactly one chart in chartPanel, because each update
		// adds a new ChartPanel instead of changing the existing one.
		chartPanel.removeAll();
		// The record must be non-null, since its fields are read directly here.
		double protein = converter.parseDouble(nut.protein);
		double carbs = converter.parseDouble(nut.carbs);
		double fat = converter.parseDouble(nut.fat);
		double other = converter.parseDouble(nut.other);
		// The values go in the same order as the legend rows: protein, carbs, fat, other.
		double[] data = { protein, carbs, fat, other };
		ChartPanel chart = new ChartPanel(host, "Pie", "", data, false, "Nutrition", null);
		chartPanel.add(chart);
		// validate lays chartPanel out again, so the newly added child gets sized and shown on a
		// panel that is already on screen.
		chartPanel.validate();
	}

	/**
		Reset the chart to its default state.
	**/
	public final void resetChart() {
		updateChart(new EntryRecord());
		// Passing null rather than the record makes updateLabels skip parsing, so all four labels
		// read 0%.
		updateLabels(null);
	}

	/**
		Update the chart labels from a nutrition item.
			| EntryRecord nut
	**/
	private void updateLabels(EntryRecord nut) {
		// These zero defaults are what a null record displays.
		double protein = 0;
		double carbs = 0;
		double fat = 0;
		double other = 0;
		if(nut != null) {
			protein = converter.parseDouble(nut.protein);
			carbs = converter.parseDouble(nut.carbs);
			fat = converter.parseDouble(nut.fat);
			other = converter.parseDouble(nut.other);
			// Each value becomes a share of the sum of all four. For example, 10, 30, 5 and 5 give
			// a total of 50, which yields 20%, 60%, 10% and 10%.
			double total = protein + carbs + fat + other;
			// The total > 0 check avoids dividing by zero. When the total is zero or less, the raw
			// parsed amounts are shown with a % sign instead of shares.
			if(total > 0) {
				// Math.rint rounds to the nearest whole number, with ties going to the even one.
				// Each share is rounded on its own, so the four can sum to other than 100: thirds
				// of 1, 1 and 1 with other 0 show 33, 33, 33 and 0, which is 99.
				protein = Math.rint((protein/total)*100);
				carbs = Math.rint((carbs/total)*100);
				fat = Math.rint((fat/total)*100);
				other = Math.rint((other/total)*100);
			}
		}
		// The int cast truncates toward zero. After rint it only drops the ".0", so "20.0" becomes
		// "20%".
		proteinValue.setText(String.valueOf((int)protein) + "%");
		carbsValue.setText(String.valueOf((int)carbs) + "%");
		fatValue.setText(String.valueOf((int)fat) + "%");
		otherValue.setText(String.valueOf((int)other) + "%");
	}
	
	/**
		Set the nutrient data for the chart.
			| EntryRecord nut
	**/
	public final void setNutrients(EntryRecord nut) {
		// The chart is drawn first and the labels second, and each parses the same four fields on
		// its own.
		updateChart(nut);
		updateLabels(nut);
	}
	
	/**
	 * All of these are null until initComponents runs. updateUI depends on that to detect calls
	 * made while the superclass constructor is still running.
	 */
	private JPanel headerPanel;
	private JPanel closeBar;
	private JButton closeButton;
	private JLabel titleLabel;
	private JPanel chartPanel;
	private JPanel gapPanel;
	private JPanel legendPanel;
	private JPanel proteinRow;
	private JPanel proteinSwatch;
	private JLabel proteinLabel;
	private JLabel proteinValue;
	private JPanel carbsRow;
	private JPanel carbsSwatch;
	private JLabel carbsLabel;
	private JLabel carbsValue;
	private JPanel fatRow;
	private JPanel fatSwatch;
	private JLabel fatLabel;
	private JLabel fatValue;
	private JPanel otherRow;
	private JPanel otherSwatch;
	private JLabel otherLabel;
	private JLabel otherValue;
	private JPanel spacer;
	    
	/**
	 * Holds the host's theme settings, read by applyTheme.
	 */
	private ThemeColors theme = null;

	private void initComponents() {

		headerPanel = new JPanel();
		closeBar = new JPanel();
		closeButton = new JButton();
		titleLabel = new JLabel();
		chartPanel = new JPanel();
		gapPanel = new JPanel();
		legendPanel = new JPanel();
		proteinRow = new JPanel();
		proteinSwatch = new JPanel();
		proteinLabel = new JLabel();
		proteinValue = new JLabel();
		carbsRow = new JPanel();
		carbsSwatch = new JPanel();
		carbsLabel = new JLabel();
		carbsValue = new JLabel();
		fatRow = new JPanel();
		fatSwatch = new JPanel();
		fatLabel = new JLabel();
		fatValue = new JLabel();
		otherRow = new JPanel();
		otherSwatch = new JPanel();
		otherLabel = new JLabel();
		otherValue = new JLabel();
		spacer = new JPanel();

		// These hard-coded backgrounds are starting values only. applyTheme later replaces most of
		// them with theme colors.
		this.setBackground(new java.awt.Color(143, 186, 228));
		this.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		// The width is pinned to 115 by the minimum, preferred and maximum sizes, while the height
		// may grow up to 32767.
		this.setMaximumSize(new java.awt.Dimension(115,32767));
		this.setMinimumSize(new java.awt.Dimension(115,100));
		this.setPreferredSize(new java.awt.Dimension(115,100));
		// Showing or hiding this panel toggles the host's special-menu entry through this
		// listener.
		this.addComponentListener(new VisibilityListener(this));
		// Children are stacked top to bottom in the order they are added: header, chart, gap,
		// legend, spacer.
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		headerPanel.setBackground(new java.awt.Color(143, 186, 228));
		// A width of 32767 lets the header span the whole panel, while its height stays fixed at
		// 30.
		headerPanel.setMaximumSize(new java.awt.Dimension(32767,30));
		headerPanel.setMinimumSize(new java.awt.Dimension(32767,30));
		headerPanel.setPreferredSize(new java.awt.Dimension(32767,30));
		headerPanel.setLayout(new BorderLayout());
		
		closeBar.setBackground(new java.awt.Color(143, 186, 228));
		closeBar.setMaximumSize(new java.awt.Dimension(20,30));
		closeBar.setMinimumSize(new java.awt.Dimension(20,30));
		closeBar.setPreferredSize(new java.awt.Dimension(20,30));
		// Right alignment with 1-pixel gaps keeps the 15x15 button against the right edge of the
		// 20-pixel bar.
		closeBar.setLayout(new FlowLayout(FlowLayout.RIGHT,1,1));
		
		closeButton.setBackground(new java.awt.Color(143, 186, 228));
		closeButton.setIcon(new TabCloseIcon());
		// With no border, no content area and no focus ring painted, only the icon is visible.
		closeButton.setBorderPainted(false);
		closeButton.setContentAreaFilled(false);
		closeButton.setFocusPainted(false);
		closeButton.setMargin(new Insets(0, 0, 0, 0));
		closeButton.setMaximumSize(new java.awt.Dimension(15,15));
		closeButton.setMinimumSize(new java.awt.Dimension(15,15));
		closeButton.setPreferredSize(new java.awt.Dimension(15,15));
		// The pressed and rollover states use a different icon class from the resting icon.
		closeButton.setPressedIcon(new CloseTabIcon());
		closeButton.setRequestFocusEnabled(false);
		closeButton.setRolloverIcon(new CloseTabIcon());
		// Hiding the panel also fires componentHidden on the VisibilityListener, which re-enables
		// the menu entry.
		closeButton.addActionListener(new HideActionListener(this));
		
		closeBar.add(closeButton);
		headerPanel.add(closeBar, BorderLayout.EAST);
		
		titleLabel.setBackground(new java.awt.Color(143, 186, 228));
		titleLabel.setForeground(new java.awt.Color(51, 51, 51));
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabel.setText("Main Nutrients");
		
		// The title sits in CENTER, so it takes all the header width left of the close bar.
		headerPanel.add(titleLabel, BorderLayout.CENTER);
		this.add(headerPanel);

		chartPanel.setBackground(new java.awt.Color(143, 186, 228));
		chartPanel.setToolTipText("Compares primary nutrients in the food selected.");
		// The chart area is fixed at 95x90 pixels.
		chartPanel.setMaximumSize(new java.awt.Dimension(95,90));
		chartPanel.setMinimumSize(new java.awt.Dimension(95,90));
		chartPanel.setPreferredSize(new java.awt.Dimension(95,90));
		// BorderLayout puts each chart added in updateChart into CENTER, so the chart fills the
		// whole area.
		chartPanel.setLayout(new BorderLayout());
		this.add(chartPanel);

		gapPanel.setBackground(new java.awt.Color(143, 186, 228));
		// A maximum of 10x10 keeps this filler to a small vertical gap between the chart and the
		// legend.
		gapPanel.setMaximumSize(new java.awt.Dimension(10,10));
		this.add(gapPanel);
		
		legendPanel.setBackground(new java.awt.Color(143, 186, 228));
		legendPanel.setMaximumSize(new java.awt.Dimension(32767,85));
		legendPanel.setMinimumSize(new java.awt.Dimension(50,85));
		legendPanel.setPreferredSize(new java.awt.Dimension(50,85));
		// The four legend rows stack vertically, and each row holds a colored swatch, a name and a
		// percentage.
		legendPanel.setLayout(new BoxLayout(legendPanel, BoxLayout.Y_AXIS));
		
		proteinRow.setBackground(new java.awt.Color(143, 186, 228));
		// Left-aligned flow with a horizontal gap of 5 and a vertical gap of 2 lines up the
		// swatch, name and value.
		proteinRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));

		proteinSwatch.setBackground(new java.awt.Color(102, 204, 255));
		proteinSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
		proteinSwatch.setToolTipText("Percentage of protein.");
		proteinSwatch.setMaximumSize(new java.awt.Dimension(14,14));
		proteinRow.add(proteinSwatch);

		proteinLabel.setBackground(new java.awt.Color(198, 226, 255));
		proteinLabel.setForeground(new java.awt.Color(51, 51, 51));
		proteinLabel.setHorizontalAlignment(SwingConstants.LEFT);
		proteinLabel.setText("Protein");
		proteinLabel.setToolTipText("Percentage of protein.");
		proteinLabel.setMaximumSize(new java.awt.Dimension(40,16));
		proteinLabel.setMinimumSize(new java.awt.Dimension(40,16));
		proteinLabel.setPreferredSize(new java.awt.Dimension(40,16));
		proteinRow.add(proteinLabel);

		proteinValue.setBackground(new java.awt.Color(198, 226, 255));
		proteinValue.setForeground(new java.awt.Color(51, 51, 51));
		proteinValue.setHorizontalAlignment(SwingConstants.LEFT);
		// This placeholder is overwritten by resetChart during construction.
		proteinValue.setText("0%");
		proteinValue.setToolTipText("Percentage of protein.");
		proteinValue.setMaximumSize(new java.awt.Dimension(40,16));
		proteinValue.setMinimumSize(new java.awt.Dimension(40,16));
		proteinValue.setPreferredSize(new java.awt.Dimension(40,16));
		proteinRow.add(proteinValue);

		legendPanel.add(proteinRow);
		
		carbsRow.setBackground(new java.awt.Color(143, 186, 228));
		carbsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));

		// Each swatch color here is replaced by a theme color in applyTheme.
		carbsSwatch.setBackground(new java.awt.Color(153, 153, 204));
		carbsSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
		carbsSwatch.setToolTipText("Percentage of carbohydrates (includes sugar and fiber).");
		carbsSwatch.setMaximumSize(new java.awt.Dimension(14,14));
		carbsRow.add(carbsSwatch);

		carbsLabel.setBackground(new java.awt.Color(198, 226, 255));
		carbsLabel.setForeground(new java.awt.Color(51, 51, 51));
		carbsLabel.setHorizontalAlignment(SwingConstants.LEFT);
		carbsLabel.setText("Carbs.");
		carbsLabel.setToolTipText("Percentage of carbohydrates (includes sugar and fiber).");
		carbsLabel.setMaximumSize(new java.awt.Dimension(40,16));
		carbsLabel.setMinimumSize(new java.awt.Dimension(40,16));
		carbsLabel.setPreferredSize(new java.awt.Dimension(40,16));
		carbsRow.add(carbsLabel);

		carbsValue.setBackground(new java.awt.Color(198, 226, 255));
		carbsValue.setForeground(new java.awt.Color(51, 51, 51));
		carbsValue.setHorizontalAlignment(SwingConstants.LEFT);
		carbsValue.setText("0%");
		carbsValue.setToolTipText("Percentage of carbohydrates (includes sugar and fiber).");
		carbsValue.setMaximumSize(new java.awt.Dimension(40,16));
		carbsValue.setMinimumSize(new java.awt.Dimension(40,16));
		carbsValue.setPreferredSize(new java.awt.Dimension(40,16));
		carbsRow.add(carbsValue);

		legendPanel.add(carbsRow);
		
		fatRow.setBackground(new java.awt.Color(143, 186, 228));
		fatRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));

		fatSwatch.setBackground(new java.awt.Color(255, 204, 0));
		fatSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
		fatSwatch.setToolTipText("Percentage of fat.");
		fatSwatch.setMaximumSize(new java.awt.Dimension(14,14));
		fatRow.add(fatSwatch);

		fatLabel.setBackground(new java.awt.Color(198, 226, 255));
		fatLabel.setForeground(new java.awt.Color(51, 51, 51));
		fatLabel.setHorizontalAlignment(SwingConstants.LEFT);
		fatLabel.setText("Fat");
		fatLabel.setToolTipText("Percentage of fat.");
		fatLabel.setMaximumSize(new java.awt.Dimension(40,16));
		fatLabel.setMinimumSize(new java.awt.Dimension(40,16));
		fatLabel.setPreferredSize(new java.awt.Dimension(40,16));
		fatRow.add(fatLabel);

		fatValue.setBackground(new java.awt.Color(198, 226, 255));
		fatValue.setForeground(new java.awt.Color(51, 51, 51));
		fatValue.setHorizontalAlignment(SwingConstants.LEFT);
		fatValue.setText("0%");
		fatValue.setToolTipText("Percentage of fat.");
		fatValue.setMaximumSize(new java.awt.Dimension(40,16));
		fatValue.setMinimumSize(new java.awt.Dimension(40,16));
		fatValue.setPreferredSize(new java.awt.Dimension(40,16));
		fatRow.add(fatValue);

		legendPanel.add(fatRow);
		
		otherRow.setBackground(new java.awt.Color(143, 186, 228));
		otherRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));

		otherSwatch.setBackground(new java.awt.Color(255, 255, 0));
		otherSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
		otherSwatch.setToolTipText("Percentage of all other nutrients.");
		otherSwatch.setMaximumSize(new java.awt.Dimension(14,14));
		otherRow.add(otherSwatch);

		otherLabel.setBackground(new java.awt.Color(198, 226, 255));
		otherLabel.setForeground(new java.awt.Color(51, 51, 51));
		otherLabel.setHorizontalAlignment(SwingConstants.LEFT);
		otherLabel.setText("Other");
		otherLabel.setToolTipText("Percentage of all other nutrients.");
		otherLabel.setMaximumSize(new java.awt.Dimension(40,16));
		otherLabel.setMinimumSize(new java.awt.Dimension(40,16));
		otherLabel.setPreferredSize(new java.awt.Dimension(40,16));
		otherRow.add(otherLabel);

		otherValue.setBackground(new java.awt.Color(198, 226, 255));
		otherValue.setForeground(new java.awt.Color(51, 51, 51));
		otherValue.setHorizontalAlignment(SwingConstants.LEFT);
		otherValue.setText("0%");
		otherValue.setToolTipText("Percentage of all other nutrients.");
		otherValue.setMaximumSize(new java.awt.Dimension(40,16));
		otherValue.setMinimumSize(new java.awt.Dimension(40,16));
		otherValue.setPreferredSize(new java.awt.Dimension(40,16));
		otherRow.add(otherValue);

		legendPanel.add(otherRow);
		
		this.add(legendPanel);
		
		spacer.setBackground(new java.awt.Color(143, 186, 228));
		spacer.setMinimumSize(new java.awt.Dimension(0, 0));
		// The very large preferred size makes this spacer take up the leftover height, so the
		// content above stays packed at the top. Its zero minimum size lets it shrink away
		// entirely.
		spacer.setPreferredSize(new java.awt.Dimension(32767, 32767));
		this.add(spacer);

	}
	
	/**
		Apply the look-and-feel border color to the legend swatches.
	**/
	private void applyBorderColor() {
		// When the current look-and-feel defines no value for this key, the result is null and the
		// gray borders set in initComponents stay in place.
		Color borderColor = UIManager.getColor("Component.borderColor");
		if(borderColor != null) {
			proteinSwatch.setBorder(BorderFactory.createLineBorder(borderColor));
			carbsSwatch.setBorder(BorderFactory.createLineBorder(borderColor));
			fatSwatch.setBorder(BorderFactory.createLineBorder(borderColor));
			otherSwatch.setBorder(BorderFactory.createLineBorder(borderColor));
		}
	}
  
	/**
		Update the panel after changing look-and-feel.
	**/
	@Override
	public final void updateUI() {
		// JPanel's constructor calls updateUI before the fields are assigned, so proteinSwatch is
		// still null at that point. The check skips applyBorderColor in that case and avoids a
		// NullPointerException.
		super.updateUI();
		if(proteinSwatch != null) {
			applyBorderColor();
		}
	}
	
	/** Apply common colors to this UI. **/
	private void applyTheme() {
		
		// The theme is fetched from the host on every call and cached in the field.
		theme = host.themeSettings;
		
		Color panelColor = theme.panelBackground;
		Color controlColor = theme.textFieldBackground;		
		Color highlightColor = theme.highlightColor;
		Color focusColor = theme.focusColor;
		Color rolloverColor = theme.rolloverColor;
		Color disabledColor = theme.disabledColor;
		
		// Containers get the theme's text-field background and the name labels get the panel
		// color. The four swatches map protein, carbs, fat and other to the rollover, focus,
		// highlight and disabled colors. Foregrounds and the value labels keep their hard-coded
		// colors.
		this.setBackground(controlColor);
		headerPanel.setBackground(controlColor);
		closeBar.setBackground(controlColor);
		closeButton.setBackground(controlColor);
		titleLabel.setBackground(controlColor);
		chartPanel.setBackground(controlColor);
		legendPanel.setBackground(controlColor);
		proteinRow.setBackground(controlColor);
		proteinSwatch.setBackground(rolloverColor);
		proteinLabel.setBackground(panelColor);
		carbsRow.setBackground(controlColor);
		carbsSwatch.setBackground(focusColor);
		carbsLabel.setBackground(panelColor);
		fatRow.setBackground(controlColor);
		fatSwatch.setBackground(highlightColor);
		fatLabel.setBackground(panelColor);
		otherRow.setBackground(controlColor);
		otherSwatch.setBackground(disabledColor);
		otherLabel.setBackground(panelColor);
		spacer.setBackground(controlColor);
		gapPanel.setBackground(controlColor);
	}
	
}
