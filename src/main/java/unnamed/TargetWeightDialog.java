/*
 * Estimates the daily calories needed to move from a current to a target body weight by a chosen
 * date, in a Swing dialog. The constructor builds and themes the widgets, centers the dialog on
 * its parent, then calls loadProfile to seed height, units, gender, age and a default target date
 * from the shared AppSettings profile. updateUnitFields sets usesImperial and the gender listener
 * sets isMale, and calculate and suggestDate read those flags to pick which fields to parse.
 * calculate leaves its calorie figure in dailyCaloriesText, which the Apply & Close handler writes
 * into the profile before refreshing and saving the calling ProfileEditorDialog.
 */
package unnamed;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Each instance holds the state for one calculation session; the only objects it shares are the
 * parent window and the profile object passed to its constructor.
 */
public final class TargetWeightDialog extends javax.swing.JDialog {

    /**
     * Owner for every alert dialog and source of themeSettings, which applyTheme and
     * updateUnitFields read; the constructor also centers the dialog on this window's bounds.
     */
    private MainWindow parentWindow = null;
    // profile editor that opened this dialog, null when opened from elsewhere
    ProfileEditorDialog account = null;
    /**
     * The same object the caller passed in: the Apply & Close handler writes gender, height and
     * goal calories straight into it, and loadProfile reads its height, unit, gender and birth
     * date fields.
     */
    private AppSettings userProfile = null;

    /**
     * Supplies today's date, the currentYear fallback, day counts between dates and month lengths
     * for all of the target-date logic.
     */
    private CalendarHelper dateCalculator = null; // object for performing date calculations
    /**
     * Parses the text of every field and combo into numbers and produces the two-decimal strings
     * shown in the results.
     */
    private NumberFormats numberFormatter = null; // object for formatting various numeric values

    /**
     * Kept in step with genderCombo by its action listener; loadProfile's setSelectedItem on that
     * combo fires the listener, so the profile's gender replaces this initial true.
     */
    boolean isMale = true;
    /**
     * Set only by updateUnitFields from the units combo; it picks the pounds and feet-inch inputs
     * or the kilogram and centimetre inputs in calculate and suggestDate, and it also picks the
     * BMR constants.
     */
    private boolean usesImperial = true;
    /**
     * Filled only by a calculate that passes every check; failed calculations and Clear keep the
     * previous figure, and Apply & Close copies it to the profile only when it is non-empty.
     */
    String dailyCaloriesText = "";  // plain-text string value for daily calories

    // basic data constants
    private final int DAYS_PER_WEEK = 7;
    /**
     * Passed to setTargetDateFromDays, which adds one less than this to today, so the default
     * target lands 55 days after today's date.
     */
    private final int DEFAULT_TARGET_DAYS = 56; // eight weeks from today
    /**
     * Length of the year list built in loadProfile: the current year followed by the next nine.
     */
    private final int YEAR_OPTION_COUNT = 10;

    // basic conversion constants
    private final double CALORIES_PER_POUND = 3500.0;
    /**
     * Converts the feet combo into inches so imperial height enters the BMR formula as a single
     * inch count.
     */
    private final double INCHES_PER_FOOT = 12.0;

    // activity factor constants
    private final double SEDENTARY_FACTOR = 1.200;
    /**
     * Multipliers turning BMR into maintenance calories; calculate picks one by comparing the
     * activity combo text with the exact strings Light, Moderate, Heavy and Extremely Heavy, and
     * uses the sedentary value for anything else.
     */
    private final double LIGHT_FACTOR = 1.375;
    private final double MODERATE_FACTOR = 1.550;
    private final double HEAVY_FACTOR = 1.725;
    private final double EXTREME_FACTOR = 1.900;

    /**
     * Focus-lost handler attached to every numeric text field; it collapses the selection to the
     * start so highlighted text does not linger. It casts the event source, so it belongs only on
     * JTextField components.
     */
    static void clearSelection(FocusEvent evt) {
        JTextField targetField = (JTextField) evt.getComponent();
        targetField.select(0,0);

    }

    /**
     * Focus-gained partner of clearSelection: it highlights the whole entry so that typing
     * replaces the previous value.
     */
    static void selectAllText(FocusEvent evt) {
        JTextField targetField = (JTextField) evt.getComponent();
        targetField.selectAll();

    }

    /**
     * Empties the typed fields and the result, then reloads the profile so height, units, gender,
     * age and target date return to their profile-based values; the weight fields stay blank
     * because loadProfile never sets them, and dailyCaloriesText is not touched.
     */
    final void clearInputs() {

        ageField.setText("");
        currentPoundsField.setText("");
        currentKgField.setText("");
        targetPoundsField.setText("");
        targetKgField.setText("");
        heightCmField.setText("");
        resultLabel.setText("");

        // call load routine to reset default values
        loadProfile();

    }

    /**
     * Reads the inputs for the active unit system, validates them, then computes maintenance
     * calories and the daily surplus or deficit needed to reach the target weight by the selected
     * date, and shows the outcome in resultLabel. Any failed check shows a ConfirmationDialog and
     * returns before resultLabel or dailyCaloriesText change.
     */
    final void calculate() {

        // retrieve input values from the user interface
        double age = numberFormatter.parseDouble(ageField.getText());
        // Zero defaults; only the branch for the active unit system fills these, so the other
        // system's fields are ignored even when they hold values.
        double currentWeight = 0.0;
        double targetWeight = 0.0;
        double height = 0.0;
        // Used only in the result text; the metric branch switches it to kilograms.
        String weightUnits = "pounds";

        // retrieve height, weight values for US customary measurements
        if (usesImperial == true) {
            currentWeight = numberFormatter.parseDouble(currentPoundsField.getText());
            targetWeight = numberFormatter.parseDouble(targetPoundsField.getText());
            // Imperial height is a count of inches: feet times 12 plus the inch combo, so 5 and
            // 10.5 give 70.5.
            height = numberFormatter.parseDouble((String) heightFeetCombo.getSelectedItem())
                    * INCHES_PER_FOOT + numberFormatter.parseDouble((String) heightInchesCombo.getSelectedItem());

        } // end of if (usesImperial)

        else {
            // retrieve height, weight values for international metric system
            weightUnits = "kilograms";
            currentWeight = numberFormatter.parseDouble(currentKgField.getText());
            targetWeight = numberFormatter.parseDouble(targetKgField.getText());
            // Metric height stays in centimetres, which matches the metric BMR constants used
            // below.
            height = numberFormatter.parseDouble(heightCmField.getText());

        } // end of else

        // store error message strings, the first entry is set to null since no
        // errors have yet occurred
        String[] errors = {null,
            "<html><b>Cannot perform calculation. Must enter a non-zero value for age.</b></html>",
            "<html><b>Cannot perform calculation. Must enter a non-zero value for current weight.</b></html>",
            "<html><b>Cannot perform calculation. Must enter a non-zero value for target weight.</b></html>",
            "<html><b>Cannot perform calculation. Target weight must be different from current weight.</b></html>",
            "<html><b>Cannot perform calculation. Must enter a non-zero value for height.</b></html>",
            "<html><b>Target date must be greater than current date. The default value is two months from today.</b></html>"};

        // Index into errors; the chained checks below stop at the first failure, so age is
        // reported before the weights, the weights before height, and the date only when every
        // number has passed.
        int error = 0; // set to zero to indicate "no errors" at first

        // validation checks, set error value accordingly if user error detected
        if (age == 0.0) {
            // A value that parses to zero counts as missing, and each later check is skipped.
            error = 1;

        } else if (currentWeight == 0.0) {
            error = 2;

        } else if (targetWeight == 0.0) {
            error = 3;

        } else if (targetWeight == currentWeight) {
            // Equal weights would give a weight change and a daily change of zero, so they are
            // rejected instead of being reported as a goal.
            error = 4;

        } else if (height == 0.0) {
            error = 5;

        } else { // now verify whether target date is later than the current date

            // The date check runs last and uses only the combos; a count of one day or less
            // between today and the selected date, past dates included, raises message 6.
            if (dateCalculator.daysBetween(dateCalculator.currentDate(), getTargetDate()) <= 1) {
                error = 6;

            } // end of if

        } // end of else

        // take action if an error was detected
        if (error > 0) {
            // create and display alert message, only need OK button
            JDialog errorAlert = new ConfirmationDialog(parentWindow, "Message", false, errors[error]);
            // calculate returns right after showing the alert, so the previous result text stays
            // in place.
            errorAlert.setVisible(true);
           
            return;

        } // end of if

        // proceed with target calculation if no errors detected
        double bmr = 0.0; // basal metabolic rate

        // BMR uses sex-specific constants: the imperial set takes pounds and inches, the metric
        // set kilograms and centimetres. Example, male, 180 lb, 70 in, age 40: 66 + 1121.4 + 889 -
        // 272 = 1804.4.
        if (isMale == true) {

            if (usesImperial == true) {
                bmr = 66 + (6.23 * currentWeight) + (12.7 * height) - (6.8 * age);

            } else {
                // use international metric system constant values
                bmr = 66 + (13.7 * currentWeight) + (5.0 * height) - (6.8 * age);

            } // end of else

        } // end of if

        else { // perform calculations for a female
            if (usesImperial == true) {
                // Female constants; example 150 lb, 65 in, age 30: 655 + 652.5 + 305.5 - 141 =
                // 1472.0.
                bmr = 655 + (4.35 * currentWeight) + (4.7 * height) - (4.7 * age);

            } else {
                // use international metric system constant values
                bmr = 655 + (9.6 * currentWeight) + (1.8 * height) - (4.7 * age);

            } // end of else

        } // end of else

        // modify factor depending upon activity level
        String level = (String) activityCombo.getSelectedItem();
        // Sedentary is the default, used when the combo shows Sedentary or any text not matched
        // below.
        double multiplier = SEDENTARY_FACTOR;

        if (level.equals("Light")) {
            multiplier = LIGHT_FACTOR;

        } else if (level.equals("Moderate")) {
            multiplier = MODERATE_FACTOR;

        } else if (level.equals("Heavy")) {
            multiplier = HEAVY_FACTOR;

        } else if (level.equals("Extremely Heavy")) {
            multiplier = EXTREME_FACTOR;

        } // end of if

        // Maintenance calories; continuing the male example, 1804.4 times 1.2 gives 2165.28. The
        // next step rounds to two decimals by scaling by 100, rounding to a whole number and
        // dividing back.
        double maintain = bmr * multiplier;

        // round to nearest two digits
        maintain = Math.round(maintain * 100) / 100.0;

        // determine number of weeks and days between current date and target date
        int days = dateCalculator.daysBetween(dateCalculator.currentDate(), getTargetDate());
        // Fractional weeks feed only the message; the calorie math divides by days, the count that
        // daysBetween returns for today and the selected date.
        double weeks = days / (double) DAYS_PER_WEEK;

        // determine the weight loss or gain and the daily calorie difference
        double weightChange = Math.abs(currentWeight - targetWeight);
        // Daily calorie difference: the weight change in pounds (metric kilograms divided by .45),
        // times 3500 calories per pound, spread over days and rounded to two decimals. Example: 10
        // lb over 56 days gives 35000 / 56 = 625.0; 5 kg over 56 days gives 11.11 lb, 38888.89
        // calories and 694.44 a day.
        double change = Math.round((weightChange / (usesImperial ? 1.0 : .45) * CALORIES_PER_POUND / days) * 100) / 100.0;

        // Set only when the range check below fails.
        String message = null; // store formatted error values

        // determine whether an unsafe value for target calorie consumption
        // has been entered and abort display of results
        if ((maintain > 8000.0) || ((maintain - change) < 0.0)) {
            // Reached when maintenance exceeds 8000, or when maintenance minus the daily change
            // drops below zero, a test made for gains as well as losses; for example 2165.28
            // maintenance against a 2200 daily change.
            message = "<html><b>Cannot perform calculation. One or more " + "measurements are out of range or set to an unsafe value. "
                    + "Also verify target date. Allow one week for every 1-2 pounds you want to lose.</b></html>";

            // create and display alert message, only need OK button
            JDialog errorAlert = new ConfirmationDialog(parentWindow, "Message", false, message);
            errorAlert.setVisible(true);

            
            // Returning here leaves resultLabel and dailyCaloriesText holding their previous
            // values.
            return;

        } // end of if

        // retrieve formatted values for display
        String formattedWeeks = numberFormatter.formatFixed(weeks, 2);
        // Two-decimal strings for the message; weightChange itself is concatenated unformatted, so
        // ten pounds shows as 10.0.
        String formattedChange = numberFormatter.formatFixed(change, 2);

        // answer depends upon whether body weight will increase or decrease
        String answer = null;

        // Losing weight subtracts the daily change from maintenance: 2165.28 - 625.0 leaves
        // 1540.28 in dailyCaloriesText. Equal weights never get here because of error 4.
        if (currentWeight > targetWeight) { // decrease daily calories

            // determine the daily calories to be consumed as the difference between
            // maintenance calories and the change in daily calories required to reach
            // the targeted weight in the target date
            dailyCaloriesText = numberFormatter.formatFixed((maintain - change), 2);
            answer = "<html><body>To lose <b>" + weightChange + "</b> "
                    + weightUnits + " in <b>" + days + "</b> days (" + formattedWeeks
                    + " weeks), you must reduce daily calories by <b>" + formattedChange
                    + "</b>. Consume about <b>" + dailyCaloriesText
                    + "</b> calories a day to reach your goal.</body></html>";

        } // end of if

        else { // increase daily calories

            // determine the daily calories to be consumed as the sum of the maintenance
            // calories and the change in daily calories required to reach the targeted
            // weight in the target date
            dailyCaloriesText = numberFormatter.formatFixed((maintain + change), 2);
            // Gaining adds the change instead, for example 2165.28 + 625.0 = 2790.28; this branch
            // runs only when the target weight is above the current weight.
            answer = "<html><body>To gain <b>" + weightChange + "</b> "
                    + weightUnits + " in <b>" + days + "</b> days (" + formattedWeeks
                    + " weeks), you must increase daily calories by <b>" + formattedChange
                    + "</b>. Consume about <b>" + dailyCaloriesText
                    + "</b> calories a day to reach your goal.</body></html>";

        } // end of else

        // update results panel with program results
        resultLabel.setText(answer);

    }

    private JPanel activityPanel;

    /**
     * Its item strings must match the literals compared in calculate, or the sedentary factor is
     * used.
     */
    private JComboBox activityCombo;

    private JPanel agePanel;

    private JLabel ageLabel;

    private JTextField ageField;

    private JPanel buttonBox;

    private JPanel buttonRowPanel;

    private JButton calculateButton;

    /**
     * The month is taken by position: index 0 is January, so getTargetDate and updateDayOptions
     * add one.
     */
    private JComboBox monthCombo;

    private JButton clearButton;

    /**
     * Its model is rebuilt by updateDayOptions to hold 1 up to the month's length, so its selected
     * index plus one is the day of the month.
     */
    private JComboBox dayCombo;

    private JLabel cmLabel;

    private JPanel contentPanel;

    /**
     * Read only when usesImperial is false, together with targetKgField and heightCmField.
     */
    private JTextField currentKgField;

    private JPanel currentWeightPanel;

    private JLabel currentKgLabel;

    private JLabel currentPoundsLabel;

    private JLabel currentWeightLabel;

    private JTextField currentPoundsField;

    private JPanel descriptionPanel;

    private JLabel descriptionLabel;

    /**
     * Package-private, unlike the other widgets; its listener keeps isMale up to date.
     */
    JComboBox genderCombo;

    private JLabel feetLabel;

    private JTextField heightCmField;

    private JPanel heightPanel;

    private JLabel heightLabel;

    /**
     * Holds feet as the strings 4 to 7, parsed in calculate; the constructor preselects 5 until
     * loadProfile applies the profile value.
     */
    private JComboBox heightFeetCombo;

    /**
     * Half-inch steps from 0 to 11.5; the constructor's default index 21 is 10.5.
     */
    private JComboBox heightInchesCombo;

    private JLabel inchesLabel;

    private JPanel mainPanel;

    private JPanel measurementsPanel;

    private JPanel selectPanel;

    private JButton suggestButton;

    private JPanel targetDatePanel;

    private JPanel targetWeightPanel;

    private JTextField targetKgField;

    private JLabel targetKgLabel;

    private JLabel targetPoundsLabel;

    private JLabel targetWeightLabel;

    private JTextField targetPoundsField;

    /**
     * Any selection runs updateUnitFields, which enables one set of inputs and records
     * usesImperial.
     */
    private JComboBox unitsCombo;

    /**
     * Filled in loadProfile with YEAR_OPTION_COUNT strings starting at the current year, and read
     * back with Integer.parseInt.
     */
    private JComboBox yearCombo;

    /**
     * Shows the HTML text built by calculate; Clear empties it.
     */
    private JLabel resultLabel;

    private JPanel resultsPanel;

    /**
     * Enabled only when a ProfileEditorDialog opened this dialog, because its handler writes the
     * results back through that editor.
     */
    private JButton applyButton;

    /**
     * Fixed 10-pixel gap between Calculate and Clear; spacerPanelTwo does the same between Clear
     * and Apply & Close.
     */
    private JPanel spacerPanelOne;

    private JPanel spacerPanelTwo;

    /**
     * Seeds the form from userProfile and must run after every widget exists and parentWindow is
     * set, since it calls updateUnitFields and setTargetDateFromDays, and after the year list
     * exists. Selecting items on the units and gender combos fires their listeners, so
     * usesImperial and isMale follow the profile. A profile value missing from a combo's list
     * leaves that combo's selection unchanged.
     */
    private void loadProfile() {
        // enable or disable apply button
        applyButton.setEnabled(account != null);

        // set default values
        heightFeetCombo.setSelectedItem(userProfile.heightFeet);
        heightInchesCombo.setSelectedItem(userProfile.heightInches);
        heightCmField.setText(userProfile.heightCm);

        // set units combo
        if (userProfile.settings.useMetric.equals("Y")) {
            // Only the exact string Y selects Metric; any other useMetric value means English.
            unitsCombo.setSelectedItem("Metric");

        } else {
            unitsCombo.setSelectedItem("English");

        } // end of else

        // set gender from the profile
        genderCombo.setSelectedItem(userProfile.gender);

        // enable the fields of the selected unit system
        updateUnitFields();

        // convert the birth month to numeric 1-12
        int birthMonth = dateCalculator.monthNumber(userProfile.birthMonth);

        // parse the birth day and year values
        int birthDay = numberFormatter.parseInt(userProfile.birthDay);
        int birthYear = numberFormatter.parseInt(userProfile.birthYear);

        // compute current age and update appropriate UI element
        CalendarDate dateOfBirth = dateCalculator.makeDate(birthMonth, birthDay, birthYear);
        // Age is recomputed from the birth date and replaces whatever the age field held, so a
        // typed age is lost each time this runs.
        int age = dateCalculator.ageOf(dateOfBirth);
        ageField.setText(String.valueOf(age));

        // year options start with the current year
        CalendarDate today = dateCalculator.currentDate();

        // The year list is rebuilt on every load; with ten entries it runs from the current year Y
        // through Y + 9.
        String[] years = new String[YEAR_OPTION_COUNT];

        // loop through all year values
        for (int index = 0; index < years.length; index++) {
            // Each entry is the current year plus the index, as plain digits, the form that
            // setTargetDateFromDays selects and getTargetDate parses.
            years[index] = new String("" + (today.year + index));

        } // end of for 

        // set year combo box values
        yearCombo.setModel(new DefaultComboBoxModel(years));

        // set default target date and create day value combo box options
        setTargetDateFromDays(DEFAULT_TARGET_DAYS);

    }

    /**
     * A month change rebuilds the day list for the new month's length; it also runs when
     * setTargetDateFromDays changes the month.
     */
    final void onMonthChanged() {
        updateDayOptions();

    }

    /**
     * A year change rebuilds the day list too, since updateDayOptions builds the month from the
     * selected year as well.
     */
    final void onYearChanged() {
        updateDayOptions();

    }

    /**
     * Proposes a target date from the weight change alone, at one week per whole unit of change in
     * the active unit system, after the same weight checks as calculate plus a cap of 500 units.
     */
    final void suggestDate() {

        // get current and target weight values
        double currentWeight = 0.0;
        double targetWeight = 0.0;

        if (usesImperial == true) {
            currentWeight = numberFormatter.parseDouble(currentPoundsField.getText());
            targetWeight = numberFormatter.parseDouble(targetPoundsField.getText());

        } // end of if
        else {
            // retrieve weight values for international metric system
            currentWeight = numberFormatter.parseDouble(currentKgField.getText());
            targetWeight = numberFormatter.parseDouble(targetKgField.getText());

        } // end of else

        // An absolute difference, so losses and gains are treated alike.
        double weightChange = Math.abs(currentWeight - targetWeight);

        // store error message strings, the first entry is set to null
        // since no errors detected by default
        String[] errors = {null,
            "<html><b>Cannot perform calculation. Must enter a non-zero value for current weight.</b></html>",
            "<html><b>Cannot perform calculation. Must enter a non-zero value for target weight.</b></html>",
            "<html><b>Cannot perform calculation. Target weight must be different from current weight.</b></html>",
            "<html><b>Cannot perform calculation. Weight change must be less than 500.</b></html>"};

        // Index into errors above; the first failing check wins, and 0 lets the date be set.
        int error = 0; // index for error message array

        // perform validation
        if (currentWeight == 0.0) {
            error = 1;

        } else if (targetWeight == 0.0) {
            error = 2;

        } else if (targetWeight == currentWeight) {
            error = 3;

        } else if (weightChange > 500.0) {
            // The cap keeps the suggestion to at most 500 times 7, or 3500 days.
            error = 4;

        } // end of else if

        // display error message and abort
        if (error > 0) {
            // create and display alert message, only need OK button
            JDialog errorAlert = new ConfirmationDialog(parentWindow, "Message", false, errors[error]);
            errorAlert.setVisible(true);

            // Returns without touching the date combos.
            return;

        } // end of if

        // allow one week for each unit of weight change
        int totalDays = (int) weightChange * DAYS_PER_WEEK;

        // The cast applies to weightChange before the multiplication, so fractions are dropped:
        // 12.7 becomes 12 and then 84 days, and setTargetDateFromDays places the target 83 days
        // after today.
        setTargetDateFromDays(totalDays);

    }

    /**
     * Stores the collaborators, builds every widget and its listeners in one pass, applies theme
     * colors, positions the dialog and only then loads the profile. The order matters: loadProfile
     * and updateUnitFields touch many of these widgets and read parentWindow.themeSettings, so
     * running them before construction finishes would reach null fields.
     */
    public TargetWeightDialog(MainWindow parent, boolean modal, ProfileEditorDialog caller, AppSettings profile) {
        
        super(parent.self, modal);
        
        // set initial parameters for program
        parentWindow = parent;
        account = caller;
        userProfile = profile;
        
        // create date calculator, number formatter
        dateCalculator = new CalendarHelper();
        numberFormatter = new NumberFormats();

        // Every widget is created before any is configured, so the listeners added below may refer
        // to any of these fields.
        contentPanel = new javax.swing.JPanel();
        mainPanel = new javax.swing.JPanel();
        descriptionPanel = new javax.swing.JPanel();
        descriptionLabel = new javax.swing.JLabel();
        selectPanel = new javax.swing.JPanel();
        unitsCombo = new javax.swing.JComboBox();
        genderCombo = new javax.swing.JComboBox();
        measurementsPanel = new javax.swing.JPanel();
        agePanel = new javax.swing.JPanel();
        ageLabel = new javax.swing.JLabel();
        ageField = new javax.swing.JTextField();
        heightPanel = new javax.swing.JPanel();
        heightLabel = new javax.swing.JLabel();
        heightFeetCombo = new javax.swing.JComboBox();
        feetLabel = new javax.swing.JLabel();
        heightInchesCombo = new javax.swing.JComboBox();
        inchesLabel = new javax.swing.JLabel();
        heightCmField = new javax.swing.JTextField();
        cmLabel = new javax.swing.JLabel();
        currentWeightPanel = new javax.swing.JPanel();
        currentWeightLabel = new javax.swing.JLabel();
        currentPoundsField = new javax.swing.JTextField();
        currentPoundsLabel = new javax.swing.JLabel();
        currentKgField = new javax.swing.JTextField();
        currentKgLabel = new javax.swing.JLabel();
        targetWeightPanel = new javax.swing.JPanel();
        targetWeightLabel = new javax.swing.JLabel();
        targetPoundsField = new javax.swing.JTextField();
        targetPoundsLabel = new javax.swing.JLabel();
        targetKgField = new javax.swing.JTextField();
        targetKgLabel = new javax.swing.JLabel();
        activityPanel = new javax.swing.JPanel();
        activityCombo = new javax.swing.JComboBox();
        targetDatePanel = new javax.swing.JPanel();
        monthCombo = new javax.swing.JComboBox();
        dayCombo = new javax.swing.JComboBox();
        yearCombo = new javax.swing.JComboBox();
        suggestButton = new javax.swing.JButton();
        resultsPanel = new javax.swing.JPanel();
        resultLabel = new javax.swing.JLabel();
        buttonRowPanel = new javax.swing.JPanel();
        buttonBox = new javax.swing.JPanel();
        calculateButton = new javax.swing.JButton();
        spacerPanelOne = new javax.swing.JPanel();
        clearButton = new javax.swing.JButton();
        spacerPanelTwo = new javax.swing.JPanel();
        applyButton = new javax.swing.JButton();

        // Closing the window disposes the dialog without writing anything back, unlike Apply &
        // Close.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Target Weight Calculator");
        // These literal colors are only starting values; applyTheme later replaces the panel,
        // label, button and border colors with theme colors.
        setBackground(new java.awt.Color(143, 186, 228));
        setFont(new java.awt.Font("Helvetica Neue", 0, 10)); // NOI18N

        contentPanel.setBackground(new java.awt.Color(143, 186, 228));
        // Min, preferred and max sizes are set together so the box layouts neither stretch nor
        // shrink the panels.
        contentPanel.setMaximumSize(new java.awt.Dimension(340, 400));
        contentPanel.setMinimumSize(new java.awt.Dimension(340, 400));
        contentPanel.setPreferredSize(new java.awt.Dimension(340, 400));

        mainPanel.setBackground(new java.awt.Color(143, 186, 228));
        mainPanel.setMaximumSize(new java.awt.Dimension(400, 590));
        mainPanel.setMinimumSize(new java.awt.Dimension(400, 590));
        mainPanel.setPreferredSize(new java.awt.Dimension(400, 590));
        // A vertical BoxLayout stacks the titled sections in the order they are added below:
        // description, select, measurements, activity, target date, results and buttons.
        mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.Y_AXIS));

        descriptionPanel.setBackground(new java.awt.Color(143, 186, 228));
        descriptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Description:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
        descriptionPanel.setForeground(new java.awt.Color(51, 51, 51));
        descriptionPanel.setMaximumSize(new java.awt.Dimension(500, 165));
        descriptionPanel.setMinimumSize(new java.awt.Dimension(500, 165));
        descriptionPanel.setPreferredSize(new java.awt.Dimension(500, 165));
        descriptionPanel.setLayout(new java.awt.BorderLayout());

        descriptionLabel.setBackground(new java.awt.Color(143, 186, 228));
        descriptionLabel.setForeground(new java.awt.Color(51, 51, 51));
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Static explanatory HTML; the 3500 and .45 it mentions are the same figures used in
        // calculate.
        descriptionLabel.setText("<html><body>This tool estimates the calories you need to consume daily to reach a weight by a specific date. It is based on the guideline one pound (.45 kilograms) equals 3500 calories. Activity levels include sedentary (no exercise),  light (light exercise 2-3 days/week), moderate (moderate exercise 3-5 days/week), heavy (heavy exercise daily) and extremely heavy. For most people, it is generally considered safe to lose 1-2 pounds (1/2 to 1 kilogram) a week. <u>Source</u>: National Institutes of Health (NIH).</body></html>");
        descriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        descriptionLabel.setMaximumSize(new java.awt.Dimension(500, 125));
        descriptionLabel.setMinimumSize(new java.awt.Dimension(500, 125));
        descriptionLabel.setPreferredSize(new java.awt.Dimension(500, 125));
        descriptionPanel.add(descriptionLabel, java.awt.BorderLayout.CENTER);

        mainPanel.add(descriptionPanel);

        selectPanel.setBackground(new java.awt.Color(143, 186, 228));
        selectPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Select:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
        selectPanel.setMaximumSize(new java.awt.Dimension(500, 55));
        selectPanel.setMinimumSize(new java.awt.Dimension(500, 55));
        selectPanel.setPreferredSize(new java.awt.Dimension(500, 55));
        selectPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        unitsCombo.setForeground(new java.awt.Color(51, 51, 51));
        // English is the only item updateUnitFields tests for by name; any other item counts as
        // metric.
        unitsCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "English", "Metric" }));
        unitsCombo.setMaximumSize(new java.awt.Dimension(90, 28));
        unitsCombo.setMinimumSize(new java.awt.Dimension(90, 28));
        unitsCombo.setPreferredSize(new java.awt.Dimension(90, 28));
        unitsCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Re-enables the inputs for the chosen system on every selection, including
                // selections made by loadProfile.
                updateUnitFields();
            }
        });
        selectPanel.add(unitsCombo);

        genderCombo.setForeground(new java.awt.Color(51, 51, 51));
        genderCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Male", "Female" }));
        genderCombo.setMaximumSize(new java.awt.Dimension(90, 28));
        genderCombo.setMinimumSize(new java.awt.Dimension(90, 28));
        genderCombo.setPreferredSize(new java.awt.Dimension(90, 28));
        genderCombo.addActionListener(new java.awt.event.ActionListener() {
            // Any item other than Male counts as female for the BMR constants.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // keep the gender flag in step with the selection
                isMale = ((String) genderCombo.getSelectedItem()).equals("Male");
            }
        });
        selectPanel.add(genderCombo);

        mainPanel.add(selectPanel);

        measurementsPanel.setBackground(new java.awt.Color(143, 186, 228));
        measurementsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Measurements:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
        measurementsPanel.setMaximumSize(new java.awt.Dimension(500, 145));
        measurementsPanel.setMinimumSize(new java.awt.Dimension(500, 145));
        measurementsPanel.setPreferredSize(new java.awt.Dimension(500, 145));
        measurementsPanel.setLayout(new javax.swing.BoxLayout(measurementsPanel, javax.swing.BoxLayout.Y_AXIS));

        agePanel.setBackground(new java.awt.Color(143, 186, 228));
        agePanel.setMaximumSize(new java.awt.Dimension(500, 30));
        agePanel.setMinimumSize(new java.awt.Dimension(500, 30));
        agePanel.setPreferredSize(new java.awt.Dimension(500, 30));
        agePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        ageLabel.setBackground(new java.awt.Color(143, 186, 228));
        ageLabel.setForeground(new java.awt.Color(51, 51, 51));
        ageLabel.setText("Age:");
        ageLabel.setMaximumSize(new java.awt.Dimension(90, 16));
        ageLabel.setMinimumSize(new java.awt.Dimension(90, 16));
        ageLabel.setPreferredSize(new java.awt.Dimension(90, 16));
        agePanel.add(ageLabel);

        // The age field gets the same document type as the weight and height fields, but its
        // verifier is built with 130.0 where theirs use 999.0.
        ageField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        ageField.setForeground(new java.awt.Color(51, 51, 51));
        ageField.setCaretColor(new java.awt.Color(51, 51, 51));
        ageField.setInputVerifier(new DecimalRangeVerifier(0.0, 130.0, 3, 2));
        ageField.setMaximumSize(new java.awt.Dimension(60, 28));
        ageField.setMinimumSize(new java.awt.Dimension(60, 28));
        ageField.setPreferredSize(new java.awt.Dimension(60, 28));
        // Selects the whole entry on focus and clears the selection on exit, the same pair of
        // handlers used on every text field here.
        ageField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                selectAllText(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                clearSelection(evt);
            }
        });
        agePanel.add(ageField);

        measurementsPanel.add(agePanel);

        heightPanel.setBackground(new java.awt.Color(143, 186, 228));
        heightPanel.setMaximumSize(new java.awt.Dimension(500, 30));
        heightPanel.setMinimumSize(new java.awt.Dimension(500, 30));
        heightPanel.setPreferredSize(new java.awt.Dimension(500, 30));
        heightPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        heightLabel.setBackground(new java.awt.Color(143, 186, 228));
        heightLabel.setForeground(new java.awt.Color(51, 51, 51));
        heightLabel.setText("Height:");
        heightLabel.setMaximumSize(new java.awt.Dimension(90, 16));
        heightLabel.setMinimumSize(new java.awt.Dimension(90, 16));
        heightLabel.setPreferredSize(new java.awt.Dimension(90, 16));
        heightPanel.add(heightLabel);

        heightFeetCombo.setForeground(new java.awt.Color(51, 51, 51));
        heightFeetCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "4", "5", "6", "7" }));
        // Defaults to 5 feet until loadProfile selects the profile value.
        heightFeetCombo.setSelectedIndex(1);
        heightFeetCombo.setMaximumSize(new java.awt.Dimension(60, 28));
        heightFeetCombo.setMinimumSize(new java.awt.Dimension(60, 28));
        heightFeetCombo.setPreferredSize(new java.awt.Dimension(60, 28));
        heightPanel.add(heightFeetCombo);

        feetLabel.setBackground(new java.awt.Color(143, 186, 228));
        feetLabel.setForeground(new java.awt.Color(51, 51, 51));
        feetLabel.setText("feet");
        heightPanel.add(feetLabel);

        heightInchesCombo.setForeground(new java.awt.Color(51, 51, 51));
        heightInchesCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5" }));
        heightInchesCombo.setSelectedIndex(21);
        heightInchesCombo.setMaximumSize(new java.awt.Dimension(75, 28));
        heightInchesCombo.setMinimumSize(new java.awt.Dimension(75, 28));
        heightInchesCombo.setPreferredSize(new java.awt.Dimension(75, 28));
        heightPanel.add(heightInchesCombo);

        inchesLabel.setBackground(new java.awt.Color(143, 186, 228));
        inchesLabel.setForeground(new java.awt.Color(51, 51, 51));
        inchesLabel.setText("inches");
        heightPanel.add(inchesLabel);

        // Height in centimetres is typed instead of picked, and the field is enabled only in
        // metric mode.
        heightCmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        heightCmField.setForeground(new java.awt.Color(51, 51, 51));
        heightCmField.setCaretColor(new java.awt.Color(51, 51, 51));
        heightCmField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        heightCmField.setMaximumSize(new java.awt.Dimension(60, 28));
        heightCmField.setMinimumSize(new java.awt.Dimension(60, 28));
        heightCmField.setPreferredSize(new java.awt.Dimension(60, 28));
        heightCmField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                selectAllText(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                clearSelection(evt);
            }
        });
        heightPanel.add(heightCmField);

        cmLabel.setBackground(new java.awt.Color(143, 186, 228));
        cmLabel.setForeground(new java.awt.Color(51, 51, 51));
        cmLabel.setText("cm");
        heightPanel.add(cmLabel);

        measurementsPanel.add(heightPanel);

        currentWeightPanel.setBackground(new java.awt.Color(143, 186, 228));
        currentWeightPanel.setMaximumSize(new java.awt.Dimension(500, 30));
        currentWeightPanel.setMinimumSize(new java.awt.Dimension(500, 30));
        currentWeightPanel.setPreferredSize(new java.awt.Dimension(500, 30));
        currentWeightPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        currentWeightLabel.setBackground(new java.awt.Color(143, 186, 228));
        currentWeightLabel.setForeground(new java.awt.Color(51, 51, 51));
        currentWeightLabel.setText("Current Weight:");
        currentWeightLabel.setMaximumSize(new java.awt.Dimension(90, 16));
        currentWeightLabel.setMinimumSize(new java.awt.Dimension(90, 16));
        currentWeightLabel.setPreferredSize(new java.awt.Dimension(90, 16));
        currentWeightPanel.add(currentWeightLabel);

        // The pounds fields are active only in English mode, when the kilogram fields beside them
        // are disabled; calculate reads only the pair matching usesImperial.
        currentPoundsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        currentPoundsField.setForeground(new java.awt.Color(51, 51, 51));
        currentPoundsField.setCaretColor(new java.awt.Color(51, 51, 51));
        currentPoundsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        currentPoundsField.setMaximumSize(new java.awt.Dimension(60, 28));
        currentPoundsField.setMinimumSize(new java.awt.Dimension(60, 28));
        currentPoundsField.setPreferredSize(new java.awt.Dimension(60, 28));
        currentPoundsField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                selectAllText(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                clearSelection(evt);
            }
        });
        currentWeightPanel.add(currentPoundsField);

        currentPoundsLabel.setBackground(new java.awt.Color(143, 186, 228));
        currentPoundsLabel.setForeground(new java.awt.Color(51, 51, 51));
        currentPoundsLabel.setText("pounds");
        currentWeightPanel.add(currentPoundsLabel);

        currentKgField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        currentKgField.setForeground(new java.awt.Color(51, 51, 51));
        currentKgField.setCaretColor(new java.awt.Color(51, 51, 51));
        currentKgField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        currentKgField.setMaximumSize(new java.awt.Dimension(60, 28));
        currentKgField.setMinimumSize(new java.awt.Dimension(60, 28));
        currentKgField.setPreferredSize(new java.awt.Dimension(60, 28));
        currentKgField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                selectAllText(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                clearSelection(evt);
            }
        });
        currentWeightPanel.add(currentKgField);

        currentKgLabel.setBackground(new java.awt.Color(143, 186, 228));
        currentKgLabel.setForeground(new java.awt.Color(51, 51, 51));
        currentKgLabel.setText("kg");
        currentWeightPanel.add(currentKgLabel);

        measurementsPanel.add(currentWeightPanel);

        targetWeightPanel.setBackground(new java.awt.Color(143, 186, 228));
        targetWeightPanel.setMaximumSize(new java.awt.Dimension(500, 30));
        targetWeightPanel.setMinimumSize(new java.awt.Dimension(500, 30));
        targetWeightPanel.setPreferredSize(new java.awt.Dimension(500, 30));
        targetWeightPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        targetWeightLabel.setBackground(new java.awt.Color(143, 186, 228));
        targetWeightLabel.setForeground(new java.awt.Color(51, 51, 51));
        targetWeightLabel.setText("Target Weight:");
        targetWeightLabel.setMaximumSize(new java.awt.Dimension(90, 16));
        targetWeightLabel.setMinimumSize(new java.awt.Dimension(90, 16));
        targetWeightLabel.setPreferredSize(new java.awt.Dimension(90, 16));
        targetWeightPanel.add(targetWeightLabel);

        targetPoundsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        targetPoundsField.setForeground(new java.awt.Color(51, 51, 51));
        targetPoundsField.setCaretColor(new java.awt.Color(51, 51, 51));
        targetPoundsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        targetPoundsField.setMaximumSize(new java.awt.Dimension(60, 28));
        targetPoundsField.setMinimumSize(new java.awt.Dimension(60, 28));
        targetPoundsField.setPreferredSize(new java.awt.Dimension(60, 28));
        targetPoundsField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                selectAllText(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                clearSelection(evt);
            }
        });
        targetWeightPanel.add(targetPoundsField);

        targetPoundsLabel.setBackground(new java.awt.Color(143, 186, 228));
        targetPoundsLabel.setForeground(new java.awt.Color(51, 51, 51));
        targetPoundsLabel.setText("pounds");
        targetWeightPanel.add(targetPoundsLabel);

        targetKgField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        targetKgField.setForeground(new java.awt.Color(51, 51, 51));
        targetKgField.setCaretColor(new java.awt.Color(51, 51, 51));
        targetKgField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        targetKgField.setMaximumSize(new java.awt.Dimension(60, 28));
        targetKgField.setMinimumSize(new java.awt.Dimension(60, 28));
        targetKgField.setPreferredSize(new java.awt.Dimension(60, 28));
        targetKgField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                selectAllText(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                clearSelection(evt);
            }
        });
        targetWeightPanel.add(targetKgField);

        targetKgLabel.setBackground(new java.awt.Color(143, 186, 228));
        targetKgLabel.setForeground(new java.awt.Color(51, 51, 51));
        targetKgLabel.setText("kg");
        targetWeightPanel.add(targetKgLabel);

        measurementsPanel.add(targetWeightPanel);

        mainPanel.add(measurementsPanel);

        activityPanel.setBackground(new java.awt.Color(143, 186, 228));
        activityPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Activity Level:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
        activityPanel.setMaximumSize(new java.awt.Dimension(500, 55));
        activityPanel.setMinimumSize(new java.awt.Dimension(500, 55));
        activityPanel.setPreferredSize(new java.awt.Dimension(500, 55));
        activityPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        activityCombo.setForeground(new java.awt.Color(51, 51, 51));
        // The order here matters only for display; calculate matches these strings by text, not by
        // index.
        activityCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Sedentary", "Light", "Moderate", "Heavy", "Extremely Heavy" }));
        activityCombo.setMaximumSize(new java.awt.Dimension(175, 28));
        activityCombo.setMinimumSize(new java.awt.Dimension(175, 28));
        activityCombo.setPreferredSize(new java.awt.Dimension(175, 28));
        activityPanel.add(activityCombo);

        mainPanel.add(activityPanel);

        targetDatePanel.setBackground(new java.awt.Color(143, 186, 228));
        targetDatePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Target Date:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
        targetDatePanel.setMaximumSize(new java.awt.Dimension(500, 55));
        targetDatePanel.setMinimumSize(new java.awt.Dimension(500, 55));
        targetDatePanel.setPreferredSize(new java.awt.Dimension(500, 55));
        targetDatePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        monthCombo.setForeground(new java.awt.Color(51, 51, 51));
        // Three-letter month names; only the selected index is used when building dates.
        monthCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
        monthCombo.setToolTipText("Specifies the current calendar month.");
        monthCombo.setMaximumSize(new java.awt.Dimension(75, 28));
        monthCombo.setMinimumSize(new java.awt.Dimension(75, 28));
        monthCombo.setPreferredSize(new java.awt.Dimension(75, 28));
        monthCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onMonthChanged();
            }
        });
        targetDatePanel.add(monthCombo);

        dayCombo.setForeground(new java.awt.Color(51, 51, 51));
        dayCombo.setToolTipText("Specifies the current calendar year.");
        dayCombo.setMaximumSize(new java.awt.Dimension(65, 28));
        dayCombo.setMinimumSize(new java.awt.Dimension(65, 28));
        dayCombo.setPreferredSize(new java.awt.Dimension(65, 28));
        dayCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            }
        });
        targetDatePanel.add(dayCombo);

        yearCombo.setForeground(new java.awt.Color(51, 51, 51));
        yearCombo.setToolTipText("Specifies the current calendar year.");
        yearCombo.setMaximumSize(new java.awt.Dimension(80, 28));
        yearCombo.setMinimumSize(new java.awt.Dimension(80, 28));
        yearCombo.setPreferredSize(new java.awt.Dimension(80, 28));
        yearCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onYearChanged();
            }
        });
        targetDatePanel.add(yearCombo);

        suggestButton.setBackground(new java.awt.Color(143, 186, 228));
        suggestButton.setForeground(new java.awt.Color(51, 51, 51));
        suggestButton.setText("Suggest Date");
        suggestButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        suggestButton.setMaximumSize(new java.awt.Dimension(130, 29));
        suggestButton.setMinimumSize(new java.awt.Dimension(130, 29));
        suggestButton.setPreferredSize(new java.awt.Dimension(130, 29));
        suggestButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Overwrites the month, year and day combos from the weight fields, or shows an
                // alert and leaves them as they were.
                suggestDate();
            }
        });
        targetDatePanel.add(suggestButton);

        mainPanel.add(targetDatePanel);

        resultsPanel.setBackground(new java.awt.Color(143, 186, 228));
        resultsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Results:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
        resultsPanel.setMaximumSize(new java.awt.Dimension(500, 75));
        resultsPanel.setMinimumSize(new java.awt.Dimension(500, 75));
        resultsPanel.setPreferredSize(new java.awt.Dimension(500, 75));
        resultsPanel.setRequestFocusEnabled(false);
        resultsPanel.setLayout(new java.awt.BorderLayout());

        resultLabel.setBackground(new java.awt.Color(143, 186, 228));
        resultLabel.setForeground(new java.awt.Color(51, 51, 51));
        resultLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        resultLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        resultLabel.setMaximumSize(new java.awt.Dimension(500, 50));
        resultLabel.setMinimumSize(new java.awt.Dimension(500, 50));
        resultLabel.setPreferredSize(new java.awt.Dimension(500, 50));
        resultsPanel.add(resultLabel, java.awt.BorderLayout.CENTER);

        mainPanel.add(resultsPanel);

        buttonRowPanel.setBackground(new java.awt.Color(143, 186, 228));
        buttonRowPanel.setMaximumSize(new java.awt.Dimension(500, 40));
        buttonRowPanel.setMinimumSize(new java.awt.Dimension(500, 40));
        buttonRowPanel.setPreferredSize(new java.awt.Dimension(500, 40));
        // A right-aligned flow keeps the three buttons grouped at the right edge.
        buttonRowPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonBox.setBackground(new java.awt.Color(143, 186, 228));
        buttonBox.setMaximumSize(new java.awt.Dimension(340, 29));
        buttonBox.setMinimumSize(new java.awt.Dimension(340, 29));
        buttonBox.setPreferredSize(new java.awt.Dimension(340, 29));
        // A horizontal box with small spacer panels between the buttons.
        buttonBox.setLayout(new javax.swing.BoxLayout(buttonBox, javax.swing.BoxLayout.LINE_AXIS));

        calculateButton.setBackground(new java.awt.Color(143, 186, 228));
        calculateButton.setForeground(new java.awt.Color(51, 51, 51));
        calculateButton.setText("Calculate");
        calculateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        calculateButton.setMaximumSize(new java.awt.Dimension(105, 29));
        calculateButton.setMinimumSize(new java.awt.Dimension(105, 29));
        calculateButton.setPreferredSize(new java.awt.Dimension(105, 29));
        calculateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calculate();
            }
        });
        buttonBox.add(calculateButton);

        spacerPanelOne.setBackground(new java.awt.Color(143, 186, 228));
        spacerPanelOne.setMaximumSize(new java.awt.Dimension(10, 10));
        buttonBox.add(spacerPanelOne);

        clearButton.setBackground(new java.awt.Color(143, 186, 228));
        clearButton.setForeground(new java.awt.Color(51, 51, 51));
        clearButton.setText("Clear");
        clearButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        clearButton.setMaximumSize(new java.awt.Dimension(80, 29));
        clearButton.setMinimumSize(new java.awt.Dimension(80, 29));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 29));
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearInputs();
            }
        });
        buttonBox.add(clearButton);

        spacerPanelTwo.setBackground(new java.awt.Color(143, 186, 228));
        spacerPanelTwo.setMaximumSize(new java.awt.Dimension(10, 10));
        buttonBox.add(spacerPanelTwo);

        applyButton.setBackground(new java.awt.Color(143, 186, 228));
        applyButton.setForeground(new java.awt.Color(51, 51, 51));
        applyButton.setText("Apply & Close");
        applyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        applyButton.setMaximumSize(new java.awt.Dimension(135, 29));
        applyButton.setMinimumSize(new java.awt.Dimension(135, 29));
        applyButton.setPreferredSize(new java.awt.Dimension(135, 29));
        applyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Without a profile editor there is nothing to write back, so the handler only
                // closes; loadProfile also disables the button in that case.
                if (account != null) {
                    // update the profile through the calculator dialog
                    AppSettings newProfile = userProfile;
                    // newProfile is the same object as userProfile, so these assignments change
                    // the profile the caller passed in, not a copy. Age, weights, units and
                    // activity level are not written back.
                    newProfile.gender = (String) genderCombo.getSelectedItem();
                    newProfile.heightFeet = (String) heightFeetCombo.getSelectedItem();
                    newProfile.heightInches = (String) heightInchesCombo.getSelectedItem();
                    newProfile.heightCm = heightCmField.getText();

                    // get calories resulting from calculation, if none performed, leave
                    // the value for "Calories" unchanged
                    if (dailyCaloriesText.length() > 0) {
                        newProfile.goalCalories = dailyCaloriesText;

                    } // end of if

                    // update the profile and refresh the profile dialog
                    account.userProfile = userProfile;
                    account.loadProfile();

                    account.saveProfile();

                } // end of if

                // close window
                dispose();
            }
        });
        buttonBox.add(applyButton);

        buttonRowPanel.add(buttonBox);

        mainPanel.add(buttonRowPanel);

        contentPanel.add(mainPanel);

        getContentPane().add(contentPanel, java.awt.BorderLayout.CENTER);

        // Runs once all widgets exist, replacing the literal colors set above with the parent's
        // theme colors.
        applyTheme();

        // get parent location and size
        Rectangle parentBounds = parent.getBounds();

        // dialog height depends on the parent's height
        int height = 633;

        // Parents shorter than 594 get a dialog 590 high instead of 633. Centering uses integer
        // division: a parent at x 100, y 50, size 800 by 700 puts the dialog at x 100 + 400 - 218
        // = 282 and y 50 + 350 - 316 = 84.
        if (parentBounds.height < 594) {
            height = 590;
        }

        // position this window to the center of the parent window
        setBounds(parentBounds.x + parentBounds.width / 2 - 436 / 2,
                parentBounds.y + parentBounds.height / 2 - height / 2, 436, height);

        WindowFitUtil.fitWindow(this);

        // Profile loading comes last, once widgets, theme and geometry are in place; it also sets
        // the default target date.
        loadProfile();

    }

    /**
     * Switches the form between unit systems by the units combo text: exactly English enables the
     * pounds and feet-inch inputs, anything else the kilogram and centimetre inputs. It records
     * the choice in usesImperial and paints enabled fields with the theme's text-field background
     * and disabled ones with its disabled background, so it needs parentWindow.themeSettings.
     */
    final void updateUnitFields() {

        // get units and mode
        ThemeColors t = parentWindow.themeSettings;
        Color enabled = t.textFieldBackground;
        Color disabled = t.textFieldDisabledBackground;

        String value = (String) unitsCombo.getSelectedItem();

        if (value.compareTo("English") == 0) {
            usesImperial = true;

            currentPoundsField.setEnabled(true);
            currentKgField.setEnabled(false);
            targetPoundsField.setEnabled(true);
            targetKgField.setEnabled(false);
            heightFeetCombo.setEnabled(true);
            heightInchesCombo.setEnabled(true);
            heightCmField.setEnabled(false);

            // update height field color
            heightCmField.setBackground(disabled);

            // update current weight
            currentPoundsField.setBackground(enabled);
            currentKgField.setBackground(disabled);

            // update target weight
            targetPoundsField.setBackground(enabled);
            targetKgField.setBackground(disabled);

        } else {
            usesImperial = false;

            currentPoundsField.setEnabled(false);
            currentKgField.setEnabled(true);
            targetPoundsField.setEnabled(false);
            targetKgField.setEnabled(true);
            heightFeetCombo.setEnabled(false);
            heightInchesCombo.setEnabled(false);
            heightCmField.setEnabled(true);

            // update height field color
            heightCmField.setBackground(enabled);

            // update current weight
            currentPoundsField.setBackground(disabled);
            currentKgField.setBackground(enabled);

            // update target weight
            targetPoundsField.setBackground(disabled);
            targetKgField.setBackground(enabled);

        }

    }

    /**
     * Builds the selected date from combo positions: month index plus one, day index plus one, and
     * the year text. If the year item is not a number, including a null item from an empty list,
     * parseInt throws NumberFormatException and the calculator's currentYear is used instead.
     */
    private CalendarDate getTargetDate() {
        int month = monthCombo.getSelectedIndex() + 1;
        int day = dayCombo.getSelectedIndex() + 1;
        int year = dateCalculator.currentYear;

        try {
            year = Integer.parseInt((String) yearCombo.getSelectedItem());
        } // end of try
        
        catch (NumberFormatException nfe) { /* ignore error */ }

        return dateCalculator.makeDate(month, day, year);

    }

    /**
     * Moves the three date combos to today plus totalDays minus one, so 56 gives today plus 55 and
     * 1 gives today. Month and year are set first, each firing updateDayOptions through its
     * listener; the direct updateDayOptions call then makes the day list match the final month and
     * year before the day index is chosen, since setSelectedIndex rejects an index past the end,
     * such as day 31 against 30 entries. A year outside the list leaves the year combo unchanged.
     */
    private void setTargetDateFromDays(int totalDays) {

        // use the first date from which the loss should be measured
        // as today's date
        CalendarDate today = dateCalculator.currentDate();

        CalendarDate targetDate = dateCalculator.addDays(today, totalDays - 1);
        
        // set default value for month
        monthCombo.setSelectedIndex(targetDate.month - 1);
        
        // set default value for year
        yearCombo.setSelectedItem("" + targetDate.year);
        
        // update day combo box options
        updateDayOptions();

        // set default day
        dayCombo.setSelectedIndex(targetDate.day - 1);

    }

    /**
     * Replaces the day list with 1 up to the month length that daysInMonth returns for the
     * selected month and year, for example 30 entries for a 30-day month. The new model starts
     * with its first item selected, so the chosen day resets to 1 on every month or year change
     * until setTargetDateFromDays picks another.
     */
    private void updateDayOptions() {
        int month = monthCombo.getSelectedIndex() + 1;
        // Fallback year when the year combo is empty or holds non-numeric text; parseInt's
        // NumberFormatException is swallowed below.
        int year = dateCalculator.currentYear;

        // retrieve year value from year combo box
        try {
            year = Integer.parseInt((String) yearCombo.getSelectedItem());
        } // end of try
        
        catch (NumberFormatException nfe) { /* ignore error */ }

        // Day 1 serves only to name the month and year passed to daysInMonth.
        CalendarDate current = dateCalculator.makeDate(month, 1, year);
        int totalDays = dateCalculator.daysInMonth(current);

        // update day combo box options
        String[] totalDayValues = new String[totalDays];

        // create values up to day count
        for (int index = 0; index < totalDays; index++) {
            totalDayValues[index] = new String("" + (index + 1));

        } // end of for

        // set new values for day drop-down combo
        dayCombo.setModel(new DefaultComboBoxModel(totalDayValues));

    }

    /**
     * Copies four theme colors from the parent window: the panel background onto panels and
     * labels, the button background onto the four buttons, and the border and label colors into
     * rebuilt titled borders that keep their titles and font. Text fields and combos are left as
     * they are; updateUnitFields colors the unit-dependent fields.
     */
    private void applyTheme() {

        // get user interface colors for rendering
        ThemeColors t = parentWindow.themeSettings;
        Color pn = t.panelBackground;
        Color bt = t.buttonBackground;
        Color ln = t.borderColor;
        Color lb = t.labelForeground;

        // update all titled border instances
        descriptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
                javax.swing.BorderFactory.createLineBorder(ln), "Description:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), lb));

        selectPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
                javax.swing.BorderFactory.createLineBorder(ln), "Select:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), lb));

        measurementsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
                javax.swing.BorderFactory.createLineBorder(ln), "Measurements:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), lb));

        activityPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
                javax.swing.BorderFactory.createLineBorder(ln), "Activity Level:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), lb));

        targetDatePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
                javax.swing.BorderFactory.createLineBorder(ln), "Target Date:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), lb));

        resultsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
                javax.swing.BorderFactory.createLineBorder(ln), "Results:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), lb));

        // The dialog itself and both outer containers take the panel color too.
        setBackground(pn);
        contentPanel.setBackground(pn);
        mainPanel.setBackground(pn);

        // update each panel and text label
        descriptionPanel.setBackground(pn);
        descriptionLabel.setBackground(pn);
        
        selectPanel.setBackground(pn);

        measurementsPanel.setBackground(pn);
        agePanel.setBackground(pn);
        ageLabel.setBackground(pn);
        heightPanel.setBackground(pn);
        heightLabel.setBackground(pn);
        feetLabel.setBackground(pn);
        inchesLabel.setBackground(pn);
        cmLabel.setBackground(pn);
        currentWeightPanel.setBackground(pn);
        currentWeightLabel.setBackground(pn);
        currentPoundsLabel.setBackground(pn);
        currentKgLabel.setBackground(pn);
        targetWeightPanel.setBackground(pn);
        targetWeightLabel.setBackground(pn);
        targetPoundsLabel.setBackground(pn);
        targetKgLabel.setBackground(pn);

        // update activity level panel
        activityPanel.setBackground(pn);
        
        // update target date panel items
        targetDatePanel.setBackground(pn);
        suggestButton.setBackground(bt);

        // update results panel
        resultsPanel.setBackground(pn);
        resultLabel.setBackground(pn);

        // update button row panel
        buttonRowPanel.setBackground(pn);
        buttonBox.setBackground(pn);
        calculateButton.setBackground(bt);
        spacerPanelOne.setBackground(pn);
        clearButton.setBackground(bt);
        spacerPanelTwo.setBackground(pn);
        applyButton.setBackground(bt);

    }

}
