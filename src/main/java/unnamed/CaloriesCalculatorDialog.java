/*
 * Builds a non-modal Swing dialog that collects age, sex, weight, height and activity level, with
 * a read-only field for the calories result. The constructor creates and lays out every component
 * and attaches listener objects, each of which receives the dialog itself. It then applies the
 * main window's theme colors, centers the dialog on that window, and finally fills the inputs from
 * the stored profile. updateUnitFields keeps the English inputs (pounds, feet and inches) and the
 * Metric inputs (kilograms, centimeters) mutually exclusive and records the choice in isEnglish.
 * The package-visible fields let same-package classes holding the dialog read its inputs, and the
 * static focus helpers can be called without an instance.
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

/**
 * Dialog that estimates the calories required each day.
 */
public final class CaloriesCalculatorDialog extends JDialog 
{	
	/**
	 * Package-visible, like the other fields declared without a modifier, so classes in this
	 * package that hold the dialog can reach it. The constructor fills it in increasing order of
	 * activity, from Sedentary to Extremely Heavy.
	 */
	JComboBox activityCombo;
	private JPanel activityPanel;
	private JLabel ageLabel;
	/**
	 * loadProfile fills this with a whole-number age computed from the stored birth date, and the
	 * user may overwrite it.
	 */
	JTextField ageField;
	private JButton calculateButton;
	private JPanel contentPanel;
	private JPanel mainPanel;
	/**
	 * The constructor makes this field non-editable, so its text changes only through code that
	 * calls setText.
	 */
	JTextField caloriesField;
	private JButton clearButton;
	private JPanel descriptionPanel;
	/**
	 * Offers only Male and Female. loadProfile selects the profile's gender string, which changes
	 * the selection only if it matches one of these spellings exactly.
	 */
	JComboBox genderCombo;
	JTextField heightCmField;
	private JLabel cmLabel;
	JComboBox feetCombo;
	private JLabel feetLabel;
	JComboBox inchesCombo;
	private JLabel inchesLabel;
	private JLabel heightLabel;
	private JPanel spacerPanel;
	private JLabel descriptionLabel;
	private JPanel buttonPanel;
	private JPanel buttonBox;
	private JPanel heightPanel;
	private JPanel weightPanel;
	private JPanel agePanel;
	private JPanel measurementsPanel;
	private JPanel selectPanel;
	/**
	 * Private, unlike the other selectors. Its text is read by updateUnitFields, which compares it
	 * with English.
	 */
	private JComboBox unitCombo;
	private JPanel caloriesPanel;
	private JLabel kgLabel;
	JTextField weightKgField;
	private JLabel weightLabel;
	private JLabel poundsLabel;
	/**
	 * Both weight fields are always on screen. updateUnitFields enables one of them, and the
	 * disabled one keeps whatever text it had.
	 */
	JTextField weightPoundsField;
	private final double baseMultiplier = 12.0;
	private final double sedentaryFactor = 1.2;
	private final double lightFactor = 1.375;
	private final double moderateFactor = 1.55;
	private final double heavyFactor = 1.725;
	private final double extremeFactor = 1.9;
	/**
	 * Supplies the owner window, the theme colors and the bounds used for centering. The
	 * constructor dereferences it at once, so it must not be null.
	 */
	MainWindow mainFrame = null;
	/**
	 * Holds the height, gender, birth date and unit preference that loadProfile copies into the
	 * inputs.
	 */
	private AppSettings profile = null;
	NumberFormats converter = null;
	/**
	 * Starts true, matching Male, the first gender choice. No code in this class changes it
	 * afterward.
	 */
	boolean isMale = true;
	/**
	 * Rewritten on every updateUnitFields call; it is true exactly when the unit combo shows
	 * English.
	 */
	boolean isEnglish = true;

	
	
	/**
	 * Constructor.
	 * 
	 * @param mainFrame the main window
	 * @param profile the settings holding the profile data
	 */
	public CaloriesCalculatorDialog(
			MainWindow mainFrame,
			AppSettings profile)
	{
		// The owner is the main window's self reference, and false makes the dialog non-modal, so
		// the main window stays usable while this one is open.
		super(mainFrame.self, false);
		
		this.mainFrame = mainFrame;
		this.profile = profile;
		this.converter = new NumberFormats();

		// Every component is created before any is configured, so each listener built below
		// receives a dialog whose fields are already non-null.
		this.contentPanel = new JPanel();
		this.mainPanel = new JPanel();
		this.descriptionPanel = new JPanel();
		this.descriptionLabel = new JLabel();
		this.selectPanel = new JPanel();
		this.unitCombo = new JComboBox();
		this.genderCombo = new JComboBox();
		this.measurementsPanel = new JPanel();
		this.agePanel = new JPanel();
		this.ageLabel = new JLabel();
		this.ageField = new JTextField();
		this.weightPanel = new JPanel();
		this.weightLabel = new JLabel();
		this.weightPoundsField = new JTextField();
		this.poundsLabel = new JLabel();
		this.weightKgField = new JTextField();
		this.kgLabel = new JLabel();
		this.heightPanel = new JPanel();
		this.heightLabel = new JLabel();
		this.feetCombo = new JComboBox();
		this.feetLabel = new JLabel();
		this.inchesCombo = new JComboBox();
		this.inchesLabel = new JLabel();
		this.heightCmField = new JTextField();
		this.cmLabel = new JLabel();
		this.activityPanel = new JPanel();
		this.activityCombo = new JComboBox();
		this.caloriesPanel = new JPanel();
		this.caloriesField = new JTextField();
		this.buttonPanel = new JPanel();
		this.buttonBox = new JPanel();
		this.calculateButton = new JButton();
		this.spacerPanel = new JPanel();
		this.clearButton = new JButton();
		// Closing disposes the dialog instead of hiding it, which releases its window resources;
		// showing it again requires a new instance.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("Calories Required Calculator");
		this.setBackground(new Color(143, 186, 228));
		// Style 0 is Font.PLAIN. The titled borders below use style 1, which is Font.BOLD.
		this.setFont(new Font("Helvetica Neue", 0, 10));
		
		// These fixed backgrounds and border colors are only starting values. The theme block near
		// the end of the constructor overwrites every panel background and all five titled
		// borders.
		this.contentPanel.setBackground(new Color(143, 186, 228));
		this.contentPanel.setMaximumSize(new Dimension(340, 400));
		this.contentPanel.setMinimumSize(new Dimension(340, 400));
		this.contentPanel.setPreferredSize(new Dimension(340, 400));
		
		this.mainPanel.setBackground(new Color(143, 186, 228));
		this.mainPanel.setMaximumSize(new Dimension(400, 550));
		this.mainPanel.setMinimumSize(new Dimension(400, 550));
		this.mainPanel.setPreferredSize(new Dimension(400, 550));
		// The vertical BoxLayout stacks sections in the order they are added: description,
		// selection, measurements, activity level, calories, then buttons.
		this.mainPanel.setLayout(new BoxLayout(this.mainPanel, BoxLayout.Y_AXIS));
		
		this.descriptionPanel.setBackground(new Color(143, 186, 228));
		this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
		this.descriptionPanel.setMaximumSize(new Dimension(500, 160));
		this.descriptionPanel.setMinimumSize(new Dimension(500, 160));
		this.descriptionPanel.setPreferredSize(new Dimension(500, 165));
		this.descriptionPanel.setLayout(new BorderLayout());
		
		this.descriptionLabel.setBackground(new Color(143, 186, 228));
		this.descriptionLabel.setForeground(new Color(51, 51, 51));
		this.descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
		// The HTML text lets the label wrap inside its fixed 500 by 140 size; plain text would
		// stay on a single line.
		this.descriptionLabel.setText("<html><body>This tool estimates the calories you need each day, based on your age, weight," +
					" height and activity level. To improve accuracy, it's based on your basal metabolic rate (BMR)." +
					" BMR is the number of calories your body burns at rest for an entire day." +
					" Activity levels include sedentary (no exercise), light (light exercise 2-3 days/week)," +
					" moderate (moderate exercise 3-5 days/week), heavy (heavy exercise daily) and extremely heavy" +
					" (extremely heavy exercise daily). <u>Source</u>: National Institutes of Health (NIH).</body></html>");
		this.descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		this.descriptionLabel.setMaximumSize(new Dimension(500, 140));
		this.descriptionLabel.setMinimumSize(new Dimension(500, 140));
		this.descriptionLabel.setPreferredSize(new Dimension(500, 140));
		this.descriptionPanel.add(this.descriptionLabel, BorderLayout.CENTER);
		
		this.mainPanel.add(this.descriptionPanel);
		
		this.selectPanel.setBackground(new Color(143, 186, 228));
		this.selectPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Select:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
		this.selectPanel.setMaximumSize(new Dimension(500, 55));
		this.selectPanel.setMinimumSize(new Dimension(500, 55));
		this.selectPanel.setPreferredSize(new Dimension(500, 55));
		// Left-aligned flow with a 5-pixel horizontal gap and no vertical gap; every single-row
		// panel in the dialog uses the same layout.
		this.selectPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		this.unitCombo.setForeground(new Color(51, 51, 51));
		// updateUnitFields compares against English, and loadProfile selects Metric or English by
		// these exact strings. Renaming an item here must be matched in both places.
		this.unitCombo.setModel(new DefaultComboBoxModel(new String[] {"English", "Metric"}));
		this.unitCombo.setMaximumSize(new Dimension(90, 28));
		this.unitCombo.setMinimumSize(new Dimension(90, 28));
		this.unitCombo.setPreferredSize(new Dimension(90, 28));
		this.unitCombo.addActionListener(new UnitSelectionListener(this));
		this.selectPanel.add(this.unitCombo);
		
		this.genderCombo.setForeground(new Color(51, 51, 51));
		this.genderCombo.setModel(new DefaultComboBoxModel(new String[] {"Male", "Female"}));
		this.genderCombo.setMaximumSize(new Dimension(90, 28));
		this.genderCombo.setMinimumSize(new Dimension(90, 28));
		this.genderCombo.setPreferredSize(new Dimension(90, 28));
		this.genderCombo.addActionListener(new GenderSelectionListener(this));
		this.selectPanel.add(this.genderCombo);
		
		this.mainPanel.add(this.selectPanel);
		
		this.measurementsPanel.setBackground(new Color(143, 186, 228));
		this.measurementsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Measurements:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
		this.measurementsPanel.setMaximumSize(new Dimension(500, 115));
		this.measurementsPanel.setMinimumSize(new Dimension(500, 115));
		this.measurementsPanel.setPreferredSize(new Dimension(500, 115));
		// Stacks the age, weight and height rows vertically in the order they are added.
		this.measurementsPanel.setLayout(new BoxLayout(this.measurementsPanel, BoxLayout.Y_AXIS));
		
		this.agePanel.setBackground(new Color(143, 186, 228));
		this.agePanel.setMaximumSize(new Dimension(500, 30));
		this.agePanel.setMinimumSize(new Dimension(500, 30));
		this.agePanel.setPreferredSize(new Dimension(500, 30));
		this.agePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		this.ageLabel.setBackground(new Color(143, 186, 228));
		this.ageLabel.setForeground(new Color(51, 51, 51));
		this.ageLabel.setText("Age:");
		this.ageLabel.setMaximumSize(new Dimension(75, 16));
		this.ageLabel.setMinimumSize(new Dimension(75, 16));
		this.ageLabel.setPreferredSize(new Dimension(75, 16));
		this.agePanel.add(this.ageLabel);
		
		// The same document and verifier classes guard all four numeric entry fields. The age
		// verifier differs from the weight and height verifiers only in its second argument, 130
		// instead of 999.
		this.ageField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.ageField.setForeground(new Color(51, 51, 51));
		this.ageField.setCaretColor(new Color(51, 51, 51));
		this.ageField.setInputVerifier(new DecimalRangeVerifier(0.00, 130.00, 3, 2));
		this.ageField.setMaximumSize(new Dimension(60, 28));
		this.ageField.setMinimumSize(new Dimension(60, 28));
		this.ageField.setPreferredSize(new Dimension(60, 28));
		this.ageField.addFocusListener(new AgeFieldFocusHandler(this));
		this.agePanel.add(this.ageField);
		
		this.measurementsPanel.add(this.agePanel);
		
		this.weightPanel.setBackground(new Color(143, 186, 228));
		this.weightPanel.setMaximumSize(new Dimension(500, 30));
		this.weightPanel.setMinimumSize(new Dimension(500, 30));
		this.weightPanel.setPreferredSize(new Dimension(500, 30));
		this.weightPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		this.weightLabel.setBackground(new Color(143, 186, 228));
		this.weightLabel.setForeground(new Color(51, 51, 51));
		this.weightLabel.setText("Weight:");
		this.weightLabel.setMaximumSize(new Dimension(75, 16));
		this.weightLabel.setMinimumSize(new Dimension(75, 16));
		this.weightLabel.setPreferredSize(new Dimension(75, 16));
		this.weightPanel.add(this.weightLabel);
		
		// Pounds and kilograms sit side by side in one row. updateUnitFields, not the constructor,
		// decides which of them accepts input.
		this.weightPoundsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.weightPoundsField.setForeground(new Color(51, 51, 51));
		this.weightPoundsField.setCaretColor(new Color(51, 51, 51));
		this.weightPoundsField.setInputVerifier(new DecimalRangeVerifier(0.00, 999.00, 3, 2));
		this.weightPoundsField.setMaximumSize(new Dimension(60, 28));
		this.weightPoundsField.setMinimumSize(new Dimension(60, 28));
		this.weightPoundsField.setPreferredSize(new Dimension(60, 28));
		this.weightPoundsField.addFocusListener(new PoundsFieldFocusHandler(this));
		this.weightPanel.add(this.weightPoundsField);
		
		this.poundsLabel.setBackground(new Color(143, 186, 228));
		this.poundsLabel.setForeground(new Color(51, 51, 51));
		this.poundsLabel.setText("pounds");
		this.weightPanel.add(this.poundsLabel);
		
		this.weightKgField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.weightKgField.setForeground(new Color(51, 51, 51));
		this.weightKgField.setCaretColor(new Color(51, 51, 51));
		this.weightKgField.setInputVerifier(new DecimalRangeVerifier(0.00, 999.00, 3, 2));
		this.weightKgField.setMaximumSize(new Dimension(60, 28));
		this.weightKgField.setMinimumSize(new Dimension(60, 28));
		this.weightKgField.setPreferredSize(new Dimension(60, 28));
		this.weightKgField.addFocusListener(new KilogramsFieldFocusHandler(this));
		this.weightPanel.add(this.weightKgField);
		
		this.kgLabel.setBackground(new Color(143, 186, 228));
		this.kgLabel.setForeground(new Color(51, 51, 51));
		this.kgLabel.setText("kg");
		this.weightPanel.add(this.kgLabel);
		
		this.measurementsPanel.add(this.weightPanel);
		
		this.heightPanel.setBackground(new Color(143, 186, 228));
		this.heightPanel.setMaximumSize(new Dimension(500, 30));
		this.heightPanel.setMinimumSize(new Dimension(500, 30));
		this.heightPanel.setPreferredSize(new Dimension(500, 30));
		this.heightPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		this.heightLabel.setBackground(new Color(143, 186, 228));
		this.heightLabel.setForeground(new Color(51, 51, 51));
		this.heightLabel.setText("Height:");
		this.heightLabel.setMaximumSize(new Dimension(75, 16));
		this.heightLabel.setMinimumSize(new Dimension(75, 16));
		this.heightLabel.setPreferredSize(new Dimension(75, 16));
		this.heightPanel.add(this.heightLabel);
		
		this.feetCombo.setForeground(new Color(51, 51, 51));
		this.feetCombo.setModel(new DefaultComboBoxModel(new String[] {"4", "5", "6", "7"}));
		// Index 1 makes 5 feet the starting height. loadProfile replaces it only when the profile
		// value is one of the four listed strings.
		this.feetCombo.setSelectedIndex(1);
		this.feetCombo.setMaximumSize(new Dimension(60, 28));
		this.feetCombo.setMinimumSize(new Dimension(60, 28));
		this.feetCombo.setPreferredSize(new Dimension(60, 28));
		this.heightPanel.add(this.feetCombo);
		
		this.feetLabel.setBackground(new Color(143, 186, 228));
		// Only the feet label starts with Color.darkGray. The theme block later sets its
		// foreground to the theme text color, while the other labels keep the fixed dark gray.
		this.feetLabel.setForeground(Color.darkGray);
		this.feetLabel.setText("feet");
		this.heightPanel.add(this.feetLabel);
		
		this.inchesCombo.setForeground(new Color(51, 51, 51));
		// Inches run from 0 to 11.5 in half-inch steps, 24 strings in all. A profile value must
		// match one of them character for character; for example, 5.50 would not match 5.5.
		this.inchesCombo.setModel(new DefaultComboBoxModel(new String[] {"0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5"}));
		this.inchesCombo.setMaximumSize(new Dimension(75, 28));
		this.inchesCombo.setMinimumSize(new Dimension(75, 28));
		this.inchesCombo.setPreferredSize(new Dimension(75, 28));
		this.heightPanel.add(this.inchesCombo);
		
		this.inchesLabel.setBackground(new Color(143, 186, 228));
		this.inchesLabel.setForeground(new Color(51, 51, 51));
		this.inchesLabel.setText("inches");
		this.heightPanel.add(this.inchesLabel);
		
		this.heightCmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.heightCmField.setForeground(new Color(51, 51, 51));
		this.heightCmField.setCaretColor(new Color(51, 51, 51));
		this.heightCmField.setInputVerifier(new DecimalRangeVerifier(0.00, 999.00, 3, 2));
		this.heightCmField.setMaximumSize(new Dimension(60, 28));
		this.heightCmField.setMinimumSize(new Dimension(60, 28));
		this.heightCmField.setPreferredSize(new Dimension(60, 28));
		this.heightCmField.addFocusListener(new SelectOnFocusListener(this));
		this.heightPanel.add(this.heightCmField);
		
		this.cmLabel.setBackground(new Color(143, 186, 228));
		this.cmLabel.setForeground(new Color(51, 51, 51));
		this.cmLabel.setText("cm");
		this.heightPanel.add(this.cmLabel);
		
		this.measurementsPanel.add(this.heightPanel);
		
		this.mainPanel.add(this.measurementsPanel);
		
		this.activityPanel.setBackground(new Color(143, 186, 228));
		this.activityPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Activity Level:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
		this.activityPanel.setMaximumSize(new Dimension(500, 55));
		this.activityPanel.setMinimumSize(new Dimension(500, 55));
		this.activityPanel.setPreferredSize(new Dimension(500, 55));
		this.activityPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		this.activityCombo.setForeground(new Color(51, 51, 51));
		this.activityCombo.setModel(new DefaultComboBoxModel(new String[] {"Sedentary", "Light", "Moderate", "Heavy", "Extremely Heavy"}));
		this.activityCombo.setMaximumSize(new Dimension(175, 28));
		this.activityCombo.setMinimumSize(new Dimension(175, 28));
		this.activityCombo.setPreferredSize(new Dimension(175, 28));
		this.activityPanel.add(this.activityCombo);
		
		this.mainPanel.add(this.activityPanel);
		
		this.caloriesPanel.setBackground(new Color(143, 186, 228));
		this.caloriesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Calories Required:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
		this.caloriesPanel.setMaximumSize(new Dimension(500, 55));
		this.caloriesPanel.setMinimumSize(new Dimension(500, 55));
		this.caloriesPanel.setPreferredSize(new Dimension(500, 55));
		this.caloriesPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		// Read-only but still focusable, so the focus listener attached below can react to it.
		this.caloriesField.setEditable(false);
		this.caloriesField.setForeground(new Color(51, 51, 51));
		this.caloriesField.setCaretColor(new Color(51, 51, 51));
		this.caloriesField.setMaximumSize(new Dimension(75, 28));
		this.caloriesField.setMinimumSize(new Dimension(75, 28));
		this.caloriesField.setPreferredSize(new Dimension(75, 28));
		this.caloriesField.addFocusListener(new SelectOnFocusListenerCopy(this));
		this.caloriesPanel.add(this.caloriesField);
		
		this.mainPanel.add(this.caloriesPanel);
		
		this.buttonPanel.setBackground(new Color(143, 186, 228));
		this.buttonPanel.setMinimumSize(new Dimension(500, 30));
		this.buttonPanel.setPreferredSize(new Dimension(500, 30));
		// Right alignment keeps the button group against the right edge of the 500-pixel row.
		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		
		this.buttonBox.setBackground(new Color(143, 186, 228));
		// In this horizontal box the spacer, capped at 10 by 10, leaves a small gap between
		// Calculate and Clear.
		this.buttonBox.setLayout(new BoxLayout(this.buttonBox, BoxLayout.LINE_AXIS));
		
		calculateButton.setBackground(new Color(143, 186, 228));
		calculateButton.setForeground(new Color(51, 51, 51));
		calculateButton.setText("Calculate");
		calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
		calculateButton.setMaximumSize(new Dimension(105, 29));
		calculateButton.setMinimumSize(new Dimension(105, 29));
		calculateButton.setPreferredSize(new Dimension(105, 29));
		calculateButton.addActionListener(new CalorieCalculateListener(this));
		this.buttonBox.add(calculateButton);
		
		this.spacerPanel.setBackground(new Color(143, 186, 228));
		this.spacerPanel.setMaximumSize(new Dimension(10, 10));
		this.buttonBox.add(this.spacerPanel);
		
		clearButton.setBackground(new Color(143, 186, 228));
		clearButton.setForeground(new Color(51, 51, 51));
		clearButton.setText("Clear");
		clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
		clearButton.setMaximumSize(new Dimension(80, 29));
		clearButton.setMinimumSize(new Dimension(80, 29));
		clearButton.setPreferredSize(new Dimension(80, 29));
		clearButton.addActionListener(new ClearInputsListener(this));
		this.buttonBox.add(clearButton);
		
		this.buttonPanel.add(this.buttonBox);
		
		this.mainPanel.add(this.buttonPanel);
		
		this.contentPanel.add(this.mainPanel);
		
		// JDialog's content pane uses BorderLayout by default, so the whole form goes in its
		// center region.
		this.getContentPane().add(this.contentPanel, BorderLayout.CENTER);
		
		//
		// Apply colors to the components in this dialog
		//
		Color panelBgColor = this.mainFrame.themeSettings.panelBackground;
		// These theme values override the fixed colors set above because this block runs last. A
		// new component must have its background set here too if it should follow the theme.
		Color buttonBgColor = this.mainFrame.themeSettings.buttonBackground;
		Color lineColor = this.mainFrame.themeSettings.borderColor;
		Color textColor = this.mainFrame.themeSettings.labelForeground;
		
		// Each titled border is rebuilt with the same title and bold font but with the theme's
		// line and text colors, replacing the white-line border created earlier.
		this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), textColor));
		this.selectPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), "Select:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), textColor));
		this.measurementsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), "Measurements:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), textColor));
		this.activityPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), "Activity Level:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), textColor));
		this.caloriesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), "Calories Required:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), textColor));
		
		this.setBackground(panelBgColor);
		this.contentPanel.setBackground(panelBgColor);
		this.mainPanel.setBackground(panelBgColor);
		this.descriptionPanel.setBackground(panelBgColor);
		this.descriptionLabel.setBackground(panelBgColor);
		this.selectPanel.setBackground(panelBgColor);
		this.measurementsPanel.setBackground(panelBgColor);
		this.agePanel.setBackground(panelBgColor);
		this.ageLabel.setBackground(panelBgColor);
		this.weightPanel.setBackground(panelBgColor);
		this.weightLabel.setBackground(panelBgColor);
		this.poundsLabel.setBackground(panelBgColor);
		this.kgLabel.setBackground(panelBgColor);
		this.heightPanel.setBackground(panelBgColor);
		this.heightLabel.setBackground(panelBgColor);
		this.feetLabel.setBackground(panelBgColor);
		this.inchesLabel.setBackground(panelBgColor);
		this.cmLabel.setBackground(panelBgColor);
		this.activityPanel.setBackground(panelBgColor);
		this.caloriesPanel.setBackground(panelBgColor);
		this.buttonPanel.setBackground(panelBgColor);
		this.buttonBox.setBackground(panelBgColor);
		this.spacerPanel.setBackground(panelBgColor);
		// Buttons take a separate theme color from the panels around them.
		this.calculateButton.setBackground(buttonBgColor);
		this.clearButton.setBackground(buttonBgColor);
		this.feetLabel.setForeground(textColor);

		// Centers a 438 by 528 window on the main window. For a parent at x 100 with width 1000, x
		// is 100 + 500 - 219 = 381; y uses half of 528, which is 264, in the same way. Integer
		// division truncates odd parent sizes.
		Rectangle parentBounds = this.mainFrame.getBounds();
		this.setBounds(parentBounds.x + parentBounds.width / 2 - 438 / 2,
					parentBounds.y + parentBounds.height / 2 - 528 / 2,
					438,
					528);

		// Runs after setBounds, so it starts from the centered position and the 438 by 528 size.
		WindowFitUtil.fitWindow(this);

		// Runs last, once every combo, field and listener exists, because it selects combo items
		// and writes field text.
		this.loadProfile();
	}

	
	
	/**
	 * Select all the contents of the text field automatically.
	 * 
	 * @param event details about the event generating the call
	 */
	static void selectAll3(FocusEvent event)
	{
		((JTextField)event.getComponent()).selectAll();
	}

	
	
	/**
	 * Deselect the contents of the text field.
	 * 
	 * @param event details about the event generating the call
	 */
	static void deselectAll(FocusEvent event)
	{
		((JTextField)event.getComponent()).select(0, 0);
	}

	
	
	/**
	 * Initialize fields with data stored in the profile.
	 */
	final void loadProfile()
	{
		// These combos are not editable, so a value missing from the item list leaves the current
		// selection. For example, a profile height of 8 feet keeps the default 5.
		feetCombo.setSelectedItem(this.profile.heightFeet);
		inchesCombo.setSelectedItem(this.profile.heightInches);
		// Centimeters are copied even in English mode, where the field is only disabled; switching
		// to Metric then shows the stored value.
		heightCmField.setText(this.profile.heightCm);
		// Only the exact string Y selects Metric, and any other value, including a lowercase y,
		// selects English. A null useMetric would throw a NullPointerException here.
		if (this.profile.settings.useMetric.equals("Y"))
		{
			unitCombo.setSelectedItem("Metric");
		}
		else
		{
			unitCombo.setSelectedItem("English");
		}
		genderCombo.setSelectedItem(this.profile.gender);
		// Called directly, so the enabled inputs and isEnglish match the unit just selected
		// whatever the unit listener does on this programmatic change.
		updateUnitFields();

		CalendarHelper calendar = new CalendarHelper();
		
		// The birth date is stored as separate month, day and year strings. They are converted to
		// numbers, combined into one date, and turned into an age in whole years.
		int birthMonth = CalendarHelper.monthNumber(this.profile.birthMonth);
		int birthDay = NumberFormats.parseInt(this.profile.birthDay);
		int birthYear = NumberFormats.parseInt(this.profile.birthYear);
		int age = CalendarHelper.ageOf(calendar.makeDate(birthMonth, birthDay, birthYear));
		// setText is not checked by the field's input verifier, which acts only when focus moves
		// away from the field.
		ageField.setText(String.valueOf(age));
	}

	
	
	/**
	 * Update the fields for English/Metric selection changes.
	 */
	final void updateUnitFields()
	{
		// Both colors are read on every call, so a changed theme takes effect the next time the
		// units switch.
		Color textFieldBackground = mainFrame.themeSettings.textFieldBackground;
		Color textFieldDisabledBackground = mainFrame.themeSettings.textFieldDisabledBackground;
		
		// The selected item is cast to String and compared with English. Every other value, which
		// in this list can only be Metric, takes the metric branch.
		if (((String)unitCombo.getSelectedItem()).compareTo("English") == 0)
		{
			this.isEnglish = true;
			// English enables pounds and feet and inches and disables kilograms and centimeters.
			// The disabled text fields get the theme's disabled background, while the feet and
			// inches combos keep their colors.
			weightPoundsField.setEnabled(true);
			weightKgField.setEnabled(false);
			feetCombo.setEnabled(true);
			inchesCombo.setEnabled(true);
			heightCmField.setEnabled(false);
			heightCmField.setBackground(textFieldDisabledBackground);
			weightPoundsField.setBackground(textFieldBackground);
			weightKgField.setBackground(textFieldDisabledBackground);
		}
		else
		{
			this.isEnglish = false;
			// This mirrors the English branch: kilograms and centimeters become active, and
			// pounds, feet and inches are disabled.
			weightPoundsField.setEnabled(false);
			weightKgField.setEnabled(true);
			feetCombo.setEnabled(false);
			inchesCombo.setEnabled(false);
			heightCmField.setEnabled(true);
			heightCmField.setBackground(textFieldBackground);
			weightPoundsField.setBackground(textFieldDisabledBackground);
			weightKgField.setBackground(textFieldBackground);
		}
	}
}
