/*
 * Builds a Swing panel for one day's body measurements: seventeen numeric text fields, each
 * followed by a label that shows the change from the last recorded value, plus icon buttons, a
 * caliper button, and copy-previous and clear buttons, all wired to listener classes that receive
 * this panel. The constructor builds the components with fixed colors through buildUi and then
 * recolors them from the owning window's theme. collectMeasurements and loadMeasurements move
 * values between the fields, a BodyStats2 holder for seven skinfold values, and a BodyStats
 * record. Each load scans the journal backward from the day before the selected date to rebuild
 * savedMeasurements, and updateDeltas then writes current-minus-saved differences into the change
 * labels. startUpdateThread either launches a daemon thread running updateTask or, if one is
 * alive, only stamps lastUpdateTime.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Implements ValueHolder so other code can read or write values through a generic interface. The
 * three getters always return null, and of the six setters only the second, fourth and sixth write
 * anything: to the BMI, body fat and resting HR fields.
 */
public final class MeasurementPanel extends JPanel implements ValueHolder {

  /**
   * Each measurement row is built from the same set of pieces: a FlowLayout JPanel, a 90-pixel
   * caption JLabel, a 60-pixel JTextField, and a 55-pixel change JLabel. Some rows add a 3x3
   * spacer panel in front or a 22x21 icon button at the end.
   */
  private JButton bmiButton;
  private JLabel bmiValueLabel;
  private JLabel bmiLabel;
  private JPanel bmiPanel;
  private JPanel bmiSpacer;
  private JTextField bmiField;
  private JButton bodyFatButton;
  private JLabel bodyFatValueLabel;
  private JPanel bodyFatPanel;
  private JTextField bodyFatField;
  private JLabel chestValueLabel;
  private JPanel chestPanel;
  private JPanel chestSpacer;
  private JTextField chestField;
  private JButton clearButton;
  private JPanel controlsPanel;
  private JPanel copyPreviousSpacer;
  private JPanel clearSpacer;
  private JButton copyPreviousButton;
  private JPanel generalPanel;
  private JButton heartRateButton;
  private JPanel hipsPanel;
  private JPanel hipsSpacer;
  private JLabel hipsValueLabel;
  private JTextField hipsField;
  private JLabel noteLabel;
  private JPanel notePanel;
  private JLabel waistLabel;
  private JLabel leftCalfLabel;
  private JLabel chestLabel;
  private JLabel upperLeftArmLabel;
  private JLabel bodyFatLabel;
  private JLabel midSectionLabel;
  private JLabel upperRightArmLabel;
  private JLabel hipsLabel;
  private JLabel weightLabel;
  private JLabel leftForearmLabel;
  private JLabel rightCalfLabel;
  private JPanel legsPanel;
  private JPanel heartRatePanel;
  private JPanel armsPanel;
  private JPanel weightPanel;
  private JPanel upperBodyPanel;
  private JPanel weightBmiPanel;
  private JLabel leftCalfValueLabel;
  private JPanel leftCalfPanel;
  private JTextField leftCalfField;
  private JLabel leftForearmValueLabel;
  private JPanel leftForearmPanel;
  private JTextField leftForearmField;
  private JLabel leftThighValueLabel;
  private JPanel leftThighPanel;
  private JTextField leftThighField;
  private JLabel leftThighLabel;
  private JLabel midSectionValueLabel;
  private JPanel midSectionPanel;
  private JPanel midSectionSpacer;
  private JTextField midSectionField;
  private JLabel neckValueLabel;
  private JLabel neckLabel;
  private JPanel neckPanel;
  private JPanel neckSpacer;
  private JTextField neckField;
  private JPanel primaryPanel;
  private JLabel restingHrValueLabel;
  private JLabel restingHrLabel;
  private JPanel restingHrPanel;
  private JTextField restingHrField;
  private JLabel rightCalfValueLabel;
  private JPanel rightCalfPanel;
  private JTextField rightCalfField;
  private JLabel rightForearmValueLabel;
  private JPanel rightForearmPanel;
  private JTextField rightForearmField;
  private JLabel rightForearmLabel;
  private JLabel rightThighValueLabel;
  private JPanel rightThighPanel;
  private JTextField rightThighField;
  private JLabel rightThighLabel;
  private JPanel caliperPanel;
  private JPanel caliperSpacer;
  private JButton caliperButton;
  private JLabel upperLeftArmValueLabel;
  private JPanel upperLeftArmPanel;
  private JTextField upperLeftArmField;
  private JLabel upperRightArmValueLabel;
  private JPanel upperRightArmPanel;
  private JTextField upperRightArmField;
  private JLabel waistValueLabel;
  private JPanel waistPanel;
  private JTextField waistField;
  private JLabel weightValueLabel;
  private JPanel weightRowPanel;
  private JPanel weightSpacer;
  private JTextField weightField;
  private final int refreshDelayMs = 750;
  /**
   * Owning window. The constructor reads its themeSettings and parseSavedMeasurements reads its
   * journalPanel, so it must be non-null before either runs. Like journal and listener it is
   * package-private, so listener classes in this package can reach it through the panel they are
   * given.
   */
  MainWindow app = null;
  /**
   * Source of recorded days. firstKey bounds the backward scan, hasRecord filters out empty days,
   * and getRecord supplies the equipment section whose XML is searched for measurement tags.
   */
  WorkoutDatabase journal = null;
  AppSettings listener = null;
  /**
   * Converts field text to doubles and formats the signed differences shown in the change labels;
   * only updateDeltas uses it here.
   */
  private NumberFormats formatter = null;
  /**
   * Supplies subtractDays, which findNoteValue uses to step one day at a time back through the
   * journal.
   */
  private CalendarHelper dateMath = null;
  /**
   * Pulls out the text between a measurement tag and "</>" in a day's equipment XML; findNoteValue
   * treats an empty result as "tag not present on this day".
   */
  private TagParser textUtil = null;
  /**
   * Set to true by clearFields so that later clears do nothing, and reset to false by
   * loadMeasurements. Package-private, so other classes in the package can also read or change it.
   */
  boolean fieldsCleared = false;
  /**
   * Most recent recorded value of each measurement before the selected date. It is rebuilt on
   * every loadMeasurements and stays null until the first load, or whenever the journal has no
   * first key. While it is null, updateDeltas returns at once and leaves the change labels
   * untouched.
   */
  BodyStats savedMeasurements = null;
  /**
   * The seventeen change labels, in exactly the order of the value arrays built in updateDeltas.
   * Index i in this array and in those arrays must refer to the same measurement, or deltas land
   * on the wrong row.
   */
  private JLabel[] valueLabels = null;
  /**
   * The current timer thread, or null before the first start. It is replaced only after the
   * previous thread has stopped running, so at most one thread started here is alive at a time.
   */
  private Thread updateThread = null;
  /**
   * Runnable given to every new timer thread. The same instance is reused across restarts, so any
   * state it keeps carries over from one thread to the next.
   */
  private DelayedRefreshTask updateTask = null;
  /**
   * Wall-clock milliseconds that startUpdateThread writes when the timer thread is already alive.
   * It is package-private, so code outside this class can read it.
   */
  long lastUpdateTime;
  /**
   * Holds the seven skinfold values, which have no text field on this panel. collectMeasurements
   * copies them out of this object and loadMeasurements copies them back in.
   */
  BodyStats2 bodyStats = null;

  /**
   * Stores the collaborators, creates helpers, builds the components, and then applies theme
   * colors. app and app.themeSettings must be non-null, or the color step throws
   * NullPointerException. Both the value-label array and the delayed task are created here, after
   * buildUi, so they see the built components and the finished panel.
   */
  public MeasurementPanel(final MainWindow app, final WorkoutDatabase journal,
          final AppSettings listener) {
    super();

    this.app = app;
    this.journal = journal;
    this.listener = listener;

    // Helper objects we'll need.
    formatter = new NumberFormats();
    dateMath = new CalendarHelper();
    textUtil = new TagParser();

    // Holds the skinfold values entered through the body fat dialog.
    bodyStats = new BodyStats2();

    // This call must come before the valueLabels array and the theme step. Until buildUi runs,
    // every component field is null, so the array would hold nulls and the setBackground calls
    // would throw.
    buildUi();

    // Labels showing the change since the last recorded measurements.
    valueLabels = new JLabel[]{weightValueLabel, waistValueLabel,
      bodyFatValueLabel, bmiValueLabel, restingHrValueLabel, neckValueLabel,
      chestValueLabel, midSectionValueLabel, hipsValueLabel,
      upperLeftArmValueLabel, upperRightArmValueLabel, leftForearmValueLabel,
      rightForearmValueLabel, leftThighValueLabel, rightThighValueLabel,
      leftCalfValueLabel, rightCalfValueLabel};

    // Prepare a delayed refresh task.
    updateTask = new DelayedRefreshTask(this);

    // The theme step overrides the hard-coded colors from buildUi. Containers, captions and the
    // listed labels take panelBackground, text fields take textFieldBackground, and the caliper,
    // copy-previous and clear buttons take buttonBackground. The three icon buttons get
    // panelBackground, so they blend into their rows.
    ThemeColors scheme;
    // The assignment inside the expression captures the theme object once. Every color read below,
    // and the final updateComponent call, then uses that same instance.
    final Color panelColor = (scheme = this.app.themeSettings).panelBackground;
    final Color btnColor = scheme.buttonBackground;
    final Color fieldColor = scheme.textFieldBackground;
    final Color textColor = scheme.labelForeground;
    // Replaces the white-line titled border set in buildUi with one drawn in the panel color, with
    // titles in the theme's label color. The Primary title uses a 12-point bold font and the
    // General title a 13-point bold font.
    this.primaryPanel.setBorder(BorderFactory
            .createTitledBorder(
            BorderFactory.createLineBorder(panelColor), 
            "Primary:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
            new Font("Helvetica Neue", Font.BOLD, 12), textColor));
    this.generalPanel.setBorder(BorderFactory
            .createTitledBorder(
            BorderFactory.createLineBorder(panelColor), 
            "General:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
            new Font("Helvetica Neue", Font.BOLD, 13), textColor));
    // The panel itself and each container are recolored before their children, but Swing paints at
    // the next repaint, so the order within this list does not affect the result.
    this.setBackground(panelColor);
    this.primaryPanel.setBackground(panelColor);
    this.weightBmiPanel.setBackground(panelColor);
    this.weightRowPanel.setBackground(panelColor);
    this.weightSpacer.setBackground(panelColor);
    this.weightLabel.setBackground(panelColor);
    this.weightField.setBackground(fieldColor);
    this.weightPanel.setBackground(panelColor);
    this.bodyFatPanel.setBackground(panelColor);
    this.bodyFatLabel.setBackground(panelColor);
    this.bodyFatField.setBackground(fieldColor);
    this.heartRatePanel.setBackground(panelColor);
    this.restingHrPanel.setBackground(panelColor);
    this.restingHrLabel.setBackground(panelColor);
    this.restingHrField.setBackground(fieldColor);
    this.generalPanel.setBackground(panelColor);
    this.upperBodyPanel.setBackground(panelColor);
    this.chestPanel.setBackground(panelColor);
    this.chestSpacer.setBackground(panelColor);
    this.chestLabel.setBackground(panelColor);
    this.chestField.setBackground(fieldColor);
    this.chestValueLabel.setBackground(panelColor);
    this.midSectionPanel.setBackground(panelColor);
    this.midSectionSpacer.setBackground(panelColor);
    this.midSectionLabel.setBackground(panelColor);
    this.midSectionField.setBackground(fieldColor);
    this.midSectionValueLabel.setBackground(panelColor);
    this.waistPanel.setBackground(panelColor);
    this.waistLabel.setBackground(panelColor);
    this.waistField.setBackground(fieldColor);
    this.waistValueLabel.setBackground(panelColor);
    this.hipsPanel.setBackground(panelColor);
    this.hipsSpacer.setBackground(panelColor);
    this.hipsLabel.setBackground(panelColor);
    this.hipsField.setBackground(fieldColor);
    this.hipsValueLabel.setBackground(panelColor);
    this.armsPanel.setBackground(panelColor);
    this.upperLeftArmPanel.setBackground(panelColor);
    this.upperLeftArmLabel.setBackground(panelColor);
    this.upperLeftArmField.setBackground(fieldColor);
    this.upperLeftArmValueLabel.setBackground(panelColor);
    this.upperRightArmPanel.setBackground(panelColor);
    this.upperRightArmLabel.setBackground(panelColor);
    this.upperRightArmField.setBackground(fieldColor);
    this.upperRightArmValueLabel.setBackground(panelColor);
    this.leftForearmPanel.setBackground(panelColor);
    this.leftForearmLabel.setBackground(panelColor);
    this.leftForearmField.setBackground(fieldColor);
    this.leftForearmValueLabel.setBackground(panelColor);
    this.rightForearmPanel.setBackground(panelColor);
    this.rightForearmLabel.setBackground(panelColor);
    this.rightForearmField.setBackground(fieldColor);
    this.rightForearmValueLabel.setBackground(panelColor);
    this.legsPanel.setBackground(panelColor);
    this.leftThighPanel.setBackground(panelColor);
    this.leftThighLabel.setBackground(panelColor);
    this.leftThighField.setBackground(fieldColor);
    this.leftThighValueLabel.setBackground(panelColor);
    this.rightThighPanel.setBackground(panelColor);
    this.rightThighLabel.setBackground(panelColor);
    this.rightThighField.setBackground(fieldColor);
    this.rightThighValueLabel.setBackground(panelColor);
    this.leftCalfPanel.setBackground(panelColor);
    this.leftCalfLabel.setBackground(panelColor);
    this.leftCalfField.setBackground(fieldColor);
    this.leftCalfValueLabel.setBackground(panelColor);
    this.rightCalfPanel.setBackground(panelColor);
    this.rightCalfLabel.setBackground(panelColor);
    this.rightCalfField.setBackground(fieldColor);
    this.rightCalfValueLabel.setBackground(panelColor);
    this.notePanel.setBackground(panelColor);
    this.noteLabel.setBackground(panelColor);
    this.controlsPanel.setBackground(panelColor);
    this.copyPreviousSpacer.setBackground(panelColor);
    this.copyPreviousButton.setBackground(btnColor);
    this.clearSpacer.setBackground(panelColor);
    this.clearButton.setBackground(btnColor);
    this.bmiValueLabel.setBackground(panelColor);
    this.bmiLabel.setBackground(panelColor);
    this.bmiPanel.setBackground(panelColor);
    this.bmiSpacer.setBackground(panelColor);
    this.bmiField.setBackground(fieldColor);
    this.neckPanel.setBackground(panelColor);
    this.neckSpacer.setBackground(panelColor);
    this.neckLabel.setBackground(panelColor);
    this.neckField.setBackground(fieldColor);
    this.neckValueLabel.setBackground(panelColor);
    this.caliperPanel.setBackground(panelColor);
    this.caliperSpacer.setBackground(panelColor);
    this.caliperButton.setBackground(btnColor);
    this.bodyFatButton.setBackground(panelColor);
    this.bmiButton.setBackground(panelColor);
    this.heartRateButton.setBackground(panelColor);
    // Runs last, after every explicit setBackground above, and receives the whole panel as its
    // argument.
    scheme.updateComponent(this);
  }

  /**
   * Creates every component first, so the later configuration code can cross-reference any of
   * them. It then configures and nests them from the top down. This panel stacks four children
   * vertically with BoxLayout, in the order they are added: primaryPanel, generalPanel, notePanel
   * and controlsPanel.
   */
  private void buildUi() {
    primaryPanel = new JPanel();
    weightBmiPanel = new JPanel();
    weightRowPanel = new JPanel();
    weightSpacer = new JPanel();
    weightLabel = new JLabel();
    weightField = new JTextField();
    weightValueLabel = new JLabel();
    bmiPanel = new JPanel();
    bmiSpacer = new JPanel();
    bmiLabel = new JLabel();
    bmiField = new JTextField();
    bmiValueLabel = new JLabel();
    bmiButton = new JButton();
    weightPanel = new JPanel();
    waistPanel = new JPanel();
    waistLabel = new JLabel();
    waistField = new JTextField();
    waistValueLabel = new JLabel();
    bodyFatPanel = new JPanel();
    bodyFatLabel = new JLabel();
    bodyFatField = new JTextField();
    bodyFatValueLabel = new JLabel();
    bodyFatButton = new JButton();
    heartRatePanel = new JPanel();
    restingHrPanel = new JPanel();
    restingHrLabel = new JLabel();
    restingHrField = new JTextField();
    restingHrValueLabel = new JLabel();
    heartRateButton = new JButton();
    caliperPanel = new JPanel();
    caliperButton = new JButton();
    caliperSpacer = new JPanel();
    generalPanel = new JPanel();
    upperBodyPanel = new JPanel();
    neckPanel = new JPanel();
    neckSpacer = new JPanel();
    neckLabel = new JLabel();
    neckField = new JTextField();
    neckValueLabel = new JLabel();
    chestPanel = new JPanel();
    chestSpacer = new JPanel();
    chestLabel = new JLabel();
    chestField = new JTextField();
    chestValueLabel = new JLabel();
    midSectionPanel = new JPanel();
    midSectionSpacer = new JPanel();
    midSectionLabel = new JLabel();
    midSectionField = new JTextField();
    midSectionValueLabel = new JLabel();
    hipsPanel = new JPanel();
    hipsSpacer = new JPanel();
    hipsLabel = new JLabel();
    hipsField = new JTextField();
    hipsValueLabel = new JLabel();
    armsPanel = new JPanel();
    upperLeftArmPanel = new JPanel();
    upperLeftArmLabel = new JLabel();
    upperLeftArmField = new JTextField();
    upperLeftArmValueLabel = new JLabel();
    upperRightArmPanel = new JPanel();
    upperRightArmLabel = new JLabel();
    upperRightArmField = new JTextField();
    upperRightArmValueLabel = new JLabel();
    leftForearmPanel = new JPanel();
    leftForearmLabel = new JLabel();
    leftForearmField = new JTextField();
    leftForearmValueLabel = new JLabel();
    rightForearmPanel = new JPanel();
    rightForearmLabel = new JLabel();
    rightForearmField = new JTextField();
    rightForearmValueLabel = new JLabel();
    legsPanel = new JPanel();
    leftThighPanel = new JPanel();
    leftThighLabel = new JLabel();
    leftThighField = new JTextField();
    leftThighValueLabel = new JLabel();
    rightThighPanel = new JPanel();
    rightThighLabel = new JLabel();
    rightThighField = new JTextField();
    rightThighValueLabel = new JLabel();
    leftCalfPanel = new JPanel();
    leftCalfLabel = new JLabel();
    leftCalfField = new JTextField();
    leftCalfValueLabel = new JLabel();
    rightCalfPanel = new JPanel();
    rightCalfLabel = new JLabel();
    rightCalfField = new JTextField();
    rightCalfValueLabel = new JLabel();
    notePanel = new JPanel();
    noteLabel = new JLabel();
    controlsPanel = new JPanel();
    copyPreviousSpacer = new JPanel();
    copyPreviousButton = new JButton();
    clearSpacer = new JPanel();
    clearButton = new JButton();

    // These colors and the white titled borders last only until the constructor's theme step
    // overwrites them.
    setBackground(new Color(143, 186, 228));
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // Preferred size is 600x400, but the minimum width is only 10, so a parent layout may squeeze
    // the panel horizontally. When that happens, the FlowLayout rows wrap.
    setMinimumSize(new Dimension(10, 100));
    setPreferredSize(new Dimension(600, 400));
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    primaryPanel.setBackground(new Color(143, 186, 228));
    primaryPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
            .createLineBorder(new Color(255, 255, 255)), "Primary:",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
                    "Helvetica Neue", 1, 13), new Color(51, 51, 51)));
    // A width of 32767 lets BoxLayout stretch this section across the panel. Equal minimum,
    // maximum and preferred heights of 93 pin its height.
    primaryPanel.setMaximumSize(new Dimension(32767, 93));
    primaryPanel.setMinimumSize(new Dimension(100, 93));
    primaryPanel.setPreferredSize(new Dimension(32767, 93));
    // One row of three equal columns, filled in add order: weight and BMI, then waist and body
    // fat, then resting HR and the caliper button.
    primaryPanel.setLayout(new GridLayout(1, 3));

    weightBmiPanel.setBackground(new Color(143, 186, 228));
    weightBmiPanel.setMaximumSize(new Dimension(32767, 130));
    weightBmiPanel.setMinimumSize(new Dimension(160, 130));
    weightBmiPanel.setPreferredSize(new Dimension(160, 130));
    // Two stacked cells, each holding one FlowLayout row. GridLayout makes every cell the same
    // size and ignores the rows' own maximum sizes.
    weightBmiPanel.setLayout(new GridLayout(2, 1));

    weightRowPanel.setBackground(new Color(143, 186, 228));
    weightRowPanel.setMaximumSize(new Dimension(177, 21));
    // Left-aligned with zero gaps, so the fixed preferred sizes below set the content width: 3 +
    // 90 + 60 + 55 = 208 pixels. If the cell is narrower, FlowLayout wraps the remaining
    // components onto a new line.
    weightRowPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    // The 3x3 spacer shifts this row's caption 3 pixels right. The waist, body fat, resting HR,
    // arm and leg rows have no such spacer.
    weightSpacer.setMaximumSize(new Dimension(3, 3));
    weightSpacer.setMinimumSize(new Dimension(3, 3));
    weightSpacer.setPreferredSize(new Dimension(3, 3));
    weightRowPanel.add(weightSpacer);

    weightLabel.setBackground(new Color(143, 186, 228));
    weightLabel.setForeground(new Color(51, 51, 51));
    weightLabel.setText("Weight:");
    weightLabel.setMaximumSize(new Dimension(90, 16));
    weightLabel.setMinimumSize(new Dimension(90, 16));
    weightLabel.setPreferredSize(new Dimension(90, 16));
    weightRowPanel.add(weightLabel);

    // The document and the verifier are new instances for each field, so no state is shared
    // between fields. The same arguments ("NUMBER", true, true, 6 for the document; 0, 999, 3, 2
    // for the verifier) are repeated for every measurement field, with two exceptions noted at the
    // resting HR and right calf fields.
    weightField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    weightField.setForeground(new Color(51, 51, 51));
    weightField.setCaretColor(new Color(51, 51, 51));
    // Swing consults an InputVerifier when focus tries to leave the field. Whatever check it
    // applies therefore runs on focus transfer, not on each keystroke.
    weightField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    weightField.setMaximumSize(new Dimension(60, 28));
    weightField.setMinimumSize(new Dimension(60, 28));
    weightField.setPreferredSize(new Dimension(60, 28));
    // The focus and key listeners each receive this panel, which lets them reach its
    // package-private members such as fieldsCleared, lastUpdateTime and startUpdateThread. Each
    // row has its own pair of listener classes.
    weightField.addFocusListener(new EditorFocusAdapter(this));
    weightField.addKeyListener(new AmountKeyAdapter(this));
    weightRowPanel.add(weightField);

    weightValueLabel.setBackground(new Color(204, 204, 204));
    weightValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    weightValueLabel.setForeground(new Color(51, 51, 51));
    // Alignment 4 is SwingConstants.RIGHT, so change values line up on their right edge. Font
    // style 1 is Font.BOLD.
    weightValueLabel.setHorizontalAlignment(4);
    // Initial placeholder. updateDeltas and clearFields replace it with " 000.00", which has a
    // leading space that this first text does not.
    weightValueLabel.setText("000.00");
    weightValueLabel.setMaximumSize(new Dimension(55, 22));
    weightValueLabel.setMinimumSize(new Dimension(55, 22));
    weightValueLabel.setPreferredSize(new Dimension(55, 22));
    weightRowPanel.add(weightValueLabel);

    weightBmiPanel.add(weightRowPanel);

    // Same pattern as the weight row, plus a 22x21 icon button at the end, for 3 + 90 + 60 + 55 +
    // 22 = 230 pixels of content.
    bmiPanel.setBackground(new Color(143, 186, 228));
    bmiPanel.setMaximumSize(new Dimension(177, 21));
    bmiPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    bmiSpacer.setMaximumSize(new Dimension(3, 3));
    bmiSpacer.setMinimumSize(new Dimension(3, 3));
    bmiSpacer.setPreferredSize(new Dimension(3, 3));
    bmiPanel.add(bmiSpacer);

    bmiLabel.setBackground(new Color(143, 186, 228));
    bmiLabel.setForeground(new Color(51, 51, 51));
    bmiLabel.setText("BMI:");
    bmiLabel.setMaximumSize(new Dimension(90, 16));
    bmiLabel.setMinimumSize(new Dimension(90, 16));
    bmiLabel.setPreferredSize(new Dimension(90, 16));
    bmiPanel.add(bmiLabel);

    bmiField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    bmiField.setForeground(new Color(51, 51, 51));
    bmiField.setCaretColor(new Color(51, 51, 51));
    bmiField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    bmiField.setMaximumSize(new Dimension(60, 28));
    bmiField.setMinimumSize(new Dimension(60, 28));
    bmiField.setPreferredSize(new Dimension(60, 28));
    bmiField.addFocusListener(new BmiFocusHandler(this));
    bmiField.addKeyListener(new KeyTypedUpdate(this));
    bmiPanel.add(bmiField);

    bmiValueLabel.setBackground(new Color(204, 204, 204));
    bmiValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    bmiValueLabel.setForeground(new Color(51, 51, 51));
    bmiValueLabel.setHorizontalAlignment(4);
    bmiValueLabel.setText(" 000.00");
    bmiValueLabel.setMaximumSize(new Dimension(55, 22));
    bmiValueLabel.setMinimumSize(new Dimension(55, 22));
    bmiValueLabel.setPreferredSize(new Dimension(55, 22));
    bmiPanel.add(bmiValueLabel);

    bmiButton.setBackground(new Color(143, 186, 228));
    // PagesIcon is built with 16, 16, -2, -2; the body fat and heart rate buttons use the same
    // four arguments.
    bmiButton.setIcon(new PagesIcon(16, 16, -2, -2));
    bmiButton.setToolTipText("Displays body mass index calculator.");
    // With border painting, focus painting and margins all off, only the icon shows inside the
    // 22x21 button. Horizontal text position 0 is SwingConstants.CENTER.
    bmiButton.setBorderPainted(false);
    bmiButton.setFocusPainted(false);
    bmiButton.setHorizontalTextPosition(0);
    bmiButton.setIconTextGap(0);
    bmiButton.setMargin(new Insets(0, 0, 0, 0));
    bmiButton.setMaximumSize(new Dimension(22, 21));
    bmiButton.setMinimumSize(new Dimension(22, 21));
    bmiButton.setPreferredSize(new Dimension(22, 21));
    // Only an action listener is attached. Whatever the button does when pressed is done by
    // OpenDialogListener, which receives this panel.
    bmiButton.addActionListener(new OpenDialogListener(this));
    bmiPanel.add(bmiButton);

    weightBmiPanel.add(bmiPanel);

    primaryPanel.add(weightBmiPanel);

    // Second column of the primary section: the waist row above the body fat row, each half of the
    // 130-pixel height.
    weightPanel.setBackground(new Color(143, 186, 228));
    weightPanel.setMaximumSize(new Dimension(32767, 130));
    weightPanel.setMinimumSize(new Dimension(160, 130));
    weightPanel.setPreferredSize(new Dimension(160, 130));
    weightPanel.setLayout(new GridLayout(2, 1));

    waistPanel.setBackground(new Color(143, 186, 228));
    // No leading spacer, unlike the weight and BMI rows, so the caption starts at the cell's left
    // edge.
    waistPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    waistLabel.setBackground(new Color(143, 186, 228));
    waistLabel.setForeground(new Color(51, 51, 51));
    waistLabel.setText("Waist:");
    waistLabel.setMaximumSize(new Dimension(90, 16));
    waistLabel.setMinimumSize(new Dimension(90, 16));
    waistLabel.setPreferredSize(new Dimension(90, 16));
    waistPanel.add(waistLabel);

    waistField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    waistField.setForeground(new Color(51, 51, 51));
    waistField.setCaretColor(new Color(51, 51, 51));
    waistField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    waistField.setMaximumSize(new Dimension(60, 28));
    waistField.setMinimumSize(new Dimension(60, 28));
    waistField.setPreferredSize(new Dimension(60, 28));
    waistField.addFocusListener(new FocusSelectAdapter(this));
    waistField.addKeyListener(new KeyTypedRefreshAction(this));
    waistPanel.add(waistField);

    waistValueLabel.setBackground(new Color(204, 204, 204));
    waistValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    waistValueLabel.setForeground(new Color(51, 51, 51));
    waistValueLabel.setHorizontalAlignment(4);
    waistValueLabel.setText(" 000.00");
    waistValueLabel.setMaximumSize(new Dimension(55, 22));
    waistValueLabel.setMinimumSize(new Dimension(55, 22));
    waistValueLabel.setPreferredSize(new Dimension(55, 22));
    waistPanel.add(waistValueLabel);

    weightPanel.add(waistPanel);

    // Body fat row: caption, field, change label and an icon button, with no leading spacer,
    // giving 90 + 60 + 55 + 22 = 227 pixels of content.
    bodyFatPanel.setBackground(new Color(143, 186, 228));
    bodyFatPanel.setMaximumSize(new Dimension(177, 21));
    bodyFatPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    bodyFatLabel.setBackground(new Color(143, 186, 228));
    bodyFatLabel.setForeground(new Color(51, 51, 51));
    bodyFatLabel.setText("Body Fat %:");
    bodyFatLabel.setMaximumSize(new Dimension(90, 16));
    bodyFatLabel.setMinimumSize(new Dimension(90, 16));
    bodyFatLabel.setPreferredSize(new Dimension(90, 16));
    bodyFatPanel.add(bodyFatLabel);

    bodyFatField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    bodyFatField.setForeground(new Color(51, 51, 51));
    bodyFatField.setCaretColor(new Color(51, 51, 51));
    bodyFatField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    bodyFatField.setMaximumSize(new Dimension(60, 28));
    bodyFatField.setMinimumSize(new Dimension(60, 28));
    bodyFatField.setPreferredSize(new Dimension(60, 28));
    bodyFatField.addFocusListener(new FocusSelectHandler(this));
    bodyFatField.addKeyListener(new TypeListener(this));
    bodyFatPanel.add(bodyFatField);

    bodyFatValueLabel.setBackground(new Color(204, 204, 204));
    bodyFatValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    bodyFatValueLabel.setForeground(new Color(51, 51, 51));
    bodyFatValueLabel.setHorizontalAlignment(4);
    bodyFatValueLabel.setText(" 000.00");
    bodyFatValueLabel.setMaximumSize(new Dimension(55, 22));
    bodyFatValueLabel.setMinimumSize(new Dimension(55, 22));
    bodyFatValueLabel.setPreferredSize(new Dimension(55, 22));
    bodyFatPanel.add(bodyFatValueLabel);

    bodyFatButton.setBackground(new Color(143, 186, 228));
    bodyFatButton
            .setIcon(new PagesIcon(16, 16, -2, -2));
    bodyFatButton.setToolTipText("Displays body fat calculator.");
    bodyFatButton.setBorderPainted(false);
    bodyFatButton.setFocusPainted(false);
    bodyFatButton.setHorizontalTextPosition(0);
    bodyFatButton.setIconTextGap(0);
    bodyFatButton.setMargin(new Insets(0, 0, 0, 0));
    bodyFatButton.setMaximumSize(new Dimension(22, 21));
    bodyFatButton.setMinimumSize(new Dimension(22, 21));
    bodyFatButton.setPreferredSize(new Dimension(22, 21));
    // The button's listener is OpenDialogAction, a different class from the BMI button's
    // OpenDialogListener; each is given this panel.
    bodyFatButton.addActionListener(new OpenDialogAction(this));
    bodyFatPanel.add(bodyFatButton);

    weightPanel.add(bodyFatPanel);

    primaryPanel.add(weightPanel);

    // Third column of the primary section: the resting HR row over the caliper button row. Its
    // minimum width is 125 where the other two columns use 160.
    heartRatePanel.setBackground(new Color(143, 186, 228));
    heartRatePanel.setMaximumSize(new Dimension(32767, 130));
    heartRatePanel.setMinimumSize(new Dimension(125, 130));
    heartRatePanel.setPreferredSize(new Dimension(160, 130));
    heartRatePanel.setLayout(new GridLayout(2, 1));

    restingHrPanel.setBackground(new Color(143, 186, 228));
    restingHrPanel.setMaximumSize(new Dimension(177, 21));
    restingHrPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    restingHrLabel.setBackground(new Color(143, 186, 228));
    restingHrLabel.setForeground(new Color(51, 51, 51));
    restingHrLabel.setText("Resting HR:");
    restingHrLabel.setMaximumSize(new Dimension(90, 16));
    restingHrLabel.setMinimumSize(new Dimension(90, 16));
    restingHrLabel.setPreferredSize(new Dimension(90, 16));
    restingHrPanel.add(restingHrLabel);

    restingHrField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    restingHrField.setForeground(new Color(51, 51, 51));
    restingHrField.setCaretColor(new Color(51, 51, 51));
    // Resting HR passes 300 instead of 999 as the verifier's second argument. The other verifier
    // arguments match the other fields.
    restingHrField.setInputVerifier(new DecimalRangeVerifier(0D, 300D,
            3, 2));
    restingHrField.setMaximumSize(new Dimension(60, 28));
    restingHrField.setMinimumSize(new Dimension(60, 28));
    restingHrField.setPreferredSize(new Dimension(60, 28));
    restingHrField.addFocusListener(new ServingFocusAdapter(
            this));
    restingHrField.addKeyListener(new EditorKeyAdapter(this));
    restingHrPanel.add(restingHrField);

    restingHrValueLabel.setBackground(new Color(204, 204, 204));
    restingHrValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    restingHrValueLabel.setForeground(new Color(51, 51, 51));
    restingHrValueLabel.setHorizontalAlignment(4);
    restingHrValueLabel.setText(" 000.00");
    restingHrValueLabel.setMaximumSize(new Dimension(55, 22));
    restingHrValueLabel.setMinimumSize(new Dimension(55, 22));
    restingHrValueLabel.setPreferredSize(new Dimension(55, 22));
    restingHrPanel.add(restingHrValueLabel);

    heartRateButton.setBackground(new Color(143, 186, 228));
    heartRateButton
            .setIcon(new PagesIcon(16, 16, -2, -2));
    heartRateButton.setToolTipText("Displays heart rate calculator.");
    heartRateButton.setBorderPainted(false);
    heartRateButton.setFocusPainted(false);
    heartRateButton.setHorizontalTextPosition(0);
    heartRateButton.setIconTextGap(0);
    heartRateButton.setMargin(new Insets(0, 0, 0, 0));
    heartRateButton.setMaximumSize(new Dimension(22, 21));
    heartRateButton.setMinimumSize(new Dimension(22, 21));
    heartRateButton.setPreferredSize(new Dimension(22, 21));
    heartRateButton
            .addActionListener(new OpenSearchAction(this));
    restingHrPanel.add(heartRateButton);

    heartRatePanel.add(restingHrPanel);

    // Caliper row: a 160x28 text button followed by a 42x10 spacer, left-aligned with zero gaps.
    caliperPanel.setBackground(new Color(143, 186, 228));
    caliperPanel.setMaximumSize(new Dimension(177, 21));
    caliperPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    // Unlike the three icon buttons, this one keeps its border and shows text. Its background is
    // not set here, and the constructor later sets it to buttonBackground.
    caliperButton.setForeground(new Color(51, 51, 51));
    caliperButton.setText("Caliper Measurements...");
    caliperButton.setToolTipText("Displays dialog to enter splits.");
    caliperButton.setHorizontalTextPosition(0);
    caliperButton.setIconTextGap(0);
    caliperButton.setMargin(new Insets(0, 0, 0, 0));
    caliperButton.setMaximumSize(new Dimension(160, 28));
    caliperButton.setMinimumSize(new Dimension(160, 28));
    caliperButton.setPreferredSize(new Dimension(160, 28));
    // The seven skinfold values have no text field on this panel. collectMeasurements and
    // loadMeasurements move them through bodyStats instead.
    caliperButton.addActionListener(new EditCaliperAction(this));
    caliperPanel.add(caliperButton);

    caliperSpacer.setBackground(new Color(143, 186, 228));
    caliperSpacer.setMaximumSize(new Dimension(42, 10));
    caliperSpacer.setMinimumSize(new Dimension(42, 10));
    caliperSpacer.setPreferredSize(new Dimension(42, 10));
    caliperPanel.add(caliperSpacer);

    heartRatePanel.add(caliperPanel);

    primaryPanel.add(heartRatePanel);

    // First child of the vertical stack, so it appears at the top.
    add(primaryPanel);

    // Height fixed at 160 and width stretchable, as with primaryPanel. Three columns of four rows
    // each: upper body, arms and legs.
    generalPanel.setBackground(new Color(143, 186, 228));
    generalPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
            .createLineBorder(new Color(255, 255, 255)), "General:",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
                    "Helvetica Neue", 1, 13), new Color(51, 51, 51)));
    generalPanel.setMaximumSize(new Dimension(32767, 160));
    generalPanel.setMinimumSize(new Dimension(100, 160));
    generalPanel.setPreferredSize(new Dimension(32767, 160));
    generalPanel.setLayout(new GridLayout(1, 3));

    upperBodyPanel.setBackground(new Color(143, 186, 228));
    upperBodyPanel.setMaximumSize(new Dimension(32767, 130));
    upperBodyPanel.setMinimumSize(new Dimension(125, 130));
    upperBodyPanel.setPreferredSize(new Dimension(160, 130));
    // Four equal rows in add order: neck, chest, mid-section and hips. Each row has a 3-pixel
    // leading spacer.
    upperBodyPanel.setLayout(new GridLayout(4, 1));

    neckPanel.setBackground(new Color(143, 186, 228));
    neckPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    neckSpacer.setMaximumSize(new Dimension(3, 3));
    neckSpacer.setMinimumSize(new Dimension(3, 3));
    neckSpacer.setPreferredSize(new Dimension(3, 3));
    neckPanel.add(neckSpacer);

    neckLabel.setBackground(new Color(143, 186, 228));
    neckLabel.setForeground(new Color(51, 51, 51));
    neckLabel.setText("Neck:");
    neckLabel.setMaximumSize(new Dimension(90, 16));
    neckLabel.setMinimumSize(new Dimension(90, 16));
    neckLabel.setPreferredSize(new Dimension(90, 16));
    neckPanel.add(neckLabel);

    neckField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    neckField.setForeground(new Color(51, 51, 51));
    neckField.setCaretColor(new Color(51, 51, 51));
    neckField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    neckField.setMaximumSize(new Dimension(60, 28));
    neckField.setMinimumSize(new Dimension(60, 28));
    neckField.setPreferredSize(new Dimension(60, 28));
    neckField.addFocusListener(new MeasureFocusAdapter(this));
    neckField.addKeyListener(new MeasureKeyAdapter(this));
    neckPanel.add(neckField);

    neckValueLabel.setBackground(new Color(204, 204, 204));
    neckValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    neckValueLabel.setForeground(new Color(51, 51, 51));
    neckValueLabel.setHorizontalAlignment(4);
    neckValueLabel.setText(" 000.00");
    neckValueLabel.setMaximumSize(new Dimension(55, 22));
    neckValueLabel.setMinimumSize(new Dimension(55, 22));
    neckValueLabel.setPreferredSize(new Dimension(55, 22));
    neckPanel.add(neckValueLabel);

    upperBodyPanel.add(neckPanel);

    chestPanel.setBackground(new Color(143, 186, 228));
    chestPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    chestSpacer.setMaximumSize(new Dimension(3, 3));
    chestSpacer.setMinimumSize(new Dimension(3, 3));
    chestSpacer.setPreferredSize(new Dimension(3, 3));
    chestPanel.add(chestSpacer);

    chestLabel.setBackground(new Color(143, 186, 228));
    chestLabel.setForeground(new Color(51, 51, 51));
    chestLabel.setText("Chest:");
    chestLabel.setMaximumSize(new Dimension(90, 16));
    chestLabel.setMinimumSize(new Dimension(90, 16));
    chestLabel.setPreferredSize(new Dimension(90, 16));
    chestPanel.add(chestLabel);

    chestField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    chestField.setForeground(new Color(51, 51, 51));
    chestField.setCaretColor(new Color(51, 51, 51));
    chestField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    chestField.setMaximumSize(new Dimension(60, 28));
    chestField.setMinimumSize(new Dimension(60, 28));
    chestField.setPreferredSize(new Dimension(60, 28));
    chestField.addFocusListener(new FoodFocusAdapter(this));
    chestField.addKeyListener(new FoodKeyAdapter(this));
    chestPanel.add(chestField);

    chestValueLabel.setBackground(new Color(204, 204, 204));
    chestValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    chestValueLabel.setForeground(new Color(51, 51, 51));
    chestValueLabel.setHorizontalAlignment(4);
    chestValueLabel.setText(" 000.00");
    chestValueLabel.setMaximumSize(new Dimension(55, 22));
    chestValueLabel.setMinimumSize(new Dimension(55, 22));
    chestValueLabel.setPreferredSize(new Dimension(55, 22));
    chestPanel.add(chestValueLabel);

    upperBodyPanel.add(chestPanel);

    midSectionPanel.setBackground(new Color(143, 186, 228));
    midSectionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    midSectionSpacer.setMaximumSize(new Dimension(3, 3));
    midSectionSpacer.setMinimumSize(new Dimension(3, 3));
    midSectionSpacer.setPreferredSize(new Dimension(3, 3));
    midSectionPanel.add(midSectionSpacer);

    midSectionLabel.setBackground(new Color(143, 186, 228));
    midSectionLabel.setForeground(new Color(51, 51, 51));
    midSectionLabel.setText("Mid-Section:");
    midSectionLabel.setMaximumSize(new Dimension(90, 16));
    midSectionLabel.setMinimumSize(new Dimension(90, 16));
    midSectionLabel.setPreferredSize(new Dimension(90, 16));
    midSectionPanel.add(midSectionLabel);

    midSectionField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    midSectionField.setForeground(new Color(51, 51, 51));
    midSectionField.setCaretColor(new Color(51, 51, 51));
    midSectionField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    midSectionField.setMaximumSize(new Dimension(60, 28));
    midSectionField.setMinimumSize(new Dimension(60, 28));
    midSectionField.setPreferredSize(new Dimension(60, 28));
    midSectionField.addFocusListener(new AmountFocusAdapter(
            this));
    midSectionField.addKeyListener(new TotalKeyAdapter(this));
    midSectionPanel.add(midSectionField);

    midSectionValueLabel.setBackground(new Color(204, 204, 204));
    midSectionValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    midSectionValueLabel.setForeground(new Color(51, 51, 51));
    midSectionValueLabel.setHorizontalAlignment(4);
    midSectionValueLabel.setText(" 000.00");
    midSectionValueLabel.setMaximumSize(new Dimension(55, 22));
    midSectionValueLabel.setMinimumSize(new Dimension(55, 22));
    midSectionValueLabel.setPreferredSize(new Dimension(55, 22));
    midSectionPanel.add(midSectionValueLabel);

    upperBodyPanel.add(midSectionPanel);

    hipsPanel.setBackground(new Color(143, 186, 228));
    hipsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    hipsSpacer.setMaximumSize(new Dimension(3, 3));
    hipsSpacer.setMinimumSize(new Dimension(3, 3));
    hipsSpacer.setPreferredSize(new Dimension(3, 3));
    hipsPanel.add(hipsSpacer);

    hipsLabel.setBackground(new Color(143, 186, 228));
    hipsLabel.setForeground(new Color(51, 51, 51));
    hipsLabel.setText("Hips/Buttocks:");
    hipsLabel.setMaximumSize(new Dimension(90, 16));
    hipsLabel.setMinimumSize(new Dimension(90, 16));
    hipsLabel.setPreferredSize(new Dimension(90, 16));
    hipsPanel.add(hipsLabel);

    hipsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    hipsField.setForeground(new Color(51, 51, 51));
    hipsField.setCaretColor(new Color(51, 51, 51));
    hipsField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    hipsField.setMaximumSize(new Dimension(60, 28));
    hipsField.setMinimumSize(new Dimension(60, 28));
    hipsField.setPreferredSize(new Dimension(60, 28));
    hipsField.addFocusListener(new TotalFocusAdapter(this));
    hipsField.addKeyListener(new HipsKeyHandler(this));
    hipsPanel.add(hipsField);

    hipsValueLabel.setBackground(new Color(204, 204, 204));
    hipsValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    hipsValueLabel.setForeground(new Color(51, 51, 51));
    hipsValueLabel.setHorizontalAlignment(4);
    hipsValueLabel.setText(" 000.00");
    hipsValueLabel.setMaximumSize(new Dimension(55, 22));
    hipsValueLabel.setMinimumSize(new Dimension(55, 22));
    hipsValueLabel.setPreferredSize(new Dimension(55, 22));
    hipsPanel.add(hipsValueLabel);

    upperBodyPanel.add(hipsPanel);

    generalPanel.add(upperBodyPanel);

    // Four rows: upper left arm, upper right arm, left forearm and right forearm. Unlike the
    // upper-body rows, these rows have no 3-pixel spacer.
    armsPanel.setBackground(new Color(143, 186, 228));
    armsPanel.setMaximumSize(new Dimension(32767, 130));
    armsPanel.setMinimumSize(new Dimension(125, 130));
    armsPanel.setPreferredSize(new Dimension(160, 130));
    armsPanel.setLayout(new GridLayout(4, 1));

    upperLeftArmPanel.setBackground(new Color(143, 186, 228));
    upperLeftArmPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    upperLeftArmLabel.setBackground(new Color(143, 186, 228));
    upperLeftArmLabel.setForeground(new Color(51, 51, 51));
    upperLeftArmLabel.setText("Upper L. Arm:");
    upperLeftArmLabel.setMaximumSize(new Dimension(90, 16));
    upperLeftArmLabel.setMinimumSize(new Dimension(90, 16));
    upperLeftArmLabel.setPreferredSize(new Dimension(90, 16));
    upperLeftArmPanel.add(upperLeftArmLabel);

    upperLeftArmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    upperLeftArmField.setForeground(new Color(51, 51, 51));
    upperLeftArmField.setCaretColor(new Color(51, 51, 51));
    upperLeftArmField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    upperLeftArmField.setMaximumSize(new Dimension(60, 28));
    upperLeftArmField.setMinimumSize(new Dimension(60, 28));
    upperLeftArmField.setPreferredSize(new Dimension(60, 28));
    upperLeftArmField.addFocusListener(new UpperLeftArmFocusHandler(this));
    upperLeftArmField.addKeyListener(new UpperLeftArmKeyHandler(this));
    upperLeftArmPanel.add(upperLeftArmField);

    upperLeftArmValueLabel.setBackground(new Color(204, 204, 204));
    upperLeftArmValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    upperLeftArmValueLabel.setForeground(new Color(51, 51, 51));
    upperLeftArmValueLabel.setHorizontalAlignment(4);
    upperLeftArmValueLabel.setText(" 000.00");
    upperLeftArmValueLabel.setMaximumSize(new Dimension(55, 22));
    upperLeftArmValueLabel.setMinimumSize(new Dimension(55, 22));
    upperLeftArmValueLabel.setPreferredSize(new Dimension(55, 22));
    upperLeftArmPanel.add(upperLeftArmValueLabel);

    armsPanel.add(upperLeftArmPanel);

    upperRightArmPanel.setBackground(new Color(143, 186, 228));
    upperRightArmPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    upperRightArmLabel.setBackground(new Color(143, 186, 228));
    upperRightArmLabel.setForeground(new Color(51, 51, 51));
    upperRightArmLabel.setText("Upper R. Arm:");
    upperRightArmLabel.setMaximumSize(new Dimension(90, 16));
    upperRightArmLabel.setMinimumSize(new Dimension(90, 16));
    upperRightArmLabel.setPreferredSize(new Dimension(90, 16));
    upperRightArmPanel.add(upperRightArmLabel);

    upperRightArmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    upperRightArmField.setForeground(new Color(51, 51, 51));
    upperRightArmField.setCaretColor(new Color(51, 51, 51));
    upperRightArmField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    upperRightArmField.setMaximumSize(new Dimension(60, 28));
    upperRightArmField.setMinimumSize(new Dimension(60, 28));
    upperRightArmField.setPreferredSize(new Dimension(60, 28));
    upperRightArmField.addFocusListener(new UpperRightArmFocusHandler(this));
    upperRightArmField.addKeyListener(new UpperRightArmKeyHandler(this));
    upperRightArmPanel.add(upperRightArmField);

    upperRightArmValueLabel.setBackground(new Color(204, 204, 204));
    upperRightArmValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    upperRightArmValueLabel.setForeground(new Color(51, 51, 51));
    upperRightArmValueLabel.setHorizontalAlignment(4);
    upperRightArmValueLabel.setText(" 000.00");
    upperRightArmValueLabel.setMaximumSize(new Dimension(55, 22));
    upperRightArmValueLabel.setMinimumSize(new Dimension(55, 22));
    upperRightArmValueLabel.setPreferredSize(new Dimension(55, 22));
    upperRightArmPanel.add(upperRightArmValueLabel);

    armsPanel.add(upperRightArmPanel);

    leftForearmPanel.setBackground(new Color(143, 186, 228));
    leftForearmPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    leftForearmLabel.setBackground(new Color(143, 186, 228));
    leftForearmLabel.setForeground(new Color(51, 51, 51));
    leftForearmLabel.setText("Left Forearm:");
    leftForearmLabel.setMaximumSize(new Dimension(90, 16));
    leftForearmLabel.setMinimumSize(new Dimension(90, 16));
    leftForearmLabel.setPreferredSize(new Dimension(90, 16));
    leftForearmPanel.add(leftForearmLabel);

    leftForearmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    leftForearmField.setForeground(new Color(51, 51, 51));
    leftForearmField.setCaretColor(new Color(51, 51, 51));
    leftForearmField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    leftForearmField.setMaximumSize(new Dimension(60, 28));
    leftForearmField.setMinimumSize(new Dimension(60, 28));
    leftForearmField.setPreferredSize(new Dimension(60, 28));
    leftForearmField.addFocusListener(new LeftForearmFocusHandler(this));
    leftForearmField.addKeyListener(new LeftForearmKeyHandler(this));
    leftForearmPanel.add(leftForearmField);

    leftForearmValueLabel.setBackground(new Color(204, 204, 204));
    leftForearmValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    leftForearmValueLabel.setForeground(new Color(51, 51, 51));
    leftForearmValueLabel.setHorizontalAlignment(4);
    leftForearmValueLabel.setText(" 000.00");
    leftForearmValueLabel.setMaximumSize(new Dimension(55, 22));
    leftForearmValueLabel.setMinimumSize(new Dimension(55, 22));
    leftForearmValueLabel.setPreferredSize(new Dimension(55, 22));
    leftForearmPanel.add(leftForearmValueLabel);

    armsPanel.add(leftForearmPanel);

    rightForearmPanel.setBackground(new Color(143, 186, 228));
    rightForearmPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    rightForearmLabel.setBackground(new Color(143, 186, 228));
    rightForearmLabel.setForeground(new Color(51, 51, 51));
    rightForearmLabel.setText("Right Forearm:");
    rightForearmLabel.setMaximumSize(new Dimension(90, 16));
    rightForearmLabel.setMinimumSize(new Dimension(90, 16));
    rightForearmLabel.setPreferredSize(new Dimension(90, 16));
    rightForearmPanel.add(rightForearmLabel);

    rightForearmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    rightForearmField.setForeground(new Color(51, 51, 51));
    rightForearmField.setCaretColor(new Color(51, 51, 51));
    rightForearmField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    rightForearmField.setMaximumSize(new Dimension(60, 28));
    rightForearmField.setMinimumSize(new Dimension(60, 28));
    rightForearmField.setPreferredSize(new Dimension(60, 28));
    rightForearmField.addFocusListener(new RightForearmFocusHandler(this));
    rightForearmField.addKeyListener(new RightForearmKeyHandler(this));
    rightForearmPanel.add(rightForearmField);

    rightForearmValueLabel.setBackground(new Color(204, 204, 204));
    rightForearmValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    rightForearmValueLabel.setForeground(new Color(51, 51, 51));
    rightForearmValueLabel.setHorizontalAlignment(4);
    rightForearmValueLabel.setText(" 000.00");
    rightForearmValueLabel.setMaximumSize(new Dimension(55, 22));
    rightForearmValueLabel.setMinimumSize(new Dimension(55, 22));
    rightForearmValueLabel.setPreferredSize(new Dimension(55, 22));
    rightForearmPanel.add(rightForearmValueLabel);

    armsPanel.add(rightForearmPanel);

    generalPanel.add(armsPanel);

    // Four rows: left thigh, right thigh, left calf and right calf. As in the arms column, there
    // is no leading spacer.
    legsPanel.setBackground(new Color(143, 186, 228));
    legsPanel.setMaximumSize(new Dimension(32767, 130));
    legsPanel.setMinimumSize(new Dimension(125, 130));
    legsPanel.setPreferredSize(new Dimension(160, 130));
    legsPanel.setLayout(new GridLayout(4, 1));

    leftThighPanel.setBackground(new Color(143, 186, 228));
    leftThighPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    leftThighLabel.setBackground(new Color(143, 186, 228));
    leftThighLabel.setForeground(new Color(51, 51, 51));
    leftThighLabel.setText("Left Thigh:");
    leftThighLabel.setMaximumSize(new Dimension(90, 16));
    leftThighLabel.setMinimumSize(new Dimension(90, 16));
    leftThighLabel.setPreferredSize(new Dimension(90, 16));
    leftThighPanel.add(leftThighLabel);

    leftThighField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    leftThighField.setForeground(new Color(51, 51, 51));
    leftThighField.setCaretColor(new Color(51, 51, 51));
    leftThighField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    leftThighField.setMaximumSize(new Dimension(60, 28));
    leftThighField.setMinimumSize(new Dimension(60, 28));
    leftThighField.setPreferredSize(new Dimension(60, 28));
    leftThighField.addFocusListener(new LeftThighFocusHandler(this));
    leftThighField.addKeyListener(new LeftThighKeyHandler(this));
    leftThighPanel.add(leftThighField);

    leftThighValueLabel.setBackground(new Color(204, 204, 204));
    leftThighValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    leftThighValueLabel.setForeground(new Color(51, 51, 51));
    leftThighValueLabel.setHorizontalAlignment(4);
    leftThighValueLabel.setText(" 000.00");
    leftThighValueLabel.setMaximumSize(new Dimension(55, 22));
    leftThighValueLabel.setMinimumSize(new Dimension(55, 22));
    leftThighValueLabel.setPreferredSize(new Dimension(55, 22));
    leftThighPanel.add(leftThighValueLabel);

    legsPanel.add(leftThighPanel);

    rightThighPanel.setBackground(new Color(143, 186, 228));
    rightThighPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    rightThighLabel.setBackground(new Color(143, 186, 228));
    rightThighLabel.setForeground(new Color(51, 51, 51));
    rightThighLabel.setText("Right Thigh:");
    rightThighLabel.setMaximumSize(new Dimension(90, 16));
    rightThighLabel.setMinimumSize(new Dimension(90, 16));
    rightThighLabel.setPreferredSize(new Dimension(90, 16));
    rightThighPanel.add(rightThighLabel);

    rightThighField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    rightThighField.setForeground(new Color(51, 51, 51));
    rightThighField.setCaretColor(new Color(51, 51, 51));
    rightThighField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    rightThighField.setMaximumSize(new Dimension(60, 28));
    rightThighField.setMinimumSize(new Dimension(60, 28));
    rightThighField.setPreferredSize(new Dimension(60, 28));
    rightThighField.addFocusListener(new RightThighFocusHandler(this));
    rightThighField.addKeyListener(new RightThighKeyHandler(this));
    rightThighPanel.add(rightThighField);

    rightThighValueLabel.setBackground(new Color(204, 204, 204));
    rightThighValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    rightThighValueLabel.setForeground(new Color(51, 51, 51));
    rightThighValueLabel.setHorizontalAlignment(4);
    rightThighValueLabel.setText(" 000.00");
    rightThighValueLabel.setMaximumSize(new Dimension(55, 22));
    rightThighValueLabel.setMinimumSize(new Dimension(55, 22));
    rightThighValueLabel.setPreferredSize(new Dimension(55, 22));
    rightThighPanel.add(rightThighValueLabel);

    legsPanel.add(rightThighPanel);

    leftCalfPanel.setBackground(new Color(143, 186, 228));
    leftCalfPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    leftCalfLabel.setBackground(new Color(143, 186, 228));
    leftCalfLabel.setForeground(new Color(51, 51, 51));
    leftCalfLabel.setText("Left Calf:");
    leftCalfLabel.setMaximumSize(new Dimension(90, 16));
    leftCalfLabel.setMinimumSize(new Dimension(90, 16));
    leftCalfLabel.setPreferredSize(new Dimension(90, 16));
    leftCalfPanel.add(leftCalfLabel);

    leftCalfField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    leftCalfField.setForeground(new Color(51, 51, 51));
    leftCalfField.setCaretColor(new Color(51, 51, 51));
    leftCalfField.setInputVerifier(new DecimalRangeVerifier(0D, 999D,
            3, 2));
    leftCalfField.setMaximumSize(new Dimension(60, 28));
    leftCalfField.setMinimumSize(new Dimension(60, 28));
    leftCalfField.setName("");
    leftCalfField.setPreferredSize(new Dimension(60, 28));
    leftCalfField.addFocusListener(new LeftCalfFocusHandler(this));
    leftCalfField.addKeyListener(new KeyTypedRefresher(this));
    leftCalfPanel.add(leftCalfField);

    leftCalfValueLabel.setBackground(new Color(204, 204, 204));
    leftCalfValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    leftCalfValueLabel.setForeground(new Color(51, 51, 51));
    leftCalfValueLabel.setHorizontalAlignment(4);
    leftCalfValueLabel.setText(" 000.00");
    leftCalfValueLabel.setMaximumSize(new Dimension(55, 22));
    leftCalfValueLabel.setMinimumSize(new Dimension(55, 22));
    leftCalfValueLabel.setPreferredSize(new Dimension(55, 22));
    leftCalfPanel.add(leftCalfValueLabel);

    legsPanel.add(leftCalfPanel);

    rightCalfPanel.setBackground(new Color(143, 186, 228));
    rightCalfPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    rightCalfLabel.setBackground(new Color(143, 186, 228));
    rightCalfLabel.setForeground(new Color(51, 51, 51));
    rightCalfLabel.setText("Right Calf:");
    rightCalfLabel.setMaximumSize(new Dimension(90, 16));
    rightCalfLabel.setMinimumSize(new Dimension(90, 16));
    rightCalfLabel.setPreferredSize(new Dimension(90, 16));
    rightCalfPanel.add(rightCalfLabel);

    rightCalfField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    rightCalfField.setForeground(new Color(51, 51, 51));
    rightCalfField.setCaretColor(new Color(51, 51, 51));
    // Right calf passes -99 as the verifier's first argument, where every other measurement field
    // passes 0.
    rightCalfField.setInputVerifier(new DecimalRangeVerifier(-99D, 999D,
            3, 2));
    rightCalfField.setMaximumSize(new Dimension(60, 28));
    rightCalfField.setMinimumSize(new Dimension(60, 28));
    rightCalfField.setPreferredSize(new Dimension(60, 28));
    rightCalfField.addFocusListener(new FocusSelectListener2(this));
    rightCalfField.addKeyListener(new KeyTypedRecalc(this));
    rightCalfPanel.add(rightCalfField);

    rightCalfValueLabel.setBackground(new Color(204, 204, 204));
    rightCalfValueLabel.setFont(new Font("Helvetica Neue", 1, 13));
    rightCalfValueLabel.setForeground(new Color(51, 51, 51));
    rightCalfValueLabel.setHorizontalAlignment(4);
    rightCalfValueLabel.setText(" 000.00");
    rightCalfValueLabel.setMaximumSize(new Dimension(55, 22));
    rightCalfValueLabel.setMinimumSize(new Dimension(55, 22));
    rightCalfValueLabel.setPreferredSize(new Dimension(55, 22));
    rightCalfPanel.add(rightCalfValueLabel);

    legsPanel.add(rightCalfPanel);

    generalPanel.add(legsPanel);

    add(generalPanel);

    // A fixed 30-pixel-high strip. Its FlowLayout gaps of 10 horizontal and 5 vertical set the
    // note label's offset from the strip's corner.
    notePanel.setBackground(new Color(143, 186, 228));
    notePanel.setMaximumSize(new Dimension(32767, 30));
    notePanel.setMinimumSize(new Dimension(100, 30));
    notePanel.setPreferredSize(new Dimension(32767, 30));
    notePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

    noteLabel.setBackground(new Color(143, 186, 228));
    noteLabel.setForeground(new Color(51, 51, 51));
    noteLabel
            .setIcon(new WarningIcon(14, 14, -2));
    noteLabel
            .setText("Bold numbers indicate change since measurements were last recorded.\n\n\n");
    // Vertical alignment 1 is SwingConstants.TOP, which keeps the warning icon and text at the top
    // of the 460x16 label. An icon-text gap of 6 separates them.
    noteLabel.setVerticalAlignment(1);
    noteLabel.setIconTextGap(6);
    noteLabel.setMaximumSize(new Dimension(460, 16));
    noteLabel.setMinimumSize(new Dimension(460, 16));
    noteLabel.setPreferredSize(new Dimension(460, 16));
    notePanel.add(noteLabel);

    add(notePanel);

    // Only minimum and preferred sizes are set, and a FlowLayout panel reports an unbounded
    // maximum by default. BoxLayout can therefore give this panel any extra height left over after
    // the fixed-height sections above.
    controlsPanel.setBackground(new Color(143, 186, 228));
    controlsPanel.setMinimumSize(new Dimension(220, 29));
    controlsPanel.setPreferredSize(new Dimension(220, 29));
    // No horizontal gap and a 2-pixel vertical gap. The horizontal spacing between the buttons
    // comes entirely from the two spacer panels.
    controlsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 2));

    copyPreviousSpacer.setBackground(new Color(143, 186, 228));
    copyPreviousSpacer.setMaximumSize(new Dimension(8, 10));
    copyPreviousSpacer.setMinimumSize(new Dimension(8, 10));
    copyPreviousSpacer.setPreferredSize(new Dimension(8, 10));
    controlsPanel.add(copyPreviousSpacer);

    copyPreviousButton.setBackground(new Color(143, 186, 228));
    copyPreviousButton.setForeground(new Color(51, 51, 51));
    copyPreviousButton.setText("Copy Previous");
    copyPreviousButton
            .setToolTipText("Copies last measurements recorded before this logbook day.\n");
    copyPreviousButton.setHorizontalTextPosition(0);
    copyPreviousButton.setMargin(new Insets(0, 0, 0, 0));
    copyPreviousButton.setMaximumSize(new Dimension(125, 29));
    copyPreviousButton.setMinimumSize(new Dimension(125, 29));
    copyPreviousButton.setPreferredSize(new Dimension(125, 29));
    copyPreviousButton
            .addActionListener(new CopyPreviousListener(this));
    controlsPanel.add(copyPreviousButton);

    // Only a maximum size is set, and FlowLayout sizes children by their preferred size. This
    // empty JPanel therefore uses its default FlowLayout preferred size: twice the 5-pixel default
    // gaps, 10x10.
    clearSpacer.setBackground(new Color(143, 186, 228));
    clearSpacer.setMaximumSize(new Dimension(10, 10));
    controlsPanel.add(clearSpacer);

    clearButton.setBackground(new Color(143, 186, 228));
    clearButton.setForeground(new Color(51, 51, 51));
    clearButton.setText("Clear");
    clearButton
            .setToolTipText("Clears all measurement fields for the current day.\n");
    clearButton.setHorizontalTextPosition(0);
    clearButton.setMargin(new Insets(0, 0, 0, 0));
    clearButton.setMaximumSize(new Dimension(80, 29));
    clearButton.setMinimumSize(new Dimension(80, 29));
    clearButton.setPreferredSize(new Dimension(80, 29));
    clearButton
            .addActionListener(new ClearFieldsListener3(this));
    controlsPanel.add(clearButton);

    add(controlsPanel);
  }

  /**
   * Deselects by collapsing the selection to position 0, which also moves the caret to the start.
   * The event's component must be a JTextField, or the cast throws ClassCastException.
   */
  static void clearSelection(final FocusEvent fe) {
    final JTextField textbox = (JTextField) fe.getComponent();
    textbox.select(0, 0);
    return;
  }

  /**
   * Selects the whole text, so the next typed character replaces the field's contents. It has the
   * same JTextField cast requirement as clearSelection.
   */
  static void selectAllText(final FocusEvent fe) {
    final JTextField textbox = (JTextField) fe.getComponent();
    textbox.selectAll();
    return;
  }

  /**
   * Starts a new daemon timer thread when none exists or the last one has finished. While one is
   * still alive, it only stamps lastUpdateTime with the current time. A new Thread object is
   * needed each time because a Thread that has run cannot be started again.
   */
  final void startUpdateThread() {
    if (this.updateThread == null || !this.updateThread.isAlive()) {

      // Start the refresh timer thread.
      this.updateThread = new Thread(this.updateTask, "WMUpdateTimer");
      // Daemon status lets the JVM exit without waiting for this thread. It has to be set before
      // start, because setDaemon on a started thread throws IllegalThreadStateException.
      this.updateThread.setDaemon(true);
      this.updateThread.start();
    } else {
      // While a thread is alive, no new thread is created; the call only records when it happened.
      this.lastUpdateTime = System.currentTimeMillis();
    }
    return;
  }

  /**
   * Each of the three getters returns null regardless of what the fields contain.
   */
  @Override
  public final String getFirstValue() {
    return null;
  }

  @Override
  public final String getSecondValue() {
    return null;
  }

  @Override
  public final String getThirdValue() {
    return null;
  }

  /**
   * Collects values currently in the panel fields.
   *
   * @return A container with the values collected from the fields.
   */
  public final BodyStats collectMeasurements() {

    // Collect current values of UI fields first.
    BodyStats measurements = null;
    // A new object is built on every call, and each value is the raw field text, not a parsed
    // number. Later edits to the fields therefore do not change a record already returned.
    measurements = new BodyStats();
    measurements.bodyWeight = this.weightField.getText();
    // The waist field's text is stored in the BodyStats field named weight. loadMeasurements reads
    // that field back into the waist field, so the pairing round-trips.
    measurements.weight = this.waistField.getText();
    measurements.fatPercent = this.bodyFatField.getText();
    measurements.bodyMassIndex = this.bmiField.getText();
    measurements.restingHeartRate = this.restingHrField.getText();
    measurements.neckSize = this.neckField.getText();
    measurements.chestSize = this.chestField.getText();
    measurements.midSize = this.midSectionField.getText();
    measurements.hipSize = this.hipsField.getText();
    measurements.leftArm = this.upperLeftArmField.getText();
    measurements.rightArm = this.upperRightArmField.getText();
    measurements.leftForearm = this.leftForearmField.getText();
    measurements.rightForearm = this.rightForearmField.getText();
    measurements.leftThigh = this.leftThighField.getText();
    measurements.rightThigh = this.rightThighField.getText();
    measurements.leftCalf = this.leftCalfField.getText();
    measurements.rightCalf = this.rightCalfField.getText();
    // Each BodyStats2 field is copied into a differently named BodyStats field: tricep to trunk,
    // abdominal to abdomen, chest to chestSkinfold, thigh to thighSkinfold, suprailiac to
    // subscapular, midaxillary to muscleMass, and subscapular to skinfoldSum. loadMeasurements
    // applies the exact inverse, so any change to one side must be matched on the other.
    measurements.trunk = this.bodyStats.tricep;
    measurements.abdomen = this.bodyStats.abdominal;
    measurements.chestSkinfold = this.bodyStats.chest;
    measurements.thighSkinfold = this.bodyStats.thigh;
    measurements.subscapular = this.bodyStats.suprailiac;
    measurements.muscleMass = this.bodyStats.midaxillary;
    measurements.skinfoldSum = this.bodyStats.subscapular;

    // Show the change from the last recorded values, if any.
    updateDeltas(this.savedMeasurements, measurements);
    // The change labels have already been refreshed against savedMeasurements by this point, so
    // calling this method also repaints them. If savedMeasurements is null, the labels stay as
    // they were.
    return measurements;
  }

  /**
   * Loads body measurements values into active component fields.
   *
   * @param measurements The object collection containing measurement data.
   */
  public final void loadMeasurements(final BodyStats measurements) {
    // measurements must be non-null; each of its fields is read here without a check, so a null
    // argument throws NullPointerException on the first line.
    this.weightField.setText(measurements.bodyWeight);
    this.waistField.setText(measurements.weight);
    this.bodyFatField.setText(measurements.fatPercent);
    this.bmiField.setText(measurements.bodyMassIndex);
    this.restingHrField.setText(measurements.restingHeartRate);
    this.neckField.setText(measurements.neckSize);
    this.chestField.setText(measurements.chestSize);
    this.midSectionField.setText(measurements.midSize);
    this.hipsField.setText(measurements.hipSize);
    this.upperLeftArmField.setText(measurements.leftArm);
    this.upperRightArmField.setText(measurements.rightArm);
    this.leftForearmField.setText(measurements.leftForearm);
    this.rightForearmField.setText(measurements.rightForearm);
    this.leftThighField.setText(measurements.leftThigh);
    this.rightThighField.setText(measurements.rightThigh);
    this.leftCalfField.setText(measurements.leftCalf);
    this.rightCalfField.setText(measurements.rightCalf);
    // Inverse of the skinfold mapping in collectMeasurements: trunk returns to tricep, skinfoldSum
    // to subscapular, and so on.
    this.bodyStats.tricep = measurements.trunk;
    this.bodyStats.abdominal = measurements.abdomen;
    this.bodyStats.chest = measurements.chestSkinfold;
    this.bodyStats.thigh = measurements.thighSkinfold;
    this.bodyStats.suprailiac = measurements.subscapular;
    this.bodyStats.midaxillary = measurements.muscleMass;
    this.bodyStats.subscapular = measurements.skinfoldSum;

    // Refresh the saved values.
    this.savedMeasurements = parseSavedMeasurements();
    // Compares the loaded values against a journal scan made during this call, so the labels
    // reflect the journal as it stands now. The scan ignores the selected day itself. If the
    // journal has no first key, the scan gives null and the labels keep their previous text.
    updateDeltas(this.savedMeasurements, measurements);
    // Allows clearFields to run again after a load.
    this.fieldsCleared = false;
    return;
  }

  /**
   * Writes the BMI field. The fourth setter writes body fat and the sixth writes resting HR,
   * matching the three fields that the icon buttons sit beside.
   */
  @Override
  public final void setSecondValue(final String value) {
    this.bmiField.setText(value);
    return;
  }

  @Override
  public final void setFourthValue(final String value) {
    this.bodyFatField.setText(value);
    return;
  }

  @Override
  public final void setSixthValue(final String value) {
    this.restingHrField.setText(value);
    return;
  }

  /**
   * The first, third and fifth setters ignore their argument and return at once.
   */
  @Override
  public final void setFirstValue(final String value) {
    return;
  }

  @Override
  public final void setThirdValue(final String value) {
    return;
  }

  @Override
  public final void setFifthValue(final String value) {
    return;
  }

  /**
   * Clears measurement entries from panel fields.
   */
  public final void clearFields() {
    // Guarded by fieldsCleared, so a second call does nothing until loadMeasurements sets the flag
    // back to false. The skinfold values in bodyStats and the savedMeasurements record are left as
    // they are; only the text fields and the change labels are reset.
    if (!this.fieldsCleared) {

      // Clears fields and change labels.
      this.weightField.setText("");
      this.waistField.setText("");
      this.bodyFatField.setText("");
      this.bmiField.setText("");
      this.restingHrField.setText("");
      this.neckField.setText("");
      this.chestField.setText("");
      this.midSectionField.setText("");
      this.hipsField.setText("");
      this.upperLeftArmField.setText("");
      this.upperRightArmField.setText("");
      this.leftForearmField.setText("");
      this.rightForearmField.setText("");
      this.leftThighField.setText("");
      this.rightThighField.setText("");
      this.leftCalfField.setText("");
      this.rightCalfField.setText("");

      // Resets every change label to the same placeholder that updateDeltas uses when either value
      // is zero.
      for (int z = 0; z < this.valueLabels.length; z++) {
        this.valueLabels[z].setText(" 000.00");
      }

      // Set flag so we don't run it again.
      this.fieldsCleared = true;
    }
    return;
  }

  /**
   * Searches earlier days, newest first, for the first non-empty value stored under one tag in a
   * day's equipment XML. It returns that text, or "" if no day in range has the tag. firstDateKey
   * must be a string formatted the same way as CalendarDate.format(), because the loop ends by
   * comparing the two as strings.
   */
  private String findNoteValue(final String firstDateKey,
          final CalendarDate isoDate, final String valueDelimiter) {
    String itemValue = "";
    // The walk starts one day before isoDate, so the selected day's own record is never consulted.
    CalendarDate prevDate = this.dateMath.subtractDays(isoDate, 1);
    // Stops once the formatted date sorts before firstDateKey. This relies on format() producing
    // strings whose lexical order matches date order. For example, with the first key three days
    // before isoDate, the loop checks the days one, two and three days back, then stops.
    while (prevDate.format().compareTo(firstDateKey) >= 0) {
      // Days without a record are skipped but still count as a step of the walk.
      if (this.journal.hasRecord(prevDate)) {

        // Look for the tagged value in this day's equipment section.
        final CompositeRecord dayEntry = this.journal.getRecord(prevDate);
        // Each tag is searched independently. A day that lacks one value pushes only that value
        // further back, so a single saved record can mix values taken from different days.
        itemValue = this.textUtil.extractBetween(
                dayEntry.equipment.toXml(),
                valueDelimiter, "</>");
        // An empty extraction means the tag is absent on that day, so the search continues. The
        // first non-empty value ends the loop.
        if (!itemValue.equals("")) {
          break;
        }
      }

      // Try another date.
      prevDate = this.dateMath.subtractDays(prevDate, 1);
    }
    // Holds the last extraction, which is "" if the loop ran past the first key without finding
    // the tag.
    return itemValue;
  }

  /**
   * Finds the most recent recorded value of each measurement before the
   * selected date.
   *
   * @return An equipment section object containing measurement data, or null
   *         if the journal has no entries.
   */
  private BodyStats parseSavedMeasurements() {
    // Starts as null so that an empty journal returns null, which updateDeltas treats as nothing
    // to compare against.
    BodyStats loadedValues = null;

    // The date for which recorded values are sought.
    CalendarDate startDate = null;
    // Uses the journal panel's selected date when that panel exists. Otherwise it falls back to
    // today's date from CalendarHelper, so the panel can be loaded before the journal panel is
    // built.
    if (this.app.journalPanel != null) {
      startDate = this.app.journalPanel.selectedDate;
    } else {
      startDate = CalendarHelper.currentDate();
    }

    // The search starts 1 day before the selected date.
    final String firstDateKey = this.journal.firstKey();
    // A null first key means the journal has no entries, so no scans run and null is returned.
    if (firstDateKey != null) {
      loadedValues = new BodyStats();
      // Twenty-four independent backward scans follow, one per tag. Each can walk all the way back
      // to the first key, so a load costs up to twenty-four times the number of days between the
      // first key and the selected date.
      loadedValues.bodyWeight = findNoteValue(firstDateKey, startDate,
              "<bw>");
      loadedValues.weight = findNoteValue(firstDateKey, startDate,
              "<w>");
      loadedValues.fatPercent = findNoteValue(firstDateKey, startDate,
              "<f>");
      loadedValues.bodyMassIndex = findNoteValue(firstDateKey, startDate,
              "<b>");
      loadedValues.restingHeartRate = findNoteValue(firstDateKey, startDate,
              "<rh>");
      loadedValues.neckSize = findNoteValue(firstDateKey, startDate,
              "<n>");
      loadedValues.chestSize = findNoteValue(firstDateKey, startDate,
              "<c>");
      loadedValues.midSize = findNoteValue(firstDateKey, startDate,
              "<m>");
      loadedValues.hipSize = findNoteValue(firstDateKey, startDate,
              "<h>");
      loadedValues.leftArm = findNoteValue(firstDateKey, startDate,
              "<la>");
      loadedValues.rightArm = findNoteValue(firstDateKey, startDate,
              "<ra>");
      loadedValues.leftForearm = findNoteValue(firstDateKey, startDate,
              "<lf>");
      loadedValues.rightForearm = findNoteValue(firstDateKey, startDate,
              "<rf>");
      loadedValues.leftThigh = findNoteValue(firstDateKey, startDate,
              "<lt>");
      loadedValues.rightThigh = findNoteValue(firstDateKey, startDate,
              "<rt>");
      loadedValues.leftCalf = findNoteValue(firstDateKey, startDate,
              "<lc>");
      loadedValues.rightCalf = findNoteValue(firstDateKey, startDate,
              "<rc>");
      // The seven skinfold tags fill the same BodyStats fields that collectMeasurements fills from
      // bodyStats. updateDeltas compares only the first seventeen values, so these are loaded but
      // never shown as changes.
      loadedValues.trunk = findNoteValue(firstDateKey, startDate,
              "<trs>");
      loadedValues.abdomen = findNoteValue(firstDateKey, startDate,
              "<abs>");
      loadedValues.chestSkinfold = findNoteValue(firstDateKey, startDate,
              "<chs>");
      loadedValues.thighSkinfold = findNoteValue(firstDateKey, startDate,
              "<ths>");
      loadedValues.subscapular = findNoteValue(firstDateKey, startDate,
              "<sps>");
      loadedValues.muscleMass = findNoteValue(firstDateKey, startDate,
              "<mas>");
      loadedValues.skinfoldSum = findNoteValue(firstDateKey, startDate,
              "<sss>");
    }
    return loadedValues;
  }

  /**
   * Compares the current measurement entry to the last saved measurement entry.
   * Any difference in value between the two is displayed in that
   * measurement's change label.
   *
   * @param lastMeasurements The last saved measurement entry.
   * @param measurementData The current measurement entry.
   */
  private void updateDeltas(final BodyStats lastMeasurements,
          final BodyStats measurementData) {

    // Avoid null references.
    if (lastMeasurements == null || measurementData == null) {
      // With either record missing, the change labels keep whatever text they already had.
      return;
    }

    // List of saved measurements to compare.
    final String[] oldValues = new String[]{lastMeasurements.bodyWeight,
      lastMeasurements.weight, lastMeasurements.fatPercent,
      lastMeasurements.bodyMassIndex, lastMeasurements.restingHeartRate,
      lastMeasurements.neckSize, lastMeasurements.chestSize,
      lastMeasurements.midSize, lastMeasurements.hipSize,
      lastMeasurements.leftArm, lastMeasurements.rightArm,
      lastMeasurements.leftForearm, lastMeasurements.rightForearm,
      lastMeasurements.leftThigh, lastMeasurements.rightThigh,
      lastMeasurements.leftCalf, lastMeasurements.rightCalf};

    // The new value measurements.
    final String[] newValues = new String[]{measurementData.bodyWeight,
      measurementData.weight, measurementData.fatPercent,
      measurementData.bodyMassIndex, measurementData.restingHeartRate,
      measurementData.neckSize, measurementData.chestSize,
      measurementData.midSize, measurementData.hipSize, measurementData.leftArm,
      measurementData.rightArm, measurementData.leftForearm,
      measurementData.rightForearm, measurementData.leftThigh,
      measurementData.rightThigh, measurementData.leftCalf,
      measurementData.rightCalf};
    // The loop bound is valueLabels.length, so oldValues and newValues must have at least that
    // many entries, in the same order. Adding a measurement means extending all three arrays
    // together, or an ArrayIndexOutOfBoundsException follows.
    for (int ent = 0; ent < this.valueLabels.length; ent++) {

      // Convert saved values and compare.
      double oldDouble = this.formatter
              .parseDouble(oldValues[ent]);
      double newDouble = this.formatter
              .parseDouble(newValues[ent]);

      // Don't bother if we have zero values.
      if (oldDouble == 0.0 || newDouble == 0.0) {
        // A zero on either side shows the placeholder instead of a delta, so a move to or from
        // zero is never shown as a change.
        this.valueLabels[ent].setText(" 000.00");
        continue;
      }

      // Determines delta values and applies positive or negative indicators.
      double deltaValue = newDouble - oldDouble;
      // Example: with a saved value of 180.5, a current 178.0 gives -2.5, which is passed to
      // formatSigned unchanged, while a current 182.0 gives 1.5 and gets a "+" prefix. Negative
      // values receive no prefix here, so their sign comes from formatSigned.
      String deltaText = this.formatter
              .formatSigned(deltaValue, 3);
      // Exact equality on doubles: only identical parsed values count as no change. These get a
      // leading space where other deltas have a sign, keeping the text width the same.
      if (deltaValue == 0.0) {
        deltaText = " " + deltaText;
      } else if (deltaValue > 0.0) {
        deltaText = "+" + deltaText;
      }
      // Each label is written once per call, so a label whose old or new value is zero ends up
      // with the placeholder, not a stale delta.
      this.valueLabels[ent].setText(deltaText);
    }
    return;
  }
}
