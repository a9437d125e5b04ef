package unnamed;

import com.eag.main.WMStart;
import com.formdev.flatlaf.FlatLaf;
import com.formdev.flatlaf.themes.FlatMacDarkLaf;
import com.formdev.flatlaf.themes.FlatMacLightLaf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public final class MainWindow extends JFrame {
    /**
     * Dark default panel colour. The constructor passes it to applyBackgroundColor whenever
     * WMStart.a holds. loadProfileState also uses it for display when WMStart.a holds and the
     * profile's own colour is missing or is not dark by isDarkColor.
     */
    public static final java.awt.Color backgroundColor = new java.awt.Color(0x2D2D2D);
    JCheckBoxMenuItem autoBackupItem;
    private JMenuItem backupAllItem;
    private JMenuItem lightBlueItem;
    private JMenuItem customColorItem;
    private JMenuItem darkModeItem;
    private JMenuItem lightBeigeItem;
    private JMenuItem lightGrayItem;
    private JMenuItem silverItem;
    private JMenuItem whiteItem;
    public JSplitPane sidebarSplit;
    private JButton calendarButton;
    private JButton chartsButton;
    private JMenuItem journalDayItem;
    private JMenuItem journalPriorItem;
    private JMenuItem tableRowsItem;
    private JMenuItem workoutFormItem;
    private JMenu backupPrefsMenu;
    private JMenu backgroundColorMenu;
    private JMenuItem copyItem;
    private JMenuItem foodDatabaseItem;
    private JMenuItem cutItem;
    private JMenu deleteMenu;
    private JMenuItem exercisesItem;
    private JMenuItem findItem;
    private JMenuItem foodCategoriesItem;
    private JMenuItem predefinedMealsItem;
    private JMenuItem mealTypesItem;
    private JMenu editMenu;
    private JMenuItem pasteItem;
    private JMenuItem setupItem;
    private JMenuItem predefinedWorkoutsItem;
    private JMenu backupMenu;
    private JMenuItem exportDataItem;
    private JMenu importMenu;
    private JMenu fileMenu;
    JMenuItem printCardItem;
    private JMenuItem printItem;
    private JMenuItem saveItem;
    private Box.Filler profileSpacer;
    private JMenuItem checkUpdatesItem;
    private JMenuItem helpContentsItem;
    private JMenuItem visitWebsiteItem;
    private JMenu helpMenu;
    private JMenuItem tipsItem;
    private JButton homeButton;
    private JMenuItem importDatabaseItem;
    private JMenuItem cardioFormItem;
    private JMenuItem predefinedMealProgramItem;
    private JMenu insertMenu;
    private JMenuItem tableRowInsertItem;
    private JMenuItem weightFormItem;
    private JMenuItem predefinedWorkoutProgramItem;
    private JPopupMenu.Separator editSeparator1;
    private JPopupMenu.Separator toolsSeparator1;
    private JPopupMenu.Separator toolsSeparator2;
    private JPopupMenu.Separator toolsSeparator3;
    private JPopupMenu.Separator toolsSeparator4;
    private JPopupMenu.Separator fileSeparator3;
    private JPopupMenu.Separator fileSeparator2;
    private JPopupMenu.Separator fileSeparator4;
    private JPopupMenu.Separator viewSeparator;
    private JPopupMenu.Separator editSeparator2;
    private JPopupMenu.Separator editSeparator3;
    private JPopupMenu.Separator editSeparator4;
    private JPopupMenu.Separator editSeparator5;
    private JPopupMenu.Separator fileSeparator1;
    private JButton journalButton;
    private JRadioButtonMenuItem keep3Item;
    private JRadioButtonMenuItem keep5Item;
    private JRadioButtonMenuItem keep7Item;
    JTabbedPane contentTabs;
    JPanel centerPanel;
    private JMenuBar menuBar;
    private JPanel topPanel;
    private JToolBar toolBar;
    private JPanel headerLine;
    JSplitPane mainSplit;
    private JMenuItem chartsReportItem;
    private JMenu reportsMenu;
    private JMenuItem rawDataItem;
    private JMenuItem statisticsReportItem;
    private JMenuItem restoreDatabaseItem;
    private JButton saveButton;
    private JSeparator backupSeparator;
    private JMenuItem specifyBackupFolderItem;
    private JPanel topLeftPanel;
    private JButton statisticsButton;
    private JPanel footerPanel;
    private JLabel copyrightLabel;
    JLabel footerIcon;
    private JPanel footerSpacer;
    private JPanel bottomLeftPanel;
    private JMenuItem bmiItem;
    private JMenuItem bmrItem;
    private JMenuItem bodyFatItem;
    private JMenuItem mathCalcItem;
    private JMenuItem calendarItem;
    private JMenuItem caloriesBurnedItem;
    private JMenuItem caloriesRequiredItem;
    private JMenuItem distanceItem;
    private JMenuItem groceryItem;
    private JMenuItem heartRateItem;
    private JMenuItem journalItem;
    private JMenu toolsMenu;
    private JMenuItem nutritionItem;
    private JMenuItem oneRepMaxItem;
    private JMenuItem recipeItem;
    private JMenuItem courseItem;
    private JMenuItem splitsItem;
    private JMenuItem targetHeartRateItem;
    private JMenuItem targetWeightItem;
    private JMenuItem trainingEquipmentItem;
    private JMenuItem webLinkItem;
    JComboBox profileCombo;
    private JLabel profileLabel;
    private JPanel profilePanel;
    private JButton profileButton;
    private JMenuItem homePageItem;
    private JMenuItem mealTabToolsItem;
    private JMenu viewMenu;
    private JMenuItem nutritionChartItem;
    private JMenuItem resetWindowItem;
    private JMenuItem navigationItem;
    private JMenuItem summaryItem;
    private final float ratio = 7.8f;
    private final int delayMs = 500;
    /** Milliseconds the splash screen stays visible, measured from its start time. */
    private final long splashDelayMs = 2000L;
    private final int saveTimeoutMs = 15000;
    private final int lastDividerLocation = 5;
    /**
     * Width used for the sidebar split's minimum, maximum and preferred size. showSmallCalendar
     * applies it again as the minimum size each time the calendar is shown.
     */
    private final int sidebarDividerSmall = 185;
    /**
     * Frame height in pixels that updateSmallCalendarLayout compares against. A frame shorter than
     * this hides the calendar controls and uses sidebarDividerLarge as the divider position; a
     * frame this tall or taller shows them.
     */
    private final int windowHeightLarge = 800;
    /**
     * Sidebar divider position, in pixels from the top, used on frames shorter than
     * windowHeightLarge. With the calendar controls hidden, only smallCalendar sits above this
     * divider.
     */
    private final int sidebarDividerLarge = 215;
    /**
     * Serves two roles: the height in the sidebar split's size hints, and the divider position
     * used on tall frames, where both the calendar and its controls sit above the divider and the
     * summary panel sits below it.
     */
    private final int sidebarHeight = 373;
    private final int initialDivider = 1;

    // ---- Application state ----
    public boolean changed = false;
    /**
     * Shared data model, created in the constructor right after initComponents. Profiles, global
     * preferences and the meal log are all read through it, so no method that uses it may run
     * before that point.
     */
    DataStore appModel = null;
    /**
     * Alternative centre content. showViewPanel swaps it in place of centerPanel and showMainPanel
     * swaps it back out. Neither method creates it, and both test it for null first.
     */
    ControlPanel viewPanel = null;
    /**
     * The lazily built tab panels keep their references after their tab is closed. The open
     * methods build a new panel only when the current one is no longer a component of contentTabs,
     * and refreshAllPanels skips panels that are not tabs.
     */
    public JournalPanel journalPanel = null;      // journal/log panel (lazy)
    ReportPanel reportsPanel = null;    // reports panel (lazy)
    StatisticsPanel statisticsPanel = null;  // statistics panel (lazy)
    ChartSettingsPanel chartsPanel = null;      // chart settings panel (lazy)
    /**
     * Month calendar at the top of the sidebar. clearPanels sets it to null, so the next
     * showSmallCalendar call builds a fresh calendar together with new controls.
     */
    private SmallCalendarPanel smallCalendar = null;
    /**
     * Controls placed under smallCalendar, which updateSmallCalendarLayout hides on short frames.
     * clearPanels removes them from the sidebar but keeps the reference; showSmallCalendar
     * overwrites it when it rebuilds.
     */
    private CalendarPanel4 smallCalendarControls = null;
    private CalendarPanel calendarPanel = null;
    /**
     * Summary panel in the lower sidebar. It is built by showSpecialInfo, refreshed by
     * refreshAllPanels and refreshTheme, and reset to null by clearPanels so the next
     * showSpecialInfo call builds a new one.
     */
    public SummaryPanel specialInfoPanel = null;
    NutritionPanel nutritionPanel = null;

    // ---- Open dialog references ----
    HelpDialog helpDialog = null;
    CalculatorDialog calculatorDialog = null;
    ImportDialog importDialog = null;
    DatabaseExportDialog databaseExportDialog = null;
    SpeedCalculatorDialog speedCalculatorDialog = null;
    AgeRateDialog ageRateDialog = null;
    BmiDialog bmiDialog = null;
    BmrDialog bmrDialog = null;
    BodyFatDialog bodyFatDialog = null;
    ImportWindow importWindow = null;
    CalorieCalculatorDialog calorieCalculatorDialog = null;
    CaloriesCalculatorDialog caloriesCalculatorDialog = null;
    TargetWeightDialog targetWeightDialog = null;
    HeartRateDialog heartRateDialog = null;
    CalculatorFrame calculatorFrame = null;
    MealProgramDialog mealProgramDialog = null;
    WorkoutProgramDialog workoutProgramDialog = null;
    /**
     * Each opener method further down replaces its field with a newly constructed window instead
     * of reusing one opened earlier.
     */
    private CustomFoodDialog editFoodDatabaseDialog = null;
    GroceryListWindow groceryListWindow = null;
    RecipeEditorFrame recipeEditorFrame = null;
    private EquipmentFrame trainingEquipmentDialog = null;
    LinkManagerFrame linkManagerFrame = null;
    private CourseRouteManagerFrame courseRouteDialog = null;
    private ExerciseFrame exerciseDialog = null;
    private ProfileEditorDialog profileSetupDialog = null;
    JournalPurgeDialog journalPurgeDialog = null;
    /**
     * Custom cross-hair cursor built in the constructor from a bundled image. It stays null if
     * loading the image or creating the cursor throws, so any code that uses it must allow for
     * null.
     */
    public Cursor crosshairCursor = null;

    // ---- Theme state ----
    public ThemeColors themeSettings = null;
    /**
     * Sorted profile names backing the profile combo box model. reloadProfileList(false) sets it,
     * and setupProfiles searches it after profiles are edited.
     */
    private Vector profileNames = null;
    /**
     * Settings record of the active profile, looked up by name at the end of selectProfile. The
     * tab types, selected journal sub-tab, background colour, welcome flag and reopen flag are all
     * read from its settings.
     */
    public AppSettings currentProfile = null;
    public String currentProfileName = null;
    /**
     * Set in selectProfile to true when the profile's blockProfiles setting is anything other than
     * "Y". When true it enables the profile combo, the profile button, the backup menu and the
     * profile-editing items. switchProfile, setupProfiles and saveAll also branch on it.
     */
    public Boolean trialExpired = Boolean.FALSE;
    public MainWindow self = null;
    private String cachedNutrition = null;
    private String cachedCardio = null;
    private String cachedWeight = null;
    /**
     * Scratch state for triggerMenuItem: the menu owning the matched item, and the item whose
     * doClick runs the action.
     */
    private JMenu currentMenu;
    private JMenuItem selectedItem;
    private javax.swing.JWindow overlayWindow = null;

    private boolean splashShown = false;

    /** When {@code true}, the splash screen is kept visible during startup. */
    private boolean showSplash = true;

    /** Reference to the splash window created before the main window. */
    private SplashWindow splashWindow = null;

    /** Timestamp (from {@code System.currentTimeMillis()}) when the splash was first shown. */
    private long splashStartTime = 0L;


    MainWindow mainSelf = this;
    public ProgramData clipboard = null;
    /**
     * Runs the whole startup sequence. Later steps depend on earlier ones: initComponents must
     * come before anything that touches menu or panel fields, appModel must exist before
     * selectProfile, and selectProfile must set currentProfile before loadProfileState and the
     * welcome check read it.
     */
    public MainWindow() {
        setTitle("Weightmania Pro");
        self = this;
        // Closing is handled by this listener. initComponents sets DO_NOTHING_ON_CLOSE, so the
        // frame does nothing by itself when its close button is pressed.
        addWindowListener(new CloseWindowListener(this));
        MainWindow selfRef = this;
        // The wait cursor stays on for the whole build. It is switched back just before the splash
        // window is closed and the frame is shown.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Runs before initComponents, so only the look and feel and a new themeSettings are set
        // here. currentProfile is still null at this point, so no colour is stored in a profile. A
        // null argument selects the light FlatLaf theme.
        selfRef.applyBackgroundColor(WMStart.a ? MainWindow.backgroundColor : null);
        // Registers a toolkit-wide listener that receives window events from every window of the
        // application, not just this frame.
        Toolkit.getDefaultToolkit().addAWTEventListener(new WindowTracker(selfRef),
                java.awt.AWTEvent.WINDOW_EVENT_MASK);
        new LicenseStore(selfRef);
        // The splash window and its start time are adopted here, so the sleep further down
        // measures the time from when the splash first appeared, not from this point.
        if (selfRef.showSplash) {
            selfRef.splashWindow = WMStart.a_2;
            selfRef.splashStartTime = WMStart.a_3;
        } else if (WMStart.a_2 != null) {
            WMStart.a_2.setVisible(false);
            WMStart.a_2.dispose();
        }
        // Builds every Swing component and assigns the fields that the following steps use,
        // including the container listener, the About item and the accelerators.
        selfRef.initComponents();

        // Attached only now, because contentTabs is created inside initComponents.
        selfRef.contentTabs.addContainerListener(new ContainerTracker(selfRef));
        // Desktop integration is optional. Where the platform supports an application About
        // action, the handler is installed there; otherwise an About item is appended as the last
        // entry of the Help menu. The quit handler is installed only where that action is
        // supported.
        java.awt.Desktop desktop = java.awt.Desktop.isDesktopSupported() ? java.awt.Desktop.getDesktop() : null;
        if (desktop != null && desktop.isSupported(java.awt.Desktop.Action.APP_ABOUT))
            desktop.setAboutHandler(new AboutListener(selfRef));
        else { // no application menu with About here (not a Mac): About stands in the Help menu
            JMenuItem aboutItem = new JMenuItem("About Weightmania Pro...");
            aboutItem.addActionListener(new AboutListener(selfRef));
            selfRef.helpMenu.add(aboutItem);
        }
        if (desktop != null && desktop.isSupported(java.awt.Desktop.Action.APP_QUIT_HANDLER))
            desktop.setQuitHandler(new QuitListener(selfRef));

        // Replaces the Ctrl accelerators set in initComponents with the platform's menu shortcut
        // modifier. On a system whose menu key is Command, the shortcuts therefore use Command
        // instead of Ctrl.
        selfRef.saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()));
        selfRef.printItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()));
        selfRef.cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()));
        selfRef.copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()));
        selfRef.pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()));
        selfRef.findItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()));
        // Help contents moves from Ctrl+H, set in initComponents, to the shortcut modifier plus
        // Shift and the slash key.
        selfRef.helpContentsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_SLASH, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | java.awt.event.InputEvent.SHIFT_DOWN_MASK));
        // Created after initComponents. From this line on, methods that read appModel may run.
        selfRef.appModel = new DataStore(selfRef);
        // Paints the newly built components with the colours in the themeSettings created by the
        // applyBackgroundColor call above.
        selfRef.applyThemeColors();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int windowWidth = 1440;
        int windowHeight = 810;
        // Screens 1450 pixels wide or narrower get a default size of 1000 by 725 instead of 1440
        // by 810.
        if (screenSize.width <= 1450) {
            windowWidth = 1000;
            windowHeight = 725;
        }
        // Centres the default rectangle. On a 1920 by 1080 screen, x = 960 - 720 = 240 and y = 540
        // - 405 = 135. Integer division drops halves, so a 725-pixel-high window on a
        // 768-pixel-high screen gets y = 384 - 362 = 22.
        int windowX = (screenSize.width / 2) - (windowWidth / 2);
        int windowY = (screenSize.height / 2) - (windowHeight / 2);

        // The centred rectangle is passed to restoreBounds. When the result is false and the
        // screen is at most 1450 pixels wide, the frame is maximised instead of using the small
        // default size.
        boolean restoredPosition = WindowBoundsManager.restoreBounds(selfRef, new java.awt.Rectangle(windowX, windowY, windowWidth, windowHeight));
        if (!restoredPosition && screenSize.width <= 1450) {
            selfRef.setExtendedState(JFrame.MAXIMIZED_BOTH);
        }

        // With zero profiles or several profiles, selectProfile opens a dialog (profile creation
        // or sign-in), so the splash is closed first. With exactly one profile no dialog appears
        // and the splash stays up until the timed close below.
        if (selfRef.appModel.userProfiles.getKeys().size() != 1 && selfRef.splashWindow != null) {
            selfRef.splashWindow.setVisible(false);
            selfRef.splashWindow.dispose();
            selfRef.splashWindow = null;
        }

        // Passing true means that, when there are several profiles, the sign-in runs through
        // invokeAndWait instead of a directly shown dialog.
        selfRef.selectProfile(true);
        MainWindow selfIcon = selfRef;
        // A missing image, or a cursor the toolkit cannot create, is swallowed by the empty catch,
        // which leaves crosshairCursor null. The point (6, 6) is the hot spot, the pixel of the
        // image that marks the pointer position.
        try {
            java.awt.Image image = new ImageIcon(selfIcon.getClass().getResource("/images/logbook/wmCrossHairCursor.gif")).getImage();
            selfIcon.crosshairCursor = selfIcon.getToolkit().createCustomCursor(image, new java.awt.Point(6, 6), "WM CrossHair Cursor");
        } catch (Exception cursorException) {
        }

        MainWindow selfSettings = selfRef;

        // Brings the backup preference items in line with the stored global preferences,
        // overriding the defaults set in initComponents.
        selfSettings.autoBackupItem.setSelected(selfSettings.appModel.backups.getBoolean("autoBackup"));
        String backupCount;
        // Only "5" and "7" change the radio group. Any other stored value leaves Keep Last 3
        // selected, as set in initComponents. Because the items share a ButtonGroup, selecting one
        // clears the previous choice.
        if ((backupCount = selfSettings.appModel.backups.getPreference("backupsToStore")).compareTo("5") == 0)
            selfSettings.keep5Item.setSelected(true);
        else if (backupCount.compareTo("7") == 0)
            selfSettings.keep7Item.setSelected(true);

        // Needs currentProfile from selectProfile. It applies the profile's colour and reopens the
        // profile's tabs before the sidebar is filled.
        selfRef.loadProfileState();
        MainWindow selfMain = selfRef;

        // Builds the sidebar calendar and the summary panel. showSmallCalendar also moves the main
        // split divider to 185 pixels.
        selfRef.showSmallCalendar();
        selfMain.showSpecialInfo();
        selfRef.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        MainWindow selfSplash = selfRef;
        // Ensure the splash screen has been visible for at least splashDelayMs
        if (selfRef.showSplash && selfSplash.splashWindow != null) {
            long elapsed = System.currentTimeMillis() - selfSplash.splashStartTime;
            // Worked example: if the splash started 1200 ms ago, remaining is 800 and the thread
            // sleeps 800 ms. At 2000 ms or more, remaining is zero or negative and nothing sleeps.
            // An interrupt only cuts the wait short.
            long remaining = splashDelayMs - elapsed;
            if (remaining > 0) {
                try {
                    Thread.sleep(remaining);
                } catch (InterruptedException e) {
                }
            }
            // The splash closes only after the minimum display time, immediately before the frame
            // appears.
            selfSplash.splashWindow.setVisible(false);
            selfSplash.splashWindow.dispose();
            selfSplash.splashWindow = null;
        }

        // Everything above runs while the frame is hidden. The tasks queued below run later on the
        // event dispatch thread, after the frame has been made visible.
        selfRef.setVisible(true);

        // The welcome replacement task is queued only when the profile's welcomeShown setting is
        // not "Y".
        if (!selfRef.currentProfile.settings.welcomeShown.equals("Y")) {
            ReplaceContentPanelRunnable replaceTask = new ReplaceContentPanelRunnable(selfRef);
            try {
                SwingUtilities.invokeLater(replaceTask);
            } catch (Exception e) {
            }
        }

        // A global preference, checked separately from the profile flag above, opens the welcome
        // dialog here directly rather than through the event queue.
        if (selfRef.appModel.backups.getBoolean("openWelcomeDialog"))
            selfRef.showWelcomeDialog();

        GlobalPrefs prefs;
        // Parses the global preference stored under "cd" into a date and compares it with today's
        // date.
        String cd = (prefs = selfRef.appModel.backups).getPreference("cd");
        CalendarDate startDate = prefs.dateUtil.parseDate(cd);
        CalendarHelper dateUtil = prefs.dateUtil;
        CalendarDate today = CalendarHelper.currentDate();
        // A daysBetween result above 30, for example 31, queues TrialEndedTask; a result of
        // exactly 30 does not.
        if (prefs.dateUtil.daysBetween(startDate, today) > 30) {
            TrialEndedTask trialTask = new TrialEndedTask(prefs);
            try {
                SwingUtilities.invokeLater(trialTask);
            } catch (Exception e) {
            }
        }

        // Build and show the trial dialog.
        int recordCount = selfRef.appModel.mealLog.records.size();
        // recordCount is the number of records in the meal log. The text adds the plural s for
        // every count other than 1, giving "0 days", "1 day" and "2 days".
        String trialText = "<html><body>"
            + "Thank you for trying Weightmania Pro. You have recorded <b>" + recordCount + "</b> day";
        if (recordCount != 1)
            trialText += "s";
        trialText += ". ";

        int daysLeft;
        String endPhrase;
        // The phrase depends on daysLeft: -3 gives "ended on", 0 gives "ends today,", 1 gives
        // "ends tomorrow on", and 12 gives "ends in 12 days on". The trial start date follows in
        // bold.
        if ((daysLeft = selfRef.appModel.backups.daysLeft) < 0) {
            endPhrase = "ended on ";
        }
        else if (daysLeft == 0) {
            endPhrase = "ends today, ";
        }
        else if (daysLeft == 1) {
            endPhrase = "ends <b>tomorrow</b> on ";
        }
        else {
            endPhrase = "ends in <b>" + daysLeft + " days</b> on ";
        }
        GlobalPrefs prefs2;
        CalendarHelper dateHelper = (prefs2 = selfRef.appModel.backups).dateUtil;
        String date = CalendarHelper.htmlLongDate(prefs2.trialStart);
        // The replaceAll strips every tag from the formatted date so it fits inside a single bold
        // element; for example, "<i>x</i>" becomes "x".
        trialText = trialText + "Your trial " + endPhrase + "<b>" + date.replaceAll("<[^>]*>", "") + ".</b>"
            + " To purchase the full version, click <b>Buy Now</b>."
            + "</body></html>";
        // The trial dialog is built on every start and shown through the event queue. Because
        // queued tasks run in order, it runs after the welcome and trial-ended tasks queued
        // earlier.
        TrialDialog trialDialog = new TrialDialog(selfRef, "Weightmania Pro 30-Day Trial", trialText);
        ShowDialogRunnable dialogTask = new ShowDialogRunnable(selfRef, trialDialog);
        try {
            SwingUtilities.invokeLater(dialogTask);
        } catch (Exception e) {
        }
    }

    /**
     * Creates and lays out every component. topPanel (north) holds the toolbar and the profile
     * chooser. centerPanel holds a one-pixel header line, the main split of sidebar and tabs, and
     * a footer. The menu bar with File, Edit, View, Insert, Tools, Reports and Help comes last.
     * Listeners are attached here, but state-dependent enabling is left to the set... methods.
     */
    private void initComponents() {
        this.topPanel = new JPanel();
        this.toolBar = new JToolBar();
        this.homeButton = new JButton();
        this.saveButton = new JButton();
        this.journalButton = new JButton();
        this.calendarButton = new JButton();
        this.chartsButton = new JButton();
        this.statisticsButton = new JButton();
        this.profilePanel = new JPanel();
        this.profileLabel = new JLabel();
        this.profileCombo = new JComboBox();
        this.profileButton = new JButton();
        // Flexible one-pixel-wide filler placed after the profile button. Its maximum height of
        // 32767 lets it stretch vertically.
        this.profileSpacer = new javax.swing.Box.Filler(new Dimension(1, 0), new Dimension(1, 0), new Dimension(1, 32767));
        this.centerPanel = new JPanel();
        this.headerLine = new JPanel();
        this.mainSplit = new JSplitPane();
        this.sidebarSplit = new JSplitPane();
        this.topLeftPanel = new JPanel();
        this.bottomLeftPanel = new JPanel();
        this.contentTabs = new JTabbedPane();
        this.footerPanel = new JPanel();
        this.footerSpacer = new JPanel();
        this.copyrightLabel = new JLabel();
        this.footerIcon = new JLabel();
        this.menuBar = new JMenuBar();
        this.fileMenu = new JMenu();
        this.saveItem = new JMenuItem();
        this.fileSeparator1 = new JPopupMenu.Separator();
        this.printItem = new JMenuItem();
        this.printCardItem = new JMenuItem();
        this.fileSeparator2 = new JPopupMenu.Separator();
        this.backupMenu = new JMenu();
        this.backupAllItem = new JMenuItem();
        this.restoreDatabaseItem = new JMenuItem();
        this.fileSeparator3 = new JPopupMenu.Separator();
        this.importMenu = new JMenu();
        this.importDatabaseItem = new JMenuItem();
        this.fileSeparator4 = new JPopupMenu.Separator();
        this.exportDataItem = new JMenuItem();
        this.editMenu = new JMenu();
        this.cutItem = new JMenuItem();
        this.copyItem = new JMenuItem();
        this.pasteItem = new JMenuItem();
        this.deleteMenu = new JMenu();
        this.journalDayItem = new JMenuItem();
        this.journalPriorItem = new JMenuItem();
        this.workoutFormItem = new JMenuItem();
        this.tableRowsItem = new JMenuItem();
        this.editSeparator1 = new JPopupMenu.Separator();
        this.exercisesItem = new JMenuItem();
        this.predefinedWorkoutsItem = new JMenuItem();
        this.editSeparator2 = new JPopupMenu.Separator();
        this.foodDatabaseItem = new JMenuItem();
        this.predefinedMealsItem = new JMenuItem();
        this.mealTypesItem = new JMenuItem();
        this.foodCategoriesItem = new JMenuItem();
        this.editSeparator3 = new JPopupMenu.Separator();
        this.setupItem = new JMenuItem();
        this.editSeparator4 = new JPopupMenu.Separator();
        this.backgroundColorMenu = new JMenu();
        this.whiteItem = new JMenuItem();
        this.lightBeigeItem = new JMenuItem();
        this.silverItem = new JMenuItem();
        this.lightGrayItem = new JMenuItem();
        this.lightBlueItem = new JMenuItem();
        this.darkModeItem = new JMenuItem();
        this.customColorItem = new JMenuItem();
        this.backupPrefsMenu = new JMenu();
        this.autoBackupItem = new JCheckBoxMenuItem();
        this.specifyBackupFolderItem = new JMenuItem();
        this.backupSeparator = new JSeparator();
        this.keep3Item = new JRadioButtonMenuItem();
        this.keep5Item = new JRadioButtonMenuItem();
        this.keep7Item = new JRadioButtonMenuItem();
        this.editSeparator5 = new JPopupMenu.Separator();
        this.findItem = new JMenuItem();
        this.viewMenu = new JMenu();
        this.homePageItem = new JMenuItem();
        this.navigationItem = new JMenuItem();
        this.summaryItem = new JMenuItem();
        this.mealTabToolsItem = new JMenuItem();
        this.nutritionChartItem = new JMenuItem();
        this.viewSeparator = new JPopupMenu.Separator();
        this.resetWindowItem = new JMenuItem();
        this.insertMenu = new JMenu();
        this.cardioFormItem = new JMenuItem();
        this.weightFormItem = new JMenuItem();
        this.predefinedWorkoutProgramItem = new JMenuItem();
        this.predefinedMealProgramItem = new JMenuItem();
        this.tableRowInsertItem = new JMenuItem();
        this.toolsMenu = new JMenu();
        this.journalItem = new JMenuItem();
        this.calendarItem = new JMenuItem();
        this.toolsSeparator1 = new JPopupMenu.Separator();
        this.nutritionItem = new JMenuItem();
        this.toolsSeparator2 = new JPopupMenu.Separator();
        this.courseItem = new JMenuItem();
        this.recipeItem = new JMenuItem();
        this.groceryItem = new JMenuItem();
        this.webLinkItem = new JMenuItem();
        this.trainingEquipmentItem = new JMenuItem();
        this.toolsSeparator3 = new JPopupMenu.Separator();
        this.mathCalcItem = new JMenuItem();
        this.toolsSeparator4 = new JPopupMenu.Separator();
        this.bmrItem = new JMenuItem();
        this.bodyFatItem = new JMenuItem();
        this.bmiItem = new JMenuItem();
        this.caloriesBurnedItem = new JMenuItem();
        this.caloriesRequiredItem = new JMenuItem();
        this.distanceItem = new JMenuItem();
        this.heartRateItem = new JMenuItem();
        this.oneRepMaxItem = new JMenuItem();
        this.splitsItem = new JMenuItem();
        this.targetHeartRateItem = new JMenuItem();
        this.targetWeightItem = new JMenuItem();
        this.reportsMenu = new JMenu();
        this.chartsReportItem = new JMenuItem();
        this.statisticsReportItem = new JMenuItem();
        this.rawDataItem = new JMenuItem();
        this.helpMenu = new JMenu();
        this.helpContentsItem = new JMenuItem();
        this.tipsItem = new JMenuItem();
        this.visitWebsiteItem = new JMenuItem();
        this.checkUpdatesItem = new JMenuItem();

        // Close requests are left to the CloseWindowListener added in the constructor. With this
        // setting, the frame is neither hidden nor disposed automatically.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setBackground(new java.awt.Color(0xC8, 0xC8, 0xC8));
        this.setForeground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        // Frame resize events go to WindowResizeListener. updateSmallCalendarLayout chooses the
        // sidebar layout from the frame height.
        this.addComponentListener(new WindowResizeListener(this));

        // A fixed 60-pixel band, matching the 60 by 60 toolbar buttons. The large width lets it
        // span the frame in the NORTH slot.
        this.topPanel.setMaximumSize(new Dimension(32767, 60));
        this.topPanel.setMinimumSize(new Dimension(32767, 60));
        this.topPanel.setPreferredSize(new Dimension(32767, 60));
        this.topPanel.setLayout(new java.awt.BorderLayout());

        // The toolbar can be dragged out of the frame. Its 435-pixel width leaves room for the six
        // 60-pixel buttons, 360 pixels in total.
        this.toolBar.setFloatable(true);
        this.toolBar.setRollover(true);
        this.toolBar.setMaximumSize(new Dimension(435, 60));
        this.toolBar.setMinimumSize(new Dimension(435, 60));
        this.toolBar.setPreferredSize(new Dimension(435, 60));

        // Every toolbar button follows the same recipe: 60 by 60 pixels, text centred below the
        // icon, not focusable so a click leaves keyboard focus where it was, and a second icon
        // used for both the pressed and rollover states.
        this.homeButton.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.homeButton.setIcon(new HomeOutlineIcon(16, 16, -3, 1));
        this.homeButton.setText("Home");
        this.homeButton.setToolTipText("Displays home page with summary and guide.");
        this.homeButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.homeButton.setFocusable(false);
        this.homeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.homeButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.homeButton.setMaximumSize(new Dimension(60, 60));
        this.homeButton.setMinimumSize(new Dimension(60, 60));
        this.homeButton.setPreferredSize(new Dimension(60, 60));
        this.homeButton.setPressedIcon(new HomeIcon(16, 16, -3, 1));
        this.homeButton.setRolloverIcon(new HomeIcon(16, 16, -3, 1));
        this.homeButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.homeButton.addActionListener(new ActionShowViewPanelHandler(this));
        this.toolBar.add(this.homeButton);

        this.saveButton.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.saveButton.setIcon(new SaveIcon(16, 16, -3, 0));
        this.saveButton.setText("Save");
        this.saveButton.setToolTipText("Saves information and updates the display.");
        this.saveButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.saveButton.setFocusable(false);
        this.saveButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.saveButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.saveButton.setMaximumSize(new Dimension(60, 60));
        this.saveButton.setMinimumSize(new Dimension(60, 60));
        this.saveButton.setPreferredSize(new Dimension(60, 60));
        this.saveButton.setPressedIcon(new FolderIcon2(16, 16, -3));
        this.saveButton.setRolloverIcon(new FolderIcon2(16, 16, -3));
        this.saveButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.saveButton.addActionListener(new ActionSaveAndRefreshHandler(this));
        this.toolBar.add(this.saveButton);

        this.journalButton.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.journalButton.setIcon(new DocumentIcon5(16, 16, -4, 0));
        this.journalButton.setText("Journal");
        this.journalButton.setToolTipText("Record workouts, meals, measurements, medical data and photos.");
        this.journalButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.journalButton.setFocusable(false);
        this.journalButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.journalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.journalButton.setMaximumSize(new Dimension(60, 60));
        this.journalButton.setMinimumSize(new Dimension(60, 60));
        this.journalButton.setPreferredSize(new Dimension(60, 60));
        this.journalButton.setPressedIcon(new DocumentIcon4(16, -4));
        this.journalButton.setRolloverIcon(new DocumentIcon4(16, -4));
        this.journalButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.journalButton.addActionListener(new RebuildAction(this));
        this.toolBar.add(this.journalButton);

        this.calendarButton.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.calendarButton.setIcon(new CalendarIcon(16, 16, -4, 0));
        this.calendarButton.setText("Calendar");
        this.calendarButton.setToolTipText("View data by month and year on a calendar.");
        this.calendarButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.calendarButton.setFocusable(false);
        this.calendarButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.calendarButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.calendarButton.setMaximumSize(new Dimension(60, 60));
        this.calendarButton.setMinimumSize(new Dimension(60, 60));
        this.calendarButton.setPreferredSize(new Dimension(60, 60));
        this.calendarButton.setPressedIcon(new ArcIcon(16, 16, -4));
        this.calendarButton.setRolloverIcon(new ArcIcon(16, 16, -4));
        this.calendarButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.calendarButton.addActionListener(new ActionOpenCalendarHandler(this));
        this.toolBar.add(this.calendarButton);

        this.chartsButton.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.chartsButton.setIcon(new ColumnsIcon2(16, 16, -4, 0));
        this.chartsButton.setText("Charts");
        this.chartsButton.setToolTipText("Create line, bar, area and moving average graphs.");
        this.chartsButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.chartsButton.setFocusable(false);
        this.chartsButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.chartsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.chartsButton.setMaximumSize(new Dimension(60, 60));
        this.chartsButton.setMinimumSize(new Dimension(60, 60));
        this.chartsButton.setPreferredSize(new Dimension(60, 60));
        this.chartsButton.setPressedIcon(new ColumnsIcon(16, 16, -4));
        this.chartsButton.setRolloverIcon(new ColumnsIcon(16, 16, -4));
        this.chartsButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.chartsButton.addActionListener(new OpenChartsAction(this));
        this.toolBar.add(this.chartsButton);

        this.statisticsButton.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.statisticsButton.setIcon(new ChevronIcon(16, 16, -6, -1));
        this.statisticsButton.setText("Statistics");
        this.statisticsButton.setToolTipText("Calculate statistics for any date range.");
        this.statisticsButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.statisticsButton.setFocusable(false);
        this.statisticsButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.statisticsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.statisticsButton.setMaximumSize(new Dimension(60, 60));
        this.statisticsButton.setMinimumSize(new Dimension(60, 60));
        this.statisticsButton.setPreferredSize(new Dimension(60, 60));
        this.statisticsButton.setPressedIcon(new ArrowIcon(16, 16, -6, -1));
        this.statisticsButton.setRolloverIcon(new ArrowIcon(16, 16, -6, -1));
        this.statisticsButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.statisticsButton.addActionListener(new OpenStatisticsAction(this));
        this.toolBar.add(this.statisticsButton);

        // The toolbar goes on the leading edge and the profile panel on the trailing edge of the
        // same BorderLayout band.
        this.topPanel.add(this.toolBar, BorderLayout.LINE_START);

        this.profilePanel.setMaximumSize(new Dimension(600, 60));
        this.profilePanel.setMinimumSize(new Dimension(600, 60));
        this.profilePanel.setPreferredSize(new Dimension(600, 60));
        // Right-aligned flow with a 15-pixel vertical gap, which places the 28-pixel combo roughly
        // in the middle of the 60-pixel band.
        this.profilePanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 15));

        this.profileLabel.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.profileLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.profileLabel.setText("Profile:");
        this.profileLabel.setMaximumSize(new Dimension(55, 16));
        this.profileLabel.setMinimumSize(new Dimension(55, 16));
        this.profileLabel.setPreferredSize(new Dimension(55, 16));
        this.profilePanel.add(this.profileLabel);

        this.profileCombo.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        // Up to 16 profile names show before the drop-down list scrolls.
        this.profileCombo.setMaximumRowCount(16);
        this.profileCombo.setAlignmentX(0.0F);
        this.profileCombo.setMaximumSize(new Dimension(200, 28));
        this.profileCombo.setMinimumSize(new Dimension(200, 28));
        this.profileCombo.setPreferredSize(new Dimension(200, 28));
        // User choices go to ProfileSelectionHandler. selectProfile and setupProfiles also change
        // the selection through setSelectedItem.
        this.profileCombo.addActionListener(new ProfileSelectionHandler(this));
        this.profileCombo.addPopupMenuListener(new EmptyPopupListener(this));
        this.profilePanel.add(this.profileCombo);

        this.profileButton.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.profileButton.setIcon(new SettingsIcon(16, 16, -2, -3));
        this.profileButton.setToolTipText("Add or modify user profiles.");
        this.profileButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.profileButton.setBorderPainted(false);
        // The gear image is shown while the button is disabled, which selectProfile arranges when
        // trialExpired is false.
        this.profileButton.setDisabledIcon(new GearIcon(16, 16, -2, -3));
        this.profileButton.setFocusable(false);
        this.profileButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.profileButton.setIconTextGap(0);
        this.profileButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.profileButton.setMaximumSize(new Dimension(24, 28));
        this.profileButton.setMinimumSize(new Dimension(24, 28));
        this.profileButton.setPreferredSize(new Dimension(24, 28));
        this.profileButton.addActionListener(new ActionForwardListener(this));
        this.profilePanel.add(this.profileButton);
        this.profilePanel.add(this.profileSpacer);

        this.topPanel.add(this.profilePanel, BorderLayout.LINE_END);
        this.getContentPane().add(this.topPanel, BorderLayout.NORTH);

        this.centerPanel.setLayout(new java.awt.BorderLayout());

        // One-pixel grey rule between the toolbar band and the work area.
        this.headerLine.setBackground(new java.awt.Color(0xCC, 0xCC, 0xCC));
        this.headerLine.setMaximumSize(new Dimension(32767, 1));
        this.headerLine.setMinimumSize(new Dimension(10, 1));
        this.headerLine.setPreferredSize(new Dimension(32767, 1));
        this.centerPanel.add(this.headerLine, BorderLayout.NORTH);

        // The initial divider values are provisional; showSmallCalendar later sets the divider to
        // 185 and the last divider location to 190.
        this.mainSplit.setDividerLocation(30);
        // With a weight of 1.0, JSplitPane gives all extra width from a resize to the left
        // component, which is the sidebar split.
        this.mainSplit.setResizeWeight(1.0D);
        this.mainSplit.setMaximumSize(new Dimension(32767, 32767));
        this.mainSplit.setMinimumSize(new Dimension(0, 0));
        this.mainSplit.setPreferredSize(new Dimension(201, 256));
        // Divider moves reach DividerLocationListener through property change events.
        this.mainSplit.addPropertyChangeListener(new DividerLocationListener(this));

        // The initial position of 171 is replaced by updateSmallCalendarLayout with 215 or 373,
        // depending on the frame height.
        this.sidebarSplit.setDividerLocation(171);
        this.sidebarSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        this.sidebarSplit.setMaximumSize(new Dimension(sidebarDividerSmall, sidebarHeight));
        this.sidebarSplit.setMinimumSize(new Dimension(sidebarDividerSmall, sidebarHeight));
        this.sidebarSplit.setPreferredSize(new Dimension(sidebarDividerSmall, sidebarHeight));

        this.topLeftPanel.setMaximumSize(new Dimension(165, 145));
        this.topLeftPanel.setMinimumSize(new Dimension(0, 145));
        this.topLeftPanel.setPreferredSize(new Dimension(165, 145));
        // showSmallCalendar adds the calendar and its controls to this panel through
        // GridBagLayout. Resize events of this panel go to ResizeListener3.
        this.topLeftPanel.addComponentListener(new ResizeListener3(this));
        this.topLeftPanel.setLayout(new java.awt.GridBagLayout());
        this.sidebarSplit.setTopComponent(this.topLeftPanel);

        this.bottomLeftPanel.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.bottomLeftPanel.setMinimumSize(new Dimension(0, 100));
        this.bottomLeftPanel.setPreferredSize(new Dimension(165, 100));
        this.bottomLeftPanel.setLayout(new java.awt.BorderLayout());
        // The bottom half of the sidebar holds the summary panel that showSpecialInfo adds.
        this.sidebarSplit.setBottomComponent(this.bottomLeftPanel);

        this.mainSplit.setLeftComponent(this.sidebarSplit);

        // Tabs scroll instead of wrapping onto extra rows when they no longer fit in one row.
        this.contentTabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        this.contentTabs.setOpaque(true);
        this.mainSplit.setRightComponent(this.contentTabs);

        this.centerPanel.add(this.mainSplit, BorderLayout.CENTER);

        this.footerPanel.setMaximumSize(new Dimension(32767, 21));
        this.footerPanel.setMinimumSize(new Dimension(10, 21));
        this.footerPanel.setPreferredSize(new Dimension(32767, 21));
        // The footer runs left to right: a 5-pixel spacer, a 320-pixel text label, then a 20-pixel
        // icon.
        this.footerPanel.setLayout(new BoxLayout(this.footerPanel, BoxLayout.LINE_AXIS));

        this.footerSpacer.setMaximumSize(new Dimension(5, 21));
        this.footerSpacer.setMinimumSize(new Dimension(5, 21));
        this.footerSpacer.setPreferredSize(new Dimension(5, 21));
        this.footerPanel.add(this.footerSpacer);

        this.copyrightLabel.setForeground(new java.awt.Color(0x99, 0x99, 0x99));
        this.copyrightLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.copyrightLabel.setText("<html>&copy; 2026 Sample Apps Inc.</html>");
        this.copyrightLabel.setToolTipText("");
        this.copyrightLabel.setMaximumSize(new Dimension(320, 21));
        this.copyrightLabel.setMinimumSize(new Dimension(320, 21));
        this.copyrightLabel.setPreferredSize(new Dimension(320, 21));
        this.footerPanel.add(this.copyrightLabel);

        this.footerIcon.setHorizontalAlignment(SwingConstants.CENTER);
        this.footerIcon.setIcon(new SaveIcon(16, 16, -2, -3));
        this.footerIcon.setDisabledIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        // Starts disabled, so the blank disabled icon is shown. Enabling the label elsewhere makes
        // the save icon appear.
        this.footerIcon.setEnabled(false);
        this.footerIcon.setMaximumSize(new Dimension(20, 21));
        this.footerIcon.setMinimumSize(new Dimension(20, 21));
        this.footerIcon.setPreferredSize(new Dimension(20, 21));
        this.footerPanel.add(this.footerIcon);

        this.centerPanel.add(this.footerPanel, BorderLayout.SOUTH);
        this.getContentPane().add(this.centerPanel, BorderLayout.CENTER);

        this.fileMenu.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.fileMenu.setMnemonic('F');
        this.fileMenu.setText("File");

        // The Ctrl accelerators set in this method are replaced in the constructor by ones using
        // the platform menu shortcut modifier.
        this.saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        this.saveItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.saveItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.saveItem.setIcon(new SaveIcon(14, 14, -3, -3));
        this.saveItem.setText("Save");
        this.saveItem.addActionListener(new RefreshActionListener2(this));
        this.fileMenu.add(this.saveItem);
        this.fileMenu.add(this.fileSeparator1);

        this.printItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        this.printItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.printItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.printItem.setIcon(new BriefcaseIcon(14, -2, -2));
        this.printItem.setText("Print...");
        this.printItem.setPreferredSize(new Dimension(67, 26));
        this.printItem.addActionListener(new SectionSelectListener(this));
        this.fileMenu.add(this.printItem);

        this.printCardItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.printCardItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.printCardItem.setIcon(new BriefcaseIcon(14, -2, -2));
        this.printCardItem.setText("Print Meal or Workout Card...");
        this.printCardItem.setPreferredSize(new Dimension(67, 26));
        this.printCardItem.addActionListener(new PrintCardListener(this));
        this.fileMenu.add(this.printCardItem);

        this.fileMenu.add(this.fileSeparator2);

        this.backupMenu.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.backupMenu.setText("Backup");

        this.backupAllItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.backupAllItem.setText("Backup All Databases Now");
        this.backupAllItem.setIconTextGap(8);
        this.backupAllItem.addActionListener(new TrialFeatureNotice(this));
        this.backupMenu.add(this.backupAllItem);

        this.restoreDatabaseItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.restoreDatabaseItem.setText("Restore Database...");
        this.restoreDatabaseItem.setIconTextGap(8);
        this.restoreDatabaseItem.addActionListener(new TrialFeatureNoticeAlt(this));
        this.backupMenu.add(this.restoreDatabaseItem);

        this.fileMenu.add(this.backupMenu);

        this.fileMenu.add(this.fileSeparator3);

        this.importMenu.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.importMenu.setText("Import Data...");
        this.importMenu.setToolTipText("Imports data to Weightmania.");

        this.importDatabaseItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.importDatabaseItem.setText("Weightmania Desktop Database...");
        this.importDatabaseItem.setIconTextGap(8);
        this.importDatabaseItem.addActionListener(new WorkoutFormOpener(this));
        this.importMenu.add(this.importDatabaseItem);

        this.fileMenu.add(this.importMenu);

        this.fileMenu.add(this.fileSeparator4);

        this.exportDataItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.exportDataItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.exportDataItem.setText("Export Data...");
        this.exportDataItem.setPreferredSize(new Dimension(250, 26));
        this.exportDataItem.addActionListener(new MealPlanOpener(this));
        this.fileMenu.add(this.exportDataItem);

        this.menuBar.add(this.fileMenu);

        this.editMenu.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.editMenu.setMnemonic('E');
        this.editMenu.setText("Edit");

        this.cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        this.cutItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.cutItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.cutItem.setIcon(new PencilIcon(14, -2, -2));
        this.cutItem.setText("Cut");
        this.cutItem.setDisabledIcon(new ScaleIcon(14, -2, -2));
        // Cut, Copy and Paste start disabled. setCutLabel, setCopyLabel and setPasteState enable
        // them and set their text.
        this.cutItem.setEnabled(false);
        this.cutItem.setIconTextGap(8);
        this.cutItem.addActionListener(new LogbookActionCutHandler(this));
        this.editMenu.add(this.cutItem);

        this.copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        this.copyItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.copyItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.copyItem.setIcon(new TintedDocumentIcon(14, 14, -2, -2));
        this.copyItem.setText("Copy");
        this.copyItem.setDisabledIcon(new DocumentIcon3(14, 14, -2, -2));
        this.copyItem.setEnabled(false);
        this.copyItem.setIconTextGap(8);
        this.copyItem.addActionListener(new LogbookActionCopyHandler(this));
        this.editMenu.add(this.copyItem);

        this.pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        this.pasteItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.pasteItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.pasteItem.setIcon(new ShieldIcon(14, -2, -2));
        this.pasteItem.setText("Paste");
        this.pasteItem.setDisabledIcon(new PaintedIcon(14, -2, -2));
        this.pasteItem.setEnabled(false);
        this.pasteItem.setIconTextGap(8);
        this.pasteItem.addActionListener(new LogbookActionPasteHandler(this));
        this.editMenu.add(this.pasteItem);

        this.deleteMenu.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.deleteMenu.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.deleteMenu.setText("Delete");
        // The Delete submenu starts disabled. setDeleteState enables it and chooses which of its
        // items can be used.
        this.deleteMenu.setEnabled(false);
        this.deleteMenu.setIconTextGap(8);

        this.journalDayItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.journalDayItem.setText("All Journal Data for Selected Day");
        this.journalDayItem.setIconTextGap(8);
        this.journalDayItem.addActionListener(new JournalClearConfirmHandler(this));
        this.deleteMenu.add(this.journalDayItem);

        this.journalPriorItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.journalPriorItem.setText("All Journal Data Prior to Date...");
        this.journalPriorItem.setIconTextGap(8);
        this.journalPriorItem.addActionListener(new ExerciseDialogOpener(this));
        this.deleteMenu.add(this.journalPriorItem);

        this.workoutFormItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.workoutFormItem.setText("Workout Form");
        this.workoutFormItem.setIconTextGap(8);
        this.workoutFormItem.addActionListener(new DeleteWorkoutFormHandler(this));
        this.deleteMenu.add(this.workoutFormItem);

        this.tableRowsItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.tableRowsItem.setText("Table Row(s)");
        this.tableRowsItem.setIconTextGap(8);
        this.tableRowsItem.addActionListener(new DeleteTableRowsHandler(this));
        this.deleteMenu.add(this.tableRowsItem);

        this.editMenu.add(this.deleteMenu);

        this.editMenu.add(this.editSeparator1);

        this.exercisesItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.exercisesItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.exercisesItem.setIcon(new TintedFolderIcon(14, -2, -2));
        this.exercisesItem.setText("Exercises and Muscle Groups...");
        this.exercisesItem.setDisabledIcon(new FolderIcon(14, -2, -2));
        this.exercisesItem.setIconTextGap(8);
        this.exercisesItem.addActionListener(new ActionOpenExerciseEditorHandler(this));
        this.editMenu.add(this.exercisesItem);

        this.predefinedWorkoutsItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.predefinedWorkoutsItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.predefinedWorkoutsItem.setIcon(new TintedFolderIcon(14, -2, -2));
        this.predefinedWorkoutsItem.setText("Predefined Workouts (Programs)...");
        this.predefinedWorkoutsItem.setDisabledIcon(new FolderIcon(14, -2, -2));
        this.predefinedWorkoutsItem.setIconTextGap(8);
        this.predefinedWorkoutsItem.addActionListener(new PredefinedWorkoutsEditor(this));
        this.editMenu.add(this.predefinedWorkoutsItem);

        this.editMenu.add(this.editSeparator2);

        this.foodDatabaseItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.foodDatabaseItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.foodDatabaseItem.setIcon(new TintedFolderIcon(14, -2, -2));
        this.foodDatabaseItem.setText("Food Database (Custom Foods)...");
        this.foodDatabaseItem.setDisabledIcon(new FolderIcon(14, -2, -2));
        this.foodDatabaseItem.setIconTextGap(8);
        this.foodDatabaseItem.addActionListener(new ActionOpenFoodDatabaseEditorHandler(this));
        this.editMenu.add(this.foodDatabaseItem);

        this.predefinedMealsItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.predefinedMealsItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.predefinedMealsItem.setIcon(new TintedFolderIcon(14, -2, -2));
        this.predefinedMealsItem.setText("Predefined Meals (Programs)...");
        this.predefinedMealsItem.setDisabledIcon(new FolderIcon(14, -2, -2));
        this.predefinedMealsItem.setIconTextGap(8);
        this.predefinedMealsItem.addActionListener(new PredefinedMealsEditor(this));
        this.editMenu.add(this.predefinedMealsItem);

        this.mealTypesItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.mealTypesItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.mealTypesItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.mealTypesItem.setText("Meal Types...");
        this.mealTypesItem.setIconTextGap(8);
        this.mealTypesItem.addActionListener(new EditMealTypesHandler(this));
        this.editMenu.add(this.mealTypesItem);

        this.foodCategoriesItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.foodCategoriesItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.foodCategoriesItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.foodCategoriesItem.setText("Food Categories (Groups)...");
        this.foodCategoriesItem.setIconTextGap(8);
        this.foodCategoriesItem.addActionListener(new EditFoodCategoriesHandler(this));
        this.editMenu.add(this.foodCategoriesItem);

        this.editMenu.add(this.editSeparator3);

        this.setupItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.setupItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.setupItem.setIcon(new SettingsIcon(14, 14, -2, -2));
        this.setupItem.setText("Setup...");
        this.setupItem.setDisabledIcon(new GearIcon(14, 14, -2, -2));
        this.setupItem.setIconTextGap(8);
        this.setupItem.addActionListener(new ActionSetupProfilesHandler(this));
        this.editMenu.add(this.setupItem);

        this.editMenu.add(this.editSeparator4);

        this.backgroundColorMenu.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.backgroundColorMenu.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.backgroundColorMenu.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.backgroundColorMenu.setText("Background Color");
        this.backgroundColorMenu.setIconTextGap(8);

        this.whiteItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.whiteItem.setIcon(new RingIcon(12, 12, -2, -2, java.awt.Color.white));
        this.whiteItem.setText("White");
        this.whiteItem.setIconTextGap(8);
        this.whiteItem.addActionListener(new WhiteBackgroundHandler(this));
        this.backgroundColorMenu.add(this.whiteItem);

        this.lightBeigeItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.lightBeigeItem.setIcon(new RingIcon(12, 12, -2, -2, new java.awt.Color(0xEE, 0xEE, 0xE2)));
        this.lightBeigeItem.setText("Light Beige");
        this.lightBeigeItem.setIconTextGap(8);
        this.lightBeigeItem.addActionListener(new BeigeBackgroundHandler(this));
        this.backgroundColorMenu.add(this.lightBeigeItem);

        this.silverItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.silverItem.setIcon(new RingIcon(12, 12, -2, -2, new java.awt.Color(0xDD, 0xE3, 0xEB)));
        this.silverItem.setText("Silver");
        this.silverItem.setIconTextGap(8);
        this.silverItem.addActionListener(new GrayBlueBackgroundHandler(this));
        this.backgroundColorMenu.add(this.silverItem);

        this.lightGrayItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.lightGrayItem.setIcon(new RingIcon(12, 12, -2, -2, new java.awt.Color(0xF3, 0xF3, 0xF3)));
        this.lightGrayItem.setText("Light Gray");
        this.lightGrayItem.setIconTextGap(8);
        this.lightGrayItem.addActionListener(new LightGrayBackgroundHandler(this));
        this.backgroundColorMenu.add(this.lightGrayItem);

        this.lightBlueItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.lightBlueItem.setIcon(new RingIcon(12, 12, -2, -2, new java.awt.Color(0xD3, 0xE5, 0xFA)));
        this.lightBlueItem.setText("Light Blue");
        this.lightBlueItem.setIconTextGap(8);
        this.lightBlueItem.addActionListener(new LightBlueBackgroundHandler(this));
        this.backgroundColorMenu.add(this.lightBlueItem);

        this.darkModeItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.darkModeItem.setIcon(new RingIcon(12, 12, -2, -2, java.awt.Color.gray));
        this.darkModeItem.setText("Dark Mode");
        this.darkModeItem.setIconTextGap(8);
        this.darkModeItem.addActionListener(new ApplyDefaultAction(this));
        this.backgroundColorMenu.add(this.darkModeItem);

        this.customColorItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.customColorItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.customColorItem.setText("Custom Color...");
        this.customColorItem.setIconTextGap(8);
        this.customColorItem.addActionListener(new PickColorAction(this));
        this.backgroundColorMenu.add(this.customColorItem);

        this.editMenu.add(this.backgroundColorMenu);

        this.backupPrefsMenu.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.backupPrefsMenu.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.backupPrefsMenu.setText("Backup Preferences");

        this.autoBackupItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        // Selected by default; the constructor then replaces this with the stored autoBackup
        // preference.
        this.autoBackupItem.setSelected(true);
        this.autoBackupItem.setText("Automatically Create Backups");
        this.autoBackupItem.setIconTextGap(8);
        this.autoBackupItem.addActionListener(new AutoBackupToggleAction(this));
        this.backupPrefsMenu.add(this.autoBackupItem);

        this.specifyBackupFolderItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.specifyBackupFolderItem.setText("Specify Root Backup Folder...");
        this.specifyBackupFolderItem.setIconTextGap(8);
        this.specifyBackupFolderItem.addActionListener(new TrialFeatureAction(this));
        this.backupPrefsMenu.add(this.specifyBackupFolderItem);

        this.backupPrefsMenu.add(this.backupSeparator);

        this.keep3Item.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        // Keep Last 3 is the default selection. The constructor changes it only when the stored
        // count is "5" or "7".
        this.keep3Item.setSelected(true);
        this.keep3Item.setText("Keep Last 3 Backups");
        this.keep3Item.setIconTextGap(8);
        this.keep3Item.addActionListener(new ReloadDataAction(this));
        this.backupPrefsMenu.add(this.keep3Item);

        this.keep5Item.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.keep5Item.setText("Keep Last 5 Backups");
        this.keep5Item.setIconTextGap(8);
        this.keep5Item.addActionListener(new ReloadDataFallbackAction(this));
        this.backupPrefsMenu.add(this.keep5Item);

        this.keep7Item.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.keep7Item.setText("Keep Last 7 Backups");
        this.keep7Item.setIconTextGap(8);
        this.keep7Item.addActionListener(new ReloadDataRetryAction(this));
        this.backupPrefsMenu.add(this.keep7Item);
        // The group allows only one keep-count item to be selected at a time. saveBackupSetting
        // reads which one it is.
        ButtonGroup keepGroup = new ButtonGroup();
        keepGroup.add(this.keep3Item);
        keepGroup.add(this.keep5Item);
        keepGroup.add(this.keep7Item);

        this.editMenu.add(this.backupPrefsMenu);

        this.editMenu.add(this.editSeparator5);

        this.findItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        this.findItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.findItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.findItem.setIcon(new TintedSearchIcon(14, 14, -2, -2));
        this.findItem.setText("Find...");
        this.findItem.setDisabledIcon(new SearchIcon(14, 14, -2, -2));
        this.findItem.setIconTextGap(8);
        this.findItem.addActionListener(new ShowHelpAction(this));
        this.editMenu.add(this.findItem);

        this.menuBar.add(this.editMenu);

        this.viewMenu.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.viewMenu.setMnemonic('V');
        this.viewMenu.setText("View");

        this.homePageItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.homePageItem.setIcon(new HomeOutlineIcon(14, 14, -2, -2));
        this.homePageItem.setText("Home Page...");
        this.homePageItem.setPreferredSize(new Dimension(115, 23));
        this.homePageItem.addActionListener(new CommitAction(this));
        this.viewMenu.add(this.homePageItem);

        this.navigationItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.navigationItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.navigationItem.setText("Navigation Window...");
        this.navigationItem.addActionListener(new RecalculateAction(this));
        this.viewMenu.add(this.navigationItem);

        this.summaryItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.summaryItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.summaryItem.setText("Summary Window...");
        this.summaryItem.addActionListener(new SaveAction(this));
        this.viewMenu.add(this.summaryItem);

        this.mealTabToolsItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.mealTabToolsItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.mealTabToolsItem.setText("Meal-Tab Tools Window...");
        // Starts disabled. setSpecialMenuEnabled with "Nutrition Tab Tools" or "Nutrition Tool
        // Chart" switches these two items on and off.
        this.mealTabToolsItem.setEnabled(false);
        this.mealTabToolsItem.addActionListener(new WorkspaceCloseAction(this));
        this.viewMenu.add(this.mealTabToolsItem);

        this.nutritionChartItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.nutritionChartItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.nutritionChartItem.setText("Nutrition Tool Chart Window...");
        this.nutritionChartItem.setEnabled(false);
        this.nutritionChartItem.addActionListener(new ReportAction(this));
        this.viewMenu.add(this.nutritionChartItem);

        this.viewMenu.add(this.viewSeparator);

        this.resetWindowItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.resetWindowItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.resetWindowItem.setText("Reset Window Size and Position");
        this.resetWindowItem.addActionListener(new ExitAction(this));
        this.viewMenu.add(this.resetWindowItem);

        this.menuBar.add(this.viewMenu);

        this.insertMenu.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.insertMenu.setMnemonic('I');
        this.insertMenu.setText("Insert");

        this.cardioFormItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.cardioFormItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.cardioFormItem.setIcon(new ThemedPinIcon(14, 14, -2, -1));
        this.cardioFormItem.setText("Cardiovascular Workout Form...");
        this.cardioFormItem.setDisabledIcon(new PinIcon(14, 14, -2, -1));
        // Every Insert item starts disabled. setInsertMenuState enables the items that fit the
        // current context.
        this.cardioFormItem.setEnabled(false);
        this.cardioFormItem.addActionListener(new WorkspaceOpenAction(this));
        this.insertMenu.add(this.cardioFormItem);

        this.weightFormItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.weightFormItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.weightFormItem.setIcon(new GamepadIcon(14, 14));
        this.weightFormItem.setText("Weight Training Workout Form...");
        this.weightFormItem.setDisabledIcon(new GamepadDisabledIcon(14, 14));
        this.weightFormItem.setEnabled(false);
        this.weightFormItem.addActionListener(new WorkspaceSaveAction(this));
        this.insertMenu.add(this.weightFormItem);

        this.predefinedWorkoutProgramItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.predefinedWorkoutProgramItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.predefinedWorkoutProgramItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.predefinedWorkoutProgramItem.setText("Predefined Workout (Program)...");
        this.predefinedWorkoutProgramItem.setEnabled(false);
        this.predefinedWorkoutProgramItem.addActionListener(new WorkspaceEnableAction(this));
        this.insertMenu.add(this.predefinedWorkoutProgramItem);

        this.predefinedMealProgramItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.predefinedMealProgramItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.predefinedMealProgramItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.predefinedMealProgramItem.setText("Predefined Meal (Program)...");
        this.predefinedMealProgramItem.setEnabled(false);
        this.predefinedMealProgramItem.addActionListener(new WorkspaceResetAction(this));
        this.insertMenu.add(this.predefinedMealProgramItem);

        this.tableRowInsertItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.tableRowInsertItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.tableRowInsertItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.tableRowInsertItem.setText("Table Row");
        this.tableRowInsertItem.setEnabled(false);
        this.tableRowInsertItem.addActionListener(new TabSelectionHandler(this));
        this.insertMenu.add(this.tableRowInsertItem);

        this.menuBar.add(this.insertMenu);

        this.toolsMenu.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.toolsMenu.setMnemonic('T');
        this.toolsMenu.setText("Tools");

        this.journalItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.journalItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.journalItem.setIcon(new DocumentIcon5(14, 14, -2, -3));
        this.journalItem.setText("Journal...");
        this.journalItem.addActionListener(new ActionOpenJournalHandler(this));
        this.toolsMenu.add(this.journalItem);

        this.calendarItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.calendarItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.calendarItem.setIcon(new CalendarIcon(14, 14, -3, -3));
        this.calendarItem.setText("Calendar...");
        this.calendarItem.addActionListener(new ActionOpenCalendarAltHandler(this));
        this.toolsMenu.add(this.calendarItem);

        this.toolsMenu.add(this.toolsSeparator1);

        this.nutritionItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.nutritionItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.nutritionItem.setIcon(new BarsIcon(14, -2, -2));
        this.nutritionItem.setText("Nutrition...");
        this.nutritionItem.addActionListener(new ActionOpenNutritionHandler(this));
        this.toolsMenu.add(this.nutritionItem);

        this.toolsMenu.add(this.toolsSeparator2);

        this.courseItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.courseItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.courseItem.setIcon(new TintedFolderIcon(14, -2, -2));
        this.courseItem.setText("Course and Route Manager...");
        this.courseItem.addActionListener(new ActionOpenCourseManagerHandler(this));
        this.toolsMenu.add(this.courseItem);

        this.recipeItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.recipeItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.recipeItem.setIcon(new TintedFolderIcon(14, -2, -2));
        this.recipeItem.setText("Recipe Manager...");
        this.recipeItem.addActionListener(new RecipeManagerOpener(this));
        this.toolsMenu.add(this.recipeItem);

        this.groceryItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.groceryItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.groceryItem.setIcon(new TintedFolderIcon(14, -2, -2));
        this.groceryItem.setText("Grocery List Manager...");
        this.groceryItem.addActionListener(new OpenGroceryListAction(this));
        this.toolsMenu.add(this.groceryItem);

        this.webLinkItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.webLinkItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.webLinkItem.setIcon(new TintedFolderIcon(14, -2, -2));
        this.webLinkItem.setText("Web Link Manager...");
        this.webLinkItem.addActionListener(new OpenWebLinkAction(this));
        this.toolsMenu.add(this.webLinkItem);

        this.trainingEquipmentItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.trainingEquipmentItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.trainingEquipmentItem.setIcon(new TintedFolderIcon(14, -2, -2));
        this.trainingEquipmentItem.setText("Training Equipment Manager...");
        this.trainingEquipmentItem.addActionListener(new OpenTrainingEquipmentAction(this));
        this.toolsMenu.add(this.trainingEquipmentItem);

        this.toolsMenu.add(this.toolsSeparator3);

        this.mathCalcItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.mathCalcItem.setForeground(new java.awt.Color(51, 51, 51));
        this.mathCalcItem.setText("Math and Conversion Calculator...");
        // Only this calculator item gets an explicit action command; the other calculator items
        // use their text as the command.
        this.mathCalcItem.setActionCommand("Calculator");
        this.mathCalcItem.setBackground(new java.awt.Color(143, 186, 228));
        this.mathCalcItem.addActionListener(new OpenCalculatorDialogAction(this));
        this.toolsMenu.add(this.mathCalcItem);

        this.toolsMenu.add(this.toolsSeparator4);

        this.bmrItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.bmrItem.setForeground(new java.awt.Color(51, 51, 51));
        this.bmrItem.setText("Basal Metabolic Rate (BMR) Calculator...");
        this.bmrItem.setBackground(new java.awt.Color(143, 186, 228));
        this.bmrItem.addActionListener(new OpenBmrDialogAction(this));
        this.toolsMenu.add(this.bmrItem);

        this.bodyFatItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.bodyFatItem.setForeground(new java.awt.Color(51, 51, 51));
        this.bodyFatItem.setText("Body Fat Calculator...");
        this.bodyFatItem.setBackground(new java.awt.Color(143, 186, 228));
        this.bodyFatItem.addActionListener(new OpenBodyFatDialogAction(this));
        this.toolsMenu.add(this.bodyFatItem);

        this.bmiItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.bmiItem.setForeground(new java.awt.Color(51, 51, 51));
        this.bmiItem.setText("Body Mass Index (BMI) Calculator...");
        this.bmiItem.setBackground(new java.awt.Color(143, 186, 228));
        this.bmiItem.addActionListener(new OpenBmiDialogAction(this));
        this.toolsMenu.add(this.bmiItem);

        this.caloriesBurnedItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.caloriesBurnedItem.setForeground(new java.awt.Color(51, 51, 51));
        this.caloriesBurnedItem.setText("Calories Burned Calculator...");
        this.caloriesBurnedItem.setBackground(new java.awt.Color(143, 186, 228));
        this.caloriesBurnedItem.addActionListener(new OpenCalorieCalculatorAction(this));
        this.toolsMenu.add(this.caloriesBurnedItem);

        this.caloriesRequiredItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.caloriesRequiredItem.setForeground(new java.awt.Color(51, 51, 51));
        this.caloriesRequiredItem.setText("Calories Required Calculator...");
        this.caloriesRequiredItem.setBackground(new java.awt.Color(143, 186, 228));
        this.caloriesRequiredItem.addActionListener(new OpenCaloriesCalculatorAction(this));
        this.toolsMenu.add(this.caloriesRequiredItem);

        this.distanceItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.distanceItem.setForeground(new java.awt.Color(51, 51, 51));
        this.distanceItem.setText("Distance, Time, Pace, Speed Calculator...");
        this.distanceItem.setBackground(new java.awt.Color(143, 186, 228));
        this.distanceItem.addActionListener(new OpenSpeedCalculatorAction(this));
        this.toolsMenu.add(this.distanceItem);

        this.heartRateItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.heartRateItem.setForeground(new java.awt.Color(51, 51, 51));
        this.heartRateItem.setText("Heart Rate Timer and Calculator...");
        this.heartRateItem.setBackground(new java.awt.Color(143, 186, 228));
        this.heartRateItem.addActionListener(new OpenHeartRateAction(this));
        this.toolsMenu.add(this.heartRateItem);

        this.oneRepMaxItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.oneRepMaxItem.setForeground(new java.awt.Color(51, 51, 51));
        this.oneRepMaxItem.setText("One-Rep. Max. Weight Calculator...");
        this.oneRepMaxItem.setBackground(new java.awt.Color(143, 186, 228));
        this.oneRepMaxItem.addActionListener(new OpenCalculatorFrameAction(this));
        this.toolsMenu.add(this.oneRepMaxItem);

        this.splitsItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.splitsItem.setForeground(new java.awt.Color(51, 51, 51));
        this.splitsItem.setText("Splits Calculator...");
        this.splitsItem.setBackground(new java.awt.Color(143, 186, 228));
        this.splitsItem.addActionListener(new OpenImportWindowAction(this));
        this.toolsMenu.add(this.splitsItem);

        this.targetHeartRateItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.targetHeartRateItem.setForeground(new java.awt.Color(51, 51, 51));
        this.targetHeartRateItem.setText("Target Heart Rate Calculator...");
        this.targetHeartRateItem.setBackground(new java.awt.Color(143, 186, 228));
        this.targetHeartRateItem.addActionListener(new OpenAgeRateAction(this));
        this.toolsMenu.add(this.targetHeartRateItem);

        this.targetWeightItem.setIcon(new DocumentIcon2(16, -2, -2));
        this.targetWeightItem.setForeground(new java.awt.Color(51, 51, 51));
        this.targetWeightItem.setText("Target Weight Calculator...");
        this.targetWeightItem.setBackground(new java.awt.Color(143, 186, 228));
        this.targetWeightItem.addActionListener(new OpenTargetWeightAction(this));
        this.toolsMenu.add(this.targetWeightItem);

        this.menuBar.add(this.toolsMenu);

        this.reportsMenu.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.reportsMenu.setText("Reports");

        this.chartsReportItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.chartsReportItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.chartsReportItem.setIcon(new ColumnsIcon2(14, 14, -3, -3));
        this.chartsReportItem.setText("Charts...");
        this.chartsReportItem.addActionListener(new OpenChartsAltAction(this));
        this.reportsMenu.add(this.chartsReportItem);

        this.statisticsReportItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.statisticsReportItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.statisticsReportItem.setIcon(new ChevronIcon(14, 14, -2, -4));
        this.statisticsReportItem.setText("Statistics...");
        this.statisticsReportItem.addActionListener(new OpenStatisticsAltAction(this));
        this.reportsMenu.add(this.statisticsReportItem);

        this.rawDataItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.rawDataItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.rawDataItem.setIcon(new FolderIcon2(16, 16, -1));
        this.rawDataItem.setText("Raw Data...");
        this.rawDataItem.addActionListener(new OpenReportsAction(this));
        this.reportsMenu.add(this.rawDataItem);

        this.menuBar.add(this.reportsMenu);

        this.helpMenu.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.helpMenu.setMnemonic('H');
        this.helpMenu.setText("Help");

        // Ctrl+H here is replaced in the constructor by the shortcut modifier plus Shift and the
        // slash key.
        this.helpContentsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        this.helpContentsItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.helpContentsItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.helpContentsItem.setIcon(new TargetIcon(14, 14, -2, -2));
        this.helpContentsItem.setText("Contents...");
        this.helpContentsItem.setToolTipText("Displays detailed help guide.");
        this.helpContentsItem.addActionListener(new OpenHelpAction(this));
        this.helpMenu.add(this.helpContentsItem);

        this.tipsItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.tipsItem.setForeground(new java.awt.Color(0x33, 0x33, 0x33));
        this.tipsItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.tipsItem.setText("Tips For New Users...");
        this.tipsItem.setToolTipText("Displays \"Tips for New Users\" dialog.");
        this.tipsItem.addActionListener(new ShowWelcomeAction(this));
        this.helpMenu.add(this.tipsItem);

        this.visitWebsiteItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.visitWebsiteItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.visitWebsiteItem.setText("Visit Product Website...");
        this.visitWebsiteItem.addActionListener(new OpenHomepageAction(this));
        this.helpMenu.add(this.visitWebsiteItem);

        this.checkUpdatesItem.setBackground(new java.awt.Color(0x8F, 0xBA, 0xE4));
        this.checkUpdatesItem.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
        this.checkUpdatesItem.setText("Check For Product Updates...");
        this.checkUpdatesItem.addActionListener(new OpenUpdatesPageAction(this));
        this.helpMenu.add(this.checkUpdatesItem);

        this.menuBar.add(this.helpMenu);

        // The menu bar is installed last, after every menu has been filled.
        this.setJMenuBar(this.menuBar);

    }




    /**
     * Forgets the saved window position and size.
     */
  static void clearSavedWindowBounds() {
        WindowBoundsManager.clearSavedBounds();
    }

    /**
     * Chooses the active profile and applies its permissions. With zero profiles, the basic
     * profile dialog opens, the profile store is saved, and the first key is taken. With one
     * profile, that profile is used. With several, a sign-in is shown: through invokeAndWait at
     * startup, or as a directly shown dialog otherwise.
     */
    private void selectProfile(boolean startup) {
        java.util.Vector profiles;
        if (!(profiles = this.appModel.userProfiles.getKeys()).isEmpty()) {
            if (profiles.size() == 1)
                this.currentProfileName = (String) profiles.firstElement();
            else if (startup) {
                // Startup path: invokeAndWait blocks until the sign-in task has run on the event
                // thread. This branch does not assign currentProfileName itself, and any exception
                // is only printed.
                ShowSignInDialogRunnable task = new ShowSignInDialogRunnable(this, this);
                try {
                    SwingUtilities.invokeAndWait(task);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // Later switches read the chosen name from the sign-in dialog once its setVisible
                // call returns.
                SignInDialog signIn;
                (signIn = new SignInDialog(this, this.appModel)).setVisible(true);
                this.currentProfileName = signIn.getSelectedProfile();
            }
        } else {
            // After the dialog, element 0 of the keys becomes the current profile, so this path
            // requires the dialog to have left at least one profile in the store.
            new BasicProfileDialog(this, "Create Basic Profile", this.appModel).setVisible(true);
            this.appModel.userProfiles.save();
            this.currentProfileName = (String) this.appModel.userProfiles.getKeys().elementAt(0);
        }
        // Refills the combo with the sorted names before selecting the current one, so the
        // selected item exists in the new model.
        this.reloadProfileList(false);
        this.profileCombo.setSelectedItem(this.currentProfileName);
        // The lookup uses whatever name the branches above left in currentProfileName.
        this.currentProfile = (AppSettings) this.appModel.userProfiles.get(this.currentProfileName);
        // A blockProfiles value of "Y" makes trialExpired false, which disables profile switching
        // and editing, exercise and predefined program editing, setup and backup. Any other value
        // enables all of them.
        this.trialExpired = !this.currentProfile.settings.blockProfiles.equals("Y");
        this.profileCombo.setEnabled(this.trialExpired);
        this.exercisesItem.setEnabled(this.trialExpired);
        this.predefinedMealsItem.setEnabled(this.trialExpired);
        this.predefinedWorkoutsItem.setEnabled(this.trialExpired);
        this.setupItem.setEnabled(this.trialExpired);
        this.profileButton.setEnabled(this.trialExpired);
        this.backupMenu.setEnabled(this.trialExpired);
    }


    
    /**
     * Triggers a menu action by label as if the user selected it.
     * @param label the action label to match (e.g. "Calendar", "Help")
     */
    public final void triggerMenuItem(String label) {
        // Map the action label to the corresponding menu item
        currentMenu = toolsMenu;
        // Default target: a label that matches none of the prefixes below clicks the Journal item.
        selectedItem = journalItem;

        // Resolve label to the corresponding menu or button item.
        // When a match requires a sub-tab selection, perform
        // the tab changes before falling through.
        if (label.startsWith("Nutrition")) {
            // Journal labels first store a sub-tab index in the profile settings and apply it
            // through journalPanel, so journalPanel must already exist; the Journal item is then
            // clicked. Nutrition uses "1", Cardiovascular and Weight training use "0",
            // Measurements "2", Medical "3" and General "4".
            selectedItem = journalItem;
            currentProfile.settings.selectedTab = "1";
            journalPanel.restoreSelectedTab();
        } else if (label.startsWith("Cardiovascular")) {
            selectedItem = journalItem;
            currentProfile.settings.selectedTab = "0";
            journalPanel.restoreSelectedTab();
        } else if (label.startsWith("Weight training")) {
            selectedItem = journalItem;
            currentProfile.settings.selectedTab = "0";
            journalPanel.restoreSelectedTab();
        } else if (label.startsWith("Measurements")) {
            selectedItem = journalItem;
            currentProfile.settings.selectedTab = "2";
            journalPanel.restoreSelectedTab();
        } else if (label.startsWith("Medical")) {
            selectedItem = journalItem;
            currentProfile.settings.selectedTab = "3";
            journalPanel.restoreSelectedTab();
        } else if (label.startsWith("General")) {
            selectedItem = journalItem;
            currentProfile.settings.selectedTab = "4";
            journalPanel.restoreSelectedTab();
        } else if (label.startsWith("Find")) {
            // Matching is by prefix. None of the listed prefixes is a prefix of another, so the
            // order of the checks does not change the result; for example, "Splits Calculator"
            // clicks splitsItem and "Target Weight Calculator" clicks targetWeightItem.
            selectedItem = findItem;
        } else if (label.startsWith("Basal Metabolic Rate")) {
            selectedItem = bmrItem;
        } else if (label.startsWith("Body Fat")) {
            selectedItem = bodyFatItem;
        } else if (label.startsWith("Body Mass Index")) {
            selectedItem = bmiItem;
        } else if (label.startsWith("Calories Burned")) {
            selectedItem = caloriesBurnedItem;
        } else if (label.startsWith("Calories Required")) {
            selectedItem = caloriesRequiredItem;
        } else if (label.startsWith("Distance, Time, Pace")) {
            selectedItem = distanceItem;
        } else if (label.startsWith("Math and Conversion")) {
            selectedItem = mathCalcItem;
        } else if (label.startsWith("One-Rep. Max.")) {
            selectedItem = oneRepMaxItem;
        } else if (label.startsWith("Resting Heart Rate")) {
            selectedItem = heartRateItem;
        } else if (label.startsWith("Splits")) {
            selectedItem = splitsItem;
        } else if (label.startsWith("Target Heart Rate")) {
            selectedItem = targetHeartRateItem;
        } else if (label.startsWith("Target Weight")) {
            selectedItem = targetWeightItem;
        } else if (label.startsWith("Calendar")) {
            selectedItem = calendarItem;
        } else if (label.startsWith("Charts")) {
            selectedItem = chartsReportItem;
        } else if (label.startsWith("Statistics")) {
            selectedItem = statisticsReportItem;
        } else if (label.startsWith("Help")) {
            // Help is the only branch that changes currentMenu away from the Tools menu.
            currentMenu = helpMenu;
            selectedItem = helpContentsItem;
        }

        // doClick fires the item's action listeners just as a real click would, so the behaviour
        // matches choosing the item from the menu.
        selectedItem.doClick();
    }

    /**
     * Swaps viewPanel out of the content pane and puts centerPanel back. Nothing happens while
     * viewPanel is null.
     */
    public final void showMainPanel() {
        if (this.viewPanel != null) {
            this.viewPanel.setVisible(false);
            this.getContentPane().remove(this.viewPanel);
            this.getContentPane().add(this.centerPanel, BorderLayout.CENTER);
            this.getContentPane().validate();
            this.centerPanel.validate();
            this.centerPanel.setVisible(true);
            // Once centerPanel is back, the sidebar layout is recomputed for the current frame
            // height.
            this.updateSmallCalendarLayout();
            // Closes any open Tools and Help popups so they do not stay over the swapped content.
            this.toolsMenu.setSelected(false);
            this.toolsMenu.setPopupMenuVisible(false);
            this.helpMenu.setSelected(false);
            this.helpMenu.setPopupMenuVisible(false);
        }
    }

    /**
     * Inverse of showMainPanel. Without a viewPanel, the work is handed to a task on the event
     * queue. Otherwise the journal entry is saved before centerPanel is removed, and the view
     * panel's date and tiles are refreshed once it is shown.
     */
    final void showViewPanel() {
        if (this.viewPanel == null) {
            ReplaceContentPanelAltRunnable task = new ReplaceContentPanelAltRunnable(this);
            try {
                SwingUtilities.invokeLater(task);
            } catch (Exception ex) {
            }
        } else {
            if (this.journalPanel != null)
                this.journalPanel.saveJournalEntry();
            this.centerPanel.setVisible(false);
            this.getContentPane().remove(this.centerPanel);
            this.getContentPane().add(this.viewPanel, BorderLayout.CENTER);
            this.viewPanel.setVisible(true);
            this.viewPanel.refreshDate();
            this.viewPanel.refreshTiles();
            this.getContentPane().validate();
        }
    }

    final void updateSmallCalendarLayout() {
        // Does nothing unless both sidebar calendar parts exist and the calendar is visible. A
        // 725-pixel-high frame is under 800, so the controls are hidden and the divider goes to
        // 215. An 810-pixel-high frame shows them, with the divider at 373.
        if (this.smallCalendarControls == null || this.smallCalendar == null || !this.smallCalendar.isVisible()) return;
        if (this.getBounds().height < windowHeightLarge) {
            this.smallCalendarControls.setVisible(false);
            this.sidebarSplit.setDividerLocation(sidebarDividerLarge);
        } else {
            this.smallCalendarControls.setVisible(true);
            this.sidebarSplit.setDividerLocation(sidebarHeight);
        }
    }

    /**
     * true installs an empty model. false installs the profile keys sorted case-insensitively,
     * which are also kept in profileNames.
     */
    private void reloadProfileList(boolean clear) {
        if (clear) {
            this.profileCombo.setModel(new DefaultComboBoxModel(new Vector()));
        } else {
            this.profileNames = this.appModel.userProfiles.getKeys();
            MainWindow.sortProfiles(this.profileNames);
            this.profileCombo.setModel(new DefaultComboBoxModel(this.profileNames));
        }
    }

   /**
    * Empties the sidebar and every tab, as switchProfile does before asking for a profile. Nulling
    * smallCalendar and specialInfoPanel makes showSmallCalendar and showSpecialInfo build fresh
    * ones; smallCalendarControls keeps its old reference until showSmallCalendar replaces it.
    */
   final void clearPanels() {
        if (this.smallCalendar != null)
            this.topLeftPanel.remove(this.smallCalendar);
        if (this.smallCalendarControls != null)
            this.topLeftPanel.remove(this.smallCalendarControls);
        this.bottomLeftPanel.removeAll();
        this.contentTabs.removeAll();
        this.smallCalendar = null;
        this.specialInfoPanel = null;
        this.topLeftPanel.repaint();
        this.bottomLeftPanel.repaint();
    }

     /**
      * The journal entry is saved before saveAll, so its edits are in the model when saving
      * starts. saveAll restores the default cursor.
      */
     public final void saveAndRefresh() {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if (this.journalPanel != null)
            this.journalPanel.saveJournalEntry();
        this.saveAll();
    }

    /**
     * Every open method follows one pattern: return to centerPanel; create the panel only when it
     * is not a tab (indexOfComponent returns -1 while the field is still null); record its type
     * string once in the profile's tabTypes; then select it.
     */
    final void openJournal() {
        this.showMainPanel();
        if (this.contentTabs.indexOfComponent(this.journalPanel) < 0) {
            this.journalPanel = new JournalPanel(this, this.appModel, this.currentProfile);
            this.contentTabs.addTab("Journal", new DocumentIcon5(14, 14, -3, -3), this.journalPanel);
            // tabTypes is what loadProfileState and refreshTheme replay to rebuild the tabs.
            // closeCurrentTab removes its entries by tab index.
            if (!this.currentProfile.settings.tabTypes.contains("logbook"))
                this.currentProfile.settings.tabTypes.addElement("logbook");
        }
        this.contentTabs.setSelectedComponent(this.journalPanel);
        // The meal refresh is queued after the tab is selected, so it runs on the event thread
        // once the current work has finished.
        RefreshMealsRunnable refreshTask = new RefreshMealsRunnable(this);
        try {
            SwingUtilities.invokeLater(refreshTask);
        } catch (Exception e) {
        }
    }

     final void openCalendar() {
        this.showMainPanel();
        if (this.contentTabs.indexOfComponent(this.calendarPanel) < 0) {
            this.calendarPanel = new CalendarPanel(this, this.appModel, this.currentProfile);
            this.contentTabs.addTab("Calendar", new CalendarIcon(14, 14, -3, -3), this.calendarPanel);
            if (!this.currentProfile.settings.tabTypes.contains("calendar"))
                this.currentProfile.settings.tabTypes.addElement("calendar");
        }
        this.contentTabs.setSelectedComponent(this.calendarPanel);
    }

        final void openNutrition() {
        this.showMainPanel();
        if (this.contentTabs.indexOfComponent(this.nutritionPanel) < 0) {
            this.nutritionPanel = new NutritionPanel(this, this.appModel);
            this.contentTabs.addTab("Nutrition", new BarsIcon(14, -3, -3), this.nutritionPanel);
            if (!this.currentProfile.settings.tabTypes.contains("nutrition"))
                this.currentProfile.settings.tabTypes.addElement("nutrition");
        }
        this.contentTabs.setSelectedComponent(this.nutritionPanel);
    }

    final void openCharts() {
        this.showMainPanel();
        if (this.contentTabs.indexOfComponent(this.chartsPanel) < 0) {
            this.chartsPanel = new ChartSettingsPanel(this, this.appModel, this.currentProfile);
            this.contentTabs.addTab("Charts", new ColumnsIcon2(14, 14, -3, -3), this.chartsPanel);
            if (!this.currentProfile.settings.tabTypes.contains("chart"))
                this.currentProfile.settings.tabTypes.addElement("chart");
        }
        this.contentTabs.setSelectedComponent(this.chartsPanel);
    }

    final void openStatistics() {
        this.showMainPanel();
        if (this.contentTabs.indexOfComponent(this.statisticsPanel) < 0) {
            this.statisticsPanel = new StatisticsPanel(this, this.appModel, this.currentProfile);
            this.contentTabs.addTab("Statistics", new ChevronIcon(14, 14, -3, -4), this.statisticsPanel);
            if (!this.currentProfile.settings.tabTypes.contains("statistics"))
                this.currentProfile.settings.tabTypes.addElement("statistics");
        }
        this.contentTabs.setSelectedComponent(this.statisticsPanel);
    }

    final void openReports() {
        this.showMainPanel();
        if (this.contentTabs.indexOfComponent(this.reportsPanel) < 0) {
            this.reportsPanel = new ReportPanel(this, this.appModel, this.currentProfile);
            this.contentTabs.addTab("Reports", new FolderIcon2(14, 14, -1), this.reportsPanel);
            if (!this.currentProfile.settings.tabTypes.contains("reports"))
                this.currentProfile.settings.tabTypes.addElement("reports");
        }
        this.contentTabs.setSelectedComponent(this.reportsPanel);
    }

    /**
     * If the calendar already exists, it is shown again and the Navigation Window item is
     * disabled. On first use, the controls and calendar are built and placed in a two-row GridBag.
     * Both paths then fit the sidebar to the frame height and put the main divider at 185.
     */
    final void showSmallCalendar() {
        if (this.smallCalendar != null) {
            this.smallCalendar.setVisible(true);
            this.smallCalendarControls.setVisible(true);
            this.setSpecialMenuEnabled("Small Calendar", false);
        } else {
            this.smallCalendarControls = new CalendarPanel4(this, this.appModel);
            // The calendar receives the controls instance, so the controls must be created first.
            this.smallCalendar = new SmallCalendarPanel(this, this.appModel, this.smallCalendarControls);
            GridBagConstraints constraints;
            (constraints = new GridBagConstraints()).gridx = 0;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.weightx = 1.0D;
            constraints.weighty = 1.0D;
            // Rows share extra height by weight, 1.0 against 0.75: 70 spare pixels give the
            // calendar 40 and the controls 30.
            this.topLeftPanel.add(this.smallCalendar, constraints);
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.weightx = 1.0D;
            constraints.weighty = 0.75D;
            this.topLeftPanel.add(this.smallCalendarControls, constraints);
        }
        // Chooses whether the controls stay visible from the current frame height, which can hide
        // controls that were just set visible above.
        this.updateSmallCalendarLayout();
        this.sidebarSplit.setMinimumSize(new Dimension(sidebarDividerSmall, sidebarHeight));
        this.mainSplit.setDividerLocation(185);
        this.mainSplit.setLastDividerLocation(190);
    }

    /**
     * If the summary panel exists, it is shown and the Summary Window item is disabled. Otherwise
     * a new one is built and added to the lower sidebar.
     */
    final void showSpecialInfo() {
        if (this.specialInfoPanel != null) {
            this.specialInfoPanel.setVisible(true);
            this.setSpecialMenuEnabled("Special Info", false);
        } else {
            this.specialInfoPanel = new SummaryPanel(this, this.appModel);
            this.bottomLeftPanel.add(this.specialInfoPanel);
            this.bottomLeftPanel.validate();
        }
    }

    final void showWelcomeDialog() {
        new WelcomeDialog(this, "Welcome!", this.appModel).setVisible(true);
    }

  
    /**
     * Each editor opener creates a new window with this frame and the model, stores it in its
     * field, and shows it.
     */
    public final void openFoodDatabaseEditor() {
        this.editFoodDatabaseDialog = new CustomFoodDialog(this, "Edit Food Database (Custom Foods)", this.appModel);
        this.editFoodDatabaseDialog.setVisible(true);
    }

   public final void openTrainingEquipmentManager() {
        this.trainingEquipmentDialog = new EquipmentFrame(this, "Training Equipment Manager", this.appModel);
        this.trainingEquipmentDialog.setVisible(true);
    }

    
    public final void openCourseManager() {
        this.courseRouteDialog = new CourseRouteManagerFrame(this, "Course and Route Manager", this.appModel);
        this.courseRouteDialog.setVisible(true);
    }

  
    public final void openExerciseEditor() {
        this.exerciseDialog = new ExerciseFrame(this, "Edit Exercises and Muscle Groups", this.appModel, "");
        this.exerciseDialog.setVisible(true);
        // Journal tab data is collected again immediately after setVisible returns.
        if (this.journalPanel != null)
            this.journalPanel.collectTabData();
    }

     /**
      * Saves pending journal data, then asks about unsaved databases. A result of 1 saves, any
      * result of 0 or more continues, and a negative result cancels. After profile editing, the
      * current name is reselected if it still exists. Otherwise, with trialExpired true, the first
      * sorted name is selected. In every other case, including an empty profile store,
      * switchProfile(false) runs.
      */
     final void setupProfiles() {
        if (this.journalPanel != null)
            this.journalPanel.saveJournalEntry();
        int saveResult;
        if ((saveResult = this.confirmSaveChanges()) == 1)
            this.saveAll();
        if (saveResult >= 0) {
            this.profileSetupDialog = new ProfileEditorDialog(this, "Setup User Profiles", this.appModel, this.currentProfileName, this.trialExpired);
            this.profileSetupDialog.setVisible(true);
            if (!this.appModel.userProfiles.records.isEmpty()) {
                this.reloadProfileList(false);
                if (this.profileNames.contains(this.currentProfileName)) {
                    this.profileCombo.setSelectedItem(this.currentProfileName);
                    return;
                }
                if (this.trialExpired) {
                    this.currentProfileName = (String) this.profileNames.elementAt(0);
                    this.profileCombo.setSelectedItem(this.currentProfileName);
                    return;
                }
            }
            this.switchProfile(false);
        }
    }





   /**
    * A non-null name becomes the item text and enables the item; null restores the default text
    * and disables it. setCutLabel and setCopyLabel follow the same rule.
    */
   public final void setPrintCardLabel(String name) {
        if (name != null) {
            this.printCardItem.setText(name);
            this.printCardItem.setEnabled(true);
        } else {
            this.printCardItem.setText("Print Meal or Workout Card...");
            this.printCardItem.setEnabled(false);
        }
    }

     public final void setCutLabel(String name) {
        if (name != null) {
            this.cutItem.setText(name);
            this.cutItem.setEnabled(true);
        } else {
            this.cutItem.setText("Cut");
            this.cutItem.setEnabled(false);
        }
    }

      public final void setCopyLabel(final String name) {
        if (name != null) {
            this.copyItem.setText(name);
            this.copyItem.setEnabled(true);
        } else {
            this.copyItem.setText("Copy");
            this.copyItem.setEnabled(false);
        }
    }

      /**
       * label decides whether the text changes, with null restoring "Paste". copyLabel alone
       * decides whether the item is enabled, so setPasteState(null, false, true) enables Paste
       * without touching its text.
       */
      public final void setPasteState(String name, boolean label, boolean copyLabel) {
        if (label) {
            if (name != null) {
                this.pasteItem.setText(name);
            } else {
                this.pasteItem.setText("Paste");
            }
        }
        this.pasteItem.setEnabled(copyLabel);
    }

     /**
      * Always enables the Delete menu and its day item, resets the other two items, and uses
      * copyLabel as the workout item text (null gives "Workout Form"). Then, by name: "Nutrition
      * Tab" enables table rows, "Cardiovascular Workout Form" the workout form, "Weight Training
      * Workout Form" both, and "Disable All" disables the whole submenu. A null name throws on
      * compareTo.
      */
     public final void setDeleteState(String name, String copyLabel) {
        this.deleteMenu.setEnabled(true);
        this.journalDayItem.setEnabled(true);
        this.tableRowsItem.setEnabled(false);
        this.workoutFormItem.setEnabled(false);
        if (copyLabel != null) {
            this.workoutFormItem.setText(copyLabel);
        } else {
            this.workoutFormItem.setText("Workout Form");
        }
        if (name.compareTo("Nutrition Tab") == 0) {
            this.tableRowsItem.setEnabled(true);
        } else if (name.compareTo("Cardiovascular Workout Form") == 0) {
            this.workoutFormItem.setEnabled(true);
        } else if (name.compareTo("Weight Training Workout Form") == 0) {
            this.workoutFormItem.setEnabled(true);
            this.tableRowsItem.setEnabled(true);
        } else if (name.compareTo("Disable All") == 0) {
            this.deleteMenu.setEnabled(false);
        }
    }

     

   public final void setFindEnabled(boolean name) {
        this.findItem.setEnabled(name);
    }

     

      /**
       * Maps a sidebar or tool window name to its View item: "Small Calendar" to Navigation
       * Window, "Special Info" to Summary Window, and the two nutrition names to their own items.
       * Unknown names change nothing.
       */
      public final void setSpecialMenuEnabled(final String name, final boolean label) {
        if (name.compareTo("Small Calendar") == 0) {
            this.navigationItem.setEnabled(label);
        } else if (name.compareTo("Special Info") == 0) {
            this.summaryItem.setEnabled(label);
        } else if (name.compareTo("Nutrition Tab Tools") == 0) {
            this.mealTabToolsItem.setEnabled(label);
        } else if (name.compareTo("Nutrition Tool Chart") == 0) {
            this.nutritionChartItem.setEnabled(label);
        }
    }

    
    /**
     * Disables all five Insert items, then enables them by context. "Nutrition Tab" enables the
     * meal program and table row items. "Any Workout Form" enables both workout forms. "Weight
     * Training Workout Form" enables those plus the workout program and table row items. Any other
     * name leaves all five disabled.
     */
    public final void setInsertMenuState(final String name) {
        this.cardioFormItem.setEnabled(false);
        this.weightFormItem.setEnabled(false);
        this.predefinedMealProgramItem.setEnabled(false);
        this.predefinedWorkoutProgramItem.setEnabled(false);
        this.tableRowInsertItem.setEnabled(false);
        if (name.compareTo("Nutrition Tab") == 0) {
            this.predefinedMealProgramItem.setEnabled(true);
            this.tableRowInsertItem.setEnabled(true);
        } else if (name.compareTo("Any Workout Form") == 0) {
            this.weightFormItem.setEnabled(true);
            this.cardioFormItem.setEnabled(true);
        } else if (name.compareTo("Weight Training Workout Form") == 0) {
            this.weightFormItem.setEnabled(true);
            this.cardioFormItem.setEnabled(true);
            this.predefinedWorkoutProgramItem.setEnabled(true);
            this.tableRowInsertItem.setEnabled(true);
        }
    }

      /**
       * Acts only while the journal is an open tab: it selects that tab and moves it to the given
       * date.
       */
      public final void selectDate(CalendarDate name) {
        if (this.journalPanel != null && this.contentTabs.indexOfComponent(this.journalPanel) >= 0) {
            this.contentTabs.setSelectedComponent(this.journalPanel);
            this.journalPanel.setDisplayDate(name);
        }
    }

      public final void updateSmallCalendarDate(CalendarDate name) {
        if (this.smallCalendar != null)
            this.smallCalendar.selectDate(name);
    }

    
   /**
    * Removes the selected tab and the tabTypes entry at the same index, so the two lists must stay
    * in the same order. When the last tab goes (the count was 1), the view panel is shown.
    */
   public final void closeCurrentTab() {
        int componentCount;
        if ((componentCount = this.contentTabs.getTabCount()) > 0) {
            int selectedIndex = this.contentTabs.getSelectedIndex();
            this.contentTabs.remove(selectedIndex);
            this.currentProfile.settings.tabTypes.remove(selectedIndex);
            if (componentCount < 2)
                this.showViewPanel();
        }
    }

    /**
     * Refreshes every existing panel. Tab panels are refreshed only while they are tabs, so panels
     * kept from closed tabs are skipped.
     */
    public final void refreshAllPanels() {
        if (this.viewPanel != null)
            this.viewPanel.refreshDate();
        if (this.smallCalendar != null)
            this.smallCalendar.refreshDays();
        if (this.specialInfoPanel != null)
            this.specialInfoPanel.refresh();
        if (this.calendarPanel != null && this.contentTabs.indexOfComponent(this.calendarPanel) >= 0)
            this.calendarPanel.applySelection();
        if (this.chartsPanel != null && this.contentTabs.indexOfComponent(this.chartsPanel) >= 0)
            this.chartsPanel.reset();
        if (this.statisticsPanel != null && this.contentTabs.indexOfComponent(this.statisticsPanel) >= 0)
            this.statisticsPanel.refresh();
        if (this.reportsPanel != null && this.contentTabs.indexOfComponent(this.reportsPanel) >= 0)
            this.reportsPanel.refresh();
    }

     /**
      * Applies the profile to the model, sets the background colour, and rebuilds the tabs: the
      * journal first, then the other saved tab types in stored order when reopenTools is "Y". For
      * any other reopenTools value, the saved list is cleared first.
      */
     final void loadProfileState() {
        this.appModel.applyProfile(this.currentProfile);
        Color backgroundColor;
        Color saveColor = backgroundColor = this.currentProfile.settings.backgroundColor;
        boolean clearSaved = false;
        // When WMStart.a holds, a missing or light profile colour is replaced by the dark default
        // for display. applyBackgroundColor writes the applied colour into the profile, so
        // clearSaved makes the following lines put the original value back and the profile keeps
        // its own choice.
        if (WMStart.a) {
            if (backgroundColor == null || !MainWindow.isDarkColor(backgroundColor)) {
                backgroundColor = MainWindow.backgroundColor;
                clearSaved = true;
            }
        }
        this.applyBackgroundColor(backgroundColor);
        if (clearSaved)
            this.currentProfile.settings.backgroundColor = saveColor;
        if (!this.currentProfile.settings.reopenTools.equals("Y"))
            this.currentProfile.settings.tabTypes.clear();
        // refreshTheme repaints and, if tabTypes still holds entries, already rebuilds those tabs.
        // The open calls that follow reuse any tab that is present, so no duplicates appear.
        this.refreshTheme();
        this.openJournal();
        // "logbook" entries need no branch here because openJournal has already run.
        if (this.currentProfile.settings.reopenTools.equals("Y")) {
            Enumeration<String> tabs = this.currentProfile.settings.tabTypes.elements();
            while (tabs.hasMoreElements()) {
                String tabType;
                if ((tabType = tabs.nextElement()).compareTo("calendar") == 0) {
                    this.openCalendar();
                } else if (tabType.compareTo("chart") == 0) {
                    this.openCharts();
                } else if (tabType.compareTo("statistics") == 0) {
                    this.openStatistics();
                } else if (tabType.compareTo("nutrition") == 0) {
                    this.openNutrition();
                } else if (tabType.compareTo("reports") == 0) {
                    this.openReports();
                }
            }
        }
        // The journal tab ends up selected, whatever tab was opened last.
        if (this.contentTabs.indexOfComponent(this.journalPanel) >= 0)
            this.contentTabs.setSelectedComponent(this.journalPanel);
    }

    /**
     * Returns 0 without asking when the meal log is unmodified; otherwise it returns the confirm
     * dialog's result. Callers save on 1 and stop on a negative value.
     */
    final int confirmSaveChanges() {
        int confirmResponse = 0;
        if (this.appModel.mealLog.isModified()) {
            ConfirmDialog dialog;
            (dialog = new ConfirmDialog(this, "Warning", "<html><b>One or more databases have been modified. Save changes?</b></html>")).setVisible(true);
            confirmResponse = dialog.result;
        }
        return confirmResponse;
    }

    /**
     * With reload true, the frame is disposed and System.exit(0) ends the JVM. With false, the
     * panels and combo are cleared and a new profile is requested through selectProfile(false).
     * Neither path runs when confirmSaveChanges returns a negative value.
     */
    public final void switchProfile(boolean reload) {
        // Global preferences and profiles are saved up front only while trialExpired is true. The
        // flag is then reset to false before the confirm step.
        if (this.trialExpired) {
            this.appModel.backups.save();
            this.appModel.userProfiles.save();
        }
        if (this.journalPanel != null)
            this.journalPanel.saveJournalEntry();
        this.trialExpired = Boolean.valueOf(false);
        int saveResult;
        if ((saveResult = this.confirmSaveChanges()) == 1)
            this.saveAll();
        if (saveResult >= 0) {
            if (reload) {
                this.setVisible(false);
                this.dispose();
                System.exit(0);
            } else {
                this.clearPanels();
                this.reloadProfileList(true);
                this.selectProfile(false);
            }
        }
    }

    /**
     * Starts a new daemon thread named WMSaveThread that runs EnableComponentRunnable with the
     * given flag. The method returns at once, and because the thread is a daemon it does not keep
     * the JVM alive.
     */
    public final void saveInBackground(boolean saveResult) {
        EnableComponentRunnable saveTask = new EnableComponentRunnable(this, saveResult);
        Thread saveThread;
        (saveThread = new Thread(saveTask, "WMSaveThread")).setDaemon(true);
        saveThread.start();
    }

    
   /**
    * Marks the profile modified, starts a background task with true, purges unused files according
    * to trialExpired, refreshes all panels, restores the default cursor, and then starts a second
    * background task with false.
    */
   final void saveAll() {
        this.currentProfile.modified = true;
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        this.saveInBackground(true);
        this.appModel.purgeUnusedFiles(this.trialExpired);
        this.refreshAllPanels();
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.saveInBackground(false);
    }

    private static boolean isDarkColor(Color name) {
        // Weighted luminance with weights 0.299, 0.587 and 0.114. Light beige (238, 238, 226)
        // gives about 236.6 and counts as light. (40, 40, 40) gives 40.0 and counts as dark. A
        // middle grey (128, 128, 128) gives exactly 128.0 and counts as light, because the test is
        // strictly below 128.
        double luminance = 0.299D * name.getRed() + 0.587D * name.getGreen() + 0.114D * name.getBlue();
        return luminance < 128.0D;
    }

    /**
     * A null or light colour selects FlatMacLightLaf; a dark one selects FlatMacDarkLaf. The look
     * and feel is replaced only when that choice differs from whether the current one is
     * FlatMacDarkLaf, so repeated calls with colours on the same side do nothing. FlatLaf.updateUI
     * then refreshes the open windows. Any failure keeps the current look and feel.
     */
    private static void applyLookAndFeel(Color name) {
        boolean darkMode = name != null && MainWindow.isDarkColor(name);
        if (darkMode != (UIManager.getLookAndFeel() instanceof FlatMacDarkLaf))
            try {
                LookAndFeel lf = darkMode ? new FlatMacDarkLaf() : new FlatMacLightLaf();
                UIManager.setLookAndFeel(lf);
                FlatLaf.updateUI();
            } catch (Exception e) {
            }
    }

   private void applyBackgroundColor(Color backgroundColor) {
        MainWindow.applyLookAndFeel(backgroundColor);
        // themeSettings is rebuilt on every call. With a null colour nothing else changes, so the
        // new ThemeColors keeps its defaults and the profile colour is left as it was. A non-null
        // colour is also written into currentProfile whenever one exists.
        this.themeSettings = new ThemeColors();
        if (backgroundColor != null) {
            if (this.currentProfile != null)
                this.currentProfile.settings.backgroundColor = backgroundColor;
            this.themeSettings.setPanelBackground(backgroundColor);
        }
    }

      /**
       * Asks first because refreshTheme removes and rebuilds every open tab. On a result of 1, the
       * colour is applied, the theme is refreshed, and the title pane's unified background is
       * turned off.
       */
      final void confirmColorChange(Color labelText) {
        ConfirmDialog dialog;
        (dialog = new ConfirmDialog(this, "Warning", "<html><b>This operation will reset any open tools. Do you want to continue?</b></html>")).setVisible(true);
        if (dialog.result == 1) {
            this.applyBackgroundColor(labelText);
            this.refreshTheme();
            UIManager.put("TitlePane.unifiedBackground", Boolean.valueOf(false));
        }
    }

    /**
     * Pushes theme colours to the frame and every existing panel. When the profile lists tab
     * types, the selected index and journal date are remembered, the journal entry is saved, all
     * tabs are removed and reopened in tabTypes order, and the same index is selected again.
     * Finally, themeSettings updates the whole frame.
     */
    private void refreshTheme() {
        this.applyThemeColors();
        if (this.smallCalendar != null) {
            this.smallCalendar.applyTheme();
            this.smallCalendar.refreshDays();
        }
        if (this.smallCalendarControls != null) {
            this.smallCalendarControls.applyTheme();
            this.smallCalendarControls.refreshDays();
        }
        if (this.viewPanel != null) {
            this.viewPanel.applyTheme();
            this.viewPanel.refreshDate();
        }
        if (this.specialInfoPanel != null) {
            this.specialInfoPanel.applyTheme();
            this.specialInfoPanel.refresh();
        }
        if (this.currentProfile != null && !this.currentProfile.settings.tabTypes.isEmpty()) {
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            int selectedIndex = this.contentTabs.getSelectedIndex();
            CalendarDate displayDate = null;
            if (this.journalPanel != null) {
                displayDate = this.journalPanel.displayDate;
                // The entry is saved before removeAll because openJournal then builds a new
                // JournalPanel in place of the old one.
                this.journalPanel.saveJournalEntry();
            }
            this.contentTabs.removeAll();
            Enumeration<String> tabs = this.currentProfile.settings.tabTypes.elements();
            while (tabs.hasMoreElements()) {
                String tabType;
                if ((tabType = tabs.nextElement()).compareTo("logbook") == 0) {
                    this.openJournal();
                    // The remembered date is applied to the new journal panel so the journal
                    // reopens on the day it was showing.
                    if (displayDate != null) this.journalPanel.setDisplayDate(displayDate);
                } else if (tabType.compareTo("calendar") == 0) {
                    this.openCalendar();
                } else if (tabType.compareTo("chart") == 0) {
                    this.openCharts();
                } else if (tabType.compareTo("statistics") == 0) {
                    this.openStatistics();
                } else if (tabType.compareTo("nutrition") == 0) {
                    this.openNutrition();
                } else if (tabType.compareTo("reports") == 0) {
                    this.openReports();
                }
            }
            // The tab position is restored by index, which points at the same tool only as long as
            // the reopened tabs come back in their old order.
            this.contentTabs.setSelectedIndex(selectedIndex);
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        this.themeSettings.updateComponent(this);
    }

    /**
     * Reads colours from themeSettings: the panel colour for containers, toolbar buttons and
     * top-level menus, and textFieldBackground for menu items. Menus and items not listed here,
     * such as the Backup and Import submenus and their entries, keep the colour fixed in
     * initComponents. A queued UpdateLafRunnable runs afterwards on the event thread.
     */
    private void applyThemeColors() {
        ThemeColors theme = this.themeSettings;
        Color panel = theme.panelBackground;
        Color button = theme.buttonBackground;
        Color menu = theme.textFieldBackground;
        this.centerPanel.setBackground(panel);
        // These UIManager keys change the defaults that components read when their UI is installed
        // or updated, not colours already applied.
        UIManager.put("RootPane.background", panel);
        UIManager.put("TitlePane.background", panel);
        UIManager.put("TitlePane.inactiveBackground", panel);
        this.topPanel.setBackground(panel);
        this.toolBar.setBackground(panel);
        this.profilePanel.setBackground(panel);
        this.homeButton.setBackground(panel);
        this.saveButton.setBackground(panel);
        this.journalButton.setBackground(panel);
        this.calendarButton.setBackground(panel);
        this.chartsButton.setBackground(panel);
        this.statisticsButton.setBackground(panel);
        this.contentTabs.setBackground(panel);
        this.profileLabel.setBackground(panel);
        this.profileButton.setBackground(panel);
        this.footerPanel.setBackground(panel);
        this.footerSpacer.setBackground(panel);
        this.copyrightLabel.setBackground(panel);
        this.footerIcon.setBackground(panel);
        this.fileMenu.setBackground(panel);
        this.saveItem.setBackground(menu);
        this.printItem.setBackground(menu);
        this.printCardItem.setBackground(menu);
        this.exportDataItem.setBackground(menu);
        this.editMenu.setBackground(panel);
        this.cutItem.setBackground(menu);
        this.copyItem.setBackground(menu);
        this.pasteItem.setBackground(menu);
        this.deleteMenu.setBackground(menu);
        this.journalDayItem.setBackground(menu);
        this.journalPriorItem.setBackground(menu);
        this.workoutFormItem.setBackground(menu);
        this.tableRowsItem.setBackground(menu);
        this.exercisesItem.setBackground(menu);
        this.foodDatabaseItem.setBackground(menu);
        this.predefinedWorkoutsItem.setBackground(menu);
        this.predefinedMealsItem.setBackground(menu);
        this.mealTypesItem.setBackground(menu);
        this.foodCategoriesItem.setBackground(menu);
        this.setupItem.setBackground(menu);
        this.backgroundColorMenu.setBackground(menu);
        this.whiteItem.setBackground(menu);
        this.lightBeigeItem.setBackground(menu);
        this.silverItem.setBackground(menu);
        this.lightGrayItem.setBackground(menu);
        this.lightBlueItem.setBackground(menu);
        this.darkModeItem.setBackground(menu);
        this.customColorItem.setBackground(menu);
        this.findItem.setBackground(menu);
        this.viewMenu.setBackground(panel);
        this.homePageItem.setBackground(menu);
        this.navigationItem.setBackground(menu);
        this.summaryItem.setBackground(menu);
        this.mealTabToolsItem.setBackground(menu);
        this.nutritionChartItem.setBackground(menu);
        this.resetWindowItem.setBackground(menu);
        this.insertMenu.setBackground(panel);
        this.cardioFormItem.setBackground(menu);
        this.weightFormItem.setBackground(menu);
        this.predefinedWorkoutProgramItem.setBackground(menu);
        this.predefinedMealProgramItem.setBackground(menu);
        this.tableRowInsertItem.setBackground(menu);
        this.toolsMenu.setBackground(panel);
        this.journalItem.setBackground(menu);
        this.calendarItem.setBackground(menu);
        this.nutritionItem.setBackground(menu);
        this.groceryItem.setBackground(menu);
        this.recipeItem.setBackground(menu);
        this.webLinkItem.setBackground(menu);
        this.trainingEquipmentItem.setBackground(menu);
        this.courseItem.setBackground(menu);
        this.mathCalcItem.setBackground(menu);
        this.bmrItem.setBackground(menu);
        this.bodyFatItem.setBackground(menu);
        this.bmiItem.setBackground(menu);
        this.caloriesBurnedItem.setBackground(menu);
        this.caloriesRequiredItem.setBackground(menu);
        this.distanceItem.setBackground(menu);
        this.splitsItem.setBackground(menu);
        this.targetHeartRateItem.setBackground(menu);
        this.heartRateItem.setBackground(menu);
        this.targetWeightItem.setBackground(menu);
        this.oneRepMaxItem.setBackground(menu);
        this.helpMenu.setBackground(panel);
        this.helpContentsItem.setBackground(menu);
        this.tipsItem.setBackground(menu);
        this.contentTabs.setBackground(panel);
        this.chartsReportItem.setBackground(menu);
        this.statisticsReportItem.setBackground(menu);
        this.rawDataItem.setBackground(menu);
        UpdateLafRunnable task = new UpdateLafRunnable(this);
        try {
            SwingUtilities.invokeLater(task);
        } catch (Exception e) {
        }
    }

    /**
     * Maps the selected radio item to "3", "5" or "7", giving "3" when neither 5 nor 7 is
     * selected, and puts it under backupsToStore in the preference map. This method does not save
     * the preferences.
     */
    final void saveBackupSetting() {
        String keep = "3";
        if (this.keep5Item.isSelected())
            keep = "5";
        else if (this.keep7Item.isSelected())
            keep = "7";
        this.appModel.backups.prefs.put("backupsToStore", keep);
    }

    /**
     * Sorts the vector in place with a case-insensitive comparator; a null vector is ignored.
     */
    public static void sortProfiles(Vector vectorSet) {
        if (vectorSet != null)
            Collections.sort(vectorSet, new CaseInsensitiveComparator());
    }


}
