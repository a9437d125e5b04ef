/*
 * Builds and runs a Swing form for one food log entry: name, meal type, time of day, servings,
 * serving size, points, category, weight, eight nutrient amounts and water. The constructor lays
 * out six fixed-size rows, recolours the containers and labels from the main window's theme, then
 * fills the meal-type and category combos from lists held by the DataStore's mealLog. setEntry
 * copies an EntryRecord into the widgets and getEntry builds a new record from them, using the
 * same box-to-property pairing so values round-trip. recalculate rescales the numeric values by
 * the ratio of the typed servings to baseServings, which setEntry and reset keep equal to the
 * servings shown. The button, focus, key and check-box listeners and the DelayRunnable are
 * separate classes that each receive this panel.
 */
package unnamed;

import java.util.Calendar;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * A final JPanel whose widgets are all private, so outside code moves data in and out only through
 * setEntry, getEntry, reset and recalculate; the package-private fields further down are reachable
 * by other classes in this package.
 */
public final class FoodEntryPanel extends javax.swing.JPanel {

  /**
   * Widget references, each assigned exactly once in the constructor; a nutrient box's field name
   * does not by itself tell which EntryRecord property it carries, see the pairing in setEntry.
   */
  private javax.swing.JComboBox amPmCombo;
  private javax.swing.JTextField caloriesField;
  private javax.swing.JTextField sodiumField;
  private javax.swing.JTextField proteinField;
  private javax.swing.JPanel buttonPanel;
  private javax.swing.JButton toggleButton;
  private javax.swing.JTextField fatField;
  private javax.swing.JTextField carbField;
  private javax.swing.JComboBox categoryCombo;
  private javax.swing.JLabel categoryLabel;
  private javax.swing.JPanel categoryRowPanel;
  private javax.swing.JTextField nameField;
  private javax.swing.JComboBox hourCombo;
  private javax.swing.JLabel caloriesLabel;
  private javax.swing.JLabel proteinLabel;
  private javax.swing.JLabel carbLabel;
  private javax.swing.JLabel fatLabel;
  private javax.swing.JLabel sugarLabel;
  private javax.swing.JLabel sodiumLabel;
  private javax.swing.JLabel fiberLabel;
  private javax.swing.JLabel cholesterolLabel;
  private javax.swing.JPanel topPanel;
  private javax.swing.JPanel nutrientFieldPanel;
  private javax.swing.JPanel nutrientLabelPanel;
  private javax.swing.JPanel servingsRowPanel;
  private javax.swing.JPanel nameRowPanel;
  private javax.swing.JComboBox mealTypeCombo;
  private javax.swing.JComboBox minuteCombo;
  private javax.swing.JLabel servingsLabel;
  private javax.swing.JTextField servingsField;
  private javax.swing.JLabel pointsLabel;
  private javax.swing.JLabel weightLabel;
  private javax.swing.JTextField pointsField;
  private javax.swing.JTextField sugarField;
  private javax.swing.JLabel servingSizeLabel;
  private javax.swing.JTextField servingSizeField;
  private javax.swing.JTextField cholesterolField;
  private javax.swing.JTextField fiberField;
  private javax.swing.JPanel mainPanel;
  private javax.swing.JCheckBox timeStampCheckBox;
  private javax.swing.JLabel waterLabel;
  private javax.swing.JPanel waterRowPanel;
  private javax.swing.JTextField waterField;
  private javax.swing.JLabel cupsLabel;
  private javax.swing.JTextField weightField;
  private final int timeoutMillis = 1500;
  /**
   * Source of the background colour read by applyTheme; it must be non-null when the constructor
   * reaches that call, or applyTheme throws a NullPointerException on its first line.
   */
  private MainWindow theme = null;
  SettingsDialog dataStore = null;

  /**
   * Supplies mealLog, from which loadLists fetches the meal-type and category lists; like theme,
   * it is needed non-null during construction.
   */
  private DataStore appContext = null;
  private NumberFormats numberUtil = null;
  /**
   * Used by setEntry to rewrite a supplied time; the result is then read as hour at characters
   * 0-1, minutes at 3-4 and an AM/PM suffix as the last two characters.
   */
  private CalendarHelper timeConverter = null;
  /**
   * Lists backing the two combos, replaced whenever loadLists runs.
   */
  private Vector categories = null;
  private Vector mealTypes = null;
  java.lang.String title = null;
  Thread worker = null;
  DelayRunnable controller = null;

  /**
   * Starts at 0; package-private, so other classes in this package can read and set it through the
   * panel.
   */
  long lastUpdateMillis;

  /**
   * Servings count that the numeric boxes currently describe; recalculate divides the newly typed
   * count by it. setEntry sets it from the servings text and reset sets it to 1.0, so right after
   * either call the scaling ratio is 1.
   */
  private double baseServings;

  /**
   * Stores the collaborators, creates every widget, then wires the tree: this panel stacks
   * topPanel over mainPanel, and mainPanel holds the six rows in add order. The last three steps
   * must stay after the widgets exist, because applyTheme and loadLists touch them and
   * DelayRunnable receives the finished panel.
   */
  public FoodEntryPanel(MainWindow theme, SettingsDialog dataStore, DataStore appContext, java.lang.String title) {
    this.theme = theme;
    this.dataStore = dataStore;
    this.appContext = appContext;
    this.title = title;
    numberUtil = new NumberFormats();
    timeConverter = new CalendarHelper();
    // panel is just an alias of this; all the layout code below goes through it.
    FoodEntryPanel panel = this;

    // Every widget is created before any is configured, so none of the add calls below meets a
    // null field.
    topPanel = new javax.swing.JPanel();
    panel.buttonPanel = new javax.swing.JPanel();
    panel.toggleButton = new javax.swing.JButton();
    panel.mainPanel = new javax.swing.JPanel();
    panel.nameRowPanel = new javax.swing.JPanel();
    panel.nameField = new javax.swing.JTextField();
    panel.mealTypeCombo = new javax.swing.JComboBox();
    panel.hourCombo = new javax.swing.JComboBox();
    panel.minuteCombo = new javax.swing.JComboBox();
    panel.amPmCombo = new javax.swing.JComboBox();
    panel.timeStampCheckBox = new javax.swing.JCheckBox();
    panel.servingsRowPanel = new javax.swing.JPanel();
    panel.servingsLabel = new javax.swing.JLabel();
    panel.servingsField = new javax.swing.JTextField();
    panel.servingSizeLabel = new javax.swing.JLabel();
    panel.servingSizeField = new javax.swing.JTextField();
    panel.pointsLabel = new javax.swing.JLabel();
    panel.pointsField = new javax.swing.JTextField();
    panel.categoryRowPanel = new javax.swing.JPanel();
    panel.categoryLabel = new javax.swing.JLabel();
    panel.categoryCombo = new javax.swing.JComboBox();
    panel.weightLabel = new javax.swing.JLabel();
    panel.weightField = new javax.swing.JTextField();
    panel.nutrientLabelPanel = new javax.swing.JPanel();
    panel.caloriesLabel = new javax.swing.JLabel();
    panel.fatLabel = new javax.swing.JLabel();
    panel.cholesterolLabel = new javax.swing.JLabel();
    panel.sodiumLabel = new javax.swing.JLabel();
    panel.carbLabel = new javax.swing.JLabel();
    panel.fiberLabel = new javax.swing.JLabel();
    panel.sugarLabel = new javax.swing.JLabel();
    panel.proteinLabel = new javax.swing.JLabel();
    panel.nutrientFieldPanel = new javax.swing.JPanel();
    panel.caloriesField = new javax.swing.JTextField();
    panel.fatField = new javax.swing.JTextField();
    panel.cholesterolField = new javax.swing.JTextField();
    panel.sodiumField = new javax.swing.JTextField();
    panel.carbField = new javax.swing.JTextField();
    panel.fiberField = new javax.swing.JTextField();
    panel.sugarField = new javax.swing.JTextField();
    panel.proteinField = new javax.swing.JTextField();
    panel.waterRowPanel = new javax.swing.JPanel();
    panel.waterLabel = new javax.swing.JLabel();
    panel.waterField = new javax.swing.JTextField();
    panel.cupsLabel = new javax.swing.JLabel();

    // This blue is only the starting colour; applyTheme later overwrites it on this panel, every
    // row panel, every label and the button, while text fields and combos keep their own look.
    panel.setBackground(new java.awt.Color(143, 186, 228));
    // Width 32767 (Short.MAX_VALUE) lets a parent layout stretch the panel to any width, while
    // equal minimum, preferred and maximum heights pin it at 170 pixels.
    panel.setMaximumSize(new java.awt.Dimension(32767, 170));
    panel.setMinimumSize(new java.awt.Dimension(32767, 170));
    panel.setPreferredSize(new java.awt.Dimension(32767, 170));
    // Axis 1 is BoxLayout.Y_AXIS, so topPanel sits above mainPanel.
    panel.setLayout(new javax.swing.BoxLayout(panel, 1));

    panel.topPanel.setBackground(new java.awt.Color(143, 186, 228));
    panel.topPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
    panel.topPanel.setMinimumSize(new java.awt.Dimension(32767, 20));
    panel.topPanel.setPreferredSize(new java.awt.Dimension(32767, 20));
    // FlowLayout alignment 2 is RIGHT with zero gaps, pushing the small button panel to the right
    // end of the 20-pixel strip.
    panel.topPanel.setLayout(new java.awt.FlowLayout(2, 0, 0));

    panel.buttonPanel.setBackground(new java.awt.Color(143, 186, 228));
    panel.buttonPanel.setMaximumSize(new java.awt.Dimension(20, 18));
    panel.buttonPanel.setMinimumSize(new java.awt.Dimension(20, 18));
    panel.buttonPanel.setPreferredSize(new java.awt.Dimension(20, 18));
    panel.buttonPanel.setLayout(new java.awt.FlowLayout(2, 1, 1));

    panel.toggleButton.setBackground(new java.awt.Color(143, 186, 228));
    // The normal icon is a TabCloseIcon while pressed and rollover both show a CloseTabIcon; with
    // border and content area unpainted, only the icon is visible.
    panel.toggleButton.setIcon(new TabCloseIcon());
    panel.toggleButton.setBorderPainted(false);
    panel.toggleButton.setContentAreaFilled(false);
    panel.toggleButton.setFocusPainted(false);
    panel.toggleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    panel.toggleButton.setMaximumSize(new java.awt.Dimension(15, 15));
    panel.toggleButton.setMinimumSize(new java.awt.Dimension(15, 15));
    panel.toggleButton.setPreferredSize(new java.awt.Dimension(15, 15));
    panel.toggleButton.setPressedIcon(new CloseTabIcon());
    // With request-focus disabled, a mouse click on the button does not pull keyboard focus out of
    // the field being edited, so that field's InputVerifier is not run by the click.
    panel.toggleButton.setRequestFocusEnabled(false);
    panel.toggleButton.setRolloverIcon(new CloseTabIcon());
    panel.toggleButton.addActionListener(new TabCloseListener(panel));
    panel.buttonPanel.add(panel.toggleButton);

    panel.topPanel.add(panel.buttonPanel);
    panel.add(panel.topPanel);

    panel.mainPanel.setBackground(new java.awt.Color(143, 186, 228));
    panel.mainPanel.setMaximumSize(new java.awt.Dimension(590, 170));
    panel.mainPanel.setMinimumSize(new java.awt.Dimension(590, 170));
    panel.mainPanel.setPreferredSize(new java.awt.Dimension(590, 170));
    // Alignment 1 is FlowLayout.CENTER; since two 515-pixel rows cannot share a 590-pixel line,
    // FlowLayout puts each row on its own line, centred, and they stack top to bottom in the order
    // added.
    panel.mainPanel.setLayout(new java.awt.FlowLayout(1, 0, 0));

    panel.nameRowPanel.setBackground(new java.awt.Color(143, 186, 228));
    panel.nameRowPanel.setMaximumSize(new java.awt.Dimension(515, 30));
    panel.nameRowPanel.setMinimumSize(new java.awt.Dimension(515, 30));
    panel.nameRowPanel.setPreferredSize(new java.awt.Dimension(515, 30));
    // Alignment 0 is LEFT; the widths 165 + 95 + 65 + 65 + 70 = 460 leave 55 of the row's 515
    // pixels for the T.S. check box.
    panel.nameRowPanel.setLayout(new java.awt.FlowLayout(0, 0, 0));

    // The custom document is installed before any text is set, so every later setText, including
    // those in setEntry and reset, passes through it.
    panel.nameField.setDocument(new TypedInputDocument("TEXT", true, false, 70));
    panel.nameField.setForeground(new java.awt.Color(51, 51, 51));
    panel.nameField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.nameField.setMaximumSize(new java.awt.Dimension(165, 28));
    panel.nameField.setMinimumSize(new java.awt.Dimension(165, 28));
    panel.nameField.setPreferredSize(new java.awt.Dimension(165, 28));
    panel.nameField.addFocusListener(new TabFocusHandlerA(panel));
    panel.nameRowPanel.add(panel.nameField);

    panel.mealTypeCombo.setForeground(new java.awt.Color(51, 51, 51));
    panel.mealTypeCombo.setMaximumSize(new java.awt.Dimension(95, 28));
    panel.mealTypeCombo.setMinimumSize(new java.awt.Dimension(95, 28));
    panel.mealTypeCombo.setPreferredSize(new java.awt.Dimension(95, 28));
    panel.nameRowPanel.add(panel.mealTypeCombo);

    panel.hourCombo.setForeground(new java.awt.Color(51, 51, 51));
    // Hour items are two-digit strings in 12-hour order starting with "12"; setEntry and reset
    // select by equal strings, so the values they pass must use exactly this padding.
    panel.hourCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"12", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11"}));
    panel.hourCombo.setMaximumSize(new java.awt.Dimension(65, 28));
    panel.hourCombo.setMinimumSize(new java.awt.Dimension(65, 28));
    panel.hourCombo.setPreferredSize(new java.awt.Dimension(65, 28));
    panel.nameRowPanel.add(panel.hourCombo);

    panel.minuteCombo.setForeground(new java.awt.Color(51, 51, 51));
    // Minutes come only in five-minute steps, which is why currentTimeStamp rounds to a multiple
    // of 5. A non-editable JComboBox ignores setSelectedItem for a value not in its list, so a
    // supplied minute such as "07" leaves the previous minute selected.
    panel.minuteCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"}));
    panel.minuteCombo.setMaximumSize(new java.awt.Dimension(65, 28));
    panel.minuteCombo.setMinimumSize(new java.awt.Dimension(65, 28));
    panel.minuteCombo.setPreferredSize(new java.awt.Dimension(65, 28));
    panel.nameRowPanel.add(panel.minuteCombo);

    panel.amPmCombo.setForeground(new java.awt.Color(51, 51, 51));
    // Index 0 is "AM", the fallback setEntry picks when a normalized time carries no AM/PM suffix.
    panel.amPmCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"AM", "PM"}));
    panel.amPmCombo.setMaximumSize(new java.awt.Dimension(70, 28));
    panel.amPmCombo.setMinimumSize(new java.awt.Dimension(70, 28));
    panel.amPmCombo.setPreferredSize(new java.awt.Dimension(70, 28));
    panel.nameRowPanel.add(panel.amPmCombo);

    panel.timeStampCheckBox.setForeground(new java.awt.Color(51, 51, 51));
    // getEntry records a time only when this box is ticked; otherwise the hour, minute and AM/PM
    // combos are displayed but never read.
    panel.timeStampCheckBox.setText("T.S.");
    panel.timeStampCheckBox.setToolTipText("Record time stamp (time food was entered).");
    panel.timeStampCheckBox.addActionListener(new TabNoopListener(panel));
    panel.nameRowPanel.add(panel.timeStampCheckBox);

    panel.mainPanel.add(panel.nameRowPanel);

    panel.servingsRowPanel.setBackground(new java.awt.Color(143, 186, 228));
    panel.servingsRowPanel.setMaximumSize(new java.awt.Dimension(515, 30));
    panel.servingsRowPanel.setMinimumSize(new java.awt.Dimension(515, 30));
    panel.servingsRowPanel.setPreferredSize(new java.awt.Dimension(515, 30));
    panel.servingsRowPanel.setLayout(new java.awt.FlowLayout(0, 0, 0));

    panel.servingsLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.servingsLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.servingsLabel.setText("Servings:");
    panel.servingsLabel.setMaximumSize(new java.awt.Dimension(60, 15));
    panel.servingsLabel.setMinimumSize(new java.awt.Dimension(60, 15));
    panel.servingsLabel.setPreferredSize(new java.awt.Dimension(60, 15));
    panel.servingsRowPanel.add(panel.servingsLabel);

    panel.servingsField.setDocument(new TypedInputDocument("NUMBER", true, true, 5));
    panel.servingsField.setForeground(new java.awt.Color(51, 51, 51));
    panel.servingsField.setCaretColor(new java.awt.Color(51, 51, 51));
    // Swing consults an InputVerifier when focus tries to leave the field, so a value the verifier
    // rejects keeps focus in the servings box.
    panel.servingsField.setInputVerifier(new RangeInputVerifier(99.0D, 2, 2));
    panel.servingsField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.servingsField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.servingsField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.servingsField.addFocusListener(new TabFocusHandlerB(panel));
    // This is the only widget given a key listener, so only typing in the servings box reaches
    // UpdateTimerKeyListener.
    panel.servingsField.addKeyListener(new UpdateTimerKeyListener(panel));
    panel.servingsRowPanel.add(panel.servingsField);

    panel.servingSizeLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.servingSizeLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.servingSizeLabel.setHorizontalAlignment(0);
    panel.servingSizeLabel.setText("Srv. Size:");
    panel.servingSizeLabel.setMaximumSize(new java.awt.Dimension(60, 15));
    panel.servingSizeLabel.setMinimumSize(new java.awt.Dimension(60, 15));
    panel.servingSizeLabel.setPreferredSize(new java.awt.Dimension(60, 15));
    panel.servingsRowPanel.add(panel.servingSizeLabel);

    // Serving size is free text; recalculate copies it through without scaling.
    panel.servingSizeField.setDocument(new TypedInputDocument("TEXT", true, false, 25));
    panel.servingSizeField.setForeground(new java.awt.Color(51, 51, 51));
    panel.servingSizeField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.servingSizeField.setMaximumSize(new java.awt.Dimension(145, 28));
    panel.servingSizeField.setMinimumSize(new java.awt.Dimension(145, 28));
    panel.servingSizeField.setPreferredSize(new java.awt.Dimension(145, 28));
    panel.servingSizeField.addFocusListener(new TabFocusHandlerC(panel));
    panel.servingsRowPanel.add(panel.servingSizeField);

    panel.pointsLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.pointsLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.pointsLabel.setHorizontalAlignment(0);
    panel.pointsLabel.setText("Points/GI:");
    panel.pointsLabel.setMaximumSize(new java.awt.Dimension(66, 15));
    panel.pointsLabel.setMinimumSize(new java.awt.Dimension(66, 15));
    panel.pointsLabel.setPreferredSize(new java.awt.Dimension(66, 15));
    panel.servingsRowPanel.add(panel.pointsLabel);

    // Points is numeric and, unlike the serving size, is rescaled by recalculate along with the
    // nutrients.
    panel.pointsField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
    panel.pointsField.setForeground(new java.awt.Color(51, 51, 51));
    panel.pointsField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.pointsField.setInputVerifier(new RangeInputVerifier(9999.0D, 4, 3));
    panel.pointsField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.pointsField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.pointsField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.pointsField.addFocusListener(new TabFocusHandlerD(panel));
    panel.servingsRowPanel.add(panel.pointsField);

    panel.mainPanel.add(panel.servingsRowPanel);

    panel.categoryRowPanel.setBackground(new java.awt.Color(143, 186, 228));
    panel.categoryRowPanel.setMaximumSize(new java.awt.Dimension(515, 30));
    panel.categoryRowPanel.setMinimumSize(new java.awt.Dimension(515, 30));
    panel.categoryRowPanel.setPreferredSize(new java.awt.Dimension(515, 30));
    panel.categoryRowPanel.setLayout(new java.awt.FlowLayout(0, 0, 0));

    panel.categoryLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.categoryLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.categoryLabel.setText("Category:");
    panel.categoryLabel.setMaximumSize(new java.awt.Dimension(60, 15));
    panel.categoryLabel.setMinimumSize(new java.awt.Dimension(60, 15));
    panel.categoryLabel.setPreferredSize(new java.awt.Dimension(60, 15));
    panel.categoryRowPanel.add(panel.categoryLabel);

    // Filled by loadLists and possibly empty, which is why setEntry and reset check getItemCount
    // before choosing index 0.
    panel.categoryCombo.setForeground(new java.awt.Color(51, 51, 51));
    panel.categoryCombo.setMaximumSize(new java.awt.Dimension(265, 28));
    panel.categoryCombo.setMinimumSize(new java.awt.Dimension(265, 28));
    panel.categoryCombo.setPreferredSize(new java.awt.Dimension(265, 28));
    panel.categoryRowPanel.add(panel.categoryCombo);

    panel.weightLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.weightLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.weightLabel.setHorizontalAlignment(0);
    panel.weightLabel.setText("Weight (g):");
    panel.weightLabel.setMaximumSize(new java.awt.Dimension(66, 15));
    panel.weightLabel.setMinimumSize(new java.awt.Dimension(66, 15));
    panel.weightLabel.setPreferredSize(new java.awt.Dimension(66, 15));
    panel.categoryRowPanel.add(panel.weightLabel);

    panel.weightField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    panel.weightField.setForeground(new java.awt.Color(51, 51, 51));
    panel.weightField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.weightField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
    panel.weightField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.weightField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.weightField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.weightField.addFocusListener(new TabFocusHandlerE(panel));
    panel.categoryRowPanel.add(panel.weightField);

    panel.mainPanel.add(panel.categoryRowPanel);

    panel.nutrientLabelPanel.setBackground(new java.awt.Color(143, 186, 228));
    panel.nutrientLabelPanel.setMaximumSize(new java.awt.Dimension(515, 22));
    panel.nutrientLabelPanel.setMinimumSize(new java.awt.Dimension(515, 22));
    panel.nutrientLabelPanel.setPreferredSize(new java.awt.Dimension(515, 22));
    // The label row and the field row below add their eight members in the same order at 60 pixels
    // each, so every label sits directly above its box: 8 x 60 = 480 of the 515 pixels.
    panel.nutrientLabelPanel.setLayout(new java.awt.FlowLayout(0, 0, 0));

    panel.caloriesLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.caloriesLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.caloriesLabel.setHorizontalAlignment(2);
    panel.caloriesLabel.setText(" Calories:");
    panel.caloriesLabel.setMaximumSize(new java.awt.Dimension(60, 21));
    panel.caloriesLabel.setMinimumSize(new java.awt.Dimension(60, 21));
    // JLabel is non-opaque by default; making the nutrient labels opaque lets them paint the
    // background applyTheme gives them, whereas labels such as servingsLabel show their parent's
    // colour instead.
    panel.caloriesLabel.setOpaque(true);
    panel.caloriesLabel.setPreferredSize(new java.awt.Dimension(60, 21));
    panel.nutrientLabelPanel.add(panel.caloriesLabel);

    panel.fatLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.fatLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.fatLabel.setHorizontalAlignment(2);
    panel.fatLabel.setText(" Fat (g):");
    panel.fatLabel.setMaximumSize(new java.awt.Dimension(60, 21));
    panel.fatLabel.setMinimumSize(new java.awt.Dimension(60, 21));
    panel.fatLabel.setOpaque(true);
    panel.fatLabel.setPreferredSize(new java.awt.Dimension(60, 21));
    panel.nutrientLabelPanel.add(panel.fatLabel);

    panel.cholesterolLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.cholesterolLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.cholesterolLabel.setHorizontalAlignment(2);
    panel.cholesterolLabel.setText(" Cho.(mg):");
    panel.cholesterolLabel.setMaximumSize(new java.awt.Dimension(60, 21));
    panel.cholesterolLabel.setMinimumSize(new java.awt.Dimension(60, 21));
    panel.cholesterolLabel.setOpaque(true);
    panel.cholesterolLabel.setPreferredSize(new java.awt.Dimension(60, 21));
    panel.nutrientLabelPanel.add(panel.cholesterolLabel);

    panel.sodiumLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.sodiumLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.sodiumLabel.setHorizontalAlignment(2);
    panel.sodiumLabel.setText(" Sod.(mg):");
    panel.sodiumLabel.setMaximumSize(new java.awt.Dimension(60, 21));
    panel.sodiumLabel.setMinimumSize(new java.awt.Dimension(60, 21));
    panel.sodiumLabel.setOpaque(true);
    panel.sodiumLabel.setPreferredSize(new java.awt.Dimension(60, 21));
    panel.nutrientLabelPanel.add(panel.sodiumLabel);

    panel.carbLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.carbLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.carbLabel.setHorizontalAlignment(2);
    panel.carbLabel.setText(" Carb. (g):");
    panel.carbLabel.setMaximumSize(new java.awt.Dimension(60, 21));
    panel.carbLabel.setMinimumSize(new java.awt.Dimension(60, 21));
    panel.carbLabel.setOpaque(true);
    panel.carbLabel.setPreferredSize(new java.awt.Dimension(60, 21));
    panel.nutrientLabelPanel.add(panel.carbLabel);

    panel.fiberLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.fiberLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.fiberLabel.setHorizontalAlignment(2);
    panel.fiberLabel.setText(" Fiber (g):");
    panel.fiberLabel.setMaximumSize(new java.awt.Dimension(60, 21));
    panel.fiberLabel.setMinimumSize(new java.awt.Dimension(60, 21));
    panel.fiberLabel.setOpaque(true);
    panel.fiberLabel.setPreferredSize(new java.awt.Dimension(60, 21));
    panel.nutrientLabelPanel.add(panel.fiberLabel);

    panel.sugarLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.sugarLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.sugarLabel.setHorizontalAlignment(2);
    panel.sugarLabel.setText(" Sugar (g):");
    panel.sugarLabel.setMaximumSize(new java.awt.Dimension(60, 21));
    panel.sugarLabel.setMinimumSize(new java.awt.Dimension(60, 21));
    panel.sugarLabel.setOpaque(true);
    panel.sugarLabel.setPreferredSize(new java.awt.Dimension(60, 21));
    panel.nutrientLabelPanel.add(panel.sugarLabel);

    panel.proteinLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.proteinLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.proteinLabel.setHorizontalAlignment(2);
    panel.proteinLabel.setText(" Prot. (g):");
    panel.proteinLabel.setMaximumSize(new java.awt.Dimension(60, 21));
    panel.proteinLabel.setMinimumSize(new java.awt.Dimension(60, 21));
    panel.proteinLabel.setOpaque(true);
    panel.proteinLabel.setPreferredSize(new java.awt.Dimension(60, 21));
    panel.nutrientLabelPanel.add(panel.proteinLabel);

    panel.mainPanel.add(panel.nutrientLabelPanel);

    panel.nutrientFieldPanel.setBackground(new java.awt.Color(143, 186, 228));
    panel.nutrientFieldPanel.setMaximumSize(new java.awt.Dimension(515, 30));
    panel.nutrientFieldPanel.setMinimumSize(new java.awt.Dimension(515, 30));
    panel.nutrientFieldPanel.setPreferredSize(new java.awt.Dimension(515, 30));
    panel.nutrientFieldPanel.setLayout(new java.awt.FlowLayout(0, 0, 0));

    // Calories and the seven boxes after it share identical document, verifier, margin and size
    // settings; only their focus listeners differ.
    panel.caloriesField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
    panel.caloriesField.setForeground(new java.awt.Color(51, 51, 51));
    panel.caloriesField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.caloriesField.setInputVerifier(new RangeInputVerifier(9999.0D, 4, 3));
    panel.caloriesField.setMargin(new java.awt.Insets(1, 1, 1, 1));
    panel.caloriesField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.caloriesField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.caloriesField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.caloriesField.addFocusListener(new FieldFocusListener(panel));
    panel.nutrientFieldPanel.add(panel.caloriesField);

    panel.fatField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
    panel.fatField.setForeground(new java.awt.Color(51, 51, 51));
    panel.fatField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.fatField.setInputVerifier(new RangeInputVerifier(9999.0D, 4, 3));
    panel.fatField.setMargin(new java.awt.Insets(1, 1, 1, 1));
    panel.fatField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.fatField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.fatField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.fatField.addFocusListener(new TabFocusHandlerF(panel));
    panel.nutrientFieldPanel.add(panel.fatField);

    panel.cholesterolField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
    panel.cholesterolField.setForeground(new java.awt.Color(51, 51, 51));
    panel.cholesterolField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.cholesterolField.setInputVerifier(new RangeInputVerifier(9999.0D, 4, 3));
    panel.cholesterolField.setMargin(new java.awt.Insets(1, 1, 1, 1));
    panel.cholesterolField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.cholesterolField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.cholesterolField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.cholesterolField.addFocusListener(new TabFocusHandlerG(panel));
    panel.nutrientFieldPanel.add(panel.cholesterolField);

    panel.sodiumField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
    panel.sodiumField.setForeground(new java.awt.Color(51, 51, 51));
    panel.sodiumField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.sodiumField.setInputVerifier(new RangeInputVerifier(9999.0D, 4, 3));
    panel.sodiumField.setMargin(new java.awt.Insets(1, 1, 1, 1));
    panel.sodiumField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.sodiumField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.sodiumField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.sodiumField.addFocusListener(new TabFocusHandlerI(panel));
    panel.nutrientFieldPanel.add(panel.sodiumField);

    panel.carbField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
    panel.carbField.setForeground(new java.awt.Color(51, 51, 51));
    panel.carbField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.carbField.setInputVerifier(new RangeInputVerifier(9999.0D, 4, 3));
    panel.carbField.setMargin(new java.awt.Insets(1, 1, 1, 1));
    panel.carbField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.carbField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.carbField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.carbField.addFocusListener(new TabFocusHandlerK(panel));
    panel.nutrientFieldPanel.add(panel.carbField);

    panel.fiberField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
    panel.fiberField.setForeground(new java.awt.Color(51, 51, 51));
    panel.fiberField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.fiberField.setInputVerifier(new RangeInputVerifier(9999.0D, 4, 3));
    panel.fiberField.setMargin(new java.awt.Insets(1, 1, 1, 1));
    panel.fiberField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.fiberField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.fiberField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.fiberField.addFocusListener(new TabFocusHandlerM(panel));
    panel.nutrientFieldPanel.add(panel.fiberField);

    panel.sugarField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
    panel.sugarField.setForeground(new java.awt.Color(51, 51, 51));
    panel.sugarField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.sugarField.setInputVerifier(new RangeInputVerifier(9999.0D, 4, 3));
    panel.sugarField.setMargin(new java.awt.Insets(1, 1, 1, 1));
    panel.sugarField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.sugarField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.sugarField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.sugarField.addFocusListener(new TabFocusHandlerN(panel));
    panel.nutrientFieldPanel.add(panel.sugarField);

    panel.proteinField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
    panel.proteinField.setForeground(new java.awt.Color(51, 51, 51));
    panel.proteinField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.proteinField.setInputVerifier(new RangeInputVerifier(9999.0D, 4, 3));
    panel.proteinField.setMargin(new java.awt.Insets(1, 1, 1, 1));
    panel.proteinField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.proteinField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.proteinField.setPreferredSize(new java.awt.Dimension(60, 28));
    panel.proteinField.addFocusListener(new TabFocusHandlerO(panel));
    panel.nutrientFieldPanel.add(panel.proteinField);

    panel.mainPanel.add(panel.nutrientFieldPanel);

    panel.waterRowPanel.setBackground(new java.awt.Color(143, 186, 228));
    panel.waterRowPanel.setMaximumSize(new java.awt.Dimension(515, 30));
    panel.waterRowPanel.setMinimumSize(new java.awt.Dimension(515, 30));
    panel.waterRowPanel.setPreferredSize(new java.awt.Dimension(515, 30));
    panel.waterRowPanel.setLayout(new java.awt.FlowLayout(0, 0, 0));

    panel.waterLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.waterLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.waterLabel.setHorizontalAlignment(0);
    panel.waterLabel.setText("Water:");
    panel.waterLabel.setMaximumSize(new java.awt.Dimension(60, 21));
    panel.waterLabel.setMinimumSize(new java.awt.Dimension(60, 21));
    panel.waterLabel.setOpaque(true);
    panel.waterLabel.setPreferredSize(new java.awt.Dimension(60, 21));
    panel.waterRowPanel.add(panel.waterLabel);

    panel.waterField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    panel.waterField.setForeground(new java.awt.Color(51, 51, 51));
    panel.waterField.setCaretColor(new java.awt.Color(51, 51, 51));
    panel.waterField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999.0D, 3, 2));
    panel.waterField.setMargin(new java.awt.Insets(1, 1, 1, 1));
    panel.waterField.setMaximumSize(new java.awt.Dimension(60, 28));
    panel.waterField.setMinimumSize(new java.awt.Dimension(60, 28));
    panel.waterField.setPreferredSize(new java.awt.Dimension(60, 28));
    // Water, though measured in cups, is rescaled by recalculate just like the nutrient amounts.
    panel.waterField.addFocusListener(new WindowFocusListener(panel));
    panel.waterRowPanel.add(panel.waterField);

    panel.cupsLabel.setBackground(new java.awt.Color(143, 186, 228));
    panel.cupsLabel.setForeground(new java.awt.Color(51, 51, 51));
    panel.cupsLabel.setHorizontalAlignment(2);
    panel.cupsLabel.setText("  (cups)");
    panel.cupsLabel.setMaximumSize(new java.awt.Dimension(90, 21));
    panel.cupsLabel.setMinimumSize(new java.awt.Dimension(90, 21));
    panel.cupsLabel.setOpaque(true);
    panel.cupsLabel.setPreferredSize(new java.awt.Dimension(90, 21));
    panel.waterRowPanel.add(panel.cupsLabel);

    panel.mainPanel.add(panel.waterRowPanel);

    panel.add(panel.mainPanel);

    // applyTheme has to follow widget creation, and loadLists has to run before any setEntry or
    // reset, because both select items in the combos it fills.
    this.applyTheme();
    this.loadLists();
    // DelayRunnable is created last, so it is handed a panel whose widgets, colours and lists are
    // already in place.
    this.controller = new DelayRunnable(this);
  }

  /**
   * select(0, 0) puts the caret at the start with nothing selected. The cast requires the event's
   * component to be a JTextField, else it throws ClassCastException. Static and package-private,
   * so other classes in the package can call it straight from a FocusEvent.
   */
  static void deselectText(java.awt.event.FocusEvent event) {
    ((JTextField) event.getComponent()).select(0, 0);
  }

  /**
   * Selects the whole text of the field that raised the event, so the next keystroke replaces it;
   * the same JTextField cast rule as deselectText applies.
   */
  static void selectAllText(java.awt.event.FocusEvent event) {
    ((JTextField) event.getComponent()).selectAll();
  }

  /**
   * Copies a record into the widgets; a null record changes nothing. The record is written as well
   * as read: an empty time is replaced by the current timestamp, and a supplied one by its
   * normalized form, in entry.time. The method ends by making baseServings equal the servings
   * shown, which recalculate then uses as its base.
   */
  public final void setEntry(EntryRecord entry) {
    if (entry != null) {
      nameField.setText(entry.name);
      nameField.setCaretPosition(0);
      // A meal type that is not in the list is ignored by the non-editable combo, leaving the
      // previous choice selected.
      mealTypeCombo.setSelectedItem(entry.mealType);
      if (entry.time.equals("")) {
        // set current time.
        entry.time = this.currentTimeStamp();
        // currentTimeStamp yields a compact form such as "0305PM", split here as hour 0-2, minute
        // 2-4 and suffix from 4; the supplied-time branch below uses other offsets because it
        // reads a string with one character between hour and minutes.
        hourCombo.setSelectedItem(entry.time.substring(0, 2));
        minuteCombo.setSelectedItem(entry.time.substring(2, 4));
        amPmCombo.setSelectedItem(entry.time.substring(4));
      } else {
        // set supplied time.
        try {
          // Any exception in this block, such as a substring call on a string too short for these
          // offsets, is swallowed, so a bad time leaves the combos as they were; an empty
          // normalized result likewise skips all three combos.
          entry.time = timeConverter.normalizeTime(entry.time, false);
          if (!entry.time.equals("")) {
            hourCombo.setSelectedItem(entry.time.substring(0, 2));
            minuteCombo.setSelectedItem(entry.time.substring(3, 5));
            // Only a string ending in "M" is taken to carry its suffix in the last two characters,
            // so a result ending in "PM" selects PM; any other ending selects index 0, AM.
            if (entry.time.endsWith("M")) {
              amPmCombo.setSelectedItem(entry.time.substring(entry.time.length() - 2));
            } else {
              amPmCombo.setSelectedIndex(0);
            }
          }
        } catch (Exception e) {
        }
      }

      // An empty servings count is shown as 1.0, so the baseServings set at the end of this method
      // is then 1.0 as well.
      if (entry.sets.equals("")) {
        servingsField.setText("1.0");
      } else {
        servingsField.setText(entry.sets);
      }

      // The caret goes to the end of the servings number but to the start of the name and serving
      // size, so the beginning of longer text stays in view.
      servingsField.setCaretPosition(servingsField.getText().length());
      servingSizeField.setText(entry.sessionDuration);
      servingSizeField.setCaretPosition(0);
      pointsField.setText(entry.pace);
      // A blank category falls back to the first list item when the list has any; a non-blank one
      // not in the list leaves the selection unchanged.
      if (entry.fitnessCode.compareTo("") != 0) {
        categoryCombo.setSelectedItem(entry.fitnessCode);
      } else if (categoryCombo.getItemCount() > 0) {
        categoryCombo.setSelectedIndex(0);
      }

      weightField.setText(entry.weight);
      caloriesField.setText(entry.calories);
      // The box-to-property pairing does not follow the field names: sugarField shows
      // entry.protein, sodiumField entry.carbs, fiberField entry.sugar, cholesterolField
      // entry.sodium, proteinField entry.cholesterol and carbField entry.fiber, while calories,
      // fat, weight and water pair by name. getEntry uses the identical pairing, so a record
      // passes through unchanged; any change must be made in both methods together.
      sugarField.setText(entry.protein);
      sodiumField.setText(entry.carbs);
      fatField.setText(entry.fat);
      fiberField.setText(entry.sugar);
      cholesterolField.setText(entry.sodium);
      proteinField.setText(entry.cholesterol);
      carbField.setText(entry.fiber);
      waterField.setText(entry.water);
      // The base is read back from the field rather than from entry.sets, so the 1.0 default above
      // is also what recalculate will divide by.
      this.baseServings = NumberFormats.parseDouble(servingsField.getText());
    }
  }

  /**
   * Builds a new record from the current widget state on every call; it always returns a record
   * and never reads baseServings.
   */
  public final EntryRecord getEntry() {
    EntryRecord entry;
    (entry = new EntryRecord()).name = nameField.getText();
    entry.mealType = (String) mealTypeCombo.getSelectedItem();
    // The time is filled in only when T.S. is ticked, built as hour, colon, minute and suffix, so
    // "07", "30" and "PM" give "07:30PM".
    if (this.timeStampCheckBox.isSelected()) {
      entry.time = (String) this.hourCombo.getSelectedItem() + ":"
          + this.minuteCombo.getSelectedItem()
          + this.amPmCombo.getSelectedItem();
    }

    entry.sets = this.servingsField.getText();
    entry.sessionDuration = this.servingSizeField.getText();
    entry.pace = this.pointsField.getText();
    // getSelectedItem returns null when the category combo has no items, so fitnessCode can be
    // null.
    entry.fitnessCode = (String) this.categoryCombo.getSelectedItem();
    entry.weight = this.weightField.getText();
    entry.calories = this.caloriesField.getText();
    // Mirror of the pairing in setEntry: each property is read from the same box it was written
    // to.
    entry.protein = this.sugarField.getText();
    entry.carbs = this.sodiumField.getText();
    entry.fat = this.fatField.getText();
    entry.sugar = this.fiberField.getText();
    entry.sodium = this.cholesterolField.getText();
    entry.cholesterol = this.proteinField.getText();
    entry.fiber = this.carbField.getText();
    entry.water = this.waterField.getText();
    return entry;
  }

  /**
   * Returns the form to a blank one-serving entry stamped with the current time rounded to five
   * minutes; the first meal type and, when present, the first category are selected.
   */
  public final void reset() {
    nameField.setText("");
    mealTypeCombo.setSelectedIndex(0);
    String timeStamp = this.currentTimeStamp();
    hourCombo.setSelectedItem(timeStamp.substring(0, 2));
    minuteCombo.setSelectedItem(timeStamp.substring(2, 4));
    amPmCombo.setSelectedItem(timeStamp.substring(4));
    servingsField.setText("1.0");
    servingSizeField.setText("");
    pointsField.setText("");
    weightField.setText("");
    caloriesField.setText("");
    sugarField.setText("");
    sodiumField.setText("");
    fatField.setText("");
    fiberField.setText("");
    cholesterolField.setText("");
    proteinField.setText("");
    carbField.setText("");
    waterField.setText("");
    if (categoryCombo.getItemCount() > 0) {
      categoryCombo.setSelectedIndex(0);
    }

    // Matches the "1.0" written into the servings field, so a later recalculate starts from a
    // factor of servings / 1.0.
    this.baseServings = 1.0D;
  }

  /**
   * Math.rint(minute / 5.0) rounds to the nearest five: at 3:07 PM, 7 / 5.0 = 1.4 rounds to 1,
   * giving minute 5 and "0305PM". An integer minute divided by 5 never ends in .5, so rint's
   * round-half-even rule never matters.
   */
  private String currentTimeStamp() {
    // Current time rounded to five minutes as "hhmm" followed by "AM" or "PM".
    Calendar calendar = Calendar.getInstance();
    int minute = (int) Math.rint(calendar.get(Calendar.MINUTE) / 5.0D) * 5;
    // Rounding can reach 60: at 10:58 AM, 58 / 5.0 = 11.6 rounds to 12, times 5 is 60. Adding 60 -
    // 58 = 2 minutes moves the calendar to 11:00, so the hour and AM/PM read below belong to the
    // rounded time; at 11:58 AM the same step flips to 12:00 PM.
    if (minute == 60) {
      calendar.add(Calendar.MINUTE, 60 - calendar.get(Calendar.MINUTE));
      minute = 0;
    }

    int hour;
    // Calendar.HOUR runs 0 to 11, so noon and midnight read 0 and are shown as 12, matching the
    // first hour item.
    if ((hour = calendar.get(Calendar.HOUR)) == 0) {
      hour = 12;
    }

    // padInt with width 2 must yield exactly two digits here, because the hour and minute combos
    // match their "01"…"12" and "00"…"55" items by exact text.
    String time = NumberFormats
        .padInt(hour, 2) + NumberFormats.padInt(minute, 2);
    return calendar.get(Calendar.AM_PM) == Calendar.AM ? time + "AM" : time + "PM";
  }

  /**
   * Rescales the numeric values to the servings now typed, relative to the count they were entered
   * for. With baseServings 2.0 and servings changed to 3, the factor is 1.5 and calories of 200
   * become 300 with two decimals. Finishing through setEntry moves baseServings to 3, so a later
   * change to 6 doubles from 3 rather than tripling from 2.
   */
  final void recalculate() {
    EntryRecord entry;
    double servings;
    double factor;
    // Each pass rebuilds the record from the widgets; a zero or negative count is replaced with
    // 1.0 and read again, so the factor is never built from a non-positive servings count.
    while ((servings = NumberFormats
        .parseDouble((entry = this.getEntry()).sets)) <= 0.0D) {
      this.servingsField.setText("1.0");
    }

    factor = servings / this.baseServings;
    // Name, servings text, serving size and category are carried through unscaled.
    entry.name = this.nameField.getText();
    entry.sets = this.servingsField.getText();
    entry.sessionDuration = this.servingSizeField.getText();
    entry.fitnessCode = (String) this.categoryCombo.getSelectedItem();
    // Points, weight and water scale with the servings too, not only the eight nutrients; mealType
    // and time pass through as getEntry read them.
    entry.pace = this.scaleValue(entry.pace, factor);
    entry.weight = this.scaleValue(entry.weight, factor);
    entry.calories = this.scaleValue(entry.calories, factor);
    entry.protein = this.scaleValue(entry.protein, factor);
    entry.carbs = this.scaleValue(entry.carbs, factor);
    entry.fat = this.scaleValue(entry.fat, factor);
    entry.sugar = this.scaleValue(entry.sugar, factor);
    entry.sodium = this.scaleValue(entry.sodium, factor);
    entry.cholesterol = this.scaleValue(entry.cholesterol, factor);
    entry.fiber = this.scaleValue(entry.fiber, factor);
    entry.water = this.scaleValue(entry.water, factor);
    // Routing through setEntry reuses its box-to-property pairing, so each scaled value returns to
    // the box it was read from.
    this.setEntry(entry);
  }

  /**
   * Blank input stays blank rather than becoming a scaled zero, so boxes the user left empty
   * remain empty; otherwise the parsed value times factor is formatted with 2 as the decimal
   * argument, e.g. "12.5" with factor 1.5 gives 18.75.
   */
  private String scaleValue(String value, double factor) {
    java.lang.String result = "";
    if (!value.equals("")) {
      result = NumberFormats
          .formatFixed(NumberFormats.parseDouble(value) * factor, 2);
    }

    return result;
  }

  private void loadLists() {
    // The list names are fixed keys into mealLog; each fetched Vector becomes the model of its
    // combo, replacing any earlier model, and both combos get a ThemedListCellRenderer for their
    // items.
    this.mealTypes = this.appContext.mealLog.getList("mealTypeList");
    this.categories = this.appContext.mealLog.getList("foodCategoryList");
    mealTypeCombo.setModel(new javax.swing.DefaultComboBoxModel(mealTypes));
    mealTypeCombo.setRenderer(new ThemedListCellRenderer());
    categoryCombo.setModel(new javax.swing.DefaultComboBoxModel(categories));
    categoryCombo.setRenderer(new ThemedListCellRenderer());
  }

  /**
   * Repaints backgrounds from the theme: this panel, every row panel, every label, the button and
   * the T.S. check box take theme.themeSettings.background, replacing the starting blue, while
   * text fields and combo boxes are not touched. It reads this.theme, so it needs the non-null
   * window passed to the constructor.
   */
  private void applyTheme() {
    java.awt.Color background = this.theme.themeSettings.background;
    this.setBackground(background);
    this.topPanel.setBackground(background);
    this.buttonPanel.setBackground(background);
    this.toggleButton.setBackground(background);
    this.mainPanel.setBackground(background);
    this.nameRowPanel.setBackground(background);
    this.servingsRowPanel.setBackground(background);
    this.servingsLabel.setBackground(background);
    this.servingSizeLabel.setBackground(background);
    this.pointsLabel.setBackground(background);
    this.categoryRowPanel.setBackground(background);
    this.categoryLabel.setBackground(background);
    this.weightLabel.setBackground(background);
    this.nutrientLabelPanel.setBackground(background);
    this.caloriesLabel.setBackground(background);
    this.proteinLabel.setBackground(background);
    this.carbLabel.setBackground(background);
    this.fatLabel.setBackground(background);
    this.sugarLabel.setBackground(background);
    this.sodiumLabel.setBackground(background);
    this.cholesterolLabel.setBackground(background);
    this.fiberLabel.setBackground(background);
    this.nutrientFieldPanel.setBackground(background);
    this.waterRowPanel.setBackground(background);
    this.waterLabel.setBackground(background);
    this.cupsLabel.setBackground(background);
    // The check box is the only widget here whose background the constructor never set, so until
    // this call it shows the look-and-feel default.
    this.timeStampCheckBox.setBackground(background);
  }
}
