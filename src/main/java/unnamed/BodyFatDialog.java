/*
 * Builds a two-tab Swing dialog that collects tape-measure and skinfold-caliper inputs, fills them
 * from a saved profile and measurement record, and shows a body fat percentage with a band label.
 * The constructor first stores the owner window, callback and data. It then builds every component
 * in initComponents, repaints borders and backgrounds from the owner's theme, and centers itself
 * on the owner. Last, it calls loadProfile, which fills the inputs and ends by calling
 * updateInputStates. Each combo box, radio button, text field and button gets a listener object
 * constructed with this dialog, and the package-visible fields are the ones such package-level
 * classes can read or change. updateInputStates enables only the caliper sites that the chosen
 * method and sex use, and showResult writes a percentage and its band into the read-only result
 * fields.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog-box wrapper for the body fat calculations.  This GUI allows the user
 * to input measurements using English or metric units and then calculate body
 * fat percentage using three different methods.
 */
public final class BodyFatDialog extends JDialog
{
	/**
	 * Component fields come in two kinds. Private ones are used only for layout and theming inside
	 * this class. Package-private ones (no modifier) can be read or changed by any class in this
	 * package: the input fields, combo boxes, unit labels, the tabbed pane, the three-site radio
	 * button and the two result fields.
	 */
	private javax.swing.JLabel tapeAbdomenLabel;
	/**
	 * Each tape measurement (neck, waist, abdomen, hip) is a text field with a unit label after
	 * it. The unit labels start with the text "inches" whatever the units box shows, and because
	 * they are package-visible, their text can be changed from outside this class.
	 */
	JTextField tapeAbdomenField;
	JLabel tapeAbdomenUnit;
	private javax.swing.JLabel caliperAbdominalLabel;
	private javax.swing.JPanel caliperAbdominalRow;
	JTextField caliperAbdominalField;
	JLabel caliperAbdominalUnit;
	private javax.swing.JLabel ageLabel;
	private javax.swing.JButton applyButton;
	private javax.swing.JPanel mainPanel;
	private javax.swing.JLabel bodyFatLabel;
	/**
	 * Tabs are added in a fixed order, "Tape Measure" first and "Calipers" second, so index 0 is
	 * the tape tab and index 1 the caliper tab; any code that reads the selected index depends on
	 * that order.
	 */
	JTabbedPane tabs;
	private javax.swing.JPanel mainColumn;
	/**
	 * Output only: initComponents makes it non-editable, and within this class only showResult
	 * writes to it.
	 */
	JTextField bodyFatField;
	private javax.swing.JPanel buttonRow;
	private javax.swing.JButton calculateButton;
	private javax.swing.JPanel agePanel;
	/**
	 * Whole-number age, filled by loadProfile from the profile's birth date; it gets an integer
	 * verifier and a document with a shorter length argument than the decimal measurement fields.
	 */
	JTextField ageField;
	private javax.swing.JLabel caliperDescriptionText;
	private javax.swing.JPanel caliperDescriptionPanel;
	/**
	 * Its selected string decides which three-site fields updateInputStates enables; loadProfile
	 * sets it from the profile gender independently of tapeSexBox, so the two sex boxes can later
	 * disagree.
	 */
	JComboBox caliperSexBox;
	/**
	 * Starts on "Metric": its index is set before any listener is attached, so that change
	 * notifies nobody, and loadProfile never touches it. This matches the "mm" text the caliper
	 * unit labels start with.
	 */
	JComboBox caliperUnitsBox;
	private javax.swing.JPanel caliperTab;
	private javax.swing.JPanel padRow;
	private javax.swing.JPanel caliperSelectPanel;
	private javax.swing.JPanel caliperUnitsRow;
	private javax.swing.JLabel chestLabel;
	private javax.swing.JPanel chestRow;
	JTextField chestField;
	JLabel chestUnit;
	private javax.swing.JButton clearButton;
	private javax.swing.JPanel tapeDescriptionPanel;
	/**
	 * Sex choice for the tape tab, filled from the same profile gender as caliperSexBox but with
	 * its own listener, so changing one box does not change the other in this class.
	 */
	JComboBox tapeSexBox;
	/**
	 * Metric height, kept beside the English feet and inches boxes; loadProfile fills all three
	 * from the profile, so both unit systems hold a value whichever one the units box selects.
	 */
	JTextField tapeHeightCmField;
	private javax.swing.JLabel tapeCmLabel;
	/**
	 * English height is split between this feet box and a half-inch box; each holds string items
	 * that loadProfile matches by equality against the profile's stored strings.
	 */
	JComboBox tapeHeightFtBox;
	private javax.swing.JLabel tapeFeetLabel;
	JComboBox tapeHeightInBox;
	private javax.swing.JLabel tapeInchesLabel;
	private javax.swing.JLabel tapeHeightLabel;
	private javax.swing.JLabel tapeHipLabel;
	JTextField tapeHipField;
	JLabel tapeHipUnit;
	private javax.swing.JPanel buttonSpacerLeft;
	private javax.swing.JPanel buttonSpacerRight;
	private javax.swing.JLabel tapeDescriptionText;
	private javax.swing.JPanel buttonsBox;
	private javax.swing.JPanel tapeHeightRow;
	private javax.swing.JPanel tapeAbdomenRow;
	private javax.swing.JPanel tapeWaistRow;
	private javax.swing.JPanel tapeHipRow;
	private javax.swing.JPanel tapeNeckRow;
	private javax.swing.JPanel tapeMeasurementsPanel;
	private javax.swing.JPanel tapeSelectPanel;
	/**
	 * Set to "Metric" or "English" by loadProfile from the profile's metric flag. Its listener is
	 * attached in initComponents, before that call, so the load itself already notifies the
	 * listener.
	 */
	JComboBox tapeUnitsBox;
	private javax.swing.JLabel midaxillaryLabel;
	private javax.swing.JPanel midaxillaryRow;
	JTextField midaxillaryField;
	JLabel midaxillaryUnit;
	private javax.swing.JLabel tapeNeckLabel;
	JTextField tapeNeckField;
	JLabel tapeNeckUnit;
	private javax.swing.JPanel resultsPanel;
	private javax.swing.JPanel caliperMeasurementsPanel;
	private javax.swing.JPanel sitesColumnOne;
	private javax.swing.JPanel sitesColumnTwo;
	/**
	 * The only radio button with package visibility. updateInputStates reads just this one: since
	 * both radios share skinfoldGroup, "not selected" here means the seven-site radio is selected.
	 */
	JRadioButton threeSiteRadio;
	private javax.swing.JRadioButton sevenSiteRadio;
	/**
	 * Makes the three-site and seven-site radios mutually exclusive; clicking one deselects the
	 * other without any code in this class.
	 */
	private javax.swing.ButtonGroup skinfoldGroup;
	private javax.swing.JPanel resultsSpacer;
	private javax.swing.JLabel statusLabel;
	/**
	 * Read-only text field for the band name ("Athlete", "Fitness" and so on) that showResult
	 * picks for the percentage.
	 */
	JTextField statusField;
	private javax.swing.JLabel subscapularLabel;
	private javax.swing.JPanel subscapularRow;
	JTextField subscapularField;
	JLabel subscapularUnit;
	private javax.swing.JLabel suprailiacLabel;
	private javax.swing.JPanel suprailiacRow;
	JTextField suprailiacField;
	JLabel suprailiacUnit;
	private javax.swing.JPanel tapeTab;
	private javax.swing.JLabel thighLabel;
	private javax.swing.JPanel thighRow;
	JTextField thighField;
	JLabel thighUnit;
	private javax.swing.JLabel tricepLabel;
	private javax.swing.JPanel tricepRow;
	JTextField tricepField;
	JLabel tricepUnit;
	private javax.swing.JLabel tapeWaistLabel;
	JTextField tapeWaistField;
	JLabel tapeWaistUnit;
	// metric measurement conversion factors
	private final double CM_PER_INCH  = 2.54001;
	/**
	 * The two length factors keep a tenfold ratio (25.4001 mm against 2.54001 cm per inch). For
	 * example, 5 feet 6.5 inches is 5 × 12 + 6.5 = 66.5 inches, and multiplying by the centimetre
	 * factor gives 168.910665 cm.
	 */
	private final double MM_PER_INCH  = 25.4001;
	/**
	 * Declared as a double, so multiplying by a feet count gives a double directly with no integer
	 * truncation; for example, 6 feet times this factor is 72.0 inches.
	 */
	private final double INCHES_PER_FOOT = 12;
	// call-back and input/output variables
	MainWindow        mainFrame = null;
	/**
	 * Callback handed in by the caller. loadProfile enables the "Apply & Close" button only when
	 * this is non-null, so passing null gives a calculator that cannot hand results back through
	 * that button.
	 */
	ValueHolder              applyListener = null;
	/**
	 * Profile data that loadProfile reads for the birth date, height, gender and the metric flag.
	 * Unlike measurements, it is dereferenced without a null check, so it must be non-null.
	 */
	private AppSettings profile = null;
	/**
	 * Saved skinfold readings; it may be null, in which case loadProfile leaves the caliper fields
	 * as they are.
	 */
	private BodyStats2    measurements = null;
	// number formatter
	NumberFormats formatter = null;


	/**
	 * Creates a body fat calculator dialog.
	 * @param parent main window that owns the dialog and supplies its colors.
	 * @param modal flag indicating if the dialog will be modal or modeless.
	 * @param applyUserData call-back class for applying any changes to the
	 * profile and measurement data.
	 * @param start profile data to start with.
	 * @param data body measurements to start with.
	 */
	public BodyFatDialog(MainWindow parent, boolean modal,
		ValueHolder applyUserData, AppSettings start, BodyStats2 data)
	{
		// The owner is taken from the parent's self field. The modal flag decides whether the
		// dialog blocks input to the owner's other windows while it is visible, which is standard
		// JDialog behavior.
		super(parent.self, modal);
		// The references are stored before anything else because initComponents, loadProfile and
		// updateInputStates all reach them through fields: the profile and measurements supply the
		// inputs, and mainFrame supplies the theme colors.
		mainFrame = parent;
		applyListener = applyUserData;
		profile = start;
		measurements = data;
		// A fresh formatter instance per dialog, stored in a package-visible field; showResult
		// itself formats through a static call on the same class.
		formatter = new NumberFormats();
		// Must come before the theming below. Every component field is null until it is
		// constructed here, and the colors applied next overwrite the fixed blue, white and
		// dark-grey values set here.
		initComponents();
		// Theme colors are read once here for the borders and backgrounds; updateInputStates reads
		// the theme again on every call for its enabled and disabled field fills.
		ThemeColors theme = mainFrame.themeSettings;
		Color dialogBack = theme.panelBackground;
		Color textBack = theme.textFieldBackground;
		Color buttonBack = theme.buttonBackground;
		Color outlineColor = theme.borderColor;
		Color labelFore = theme.labelForeground;
		// Bold 13-point title font for every titled border. It replaces the bold 12-point title
		// font that initComponents installs.
		Font labelFont = new Font("Helvetica Neue", Font.BOLD, 13);
		// A single line border in the theme outline color, used as the frame of all seven titled
		// borders that follow.
		Border b1 = BorderFactory.createLineBorder(outlineColor);
		// Each titled border from initComponents is rebuilt, not recolored. The title text stays
		// the same, while the outline color, font and title color now come from the theme.
		tapeDescriptionPanel.setBorder(BorderFactory.createTitledBorder(
			b1, "Description:", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, labelFont, labelFore));
		tapeSelectPanel.setBorder(BorderFactory.createTitledBorder(
			b1, "Select:", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, labelFont, labelFore));
		tapeMeasurementsPanel.setBorder(BorderFactory.createTitledBorder(
			b1, "Measurements:", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, labelFont, labelFore));

		// The caliper tab gets the same three titled frames as the tape tab. Only its measurement
		// panel title differs, naming the 3-to-7 site range.
		caliperDescriptionPanel.setBorder(BorderFactory.createTitledBorder(
			b1, "Description:", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, labelFont, labelFore));
		caliperSelectPanel.setBorder(BorderFactory.createTitledBorder(
			b1, "Select:", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, labelFont, labelFore));
		caliperMeasurementsPanel.setBorder(BorderFactory.createTitledBorder(
			b1, "Caliper Measurements (3-7 Sites):",
			TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
			labelFont, labelFore));

		// The results panel is shared by both tabs; it lives outside the tabbed pane in
		// mainColumn, so it gets its themed border once here.
		resultsPanel.setBorder(BorderFactory.createTitledBorder(
			b1, "Results:", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, labelFont, labelFore));
		// Background pass. Containers, labels, the radio buttons and the two caliper combo boxes
		// take the panel color. The text fields and the tape-tab combo boxes take the text-field
		// color. The three buttons take the button color. Together these override the fixed blue
		// set in initComponents.
		setBackground(dialogBack);
		mainPanel.setBackground(dialogBack);
		mainColumn.setBackground(dialogBack);
		tapeTab.setBackground(dialogBack);
		tapeDescriptionPanel.setBackground(dialogBack);
		tapeDescriptionText.setBackground(dialogBack);
		tapeSelectPanel.setBackground(dialogBack);
		tapeUnitsBox.setBackground(textBack);
		tapeSexBox.setBackground(textBack);
		tapeMeasurementsPanel.setBackground(dialogBack);
		tapeHeightRow.setBackground(dialogBack);
		tapeHeightLabel.setBackground(dialogBack);
		tapeHeightFtBox.setBackground(textBack);
		tapeFeetLabel.setBackground(dialogBack);
		tapeHeightInBox.setBackground(textBack);
		tapeInchesLabel.setBackground(dialogBack);
		tapeHeightCmField.setBackground(textBack);
		tapeCmLabel.setBackground(dialogBack);
		tapeNeckRow.setBackground(dialogBack);
		tapeNeckLabel.setBackground(dialogBack);
		tapeNeckField.setBackground(textBack);
		tapeNeckUnit.setBackground(dialogBack);
		tapeWaistRow.setBackground(dialogBack);
		tapeWaistLabel.setBackground(dialogBack);
		tapeWaistField.setBackground(textBack);
		tapeWaistUnit.setBackground(dialogBack);
		tapeAbdomenRow.setBackground(dialogBack);
		tapeAbdomenLabel.setBackground(dialogBack);
		tapeAbdomenField.setBackground(textBack);
		tapeAbdomenUnit.setBackground(dialogBack);
		tapeHipRow.setBackground(dialogBack);
		tapeHipLabel.setBackground(dialogBack);
		tapeHipField.setBackground(textBack);
		tapeHipUnit.setBackground(dialogBack);
		tabs.setBackground(dialogBack);
		tapeTab.setBackground(dialogBack);
		caliperTab.setBackground(dialogBack);
		caliperDescriptionPanel.setBackground(dialogBack);
		caliperDescriptionText.setBackground(dialogBack);
		caliperSelectPanel.setBackground(dialogBack);
		caliperUnitsRow.setBackground(dialogBack);
		caliperUnitsBox.setBackground(dialogBack);
		caliperSexBox.setBackground(dialogBack);
		agePanel.setBackground(dialogBack);
		ageLabel.setBackground(dialogBack);
		ageField.setBackground(textBack);
		caliperMeasurementsPanel.setBackground(dialogBack);
		sitesColumnOne.setBackground(dialogBack);
		sitesColumnTwo.setBackground(dialogBack);
		chestRow.setBackground(dialogBack);
		chestLabel.setBackground(dialogBack);
		chestField.setBackground(textBack);
		chestUnit.setBackground(dialogBack);
		caliperAbdominalRow.setBackground(dialogBack);
		caliperAbdominalLabel.setBackground(dialogBack);
		caliperAbdominalField.setBackground(textBack);
		caliperAbdominalUnit.setBackground(dialogBack);
		thighRow.setBackground(dialogBack);
		thighLabel.setBackground(dialogBack);
		thighField.setBackground(textBack);
		thighUnit.setBackground(dialogBack);
		tricepRow.setBackground(dialogBack);
		tricepLabel.setBackground(dialogBack);
		tricepField.setBackground(textBack);
		tricepUnit.setBackground(dialogBack);
		subscapularRow.setBackground(dialogBack);
		subscapularLabel.setBackground(dialogBack);
		subscapularField.setBackground(textBack);
		subscapularUnit.setBackground(dialogBack);
		suprailiacRow.setBackground(dialogBack);
		suprailiacLabel.setBackground(dialogBack);
		suprailiacField.setBackground(textBack);
		suprailiacUnit.setBackground(dialogBack);
		midaxillaryRow.setBackground(dialogBack);
		midaxillaryLabel.setBackground(dialogBack);
		midaxillaryField.setBackground(textBack);
		midaxillaryUnit.setBackground(dialogBack);
		padRow.setBackground(dialogBack);
		// The radio buttons take the panel color so they blend into the selection row; the
		// sex-specific field fills are then set separately by updateInputStates.
		threeSiteRadio.setBackground(dialogBack);
		sevenSiteRadio.setBackground(dialogBack);
		resultsPanel.setBackground(dialogBack);
		bodyFatLabel.setBackground(dialogBack);
		// The read-only result fields take the text-field color like the inputs; their
		// non-editable state is set in initComponents and is not changed here.
		bodyFatField.setBackground(textBack);
		resultsSpacer.setBackground(dialogBack);
		statusLabel.setBackground(dialogBack);
		statusField.setBackground(textBack);
		buttonRow.setBackground(dialogBack);
		buttonsBox.setBackground(dialogBack);
		// Buttons use their own theme color, not the panel color. The apply button's enabled state
		// is decided later, in loadProfile.
		calculateButton.setBackground(buttonBack);
		buttonSpacerLeft.setBackground(dialogBack);
		clearButton.setBackground(buttonBack);
		buttonSpacerRight.setBackground(dialogBack);
		applyButton.setBackground(buttonBack);
		// set dialog size and position
		Rectangle r = parent.getBounds();
		// A taller dialog (590) is used when the owner is shorter than 604 pixels, and 569
		// otherwise. For example, an owner 600 high gives 590, and one 768 high gives 569.
		int height = (r.height < 604)?590:569;
		// Centers a 513-wide dialog on the owner; 513 / 2 is integer division, 256. For example,
		// an owner at (100, 50) sized 800 × 600 gives height 590, x = 100 + 400 − 256 = 244 and y
		// = 50 + 300 − 295 = 55.
		setBounds(r.x + (r.width / 2) - (513 / 2),
			r.y + (r.height / 2) - (height / 2), 513, height);
		// Called only after setBounds, so it receives the centered bounds computed above;
		// loadProfile follows it and changes no geometry.
		WindowFitUtil.fitWindow(this);
		// initialize inputs
		loadProfile();
	}	// end BodyFatDialog (constructor)


	/**
	 * This method is called from within the constructor to initialize the
	 * input dialog.
	 */
	private void initComponents()
	{

		// Every component is constructed first, before any setter runs. The rest of the method
		// then configures and nests them top-down: tape tab, caliper tab, tabbed pane, results
		// panel, button row, main column and content pane. Nesting order matters because BoxLayout
		// and FlowLayout place children in the order they are added.
		skinfoldGroup = new javax.swing.ButtonGroup();
		mainPanel = new javax.swing.JPanel();
		mainColumn = new javax.swing.JPanel();
		tabs = new javax.swing.JTabbedPane();
		tapeTab = new javax.swing.JPanel();
		tapeDescriptionPanel = new javax.swing.JPanel();
		tapeDescriptionText = new javax.swing.JLabel();
		tapeSelectPanel = new javax.swing.JPanel();
		tapeUnitsBox = new javax.swing.JComboBox<>();
		tapeSexBox = new javax.swing.JComboBox<>();
		tapeMeasurementsPanel = new javax.swing.JPanel();
		tapeHeightRow = new javax.swing.JPanel();
		tapeHeightLabel = new javax.swing.JLabel();
		tapeHeightFtBox = new javax.swing.JComboBox<>();
		tapeFeetLabel = new javax.swing.JLabel();
		tapeHeightInBox = new javax.swing
			.JComboBox<>();
		tapeInchesLabel = new javax.swing.JLabel();
		tapeHeightCmField = new javax.swing.JTextField();
		tapeCmLabel = new javax.swing.JLabel();
		tapeNeckRow = new javax.swing.JPanel();
		tapeNeckLabel = new javax.swing.JLabel();
		tapeNeckField = new javax.swing.JTextField();
		tapeNeckUnit = new javax.swing.JLabel();
		tapeWaistRow = new javax.swing.JPanel();
		tapeWaistLabel = new javax.swing.JLabel();
		tapeWaistField = new javax.swing.JTextField();
		tapeWaistUnit = new javax.swing.JLabel();
		tapeAbdomenRow = new javax.swing.JPanel();
		tapeAbdomenLabel = new javax.swing.JLabel();
		tapeAbdomenField = new javax.swing.JTextField();
		tapeAbdomenUnit = new javax.swing.JLabel();
		tapeHipRow = new javax.swing.JPanel();
		tapeHipLabel = new javax.swing.JLabel();
		tapeHipField = new javax.swing.JTextField();
		tapeHipUnit = new javax.swing.JLabel();
		caliperTab = new javax.swing.JPanel();
		caliperDescriptionPanel = new javax.swing.JPanel();
		caliperDescriptionText = new javax.swing.JLabel();
		caliperSelectPanel = new javax.swing.JPanel();
		caliperUnitsRow = new javax.swing.JPanel();
		caliperUnitsBox = new javax.swing.JComboBox<>();
		caliperSexBox = new javax.swing.JComboBox<>();
		threeSiteRadio = new javax.swing.JRadioButton();
		sevenSiteRadio = new javax.swing.JRadioButton();
		agePanel = new javax.swing.JPanel();
		ageLabel = new javax.swing.JLabel();
		ageField = new javax.swing.JTextField();
		caliperMeasurementsPanel = new javax.swing.JPanel();
		sitesColumnOne = new javax.swing.JPanel();
		chestRow = new javax.swing.JPanel();
		chestLabel = new javax.swing.JLabel();
		chestField = new javax.swing.JTextField();
		chestUnit = new javax.swing.JLabel();
		caliperAbdominalRow = new javax.swing.JPanel();
		caliperAbdominalLabel = new javax.swing.JLabel();
		caliperAbdominalField = new javax.swing.JTextField();
		caliperAbdominalUnit = new javax.swing.JLabel();
		thighRow = new javax.swing.JPanel();
		thighLabel = new javax.swing.JLabel();
		thighField = new javax.swing.JTextField();
		thighUnit = new javax.swing.JLabel();
		tricepRow = new javax.swing.JPanel();
		tricepLabel = new javax.swing.JLabel();
		tricepField = new javax.swing.JTextField();
		tricepUnit = new javax.swing.JLabel();
		sitesColumnTwo = new javax.swing.JPanel();
		subscapularRow = new javax.swing.JPanel();
		subscapularLabel = new javax.swing.JLabel();
		subscapularField = new javax.swing.JTextField();
		subscapularUnit = new javax.swing.JLabel();
		suprailiacRow = new javax.swing.JPanel();
		suprailiacLabel = new javax.swing.JLabel();
		suprailiacField = new javax.swing.JTextField();
		suprailiacUnit = new javax.swing.JLabel();
		midaxillaryRow = new javax.swing.JPanel();
		midaxillaryLabel = new javax.swing.JLabel();
		midaxillaryField = new javax.swing.JTextField();
		midaxillaryUnit = new javax.swing.JLabel();
		padRow = new javax.swing.JPanel();
		resultsPanel = new javax.swing.JPanel();
		bodyFatLabel = new javax.swing.JLabel();
		bodyFatField = new javax.swing.JTextField();
		resultsSpacer = new javax.swing.JPanel();
		statusLabel = new javax.swing.JLabel();
		statusField = new javax.swing.JTextField();
		buttonRow = new javax.swing.JPanel();
		buttonsBox = new javax.swing.JPanel();
		calculateButton = new javax.swing.JButton();
		buttonSpacerLeft = new javax.swing.JPanel();
		clearButton = new javax.swing.JButton();
		buttonSpacerRight = new javax.swing.JPanel();
		applyButton = new javax.swing.JButton();

		// Closing through the window frame disposes the dialog; nothing in this class reacts to
		// that close.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Body Fat Calculator");
		// These fixed colors are only starting values. The constructor replaces the backgrounds
		// and borders with theme colors as soon as this method returns, while the dark-grey
		// foregrounds set throughout stay in effect.
		setBackground(new java.awt.Color(143, 186, 228));
		setFont(new java.awt.Font("Helvetica Neue", 0, 10));
		mainPanel.setBackground(new java.awt.Color(143, 186, 228));
		mainPanel.setMaximumSize(new java.awt.Dimension(340, 400));
		mainPanel.setMinimumSize(new java.awt.Dimension(340, 400));
		// Equal minimum, maximum and preferred sizes pin the panel at 340 × 400. mainPanel keeps
		// the default JPanel FlowLayout, which gives mainColumn its own preferred size.
		mainPanel.setPreferredSize(new java.awt.Dimension(340, 400));
		mainColumn.setMaximumSize(new java.awt.Dimension(480, 650));
		mainColumn.setMinimumSize(new java.awt.Dimension(480, 650));
		mainColumn.setPreferredSize(new java.awt.Dimension(480, 650));
		// mainColumn stacks three children top to bottom: the tabbed pane, the results panel and
		// the button row, added in that order near the end of this method.
		mainColumn.setLayout(new javax.swing.BoxLayout(mainColumn, javax.swing.BoxLayout.Y_AXIS));

		tabs.setForeground(new java.awt.Color(51, 51, 51));
		tabs.setMaximumSize(new java.awt.Dimension(480, 436));
		tabs.setMinimumSize(new java.awt.Dimension(480, 436));
		// Fixing all three sizes keeps the BoxLayout in mainColumn from stretching or shrinking
		// the tabs. The same pattern repeats for most panels below.
		tabs.setPreferredSize(new java.awt.Dimension(480, 436));
		tapeTab.setBackground(new java.awt.Color(143, 186, 228));
		tapeTab.setMaximumSize(new java.awt.Dimension(480, 438));
		tapeTab.setMinimumSize(new java.awt.Dimension(480, 438));
		tapeTab.setPreferredSize(new java.awt.Dimension(480, 438));
		// The tape tab stacks its description, selection and measurement panels vertically, in the
		// order they are added.
		tapeTab.setLayout(new javax.swing.BoxLayout(tapeTab, javax.swing.BoxLayout.Y_AXIS));

		tapeDescriptionPanel.setBackground(new java.awt.Color(143, 186, 228));
		tapeDescriptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Description:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 12), new java.awt.Color(51, 51, 51)));
		tapeDescriptionPanel.setMaximumSize(new java.awt.Dimension(500, 175));
		tapeDescriptionPanel.setMinimumSize(new java.awt.Dimension(500, 175));
		tapeDescriptionPanel.setName("");
		tapeDescriptionPanel.setPreferredSize(new java.awt.Dimension(500, 175));
		// BorderLayout with the description label in CENTER lets the label fill the titled frame.
		tapeDescriptionPanel.setLayout(new java.awt.BorderLayout());

		tapeDescriptionText.setBackground(new java.awt.Color(143, 186, 228));
		tapeDescriptionText.setForeground(new java.awt.Color(51, 51, 51));
		tapeDescriptionText.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		// JLabel renders text that starts with <html> as HTML, so the label lays out the band
		// table itself. Its men's and women's ranges match the thresholds that showResult uses to
		// pick a band.
		tapeDescriptionText.setText("<html><body>This tool accurately estimates your percentage of body fat using simple tape measurements. The table below provides suggested guidelines. <u>Source (both calculators)</u>: U.S. Navy, U.S. Air Force and  the American Council on Exercise.\n<font size =\"0\"><br><br> \n<table width=\"225\"  border=\"0\" cellspacing=\"0\"  cellpadding=\"0\" align=\"center\">\n\t<tr> \n          <td><b>Fat %</b></td>\n          <td><b> Men<b></td>\n          <td><b> Women</b></td>\n        </tr>\n\t<tr> \n          <td>Essential</td>\n          <td> 2-4 </td>\n          <td>10-12 </td>\n        </tr>\n\t<tr> \n          <td>Athletes</td>\n          <td> 6-13 </td>\n          <td> 14-20 </td>\n        </tr>\n\t<tr> \n          <td> Fitness</td>\n          <td> 14-17 </td>\n          <td> 21-24 </td>\n        </tr>\n\t<tr> \n          <td>Acceptable</td>\n          <td> 18-25 </td>\n          <td> 25-31 </td>\n        </tr>\n\n      </table>\n </font>\n</body></html>");
		tapeDescriptionText.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		tapeDescriptionText.setMaximumSize(new java.awt.Dimension(500, 170));
		tapeDescriptionText.setMinimumSize(new java.awt.Dimension(500, 170));
		tapeDescriptionText.setPreferredSize(new java.awt.Dimension(500, 170));
		tapeDescriptionPanel.add(tapeDescriptionText, java.awt.BorderLayout.CENTER);

		tapeTab.add(tapeDescriptionPanel);

		tapeSelectPanel.setBackground(new java.awt.Color(143, 186, 228));
		tapeSelectPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Select:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 12), new java.awt.Color(51, 51, 51)));
		tapeSelectPanel.setMaximumSize(new java.awt.Dimension(500, 55));
		tapeSelectPanel.setMinimumSize(new java.awt.Dimension(500, 55));
		tapeSelectPanel.setPreferredSize(new java.awt.Dimension(500, 55));
		// Left-aligned flow with a 5-pixel horizontal gap and no vertical gap; the same layout is
		// used for most rows in this dialog.
		tapeSelectPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		// loadProfile matches these two strings exactly. For an uneditable JComboBox,
		// setSelectedItem ignores any value that is not in the list, so renaming an item here
		// would make the profile's choice silently fail to apply.
		tapeUnitsBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]
		{
			"English",
			"Metric"
		}));
		tapeUnitsBox.setMaximumSize(new java.awt.Dimension(90, 28));
		tapeUnitsBox.setMinimumSize(new java.awt.Dimension(90, 28));
		tapeUnitsBox.setPreferredSize(new java.awt.Dimension(90, 28));
		// Attached before loadProfile runs. JComboBox notifies its ActionListeners on every
		// setSelectedItem call, so this listener is already invoked while the profile loads.
		tapeUnitsBox.addActionListener(new SystemToggleListener(this));
		tapeSelectPanel.add(tapeUnitsBox);

		// profile.gender must equal "Male" or "Female" exactly for loadProfile's selection to take
		// effect; otherwise the model's initial selection, the first item "Male", stays.
		tapeSexBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]
		{
			"Male",
			"Female"
		}));
		tapeSexBox.setMaximumSize(new java.awt.Dimension(90, 28));
		tapeSexBox.setMinimumSize(new java.awt.Dimension(90, 28));
		tapeSexBox.setPreferredSize(new java.awt.Dimension(90, 28));
		// This listener is also notified during loadProfile, when the profile gender is selected
		// into this box.
		tapeSexBox.addActionListener(new GenderChangeListener(this));
		tapeSelectPanel.add(tapeSexBox);

		tapeTab.add(tapeSelectPanel);

		tapeMeasurementsPanel.setBackground(new java.awt.Color(143, 186, 228));
		tapeMeasurementsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Measurements:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 12), new java.awt.Color(51, 51, 51)));
		tapeMeasurementsPanel.setMaximumSize(new java.awt.Dimension(500, 175));
		tapeMeasurementsPanel.setMinimumSize(new java.awt.Dimension(500, 175));
		tapeMeasurementsPanel.setPreferredSize(new java.awt.Dimension(500, 175));
		// Five rows, each 30 pixels high (height, neck, waist, abdomen, hip), are stacked inside
		// this 175-pixel panel.
		tapeMeasurementsPanel.setLayout(new javax.swing.BoxLayout(tapeMeasurementsPanel, javax.swing.BoxLayout.Y_AXIS));

		tapeHeightRow.setBackground(new java.awt.Color(143, 186, 228));
		tapeHeightRow.setMaximumSize(new java.awt.Dimension(500, 30));
		tapeHeightRow.setMinimumSize(new java.awt.Dimension(500, 30));
		tapeHeightRow.setPreferredSize(new java.awt.Dimension(500, 30));
		// The height row holds both the English inputs (feet box, inches box) and the metric field
		// with their unit labels, all side by side in one flow.
		tapeHeightRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		tapeHeightLabel.setBackground(new java.awt.Color(143, 186, 228));
		tapeHeightLabel.setForeground(new java.awt.Color(51, 51, 51));
		tapeHeightLabel.setText("Height:");
		tapeHeightLabel.setMaximumSize(new java.awt.Dimension(170, 16));
		tapeHeightLabel.setMinimumSize(new java.awt.Dimension(170, 16));
		tapeHeightLabel.setPreferredSize(new java.awt.Dimension(170, 16));
		tapeHeightRow.add(tapeHeightLabel);

		tapeHeightFtBox.setForeground(new java.awt.Color(51, 51, 51));
		// Feet values 4 to 7 as strings. loadProfile selects profile.heightFeet by string
		// equality, so a stored value outside these four, or in a different form such as "05",
		// leaves the default in place.
		tapeHeightFtBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]
		{
			"4",
			"5",
			"6",
			"7"
		}));
		// Index 1 is "5", the default when the profile's feet value does not match any item.
		tapeHeightFtBox.setSelectedIndex(1);
		tapeHeightFtBox.setMaximumSize(new java.awt.Dimension(60, 28));
		tapeHeightFtBox.setMinimumSize(new java.awt.Dimension(60, 28));
		tapeHeightFtBox.setPreferredSize(new java.awt.Dimension(60, 28));
		tapeHeightRow.add(tapeHeightFtBox);

		tapeFeetLabel.setBackground(new java.awt.Color(143, 186, 228));
		tapeFeetLabel.setForeground(new java.awt.Color(51, 51, 51));
		tapeFeetLabel.setText("feet");
		tapeHeightRow.add(tapeFeetLabel);

		tapeHeightInBox
			.setForeground(new java.awt.Color(51, 51, 51));
		// Twenty-four half-inch steps from "0" to "11.5". Whole inches appear without a decimal,
		// so a stored "6" matches but "6.0" does not, and a mismatch leaves the first item, "0",
		// selected.
		tapeHeightInBox
			.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]
				{
					"0",
					"0.5",
					"1",
					"1.5",
					"2",
					"2.5",
					"3",
					"3.5",
					"4",
					"4.5",
					"5",
					"5.5",
					"6",
					"6.5",
					"7",
					"7.5",
					"8",
					"8.5",
					"9",
					"9.5",
					"10",
					"10.5",
					"11",
					"11.5"
				}));
		tapeHeightInBox
			.setMaximumSize(new java.awt.Dimension(75, 28));
		tapeHeightInBox
			.setMinimumSize(new java.awt.Dimension(75, 28));
		tapeHeightInBox
			.setPreferredSize(new java.awt.Dimension(75, 28));
		tapeHeightRow.add(tapeHeightInBox
		);

		tapeInchesLabel.setBackground(new java.awt.Color(143, 186, 228));
		tapeInchesLabel.setForeground(new java.awt.Color(51, 51, 51));
		tapeInchesLabel.setText("in");
		tapeHeightRow.add(tapeInchesLabel);

		// Centimetre height accepts decimals. Its verifier gets the same arguments as the waist,
		// abdomen, hip and skinfold fields. Swing consults an InputVerifier only when focus tries
		// to leave the field, not when code calls setText.
		tapeHeightCmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		tapeHeightCmField.setForeground(new java.awt.Color(51, 51, 51));
		tapeHeightCmField.setCaretColor(new java.awt.Color(51, 51, 51));
		tapeHeightCmField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		tapeHeightCmField.setMaximumSize(new java.awt.Dimension(60, 28));
		tapeHeightCmField.setMinimumSize(new java.awt.Dimension(60, 28));
		tapeHeightCmField.setPreferredSize(new java.awt.Dimension(60, 28));
		// Each text field gets its own focus listener class constructed with this dialog. The
		// static selectAllText and clearTextSelection helpers at the end of this class take the
		// FocusEvent that such listeners receive.
		tapeHeightCmField.addFocusListener(new PanelFocusListenerA(this));
		tapeHeightRow.add(tapeHeightCmField);

		tapeCmLabel.setBackground(new java.awt.Color(143, 186, 228));
		tapeCmLabel.setForeground(new java.awt.Color(51, 51, 51));
		tapeCmLabel.setText("cm");
		tapeHeightRow.add(tapeCmLabel);

		tapeMeasurementsPanel.add(tapeHeightRow);

		tapeNeckRow.setBackground(new java.awt.Color(143, 186, 228));
		tapeNeckRow.setMaximumSize(new java.awt.Dimension(500, 30));
		tapeNeckRow.setMinimumSize(new java.awt.Dimension(500, 30));
		tapeNeckRow.setPreferredSize(new java.awt.Dimension(500, 30));
		tapeNeckRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		tapeNeckLabel.setBackground(new java.awt.Color(143, 186, 228));
		tapeNeckLabel.setForeground(new java.awt.Color(51, 51, 51));
		tapeNeckLabel.setText("Neck size at narrowest point:");
		tapeNeckLabel.setMaximumSize(new java.awt.Dimension(170, 16));
		tapeNeckLabel.setMinimumSize(new java.awt.Dimension(170, 16));
		tapeNeckLabel.setPreferredSize(new java.awt.Dimension(170, 16));
		tapeNeckRow.add(tapeNeckLabel);

		tapeNeckField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		tapeNeckField.setForeground(new java.awt.Color(51, 51, 51));
		tapeNeckField.setCaretColor(new java.awt.Color(51, 51, 51));
		// The neck field is the only tape field whose verifier gets 99.0 and 2 where the others
		// get 999.0 and 3.
		tapeNeckField.setInputVerifier(new DecimalRangeVerifier(0.0, 99.0, 2, 2));
		tapeNeckField.setMaximumSize(new java.awt.Dimension(60, 28));
		tapeNeckField.setMinimumSize(new java.awt.Dimension(60, 28));
		tapeNeckField.setPreferredSize(new java.awt.Dimension(60, 28));
		tapeNeckField.addFocusListener(new PanelFocusListenerB(this));
		tapeNeckRow.add(tapeNeckField);

		tapeNeckUnit.setBackground(new java.awt.Color(143, 186, 228));
		tapeNeckUnit.setForeground(new java.awt.Color(51, 51, 51));
		// Starts as "inches" even when the profile later selects metric units; loadProfile itself
		// never changes this text.
		tapeNeckUnit.setText("inches");
		tapeNeckUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		tapeNeckUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		tapeNeckUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		tapeNeckRow.add(tapeNeckUnit);

		tapeMeasurementsPanel.add(tapeNeckRow);

		tapeWaistRow.setBackground(new java.awt.Color(143, 186, 228));
		tapeWaistRow.setMaximumSize(new java.awt.Dimension(500, 30));
		tapeWaistRow.setMinimumSize(new java.awt.Dimension(500, 30));
		tapeWaistRow.setPreferredSize(new java.awt.Dimension(500, 30));
		tapeWaistRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		tapeWaistLabel.setBackground(new java.awt.Color(143, 186, 228));
		tapeWaistLabel.setForeground(new java.awt.Color(51, 51, 51));
		tapeWaistLabel.setText("Waist size at navel:");
		tapeWaistLabel.setMaximumSize(new java.awt.Dimension(170, 16));
		tapeWaistLabel.setMinimumSize(new java.awt.Dimension(170, 16));
		tapeWaistLabel.setPreferredSize(new java.awt.Dimension(170, 16));
		tapeWaistRow.add(tapeWaistLabel);

		tapeWaistField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		tapeWaistField.setForeground(new java.awt.Color(51, 51, 51));
		tapeWaistField.setCaretColor(new java.awt.Color(51, 51, 51));
		tapeWaistField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		tapeWaistField.setMaximumSize(new java.awt.Dimension(60, 28));
		tapeWaistField.setMinimumSize(new java.awt.Dimension(60, 28));
		tapeWaistField.setPreferredSize(new java.awt.Dimension(60, 28));
		tapeWaistField.addFocusListener(new PanelFocusListenerC(this));
		tapeWaistRow.add(tapeWaistField);

		tapeWaistUnit.setBackground(new java.awt.Color(143, 186, 228));
		tapeWaistUnit.setForeground(new java.awt.Color(51, 51, 51));
		tapeWaistUnit.setText("inches");
		tapeWaistUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		tapeWaistUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		tapeWaistUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		tapeWaistRow.add(tapeWaistUnit);

		tapeMeasurementsPanel.add(tapeWaistRow);

		tapeAbdomenRow.setBackground(new java.awt.Color(143, 186, 228));
		tapeAbdomenRow.setMaximumSize(new java.awt.Dimension(500, 30));
		tapeAbdomenRow.setMinimumSize(new java.awt.Dimension(500, 30));
		tapeAbdomenRow.setPreferredSize(new java.awt.Dimension(500, 30));
		tapeAbdomenRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		tapeAbdomenLabel.setBackground(new java.awt.Color(143, 186, 228));
		tapeAbdomenLabel.setForeground(new java.awt.Color(51, 51, 51));
		tapeAbdomenLabel.setText("Abdomen at narrowest point:");
		tapeAbdomenLabel.setMaximumSize(new java.awt.Dimension(170, 16));
		tapeAbdomenLabel.setMinimumSize(new java.awt.Dimension(170, 16));
		tapeAbdomenLabel.setPreferredSize(new java.awt.Dimension(170, 16));
		tapeAbdomenRow.add(tapeAbdomenLabel);

		tapeAbdomenField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		tapeAbdomenField.setForeground(new java.awt.Color(51, 51, 51));
		tapeAbdomenField.setCaretColor(new java.awt.Color(51, 51, 51));
		// The abdomen field is set up exactly like the waist and hip fields; the caliper tab has a
		// separate abdominal skinfold field, so the two abdomen readings never share a field.
		tapeAbdomenField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		tapeAbdomenField.setMaximumSize(new java.awt.Dimension(60, 28));
		tapeAbdomenField.setMinimumSize(new java.awt.Dimension(60, 28));
		tapeAbdomenField.setPreferredSize(new java.awt.Dimension(60, 28));
		tapeAbdomenField.addFocusListener(new PanelFocusListenerD(this));
		tapeAbdomenRow.add(tapeAbdomenField);

		tapeAbdomenUnit.setBackground(new java.awt.Color(143, 186, 228));
		tapeAbdomenUnit.setForeground(new java.awt.Color(51, 51, 51));
		tapeAbdomenUnit.setText("inches");
		tapeAbdomenUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		tapeAbdomenUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		tapeAbdomenUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		tapeAbdomenRow.add(tapeAbdomenUnit);

		tapeMeasurementsPanel.add(tapeAbdomenRow);

		tapeHipRow.setBackground(new java.awt.Color(143, 186, 228));
		tapeHipRow.setMaximumSize(new java.awt.Dimension(500, 30));
		tapeHipRow.setMinimumSize(new java.awt.Dimension(500, 30));
		tapeHipRow.setPreferredSize(new java.awt.Dimension(500, 30));
		tapeHipRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		tapeHipLabel.setBackground(new java.awt.Color(143, 186, 228));
		tapeHipLabel.setForeground(new java.awt.Color(51, 51, 51));
		tapeHipLabel.setText("Hip size at widest point:");
		tapeHipLabel.setMaximumSize(new java.awt.Dimension(170, 16));
		tapeHipLabel.setMinimumSize(new java.awt.Dimension(170, 16));
		tapeHipLabel.setPreferredSize(new java.awt.Dimension(170, 16));
		tapeHipRow.add(tapeHipLabel);

		tapeHipField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		tapeHipField.setForeground(new java.awt.Color(51, 51, 51));
		tapeHipField.setCaretColor(new java.awt.Color(51, 51, 51));
		tapeHipField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		tapeHipField.setMaximumSize(new java.awt.Dimension(60, 28));
		tapeHipField.setMinimumSize(new java.awt.Dimension(60, 28));
		tapeHipField.setPreferredSize(new java.awt.Dimension(60, 28));
		tapeHipField.addFocusListener(new PanelFocusListenerE(this));
		tapeHipRow.add(tapeHipField);

		tapeHipUnit.setBackground(new java.awt.Color(143, 186, 228));
		tapeHipUnit.setForeground(new java.awt.Color(51, 51, 51));
		tapeHipUnit.setText("inches");
		tapeHipUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		tapeHipUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		tapeHipUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		tapeHipRow.add(tapeHipUnit);

		tapeMeasurementsPanel.add(tapeHipRow);

		tapeTab.add(tapeMeasurementsPanel);

		// Added first, so this tab is index 0 and is the one shown when the dialog opens.
		tabs.addTab("Tape Measure", tapeTab);

		caliperTab.setBackground(new java.awt.Color(143, 186, 228));
		caliperTab.setMaximumSize(new java.awt.Dimension(480, 436));
		caliperTab.setMinimumSize(new java.awt.Dimension(480, 436));
		caliperTab.setPreferredSize(new java.awt.Dimension(480, 436));
		// Same vertical stacking as the tape tab, but the tab is 436 high where the tape tab is
		// 438.
		caliperTab.setLayout(new javax.swing.BoxLayout(caliperTab, javax.swing.BoxLayout.Y_AXIS));

		caliperDescriptionPanel.setBackground(new java.awt.Color(143, 186, 228));
		caliperDescriptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Description:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 12), new java.awt.Color(51, 51, 51)));
		caliperDescriptionPanel.setMaximumSize(new java.awt.Dimension(500, 175));
		caliperDescriptionPanel.setMinimumSize(new java.awt.Dimension(500, 175));
		caliperDescriptionPanel.setName("");
		caliperDescriptionPanel.setPreferredSize(new java.awt.Dimension(500, 175));
		caliperDescriptionPanel.setLayout(new java.awt.BorderLayout());

		caliperDescriptionText.setBackground(new java.awt.Color(143, 186, 228));
		caliperDescriptionText.setForeground(new java.awt.Color(51, 51, 51));
		caliperDescriptionText.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		// The same band table is repeated, so both tabs show the ranges that showResult uses.
		caliperDescriptionText.setText("<html><body>This tool calculates body fat percentage using calipers. It uses the widespread Jackson-Pollock formula to calculate body density, then the Siri equation to estimate body fat percentage. The table below provides suggested guidelines. <font size =\"0\"><br><br> \n<table width=\"225\"  border=\"0\" cellspacing=\"0\"  cellpadding=\"0\" align=\"center\">\n\t<tr> \n          <td><b>Fat %</b></td>\n          <td><b> Men<b></td>\n          <td><b> Women</b></td>\n        </tr>\n\t<tr> \n          <td>Essential</td>\n          <td> 2-4 </td>\n          <td>10-12 </td>\n        </tr>\n\t<tr> \n          <td>Athletes</td>\n          <td> 6-13 </td>\n          <td> 14-20 </td>\n        </tr>\n\t<tr> \n          <td> Fitness</td>\n          <td> 14-17 </td>\n          <td> 21-24 </td>\n        </tr>\n\t<tr> \n          <td>Acceptable</td>\n          <td> 18-25 </td>\n          <td> 25-31 </td>\n        </tr>\n\n      </table>\n </font>\n</body></html>");
		caliperDescriptionText.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		caliperDescriptionText.setMaximumSize(new java.awt.Dimension(500, 170));
		caliperDescriptionText.setMinimumSize(new java.awt.Dimension(500, 170));
		caliperDescriptionText.setPreferredSize(new java.awt.Dimension(500, 170));
		caliperDescriptionPanel.add(caliperDescriptionText, java.awt.BorderLayout.CENTER);

		caliperTab.add(caliperDescriptionPanel);

		caliperSelectPanel.setBackground(new java.awt.Color(143, 186, 228));
		caliperSelectPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Select:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 12), new java.awt.Color(51, 51, 51)));
		caliperSelectPanel.setMaximumSize(new java.awt.Dimension(500, 85));
		caliperSelectPanel.setMinimumSize(new java.awt.Dimension(500, 85));
		caliperSelectPanel.setPreferredSize(new java.awt.Dimension(500, 85));
		// Two 30-pixel rows stacked in the 85-pixel selection frame: first units, sex and the two
		// method radios, then age.
		caliperSelectPanel.setLayout(new javax.swing.BoxLayout(caliperSelectPanel, javax.swing.BoxLayout.Y_AXIS));

		caliperUnitsRow.setBackground(new java.awt.Color(143, 186, 228));
		caliperUnitsRow.setMaximumSize(new java.awt.Dimension(500, 30));
		caliperUnitsRow.setMinimumSize(new java.awt.Dimension(500, 30));
		caliperUnitsRow.setPreferredSize(new java.awt.Dimension(500, 30));
		caliperUnitsRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		caliperUnitsBox.setForeground(new java.awt.Color(51, 51, 51));
		caliperUnitsBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]
		{
			"English",
			"Metric"
		}));
		// Set before the listener below is attached, so selecting "Metric" here notifies no one.
		caliperUnitsBox.setSelectedIndex(1);
		caliperUnitsBox.setMaximumSize(new java.awt.Dimension(90, 28));
		caliperUnitsBox.setMinimumSize(new java.awt.Dimension(90, 28));
		caliperUnitsBox.setPreferredSize(new java.awt.Dimension(90, 28));
		// Only user changes, or any later code that selects an item, reach this listener;
		// loadProfile never selects anything in this box.
		caliperUnitsBox.addActionListener(new UnitLabelListener(this));
		caliperUnitsRow.add(caliperUnitsBox);

		caliperSexBox.setForeground(new java.awt.Color(51, 51, 51));
		caliperSexBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]
		{
			"Male",
			"Female"
		}));
		caliperSexBox.setMaximumSize(new java.awt.Dimension(90, 28));
		caliperSexBox.setMinimumSize(new java.awt.Dimension(90, 28));
		caliperSexBox.setPreferredSize(new java.awt.Dimension(90, 28));
		// The caliper sex box's listener is notified when loadProfile selects the profile gender.
		// updateInputStates also runs explicitly at the end of that load.
		caliperSexBox.addActionListener(new InputRecalcListener(this));
		caliperUnitsRow.add(caliperSexBox);

		skinfoldGroup.add(threeSiteRadio);
		threeSiteRadio.setForeground(new java.awt.Color(51, 51, 51));
		// The three-site radio starts selected, so the first updateInputStates call takes the
		// three-site branch and disables the sites that the chosen sex does not use.
		threeSiteRadio.setSelected(true);
		threeSiteRadio.setText("3-Site Skinfold");
		threeSiteRadio.setMaximumSize(new java.awt.Dimension(115, 28));
		threeSiteRadio.setMinimumSize(new java.awt.Dimension(115, 28));
		threeSiteRadio.setPreferredSize(new java.awt.Dimension(115, 28));
		threeSiteRadio.addActionListener(new InputRefreshListener(this));
		caliperUnitsRow.add(threeSiteRadio);

		skinfoldGroup.add(sevenSiteRadio);
		sevenSiteRadio.setForeground(new java.awt.Color(51, 51, 51));
		sevenSiteRadio.setText("7-Site Skinfold");
		sevenSiteRadio.setMaximumSize(new java.awt.Dimension(115, 28));
		sevenSiteRadio.setMinimumSize(new java.awt.Dimension(115, 28));
		sevenSiteRadio.setPreferredSize(new java.awt.Dimension(115, 28));
		// Each radio has its own listener class. Whatever those listeners do, updateInputStates is
		// the method in this class that turns a method choice into field states.
		sevenSiteRadio.addActionListener(new InputResetListener(this));
		caliperUnitsRow.add(sevenSiteRadio);

		caliperSelectPanel.add(caliperUnitsRow);

		agePanel.setBackground(new java.awt.Color(143, 186, 228));
		agePanel.setMaximumSize(new java.awt.Dimension(500, 30));
		agePanel.setMinimumSize(new java.awt.Dimension(500, 30));
		agePanel.setPreferredSize(new java.awt.Dimension(500, 30));
		agePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		ageLabel.setBackground(new java.awt.Color(143, 186, 228));
		ageLabel.setForeground(new java.awt.Color(51, 51, 51));
		ageLabel.setText("Age:");
		ageLabel.setMaximumSize(new java.awt.Dimension(80, 16));
		ageLabel.setMinimumSize(new java.awt.Dimension(80, 16));
		ageLabel.setPreferredSize(new java.awt.Dimension(80, 16));
		agePanel.add(ageLabel);

		// Length argument 3 and a false second argument, where the decimal fields use true and 6.
		ageField.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
		ageField.setForeground(new java.awt.Color(51, 51, 51));
		ageField.setCaretColor(new java.awt.Color(51, 51, 51));
		// loadProfile writes the computed age with setText, which the verifier does not check; it
		// acts only when the user moves focus out of the field.
		ageField.setInputVerifier(new IntegerRangeVerifier(1, 120, 3, false));
		ageField.setMaximumSize(new java.awt.Dimension(60, 28));
		ageField.setMinimumSize(new java.awt.Dimension(60, 28));
		ageField.setPreferredSize(new java.awt.Dimension(60, 28));
		ageField.addFocusListener(new PanelFocusListenerF(this));
		agePanel.add(ageField);

		caliperSelectPanel.add(agePanel);

		caliperTab.add(caliperSelectPanel);

		caliperMeasurementsPanel.setBackground(new java.awt.Color(143, 186, 228));
		caliperMeasurementsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Caliper Measurements (3-7 Sites):", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 12), new java.awt.Color(51, 51, 51)));
		caliperMeasurementsPanel.setMaximumSize(new java.awt.Dimension(500, 145));
		caliperMeasurementsPanel.setMinimumSize(new java.awt.Dimension(500, 145));
		caliperMeasurementsPanel.setPreferredSize(new java.awt.Dimension(500, 145));
		// With a non-zero row count, GridLayout ignores the column count and derives columns from
		// the number of children, so the two site columns added below get equal halves of the
		// width.
		caliperMeasurementsPanel.setLayout(new java.awt.GridLayout(1, 3));

		sitesColumnOne.setBackground(new java.awt.Color(143, 186, 228));
		sitesColumnOne.setMaximumSize(new java.awt.Dimension(32767, 130));
		sitesColumnOne.setMinimumSize(new java.awt.Dimension(125, 130));
		sitesColumnOne.setPreferredSize(new java.awt.Dimension(160, 130));
		// Four equal-height rows: chest, abdominal, thigh and tricep, in the order added.
		sitesColumnOne.setLayout(new java.awt.GridLayout(4, 1));

		chestRow.setBackground(new java.awt.Color(143, 186, 228));
		chestRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		chestLabel.setBackground(new java.awt.Color(143, 186, 228));
		chestLabel.setForeground(new java.awt.Color(51, 51, 51));
		chestLabel.setText("Chest:\n");
		chestLabel.setMaximumSize(new java.awt.Dimension(80, 16));
		chestLabel.setMinimumSize(new java.awt.Dimension(80, 16));
		chestLabel.setPreferredSize(new java.awt.Dimension(80, 16));
		chestRow.add(chestLabel);

		chestField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		chestField.setForeground(new java.awt.Color(51, 51, 51));
		chestField.setCaretColor(new java.awt.Color(51, 51, 51));
		chestField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		chestField.setMaximumSize(new java.awt.Dimension(60, 28));
		chestField.setMinimumSize(new java.awt.Dimension(60, 28));
		chestField.setPreferredSize(new java.awt.Dimension(60, 28));
		// Seven numbered focus listener classes, one per skinfold field, each constructed with
		// this dialog like the tape fields' listeners.
		chestField.addFocusListener(new FieldFocusListener1(this));
		chestRow.add(chestField);

		chestUnit.setBackground(new java.awt.Color(143, 186, 228));
		chestUnit.setForeground(new java.awt.Color(51, 51, 51));
		// Starts as "mm", matching the "Metric" default of caliperUnitsBox.
		chestUnit.setText("mm");
		chestUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		chestUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		chestUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		chestRow.add(chestUnit);

		sitesColumnOne.add(chestRow);

		caliperAbdominalRow.setBackground(new java.awt.Color(143, 186, 228));
		caliperAbdominalRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		caliperAbdominalLabel.setBackground(new java.awt.Color(143, 186, 228));
		caliperAbdominalLabel.setForeground(new java.awt.Color(51, 51, 51));
		caliperAbdominalLabel.setText("Abdominal:");
		caliperAbdominalLabel.setMaximumSize(new java.awt.Dimension(80, 16));
		caliperAbdominalLabel.setMinimumSize(new java.awt.Dimension(80, 16));
		caliperAbdominalLabel.setPreferredSize(new java.awt.Dimension(80, 16));
		caliperAbdominalRow.add(caliperAbdominalLabel);

		caliperAbdominalField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		caliperAbdominalField.setForeground(new java.awt.Color(51, 51, 51));
		caliperAbdominalField.setCaretColor(new java.awt.Color(51, 51, 51));
		caliperAbdominalField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		caliperAbdominalField.setMaximumSize(new java.awt.Dimension(60, 28));
		caliperAbdominalField.setMinimumSize(new java.awt.Dimension(60, 28));
		caliperAbdominalField.setPreferredSize(new java.awt.Dimension(60, 28));
		caliperAbdominalField.addFocusListener(new FieldFocusListener2(this));
		caliperAbdominalRow.add(caliperAbdominalField);

		caliperAbdominalUnit.setBackground(new java.awt.Color(143, 186, 228));
		caliperAbdominalUnit.setForeground(new java.awt.Color(51, 51, 51));
		caliperAbdominalUnit.setText("mm");
		caliperAbdominalUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		caliperAbdominalUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		caliperAbdominalUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		caliperAbdominalRow.add(caliperAbdominalUnit);

		sitesColumnOne.add(caliperAbdominalRow);

		thighRow.setBackground(new java.awt.Color(143, 186, 228));
		thighRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		thighLabel.setBackground(new java.awt.Color(143, 186, 228));
		thighLabel.setForeground(new java.awt.Color(51, 51, 51));
		thighLabel.setText("Thigh:");
		thighLabel.setMaximumSize(new java.awt.Dimension(80, 16));
		thighLabel.setMinimumSize(new java.awt.Dimension(80, 16));
		thighLabel.setPreferredSize(new java.awt.Dimension(80, 16));
		thighRow.add(thighLabel);

		thighField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		thighField.setForeground(new java.awt.Color(51, 51, 51));
		thighField.setCaretColor(new java.awt.Color(51, 51, 51));
		thighField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		thighField.setMaximumSize(new java.awt.Dimension(60, 28));
		thighField.setMinimumSize(new java.awt.Dimension(60, 28));
		thighField.setPreferredSize(new java.awt.Dimension(60, 28));
		thighField.addFocusListener(new FieldFocusListener3(this));
		thighRow.add(thighField);

		thighUnit.setBackground(new java.awt.Color(143, 186, 228));
		thighUnit.setForeground(new java.awt.Color(51, 51, 51));
		thighUnit.setText("mm");
		thighUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		thighUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		thighUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		thighRow.add(thighUnit);

		sitesColumnOne.add(thighRow);

		tricepRow.setBackground(new java.awt.Color(143, 186, 228));
		tricepRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		tricepLabel.setBackground(new java.awt.Color(143, 186, 228));
		tricepLabel.setForeground(new java.awt.Color(51, 51, 51));
		tricepLabel.setText("Tricep:");
		tricepLabel.setMaximumSize(new java.awt.Dimension(80, 16));
		tricepLabel.setMinimumSize(new java.awt.Dimension(80, 16));
		tricepLabel.setPreferredSize(new java.awt.Dimension(80, 16));
		tricepRow.add(tricepLabel);

		tricepField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		tricepField.setForeground(new java.awt.Color(51, 51, 51));
		tricepField.setCaretColor(new java.awt.Color(51, 51, 51));
		tricepField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		tricepField.setMaximumSize(new java.awt.Dimension(60, 28));
		tricepField.setMinimumSize(new java.awt.Dimension(60, 28));
		tricepField.setPreferredSize(new java.awt.Dimension(60, 28));
		tricepField.addFocusListener(new FieldFocusListener4(this));
		tricepRow.add(tricepField);

		tricepUnit.setBackground(new java.awt.Color(143, 186, 228));
		tricepUnit.setForeground(new java.awt.Color(51, 51, 51));
		tricepUnit.setText("mm");
		tricepUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		tricepUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		tricepUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		tricepRow.add(tricepUnit);

		sitesColumnOne.add(tricepRow);

		caliperMeasurementsPanel.add(sitesColumnOne);

		sitesColumnTwo.setBackground(new java.awt.Color(143, 186, 228));
		sitesColumnTwo.setMaximumSize(new java.awt.Dimension(32767, 130));
		sitesColumnTwo.setMinimumSize(new java.awt.Dimension(125, 130));
		sitesColumnTwo.setPreferredSize(new java.awt.Dimension(160, 130));
		// Four equal-height rows: subscapular, suprailiac, midaxillary and an empty pad row.
		sitesColumnTwo.setLayout(new java.awt.GridLayout(4, 1));

		subscapularRow.setBackground(new java.awt.Color(143, 186, 228));
		// Column two centers its rows, while column one aligns its rows to the left.
		subscapularRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));

		subscapularLabel.setBackground(new java.awt.Color(143, 186, 228));
		subscapularLabel.setForeground(new java.awt.Color(51, 51, 51));
		subscapularLabel.setText("Subscapular:");
		subscapularLabel.setMaximumSize(new java.awt.Dimension(80, 16));
		subscapularLabel.setMinimumSize(new java.awt.Dimension(80, 16));
		subscapularLabel.setPreferredSize(new java.awt.Dimension(80, 16));
		subscapularRow.add(subscapularLabel);

		subscapularField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		subscapularField.setForeground(new java.awt.Color(51, 51, 51));
		subscapularField.setCaretColor(new java.awt.Color(51, 51, 51));
		subscapularField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		subscapularField.setMaximumSize(new java.awt.Dimension(60, 28));
		subscapularField.setMinimumSize(new java.awt.Dimension(60, 28));
		subscapularField.setPreferredSize(new java.awt.Dimension(60, 28));
		subscapularField.addFocusListener(new FieldFocusListener5(this));
		subscapularRow.add(subscapularField);

		subscapularUnit.setBackground(new java.awt.Color(143, 186, 228));
		subscapularUnit.setForeground(new java.awt.Color(51, 51, 51));
		subscapularUnit.setText("mm");
		subscapularUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		subscapularUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		subscapularUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		subscapularRow.add(subscapularUnit);

		sitesColumnTwo.add(subscapularRow);

		suprailiacRow.setBackground(new java.awt.Color(143, 186, 228));
		suprailiacRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));

		suprailiacLabel.setBackground(new java.awt.Color(143, 186, 228));
		suprailiacLabel.setForeground(new java.awt.Color(51, 51, 51));
		suprailiacLabel.setText("Suprailiac:");
		suprailiacLabel.setMaximumSize(new java.awt.Dimension(80, 16));
		suprailiacLabel.setMinimumSize(new java.awt.Dimension(80, 16));
		suprailiacLabel.setPreferredSize(new java.awt.Dimension(80, 16));
		suprailiacRow.add(suprailiacLabel);

		suprailiacField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		suprailiacField.setForeground(new java.awt.Color(51, 51, 51));
		suprailiacField.setCaretColor(new java.awt.Color(51, 51, 51));
		suprailiacField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		suprailiacField.setMaximumSize(new java.awt.Dimension(60, 28));
		suprailiacField.setMinimumSize(new java.awt.Dimension(60, 28));
		suprailiacField.setPreferredSize(new java.awt.Dimension(60, 28));
		suprailiacField.addFocusListener(new FieldFocusListener6(this));
		suprailiacRow.add(suprailiacField);

		suprailiacUnit.setBackground(new java.awt.Color(143, 186, 228));
		suprailiacUnit.setForeground(new java.awt.Color(51, 51, 51));
		suprailiacUnit.setText("mm");
		suprailiacUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		suprailiacUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		suprailiacUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		suprailiacRow.add(suprailiacUnit);

		sitesColumnTwo.add(suprailiacRow);

		midaxillaryRow.setBackground(new java.awt.Color(143, 186, 228));
		midaxillaryRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));

		midaxillaryLabel.setBackground(new java.awt.Color(143, 186, 228));
		midaxillaryLabel.setForeground(new java.awt.Color(51, 51, 51));
		midaxillaryLabel.setText("Midaxillary:");
		midaxillaryLabel.setMaximumSize(new java.awt.Dimension(80, 16));
		midaxillaryLabel.setMinimumSize(new java.awt.Dimension(80, 16));
		midaxillaryLabel.setPreferredSize(new java.awt.Dimension(80, 16));
		midaxillaryRow.add(midaxillaryLabel);

		midaxillaryField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
		midaxillaryField.setForeground(new java.awt.Color(51, 51, 51));
		midaxillaryField.setCaretColor(new java.awt.Color(51, 51, 51));
		midaxillaryField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
		midaxillaryField.setMaximumSize(new java.awt.Dimension(60, 28));
		midaxillaryField.setMinimumSize(new java.awt.Dimension(60, 28));
		midaxillaryField.setPreferredSize(new java.awt.Dimension(60, 28));
		midaxillaryField.addFocusListener(new FieldFocusListener7(this));
		midaxillaryRow.add(midaxillaryField);

		midaxillaryUnit.setBackground(new java.awt.Color(143, 186, 228));
		midaxillaryUnit.setForeground(new java.awt.Color(51, 51, 51));
		midaxillaryUnit.setText("mm");
		midaxillaryUnit.setMaximumSize(new java.awt.Dimension(40, 17));
		midaxillaryUnit.setMinimumSize(new java.awt.Dimension(40, 17));
		midaxillaryUnit.setPreferredSize(new java.awt.Dimension(40, 17));
		midaxillaryRow.add(midaxillaryUnit);

		sitesColumnTwo.add(midaxillaryRow);

		// An empty panel in the fourth grid cell, with the panel background so the cell matches
		// the rest of the column.
		padRow.setBackground(new java.awt.Color(143, 186, 228));
		padRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

		sitesColumnTwo.add(padRow);

		caliperMeasurementsPanel.add(sitesColumnTwo);

		caliperTab.add(caliperMeasurementsPanel);

		// Added second, so the caliper tab is index 1.
		tabs.addTab("Calipers", caliperTab);

		mainColumn.add(tabs);

		resultsPanel.setBackground(new java.awt.Color(143, 186, 228));
		resultsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Results:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 12), new java.awt.Color(51, 51, 51)));
		resultsPanel.setMaximumSize(new java.awt.Dimension(500, 55));
		resultsPanel.setMinimumSize(new java.awt.Dimension(500, 55));
		resultsPanel.setName("");
		resultsPanel.setPreferredSize(new java.awt.Dimension(500, 55));
		// Left-aligned flow: percentage label and field, a small spacer, then status label and
		// field.
		resultsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

		bodyFatLabel.setBackground(new java.awt.Color(143, 186, 228));
		bodyFatLabel.setForeground(new java.awt.Color(51, 51, 51));
		bodyFatLabel.setText("Body Fat %:");
		bodyFatLabel.setMaximumSize(new java.awt.Dimension(75, 15));
		bodyFatLabel.setMinimumSize(new java.awt.Dimension(75, 15));
		bodyFatLabel.setPreferredSize(new java.awt.Dimension(75, 15));
		resultsPanel.add(bodyFatLabel);

		// Non-editable, so the user cannot type here, while setText from showResult still works.
		bodyFatField.setEditable(false);
		bodyFatField.setForeground(new java.awt.Color(51, 51, 51));
		bodyFatField.setCaretColor(new java.awt.Color(51, 51, 51));
		bodyFatField.setMaximumSize(new java.awt.Dimension(60, 28));
		bodyFatField.setMinimumSize(new java.awt.Dimension(60, 28));
		bodyFatField.setPreferredSize(new java.awt.Dimension(60, 28));
		resultsPanel.add(bodyFatField);

		resultsSpacer.setBackground(new java.awt.Color(143, 186, 228));
		resultsSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		// 0 is the value of FlowLayout.LEFT.
		resultsSpacer.setLayout(new java.awt.FlowLayout(0));
		resultsPanel.add(resultsSpacer);

		statusLabel.setBackground(new java.awt.Color(143, 186, 228));
		statusLabel.setForeground(new java.awt.Color(51, 51, 51));
		statusLabel.setText("Status:");
		statusLabel.setMaximumSize(new java.awt.Dimension(45, 16));
		statusLabel.setMinimumSize(new java.awt.Dimension(45, 16));
		statusLabel.setPreferredSize(new java.awt.Dimension(45, 16));
		resultsPanel.add(statusLabel);

		statusField.setEditable(false);
		statusField.setForeground(new java.awt.Color(51, 51, 51));
		statusField.setCaretColor(new java.awt.Color(51, 51, 51));
		statusField.setMaximumSize(new java.awt.Dimension(150, 28));
		statusField.setMinimumSize(new java.awt.Dimension(150, 28));
		statusField.setPreferredSize(new java.awt.Dimension(150, 28));
		resultsPanel.add(statusField);

		mainColumn.add(resultsPanel);

		buttonRow.setBackground(new java.awt.Color(143, 186, 228));
		buttonRow.setMaximumSize(new java.awt.Dimension(475, 30));
		buttonRow.setMinimumSize(new java.awt.Dimension(475, 30));
		buttonRow.setPreferredSize(new java.awt.Dimension(475, 30));
		// The button row aligns its content to the right, and that content is a single box holding
		// the three buttons.
		buttonRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 0));

		buttonsBox.setBackground(new java.awt.Color(143, 186, 228));
		buttonsBox.setMaximumSize(new java.awt.Dimension(340, 29));
		buttonsBox.setMinimumSize(new java.awt.Dimension(340, 29));
		buttonsBox.setPreferredSize(new java.awt.Dimension(340, 29));
		// LINE_AXIS places calculate, spacer, clear, spacer, apply from left to right; each
		// spacer's 10 × 10 maximum size limits the gap between buttons.
		buttonsBox.setLayout(new javax.swing.BoxLayout(buttonsBox, javax.swing.BoxLayout.LINE_AXIS));

		calculateButton.setBackground(new java.awt.Color(143, 186, 228));
		calculateButton.setForeground(new java.awt.Color(51, 51, 51));
		calculateButton.setText("Calculate");
		calculateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		calculateButton.setMaximumSize(new java.awt.Dimension(105, 29));
		calculateButton.setMinimumSize(new java.awt.Dimension(105, 29));
		calculateButton.setPreferredSize(new java.awt.Dimension(105, 29));
		// The Calculate button reads no fields in this class; its listener receives the dialog,
		// and showResult is the method here that writes a computed value.
		calculateButton.addActionListener(new CalculateListener3(this));
		buttonsBox.add(calculateButton);

		buttonSpacerLeft.setBackground(new java.awt.Color(143, 186, 228));
		buttonSpacerLeft.setMaximumSize(new java.awt.Dimension(10, 10));
		buttonsBox.add(buttonSpacerLeft);

		clearButton.setBackground(new java.awt.Color(143, 186, 228));
		clearButton.setForeground(new java.awt.Color(51, 51, 51));
		clearButton.setText("Clear");
		clearButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		clearButton.setMaximumSize(new java.awt.Dimension(80, 29));
		clearButton.setMinimumSize(new java.awt.Dimension(80, 29));
		clearButton.setPreferredSize(new java.awt.Dimension(80, 29));
		clearButton.addActionListener(new ClearFieldsListener(this));
		buttonsBox.add(clearButton);

		buttonSpacerRight.setBackground(new java.awt.Color(143, 186, 228));
		buttonSpacerRight.setMaximumSize(new java.awt.Dimension(10, 10));
		buttonsBox.add(buttonSpacerRight);

		applyButton.setBackground(new java.awt.Color(143, 186, 228));
		applyButton.setForeground(new java.awt.Color(51, 51, 51));
		applyButton.setText("Apply & Close");
		applyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		applyButton.setMaximumSize(new java.awt.Dimension(135, 29));
		applyButton.setMinimumSize(new java.awt.Dimension(135, 29));
		applyButton.setPreferredSize(new java.awt.Dimension(135, 29));
		// This button is enabled or disabled later by loadProfile, depending on whether an apply
		// callback was supplied.
		applyButton.addActionListener(new SaveListener(this));
		buttonsBox.add(applyButton);

		buttonRow.add(buttonsBox);

		mainColumn.add(buttonRow);

		mainPanel.add(mainColumn);

		// The JDialog content pane uses BorderLayout by default, so CENTER gives mainPanel all of
		// the dialog's space.
		getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

	}	// end initComponents

	/**
	 * Static, so it needs no dialog instance. It casts the event source to JTextField, so a
	 * FocusEvent from any other component type throws ClassCastException.
	 */
	static void selectAllText(java.awt.event.FocusEvent evt)
	{
		JTextField source = (JTextField)evt.getComponent();
		// Selects the whole current text, so the next keystroke replaces it; on an empty field it
		// selects nothing.
		source.selectAll();
	}

	/**
	 * Static like selectAllText, with the same cast, so it too accepts only events whose component
	 * is a JTextField.
	 */
	static void clearTextSelection(java.awt.event.FocusEvent evt)
	{
		JTextField source = (JTextField)evt.getComponent();
		// A zero-length selection at index 0 removes any highlight and leaves the caret at the
		// start; it works on an empty field too.
		source.select(0, 0);
	}

	/**
	 * Copies profile and stored measurement values into the inputs, then refreshes the caliper
	 * field states. The constructor calls it last, after mainFrame, profile and measurements are
	 * set and every component exists. It can also be called again from within the package to
	 * reload the same objects.
	 */
	final void loadProfile()
	{
		// The button's enabled state follows the callback field each time this runs, so replacing
		// applyListener and reloading changes it.
		applyButton.setEnabled(applyListener != null);
		CalendarHelper calendar = new CalendarHelper();
		// The profile keeps the birth date as three strings. The month goes through
		// CalendarHelper.monthNumber, while day and year are parsed as integers before being
		// combined into a date for ageOf.
		int month = CalendarHelper.monthNumber(profile.birthMonth);
		int day = NumberFormats.parseInt(profile.birthDay);
		int year = NumberFormats.parseInt(profile.birthYear);
		int age = CalendarHelper.ageOf(calendar.makeDate(month, day, year));
		// Written as plain digits. This bypasses the age field's verifier, which only runs on
		// focus changes.
		ageField.setText(String.valueOf(age));
		// Selection by string equality. A stored value that is not one of the items leaves the
		// previous choice, which is "5" on the first load.
		tapeHeightFtBox.setSelectedItem(profile.heightFeet);
		tapeHeightInBox
			.setSelectedItem(profile.heightInches);
		// The centimetre text is copied verbatim. Unlike the combo boxes, the field accepts
		// whatever string the profile holds, without checking it against a list.
		tapeHeightCmField.setText(profile.heightCm);
		// Only the exact string "Y" picks metric; any other value, including "y" or an empty
		// string, picks English. A null flag or a null settings object throws NullPointerException
		// here.
		if (profile.settings.useMetric.equals("Y"))
		{
			tapeUnitsBox.setSelectedItem("Metric");
		}
		else
		{
			tapeUnitsBox.setSelectedItem("English");
		}
		// The same gender string goes to both sex boxes; if it is neither "Male" nor "Female",
		// both keep their current selection.
		tapeSexBox.setSelectedItem(profile.gender);
		caliperSexBox.setSelectedItem(profile.gender);
		// With no stored measurements, the seven skinfold fields keep their current text, which is
		// empty on the first load. Only skinfold sites are filled; the tape neck, waist, abdomen
		// and hip fields are not filled here.
		if (measurements != null)
		{
			tricepField.setText(measurements.tricep);
			caliperAbdominalField.setText(measurements.abdominal);
			chestField.setText(measurements.chest);
			thighField.setText(measurements.thigh);
			suprailiacField.setText(measurements.suprailiac);
			midaxillaryField.setText(measurements.midaxillary);
			subscapularField.setText(measurements.subscapular);
		}
		// Runs last so it sees the caliper sex box as just set from the profile; otherwise the
		// enabled fields could belong to the wrong sex.
		updateInputStates();
	}	// end loadProfile

	/**
	 * Sets the background color and enabled state of the seven skinfold fields from the method
	 * radio and the caliper sex box. It changes only enabled state and color, never the text, so
	 * values typed into a disabled field are kept. It reads the theme on every call, so mainFrame
	 * must still hold themeSettings.
	 */
	final void updateInputStates()
	{
		// The cast is safe because the box holds only strings, and the box always has a selection
		// since its model starts with its first item selected.
		String gender = (String)caliperSexBox.getSelectedItem();
		ThemeColors theme = mainFrame.themeSettings;
		Color normalFill = theme.textFieldBackground;
		Color disabledFill = theme.textFieldDisabledBackground;
		// disable unused measurement fields
		if (threeSiteRadio.isSelected())
		{
			// disable all fields and change background to "disabled" color
			tricepField.setBackground(disabledFill);
			// All seven are reset to disabled first, so the sex-specific block below only has to
			// turn its sites back on. Without this reset, fields enabled by an earlier seven-site
			// or other-sex state would stay enabled.
			caliperAbdominalField.setBackground(disabledFill);
			chestField.setBackground(disabledFill);
			thighField.setBackground(disabledFill);
			suprailiacField.setBackground(disabledFill);
			midaxillaryField.setBackground(disabledFill);
			subscapularField.setBackground(disabledFill);
			// disable all fields
			tricepField.setEnabled(false);
			caliperAbdominalField.setEnabled(false);
			chestField.setEnabled(false);
			thighField.setEnabled(false);
			suprailiacField.setEnabled(false);
			midaxillaryField.setEnabled(false);
			subscapularField.setEnabled(false);
			// Only the exact string "Male" takes this branch; any other selection falls to the
			// female sites.
			if (gender.equals("Male"))
			{
				// show and enable chest, abdominal and thigh fields
				chestField.setBackground(normalFill);
				// Male three-site example: chest, abdominal and thigh end up enabled, while
				// tricep, suprailiac, midaxillary and subscapular stay disabled with the disabled
				// fill.
				caliperAbdominalField.setBackground(normalFill);
				chestField.setEnabled(true);
				caliperAbdominalField.setEnabled(true);
			}
			else // sex == Female
			{
				// show and enable triceps, suprailiac and thigh fields
				tricepField.setBackground(normalFill);
				// Female three-site example: tricep, suprailiac and thigh end up enabled, and the
				// other four stay disabled.
				suprailiacField.setBackground(normalFill);
				tricepField.setEnabled(true);
				suprailiacField.setEnabled(true);
			}
			// The thigh site is shared by both three-site sets, so it is enabled after the branch
			// whichever sex is selected.
			thighField.setBackground(normalFill);
			thighField.setEnabled(true);
		}
		else	// seven-site selected
		{
			// show all fields and change background to "normal" color
			tricepField.setBackground(normalFill);
			// Seven-site ignores sex: every field gets the normal fill and is enabled, undoing any
			// three-site state.
			caliperAbdominalField.setBackground(normalFill);
			chestField.setBackground(normalFill);
			thighField.setBackground(normalFill);
			suprailiacField.setBackground(normalFill);
			midaxillaryField.setBackground(normalFill);
			subscapularField.setBackground(normalFill);
			// enable all fields
			tricepField.setEnabled(true);
			caliperAbdominalField.setEnabled(true);
			chestField.setEnabled(true);
			thighField.setEnabled(true);
			suprailiacField.setEnabled(true);
			midaxillaryField.setEnabled(true);
			subscapularField.setEnabled(true);
		}
	}	// end updateInputStates


	/**
	 * Calculates the base 10 logarithm of the given number.  The Math library only
	 * provides the natural log, which is log base "e".
	 * @param x the number for which to calculate the base 10 log.
	 */
	static double log10(double x)
	{
		// Divides the natural log by the natural log of 10. Results are floating-point
		// approximations: for example, x = 1000 gives 2.9999999999999996 rather than exactly 3. x
		// = 0 gives negative infinity, and a negative x gives NaN.
		return Math.log(x) / Math.log(10.0);
	}	// end log10


	/**
	 * Here "result" is the value calculated and "isMale" is TRUE if the
	 * subject is a male and FALSE if female.
	 */
	final void showResult(double result, boolean isMale)
	{
		// Set on every path of the if-else chains below; each chain ends in a plain else, so the
		// compiler accepts the later read.
		String state;
		// NaN fails every comparison, so in both branches it falls through to "Very high". A
		// negative non-zero value counts as "Very low".
		if (isMale)
		{
			// Exactly 0.0 is labelled "Error", but only for males. The ranges are half-open except
			// the upper end of "Acceptable", which includes 25.0. Examples: 13.9 gives "Athlete",
			// 17.99 gives "Fitness", 25.0 gives "Acceptable" and 25.01 gives "Very high".
			if (result == 0.0)
				state = "Error";
			else if (result < 6.0)
				state = "Very low";
			else if ((result >= 6.0) && (result < 14.0))
				state = "Athlete";
			else if ((result >= 14.0) && (result < 18.0))
				state = "Fitness";
			else if ((result  >= 18.0) && (result <= 25.0))
				state = "Acceptable";
			else
				state = "Very high";
		}
		else	// female
		{
			// The female chain has no zero check, so 0.0 falls into "Very low". Examples: 20.99
			// gives "Athlete", 24.99 gives "Fitness", 31.0 gives "Acceptable" and 31.01 gives
			// "Very high". The same 15.3 would read "Athlete" here but "Fitness" in the male
			// chain.
			if (result < 14.0)
				state = "Very low";
			else if ((result >= 14.0) && (result < 21.0))
				state = "Athlete";
			else if ((result >= 21.0) && (result < 25.0))
				state = "Fitness";
			else if ((result  >= 25.0) && (result <= 31.0))
				state = "Acceptable";
			else
				state = "Very high";
		}
		// Both output fields are written together, with 2 as the digits argument of formatFixed.
		// They are non-editable, so these writes are the only way their text changes in this
		// class.
		bodyFatField.setText(NumberFormats.formatFixed(result, 2));
		statusField.setText(state);
	}	// end showResult
}	// end BodyFatDialog
