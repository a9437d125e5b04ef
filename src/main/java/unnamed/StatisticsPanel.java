/*
 * Shows a table of summary statistics (entries, minimum, maximum, average and total per field)
 * over a chosen date range and category, either as one block or split into weekly periods, with an
 * optional cardio filter. The constructor builds and themes the controls, restores the previous
 * selections from the shared statistics settings, and only then sets the ready flag and builds the
 * table once. Each on* handler regenerates the day list when needed and then calls rebuildTable.
 * rebuildTable writes the current selections back into the settings and fills the rows buffer that
 * the table model, printTable and rowCount all share.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public final class StatisticsPanel extends JPanel {
	private ButtonGroup buttonGroup;
	private JLabel cardioFilterLabel;
	private JPanel helpPanel;
	private JButton closeButton;
	JComboBox categoryCombo;
	private JPanel topRowPanel;
	private JLabel toLabel;
	private JPanel dateRangePanel;
	private JComboBox dateRangeCombo;
	private JComboBox endDayCombo;
	private JComboBox endMonthCombo;
	private JComboBox endYearCombo;
	private JRadioButton offRadioButton;
	private JRadioButton onRadioButton;
	private JPanel cardioFilterPanel;
	private JButton settingsButton;
	private JPanel footerPanel;
	private JLabel noteLabel;
	private JPanel notePanel;
	private JLabel dateRangeLabel;
	private JLabel categoryLabel;
	private JPanel weeklyPanel;
	private JPanel spacerPanel;
	private JPanel filterPanel;
	private JComboBox startDayCombo;
	private JComboBox startMonthCombo;
	private JComboBox startYearCombo;
	private JPanel tablePanel;
	private JCheckBox weeklyCheckBox;
	private JPanel headerPanel;
	JTable statsTable;
	private JScrollPane tableScrollPane;
	/**
	 * Capacity of the rows buffer; rebuildTable stops adding rows once this many are filled, so
	 * longer results are cut off at 1000 rows.
	 */
	private final int MAX_ROWS = 1000;
	/**
	 * One label column plus five value columns (entries, min, max, average, total), matching the
	 * printTable header and its width array.
	 */
	private final int COLUMN_COUNT = 6;
	private final int ROW_HEIGHT = 17;
	/**
	 * Printed lines per page, including the two header lines, so each page holds 62 data rows.
	 */
	private final int ROWS_PER_PAGE = 64;
	/**
	 * Page bounds for each printed text area: 612 by 792 points, which is 8.5 by 11 inches at 72
	 * points per inch.
	 */
	private final int PAGE_WIDTH = 612;
	private final int PAGE_HEIGHT = 792;
	/**
	 * Supplies theme colors, the owner for the filter dialog, and the clipboard and paste state
	 * used by copySelectedRows.
	 */
	MainWindow mainWindow = null;
	private DataStore userProfile = null;
	/**
	 * Held by reference from the application settings; rebuildTable and onDateRangeChanged write
	 * the current choices into it, and the constructor reads them back.
	 */
	private ReportSettings2 statsSettings = null;
	/**
	 * The order here sets the index into the groups returned by buildLabelGroups and the prefix of
	 * every getStats key. It differs from the category combo's order, because matching is done by
	 * string, not by position.
	 */
	private String[] categoryNames = {
		"Weight Training", "Cardiovascular",
		"Nutrition", "Measurements",
		"Medical", "General"
	};
	private CalendarHelper dateHelper = null;
	private NumberFormats numberFormat = null;
	/**
	 * Rebuilt on each rebuildTable as MAX_ROWS arrays of COLUMN_COUNT strings; only the first
	 * rowCount entries are meaningful, and printTable reads them directly.
	 */
	private String[][] rows = null;
	private int rowCount = 0;
	private SummaryTableModel2 tableModel = null;
	/**
	 * Maps a label name plus an integer code to a word, for example "Weather" + 3 becomes
	 * "Cloudy".
	 */
	private Hashtable labelMap = null;
	/**
	 * Stays false while the constructor sets up controls, so selection events fired during setup
	 * do not trigger rebuildTable.
	 */
	private boolean ready = false;
	/**
	 * Passed to collectStats only while the On button is selected; it is replaced by the result of
	 * the filter dialog.
	 */
	private FoodFilter cardioFilter = null;

	public StatisticsPanel(MainWindow mainWindow,
		DataStore userProfile, AppSettings appSettings) {
		this.mainWindow = mainWindow;
		this.userProfile = userProfile;
		numberFormat = new NumberFormats();
		dateHelper = new CalendarHelper();
		statsSettings = appSettings.settings.statsData;
		// Keys are the label text with the numeric code appended, the same way rebuildTable builds
		// its lookup keys.
		labelMap = new Hashtable();
		labelMap.put("Difficulty1", "Easy");
		labelMap.put("Difficulty2", "Moderate");
		labelMap.put("Difficulty3", "Hard");
		labelMap.put("Workout Rating1", "Poor");
		labelMap.put("Workout Rating2", "Good");
		labelMap.put("Workout Rating3", "Excellent");
		labelMap.put("Competition1", "No");
		labelMap.put("Competition2", "Yes");
		labelMap.put("Weather5", "Sunny");
		labelMap.put("Weather4", "Partly Sunny");
		labelMap.put("Weather3", "Cloudy");
		labelMap.put("Weather2", "Rain");
		labelMap.put("Weather1", "Snow");
		labelMap.put("Wind Speed1", "Calm");
		labelMap.put("Wind Speed2", "L. Air");
		labelMap.put("Wind Speed3", "L. Breeze");
		labelMap.put("Wind Speed4", "G. Breeze");
		labelMap.put("Wind Speed5", "M. Breeze");
		labelMap.put("Wind Speed6", "F. Breeze");
		labelMap.put("Wind Speed7", "S. Breeze");
		labelMap.put("Wind Speed8", "N. Gale");
		labelMap.put("Injuries1", "No");
		labelMap.put("Injuries2", "Yes");
		buttonGroup = new ButtonGroup();
		headerPanel = new JPanel();
		topRowPanel = new JPanel();
		filterPanel = new JPanel();
		dateRangeLabel = new JLabel();
		dateRangeCombo = new JComboBox();
		categoryLabel = new JLabel();
		categoryCombo = new JComboBox();
		weeklyPanel = new JPanel();
		weeklyCheckBox = new JCheckBox();
		spacerPanel = new JPanel();
		helpPanel = new JPanel();
		closeButton = new JButton();
		dateRangePanel = new JPanel();
		startMonthCombo = new JComboBox();
		startDayCombo = new JComboBox();
		startYearCombo = new JComboBox();
		toLabel = new JLabel();
		endMonthCombo = new JComboBox();
		endDayCombo = new JComboBox();
		endYearCombo = new JComboBox();
		tablePanel = new JPanel();
		tableScrollPane = new JScrollPane();
		statsTable = new JTable();
		footerPanel = new JPanel();
		notePanel = new JPanel();
		noteLabel = new JLabel();
		cardioFilterPanel = new JPanel();
		cardioFilterLabel = new JLabel();
		onRadioButton = new JRadioButton();
		offRadioButton = new JRadioButton();
		settingsButton = new JButton();
		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// The very large preferred size lets the vertical BoxLayout stretch this panel to fill its
		// container.
		this.setPreferredSize(new Dimension(32767, 32767));
		// Stacks three parts top to bottom: the two-row header, the table and the footer.
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		headerPanel.setBackground(new Color(153, 204, 255));
		headerPanel.setMaximumSize(new Dimension(32767, 60));
		headerPanel.setMinimumSize(new Dimension(10, 60));
		headerPanel.setPreferredSize(new Dimension(32767, 60));
		// Two header rows: the filter controls on top, and the custom start and end date combos
		// below.
		headerPanel.setLayout(new GridLayout(2, 1));
		topRowPanel.setBackground(new Color(143, 186, 228));
		topRowPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		topRowPanel.setMaximumSize(new Dimension(32767, 30));
		topRowPanel.setMinimumSize(new Dimension(10, 30));
		topRowPanel.setPreferredSize(new Dimension(32767, 30));
		topRowPanel.setLayout(new BorderLayout());
		filterPanel.setForeground(new Color(51, 51, 51));
		filterPanel.setMaximumSize(new Dimension(32767, 30));
		filterPanel.setMinimumSize(new Dimension(545, 30));
		filterPanel.setPreferredSize(new Dimension(545, 30));
		filterPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		dateRangeLabel.setBackground(new Color(143, 186, 228));
		dateRangeLabel.setForeground(new Color(51, 51, 51));
		dateRangeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		dateRangeLabel.setText("Date Range:");
		dateRangeLabel.setMaximumSize(new Dimension(80, 16));
		dateRangeLabel.setMinimumSize(new Dimension(80, 16));
		dateRangeLabel.setPreferredSize(new Dimension(80, 16));
		filterPanel.add(dateRangeLabel);
		dateRangeCombo.setForeground(new Color(51, 51, 51));
		dateRangeCombo.setModel(new DefaultComboBoxModel(new String[] {
				"Last 7 Days", "Last 14 Days", "Last 30 Days",
				"Last 3 Months", "Last 6 Months", "Last Year",
				"All Data", "Range Below"
			}));
		dateRangeCombo.setToolTipText(
			"Specifies date range to include in table.");
		dateRangeCombo.setMaximumSize(new Dimension(125, 28));
		dateRangeCombo.setMinimumSize(new Dimension(125, 28));
		dateRangeCombo.setPreferredSize(new Dimension(125, 28));
		dateRangeCombo.addActionListener(new ActionHandler(this));
		filterPanel.add(dateRangeCombo);
		categoryLabel.setBackground(new Color(143, 186, 228));
		categoryLabel.setForeground(new Color(51, 51, 51));
		categoryLabel.setHorizontalAlignment(SwingConstants.CENTER);
		categoryLabel.setText("Category:");
		categoryLabel.setMaximumSize(new Dimension(80, 16));
		categoryLabel.setMinimumSize(new Dimension(80, 16));
		categoryLabel.setPreferredSize(new Dimension(80, 16));
		filterPanel.add(categoryLabel);
		categoryCombo.setForeground(new Color(51, 51, 51));
		categoryCombo.setModel(new DefaultComboBoxModel(new String[] {
				"Nutrition", "Weight Training", "Cardiovascular",
				"Measurements", "Medical", "General", "All"
			}));
		categoryCombo.setToolTipText(
			"Specifies the category or categories to be included " +
			"in the statistics table.");
		categoryCombo.setMaximumSize(new Dimension(135, 28));
		categoryCombo.setMinimumSize(new Dimension(135, 28));
		categoryCombo.setPreferredSize(new Dimension(135, 28));
		categoryCombo.addActionListener(new ListListener(this));
		filterPanel.add(categoryCombo);
		weeklyPanel.setBackground(new Color(143, 186, 228));
		weeklyPanel.setLayout(new BorderLayout());
		weeklyCheckBox.setBackground(new Color(143, 186, 228));
		weeklyCheckBox.setForeground(new Color(51, 51, 51));
		weeklyCheckBox.setText("Weekly");
		weeklyCheckBox.setToolTipText(
			"Shows statistics by week in the table below.");
		weeklyCheckBox.setHorizontalAlignment(SwingConstants.RIGHT);
		weeklyCheckBox.setMaximumSize(new Dimension(145, 28));
		weeklyCheckBox.setMinimumSize(new Dimension(145, 28));
		weeklyCheckBox.setPreferredSize(new Dimension(145, 28));
		weeklyCheckBox.addActionListener(new DetailsListener(this));
		weeklyPanel.add(weeklyCheckBox, BorderLayout.EAST);
		filterPanel.add(weeklyPanel);
		spacerPanel.setBackground(new Color(143, 186, 228));
		spacerPanel.setLayout(new BorderLayout());
		filterPanel.add(spacerPanel);
		topRowPanel.add(filterPanel, BorderLayout.CENTER);
		helpPanel.setBackground(new Color(143, 186, 228));
		helpPanel.setMaximumSize(new Dimension(16, 30));
		helpPanel.setMinimumSize(new Dimension(16, 30));
		helpPanel.setPreferredSize(new Dimension(16, 30));
		helpPanel.setLayout(new BorderLayout());
		closeButton.setBackground(new Color(143, 186, 228));
		closeButton.setForeground(new Color(51, 51, 51));
		closeButton.setIcon(new TabCloseIcon());
		closeButton.setBorder(null);
		closeButton.setBorderPainted(false);
		closeButton.setContentAreaFilled(false);
		closeButton.setFocusPainted(false);
		closeButton.setMargin(new Insets(0, 0, 0, 0));
		closeButton.setPressedIcon(new CloseTabIcon());
		closeButton.setRequestFocusEnabled(false);
		closeButton.setRolloverIcon(new CloseTabIcon());
		closeButton.setVerticalAlignment(SwingConstants.TOP);
		closeButton.addActionListener(new TableRefreshListener(this));
		helpPanel.add(closeButton, BorderLayout.CENTER);
		topRowPanel.add(helpPanel, BorderLayout.EAST);
		headerPanel.add(topRowPanel);
		dateRangePanel.setBackground(new Color(143, 186, 228));
		dateRangePanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		dateRangePanel.setForeground(new Color(51, 51, 51));
		dateRangePanel.setMaximumSize(new Dimension(32767, 30));
		dateRangePanel.setMinimumSize(new Dimension(180, 30));
		dateRangePanel.setPreferredSize(new Dimension(180, 30));
		dateRangePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		startMonthCombo.setForeground(new Color(51, 51, 51));
		startMonthCombo.setModel(new DefaultComboBoxModel(new String[] {
				"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
				"JUL", "AUG", "SEP", "OCT", "NOV", "DEC"
			}));
		startMonthCombo.setToolTipText("Specifies starting date.");
		startMonthCombo.setMaximumSize(new Dimension(75, 28));
		startMonthCombo.setMinimumSize(new Dimension(75, 28));
		startMonthCombo.setPreferredSize(new Dimension(75, 28));
		startMonthCombo.addActionListener(new JournalListener(this));
		dateRangePanel.add(startMonthCombo);
		startDayCombo.setForeground(new Color(51, 51, 51));
		startDayCombo.setToolTipText("Specifies starting date.");
		startDayCombo.setMaximumSize(new Dimension(65, 28));
		startDayCombo.setMinimumSize(new Dimension(65, 28));
		startDayCombo.setPreferredSize(new Dimension(65, 28));
		startDayCombo.addActionListener(new FilterListener(this));
		dateRangePanel.add(startDayCombo);
		startYearCombo.setForeground(new Color(51, 51, 51));
		startYearCombo.setToolTipText("Specifies starting date.");
		startYearCombo.setMaximumSize(new Dimension(80, 28));
		startYearCombo.setMinimumSize(new Dimension(80, 28));
		startYearCombo.setPreferredSize(new Dimension(80, 28));
		startYearCombo.addActionListener(new ShowListener3(this));
		dateRangePanel.add(startYearCombo);
		toLabel.setBackground(new Color(143, 186, 228));
		toLabel.setForeground(new Color(51, 51, 51));
		toLabel.setHorizontalAlignment(SwingConstants.CENTER);
		toLabel.setText("To:");
		toLabel.setMaximumSize(new Dimension(80, 16));
		toLabel.setMinimumSize(new Dimension(80, 16));
		toLabel.setPreferredSize(new Dimension(80, 16));
		dateRangePanel.add(toLabel);
		endMonthCombo.setForeground(new Color(51, 51, 51));
		endMonthCombo.setModel(new DefaultComboBoxModel(new String[] {
				"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
				"JUL", "AUG", "SEP", "OCT", "NOV", "DEC"
			}));
		endMonthCombo.setToolTipText("Specifies ending date.");
		endMonthCombo.setMaximumSize(new Dimension(75, 28));
		endMonthCombo.setMinimumSize(new Dimension(75, 28));
		endMonthCombo.setPreferredSize(new Dimension(75, 28));
		endMonthCombo.addActionListener(new HideListener(this));
		dateRangePanel.add(endMonthCombo);
		endDayCombo.setForeground(new Color(51, 51, 51));
		endDayCombo.setToolTipText("Specifies ending date.");
		endDayCombo.setMaximumSize(new Dimension(65, 28));
		endDayCombo.setMinimumSize(new Dimension(65, 28));
		endDayCombo.setPreferredSize(new Dimension(65, 28));
		endDayCombo.addActionListener(new EditListener(this));
		dateRangePanel.add(endDayCombo);
		endYearCombo.setForeground(new Color(51, 51, 51));
		endYearCombo.setToolTipText("Specifies ending date.");
		endYearCombo.setMaximumSize(new Dimension(80, 28));
		endYearCombo.setMinimumSize(new Dimension(80, 28));
		endYearCombo.setPreferredSize(new Dimension(80, 28));
		endYearCombo.addActionListener(new RefreshListener6(this));
		dateRangePanel.add(endYearCombo);
		headerPanel.add(dateRangePanel);
		this.add(headerPanel);
		tablePanel.setBackground(new Color(153, 204, 255));
		tablePanel.setMinimumSize(new Dimension(100, 50));
		tablePanel.setPreferredSize(new Dimension(32767, 32767));
		tablePanel.setLayout(new BorderLayout());
		tableScrollPane.setBackground(new Color(143, 186, 228));
		tableScrollPane.setForeground(new Color(51, 51, 51));
		// Placeholder model; it is replaced by the summary model later in the constructor.
		statsTable.setModel(new DefaultTableModel(new Object[][] {
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null}
			}, new String[] {
				"Title 1", "Title 2", "Title 3", "Title 4"
			}));
		statsTable.setGridColor(Color.lightGray);
		statsTable.addMouseListener(new CursorMouseAdapter(this));
		tableScrollPane.setViewportView(statsTable);
		tablePanel.add(tableScrollPane, BorderLayout.CENTER);
		this.add(tablePanel);
		footerPanel.setBackground(new Color(143, 186, 228));
		footerPanel.setMaximumSize(new Dimension(32767, 30));
		footerPanel.setMinimumSize(new Dimension(100, 30));
		footerPanel.setPreferredSize(new Dimension(32767, 30));
		footerPanel.setLayout(new BorderLayout());
		notePanel.setBackground(new Color(143, 186, 228));
		notePanel.setMaximumSize(new Dimension(300, 21));
		notePanel.setMinimumSize(new Dimension(100, 21));
		notePanel.setPreferredSize(new Dimension(300, 21));
		notePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 8));
		noteLabel.setBackground(new Color(143, 186, 228));
		noteLabel.setForeground(new Color(51, 51, 51));
		noteLabel.setIcon(new WarningIcon(14, 14, -2));
		noteLabel.setText(
			"Table only includes fields that contain data.\n" +
			"\n" +
			"\n" +
			"\n" +
			"\n");
		noteLabel.setVerticalAlignment(SwingConstants.TOP);
		noteLabel.setIconTextGap(6);
		noteLabel.setMaximumSize(new Dimension(300, 16));
		noteLabel.setMinimumSize(new Dimension(100, 16));
		noteLabel.setPreferredSize(new Dimension(300, 16));
		notePanel.add(noteLabel);
		footerPanel.add(notePanel, BorderLayout.WEST);
		cardioFilterPanel.setBackground(new Color(143, 186, 228));
		cardioFilterPanel.setMaximumSize(new Dimension(300, 21));
		cardioFilterPanel.setMinimumSize(new Dimension(100, 21));
		cardioFilterPanel.setPreferredSize(new Dimension(300, 21));
		cardioFilterPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		cardioFilterLabel.setBackground(new Color(143, 186, 228));
		cardioFilterLabel.setForeground(new Color(51, 51, 51));
		cardioFilterLabel.setHorizontalAlignment(SwingConstants.CENTER);
		cardioFilterLabel.setText("Cardio. Filter:");
		cardioFilterLabel.setMaximumSize(new Dimension(95, 16));
		cardioFilterLabel.setMinimumSize(new Dimension(95, 16));
		cardioFilterLabel.setPreferredSize(new Dimension(95, 16));
		cardioFilterPanel.add(cardioFilterLabel);
		onRadioButton.setBackground(new Color(143, 186, 228));
		buttonGroup.add(onRadioButton);
		onRadioButton.setForeground(new Color(51, 51, 51));
		onRadioButton.setText("On");
		onRadioButton.setMaximumSize(new Dimension(50, 21));
		onRadioButton.setMinimumSize(new Dimension(50, 21));
		onRadioButton.setPreferredSize(new Dimension(50, 21));
		onRadioButton.addActionListener(new BackListener(this));
		cardioFilterPanel.add(onRadioButton);
		offRadioButton.setBackground(new Color(143, 186, 228));
		buttonGroup.add(offRadioButton);
		offRadioButton.setForeground(new Color(51, 51, 51));
		// Default choice only; the saved cardio filter setting may override it further down.
		offRadioButton.setSelected(true);
		offRadioButton.setText("Off");
		offRadioButton.setMaximumSize(new Dimension(55, 21));
		offRadioButton.setMinimumSize(new Dimension(55, 21));
		offRadioButton.setPreferredSize(new Dimension(55, 21));
		offRadioButton.addActionListener(new SaveListener2(this));
		cardioFilterPanel.add(offRadioButton);
		settingsButton.setBackground(new Color(143, 186, 228));
		settingsButton.setForeground(new Color(51, 51, 51));
		settingsButton.setText("Settings...");
		settingsButton.setToolTipText(
			"Displays tool to input or modify cardiovascular " +
			"workout data.");
		settingsButton.setHorizontalTextPosition(SwingConstants.CENTER);
		settingsButton.setMaximumSize(new Dimension(100, 29));
		settingsButton.setMinimumSize(new Dimension(100, 29));
		settingsButton.setPreferredSize(new Dimension(100, 29));
		settingsButton.addActionListener(new ExportListener(this));
		cardioFilterPanel.add(settingsButton);
		footerPanel.add(cardioFilterPanel, BorderLayout.EAST);
		this.add(footerPanel);
		// The theme colors replace the fixed colors assigned above, so the earlier setBackground
		// calls only matter until this point.
		ThemeColors appTheme = mainWindow.themeSettings;
		Color panelBg = appTheme.panelBackground;
		Color textBg = appTheme.textFieldBackground;
		Color buttonBg = appTheme.buttonBackground;
		this.setBackground(panelBg);
		headerPanel.setBackground(panelBg);
		topRowPanel.setBackground(panelBg);
		dateRangeLabel.setBackground(panelBg);
		dateRangeCombo.setBackground(textBg);
		categoryLabel.setBackground(panelBg);
		categoryCombo.setBackground(textBg);
		weeklyPanel.setBackground(panelBg);
		weeklyCheckBox.setBackground(panelBg);
		spacerPanel.setBackground(panelBg);
		helpPanel.setBackground(panelBg);
		closeButton.setBackground(panelBg);
		dateRangePanel.setBackground(panelBg);
		startMonthCombo.setBackground(textBg);
		startDayCombo.setBackground(textBg);
		startYearCombo.setBackground(textBg);
		toLabel.setBackground(panelBg);
		endMonthCombo.setBackground(textBg);
		endDayCombo.setBackground(textBg);
		endYearCombo.setBackground(textBg);
		tablePanel.setBackground(panelBg);
		tableScrollPane.setBackground(panelBg);
		footerPanel.setBackground(panelBg);
		notePanel.setBackground(panelBg);
		noteLabel.setBackground(panelBg);
		cardioFilterPanel.setBackground(panelBg);
		cardioFilterLabel.setBackground(panelBg);
		onRadioButton.setBackground(panelBg);
		offRadioButton.setBackground(panelBg);
		settingsButton.setBackground(buttonBg);
		filterPanel.setBackground(panelBg);
		statsTable.setGridColor(appTheme.borderColor);
		statsTable.getTableHeader().setFont(new Font(
			"Helvetica Neue", Font.PLAIN, 13));
		// Years are listed in descending order, so index i holds maxYear - i. For example, if
		// maxYear - minYear is 4, there are five entries and index 0 is maxYear. This is why the
		// year index is later computed as maxYear minus the saved year.
		int recordYears = dateHelper.maxYear - dateHelper.minYear + 1;
		String[] years = new String[recordYears];
		for (int i = 0; i < recordYears; i++) {
			years[i] = Integer.toString(dateHelper.maxYear - i);
		}
		startYearCombo.setModel(new DefaultComboBoxModel(years));
		endYearCombo.setModel(new DefaultComboBoxModel(years));
		// Restoring selections can fire combo action events; any that reach rebuildTable return
		// early because ready is still false.
		categoryCombo.setSelectedItem(statsSettings.category);
		dateRangeCombo.setSelectedItem(statsSettings.period);
		// The settings store flags as "Y" strings rather than booleans.
		weeklyCheckBox.setSelected(statsSettings.weekly.equals("Y"));
		if (statsSettings.cardioFilterOn.equals("Y")) {
			onRadioButton.setSelected(true);
		}
		else {
			offRadioButton.setSelected(true);
		}
		cardioFilter = statsSettings.cardioFilter;
		statsTable.setRowHeight(ROW_HEIGHT);
		tableModel = new SummaryTableModel2();
		statsTable.setModel(tableModel);
		int tableColumns = tableModel.getColumnCount();
		TableColumnModel tcm = statsTable.getColumnModel();
		TableColumn fieldColumn = tcm.getColumn(tableColumns - 1);
		// Gives every column the zebra renderer; the column fetched before the loop is simply
		// replaced on the first pass.
		for (int count = 0; count < tableColumns; count++) {
			fieldColumn = tcm.getColumn(count);
			fieldColumn.setCellRenderer(new ZebraCellRenderer());
		}
		// The first column holds field labels, period headings and category headings, so it gets a
		// fixed minimum width of 230.
		fieldColumn = tcm.getColumn(0);
		fieldColumn.setMinWidth(230);
		fieldColumn.setPreferredWidth(230);
		CalendarDate endDate = statsSettings.endDate;
		// Month and year are restored before the day list is regenerated, so the day list has the
		// right length before a day is picked. A saved year outside minYear..maxYear, or a day
		// beyond the month's length, gives an out-of-range index, which JComboBox.setSelectedIndex
		// rejects with an exception.
		endMonthCombo.setSelectedIndex(endDate.month - 1);
		endYearCombo.setSelectedIndex(
			dateHelper.maxYear - endDate.year);
		updateEndDayChoices();
		endDayCombo.setSelectedIndex(endDate.day - 1);
		CalendarDate startDate = statsSettings.startDate;
		startMonthCombo.setSelectedIndex(startDate.month - 1);
		startYearCombo.setSelectedIndex(
			dateHelper.maxYear - startDate.year);
		updateStartDayChoices();
		startDayCombo.setSelectedIndex(startDate.day - 1);
		// Set only after every control holds its restored value, so the single rebuild below sees
		// a consistent state.
		ready = true;
		rebuildTable();
	}

	/**
	 * Both radio handlers just rebuild; rebuildTable itself reads which button is selected.
	 */
	final void onCardioFilterOff() {
		rebuildTable();
	}

	final void onCardioFilterOn() {
		rebuildTable();
	}

	/**
	 * Whatever buildFilter returns after the dialog replaces the current filter. rebuildTable then
	 * also stores it in the settings.
	 */
	final void openCardioFilter() {
		CardioFilterDialog dialog = new CardioFilterDialog(
			mainWindow, userProfile, cardioFilter, "Cardio Filter");
		dialog.setVisible(true);
		cardioFilter = dialog.buildFilter();
		rebuildTable();
	}

	final void onWeeklyToggled() {
		rebuildTable();
	}

	final void onEndDayChanged() {
		rebuildTable();
	}

	final void onStartDayChanged() {
		rebuildTable();
	}

	/**
	 * Replacing the day model resets the selection to day 1, because a DefaultComboBoxModel built
	 * from an array selects its first item. The rebuild that follows then uses the first of the
	 * month.
	 */
	final void onEndYearChanged() {
		updateEndDayChoices();
		rebuildTable();
	}

	final void onEndMonthChanged() {
		updateEndDayChoices();
		rebuildTable();
	}

	final void onStartYearChanged() {
		updateStartDayChoices();
		rebuildTable();
	}

	final void onStartMonthChanged() {
		updateStartDayChoices();
		rebuildTable();
	}

	/**
	 * Stores the period in the settings at once, and enables the six custom-date combos only for
	 * "Range Below", since the other periods are computed from today.
	 */
	final void onDateRangeChanged() {
		String rangeType = (String)dateRangeCombo.getSelectedItem();
		statsSettings.period = rangeType;
		boolean customEnabled = false;
		if (rangeType.compareTo("Range Below") == 0) {
			customEnabled = true;
		}
		startMonthCombo.setEnabled(customEnabled);
		startDayCombo.setEnabled(customEnabled);
		startYearCombo.setEnabled(customEnabled);
		endMonthCombo.setEnabled(customEnabled);
		endDayCombo.setEnabled(customEnabled);
		endYearCombo.setEnabled(customEnabled);
		rebuildTable();
	}

	final void onCategoryChanged() {
		rebuildTable();
	}

	/**
	 * Builds the table rows from the current selections. It computes the start and end dates, then
	 * walks through one period or a series of 7-day periods, collecting statistics for each. For
	 * each matching category it writes a heading row and then one row per label that has data.
	 * Finally it hands the buffer and row count to the table model.
	 */
	private void rebuildTable() {
		if (!ready) {
			return;
		}
		// Scrolls back to the top-left so the new table is not shown mid-scroll.
		tableScrollPane.getHorizontalScrollBar().setValue(0);
		tableScrollPane.getVerticalScrollBar().setValue(0);
		String category = (String)categoryCombo.getSelectedItem();
		boolean weeklyBreakdown = weeklyCheckBox.isSelected();
		CalendarDate today = dateHelper.currentDate();
		String separator = "-";
		CalendarDate startDate = computeStartDate(today);
		CalendarDate endDate = computeEndDate(today);
		CalendarDate weekStart = startDate;
		CalendarDate weekEnd;
		// Weekly example, Last 14 Days: the start is today-13. The first week is start to start+6,
		// the second is start+7 to start+13 (today). After that, weekStart is start+14, which is
		// past the end, so the loop stops after two periods. In non-weekly mode the single period
		// runs over the whole range.
		if (weeklyBreakdown) {
			weekEnd = dateHelper.addDays(weekStart, 6);
		}
		else {
			weekEnd = computeEndDate(today);
		}
		boolean applyCardioFilter = onRadioButton.isSelected();
		// Writes every current choice back into the shared settings before building, so it can be
		// restored the next time the panel is constructed.
		statsSettings.category = category;
		statsSettings.setWeekly(weeklyBreakdown);
		statsSettings.startDate = startDate;
		statsSettings.endDate = endDate;
		statsSettings.setCardioFilterOn(applyCardioFilter);
		statsSettings.cardioFilter = cardioFilter;
		// A fresh buffer is allocated each time; new rows start as null and are only filled
		// through clearRow or direct writes.
		rows = new String[MAX_ROWS][];
		for (int defaultRow = 0; defaultRow < MAX_ROWS; defaultRow++) {
			rows[defaultRow] = new String[COLUMN_COUNT];
		}
		int row = 0;
		// One builder is reused; each collectStats call loads that period's figures before
		// buildLabelGroups and getStats read them.
		StatsBuilder weeklyStats = new StatsBuilder(userProfile);
		// Dates are compared by their format() strings, so the loop orders dates correctly only to
		// the extent that this string sorts in date order.
		while (weekStart.format().compareTo(endDate.format()) <= 0) {
			// A null filter means no cardio filtering for this period.
			if (applyCardioFilter) {
				weeklyStats.collectStats(weekStart, weekEnd, cardioFilter);
			}
			else {
				weeklyStats.collectStats(weekStart, weekEnd, null);
			}
			String[][] groupedLabels = weeklyStats.buildLabelGroups();
			// Inserts a blank row between periods, but not before the first one.
			if (row > 0) {
				clearRow(rows[row]);
				row++;
				// If the cap is reached here, the loop exits and the rows so far are loaded at the
				// end of the method.
				if (row >= MAX_ROWS) {
					break;
				}
			}
			// Period heading row, for example "start to end", with the other five cells left
			// empty.
			clearRow(rows[row]);
			rows[row][0] = dateHelper.formatShortDate(weekStart) + " to " +
				dateHelper.formatShortDate(weekEnd);
			row++;
			if (row >= MAX_ROWS) {
				break;
			}
			for (int categoryIndex = 0; categoryIndex < categoryNames.length;
				categoryIndex++) {
				// With "All", every entry of categoryNames matches, so sections appear in
				// categoryNames order, not the combo's order.
				if ((category.compareTo(categoryNames[categoryIndex]) == 0)
					|| (category.compareTo("All") == 0)) {
					clearRow(rows[row]);
					rows[row][0] = categoryNames[categoryIndex].toUpperCase();
					row++;
					if (row >= MAX_ROWS) {
						rowCount = row;
						tableModel.loadRows(rows, row);
						return;
					}
					// The label groups line up with categoryNames by index.
					String[] labels = groupedLabels[categoryIndex];
					for (int labelIndex = 0; labelIndex < labels.length;
						labelIndex++) {
						// The label is written into the current slot before its data is checked.
						// If the stat is missing or has no value, row is not advanced and the next
						// label overwrites the same slot. This is how only fields with data end up
						// in the table.
						rows[row][0] = labels[labelIndex];
						// The lookup key is the category name joined to the label, for example
						// "Cardiovascular" + "Pace".
						StatResult stats = weeklyStats.getStats(
							categoryNames[categoryIndex] +
							labels[labelIndex]);
						// Each value cell starts as "-", and any cell the branches below do not
						// fill keeps it; for example, Pace leaves its total as "-".
						rows[row][1] = separator;
						rows[row][2] = separator;
						rows[row][3] = separator;
						rows[row][4] = separator;
						rows[row][5] = separator;
						if ((stats != null) && (stats.hasValue)) {
							// Column 1 is the number of entries, shown with two decimals.
							rows[row][1] = numberFormat.formatFixed(
								stats.count, 2);
							// Duration labels show all four values as times.
							if (labels[labelIndex].
								equals("Total Time") ||
								labels[labelIndex].
								startsWith("Equipment (Time)")) {
								rows[row][2] = dateHelper.formatTime(
									stats.min, false);
								rows[row][3] = dateHelper.formatTime(
									stats.max, false);
								rows[row][4] = dateHelper.formatTime(
									stats.average, false);
								rows[row][5] = dateHelper.formatTime(
									stats.total, false);
							}
							else if (labels[labelIndex].
								equals("Pace")) {
								rows[row][2] = dateHelper.formatTime(
									stats.min, false);
								rows[row][3] = dateHelper.formatTime(
									stats.max, false);
								rows[row][4] = dateHelper.formatTime(
									stats.average, false);
							}
							else if (labels[labelIndex].equals("Start Time")) {
								rows[row][2] = dateHelper.formatTime(
									stats.min, true);
								rows[row][3] = dateHelper.formatTime(
									stats.max, true);
								rows[row][4] = dateHelper.formatTime(
									stats.average, true);
							}
							else if ((labels[labelIndex].
								equals("Difficulty")) ||
								labels[labelIndex].
								equals("Workout Rating") ||
								labels[labelIndex].equals("Weather") ||
								labels[labelIndex].equals("Wind Speed")) {
								rows[row][2] = (String)labelMap.get(
									labels[labelIndex] +
									(int)stats.min);
								rows[row][3] = (String)labelMap.get(
									labels[labelIndex] +
									(int)stats.max);
								rows[row][4] = (String)labelMap.get(
									labels[labelIndex] +
									(int)stats.average);
							}
							else if (labels[labelIndex].
								indexOf("Count") >= 0) {
								rows[row][5] = numberFormat.formatFixed(
									stats.total, 2);
							}
							else {
								rows[row][2] = numberFormat.formatFixed(
									stats.min, 2);
								rows[row][3] = numberFormat.formatFixed(
									stats.max, 2);
								rows[row][4] = numberFormat.formatFixed(
									stats.average, 2);
								// Measurements and Medical fields, and labels starting with the
								// listed prefixes, keep "-" in the total column; all other numeric
								// fields also get a total.
								if (categoryNames[categoryIndex].
									equals("Measurements") ||
									categoryNames[categoryIndex].
									equals("Medical") ||
									labels[labelIndex].
									startsWith("Average") ||
									labels[labelIndex].
									startsWith("Maximum") ||
									labels[labelIndex].
									startsWith("E. Max") ||
									labels[labelIndex].
									startsWith("Temperature") ||
									labels[labelIndex].
									startsWith("Incline") ||
									labels[labelIndex].
									startsWith("Cadence")) {
								}
								else {
									rows[row][5] = numberFormat.formatFixed(
										stats.total, 2);
								}
							}
							// The row advances only when a stat with a value was written, and the
							// cap check loads whatever fits and stops.
							row++;
							if (row >= MAX_ROWS) {
								rowCount = row;
								tableModel.loadRows(rows, row);
								return;
							}
						}
					}
				}
			}
			// Non-weekly mode has exactly one period, so the loop ends after the first pass.
			if (!weeklyBreakdown) {
				break;
			}
			// Both bounds move forward a week. If the new end passes the range end, it is clamped
			// to it. Example, Last 30 Days: weeks start at offsets 0, 7, 14, 21 and 28; the last
			// week, 28 to 34, is clamped to 29 (today).
			weekStart = dateHelper.addDays(weekStart, 7);
			weekEnd = dateHelper.addDays(weekEnd, 7);
			if (weekEnd.format().compareTo(endDate.format()) > 0) {
				weekEnd = endDate;
			}
		}
		// rowCount is kept so printTable knows how much of rows to print.
		rowCount = row;
		tableModel.loadRows(rows, row);
	}

	/**
	 * Fills every cell with an empty string, so later reads such as printTable's length() calls do
	 * not meet null cells.
	 */
	private static void clearRow(String[] row) {
		for (int i = 0; i < row.length; i++) {
			row[i] = "";
		}
	}

	// Compute start date
	private CalendarDate computeStartDate(CalendarDate today) {
		// Unrecognised choices fall back to the 30-day start. Each count is one less than the
		// number of days because today is included; for example, Last 7 Days runs from today-6 to
		// today, which is seven days.
		CalendarDate startDate = dateHelper.subtractDays(today, 29);
		String rangeType = (String)dateRangeCombo.getSelectedItem();
		if (rangeType.compareTo("Last 7 Days") == 0) {
			startDate = dateHelper.subtractDays(today, 6);
		}
		else if (rangeType.compareTo("Last 14 Days") == 0) {
			startDate = dateHelper.subtractDays(today, 13);
		}
		else if (rangeType.compareTo("Last 30 Days") == 0) {
			startDate = dateHelper.subtractDays(today, 29);
		}
		else if (rangeType.compareTo("Last 3 Months") == 0) {
			startDate = dateHelper.subtractDays(today, 89);
		}
		else if (rangeType.compareTo("Last 6 Months") == 0) {
			startDate = dateHelper.subtractDays(today, 179);
		}
		else if (rangeType.compareTo("Last Year") == 0) {
			startDate = dateHelper.subtractDays(today, 364);
		}
		else if (rangeType.compareTo("All Data") == 0) {
			// All Data starts at the first key of mealLog, parsed as a date; if that key is null,
			// the 30-day default stays.
			String earliest = userProfile.mealLog.firstKey();
			if (earliest != null) {
				startDate = dateHelper.parseDate(earliest);
			}
		}
		else if (rangeType.compareTo("Range Below") == 0) {
			// Combo indexes are zero-based, so 1 is added to get the month and day; a year string
			// that does not parse falls back to the current year.
			int month = startMonthCombo.getSelectedIndex() + 1;
			int day = startDayCombo.getSelectedIndex() + 1;
			int year = dateHelper.currentYear;
			try {
				year = Integer.parseInt((String)startYearCombo.
					getSelectedItem());
			}
			catch (NumberFormatException e) {
			}
			startDate = dateHelper.makeDate(month, day, year);
		}
		return startDate;
	}

	// Compute end date
	private CalendarDate computeEndDate(CalendarDate today) {
		// Every range except All Data and Range Below ends today; the copy keeps later changes to
		// endDate from touching today.
		CalendarDate endDate = new CalendarDate(today);
		String rangeType = (String)dateRangeCombo.getSelectedItem();
		if (rangeType.compareTo("All Data") == 0) {
			// All Data ends at the last key of mealLog; if that key is null, the end stays today.
			String latest = userProfile.mealLog.lastKey();
			if (latest != null) {
				endDate = dateHelper.parseDate(latest);
			}
		}
		else if (rangeType.compareTo("Range Below") == 0) {
			int month = endMonthCombo.getSelectedIndex() + 1;
			int day = endDayCombo.getSelectedIndex() + 1;
			int year = dateHelper.currentYear;
			try {
				year = Integer.parseInt((String)endYearCombo.
					getSelectedItem());
			}
			catch (NumberFormatException e) {
			}
			endDate = dateHelper.makeDate(month, day, year);
		}
		return endDate;
	}

	// Update start day choices
	private void updateStartDayChoices() {
		// The month and year select a test date on the 1st; daysInMonth gives the list length. For
		// example, if daysInMonth returns 29 for a leap-year February, the list runs "1" to "29".
		// The new model selects "1".
		int month = startMonthCombo.getSelectedIndex() + 1;
		int year = dateHelper.currentYear;
		try {
			year = Integer.parseInt((String)startYearCombo.getSelectedItem());
		}
		catch (NumberFormatException e) {
		}
		CalendarDate testDate = dateHelper.makeDate(month, 1, year);
		int days = dateHelper.daysInMonth(testDate);
		String[] dayArray = new String[days];
		for (int i = 0; i < days; i++) {
			dayArray[i] = new String("" + (i + 1));
		}
		startDayCombo.setModel(new DefaultComboBoxModel(dayArray));
	}

	// Update end day choices
	private void updateEndDayChoices() {
		// Same steps as updateStartDayChoices, but driven by the end month and end year combos.
		int month = endMonthCombo.getSelectedIndex() + 1;
		int year = dateHelper.currentYear;
		try {
			year = Integer.parseInt((String)endYearCombo.getSelectedItem());
		}
		catch (NumberFormatException e) {
		}
		CalendarDate testDate = dateHelper.makeDate(month, 1, year);
		int days = dateHelper.daysInMonth(testDate);
		String[] dayArray = new String[days];
		for (int i = 0; i < days; i++) {
			dayArray[i] = new String("" + (i + 1));
		}
		endDayCombo.setModel(new DefaultComboBoxModel(dayArray));
	}

	public final void copySelectedRows() {
		// Does nothing when no row is selected or the model returns no data. Selected indexes are
		// used directly as row indexes into that data.
		int[] rows = statsTable.getSelectedRows();
		if (rows.length > 0) {
			int cols = tableModel.getColumnCount();
			String[][] temp = tableModel.getOriginalData(cols);
			if (temp != null) {
				mainWindow.clipboard = new ProgramData();
				mainWindow.clipboard.name = "Statistics Table Rows";
				// Builds an HTML table with a header row of column names followed by one row per
				// selected table row.
				String table = "<html><body><table COLS=" + cols + ">";
				// Create header row
				table += "<tr>";
				for (int i = 0; i < cols; i++) {
					table += "<td>" + tableModel.getColumnName(i) + "</td>";
				}
				table += "</tr>";
				// Create selected data rows
				for (int i = 0; i < rows.length; i++) {
					table += "<tr>";
					for (int j = 0; j < cols; j++) {
						table += "<td>" + temp[rows[i]][j] + "</td>";
					}
					table += "</tr>";
				}
				table += "</table></body></html>";
				// Records the copy in the main window's clipboard object, so its paste command is
				// relabelled and enabled before the system clipboard is set.
				mainWindow.setPasteState("Paste " + mainWindow.clipboard.name,
					true, false);
				// Copy to clipboard
				Clipboard clipboard = Toolkit.getDefaultToolkit().
					getSystemClipboard();
				// The HTML is placed on the system clipboard as plain text; any failure, such as
				// the clipboard being unavailable, is ignored.
				StringSelection data = new StringSelection(table);
				try {
					clipboard.setContents(data, null);
				}
				catch (Exception e) {
				}
			}
		}
	}

	// Print Statistics Table as ASCII text
	public final void printTable() {
		int[] width = { 50, 10, 15, 15, 15, 15 };
		String page = "";
		int index = 0;
		// Each page holds two header lines plus the data rows
		int pages = rowCount / (ROWS_PER_PAGE - 2) + 1;
		JTextArea[] pageArray = new JTextArea[pages];
		// The header takes two lines (text plus a blank line), which is why each page's row
		// counter starts at 2.
		String headerRow =
			"FIELD                                             ENTRIES   " +
			"MIN.           MAX.           AVG.           TOTAL\n\n";
		for (int count = 0; count < pages; count++) {
			int row = 2;
			pageArray[count] = new JTextArea();
			pageArray[count].setBounds(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
			pageArray[count].setFont(new Font("Courier", Font.PLAIN, 9));
			page = headerRow;
			while ((row < ROWS_PER_PAGE) && (index < rowCount)) {
				for (int col = 0; col < COLUMN_COUNT; col++) {
					String value = rows[index][col];
					int dif = value.length();
					// Each cell is padded to its column width and then cut to width-2 plus two
					// spaces, giving 120-character lines. Labels longer than 48 characters are
					// truncated.
					for (int i = dif; i < width[col]; i++) {
						value = value + " ";
					}
					page += (value.substring(0, width[col] - 2) + "  ");
				}
				page += "\n";
				row++;
				index++;
			}
			// Short pages are padded with blank lines, so the page number always lands on the same
			// line.
			for (int line = row; line < ROWS_PER_PAGE; line++) {
				page += "\n";
			}
			page += "\n                                                     " +
				"Page " + (count + 1) + "\n";
			pageArray[count].setText(page);
		}
		// Each page is a separate Courier text area, sized to the page, and handed to the
		// printable and pageable wrappers.
		ComponentPrintable2 pagePrint = new ComponentPrintable2(pageArray,
			pages);
		PrintablePageable pageable = new PrintablePageable(pagePrint, pages);
		PrinterJob printerJob = PrinterJob.getPrinterJob();
		printerJob.setJobName("D1");
		try {
			printerJob.setPageable(pageable);
		}
		catch (NullPointerException e) {
		}
		// Prints only if the user confirms the print dialog; printing errors are ignored.
		if (printerJob.printDialog()) {
			try {
				printerJob.print();
			}
			catch (PrinterException event) {
			}
		}
	}

	// Handle popup menu
	final void showContextMenu(MouseEvent event) {
		JPopupMenu popup = new JPopupMenu();
		// The menu is built and shown only when PopupRowSelector accepts the event, at the point
		// it returns, relative to the table.
		if (PopupRowSelector.handleMouseEvent(event)) {
			Point point = PopupRowSelector.getEventPoint(event);
			// Create menu items
			JMenuItem copyMenuItem = new JMenuItem("Copy Selected Rows");
			copyMenuItem.addActionListener(new MonthListener(this));
			JMenuItem allCategoriesItem = new JMenuItem(
				"Show All Statistics");
			allCategoriesItem.addActionListener(
				new AllCategoryListener(this));
			JMenuItem weightTrainingMenuItem = new JMenuItem(
				"Show Weight Training Statistics");
			weightTrainingMenuItem.addActionListener(
				new WeightTrainingListener(this));
			JMenuItem cardioMenuItem = new JMenuItem(
				"Show Cardiovascular Statistics");
			cardioMenuItem.addActionListener(
				new CardioListener(this));
			JMenuItem nutritionMenuItem = new JMenuItem(
				"Show Nutrition Statistics");
			nutritionMenuItem.addActionListener(
				new NutritionListener2(this));
			JMenuItem measurementsMenuItem = new JMenuItem(
				"Show Measurement Statistics");
			measurementsMenuItem.addActionListener(
				new MeasurementsListener2(this));
			JMenuItem medicalMenuItem = new JMenuItem(
				"Show Medical Statistics");
			medicalMenuItem.addActionListener(
				new MedicalListener2(this));
			JMenuItem generalMenuItem = new JMenuItem(
				"Show General Statistics");
			generalMenuItem.addActionListener(new GeneralListener(this));
			// Enable menu items
			copyMenuItem.setEnabled(true);
			allCategoriesItem.setEnabled(true);
			weightTrainingMenuItem.setEnabled(true);
			cardioMenuItem.setEnabled(true);
			nutritionMenuItem.setEnabled(true);
			measurementsMenuItem.setEnabled(true);
			medicalMenuItem.setEnabled(true);
			generalMenuItem.setEnabled(true);
			// Add menu items to popup
			popup.add(copyMenuItem);
			popup.add(new JSeparator());
			popup.add(allCategoriesItem);
			popup.add(new JSeparator());
			popup.add(weightTrainingMenuItem);
			popup.add(cardioMenuItem);
			popup.add(nutritionMenuItem);
			popup.add(measurementsMenuItem);
			popup.add(medicalMenuItem);
			popup.add(generalMenuItem);
			// Set popup colors
			Color bgColor = mainWindow.themeSettings.panelBackground;
			popup.setBackground(bgColor);
			copyMenuItem.setBackground(bgColor);
			allCategoriesItem.setBackground(bgColor);
			weightTrainingMenuItem.setBackground(bgColor);
			cardioMenuItem.setBackground(bgColor);
			nutritionMenuItem.setBackground(bgColor);
			measurementsMenuItem.setBackground(bgColor);
			medicalMenuItem.setBackground(bgColor);
			generalMenuItem.setBackground(bgColor);
			// Show popup
			popup.show(statsTable, point.x, point.y);
		}
	}

	/**
	 * Public entry point to rebuild from the current selections; after construction, ready is
	 * true, so it always rebuilds.
	 */
	public final void refresh() {
		rebuildTable();
	}

}
