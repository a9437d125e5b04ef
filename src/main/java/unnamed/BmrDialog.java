/*
 * Builds a dialog for estimating basal metabolic rate, with unit and sex pickers, age, weight and
 * height inputs in English or metric form, a read-only result field, and Calculate, Clear and
 * Apply & Close buttons. The constructor lays out the panels, hands this dialog to a listener for
 * each control, applies the main window's theme colours and centres the dialog over the main
 * window. Its last step loads the profile through updateFromSettings. That method sets the unit,
 * sex and height choices and calls updateUnitFields, so that only the inputs for the chosen unit
 * system are enabled. It then fills in the age from the stored birth date.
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
 * Dialog that estimates the basal metabolic rate (BMR), the calories the body burns at rest for a day.
 */
public final class BmrDialog extends JDialog
{
	/**
	 * Outer panel placed in the content pane; it holds mainPanel, whose vertical BoxLayout stacks
	 * the titled sections from top to bottom.
	 */
	private JPanel contentPanel;
	private JPanel mainPanel;
	private JPanel descriptionPanel;
	private JLabel descriptionLabel;
	private JPanel selectPanel;
	/**
	 * Offers English and Metric; updateUnitFields reads its selected string to decide isEnglish.
	 */
	private JComboBox unitCombo;
	JComboBox genderCombo;
	private JPanel measurementsPanel;
	private JPanel agePanel;
	private JLabel ageLabel;
	JTextField ageField;
	private JPanel weightPanel;
	private JLabel weightLabel;
	JTextField poundsField;
	private JLabel poundsLabel;
	JTextField kgField;
	private JLabel kgLabel;
	private JPanel heightPanel;
	private JLabel heightLabel;
	/**
	 * Whole feet from 4 to 7; together with inchesCombo it gives the English height.
	 */
	JComboBox feetCombo;
	private JLabel feetLabel;
	/**
	 * Half-inch steps from 0 to 11.5, 24 entries in all.
	 */
	JComboBox inchesCombo;
	private JLabel inchesLabel;
	JTextField cmField;
	private JLabel cmLabel;
	private JPanel bmrPanel;
	/**
	 * Result field for calories per day; it is made non-editable in the constructor.
	 */
	JTextField bmrField;
	private JLabel bmrLabel;
	private JPanel buttonPanel;
	private JPanel buttonBox;
	private JButton calculateButton;
	private JPanel calculateSpacer;
	private JButton clearButton;
	private JPanel clearSpacer;
	private JButton applyButton;
	/**
	 * Main window that supplies the owner through its self field, the theme colours and the bounds
	 * used to centre this dialog.
	 */
	MainWindow appContext = null;
	/**
	 * Receives the result on Apply & Close; when it is null the Apply & Close button is disabled
	 * at the end of the constructor.
	 */
	ValueHolder callback = null;
	/**
	 * Source of the stored height, sex, unit choice and birth date that updateFromSettings reads.
	 */
	private AppSettings profile = null;
	NumberFormats valueParser = null;
	boolean ready = true;		// true for male, false for female
	/**
	 * Kept in step with the unit combo by each updateUnitFields call; it starts true to match the
	 * combo's first entry, English.
	 */
	boolean isEnglish = true;

	/**
	 * Constructor.
	 *
	 * @param appContext the main window
	 * @param modal flag indicating if the dialog will be modal or modeless
	 * @param callback receives the BMR on Apply & Close, or null
	 * @param profile the settings holding the profile data
	 */
	public BmrDialog(MainWindow appContext, boolean modal, ValueHolder callback, AppSettings profile)
	{
		// Passes the main window's self field as the owner, with the modality the caller chose.
		super(appContext.self, modal);
		this.appContext = appContext;
		this.callback = callback;
		this.profile = profile;
		this.valueParser = new NumberFormats();

		// Every component is created before any is configured, so the layout code below can refer
		// to any of them.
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
		this.poundsField = new JTextField();
		this.poundsLabel = new JLabel();
		this.kgField = new JTextField();
		this.kgLabel = new JLabel();
		this.heightPanel = new JPanel();
		this.heightLabel = new JLabel();
		this.feetCombo = new JComboBox();
		this.feetLabel = new JLabel();
		this.inchesCombo = new JComboBox();
		this.inchesLabel = new JLabel();
		this.cmField = new JTextField();
		this.cmLabel = new JLabel();
		this.bmrPanel = new JPanel();
		this.bmrField = new JTextField();
		this.bmrLabel = new JLabel();
		this.buttonPanel = new JPanel();
		this.buttonBox = new JPanel();
		this.calculateButton = new JButton();
		this.calculateSpacer = new JPanel();
		this.clearButton = new JButton();
		this.clearSpacer = new JPanel();
		this.applyButton = new JButton();
		// Closing the window disposes the dialog and releases its native resources.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("Basal Metabolic Rate (BMR) Calculator");
		this.setFont(new Font("Helvetica Neue", 0, 10));

		// The fixed maximum sizes matter because BoxLayout honours them, so the sections keep
		// their heights when the dialog is resized.
		this.contentPanel.setPreferredSize(new Dimension(340, 400));
		this.mainPanel.setMaximumSize(new Dimension(400, 480));
		this.mainPanel.setMinimumSize(new Dimension(400, 480));
		this.mainPanel.setPreferredSize(new Dimension(400, 480));
		this.mainPanel.setLayout(new BoxLayout(this.mainPanel, BoxLayout.Y_AXIS));

		this.descriptionPanel.setMaximumSize(new Dimension(500, 130));
		this.descriptionPanel.setMinimumSize(new Dimension(500, 130));
		this.descriptionPanel.setPreferredSize(new Dimension(500, 130));
		this.descriptionPanel.setLayout(new BorderLayout());
		this.descriptionLabel.setForeground(new Color(51, 51, 51));
		this.descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
		// HTML text lets the description wrap inside the 500 by 110 label.
		this.descriptionLabel.setText("<html><body>This tool estimates your basal metabolic rate (BMR), based on your sex, age, weight" +
					" and height. BMR is the number of calories your body burns at rest for an entire day, to keep" +
					" the heart beating, the lungs breathing and the body warm. <u>Source</u>: Harris-Benedict equation.</body></html>");
		this.descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		this.descriptionLabel.setMaximumSize(new Dimension(500, 110));
		this.descriptionLabel.setMinimumSize(new Dimension(500, 110));
		this.descriptionLabel.setPreferredSize(new Dimension(500, 110));
		this.descriptionPanel.add(this.descriptionLabel, BorderLayout.CENTER);
		this.mainPanel.add(this.descriptionPanel);

		this.selectPanel.setMaximumSize(new Dimension(500, 55));
		this.selectPanel.setMinimumSize(new Dimension(500, 55));
		this.selectPanel.setPreferredSize(new Dimension(500, 55));
		// A left FlowLayout with a horizontal gap of 5 and a vertical gap of 0 keeps both combos
		// on one row.
		this.selectPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.unitCombo.setForeground(new Color(51, 51, 51));
		this.unitCombo.setModel(new DefaultComboBoxModel(new String[] {"English", "Metric"}));
		this.unitCombo.setPreferredSize(new Dimension(90, 28));
		// JComboBox fires an action event on each setSelectedItem call that finds the item, so
		// this listener also runs when updateFromSettings picks the unit.
		this.unitCombo.addActionListener(new OwnerActionListener(this));
		this.selectPanel.add(this.unitCombo);
		this.genderCombo.setForeground(new Color(51, 51, 51));
		this.genderCombo.setModel(new DefaultComboBoxModel(new String[] {"Male", "Female"}));
		this.genderCombo.setPreferredSize(new Dimension(90, 28));
		this.genderCombo.addActionListener(new GenderListener(this));
		this.selectPanel.add(this.genderCombo);
		this.mainPanel.add(this.selectPanel);

		this.measurementsPanel.setMaximumSize(new Dimension(500, 115));
		this.measurementsPanel.setMinimumSize(new Dimension(500, 115));
		this.measurementsPanel.setPreferredSize(new Dimension(500, 115));
		this.measurementsPanel.setLayout(new BoxLayout(this.measurementsPanel, BoxLayout.Y_AXIS));

		this.agePanel.setPreferredSize(new Dimension(500, 30));
		this.agePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.ageLabel.setForeground(new Color(51, 51, 51));
		this.ageLabel.setText("Age:");
		this.ageLabel.setPreferredSize(new Dimension(75, 16));
		this.agePanel.add(this.ageLabel);
		// Each text field gets a TypedInputDocument and a DecimalRangeVerifier. The second
		// verifier argument, 130 here, is 999 for the pound, kilogram and centimetre fields.
		this.ageField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.ageField.setForeground(new Color(51, 51, 51));
		this.ageField.setInputVerifier(new DecimalRangeVerifier(0.00, 130.00, 3, 2));
		this.ageField.setPreferredSize(new Dimension(60, 28));
		// Each text field has its own focus listener class, FormFocusListenerA to
		// FormFocusListenerD, and each of them is given this dialog.
		this.ageField.addFocusListener(new FormFocusListenerA(this));
		this.agePanel.add(this.ageField);
		this.measurementsPanel.add(this.agePanel);

		this.weightPanel.setPreferredSize(new Dimension(500, 30));
		this.weightPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.weightLabel.setForeground(new Color(51, 51, 51));
		this.weightLabel.setText("Weight:");
		this.weightLabel.setPreferredSize(new Dimension(75, 16));
		this.weightPanel.add(this.weightLabel);
		this.poundsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.poundsField.setForeground(new Color(51, 51, 51));
		this.poundsField.setInputVerifier(new DecimalRangeVerifier(0.00, 999.00, 3, 2));
		this.poundsField.setPreferredSize(new Dimension(60, 28));
		this.poundsField.addFocusListener(new FormFocusListenerB(this));
		this.weightPanel.add(this.poundsField);
		this.poundsLabel.setForeground(new Color(51, 51, 51));
		this.poundsLabel.setText("pounds");
		this.weightPanel.add(this.poundsLabel);
		this.kgField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.kgField.setForeground(new Color(51, 51, 51));
		this.kgField.setInputVerifier(new DecimalRangeVerifier(0.00, 999.00, 3, 2));
		this.kgField.setPreferredSize(new Dimension(60, 28));
		this.kgField.addFocusListener(new FormFocusListenerC(this));
		this.weightPanel.add(this.kgField);
		this.kgLabel.setForeground(new Color(51, 51, 51));
		this.kgLabel.setText("kg");
		this.weightPanel.add(this.kgLabel);
		this.measurementsPanel.add(this.weightPanel);

		this.heightPanel.setPreferredSize(new Dimension(500, 30));
		this.heightPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.heightLabel.setForeground(new Color(51, 51, 51));
		this.heightLabel.setText("Height:");
		this.heightLabel.setPreferredSize(new Dimension(75, 16));
		this.heightPanel.add(this.heightLabel);
		this.feetCombo.setForeground(new Color(51, 51, 51));
		this.feetCombo.setModel(new DefaultComboBoxModel(new String[] {"4", "5", "6", "7"}));
		// Index 1 selects "5", which stays selected when the profile's height in feet is not in
		// the list.
		this.feetCombo.setSelectedIndex(1);
		this.feetCombo.setPreferredSize(new Dimension(60, 28));
		this.heightPanel.add(this.feetCombo);
		this.feetLabel.setForeground(new Color(51, 51, 51));
		this.feetLabel.setText("feet");
		this.heightPanel.add(this.feetLabel);
		this.inchesCombo.setForeground(new Color(51, 51, 51));
		this.inchesCombo.setModel(new DefaultComboBoxModel(new String[] {"0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5"}));
		this.inchesCombo.setPreferredSize(new Dimension(75, 28));
		this.heightPanel.add(this.inchesCombo);
		this.inchesLabel.setForeground(new Color(51, 51, 51));
		this.inchesLabel.setText("inches");
		this.heightPanel.add(this.inchesLabel);
		this.cmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		this.cmField.setForeground(new Color(51, 51, 51));
		this.cmField.setInputVerifier(new DecimalRangeVerifier(0.00, 999.00, 3, 2));
		this.cmField.setPreferredSize(new Dimension(60, 28));
		this.cmField.addFocusListener(new FormFocusListenerD(this));
		this.heightPanel.add(this.cmField);
		this.cmLabel.setForeground(new Color(51, 51, 51));
		this.cmLabel.setText("cm");
		this.heightPanel.add(this.cmLabel);
		this.measurementsPanel.add(this.heightPanel);
		this.mainPanel.add(this.measurementsPanel);

		this.bmrPanel.setMaximumSize(new Dimension(500, 55));
		this.bmrPanel.setMinimumSize(new Dimension(500, 55));
		this.bmrPanel.setPreferredSize(new Dimension(500, 55));
		this.bmrPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		// The BMR field is not editable, so its text is set from code rather than typed.
		this.bmrField.setEditable(false);
		this.bmrField.setForeground(new Color(51, 51, 51));
		this.bmrField.setPreferredSize(new Dimension(75, 28));
		this.bmrPanel.add(this.bmrField);
		this.bmrLabel.setForeground(new Color(51, 51, 51));
		this.bmrLabel.setText("calories per day");
		this.bmrPanel.add(this.bmrLabel);
		this.mainPanel.add(this.bmrPanel);

		this.buttonPanel.setPreferredSize(new Dimension(500, 30));
		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		// buttonBox lays the buttons in a row; each spacer panel between them has a 10 by 10
		// maximum, which BoxLayout keeps as a small gap.
		this.buttonBox.setLayout(new BoxLayout(this.buttonBox, BoxLayout.LINE_AXIS));
		this.calculateButton.setForeground(new Color(51, 51, 51));
		this.calculateButton.setText("Calculate");
		this.calculateButton.setPreferredSize(new Dimension(105, 29));
		// Calculate, Clear and Apply & Close each pass this dialog to their own listener:
		// CalculateListener2, ResetFormListener and SaveAndCloseListener.
		this.calculateButton.addActionListener(new CalculateListener2(this));
		this.buttonBox.add(this.calculateButton);
		this.calculateSpacer.setMaximumSize(new Dimension(10, 10));
		this.buttonBox.add(this.calculateSpacer);
		this.clearButton.setForeground(new Color(51, 51, 51));
		this.clearButton.setText("Clear");
		this.clearButton.setPreferredSize(new Dimension(80, 29));
		this.clearButton.addActionListener(new ResetFormListener(this));
		this.buttonBox.add(this.clearButton);
		this.clearSpacer.setMaximumSize(new Dimension(10, 10));
		this.buttonBox.add(this.clearSpacer);
		this.applyButton.setForeground(new Color(51, 51, 51));
		this.applyButton.setText("Apply & Close");
		this.applyButton.setPreferredSize(new Dimension(135, 29));
		this.applyButton.addActionListener(new SaveAndCloseListener(this));
		this.buttonBox.add(this.applyButton);
		this.buttonPanel.add(this.buttonBox);
		this.mainPanel.add(this.buttonPanel);

		this.contentPanel.add(this.mainPanel);
		this.getContentPane().add(this.contentPanel, BorderLayout.CENTER);

		// Apply colors to the components in this dialog
		Color panelBgColor = this.appContext.themeSettings.panelBackground;
		// Theme colours are read once here, so the dialog does not pick up theme values that
		// change after it is built.
		Color buttonBgColor = this.appContext.themeSettings.buttonBackground;
		Color lineColor = this.appContext.themeSettings.borderColor;
		Color textColor = this.appContext.themeSettings.labelForeground;
		Font titleFont = new Font("Helvetica Neue", 1, 13);
		// Each titled border draws its line in the theme's border colour and its title in the
		// label colour, in 13-point Helvetica Neue of style 1, which is Font.BOLD.
		this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleFont, textColor));
		this.selectPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), "Select:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleFont, textColor));
		this.measurementsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), "Measurements:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleFont, textColor));
		this.bmrPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), "Basal Metabolic Rate (BMR):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleFont, textColor));
		// A panel gets the theme background only if it is in this array; a panel added to the
		// layout but not listed here keeps the look-and-feel default.
		JPanel[] panels = {this.contentPanel, this.mainPanel, this.descriptionPanel, this.selectPanel, this.measurementsPanel,
				this.agePanel, this.weightPanel, this.heightPanel, this.bmrPanel, this.buttonPanel, this.buttonBox,
				this.calculateSpacer, this.clearSpacer};
		for (JPanel panel : panels)
			panel.setBackground(panelBgColor);
		this.setBackground(panelBgColor);
		this.calculateButton.setBackground(buttonBgColor);
		this.clearButton.setBackground(buttonBgColor);
		this.applyButton.setBackground(buttonBgColor);

		Rectangle parentBounds = this.appContext.getBounds();
		// Centres a 438 by 458 box on the main window. For example, a parent at x 100 with width
		// 1000 gives x = 100 + 500 - 219 = 381.
		this.setBounds(parentBounds.x + parentBounds.width / 2 - 438 / 2,
					parentBounds.y + parentBounds.height / 2 - 458 / 2,
					438,
					458);
		// Runs after setBounds, so it starts from the centred bounds.
		WindowFitUtil.fitWindow(this);

		// Without a callback there is nowhere to send the result, so Apply & Close is disabled.
		this.applyButton.setEnabled(this.callback != null);
		// The profile is loaded last, after every combo has its model and every field its
		// document, because updateFromSettings selects items by value and sets field text.
		this.updateFromSettings();
	}

	/**
	 * Select all the contents of the text field automatically.
	 */
	static void selectAllOnFocus(FocusEvent event)
	{
		((JTextField)event.getComponent()).selectAll();
	}

	/**
	 * Deselect the contents of the text field.
	 */
	static void deselectOnFocus(FocusEvent event)
	{
		((JTextField)event.getComponent()).select(0, 0);
	}

	/**
	 * Initialize fields with data stored in the profile.
	 */
	final void updateFromSettings()
	{
		// setSelectedItem matches by equals against the combo's strings. A profile value not in
		// the list leaves the selection as it was, for example 5 feet from the constructor.
		feetCombo.setSelectedItem(this.profile.heightFeet);
		inchesCombo.setSelectedItem(this.profile.heightInches);
		cmField.setText(this.profile.heightCm);
		// A useMetric value of "Y" picks Metric; any other value picks English.
		if (this.profile.settings.useMetric.equals("Y"))
			unitCombo.setSelectedItem("Metric");
		else
			unitCombo.setSelectedItem("English");
		// The sex choice changes only when the profile's gender equals "Male" or "Female".
		genderCombo.setSelectedItem(this.profile.gender);
		// Called directly after the unit choice, so the enabled states and backgrounds match the
		// unit just set.
		updateUnitFields();

		// birthMonth is turned into a month number by CalendarHelper.monthNumber, and the day and
		// year are parsed as integers; the age from that date is shown as a whole number.
		CalendarHelper calendar = new CalendarHelper();
		int birthMonth = CalendarHelper.monthNumber(this.profile.birthMonth);
		int birthDay = NumberFormats.parseInt(this.profile.birthDay);
		int birthYear = NumberFormats.parseInt(this.profile.birthYear);
		int age = CalendarHelper.ageOf(calendar.makeDate(birthMonth, birthDay, birthYear));
		ageField.setText(String.valueOf(age));
	}

	/**
	 * Update the fields for English/Metric selection changes.
	 */
	final void updateUnitFields()
	{
		// The colours are read on each call, so a unit change uses the theme's current text-field
		// colours.
		Color textFieldBackground = appContext.themeSettings.textFieldBackground;
		Color textFieldDisabledBackground = appContext.themeSettings.textFieldDisabledBackground;
		// compareTo returning 0 is an exact, case-sensitive match. The combo holds only English
		// and Metric, so false means Metric.
		this.isEnglish = ((String)unitCombo.getSelectedItem()).compareTo("English") == 0;
		// English enables pounds, feet and inches, and Metric enables kilograms and centimetres;
		// the age field is enabled under both.
		poundsField.setEnabled(this.isEnglish);
		feetCombo.setEnabled(this.isEnglish);
		inchesCombo.setEnabled(this.isEnglish);
		kgField.setEnabled(!this.isEnglish);
		cmField.setEnabled(!this.isEnglish);
		// Only the three text fields get background colours; the combos show their state through
		// setEnabled alone. For example, Metric gives pounds the disabled background and gives
		// kilograms and centimetres the normal one.
		poundsField.setBackground(this.isEnglish ? textFieldBackground : textFieldDisabledBackground);
		kgField.setBackground(this.isEnglish ? textFieldDisabledBackground : textFieldBackground);
		cmField.setBackground(this.isEnglish ? textFieldDisabledBackground : textFieldBackground);
	}
}
