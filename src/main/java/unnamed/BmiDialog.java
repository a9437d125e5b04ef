/*
 * Shows a Swing dialog that takes height and weight in English units (feet and inches lists plus
 * pounds) or metric units (meters and kilograms) and displays a BMI value with a status text. The
 * constructor builds and lays out the widgets, recolours them from the host window's theme,
 * centers the dialog over the host and, last of all, loads defaults from the settings object
 * through populateFields. The unit combo box drives updateUnitFields, which enables one row of
 * inputs and disables the other. Button and focus listeners in the same package each receive this
 * dialog, and showResult turns a computed BMI into the two result fields.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class BmiDialog extends JDialog {
	private JButton applyButton;
	private JPanel outerPanel;
	private JLabel bmiLabel;
	private JPanel mainPanel;
	/**
	 * Package-visible, unlike most widgets here, so other classes in this package can read or set
	 * it; showResult writes the formatted BMI here.
	 */
	JTextField bmiField;
	private JButton calculateButton;
	private JButton clearButton;
	/**
	 * Package-visible like the other input widgets; its selection is set from settings in
	 * populateFields and is enabled only in English mode.
	 */
	JComboBox heightFeetBox;
	private JLabel feetLabel;
	private JPanel calculateSpacer;
	private JPanel clearSpacer;
	JComboBox heightInchesBox;
	private JLabel inchesLabel;
	private JLabel heightLabel;
	private JLabel metricHeightLabel;
	private JLabel metricWeightLabel;
	private JLabel weightLabel;
	private JLabel descriptionLabel;
	private JPanel descriptionPanel;
	private JPanel buttonRow;
	private JPanel buttonPanel;
	private JPanel imperialRow;
	private JPanel metricRow;
	private JPanel resultsPanel;
	private JPanel resultsSpacer;
	private JPanel selectPanel;
	private JPanel measurementsPanel;
	private JLabel kilogramsLabel;
	JTextField kilogramsField;
	private JLabel metersLabel;
	JTextField metersField;
	/**
	 * Holds exactly the strings "English" and "Metric"; updateUnitFields treats anything other
	 * than "English" as metric.
	 */
	JComboBox unitBox;
	private JLabel poundsLabel;
	JTextField poundsField;
	private JPanel bmiSpacer;
	private JPanel metricSpacer;
	private JPanel imperialSpacer;
	private JLabel statusLabel;
	/**
	 * Package-visible result field; showResult puts the status text here.
	 */
	JTextField statusField;
	/* Class properties */
	MainWindow hostFrame = null;
	/**
	 * May be null; populateFields then disables the Apply & Close button.
	 */
	ValueHolder session = null;
	/**
	 * Must be non-null before populateFields runs, since its height and unit fields are read
	 * without a null check.
	 */
	private AppSettings settings = null;
	private NumberFormats formatter = null;

	/**
	 * The order is fixed: all widgets are created first so the layout code can nest them, then
	 * sized and added, then recoloured from parent.themeSettings, then positioned, and only then
	 * populateFields runs, because it selects items in the combo boxes and calls updateUnitFields,
	 * which needs the theme and every input widget to exist. parent and appSettings must be
	 * non-null; sessionState may be null.
	 */
	public BmiDialog(MainWindow parent, boolean modal, ValueHolder sessionState, AppSettings appSettings) {
		// The owner window passed to JDialog is parent.self, while parent itself is kept in
		// hostFrame for its theme.
		super(parent.self, modal);
		hostFrame = parent;
		session = sessionState;
		settings = appSettings;
		formatter = new NumberFormats();
		this.outerPanel = new JPanel();
		this.mainPanel = new JPanel();
		this.descriptionPanel = new JPanel();
		this.descriptionLabel = new JLabel();
		this.selectPanel = new JPanel();
		this.unitBox = new JComboBox();
		this.measurementsPanel = new JPanel();
		this.imperialRow = new JPanel();
		this.heightLabel = new JLabel();
		this.heightFeetBox = new JComboBox();
		this.feetLabel = new JLabel();
		this.heightInchesBox = new JComboBox();
		this.inchesLabel = new JLabel();
		this.imperialSpacer = new JPanel();
		this.weightLabel = new JLabel();
		this.poundsField = new JTextField();
		this.poundsLabel = new JLabel();
		this.metricRow = new JPanel();
		this.metricHeightLabel = new JLabel();
		this.metersField = new JTextField();
		this.metersLabel = new JLabel();
		this.metricSpacer = new JPanel();
		this.metricWeightLabel = new JLabel();
		this.kilogramsField = new JTextField();
		this.kilogramsLabel = new JLabel();
		this.resultsPanel = new JPanel();
		this.bmiLabel = new JLabel();
		this.bmiField = new JTextField();
		this.bmiSpacer = new JPanel();
		this.statusLabel = new JLabel();
		this.statusField = new JTextField();
		this.resultsSpacer = new JPanel();
		this.buttonRow = new JPanel();
		this.buttonPanel = new JPanel();
		this.calculateButton = new JButton();
		this.calculateSpacer = new JPanel();
		this.clearButton = new JButton();
		this.clearSpacer = new JPanel();
		this.applyButton = new JButton();
		/* FORM SETUP */
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("Body Mass Index (BMI) Calculator"); // Set the window title.
		// The fixed blue backgrounds and white line borders set throughout the layout section are
		// provisional; the theme section below replaces every one of these backgrounds and all
		// four titled borders.
		this.setBackground(new Color(143, 186, 228));
		this.setFont(new Font("Helvetica Neue", Font.PLAIN, 10));
		/* Layout */
		this.outerPanel.setBackground(new Color(143, 186, 228));
		this.outerPanel.setMaximumSize(new Dimension(340, 400));
		this.outerPanel.setMinimumSize(new Dimension(340, 400));
		this.outerPanel.setPreferredSize(new Dimension(340, 400));
		this.mainPanel.setBackground(new Color(143, 186, 228));
		this.mainPanel.setMaximumSize(new Dimension(410, 415));
		this.mainPanel.setMinimumSize(new Dimension(410, 415));
		this.mainPanel.setPreferredSize(new Dimension(410, 415));
		// Vertical BoxLayout stacks description, unit selection, measurements, results, a spacer
		// and the button row from top to bottom in the order they are added.
		this.mainPanel.setLayout(new BoxLayout(this.mainPanel, BoxLayout.Y_AXIS));
		this.descriptionPanel.setBackground(new Color(143, 186, 228));
		this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)),
				"Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
		this.descriptionPanel.setMaximumSize(new Dimension(500, 165));
		this.descriptionPanel.setMinimumSize(new Dimension(500, 165));
		this.descriptionPanel.setPreferredSize(new Dimension(500, 165));
		this.descriptionPanel.setLayout(new BorderLayout());
		this.descriptionLabel.setBackground(new Color(143, 186, 228));
		this.descriptionLabel.setForeground(new Color(51, 51, 51));
		this.descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
		// HTML text lets the JLabel wrap the paragraph inside its fixed width; the thresholds
		// quoted here are the ones showResult applies.
		this.descriptionLabel.setText("<html><body>"
			+"Body Mass Index (BMI) helps determine the weight status of adults. It measures " 
			+" the ratio of weight compared to height. For adults over age 20, a BMI less than 18.5 "
			+"specifies you are underweight, anything between 18.5 and 24.9 is healthy, values "
			+" between 25 and 29.9 mean you are overweight, and values greater than or equal to 30.0 "
			+" indicate obesity. <u>Note</u>: Athletes may have a higher than normal BMI due to muscle. "
			+"<u>Source</u>: U.S. Center for Disease Control and Prevention.</body></html>");
		// Without top alignment the wrapped text would be centered vertically in the 140 pixel
		// tall label.
		this.descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		this.descriptionLabel.setMaximumSize(new Dimension(500, 140));
		this.descriptionLabel.setMinimumSize(new Dimension(500, 140));
		this.descriptionLabel.setPreferredSize(new Dimension(500, 140));
		this.descriptionPanel.add(this.descriptionLabel, BorderLayout.CENTER);
		this.mainPanel.add(this.descriptionPanel);
		this.selectPanel.setBackground(new Color(143, 186, 228));
		this.selectPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)),
				"Select:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, 
				new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
		this.selectPanel.setMaximumSize(new Dimension(500, 55));
		this.selectPanel.setMinimumSize(new Dimension(500, 55));
		this.selectPanel.setPreferredSize(new Dimension(500, 55));
		this.selectPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.unitBox.setForeground(new Color(51, 51, 51));
		// These two strings are also matched by name in populateFields and updateUnitFields, so
		// renaming one means changing all three places.
		this.unitBox.setModel(new DefaultComboBoxModel(new String[] { "English", "Metric" }));
		this.unitBox.setMaximumSize(new Dimension(90, 28));
		this.unitBox.setMinimumSize(new Dimension(90, 28));
		this.unitBox.setPreferredSize(new Dimension(90, 28));
		// From here on each action event of the unit box, including ones fired by setSelectedItem
		// in populateFields, re-runs updateUnitFields.
		this.unitBox.addActionListener(new UnitChangeListener(this));
		this.selectPanel.add(this.unitBox);
		this.mainPanel.add(this.selectPanel);
		this.measurementsPanel.setBackground(new Color(143, 186, 228));
		this.measurementsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)),
				"Measurements:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
		this.measurementsPanel.setMaximumSize(new Dimension(500, 85));
		this.measurementsPanel.setMinimumSize(new Dimension(500, 85));
		this.measurementsPanel.setPreferredSize(new Dimension(500, 85));
		// Both the English row and the metric row stay visible; switching units only toggles which
		// row is enabled.
		this.measurementsPanel.setLayout(new BoxLayout(this.measurementsPanel, BoxLayout.Y_AXIS));
		this.imperialRow.setBackground(new Color(143, 186, 228));
		// A Short.MAX_VALUE width lets the vertical BoxLayout stretch this row across the panel.
		this.imperialRow.setMaximumSize(new Dimension(Short.MAX_VALUE, 30));
		this.imperialRow.setMinimumSize(new Dimension(100, 30));
		this.imperialRow.setPreferredSize(new Dimension(500, 30));
		this.imperialRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.heightLabel.setBackground(new Color(143, 186, 228));
		this.heightLabel.setForeground(new Color(51, 51, 51));
		this.heightLabel.setText("Height:");
		this.imperialRow.add(this.heightLabel);
		this.heightFeetBox.setForeground(new Color(51, 51, 51));
		// Index 1 makes "5" the default feet value; populateFields keeps it when the stored value
		// matches none of the four items.
		this.heightFeetBox.setModel(new DefaultComboBoxModel(new String[] { "4", "5", "6", "7" }));
		this.heightFeetBox.setSelectedIndex(1);
		this.heightFeetBox.setMaximumSize(new Dimension(60, 28));
		this.heightFeetBox.setMinimumSize(new Dimension(60, 28));
		this.heightFeetBox.setPreferredSize(new Dimension(60, 28));
		this.imperialRow.add(this.heightFeetBox);
		this.feetLabel.setBackground(new Color(143, 186, 228));
		this.feetLabel.setForeground(new Color(51, 51, 51));
		this.feetLabel.setText("feet");
		this.imperialRow.add(this.feetLabel);
		this.heightInchesBox.setForeground(new Color(51, 51, 51));
		// Twenty-four half-inch steps from 0 to 11.5; the default selection is the first item,
		// "0".
		this.heightInchesBox.setModel(new DefaultComboBoxModel(new String[] { "0", "0.5", "1", "1.5", "2", "2.5", "3",
				"3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11",
				"11.5" }));
		this.heightInchesBox.setMaximumSize(new Dimension(75, 28));
		this.heightInchesBox.setMinimumSize(new Dimension(75, 28));
		this.heightInchesBox.setPreferredSize(new Dimension(75, 28));
		this.imperialRow.add(this.heightInchesBox);
		this.inchesLabel.setBackground(new Color(143, 186, 228));
		this.inchesLabel.setForeground(new Color(51, 51, 51));
		this.inchesLabel.setText("in");
		this.imperialRow.add(this.inchesLabel);
		this.imperialSpacer.setBackground(new Color(143, 186, 228));
		this.imperialSpacer.setMaximumSize(new Dimension(5, 10));
		this.imperialSpacer.setMinimumSize(new Dimension(5, 10));
		this.imperialSpacer.setPreferredSize(new Dimension(5, 10));
		this.imperialSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.imperialRow.add(this.imperialSpacer);
		this.weightLabel.setBackground(new Color(143, 186, 228));
		this.weightLabel.setForeground(new Color(51, 51, 51));
		this.weightLabel.setText("Weight:");
		this.imperialRow.add(this.weightLabel);
		this.poundsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.poundsField.setForeground(new Color(51, 51, 51));
		this.poundsField.setCaretColor(new Color(51, 51, 51));
		// Swing asks this InputVerifier before focus may leave the field and keeps focus there
		// when it rejects the text.
		this.poundsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		this.poundsField.setMaximumSize(new Dimension(60, 28));
		this.poundsField.setMinimumSize(new Dimension(60, 28));
		this.poundsField.setPreferredSize(new Dimension(60, 28));
		this.poundsField.addFocusListener(new PoundsFocusListener(this));
		this.imperialRow.add(this.poundsField);
		this.poundsLabel.setBackground(new Color(143, 186, 228));
		this.poundsLabel.setForeground(new Color(51, 51, 51));
		this.poundsLabel.setText("lbs.");
		this.imperialRow.add(this.poundsLabel);
		this.measurementsPanel.add(this.imperialRow);
		this.metricRow.setBackground(new Color(143, 186, 228));
		this.metricRow.setMaximumSize(new Dimension(500, 30));
		this.metricRow.setMinimumSize(new Dimension(500, 30));
		this.metricRow.setPreferredSize(new Dimension(500, 30));
		this.metricRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.metricHeightLabel.setBackground(new Color(143, 186, 228));
		this.metricHeightLabel.setForeground(new Color(51, 51, 51));
		this.metricHeightLabel.setText("Height:");
		this.metricRow.add(this.metricHeightLabel);
		// Shorter length limit than the weight fields; the verifier below uses a different range
		// for height in meters.
		this.metersField.setDocument(new TypedInputDocument("NUMBER", true, true, 4));
		this.metersField.setForeground(new Color(51, 51, 51));
		this.metersField.setCaretColor(new Color(51, 51, 51));
		this.metersField.setInputVerifier(new DecimalRangeVerifier(0.0, 2.0, 1, 2));
		this.metersField.setMaximumSize(new Dimension(60, 28));
		this.metersField.setMinimumSize(new Dimension(60, 28));
		this.metersField.setPreferredSize(new Dimension(60, 28));
		this.metersField.addFocusListener(new MetersFocusListener(this));
		this.metricRow.add(this.metersField);
		this.metersLabel.setBackground(new Color(143, 186, 228));
		this.metersLabel.setForeground(new Color(51, 51, 51));
		this.metersLabel.setText("meters");
		this.metricRow.add(this.metersLabel);
		this.metricSpacer.setBackground(new Color(143, 186, 228));
		// Only a maximum size is set, so FlowLayout sizes this spacer by its preferred size,
		// unlike the imperial spacer with fixed 5 by 10 sizes.
		this.metricSpacer.setMaximumSize(new Dimension(10, 10));
		this.metricSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.metricRow.add(this.metricSpacer);
		this.metricWeightLabel.setBackground(new Color(143, 186, 228));
		this.metricWeightLabel.setForeground(new Color(51, 51, 51));
		this.metricWeightLabel.setText("Weight:");
		this.metricRow.add(this.metricWeightLabel);
		this.kilogramsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.kilogramsField.setForeground(new Color(51, 51, 51));
		this.kilogramsField.setCaretColor(new Color(51, 51, 51));
		this.kilogramsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		this.kilogramsField.setMaximumSize(new Dimension(60, 28));
		this.kilogramsField.setMinimumSize(new Dimension(60, 28));
		this.kilogramsField.setPreferredSize(new Dimension(60, 28));
		// KilogramsFocusListener selects the whole text when this field gains focus and clears the
		// selection when it loses it.
		this.kilogramsField.addFocusListener(new KilogramsFocusListener(this));
		this.metricRow.add(this.kilogramsField);
		this.kilogramsLabel.setBackground(new Color(143, 186, 228));
		this.kilogramsLabel.setForeground(new Color(51, 51, 51));
		this.kilogramsLabel.setText("kilograms");
		this.metricRow.add(this.kilogramsLabel);
		this.measurementsPanel.add(this.metricRow);
		this.mainPanel.add(this.measurementsPanel);
		this.resultsPanel.setBackground(new Color(143, 186, 228));
		this.resultsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)),
				"Results:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
		this.resultsPanel.setMaximumSize(new Dimension(500, 55));
		this.resultsPanel.setMinimumSize(new Dimension(500, 55));
		this.resultsPanel.setPreferredSize(new Dimension(500, 55));
		this.resultsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.bmiLabel.setBackground(new Color(143, 186, 228));
		this.bmiLabel.setForeground(new Color(51, 51, 51));
		this.bmiLabel.setText("BMI:");
		this.resultsPanel.add(this.bmiLabel);
		// Read-only: the value comes from showResult rather than from typing.
		this.bmiField.setEditable(false);
		this.bmiField.setForeground(new Color(51, 51, 51));
		this.bmiField.setCaretColor(new Color(51, 51, 51));
		this.bmiField.setMaximumSize(new Dimension(60, 28));
		this.bmiField.setMinimumSize(new Dimension(60, 28));
		this.bmiField.setPreferredSize(new Dimension(60, 28));
		this.resultsPanel.add(this.bmiField);
		this.bmiSpacer.setBackground(new Color(143, 186, 228));
		this.bmiSpacer.setMaximumSize(new Dimension(10, 10));
		this.bmiSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.resultsPanel.add(this.bmiSpacer);
		this.statusLabel.setBackground(new Color(143, 186, 228));
		this.statusLabel.setForeground(new Color(51, 51, 51));
		this.statusLabel.setText("Status:");
		this.resultsPanel.add(this.statusLabel);
		this.statusField.setEditable(false);
		this.statusField.setForeground(new Color(51, 51, 51));
		this.statusField.setCaretColor(new Color(51, 51, 51));
		this.statusField.setMaximumSize(new Dimension(150, 28));
		this.statusField.setMinimumSize(new Dimension(150, 28));
		this.statusField.setPreferredSize(new Dimension(150, 28));
		this.resultsPanel.add(this.statusField);
		this.mainPanel.add(this.resultsPanel);
		this.resultsSpacer.setBackground(new Color(143, 186, 228));
		this.resultsSpacer.setMaximumSize(new Dimension(10, 10));
		this.resultsSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.mainPanel.add(this.resultsSpacer);
		this.buttonRow.setBackground(new Color(143, 186, 228));
		// A Short.MAX_VALUE width lets the vertical BoxLayout stretch the row, and the
		// right-aligned FlowLayout then pushes the button panel to the right edge.
		this.buttonRow.setMaximumSize(new Dimension(Short.MAX_VALUE, 30));
		this.buttonRow.setMinimumSize(new Dimension(500, 30));
		this.buttonRow.setPreferredSize(new Dimension(500, 30));
		this.buttonRow.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		this.buttonPanel.setBackground(new Color(143, 186, 228));
		this.buttonPanel.setMaximumSize(new Dimension(340, 29));
		this.buttonPanel.setMinimumSize(new Dimension(340, 29));
		this.buttonPanel.setPreferredSize(new Dimension(340, 29));
		// Line-axis BoxLayout places Calculate, Clear and Apply & Close left to right, each
		// separated by a spacer panel with a 10 pixel maximum size.
		this.buttonPanel.setLayout(new BoxLayout(this.buttonPanel, BoxLayout.LINE_AXIS));
		this.calculateButton.setBackground(new Color(143, 186, 228));
		this.calculateButton.setForeground(new Color(51, 51, 51));
		this.calculateButton.setText("Calculate");
		this.calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
		this.calculateButton.setMaximumSize(new Dimension(105, 29));
		this.calculateButton.setMinimumSize(new Dimension(105, 29));
		this.calculateButton.setPreferredSize(new Dimension(105, 29));
		// Each button listener is handed this dialog, giving it access to the package-visible
		// fields and methods such as showResult and populateFields.
		this.calculateButton.addActionListener(new CalculateListener(this));
		this.buttonPanel.add(this.calculateButton);
		this.calculateSpacer.setBackground(new Color(143, 186, 228));
		this.calculateSpacer.setMaximumSize(new Dimension(10, 10));
		this.buttonPanel.add(this.calculateSpacer);
		this.clearButton.setBackground(new Color(143, 186, 228));
		this.clearButton.setForeground(new Color(51, 51, 51));
		this.clearButton.setText("Clear");
		this.clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
		this.clearButton.setMaximumSize(new Dimension(80, 29));
		this.clearButton.setMinimumSize(new Dimension(80, 29));
		this.clearButton.setPreferredSize(new Dimension(80, 29));
		this.clearButton.addActionListener(new ClearListener(this));
		this.buttonPanel.add(this.clearButton);
		this.clearSpacer.setBackground(new Color(143, 186, 228));
		this.clearSpacer.setMaximumSize(new Dimension(10, 10));
		this.buttonPanel.add(this.clearSpacer);
		this.applyButton.setBackground(new Color(143, 186, 228));
		this.applyButton.setForeground(new Color(51, 51, 51));
		this.applyButton.setText("Apply & Close");
		this.applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
		this.applyButton.setMaximumSize(new Dimension(135, 29));
		this.applyButton.setMinimumSize(new Dimension(135, 29));
		this.applyButton.setPreferredSize(new Dimension(135, 29));
		this.applyButton.addActionListener(new ApplyListener(this));
		this.buttonPanel.add(this.applyButton);
		this.buttonRow.add(this.buttonPanel);
		this.mainPanel.add(this.buttonRow);
		this.outerPanel.add(this.mainPanel);
		this.getContentPane().add(this.outerPanel, BorderLayout.CENTER);
		/*************************************************************************/
		/* Theme settings */
		ThemeColors theme = hostFrame.themeSettings;
		Color panelBackground = theme.panelBackground;
		Color textFieldBackground = theme.textFieldBackground;
		Color buttonBackground = theme.buttonBackground;
		Color loweredBorder = theme.borderColor;
		Color foreground = theme.labelForeground;
		// The titled borders are rebuilt with the theme's border and label colours; title text and
		// font repeat the earlier values because a new TitledBorder replaces the old one entirely.
		this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(loweredBorder), "Description:", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), foreground));
		this.selectPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(loweredBorder),
				"Select:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), foreground));
		this.measurementsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(loweredBorder),
				"Measurements:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), foreground));
		this.resultsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(loweredBorder),
				"Results:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), foreground));
		// Panels, labels and spacers take the panel colour, combo boxes and text fields the text
		// field colour, and buttons the button colour; updateUnitFields later repaints the five
		// unit inputs with enabled or disabled colours.
		this.setBackground(panelBackground);
		this.outerPanel.setBackground(panelBackground);
		this.mainPanel.setBackground(panelBackground);
		this.descriptionPanel.setBackground(panelBackground);
		this.descriptionLabel.setBackground(panelBackground);
		this.selectPanel.setBackground(panelBackground);
		this.unitBox.setBackground(textFieldBackground);
		this.measurementsPanel.setBackground(panelBackground);
		this.imperialRow.setBackground(panelBackground);
		this.heightLabel.setBackground(panelBackground);
		this.heightFeetBox.setBackground(textFieldBackground);
		this.feetLabel.setBackground(panelBackground);
		this.heightInchesBox.setBackground(textFieldBackground);
		this.inchesLabel.setBackground(panelBackground);
		this.imperialSpacer.setBackground(panelBackground);
		this.weightLabel.setBackground(panelBackground);
		this.poundsField.setBackground(textFieldBackground);
		this.poundsLabel.setBackground(panelBackground);
		this.metricRow.setBackground(panelBackground);
		this.metricHeightLabel.setBackground(panelBackground);
		this.metersField.setBackground(textFieldBackground);
		this.metersLabel.setBackground(panelBackground);
		this.metricSpacer.setBackground(panelBackground);
		this.metricWeightLabel.setBackground(panelBackground);
		this.kilogramsField.setBackground(textFieldBackground);
		this.kilogramsLabel.setBackground(panelBackground);
		this.resultsPanel.setBackground(panelBackground);
		this.bmiLabel.setBackground(panelBackground);
		this.bmiField.setBackground(textFieldBackground);
		this.bmiSpacer.setBackground(panelBackground);
		this.statusLabel.setBackground(panelBackground);
		this.statusField.setBackground(textFieldBackground);
		this.resultsSpacer.setBackground(panelBackground);
		this.buttonRow.setBackground(panelBackground);
		this.buttonPanel.setBackground(panelBackground);
		this.calculateButton.setBackground(buttonBackground);
		this.calculateSpacer.setBackground(panelBackground);
		this.clearButton.setBackground(buttonBackground);
		this.clearSpacer.setBackground(panelBackground);
		this.applyButton.setBackground(buttonBackground);
		/* Position dialog relative to main form. */
		final int appWidth = 444;
		final int appHeight = 448;
		Rectangle frameBounds = parent.getBounds();
		// Integer division is used; for example a host at x 100 and width 800 gives 100 + 400 -
		// 222 = 278, and a host at y 50 and height 600 gives 50 + 300 - 224 = 126.
		int centerX = frameBounds.x + (frameBounds.width / 2) - (appWidth / 2);
		int centerY = frameBounds.y + (frameBounds.height / 2) - (appHeight / 2);
		setBounds(centerX, centerY, appWidth, appHeight);
		WindowFitUtil.fitWindow(this);
		/* More initializations */
		populateFields(); // Load the default data to all form fields.
	}
	/**
	 * Selects the whole text of the text field that gained focus.
	 * @param e The FocusEvent.
	 */
	static void selectAll2(FocusEvent e) {
		((JTextField) e.getComponent()).selectAll();
	}
	
	/**
	 * Counterpart of selectAll2 for focus loss: select(0, 0) leaves an empty selection with the
	 * caret at the start, so no text stays highlighted after leaving the field. The component must
	 * be a JTextField, or the cast throws ClassCastException.
	 */
	static void deselectAll(FocusEvent e) {
		((JTextField) e.getComponent()).select(0, 0);
	}
	
	/**
	 * Loads the stored defaults into the inputs and then applies the enabled state for the chosen
	 * units; the constructor calls it last, and button listeners in the package can call it again.
	 */
	final void populateFields() {
		// Apply & Close is usable only when a session object was passed in.
		this.applyButton.setEnabled((this.session != null));
		// setSelectedItem on a non-editable combo box matches by equals against the string items;
		// a stored value that matches none leaves the current selection as it is.
		this.heightFeetBox.setSelectedItem(this.settings.heightFeet);
		this.heightInchesBox.setSelectedItem(this.settings.heightInches);
		// The metric height is stored in centimeters and shown in meters with two decimals, e.g. a
		// stored 175 becomes 1.75; a value of zero or less leaves the meters field untouched.
		double metCm = NumberFormats.parseDouble(this.settings.heightCm);
		if (metCm > 0.0)
			this.metersField.setText(NumberFormats.formatFixed(metCm / 100.0, 2));
		// Only the exact value "Y" selects metric; any other value selects English.
		if (this.settings.settings.useMetric.equals("Y"))
			this.unitBox.setSelectedItem("Metric");
		else
			this.unitBox.setSelectedItem("English");
		// Called explicitly so the enabled state and colours always match the selected unit after
		// loading.
		this.updateUnitFields();
	}

	/**
	 * Enables the English inputs (feet, inches, pounds) and disables the metric ones (meters,
	 * kilograms), or the reverse, and paints enabled inputs with the theme's text field colour and
	 * disabled ones with its disabled colour. It reads hostFrame.themeSettings on each call.
	 */
	final void updateUnitFields() {
		ThemeColors theme = this.hostFrame.themeSettings;
		Color enabledBackground = theme.textFieldBackground;
		Color disabledBackground = theme.textFieldDisabledBackground;
		// The cast holds because the unit box model contains only strings.
		String selected = (String) this.unitBox.getSelectedItem();
		// Any selection other than "English", in practice "Metric", takes the else branch.
		if (selected.compareTo("English") == 0) {
			this.heightFeetBox.setEnabled(true);
			this.heightInchesBox.setEnabled(true);
			this.poundsField.setEnabled(true);
			this.metersField.setEnabled(false);
			this.kilogramsField.setEnabled(false);
			this.heightFeetBox.setBackground(enabledBackground);
			this.heightInchesBox.setBackground(enabledBackground);
			this.poundsField.setBackground(enabledBackground);
			this.metersField.setBackground(disabledBackground);
			this.kilogramsField.setBackground(disabledBackground);
		}
		else {
			this.heightFeetBox.setEnabled(false);
			this.heightInchesBox.setEnabled(false);
			this.poundsField.setEnabled(false);
			this.metersField.setEnabled(true);
			this.kilogramsField.setEnabled(true);
			this.heightFeetBox.setBackground(disabledBackground);
			this.heightInchesBox.setBackground(disabledBackground);
			this.poundsField.setBackground(disabledBackground);
			this.metersField.setBackground(enabledBackground);
			this.kilogramsField.setBackground(enabledBackground);
		}
	}
	
	/**
	 * Writes the BMI with two decimals and picks the status from fixed bands: below 18.5
	 * underweight, 18.5 up to but not including 25 healthy, 25 up to but not including 30
	 * overweight, 30 and above obese. For example 27.3 gives "May be overweight." and 24.95 stays
	 * healthy, since the upper healthy bound is 25.0 rather than 24.9.
	 */
	final void showResult(double bmi) {
		// The default covers the healthy band; a NaN fails every comparison below and also keeps
		// this text.
		String resultStatus = "Healthy, normal range.";
		if (bmi < 18.5)
			resultStatus = "May be underweight.";
		else if (bmi >= 25.0 && bmi < 30.0)
			resultStatus = "May be overweight.";
		else if (bmi >= 30.0)
			resultStatus = "May be obese.";
		this.bmiField.setText(NumberFormats.formatFixed(bmi, 2));
		this.statusField.setText(resultStatus);
	}
}
