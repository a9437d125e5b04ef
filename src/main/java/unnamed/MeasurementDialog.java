/*
 * Builds a modal dialog for seven caliper measurement sites and shows how each one has changed
 * since the last earlier reading. The constructor lays out the fields in two columns, each with a
 * label for the change. It then applies the theme colors, fills the fields from the given
 * measurements and searches the workout database day by day for earlier readings. showDifferences
 * turns the earlier and current values into signed differences, and getMeasurements reads the
 * field texts back out. Listener objects built with this dialog handle focus, keys, Clear and OK,
 * and startTimer runs the shared UpdateTask on a daemon thread.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class MeasurementDialog extends JDialog {
	private JLabel abdominalValue;
	private JLabel abdominalLabel;
	/**
	 * The seven text fields are package-visible, unlike the labels and panels, so the listener and
	 * task classes that receive this dialog can reach them directly.
	 */
	JTextField abdominalField;
	private JPanel buttonPanel;
	private JLabel chestValue;
	private JLabel chestLabel;
	JTextField chestField;
	private JButton clearButton;
	private JPanel abdominalRow;
	private JPanel suprailiacRow;
	private JPanel midaxillaryRow;
	private JPanel chestRow;
	private JPanel thighRow;
	private JPanel spacerPanel;
	private JPanel subscapularRow;
	private JPanel secondColumn;
	private JPanel firstColumn;
	private JLabel midaxillaryValue;
	private JLabel midaxillaryLabel;
	JTextField midaxillaryField;
	private JPanel tricepRow;
	private JButton okButton;
	private JPanel mainPanel;
	private JPanel measurementsBox;
	private JPanel caliperPanel;
	private JLabel subscapularValue;
	private JLabel subscapularLabel;
	JTextField subscapularField;
	private JLabel suprailiacValue;
	private JLabel suprailiacLabel;
	JTextField suprailiacField;
	private JLabel thighValue;
	private JLabel thighLabel;
	JTextField thighField;
	private JLabel tricepValue;
	private JLabel tricepLabel;
	JTextField tricepField;
	private final int refreshDelay = 750;
	/**
	 * Owner window; the constructor reads its themeSettings, journalPanel and bounds, so it must
	 * be non-null.
	 */
	MainWindow mainWindow = null;
	private WorkoutDatabase recordStore = null;
	private NumberFormats formatter = null;
	private CalendarHelper dayNavigator = null;
	private TagParser tagParser = null;
	boolean loading = false;
	/**
	 * Earlier readings found by findReading when the dialog opened; null when the record store has
	 * no first key.
	 */
	BodyStats2 savedMeasurements = null;
	/**
	 * Difference labels in a fixed site order (tricep, abdominal, chest, thigh, suprailiac,
	 * midaxillary, subscapular) that the arrays in showDifferences must match index for index.
	 */
	JLabel[] valueLabels = null;
	/**
	 * The most recent update thread, if any. startTimer checks isAlive so that at most one thread
	 * from this dialog runs at a time.
	 */
	private Thread timerThread = null;
	private UpdateTask updateTask = null;
	/**
	 * Timestamp in milliseconds from System.currentTimeMillis. startTimer refreshes it while the
	 * update thread is still alive.
	 */
	long lastEditTime;

	/**
	 * The title passed in only replaces the placeholder "More..." at the very end, after layout
	 * and sizing. The current measurements must be non-null because their seven fields are read
	 * directly.
	 */
	public MeasurementDialog(MainWindow mainWindow, String title, WorkoutDatabase database, BodyStats2 current) {
		// Modal dialog owned by the main window's self frame, so the owner stays blocked until
		// this dialog closes.
		super(mainWindow.self, true);
		this.mainWindow = mainWindow;
		this.recordStore = database;
		this.formatter = new NumberFormats();
		this.dayNavigator = new CalendarHelper();
		this.tagParser = new TagParser();
		this.mainPanel = new JPanel();
		this.measurementsBox = new JPanel();
		this.caliperPanel = new JPanel();
		this.firstColumn = new JPanel();
		this.chestRow = new JPanel();
		this.chestLabel = new JLabel();
		this.chestField = new JTextField();
		this.chestValue = new JLabel();
		this.abdominalRow = new JPanel();
		this.abdominalLabel = new JLabel();
		this.abdominalField = new JTextField();
		this.abdominalValue = new JLabel();
		this.thighRow = new JPanel();
		this.thighLabel = new JLabel();
		this.thighField = new JTextField();
		this.thighValue = new JLabel();
		this.tricepRow = new JPanel();
		this.tricepLabel = new JLabel();
		this.tricepField = new JTextField();
		this.tricepValue = new JLabel();
		this.secondColumn = new JPanel();
		this.subscapularRow = new JPanel();
		this.subscapularLabel = new JLabel();
		this.subscapularField = new JTextField();
		this.subscapularValue = new JLabel();
		this.suprailiacRow = new JPanel();
		this.suprailiacLabel = new JLabel();
		this.suprailiacField = new JTextField();
		this.suprailiacValue = new JLabel();
		this.midaxillaryRow = new JPanel();
		this.midaxillaryLabel = new JLabel();
		this.midaxillaryField = new JTextField();
		this.midaxillaryValue = new JLabel();
		this.spacerPanel = new JPanel();
		this.buttonPanel = new JPanel();
		this.clearButton = new JButton();
		this.okButton = new JButton();
		this.setTitle("More...");
		this.setBackground(new Color(143, 186, 228));
		this.setFont(new Font("Helvetica Neue", 0, 13));
		this.mainPanel.setBackground(new Color(143, 186, 228));
		this.measurementsBox.setMaximumSize(new Dimension(415, 200));
		this.measurementsBox.setMinimumSize(new Dimension(415, 200));
		this.measurementsBox.setPreferredSize(new Dimension(415, 200));
		// Axis 1 is BoxLayout.Y_AXIS, which stacks the caliper panel above the button row.
		this.measurementsBox.setLayout(new BoxLayout(this.measurementsBox, 1));
		this.caliperPanel.setBackground(new Color(143, 186, 228));
		// This border uses fixed white and dark grey. It is rebuilt further down with the theme's
		// border and label colors, so only the later call takes effect.
		this.caliperPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Caliper Measurements (3-7 Sites):", 0, 0, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
		this.caliperPanel.setMaximumSize(new Dimension(415, 160));
		this.caliperPanel.setMinimumSize(new Dimension(415, 160));
		this.caliperPanel.setPreferredSize(new Dimension(415, 160));
		this.caliperPanel.setLayout(new GridLayout(1, 3));
		this.firstColumn.setBackground(new Color(143, 186, 228));
		this.firstColumn.setMaximumSize(new Dimension(32767, 130));
		this.firstColumn.setMinimumSize(new Dimension(125, 130));
		this.firstColumn.setPreferredSize(new Dimension(160, 130));
		// Four rows per column. The first column holds chest, abdominal, thigh and tricep; the
		// second holds three sites plus an empty spacer that keeps its rows aligned with the first
		// column.
		this.firstColumn.setLayout(new GridLayout(4, 1));
		this.chestRow.setBackground(new Color(143, 186, 228));
		// FlowLayout alignment 1 is CENTER, and the zero gaps keep label, field and difference
		// label tight together within the row.
		this.chestRow.setLayout(new FlowLayout(1, 0, 0));
		this.chestLabel.setBackground(new Color(143, 186, 228));
		this.chestLabel.setForeground(new Color(51, 51, 51));
		this.chestLabel.setText("Chest:\n");
		this.chestLabel.setMaximumSize(new Dimension(80, 16));
		this.chestLabel.setMinimumSize(new Dimension(80, 16));
		this.chestLabel.setPreferredSize(new Dimension(80, 16));
		this.chestRow.add(this.chestLabel);
		// Each field gets its own document and verifier instance with identical settings. The
		// verifier bounds accepted values to 0 through 999.
		this.chestField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.chestField.setForeground(new Color(51, 51, 51));
		this.chestField.setCaretColor(new Color(51, 51, 51));
		this.chestField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
		this.chestField.setMaximumSize(new Dimension(65, 28));
		this.chestField.setMinimumSize(new Dimension(65, 28));
		this.chestField.setPreferredSize(new Dimension(65, 28));
		// The same two listener classes, named for chest, are attached to every site field. Each
		// attachment gets a fresh instance bound to this dialog.
		this.chestField.addFocusListener(new ChestFocusListener(this));
		this.chestField.addKeyListener(new ChestKeyListener(this));
		this.chestRow.add(this.chestField);
		this.chestValue.setBackground(new Color(143, 186, 228));
		this.chestValue.setFont(new Font("Helvetica Neue", 1, 13));
		this.chestValue.setForeground(new Color(51, 51, 51));
		// Alignment 4 is SwingConstants.RIGHT, so signed differences of different lengths line up
		// on their right edge.
		this.chestValue.setHorizontalAlignment(4);
		// Placeholder text that showDifferences also writes back whenever a site lacks an earlier
		// or current value.
		this.chestValue.setText(" 000.00");
		this.chestValue.setMaximumSize(new Dimension(47, 21));
		this.chestValue.setMinimumSize(new Dimension(47, 21));
		this.chestValue.setPreferredSize(new Dimension(47, 21));
		this.chestRow.add(this.chestValue);
		this.firstColumn.add(this.chestRow);
		this.abdominalRow.setBackground(new Color(143, 186, 228));
		this.abdominalRow.setLayout(new FlowLayout(1, 0, 0));
		this.abdominalLabel.setBackground(new Color(143, 186, 228));
		this.abdominalLabel.setForeground(new Color(51, 51, 51));
		this.abdominalLabel.setText("Abdominal:");
		this.abdominalLabel.setMaximumSize(new Dimension(80, 16));
		this.abdominalLabel.setMinimumSize(new Dimension(80, 16));
		this.abdominalLabel.setPreferredSize(new Dimension(80, 16));
		this.abdominalRow.add(this.abdominalLabel);
		this.abdominalField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.abdominalField.setForeground(new Color(51, 51, 51));
		this.abdominalField.setCaretColor(new Color(51, 51, 51));
		this.abdominalField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
		this.abdominalField.setMaximumSize(new Dimension(65, 28));
		this.abdominalField.setMinimumSize(new Dimension(65, 28));
		this.abdominalField.setPreferredSize(new Dimension(65, 28));
		this.abdominalField.addFocusListener(new ChestFocusListener(this));
		this.abdominalField.addKeyListener(new ChestKeyListener(this));
		this.abdominalRow.add(this.abdominalField);
		this.abdominalValue.setBackground(new Color(143, 186, 228));
		this.abdominalValue.setFont(new Font("Helvetica Neue", 1, 13));
		this.abdominalValue.setForeground(new Color(51, 51, 51));
		this.abdominalValue.setHorizontalAlignment(4);
		this.abdominalValue.setText(" 000.00");
		this.abdominalValue.setMaximumSize(new Dimension(47, 21));
		this.abdominalValue.setMinimumSize(new Dimension(47, 21));
		this.abdominalValue.setPreferredSize(new Dimension(47, 21));
		this.abdominalRow.add(this.abdominalValue);
		this.firstColumn.add(this.abdominalRow);
		this.thighRow.setBackground(new Color(143, 186, 228));
		this.thighRow.setLayout(new FlowLayout(1, 0, 0));
		this.thighLabel.setBackground(new Color(143, 186, 228));
		this.thighLabel.setForeground(new Color(51, 51, 51));
		this.thighLabel.setText("Thigh:");
		this.thighLabel.setMaximumSize(new Dimension(80, 16));
		this.thighLabel.setMinimumSize(new Dimension(80, 16));
		this.thighLabel.setPreferredSize(new Dimension(80, 16));
		this.thighRow.add(this.thighLabel);
		this.thighField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.thighField.setForeground(new Color(51, 51, 51));
		this.thighField.setCaretColor(new Color(51, 51, 51));
		this.thighField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
		this.thighField.setMaximumSize(new Dimension(65, 28));
		this.thighField.setMinimumSize(new Dimension(65, 28));
		this.thighField.setPreferredSize(new Dimension(65, 28));
		this.thighField.addFocusListener(new ChestFocusListener(this));
		this.thighField.addKeyListener(new ChestKeyListener(this));
		this.thighRow.add(this.thighField);
		this.thighValue.setBackground(new Color(143, 186, 228));
		this.thighValue.setFont(new Font("Helvetica Neue", 1, 13));
		this.thighValue.setForeground(new Color(51, 51, 51));
		this.thighValue.setHorizontalAlignment(4);
		this.thighValue.setText(" 000.00");
		this.thighValue.setMaximumSize(new Dimension(47, 21));
		this.thighValue.setMinimumSize(new Dimension(47, 21));
		this.thighValue.setPreferredSize(new Dimension(47, 21));
		this.thighRow.add(this.thighValue);
		this.firstColumn.add(this.thighRow);
		this.tricepRow.setBackground(new Color(143, 186, 228));
		this.tricepRow.setLayout(new FlowLayout(1, 0, 0));
		this.tricepLabel.setBackground(new Color(143, 186, 228));
		this.tricepLabel.setForeground(new Color(51, 51, 51));
		this.tricepLabel.setText("Tricep:");
		this.tricepLabel.setMaximumSize(new Dimension(80, 16));
		this.tricepLabel.setMinimumSize(new Dimension(80, 16));
		this.tricepLabel.setPreferredSize(new Dimension(80, 16));
		this.tricepRow.add(this.tricepLabel);
		this.tricepField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.tricepField.setForeground(new Color(51, 51, 51));
		this.tricepField.setCaretColor(new Color(51, 51, 51));
		this.tricepField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
		this.tricepField.setMaximumSize(new Dimension(65, 28));
		this.tricepField.setMinimumSize(new Dimension(65, 28));
		this.tricepField.setPreferredSize(new Dimension(65, 28));
		this.tricepField.addFocusListener(new ChestFocusListener(this));
		this.tricepField.addKeyListener(new ChestKeyListener(this));
		this.tricepRow.add(this.tricepField);
		this.tricepValue.setBackground(new Color(143, 186, 228));
		this.tricepValue.setFont(new Font("Helvetica Neue", 1, 13));
		this.tricepValue.setForeground(new Color(51, 51, 51));
		this.tricepValue.setHorizontalAlignment(4);
		this.tricepValue.setText(" 000.00");
		this.tricepValue.setMaximumSize(new Dimension(47, 21));
		this.tricepValue.setMinimumSize(new Dimension(47, 21));
		this.tricepValue.setPreferredSize(new Dimension(47, 21));
		this.tricepRow.add(this.tricepValue);
		this.firstColumn.add(this.tricepRow);
		this.caliperPanel.add(this.firstColumn);
		this.secondColumn.setBackground(new Color(143, 186, 228));
		this.secondColumn.setMaximumSize(new Dimension(32767, 130));
		this.secondColumn.setMinimumSize(new Dimension(125, 130));
		this.secondColumn.setPreferredSize(new Dimension(160, 130));
		this.secondColumn.setLayout(new GridLayout(4, 1));
		this.subscapularRow.setBackground(new Color(143, 186, 228));
		this.subscapularRow.setLayout(new FlowLayout(1, 0, 0));
		this.subscapularLabel.setBackground(new Color(143, 186, 228));
		this.subscapularLabel.setForeground(new Color(51, 51, 51));
		this.subscapularLabel.setText("Subscapular:");
		this.subscapularLabel.setMaximumSize(new Dimension(80, 16));
		this.subscapularLabel.setMinimumSize(new Dimension(80, 16));
		this.subscapularLabel.setPreferredSize(new Dimension(80, 16));
		this.subscapularRow.add(this.subscapularLabel);
		this.subscapularField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.subscapularField.setForeground(new Color(51, 51, 51));
		this.subscapularField.setCaretColor(new Color(51, 51, 51));
		this.subscapularField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
		this.subscapularField.setMaximumSize(new Dimension(65, 28));
		this.subscapularField.setMinimumSize(new Dimension(65, 28));
		this.subscapularField.setPreferredSize(new Dimension(65, 28));
		this.subscapularField.addFocusListener(new ChestFocusListener(this));
		this.subscapularField.addKeyListener(new ChestKeyListener(this));
		this.subscapularRow.add(this.subscapularField);
		this.subscapularValue.setBackground(new Color(143, 186, 228));
		this.subscapularValue.setFont(new Font("Helvetica Neue", 1, 13));
		this.subscapularValue.setForeground(new Color(51, 51, 51));
		this.subscapularValue.setHorizontalAlignment(4);
		this.subscapularValue.setText(" 000.00");
		this.subscapularValue.setMaximumSize(new Dimension(47, 21));
		this.subscapularValue.setMinimumSize(new Dimension(47, 21));
		this.subscapularValue.setPreferredSize(new Dimension(47, 21));
		this.subscapularRow.add(this.subscapularValue);
		this.secondColumn.add(this.subscapularRow);
		this.suprailiacRow.setBackground(new Color(143, 186, 228));
		this.suprailiacRow.setLayout(new FlowLayout(1, 0, 0));
		this.suprailiacLabel.setBackground(new Color(143, 186, 228));
		this.suprailiacLabel.setForeground(new Color(51, 51, 51));
		this.suprailiacLabel.setText("Suprailiac:");
		this.suprailiacLabel.setMaximumSize(new Dimension(80, 16));
		this.suprailiacLabel.setMinimumSize(new Dimension(80, 16));
		this.suprailiacLabel.setPreferredSize(new Dimension(80, 16));
		this.suprailiacRow.add(this.suprailiacLabel);
		this.suprailiacField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.suprailiacField.setForeground(new Color(51, 51, 51));
		this.suprailiacField.setCaretColor(new Color(51, 51, 51));
		this.suprailiacField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
		this.suprailiacField.setMaximumSize(new Dimension(65, 28));
		this.suprailiacField.setMinimumSize(new Dimension(65, 28));
		this.suprailiacField.setPreferredSize(new Dimension(65, 28));
		this.suprailiacField.addFocusListener(new ChestFocusListener(this));
		this.suprailiacField.addKeyListener(new ChestKeyListener(this));
		this.suprailiacRow.add(this.suprailiacField);
		this.suprailiacValue.setBackground(new Color(143, 186, 228));
		this.suprailiacValue.setFont(new Font("Helvetica Neue", 1, 13));
		this.suprailiacValue.setForeground(new Color(51, 51, 51));
		this.suprailiacValue.setHorizontalAlignment(4);
		this.suprailiacValue.setText(" 000.00");
		this.suprailiacValue.setMaximumSize(new Dimension(47, 21));
		this.suprailiacValue.setMinimumSize(new Dimension(47, 21));
		this.suprailiacValue.setPreferredSize(new Dimension(47, 21));
		this.suprailiacRow.add(this.suprailiacValue);
		this.secondColumn.add(this.suprailiacRow);
		this.midaxillaryRow.setBackground(new Color(143, 186, 228));
		this.midaxillaryRow.setLayout(new FlowLayout(1, 0, 0));
		this.midaxillaryLabel.setBackground(new Color(143, 186, 228));
		this.midaxillaryLabel.setForeground(new Color(51, 51, 51));
		this.midaxillaryLabel.setText("Midaxillary:");
		this.midaxillaryLabel.setMaximumSize(new Dimension(80, 16));
		this.midaxillaryLabel.setMinimumSize(new Dimension(80, 16));
		this.midaxillaryLabel.setPreferredSize(new Dimension(80, 16));
		this.midaxillaryRow.add(this.midaxillaryLabel);
		this.midaxillaryField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.midaxillaryField.setForeground(new Color(51, 51, 51));
		this.midaxillaryField.setCaretColor(new Color(51, 51, 51));
		this.midaxillaryField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
		this.midaxillaryField.setMaximumSize(new Dimension(65, 28));
		this.midaxillaryField.setMinimumSize(new Dimension(65, 28));
		this.midaxillaryField.setPreferredSize(new Dimension(65, 28));
		this.midaxillaryField.addFocusListener(new ChestFocusListener(this));
		this.midaxillaryField.addKeyListener(new ChestKeyListener(this));
		this.midaxillaryRow.add(this.midaxillaryField);
		this.midaxillaryValue.setBackground(new Color(143, 186, 228));
		this.midaxillaryValue.setFont(new Font("Helvetica Neue", 1, 13));
		this.midaxillaryValue.setForeground(new Color(51, 51, 51));
		this.midaxillaryValue.setHorizontalAlignment(4);
		this.midaxillaryValue.setText(" 000.00");
		this.midaxillaryValue.setMaximumSize(new Dimension(47, 21));
		this.midaxillaryValue.setMinimumSize(new Dimension(47, 21));
		this.midaxillaryValue.setPreferredSize(new Dimension(47, 21));
		this.midaxillaryRow.add(this.midaxillaryValue);
		this.secondColumn.add(this.midaxillaryRow);
		this.spacerPanel.setBackground(new Color(143, 186, 228));
		this.spacerPanel.setLayout(new FlowLayout(1, 0, 0));
		this.secondColumn.add(this.spacerPanel);
		this.caliperPanel.add(this.secondColumn);
		this.measurementsBox.add(this.caliperPanel);
		this.buttonPanel.setBackground(new Color(143, 186, 228));
		this.buttonPanel.setMaximumSize(new Dimension(415, 40));
		this.buttonPanel.setMinimumSize(new Dimension(415, 40));
		this.buttonPanel.setPreferredSize(new Dimension(415, 40));
		// FlowLayout alignment 2 is RIGHT, so Clear and OK sit at the right end of the row in that
		// order.
		this.buttonPanel.setLayout(new FlowLayout(2));
		this.clearButton.setForeground(new Color(51, 51, 51));
		this.clearButton.setText("Clear");
		this.clearButton.setMaximumSize(new Dimension(80, 29));
		this.clearButton.setMinimumSize(new Dimension(80, 29));
		this.clearButton.setPreferredSize(new Dimension(80, 29));
		this.clearButton.addActionListener(new CaliperClearListener(this));
		this.buttonPanel.add(this.clearButton);
		this.okButton.setForeground(new Color(51, 51, 51));
		this.okButton.setText("OK");
		this.okButton.setMaximumSize(new Dimension(80, 29));
		this.okButton.setMinimumSize(new Dimension(80, 29));
		this.okButton.setPreferredSize(new Dimension(80, 29));
		this.okButton.addActionListener(new OkButtonListener(this));
		this.buttonPanel.add(this.okButton);
		this.measurementsBox.add(this.buttonPanel);
		this.mainPanel.add(this.measurementsBox);
		this.getContentPane().add(this.mainPanel, "Center");
		ThemeColors theme;
		// Theme colors override every hard-coded background set above. Any new panel or label must
		// be added to this list too, or it keeps the default blue.
		Color background = (theme = this.mainWindow.themeSettings).panelBackground;
		Color buttonBackground = theme.buttonBackground;
		Color borderColor = theme.borderColor;
		Color labelForeground = theme.labelForeground;
		this.caliperPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Caliper Measurements (3-7 Sites):", 0, 0, new Font("Helvetica Neue", 1, 13), labelForeground));
		this.setBackground(background);
		this.mainPanel.setBackground(background);
		this.caliperPanel.setBackground(background);
		this.firstColumn.setBackground(background);
		this.tricepRow.setBackground(background);
		this.tricepLabel.setBackground(background);
		this.tricepValue.setBackground(background);
		this.abdominalRow.setBackground(background);
		this.abdominalLabel.setBackground(background);
		this.abdominalValue.setBackground(background);
		this.chestRow.setBackground(background);
		this.chestLabel.setBackground(background);
		this.chestValue.setBackground(background);
		this.thighRow.setBackground(background);
		this.thighLabel.setBackground(background);
		this.thighValue.setBackground(background);
		this.secondColumn.setBackground(background);
		this.suprailiacRow.setBackground(background);
		this.suprailiacLabel.setBackground(background);
		this.suprailiacValue.setBackground(background);
		this.midaxillaryRow.setBackground(background);
		this.midaxillaryLabel.setBackground(background);
		this.midaxillaryValue.setBackground(background);
		this.subscapularRow.setBackground(background);
		this.subscapularLabel.setBackground(background);
		this.subscapularValue.setBackground(background);
		this.spacerPanel.setBackground(background);
		this.buttonPanel.setBackground(background);
		this.clearButton.setBackground(buttonBackground);
		this.okButton.setBackground(buttonBackground);
		// The order here is the contract with showDifferences. Swapping two entries would put one
		// site's difference under another site's field.
		this.valueLabels = new JLabel[]{this.tricepValue, this.abdominalValue, this.chestValue, this.thighValue, this.suprailiacValue, this.midaxillaryValue, this.subscapularValue};
		// A single task object is created per dialog and handed to every thread that startTimer
		// starts.
		this.updateTask = new UpdateTask(this);
		// Fields are filled before the earlier readings are looked up. The field texts are not
		// parsed here; showDifferences parses the values in current instead.
		tricepField.setText(current.tricep);
		this.abdominalField.setText(current.abdominal);
		this.chestField.setText(current.chest);
		this.thighField.setText(current.thigh);
		this.suprailiacField.setText(current.suprailiac);
		this.midaxillaryField.setText(current.midaxillary);
		this.subscapularField.setText(current.subscapular);
		BodyStats2 previous = null;
		CalendarDate date;
		// The lookup date is the journal panel's selected day when that panel exists, otherwise
		// today. findReading starts searching from the day before it.
		if(this.mainWindow.journalPanel != null) {
			date = this.mainWindow.journalPanel.selectedDate;
		} else {
			date = CalendarHelper.currentDate();
		}

		String earliestKey;
		// An empty store gives no first key, so previous stays null. showDifferences then leaves
		// every label at the " 000.00" placeholder.
		if((earliestKey = this.recordStore.firstKey()) != null) {
			(previous = new BodyStats2()).tricep = this.findReading(earliestKey, date, "<trs>");
			previous.abdominal = this.findReading(earliestKey, date, "<abs>");
			previous.chest = this.findReading(earliestKey, date, "<chs>");
			previous.thigh = this.findReading(earliestKey, date, "<ths>");
			previous.suprailiac = this.findReading(earliestKey, date, "<sps>");
			previous.midaxillary = this.findReading(earliestKey, date, "<mas>");
			previous.subscapular = this.findReading(earliestKey, date, "<sss>");
		}

		this.savedMeasurements = previous;
		// Compares against the values passed in, not the field texts. The two match only because
		// the fields were just filled from current.
		this.showDifferences(this.savedMeasurements, current);
		this.loading = false;
		Rectangle bounds = mainWindow.getBounds();
		// Centers a 452 by 243 dialog over the main window. For a window at x=100 with width 1000,
		// x is 100 + 500 - 226 = 374, and 243 / 2 is 121 in integer division. The fit call below
		// may then move or shrink the window.
		this.setBounds(bounds.x + bounds.width / 2 - 452 / 2, bounds.y + bounds.height / 2 - 243 / 2, 452, 243);
		WindowFitUtil.fitWindow(this);
		this.setTitle(title);
	}

	/**
	 * Debounces repeated edits. While the previous update thread is alive only lastEditTime moves,
	 * so no second thread is started; once it has ended, the next call starts a fresh daemon
	 * thread that will not keep the application alive.
	 */
	final void startTimer() {
		if(this.timerThread != null && this.timerThread.isAlive()) {
			this.lastEditTime = System.currentTimeMillis();
		} else {
			this.timerThread = new Thread(this.updateTask, "WMUpdateTimer2");
			this.timerThread.setDaemon(true);
			this.timerThread.start();
		}
	}

	/**
	 * Focus helper for the site fields. It casts the event source to JTextField, so calling it for
	 * any other component type throws ClassCastException.
	 */
	static void selectAllText(FocusEvent event) {
		((JTextField)event.getComponent()).selectAll();
	}

	/**
	 * Selecting the range 0..0 drops the highlight and puts the caret at the start, undoing
	 * selectAllText when focus leaves.
	 */
	static void clearSelection(FocusEvent event) {
		((JTextField)event.getComponent()).select(0, 0);
	}

	/**
	 * Returns a new snapshot of the raw field texts on each call. The values are not parsed or
	 * checked here, so an empty field yields an empty string.
	 */
	public final BodyStats2 getMeasurements() {
		BodyStats2 measurements;
		(measurements = new BodyStats2()).tricep = tricepField.getText();
		measurements.abdominal = abdominalField.getText();
		measurements.chest = chestField.getText();
		measurements.thigh = thighField.getText();
		measurements.suprailiac = suprailiacField.getText();
		measurements.midaxillary = midaxillaryField.getText();
		measurements.subscapular = subscapularField.getText();
		return measurements;
	}

	// Walks back one day at a time from the day before the given date, down to the earliest key,
	// and returns the first non-empty value stored under the tag.
	private String findReading(String earliestKey, CalendarDate date, String tag) {
		// Keeps the last extracted text, so a day that has a record but no such tag leaves it
		// empty and the search continues.
		String value = "";
		CalendarDate day = this.dayNavigator.subtractDays(date, 1);

		// Compares formatted dates with the earliest key as strings, which tracks date order only
		// if format() output sorts chronologically. When the date is the earliest day or before
		// it, the loop never runs and the empty string is returned. For example, if the day before
		// has no record, two days back has a record without the tag and three days back holds
		// "12.5", the third step breaks out with "12.5".
		while(day.format().compareTo(earliestKey) >= 0) {
			if(this.recordStore.hasRecord(day)) {
				CompositeRecord record = this.recordStore.getRecord(day);
				// The tag is searched for in the XML of the record's equipment part, with "</>" as
				// the closing marker.
				String text = record.equipment.toXml();
				if(!(value = TagParser.extractBetween(text, tag, "</>")).equals("")) {
					break;
				}
			}

			day = this.dayNavigator.subtractDays(day, 1);
		}

		return value;
	}

	// Shows the change from the previous readings to the current ones; a site missing either value shows the placeholder.
	final void showDifferences(BodyStats2 previous, BodyStats2 current) {
		// With either side null the method returns without touching the labels, so they keep
		// whatever text they already showed.
		if(previous != null && current != null) {
			String[] previousValues = new String[]{previous.tricep, previous.abdominal, previous.chest, previous.thigh, previous.suprailiac, previous.midaxillary, previous.subscapular};
			String[] currentValues = new String[]{current.tricep, current.abdominal, current.chest, current.thigh, current.suprailiac, current.midaxillary, current.subscapular};

			// The loop runs over the label array and indexes both value arrays with the same i, so
			// all three must have seven entries in the same site order.
			for(int i = 0; i < this.valueLabels.length; ++i) {
				double previousValue = NumberFormats.parseDouble(previousValues[i]);
				double currentValue = NumberFormats.parseDouble(currentValues[i]);
				// A value that parses to zero counts as absent, so a genuine reading of 0 also
				// falls through to the placeholder.
				if(previousValue != 0.0D && currentValue != 0.0D) {
					// For example, previous 12.5 and current 14.0 give 1.5, and the label reads
					// "+" followed by the formatted 1.5. A drop gets no prefix added here, and an
					// unchanged value gets a leading space in place of the sign.
					double difference = currentValue - previousValue;
					String text = NumberFormats.formatSigned(difference, 3);
					if(difference == 0.0D) {
						text = " " + text;
					} else if(difference > 0.0D) {
						text = "+" + text;
					}

					this.valueLabels[i].setText(text);
				} else {
					this.valueLabels[i].setText(" 000.00");
				}
			}

		}
	}
}
