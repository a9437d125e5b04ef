/*
 * Builds a calendar pane where the user picks a month, year, data category and field, and shows
 * the result in a Month tab and a Year tab above a colour legend. The constructor lays out the
 * widgets, applies the window theme, fills the year list, seeds the combos from the saved
 * FieldSelection and creates the two views. The listener classes change currentDate or call
 * refreshFields and applySelection. applySelection copies the combo choices back into the shared
 * selection and passes them with currentDate to both views. The ready flag keeps applySelection
 * inert until the views exist.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * Its package-private fields are the state that the listener classes in this package read and
 * write, so renaming or narrowing them breaks those classes.
 */
public final class CalendarPanel extends JPanel {
  private JPanel topPanel;
  private JPanel monthPanel;
  private JTabbedPane tabbedPane;
  private JPanel yearPanel;
  private JPanel journalButtonPanel;
  private JButton journalButton;
  /**
   * Read by the listeners through applySelection; the category text decides which list
   * refreshFields loads into fieldCombo.
   */
  JComboBox categoryCombo;
  JComboBox fieldCombo;
  private JPanel legendPanel;
  private JLabel hintLabel;
  private JPanel hintPanel;
  private JLabel categoryLabel;
  private JLabel fieldLabel;
  private JLabel cardioLabel;
  private JLabel weightLabel;
  private JLabel bothLabel;
  private JLabel unspecifiedLabel;
  private JLabel competitionLabel;
  private JPanel filterPanel;
  /**
   * Read by the month and year listeners: month index i means month i + 1, and year index i means
   * yearRange.maxYear - i.
   */
  JComboBox monthCombo;
  JComboBox yearCombo;
  /**
   * Fixed weight-training fields; unlike the other lists they are not sorted in the constructor
   * but merged and sorted in buildWeightFields on each call.
   */
  private String[] weightFields = new String[] { "Weight Type", "Start Time", "Total Time", "Workout Rating", "Difficulty", "Total Calories", "Total Water", "Temperature", "Location", "Equipment Used", "Notes" };
  /**
   * The constructor sorts these lists in place once, before any is shown; each list is non-empty,
   * which refreshFields relies on when it selects index 0.
   */
  private String[] cardioFields = new String[] { "Cardio Type", "Dist/Time/Pace/Speed", "Laps/Steps", "Maximum/Average HR", "Start Time", "Total Time", "Distance", "Pace", "Average Speed", "Maximum Speed", "Average Heart Rate", "Maximum Heart Rate", "Incline", "Cadence", "Total Calories", "Total Water", "Weather", "Wind Speed", "Temperature", "Workout Rating", "Difficulty", "Competition", "Cardio Subtype", "Course/Route", "Location", "Equipment Used", "Notes" };
  private String[] nutritionFields = new String[] { "Total Calories", "Total Calories (Net)", "Total Calories (Burned)", "Total Protein/Carbs/Fat", "Total Protein", "Total Carbs", "Total Fat", "Total Sugar", "Total Sodium", "Total Cholesterol", "Total Fiber", "Total Points", "Total Water" };
  private String[] measurementFields = new String[] { "Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate", "Neck", "Chest", "Mid-Section", "Hips", "Upper Left Arm", "Upper Right Arm", "Left Forearm", "Right Forearm", "Left Thigh", "Right Thigh", "Left Calf", "Right Calf", "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Midaxillary", "Skinfold - Subscapular", "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep" };
  private String[] medicalFields = new String[] { "Sleep", "BP (Systolic/Diastolic)", "Systolic BP", "Diastolic BP", "Pulse Rate", "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol", "Triglycerides", "Max Blood Sugar", "Min Blood Sugar", "Avg Blood Sugar", "BS Med Breakfast", "BS Med Lunch", "BS Med Dinner", "BS Med Additional", "Injuries", "Injury Description", "Notes" };
  private String[] generalFields = new String[] { "Weather", "Planned Activities", "Notes" };
  /**
   * Supplies minYear and maxYear for the year list, which runs from maxYear down; the year
   * listener uses maxYear to map an index back to a year.
   */
  CalendarHelper yearRange = null;
  /**
   * Mutable date shared with the month and year listeners, which change its month or year in place
   * before calling applySelection.
   */
  CalendarDate currentDate = null;
  private CalendarDate initialDate = null;
  MainWindow ownerWindow = null;
  private DataStore controller = null;
  /**
   * Category and field choice taken from the settings object; the constructor reads category,
   * field and sync from it, and applySelection writes the combo values back into it.
   */
  FieldSelection selection = null;
  /**
   * Passed to both views; both of its assignments set it to true.
   */
  private boolean firstLoad = true;
  private ThemeColors theme = null;
  private MonthView monthView = null;
  private YearView yearView = null;
  /**
   * Stays false during construction, so combo events fired by setSelectedIndex, setSelectedItem
   * and refreshFields do nothing before monthView and yearView exist; it is set true only after
   * the initial selection is in place.
   */
  boolean ready = false;

  /**
   * Needs settings.settings.calorieLog to hold the saved selection and mainWindow.themeSettings to
   * be set; a wait cursor covers the whole build and is reset at the end.
   */
  public CalendarPanel(MainWindow mainWindow, DataStore data, AppSettings settings) {
    mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    this.ownerWindow = mainWindow;
    this.controller = data;
    this.firstLoad = true;
    this.selection = settings.settings.calorieLog;
    yearRange = new CalendarHelper();
    topPanel = new JPanel();
    filterPanel = new JPanel();
    monthCombo = new JComboBox<>();
    yearCombo = new JComboBox<>();
    categoryLabel = new JLabel();
    categoryCombo = new JComboBox<>();
    fieldLabel = new JLabel();
    fieldCombo = new JComboBox<>();
    journalButtonPanel = new JPanel();
    journalButton = new JButton();
    tabbedPane = new JTabbedPane();
    monthPanel = new JPanel();
    yearPanel = new JPanel();
    legendPanel = new JPanel();
    hintPanel = new JPanel();
    hintLabel = new JLabel();
    cardioLabel = new JLabel();
    weightLabel = new JLabel();
    bothLabel = new JLabel();
    competitionLabel = new JLabel();
    unspecifiedLabel = new JLabel();
    //
    //-- JPANEL [Calendar]
    //
    this.setBackground(new Color(143, 186, 228));
    this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    this.setMinimumSize(new Dimension(140, 125));
    this.setPreferredSize(new Dimension(636, 455));
    // Stacks the filter bar, tabs and legend vertically; the two bars have fixed heights and a
    // maximum width of 32767, so the tab pane takes any extra height.
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    //
    //-- JPANEL [Filter Bar]
    //
    topPanel.setBackground(new Color(143, 186, 228));
    topPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    topPanel.setMaximumSize(new Dimension(32767, 30));
    topPanel.setMinimumSize(new Dimension(10, 30));
    topPanel.setPreferredSize(new Dimension(32767, 30));
    topPanel.setLayout(new BorderLayout());
    filterPanel.setMaximumSize(new Dimension(32767, 30));
    filterPanel.setMinimumSize(new Dimension(585, 30));
    filterPanel.setPreferredSize(new Dimension(585, 30));
    filterPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
    monthCombo.setForeground(new Color(51, 51, 51));
    monthCombo.setModel(new DefaultComboBoxModel<>(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
    monthCombo.setToolTipText("Specifies the current calendar month.");
    monthCombo.setMaximumSize(new Dimension(75, 28));
    monthCombo.setMinimumSize(new Dimension(75, 28));
    monthCombo.setPreferredSize(new Dimension(75, 28));
    monthCombo.addActionListener(new MonthSelectListener(this));
    filterPanel.add(monthCombo);
    yearCombo.setForeground(new Color(51, 51, 51));
    yearCombo.setToolTipText("Specifies the current calendar year.");
    yearCombo.setMaximumSize(new Dimension(80, 28));
    yearCombo.setMinimumSize(new Dimension(80, 28));
    yearCombo.setPreferredSize(new Dimension(80, 28));
    yearCombo.addActionListener(new YearSelectListener(this));
    filterPanel.add(yearCombo);
    categoryLabel.setBackground(new Color(143, 186, 228));
    categoryLabel.setForeground(new Color(51, 51, 51));
    categoryLabel.setHorizontalAlignment(SwingConstants.CENTER);
    categoryLabel.setText("Category:");
    categoryLabel.setMaximumSize(new Dimension(80, 16));
    categoryLabel.setMinimumSize(new Dimension(80, 16));
    categoryLabel.setPreferredSize(new Dimension(80, 16));
    filterPanel.add(categoryLabel);
    categoryCombo.setForeground(new Color(51, 51, 51));
    categoryCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Nutrition", "Weight Training", "Cardiovascular", "Measurements", "Medical", "General" }));
    categoryCombo.setToolTipText("Specifies data category to display on calendar (determines list of fields on right).");
    categoryCombo.setMaximumSize(new Dimension(135, 28));
    categoryCombo.setMinimumSize(new Dimension(135, 28));
    categoryCombo.setPreferredSize(new Dimension(135, 28));
    // Changing the category rebuilds the field list through refreshFields.
    categoryCombo.addActionListener(new CategoryListener(this));
    filterPanel.add(categoryCombo);
    fieldLabel.setBackground(new Color(143, 186, 228));
    fieldLabel.setForeground(new Color(51, 51, 51));
    fieldLabel.setHorizontalAlignment(SwingConstants.CENTER);
    fieldLabel.setText("Field:");
    fieldLabel.setMaximumSize(new Dimension(80, 16));
    fieldLabel.setMinimumSize(new Dimension(80, 16));
    fieldLabel.setPreferredSize(new Dimension(80, 16));
    filterPanel.add(fieldLabel);
    fieldCombo.setForeground(new Color(51, 51, 51));
    fieldCombo.setToolTipText("Specifies data field to display on calendar.");
    fieldCombo.setMaximumSize(new Dimension(165, 28));
    fieldCombo.setMinimumSize(new Dimension(165, 28));
    fieldCombo.setPreferredSize(new Dimension(165, 28));
    fieldCombo.addActionListener(new FieldListener(this));
    filterPanel.add(fieldCombo);
    topPanel.add(filterPanel, BorderLayout.CENTER);
    //
    //-- JPANEL [Journal Button]
    //
    journalButtonPanel.setBackground(new Color(143, 186, 228));
    journalButtonPanel.setMaximumSize(new Dimension(16, 30));
    journalButtonPanel.setMinimumSize(new Dimension(16, 30));
    journalButtonPanel.setPreferredSize(new Dimension(16, 30));
    journalButtonPanel.setLayout(new BorderLayout());
    //
    //-- BUTTON [Journal Button]
    //
    journalButton.setBackground(new Color(143, 186, 228));
    // The icon changes to CloseTabIcon on rollover and press; border and fill are turned off so
    // only the icon paints.
    journalButton.setIcon(new TabCloseIcon());
    journalButton.setBorder(null);
    journalButton.setBorderPainted(false);
    journalButton.setContentAreaFilled(false);
    journalButton.setFocusPainted(false);
    journalButton.setMargin(new Insets(0, 0, 0, 0));
    journalButton.setPressedIcon(new CloseTabIcon());
    journalButton.setRequestFocusEnabled(false);
    journalButton.setRolloverIcon(new CloseTabIcon());
    journalButton.setVerticalAlignment(SwingConstants.TOP);
    journalButton.addActionListener(new JournalButtonListener(this));
    journalButtonPanel.add(journalButton, BorderLayout.CENTER);
    topPanel.add(journalButtonPanel, BorderLayout.EAST);
    this.add(topPanel);
    //
    //-- TABBED PANE
    //
    tabbedPane.setForeground(new Color(51, 51, 51));
    // Each tab panel gets a component listener bound to this panel; the views are added to these
    // BorderLayout panels later in the constructor.
    monthPanel.addComponentListener(new MonthShownListener(this));
    monthPanel.setLayout(new BorderLayout());
    tabbedPane.addTab("Month", monthPanel);
    yearPanel.addComponentListener(new YearShownListener(this));
    yearPanel.setLayout(new BorderLayout());
    tabbedPane.addTab("Year", yearPanel);
    this.add(tabbedPane);
    //
    //-- JPANEL [Legend Bar]
    //
    legendPanel.setBackground(new Color(198, 226, 255));
    legendPanel.setMaximumSize(new Dimension(32767, 21));
    legendPanel.setMinimumSize(new Dimension(10, 21));
    legendPanel.setPreferredSize(new Dimension(32767, 21));
    legendPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
    //
    //-- JPANEL [Hint Panel]
    //
    hintPanel.setBackground(new Color(143, 186, 228));
    hintPanel.setMaximumSize(new Dimension(210, 16));
    hintPanel.setMinimumSize(new Dimension(210, 16));
    hintPanel.setPreferredSize(new Dimension(210, 16));
    hintPanel.setRequestFocusEnabled(false);
    hintPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
    //
    //-- HINT
    //
    hintLabel.setBackground(new Color(143, 186, 228));
    hintLabel.setForeground(new Color(51, 51, 51));
    hintLabel.setIcon(new WarningIcon(14, 14, -2));
    hintLabel.setText("Click dates to view in journal.");
    hintLabel.setVerticalAlignment(SwingConstants.TOP);
    hintLabel.setIconTextGap(6);
    hintLabel.setMaximumSize(new Dimension(210, 16));
    hintLabel.setMinimumSize(new Dimension(210, 16));
    hintLabel.setPreferredSize(new Dimension(210, 16));
    hintLabel.setRequestFocusEnabled(false);
    hintPanel.add(hintLabel);
    legendPanel.add(hintPanel);
    //
    //-- LABELS
    //
    cardioLabel.setBackground(new Color(198, 226, 255));
    cardioLabel.setForeground(new Color(51, 51, 51));
    cardioLabel.setHorizontalAlignment(SwingConstants.LEFT);
    cardioLabel.setIcon(new RingIcon(14, 14, -2, -2, new Color(203, 228, 250)));
    cardioLabel.setText("Cardio.");
    cardioLabel.setMaximumSize(new Dimension(60, 16));
    cardioLabel.setMinimumSize(new Dimension(60, 16));
    cardioLabel.setPreferredSize(new Dimension(60, 16));
    legendPanel.add(cardioLabel);
    weightLabel.setBackground(new Color(198, 226, 255));
    weightLabel.setForeground(new Color(51, 51, 51));
    weightLabel.setHorizontalAlignment(SwingConstants.LEFT);
    weightLabel.setIcon(new RingIcon(14, 14, -2, -2, new Color(181, 175, 226)));
    weightLabel.setText("Weight Training");
    weightLabel.setMaximumSize(new Dimension(110, 16));
    weightLabel.setMinimumSize(new Dimension(110, 16));
    weightLabel.setPreferredSize(new Dimension(110, 16));
    legendPanel.add(weightLabel);
    bothLabel.setBackground(new Color(198, 226, 255));
    bothLabel.setForeground(new Color(51, 51, 51));
    bothLabel.setHorizontalAlignment(SwingConstants.LEFT);
    bothLabel.setIcon(new RingIcon(14, 14, -2, -2, new Color(142, 189, 236)));
    bothLabel.setText("Both");
    bothLabel.setMaximumSize(new Dimension(50, 16));
    bothLabel.setMinimumSize(new Dimension(50, 16));
    bothLabel.setPreferredSize(new Dimension(50, 16));
    legendPanel.add(bothLabel);
    competitionLabel.setBackground(new Color(198, 226, 255));
    competitionLabel.setForeground(new Color(51, 51, 51));
    competitionLabel.setHorizontalAlignment(SwingConstants.LEFT);
    competitionLabel.setIcon(new RingIcon(14, 14, -2, -2, new Color(255, 255, 187)));
    competitionLabel.setText("Competition");
    competitionLabel.setMaximumSize(new Dimension(90, 16));
    competitionLabel.setMinimumSize(new Dimension(90, 16));
    competitionLabel.setPreferredSize(new Dimension(90, 16));
    legendPanel.add(competitionLabel);
    unspecifiedLabel.setBackground(new Color(198, 226, 255));
    unspecifiedLabel.setForeground(new Color(51, 51, 51));
    unspecifiedLabel.setHorizontalAlignment(SwingConstants.LEFT);
    unspecifiedLabel.setIcon(new RingIcon(14, 14, -2, -2, new Color(219, 219, 219)));
    unspecifiedLabel.setText("Unspecified");
    unspecifiedLabel.setMaximumSize(new Dimension(90, 16));
    unspecifiedLabel.setMinimumSize(new Dimension(90, 16));
    unspecifiedLabel.setPreferredSize(new Dimension(90, 16));
    legendPanel.add(unspecifiedLabel);
    this.add(legendPanel);
    //
    //-- Apply Application-Wide Theme
    //
    theme = ownerWindow.themeSettings;
    Color panelColor = theme.panelBackground;
    Color baseInputsColor = theme.textFieldBackground;
    this.setBackground(panelColor);
    tabbedPane.setBackground(panelColor);
    topPanel.setBackground(panelColor);
    monthCombo.setBackground(baseInputsColor);
    yearCombo.setBackground(baseInputsColor);
    categoryLabel.setBackground(panelColor);
    categoryCombo.setBackground(baseInputsColor);
    fieldLabel.setBackground(panelColor);
    fieldCombo.setBackground(baseInputsColor);
    journalButtonPanel.setBackground(panelColor);
    journalButton.setBackground(panelColor);
    legendPanel.setBackground(panelColor);
    cardioLabel.setBackground(panelColor);
    weightLabel.setBackground(panelColor);
    bothLabel.setBackground(panelColor);
    unspecifiedLabel.setBackground(panelColor);
    competitionLabel.setBackground(panelColor);
    hintPanel.setBackground(panelColor);
    hintLabel.setBackground(panelColor);
    filterPanel.setBackground(panelColor);
    cardioLabel.setIcon(new RingIcon(14, 14, -2, -2, theme.focusColor));
    weightLabel.setIcon(new RingIcon(14, 14, -2, -2, theme.pressedColor));
    bothLabel.setIcon(new RingIcon(14, 14, -2, -2, theme.rolloverColor));
    competitionLabel.setIcon(new RingIcon(14, 14, -2, -2, theme.selectedColor));
    unspecifiedLabel.setIcon(new RingIcon(14, 14, -2, -2, theme.disabledColor));
    //
    //-- Initialize Field Widget
    //
    int i;
    // Sorted in place before any list reaches fieldCombo; the weight list is sorted on each build
    // instead.
    Arrays.sort(cardioFields);
    Arrays.sort(nutritionFields);
    Arrays.sort(measurementFields);
    Arrays.sort(medicalFields);
    Arrays.sort(generalFields);
    // One entry per year, newest first: with maxYear M and minYear M-10 there are 11 items, and
    // index 3 holds M-3.
    String[] items = new String[(yearRange.maxYear - yearRange.minYear) + 1];
    for (i = 0; i < items.length; i++) {
      items[i] = Integer.toString(yearRange.maxYear - i);
    }
    yearCombo.setModel(new DefaultComboBoxModel<>(items));
    //
    //-- Set Calendar Date & Initial Selection
    //
    initialDate = CalendarHelper.currentDate();
    currentDate = CalendarHelper.currentDate();
    // currentDate must be assigned first, because these calls fire the month and year listeners,
    // which write into it; applySelection does nothing yet because ready is false.
    monthCombo.setSelectedIndex(currentDate.month - 1);
    // Inverse of the year list order: year Y sits at index maxYear - Y.
    yearCombo.setSelectedIndex(yearRange.maxYear - currentDate.year);
    //
    //-- Initialize Date Panels
    //
    monthView = new MonthView(ownerWindow, controller, firstLoad, currentDate, selection.category, selection.field);
    // The year view gets only controller.mealLog and the year, not the category or field.
    yearView = new YearView(ownerWindow, controller.mealLog, firstLoad, currentDate.year);
    monthPanel.add(monthView);
    yearPanel.add(yearView);
    //
    //-- Apply Any Changes to Field Selection
    //
    categoryCombo.setSelectedItem(selection.category);
    // Rebuilds the field list for the selected category and selects its first entry, so the next
    // line can pick the saved field from it.
    refreshFields();
    // If the saved field is not in the rebuilt list, the combo keeps its first entry.
    fieldCombo.setSelectedItem(selection.field);
    applySelection();
    // A sync value of "Y" opens the Year tab first; validate lays the pane out again after the
    // switch.
    if (selection.sync.equals("Y")) {
      tabbedPane.setSelectedComponent(yearPanel);
      tabbedPane.validate();
    }
    // From here on, combo events reach the views.
    ready = true;
    //
    //-- Restore Default Cursor
    //
    mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Chooses the field list by exact category text and falls back to the general list for any other
   * value. It installs the list in a fresh model and selects the first entry, which fires
   * FieldListener; the closing applySelection then pushes the result again. Weight Training
   * rebuilds its list from the exercise data on every call.
   */
  final void refreshFields() {
    String[] items = null;
    String category = (String)categoryCombo.getSelectedItem();
    if (category.compareTo("Weight Training") == 0) {
      items = buildWeightFields();
    } else if (category.compareTo("Cardiovascular") == 0) {
      items = cardioFields;
    } else if (category.compareTo("Nutrition") == 0) {
      items = nutritionFields;
    } else if (category.compareTo("Measurements") == 0) {
      items = measurementFields;
    } else if (category.compareTo("Medical") == 0) {
      items = medicalFields;
    } else {
      items = generalFields;
    }
    fieldCombo.setModel(new DefaultComboBoxModel<>(items));
    // Index 0 exists for each category, since every list, including the built weight list with its
    // fixed fields, is non-empty.
    fieldCombo.setSelectedIndex(0);
    applySelection();
  }

  /**
   * Merges the fixed weight fields with one "MG. Total: " entry per name from getEmptyGroupNames
   * and one "E. Max: " entry per group from getGroups(null, true). Each name is trimmed, and blank
   * names or names containing "--" are skipped; the merged result is returned sorted.
   */
  private String[] buildWeightFields() {
    String[] result;
    String[] items = null;
    Vector exercises = controller.exercises.getEmptyGroupNames();
    Vector equipment = controller.exercises.getGroups(null, true);
    // Sized for the most entries possible; skipped names leave unused slots that are cut off
    // later. Example: 11 fixed fields, 3 group names with one containing "--", and 2 equipment
    // groups with one blank give an array of 16 and an itemCount of 14.
    items = new String[exercises.size() + equipment.size() + weightFields.length];
    int itemCount = 0;
    for (int j = 0; j < weightFields.length; j++) {
      items[itemCount] = weightFields[j];
      itemCount++;
    }
    Enumeration list = exercises.elements();
    String item;
    while (list.hasMoreElements()) {
      // The trimmed text is both the test and the label, so surrounding spaces never reach the
      // list.
      if ((item = list.nextElement().toString().trim()).compareTo("") != 0) {
        if (item.indexOf("--") < 0) {
          items[itemCount] = "MG. Total: " + item;
          itemCount++;
        }
      }
    }
    list = equipment.elements();
    while (list.hasMoreElements()) {
      if ((item = list.nextElement().toString().trim()).compareTo("") != 0) {
        if (item.indexOf("--") < 0) {
          items[itemCount] = "E. Max: " + item;
          itemCount++;
        }
      }
    }
    // Copies only the filled slots, so no null reaches Arrays.sort, which would throw on comparing
    // one.
    result = new String[itemCount];
    System.arraycopy(items, 0, result, 0, itemCount);
    // Natural String order mixes prefixed and fixed names: "E. Max: ..." lands after "Difficulty"
    // and before "Equipment Used" because '.' precedes 'q', and "MG. Total: ..." falls between
    // "Location" and "Notes".
    Arrays.sort(result);
    return result;
  }

  /**
   * Does nothing until ready. After that, it copies the selected category and field into the
   * shared selection and passes them with currentDate to the month view, and currentDate.year to
   * the year view. It is reached from refreshFields, from the field, month and year listeners, and
   * by direct calls.
   */
  public final void applySelection() {
    if (ready) {
      String category = (String)categoryCombo.getSelectedItem();
      String field = (String)fieldCombo.getSelectedItem();
      selection.category = category;
      selection.field = field;
      monthView.setDate(currentDate, firstLoad, category, field);
      yearView.setYear(currentDate.year, firstLoad);
    }
  }
}
