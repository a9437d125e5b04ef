/*
 * Builds a cardio workout form: four flow rows of fixed-size titled panels, a button row and a
 * filler, stacked vertically. Combo lists come from the DataStore, and each button and field is
 * wired to a listener object given this form. load copies an ActivitySettings into the widgets,
 * keeping location, equipment, wind and notes in a TextQuad and splits in a GridSpec. getSettings
 * reads them back, turning combo positions into short codes and the route name into its id. load,
 * save and reset turn the restored flag off while they change the type combo. As a ValueHolder it
 * gives out total time and takes calories.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Cardiovascular workout form, shown as one tab of the journal's exercise
 * tab: cardio type and sub-type, start time, course/route, distance, time,
 * pace, speed, heart rate, calories, weather and ratings of one workout.
 * Splits and additional information (location, equipment, wind, notes) are
 * edited in dialogs.
 */
public final class Calculator extends JPanel implements ValueHolder
{
  private JPanel row1Panel;
  private JPanel row2Panel;
  private JPanel row3Panel;
  private JPanel row4Panel;
  private JPanel buttonPanel;
  private JPanel typePanel;
  JComboBox modeCombo;
  private JPanel subtypePanel;
  private JComboBox subtypeCombo;
  private JButton editSubtypesButton;
  private JPanel startPanel;
  private JTextField startHoursField;
  private JTextField startMinutesField;
  private JTextField startSecondsField;
  private JPanel routePanel;
  JComboBox routeCombo;
  private JPanel distancePanel;
  JTextField distanceField;
  private JPanel timePanel;
  JTextField timeHoursField;
  JTextField timeMinutesField;
  JTextField timeSecondsField;
  private JPanel pacePanel;
  JTextField paceHoursField;
  JTextField paceMinutesField;
  JTextField paceSecondsField;
  private JPanel speedPanel;
  JTextField speedField;
  private JPanel maxSpeedPanel;
  private JTextField maxSpeedField;
  private JPanel stepsPanel;
  JTextField distanceMetersField;
  private JPanel avgHeartPanel;
  private JTextField avgHeartRateField;
  private JPanel maxHeartPanel;
  private JTextField maxHeartRateField;
  private JPanel inclinePanel;
  private JTextField inclineField;
  private JPanel cadencePanel;
  private JTextField cadenceField;
  private JPanel caloriesPanel;
  JTextField totalField;
  private JButton caloriesButton;
  private JPanel waterPanel;
  private JTextField waterField;
  private JPanel weatherPanel;
  private JComboBox weatherCombo;
  private JPanel temperaturePanel;
  private JTextField temperatureField;
  private JPanel ratingPanel;
  private JComboBox ratingCombo;
  private JPanel difficultyPanel;
  private JComboBox difficultyCombo;
  private JPanel competitionPanel;
  private JCheckBox competitionCheck;
  private JButton inputWizardButton;
  private JButton splitsButton;
  private JButton additionalInfoButton;
  private JButton clearButton;

  /**
   * These are parallel arrays: getSettings stores the code at the same index as the name chosen in
   * the combo, and codeIndex maps a stored code back to that index. Index 0 is a blank entry
   * meaning not set, so Partly Sunny is stored as PS and read back as index 2.
   */
  private final String[] weatherCodes = { " ", "S", "PS", "C", "R", "SN" };
  private final String[] weatherNames = { " ", "Sunny", "Partly Sunny", "Cloudy", "Rain", "Snow" };
  private final String[] ratingCodes = { " ", "P", "G", "V" };
  private final String[] ratingNames = { " ", "Poor", "Good", "Excellent" };
  private final String[] difficultyCodes = { " ", "E", "M", "H" };
  private final String[] difficultyNames = { " ", "Easy", "Moderate", "Hard" };

  MainWindow mainWindow = null;
  DataStore dataStore = null;
  AppSettings settings = null;
  TabPane tabs = null;
  /**
   * The tab pane's tab count at the moment this form is built.
   */
  public int tabIndex = 0;
  public boolean restored = false;   // true once the form shows in its tab; enables renaming the tab
  boolean readOnly = false;          // true hides the notes in the additional information dialog
  TextQuad workoutData = null;       // location, equipment, wind and notes
  /**
   * Splits of the workout. getSettings passes out its cells and columnCount, and load replaces it
   * with a new GridSpec.
   */
  GridSpec splits = null;
  /**
   * Held by reference by the sub-type combo's model, since DefaultComboBoxModel wraps the given
   * Vector rather than copying it.
   */
  Vector subtypes = null;
  /**
   * Also the type combo's backing Vector, so any element that load or save appends here becomes a
   * choice in the combo.
   */
  private Vector cardioTypes = null;
  private Vector routes = null;
  InputWizard inputWizard = null;

  public Calculator(MainWindow mainWindow, DataStore dataStore, AppSettings settings, TabPane tabs)
  {
    this.mainWindow = mainWindow;
    this.dataStore = dataStore;
    this.settings = settings;
    this.tabs = tabs;
    this.tabIndex = tabs.getTabCount();
    this.workoutData = new TextQuad();
    this.splits = new GridSpec();

    Calculator calc = this;
    row1Panel = new JPanel();
    row2Panel = new JPanel();
    row3Panel = new JPanel();
    row4Panel = new JPanel();
    buttonPanel = new JPanel();
    typePanel = new JPanel();
    modeCombo = new JComboBox();
    subtypePanel = new JPanel();
    subtypeCombo = new JComboBox();
    editSubtypesButton = new JButton();
    startPanel = new JPanel();
    startHoursField = new JTextField();
    startMinutesField = new JTextField();
    startSecondsField = new JTextField();
    routePanel = new JPanel();
    routeCombo = new JComboBox();
    distancePanel = new JPanel();
    distanceField = new JTextField();
    timePanel = new JPanel();
    timeHoursField = new JTextField();
    timeMinutesField = new JTextField();
    timeSecondsField = new JTextField();
    pacePanel = new JPanel();
    paceHoursField = new JTextField();
    paceMinutesField = new JTextField();
    paceSecondsField = new JTextField();
    speedPanel = new JPanel();
    speedField = new JTextField();
    maxSpeedPanel = new JPanel();
    maxSpeedField = new JTextField();
    stepsPanel = new JPanel();
    distanceMetersField = new JTextField();
    avgHeartPanel = new JPanel();
    avgHeartRateField = new JTextField();
    maxHeartPanel = new JPanel();
    maxHeartRateField = new JTextField();
    inclinePanel = new JPanel();
    inclineField = new JTextField();
    cadencePanel = new JPanel();
    cadenceField = new JTextField();
    caloriesPanel = new JPanel();
    totalField = new JTextField();
    caloriesButton = new JButton();
    waterPanel = new JPanel();
    waterField = new JTextField();
    weatherPanel = new JPanel();
    weatherCombo = new JComboBox( weatherNames );
    temperaturePanel = new JPanel();
    temperatureField = new JTextField();
    ratingPanel = new JPanel();
    ratingCombo = new JComboBox( ratingNames );
    difficultyPanel = new JPanel();
    difficultyCombo = new JComboBox( difficultyNames );
    competitionPanel = new JPanel();
    competitionCheck = new JCheckBox();
    inputWizardButton = new JButton();
    splitsButton = new JButton();
    additionalInfoButton = new JButton();
    clearButton = new JButton();

    // These fixed colours are only a first pass; the theme block at the end of the constructor
    // repaints the form, rows, titled panels, check box and buttons.
    setBackground( new Color( 143,186,228 ) );
    setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
    setLayout( new BoxLayout( calc, BoxLayout.Y_AXIS ) );
    JPanel[] rows = { row1Panel, row2Panel, row3Panel, row4Panel };
    for (int i = 0; i < rows.length; i++)
      {
	rows[i].setBackground( new Color( 143,186,228 ) );
	// Height is capped at 60 so the vertical BoxLayout does not stretch a row, while the 32767
	// width lets it take the full width.
	rows[i].setMaximumSize( new Dimension( 32767, 60 ) );
	rows[i].setLayout( new FlowLayout( FlowLayout.LEFT, 3, 0 ) );
      }

    // Row 1: cardio type, sub-type, start time, course/route
    setupTitledPanel( typePanel, "Cardio Type:", 200 );
    cardioTypes = dataStore.exercises.getCardioGroups();
    modeCombo.setModel( new DefaultComboBoxModel( cardioTypes ) );
    setupCombo( modeCombo, 185, "Type of cardiovascular exercise; also shown as the title of the tab." );
    modeCombo.addActionListener( new ComboTitleListener( calc ) );
    typePanel.add( modeCombo );
    row1Panel.add( typePanel );

    setupTitledPanel( subtypePanel, "Cardio Sub-Type:", 230 );
    subtypes = dataStore.mealLog.getList( "cardioSubTypeList" );
    subtypeCombo.setModel( new DefaultComboBoxModel( subtypes ) );
    setupCombo( subtypeCombo, 150, "Sub-type of this workout (such as intervals or long run)." );
    subtypePanel.add( subtypeCombo );
    setupButton( editSubtypesButton, "Edit...", "Edit the cardio sub-type list.", 60 );
    editSubtypesButton.addActionListener( new EditSubtypesListener( calc ) );
    subtypePanel.add( editSubtypesButton );
    row1Panel.add( subtypePanel );

    setupTitledPanel( startPanel, "Start Time:", 130 );
    // Start hours get 23 as their range maximum, and minutes and seconds get 59. Total time and
    // pace hours get 99.
    setupTimeField( startHoursField, " H", 23, new FocusForwarder1( calc ) );
    startPanel.add( startHoursField );
    startPanel.add( colonLabel() );
    setupTimeField( startMinutesField, " M", 59, new FocusForwarder2( calc ) );
    startPanel.add( startMinutesField );
    startPanel.add( colonLabel() );
    setupTimeField( startSecondsField, " S", 59, new FocusForwarder3( calc ) );
    startPanel.add( startSecondsField );
    row1Panel.add( startPanel );

    setupTitledPanel( routePanel, "Course/Route:", 200 );
    routes = dataStore.routes.getNames();
    // A single-space entry is put first as the no-route choice; load selects it when the stored
    // route id finds no route.
    routes.insertElementAt( " ", 0 );
    routeCombo.setModel( new DefaultComboBoxModel( routes ) );
    setupCombo( routeCombo, 185, "Course or route of this workout." );
    routePanel.add( routeCombo );
    row1Panel.add( routePanel );
    add( row1Panel );

    // Row 2: distance, total time, pace, speeds, laps/steps
    setupTitledPanel( distancePanel, "Distance:", 85 );
    setupDecimalField( distanceField, 8, new FieldFocusListener12( calc ) );
    distancePanel.add( distanceField );
    row2Panel.add( distancePanel );

    setupTitledPanel( timePanel, "Total Time:", 130 );
    setupTimeField( timeHoursField, " H", 99, new FocusForwarder4( calc ) );
    timePanel.add( timeHoursField );
    timePanel.add( colonLabel() );
    setupTimeField( timeMinutesField, " M", 59, new FocusForwarder5( calc ) );
    timePanel.add( timeMinutesField );
    timePanel.add( colonLabel() );
    setupTimeField( timeSecondsField, " S", 59, new FocusForwarder6( calc ) );
    timePanel.add( timeSecondsField );
    row2Panel.add( timePanel );

    setupTitledPanel( pacePanel, "Pace:", 130 );
    setupTimeField( paceHoursField, " H", 99, new FocusForwarder7( calc ) );
    pacePanel.add( paceHoursField );
    pacePanel.add( colonLabel() );
    setupTimeField( paceMinutesField, " M", 59, new TabFocusAdapter( calc ) );
    pacePanel.add( paceMinutesField );
    pacePanel.add( colonLabel() );
    setupTimeField( paceSecondsField, " S", 59, new TabFocusHandler( calc ) );
    pacePanel.add( paceSecondsField );
    row2Panel.add( pacePanel );

    setupTitledPanel( speedPanel, "Avg. Speed:", 85 );
    setupDecimalField( speedField, 8, new FieldFocusListener22( calc ) );
    speedPanel.add( speedField );
    row2Panel.add( speedPanel );

    setupTitledPanel( maxSpeedPanel, "Max. Speed:", 85 );
    setupDecimalField( maxSpeedField, 8, new FieldFocusListener32( calc ) );
    maxSpeedPanel.add( maxSpeedField );
    row2Panel.add( maxSpeedPanel );

    setupTitledPanel( stepsPanel, "Laps/Steps:", 85 );
    // The Laps/Steps value lives in distanceMetersField and is saved as workout.distanceMeters.
    setupDecimalField( distanceMetersField, 8, new FieldFocusListener42( calc ) );
    stepsPanel.add( distanceMetersField );
    row2Panel.add( stepsPanel );
    add( row2Panel );

    // Row 3: heart rate, incline, cadence, calories, water
    setupTitledPanel( avgHeartPanel, "Avg. Heart Rate:", 110 );
    setupDecimalField( avgHeartRateField, 5, new FieldFocusListener52( calc ) );
    avgHeartPanel.add( avgHeartRateField );
    row3Panel.add( avgHeartPanel );

    setupTitledPanel( maxHeartPanel, "Max. Heart Rate:", 110 );
    setupDecimalField( maxHeartRateField, 5, new FieldFocusListener62( calc ) );
    maxHeartPanel.add( maxHeartRateField );
    row3Panel.add( maxHeartPanel );

    setupTitledPanel( inclinePanel, "Incline:", 85 );
    setupDecimalField( inclineField, 6, new EntryFocusListener( calc ) );
    inclinePanel.add( inclineField );
    row3Panel.add( inclinePanel );

    setupTitledPanel( cadencePanel, "Cadence:", 85 );
    setupDecimalField( cadenceField, 6, new EntryFocusListener( calc ) );
    cadencePanel.add( cadenceField );
    row3Panel.add( cadencePanel );

    setupTitledPanel( caloriesPanel, "Total Calories:", 150 );
    // This field is also filled through setFirstValue, not only by typing.
    setupDecimalField( totalField, 8, new CardioEditorFocusListener( calc ) );
    caloriesPanel.add( totalField );
    setupButton( caloriesButton, "Calc...", "Calculate the calories burned.", 60 );
    caloriesButton.addActionListener( new DialogOpenListener( calc ) );
    caloriesPanel.add( caloriesButton );
    row3Panel.add( caloriesPanel );

    setupTitledPanel( waterPanel, "Total Water:", 85 );
    setupDecimalField( waterField, 6, new CardioEditorFocusListener( calc ) );
    waterPanel.add( waterField );
    row3Panel.add( waterPanel );
    add( row3Panel );

    // Row 4: weather, temperature, rating, difficulty, competition
    setupTitledPanel( weatherPanel, "Weather:", 135 );
    setupCombo( weatherCombo, 120, "Weather during this workout." );
    weatherPanel.add( weatherCombo );
    row4Panel.add( weatherPanel );

    setupTitledPanel( temperaturePanel, "Temperature:", 95 );
    setupDecimalField( temperatureField, 6, new CardioEditorFocusListener( calc ) );
    temperaturePanel.add( temperatureField );
    row4Panel.add( temperaturePanel );

    setupTitledPanel( ratingPanel, "Workout Rating:", 115 );
    setupCombo( ratingCombo, 100, "How good was this workout?" );
    ratingPanel.add( ratingCombo );
    row4Panel.add( ratingPanel );

    setupTitledPanel( difficultyPanel, "Difficulty:", 115 );
    setupCombo( difficultyCombo, 100, "How hard was this workout?" );
    difficultyPanel.add( difficultyCombo );
    row4Panel.add( difficultyPanel );

    setupTitledPanel( competitionPanel, "Competition:", 95 );
    competitionCheck.setText( "Race" );
    competitionCheck.setToolTipText( "Check if this workout was a race or competition." );
    competitionCheck.setBackground( new Color( 143,186,228 ) );
    competitionCheck.setForeground( new Color( 51, 51, 51 ) );
    competitionCheck.addActionListener( new CardioRefreshListener( calc ) );
    competitionPanel.add( competitionCheck );
    row4Panel.add( competitionPanel );
    add( row4Panel );

    // Buttons
    buttonPanel.setBackground( new Color( 143,186,228 ) );
    // Capped at 40 high like the rows, so only the filler below takes the spare height.
    buttonPanel.setMaximumSize( new Dimension( 32767, 40 ) );
    buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );
    setupButton( inputWizardButton, "Input Wizard...", "Enter distance, time, pace, speed and route.", 125 );
    inputWizardButton.addActionListener( new OpenReportListener( calc ) );
    buttonPanel.add( inputWizardButton );
    setupButton( splitsButton, "Splits...", "Enter the split times of this workout.", 90 );
    splitsButton.addActionListener( new EditSplitsListener( calc ) );
    buttonPanel.add( splitsButton );
    setupButton( additionalInfoButton, "Additional Info...", "Location, equipment, wind and notes of this workout.", 140 );
    additionalInfoButton.addActionListener( new AdditionalInfoListener( calc ) );
    buttonPanel.add( additionalInfoButton );
    setupButton( clearButton, "Clear", "Clears all fields of this workout form.", 80 );
    clearButton.addActionListener( new ResetActionListener2( calc ) );
    buttonPanel.add( clearButton );
    add( buttonPanel );
    // The filler's huge preferred height soaks up leftover vertical space, keeping the rows packed
    // at the top.
    JPanel fillPanel = new JPanel();
    fillPanel.setOpaque( false );
    fillPanel.setPreferredSize( new Dimension( 10, 32767 ) );
    add( fillPanel );

    // Set colors
    ThemeColors theme = mainWindow.themeSettings;
    Color background = theme.panelBackground;
    Color buttonBackground = theme.buttonBackground;
    setBackground( background );
    buttonPanel.setBackground( background );
    competitionCheck.setBackground( background );
    for (int i = 0; i < rows.length; i++)
      {
	rows[i].setBackground( background );
	for (int j = 0; j < rows[i].getComponentCount(); j++)
	  {
	    // Every child of a row is a panel set up by setupTitledPanel, so these casts hold. Adding
	    // any other component directly to a row would make them throw ClassCastException.
	    JPanel titled = (JPanel)rows[i].getComponent( j );
	    TitledBorder border = (TitledBorder)titled.getBorder();
	    // A new border replaces the one from setupTitledPanel. It keeps the title but uses the
	    // theme's line and title colours instead of white and dark grey.
	    titled.setBorder( BorderFactory.createTitledBorder( BorderFactory.createLineBorder( theme.borderColor ),
								border.getTitle(), TitledBorder.DEFAULT_JUSTIFICATION,
								TitledBorder.DEFAULT_POSITION,
								new Font( "Helvetica Neue", Font.BOLD, 13 ), theme.labelForeground ) );
	    titled.setBackground( background );
	  }
      }
    JButton[] buttons = { editSubtypesButton, caloriesButton, inputWizardButton, splitsButton,
			  additionalInfoButton, clearButton };
    for (int i = 0; i < buttons.length; i++)
      buttons[i].setBackground( buttonBackground );
  }

  // Layout helpers; the weight training form (ConfigPanel) uses them too

  static void setupTitledPanel(JPanel titled, String title, int width)
  {
    // Setting maximum, minimum and preferred size alike pins the panel at width x 55 under both
    // FlowLayout and BoxLayout. In this form the white line and dark title are later replaced by
    // the theme pass.
    titled.setBackground( new Color( 143,186,228 ) );
    titled.setBorder( BorderFactory.createTitledBorder( BorderFactory.createLineBorder( new Color( 255, 255, 255 ) ),
							title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
							new Font( "Helvetica Neue", Font.BOLD, 13 ), new Color( 51, 51, 51 ) ) );
    titled.setMaximumSize( new Dimension( width, 55 ) );
    titled.setMinimumSize( new Dimension( width, 55 ) );
    titled.setPreferredSize( new Dimension( width, 55 ) );
    titled.setLayout( new FlowLayout( FlowLayout.LEFT, 1, 0 ) );
  }

  private void setupCombo(JComboBox combo, int width, String tip)
  {
    combo.setForeground( new Color( 51, 51, 51 ) );
    combo.setMaximumRowCount( 20 );
    combo.setToolTipText( tip );
    combo.setMaximumSize( new Dimension( width, 28 ) );
    combo.setMinimumSize( new Dimension( width, 28 ) );
    combo.setPreferredSize( new Dimension( width, 28 ) );
  }

  static void setupTimeField(JTextField field, String placeholder, int max, FocusListener focus)
  {
    // The placeholder is stored as the JTextField.placeholderText client property, which FlatLaf
    // draws as hint text while the field is empty.
    field.setDocument( new TypedInputDocument( "NUMBER", false, false, 2 ) );
    field.setInputVerifier( new IntegerRangeVerifier( 0, max, 2, true ) );
    field.setForeground( new Color( 51, 51, 51 ) );
    field.setMaximumSize( new Dimension( 35, 28 ) );
    field.setMinimumSize( new Dimension( 35, 28 ) );
    field.setPreferredSize( new Dimension( 35, 28 ) );
    field.putClientProperty( "JTextField.placeholderText", placeholder );
    field.addFocusListener( focus );
  }

  private void setupDecimalField(JTextField field, int size, FocusListener focus)
  {
    field.setDocument( new TypedInputDocument( "NUMBER", true, true, size ) );
    field.setForeground( new Color( 51, 51, 51 ) );
    field.setMaximumSize( new Dimension( 70, 28 ) );
    field.setMinimumSize( new Dimension( 70, 28 ) );
    field.setPreferredSize( new Dimension( 70, 28 ) );
    field.addFocusListener( focus );
  }

  /**
   * A new label is made per call because a Swing component can sit in only one parent, and each
   * time panel needs two colons. It does not take focus on a mouse click.
   */
  static JLabel colonLabel()
  {
    JLabel label = new JLabel( ":" );
    label.setHorizontalAlignment( SwingConstants.CENTER );
    label.setPreferredSize( new Dimension( 5, 28 ) );
    label.setRequestFocusEnabled( false );
    return label;
  }

  static void setupButton(JButton button, String text, String tip, int width)
  {
    button.setBackground( new Color( 143,186,228 ) );
    button.setForeground( new Color( 51, 51, 51 ) );
    button.setText( text );
    button.setToolTipText( tip );
    button.setHorizontalTextPosition( SwingConstants.CENTER );
    button.setMargin( new java.awt.Insets( 0, 0, 0, 0 ) );
    button.setMaximumSize( new Dimension( width, 29 ) );
    button.setMinimumSize( new Dimension( width, 29 ) );
    button.setPreferredSize( new Dimension( width, 29 ) );
  }

  // Static helpers for the focus listeners

  static void selectAllText(FocusEvent e)
  {
    ((JTextField)e.getComponent()).selectAll();
  }

  /**
   * select(0, 0) collapses the selection and puts the caret at the start.
   */
  static void deselectText(FocusEvent e)
  {
    ((JTextField)e.getComponent()).select( 0, 0 );
  }

  /**
   * The helpers from here on are aliases: every gained variant selects all text, and every lost
   * variant clears the selection.
   */
  static void clearSelection(FocusEvent e)
  {
    deselectText( e );
  }

  static void handleFocusGained(FocusEvent e)
  {
    selectAllText( e );
  }

  static void handleFocusLost(FocusEvent e)
  {
    deselectText( e );
  }

  static void onFocusGained(FocusEvent e)
  {
    selectAllText( e );
  }

  static void onFocusLost(FocusEvent e)
  {
    deselectText( e );
  }

  // ---------------------------------------------------------------- data

  /** Sets up a new (empty) workout form. */
  public final void init()
  {
    // The form's contents come entirely from a fresh ActivitySettings, so a new form shows
    // whatever defaults that object holds.
    load( new ActivitySettings() );
  }

  /** Returns the contents of this form. */
  public final ActivitySettings getSettings()
  {
    // Text fields are copied as typed, untrimmed. Math.max turns the -1 index of a combo with
    // nothing selected into 0, the blank code; with Excellent chosen, index 3 stores V. table is
    // the same array the form holds, not a copy.
    ActivitySettings workout = new ActivitySettings();
    workout.mode = selectedText( modeCombo );
    workout.startHours = startHoursField.getText();
    workout.startMinutes = startMinutesField.getText();
    workout.startSeconds = startSecondsField.getText();
    workout.timeHours = timeHoursField.getText();
    workout.timeMinutes = timeMinutesField.getText();
    workout.timeSeconds = timeSecondsField.getText();
    workout.distance = distanceField.getText();
    workout.distanceMeters = distanceMetersField.getText();
    workout.paceHours = paceHoursField.getText();
    workout.paceMinutes = paceMinutesField.getText();
    workout.paceSeconds = paceSecondsField.getText();
    workout.speed = speedField.getText();
    workout.maxSpeed = maxSpeedField.getText();
    workout.avgHeartRate = avgHeartRateField.getText();
    workout.maxHeartRate = maxHeartRateField.getText();
    workout.incline = inclineField.getText();
    workout.cadence = cadenceField.getText();
    workout.total = totalField.getText();
    workout.water = waterField.getText();
    workout.weather = weatherCodes[Math.max( 0, weatherCombo.getSelectedIndex() )];
    workout.wind = workoutData.third;
    workout.temperature = temperatureField.getText();
    workout.subtype = selectedText( subtypeCombo );
    // An empty id is stored when findByName gives no route for the selected name.
    NamedEntry route = dataStore.routes.findByName( selectedText( routeCombo ) );
    workout.routeId = route == null ? "" : route.id;   // routes are kept by id
    workout.rating = ratingCodes[Math.max( 0, ratingCombo.getSelectedIndex() )];
    workout.difficulty = difficultyCodes[Math.max( 0, difficultyCombo.getSelectedIndex() )];
    workout.competition = competitionCheck.isSelected() ? "Y" : "N";
    workout.location = workoutData.first;
    workout.equipment = workoutData.second;
    workout.notes = workoutData.fourth;
    workout.table = splits.cells;
    workout.columnCount = splits.columnCount;
    return workout;
  }

  private static String selectedText(JComboBox combo)
  {
    Object selected = combo.getSelectedItem();
    return selected == null ? "" : selected.toString();
  }

  /** Shows the given workout in this form. */
  public final void load(ActivitySettings workout)
  {
    // restored goes off first so the selection changes below run with the flag off. load leaves it
    // off; reset and save restore the earlier value themselves.
    restored = false;
    // A mode missing from the current cardio groups is appended to the shared Vector so the combo
    // can show it; an empty mode selects the first type instead.
    if (workout.mode.length() > 0 && !cardioTypes.contains( workout.mode ))
      cardioTypes.addElement( workout.mode );
    if (workout.mode.length() > 0)
      modeCombo.setSelectedItem( workout.mode );
    else if (modeCombo.getItemCount() > 0)
      modeCombo.setSelectedIndex( 0 );
    startHoursField.setText( workout.startHours );
    startMinutesField.setText( workout.startMinutes );
    startSecondsField.setText( workout.startSeconds );
    timeHoursField.setText( workout.timeHours );
    timeMinutesField.setText( workout.timeMinutes );
    timeSecondsField.setText( workout.timeSeconds );
    distanceField.setText( workout.distance );
    distanceMetersField.setText( workout.distanceMeters );
    paceHoursField.setText( workout.paceHours );
    paceMinutesField.setText( workout.paceMinutes );
    paceSecondsField.setText( workout.paceSeconds );
    speedField.setText( workout.speed );
    maxSpeedField.setText( workout.maxSpeed );
    avgHeartRateField.setText( workout.avgHeartRate );
    maxHeartRateField.setText( workout.maxHeartRate );
    inclineField.setText( workout.incline );
    cadenceField.setText( workout.cadence );
    totalField.setText( workout.total );
    waterField.setText( workout.water );
    // Unknown weather, rating and difficulty codes fall back to index 0, the blank entry.
    weatherCombo.setSelectedIndex( codeIndex( weatherCodes, workout.weather ) );
    temperatureField.setText( workout.temperature );
    subtypeCombo.setSelectedItem( workout.subtype.length() > 0 ? workout.subtype : " " );
    // The route is stored by id and shown by name; an id with no route selects the blank entry.
    NamedEntry route = (NamedEntry)dataStore.routes.get( workout.routeId );
    routeCombo.setSelectedItem( route == null ? " " : route.name );
    ratingCombo.setSelectedIndex( codeIndex( ratingCodes, workout.rating ) );
    difficultyCombo.setSelectedIndex( codeIndex( difficultyCodes, workout.difficulty ) );
    competitionCheck.setSelected( workout.competition.compareTo( "Y" ) == 0 );
    // New TextQuad and GridSpec objects replace the old ones rather than being edited in place.
    // The GridSpec gets only the cells, and its columnCount stays at whatever a new GridSpec
    // starts with.
    workoutData = new TextQuad();
    workoutData.first = workout.location;
    workoutData.second = workout.equipment;
    workoutData.third = workout.wind;
    workoutData.fourth = workout.notes;
    splits = new GridSpec();
    splits.cells = workout.table;
  }

  /**
   * Linear search by equals: codeIndex(weatherCodes, "PS") returns 2, and a code not in the array
   * returns 0.
   */
  private static int codeIndex(String[] codes, String code)
  {
    for (int i = 0; i < codes.length; i++)
      if (codes[i].equals( code ))
	return i;
    return 0;
  }

  /** Reloads the cardio types after the exercises were edited. */
  public final void save()
  {
    // Rebuilding the type list keeps the current choice. The selection is saved, appended to the
    // new group list if it is gone, and selected again. restored is held off during the model swap
    // and then set back.
    boolean renaming = restored;
    restored = false;
    Object selected = modeCombo.getSelectedItem();
    cardioTypes = dataStore.exercises.getCardioGroups();
    if (selected != null && !cardioTypes.contains( selected ))
      cardioTypes.addElement( selected );
    modeCombo.setModel( new DefaultComboBoxModel( cardioTypes ) );
    modeCombo.setSelectedItem( selected );
    restored = renaming;
  }

  /** Clears all fields of this form (Clear button). */
  final void reset()
  {
    // Only a result of 1 from the confirmation clears the form; any other result leaves it
    // unchanged.
    ConfirmDialog confirm = new ConfirmDialog( mainWindow, "Warning",
					       "<html><b>Do you want to clear all fields of this workout form?</b></html>" );
    confirm.setVisible( true );
    if (confirm.result == 1)
      {
	boolean renaming = restored;
	// The cleared form keeps the current cardio type and the restored flag. Weather set to a
	// single space maps to index 0 through codeIndex.
	ActivitySettings empty = new ActivitySettings();
	empty.mode = selectedText( modeCombo );
	empty.weather = " ";
	load( empty );
	restored = renaming;
      }
  }

  // ---------------------------------------------------------- ValueHolder

  public final String getFirstValue()
  {
    // The three ValueHolder getters give out the total time as hours, minutes and seconds text.
    return timeHoursField.getText();
  }

  public final String getSecondValue()
  {
    return timeMinutesField.getText();
  }

  public final String getThirdValue()
  {
    return timeSecondsField.getText();
  }

  /** Calories from the calories burned calculator. */
  public final void setFirstValue(String value)
  {
    // The journal panel is marked changed along with the calories field, since this value arrives
    // from outside the form's own typing.
    mainWindow.journalPanel.markDirty();
    totalField.setText( value );
  }

  /**
   * The remaining ValueHolder setters ignore their value; calories are the only value taken in.
   */
  public final void setSecondValue(String value)
  {
  }

  public final void setThirdValue(String value)
  {
  }

  public final void setFourthValue(String value)
  {
  }

  public final void setFifthValue(String value)
  {
  }

  public final void setSixthValue(String value)
  {
  }
}
