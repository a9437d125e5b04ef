package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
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

  private final int COLUMN_COUNT = 17;   // including the row number column
  private final int DATA_COLUMNS = 16;
  private final int ROW_COUNT = 30;
  private final String[] ratingCodes = { " ", "P", "G", "V" };
  private final String[] ratingNames = { " ", "Poor", "Good", "Excellent" };
  private final String[] difficultyCodes = { " ", "E", "M", "H" };
  private final String[] difficultyNames = { " ", "Easy", "Moderate", "Hard" };
  private final int[] defaultWidths = { 22, 110, 170, 40, 50, 45, 50, 45, 50, 45, 50, 45, 50, 45, 50, 45, 200 };

  JournalPanel journal = null;
  DataStore repository = null;
  AppSettings locations = null;
  TabPane tabPane = null;
  public int tabIndex = 0;
  public boolean restored = false;    // true once the form shows in its tab; enables renaming the tab
  boolean hideCardio = false;         // true hides the notes in the additional information dialog
  WorkoutRecord workoutRecord = null;
  Vector summaryItems = null;         // weight training summary list (tab titles)
  Vector listedItems = null;          // muscle groups (NamedItem)
  Vector currentItems = null;         // exercises of the group being edited (NamedItem)
  JComboBox comboBox = null;          // muscle group cell editor
  JComboBox itemCombo = null;         // exercise cell editor
  WeightTableModel tableModel = null;
  boolean mouseInside = false;
  long startTime;
  private Thread columnThread = null;
  private ColumnWidthSaver columnSaver = null;
  private InputWizardDialog inputWizard = null;

  public ConfigPanel(JournalPanel journal, DataStore repository, AppSettings settings,
		     TabPane tabPane, boolean showNotes)
  {
    this.journal = journal;
    this.repository = repository;
    this.locations = settings;
    this.tabPane = tabPane;
    this.hideCardio = !showNotes;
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
    setupTitledPanel( summaryPanel, "Summary:", 250 );
    summaryItems = repository.mealLog.getList( "weightTrainingSummaryList" );
    titleCombo.setModel( new DefaultComboBoxModel( summaryItems ) );
    titleCombo.setForeground( new Color( 51, 51, 51 ) );
    titleCombo.setMaximumRowCount( 20 );
    titleCombo.setToolTipText( "Summary of this workout; also shown as the title of the tab." );
    titleCombo.setMaximumSize( new Dimension( 170, 28 ) );
    titleCombo.setMinimumSize( new Dimension( 170, 28 ) );
    titleCombo.setPreferredSize( new Dimension( 170, 28 ) );
    titleCombo.addActionListener( new TabTitleListener( panel ) );
    titleCombo.addActionListener( new SummaryActionListener( panel ) );
    summaryPanel.add( titleCombo );
    setupButton( editSummaryButton, "Edit...", "Edit the weight training summary list.", 60 );
    editSummaryButton.addActionListener( new EditSummaryListener( panel ) );
    summaryPanel.add( editSummaryButton );
    headerPanel.add( summaryPanel );

    // Start time
    setupTitledPanel( startPanel, "Start Time:", 130 );
    setupTimeField( startHoursField, " H", 23, new EditorFocusHandler( panel ) );
    startPanel.add( startHoursField );
    startPanel.add( colonLabel() );
    setupTimeField( startMinutesField, " M", 59, new EditorFocusHandler( panel ) );
    startPanel.add( startMinutesField );
    startPanel.add( colonLabel() );
    setupTimeField( startSecondsField, " S", 59, new EditorFocusHandler( panel ) );
    startPanel.add( startSecondsField );
    headerPanel.add( startPanel );

    // Total time
    setupTitledPanel( totalPanel, "Total Time:", 130 );
    setupTimeField( totalHoursField, " H", 99, new SecondEditorFocusHandler( panel ) );
    totalPanel.add( totalHoursField );
    totalPanel.add( colonLabel() );
    setupTimeField( totalMinutesField, " M", 59, new SecondEditorFocusHandler( panel ) );
    totalPanel.add( totalMinutesField );
    totalPanel.add( colonLabel() );
    setupTimeField( totalSecondsField, " S", 59, new SecondEditorFocusHandler( panel ) );
    totalPanel.add( totalSecondsField );
    headerPanel.add( totalPanel );

    // Total calories
    setupTitledPanel( caloriesPanel, "Total Calories:", 150 );
    valueField.setDocument( new TypedInputDocument( "NUMBER", true, false, 8 ) );
    valueField.setInputVerifier( new DecimalRangeVerifier( 0.0, 99999.0, 5, 2 ) );
    valueField.setForeground( new Color( 51, 51, 51 ) );
    valueField.setToolTipText( "Calories burned during this workout." );
    valueField.setMaximumSize( new Dimension( 75, 28 ) );
    valueField.setMinimumSize( new Dimension( 75, 28 ) );
    valueField.setPreferredSize( new Dimension( 75, 28 ) );
    valueField.addFocusListener( new ThirdEditorFocusHandler( panel ) );
    caloriesPanel.add( valueField );
    setupButton( calculatorButton, "Calc...", "Calculate the calories burned.", 60 );
    calculatorButton.addActionListener( new OpenSettingsAction( panel ) );
    caloriesPanel.add( calculatorButton );
    headerPanel.add( caloriesPanel );

    // Workout rating and difficulty
    setupTitledPanel( ratingPanel, "Workout Rating:", 115 );
    ratingCombo.setForeground( new Color( 51, 51, 51 ) );
    ratingCombo.setMaximumSize( new Dimension( 100, 28 ) );
    ratingCombo.setMinimumSize( new Dimension( 100, 28 ) );
    ratingCombo.setPreferredSize( new Dimension( 100, 28 ) );
    ratingPanel.add( ratingCombo );
    headerPanel.add( ratingPanel );

    setupTitledPanel( difficultyPanel, "Difficulty:", 115 );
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
    TextCellEditor cellEditor = new TextCellEditor();
    cellEditor.getComponent().addFocusListener( new PanelFocusHandler( panel ) );
    table.setDefaultEditor( Object.class, cellEditor );
    table.setDefaultEditor( Double.class, cellEditor );
    TableColumnModel columnModel = table.getColumnModel();
    for (int i = 0; i < COLUMN_COUNT; i++)
      {
	TableColumn column = columnModel.getColumn( i );
	column.setCellRenderer( new ThemedCellRenderer() );
      }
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
    columnModel.getColumn( 2 ).setCellEditor( new LookupCellEditor( panel, itemCombo ) );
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
    setupButton( additionalInfoButton, "Additional Info...", "Water, temperature, location, equipment and notes of this workout.", 140 );
    additionalInfoButton.addActionListener( new AdditionalInfoAction( panel ) );
    buttonPanel.add( additionalInfoButton );
    setupButton( inputWizardButton, "Input Wizard...", "Enter or modify the selected table row.", 125 );
    inputWizardButton.addActionListener( new PrimaryActionListener( panel ) );
    buttonPanel.add( inputWizardButton );
    setupButton( exercisesButton, "Edit Exercises...", "Edit exercises and muscle groups.", 130 );
    exercisesButton.addActionListener( new ReloadListener3( panel ) );
    buttonPanel.add( exercisesButton );
    setupButton( printCardButton, "Print Card...", "Prints a one-page workout card.", 110 );
    printCardButton.addActionListener( new SecondaryActionListener( panel ) );
    buttonPanel.add( printCardButton );
    setupButton( clearButton, "Clear", "Clears all fields and the table of this workout form.", 80 );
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

    columnSaver = new ColumnWidthSaver( panel );
    clearFields();
  }

  private void setupTitledPanel(JPanel titled, String title, int width)
  {
    titled.setBackground( new Color( 143,186,228 ) );
    titled.setBorder( BorderFactory.createTitledBorder( BorderFactory.createLineBorder( new Color( 255, 255, 255 ) ),
							title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
							new Font( "Helvetica Neue", Font.BOLD, 13 ), new Color( 51, 51, 51 ) ) );
    titled.setMaximumSize( new Dimension( width, 55 ) );
    titled.setMinimumSize( new Dimension( width, 55 ) );
    titled.setPreferredSize( new Dimension( width, 55 ) );
    titled.setLayout( new FlowLayout( FlowLayout.LEFT, 1, 0 ) );
  }

  private void setupTimeField(JTextField field, String placeholder, int max, java.awt.event.FocusListener focus)
  {
    field.setDocument( new TypedInputDocument( "NUMBER", false, false, 2 ) );
    field.setInputVerifier( new IntegerRangeVerifier( 0, max, 2, true ) );
    field.setForeground( new Color( 51, 51, 51 ) );
    field.setMaximumSize( new Dimension( 35, 28 ) );
    field.setMinimumSize( new Dimension( 35, 28 ) );
    field.setPreferredSize( new Dimension( 35, 28 ) );
    field.putClientProperty( "JTextField.placeholderText", placeholder );
    field.addFocusListener( focus );
  }

  private JLabel colonLabel()
  {
    JLabel label = new JLabel( ":" );
    label.setHorizontalAlignment( SwingConstants.CENTER );
    label.setPreferredSize( new Dimension( 5, 28 ) );
    label.setRequestFocusEnabled( false );
    return label;
  }

  private void setupButton(JButton button, String text, String tip, int width)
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

  static void deselectText(FocusEvent e)
  {
    ((JTextField)e.getComponent()).select( 0, 0 );
  }

  static void selectAllCells(FocusEvent e)
  {
    ((JTextField)e.getComponent()).selectAll();
  }

  static void clearSelection(FocusEvent e)
  {
    ((JTextField)e.getComponent()).select( 0, 0 );
  }

  // Finds the item of the list whose name is the given value, or null
  static NamedItem findNamedItem(Vector items, Object value)
  {
    return (NamedItem)findListedItem( items, value );
  }

  static ListedItem findListedItem(Vector items, Object value)
  {
    if (items == null || value == null)
      return null;
    String name = value.toString();
    Enumeration enums = items.elements();
    while (enums.hasMoreElements()) {
      Object item = enums.nextElement();
      if (item instanceof ListedItem && ((ListedItem)item).name.equals( name ))
	return (ListedItem)item;
    }
    return null;
  }

  // Muscle groups, after a blank item for "no group"
  private Vector loadGroups()
  {
    Vector groups = repository.exercises.getEmptyGroupNames();
    NamedItem blankItem = new NamedItem();
    blankItem.name = " ";
    groups.insertElementAt( blankItem, 0 );
    return groups;
  }

  // Makes a list item for a table value that is not (or no longer) in the list
  final NamedItem createNamedItem(Object value)
  {
    NamedItem item = new NamedItem();
    item.name = value == null ? " " : value.toString();
    return item;
  }

  // ---------------------------------------------------------------- data

  /** Returns the contents of this form. */
  public final NutritionLabel getProgram()
  {
    NutritionLabel workout = new NutritionLabel();
    Object title = titleCombo.getSelectedItem();
    workout.name = title == null ? "" : title.toString();
    workout.brand = startHoursField.getText();
    workout.cuisine = startMinutesField.getText();
    workout.servingSize = startSecondsField.getText();
    workout.protein = totalHoursField.getText();
    workout.carbs = totalMinutesField.getText();
    workout.fat = totalSecondsField.getText();
    workout.fiber = ratingCodes[Math.max( 0, ratingCombo.getSelectedIndex() )];
    workout.sodium = difficultyCodes[Math.max( 0, difficultyCombo.getSelectedIndex() )];
    workout.calories = valueField.getText();
    workout.sugars = workoutRecord.water;
    workout.vitamins = workoutRecord.temperature;
    workout.minerals = workoutRecord.location;
    workout.notes = workoutRecord.equipment;
    workout.source = workoutRecord.notes;
    workout.cells = tableModel.exportRows( workout.columns, true );
    return workout;
  }

  /** Shows the given workout in this form. */
  public final void load(NutritionLabel workout)
  {
    restored = false;
    titleCombo.setSelectedItem( workout.name );
    startHoursField.setText( workout.brand );
    startMinutesField.setText( workout.cuisine );
    startSecondsField.setText( workout.servingSize );
    totalHoursField.setText( workout.protein );
    totalMinutesField.setText( workout.carbs );
    totalSecondsField.setText( workout.fat );
    ratingCombo.setSelectedIndex( codeIndex( ratingCodes, workout.fiber ) );
    difficultyCombo.setSelectedIndex( codeIndex( difficultyCodes, workout.sodium ) );
    valueField.setText( workout.calories );
    workoutRecord = new WorkoutRecord();
    workoutRecord.water = workout.sugars;
    workoutRecord.temperature = workout.vitamins;
    workoutRecord.location = workout.minerals;
    workoutRecord.equipment = workout.notes;
    workoutRecord.notes = workout.source;
    tableModel.loadRows( workout.cells, workout.columns );
  }

  private static int codeIndex(String[] codes, String code)
  {
    for (int i = 0; i < codes.length; i++)
      if (codes[i].equals( code ))
	return i;
    return 0;
  }

  private void clearFields()
  {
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
    workoutRecord = new WorkoutRecord();
    tableModel.refresh();
  }

  /** Stops any cell editing so the edited value reaches the table. */
  public final void beforeSave()
  {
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
    ConfirmDialog confirm = new ConfirmDialog( journal.frame, "Warning",
					       "<html><b>Do you want to clear all fields of this workout form?</b></html>" );
    confirm.setVisible( true );
    if (confirm.result == 1)
      {
	journal.markDirty();
	clearFields();
      }
  }

  /** Cuts the selected table rows. */
  final void clearSummary()
  {
    applySettings();
    deleteSelectedRows();
  }

  /** Copies the selected table rows to the clipboard. */
  final void applySettings()
  {
    int[] rows = table.getSelectedRows();
    if (rows.length > 0)
      {
	beforeSave();
	String[][] data = tableModel.exportRows( DATA_COLUMNS, false );
	if (data == null)
	  return;
	MainWindow frame = journal.frame;
	frame.clipboard = new ProgramData();
	frame.clipboard.name = "Weight Training Table Rows";
	frame.clipboard.reminder = new NutritionLabel();
	frame.clipboard.reminder.cells = new String[rows.length][];
	for (int i = 0; i < rows.length; i++)
	  frame.clipboard.reminder.cells[i] = data[rows[i]];
	frame.setPasteState( "Paste " + frame.clipboard.name, true, true );
      }
  }

  /** Pastes clipboard rows before the selected row (Edit > Paste). */
  public final void paste()
  {
    MainWindow frame = journal.frame;
    if (frame.clipboard == null || frame.clipboard.reminder == null || frame.clipboard.reminder.cells == null)
      return;
    beforeSave();
    String[][] pasted = frame.clipboard.reminder.cells;
    String[][] rows = tableModel.exportRows( DATA_COLUMNS, false );
    int selectedRow = table.getSelectedRow();
    if (selectedRow < 0)
      selectedRow = 0;
    Vector all = new Vector( ROW_COUNT );
    if (rows != null)
      for (int i = 0; i < rows.length; i++)
	all.addElement( rows[i] );
    // keep only the rows up to the last filled one
    while (!all.isEmpty() && isEmptyRow( (String[])all.lastElement() ))
      all.removeElementAt( all.size()-1 );
    if (selectedRow > all.size())
      selectedRow = all.size();
    for (int i = 0; i < pasted.length; i++)
      all.insertElementAt( pasted[i], selectedRow+i );
    String[][] cells = new String[Math.min( all.size(), ROW_COUNT )][];
    for (int i = 0; i < cells.length; i++)
      cells[i] = (String[])all.elementAt( i );
    tableModel.loadRows( cells, DATA_COLUMNS );
    journal.markDirty();
  }

  private static boolean isEmptyRow(String[] row)
  {
    for (int i = 0; i < row.length; i++)
      if (row[i] != null && row[i].trim().length() > 0)
	return false;
    return true;
  }

  /** Inserts a predefined workout (program) into the table. */
  public final void pasteProgram(ProductEntry program, boolean insertMode)
  {
    beforeSave();
    if (insertMode)
      {
	tableModel.loadRows( program.cells, program.columns );
      }
    else
      {
	String[][] rows = tableModel.exportRows( DATA_COLUMNS, true );
	int count = (rows == null ? 0 : rows.length) + (program.cells == null ? 0 : program.cells.length);
	String[][] cells = new String[Math.min( count, ROW_COUNT )][];
	int row = 0;
	for (int i = 0; rows != null && i < rows.length && row < cells.length; i++)
	  cells[row++] = rows[i];
	for (int i = 0; program.cells != null && i < program.cells.length && row < cells.length; i++)
	  cells[row++] = program.cells[i];
	tableModel.loadRows( cells, DATA_COLUMNS );
      }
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
    for (int i = rows.length-1; i >= 0; i--)
      tableModel.removeRow( rows[i] );
    journal.markDirty();
  }

  /** Inserts an empty row above the selected row (Insert > Table Row). */
  public final void refresh()
  {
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
    locations.settings.weightTimeCounts.clear();
    locations.settings.weightTimeWeights.clear();
    restoreColumnLayout();
  }

  /** The summary was changed by the user. */
  final void refreshSummary()
  {
    if (restored)
      journal.markDirty();
  }

  /** Reloads the summary list into the summary box after it was edited. */
  final void reloadSummaries()
  {
    boolean renaming = restored;
    restored = false;
    Object selected = titleCombo.getSelectedItem();
    summaryItems = repository.mealLog.getList( "weightTrainingSummaryList" );
    titleCombo.setModel( new DefaultComboBoxModel( summaryItems ) );
    if (selected != null && summaryItems.contains( selected ))
      titleCombo.setSelectedItem( selected );
    restored = renaming;
  }

  /** Reloads the muscle groups after exercises were edited. */
  final void applyChanges()
  {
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
  final void navigateForward()
  {
    paste();
  }

  /** Prints this workout as a one-page workout card. */
  public final void printWorkoutCard()
  {
    beforeSave();
    journal.frame.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
    ProductEntry card = new ProductEntry();
    Object title = titleCombo.getSelectedItem();
    card.productName = title == null ? "" : title.toString();
    card.cells = tableModel.exportRows( card.columns, true );
    WorkoutCardPanel cardPanel = new WorkoutCardPanel( journal.frame, repository, card,
						       card.productName, false, 1060, 800,
						       journal.frame.themeSettings.highlightColor );
    cardPanel.setSize( 1060, 800 );
    cardPanel.renderImage();
    journal.frame.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    ComponentPrinter.printComponent( cardPanel, true, true );
  }

  // ---------------------------------------------------------- table events

  final void handleKeyPress(KeyEvent ke)
  {
    int modifiers = ke.getModifiers();
    if (modifiers == java.awt.Event.CTRL_MASK || modifiers == java.awt.Event.META_MASK)
      {
	if (ke.getKeyCode() == KeyEvent.VK_C)
	  {
	    applySettings();
	    ke.consume();
	  }
	else if (ke.getKeyCode() == KeyEvent.VK_X)
	  {
	    clearSummary();
	    ke.consume();
	  }
	else if (ke.getKeyCode() == KeyEvent.VK_V)
	  {
	    paste();
	    ke.consume();
	  }
	return;
      }
    if (ke.getKeyCode() == KeyEvent.VK_DELETE || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE)
      {
	ke.consume();
	ConfirmDialog confirm = new ConfirmDialog( journal.frame, "Warning",
						   "<html><b>Do you want to delete the selected table rows?</b></html>" );
	confirm.setVisible( true );
	if (confirm.result == 1)
	  deleteSelectedRows();
      }
  }

  final void handleMouse(MouseEvent me)
  {
    if (!PopupRowSelector.handleMouseEvent( me ))
      return;
    Point p = PopupRowSelector.getEventPoint( me );
    JPopupMenu menu = new JPopupMenu();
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

    boolean selected = table.getSelectedRows().length > 0;
    cutItem.setEnabled( selected );
    copyItem.setEnabled( selected );
    insertItem.setEnabled( table.getSelectedRow() >= 0 );
    MainWindow frame = journal.frame;
    pasteItem.setEnabled( frame.clipboard != null && frame.clipboard.reminder != null
			  && frame.clipboard.reminder.cells != null
			  && frame.clipboard.name.compareTo( "Weight Training Table Rows" ) == 0 );
    menu.add( cutItem );
    menu.add( copyItem );
    menu.add( pasteItem );
    menu.add( insertItem );
    menu.add( clearItem );
    menu.add( new JSeparator() );
    menu.add( wizardItem );
    menu.add( new JSeparator() );
    menu.add( layoutItem );
    menu.add( new JSeparator() );
    menu.add( printItem );
    menu.add( cardItem );
    Color background = frame.themeSettings.panelBackground;
    menu.setBackground( background );
    for (int i = 0; i < menu.getComponentCount(); i++)
      menu.getComponent( i ).setBackground( background );
    menu.show( table, p.x, p.y );
  }

  /** Starts (or extends) the timer that saves the column layout. */
  final void adjustColumns()
  {
    if (columnThread != null && columnThread.isAlive())
      startTime = System.currentTimeMillis();
    else
      {
	columnThread = new Thread( columnSaver, "WMUpdateTimer" );
	columnThread.setDaemon( true );
	columnThread.start();
      }
  }

  final void restoreColumnLayout()
  {
    TableColumnModel columnModel = table.getColumnModel();
    Vector order = locations.settings.weightTimeCounts;
    Vector widths = locations.settings.weightTimeWeights;
    int[] columnOrder = new int[COLUMN_COUNT];
    int[] columnWidths = new int[COLUMN_COUNT];
    for (int i = 0; i < COLUMN_COUNT; i++)
      {
	columnOrder[i] = i;
	columnWidths[i] = defaultWidths[i];
      }
    if (order != null && widths != null && order.size() == COLUMN_COUNT && widths.size() == COLUMN_COUNT)
      {
	for (int i = 0; i < COLUMN_COUNT; i++)
	  {
	    try
	      {
		columnOrder[i] = Integer.parseInt( (String)order.elementAt( i ) );
		columnWidths[i] = Integer.parseInt( (String)widths.elementAt( i ) );
	      }
	    catch (NumberFormatException ex)
	      {
	      }
	  }
      }
    for (int j = 0; j < COLUMN_COUNT; j++)
      {
	for (int k = j; k < COLUMN_COUNT; k++)
	  {
	    if (columnModel.getColumn( k ).getModelIndex() == columnOrder[j])
	      {
		table.moveColumn( k, j );
		break;
	      }
	  }
	columnModel.getColumn( j ).setPreferredWidth( columnWidths[j] );
      }
  }

  // ------------------------------------------------------- WeightRowStore

  /** Number of rows up to the last filled row. */
  public final int getRowCount()
  {
    String[][] rows = tableModel.exportRows( DATA_COLUMNS, false );
    int count = 0;
    if (rows != null)
      for (int i = 0; i < rows.length; i++)
	if (!isEmptyRow( rows[i] ))
	  count = i+1;
    return count;
  }

  /** The selected row, or null when no row is selected. */
  public final TableRow getRow()
  {
    int selectedRow = table.getSelectedRow();
    if (selectedRow < 0)
      return null;
    TableRow row = new TableRow();
    row.group = cellText( selectedRow, 1 );
    row.exercise = cellText( selectedRow, 2 );
    row.sets = cellText( selectedRow, 3 );
    row.weight1 = cellText( selectedRow, 4 );
    row.reps1 = cellText( selectedRow, 5 );
    row.weight2 = cellText( selectedRow, 6 );
    row.reps2 = cellText( selectedRow, 7 );
    row.weight3 = cellText( selectedRow, 8 );
    row.reps3 = cellText( selectedRow, 9 );
    row.weight4 = cellText( selectedRow, 10 );
    row.reps4 = cellText( selectedRow, 11 );
    row.weight5 = cellText( selectedRow, 12 );
    row.reps5 = cellText( selectedRow, 13 );
    row.weight6 = cellText( selectedRow, 14 );
    row.reps6 = cellText( selectedRow, 15 );
    row.notes = cellText( selectedRow, 16 );
    return row;
  }

  private String cellText(int row, int column)
  {
    Object value = tableModel.getValueAt( row, column );
    return value == null ? "" : value.toString();
  }

  public final void setRowSelected(int row, boolean suppressEvent)
  {
    if (row >= 0 && row < table.getRowCount())
      {
	table.setRowSelectionInterval( row, row );
	table.scrollRectToVisible( table.getCellRect( row, 0, true ) );
      }
  }

  public final boolean applyRow(TableRow row, int targetRow)
  {
    if (targetRow < 0 || targetRow >= table.getRowCount())
      return false;
    beforeSave();
    String[] values = { row.group, row.exercise, row.sets, row.weight1, row.reps1, row.weight2, row.reps2,
			row.weight3, row.reps3, row.weight4, row.reps4, row.weight5, row.reps5,
			row.weight6, row.reps6, row.notes };
    for (int i = 0; i < values.length; i++)
      {
	Object value = values[i];
	if (tableModel.getColumnClass( i+1 ) == Double.class)
	  {
	    try
	      {
		value = values[i].trim().length() == 0 ? null : Double.valueOf( values[i] );
	      }
	    catch (NumberFormatException ex)
	      {
		value = null;
	      }
	  }
	tableModel.setValueAt( value, targetRow, i+1 );
      }
    setRowSelected( targetRow, true );
    journal.markDirty();
    return true;
  }

  // ---------------------------------------------------------- ValueHolder

  public final String getFirstValue()
  {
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
    journal.markDirty();
    valueField.setText( value );
  }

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
