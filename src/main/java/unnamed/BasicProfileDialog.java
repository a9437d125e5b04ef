/*
 * Builds a modal dialog that collects a first user profile: name, gender, height, birth date and
 * start date. The constructor needs a fixed order. initComponents creates the widgets with
 * hard-coded colours, and applyTheme then recolours them from the parent window's theme. Next,
 * values from a fresh AppSettings record are copied in, the two year boxes are filled, and the
 * date boxes are set to defaults. The day lists are never fixed. updateStartDays and
 * updateBirthDays rebuild them from the chosen month and year, and the four on*Changed hooks call
 * those methods. The OK button hands the dialog to ProfileCreateListener.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Fields without a private modifier are visible to other classes in this package. Those are the
 * input widgets, the parent window, the profile store and the profile key list.
 */
public final class BasicProfileDialog extends JDialog {
   /**
    * The birth-date boxes are filled in separate places: the month list in initComponents, the
    * year list in the constructor, and the day list by updateBirthDays.
    */
   JComboBox birthDayBox;
   JComboBox birthMonthBox;
   JComboBox birthYearBox;
   private JPanel buttonPanel;
   private JLabel cmLabel;
   JTextField heightCmField;
   private JLabel birthDateLabel;
   private JPanel birthDatePanel;
   private JPanel basicProfilePanel;
   JComboBox heightFeetBox;
   private JLabel feetLabel;
   private JLabel firstNameLabel;
   JTextField firstNameField;
   JComboBox genderBox;
   private JLabel genderLabel;
   private JPanel heightPanel;
   private JLabel heightLabel;
   JComboBox heightInchesBox;
   private JLabel inchesLabel;
   private JLabel introLabel;
   private JPanel introPanel;
   private JLabel lastNameLabel;
   JTextField lastNameField;
   private JLabel middleInitialLabel;
   JTextField middleInitialField;
   private JPanel namePanel;
   private JButton okButton;
   private JPanel contentPanel;
   /**
    * The start-date boxes follow the same split as the birth-date boxes, with updateStartDays
    * refilling the day list.
    */
   JComboBox startDayBox;
   JComboBox startMonthBox;
   JComboBox startYearBox;
   private JLabel startDateLabel;
   private JPanel startDatePanel;
   private final int firstIndex = 1;
   /**
    * These fields stay null until the constructor assigns them, so no method that reads them
    * should run before construction.
    */
   MainWindow parentWindow = null;
   private DataStore appSettings = null;
   UserDataStore profileStore = null;
   private CalendarHelper dateHelper = null;
   /**
    * Holds whatever profileStore.getKeys() returned during construction. Nothing in this class
    * refreshes it afterwards.
    */
   Vector profileList = null;

   /**
    * The constructor dereferences parent, parent.self and settings.userProfiles, so none of them
    * may be null. Dates can be chosen only after initComponents has created the boxes.
    */
   public BasicProfileDialog(MainWindow parent, String title, DataStore settings) {
      // Passing true makes the dialog modal, so input to the owner window is blocked while it is
      // visible.
      super(parent.self, true);
      this.parentWindow = parent;
      this.appSettings = settings;
      this.profileStore = this.appSettings.userProfiles;
      this.dateHelper = new CalendarHelper();
      this.initComponents();
      // Constant 0 is DO_NOTHING_ON_CLOSE. The window's close control does nothing, and the dialog
      // can only be closed by code.
      this.setDefaultCloseOperation(0);
      // This must run after initComponents, because it recolours components that initComponents
      // creates.
      this.applyTheme();
      this.profileList = this.profileStore.getKeys();
      // The record is newly constructed here rather than read from profileStore, so the fields get
      // whatever AppSettings holds by default.
      AppSettings record = new AppSettings();
      this.firstNameField.setText(record.firstName);
      this.middleInitialField.setText(record.middleInitial);
      this.lastNameField.setText(record.lastName);
      // On a non-editable JComboBox, setSelectedItem leaves the selection unchanged when the value
      // is not in the model. For example, heightFeetBox keeps "5" if record.heightFeet matches no
      // entry.
      this.genderBox.setSelectedItem(record.gender);
      this.heightFeetBox.setSelectedItem(record.heightFeet);
      this.heightInchesBox.setSelectedItem(record.heightInches);
      this.birthMonthBox.setSelectedItem(record.birthMonth);
      this.birthDayBox.setSelectedItem(record.birthDay);
      this.birthYearBox.setSelectedItem(record.birthYear);
      // At this point the start and birth year boxes still have their initial empty models. Their
      // selection is set again below, once real models are installed.
      this.startMonthBox.setSelectedItem(record.smoker);
      this.startDayBox.setSelectedItem(record.sedentaryDays);
      this.startYearBox.setSelectedItem(record.activityYears);
      // The count includes both ends of the range. For example, if maxYear is 5 above minYear, the
      // list has 6 entries.
      int yearCount = this.dateHelper.maxYear - this.dateHelper.minYear + 1;
      String[] years = new String[yearCount];

      // Years are listed newest first, so entry i holds maxYear - i. The index arithmetic further
      // down depends on this order.
      for (int i = 0; i < yearCount; ++i) {
         years[i] = Integer.toString(this.dateHelper.maxYear - i);
      }

      this.startYearBox.setModel(new DefaultComboBoxModel(years));
      int currentYear = this.dateHelper.currentDate().year;
      // birth years reach 110 years back from the current year
      int birthYearCount = 110;
      years = new String[birthYearCount];

      // Index 0 holds the current year and index 109 holds the year 109 before it.
      for (int i = 0; i < birthYearCount; ++i) {
         years[i] = Integer.toString(currentYear - i);
      }

      this.birthYearBox.setModel(new DefaultComboBoxModel(years));
      // The CalendarDate is read once here and then used for the start month, year and day, and
      // for the birth year index.
      CalendarDate today = this.dateHelper.currentDate();
      // Month numbers start at 1 and box indices start at 0, so month 3 selects index 2.
      this.startMonthBox.setSelectedIndex(today.month - 1);
      // Because the list runs newest first, a year's index is maxYear minus that year. If maxYear
      // is 3 above today's year, index 3 is selected. JComboBox throws IllegalArgumentException if
      // today's year lies outside the listed range.
      this.startYearBox.setSelectedIndex(this.dateHelper.maxYear - today.year);
      // The day list is rebuilt after month and year are set, so its length matches that month.
      // The new model starts on day "1", so the day must be selected afterwards.
      this.updateStartDays();
      // Day n is at index n - 1, because the list starts at "1".
      this.startDayBox.setSelectedIndex(today.day - 1);
      // Month 1, day 1 become indices 0 and 0 in the month and day boxes.
      CalendarDate defaultBirthDate = this.dateHelper.makeDate(1, 1, 1970);
      this.birthMonthBox.setSelectedIndex(defaultBirthDate.month - 1);
      // Index is today's year minus the birth year. This only works while that difference is below
      // the 110 listed years.
      this.birthYearBox.setSelectedIndex(today.year - defaultBirthDate.year);
      // As with the start date, the birth day list is rebuilt only after month and year are
      // chosen, and the day index is set afterwards.
      this.updateBirthDays();
      this.birthDayBox.setSelectedIndex(defaultBirthDate.day - 1);
      parent.getBounds();
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres a 588 by 303 window on the screen. On a 1920 by 1080 screen, x = 960 - 294 = 666
      // and y = 540 - 151 = 389.
      this.setBounds(screenSize.width / 2 - 588 / 2, screenSize.height / 2 - 303 / 2, 588, 303);
      // This is called after setBounds, so it works on the centred bounds.
      WindowFitUtil.fitWindow(this);
      this.setTitle(title);
      // requestFocusInWindow returns false when the focus request is sure to fail. In that case
      // placeholder text is inserted and fully selected, so the first keystroke replaces it.
      if (!this.firstNameField.requestFocusInWindow()) {
         this.firstNameField.setText("YourFirstName");
         this.firstNameField.selectAll();
      }

   }

   /**
    * The cast requires the event source to be a JTextField. Any other component throws
    * ClassCastException. select(0, 0) clears the selection and leaves the caret at the start.
    */
   static void deselectFieldText(FocusEvent event) {
      ((JTextField)event.getComponent()).select(0, 0);
   }

   /**
    * Selecting all text on focus means typing replaces the whole value. This requires the same
    * JTextField source as deselectFieldText.
    */
   static void selectAllOnFocus(FocusEvent event) {
      ((JTextField)event.getComponent()).selectAll();
   }

   /**
    * Each of the four hooks only delegates. A change to either the month or the year of a date
    * rebuilds that date's day list through the same method.
    */
   final void onStartMonthChanged() {
      this.updateStartDays();
   }

   final void onStartYearChanged() {
      this.updateStartDays();
   }

   final void onBirthYearChanged() {
      this.updateBirthDays();
   }

   final void onBirthMonthChanged() {
      this.updateBirthDays();
   }

   /**
    * Same behaviour as selectAllOnFocus, with the same requirement that the source is a
    * JTextField.
    */
   static void SpPanelEnter(FocusEvent event) {
      ((JTextField)event.getComponent()).selectAll();
   }

   /**
    * Same behaviour as deselectFieldText.
    */
   static void SpPanelExit(FocusEvent event) {
      ((JTextField)event.getComponent()).select(0, 0);
   }

   /**
    * Builds the component tree. The content pane stacks the intro panel, the titled profile panel
    * and the button panel. The profile panel holds contentPanel with four rows: name, gender and
    * height, birth date, and start date.
    */
   private void initComponents() {
      this.introPanel = new JPanel();
      this.introLabel = new JLabel();
      this.basicProfilePanel = new JPanel();
      this.contentPanel = new JPanel();
      this.namePanel = new JPanel();
      this.firstNameLabel = new JLabel();
      this.firstNameField = new JTextField();
      this.middleInitialLabel = new JLabel();
      this.middleInitialField = new JTextField();
      this.lastNameLabel = new JLabel();
      this.lastNameField = new JTextField();
      this.heightPanel = new JPanel();
      this.genderLabel = new JLabel();
      this.genderBox = new JComboBox();
      this.heightLabel = new JLabel();
      this.heightFeetBox = new JComboBox();
      this.feetLabel = new JLabel();
      this.heightInchesBox = new JComboBox();
      this.inchesLabel = new JLabel();
      this.heightCmField = new JTextField();
      this.cmLabel = new JLabel();
      this.birthDatePanel = new JPanel();
      this.birthDateLabel = new JLabel();
      this.birthMonthBox = new JComboBox();
      this.birthDayBox = new JComboBox();
      this.birthYearBox = new JComboBox();
      this.startDatePanel = new JPanel();
      this.startDateLabel = new JLabel();
      this.startMonthBox = new JComboBox();
      this.startDayBox = new JComboBox();
      this.startYearBox = new JComboBox();
      this.buttonPanel = new JPanel();
      this.okButton = new JButton();
      this.setBackground(new Color(143, 186, 228));
      this.setFont(new Font("Helvetica Neue", 0, 13));
      // BoxLayout axis 1 stacks the children vertically.
      this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), 1));
      this.introPanel.setBackground(new Color(143, 186, 228));
      // Setting maximum, minimum and preferred size to the same value stops BoxLayout from
      // stretching or shrinking the panel. The same pattern repeats for every sized component
      // below.
      this.introPanel.setMaximumSize(new Dimension(550, 65));
      this.introPanel.setMinimumSize(new Dimension(550, 65));
      this.introPanel.setPreferredSize(new Dimension(550, 65));
      // FlowLayout alignment 0 is LEFT, with 10 pixels horizontal and 5 vertical gap.
      this.introPanel.setLayout(new FlowLayout(0, 10, 5));
      this.introLabel.setBackground(new Color(143, 186, 228));
      this.introLabel.setForeground(new Color(51, 51, 51));
      // HTML content lets the label wrap its text inside the fixed 530-pixel width.
      this.introLabel.setText("<html><body>Begin by creating a basic profile. Profiles can include personal data, goals, preferences and notes. They must be created for each user or client. To edit this profile again, add more information, or create new profiles, select <b>Setup</b> in the main window.</body></html>");
      // Vertical alignment 1 is TOP, so wrapped text starts at the top of the 60-pixel label.
      this.introLabel.setVerticalAlignment(1);
      this.introLabel.setMaximumSize(new Dimension(530, 60));
      this.introLabel.setMinimumSize(new Dimension(530, 60));
      this.introLabel.setPreferredSize(new Dimension(530, 60));
      this.introPanel.add(this.introLabel);
      this.getContentPane().add(this.introPanel);
      this.basicProfilePanel.setBackground(new Color(143, 186, 228));
      // This white-line border is replaced in applyTheme with one built from theme colours. Font
      // style 1 is bold.
      this.basicProfilePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Basic Profile:", 0, 0, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
      this.basicProfilePanel.setMaximumSize(new Dimension(550, 145));
      this.basicProfilePanel.setMinimumSize(new Dimension(550, 145));
      this.basicProfilePanel.setPreferredSize(new Dimension(550, 145));
      this.basicProfilePanel.setLayout(new FlowLayout(0, 5, 0));
      this.contentPanel.setMaximumSize(new Dimension(530, 120));
      this.contentPanel.setMinimumSize(new Dimension(530, 120));
      this.contentPanel.setPreferredSize(new Dimension(530, 120));
      this.contentPanel.setLayout(new BoxLayout(this.contentPanel, 1));
      this.namePanel.setBackground(new Color(143, 186, 228));
      this.namePanel.setMaximumSize(new Dimension(530, 30));
      this.namePanel.setMinimumSize(new Dimension(530, 30));
      this.namePanel.setPreferredSize(new Dimension(530, 30));
      this.namePanel.setLayout(new FlowLayout(0, 5, 0));
      this.firstNameLabel.setBackground(new Color(143, 186, 228));
      this.firstNameLabel.setForeground(new Color(51, 51, 51));
      this.firstNameLabel.setText("First Name:");
      this.firstNameLabel.setMaximumSize(new Dimension(80, 21));
      this.firstNameLabel.setMinimumSize(new Dimension(80, 21));
      this.firstNameLabel.setPreferredSize(new Dimension(80, 21));
      this.namePanel.add(this.firstNameLabel);
      // Installing the document replaces the field's text model, so any text set afterwards, such
      // as the record values in the constructor, passes through UpperCaseDocument.
      this.firstNameField.setDocument(new UpperCaseDocument(15));
      this.firstNameField.setForeground(new Color(51, 51, 51));
      this.firstNameField.setCaretColor(new Color(51, 51, 51));
      this.firstNameField.setMaximumSize(new Dimension(110, 28));
      this.firstNameField.setMinimumSize(new Dimension(110, 28));
      this.firstNameField.setPreferredSize(new Dimension(110, 28));
      // Each name field gets its own listener instance, constructed with this dialog.
      this.firstNameField.addFocusListener(new TjFocusListener(this));
      this.namePanel.add(this.firstNameField);
      this.middleInitialLabel.setBackground(new Color(143, 186, 228));
      this.middleInitialLabel.setForeground(new Color(51, 51, 51));
      // Horizontal alignment 0 centres the text in the 25-pixel label.
      this.middleInitialLabel.setHorizontalAlignment(0);
      this.middleInitialLabel.setText("MI:");
      this.middleInitialLabel.setMaximumSize(new Dimension(25, 21));
      this.middleInitialLabel.setMinimumSize(new Dimension(25, 21));
      this.middleInitialLabel.setPreferredSize(new Dimension(25, 21));
      this.namePanel.add(this.middleInitialLabel);
      this.middleInitialField.setDocument(new UpperCaseDocument(1));
      this.middleInitialField.setForeground(new Color(51, 51, 51));
      this.middleInitialField.setCaretColor(new Color(51, 51, 51));
      this.middleInitialField.setMaximumSize(new Dimension(30, 28));
      this.middleInitialField.setMinimumSize(new Dimension(30, 28));
      this.middleInitialField.setPreferredSize(new Dimension(30, 28));
      this.middleInitialField.addFocusListener(new TjFocusListenerSecond(this));
      this.namePanel.add(this.middleInitialField);
      this.lastNameLabel.setBackground(new Color(143, 186, 228));
      this.lastNameLabel.setForeground(new Color(51, 51, 51));
      this.lastNameLabel.setText("Last:");
      this.lastNameLabel.setMaximumSize(new Dimension(35, 21));
      this.lastNameLabel.setMinimumSize(new Dimension(35, 21));
      this.lastNameLabel.setPreferredSize(new Dimension(35, 21));
      this.namePanel.add(this.lastNameLabel);
      this.lastNameField.setDocument(new UpperCaseDocument(20));
      this.lastNameField.setForeground(new Color(51, 51, 51));
      this.lastNameField.setCaretColor(new Color(51, 51, 51));
      this.lastNameField.setMaximumSize(new Dimension(170, 28));
      this.lastNameField.setMinimumSize(new Dimension(170, 28));
      this.lastNameField.setPreferredSize(new Dimension(170, 28));
      this.lastNameField.addFocusListener(new TjFocusListenerAlt(this));
      this.namePanel.add(this.lastNameField);
      this.contentPanel.add(this.namePanel);
      this.heightPanel.setBackground(new Color(143, 186, 228));
      this.heightPanel.setMaximumSize(new Dimension(530, 30));
      this.heightPanel.setMinimumSize(new Dimension(530, 30));
      this.heightPanel.setPreferredSize(new Dimension(530, 30));
      this.heightPanel.setLayout(new FlowLayout(0, 5, 0));
      this.genderLabel.setBackground(new Color(143, 186, 228));
      this.genderLabel.setForeground(new Color(51, 51, 51));
      this.genderLabel.setHorizontalAlignment(2);
      this.genderLabel.setText("Gender:");
      this.genderLabel.setMaximumSize(new Dimension(80, 21));
      this.genderLabel.setMinimumSize(new Dimension(80, 21));
      this.genderLabel.setPreferredSize(new Dimension(80, 21));
      this.heightPanel.add(this.genderLabel);
      this.genderBox.setForeground(new Color(51, 51, 51));
      // The gender list has exactly two entries, and the first is selected by default.
      this.genderBox.setModel(new DefaultComboBoxModel(new String[]{"Male", "Female"}));
      this.genderBox.setMaximumSize(new Dimension(90, 28));
      this.genderBox.setMinimumSize(new Dimension(90, 28));
      this.genderBox.setPreferredSize(new Dimension(90, 28));
      this.heightPanel.add(this.genderBox);
      this.heightLabel.setBackground(new Color(143, 186, 228));
      this.heightLabel.setForeground(new Color(51, 51, 51));
      this.heightLabel.setHorizontalAlignment(0);
      this.heightLabel.setText("Height:");
      this.heightLabel.setMaximumSize(new Dimension(50, 21));
      this.heightLabel.setMinimumSize(new Dimension(50, 21));
      this.heightLabel.setPreferredSize(new Dimension(50, 21));
      this.heightLabel.setRequestFocusEnabled(false);
      this.heightPanel.add(this.heightLabel);
      this.heightFeetBox.setForeground(new Color(51, 51, 51));
      this.heightFeetBox.setModel(new DefaultComboBoxModel(new String[]{"4", "5", "6", "7"}));
      // Index 1 selects "5" as the default height in feet.
      this.heightFeetBox.setSelectedIndex(1);
      this.heightFeetBox.setMaximumSize(new Dimension(60, 28));
      this.heightFeetBox.setMinimumSize(new Dimension(60, 28));
      this.heightFeetBox.setPreferredSize(new Dimension(60, 28));
      this.heightPanel.add(this.heightFeetBox);
      this.feetLabel.setBackground(new Color(143, 186, 228));
      this.feetLabel.setForeground(new Color(51, 51, 51));
      this.feetLabel.setText("feet");
      this.heightPanel.add(this.feetLabel);
      this.heightInchesBox.setForeground(new Color(51, 51, 51));
      // Inches go from 0 to 11.5 in half-inch steps, giving 24 entries.
      this.heightInchesBox.setModel(new DefaultComboBoxModel(new String[]{"0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5"}));
      this.heightInchesBox.setMaximumSize(new Dimension(65, 28));
      this.heightInchesBox.setMinimumSize(new Dimension(65, 28));
      this.heightInchesBox.setPreferredSize(new Dimension(65, 28));
      this.heightPanel.add(this.heightInchesBox);
      this.inchesLabel.setBackground(new Color(143, 186, 228));
      this.inchesLabel.setForeground(new Color(51, 51, 51));
      this.inchesLabel.setText("inches");
      this.heightPanel.add(this.inchesLabel);
      // The numeric field has both a custom document and an InputVerifier. Swing asks the verifier
      // when focus tries to leave the field, and the verifier can keep focus there.
      this.heightCmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
      this.heightCmField.setForeground(new Color(51, 51, 51));
      this.heightCmField.setCaretColor(new Color(51, 51, 51));
      this.heightCmField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      this.heightCmField.setMaximumSize(new Dimension(60, 28));
      this.heightCmField.setMinimumSize(new Dimension(60, 28));
      this.heightCmField.setPreferredSize(new Dimension(60, 28));
      this.heightCmField.addFocusListener(new TjPanelFocusListener(this));
      this.heightPanel.add(this.heightCmField);
      this.cmLabel.setBackground(new Color(143, 186, 228));
      this.cmLabel.setForeground(new Color(51, 51, 51));
      this.cmLabel.setText("cm");
      this.heightPanel.add(this.cmLabel);
      this.contentPanel.add(this.heightPanel);
      this.birthDatePanel.setBackground(new Color(143, 186, 228));
      this.birthDatePanel.setMaximumSize(new Dimension(530, 30));
      this.birthDatePanel.setMinimumSize(new Dimension(530, 30));
      this.birthDatePanel.setPreferredSize(new Dimension(530, 30));
      this.birthDatePanel.setLayout(new FlowLayout(0, 5, 0));
      this.birthDateLabel.setBackground(new Color(143, 186, 228));
      this.birthDateLabel.setForeground(new Color(51, 51, 51));
      this.birthDateLabel.setHorizontalAlignment(2);
      this.birthDateLabel.setText("Date of Birth:");
      this.birthDateLabel.setMaximumSize(new Dimension(80, 21));
      this.birthDateLabel.setMinimumSize(new Dimension(80, 21));
      this.birthDateLabel.setPreferredSize(new Dimension(80, 21));
      this.birthDatePanel.add(this.birthDateLabel);
      this.birthMonthBox.setForeground(new Color(51, 51, 51));
      // List order matters, because updateBirthDays turns the selected index into a month number
      // by adding 1. JAN is index 0 and DEC is index 11.
      this.birthMonthBox.setModel(new DefaultComboBoxModel(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
      this.birthMonthBox.setToolTipText("Specifies the current calendar month.");
      this.birthMonthBox.setMaximumSize(new Dimension(75, 28));
      this.birthMonthBox.setMinimumSize(new Dimension(75, 28));
      this.birthMonthBox.setPreferredSize(new Dimension(75, 28));
      this.birthMonthBox.addActionListener(new TjDefaultButtonListener(this));
      this.birthDatePanel.add(this.birthMonthBox);
      this.birthDayBox.setForeground(new Color(51, 51, 51));
      this.birthDayBox.setToolTipText("Specifies the current calendar year.");
      this.birthDayBox.setMaximumSize(new Dimension(65, 28));
      this.birthDayBox.setMinimumSize(new Dimension(65, 28));
      this.birthDayBox.setPreferredSize(new Dimension(65, 28));
      this.birthDatePanel.add(this.birthDayBox);
      this.birthYearBox.setForeground(new Color(51, 51, 51));
      this.birthYearBox.setToolTipText("Specifies the current calendar year.");
      this.birthYearBox.setMaximumSize(new Dimension(80, 28));
      this.birthYearBox.setMinimumSize(new Dimension(80, 28));
      this.birthYearBox.setPreferredSize(new Dimension(80, 28));
      this.birthYearBox.addActionListener(new TjCancelButtonListener(this));
      this.birthDatePanel.add(this.birthYearBox);
      this.contentPanel.add(this.birthDatePanel);
      this.startDatePanel.setBackground(new Color(143, 186, 228));
      this.startDatePanel.setMaximumSize(new Dimension(530, 30));
      this.startDatePanel.setMinimumSize(new Dimension(530, 30));
      this.startDatePanel.setPreferredSize(new Dimension(530, 30));
      this.startDatePanel.setLayout(new FlowLayout(0, 5, 0));
      this.startDateLabel.setBackground(new Color(143, 186, 228));
      this.startDateLabel.setHorizontalAlignment(2);
      this.startDateLabel.setText("Start Date:");
      this.startDateLabel.setMaximumSize(new Dimension(80, 21));
      this.startDateLabel.setMinimumSize(new Dimension(80, 21));
      this.startDateLabel.setPreferredSize(new Dimension(80, 21));
      this.startDatePanel.add(this.startDateLabel);
      this.startMonthBox.setForeground(new Color(51, 51, 51));
      // Same month order as the birth month box, which updateStartDays relies on in the same way.
      this.startMonthBox.setModel(new DefaultComboBoxModel(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
      this.startMonthBox.setToolTipText("Specifies the current calendar month.");
      this.startMonthBox.setMaximumSize(new Dimension(75, 28));
      this.startMonthBox.setMinimumSize(new Dimension(75, 28));
      this.startMonthBox.setPreferredSize(new Dimension(75, 28));
      this.startMonthBox.addActionListener(new TjBackButtonListener(this));
      this.startDatePanel.add(this.startMonthBox);
      this.startDayBox.setForeground(new Color(51, 51, 51));
      this.startDayBox.setToolTipText("Specifies the current calendar year.");
      this.startDayBox.setMaximumSize(new Dimension(65, 28));
      this.startDayBox.setMinimumSize(new Dimension(65, 28));
      this.startDayBox.setPreferredSize(new Dimension(65, 28));
      this.startDatePanel.add(this.startDayBox);
      this.startYearBox.setForeground(new Color(51, 51, 51));
      this.startYearBox.setToolTipText("Specifies the current calendar year.");
      this.startYearBox.setMaximumSize(new Dimension(80, 28));
      this.startYearBox.setMinimumSize(new Dimension(80, 28));
      this.startYearBox.setPreferredSize(new Dimension(80, 28));
      this.startYearBox.addActionListener(new TjSaveButtonListener(this));
      this.startDatePanel.add(this.startYearBox);
      this.contentPanel.add(this.startDatePanel);
      this.basicProfilePanel.add(this.contentPanel);
      this.getContentPane().add(this.basicProfilePanel);
      this.buttonPanel.setBackground(new Color(143, 186, 228));
      this.buttonPanel.setMaximumSize(new Dimension(550, 75));
      this.buttonPanel.setMinimumSize(new Dimension(550, 75));
      this.buttonPanel.setPreferredSize(new Dimension(550, 75));
      // FlowLayout alignment 1 is CENTER, and the 20-pixel vertical gap pushes the button down
      // inside the 75-pixel panel.
      this.buttonPanel.setLayout(new FlowLayout(1, 5, 20));
      this.okButton.setBackground(new Color(143, 186, 228));
      this.okButton.setForeground(new Color(51, 51, 51));
      this.okButton.setText("OK");
      this.okButton.setMargin(new Insets(0, 0, 0, 0));
      this.okButton.setMaximumSize(new Dimension(80, 29));
      this.okButton.setMinimumSize(new Dimension(80, 29));
      this.okButton.setPreferredSize(new Dimension(80, 29));
      // The OK button's action is handled by ProfileCreateListener, constructed with this dialog.
      this.okButton.addActionListener(new ProfileCreateListener(this));
      this.buttonPanel.add(this.okButton);
      this.getContentPane().add(this.buttonPanel);
   }

   // recolours the dialog with the parent window's theme
   private void applyTheme() {
      // The four colours come from parentWindow.themeSettings, so parentWindow must already be
      // set, as the constructor does before calling this.
      ThemeColors theme = this.parentWindow.themeSettings;
      Color background = theme.panelBackground;
      Color buttonBackground = theme.buttonBackground;
      Color borderColor = theme.borderColor;
      Color titleColor = theme.labelForeground;
      // The titled border is rebuilt rather than edited, so its line and title colours follow the
      // theme.
      this.basicProfilePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Basic Profile:", 0, 0, new Font("Helvetica Neue", 1, 13), titleColor));
      // Only the dialog, its panels, its labels and the OK button are recoloured. Text fields,
      // combo boxes and contentPanel keep the colours set in initComponents.
      this.setBackground(background);
      this.getContentPane().setBackground(background);
      this.introPanel.setBackground(background);
      this.introLabel.setBackground(background);
      this.basicProfilePanel.setBackground(background);
      this.namePanel.setBackground(background);
      this.firstNameLabel.setBackground(background);
      this.middleInitialLabel.setBackground(background);
      this.lastNameLabel.setBackground(background);
      this.heightPanel.setBackground(background);
      this.genderLabel.setBackground(background);
      this.heightLabel.setBackground(background);
      this.feetLabel.setBackground(background);
      this.inchesLabel.setBackground(background);
      this.cmLabel.setBackground(background);
      this.birthDatePanel.setBackground(background);
      this.birthDateLabel.setBackground(background);
      this.startDatePanel.setBackground(background);
      this.startDateLabel.setBackground(background);
      this.buttonPanel.setBackground(background);
      this.okButton.setBackground(buttonBackground);
   }

   // fills the start day box with the days of the selected month
   private void updateStartDays() {
      // Adding 1 turns the 0-based index into a month number.
      int month = this.startMonthBox.getSelectedIndex() + 1;
      // The fallback year comes from dateHelper.currentYear.
      int year = this.dateHelper.currentYear;

      try {
         // With nothing selected, getSelectedItem returns null. Integer.parseInt(null) then throws
         // NumberFormatException, so the fallback year is used.
         year = Integer.parseInt((String)this.startYearBox.getSelectedItem());
      } catch (NumberFormatException e) {
         // keep the default year
      }

      CalendarDate date = this.dateHelper.makeDate(month, 1, year);
      // The number of days comes from CalendarHelper for the first day of the chosen month. A
      // month of 30 days yields the entries "1" to "30".
      int dayCount = CalendarHelper.daysInMonth(date);
      String[] days = new String[dayCount];

      for (int i = 0; i < dayCount; ++i) {
         days[i] = new String("" + (i + 1));
      }

      // A new DefaultComboBoxModel selects its first entry, so the previous day choice is lost.
      // Callers that need a specific day must select it afterwards.
      this.startDayBox.setModel(new DefaultComboBoxModel(days));
   }

   // fills the birth day box with the days of the selected month
   private void updateBirthDays() {
      // Same index-to-month step as updateStartDays.
      int month = this.birthMonthBox.getSelectedIndex() + 1;
      // The fallback year is fixed at 1970 rather than the current year. It is used when the birth
      // year box has no selection.
      int year = 1970;

      try {
         year = Integer.parseInt((String)this.birthYearBox.getSelectedItem());
      } catch (NumberFormatException e) {
         // keep the default year
      }

      CalendarDate date = this.dateHelper.makeDate(month, 1, year);
      // The month length follows the chosen birth year, so the day count for the same month can
      // differ between years if CalendarHelper accounts for that.
      int dayCount = CalendarHelper.daysInMonth(date);
      String[] days = new String[dayCount];

      for (int i = 0; i < dayCount; ++i) {
         days[i] = new String("" + (i + 1));
      }

      // As with the start date, installing the model resets the birth day to the first entry.
      this.birthDayBox.setModel(new DefaultComboBoxModel(days));
   }
}
