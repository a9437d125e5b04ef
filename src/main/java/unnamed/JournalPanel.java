/*
 * Hosts one day's journal entry in a tab pane with exercise, nutrition, measurements, medical,
 * general and photos tabs, each filled from a single CompositeRecord loaded from database.mealLog
 * for displayDate. reloadEntry fetches or creates the record and fills the visible tab, and
 * loadCurrentTab, reached through markDirty, fills the rest and records the markup used to detect
 * later changes. Edits call markDirty before saveJournalEntry, which gathers every tab back into
 * the record and then stores it, or removes it when its markup matches the blank entry. The
 * workout sub-tabs are mirrored by the parallel tabTypes and tabComponents vectors, and the
 * clipboard name string decides which tab may receive a paste.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public final class JournalPanel extends JPanel
{
  private JPanel buttonPanel;
  private JButton closeButton;
  private JLabel dateLabel;
  private JPanel generalPanel;
  private JPanel nutritionPanel;
  private JPanel measurementsPanel;
  private JPanel medicalPanel;
  private JPanel photosPanel;
  private JLabel titleLabel;
  private JPanel headerPanel;
  public JTabbedPane tabbedPane;
  private JPanel exercisePanel;
  /**
   * These indices follow the order in which the constructor calls addTab on tabbedPane, so
   * reordering those calls requires changing these values too; index 0 is also tested as a literal
   * in several methods.
   */
  private final int TAB_WORKOUTS = 0;
  private final int TAB_NUTRITION = 1;
  private final int TAB_MEASUREMENTS = 2;
  private final int TAB_MEDICAL = 3;
  private final int TAB_GENERAL = 4;
  private final int TAB_PHOTOS = 5;
  /**
   * Checked against tabComponents.size() before adding, so with 10 workout forms present, an
   * eleventh from the add, cardio or paste paths is refused with a message.
   */
  private final int MAX_WORKOUTS_PER_DAY = 10;
  /**
   * Always the title of the last workout sub-tab; each add path removes this tab first and appends
   * it again after the new form.
   */
  private final String ADD_WORKOUT_TAB_TITLE = "<Add New Workout>";
  /**
   * Set only by markDirty and cleared by saveJournalEntry, so a save writes nothing unless
   * markDirty ran after the previous save.
   */
  private boolean dirty = false;
  /**
   * Reset by reloadEntry; loadCurrentTab fills the non-visible tabs only while this is false, so
   * that work happens once per loaded entry.
   */
  private boolean tabsLoaded = false;
  private boolean weightTrainingEnabled = true;
  public MainWindow frame = null;
  public TabPane workoutTabs = null;
  public DataStore database = null;       // database instance
  private AppSettings settings = null;
  CalendarHelper dateFormatter;
  public CalendarDate displayDate = null;
  CalendarDate selectedDate = null;
  /**
   * tabTypes holds "A" for a Calculator form and "W" for a ConfigPanel form, and element i of both
   * vectors describes workout sub-tab i; both are null until workout forms are loaded or added.
   */
  public Vector tabTypes = null;
  public Vector tabComponents = null;
  public FindDialog progressData = null;
  public MealTable nutritionTab = null;
  private MeasurementPanel measurementsTab = null;
  private HealthRecordPanel medicalTab = null;
  private EntryEditorPanel generalTab = null;
  private ControlHost photosTab = null;
  private CompositeRecord journalEntry = null;
  /**
   * Markup of the entry taken when the tabs were last filled; saveJournalEntry compares against it
   * to skip writing an unchanged entry.
   */
  private String lastSavedKey = null;
  public MealRefreshTask nextDayTask = null;
  public ServingsRefreshTask previousDayTask = null;
  private TableRefreshTask dateRefreshTask = null;
  /**
   * Filled in the constructor while displayDate is still null, so the blank entry behind it
   * carries no date profile.
   */
  private String emptyEntryKey = null;

  /**
   * Builds the layout, applies the theme, creates the tab editors, selects the saved tab and loads
   * today's entry; the order at the end matters because reloadEntry and markDirty need the editors
   * and dates set first.
   */
  public JournalPanel(final MainWindow frame,
		      final DataStore dataStore,
		      final AppSettings settings)
  {
    this.frame = frame;
    this.database = dataStore;
    this.settings = settings;

    // Markup of an empty journal entry
    emptyEntryKey = createEmptyEntry().toMarkup();

    final JournalPanel journal = this;
    headerPanel = new JPanel();
    dateLabel = new JLabel();
    titleLabel = new JLabel();
    buttonPanel = new JPanel();
    closeButton = new JButton();
    tabbedPane = new JTabbedPane();
    exercisePanel = new JPanel();
    nutritionPanel = new JPanel();
    measurementsPanel = new JPanel();
    medicalPanel = new JPanel();
    generalPanel = new JPanel();
    photosPanel = new JPanel();

    setBackground( new Color( 143,186,228 ) );
    setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
    setMinimumSize( new Dimension( 626,50 ) );
    setPreferredSize( new Dimension( 32767, 32767 ) );
    addComponentListener( new VisibilityListener2( journal ) );
    setLayout( new BoxLayout( journal, BoxLayout.Y_AXIS ) );

    headerPanel.setBackground( new Color( 143,186,228 ) );
    headerPanel.setBorder( BorderFactory.createEmptyBorder( 1, 1, 1, 1 ) );
    headerPanel.setMaximumSize( new Dimension( 32767, 25 ) );
    headerPanel.setMinimumSize( new Dimension( 10, 25 ) );
    headerPanel.setPreferredSize( new Dimension( 600, 25 ) );
    headerPanel.setLayout( new BoxLayout( headerPanel, BoxLayout.LINE_AXIS ) );

    dateLabel.setFont( new Font( "Helvetica Neue", 1, 18 ) );
    dateLabel.setForeground( new Color( 51, 51, 51 ) );
    dateLabel.setHorizontalAlignment( SwingConstants.LEFT );
    dateLabel.setText( "<html><font color=#333333>Wednesday, September 30, 2020</font></html>" );
    dateLabel.setToolTipText( "Date currently shown in journal." );
    dateLabel.setVerticalAlignment( SwingConstants.BOTTOM );
    dateLabel.setBorder( BorderFactory.createEmptyBorder( 1, 1, 1, 1 ) );
    dateLabel.setMaximumSize( new Dimension( 310, 22 ) );
    dateLabel.setMinimumSize( new Dimension( 310, 22 ) );
    dateLabel.setOpaque( true );
    dateLabel.setPreferredSize( new Dimension( 310, 22 ) );
    headerPanel.add( dateLabel );

    titleLabel.setBackground( new Color( 143,186,228 ) );
    titleLabel.setHorizontalAlignment( SwingConstants.CENTER );
    titleLabel.setMaximumSize( new Dimension( 32767, 25 ) );
    titleLabel.setMinimumSize( new Dimension( 100, 25 ) );
    titleLabel.setOpaque( true );
    titleLabel.setPreferredSize( new Dimension( 32767, 25 ) );
    headerPanel.add( titleLabel );

    buttonPanel.setBackground( new Color( 143, 186, 228 ) );
    buttonPanel.setMaximumSize( new Dimension( 16, 25 ) );
    buttonPanel.setMinimumSize( new Dimension( 16, 25 ) );
    buttonPanel.setPreferredSize( new Dimension( 16, 25 ) );
    buttonPanel.setLayout( new BorderLayout() );

    closeButton.setBackground( new Color( 143,186,228 ) );
    closeButton.setIcon( new TabCloseIcon( ) );
    closeButton.setBorder( null );
    closeButton.setBorderPainted( false );
    closeButton.setContentAreaFilled( false );
    closeButton.setFocusPainted( false );
    closeButton.setMargin( new Insets( 0, 0, 0, 0 ) );
    closeButton.setPressedIcon( new CloseTabIcon( ) );
    closeButton.setRequestFocusEnabled( false );
    closeButton.setRolloverIcon( new CloseTabIcon( ) );
    closeButton.setVerticalAlignment( SwingConstants.TOP );
    closeButton.addActionListener( new NutritionToolsAction( journal ) );
    buttonPanel.add( closeButton, BorderLayout.CENTER );

    headerPanel.add( buttonPanel );

    add( headerPanel );

    tabbedPane.setBackground( new Color( 143,186,228 ) );
    tabbedPane.setForeground( new Color( 51, 51, 51 ) );
    tabbedPane.setMinimumSize( new Dimension( 0, 0 ) );
    tabbedPane.setPreferredSize( new Dimension( 0, 0 ) );
    tabbedPane.addChangeListener( new TabChangeListener( journal ) );
    tabbedPane.addMouseListener( new HoverRefreshListener( journal ) );

    exercisePanel.setBackground( new Color( 143,186,228 ) );

    workoutTabs = new TabPane( frame );
    workoutTabs.setFont( new Font("Helvetica Neue", 0, 13));
    workoutTabs.setToolTipText( null );
    workoutTabs.addChangeListener( new StateRefreshListener( journal ) );
    workoutTabs.addPropertyChangeListener( new PropertyRefreshListener( journal ) );
    exercisePanel.add( workoutTabs );

    exercisePanel.setLayout( new BorderLayout() );
    // Tabs are added in the order fixed by the TAB_ constants, so tab index and constant stay in
    // step.
    tabbedPane.addTab( "Exercise", exercisePanel );

    nutritionPanel.setBackground( new Color( 143,186,228 ) );
    nutritionPanel.setLayout( new BorderLayout() );
    tabbedPane.addTab( "Nutrition", nutritionPanel );

    measurementsPanel.setBackground( new Color( 143,186,228 ) );
    measurementsPanel.setLayout( new BorderLayout() );
    tabbedPane.addTab( "Measurements", null, measurementsPanel, "null" );

    medicalPanel.setBackground( new Color( 143,186,228 ) );
    medicalPanel.setLayout( new BorderLayout() );
    tabbedPane.addTab( "Medical", null, medicalPanel, "null" );

    generalPanel.setBackground( new Color( 143,186,228 ) );
    generalPanel.setLayout( new BorderLayout() );
    tabbedPane.addTab( "General", null, generalPanel, "null" );

    photosPanel.setBackground( new Color( 143,186,228 ) );
    photosPanel.setLayout( new BorderLayout() );
    tabbedPane.addTab( "Photos", null, photosPanel, "null" );
    tabbedPane.getAccessibleContext().setAccessibleName( "" );
    add( tabbedPane );

    // Set colors
    final ThemeColors themeSettings = frame.themeSettings;
    // The theme background overrides the fixed colors set above on every panel, label and button,
    // and updateComponent then receives the whole panel tree.
    final Color background = themeSettings.panelBackground;
    journal.setBackground( background );
    headerPanel.setBackground( background );
    titleLabel.setBackground( background );
    buttonPanel.setBackground( background );
    closeButton.setBackground( background );
    tabbedPane.setBackground( background );
    exercisePanel.setBackground( background );
    workoutTabs.setBackground( background );
    nutritionPanel.setBackground( background );
    measurementsPanel.setBackground( background );
    medicalPanel.setBackground( background );
    generalPanel.setBackground( background );
    photosPanel.setBackground( background );
    dateLabel.setBackground( background );
    themeSettings.updateComponent( journal );

    // Load components (tabs)
    nutritionTab = new MealTable(this,database,settings);
    // The measurements, medical, general and photos editors all receive database.mealLog, the same
    // store reloadEntry reads entries from.
    measurementsTab = new MeasurementPanel(frame,database.mealLog,settings);
    medicalTab = new HealthRecordPanel(frame,database.mealLog);
    generalTab = new EntryEditorPanel(frame,database.mealLog);
    photosTab = new ControlHost(frame,database.mealLog);

    // Display components on tabs
    exercisePanel.add(workoutTabs);
    nutritionPanel.add(nutritionTab);
    measurementsPanel.add(measurementsTab);
    medicalPanel.add(medicalTab);
    generalPanel.add(generalTab);
    photosPanel.add(photosTab);
    // Selects the tab index saved by recordSelectedTab before any entry exists; the later load
    // then fills that tab first.
    restoreSelectedTab();

    dateFormatter=new CalendarHelper();
    // Both the requested and the shown date start as the current date, so setDisplayDate sees no
    // change until another date is chosen.
    selectedDate=displayDate=CalendarHelper.currentDate();
    nextDayTask=new MealRefreshTask(this);
    previousDayTask=new ServingsRefreshTask(this);
    dateRefreshTask=new TableRefreshTask(this);
    // reloadEntry fills only the selected tab; markDirty then runs loadCurrentTab to fill the
    // others and set lastSavedKey.
    refreshDateLabel();
    reloadEntry();
    markDirty();

    // Only when the loaded summary has result "Y" and a non-empty pace text is that text shown,
    // after the constructor finishes, through ReminderTask on the event thread.
    if (journalEntry.summary.result.compareTo("Y") == 0 && journal.journalEntry.summary.pace.compareTo("") != 0) {

      // Show journal entry for current date
      String entryText = journal.journalEntry.summary.pace;

      // Limit text to the first 100 characters
      if (entryText.length() > 100) {
	// A 150-character text becomes its first 100 characters plus " ...", 104 characters in all;
	// text of 100 characters or fewer is passed unchanged.
	entryText = entryText.substring(0,100)+" ...";
      }

      // Display entry text
      SwingUtilities.invokeLater(new ReminderTask(journal,entryText));

    }

  }

  /**
   * Stores the selected tab index as a string in the settings, the same value restoreSelectedTab
   * parses back when the panel is next built.
   */
  final void recordSelectedTab()
  {
    updateToolbarState();
    int selectedTab=tabbedPane.getSelectedIndex();
    settings.settings.selectedTab=String.valueOf(selectedTab);
    if (selectedTab == TAB_NUTRITION)
      {
	nutritionTab.getSchedule();
      }
  }

  final void onShown()
  {
    updateToolbarState();

    frame.setFindEnabled( true );
    
  }

  /**
   * Parses the stored index with NumberFormats.parseInt and selects that tab in the main tab pane.
   */
  public final void restoreSelectedTab()
  {
    NumberFormats util=new NumberFormats();
    int selectedTab=util.parseInt(settings.settings.selectedTab);
    tabbedPane.setSelectedIndex(selectedTab);
  }
  
  /**
   * Setting dirty before loadCurrentTab means lastSavedKey is recorded from a full load before any
   * later saveJournalEntry compares against it.
   */
  public final void markDirty()
  {
    dirty=true;
    loadCurrentTab();
  }

  public final void refresh()
  {
    markDirty();
  }

  /**
   * Adds a cardio form after a limit check and a yes/no prompt, keeping the add-workout tab last
   * and tabTypes and tabComponents in step with the sub-tabs, then saves at once.
   */
  public final void addCardioWorkout()
  {
    // Ensure workout tab limit is not exceeded
    if (tabComponents != null && tabComponents.size() >= MAX_WORKOUTS_PER_DAY)
      {
	ConfirmationDialog warning=new ConfirmationDialog( frame,"Message",
							   false,
							   "<html><b>Cannot record more than " + MAX_WORKOUTS_PER_DAY + " workouts per day.</b></html>" );
	warning.setVisible( true );
	return;
      }
    ConfirmDialog confirm=new ConfirmDialog(frame,
					    "Insert Workout Form",
					    "<html><b>Do you want to add a cardiovascular workout form?</b></html>");
    confirm.setVisible( true );
    // Only a result of 1 from the prompt continues; any other answer leaves the journal untouched.
    if (confirm.result != 1)
      return;

    // Remove the add-workout tab
    int plusTabIndex=workoutTabs.getTabCount()-1;
    // The add-workout tab is always last, so count minus one removes it before the new form is
    // appended.
    workoutTabs.removeTabAt(plusTabIndex);

    // Marked dirty before the form is added so the saveJournalEntry call at the end writes the
    // change.
    markDirty();
    // Set the selected tab
    tabbedPane.setSelectedIndex(TAB_WORKOUTS);

    Calculator calcPane=new Calculator(frame,database,settings,workoutTabs);
    calcPane.init();

    // Add the calculator pane and label it using the default activity name.
    Vector activities=database.exercises.getCardioGroups();
    // The new tab is titled with the first cardio group from the exercise data.
    workoutTabs.addTab(activities.elementAt(0).toString(),calcPane);
    calcPane.restored=true;

    // Add the add-workout tab again
    workoutTabs.addTab(ADD_WORKOUT_TAB_TITLE,null,new WorkoutTypePanel(frame),"Add Workout");
    workoutTabs.setSelectedComponent(calcPane);
    // The vectors are null after reloadEntry when the entry had no workout kinds, so they are
    // created on the first added form.
    if (tabComponents == null) {
      tabComponents = new Vector<>();
      tabTypes = new Vector<>();
    }
    tabComponents.addElement(calcPane);
    tabTypes.addElement("A");
    updateToolbarState();
    // Saves right away, so the added form is stored even if the user makes no further edits.
    saveJournalEntry();
  }
  
  /**
   * Works like addCardioWorkout but adds a ConfigPanel recorded as "W" and, after saving, offers
   * the predefined workout list without the empty-list warning.
   */
  public final void addWeightWorkout()
  {
    // Ensure workout tab limit is not exceeded
    if (tabComponents != null && tabComponents.size() >= MAX_WORKOUTS_PER_DAY)
      {
	ConfirmationDialog warning=new ConfirmationDialog( frame,"Message",
							   false,
							   "<html><b>Cannot record more than " + MAX_WORKOUTS_PER_DAY + " workouts per day.</b></html>" );
	warning.setVisible( true );
	return;
      }
    ConfirmDialog confirm=new ConfirmDialog(frame,
					    "Insert Workout Form",
					    "<html><b>Do you want to add a weight training workout form?</b></html>");
    confirm.setVisible( true );
    if (confirm.result != 1)
      return;

    // Remove the add-workout tab
    int plusTabIndex=workoutTabs.getTabCount()-1;
    workoutTabs.removeTabAt(plusTabIndex);

    markDirty();
    // Set the selected tab
    tabbedPane.setSelectedIndex(TAB_WORKOUTS);

    ConfigPanel trainingPanel=new ConfigPanel(this,database,settings,workoutTabs,weightTrainingEnabled);
    // Add the training panel and label it using the first summary list entry.
    Vector activities=database.mealLog.getList("weightTrainingSummaryList");
    // The tab title is the first string in the list named "weightTrainingSummaryList" from the
    // meal log.
    workoutTabs.addTab((String)activities.elementAt(0),trainingPanel);
    trainingPanel.restored=true;

    // Add the add-workout tab again
    workoutTabs.addTab(ADD_WORKOUT_TAB_TITLE,null,new WorkoutTypePanel(frame),"Add Workout");
    workoutTabs.setSelectedComponent(trainingPanel);
    if (tabComponents == null) {
      tabTypes = new Vector<>();
      tabComponents = new Vector<>();
    }
    tabComponents.addElement(trainingPanel);
    tabTypes.addElement("W");
    updateToolbarState();
    saveJournalEntry();
    // With false, an empty program list shows no message; otherwise the program selection dialog
    // opens for the new form.
    showPredefinedWorkouts(false);
  }

  /**
   * Removes the selected workout sub-tab and its entries in both vectors at the same index,
   * renumbers the remaining forms, then saves.
   */
  public final void removeCurrentWorkout()
  {
    if (workoutTabs.getComponentCount() > 0)
      {
	markDirty();
	int selectedIndex=workoutTabs.getSelectedIndex();
	workoutTabs.remove(selectedIndex); // Zero-based index of currently selected tab
	tabTypes.removeElementAt(selectedIndex);
	tabComponents.removeElementAt(selectedIndex);
	// Each remaining form's tabIndex is reset to its new position; removing index 1 from forms at
	// 0, 1, 2 leaves the old form 2 with tabIndex 1.
	int i=0;
	Enumeration enums=tabTypes.elements();
	while (enums.hasMoreElements()) {
	  String tabType=(String)enums.nextElement();
	  if (tabType.compareTo("A") == 0)
	    ((Calculator)tabComponents.elementAt(i)).tabIndex=i;
	  else
	    ((ConfigPanel)tabComponents.elementAt(i)).tabIndex=i;
	  i++;
	}
	saveJournalEntry();
      }
  }

  /**
   * Collects every tab back into journalEntry and writes it only when dirty; an entry whose markup
   * ends with the blank entry's markup is deleted instead of stored.
   */
  public final void saveJournalEntry()
  {
    // dirty is cleared before collecting, so a second call without another markDirty does nothing.
    if (dirty)
      {
	dirty=false;

	// Collect journal entry data from the tabs
	journalEntry.schedule=nutritionTab.getSchedule();
	journalEntry.equipment=measurementsTab.collectMeasurements();
	journalEntry.location=medicalTab.getRecord();
	journalEntry.summary=generalTab.getEntry();
	journalEntry.photo=photosTab.exportImages();
	// The workout entries and kinds are rebuilt in sub-tab order from the two vectors; when
	// tabTypes is null the entry's existing workout data stays as loaded.
	if (tabTypes != null)
	  {
	    journalEntry.entries=new Vector<>(tabTypes.size());
	    journalEntry.kinds=new Vector<>(tabTypes.size());
	    Calculator calcPane;
	    ConfigPanel trainingPanel;
	    int i=0;
	    Enumeration enums=tabTypes.elements();
	    while (enums.hasMoreElements()) {
	      String tabType=(String)enums.nextElement();
	      if (tabType.compareTo("A") == 0) {
		calcPane=(Calculator)tabComponents.elementAt(i);
		journalEntry.entries.addElement(calcPane.getSettings());
		journalEntry.kinds.addElement("A");
	      }
	      else {
		trainingPanel=(ConfigPanel)tabComponents.elementAt(i);
		journalEntry.entries.addElement(trainingPanel.getProgram());
		journalEntry.kinds.addElement("W");
	      }
	      i++;
	    }
	  }
	// The markup string serves both as the change check against lastSavedKey and as the
	// blank-entry test.
	String entryKey=journalEntry.toMarkup();
	// An unchanged entry is skipped unless it matches the blank markup, in which case removal
	// still runs; any write or removal refreshes all panels through the frame.
	if (lastSavedKey.compareTo(entryKey)!=0 || entryKey.endsWith(emptyEntryKey))
          {
	    if (entryKey.endsWith(emptyEntryKey))
	      deleteCurrentEntry();
	    else
	      database.mealLog.putRecord(journalEntry);
	    frame.refreshAllPanels();
	  }
      }
  }

  /**
   * Clears and refills only the selected tab from journalEntry; the nutrition branch also rebuilds
   * the workout sub-tabs. The toolbar is updated afterward for the refreshed tab.
   */
  private void showSelectedTab() {
    int selectedTab=tabbedPane.getSelectedIndex();
    // First, clear all fields
    if (selectedTab == TAB_WORKOUTS)
      workoutTabs.removeAll();
    else if (selectedTab == TAB_NUTRITION) {
      nutritionTab.clear();
      workoutTabs.removeAll();
    }
    else if (selectedTab == TAB_MEASUREMENTS)
      measurementsTab.clearFields();
    else if (selectedTab == TAB_MEDICAL)
      medicalTab.clearFields();
    else if (selectedTab == TAB_PHOTOS)
      photosTab.clearImages();
    else
      generalTab.clearForm();
    // Next set new data
    if (journalEntry != null)
      {
        // Nutrition also rebuilds the workout sub-tabs because its branch above cleared them.
        if (selectedTab == TAB_NUTRITION) // Nutrition
          {
	    loadWorkoutTabs();
	    nutritionTab.loadSchedule(journalEntry.schedule);
          }
        else if (selectedTab == TAB_MEASUREMENTS) // Measurements
	  measurementsTab.loadMeasurements(journalEntry.equipment);
        else if (selectedTab == TAB_MEDICAL) // Medical
	  medicalTab.setRecord(journalEntry.location);
        else if (selectedTab == TAB_GENERAL) // General
	  generalTab.setEntry(journalEntry.summary);
        else if (selectedTab == TAB_PHOTOS)
          photosTab.importImages(journalEntry.photo);
        else
	  loadWorkoutTabs();
      }
    updateToolbarState();
  }

  /**
   * Recreates one form per recorded kind, "A" as a Calculator loaded from ActivitySettings and
   * anything else as a ConfigPanel loaded from a NutritionLabel, appending each to the sub-tabs
   * and both vectors, then appends the add-workout tab.
   */
  private void loadWorkoutTabs()
  {
    Calculator calcPane;
    ConfigPanel trainingPanel;
    if (journalEntry.kinds != null)
      {
	int i=0;
	// Fresh vectors replace any earlier ones so their indices match the sub-tabs built here; with
	// null kinds they keep their previous values.
	tabComponents=new Vector<>(journalEntry.kinds.size());
	tabTypes=new Vector<>(journalEntry.kinds.size());
	Enumeration enums=journalEntry.kinds.elements();
	ActivitySettings activitySettings;
	NutritionLabel trainingMeal;
	while (enums.hasMoreElements()) {
	  String tabType=(String)enums.nextElement();
	  if (tabType.compareTo("A") == 0) {
	    calcPane=new Calculator(frame,database,settings,workoutTabs);
	    activitySettings=(ActivitySettings)journalEntry.entries.elementAt(i);
	    calcPane.load(activitySettings);
	    workoutTabs.addTab(activitySettings.mode,calcPane);
	    calcPane.restored=true;
	    tabComponents.addElement(calcPane);
	    tabTypes.addElement("A");
	  }
	  else {
	    trainingPanel=new ConfigPanel(this,database,settings,workoutTabs,weightTrainingEnabled);
	    trainingMeal=(NutritionLabel)journalEntry.entries.elementAt(i);
	    trainingPanel.load(trainingMeal);
	    workoutTabs.addTab(trainingMeal.name,trainingPanel);
	    trainingPanel.restored=true;
	    tabComponents.addElement(trainingPanel);
	    tabTypes.addElement("W");
	  }
	  i++;
	}
      }
    // The add-workout tab is appended even when there are no workouts, so the sub-tab pane always
    // ends with it.
    workoutTabs.addTab(ADD_WORKOUT_TAB_TITLE,null,new WorkoutTypePanel(frame),"Add Workout");
  }

  /**
   * Fills every tab except the selected one, which showSelectedTab already filled, then records
   * the entry markup as lastSavedKey; it runs once per reloadEntry because tabsLoaded guards it.
   */
  private void loadCurrentTab()
  {
    if (!tabsLoaded)
      {
	tabsLoaded=true;
	int selectedTab=tabbedPane.getSelectedIndex();
	// First, clear all fields except currently selected form
	if (selectedTab != TAB_WORKOUTS)
	  workoutTabs.removeAll();
	if (selectedTab != TAB_NUTRITION)
	  nutritionTab.clear();
	if (selectedTab != TAB_MEASUREMENTS)
	  measurementsTab.clearFields();
	if (selectedTab != TAB_MEDICAL)
	  medicalTab.clearFields();
	if (selectedTab != TAB_GENERAL)
	  generalTab.clearForm();
	if (selectedTab != TAB_PHOTOS)
	  photosTab.clearImages();
	// journalEntry is set by reloadEntry before this runs, and the same loads as showSelectedTab
	// are applied to each tab that is not selected.
	if (journalEntry != null)
	  {
	    // Next, load all components that are not visible
	    if (selectedTab != TAB_NUTRITION)
	      nutritionTab.loadSchedule(journalEntry.schedule);
	    if (selectedTab != TAB_MEASUREMENTS)
	      measurementsTab.loadMeasurements(journalEntry.equipment);
	    if (selectedTab != TAB_MEDICAL)
	      medicalTab.setRecord(journalEntry.location);
	    if (selectedTab != TAB_GENERAL)
	      generalTab.setEntry(journalEntry.summary);
	    if (selectedTab != TAB_PHOTOS)
	      photosTab.importImages(journalEntry.photo);
	    if (selectedTab != TAB_WORKOUTS)
	      loadWorkoutTabs();
	  }
	// Taken after filling, so an immediate save with no edits finds the same markup and writes
	// nothing unless the entry is blank.
	lastSavedKey=journalEntry.toMarkup();
      }
  }

  /**
   * Fetches the record for displayDate or a blank one, drops the workout vectors, and fills the
   * selected tab; the other tabs wait for the next markDirty.
   */
  final void reloadEntry()
  {
    tabsLoaded=false;
    journalEntry=database.mealLog.getRecord(displayDate);
    if (journalEntry == null)
      {
	journalEntry=createEmptyEntry();
      }
    // The vectors are cleared so methods reading them see no forms until loadWorkoutTabs or an add
    // path rebuilds them.
    tabComponents=null;
    tabTypes=null;
    showSelectedTab();
  }

  /**
   * Removes the stored record for displayDate, clears the photos tab, and loads a blank entry in
   * its place.
   */
  public final void deleteCurrentEntry()
  {
    database.mealLog.removeRecord(displayDate);
    photosTab.clearImages();
    reloadEntry();
  }

  /**
   * selectedDate records the request and the refresh is left to dateRefreshTask; displayDate is
   * not changed here.
   */
  public final void setDisplayDate(CalendarDate date)
  {
    selectedDate=date;
    if (selectedDate != null && selectedDate.format().compareTo(displayDate.format()) != 0)
      {
	// Compares formatted strings, so only a different day schedules the task on the event thread,
	// and a null date schedules nothing.
	SwingUtilities.invokeLater(dateRefreshTask);
      }
  }

  /**
   * Opens the program selection dialog when workoutPrograms has records; with none, the message
   * appears only if showWarning is true.
   */
  public final void showPredefinedWorkouts(boolean showWarning)
  {
    // Predefined workout selection window
    if (database.workoutPrograms.records.isEmpty())
      {
	if (showWarning)
	  {
	    ConfirmationDialog alert=new ConfirmationDialog( frame,
							     "Message",
							     false,
							     "<html><b>No predefined workouts (programs) are currently available. To create them, select this option under the Edit menu.</b></html>" );
	    alert.setVisible( true );
	  }
      }
    else
      {
	WorkoutProgramDialog2 selectList=
	  new WorkoutProgramDialog2(frame,this,
				    "Insert Predefined Workout (Program)",
				    database.workoutPrograms);
	selectList.setVisible( true );
      }
  }

  /**
   * Pastes a workout program into the selected weight training form after confirmation; a null
   * program does nothing, and a non-weight form gets a message instead.
   */
  public final void pasteWorkoutProgram(ProductEntry activityProgram,boolean insertMode)
  {
    if (activityProgram != null)
      {
	if (!isWeightTrainingWorkoutSelected())
	  {
	    ConfirmationDialog alert=new ConfirmationDialog( frame,
							     "Message",
							     false,
							     "<html><b>You must select a weight training workout form to use this option.</b></html>" );
	    alert.setVisible( true );
	    return;
	  }
	ConfirmDialog confirm;
	// When insertMode is true the prompt warns that table data will be replaced; otherwise it asks
	// whether to insert the program.
	if (insertMode)
	  confirm=new ConfirmDialog(frame,
				    "Warning",
				    "<html><b>This action will replace any data currently entered in this table. Do you want to continue?</b></html>");
	else
	  confirm=new ConfirmDialog(frame,
				    "Warning",
				    "<html><b>Do you want to insert the selected program into this table?</b></html>");
	confirm.setVisible( true );
	if (confirm.result == 1)
	  {
	    markDirty();
	    int selectedTab=workoutTabs.getSelectedIndex();
	    // The earlier isWeightTrainingWorkoutSelected check is what allows casting the selected
	    // sub-tab to ConfigPanel.
	    ConfigPanel trainingPanel=(ConfigPanel)workoutTabs.getComponentAt(selectedTab);
	    trainingPanel.pasteProgram(activityProgram,insertMode);
	  }
      }
  }

  public final void showPredefinedMeals()
  {
    // Predefined Meal selection form
    if (database.mealPrograms.records.isEmpty())
      {
	ConfirmationDialog alert=new ConfirmationDialog( frame,
							 "Message",
							 false,
							 "<html><b>No predefined meals (programs) are currently available. To create them, select this option under the Edit menu.</b></html>" );
	alert.setVisible( true );
      }
    else
      {
	MealProgramDialog2 mealList=new MealProgramDialog2(frame,this,
							   "Insert Predefined Meal (Program)",
							   database.mealPrograms);
	mealList.setVisible( true );
      }
  }

  /**
   * Inserts a meal program into the nutrition table only while the nutrition tab is selected,
   * after the same style of confirmation; other tabs get a message.
   */
  public final void pasteMealProgram(ProgramTable foodListActivities,boolean insertMode)
  {
    if (foodListActivities != null)
      {
	// Make sure nutrition tab is selected
	int selectedTab=tabbedPane.getSelectedIndex();
	if (selectedTab == TAB_NUTRITION)
          {
	    // Confirm intent to insert meal program as needed
	    ConfirmDialog confirm;
	    if (insertMode)
	      confirm=new ConfirmDialog(frame,
					"Warning",
					"<html><b>This action will replace any data currently entered in this table. Do you want to continue?</b></html>");
	    else
	      confirm=new ConfirmDialog(frame,
					"Warning",
					"<html><b>Do you want to insert the selected program into this table?</b></html>");
	    confirm.setVisible( true );
	    if (confirm.result == 1)
	      {
		markDirty();
		nutritionTab.insertProgram(foodListActivities,insertMode);
	      }
	    // Returns whether or not the user confirmed, so the wrong-tab message below only appears
	    // off the nutrition tab.
	    return;
          }
	ConfirmationDialog alert=new ConfirmationDialog( frame,
							 "Message",
							 false,
							 "<html><b>The meal tab must be selected to use this option.</b></html>" );
	alert.setVisible( true );
      }
  }

  /**
   * Shows the long date for displayDate as plain text and keeps the frame's small calendar on the
   * same date.
   */
  final void refreshDateLabel()
  {
    String str=dateFormatter.htmlLongDate(displayDate);
    // Removes every tag; for example "<font color=x>Text</font>" becomes "Text".
    str=str.replaceAll("<[^>]*>","");
    dateLabel.setText(str);
    frame.updateSmallCalendarDate(displayDate);
  }

  /**
   * Copies the selected tab to the clipboard, then clears that tab and saves; on the exercise tab
   * only the selected workout form is removed.
   */
  public final void cutSelectedTab()
  {
    int selectedTab=tabbedPane.getSelectedIndex();
    if (selectedTab >= 0)
      {
	// Marked dirty first so the following save writes the cleared tab.
	markDirty();
	copySelectedTab();
	// Remove relevant data from tab
	if (selectedTab == TAB_NUTRITION)
          {
	    nutritionTab.clear();
	    saveJournalEntry();
          }
	else if (selectedTab == TAB_MEASUREMENTS)
          {
	    measurementsTab.clearFields();
	    saveJournalEntry();
          }
	else if (selectedTab == TAB_MEDICAL)
          {
	    medicalTab.clearFields();
	    saveJournalEntry();
          }
	else if (selectedTab == TAB_GENERAL)
          {
	    generalTab.clearForm();
	    saveJournalEntry();
          }
	else if (selectedTab == TAB_PHOTOS)
          {
	    photosTab.clearImages();
	    saveJournalEntry();
          }
	else if (selectedTab == 0)
          {
	    // Remove selected workout
	    removeCurrentWorkout();
          }
      }
  }

  /**
   * Replaces the frame clipboard with the selected tab's data and names it; that name is the only
   * marker pasteTab and updateToolbarState use to decide where it may be pasted.
   */
  public final void copySelectedTab()
  {
    int selectedTab=tabbedPane.getSelectedIndex();
    if (selectedTab >= 0)
      {
	// A new clipboard object is made each time, so fields from an earlier copy of a different tab
	// are dropped.
	frame.clipboard=new ProgramData();
	// Copy relevant data from tab
	if (selectedTab == TAB_NUTRITION) {
	  frame.clipboard.mealPlan=nutritionTab.getSchedule();
	  frame.clipboard.name="Nutrition Tab Data";
	}
	else if (selectedTab == TAB_MEASUREMENTS) {
	  frame.clipboard.foodLog=measurementsTab.collectMeasurements();
	  frame.clipboard.name="Measurements Tab Data";
	}
	else if (selectedTab == TAB_MEDICAL) {
	  frame.clipboard.exerciseLog=medicalTab.getRecord();
	  frame.clipboard.name="Medical Tab Data";
	}
	else if (selectedTab == TAB_GENERAL) {
	  frame.clipboard.profile=generalTab.getEntry();
	  frame.clipboard.name="General Tab Data";
	}
	else if (selectedTab == TAB_PHOTOS)
	  {
	    frame.clipboard.schedule=photosTab.exportImages();
	    frame.clipboard.name="Photos Tab Data";
	  }
	else if (selectedTab == 0)
          {
	    // Copy selected exercise data
	    if (workoutTabs.getComponentCount() > 0)
              {
		frame.clipboard.mealList=new Vector<>();
		frame.clipboard.workoutList=new Vector<>();
		int selectedIndex=workoutTabs.getSelectedIndex();
		String activityType=(String)tabTypes.elementAt(selectedIndex);
		// The quoted title plus " Workout Form" is what pasteTab and updateToolbarState match with
		// indexOf("Workout Form").
		frame.clipboard.name="\""+workoutTabs.getTitleAt(selectedIndex)+"\" Workout Form";
		if (activityType.compareTo("A") == 0)
                  {
		    Calculator activityPanel=(Calculator)tabComponents.elementAt(selectedIndex);
		    frame.clipboard.mealList.addElement(activityPanel.getSettings());
		    frame.clipboard.workoutList.addElement("A");
                  }
		else
                  {
		    ConfigPanel weightSettingsPanel=(ConfigPanel)tabComponents.elementAt(selectedIndex);
		    frame.clipboard.mealList.addElement(weightSettingsPanel.getProgram());
		    frame.clipboard.workoutList.addElement("W");
                  }
              }
          }
	// Update paste button to indicate the type of data stored in clipboard
	frame.setPasteState("Paste "+frame.clipboard.name,
			    true,
			    true);
      }
  }

  /**
   * Pastes the clipboard into the selected tab according to the clipboard name, refusing
   * mismatches; markDirty and saveJournalEntry run only when data was actually inserted.
   */
  public final void pasteTab()
  {
    int selectedTab=tabbedPane.getSelectedIndex();
    boolean markTabDirty=false;
    if (selectedTab >= 0)
      {
	// Paste relevant data to tab
	String rows=frame.clipboard.name;
	// The same rejection rules as updateToolbarState: each tab's data only on its own tab, workout
	// forms only on the exercise tab, weight table rows only on a weight form, and split rows
	// never.
	if ( (rows.compareTo("Nutrition Tab Data") == 0 && selectedTab != TAB_NUTRITION) ||
	     (rows.compareTo("Meal Table Rows") == 0 && selectedTab != TAB_NUTRITION) ||
	     (rows.compareTo("Measurements Tab Data") == 0 && selectedTab != TAB_MEASUREMENTS) ||
	     (rows.compareTo("Medical Tab Data") == 0 && selectedTab != TAB_MEDICAL) ||
	     (rows.compareTo("General Tab Data") == 0 && selectedTab != TAB_GENERAL) ||
	     (rows.compareTo("Photos Tab Data") == 0 && selectedTab != TAB_PHOTOS) ||
	     (rows.indexOf("Workout Form") >= 0 && selectedTab != 0 ) ||
	     (rows.compareTo("Splits Table Rows") == 0) ||
	     (rows.compareTo("Weight Training Table Rows") == 0 && !isWeightTrainingWorkoutSelected()) ) {
	  ConfirmationDialog alert=new ConfirmationDialog( frame,
							   "Message",
							   false,
							   "<html><b>Cannot paste a \""+frame.clipboard.name+"\" object into the selected journal tab.</b></html>" );
	  alert.setVisible( true );
	}
	else if (rows.indexOf("Workout Form") >= 0)
	  {
	    // Check workout tab limit
	    if (tabComponents != null && tabComponents.size() >= MAX_WORKOUTS_PER_DAY)
	      {
		ConfirmationDialog warning=new ConfirmationDialog( frame,"Message",
								   false,
								   "<html><b>Cannot record more than " + MAX_WORKOUTS_PER_DAY + " workouts per day.</b></html>" );
		warning.setVisible( true );
	      }
	    else
	      {
		// Remove the add-workout tab
		int plusTabIndex=workoutTabs.getTabCount()-1;
		// The add-workout tab is removed before the pasted form so it can be appended again as the
		// last tab.
		workoutTabs.removeTabAt(plusTabIndex);
		if (tabComponents == null) {
		  tabComponents = new Vector<>();
		  tabTypes = new Vector<>();
		}
		// The kind stored by copySelectedTab decides whether the single copied element is loaded
		// into a Calculator or a ConfigPanel.
		if (((String)frame.clipboard.workoutList.elementAt(0)).compareTo("A") == 0)
		  {
		    Calculator activityPanel=new Calculator(frame,database,settings,workoutTabs);
		    ActivitySettings activitySettings=(ActivitySettings)frame.clipboard.mealList.elementAt(0);
		    activityPanel.load(activitySettings);
		    workoutTabs.addTab(activitySettings.mode,activityPanel);
		    activityPanel.restored=true;
		    tabComponents.addElement(activityPanel);
		    tabTypes.addElement("A");
		  }
		else
		  {
		    ConfigPanel weightSettingsPanel=new ConfigPanel(this,database,settings,workoutTabs,weightTrainingEnabled);
		    NutritionLabel mealSettings=(NutritionLabel)frame.clipboard.mealList.elementAt(0);
		    weightSettingsPanel.load(mealSettings);
		    workoutTabs.addTab(mealSettings.name,weightSettingsPanel);
		    weightSettingsPanel.restored=true;
		    tabComponents.addElement(weightSettingsPanel);
		    tabTypes.addElement("W");
		  }
		markTabDirty=true;
		// Add the add-workout tab again
		workoutTabs.addTab(ADD_WORKOUT_TAB_TITLE,null,new WorkoutTypePanel(frame),"Add Workout");
		// Selects the form just added: with three forms and the add tab there are now five tabs,
		// so index 3.
		workoutTabs.setSelectedIndex(workoutTabs.getTabCount()-2);
		updateToolbarState();
	      }
	  }
	else if (rows.compareTo("Weight Training Table Rows") == 0) {
	  // Weight table rows pass the check above only while a weight form is selected, so this cast
	  // matches that form.
	  final int selectedWorkout=workoutTabs.getSelectedIndex();
	  ConfigPanel tabPanel=(ConfigPanel)workoutTabs.getComponentAt(selectedWorkout);
	  tabPanel.paste();
	  markTabDirty=true;
	}
	else if (selectedTab == TAB_NUTRITION) {
	  nutritionTab.pasteRows();
	  markTabDirty=true;
	}
	else if (selectedTab == TAB_MEASUREMENTS) {
	  ConfirmDialog confirm=new ConfirmDialog(frame,
						  "Warning",
						  "<html><b>This action will replace all data under the measurements tab. Do you want to continue?</b></html>");
	  confirm.setVisible( true );
	  if (confirm.result == 1)
	    {
	      measurementsTab.loadMeasurements(frame.clipboard.foodLog);
	      markTabDirty=true;
	    }
	}
	else if (selectedTab == TAB_MEDICAL) {
	  ConfirmDialog confirm=new ConfirmDialog(frame,
						  "Warning",
						  "<html><b>This action will replace all data under the medical tab. Do you want to continue?</b></html>");
	  confirm.setVisible( true );
	  if (confirm.result == 1)
	    {
	      medicalTab.setRecord(frame.clipboard.exerciseLog);
	      markTabDirty=true;
	    }
	}
	else if (selectedTab == TAB_GENERAL) {
	  ConfirmDialog confirm=new ConfirmDialog(frame,
						  "Warning",
						  "<html><b>This action will replace all data under the general tab. Do you want to continue?</b></html>");
	  confirm.setVisible( true );
	  if (confirm.result == 1)
	    {
	      generalTab.setEntry(frame.clipboard.profile);
	      markTabDirty=true;
	    }
	}
	else if (selectedTab == TAB_PHOTOS) {
          ConfirmDialog confirm=new ConfirmDialog(frame,
						  "Warning",
						  "<html><b>This action will replace all data under the photos tab. Do you want to continue?</b></html>");
          confirm.setVisible( true );
          if (confirm.result == 1)
	    {
	      photosTab.importImages(frame.clipboard.schedule);
	      markTabDirty=true;
	    }
	}
      }
    // markDirty comes before the save so the pasted data is written; refused pastes and declined
    // prompts skip both.
    if (markTabDirty)
      {
	markDirty();
	saveJournalEntry(); // Update the journal only if we inserted data
      }
  }

  /**
   * True only when the exercise tab is selected and the selected sub-tab maps to a "W" entry; the
   * add-workout tab, whose index equals tabTypes.size(), gives false.
   */
  public final boolean isWeightTrainingWorkoutSelected() {
    boolean result=false;
    if (tabbedPane.getSelectedIndex() == 0)
      {
	int selectedTab=workoutTabs.getSelectedIndex();
	if (selectedTab >= 0 && tabTypes!= null && selectedTab < tabTypes.size())
	  {
	    String activityType=(String)tabTypes.elementAt(selectedTab);
	    if (activityType.compareTo("W") == 0)
	      result=true;
	  }
      }
    return result;
  }

  /**
   * Updates the frame's paste, print, cut, copy, delete and insert menu state for the selected tab
   * and workout sub-tab.
   */
  final void updateToolbarState()
  {
    int selectedTab=tabbedPane.getSelectedIndex();
    if (frame.clipboard != null)
      {
	// Update paste state, if necessary
	String name=frame.clipboard.name;
	// The paste check uses the same conditions as pasteTab; the third argument is false exactly
	// when a paste would be refused.
	if ( (name.compareTo("Nutrition Tab Data") == 0 && selectedTab != TAB_NUTRITION) ||
	     (name.compareTo("Meal Table Rows") == 0 && selectedTab != TAB_NUTRITION) ||
	     (name.compareTo("Measurements Tab Data") == 0 && selectedTab != TAB_MEASUREMENTS) ||
	     (name.compareTo("Medical Tab Data") == 0 && selectedTab != TAB_MEDICAL) ||
	     (name.compareTo("General Tab Data") == 0 && selectedTab != TAB_GENERAL) ||
	     (name.compareTo("Photos Tab Data") == 0 && selectedTab != TAB_PHOTOS) ||
	     (name.indexOf("Workout Form") >= 0 && selectedTab != 0) ||
	     (name.compareTo("Splits Table Rows") == 0) ||
	     (name.compareTo("Weight Training Table Rows") == 0 && !isWeightTrainingWorkoutSelected()) ) {
	  frame.setPasteState(null,
			      false,
			      false);
	}
	else
	  frame.setPasteState(null,
			      false,
			      true);
      }
    if (selectedTab != 0) {
      frame.setPrintCardLabel((String)null);
    }
    if (selectedTab == 0)
      {
	String tabName;
	int selectedWorkout=workoutTabs.getSelectedIndex();
	if (selectedWorkout < workoutTabs.getTabCount())
          {
	    // No selection or the add-workout tab leaves nothing to print, cut or copy, and any
	    // workout form may be inserted.
	    if (selectedWorkout < 0 || selectedWorkout == workoutTabs.getTabCount()-1)
            {
	      frame.setPrintCardLabel((String)null);
	      frame.setCutLabel(null);
	      frame.setCopyLabel(null);
	      frame.setDeleteState("",null);
	      frame.setInsertMenuState("Any Workout Form");
            }
	    else if (isWeightTrainingWorkoutSelected()) {
	      tabName="\""+workoutTabs.getTitleAt(selectedWorkout)+"\" Workout Form";
	      frame.setPrintCardLabel("Print Workout Card...");
	      frame.setCutLabel("Cut "+tabName);
	      frame.setCopyLabel("Copy "+tabName);
	      frame.setDeleteState("Weight Training Workout Form",tabName);
	      frame.setInsertMenuState("Weight Training Workout Form");
	    }
	    else {
	      tabName="\""+workoutTabs.getTitleAt(selectedWorkout)+"\" Workout Form";
	      frame.setPrintCardLabel((String)null);
	      frame.setCutLabel("Cut "+tabName);
	      frame.setCopyLabel("Copy "+tabName);
	      frame.setDeleteState("Cardiovascular Workout Form",tabName);
	      frame.setInsertMenuState("Any Workout Form");
	    }
          }
      }
    else if (selectedTab == TAB_NUTRITION)
      {
	frame.setPrintCardLabel("Print Meal Card...");
	frame.setCutLabel("Cut Nutrition Tab Data");
	frame.setCopyLabel("Copy Nutrition Tab Data");
	frame.setDeleteState("Nutrition Tab",null);
	frame.setInsertMenuState("Nutrition Tab");
      }
    else if (selectedTab == TAB_MEASUREMENTS)
      {
	frame.setCutLabel("Cut Measurements Tab Data");
	frame.setCopyLabel("Copy Measurements Tab Data");
	frame.setDeleteState("Measurements Tab",null);
	frame.setInsertMenuState("Disable All");
      }
    else if (selectedTab == TAB_MEDICAL)
      {
	frame.setCutLabel("Cut Medical Tab Data");
	frame.setCopyLabel("Copy Medical Tab Data");
	frame.setDeleteState("Medical Tab",null);
	frame.setInsertMenuState("Disable All");
      }
    else if (selectedTab == TAB_GENERAL)
      {
	frame.setCutLabel("Cut General Tab Data");
	frame.setCopyLabel("Copy General Tab Data");
	frame.setDeleteState("General Tab",null);
	frame.setInsertMenuState("Disable All");
      }
    else if (selectedTab == TAB_PHOTOS)
      {
        frame.setCutLabel("Cut Photos Tab Data");
        frame.setCopyLabel("Copy Photos Tab Data");
        frame.setDeleteState("Photos Tab",null);
        frame.setInsertMenuState("Disable All");
      }
  }

  /**
   * Sets every toolbar action the panel manages to its disabled or empty state.
   */
  final void clearToolbarActions() {
    frame.setPrintCardLabel((String)null);
    frame.setCutLabel(null);
    frame.setCopyLabel(null);
    frame.setPasteState(null,
			false,
			false);
    frame.setDeleteState("Disable All",null);
    frame.setInsertMenuState("Disable All");
  }

  /**
   * Builds an entry with empty parts for every tab; the date profile is copied from displayDate
   * field by field when one is set.
   */
  private CompositeRecord createEmptyEntry()
  {
    CompositeRecord emptyEntry=new CompositeRecord();
    if (displayDate != null)
      emptyEntry.profile=new CalendarDate(displayDate.month,displayDate.day,displayDate.weekday,displayDate.year);
    emptyEntry.schedule=new NutritionData();
    emptyEntry.equipment=new BodyStats();
    emptyEntry.location=new HealthStats();
    emptyEntry.summary=new Summary();
    emptyEntry.photo=new ItemList();
    return emptyEntry;
  }

  /**
   * Returns the component within the selected tab: the nutrition table view, the selected workout
   * form or its content panel, or the photos panel; for other tabs, or when only the add-workout
   * tab exists, the main tab pane itself.
   */
  public final Component getSelectedTabComponent()
  {
    // Return the components within the main tabs for the selected tab
    int currentTab=this.tabbedPane.getSelectedIndex();
    JComponent tabComponent=this.tabbedPane;
    if (currentTab == TAB_NUTRITION) // Nutrition
      {
	tabComponent=nutritionTab.tableView;
      }
    else if (currentTab == TAB_WORKOUTS) // Workouts
      {
	int tabCount=workoutTabs.getTabCount();
	if (tabCount > 1)
          {
	    // Determine selected tab index
	    int tabIndex=workoutTabs.getSelectedIndex();
	    // The last sub-tab is the add-workout tab, so only earlier indices map to forms in
	    // tabComponents.
	    if (tabIndex < tabCount-1)
	      {
		if ( ((String)tabTypes.elementAt(tabIndex)).compareTo("A") == 0)
                  {
		    // Cardiovascular Workout Form
		    tabComponent=(Calculator)tabComponents.elementAt(tabIndex);
                  }
		else
                  {
		    tabComponent=((ConfigPanel)tabComponents.elementAt(tabIndex)).contentPanel;
                  }
	      }
          }
      }
    else if (currentTab == TAB_PHOTOS)
      {
	tabComponent=photosTab.titledPanel;
      }
    return tabComponent;
  }

  /**
   * Sums the numbers shown in each workout form's total field; a field that does not parse is
   * skipped, so "250" and an empty field give 250.0.
   */
  public final double getTotalWorkoutValue()
  {
    Component panel;
    double total=0.0;
    String value;
    double calories;
    if (tabTypes != null)
      {
	int objectIndex=0;
	Enumeration enums=tabTypes.elements();
	while (enums.hasMoreElements()) {
	  String activityType=(String)enums.nextElement();
	  if (activityType.equals("A"))
	    panel=(Calculator)tabComponents.elementAt(objectIndex);
	  else
	    panel=(ConfigPanel)tabComponents.elementAt(objectIndex);
	  if (activityType.equals("A"))
	    {
	      try
		{
		  value=((Calculator)panel).totalField.getText();
		  calories=Double.parseDouble(value);
		  total+=calories;
		}
	      catch (NumberFormatException ex)
		{
		}
	    }
	  else
	    {
	      try
		{
		  value=((ConfigPanel)panel).valueField.getText();
		  calories=Double.parseDouble(value);
		  total+=calories;
		}
	      catch (NumberFormatException ex)
		{
		}
	    }
	  objectIndex++;
	}
      }
    return total;
  }

  /**
   * Restores the column layout of each weight training form, skipping the selected one unless
   * refreshAll is true.
   */
  public final void refreshWeightTrainingTables(boolean refreshAll) {
    if (tabTypes != null)
      {
	int objectIndex=0;
	int selectedTab=workoutTabs.getSelectedIndex();
	Enumeration enums=tabTypes.elements();
	while (enums.hasMoreElements()) {
	  String activityType=(String)enums.nextElement();
	  if (activityType.equals("W") && (objectIndex != selectedTab || refreshAll) )
	    {
	      ((ConfigPanel)tabComponents.elementAt(objectIndex)).restoreColumnLayout();
	    }
	  objectIndex++;
	}
      }
  }

  /**
   * Rebuilds the entry's workout entries and kinds from the forms, having each form save first;
   * unlike saveJournalEntry it ignores dirty and does not store the record.
   */
  public final void collectTabData() {
    if (tabTypes != null)
      {
	int objectIndex=0;
	journalEntry.entries=new Vector<>(tabTypes.size());
	journalEntry.kinds=new Vector<>(tabTypes.size());
	Enumeration enums=tabTypes.elements();
	while (enums.hasMoreElements()) {
	  String activityType=(String)enums.nextElement();
	  if (activityType.compareTo("A") == 0)
	    {
	      ((Calculator)tabComponents.elementAt(objectIndex)).save();
	      journalEntry.entries.addElement(((Calculator)tabComponents.elementAt(objectIndex)).getSettings());
	      journalEntry.kinds.addElement("A");
	    }
	  else
	    {
	      ((ConfigPanel)tabComponents.elementAt(objectIndex)).beforeSave();
	      ((ConfigPanel)tabComponents.elementAt(objectIndex)).save();
	      journalEntry.entries.addElement(((ConfigPanel)tabComponents.elementAt(objectIndex)).getProgram());
	      journalEntry.kinds.addElement("W");
	    }
	  objectIndex++;
	}
      }
  }

}
