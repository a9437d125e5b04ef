/*
 * Builds a modeless Swing window that searches the journal, then scans it day by day for stored
 * values of one field that match a typed value. The constructor creates every component and hands
 * off to initializeComponents. That method lays out the panels, applies the main window's theme
 * colors, fills the year and day lists and sets the "to" and "from" dates to cover the last 30
 * days. onCategoryChanged swaps the field list together with its index-aligned type array, and the
 * on*Changed methods rebuild the day lists. search reads the typed value, category, field,
 * comparison and date range, compares each stored value according to its type code, and fills
 * searchResults before installing a new model on resultsList.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Dialog used to search the journal.
 */
public final class FindDialog extends JDialog {

    /**
     * Holds the six category names; onCategoryChanged and search both read its selected item as a
     * string and compare it against those exact names.
     */
    javax.swing.JComboBox categoryCombo;

    private javax.swing.JPanel categoryPanel;

    private javax.swing.JPanel dateRangePanel;

    /**
     * Its selected string chooses the branch in getStartDate and getEndDate, so its items must
     * match the strings tested there.
     */
    javax.swing.JComboBox dateRangeCombo;

    private javax.swing.JLabel dateRangeLabel;

    /**
     * Has no model until refreshFromDays runs; its selected index plus one is the day of month
     * used for the "Range Below" start date.
     */
    javax.swing.JComboBox fromDayCombo;

    private javax.swing.JLabel comparisonLabel;

    private javax.swing.JComboBox comparisonCombo;

    private javax.swing.JPanel comparisonPanel;

    private javax.swing.JLabel fromLabel;

    /**
     * Its selected index plus one is the month number, because the model lists the twelve months
     * in calendar order.
     */
    javax.swing.JComboBox fromMonthCombo;

    private javax.swing.JPanel fromPanel;

    /**
     * Its items are year strings in descending order, so an index maps to the year maxYear minus
     * that index.
     */
    javax.swing.JComboBox fromYearCombo;

    /**
     * Filled by refreshToDays; its selected index plus one is the day of month used for the "Range
     * Below" end date.
     */
    javax.swing.JComboBox toDayCombo;

    private javax.swing.JPanel toPanel;

    private javax.swing.JLabel toLabel;

    javax.swing.JComboBox toMonthCombo;

    javax.swing.JComboBox toYearCombo;

    // Choose an item for searching.
    private javax.swing.JComboBox fieldCombo;

    private javax.swing.JLabel fieldLabel;

    private javax.swing.JPanel fieldPanel;

    private javax.swing.JLabel categoryLabel;

    private javax.swing.JButton findButton;

    private javax.swing.JPanel helpPanel;

    private javax.swing.JLabel helpLabel;

    private javax.swing.JPanel mainPanel;

    private javax.swing.JScrollPane resultsScrollPane;

    private javax.swing.JPanel resultsPanel;

    private javax.swing.JPanel settingsPanel;

    private javax.swing.JPanel spacerPanel;

    /**
     * Shows the strings collected in searchResults once search installs a new
     * SearchResultListModel on it.
     */
    javax.swing.JList resultsList;

    /**
     * Its trimmed text is the value that search compares. For time fields search may rewrite it
     * with a normalized time.
     */
    private javax.swing.JTextField valueField;

    private javax.swing.JPanel valuePanel;

// Weight training field choices.
private String[] commonFieldNames = {
                                        "Difficulty",
                                        "Equipment Used",
                                        "Location",
                                        "Notes",
                                        "Start Time",
                                        "Temperature",
                                        "Total Calories",
                                        "Total Time",
                                        "Total Water",
                                        "Weight Type",
                                        "Workout Rating"
                                    };

// Field types: N = number, T = time, C = coded choice, S = text.
private char[] commonFieldTypes = {
                                      'C',   // Difficulty
                                      'S',   // Equipment Used
                                      'S',   // Location
                                      'S',   // Notes
                                      'T',   // Start Time
                                      'N',   // Temperature
                                      'N',   // Total Calories
                                      'T',   // Total Time
                                      'N',   // Total Water
                                      'S',   // Weight Type
                                      'C'    // Workout Rating
                                  };

/**
 * Field names offered for the Cardiovascular category; entry i pairs with entry i of
 * cardioFieldTypes, and both have 25 entries.
 */
private String[] cardioFieldNames = {
                                        "Average Heart Rate",
                                        "Average Speed",
                                        "Cadence",
                                        "Cardio Subtype",
                                        "Cardio Type",
                                        "Competition",
                                        "Course/Route",
                                        "Difficulty",
                                        "Distance",
                                        "Equipment Used",
                                        "Incline",
                                        "Location",
                                        "Maximum Heart Rate",
                                        "Maximum Speed",
                                        "Laps/Steps",
                                        "Notes",
                                        "Pace",
                                        "Start Time",
                                        "Temperature",
                                        "Total Calories",
                                        "Total Time",
                                        "Total Water",
                                        "Weather",
                                        "Wind Speed",
                                        "Workout Rating"
                                    };

/**
 * Type codes for cardioFieldNames, matched by position; search reads the code at the field combo's
 * selected index to pick numeric, time, coded or text comparison.
 */
private char[] cardioFieldTypes = {
                                      'N',    // Average Heart Rate
                                      'N',    // Average Speed
                                      'N',    // Cadence
                                      'S',    // Cardio Subtype
                                      'S',    // Cardio Type
                                      'C',    // Competition
                                      'S',    // Course/Route
                                      'C',    // Difficulty
                                      'N',    // Distance
                                      'S',    // Equipment Used
                                      'N',    // Incline
                                      'S',    // Location
                                      'N',    // Maximum Heart Rate
                                      'N',    // Maximum Speed
                                      'N',    // Laps/Steps
                                      'S',    // Notes
                                      'T',    // Pace
                                      'T',    // Start Time
                                      'N',    // Temperature
                                      'N',    // Total Calories
                                      'T',    // Total Time
                                      'N',    // Total Water
                                      'C',    // Weather
                                      'C',    // Wind Speed
                                      'C'     // Workout Rating
                                  };

/**
 * Field names for the Nutrition category, paired by position with the 13 codes in
 * nutritionFieldTypes.
 */
private String[] nutritionFieldNames = {
                                           "Table Food Column",
                                           "Total Calories (Burned)",
                                           "Total Calories (Net)",
                                           "Total Calories",
                                           "Total Carbs",
                                           "Total Cholesterol",
                                           "Total Fat",
                                           "Total Fiber",
                                           "Total Points",
                                           "Total Protein",
                                           "Total Sodium",
                                           "Total Sugar",
                                           "Total Water"
                                       };

/**
 * Every Nutrition field except the first is compared as a number.
 */
private char[] nutritionFieldTypes = {
                                         'S',    // Table Food Column
                                         'N',    // Total Calories (Burned)
                                         'N',    // Total Calories (Net)
                                         'N',    // Total Calories
                                         'N',    // Total Carbs
                                         'N',    // Total Cholesterol
                                         'N',    // Total Fat
                                         'N',    // Total Fiber
                                         'N',    // Total Points
                                         'N',    // Total Protein
                                         'N',    // Total Sodium
                                         'N',    // Total Sugar
                                         'N'     // Total Water
                                     };

/**
 * Field names for the Measurements category, paired by position with measurementFieldTypes; both
 * hold 24 entries.
 */
private String[] measurementFieldNames = {
                                             "BMI",
                                             "Body Fat",
                                             "Chest",
                                             "Hips",
                                             "Left Calf",
                                             "Left Forearm",
                                             "Left Thigh",
                                             "Mid-Section",
                                             "Neck",
                                             "Resting Heart Rate",
                                             "Right Calf",
                                             "Right Forearm",
                                             "Right Thigh",
                                             "Skinfold - Abdominal",
                                             "Skinfold - Chest",
                                             "Skinfold - Midaxillary",
                                             "Skinfold - Subscapular",
                                             "Skinfold - Suprailiac",
                                             "Skinfold - Thigh",
                                             "Skinfold - Tricep",
                                             "Upper Left Arm",
                                             "Upper Right Arm",
                                             "Waist",
                                             "Weight"
                                         };

/**
 * Every Measurements field is numeric, so comparisons other than "Contains" parse both sides as
 * doubles.
 */
private char[] measurementFieldTypes = {
                                           'N',    // BMI
                                           'N',    // Body Fat
                                           'N',    // Chest
                                           'N',    // Hips
                                           'N',    // Left Calf
                                           'N',    // Left Forearm
                                           'N',    // Left Thigh
                                           'N',    // Mid-Section
                                           'N',    // Neck
                                           'N',    // Resting Heart Rate
                                           'N',    // Right Calf
                                           'N',    // Right Forearm
                                           'N',    // Right Thigh
                                           'N',    // Skinfold - Abdominal
                                           'N',    // Skinfold - Chest
                                           'N',    // Skinfold - Midaxillary
                                           'N',    // Skinfold - Subscapular
                                           'N',    // Skinfold - Suprailiac
                                           'N',    // Skinfold - Thigh
                                           'N',    // Skinfold - Tricep
                                           'N',    // Upper Left Arm
                                           'N',    // Upper Right Arm
                                           'N',    // Waist
                                           'N'     // Weight
                                       };

/**
 * Field names for the Medical category, paired by position with the 18 codes in medicalFieldTypes.
 */
private String[] medicalFieldNames = {
                                         "Avg Blood Sugar",
                                         "BS Med Additional",
                                         "BS Med Breakfast",
                                         "BS Med Dinner",
                                         "BS Med Lunch",
                                         "Diastolic BP",
                                         "HDL Cholesterol",
                                         "Injuries",
                                         "Injury Description",
                                         "LDL Cholesterol",
                                         "Max Blood Sugar",
                                         "Min Blood Sugar",
                                         "Notes",
                                         "Pulse Rate",
                                         "Sleep",
                                         "Systolic BP",
                                         "Total Cholesterol",
                                         "Triglycerides",
                                     };

/**
 * Type codes for medicalFieldNames; "Injuries" is the only coded field and is translated through
 * displayValues before comparing.
 */
private char[] medicalFieldTypes = {
                                       'N',    // Avg Blood Sugar
                                       'N',    // BS Med Additional
                                       'N',    // BS Med Breakfast
                                       'N',    // BS Med Dinner
                                       'N',    // BS Med Lunch
                                       'N',    // Diastolic BP
                                       'N',    // HDL Cholesterol
                                       'C',    // Injuries
                                       'S',    // Injury Description
                                       'N',    // LDL Cholesterol
                                       'N',    // Max Blood Sugar
                                       'N',    // Min Blood Sugar
                                       'S',    // Notes
                                       'N',    // Pulse Rate
                                       'N',    // Sleep
                                       'N',    // Systolic BP
                                       'N',    // Total Cholesterol
                                       'N',    // Triglycerides
                                   };

/**
 * Fields used for any category not matched by name in onCategoryChanged, which includes "General".
 */
private String[] otherFieldNames = {
                                       "Notes",
                                       "Planned Activities",
                                       "Weather"
                                   };

/**
 * All three fallback fields are compared as text.
 */
private char[] otherFieldTypes = {
                                     'S',    // Notes
                                     'S',    // Planned Activities
                                     'S'     // Weather
                                 };

/**
 * Type codes for the items currently in fieldCombo, indexed the same way. Any code that replaces
 * the field model must replace this array too, or search will read the wrong type.
 */
private char[] fieldTypes = null;
/**
 * The owning window, used for the dialog's owner, theme colors and centering bounds.
 */
MainWindow mainWindow = null;

/**
 * The journal being searched. search reads values per date from mealLog, and names are looked up
 * in equipment, routes and exercises.
 */
private DataStore journal = null;
    // Date functions.
CalendarHelper dateHelper = null;

/**
 * Parses numeric field values and typed numbers for 'N' comparisons.
 */
NumberFormats numberHelper = null;

/**
 * Maps an upper-cased typed word to the code stored for coded ('C') fields, so typing "hard" can
 * match a stored "H".
 */
private Hashtable displayValues = null;

/**
 * Result strings from the latest search, replaced by a new Vector each time search gets past its
 * empty-value check.
 */
Vector searchResults = null;

    /**
     * Constructs a new dialog to search journal entries.
     * @param parent Parent window.
     * @param store  Journal data store to search.
     */
    public FindDialog(MainWindow parent, DataStore store) {

        // Passing false makes the dialog modeless, so the main window stays usable while it is
        // open; parent.self is its owner.
        super(parent.self, false);
        mainWindow = parent;
        journal = store;
        dateHelper = new CalendarHelper();

        numberHelper = new NumberFormats();

        // Map typed values to the codes stored in the journal.
        displayValues = new Hashtable();
        // Keys are typed words in upper case, because search upper-cases the typed value before
        // the lookup. For example, "moderate" becomes "MODERATE" and maps to "M", and "mod." also
        // maps to "M".
        displayValues.put("N", "No");
        displayValues.put("Y", "Yes");
        displayValues.put("EASY", "E");
        displayValues.put("MODERATE", "M");
        displayValues.put("MOD.", "M");
        displayValues.put("HARD", "H");
        displayValues.put("GOOD", "G");
        displayValues.put("EXCELLENT", "V");
        displayValues.put("POOR", "P");
        displayValues.put("NO", "N");
        displayValues.put("YES", "Y");
        displayValues.put("SUNNY", "S");
        displayValues.put("PARTLY SUNNY", "P");
        displayValues.put("CLOUDY", "C");
        displayValues.put("RAIN", "R");
        displayValues.put("SNOW", "SN");
        displayValues.put("CALM", "WCA");
        displayValues.put("LIGHT AIR", "WLA");
        displayValues.put("LIGHT BREEZE", "WLB");
        displayValues.put("GENTLE BREEZE", "WGB");
        displayValues.put("MOD. BREEZE", "WMB");
        displayValues.put("MODERATE BREEZE", "WMB");
        displayValues.put("FRESH BREEZE", "WFB");
        displayValues.put("STRONG BREEZE", "WSB");
        displayValues.put("NEAR GALE", "WNG");
        displayValues.put("", "N/A");

        // Every component is created here before initializeComponents runs, because that method
        // configures all of them and would hit null fields otherwise.
        mainPanel = new javax.swing.JPanel();
        helpPanel = new javax.swing.JPanel();
        helpLabel = new javax.swing.JLabel();
        valuePanel = new javax.swing.JPanel();
        valueField = new javax.swing.JTextField();
        spacerPanel = new javax.swing.JPanel();
        findButton = new javax.swing.JButton();
        settingsPanel = new javax.swing.JPanel();
        categoryPanel = new javax.swing.JPanel();
        categoryLabel = new javax.swing.JLabel();
        categoryCombo = new javax.swing.JComboBox();
        fieldPanel = new javax.swing.JPanel();
        fieldLabel = new javax.swing.JLabel();
        fieldCombo = new javax.swing.JComboBox();
        comparisonPanel = new javax.swing.JPanel();
        comparisonLabel = new javax.swing.JLabel();
        comparisonCombo = new javax.swing.JComboBox();
        dateRangePanel = new javax.swing.JPanel();
        dateRangeLabel = new javax.swing.JLabel();
        dateRangeCombo = new javax.swing.JComboBox();
        fromPanel = new javax.swing.JPanel();
        fromLabel = new javax.swing.JLabel();
        fromMonthCombo = new javax.swing.JComboBox();
        fromDayCombo = new javax.swing.JComboBox();
        fromYearCombo = new javax.swing.JComboBox();
        toPanel = new javax.swing.JPanel();
        toLabel = new javax.swing.JLabel();
        toMonthCombo = new javax.swing.JComboBox();
        toDayCombo = new javax.swing.JComboBox();
        toYearCombo = new javax.swing.JComboBox();
        resultsPanel = new javax.swing.JPanel();
        resultsScrollPane = new javax.swing.JScrollPane();
        resultsList = new javax.swing.JList();

        initializeComponents();
    }

    /**
     * Configures and nests every component, applies theme colors, then sets the default
     * selections. The default selections must come after the models are installed, because
     * setSelectedIndex acts on the current model.
     */
    private void initializeComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Find");
        setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        addWindowListener(new DialogWindowCloser(this));
        // These fixed background colors are later overwritten by the theme colors from
        // mainWindow.themeSettings further down.
        mainPanel.setBackground(new Color(143, 186, 228));
        mainPanel.setMaximumSize(new Dimension(540, 350));
        mainPanel.setMinimumSize(new Dimension(540, 350));
        mainPanel.setPreferredSize(new Dimension(540, 350));
        // A vertical BoxLayout stacks the help, value, settings and results panels in the order
        // they are added.
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        helpPanel.setBackground(new Color(143, 186, 228));
        helpPanel.setMaximumSize(new Dimension(540, 30));
        helpPanel.setMinimumSize(new Dimension(540, 30));
        helpPanel.setPreferredSize(new Dimension(540, 30));
        helpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        helpLabel.setBackground(new Color(143, 186, 228));
        helpLabel.setForeground(new Color(51, 51, 51));
        helpLabel.setText("<html><body>Find information in the journal. Double click on any search result to view journal day.</body></html> ");
        helpLabel.setVerticalAlignment(SwingConstants.TOP);
        helpLabel.setMaximumSize(new Dimension(32767, 30));
        helpLabel.setMinimumSize(new Dimension(100, 30));
        helpLabel.setPreferredSize(new Dimension(32767, 30));
        helpPanel.add(helpLabel);

        mainPanel.add(helpPanel);

        valuePanel.setBackground(new Color(143, 186, 228));
        valuePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)),
                             "Value:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13),
                             new Color(51, 51, 51))); // NOI18N
        valuePanel.setMaximumSize(new Dimension(540, 60));
        valuePanel.setMinimumSize(new Dimension(540, 60));
        valuePanel.setPreferredSize(new Dimension(540, 60));
        valuePanel.setLayout(new BoxLayout(valuePanel, BoxLayout.LINE_AXIS));

        // The value field gets a TypedInputDocument in place of the default document, so input
        // passes through that document class.
        valueField.setDocument(new TypedInputDocument("TEXT", true, false, 80));
        valueField.setForeground(new Color(51, 51, 51));
        valueField.setCaretColor(new Color(51, 51, 51));
        valueField.setMaximumSize(new Dimension(32767, 28));
        valueField.setMinimumSize(new Dimension(100, 28));
        valueField.setPreferredSize(new Dimension(325, 28));
        // A JTextField fires its action listeners when Enter is pressed, so this listener runs on
        // Enter as well as on other action events.
        valueField.addActionListener(new SearchButtonListener(this));
        valueField.addFocusListener(new SearchFocusListener(this));
        valuePanel.add(valueField);

        spacerPanel.setMaximumSize(new Dimension(5, 5));
        spacerPanel.setMinimumSize(new Dimension(5, 5));
        spacerPanel.setPreferredSize(new Dimension(5, 5));
        valuePanel.add(spacerPanel);

        findButton.setBackground(new Color(143, 186, 228));
        findButton.setForeground(new Color(51, 51, 51));
        findButton.setText("Find...");
        findButton.setToolTipText("Finds entries in the journal based on the information specified below.");
        findButton.setHorizontalTextPosition(SwingConstants.CENTER);
        findButton.setMargin(new Insets(0, 0, 0, 0));
        findButton.setMaximumSize(new Dimension(80, 29));
        findButton.setMinimumSize(new Dimension(80, 29));
        findButton.setPreferredSize(new Dimension(80, 29));
        // The Find button's action is handled by an OkListener built with this dialog.
        findButton.addActionListener(new OkListener(this));
        valuePanel.add(findButton);

        mainPanel.add(valuePanel);

        settingsPanel.setBackground(new Color(143, 186, 228));
        settingsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)),
                                "Settings:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13),
                                new Color(51, 51, 51))); // NOI18N
        settingsPanel.setMaximumSize(new Dimension(540, 115));
        settingsPanel.setMinimumSize(new Dimension(540, 115));
        settingsPanel.setPreferredSize(new Dimension(540, 115));
        // The grid has three rows and two columns, filled row by row: category and field, then
        // comparison and date range, then from and to.
        settingsPanel.setLayout(new GridLayout(3, 2, 0, 5));

        categoryPanel.setBackground(new Color(143, 186, 228));
        categoryPanel.setMinimumSize(new Dimension(155, 21));
        categoryPanel.setPreferredSize(new Dimension(155, 21));
        categoryPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        categoryLabel.setBackground(new Color(143, 186, 228));
        categoryLabel.setForeground(new Color(51, 51, 51));
        categoryLabel.setHorizontalAlignment(SwingConstants.LEFT);
        categoryLabel.setText("Category:");
        categoryLabel.setMaximumSize(new Dimension(75, 16));
        categoryLabel.setMinimumSize(new Dimension(75, 16));
        categoryLabel.setPreferredSize(new Dimension(75, 16));
        categoryPanel.add(categoryLabel);

        categoryCombo.setForeground(new Color(51, 51, 51));
        // The items are in alphabetical order, so index 0 is "Cardiovascular" and index 5 is
        // "Weight Training".
        categoryCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Cardiovascular", "General", "Measurements", "Medical", "Nutrition", "Weight Training" }));
        categoryCombo.setMaximumSize(new Dimension(170, 28));
        categoryCombo.setMinimumSize(new Dimension(170, 28));
        categoryCombo.setPreferredSize(new Dimension(170, 28));
        // The category combo's action events go to a CancelListener built with this dialog.
        categoryCombo.addActionListener(new CancelListener(this));
        categoryPanel.add(categoryCombo);

        settingsPanel.add(categoryPanel);

        fieldPanel.setBackground(new Color(143, 186, 228));
        fieldPanel.setMinimumSize(new Dimension(155, 21));
        fieldPanel.setPreferredSize(new Dimension(155, 21));
        fieldPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        fieldLabel.setBackground(new Color(143, 186, 228));
        fieldLabel.setForeground(new Color(51, 51, 51));
        fieldLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fieldLabel.setText("Field:");
        fieldLabel.setMaximumSize(new Dimension(75, 16));
        fieldLabel.setMinimumSize(new Dimension(75, 16));
        fieldLabel.setPreferredSize(new Dimension(75, 16));
        fieldPanel.add(fieldLabel);

        fieldCombo.setForeground(new Color(51, 51, 51));
        fieldCombo.setMaximumSize(new Dimension(170, 28));
        fieldCombo.setMinimumSize(new Dimension(170, 28));
        fieldCombo.setPreferredSize(new Dimension(170, 28));
        fieldPanel.add(fieldCombo);

        settingsPanel.add(fieldPanel);

        comparisonPanel.setBackground(new Color(143, 186, 228));
        comparisonPanel.setMinimumSize(new Dimension(155, 21));
        comparisonPanel.setPreferredSize(new Dimension(155, 21));
        comparisonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        comparisonLabel.setBackground(new Color(143, 186, 228));
        comparisonLabel.setForeground(new Color(51, 51, 51));
        comparisonLabel.setHorizontalAlignment(SwingConstants.LEFT);
        comparisonLabel.setText("Comparison:");
        comparisonLabel.setMaximumSize(new Dimension(75, 16));
        comparisonLabel.setMinimumSize(new Dimension(75, 16));
        comparisonLabel.setPreferredSize(new Dimension(75, 16));
        comparisonPanel.add(comparisonLabel);

        comparisonCombo.setForeground(new Color(51, 51, 51));
        // These seven strings are matched exactly by search, so renaming an item here requires the
        // same change in search's comparison chain.
        comparisonCombo.setModel(new DefaultComboBoxModel<>
        (new String[] { "Contains", "Equals", "Greater Than", "Greater Than or Equal", "Less Than", "Less Than or Equal", "Not Equal" }));
        comparisonCombo.setMaximumSize(new Dimension(170, 28));
        comparisonCombo.setMinimumSize(new Dimension(170, 28));
        comparisonCombo.setPreferredSize(new Dimension(170, 28));
        comparisonPanel.add(comparisonCombo);

        settingsPanel.add(comparisonPanel);

        dateRangePanel.setBackground(new Color(143, 186, 228));
        dateRangePanel.setMinimumSize(new Dimension(155, 21));
        dateRangePanel.setPreferredSize(new Dimension(155, 21));
        dateRangePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        dateRangeLabel.setBackground(new Color(143, 186, 228));
        dateRangeLabel.setForeground(new Color(51, 51, 51));
        dateRangeLabel.setHorizontalAlignment(SwingConstants.LEFT);
        dateRangeLabel.setText("Date Range:");
        dateRangeLabel.setMaximumSize(new Dimension(75, 16));
        dateRangeLabel.setMinimumSize(new Dimension(75, 16));
        dateRangeLabel.setPreferredSize(new Dimension(75, 16));
        dateRangePanel.add(dateRangeLabel);

        dateRangeCombo.setForeground(new Color(51, 51, 51));
        // Index 2 is "Last 30 Days", which initializeComponents selects by default; "Range Below"
        // is the only choice that reads the from and to combos.
        dateRangeCombo.setModel(new DefaultComboBoxModel<>
        (new String[] { "Last 7 Days", "Last 14 Days", "Last 30 Days", "Last 3 Months", "Last 6 Months", "Last Year", "All Data", "Range Below" }));
        dateRangeCombo.setMaximumSize(new Dimension(170, 28));
        dateRangeCombo.setMinimumSize(new Dimension(170, 28));
        dateRangeCombo.setPreferredSize(new Dimension(170, 28));
        dateRangeCombo.addActionListener(new RangeSelectionListener(this));
        dateRangePanel.add(dateRangeCombo);

        settingsPanel.add(dateRangePanel);

        fromPanel.setBackground(new Color(143, 186, 228));
        fromPanel.setMinimumSize(new Dimension(160, 21));
        fromPanel.setPreferredSize(new Dimension(160, 21));
        fromPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        fromLabel.setBackground(new Color(143, 186, 228));
        fromLabel.setForeground(new Color(51, 51, 51));
        fromLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fromLabel.setText("From:");
        fromLabel.setMaximumSize(new Dimension(35, 16));
        fromLabel.setMinimumSize(new Dimension(35, 16));
        fromLabel.setPreferredSize(new Dimension(35, 16));
        fromPanel.add(fromLabel);

        fromMonthCombo.setForeground(new Color(51, 51, 51));
        fromMonthCombo.setModel(new DefaultComboBoxModel<>
        (new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
        fromMonthCombo.setMaximumSize(new Dimension(75, 28));
        fromMonthCombo.setMinimumSize(new Dimension(75, 28));
        fromMonthCombo.setPreferredSize(new Dimension(75, 28));
        // Changes to the "from" month are handled by a ResetListener2 built with this dialog.
        fromMonthCombo.addActionListener(new ResetListener2(this));
        fromPanel.add(fromMonthCombo);

        fromDayCombo.setForeground(new Color(51, 51, 51));
        fromDayCombo.setMaximumSize(new Dimension(65, 28));
        fromDayCombo.setMinimumSize(new Dimension(65, 28));
        fromDayCombo.setPreferredSize(new Dimension(65, 28));
        fromPanel.add(fromDayCombo);

        fromYearCombo.setForeground(new Color(51, 51, 51));
        fromYearCombo.setMaximumSize(new Dimension(80, 28));
        fromYearCombo.setMinimumSize(new Dimension(80, 28));
        fromYearCombo.setPreferredSize(new Dimension(80, 28));
        // Changes to the "from" year are handled by a CloseListener2 built with this dialog.
        fromYearCombo.addActionListener(new CloseListener2(this));
        fromPanel.add(fromYearCombo);

        settingsPanel.add(fromPanel);

        toPanel.setBackground(new Color(143, 186, 228));
        toPanel.setMinimumSize(new Dimension(160, 21));
        toPanel.setPreferredSize(new Dimension(160, 21));
        toPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        toLabel.setBackground(new Color(143, 186, 228));
        toLabel.setForeground(new Color(51, 51, 51));
        toLabel.setHorizontalAlignment(SwingConstants.LEFT);
        toLabel.setText("To:");
        toLabel.setMaximumSize(new Dimension(35, 16));
        toLabel.setMinimumSize(new Dimension(35, 16));
        toLabel.setPreferredSize(new Dimension(35, 16));
        toPanel.add(toLabel);

        toMonthCombo.setForeground(new Color(51, 51, 51));
        toMonthCombo.setModel(new DefaultComboBoxModel<>
        (new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
        toMonthCombo.setMaximumSize(new Dimension(75, 28));
        toMonthCombo.setMinimumSize(new Dimension(75, 28));
        toMonthCombo.setPreferredSize(new Dimension(75, 28));
        // Changes to the "to" month are handled by a ControllerActionListener built with this
        // dialog.
        toMonthCombo.addActionListener(new ControllerActionListener(this));
        toPanel.add(toMonthCombo);

        toDayCombo.setForeground(new Color(51, 51, 51));
        toDayCombo.setMaximumSize(new Dimension(65, 28));
        toDayCombo.setMinimumSize(new Dimension(65, 28));
        toDayCombo.setPreferredSize(new Dimension(65, 28));
        toPanel.add(toDayCombo);

        toYearCombo.setForeground(new Color(51, 51, 51));
        toYearCombo.setMaximumSize(new Dimension(80, 28));
        toYearCombo.setMinimumSize(new Dimension(80, 28));
        toYearCombo.setPreferredSize(new Dimension(80, 28));
        // Changes to the "to" year are handled by a DialogOkListener built with this dialog.
        toYearCombo.addActionListener(new DialogOkListener(this));
        toPanel.add(toYearCombo);

        settingsPanel.add(toPanel);

        mainPanel.add(settingsPanel);

        resultsPanel.setBackground(new Color(143, 186, 228));
        resultsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)),
                               "Results:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13),
                               new Color(51, 51, 51))); // NOI18N
        resultsPanel.setMaximumSize(new Dimension(540, 150));
        resultsPanel.setMinimumSize(new Dimension(540, 150));
        resultsPanel.setPreferredSize(new Dimension(540, 150));
        resultsPanel.setLayout(new BorderLayout());

        resultsScrollPane.setBackground(new Color(153, 204, 255));

        resultsList.setForeground(new Color(51, 51, 51));
        // Single selection means at most one result row is selected at a time.
        resultsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Mouse events on the result list go to a SearchResultClickListener built with this
        // dialog.
        resultsList.addMouseListener(new SearchResultClickListener(this));
        resultsScrollPane.setViewportView(resultsList);

        resultsPanel.add(resultsScrollPane, BorderLayout.CENTER);

        mainPanel.add(resultsPanel);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        // Apply the theme colors of the main window.
        Color mainBackground = mainWindow.themeSettings.panelBackground;
        // Text fields and combo boxes get the input background, while panels and labels get the
        // panel background.
        Color inputBackground = mainWindow.themeSettings.textFieldBackground;
        Color menuBackground = mainWindow.themeSettings.buttonBackground;
        Color menuBorder = mainWindow.themeSettings.borderColor;
        Color headingForeground = mainWindow.themeSettings.labelForeground;
        // The titled borders are rebuilt with the theme border and heading colors, replacing the
        // white-bordered versions created above.
        valuePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(menuBorder), "Value:",
                             TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                             new Font("Helvetica Neue", Font.BOLD, 13), headingForeground));
        settingsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(menuBorder), "Settings:",
                                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                new Font("Helvetica Neue", Font.BOLD, 13), headingForeground));
        resultsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(menuBorder), "Results:",
                               TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                               new Font("Helvetica Neue", Font.BOLD, 13), headingForeground));
        mainPanel.setBackground(mainBackground);
        valuePanel.setBackground(mainBackground);
        spacerPanel.setBackground(mainBackground);
        findButton.setBackground(menuBackground);
        settingsPanel.setBackground(mainBackground);
        categoryPanel.setBackground(mainBackground);
        categoryLabel.setBackground(mainBackground);
        categoryCombo.setBackground(inputBackground);
        fieldPanel.setBackground(mainBackground);
        fieldLabel.setBackground(mainBackground);
        fieldCombo.setBackground(inputBackground);
        comparisonPanel.setBackground(mainBackground);
        comparisonLabel.setBackground(mainBackground);
        comparisonCombo.setBackground(inputBackground);
        dateRangePanel.setBackground(mainBackground);
        dateRangeLabel.setBackground(mainBackground);
        dateRangeCombo.setBackground(inputBackground);
        fromPanel.setBackground(mainBackground);
        fromLabel.setBackground(mainBackground);
        fromMonthCombo.setBackground(inputBackground);
        fromDayCombo.setBackground(inputBackground);
        fromYearCombo.setBackground(inputBackground);
        toPanel.setBackground(mainBackground);
        toLabel.setBackground(mainBackground);
        toMonthCombo.setBackground(inputBackground);
        toDayCombo.setBackground(inputBackground);
        toYearCombo.setBackground(inputBackground);
        resultsPanel.setBackground(mainBackground);
        resultsScrollPane.setBackground(mainBackground);
        helpPanel.setBackground(mainBackground);
        helpLabel.setBackground(mainBackground);

        // Years from the newest down to the oldest.
        String[] tempStrings = new String[dateHelper.maxYear - dateHelper.minYear + 1];
        // Entry i holds maxYear minus i. For example, with minYear three less than maxYear, the
        // list has four entries from maxYear down to minYear.
        for (int i = 0; i < tempStrings.length; i = i + 1) {
            tempStrings[i] = Integer.toString(dateHelper.maxYear - i);
        }

        // Each year combo gets its own model over the same string array, so their selections are
        // independent.
        fromYearCombo.setModel(new DefaultComboBoxModel<>(tempStrings));
        toYearCombo.setModel(new DefaultComboBoxModel<>(tempStrings));

        // The field list starts with the Weight Training fields, built from the journal's exercise
        // groups.
        String[] referenceFields = buildWeightTrainingFieldNames();

        fieldCombo.setModel(new DefaultComboBoxModel<>(referenceFields));
        // The type array is built from the same names so its indexes line up with the field combo
        // items.
        fieldTypes = buildFieldTypes(referenceFields);

        // Index 2 selects "Last 30 Days", which matches the 29-day gap used for the default "from"
        // date below.
        dateRangeCombo.setSelectedIndex(2);     // Last 30 days.
        categoryCombo.setSelectedIndex(0);

        // Default the "to" date to today and the "from" date to 29 days earlier.
        CalendarDate today = CalendarHelper.currentDate();
        // The month index is month minus one. The year index is maxYear minus the year because the
        // year list runs newest first.
        toMonthCombo.setSelectedIndex(today.month - 1);
        toYearCombo.setSelectedIndex(dateHelper.maxYear - today.year);
        // refreshToDays replaces the day model, which resets the day selection. So the day has to
        // be chosen after it runs, and after the year is set so the month length matches the
        // chosen year.
        refreshToDays();
        toDayCombo.setSelectedIndex(today.day - 1);

        // Going back 29 days from today gives a 30-day span that counts both ends, the same span
        // getStartDate uses for "Last 30 Days".
        CalendarDate cursor = dateHelper.subtractDays(today, 29);
        fromMonthCombo.setSelectedIndex(cursor.month - 1);
        fromYearCombo.setSelectedIndex(dateHelper.maxYear - cursor.year);
        refreshFromDays();
        fromDayCombo.setSelectedIndex(cursor.day - 1);

        // Center over the main window.
        Rectangle windowBounds = mainWindow.getBounds();
        // Centers a 578 by 399 window over the main window. For example, a main window at x=100
        // with width 1000 gives x = 100 + 500 - 289 = 311.
        setBounds(windowBounds.x + (windowBounds.width / 2) - (578 / 2),
                  windowBounds.y + (windowBounds.height / 2) - (399 / 2),
                  578, 399);

        // After the bounds are set, WindowFitUtil.fitWindow receives the dialog.
        WindowFitUtil.fitWindow(this);

    }

    // Clears the text selection of the field that sent the event.
    static void selectNone(FocusEvent evt) {

        // The cast assumes the focus event came from a JTextField; any other component makes it
        // throw ClassCastException.
        JTextField textField = (JTextField) evt.getComponent();
        // select(0, 0) leaves an empty selection with the caret at the start of the text.
        textField.select(0, 0);

    }

    // Selects all text of the field that sent the event.
    static void selectAll5(final FocusEvent evt) {
        // Like selectNone, this casts the event source to JTextField, then selects its whole text.
        JTextField textField = (JTextField) evt.getComponent();
        textField.selectAll();
    }

    /*
      Refresh the day choices when the "to" month or year changes.
    */
    final void onToYearChanged() {
        // Rebuilding the day list resets the "to" day to the first day, because a new
        // DefaultComboBoxModel selects its first item.
        refreshToDays();
    }

    final void onToMonthChanged() {
        refreshToDays();
    }

    /*
      Refresh the day choices when the "from" month or year changes.
    */
    final void onFromYearChanged() {
        // Rebuilding the day list resets the "from" day to the first day of the newly chosen month
        // and year.
        refreshFromDays();

    }

    final void onFromMonthChanged() {
        refreshFromDays();
    }

    /*
      See what fields to display when selecting the category.
    */
    final void onCategoryChanged() {
        // Picks the field names and their type codes for the selected category, then installs both
        // so fieldCombo and fieldTypes stay index-aligned.
        String category = (String) categoryCombo.getSelectedItem();
        String[] actionOptions = null;

        // Weight Training is rebuilt on every switch, so its "G Total" and "E Max" entries follow
        // the current exercise groups in the journal.
        if (category.compareTo("Weight Training") == 0) {
            actionOptions = buildWeightTrainingFieldNames();
            fieldTypes = buildFieldTypes(actionOptions);
        } else if (category.compareTo("Cardiovascular") == 0) {
            actionOptions = cardioFieldNames;
            fieldTypes = cardioFieldTypes;
        } else if (category.compareTo("Nutrition") == 0) {
            actionOptions = nutritionFieldNames;
            fieldTypes = nutritionFieldTypes;
        } else if (category.compareTo("Measurements") == 0) {
            actionOptions = measurementFieldNames;
            fieldTypes = measurementFieldTypes;
        } else if (category.compareTo("Medical") == 0) {
            actionOptions = medicalFieldNames;
            fieldTypes = medicalFieldTypes;
        } else {
            // Any category without its own branch, which includes "General", falls through to the
            // three fallback fields.
            actionOptions = otherFieldNames;
            fieldTypes = otherFieldTypes;
        }

        fieldCombo.setModel(new DefaultComboBoxModel<>(actionOptions));
        // Selecting index 0 works for every category because each names array is non-empty; the
        // Weight Training list holds at least the 11 common names.
        fieldCombo.setSelectedIndex(0);

    }

    /*
      Do search.
     */
    public final void search() {

        // A blank or all-space value returns at once, leaving the previous results and the list
        // model untouched.
        String value = valueField.getText().trim();
        if (value.compareTo("") == 0) {
            return;
        }

        // Now to calculate the start and stop dates.
        int increment = 1;
        // The date range is measured back from today's date; getStartDate and getEndDate may
        // replace it with journal or combo dates.
        CalendarDate dateInEffect = CalendarHelper.currentDate();

        CalendarDate begin = getStartDate(dateInEffect);
        CalendarDate stop = getEndDate(dateInEffect);

        // Get the category, the field and the comparison type.
        String category = (String) categoryCombo.getSelectedItem();
        String field = (String) fieldCombo.getSelectedItem();
        String how = (String) comparisonCombo.getSelectedItem();

        String endingDate = stop.format();
        CalendarDate calendarToUse;

        // Each search starts a fresh result vector, so results from an earlier search never carry
        // over.
        searchResults = new Vector(100);

        calendarToUse = new CalendarDate(begin);
        String actualValue = null;

        // N = number, T = time, C = coded choice, S = text.
        char dataType = 'S';

        // The type code is read at the selected field index. If fieldTypes is missing or the index
        // is out of range, the field is treated as text ('S').
        int fieldIndex = fieldCombo.getSelectedIndex();
        if ((fieldTypes != null) && (fieldIndex >= 0) && (fieldIndex < fieldTypes.length)) {
            dataType = fieldTypes[fieldCombo.getSelectedIndex()];
        }

        // Normalize time values before comparing.
        if (dataType == 'T') {
            // For "Start Time" the value is normalized once for display in the field, then
            // normalized again with the true flag for the comparisons below.
            if (field.compareTo("Start Time") == 0) {
                value = dateHelper.normalizeTime(value, false);
                valueField.setText(value);
                value = dateHelper.normalizeTime(value, true);
            } else {
                // Other time fields are normalized only for ordered or equality comparisons, so
                // "Contains" matches against the raw typed text.
                if (how.compareTo("Contains") != 0) {
                    value = dateHelper.normalizeTime(value, false);
                    valueField.setText(value);
                }
            }
        }

        // Loop over all dates and look for values that match.
        String[] valueArray = null;
        // Visits one date per pass from the start date up to the end date. The loop stops once the
        // formatted date sorts after endingDate, so it relies on format() producing strings that
        // sort in date order.
        while (calendarToUse.format().compareTo(endingDate) <= 0) {
            // Asks the journal for all values of this category and field on one date; a null array
            // means the date has nothing to check.
            valueArray = journal.mealLog.getFieldValues(calendarToUse, category, field, null);

            if (valueArray != null) {
                for (int i = 0; i < valueArray.length; i++) {
                    // Null and empty stored values are skipped, so they never match any
                    // comparison, including "Not Equal".
                    if ((valueArray[i] != null) && (!valueArray[i].equals(""))) {

                        boolean wantData = false;

                        // Equipment and route values are turned into readable names before
                        // matching, so the typed value is compared with names rather than stored
                        // keys. A route key missing from routes is kept as it is.
                        if (field.equals("Equipment Used")) {
                            valueArray[i] = journal.equipment.describeSelected(valueArray[i]);
                        } else if (field.equals("Course/Route")) {
                            NamedEntry check = (NamedEntry) journal.routes.get(valueArray[i]);
                            if (check != null) {
                                valueArray[i] = check.name;
                            }
                        }

                        // "Contains" is a case-insensitive substring test. For example, typing
                        // "trail" matches a stored "Park Trail Loop".
                        if ((how.equals("Contains")) && (valueArray[i].toUpperCase().indexOf(value.toUpperCase()) >= 0)) {
                            actualValue = valueArray[i];
                            wantData = true;

                        } else {
                            // This branch also runs for "Contains" when the substring is absent,
                            // but no comparison name below equals "Contains", so such values are
                            // not kept.
                            String targetValue = valueArray[i];
                            // Compare a copy so the typed value stays the same for later entries.
                            String compareValue = value;
                            int compareResult = 0;

                            // Numbers and times are compared by value, so "9" is less than "10"
                            // here, which a text comparison would not give.
                            if ((dataType == 'N') || (dataType == 'T')) {
                                double number1, number2;
                                if (dataType == 'N') {
                                    number1 = numberHelper.parseDouble(compareValue);
                                    number2 = numberHelper.parseDouble(targetValue);
                                } else {
                                    number1 = dateHelper.parseTime(compareValue, "");
                                    number2 = dateHelper.parseTime(targetValue, "");
                                }

                                // The sign describes the stored value relative to the typed one.
                                // For example, typed 100 and stored 95 give -1, which satisfies
                                // "Less Than", "Less Than or Equal" and "Not Equal".
                                if (number2 == number1) {
                                    compareResult = 0;
                                } else if (number2 < number1) {
                                    compareResult = -1;
                                } else {
                                    compareResult = 1;
                                }
                            } else {
                                // For coded fields the typed word is upper-cased and swapped for
                                // its stored code when displayValues has it. For example,
                                // "excellent" becomes "V"; an unknown word is compared as typed,
                                // in upper case.
                                if (dataType == 'C') {
                                    compareValue = compareValue.toUpperCase();
                                    if (displayValues.containsKey(compareValue)) {
                                        // Look up the stored code for the typed value.
                                        compareValue = (String) displayValues.get(compareValue);
                                    }
                                }

                                // Text and coded values are ordered case-insensitively by
                                // character, so "apple" compared with "Banana" gives a negative
                                // result and counts as less than.
                                compareResult = targetValue.compareToIgnoreCase(compareValue);
                            }

                            // Only the branch named by the selected comparison can set wantData,
                            // and only when compareResult has the required sign.
                            if ((how.compareTo("Equals") == 0) && (compareResult == 0)) {
                                actualValue = valueArray[i];
                                wantData = true;
                            } else if ((how.compareTo("Less Than") == 0) && (compareResult < 0)) {
                                actualValue = valueArray[i];
                                wantData = true;
                            } else if ((how.compareTo("Less Than or Equal") == 0) && (compareResult <= 0)) {
                                actualValue = valueArray[i];
                                wantData = true;
                            } else if ((how.compareTo("Greater Than") == 0) && (compareResult > 0)) {
                                actualValue = valueArray[i];
                                wantData = true;
                            } else if ((how.compareTo("Greater Than or Equal") == 0) && (compareResult >= 0)) {
                                actualValue = valueArray[i];
                                wantData = true;
                            } else if ((how.compareTo("Not Equal") == 0) && (compareResult != 0)) {
                                actualValue = valueArray[i];
                                wantData = true;
                            }
                        }

                        if (wantData) {

                            if (actualValue != null) {

                                // Get the first 50 characters:
                                if (actualValue.length() > 50) {
                                    // Values longer than 50 characters are cut to their first 50
                                    // so each result row stays short.
                                    actualValue = actualValue.substring(0, 50);
                                }

                                // For start time only, format it.
                                if ((dataType == 'T') && (field.compareTo("Start Time") == 0)) {
                                    // Start times are parsed and re-formatted so results show one
                                    // consistent time style, whatever the stored text looks like.
                                    double time = dateHelper.parseTime(actualValue, field);
                                    actualValue = CalendarHelper.formatTime(time, true);
                                }
                            }

                            // Each row is the short date, a dash and the value in quotes with
                            // "..." appended, for example: <short date> - "Hard...". The "..." is
                            // added even when nothing was cut.
                            actualValue = CalendarHelper.formatShortDate(calendarToUse) + " - \"" + actualValue + "...\"";
                            searchResults.add(actualValue);
                        }
                    }
                }
            }

            // Moves one day forward each pass; a date with no values still costs one pass.
            calendarToUse = dateHelper.addDays(calendarToUse, increment);
        }

        // An empty search still shows a single placeholder row, so the list never looks unchanged
        // after a search.
        if (searchResults.isEmpty()) {
            searchResults.add("No matches found.");
        }

        // A new list model is built from this dialog after searchResults is complete, so the list
        // shows the strings of this search.
        resultsList.setModel(new SearchResultListModel(this));

    }

    /*
      Get the start date for the selected date range.
    */
    private CalendarDate getStartDate(CalendarDate seedDate) {

        // Starts from the 29-days-back value, so a range string not matched below, or "All Data"
        // on a journal with no first key, falls back to the last 30 days.
        CalendarDate result = dateHelper.subtractDays(seedDate, 29);
        String range = (String) dateRangeCombo.getSelectedItem();

        // Each offset is the day count minus one because today is included. For example, "Last 7
        // Days" subtracts 6, giving today plus the six days before it.
        if (range.compareTo("Last 7 Days") == 0) {
            result = dateHelper.subtractDays(seedDate, 6);
        } else if (range.compareTo("Last 14 Days") == 0) {
            result = dateHelper.subtractDays(seedDate, 13);
        } else if (range.compareTo("Last 30 Days") == 0) {
            result = dateHelper.subtractDays(seedDate, 29);
        } else if (range.compareTo("Last 3 Months") == 0) {
            result = dateHelper.subtractDays(seedDate, 89);
        } else if (range.compareTo("Last 6 Months") == 0) {
            result = dateHelper.subtractDays(seedDate, 179);
        } else if (range.compareTo("Last Year") == 0) {
            result = dateHelper.subtractDays(seedDate, 364);
        } else if (range.compareTo("All Data") == 0) {
            // "All Data" starts at the first date key of mealLog, parsed back into a date.
            String startDate = journal.mealLog.firstKey();
            if (startDate != null) {
                result = dateHelper.parseDate(startDate);
            }
        } else if (range.compareTo("Range Below") == 0) {
            // Combo indexes are zero-based, so index 0 is month 1 and day 1.
            int month = fromMonthCombo.getSelectedIndex() + 1;
            int day = fromDayCombo.getSelectedIndex() + 1;
            int year = dateHelper.currentYear;
            try {
                // If the selected year text does not parse as an integer, the start date uses the
                // current year.
                year = Integer.parseInt((String) fromYearCombo.getSelectedItem());
            } catch (NumberFormatException parseException) {
                // Use current.
            }
            // makeDate builds the start date from the "from" combos' month, day and year.
            result = dateHelper.makeDate(month, day, year);
        }
        return result;

    }

    /*
      Get the end date for the selected date range.
    */
    private CalendarDate getEndDate(CalendarDate seedDate) {
        // The end date defaults to a copy of the seed date, so every relative range ends today,
        // including that day.
        CalendarDate result = new CalendarDate(seedDate);
        String range = (String) dateRangeCombo.getSelectedItem();

        if (range.compareTo("All Data") == 0) {
            // "All Data" ends at the last date key of mealLog when there is one, and otherwise
            // stays at today.
            String stopDate = journal.mealLog.lastKey();
            if (stopDate != null) {
                result = dateHelper.parseDate(stopDate);
            }
        } else if (range.compareTo("Range Below") == 0) {
            // Built from the "to" combos the same way getStartDate uses the "from" combos. The
            // dates are not ordered here, so a "to" date before the "from" date makes search's
            // loop run zero passes.
            int month = toMonthCombo.getSelectedIndex() + 1;
            int day = toDayCombo.getSelectedIndex() + 1;
            int year = dateHelper.currentYear;

            try {
                year = Integer.parseInt((String) toYearCombo.getSelectedItem());
            } catch (NumberFormatException parseException) {
                // Use current.
            }

            // makeDate builds the end date from the "to" combos' month, day and year.
            result = dateHelper.makeDate(month, day, year);
        }

        return result;

    }

    /*
      Fill the from day combo based on the selected month and year.
    */
    private void refreshFromDays() {
        // The month comes from the zero-based month index; the year falls back to the current year
        // if the selected item is not a number.
        int month = fromMonthCombo.getSelectedIndex() + 1;
        int year = dateHelper.currentYear;
        try {
            year = Integer.parseInt((String) fromYearCombo.getSelectedItem());
        } catch (NumberFormatException parseException) {
            // Use current.
        }

        CalendarDate temp = dateHelper.makeDate(month, 1, year);
        // Month length comes from the first day of the chosen month. For example, February of a
        // leap year gives 29 entries, "1" through "29".
        String[] days = new String[CalendarHelper.daysInMonth(temp)];
        for (int i = 0; i < days.length; i++) {
            days[i] = new String("" + (i + 1));
        }
        // The new model selects its first item, so the day choice returns to "1" after each call.
        fromDayCombo.setModel(new DefaultComboBoxModel<>(days));

    }

    /*
      Fill the to day combo based on the selected month and year.
    */
    private void refreshToDays() {
        // Same steps as refreshFromDays, applied to the "to" month, year and day combos.
        int month = toMonthCombo.getSelectedIndex() + 1;
        int year = dateHelper.currentYear;
        try {
            year = Integer.parseInt((String) toYearCombo.getSelectedItem());
        } catch (NumberFormatException parseException) {
            // Use current.
        }

        CalendarDate temp = dateHelper.makeDate(month, 1, year);
        String[] days = new String[CalendarHelper.daysInMonth(temp)];
        for (int i = 0; i < days.length; i++) {
            days[i] = new String("" + (i + 1));
        }
        // Replacing the model resets the "to" day to "1"; callers that need a specific day must
        // select it afterward.
        toDayCombo.setModel(new DefaultComboBoxModel<>(days));

    }

    /*
      Return a list of field names for weight training.
    */
    private String[] buildWeightTrainingFieldNames() {
        // List of totals and list of max values.
        String max1 = null;
        // Builds the Weight Training field list: the 11 common fields, then a "G Total: " entry
        // for each group name, then an "E Max: " entry for each group from getGroups.
        String total = null;
        int counter = 0;
        Vector totalList = journal.exercises.getEmptyGroupNames();
        Vector maxList = journal.exercises.getGroups(null, true);
        // The array is sized for every candidate name; names dropped by the filter below leave
        // unused slots that are trimmed off at the end.
        String[] names = new String[totalList.size() + maxList.size() + commonFieldNames.length];

        for (counter = 0; counter < commonFieldNames.length; counter++) {
            names[counter] = commonFieldNames[counter];
        }

        for (Enumeration e = totalList.elements(); e.hasMoreElements();) {
            total = e.nextElement().toString();
            total = total.trim();
            // Names that are empty after trimming, or that contain "--", are skipped, and the
            // counter does not advance for them.
            if ((total.compareTo("") != 0) && (total.indexOf("--") < 0)) {
                names[counter] = new String("G Total: " + total);
                counter = counter + 1;
            }

        }

        // The max entries continue from where the totals stopped, so the common names, totals and
        // maxes stay in that order.
        for (Enumeration e = maxList.elements(); e.hasMoreElements();) {
            max1 = e.nextElement().toString();
            max1 = max1.trim();
            if ((max1.compareTo("") != 0) && (max1.indexOf("--") < 0)) {
                names[counter] = new String("E Max: " + max1);
                counter = counter + 1;
            }
        }

        // Transfer into a smaller array.
        String[] returnNames = new String[counter];
        // Copies only the filled slots. For example, 2 usable totals and 3 usable maxes give 11 +
        // 2 + 3 = 16 names.
        System.arraycopy(names, 0, returnNames, 0, returnNames.length);
        return returnNames;
    }

    /*
      Build up an array of field types similar to the field names
    */
    private char[] buildFieldTypes(String[] names) {

        // The result is longer than names by the 11 common codes, so every index in names has a
        // code. For example, 16 names give an array of 27 codes.
        char[] types = new char[names.length + commonFieldTypes.length];
        int counter;

        for (counter = 0; counter < commonFieldTypes.length; counter++) {
            types[counter] = commonFieldTypes[counter];
        }

        // Fill in remaining fields with 'N'.
        for (; counter < types.length; counter++) {
            // Slots after the common fields are 'N' because every "G Total" and "E Max" entry is
            // compared as a number.
            types[counter] = 'N';
        }

        return types;

    }
}
