/*
 * Builds a Swing form for one weight training workout: a header row with a summary combo, start
 * and total time fields, a calories field, rating and difficulty combos, and a table of exercise
 * rows backed by a WeightTableModel. getProgram copies the fields, the extras kept in
 * workoutRecord and the exported table rows into a NutritionLabel, and load copies them back, so
 * the two must change together. Most row actions call beforeSave first, so an open cell edit
 * reaches the model before rows are read or moved, and then mark the journal dirty. adjustColumns
 * starts a daemon thread running the shared ColumnWidthSaver, or only renews startTime while that
 * thread is alive.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Weight training workout form, shown as one tab of the journal's exercise
 * tab. Holds the summary, start and total time, calories, rating and
 * difficulty of the workout and a table of exercises with up to six
 * weight/repetition pairs per row.
 */
public final class ConfigPanel extends JPanel implements ValueHolder, WeightRowStore
{
  private JPanel headerPanel;
  private JPanel summaryPanel;
  JComboBox titleCombo;
  private JButton editSummaryButton;
  private JPanel startPanel;
  private JTextField startHoursField;
  private JTextField startMinutesField;
  private JTextField startSecondsField;
  private JPanel totalPanel;
  private JTextField totalHoursField;
  private JTextField totalMinutesField;
  private JTextField totalSecondsField;
  private JPanel caloriesPanel;
  JTextField valueField;
  private JButton calculatorButton;
  private JPanel ratingPanel;
  private JComboBox ratingCombo;
  private JPanel difficultyPanel;
  private JComboBox difficultyCombo;
  private JScrollPane tableScroll;
  JTable table;
  public JPanel contentPanel;
  private JPanel buttonPanel;
  private JButton additionalInfoButton;
  private JButton inputWizardButton;
  private JButton exercisesButton;
  private JButton printCardButton;
  private JButton clearButton;

  /**
   * Used by the renderer loop in the constructor, so the table model must report at least this
   * many columns or getColumn throws.
   */
  private final int COLUMN_COUNT = 17;   // including the row number column
  /**
   * Column count passed to copy, paste and program merging; one less than COLUMN_COUNT, so the
   * row-number column is left out of clipboard and merged data.
   */
  private final int DATA_COLUMNS = 16;
  /**
   * Cap on the merged row array in pasteProgram; rows past it are dropped.
   */
  private final int ROW_COUNT = 30;
  /**
   * ratingCodes and ratingNames are parallel: the combo shows the name, getProgram stores the code
   * at the same index and load maps a code back through codeIndex, so both arrays need the same
   * order and length.
   */
  private final String[] ratingCodes = { " ", "P", "G", "V" };
  private final String[] ratingNames = { " ", "Poor", "Good", "Excellent" };
  /**
   * Same parallel rule as the rating arrays, for the difficulty combo.
   */
  private final String[] difficultyCodes = { " ", "E", "M", "H" };
  private final String[] difficultyNames = { " ", "Easy", "Moderate", "Hard" };

  JournalPanel journal = null;
  DataStore repository = null;
  AppSettings appSettings = null;
  TabPane tabPane = null;
  /**
   * Tab count of tabPane at the moment the constructor runs.
   */
  public int tabIndex = 0;
  public boolean restored = false;    // true once the form shows in its tab; enables renaming the tab
  boolean hideNotes = false;         // true hides the notes in the additional information dialog
  /**
   * Holds the water, temperature, location, equipment and notes, which have no field on this form;
   * load and clearFields replace the object rather than editing it.
   */
  WorkoutRecord workoutRecord = null;
  Vector summaryItems = null;         // weight training summary list (tab titles)
  Vector listedItems = null;          // muscle groups (NamedItem)
  /**
   * Starts as an empty vector; the exercise combo below is not given it as a model here.
   */
  Vector currentItems = null;         // exercises of the group being edited (NamedItem)
  JComboBox comboBox = null;          // muscle group cell editor
  JComboBox itemCombo = null;         // exercise cell editor
  WeightTableModel tableModel = null;
  boolean mouseInside = false;
  /**
   * Renewed by adjustColumns while the saver thread is still running, instead of starting a second
   * thread.
   */
  long startTime;
  /**
   * Last thread started by adjustColumns; a finished thread is replaced, a live one is reused by
   * renewing startTime.
   */
  private Thread columnThread = null;
  private ColumnWidthSaver columnSaver = null;
  private InputWizardDialog inputWizard = null;

  /**
   * Builds and themes all components, then calls clearFields last; hideNotes is stored inverted
   * from showNotes.
   */
  public ConfigPanel(JournalPanel journal, DataStore repository, AppSettings settings,
		     TabPane tabPane, boolean showNotes)
  {
    this.journal = journal;
    this.repository = repository;
    this.appSettings = settings;
    this.tabPane = tabPane;
    this.hideNotes = !showNotes;
    this.tabIndex = tabPane.getTabCount();
    this.workoutRecord = new WorkoutRecord();

    ConfigPanel panel = this;
    headerPanel = new JPanel();
    summaryPanel = new JPanel();
    titleCombo = new JComboBox();
    editSummaryButton = new JButton();
    startPanel = new JPanel();
    startHoursField = new JTextField();
    startMinutesField = new JTextField();
    startSecondsField = new JTextField();
    totalPanel = new JPanel();
    totalHoursField = new JTextField();
    totalMinutesField = new JTextField();
    totalSecondsField = new JTextField();
    caloriesPanel = new JPanel();
    valueField = new JTextField();
    calculatorButton = new JButton();
    ratingPanel = new JPanel();
    ratingCombo = new JComboBox(ratingNames);
    difficultyPanel = new JPanel();
    difficultyCombo = new JComboBox(difficultyNames);
    tableScroll = new JScrollPane();
    table = new JTable();
    contentPanel = new JPanel();
    buttonPanel = new JPanel();
    additionalInfoButton = new JButton();
    inputWizardButton = new JButton();
    exercisesButton = new JButton();
    printCardButton = new JButton();
    clearButton = new JButton();

    // These fixed blue backgrounds are overwritten further down by the theme's panelBackground, so
    // the theme decides the final colors.
    setBackground( new Color( 143,186,228 ) );
    setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
    setLayout( new BorderLayout() );

    contentPanel.setBackground( new Color( 143,186,228 ) );
    contentPanel.setLayout( new BorderLayout() );

    headerPanel.setBackground( new Color( 143,186,228 ) );
    headerPanel.setMaximumSize( new Dimension( 32767, 55 ) );
    headerPanel.setMinimumSize( new Dimension( 10, 55 ) );
    headerPanel.setPreferredSize( new Dimension( 800, 55 ) );
    headerPanel.setLayout( new BoxLayout( headerPanel, BoxLayout.LINE_AXIS ) );

    // Summary (title of the tab)
    Calculator.setupTitledPanel( summaryPanel, "Summary:", 250 );
    // The vector loaded from repository.mealLog becomes the combo model itself, and
    // reloadSummaries repeats this load after the list is edited.
    summaryItems = repository.mealLog.getList( "weightTrainingSummaryList" );
    titleCombo.setModel( new DefaultComboBoxModel( summaryItems ) );
    titleCombo.setForeground( new Color( 51, 51, 51 ) );
    titleCombo.setMaximumRowCount( 20 );
    titleCombo.setToolTipText( "Summary of this workout; also shown as the title of the tab." );
    titleCombo.setMaximumSize( new Dimension( 170, 28 ) );
    titleCombo.setMinimumSize( new Dimension( 170, 28 ) );
    titleCombo.setPreferredSize( new Dimension( 170, 28 ) );
    // Selections made by code, in load, clearFields and reloadSummaries, also fire these action
    // listeners; load and reloadSummaries clear restored before selecting.
    titleCombo.addActionListener( new TabTitleListener( panel ) );
    titleCombo.addActionListener( new SummaryActionListener( panel ) );
    summaryPanel.add( titleCombo );
    Calculator.setupButton( editSummaryButton, "Edit...", "Edit the weight training summary list.", 60 );
    editSummaryButton.addActionListener( new EditSummaryListener( panel ) );
    summaryPanel.add( editSummaryButton );
    headerPanel.add( summaryPanel );

    // Start time
    Calculator.setupTitledPanel( startPanel, "Start Time:", 130 );
    // Start hours pass 23 to setupTimeField and total hours pass 99; minutes and seconds pass 59
    // in both groups.
    Calculator.setupTimeField( startHoursField, " H", 23, new EditorFocusHandler( panel ) );
    startPanel.add( startHoursField );
    startPanel.add( Calculator.colonLabel() );
    Calculator.setupTimeField( startMinutesField, " M", 59, new EditorFocusHandler( panel ) );
    startPanel.add( startMinutesField );
    startPanel.add( Calculator.colonLabel() );
    Calculator.setupTimeField( startSecondsField, " S", 59, new EditorFocusHandler( panel ) );
    startPanel.add( startSecondsField );
    headerPanel.add( startPanel );

    // Total time
    Calculator.setupTitledPanel( totalPanel, "Total Time:", 130 );
    Calculator.setupTimeField( totalHoursField, " H", 99, new SecondEditorFocusHandler( panel ) );
    totalPanel.add( totalHoursField );
    totalPanel.add( Calculator.colonLabel() );
    Calculator.setupTimeField( totalMinutesField, " M", 59, new SecondEditorFocusHandler( panel ) );
    totalPanel.add( totalMinutesField );
    totalPanel.add( Calculator.colonLabel() );
    Calculator.setupTimeField( totalSecondsField, " S", 59, new SecondEditorFocusHandler( panel ) );
    totalPanel.add( totalSecondsField );
    headerPanel.add( totalPanel );

    // Total calories
    Calculator.setupTitledPanel( caloriesPanel, "Total Calories:", 150 );
    // The document limits what can be typed, and the InputVerifier range 0.0 to 99999.0 is checked
    // when focus tries to leave the field.
    valueField.setDocument( new TypedInputDocument( "NUMBER", true, false, 8 ) );
    valueField.setInputVerifier( new DecimalRangeVerifier( 0.0, 99999.0, 5, 2 ) );
    valueField.setForeground( new Color( 51, 51, 51 ) );
    valueField.setToolTipText( "Calories burned during this workout." );
    valueField.setMaximumSize( new Dimension( 75, 28 ) );
    valueField.setMinimumSize( new Dimension( 75, 28 ) );
    valueField.setPreferredSize( new Dimension( 75, 28 ) );
    valueField.addFocusListener( new ThirdEditorFocusHandler( panel ) );
    caloriesPanel.add( valueField );
    Calculator.setupButton( calculatorButton, "Calc...", "Calculate the calories burned.", 60 );
    calculatorButton.addActionListener( new OpenSettingsAction( panel ) );
    caloriesPanel.add( calculatorButton );
    headerPanel.add( caloriesPanel );

    // Workout rating and difficulty
    Calculator.setupTitledPanel( ratingPanel, "Workout Rating:", 115 );
    ratingCombo.setForeground( new Color( 51, 51, 51 ) );
    ratingCombo.setMaximumSize( new Dimension( 100, 28 ) );
    ratingCombo.setMinimumSize( new Dimension( 100, 28 ) );
    ratingCombo.setPreferredSize( new Dimension( 100, 28 ) );
    ratingPanel.add( ratingCombo );
    headerPanel.add( ratingPanel );

    Calculator.setupTitledPanel( difficultyPanel, "Difficulty:", 115 );
    difficultyCombo.setForeground( new Color( 51, 51, 51 ) );
    difficultyCombo.setMaximumSize( new Dimension( 100, 28 ) );
    difficultyCombo.setMinimumSize( new Dimension( 100, 28 ) );
    difficultyCombo.setPreferredSize( new Dimension( 100, 28 ) );
    difficultyPanel.add( difficultyCombo );
    headerPanel.add( difficultyPanel );

    contentPanel.add( headerPanel, BorderLayout.NORTH );

    // Exercise table
    tableModel = new WeightTableModel();
    table.setModel( tableModel );
    table.setFont( new Font( "Helvetica Neue", Font.PLAIN, 13 ) );
    table.getTableHeader().setFont( new Font( "Helvetica Neue", Font.PLAIN, 13 ) );
    table.setRowHeight( 17 );
    table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
    table.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
    // One TextCellEditor instance serves both Object and Double cells, so its focus listener only
    // needs to be attached once.
    TextCellEditor cellEditor = new TextCellEditor();
    cellEditor.getComponent().addFocusListener( new PanelFocusHandler( panel ) );
    table.setDefaultEditor( Object.class, cellEditor );
    table.setDefaultEditor( Double.class, cellEditor );
    TableColumnModel columnModel = table.getColumnModel();
    // Every column gets its own ThemedCellRenderer instance, including the row-number column 0.
    for (int i = 0; i < COLUMN_COUNT; i++)
      {
	TableColumn column = columnModel.getColumn( i );
	column.setCellRenderer( new ThemedCellRenderer() );
      }
    // Column 1 edits through the muscle group combo, whose first item is the blank entry from
    // loadGroups.
    listedItems = loadGroups();
    comboBox = new JComboBox();
    comboBox.setFont( new Font( "Helvetica Neue", Font.PLAIN, 13 ) );
    comboBox.setModel( new DefaultComboBoxModel( listedItems ) );
    comboBox.setRenderer( new ThemedListCellRenderer() );
    columnModel.getColumn( 1 ).setCellEditor( new ComboBoxCellEditor2( panel, comboBox ) );
    currentItems = new Vector( 1 );
    itemCombo = new JComboBox();
    itemCombo.setFont( new Font( "Helvetica Neue", Font.PLAIN, 13 ) );
    itemCombo.setMaximumRowCount( 20 );
    itemCombo.setRenderer( new ThemedListCellRenderer() );
    // Column 2 uses itemCombo, which starts with an empty default model.
    columnModel.getColumn( 2 ).setCellEditor( new LookupCellEditor( panel, itemCombo ) );
    // The saved layout is applied before the column model listener is added, so these start-up
    // width and order changes never reach ColumnChangeListener3.
    restoreColumnLayout();
    columnModel.addColumnModelListener( new ColumnChangeListener3( panel ) );
    table.getTableHeader().addMouseListener( new HoverTrackingAdapter( panel ) );
    table.addMouseListener( new TabMouseListener( panel ) );
    table.addKeyListener( new EditorKeyHandler( panel ) );
    tableScroll.setViewportView( table );
    tableScroll.setBorder( BorderFactory.createEmptyBorder( 1, 1, 1, 1 ) );
    tableScroll.setPreferredSize( new Dimension( 10, 10 ) );
    contentPanel.add( tableScroll, BorderLayout.CENTER );
    add( contentPanel, BorderLayout.CENTER );

    // Buttons
    buttonPanel.setBackground( new Color( 143,186,228 ) );
    buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );
    Calculator.setupButton( additionalInfoButton, "Additional Info...", "Water, temperature, location, equipment and notes of this workout.", 140 );
    additionalInfoButton.addActionListener( new AdditionalInfoAction( panel ) );
    buttonPanel.add( additionalInfoButton );
    Calculator.setupButton( inputWizardButton, "Input Wizard...", "Enter or modify the selected table row.", 125 );
    inputWizardButton.addActionListener( new PrimaryActionListener( panel ) );
    buttonPanel.add( inputWizardButton );
    Calculator.setupButton( exercisesButton, "Edit Exercises...", "Edit exercises and muscle groups.", 130 );
    exercisesButton.addActionListener( new ReloadListener3( panel ) );
    buttonPanel.add( exercisesButton );
    Calculator.setupButton( printCardButton, "Print Card...", "Prints a one-page workout card.", 110 );
    printCardButton.addActionListener( new SecondaryActionListener( panel ) );
    buttonPanel.add( printCardButton );
    Calculator.setupButton( clearButton, "Clear", "Clears all fields and the table of this workout form.", 80 );
    clearButton.addActionListener( new ActionForwardListener2( panel ) );
    buttonPanel.add( clearButton );
    add( buttonPanel, BorderLayout.SOUTH );

    // Set colors
    ThemeColors theme = journal.frame.themeSettings;
    Color background = theme.panelBackground;
    Color buttonBackground = theme.buttonBackground;
    Color fieldBackground = theme.textFieldBackground;
    setBackground( background );
    contentPanel.setBackground( background );
    headerPanel.setBackground( background );
    buttonPanel.setBackground( background );
    JPanel[] panels = { summaryPanel, startPanel, totalPanel, caloriesPanel, ratingPanel, difficultyPanel };
    for (int i = 0; i < panels.length; i++)
      {
	TitledBorder border = (TitledBorder)panels[i].getBorder();
	panels[i].setBorder( BorderFactory.createTitledBorder( BorderFactory.createLineBorder( theme.borderColor ),
							       border.getTitle(), TitledBorder.DEFAULT_JUSTIFICATION,
							       TitledBorder.DEFAULT_POSITION,
							       new Font( "Helvetica Neue", Font.BOLD, 13 ), theme.labelForeground ) );
	panels[i].setBackground( background );
      }
    JButton[] buttons = { editSummaryButton, calculatorButton, additionalInfoButton, inputWizardButton,
			  exercisesButton, printCardButton, clearButton };
    for (int i = 0; i < buttons.length; i++)
      buttons[i].setBackground( buttonBackground );
    tableScroll.setBackground( background );
    tableScroll.getViewport().setBackground( fieldBackground );
    table.setBackground( fieldBackground );
    table.setGridColor( theme.borderColor );

    // One ColumnWidthSaver is created here and handed to every thread that adjustColumns starts.
    columnSaver = new ColumnWidthSaver( panel );
    // Runs last because it touches every field, the summary combo and tableModel, which all exist
    // only from this point.
    clearFields();
  }

  // Static helpers for the focus listeners

  static void selectAllText(FocusEvent e)
  {
    ((JTextField)e.getComponent()).selectAll();
  }

  /**
   * select(0, 0) collapses the selection to the start of the text without changing the text.
   */
  static void deselectText(FocusEvent e)
  {
    ((JTextField)e.getComponent()).select( 0, 0 );
  }

  /**
   * Delegates to selectAllText, and clearSelection below delegates to deselectText.
   */
  static void selectAllCells(FocusEvent e)
  {
    selectAllText( e );
  }

  static void clearSelection(FocusEvent e)
  {
    deselectText( e );
  }

  // Finds the item of the list whose name is the given value, or null
  static NamedItem findNamedItem(Vector items, Object value)
  {
    return WorkoutProgramDialog.findExercise( items, value );
  }

  /**
   * Same lookup as findNamedItem, returned as a ListedItem.
   */
  static ListedItem findListedItem(Vector items, Object value)
  {
    return WorkoutProgramDialog.findExercise( items, value );
  }

  // Muscle groups, after a blank item for "no group"
  private Vector loadGroups()
  {
    // The vector returned by getEmptyGroupNames is changed in place, so the blank item sits at
    // index 0 of that same vector.
    Vector groups = repository.exercises.getEmptyGroupNames();
    NamedItem blankItem = new NamedItem();
    // A single space, the same blank used as the first rating and difficulty code.
    blankItem.name = " ";
    groups.insertElementAt( blankItem, 0 );
    return groups;
  }

  // Makes a list item for a table value that is not (or no longer) in the list
  final NamedItem createNamedItem(Object value)
  {
    return WorkoutProgramDialog.createExercise( value );
  }

  // ---------------------------------------------------------------- data

  /** Returns the contents of this form. */
  public final NutritionLabel getProgram()
  {
    // Builds a new NutritionLabel from the current form state; nothing here writes to the
    // repository.
    NutritionLabel workout = new NutritionLabel();
    Object title = titleCombo.getSelectedItem();
    // A null selection, as with an empty summary list, becomes an empty name.
    workout.name = title == null ? "" : title.toString();
    workout.startHours = startHoursField.getText();
    workout.startMinutes = startMinutesField.getText();
    workout.startSeconds = startSecondsField.getText();
    workout.totalHours = totalHoursField.getText();
    workout.totalMinutes = totalMinutesField.getText();
    workout.totalSeconds = totalSecondsField.getText();
    // getSelectedIndex is -1 with no selection; Math.max turns that into 0, the blank code,
    // instead of an out-of-range index.
    workout.rating = ratingCodes[Math.max( 0, ratingCombo.getSelectedIndex() )];
    workout.difficulty = difficultyCodes[Math.max( 0, difficultyCombo.getSelectedIndex() )];
    workout.calories = valueField.getText();
    // These five values come from workoutRecord, since the form has no fields for them.
    workout.water = workoutRecord.water;
    workout.temperature = workoutRecord.temperature;
    workout.location = workoutRecord.location;
    workout.equipment = workoutRecord.equipment;
    workout.notes = workoutRecord.notes;
    // Rows are exported against workout.columns, the same column count that load later hands to
    // loadRows.
    workout.cells = tableModel.exportRows( workout.columns, true );
    return workout;
  }

  /** Shows the given workout in this form. */
  public final void load(NutritionLabel workout)
  {
    // Cleared first so the summary selection below is not taken as a user change; this method
    // never sets it back to true.
    restored = false;
    // The combo is not editable, so a name that equals no list item leaves the current summary
    // selected.
    titleCombo.setSelectedItem( workout.name );
    startHoursField.setText( workout.startHours );
    startMinutesField.setText( workout.startMinutes );
    startSecondsField.setText( workout.startSeconds );
    totalHoursField.setText( workout.totalHours );
    totalMinutesField.setText( workout.totalMinutes );
    totalSecondsField.setText( workout.totalSeconds );
    // A code found in no slot, including null, falls back to index 0; for example "V" gives index
    // 3, shown as Excellent.
    ratingCombo.setSelectedIndex( codeIndex( ratingCodes, workout.rating ) );
    difficultyCombo.setSelectedIndex( codeIndex( difficultyCodes, workout.difficulty ) );
    valueField.setText( workout.calories );
    // A fresh record replaces the old one before its five values are copied from the workout.
    workoutRecord = new WorkoutRecord();
    workoutRecord.water = workout.water;
    workoutRecord.temperature = workout.temperature;
    workoutRecord.location = workout.location;
    workoutRecord.equipment = workout.equipment;
    workoutRecord.notes = workout.notes;
    tableModel.loadRows( workout.cells, workout.columns );
  }

  /**
   * Linear search returning the index of the first equal code.
   */
  private static int codeIndex(String[] codes, String code)
  {
    for (int i = 0; i < codes.length; i++)
      if (codes[i].equals( code ))
	return i;
    // No match returns 0, the blank entry, so unknown stored codes show as blank rather than
    // failing; "M" in difficultyCodes gives 2.
    return 0;
  }

  private void clearFields()
  {
    // An empty summary list has no index 0, and setSelectedIndex(0) would throw
    // IllegalArgumentException.
    if (titleCombo.getItemCount() > 0)
      titleCombo.setSelectedIndex( 0 );
    startHoursField.setText( "" );
    startMinutesField.setText( "" );
    startSecondsField.setText( "" );
    totalHoursField.setText( "" );
    totalMinutesField.setText( "" );
    totalSecondsField.setText( "" );
    ratingCombo.setSelectedIndex( 0 );
    difficultyCombo.setSelectedIndex( 0 );
    valueField.setText( "" );
    // Replacing the record drops the water, temperature, location, equipment and notes along with
    // the fields.
    workoutRecord = new WorkoutRecord();
    tableModel.refresh();
  }

  /** Stops any cell editing so the edited value reaches the table. */
  public final void beforeSave()
  {
    // stopCellEditing moves the editor's value into the model; callers run this before reading or
    // changing rows so that value is included.
    if (table.isEditing())
      table.getCellEditor().stopCellEditing();
  }

  /** Reloads the muscle group list after the exercises were edited. */
  public final void save()
  {
    applyChanges();
  }

  // ------------------------------------------------------------- actions

  /** Clears the whole form (Clear button). */
  final void resetDefaults()
  {
    // Modal confirmation; the code after setVisible runs only once the dialog has closed.
    ConfirmDialog confirm = new ConfirmDialog( journal.frame, "Warning",
					       "<html><b>Do you want to clear all fields of this workout form?</b></html>" );
    confirm.setVisible( true );
    // Only a result of 1 clears the form; any other result leaves it and the dirty state
    // untouched.
    if (confirm.result == 1)
      {
	journal.markDirty();
	clearFields();
      }
  }

  /** Cuts the selected table rows. */
  final void cutRows()
  {
    // Copy runs first while the rows are still selected; deleteSelectedRows then removes that same
    // selection.
    copyRows();
    deleteSelectedRows();
  }

  /** Copies the selected table rows to the clipboard. */
  final void copyRows()
  {
    // Without a selection nothing is copied and beforeSave is not called.
    int[] rows = table.getSelectedRows();
    if (rows.length > 0)
      {
	beforeSave();
	// Only the DATA_COLUMNS data columns are copied, so the row-number column stays out of the
	// clipboard.
	tableModel.copyRows( rows, DATA_COLUMNS, journal.frame );
      }
  }

  /** Pastes clipboard rows before the selected row (Edit > Paste). */
  public final void paste()
  {
    MainWindow frame = journal.frame;
    // Returns quietly unless the frame's clipboard holds row cells under its reminder.
    if (frame.clipboard == null || frame.clipboard.reminder == null || frame.clipboard.reminder.cells == null)
      return;
    beforeSave();
    // getSelectedRow is -1 without a selection, and that value is passed to pasteRows as is.
    tableModel.pasteRows( frame.clipboard.reminder.cells, table.getSelectedRow(), DATA_COLUMNS );
    journal.markDirty();
  }

  /** Inserts a predefined workout (program) into the table. */
  public final void pasteProgram(ProductEntry program, boolean insertMode)
  {
    beforeSave();
    // True hands the program rows straight to loadRows with the program's own column count; false
    // appends them after the current rows.
    if (insertMode)
      {
	tableModel.loadRows( program.cells, program.columns );
      }
    else
      {
	// Example: 25 exported rows and a 10-row program give count 35, the array is capped at
	// ROW_COUNT 30, and the loops copy all 25 table rows then the first 5 program rows.
	String[][] rows = tableModel.exportRows( DATA_COLUMNS, true );
	// A null export or null program cells count as zero rows.
	int count = (rows == null ? 0 : rows.length) + (program.cells == null ? 0 : program.cells.length);
	// Each slot points at an existing row array rather than a copy of it.
	String[][] cells = new String[Math.min( count, ROW_COUNT )][];
	int row = 0;
	// Both loops also stop at cells.length, so neither can write past the capped array.
	for (int i = 0; rows != null && i < rows.length && row < cells.length; i++)
	  cells[row++] = rows[i];
	for (int i = 0; program.cells != null && i < program.cells.length && row < cells.length; i++)
	  cells[row++] = program.cells[i];
	tableModel.loadRows( cells, DATA_COLUMNS );
      }
    // Both branches end by saving the journal entry.
    journal.saveJournalEntry();
  }

  /** Deletes the selected table rows (Edit > Delete > Table Row(s)). */
  public final void deleteRows()
  {
    deleteSelectedRows();
    journal.markDirty();
    journal.saveJournalEntry();
  }

  private void deleteSelectedRows()
  {
    beforeSave();
    int[] rows = table.getSelectedRows();
    // Rows are removed from the highest index down, because each removal shifts later rows up; a
    // selection of 2 and 5 removes 5 first, then 2.
    for (int i = rows.length-1; i >= 0; i--)
      tableModel.removeRow( rows[i] );
    journal.markDirty();
  }

  /** Inserts an empty row above the selected row (Insert > Table Row). */
  public final void insertRow()
  {
    // Without a selected row nothing is inserted and the journal is not marked dirty.
    int selectedRow = table.getSelectedRow();
    if (selectedRow >= 0)
      {
	beforeSave();
	tableModel.insertBlankRow( selectedRow );
	journal.markDirty();
      }
  }

  /** Repaints the table after it was cleared. */
  final void refreshAll()
  {
    table.clearSelection();
    table.repaint();
  }

  /** Restores the default table layout. */
  final void reset()
  {
    // Both stored column maps are emptied in the shared settings before the layout is applied
    // again.
    appSettings.settings.weightTimeCounts.clear();
    appSettings.settings.weightTimeWeights.clear();
    restoreColumnLayout();
  }

  /** The summary was changed by the user. */
  final void refreshSummary()
  {
    // While restored is false, as after load, a summary change does not mark the journal dirty.
    if (restored)
      journal.markDirty();
  }

  /** Reloads the summary list into the summary box after it was edited. */
  final void reloadSummaries()
  {
    // restored is saved and cleared so the model swap and reselect are not taken as user edits,
    // then put back at the end.
    boolean renaming = restored;
    restored = false;
    Object selected = titleCombo.getSelectedItem();
    summaryItems = repository.mealLog.getList( "weightTrainingSummaryList" );
    titleCombo.setModel( new DefaultComboBoxModel( summaryItems ) );
    // The old selection is kept only if the new list still has an equal item; otherwise the first
    // item, which DefaultComboBoxModel selects when built from a non-empty vector, stays selected.
    if (selected != null && summaryItems.contains( selected ))
      titleCombo.setSelectedItem( selected );
    restored = renaming;
  }

  /** Reloads the muscle groups after exercises were edited. */
  final void applyChanges()
  {
    // Commits any open cell edit first, then rebuilds the group list with its leading blank item
    // and gives the column 1 editor combo a new model.
    beforeSave();
    listedItems = loadGroups();
    comboBox.setModel( new DefaultComboBoxModel( listedItems ) );
    table.repaint();
  }

  /** Opens the input wizard for the selected row. */
  final void primaryAction()
  {
    beforeSave();
    TableRow row = getRow();
    // The wizard is kept between uses: a new one is built the first time or once the old one is no
    // longer displayable; otherwise the open one loads the row, which is null when nothing is
    // selected.
    if (inputWizard == null || !inputWizard.isDisplayable())
      inputWizard = new InputWizardDialog( journal.frame, repository, row, false, this );
    else
      inputWizard.loadRow( row );
    inputWizard.setVisible( true );
  }

  /** Prints the workout card (button). */
  final void secondaryAction()
  {
    printWorkoutCard();
  }

  /** Pastes clipboard rows (table popup). */
  final void pasteRows()
  {
    paste();
  }

  /** Prints this workout as a one-page workout card. */
  public final void printWorkoutCard()
  {
    beforeSave();
    ProductEntry card = new ProductEntry();
    Object title = titleCombo.getSelectedItem();
    card.productName = title == null ? "" : title.toString();
    card.cells = tableModel.exportRows( card.columns, true );
    WorkoutProgramDialog.printCard( journal.frame, repository, card );
  }

  // ---------------------------------------------------------- table events

  final void handleKeyPress(KeyEvent ke)
  {
    // The key handling itself is in WorkoutProgramDialog.handleTableKey; this form only supplies
    // its copy, cut, paste and delete actions, and that delete marks the journal dirty without
    // saving the entry.
    WorkoutProgramDialog.handleTableKey( ke, journal.frame, this::copyRows, this::cutRows, this::paste,
					 this::deleteSelectedRows );
  }

  final void handleMouse(MouseEvent me)
  {
    // Nothing is built unless PopupRowSelector accepts the mouse event.
    if (!PopupRowSelector.handleMouseEvent( me ))
      return;
    Point p = PopupRowSelector.getEventPoint( me );
    // A new set of menu items and listeners is built on each accepted event.
    JMenuItem cutItem = new JMenuItem( "Cut Selected Rows" );
    cutItem.addActionListener( new ActionForwardListener3( this ) );
    JMenuItem copyItem = new JMenuItem( "Copy Selected Rows" );
    copyItem.addActionListener( new ActionForwardListener4( this ) );
    JMenuItem pasteItem = new JMenuItem( "Paste Rows" );
    pasteItem.addActionListener( new ForwardListener( this ) );
    JMenuItem insertItem = new JMenuItem( "Insert Empty Row" );
    insertItem.addActionListener( new RefreshAction2( this ) );
    JMenuItem clearItem = new JMenuItem( "Clear Table" );
    clearItem.addActionListener( new ClearListsListener( this ) );
    JMenuItem wizardItem = new JMenuItem( "Input Wizard..." );
    wizardItem.addActionListener( new PrimaryActionListener( this ) );
    JMenuItem layoutItem = new JMenuItem( "Restore Default Table Layout" );
    layoutItem.addActionListener( new ResetAction( this ) );
    JMenuItem printItem = new JMenuItem( "Print Table..." );
    printItem.addActionListener( new ExportAction2( this ) );
    JMenuItem cardItem = new JMenuItem( "Print Workout Card..." );
    cardItem.addActionListener( new SecondaryActionListener( this ) );

    WorkoutProgramDialog.showRowMenu( table, p, journal.frame, cutItem, copyItem, pasteItem, insertItem, clearItem,
				      wizardItem, layoutItem, printItem, cardItem );
  }

  /** Starts (or extends) the timer that saves the column layout. */
  final void adjustColumns()
  {
    // While the saver thread is alive only startTime is renewed, so at most one saver thread runs
    // from this method at a time.
    if (columnThread != null && columnThread.isAlive())
      startTime = System.currentTimeMillis();
    else
      {
	// A daemon thread does not keep the JVM running after the application's other threads have
	// ended.
	columnThread = new Thread( columnSaver, "WMUpdateTimer" );
	columnThread.setDaemon( true );
	columnThread.start();
      }
  }

  final void restoreColumnLayout()
  {
    tableModel.layoutColumns( table, appSettings.settings );
  }

  // ------------------------------------------------------- WeightRowStore

  /** Number of rows up to the last filled row. */
  public final int getRowCount()
  {
    return tableModel.usedRowCount();
  }

  /** The selected row, or null when no row is selected. */
  public final TableRow getRow()
  {
    return tableModel.getTableRow( table.getSelectedRow() );
  }

  public final void setRowSelected(int row, boolean suppressEvent)
  {
    WorkoutProgramDialog.selectRow( table, row );
  }

  public final boolean applyRow(TableRow row, int targetRow)
  {
    // A target outside the table returns false before the model is touched.
    if (targetRow < 0 || targetRow >= table.getRowCount())
      return false;
    beforeSave();
    // On success the row is written, selected and the journal marked dirty, then true is returned.
    tableModel.setTableRow( row, targetRow );
    setRowSelected( targetRow, true );
    journal.markDirty();
    return true;
  }

  // ---------------------------------------------------------- ValueHolder

  public final String getFirstValue()
  {
    // These getters hand out the total time hours, minutes and seconds as raw text, with no
    // parsing.
    return totalHoursField.getText();
  }

  public final String getSecondValue()
  {
    return totalMinutesField.getText();
  }

  public final String getThirdValue()
  {
    return totalSecondsField.getText();
  }

  /** Calories from the calories burned calculator. */
  public final void setFirstValue(String value)
  {
    // Marks the journal dirty even if the new calories text equals the old one.
    journal.markDirty();
    valueField.setText( value );
  }

  /**
   * This setter and the four below have empty bodies, so only setFirstValue changes this form.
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
