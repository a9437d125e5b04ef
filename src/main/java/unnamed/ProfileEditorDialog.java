/*
 * Modal Swing dialog that lists stored user profiles, loads the selected one into a seven-tab
 * form, and writes edits back to the UserDataStore taken from the DataStore passed in. Data
 * reaches the form through showProfile, which copies an AppSettings record into the controls. It
 * comes back through collectProfile, which builds a fresh record from them; Modify, Print Profile,
 * the calculators and the unsaved-change check all read the form that way. profileNames starts as
 * the store's keys and is kept in step with the list by modify and delete. Calculator dialogs
 * receive this dialog as a ValueHolder, whose setters choose target fields by the open tab.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

// Dialog window that lets the user create and edit user profiles.
// Includes personal info fields, measurements, goals, nutrient goals,
// database files, preferences, notes and an optional photo.
public final class ProfileEditorDialog extends JDialog implements ValueHolder {
  /**
   * Controls are created in buildComponents and recolored from the theme in the constructor;
   * showProfile fills them from a record and collectProfile reads them back, so a control added to
   * the form needs a line in both methods for its value to survive a save and reload.
   */
  private JButton addButton;
  private JComboBox birthDayCombo;
  private JComboBox birthMonthCombo;
  private JComboBox birthYearCombo;
  private JCheckBox blockGlobalPrefsCheck;
  /**
   * Package-private rather than private, so other classes in this package can reach it;
   * deleteProfile unchecks it when no remaining profile has blockProfiles set to N, and the
   * constructor disables it outside list mode.
   */
  JCheckBox blockProfilesCheck;
  private JButton bmiButton;
  private JButton goalBmiButton;
  private JButton bmrButton;
  private JLabel bmrLabel;
  private JPanel bmrRow;
  private JButton bodyFatButton;
  private JButton goalBodyFatButton;
  private JPanel buttonPanel;
  private JPanel buttonSpacerPanel;
  private JButton calorieButton;
  private JLabel cmLabel;
  private JTextField heightCmField;
  private JPanel individualPrefsPanel;
  private JButton customFoodsBrowseButton;
  JLabel customFoodsPathLabel;
  private JLabel customFoodsLabel;
  private JPanel journalRow;
  private JPanel customFoodsRow;
  private JPanel routesRow;
  private JPanel workoutProgsRow;
  private JPanel favoritesRow;
  private JPanel mealProgsRow;
  private JPanel exercisesRow;
  private JPanel groceryListRow;
  private JPanel recipesRow;
  private JPanel equipmentRow;
  private JPanel webLinksRow;
  private JPanel databasesPanel;
  private JScrollPane databasesScrollPane;
  private JPanel databasesGrid;
  private JLabel databaseHintLabel;
  private JPanel databaseHintRow;
  private JPanel databasesTab;
  private JLabel birthDateLabel;
  private JPanel birthDateRow;
  private JButton deleteButton;
  private JLabel goalBpSeparatorLabel;
  private JLabel bpSeparatorLabel;
  private JPanel contentPanel;
  private JPanel editPanel;
  private JTabbedPane profileTabs;
  private JButton equipmentBrowseButton;
  JLabel equipmentPathLabel;
  private JLabel equipmentLabel;
  private JButton exercisesBrowseButton;
  JLabel exercisesPathLabel;
  private JLabel exercisesLabel;
  private JButton favoritesBrowseButton;
  JLabel favoritesPathLabel;
  private JLabel favoritesLabel;
  private JComboBox heightFeetCombo;
  private JLabel feetLabel;
  private JLabel firstNameLabel;
  private JTextField firstNameField;
  private JTextField bmiField;
  private JTextField bmrField;
  private JTextField bodyFatField;
  private JTextField diastolicField;
  private JPanel measurementsRow;
  private JLabel fitnessNotesLabel;
  private JPanel fitnessNotesRow;
  private JScrollPane fitnessNotesScrollPane;
  private JTextArea fitnessNotesArea;
  private JPanel fitnessBodyPanel;
  private JTextField restingHeartRateField;
  private JTextField systolicField;
  private JPanel fitnessTab;
  private JTextField weightField;
  private JPanel footerPanel;
  private JComboBox genderCombo;
  private JLabel genderLabel;
  private JPanel genderRow;
  private JLabel goalNotesLabel;
  private JPanel goalNotesRow;
  private JScrollPane goalNotesScrollPane;
  private JPanel goalsRow;
  private JPanel goalNotesSpacer;
  private JTextField goalBmiField;
  private JTextField goalBodyFatField;
  private JTextField caloriesField;
  private JTextField carbsField;
  private JTextField cholesterolField;
  private JTextField goalDiastolicField;
  private JTextField fatField;
  private JTextField fiberField;
  private JTextArea goalNotesArea;
  private JTextField pointsField;
  private JTextField proteinField;
  private JTextField goalRestingHeartRateField;
  private JTextField sodiumField;
  private JTextField sugarField;
  private JTextField goalSystolicField;
  private JLabel waterLabel;
  private JPanel waterRow;
  private JTextField waterField;
  private JTextField goalWeightField;
  private JPanel generalGoalsTab;
  private JButton groceryListBrowseButton;
  JLabel groceryListPathLabel;
  private JLabel groceryListLabel;
  private JButton heartRateButton;
  private JButton goalHeartRateButton;
  private JPanel heightRow;
  private JLabel heightLabel;
  private JCheckBox showHomePageCheck;
  private JPanel fitnessNotesSpacer;
  private JPanel photoPanel;
  private JLabel photoLabel;
  private JComboBox heightInchesCombo;
  private JLabel inchesLabel;
  private JLabel introLabel;
  private JLabel footerLabel;
  private JPanel headerPanel;
  private JLabel goalRestingHeartRateLabel;
  private JLabel cholesterolLabel;
  private JLabel restingHeartRateLabel;
  private JLabel goalBodyFatLabel;
  private JLabel bodyFatLabel;
  private JLabel sugarLabel;
  private JLabel proteinLabel;
  private JLabel goalWeightLabel;
  private JLabel goalBmiLabel;
  private JLabel weightLabel;
  private JLabel caloriesLabel;
  private JLabel pointsLabel;
  private JLabel fiberLabel;
  private JLabel bmiLabel;
  private JLabel sodiumLabel;
  private JLabel carbsLabel;
  private JLabel fatLabel;
  private JPanel goalWeightColumn;
  private JPanel goalHeartRateColumn;
  private JPanel goalBmiColumn;
  private JPanel nutrientColumnTwo;
  private JPanel nutrientColumnThree;
  private JPanel nutrientColumnOne;
  private JPanel weightColumn;
  private JPanel bmiColumn;
  private JPanel bloodPressureColumn;
  private JPanel goalRestingHeartRateRow;
  private JPanel cholesterolRow;
  private JPanel restingHeartRateRow;
  private JPanel goalBodyFatRow;
  private JPanel bodyFatRow;
  private JPanel sugarRow;
  private JPanel proteinRow;
  private JPanel goalWeightRow;
  private JPanel goalBmiRow;
  private JPanel weightRow;
  private JPanel caloriesRow;
  private JPanel pointsRow;
  private JPanel fiberRow;
  private JPanel bmiRow;
  private JPanel sodiumRow;
  private JPanel carbsRow;
  private JPanel fatRow;
  private JPanel goalBpRow;
  private JPanel bpRow;
  private JButton journalBrowseButton;
  JLabel journalPathLabel;
  private JLabel journalLabel;
  private JLabel lastNameLabel;
  private JTextField lastNameField;
  JLabel mealProgsPathLabel;
  private JLabel mealProgsLabel;
  private JButton mealProgsBrowseButton;
  private JLabel middleInitialLabel;
  private JTextField middleInitialField;
  private JButton modifyButton;
  private JPanel nameRow;
  private JButton newButton;
  private JScrollPane notesScrollPane;
  private JPanel notesInnerPanel;
  private JPanel notesTab;
  private JTextArea notesArea;
  private JPanel nutrientColumnsPanel;
  private JPanel nutrientGoalsTab;
  private JLabel nutrientHintLabel;
  private JPanel nutrientHintRow;
  private JPanel passwordCheckRow;
  private JPanel passwordPanel;
  private JLabel passwordLabel;
  private JPanel passwordRow;
  private JPasswordField passwordField;
  private JPanel personalFieldsPanel;
  private JPanel personalRow;
  private JPanel personalTab;
  private JPanel prefsCheckboxPanel;
  private JPanel prefsBox;
  private JPanel preferencesTab;
  private JButton printAllButton;
  private JButton printProfileButton;
  /**
   * Single-selection list whose selected index is used directly as an index into profileNames by
   * deleteProfile and modifyProfile, so the list model must show names in the same order as that
   * vector.
   */
  JList profileList;
  private JPanel profileListPanel;
  private JScrollPane profileListScrollPane;
  private JCheckBox reopenToolsCheck;
  private JButton recipesBrowseButton;
  JLabel recipesPathLabel;
  private JLabel recipesLabel;
  private JButton routesBrowseButton;
  JLabel routesPathLabel;
  private JLabel routesLabel;
  private JComboBox startDayCombo;
  private JComboBox startMonthCombo;
  private JComboBox startYearCombo;
  private JLabel startDateLabel;
  private JPanel startDateRow;
  private JLabel goalBpLabel;
  private JLabel bpLabel;
  private JButton targetWeightButton;
  private JCheckBox metricCheck;
  private JCheckBox passwordProtectionCheck;
  private JPanel nutrientSpacerRow;
  private JButton webLinksBrowseButton;
  JLabel webLinksPathLabel;
  private JLabel webLinksLabel;
  JLabel workoutProgsPathLabel;
  private JLabel workoutProgsLabel;
  private JButton workoutProgsBrowseButton;
  /**
   * Relative to the working directory by default; on systems whose os.name lacks Windows the
   * constructor prefixes it with a folder under the user's home Library directory. addImage
   * creates it with mkdirs and appends a file name straight onto it, so the value must end with a
   * path separator.
   */
  private String imageDirectory = "databases/images/";
  /**
   * Starting folder for the file chooser in chooseDatabaseFile; it moves under the same home
   * Library folder as imageDirectory on non-Windows systems, while the paths stored in profiles
   * are whatever the user picked in the chooser.
   */
  private String databaseDirectory = "./databases";
  private final int firstDayOfMonth = 1;
  private final int latestBirthYear = 2010;
  private final int earliestBirthYear = 1960;
  private final double photoWidth = 120.0;
  private final double photoHeight = 120.0;
  private final int letterWidth = 612;
  private final int letterHeight = 792;
  private final int wideWidth = 730;
  private final int wideHeight = 910;
  /**
   * Parent of this modal dialog and of every message and calculator dialog opened from it; its
   * themeSettings supply the colors read in the constructor, setFieldsEnabled and showPhotoMenu.
   */
  MainWindow ownerWindow = null;
  /**
   * Only its userProfiles store is read, once, in the constructor; the dialog then works through
   * profileStore.
   */
  DataStore appContext = null;
  /**
   * Supplies maxYear, minYear and defaultYear plus makeDate for the date combos; the start-year
   * list built in the constructor and the index arithmetic in resetDates both depend on its year
   * range.
   */
  private CalendarHelper dateHelper = null;
  private Color borderColor = null;
  private Color titleColor = null;
  private NumberFormats imageNamer = null;
  /**
   * Profile records keyed by display name; put and remove in modifyProfile and deleteProfile are
   * where this dialog changes stored profiles, and its records are enumerated directly for Print
   * All.
   */
  UserDataStore profileStore = null;
  private TagParser reportFormatter = null;
  /**
   * Names shown in profileList, loaded from profileStore.getKeys after the first reset;
   * modifyProfile replaces an entry in place and deleteProfile removes one, each followed by
   * refreshProfileList, so the list and this vector move together.
   */
  Vector profileNames = null;
  /**
   * Photo of the profile on screen, or null for none; collectProfile writes it into italicNote
   * only when non-null, and refreshPhoto shows the placeholder label whenever it is null.
   */
  IconInfo profilePhoto = null;
  /**
   * Settings object of the last record passed to showProfile; collectProfile starts from its copy
   * and then overwrites the six flags and the password from the form, so any other settings fields
   * pass through an edit unchanged. resetForm in the constructor makes the first showProfile call
   * that sets it.
   */
  private UserProfile profileSettings = null;
  /**
   * Name to select once the list is built; if it is null or not in the list,
   * JList.setSelectedValue leaves nothing selected and the form stays blank and disabled.
   */
  private String initialProfileName = null;
  /**
   * True when the dialog manages every profile; when false the list, New, Print All and both block
   * checkboxes are disabled, and modifyProfile reselects the edited row after its reset.
   */
  private boolean profileListMode = false;
  AppSettings savedSnapshot = null; // snapshot of profile being edited
  /**
   * Set back to true at the start of each checkModifyPending call and cleared there when the form
   * differs from savedSnapshot; within this file it is only written.
   */
  boolean modifyAllowed = true;

  // Also detects user's OS for initial file-pathing
  public ProfileEditorDialog(MainWindow parentFrame, String dialogTitle,
      DataStore context, String firstProfileName,
      boolean profileListMode) {

    // Modal, so once shown it blocks input to the owner window until it closes.
    super(parentFrame, true);
    this.ownerWindow = parentFrame;
    this.appContext = context;
    // The store reference is cached once; every later put, get and remove goes straight to this
    // shared object, so changes are visible to other holders of the same DataStore at once.
    this.profileStore = context.userProfiles;
    this.initialProfileName = firstProfileName;
    this.profileListMode = profileListMode;
    this.reportFormatter = new TagParser();
    this.dateHelper = new CalendarHelper();
    this.imageNamer = new NumberFormats();

    // Must come before everything below, because every later line dereferences controls that
    // buildComponents creates.
    buildComponents();

    // Any os.name without Windows takes the home-folder branch; the startsWith test always passes
    // at this point because the field still holds its relative initializer.
    if (!System.getProperty("os.name").contains("Windows")) // if not windows... assume mac-style
      if (imageDirectory.startsWith("databases")) {
        // Both folders move under one base folder in the user's home Library directory: relative
        // databases/images/ becomes libDir followed by databases/images/, and databaseDirectory
        // loses its ./ prefix in favor of libDir followed by databases.
        String libDir = System.getProperty("user.home") +
            "/Library/Weightmania/";
        imageDirectory = libDir + imageDirectory;
        databaseDirectory = libDir + "databases";
      }

    // apply theme colors loaded by main window...
    ThemeColors themeSettings = ownerWindow.themeSettings;
    // background colors the outer panels and panel the tab contents; both read panelBackground, so
    // today they match, and editorField and button color text-like areas and buttons.
    Color background = themeSettings.panelBackground;
    Color panel = themeSettings.panelBackground;
    Color editorField = themeSettings.textFieldBackground;
    Color button = themeSettings.buttonBackground;
    // borderColor and titleColor are kept in fields but are only read by the titled borders built
    // just below.
    borderColor = themeSettings.borderColor;
    titleColor = themeSettings.labelForeground;

    // more border settings...
    profileListPanel.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createLineBorder(borderColor),
        "User Profiles:", TitledBorder.DEFAULT_JUSTIFICATION,
        TitledBorder.DEFAULT_POSITION,
        new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
    // Each titled border built in buildComponents is replaced here so its line and title take the
    // theme colors; the password border keeps a plain title while the other three are bold.
    editPanel.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createLineBorder(borderColor),
        "Edit Profile:", TitledBorder.DEFAULT_JUSTIFICATION,
        TitledBorder.DEFAULT_POSITION,
        new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
    individualPrefsPanel.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createLineBorder(borderColor),
        "Individual Preferences:", TitledBorder.DEFAULT_JUSTIFICATION,
        TitledBorder.DEFAULT_POSITION,
        new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
    passwordPanel.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createLineBorder(borderColor),
        "Password:", TitledBorder.DEFAULT_JUSTIFICATION,
        TitledBorder.DEFAULT_POSITION,
        new Font("Helvetica Neue", Font.PLAIN, 13), titleColor));

    // background settings...
    this.setBackground(background);
    // Every panel and label is recolored from the theme, overriding the fixed colors set in
    // buildComponents; a control added to the layout needs its own line here or it keeps that
    // fixed color.
    contentPanel.setBackground(background);
    headerPanel.setBackground(background);
    introLabel.setBackground(background);
    profileListPanel.setBackground(background);
    profileListScrollPane.setBackground(background);
    editPanel.setBackground(background);
    profileTabs.setBackground(background);
    personalTab.setBackground(panel);
    personalRow.setBackground(panel);
    personalFieldsPanel.setBackground(panel);
    nameRow.setBackground(panel);
    firstNameLabel.setBackground(panel);
    middleInitialLabel.setBackground(panel);
    lastNameLabel.setBackground(panel);
    genderRow.setBackground(panel);
    genderLabel.setBackground(panel);
    heightRow.setBackground(panel);
    heightLabel.setBackground(panel);
    feetLabel.setBackground(panel);
    inchesLabel.setBackground(panel);
    cmLabel.setBackground(panel);
    birthDateRow.setBackground(panel);
    birthDateLabel.setBackground(panel);
    startDateRow.setBackground(panel);
    startDateLabel.setBackground(panel);
    photoPanel.setBackground(panel);
    // photoLabel first takes the text-field color, but setFieldsEnabled(false) later in the
    // constructor switches it to panelBackground until a profile is selected.
    photoLabel.setBackground(editorField);
    fitnessTab.setBackground(panel);
    fitnessBodyPanel.setBackground(panel);
    measurementsRow.setBackground(panel);
    weightColumn.setBackground(panel);
    weightRow.setBackground(panel);
    weightLabel.setBackground(panel);
    bodyFatRow.setBackground(panel);
    bodyFatLabel.setBackground(panel);
    bmiColumn.setBackground(panel);
    bmiRow.setBackground(panel);
    bmiLabel.setBackground(panel);
    bpRow.setBackground(panel);
    bpLabel.setBackground(panel);
    bloodPressureColumn.setBackground(panel);
    restingHeartRateRow.setBackground(panel);
    restingHeartRateLabel.setBackground(panel);
    fitnessNotesRow.setBackground(panel);
    fitnessNotesSpacer.setBackground(panel);
    fitnessNotesLabel.setBackground(panel);
    fitnessNotesScrollPane.setBackground(panel);
    generalGoalsTab.setBackground(panel);
    waterRow.setBackground(panel);
    waterLabel.setBackground(panel);
    goalsRow.setBackground(panel);
    goalNotesRow.setBackground(panel);
    goalNotesSpacer.setBackground(panel);
    goalNotesLabel.setBackground(panel);
    goalNotesScrollPane.setBackground(panel);
    goalNotesArea.setBackground(editorField);
    goalWeightColumn.setBackground(panel);
    goalWeightRow.setBackground(panel);
    goalWeightLabel.setBackground(panel);
    goalBodyFatRow.setBackground(panel);
    goalBodyFatLabel.setBackground(panel);
    goalBmiColumn.setBackground(panel);
    goalBmiRow.setBackground(panel);
    goalBmiLabel.setBackground(panel);
    goalBpRow.setBackground(panel);
    goalBpLabel.setBackground(panel);
    goalHeartRateColumn.setBackground(panel);
    goalRestingHeartRateRow.setBackground(panel);
    goalRestingHeartRateLabel.setBackground(panel);
    nutrientGoalsTab.setBackground(panel);
    nutrientHintRow.setBackground(panel);
    nutrientHintLabel.setBackground(panel);
    nutrientColumnsPanel.setBackground(panel);
    nutrientColumnOne.setBackground(panel);
    caloriesRow.setBackground(panel);
    caloriesLabel.setBackground(panel);
    proteinRow.setBackground(panel);
    proteinLabel.setBackground(panel);
    carbsRow.setBackground(panel);
    carbsLabel.setBackground(panel);
    nutrientColumnTwo.setBackground(panel);
    fatRow.setBackground(panel);
    fatLabel.setBackground(panel);
    sugarRow.setBackground(panel);
    sugarLabel.setBackground(panel);
    sodiumRow.setBackground(panel);
    sodiumLabel.setBackground(panel);
    nutrientColumnThree.setBackground(panel);
    cholesterolRow.setBackground(panel);
    cholesterolLabel.setBackground(panel);
    fiberRow.setBackground(panel);
    fiberLabel.setBackground(panel);
    pointsRow.setBackground(panel);
    pointsLabel.setBackground(panel);
    nutrientSpacerRow.setBackground(panel);
    databasesTab.setBackground(panel);
    databaseHintRow.setBackground(panel);
    databaseHintLabel.setBackground(panel);
    databasesScrollPane.setBackground(panel);
    databasesPanel.setBackground(panel);
    databasesGrid.setBackground(panel);
    journalRow.setBackground(panel);
    journalLabel.setBackground(panel);
    // Path labels are opaque, so they take the text-field color and read as fields, while each
    // Browse button beside them takes the button color.
    journalPathLabel.setBackground(editorField);
    journalBrowseButton.setBackground(button);
    workoutProgsRow.setBackground(panel);
    workoutProgsLabel.setBackground(panel);
    workoutProgsPathLabel.setBackground(editorField);
    workoutProgsBrowseButton.setBackground(button);
    customFoodsRow.setBackground(panel);
    customFoodsLabel.setBackground(panel);
    customFoodsPathLabel.setBackground(editorField);
    customFoodsBrowseButton.setBackground(button);
    favoritesRow.setBackground(panel);
    favoritesLabel.setBackground(panel);
    favoritesPathLabel.setBackground(editorField);
    favoritesBrowseButton.setBackground(button);
    mealProgsRow.setBackground(panel);
    mealProgsLabel.setBackground(panel);
    mealProgsPathLabel.setBackground(editorField);
    mealProgsBrowseButton.setBackground(button);
    exercisesRow.setBackground(panel);
    exercisesLabel.setBackground(panel);
    exercisesPathLabel.setBackground(editorField);
    exercisesBrowseButton.setBackground(button);
    groceryListRow.setBackground(panel);
    groceryListLabel.setBackground(panel);
    groceryListPathLabel.setBackground(editorField);
    groceryListBrowseButton.setBackground(button);
    recipesRow.setBackground(panel);
    recipesLabel.setBackground(panel);
    recipesPathLabel.setBackground(editorField);
    recipesBrowseButton.setBackground(button);
    equipmentRow.setBackground(panel);
    equipmentLabel.setBackground(panel);
    equipmentPathLabel.setBackground(editorField);
    equipmentBrowseButton.setBackground(button);
    webLinksRow.setBackground(panel);
    webLinksLabel.setBackground(panel);
    webLinksPathLabel.setBackground(editorField);
    webLinksBrowseButton.setBackground(button);
    routesRow.setBackground(panel);
    routesLabel.setBackground(panel);
    routesPathLabel.setBackground(editorField);
    routesBrowseButton.setBackground(button);
    prefsBox.setBackground(panel);
    individualPrefsPanel.setBackground(panel);
    prefsCheckboxPanel.setBackground(panel);
    metricCheck.setBackground(panel);
    reopenToolsCheck.setBackground(panel);
    blockProfilesCheck.setBackground(panel);
    blockGlobalPrefsCheck.setBackground(panel);
    showHomePageCheck.setBackground(panel);
    passwordPanel.setBackground(panel);
    passwordCheckRow.setBackground(panel);
    passwordProtectionCheck.setBackground(panel);
    passwordRow.setBackground(panel);
    passwordLabel.setBackground(panel);
    notesScrollPane.setBackground(panel);
    buttonPanel.setBackground(background);
    newButton.setBackground(button);
    addButton.setBackground(button);
    modifyButton.setBackground(button);
    deleteButton.setBackground(button);
    footerPanel.setBackground(background);
    footerLabel.setBackground(background);
    buttonSpacerPanel.setBackground(background);
    printProfileButton.setBackground(button);
    printAllButton.setBackground(button);
    bmrRow.setBackground(panel);
    bmrLabel.setBackground(panel);

    // start year choices, newest first
    int yearCount = dateHelper.maxYear - dateHelper.minYear + 1;
    // Start years run newest first from maxYear down to minYear, so index i holds maxYear - i;
    // with maxYear M and minYear M-10 there are 11 entries and index 3 holds M-3, which is the
    // order resetDates assumes.
    String[] startYears = new String[yearCount];
    for (int index = 0; index < yearCount; index++) {
      startYears[index] = Integer.toString(dateHelper.maxYear - index);
    }
    startYearCombo.setModel(new DefaultComboBoxModel<>(startYears));

    // birth year choices, counting back from the current year
    int currentYear = CalendarHelper.currentDate().year;
    // Birth years hold 110 entries counting back from the current year, so with current year Y the
    // list runs Y down to Y-109 and index Y-1970 holds 1970, the index resetDates selects for the
    // default birth date.
    String[] birthYears = new String[110];
    for (int index = 0; index < 110; index++) {
      birthYears[index] = Integer.toString(currentYear - index);
    }
    birthYearCombo.setModel(new DefaultComboBoxModel<>(birthYears));

    // resetForm shows a blank record, sets default dates, assigns a fresh journal name and
    // disables the form; it can run before profileNames is loaded because none of its steps read
    // the list.
    resetForm();
    // The vector from getKeys becomes the list's backing order; refreshProfileList passes it to
    // MainWindow.sortProfiles before building the list model.
    profileNames = profileStore.getKeys();
    refreshProfileList();
    // These disable calls repeat what resetForm already did; the controls stay disabled until
    // profileSelected loads a stored profile.
    setFieldsEnabled(false);
    disableAddButton();
    setModifyEnabled(false);
    setDeleteEnabled(false);
    setPrintEnabled(false);
    // Selects and scrolls to the starting profile; a null or unknown name clears the selection
    // instead, leaving the blank disabled form.
    profileList.setSelectedValue(initialProfileName, true);
    // Single-profile mode locks the list, New, Print All and the two block checkboxes, so the user
    // stays on the preselected profile and cannot change those two access flags.
    if (!this.profileListMode) {
      profileList.setEnabled(false);
      newButton.setEnabled(false);
      printAllButton.setEnabled(false);
      blockGlobalPrefsCheck.setEnabled(false);
      blockProfilesCheck.setEnabled(false);
    }
    Rectangle bounds = parentFrame.getBounds();
    // Centers a 685 x 530 dialog over the owner using integer halves; an owner at x 100 with width
    // 1000 gives x = 100 + 500 - 342 = 258, and the same arithmetic applies vertically with 265.
    setBounds(bounds.x + bounds.width / 2 - 685 / 2, bounds.y + bounds.height / 2 - 530 / 2, 685, 530);
    // The size and position are set before fitWindow runs, so it starts from this centered
    // rectangle.
    WindowFitUtil.fitWindow(this);
    setTitle(dialogTitle);
  }

  /**
   * Creates every control, gives it fixed colors, fonts and sizes, wires its listener objects, and
   * nests everything into header, profile list, edit and footer panels. The colors here are
   * provisional, since the constructor recolors all of them from the theme. Identical minimum,
   * preferred and maximum sizes pin most controls so the box layouts cannot stretch them, and
   * 32767 stands in for an unbounded width or height.
   */
  private void buildComponents() {
    contentPanel = new JPanel();
    headerPanel = new JPanel();
    introLabel = new JLabel();
    profileListPanel = new JPanel();
    profileListScrollPane = new JScrollPane();
    profileList = new JList<>();
    editPanel = new JPanel();
    profileTabs = new JTabbedPane();
    personalTab = new JPanel();
    personalRow = new JPanel();
    personalFieldsPanel = new JPanel();
    nameRow = new JPanel();
    firstNameLabel = new JLabel();
    firstNameField = new JTextField();
    middleInitialLabel = new JLabel();
    middleInitialField = new JTextField();
    lastNameLabel = new JLabel();
    lastNameField = new JTextField();
    genderRow = new JPanel();
    genderLabel = new JLabel();
    genderCombo = new JComboBox<>();
    heightRow = new JPanel();
    heightLabel = new JLabel();
    heightFeetCombo = new JComboBox<>();
    feetLabel = new JLabel();
    heightInchesCombo = new JComboBox<>();
    inchesLabel = new JLabel();
    heightCmField = new JTextField();
    cmLabel = new JLabel();
    birthDateRow = new JPanel();
    birthDateLabel = new JLabel();
    birthMonthCombo = new JComboBox<>();
    birthDayCombo = new JComboBox<>();
    birthYearCombo = new JComboBox<>();
    startDateRow = new JPanel();
    startDateLabel = new JLabel();
    startMonthCombo = new JComboBox<>();
    startDayCombo = new JComboBox<>();
    startYearCombo = new JComboBox<>();
    photoPanel = new JPanel();
    photoLabel = new JLabel();
    fitnessTab = new JPanel();
    fitnessBodyPanel = new JPanel();
    measurementsRow = new JPanel();
    weightColumn = new JPanel();
    weightRow = new JPanel();
    weightLabel = new JLabel();
    weightField = new JTextField();
    bodyFatRow = new JPanel();
    bodyFatLabel = new JLabel();
    bodyFatField = new JTextField();
    bodyFatButton = new JButton();
    bmiColumn = new JPanel();
    bmiRow = new JPanel();
    bmiLabel = new JLabel();
    bmiField = new JTextField();
    bmiButton = new JButton();
    bmrRow = new JPanel();
    bmrLabel = new JLabel();
    bmrField = new JTextField();
    bmrButton = new JButton();
    bloodPressureColumn = new JPanel();
    bpRow = new JPanel();
    bpLabel = new JLabel();
    systolicField = new JTextField();
    bpSeparatorLabel = new JLabel();
    diastolicField = new JTextField();
    restingHeartRateRow = new JPanel();
    restingHeartRateLabel = new JLabel();
    restingHeartRateField = new JTextField();
    heartRateButton = new JButton();
    fitnessNotesRow = new JPanel();
    fitnessNotesSpacer = new JPanel();
    fitnessNotesLabel = new JLabel();
    fitnessNotesScrollPane = new JScrollPane();
    fitnessNotesArea = new JTextArea();
    generalGoalsTab = new JPanel();
    goalsRow = new JPanel();
    goalWeightColumn = new JPanel();
    goalWeightRow = new JPanel();
    goalWeightLabel = new JLabel();
    goalWeightField = new JTextField();
    targetWeightButton = new JButton();
    goalBodyFatRow = new JPanel();
    goalBodyFatLabel = new JLabel();
    goalBodyFatField = new JTextField();
    goalBodyFatButton = new JButton();
    goalBmiColumn = new JPanel();
    goalBmiRow = new JPanel();
    goalBmiLabel = new JLabel();
    goalBmiField = new JTextField();
    goalBmiButton = new JButton();
    goalBpRow = new JPanel();
    goalBpLabel = new JLabel();
    goalSystolicField = new JTextField();
    goalBpSeparatorLabel = new JLabel();
    goalDiastolicField = new JTextField();
    goalHeartRateColumn = new JPanel();
    goalRestingHeartRateRow = new JPanel();
    goalRestingHeartRateLabel = new JLabel();
    goalRestingHeartRateField = new JTextField();
    goalHeartRateButton = new JButton();
    goalNotesRow = new JPanel();
    goalNotesSpacer = new JPanel();
    goalNotesLabel = new JLabel();
    goalNotesScrollPane = new JScrollPane();
    goalNotesArea = new JTextArea();
    nutrientGoalsTab = new JPanel();
    nutrientHintRow = new JPanel();
    nutrientHintLabel = new JLabel();
    nutrientColumnsPanel = new JPanel();
    nutrientColumnOne = new JPanel();
    caloriesRow = new JPanel();
    caloriesLabel = new JLabel();
    caloriesField = new JTextField();
    calorieButton = new JButton();
    proteinRow = new JPanel();
    proteinLabel = new JLabel();
    proteinField = new JTextField();
    carbsRow = new JPanel();
    carbsLabel = new JLabel();
    carbsField = new JTextField();
    waterRow = new JPanel();
    waterLabel = new JLabel();
    waterField = new JTextField();
    nutrientColumnTwo = new JPanel();
    fatRow = new JPanel();
    fatLabel = new JLabel();
    fatField = new JTextField();
    sugarRow = new JPanel();
    sugarLabel = new JLabel();
    sugarField = new JTextField();
    sodiumRow = new JPanel();
    sodiumLabel = new JLabel();
    sodiumField = new JTextField();
    nutrientSpacerRow = new JPanel();
    nutrientColumnThree = new JPanel();
    cholesterolRow = new JPanel();
    cholesterolLabel = new JLabel();
    cholesterolField = new JTextField();
    fiberRow = new JPanel();
    fiberLabel = new JLabel();
    fiberField = new JTextField();
    pointsRow = new JPanel();
    pointsLabel = new JLabel();
    pointsField = new JTextField();
    databasesTab = new JPanel();
    databaseHintRow = new JPanel();
    databaseHintLabel = new JLabel();
    databasesScrollPane = new JScrollPane();
    databasesPanel = new JPanel();
    databasesGrid = new JPanel();
    journalRow = new JPanel();
    journalLabel = new JLabel();
    journalPathLabel = new JLabel();
    journalBrowseButton = new JButton();
    workoutProgsRow = new JPanel();
    workoutProgsLabel = new JLabel();
    workoutProgsPathLabel = new JLabel();
    workoutProgsBrowseButton = new JButton();
    customFoodsRow = new JPanel();
    customFoodsLabel = new JLabel();
    customFoodsPathLabel = new JLabel();
    customFoodsBrowseButton = new JButton();
    favoritesRow = new JPanel();
    favoritesLabel = new JLabel();
    favoritesPathLabel = new JLabel();
    favoritesBrowseButton = new JButton();
    mealProgsRow = new JPanel();
    mealProgsLabel = new JLabel();
    mealProgsPathLabel = new JLabel();
    mealProgsBrowseButton = new JButton();
    exercisesRow = new JPanel();
    exercisesLabel = new JLabel();
    exercisesPathLabel = new JLabel();
    exercisesBrowseButton = new JButton();
    groceryListRow = new JPanel();
    groceryListLabel = new JLabel();
    groceryListPathLabel = new JLabel();
    groceryListBrowseButton = new JButton();
    recipesRow = new JPanel();
    recipesLabel = new JLabel();
    recipesPathLabel = new JLabel();
    recipesBrowseButton = new JButton();
    equipmentRow = new JPanel();
    equipmentLabel = new JLabel();
    equipmentPathLabel = new JLabel();
    equipmentBrowseButton = new JButton();
    webLinksRow = new JPanel();
    webLinksLabel = new JLabel();
    webLinksPathLabel = new JLabel();
    webLinksBrowseButton = new JButton();
    routesRow = new JPanel();
    routesLabel = new JLabel();
    routesPathLabel = new JLabel();
    routesBrowseButton = new JButton();
    preferencesTab = new JPanel();
    prefsBox = new JPanel();
    individualPrefsPanel = new JPanel();
    prefsCheckboxPanel = new JPanel();
    metricCheck = new JCheckBox();
    blockGlobalPrefsCheck = new JCheckBox();
    reopenToolsCheck = new JCheckBox();
    blockProfilesCheck = new JCheckBox();
    showHomePageCheck = new JCheckBox();
    passwordPanel = new JPanel();
    passwordCheckRow = new JPanel();
    passwordProtectionCheck = new JCheckBox();
    passwordRow = new JPanel();
    passwordLabel = new JLabel();
    passwordField = new JPasswordField();
    notesTab = new JPanel();
    notesInnerPanel = new JPanel();
    notesScrollPane = new JScrollPane();
    notesArea = new JTextArea();
    buttonPanel = new JPanel();
    newButton = new JButton();
    addButton = new JButton();
    modifyButton = new JButton();
    deleteButton = new JButton();
    buttonSpacerPanel = new JPanel();
    printProfileButton = new JButton();
    printAllButton = new JButton();
    footerPanel = new JPanel();
    footerLabel = new JLabel();
    // 0 is DO_NOTHING_ON_CLOSE, so the window's close button does nothing by itself and closing is
    // left to the window listener added on the next lines.
    setDefaultCloseOperation(0);
    setBackground(new Color(143, 186, 228));
    setFont(new Font("Dialog", 0, 11));
    addWindowListener(new ProfileWindowCloseListener(this));
    contentPanel.setBackground(new Color(143, 186, 228));
    // Axis 1 is Y_AXIS, so header, profile list, edit panel and footer stack top to bottom in the
    // order they are added to contentPanel.
    contentPanel.setLayout(new BoxLayout(contentPanel, 1));
    headerPanel.setBackground(new Color(143, 186, 228));
    headerPanel.setFont(new Font("Dialog", 0, 11));
    // Pinned at 65 pixels high, with the 32767 width letting it span the dialog's full width.
    headerPanel.setMaximumSize(new Dimension(32767, 65));
    headerPanel.setMinimumSize(new Dimension(32767, 65));
    headerPanel.setPreferredSize(new Dimension(32767, 65));
    headerPanel.setLayout(new FlowLayout(0, 10, 5));
    introLabel.setBackground(new Color(143, 186, 228));
    // The HTML text wraps inside the fixed 660 x 60 label; text longer than three or so lines
    // would be cut off at that height.
    introLabel.setText("<html><body>Create a profile for each user or client. Each profile stores basic information, a fitness assessment, goals, preferences, and notes. Nutrient goals entered here also appear on the home page, on graphs, and in the meal summary. Click <b>New</b> to add a profile, or select a name in the list to edit it.</body></html>");
    introLabel.setVerticalAlignment(1);
    introLabel.setMaximumSize(new Dimension(660, 60));
    introLabel.setMinimumSize(new Dimension(660, 60));
    introLabel.setPreferredSize(new Dimension(660, 60));
    headerPanel.add(introLabel);
    contentPanel.add(headerPanel);
    profileListPanel.setBackground(new Color(143, 186, 228));
    // Placeholder border with a bold title; the constructor replaces it with one in the theme's
    // border and title colors.
    profileListPanel.setBorder(BorderFactory.createTitledBorder(null, "User Profiles:", 0, 0, new Font("Helvetica Neue", 1, 13)));
    profileListPanel.setFont(new Font("Dialog", 0, 11));
    profileListPanel.setMinimumSize(new Dimension(32767, 100));
    profileListPanel.setPreferredSize(new Dimension(32767, 100));
    profileListPanel.addMouseListener(new MouseEnterHandlerN(this));
    profileListPanel.setLayout(new BorderLayout());
    profileListScrollPane.setBackground(new Color(143, 186, 228));
    profileListScrollPane.setFont(new Font("Dialog", 0, 11));
    // 0 is SINGLE_SELECTION, which deleteProfile and modifyProfile depend on when they read one
    // selected index.
    profileList.setSelectionMode(0);
    profileList.addListSelectionListener(new SelectionChangeHandlerG(this));
    profileListScrollPane.setViewportView(profileList);
    profileListPanel.add(profileListScrollPane, "Center");
    contentPanel.add(profileListPanel);
    editPanel.setBackground(new Color(143, 186, 228));
    editPanel.setBorder(BorderFactory.createTitledBorder(null, "Edit Profile:", 0, 0, new Font("Helvetica Neue", 1, 13)));
    editPanel.setForeground(new Color(51, 51, 51));
    editPanel.setFont(new Font("Dialog", 0, 11));
    // Fixed at 285 pixels high, of which 225 go to the tab pane and 40 to the button row below it.
    editPanel.setMaximumSize(new Dimension(32767, 285));
    editPanel.setMinimumSize(new Dimension(32767, 285));
    editPanel.setPreferredSize(new Dimension(32767, 285));
    editPanel.setLayout(new BoxLayout(editPanel, 1));
    profileTabs.setBackground(new Color(143, 186, 228));
    profileTabs.setForeground(new Color(51, 51, 51));
    profileTabs.setMaximumSize(new Dimension(32767, 225));
    profileTabs.setMinimumSize(new Dimension(32767, 225));
    profileTabs.setPreferredSize(new Dimension(32767, 225));
    personalTab.setBackground(new Color(143, 186, 228));
    personalTab.setMaximumSize(new Dimension(567, 210));
    personalTab.setMinimumSize(new Dimension(567, 210));
    personalTab.setPreferredSize(new Dimension(567, 210));
    // FlowLayout alignment 0 is LEFT; the 10-pixel vertical gap sets the row of fields and photo
    // down from the tab's top edge.
    personalTab.setLayout(new FlowLayout(0, 0, 10));
    personalRow.setBackground(new Color(143, 186, 228));
    // Axis 2 is LINE_AXIS, so the field column sits on the left and the photo panel on the right,
    // in add order.
    personalRow.setLayout(new BoxLayout(personalRow, 2));
    personalFieldsPanel.setBackground(new Color(143, 186, 228));
    personalFieldsPanel.setFont(new Font("Dialog", 0, 11));
    personalFieldsPanel.setMaximumSize(new Dimension(490, 175));
    personalFieldsPanel.setMinimumSize(new Dimension(490, 175));
    personalFieldsPanel.setPreferredSize(new Dimension(490, 175));
    // Five 30-pixel rows, for name, gender, height, birth date and start date, fill 150 of this
    // column's 175 pixels.
    personalFieldsPanel.setLayout(new BoxLayout(personalFieldsPanel, 1));
    nameRow.setBackground(new Color(143, 186, 228));
    nameRow.setFont(new Font("Dialog", 0, 11));
    nameRow.setMaximumSize(new Dimension(480, 30));
    nameRow.setMinimumSize(new Dimension(480, 30));
    nameRow.setPreferredSize(new Dimension(480, 30));
    // Left-aligned flow with 5-pixel gaps between label and fields and no vertical gap, so the
    // 30-pixel row holds one line.
    nameRow.setLayout(new FlowLayout(0, 5, 0));
    firstNameLabel.setBackground(new Color(143, 186, 228));
    firstNameLabel.setForeground(new Color(51, 51, 51));
    firstNameLabel.setText("First Name:");
    firstNameLabel.setMaximumSize(new Dimension(80, 16));
    firstNameLabel.setMinimumSize(new Dimension(80, 16));
    firstNameLabel.setPreferredSize(new Dimension(80, 16));
    nameRow.add(firstNameLabel);
    firstNameField.setDocument(new TypedInputDocument("TEXT", false, false, 15));
    firstNameField.setFont(new Font("Lucida Grande", 0, 11));
    firstNameField.setMaximumSize(new Dimension(100, 28));
    firstNameField.setMinimumSize(new Dimension(100, 28));
    firstNameField.setPreferredSize(new Dimension(100, 28));
    firstNameField.addFocusListener(new ProfileFocusListener(this));
    nameRow.add(firstNameField);
    middleInitialLabel.setBackground(new Color(143, 186, 228));
    middleInitialLabel.setForeground(new Color(51, 51, 51));
    middleInitialLabel.setHorizontalAlignment(0);
    middleInitialLabel.setText("MI:");
    middleInitialLabel.setMaximumSize(new Dimension(25, 21));
    middleInitialLabel.setMinimumSize(new Dimension(25, 21));
    middleInitialLabel.setPreferredSize(new Dimension(25, 21));
    nameRow.add(middleInitialLabel);
    middleInitialField.setDocument(new UpperCaseDocument(1));
    middleInitialField.setFont(new Font("Lucida Grande", 0, 11));
    middleInitialField.setMaximumSize(new Dimension(30, 28));
    middleInitialField.setMinimumSize(new Dimension(30, 28));
    middleInitialField.setPreferredSize(new Dimension(30, 28));
    middleInitialField.addFocusListener(new ProfileDialogFocusListener(this));
    nameRow.add(middleInitialField);
    lastNameLabel.setBackground(new Color(143, 186, 228));
    lastNameLabel.setForeground(new Color(51, 51, 51));
    lastNameLabel.setText("Last:");
    lastNameLabel.setMaximumSize(new Dimension(35, 21));
    lastNameLabel.setMinimumSize(new Dimension(35, 21));
    lastNameLabel.setPreferredSize(new Dimension(35, 21));
    nameRow.add(lastNameLabel);
    lastNameField.setDocument(new TypedInputDocument("TEXT", false, false, 20));
    lastNameField.setFont(new Font("Lucida Grande", 0, 11));
    lastNameField.setMaximumSize(new Dimension(160, 28));
    lastNameField.setMinimumSize(new Dimension(160, 28));
    lastNameField.setPreferredSize(new Dimension(160, 28));
    lastNameField.addFocusListener(new ProfileEditorFocusAdapter(this));
    nameRow.add(lastNameField);
    personalFieldsPanel.add(nameRow);
    genderRow.setBackground(new Color(143, 186, 228));
    genderRow.setFont(new Font("Dialog", 0, 11));
    genderRow.setMaximumSize(new Dimension(480, 30));
    genderRow.setMinimumSize(new Dimension(480, 30));
    genderRow.setPreferredSize(new Dimension(480, 30));
    genderRow.setLayout(new FlowLayout(0, 5, 0));
    genderLabel.setBackground(new Color(143, 186, 228));
    genderLabel.setForeground(new Color(51, 51, 51));
    genderLabel.setHorizontalAlignment(2);
    genderLabel.setText("Gender:");
    genderLabel.setMaximumSize(new Dimension(80, 16));
    genderLabel.setMinimumSize(new Dimension(80, 16));
    genderLabel.setPreferredSize(new Dimension(80, 16));
    genderRow.add(genderLabel);
    genderCombo.setFont(new Font("Lucida Grande", 0, 11));
    // Only these two values can be shown; showProfile's setSelectedItem ignores a stored gender
    // outside this list and keeps the current choice, since the combo is not editable.
    genderCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Male", "Female"}));
    genderCombo.setMaximumSize(new Dimension(90, 28));
    genderCombo.setMinimumSize(new Dimension(90, 28));
    genderCombo.setPreferredSize(new Dimension(90, 28));
    genderRow.add(genderCombo);
    personalFieldsPanel.add(genderRow);
    heightRow.setBackground(new Color(143, 186, 228));
    heightRow.setFont(new Font("Dialog", 0, 11));
    heightRow.setMaximumSize(new Dimension(480, 30));
    heightRow.setMinimumSize(new Dimension(480, 30));
    heightRow.setPreferredSize(new Dimension(480, 30));
    heightRow.setLayout(new FlowLayout(0, 5, 0));
    heightLabel.setBackground(new Color(143, 186, 228));
    heightLabel.setForeground(new Color(51, 51, 51));
    heightLabel.setHorizontalAlignment(2);
    heightLabel.setText("Height:");
    heightLabel.setMaximumSize(new Dimension(80, 16));
    heightLabel.setMinimumSize(new Dimension(80, 16));
    heightLabel.setPreferredSize(new Dimension(80, 16));
    heightLabel.setRequestFocusEnabled(false);
    heightRow.add(heightLabel);
    heightFeetCombo.setFont(new Font("Lucida Grande", 0, 11));
    heightFeetCombo.setModel(new DefaultComboBoxModel<>(new String[]{"4", "5", "6", "7"}));
    // Feet choices run 4 to 7, and index 1 makes 5 the starting value.
    heightFeetCombo.setSelectedIndex(1);
    heightFeetCombo.setMaximumSize(new Dimension(60, 28));
    heightFeetCombo.setMinimumSize(new Dimension(60, 28));
    heightFeetCombo.setPreferredSize(new Dimension(60, 28));
    heightRow.add(heightFeetCombo);
    feetLabel.setBackground(new Color(143, 186, 228));
    feetLabel.setForeground(Color.darkGray);
    feetLabel.setText("feet");
    heightRow.add(feetLabel);
    heightInchesCombo.setFont(new Font("Lucida Grande", 0, 11));
    // Half-inch steps from 0 to 11.5, 24 entries; values are stored as these exact strings, so a
    // stored value such as 6.0 matches no entry and the selection stays where it was.
    heightInchesCombo.setModel(new DefaultComboBoxModel<>(new String[]{"0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5",
        "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5"}));
    heightInchesCombo.setMaximumSize(new Dimension(75, 28));
    heightInchesCombo.setMinimumSize(new Dimension(75, 28));
    heightInchesCombo.setPreferredSize(new Dimension(75, 28));
    heightRow.add(heightInchesCombo);
    inchesLabel.setBackground(new Color(143, 186, 228));
    inchesLabel.setForeground(Color.darkGray);
    inchesLabel.setText("inches");
    heightRow.add(inchesLabel);
    // Centimetre height is free numeric entry saved to heightCm alongside the feet and inches
    // combos, each in its own record field.
    heightCmField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    heightCmField.setFont(new Font("Lucida Grande", 0, 11));
    heightCmField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    heightCmField.setMaximumSize(new Dimension(60, 28));
    heightCmField.setMinimumSize(new Dimension(60, 28));
    heightCmField.setPreferredSize(new Dimension(60, 28));
    heightCmField.addFocusListener(new FocusHandler3(this));
    heightRow.add(heightCmField);
    cmLabel.setBackground(new Color(143, 186, 228));
    cmLabel.setForeground(Color.darkGray);
    cmLabel.setText("cm");
    heightRow.add(cmLabel);
    personalFieldsPanel.add(heightRow);
    birthDateRow.setBackground(new Color(143, 186, 228));
    birthDateRow.setFont(new Font("Dialog", 0, 11));
    birthDateRow.setMaximumSize(new Dimension(480, 30));
    birthDateRow.setMinimumSize(new Dimension(480, 30));
    birthDateRow.setPreferredSize(new Dimension(480, 30));
    birthDateRow.setLayout(new FlowLayout(0, 5, 0));
    birthDateLabel.setBackground(new Color(143, 186, 228));
    birthDateLabel.setForeground(new Color(51, 51, 51));
    birthDateLabel.setHorizontalAlignment(2);
    birthDateLabel.setText("Date of Birth:");
    birthDateLabel.setMaximumSize(new Dimension(80, 16));
    birthDateLabel.setMinimumSize(new Dimension(80, 16));
    birthDateLabel.setPreferredSize(new Dimension(80, 16));
    birthDateRow.add(birthDateLabel);
    birthMonthCombo.setFont(new Font("Lucida Grande", 0, 11));
    // Months in calendar order, so the selected index plus 1 is the month number updateBirthDays
    // uses; the saved value is the item text itself, such as MAR.
    birthMonthCombo.setModel(new DefaultComboBoxModel<>(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG",
        "SEP", "OCT", "NOV", "DEC"}));
    birthMonthCombo.setToolTipText("Specifies the current calendar month.");
    birthMonthCombo.setMaximumSize(new Dimension(75, 28));
    birthMonthCombo.setMinimumSize(new Dimension(75, 28));
    birthMonthCombo.setPreferredSize(new Dimension(75, 28));
    // Only the month and year combos get action listeners; the day combo's list is replaced by
    // updateBirthDays, which numbers the days of the selected month and year.
    birthMonthCombo.addActionListener(new ProfileDialogDeleteListener(this));
    birthDateRow.add(birthMonthCombo);
    // No model is set here, so the day combo starts empty; resetDates later selects a day index in
    // it, which needs the list already filled or JComboBox.setSelectedIndex throws
    // IllegalArgumentException.
    birthDayCombo.setFont(new Font("Lucida Grande", 0, 11));
    birthDayCombo.setToolTipText("Specifies the current calendar year.");
    birthDayCombo.setMaximumSize(new Dimension(65, 28));
    birthDayCombo.setMinimumSize(new Dimension(65, 28));
    birthDayCombo.setPreferredSize(new Dimension(65, 28));
    birthDateRow.add(birthDayCombo);
    birthYearCombo.setFont(new Font("Lucida Grande", 0, 11));
    birthYearCombo.setToolTipText("Specifies the current calendar year.");
    birthYearCombo.setMaximumSize(new Dimension(80, 28));
    birthYearCombo.setMinimumSize(new Dimension(80, 28));
    birthYearCombo.setPreferredSize(new Dimension(80, 28));
    birthYearCombo.addActionListener(new ProfileDialogCancelListener(this));
    birthDateRow.add(birthYearCombo);
    personalFieldsPanel.add(birthDateRow);
    startDateRow.setBackground(new Color(143, 186, 228));
    startDateRow.setFont(new Font("Dialog", 0, 11));
    startDateRow.setMaximumSize(new Dimension(480, 30));
    startDateRow.setMinimumSize(new Dimension(480, 30));
    startDateRow.setPreferredSize(new Dimension(480, 30));
    startDateRow.setLayout(new FlowLayout(0, 5, 0));
    startDateLabel.setBackground(new Color(143, 186, 228));
    startDateLabel.setForeground(new Color(51, 51, 51));
    startDateLabel.setHorizontalAlignment(2);
    startDateLabel.setText("Start Date:");
    startDateLabel.setMaximumSize(new Dimension(80, 16));
    startDateLabel.setMinimumSize(new Dimension(80, 16));
    startDateLabel.setPreferredSize(new Dimension(80, 16));
    startDateRow.add(startDateLabel);
    startMonthCombo.setFont(new Font("Lucida Grande", 0, 11));
    // The start-date row repeats the birth-date layout; updateStartDays uses this month order the
    // same way, with index plus 1 as the month number.
    startMonthCombo.setModel(new DefaultComboBoxModel<>(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG",
        "SEP", "OCT", "NOV", "DEC"}));
    startMonthCombo.setToolTipText("Specifies the current calendar month.");
    startMonthCombo.setMaximumSize(new Dimension(75, 28));
    startMonthCombo.setMinimumSize(new Dimension(75, 28));
    startMonthCombo.setPreferredSize(new Dimension(75, 28));
    startMonthCombo.addActionListener(new ProfileDialogSaveListener(this));
    startDateRow.add(startMonthCombo);
    startDayCombo.setFont(new Font("Lucida Grande", 0, 11));
    startDayCombo.setToolTipText("Specifies the current calendar year.");
    startDayCombo.setMaximumSize(new Dimension(65, 28));
    startDayCombo.setMinimumSize(new Dimension(65, 28));
    startDayCombo.setPreferredSize(new Dimension(65, 28));
    startDateRow.add(startDayCombo);
    startYearCombo.setFont(new Font("Lucida Grande", 0, 11));
    startYearCombo.setToolTipText("Specifies the current calendar year.");
    startYearCombo.setMaximumSize(new Dimension(80, 28));
    startYearCombo.setMinimumSize(new Dimension(80, 28));
    startYearCombo.setPreferredSize(new Dimension(80, 28));
    startYearCombo.addActionListener(new ProfileDialogApplyListener(this));
    startDateRow.add(startYearCombo);
    personalFieldsPanel.add(startDateRow);
    personalRow.add(personalFieldsPanel);
    // GridBagLayout with one child and default constraints centers that child, whether it is the
    // placeholder label or the photo label that refreshPhoto swaps in.
    photoPanel.setBackground(new Color(143, 186, 228));
    // The 25-pixel bottom inset lifts the centered image above the panel's vertical middle.
    photoPanel.setBorder(new EmptyBorder(0, 0, 25, 0));
    photoPanel.setMaximumSize(new Dimension(32767, 175));
    photoPanel.setMinimumSize(new Dimension(120, 175));
    photoPanel.setPreferredSize(new Dimension(120, 175));
    // Mouse listeners go on both the panel and the placeholder label; refreshPhoto replaces the
    // placeholder with a new label that has no mouse listener of its own.
    photoPanel.addMouseListener(new ProfileMouseListener(this));
    photoPanel.setLayout(new GridBagLayout());
    photoLabel.setBackground(new Color(255, 255, 255));
    photoLabel.setHorizontalAlignment(0);
    photoLabel.setIcon(new UserIcon(52, 52, new Color(185, 190, 197)));
    photoLabel.setToolTipText("Control-click to add or remove a photo");
    photoLabel.setBorder(new RoundedBorder((byte) 0));
    photoLabel.setMaximumSize(new Dimension(90, 100));
    photoLabel.setMinimumSize(new Dimension(90, 100));
    photoLabel.setOpaque(true);
    photoLabel.setPreferredSize(new Dimension(90, 100));
    photoLabel.addMouseListener(new ProfileMouseListenerAlt(this));
    photoPanel.add(photoLabel);
    personalRow.add(photoPanel);
    personalTab.add(personalRow);
    // Tab index 0; profileSelected switches back to this tab on every selection.
    profileTabs.addTab("Personal", personalTab);
    fitnessTab.setBackground(new Color(143, 186, 228));
    fitnessTab.setMinimumSize(new Dimension(512, 110));
    fitnessTab.setPreferredSize(new Dimension(512, 110));
    fitnessTab.setLayout(new BoxLayout(fitnessTab, 1));
    fitnessBodyPanel.setBackground(new Color(143, 186, 228));
    fitnessBodyPanel.setMinimumSize(new Dimension(500, 50));
    // A 32767-square preferred size asks the tab's BoxLayout for all the space it has.
    fitnessBodyPanel.setPreferredSize(new Dimension(32767, 32767));
    fitnessBodyPanel.setLayout(new BoxLayout(fitnessBodyPanel, 1));
    measurementsRow.setBackground(new Color(143, 186, 228));
    measurementsRow.setMaximumSize(new Dimension(32767, 70));
    measurementsRow.setMinimumSize(new Dimension(480, 70));
    measurementsRow.setPreferredSize(new Dimension(480, 70));
    // Three 180-pixel columns sit left to right with a 10-pixel top gap: weight and body fat, BMI
    // and BMR, then blood pressure and resting heart rate.
    measurementsRow.setLayout(new FlowLayout(0, 0, 10));
    weightColumn.setBackground(new Color(143, 186, 228));
    weightColumn.setFont(new Font("Dialog", 0, 11));
    weightColumn.setMaximumSize(new Dimension(180, 60));
    weightColumn.setMinimumSize(new Dimension(180, 60));
    weightColumn.setPreferredSize(new Dimension(180, 60));
    weightColumn.setLayout(new BoxLayout(weightColumn, 1));
    weightRow.setBackground(new Color(143, 186, 228));
    weightRow.setFont(new Font("Dialog", 0, 11));
    weightRow.setMaximumSize(new Dimension(160, 30));
    weightRow.setMinimumSize(new Dimension(160, 30));
    weightRow.setPreferredSize(new Dimension(160, 30));
    weightRow.setLayout(new FlowLayout(0, 0, 0));
    weightLabel.setBackground(new Color(143, 186, 228));
    weightLabel.setText("Weight:");
    weightLabel.setMaximumSize(new Dimension(75, 16));
    weightLabel.setMinimumSize(new Dimension(75, 16));
    weightLabel.setPreferredSize(new Dimension(75, 16));
    weightRow.add(weightLabel);
    // Measurement fields share this document and verifier setup; an InputVerifier runs when focus
    // tries to leave the field, and collectProfile saves the typed text as a string, not as a
    // number.
    weightField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    weightField.setFont(new Font("Lucida Grande", 0, 11));
    weightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    weightField.setMaximumSize(new Dimension(60, 28));
    weightField.setMinimumSize(new Dimension(60, 28));
    weightField.setPreferredSize(new Dimension(60, 28));
    weightField.addFocusListener(new FocusChangeAdapterC(this));
    weightRow.add(weightField);
    weightColumn.add(weightRow);
    bodyFatRow.setBackground(new Color(143, 186, 228));
    bodyFatRow.setFont(new Font("Dialog", 0, 11));
    bodyFatRow.setMaximumSize(new Dimension(160, 30));
    bodyFatRow.setMinimumSize(new Dimension(160, 30));
    bodyFatRow.setPreferredSize(new Dimension(160, 30));
    bodyFatRow.setLayout(new FlowLayout(0, 0, 0));
    bodyFatLabel.setBackground(new Color(143, 186, 228));
    bodyFatLabel.setText("Body Fat %:");
    bodyFatLabel.setMaximumSize(new Dimension(75, 16));
    bodyFatLabel.setMinimumSize(new Dimension(75, 16));
    bodyFatLabel.setPreferredSize(new Dimension(75, 16));
    bodyFatRow.add(bodyFatLabel);
    bodyFatField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    bodyFatField.setFont(new Font("Lucida Grande", 0, 11));
    bodyFatField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    bodyFatField.setMaximumSize(new Dimension(60, 28));
    bodyFatField.setMinimumSize(new Dimension(60, 28));
    bodyFatField.setPreferredSize(new Dimension(60, 28));
    bodyFatField.addFocusListener(new FocusChangeAdapterE(this));
    bodyFatRow.add(bodyFatField);
    // Icon-only button: border, content fill and focus painting are off and the margins are zero,
    // so only the 16-pixel icon shows in a 22 x 21 box; every calculator button repeats this
    // setup.
    bodyFatButton.setBackground(new Color(143, 186, 228));
    bodyFatButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
    bodyFatButton.setToolTipText("Displays body fat calculator.");
    bodyFatButton.setBorderPainted(false);
    bodyFatButton.setContentAreaFilled(false);
    bodyFatButton.setFocusPainted(false);
    bodyFatButton.setHorizontalTextPosition(0);
    bodyFatButton.setIconTextGap(0);
    bodyFatButton.setMargin(new Insets(0, 0, 0, 0));
    bodyFatButton.setMaximumSize(new Dimension(22, 21));
    bodyFatButton.setMinimumSize(new Dimension(22, 21));
    bodyFatButton.setPreferredSize(new Dimension(22, 21));
    bodyFatButton.addActionListener(new ActionTriggerK(this));
    bodyFatRow.add(bodyFatButton);
    weightColumn.add(bodyFatRow);
    measurementsRow.add(weightColumn);
    bmiColumn.setBackground(new Color(143, 186, 228));
    bmiColumn.setFont(new Font("Dialog", 0, 11));
    bmiColumn.setMaximumSize(new Dimension(180, 60));
    bmiColumn.setMinimumSize(new Dimension(180, 60));
    bmiColumn.setPreferredSize(new Dimension(180, 60));
    bmiColumn.setLayout(new BoxLayout(bmiColumn, 1));
    bmiRow.setBackground(new Color(143, 186, 228));
    bmiRow.setFont(new Font("Dialog", 0, 11));
    bmiRow.setMaximumSize(new Dimension(160, 30));
    bmiRow.setMinimumSize(new Dimension(160, 30));
    bmiRow.setPreferredSize(new Dimension(160, 30));
    bmiRow.setLayout(new FlowLayout(0, 0, 0));
    bmiLabel.setBackground(new Color(143, 186, 228));
    bmiLabel.setText("BMI:");
    bmiLabel.setMaximumSize(new Dimension(75, 16));
    bmiLabel.setMinimumSize(new Dimension(75, 16));
    bmiLabel.setPreferredSize(new Dimension(75, 16));
    bmiRow.add(bmiLabel);
    bmiField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    bmiField.setFont(new Font("Lucida Grande", 0, 11));
    bmiField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    bmiField.setMaximumSize(new Dimension(60, 28));
    bmiField.setMinimumSize(new Dimension(60, 28));
    bmiField.setPreferredSize(new Dimension(60, 28));
    bmiField.addFocusListener(new FocusChangeAdapterH(this));
    bmiRow.add(bmiField);
    bmiButton.setBackground(new Color(143, 186, 228));
    bmiButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
    bmiButton.setToolTipText("Displays body mass index calculator.");
    bmiButton.setBorderPainted(false);
    bmiButton.setContentAreaFilled(false);
    bmiButton.setFocusPainted(false);
    bmiButton.setHorizontalTextPosition(0);
    bmiButton.setIconTextGap(0);
    bmiButton.setMargin(new Insets(0, 0, 0, 0));
    bmiButton.setMaximumSize(new Dimension(22, 21));
    bmiButton.setMinimumSize(new Dimension(22, 21));
    bmiButton.setPreferredSize(new Dimension(22, 21));
    bmiButton.addActionListener(new ActionTriggerJ(this));
    bmiRow.add(bmiButton);
    bmiColumn.add(bmiRow);
    bmrRow.setBackground(new Color(143, 186, 228));
    bmrRow.setFont(new Font("Dialog", 0, 11));
    bmrRow.setMaximumSize(new Dimension(160, 30));
    bmrRow.setMinimumSize(new Dimension(160, 30));
    bmrRow.setPreferredSize(new Dimension(160, 30));
    bmrRow.setLayout(new FlowLayout(0, 0, 0));
    bmrLabel.setBackground(new Color(143, 186, 228));
    bmrLabel.setText("BMR:");
    bmrLabel.setMaximumSize(new Dimension(75, 16));
    bmrLabel.setMinimumSize(new Dimension(75, 16));
    bmrLabel.setPreferredSize(new Dimension(75, 16));
    bmrRow.add(bmrLabel);
    // BMR takes seven characters and a 9999 ceiling, one digit more than the other measurement
    // fields, like the calories and sodium goal fields.
    bmrField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
    bmrField.setFont(new Font("Lucida Grande", 0, 11));
    bmrField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 2));
    bmrField.setMaximumSize(new Dimension(60, 28));
    bmrField.setMinimumSize(new Dimension(60, 28));
    bmrField.setPreferredSize(new Dimension(60, 28));
    bmrField.addFocusListener(new FocusChangeAdapterI(this));
    bmrRow.add(bmrField);
    bmrButton.setBackground(new Color(143, 186, 228));
    bmrButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
    bmrButton.setToolTipText("Displays basal metabolic rate calculator.");
    bmrButton.setBorderPainted(false);
    bmrButton.setContentAreaFilled(false);
    bmrButton.setFocusPainted(false);
    bmrButton.setHorizontalTextPosition(0);
    bmrButton.setIconTextGap(0);
    bmrButton.setMargin(new Insets(0, 0, 0, 0));
    bmrButton.setMaximumSize(new Dimension(22, 21));
    bmrButton.setMinimumSize(new Dimension(22, 21));
    bmrButton.setPreferredSize(new Dimension(22, 21));
    bmrButton.addActionListener(new ActionTriggerL(this));
    bmrRow.add(bmrButton);
    // The BMR row is added to bmiColumn, so it sits under BMI in the middle column.
    bmiColumn.add(bmrRow);
    measurementsRow.add(bmiColumn);
    bloodPressureColumn.setBackground(new Color(143, 186, 228));
    bloodPressureColumn.setFont(new Font("Dialog", 0, 11));
    bloodPressureColumn.setMaximumSize(new Dimension(180, 60));
    bloodPressureColumn.setMinimumSize(new Dimension(180, 60));
    bloodPressureColumn.setPreferredSize(new Dimension(180, 60));
    bloodPressureColumn.setLayout(new BoxLayout(bloodPressureColumn, 1));
    bpRow.setBackground(new Color(143, 186, 228));
    bpRow.setFont(new Font("Dialog", 0, 11));
    bpRow.setMaximumSize(new Dimension(170, 30));
    bpRow.setMinimumSize(new Dimension(170, 30));
    bpRow.setPreferredSize(new Dimension(170, 30));
    bpRow.setLayout(new FlowLayout(0, 0, 0));
    bpLabel.setBackground(new Color(143, 186, 228));
    bpLabel.setText("SBP / DBP:");
    bpLabel.setMaximumSize(new Dimension(75, 16));
    bpLabel.setMinimumSize(new Dimension(75, 16));
    bpLabel.setPreferredSize(new Dimension(75, 16));
    bpRow.add(bpLabel);
    // Systolic and diastolic use an integer verifier and a three-character document, unlike the
    // decimal fields around them.
    systolicField.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
    systolicField.setFont(new Font("Lucida Grande", 0, 11));
    systolicField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
    systolicField.setMaximumSize(new Dimension(40, 28));
    systolicField.setMinimumSize(new Dimension(40, 28));
    systolicField.setPreferredSize(new Dimension(40, 28));
    systolicField.addFocusListener(new FocusChangeAdapterJ(this));
    bpRow.add(systolicField);
    bpSeparatorLabel.setBackground(new Color(143, 186, 228));
    bpSeparatorLabel.setHorizontalAlignment(0);
    bpSeparatorLabel.setText("/");
    bpSeparatorLabel.setMaximumSize(new Dimension(10, 16));
    bpSeparatorLabel.setMinimumSize(new Dimension(10, 16));
    bpSeparatorLabel.setPreferredSize(new Dimension(10, 16));
    bpRow.add(bpSeparatorLabel);
    diastolicField.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
    diastolicField.setFont(new Font("Lucida Grande", 0, 11));
    diastolicField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
    diastolicField.setMaximumSize(new Dimension(40, 28));
    diastolicField.setMinimumSize(new Dimension(40, 28));
    diastolicField.setPreferredSize(new Dimension(40, 28));
    diastolicField.addFocusListener(new FocusChangeAdapterL(this));
    bpRow.add(diastolicField);
    bloodPressureColumn.add(bpRow);
    restingHeartRateRow.setBackground(new Color(143, 186, 228));
    restingHeartRateRow.setFont(new Font("Dialog", 0, 11));
    restingHeartRateRow.setMaximumSize(new Dimension(170, 30));
    restingHeartRateRow.setMinimumSize(new Dimension(170, 30));
    restingHeartRateRow.setPreferredSize(new Dimension(170, 30));
    restingHeartRateRow.setLayout(new FlowLayout(0, 0, 0));
    restingHeartRateLabel.setBackground(new Color(143, 186, 228));
    restingHeartRateLabel.setText("Resting HR:");
    restingHeartRateLabel.setMaximumSize(new Dimension(75, 16));
    restingHeartRateLabel.setMinimumSize(new Dimension(75, 16));
    restingHeartRateLabel.setPreferredSize(new Dimension(75, 16));
    restingHeartRateRow.add(restingHeartRateLabel);
    restingHeartRateField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    restingHeartRateField.setFont(new Font("Lucida Grande", 0, 11));
    restingHeartRateField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    restingHeartRateField.setMaximumSize(new Dimension(60, 28));
    restingHeartRateField.setMinimumSize(new Dimension(60, 28));
    restingHeartRateField.setPreferredSize(new Dimension(60, 28));
    restingHeartRateField.addFocusListener(new FocusChangeAdapterN(this));
    restingHeartRateRow.add(restingHeartRateField);
    heartRateButton.setBackground(new Color(143, 186, 228));
    heartRateButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
    heartRateButton.setToolTipText("Displays heart rate calculator.");
    heartRateButton.setBorderPainted(false);
    heartRateButton.setContentAreaFilled(false);
    heartRateButton.setFocusPainted(false);
    heartRateButton.setHorizontalTextPosition(0);
    heartRateButton.setIconTextGap(0);
    heartRateButton.setMargin(new Insets(0, 0, 0, 0));
    heartRateButton.setMaximumSize(new Dimension(22, 21));
    heartRateButton.setMinimumSize(new Dimension(22, 21));
    heartRateButton.setPreferredSize(new Dimension(22, 21));
    heartRateButton.addActionListener(new ActionTriggerM(this));
    restingHeartRateRow.add(heartRateButton);
    bloodPressureColumn.add(restingHeartRateRow);
    measurementsRow.add(bloodPressureColumn);
    fitnessBodyPanel.add(measurementsRow);
    fitnessNotesRow.setBackground(new Color(143, 186, 228));
    fitnessNotesRow.setFont(new Font("Dialog", 0, 11));
    // The 90-pixel notes row holds a 10-pixel spacer, a 75-pixel label aligned to the top and a
    // 500 x 81 scroll pane.
    fitnessNotesRow.setMaximumSize(new Dimension(32767, 90));
    fitnessNotesRow.setMinimumSize(new Dimension(32767, 90));
    fitnessNotesRow.setPreferredSize(new Dimension(32767, 90));
    fitnessNotesRow.setLayout(new FlowLayout(0, 0, 0));
    fitnessNotesSpacer.setBackground(new Color(143, 186, 228));
    fitnessNotesSpacer.setMaximumSize(new Dimension(10, 10));
    fitnessNotesRow.add(fitnessNotesSpacer);
    fitnessNotesLabel.setBackground(new Color(143, 186, 228));
    fitnessNotesLabel.setHorizontalAlignment(2);
    fitnessNotesLabel.setText("Notes:");
    fitnessNotesLabel.setVerticalAlignment(1);
    fitnessNotesLabel.setMaximumSize(new Dimension(75, 81));
    fitnessNotesLabel.setMinimumSize(new Dimension(75, 81));
    fitnessNotesLabel.setPreferredSize(new Dimension(75, 81));
    fitnessNotesRow.add(fitnessNotesLabel);
    fitnessNotesScrollPane.setBackground(new Color(143, 186, 228));
    fitnessNotesScrollPane.setMaximumSize(new Dimension(500, 81));
    fitnessNotesScrollPane.setMinimumSize(new Dimension(500, 81));
    fitnessNotesScrollPane.setPreferredSize(new Dimension(500, 81));
    // Wraps at word boundaries; its fixed 480 x 500 preferred size is taller than the 81-pixel
    // viewport, which is what gives the scroll pane something to scroll.
    fitnessNotesArea.setDocument(new TypedInputDocument("TEXT", true, false, 500));
    fitnessNotesArea.setFont(new Font("Lucida Grande", 0, 11));
    fitnessNotesArea.setLineWrap(true);
    fitnessNotesArea.setWrapStyleWord(true);
    fitnessNotesArea.setBorder(BorderFactory.createBevelBorder(1));
    fitnessNotesArea.setMaximumSize(new Dimension(480, 500));
    fitnessNotesArea.setMinimumSize(new Dimension(480, 500));
    fitnessNotesArea.setPreferredSize(new Dimension(480, 500));
    fitnessNotesScrollPane.setViewportView(fitnessNotesArea);
    fitnessNotesRow.add(fitnessNotesScrollPane);
    fitnessBodyPanel.add(fitnessNotesRow);
    fitnessTab.add(fitnessBodyPanel);
    // Tab index 1; setSecondValue, setFourthValue and setSixthValue send BMI, body fat and heart
    // rate results to the Fitness fields only while this index is selected, and to the goal fields
    // otherwise.
    profileTabs.addTab("Fitness", fitnessTab);
    generalGoalsTab.setBackground(new Color(143, 186, 228));
    generalGoalsTab.setLayout(new BoxLayout(generalGoalsTab, 1));
    goalsRow.setBackground(new Color(143, 186, 228));
    goalsRow.setMaximumSize(new Dimension(32767, 70));
    goalsRow.setMinimumSize(new Dimension(480, 70));
    goalsRow.setPreferredSize(new Dimension(480, 70));
    // Goal columns mirror the Fitness tab's three-column layout, without a BMR field, so the goal
    // setters have one field for each of BMI, body fat and resting heart rate.
    goalsRow.setLayout(new FlowLayout(0, 0, 10));
    goalWeightColumn.setBackground(new Color(143, 186, 228));
    goalWeightColumn.setFont(new Font("Dialog", 0, 11));
    goalWeightColumn.setMaximumSize(new Dimension(180, 60));
    goalWeightColumn.setMinimumSize(new Dimension(180, 60));
    goalWeightColumn.setPreferredSize(new Dimension(180, 60));
    goalWeightColumn.setLayout(new BoxLayout(goalWeightColumn, 1));
    goalWeightRow.setBackground(new Color(143, 186, 228));
    goalWeightRow.setFont(new Font("Dialog", 0, 11));
    goalWeightRow.setMaximumSize(new Dimension(160, 30));
    goalWeightRow.setMinimumSize(new Dimension(160, 30));
    goalWeightRow.setPreferredSize(new Dimension(160, 30));
    goalWeightRow.setLayout(new FlowLayout(0, 0, 0));
    goalWeightLabel.setBackground(new Color(143, 186, 228));
    goalWeightLabel.setText("Weight:");
    goalWeightLabel.setMaximumSize(new Dimension(75, 16));
    goalWeightLabel.setMinimumSize(new Dimension(75, 16));
    goalWeightLabel.setPreferredSize(new Dimension(75, 16));
    goalWeightRow.add(goalWeightLabel);
    goalWeightField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    goalWeightField.setFont(new Font("Dialog", 0, 11));
    goalWeightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    goalWeightField.setMaximumSize(new Dimension(60, 28));
    goalWeightField.setMinimumSize(new Dimension(60, 28));
    goalWeightField.setPreferredSize(new Dimension(60, 28));
    goalWeightField.addFocusListener(new FocusChangeAdapterP(this));
    goalWeightRow.add(goalWeightField);
    targetWeightButton.setBackground(new Color(143, 186, 228));
    targetWeightButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
    targetWeightButton.setToolTipText("Displays target weight calculator.");
    targetWeightButton.setBorderPainted(false);
    targetWeightButton.setContentAreaFilled(false);
    targetWeightButton.setFocusPainted(false);
    targetWeightButton.setHorizontalTextPosition(0);
    targetWeightButton.setIconTextGap(0);
    targetWeightButton.setMargin(new Insets(0, 0, 0, 0));
    targetWeightButton.setMaximumSize(new Dimension(22, 21));
    targetWeightButton.setMinimumSize(new Dimension(22, 21));
    targetWeightButton.setPreferredSize(new Dimension(22, 21));
    targetWeightButton.addActionListener(new ActionTriggerFalse(this));
    goalWeightRow.add(targetWeightButton);
    goalWeightColumn.add(goalWeightRow);
    goalBodyFatRow.setBackground(new Color(143, 186, 228));
    goalBodyFatRow.setFont(new Font("Dialog", 0, 11));
    goalBodyFatRow.setMaximumSize(new Dimension(160, 30));
    goalBodyFatRow.setMinimumSize(new Dimension(160, 30));
    goalBodyFatRow.setPreferredSize(new Dimension(160, 30));
    goalBodyFatRow.setLayout(new FlowLayout(0, 0, 0));
    goalBodyFatLabel.setBackground(new Color(143, 186, 228));
    goalBodyFatLabel.setText("Body Fat %:");
    goalBodyFatLabel.setMaximumSize(new Dimension(75, 16));
    goalBodyFatLabel.setMinimumSize(new Dimension(75, 16));
    goalBodyFatLabel.setPreferredSize(new Dimension(75, 16));
    goalBodyFatRow.add(goalBodyFatLabel);
    goalBodyFatField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    goalBodyFatField.setFont(new Font("Dialog", 0, 11));
    goalBodyFatField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    goalBodyFatField.setMaximumSize(new Dimension(60, 28));
    goalBodyFatField.setMinimumSize(new Dimension(60, 28));
    goalBodyFatField.setPreferredSize(new Dimension(60, 28));
    goalBodyFatField.addFocusListener(new FocusChangeAdapterS(this));
    goalBodyFatRow.add(goalBodyFatField);
    goalBodyFatButton.setBackground(new Color(143, 186, 228));
    goalBodyFatButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
    goalBodyFatButton.setToolTipText("Displays body fat calculator.");
    goalBodyFatButton.setBorderPainted(false);
    goalBodyFatButton.setContentAreaFilled(false);
    goalBodyFatButton.setFocusPainted(false);
    goalBodyFatButton.setHorizontalTextPosition(0);
    goalBodyFatButton.setIconTextGap(0);
    goalBodyFatButton.setMargin(new Insets(0, 0, 0, 0));
    goalBodyFatButton.setMaximumSize(new Dimension(22, 21));
    goalBodyFatButton.setMinimumSize(new Dimension(22, 21));
    goalBodyFatButton.setPreferredSize(new Dimension(22, 21));
    goalBodyFatButton.addActionListener(new ActionTriggerKSecond(this));
    goalBodyFatRow.add(goalBodyFatButton);
    goalWeightColumn.add(goalBodyFatRow);
    goalsRow.add(goalWeightColumn);
    goalBmiColumn.setBackground(new Color(143, 186, 228));
    goalBmiColumn.setFont(new Font("Dialog", 0, 11));
    goalBmiColumn.setMaximumSize(new Dimension(180, 60));
    goalBmiColumn.setMinimumSize(new Dimension(180, 60));
    goalBmiColumn.setPreferredSize(new Dimension(180, 60));
    goalBmiColumn.setLayout(new BoxLayout(goalBmiColumn, 1));
    goalBmiRow.setBackground(new Color(143, 186, 228));
    goalBmiRow.setFont(new Font("Dialog", 0, 11));
    goalBmiRow.setMaximumSize(new Dimension(170, 30));
    goalBmiRow.setMinimumSize(new Dimension(170, 30));
    goalBmiRow.setPreferredSize(new Dimension(170, 30));
    goalBmiRow.setLayout(new FlowLayout(0, 0, 0));
    goalBmiLabel.setBackground(new Color(143, 186, 228));
    goalBmiLabel.setText("BMI:");
    goalBmiLabel.setMaximumSize(new Dimension(75, 16));
    goalBmiLabel.setMinimumSize(new Dimension(75, 16));
    goalBmiLabel.setPreferredSize(new Dimension(75, 16));
    goalBmiRow.add(goalBmiLabel);
    goalBmiField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    goalBmiField.setFont(new Font("Dialog", 0, 11));
    goalBmiField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    goalBmiField.setMaximumSize(new Dimension(60, 28));
    goalBmiField.setMinimumSize(new Dimension(60, 28));
    goalBmiField.setPreferredSize(new Dimension(60, 28));
    goalBmiField.addFocusListener(new FocusChangeAdapterT(this));
    goalBmiRow.add(goalBmiField);
    goalBmiButton.setBackground(new Color(143, 186, 228));
    goalBmiButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
    goalBmiButton.setToolTipText("Displays body mass index calculator.");
    goalBmiButton.setBorderPainted(false);
    goalBmiButton.setContentAreaFilled(false);
    goalBmiButton.setFocusPainted(false);
    goalBmiButton.setHorizontalTextPosition(0);
    goalBmiButton.setIconTextGap(0);
    goalBmiButton.setMargin(new Insets(0, 0, 0, 0));
    goalBmiButton.setMaximumSize(new Dimension(22, 21));
    goalBmiButton.setMinimumSize(new Dimension(22, 21));
    goalBmiButton.setPreferredSize(new Dimension(22, 21));
    goalBmiButton.addActionListener(new ActionTriggerJSecond(this));
    goalBmiRow.add(goalBmiButton);
    goalBmiColumn.add(goalBmiRow);
    goalBpRow.setBackground(new Color(143, 186, 228));
    goalBpRow.setFont(new Font("Dialog", 0, 11));
    goalBpRow.setMaximumSize(new Dimension(170, 30));
    goalBpRow.setMinimumSize(new Dimension(170, 30));
    goalBpRow.setPreferredSize(new Dimension(170, 30));
    goalBpRow.setLayout(new FlowLayout(0, 0, 0));
    goalBpLabel.setBackground(new Color(143, 186, 228));
    goalBpLabel.setText("SBP / DBP:");
    goalBpLabel.setMaximumSize(new Dimension(75, 16));
    goalBpLabel.setMinimumSize(new Dimension(75, 16));
    goalBpLabel.setPreferredSize(new Dimension(75, 16));
    goalBpRow.add(goalBpLabel);
    goalSystolicField.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
    goalSystolicField.setFont(new Font("Dialog", 0, 11));
    goalSystolicField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
    goalSystolicField.setMaximumSize(new Dimension(40, 28));
    goalSystolicField.setMinimumSize(new Dimension(40, 28));
    goalSystolicField.setPreferredSize(new Dimension(40, 28));
    goalSystolicField.addFocusListener(new FocusChangeAdapterU(this));
    goalBpRow.add(goalSystolicField);
    goalBpSeparatorLabel.setBackground(new Color(143, 186, 228));
    goalBpSeparatorLabel.setHorizontalAlignment(0);
    goalBpSeparatorLabel.setText("/");
    goalBpSeparatorLabel.setMaximumSize(new Dimension(10, 16));
    goalBpSeparatorLabel.setMinimumSize(new Dimension(10, 16));
    goalBpSeparatorLabel.setPreferredSize(new Dimension(10, 16));
    goalBpRow.add(goalBpSeparatorLabel);
    goalDiastolicField.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
    goalDiastolicField.setFont(new Font("Dialog", 0, 11));
    goalDiastolicField.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
    goalDiastolicField.setMaximumSize(new Dimension(40, 28));
    goalDiastolicField.setMinimumSize(new Dimension(40, 28));
    goalDiastolicField.setPreferredSize(new Dimension(40, 28));
    goalDiastolicField.addFocusListener(new FocusChangeAdapterW(this));
    goalBpRow.add(goalDiastolicField);
    goalBmiColumn.add(goalBpRow);
    goalsRow.add(goalBmiColumn);
    goalHeartRateColumn.setBackground(new Color(143, 186, 228));
    goalHeartRateColumn.setFont(new Font("Dialog", 0, 11));
    goalHeartRateColumn.setMaximumSize(new Dimension(180, 60));
    goalHeartRateColumn.setMinimumSize(new Dimension(180, 60));
    goalHeartRateColumn.setPreferredSize(new Dimension(180, 60));
    goalHeartRateColumn.setLayout(new BoxLayout(goalHeartRateColumn, 1));
    goalRestingHeartRateRow.setBackground(new Color(143, 186, 228));
    goalRestingHeartRateRow.setFont(new Font("Dialog", 0, 11));
    goalRestingHeartRateRow.setMaximumSize(new Dimension(160, 30));
    goalRestingHeartRateRow.setMinimumSize(new Dimension(160, 30));
    goalRestingHeartRateRow.setPreferredSize(new Dimension(160, 30));
    goalRestingHeartRateRow.setLayout(new FlowLayout(0, 0, 0));
    goalRestingHeartRateLabel.setBackground(new Color(143, 186, 228));
    goalRestingHeartRateLabel.setText("Resting HR:");
    goalRestingHeartRateLabel.setMaximumSize(new Dimension(75, 16));
    goalRestingHeartRateLabel.setMinimumSize(new Dimension(75, 16));
    goalRestingHeartRateLabel.setPreferredSize(new Dimension(75, 16));
    goalRestingHeartRateRow.add(goalRestingHeartRateLabel);
    goalRestingHeartRateField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    goalRestingHeartRateField.setFont(new Font("Dialog", 0, 11));
    goalRestingHeartRateField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    goalRestingHeartRateField.setMaximumSize(new Dimension(60, 28));
    goalRestingHeartRateField.setMinimumSize(new Dimension(60, 28));
    goalRestingHeartRateField.setPreferredSize(new Dimension(60, 28));
    goalRestingHeartRateField.addFocusListener(new FocusChangeAdapterY(this));
    goalRestingHeartRateRow.add(goalRestingHeartRateField);
    goalHeartRateButton.setBackground(new Color(143, 186, 228));
    goalHeartRateButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
    goalHeartRateButton.setToolTipText("Displays heart rate calculator.");
    goalHeartRateButton.setBorderPainted(false);
    goalHeartRateButton.setContentAreaFilled(false);
    goalHeartRateButton.setFocusPainted(false);
    goalHeartRateButton.setHorizontalTextPosition(0);
    goalHeartRateButton.setIconTextGap(0);
    goalHeartRateButton.setMargin(new Insets(0, 0, 0, 0));
    goalHeartRateButton.setMaximumSize(new Dimension(22, 21));
    goalHeartRateButton.setMinimumSize(new Dimension(22, 21));
    goalHeartRateButton.setPreferredSize(new Dimension(22, 21));
    goalHeartRateButton.addActionListener(new ActionTriggerMSecond(this));
    goalRestingHeartRateRow.add(goalHeartRateButton);
    goalHeartRateColumn.add(goalRestingHeartRateRow);
    goalsRow.add(goalHeartRateColumn);
    generalGoalsTab.add(goalsRow);
    goalNotesRow.setBackground(new Color(143, 186, 228));
    goalNotesRow.setFont(new Font("Dialog", 0, 11));
    goalNotesRow.setMaximumSize(new Dimension(32767, 90));
    goalNotesRow.setMinimumSize(new Dimension(32767, 90));
    goalNotesRow.setPreferredSize(new Dimension(32767, 90));
    goalNotesRow.setLayout(new FlowLayout(0, 0, 0));
    goalNotesSpacer.setBackground(new Color(143, 186, 228));
    goalNotesSpacer.setMaximumSize(new Dimension(10, 10));
    goalNotesRow.add(goalNotesSpacer);
    goalNotesLabel.setBackground(new Color(143, 186, 228));
    goalNotesLabel.setHorizontalAlignment(2);
    goalNotesLabel.setText("Notes:");
    goalNotesLabel.setVerticalAlignment(1);
    goalNotesLabel.setMaximumSize(new Dimension(75, 81));
    goalNotesLabel.setMinimumSize(new Dimension(75, 81));
    goalNotesLabel.setPreferredSize(new Dimension(75, 81));
    goalNotesRow.add(goalNotesLabel);
    goalNotesScrollPane.setBackground(new Color(143, 186, 228));
    goalNotesScrollPane.setMaximumSize(new Dimension(500, 81));
    goalNotesScrollPane.setMinimumSize(new Dimension(500, 81));
    goalNotesScrollPane.setPreferredSize(new Dimension(500, 81));
    goalNotesArea.setDocument(new TypedInputDocument("TEXT", true, false, 500));
    goalNotesArea.setFont(new Font("Lucida Grande", 0, 11));
    goalNotesArea.setLineWrap(true);
    goalNotesArea.setWrapStyleWord(true);
    goalNotesArea.setBorder(BorderFactory.createBevelBorder(1));
    goalNotesArea.setMaximumSize(new Dimension(480, 500));
    goalNotesArea.setMinimumSize(new Dimension(480, 500));
    goalNotesArea.setPreferredSize(new Dimension(480, 500));
    goalNotesScrollPane.setViewportView(goalNotesArea);
    goalNotesRow.add(goalNotesScrollPane);
    generalGoalsTab.add(goalNotesRow);
    // Tab index 2; a BMI, body fat or heart rate result arrives in this tab's fields whenever any
    // tab other than Fitness is open.
    profileTabs.addTab("General-Goals", generalGoalsTab);
    nutrientGoalsTab.setBackground(new Color(143, 186, 228));
    nutrientGoalsTab.setLayout(new BoxLayout(nutrientGoalsTab, 1));
    nutrientHintRow.setBackground(new Color(143, 186, 228));
    nutrientHintRow.setFont(new Font("Dialog", 0, 11));
    nutrientHintRow.setMaximumSize(new Dimension(32767, 30));
    nutrientHintRow.setMinimumSize(new Dimension(300, 30));
    nutrientHintRow.setPreferredSize(new Dimension(32767, 30));
    // Left-aligned with a 15-pixel indent before the hint icon and text.
    nutrientHintRow.setLayout(new FlowLayout(0, 15, 5));
    nutrientHintLabel.setBackground(new Color(143, 186, 228));
    nutrientHintLabel.setIcon(new WarningIcon(14, 14, -2));
    nutrientHintLabel.setText("Enter nutrient goals below (values will appear in meal table summary).");
    nutrientHintLabel.setVerticalAlignment(1);
    nutrientHintLabel.setMaximumSize(new Dimension(630, 21));
    nutrientHintLabel.setMinimumSize(new Dimension(630, 21));
    nutrientHintLabel.setPreferredSize(new Dimension(630, 21));
    nutrientHintRow.add(nutrientHintLabel);
    nutrientGoalsTab.add(nutrientHintRow);
    nutrientColumnsPanel.setBackground(new Color(143, 186, 228));
    nutrientColumnsPanel.setMaximumSize(new Dimension(32767, 120));
    nutrientColumnsPanel.setMinimumSize(new Dimension(32767, 120));
    nutrientColumnsPanel.setPreferredSize(new Dimension(32767, 120));
    // Three columns of 195, 185 and 185 pixels, 565 in all, placed left to right with no gaps.
    nutrientColumnsPanel.setLayout(new FlowLayout(0, 0, 0));
    nutrientColumnOne.setBackground(new Color(143, 186, 228));
    nutrientColumnOne.setFont(new Font("Dialog", 0, 11));
    nutrientColumnOne.setMaximumSize(new Dimension(195, 120));
    nutrientColumnOne.setMinimumSize(new Dimension(195, 120));
    nutrientColumnOne.setPreferredSize(new Dimension(195, 120));
    nutrientColumnOne.setLayout(new BoxLayout(nutrientColumnOne, 1));
    caloriesRow.setBackground(new Color(143, 186, 228));
    caloriesRow.setFont(new Font("Dialog", 0, 11));
    caloriesRow.setMaximumSize(new Dimension(175, 30));
    caloriesRow.setMinimumSize(new Dimension(175, 30));
    caloriesRow.setPreferredSize(new Dimension(175, 30));
    caloriesRow.setLayout(new FlowLayout(0, 0, 0));
    caloriesLabel.setBackground(new Color(143, 186, 228));
    caloriesLabel.setText("Calories:");
    caloriesLabel.setMaximumSize(new Dimension(80, 16));
    caloriesLabel.setMinimumSize(new Dimension(80, 16));
    caloriesLabel.setPreferredSize(new Dimension(80, 16));
    caloriesRow.add(caloriesLabel);
    // Calories take up to 9999 in seven characters; the other nutrient fields stop at 999, except
    // sodium.
    caloriesField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
    caloriesField.setFont(new Font("Lucida Grande", 0, 11));
    caloriesField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 2));
    caloriesField.setMaximumSize(new Dimension(70, 28));
    caloriesField.setMinimumSize(new Dimension(70, 28));
    caloriesField.setPreferredSize(new Dimension(70, 28));
    caloriesField.addFocusListener(new FocusChangeAdapterZ(this));
    caloriesRow.add(caloriesField);
    calorieButton.setBackground(new Color(143, 186, 228));
    calorieButton.setFont(new Font("Lucida Grande", 0, 11));
    calorieButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
    calorieButton.setToolTipText("Displays calorie calculator.");
    calorieButton.setBorderPainted(false);
    calorieButton.setContentAreaFilled(false);
    calorieButton.setFocusPainted(false);
    calorieButton.setHorizontalTextPosition(0);
    calorieButton.setIconTextGap(0);
    calorieButton.setMargin(new Insets(0, 0, 0, 0));
    calorieButton.setMaximumSize(new Dimension(22, 21));
    calorieButton.setMinimumSize(new Dimension(22, 21));
    calorieButton.setPreferredSize(new Dimension(22, 21));
    // setFirstValue is the ValueHolder setter that writes into caloriesField, whatever tab is open
    // when it is called.
    calorieButton.addActionListener(new ActionTriggerTrue(this));
    caloriesRow.add(calorieButton);
    nutrientColumnOne.add(caloriesRow);
    proteinRow.setBackground(new Color(143, 186, 228));
    proteinRow.setFont(new Font("Dialog", 0, 11));
    proteinRow.setMaximumSize(new Dimension(175, 30));
    proteinRow.setMinimumSize(new Dimension(175, 30));
    proteinRow.setPreferredSize(new Dimension(175, 30));
    proteinRow.setLayout(new FlowLayout(0, 0, 0));
    proteinLabel.setBackground(new Color(143, 186, 228));
    proteinLabel.setText("Protein (g):");
    proteinLabel.setMaximumSize(new Dimension(80, 16));
    proteinLabel.setMinimumSize(new Dimension(80, 16));
    proteinLabel.setPreferredSize(new Dimension(80, 16));
    proteinRow.add(proteinLabel);
    proteinField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    proteinField.setFont(new Font("Lucida Grande", 0, 11));
    proteinField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    proteinField.setMaximumSize(new Dimension(60, 28));
    proteinField.setMinimumSize(new Dimension(60, 28));
    proteinField.setPreferredSize(new Dimension(60, 28));
    proteinField.addFocusListener(new FocusForwarder8(this));
    proteinRow.add(proteinField);
    nutrientColumnOne.add(proteinRow);
    carbsRow.setBackground(new Color(143, 186, 228));
    carbsRow.setFont(new Font("Dialog", 0, 11));
    carbsRow.setMaximumSize(new Dimension(175, 30));
    carbsRow.setMinimumSize(new Dimension(175, 30));
    carbsRow.setPreferredSize(new Dimension(175, 30));
    carbsRow.setLayout(new FlowLayout(0, 0, 0));
    carbsLabel.setBackground(new Color(143, 186, 228));
    carbsLabel.setText("Carbs (g):");
    carbsLabel.setMaximumSize(new Dimension(80, 16));
    carbsLabel.setMinimumSize(new Dimension(80, 16));
    carbsLabel.setPreferredSize(new Dimension(80, 16));
    carbsRow.add(carbsLabel);
    carbsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    carbsField.setFont(new Font("Lucida Grande", 0, 11));
    carbsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    carbsField.setMaximumSize(new Dimension(60, 28));
    carbsField.setMinimumSize(new Dimension(60, 28));
    carbsField.setPreferredSize(new Dimension(60, 28));
    carbsField.addFocusListener(new FocusForwarder9(this));
    carbsRow.add(carbsField);
    nutrientColumnOne.add(carbsRow);
    waterRow.setBackground(new Color(143, 186, 228));
    waterRow.setFont(new Font("Dialog", 0, 11));
    waterRow.setMaximumSize(new Dimension(175, 30));
    waterRow.setMinimumSize(new Dimension(175, 30));
    waterRow.setPreferredSize(new Dimension(175, 30));
    waterRow.setLayout(new FlowLayout(0, 0, 0));
    waterLabel.setBackground(new Color(143, 186, 228));
    waterLabel.setText("Water (cups):");
    waterLabel.setMaximumSize(new Dimension(80, 16));
    waterLabel.setMinimumSize(new Dimension(80, 16));
    waterLabel.setPreferredSize(new Dimension(80, 16));
    waterRow.add(waterLabel);
    waterField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    waterField.setFont(new Font("Lucida Grande", 0, 11));
    waterField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    waterField.setMaximumSize(new Dimension(60, 28));
    waterField.setMinimumSize(new Dimension(60, 28));
    waterField.setPreferredSize(new Dimension(60, 28));
    waterField.addFocusListener(new FocusForwarder10(this));
    waterRow.add(waterField);
    nutrientColumnOne.add(waterRow);
    nutrientColumnsPanel.add(nutrientColumnOne);
    nutrientColumnTwo.setBackground(new Color(143, 186, 228));
    nutrientColumnTwo.setFont(new Font("Dialog", 0, 11));
    nutrientColumnTwo.setMaximumSize(new Dimension(185, 120));
    nutrientColumnTwo.setMinimumSize(new Dimension(185, 120));
    nutrientColumnTwo.setPreferredSize(new Dimension(185, 120));
    nutrientColumnTwo.setLayout(new BoxLayout(nutrientColumnTwo, 1));
    fatRow.setBackground(new Color(143, 186, 228));
    fatRow.setFont(new Font("Dialog", 0, 11));
    fatRow.setMaximumSize(new Dimension(160, 30));
    fatRow.setMinimumSize(new Dimension(160, 30));
    fatRow.setPreferredSize(new Dimension(160, 30));
    fatRow.setLayout(new FlowLayout(0, 0, 0));
    fatLabel.setBackground(new Color(143, 186, 228));
    fatLabel.setText("Fat (g):");
    fatLabel.setMaximumSize(new Dimension(80, 16));
    fatLabel.setMinimumSize(new Dimension(80, 16));
    fatLabel.setPreferredSize(new Dimension(80, 16));
    fatRow.add(fatLabel);
    fatField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    fatField.setFont(new Font("Lucida Grande", 0, 11));
    fatField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    fatField.setMaximumSize(new Dimension(60, 28));
    fatField.setMinimumSize(new Dimension(60, 28));
    fatField.setPreferredSize(new Dimension(60, 28));
    fatField.addFocusListener(new FocusForwarder12(this));
    fatRow.add(fatField);
    nutrientColumnTwo.add(fatRow);
    sugarRow.setBackground(new Color(143, 186, 228));
    sugarRow.setFont(new Font("Dialog", 0, 11));
    sugarRow.setMaximumSize(new Dimension(160, 30));
    sugarRow.setMinimumSize(new Dimension(160, 30));
    sugarRow.setPreferredSize(new Dimension(160, 30));
    sugarRow.setLayout(new FlowLayout(0, 0, 0));
    sugarLabel.setBackground(new Color(143, 186, 228));
    sugarLabel.setText("Sugar (g):");
    sugarLabel.setMaximumSize(new Dimension(80, 16));
    sugarLabel.setMinimumSize(new Dimension(80, 16));
    sugarLabel.setPreferredSize(new Dimension(80, 16));
    sugarRow.add(sugarLabel);
    sugarField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    sugarField.setFont(new Font("Lucida Grande", 0, 11));
    sugarField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    sugarField.setMaximumSize(new Dimension(60, 28));
    sugarField.setMinimumSize(new Dimension(60, 28));
    sugarField.setPreferredSize(new Dimension(60, 28));
    sugarField.addFocusListener(new FocusForwarder22(this));
    sugarRow.add(sugarField);
    nutrientColumnTwo.add(sugarRow);
    sodiumRow.setBackground(new Color(143, 186, 228));
    sodiumRow.setFont(new Font("Dialog", 0, 11));
    sodiumRow.setMaximumSize(new Dimension(160, 30));
    sodiumRow.setMinimumSize(new Dimension(160, 30));
    sodiumRow.setPreferredSize(new Dimension(160, 30));
    sodiumRow.setLayout(new FlowLayout(0, 0, 0));
    sodiumLabel.setBackground(new Color(143, 186, 228));
    sodiumLabel.setText("Sodium (mg):");
    sodiumLabel.setMaximumSize(new Dimension(80, 16));
    sodiumLabel.setMinimumSize(new Dimension(80, 16));
    sodiumLabel.setPreferredSize(new Dimension(80, 16));
    sodiumRow.add(sodiumLabel);
    sodiumField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
    sodiumField.setFont(new Font("Lucida Grande", 0, 11));
    sodiumField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 2));
    sodiumField.setMaximumSize(new Dimension(70, 28));
    sodiumField.setMinimumSize(new Dimension(70, 28));
    sodiumField.setPreferredSize(new Dimension(70, 28));
    sodiumField.addFocusListener(new FocusForwarder32(this));
    sodiumRow.add(sodiumField);
    nutrientColumnTwo.add(sodiumRow);
    // An empty fourth row keeps column two at four 30-pixel rows, filling its 120 pixels like
    // column one; column three has three rows.
    nutrientSpacerRow.setBackground(new Color(143, 186, 228));
    nutrientSpacerRow.setFont(new Font("Dialog", 0, 11));
    nutrientSpacerRow.setMaximumSize(new Dimension(160, 30));
    nutrientSpacerRow.setMinimumSize(new Dimension(160, 30));
    nutrientSpacerRow.setPreferredSize(new Dimension(160, 30));
    nutrientSpacerRow.setLayout(new FlowLayout(0, 0, 0));
    nutrientColumnTwo.add(nutrientSpacerRow);
    nutrientColumnsPanel.add(nutrientColumnTwo);
    nutrientColumnThree.setBackground(new Color(143, 186, 228));
    nutrientColumnThree.setFont(new Font("Dialog", 0, 11));
    nutrientColumnThree.setMaximumSize(new Dimension(185, 120));
    nutrientColumnThree.setMinimumSize(new Dimension(185, 120));
    nutrientColumnThree.setPreferredSize(new Dimension(185, 120));
    nutrientColumnThree.setLayout(new BoxLayout(nutrientColumnThree, 1));
    cholesterolRow.setBackground(new Color(143, 186, 228));
    cholesterolRow.setFont(new Font("Dialog", 0, 11));
    cholesterolRow.setMaximumSize(new Dimension(160, 30));
    cholesterolRow.setMinimumSize(new Dimension(160, 30));
    cholesterolRow.setPreferredSize(new Dimension(160, 30));
    cholesterolRow.setLayout(new FlowLayout(0, 0, 0));
    cholesterolLabel.setBackground(new Color(143, 186, 228));
    cholesterolLabel.setText("Chol. (mg):");
    cholesterolLabel.setMaximumSize(new Dimension(80, 16));
    cholesterolLabel.setMinimumSize(new Dimension(80, 16));
    cholesterolLabel.setPreferredSize(new Dimension(80, 16));
    cholesterolRow.add(cholesterolLabel);
    cholesterolField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    cholesterolField.setFont(new Font("Lucida Grande", 0, 11));
    cholesterolField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    cholesterolField.setMaximumSize(new Dimension(60, 28));
    cholesterolField.setMinimumSize(new Dimension(60, 28));
    cholesterolField.setPreferredSize(new Dimension(60, 28));
    cholesterolField.addFocusListener(new FocusForwarder42(this));
    cholesterolRow.add(cholesterolField);
    nutrientColumnThree.add(cholesterolRow);
    fiberRow.setBackground(new Color(143, 186, 228));
    fiberRow.setFont(new Font("Dialog", 0, 11));
    fiberRow.setMaximumSize(new Dimension(160, 30));
    fiberRow.setMinimumSize(new Dimension(160, 30));
    fiberRow.setPreferredSize(new Dimension(160, 30));
    fiberRow.setLayout(new FlowLayout(0, 0, 0));
    fiberLabel.setBackground(new Color(143, 186, 228));
    fiberLabel.setText("Fiber:");
    fiberLabel.setMaximumSize(new Dimension(80, 16));
    fiberLabel.setMinimumSize(new Dimension(80, 16));
    fiberLabel.setPreferredSize(new Dimension(80, 16));
    fiberRow.add(fiberLabel);
    fiberField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    fiberField.setFont(new Font("Lucida Grande", 0, 11));
    fiberField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    fiberField.setMaximumSize(new Dimension(60, 28));
    fiberField.setMinimumSize(new Dimension(60, 28));
    fiberField.setPreferredSize(new Dimension(60, 28));
    fiberField.addFocusListener(new FocusForwarder52(this));
    fiberRow.add(fiberField);
    nutrientColumnThree.add(fiberRow);
    pointsRow.setBackground(new Color(143, 186, 228));
    pointsRow.setFont(new Font("Dialog", 0, 11));
    pointsRow.setMaximumSize(new Dimension(160, 30));
    pointsRow.setMinimumSize(new Dimension(160, 30));
    pointsRow.setPreferredSize(new Dimension(160, 30));
    pointsRow.setLayout(new FlowLayout(0, 0, 0));
    pointsLabel.setBackground(new Color(143, 186, 228));
    pointsLabel.setText("Points:");
    pointsLabel.setMaximumSize(new Dimension(80, 16));
    pointsLabel.setMinimumSize(new Dimension(80, 16));
    pointsLabel.setPreferredSize(new Dimension(80, 16));
    pointsRow.add(pointsLabel);
    // The points goal is saved in the record's goalPolyunsaturated field and read back from it by
    // showProfile.
    pointsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    pointsField.setFont(new Font("Lucida Grande", 0, 11));
    pointsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    pointsField.setMaximumSize(new Dimension(60, 28));
    pointsField.setMinimumSize(new Dimension(60, 28));
    pointsField.setPreferredSize(new Dimension(60, 28));
    pointsField.addFocusListener(new FocusForwarder62(this));
    pointsRow.add(pointsField);
    nutrientColumnThree.add(pointsRow);
    nutrientColumnsPanel.add(nutrientColumnThree);
    nutrientGoalsTab.add(nutrientColumnsPanel);
    // Tab index 3.
    profileTabs.addTab("Nutrient-Goals", nutrientGoalsTab);
    databasesTab.setBackground(new Color(143, 186, 228));
    // The tab may shrink to 85 pixels or grow to 145, preferring 120, inside the 225-pixel tab
    // pane.
    databasesTab.setMaximumSize(new Dimension(32767, 145));
    databasesTab.setMinimumSize(new Dimension(32767, 85));
    databasesTab.setPreferredSize(new Dimension(32767, 120));
    databasesTab.setLayout(new BoxLayout(databasesTab, 1));
    databaseHintRow.setBackground(new Color(143, 186, 228));
    databaseHintRow.setFont(new Font("Dialog", 0, 11));
    databaseHintRow.setMaximumSize(new Dimension(32767, 30));
    databaseHintRow.setMinimumSize(new Dimension(300, 30));
    databaseHintRow.setPreferredSize(new Dimension(32767, 30));
    databaseHintRow.setLayout(new FlowLayout(0, 10, 5));
    databaseHintLabel.setBackground(new Color(143, 186, 228));
    databaseHintLabel.setIcon(new WarningIcon(14, 14, -2));
    // Two profiles that name the same file share it; deleteProfile removes the journal file of the
    // deleted profile, so a shared journal goes for every profile using it.
    databaseHintLabel.setText("<html>To share a database, use the same filename for each user. Enter a unique name to keep it private.</html>");
    databaseHintLabel.setVerticalAlignment(1);
    databaseHintLabel.setMaximumSize(new Dimension(32767, 21));
    databaseHintLabel.setMinimumSize(new Dimension(300, 21));
    databaseHintLabel.setPreferredSize(new Dimension(600, 21));
    databaseHintRow.add(databaseHintLabel);
    databasesTab.add(databaseHintRow);
    // A 121-pixel viewport over the 180-pixel grid, so the eleven database rows scroll vertically.
    databasesScrollPane.setBackground(new Color(143, 186, 228));
    databasesScrollPane.setMaximumSize(new Dimension(32767, 121));
    databasesScrollPane.setMinimumSize(new Dimension(32767, 121));
    databasesScrollPane.setPreferredSize(new Dimension(32767, 121));
    databasesPanel.setBackground(new Color(143, 186, 228));
    databasesPanel.setMinimumSize(new Dimension(615, 180));
    databasesPanel.setPreferredSize(new Dimension(615, 180));
    databasesPanel.setLayout(new FlowLayout(0, 5, 0));
    databasesGrid.setBackground(new Color(143, 186, 228));
    databasesGrid.setMaximumSize(new Dimension(620, 180));
    databasesGrid.setMinimumSize(new Dimension(620, 180));
    databasesGrid.setPreferredSize(new Dimension(620, 180));
    // 6 x 2 grid filled row by row: journal and workout programs on the first row, custom foods
    // and favorites on the second, and so on, with the eleventh row, routes, leaving the last cell
    // empty; two 310-pixel cells make the 620-pixel width and six 30-pixel rows the 180-pixel
    // height.
    databasesGrid.setLayout(new GridLayout(6, 2));
    journalRow.setBackground(new Color(143, 186, 228));
    journalRow.setFont(new Font("Dialog", 0, 11));
    journalRow.setMaximumSize(new Dimension(310, 30));
    journalRow.setMinimumSize(new Dimension(310, 30));
    journalRow.setPreferredSize(new Dimension(310, 30));
    journalRow.setLayout(new FlowLayout(0, 5, 0));
    journalLabel.setBackground(new Color(143, 186, 228));
    journalLabel.setFont(new Font("Lucida Grande", 0, 11));
    journalLabel.setText("Journal:");
    journalLabel.setMaximumSize(new Dimension(85, 15));
    journalLabel.setMinimumSize(new Dimension(85, 15));
    journalLabel.setPreferredSize(new Dimension(85, 15));
    journalRow.add(journalLabel);
    // Path labels are plain JLabels, so the user cannot type into them; in this file their text
    // changes through browseIntoLabel, showProfile and, for the journal, assignNewJournalName.
    journalPathLabel.setBackground(new Color(255, 255, 255));
    journalPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    journalPathLabel.setForeground(Color.gray);
    journalPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    journalPathLabel.setMaximumSize(new Dimension(125, 21));
    journalPathLabel.setMinimumSize(new Dimension(125, 21));
    journalPathLabel.setOpaque(true);
    journalPathLabel.setPreferredSize(new Dimension(125, 21));
    journalRow.add(journalPathLabel);
    journalBrowseButton.setBackground(new Color(143, 186, 228));
    journalBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    journalBrowseButton.setText("Browse...");
    journalBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    journalBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    journalBrowseButton.setMaximumSize(new Dimension(85, 25));
    journalBrowseButton.setMinimumSize(new Dimension(85, 25));
    journalBrowseButton.setPreferredSize(new Dimension(85, 25));
    journalBrowseButton.addActionListener(new JournalActionListener(this));
    journalRow.add(journalBrowseButton);
    databasesGrid.add(journalRow);
    workoutProgsRow.setBackground(new Color(143, 186, 228));
    workoutProgsRow.setFont(new Font("Dialog", 0, 11));
    workoutProgsRow.setMaximumSize(new Dimension(310, 30));
    workoutProgsRow.setMinimumSize(new Dimension(310, 30));
    workoutProgsRow.setPreferredSize(new Dimension(310, 30));
    workoutProgsRow.setLayout(new FlowLayout(0, 5, 0));
    workoutProgsLabel.setBackground(new Color(143, 186, 228));
    workoutProgsLabel.setFont(new Font("Lucida Grande", 0, 11));
    workoutProgsLabel.setText("Workout Progs:");
    workoutProgsLabel.setMaximumSize(new Dimension(85, 15));
    workoutProgsLabel.setMinimumSize(new Dimension(85, 15));
    workoutProgsLabel.setPreferredSize(new Dimension(85, 15));
    workoutProgsRow.add(workoutProgsLabel);
    workoutProgsPathLabel.setBackground(new Color(255, 255, 255));
    workoutProgsPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    workoutProgsPathLabel.setForeground(Color.gray);
    workoutProgsPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    workoutProgsPathLabel.setMaximumSize(new Dimension(125, 21));
    workoutProgsPathLabel.setMinimumSize(new Dimension(125, 21));
    workoutProgsPathLabel.setOpaque(true);
    workoutProgsPathLabel.setPreferredSize(new Dimension(125, 21));
    workoutProgsRow.add(workoutProgsPathLabel);
    workoutProgsBrowseButton.setBackground(new Color(143, 186, 228));
    workoutProgsBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    workoutProgsBrowseButton.setText("Browse...");
    workoutProgsBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    workoutProgsBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    workoutProgsBrowseButton.setMaximumSize(new Dimension(85, 25));
    workoutProgsBrowseButton.setMinimumSize(new Dimension(85, 25));
    workoutProgsBrowseButton.setPreferredSize(new Dimension(85, 25));
    workoutProgsBrowseButton.addActionListener(new WorkoutProgramActionListener(this));
    workoutProgsRow.add(workoutProgsBrowseButton);
    databasesGrid.add(workoutProgsRow);
    customFoodsRow.setBackground(new Color(143, 186, 228));
    customFoodsRow.setFont(new Font("Dialog", 0, 11));
    customFoodsRow.setMaximumSize(new Dimension(310, 30));
    customFoodsRow.setMinimumSize(new Dimension(310, 30));
    customFoodsRow.setPreferredSize(new Dimension(310, 30));
    customFoodsRow.setLayout(new FlowLayout(0, 5, 0));
    customFoodsLabel.setBackground(new Color(143, 186, 228));
    customFoodsLabel.setFont(new Font("Lucida Grande", 0, 11));
    customFoodsLabel.setText("Custom Foods:");
    customFoodsLabel.setMaximumSize(new Dimension(85, 15));
    customFoodsLabel.setMinimumSize(new Dimension(85, 15));
    customFoodsLabel.setPreferredSize(new Dimension(85, 15));
    customFoodsRow.add(customFoodsLabel);
    customFoodsPathLabel.setBackground(new Color(255, 255, 255));
    customFoodsPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    customFoodsPathLabel.setForeground(Color.gray);
    customFoodsPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    customFoodsPathLabel.setMaximumSize(new Dimension(125, 21));
    customFoodsPathLabel.setMinimumSize(new Dimension(125, 21));
    customFoodsPathLabel.setOpaque(true);
    customFoodsPathLabel.setPreferredSize(new Dimension(125, 21));
    customFoodsRow.add(customFoodsPathLabel);
    customFoodsBrowseButton.setBackground(new Color(143, 186, 228));
    customFoodsBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    customFoodsBrowseButton.setText("Browse...");
    customFoodsBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    customFoodsBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    customFoodsBrowseButton.setMaximumSize(new Dimension(85, 25));
    customFoodsBrowseButton.setMinimumSize(new Dimension(85, 25));
    customFoodsBrowseButton.setPreferredSize(new Dimension(85, 25));
    customFoodsBrowseButton.addActionListener(new CustomFoodActionListener(this));
    customFoodsRow.add(customFoodsBrowseButton);
    databasesGrid.add(customFoodsRow);
    favoritesRow.setBackground(new Color(143, 186, 228));
    favoritesRow.setFont(new Font("Dialog", 0, 11));
    favoritesRow.setMaximumSize(new Dimension(310, 30));
    favoritesRow.setMinimumSize(new Dimension(310, 30));
    favoritesRow.setPreferredSize(new Dimension(310, 30));
    favoritesRow.setLayout(new FlowLayout(0, 5, 0));
    favoritesLabel.setBackground(new Color(143, 186, 228));
    favoritesLabel.setFont(new Font("Lucida Grande", 0, 11));
    favoritesLabel.setText("Favorites:");
    favoritesLabel.setMaximumSize(new Dimension(85, 15));
    favoritesLabel.setMinimumSize(new Dimension(85, 15));
    favoritesLabel.setPreferredSize(new Dimension(85, 15));
    favoritesRow.add(favoritesLabel);
    favoritesPathLabel.setBackground(new Color(255, 255, 255));
    favoritesPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    favoritesPathLabel.setForeground(Color.gray);
    favoritesPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    favoritesPathLabel.setMaximumSize(new Dimension(125, 21));
    favoritesPathLabel.setMinimumSize(new Dimension(125, 21));
    favoritesPathLabel.setOpaque(true);
    favoritesPathLabel.setPreferredSize(new Dimension(125, 21));
    favoritesRow.add(favoritesPathLabel);
    favoritesBrowseButton.setBackground(new Color(143, 186, 228));
    favoritesBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    favoritesBrowseButton.setText("Browse...");
    favoritesBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    favoritesBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    favoritesBrowseButton.setMaximumSize(new Dimension(85, 25));
    favoritesBrowseButton.setMinimumSize(new Dimension(85, 25));
    favoritesBrowseButton.setPreferredSize(new Dimension(85, 25));
    favoritesBrowseButton.addActionListener(new FavoritesActionListener(this));
    favoritesRow.add(favoritesBrowseButton);
    databasesGrid.add(favoritesRow);
    mealProgsRow.setBackground(new Color(143, 186, 228));
    mealProgsRow.setFont(new Font("Dialog", 0, 11));
    mealProgsRow.setMaximumSize(new Dimension(310, 30));
    mealProgsRow.setMinimumSize(new Dimension(310, 30));
    mealProgsRow.setPreferredSize(new Dimension(310, 30));
    mealProgsRow.setLayout(new FlowLayout(0, 5, 0));
    mealProgsLabel.setBackground(new Color(143, 186, 228));
    mealProgsLabel.setFont(new Font("Lucida Grande", 0, 11));
    mealProgsLabel.setText("Meal Progs:");
    mealProgsLabel.setMaximumSize(new Dimension(85, 15));
    mealProgsLabel.setMinimumSize(new Dimension(85, 15));
    mealProgsLabel.setPreferredSize(new Dimension(85, 15));
    mealProgsRow.add(mealProgsLabel);
    mealProgsPathLabel.setBackground(new Color(255, 255, 255));
    mealProgsPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    mealProgsPathLabel.setForeground(Color.gray);
    mealProgsPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    mealProgsPathLabel.setMaximumSize(new Dimension(125, 21));
    mealProgsPathLabel.setMinimumSize(new Dimension(125, 21));
    mealProgsPathLabel.setOpaque(true);
    mealProgsPathLabel.setPreferredSize(new Dimension(125, 21));
    mealProgsRow.add(mealProgsPathLabel);
    mealProgsBrowseButton.setBackground(new Color(143, 186, 228));
    mealProgsBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    mealProgsBrowseButton.setText("Browse...");
    mealProgsBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    mealProgsBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    mealProgsBrowseButton.setMaximumSize(new Dimension(85, 25));
    mealProgsBrowseButton.setMinimumSize(new Dimension(85, 25));
    mealProgsBrowseButton.setPreferredSize(new Dimension(85, 25));
    mealProgsBrowseButton.addActionListener(new MealProgramActionListener(this));
    mealProgsRow.add(mealProgsBrowseButton);
    databasesGrid.add(mealProgsRow);
    exercisesRow.setBackground(new Color(143, 186, 228));
    exercisesRow.setFont(new Font("Dialog", 0, 11));
    exercisesRow.setMaximumSize(new Dimension(310, 30));
    exercisesRow.setMinimumSize(new Dimension(310, 30));
    exercisesRow.setPreferredSize(new Dimension(310, 30));
    exercisesRow.setLayout(new FlowLayout(0, 5, 0));
    exercisesLabel.setBackground(new Color(143, 186, 228));
    exercisesLabel.setFont(new Font("Lucida Grande", 0, 11));
    exercisesLabel.setText("Exercises:");
    exercisesLabel.setMaximumSize(new Dimension(85, 15));
    exercisesLabel.setMinimumSize(new Dimension(85, 15));
    exercisesLabel.setPreferredSize(new Dimension(85, 15));
    exercisesRow.add(exercisesLabel);
    exercisesPathLabel.setBackground(new Color(255, 255, 255));
    exercisesPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    exercisesPathLabel.setForeground(Color.gray);
    exercisesPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    exercisesPathLabel.setMaximumSize(new Dimension(125, 21));
    exercisesPathLabel.setMinimumSize(new Dimension(125, 21));
    exercisesPathLabel.setOpaque(true);
    exercisesPathLabel.setPreferredSize(new Dimension(125, 21));
    exercisesRow.add(exercisesPathLabel);
    exercisesBrowseButton.setBackground(new Color(143, 186, 228));
    exercisesBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    exercisesBrowseButton.setText("Browse...");
    exercisesBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    exercisesBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    exercisesBrowseButton.setMaximumSize(new Dimension(85, 25));
    exercisesBrowseButton.setMinimumSize(new Dimension(85, 25));
    exercisesBrowseButton.setPreferredSize(new Dimension(85, 25));
    exercisesBrowseButton.addActionListener(new ExerciseActionListener(this));
    exercisesRow.add(exercisesBrowseButton);
    databasesGrid.add(exercisesRow);
    groceryListRow.setBackground(new Color(143, 186, 228));
    groceryListRow.setFont(new Font("Dialog", 0, 11));
    groceryListRow.setMaximumSize(new Dimension(310, 30));
    groceryListRow.setMinimumSize(new Dimension(310, 30));
    groceryListRow.setPreferredSize(new Dimension(310, 30));
    groceryListRow.setLayout(new FlowLayout(0, 5, 0));
    groceryListLabel.setBackground(new Color(143, 186, 228));
    groceryListLabel.setFont(new Font("Lucida Grande", 0, 11));
    groceryListLabel.setText("Grocery List:");
    groceryListLabel.setMaximumSize(new Dimension(85, 15));
    groceryListLabel.setMinimumSize(new Dimension(85, 15));
    groceryListLabel.setPreferredSize(new Dimension(85, 15));
    groceryListRow.add(groceryListLabel);
    groceryListPathLabel.setBackground(new Color(255, 255, 255));
    groceryListPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    groceryListPathLabel.setForeground(Color.gray);
    groceryListPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    groceryListPathLabel.setMaximumSize(new Dimension(125, 21));
    groceryListPathLabel.setMinimumSize(new Dimension(125, 21));
    groceryListPathLabel.setOpaque(true);
    groceryListPathLabel.setPreferredSize(new Dimension(125, 21));
    groceryListRow.add(groceryListPathLabel);
    groceryListBrowseButton.setBackground(new Color(143, 186, 228));
    groceryListBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    groceryListBrowseButton.setText("Browse...");
    groceryListBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    groceryListBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    groceryListBrowseButton.setMaximumSize(new Dimension(85, 25));
    groceryListBrowseButton.setMinimumSize(new Dimension(85, 25));
    groceryListBrowseButton.setPreferredSize(new Dimension(85, 25));
    groceryListBrowseButton.addActionListener(new GroceryListActionListener(this));
    groceryListRow.add(groceryListBrowseButton);
    databasesGrid.add(groceryListRow);
    recipesRow.setBackground(new Color(143, 186, 228));
    recipesRow.setFont(new Font("Dialog", 0, 11));
    recipesRow.setMaximumSize(new Dimension(310, 30));
    recipesRow.setMinimumSize(new Dimension(310, 30));
    recipesRow.setPreferredSize(new Dimension(310, 30));
    recipesRow.setLayout(new FlowLayout(0, 5, 0));
    recipesLabel.setBackground(new Color(143, 186, 228));
    recipesLabel.setFont(new Font("Lucida Grande", 0, 11));
    recipesLabel.setText("Recipes:");
    recipesLabel.setMaximumSize(new Dimension(85, 15));
    recipesLabel.setMinimumSize(new Dimension(85, 15));
    recipesLabel.setPreferredSize(new Dimension(85, 15));
    recipesRow.add(recipesLabel);
    recipesPathLabel.setBackground(new Color(255, 255, 255));
    recipesPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    recipesPathLabel.setForeground(Color.gray);
    recipesPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    recipesPathLabel.setMaximumSize(new Dimension(125, 21));
    recipesPathLabel.setMinimumSize(new Dimension(125, 21));
    recipesPathLabel.setOpaque(true);
    recipesPathLabel.setPreferredSize(new Dimension(125, 21));
    recipesRow.add(recipesPathLabel);
    recipesBrowseButton.setBackground(new Color(143, 186, 228));
    recipesBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    recipesBrowseButton.setText("Browse...");
    recipesBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    recipesBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    recipesBrowseButton.setMaximumSize(new Dimension(85, 25));
    recipesBrowseButton.setMinimumSize(new Dimension(85, 25));
    recipesBrowseButton.setPreferredSize(new Dimension(85, 25));
    recipesBrowseButton.addActionListener(new RecipeActionListener(this));
    recipesRow.add(recipesBrowseButton);
    databasesGrid.add(recipesRow);
    equipmentRow.setBackground(new Color(143, 186, 228));
    equipmentRow.setFont(new Font("Dialog", 0, 11));
    equipmentRow.setMaximumSize(new Dimension(310, 30));
    equipmentRow.setMinimumSize(new Dimension(310, 30));
    equipmentRow.setPreferredSize(new Dimension(310, 30));
    equipmentRow.setLayout(new FlowLayout(0, 5, 0));
    equipmentLabel.setBackground(new Color(143, 186, 228));
    equipmentLabel.setFont(new Font("Lucida Grande", 0, 11));
    equipmentLabel.setText("Equipment:");
    equipmentLabel.setMaximumSize(new Dimension(85, 15));
    equipmentLabel.setMinimumSize(new Dimension(85, 15));
    equipmentLabel.setPreferredSize(new Dimension(85, 15));
    equipmentRow.add(equipmentLabel);
    equipmentPathLabel.setBackground(new Color(255, 255, 255));
    equipmentPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    equipmentPathLabel.setForeground(Color.gray);
    equipmentPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    equipmentPathLabel.setMaximumSize(new Dimension(125, 21));
    equipmentPathLabel.setMinimumSize(new Dimension(125, 21));
    equipmentPathLabel.setOpaque(true);
    equipmentPathLabel.setPreferredSize(new Dimension(125, 21));
    equipmentRow.add(equipmentPathLabel);
    equipmentBrowseButton.setBackground(new Color(143, 186, 228));
    equipmentBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    equipmentBrowseButton.setText("Browse...");
    equipmentBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    equipmentBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    equipmentBrowseButton.setMaximumSize(new Dimension(85, 25));
    equipmentBrowseButton.setMinimumSize(new Dimension(85, 25));
    equipmentBrowseButton.setPreferredSize(new Dimension(85, 25));
    equipmentBrowseButton.addActionListener(new TrainingEquipmentActionListener(this));
    equipmentRow.add(equipmentBrowseButton);
    databasesGrid.add(equipmentRow);
    webLinksRow.setBackground(new Color(143, 186, 228));
    webLinksRow.setFont(new Font("Dialog", 0, 11));
    webLinksRow.setMaximumSize(new Dimension(310, 30));
    webLinksRow.setMinimumSize(new Dimension(310, 30));
    webLinksRow.setPreferredSize(new Dimension(310, 30));
    webLinksRow.setLayout(new FlowLayout(0, 5, 0));
    webLinksLabel.setBackground(new Color(143, 186, 228));
    webLinksLabel.setFont(new Font("Lucida Grande", 0, 11));
    webLinksLabel.setText("Web Links:");
    webLinksLabel.setMaximumSize(new Dimension(85, 15));
    webLinksLabel.setMinimumSize(new Dimension(85, 15));
    webLinksLabel.setPreferredSize(new Dimension(85, 15));
    webLinksRow.add(webLinksLabel);
    webLinksPathLabel.setBackground(new Color(255, 255, 255));
    webLinksPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    webLinksPathLabel.setForeground(Color.gray);
    webLinksPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    webLinksPathLabel.setMaximumSize(new Dimension(125, 21));
    webLinksPathLabel.setMinimumSize(new Dimension(125, 21));
    webLinksPathLabel.setOpaque(true);
    webLinksPathLabel.setPreferredSize(new Dimension(125, 21));
    webLinksRow.add(webLinksPathLabel);
    webLinksBrowseButton.setBackground(new Color(143, 186, 228));
    webLinksBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    webLinksBrowseButton.setText("Browse...");
    webLinksBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    webLinksBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    webLinksBrowseButton.setMaximumSize(new Dimension(85, 25));
    webLinksBrowseButton.setMinimumSize(new Dimension(85, 25));
    webLinksBrowseButton.setPreferredSize(new Dimension(85, 25));
    webLinksBrowseButton.addActionListener(new WebLinkActionListener(this));
    webLinksRow.add(webLinksBrowseButton);
    databasesGrid.add(webLinksRow);
    routesRow.setBackground(new Color(143, 186, 228));
    routesRow.setFont(new Font("Dialog", 0, 11));
    routesRow.setMaximumSize(new Dimension(310, 30));
    routesRow.setMinimumSize(new Dimension(310, 30));
    routesRow.setPreferredSize(new Dimension(310, 30));
    routesRow.setLayout(new FlowLayout(0, 5, 0));
    routesLabel.setBackground(new Color(143, 186, 228));
    routesLabel.setFont(new Font("Lucida Grande", 0, 11));
    routesLabel.setText("Routes:");
    routesLabel.setMaximumSize(new Dimension(85, 15));
    routesLabel.setMinimumSize(new Dimension(85, 15));
    routesLabel.setPreferredSize(new Dimension(85, 15));
    routesRow.add(routesLabel);
    routesPathLabel.setBackground(new Color(255, 255, 255));
    routesPathLabel.setFont(new Font("Lucida Grande", 0, 11));
    routesPathLabel.setForeground(Color.gray);
    routesPathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
    routesPathLabel.setMaximumSize(new Dimension(125, 21));
    routesPathLabel.setMinimumSize(new Dimension(125, 21));
    routesPathLabel.setOpaque(true);
    routesPathLabel.setPreferredSize(new Dimension(125, 21));
    routesRow.add(routesPathLabel);
    routesBrowseButton.setBackground(new Color(143, 186, 228));
    routesBrowseButton.setFont(new Font("Lucida Grande", 0, 10));
    routesBrowseButton.setText("Browse...");
    routesBrowseButton.setToolTipText("Opens file browser to locate file or folder.");
    routesBrowseButton.setMargin(new Insets(0, 0, 0, 0));
    routesBrowseButton.setMaximumSize(new Dimension(85, 25));
    routesBrowseButton.setMinimumSize(new Dimension(85, 25));
    routesBrowseButton.setPreferredSize(new Dimension(85, 25));
    routesBrowseButton.addActionListener(new RouteActionListener(this));
    routesRow.add(routesBrowseButton);
    databasesGrid.add(routesRow);
    databasesPanel.add(databasesGrid);
    databasesScrollPane.setViewportView(databasesPanel);
    databasesTab.add(databasesScrollPane);
    // Tab index 4.
    profileTabs.addTab("Databases", databasesTab);
    preferencesTab.setLayout(new BorderLayout());
    prefsBox.setBackground(new Color(143, 186, 228));
    prefsBox.setLayout(new BoxLayout(prefsBox, 1));
    individualPrefsPanel.setBackground(new Color(143, 186, 228));
    // Placeholder border, replaced in the constructor with a themed one.
    individualPrefsPanel.setBorder(BorderFactory.createTitledBorder("Individual Preferences:"));
    individualPrefsPanel.setForeground(new Color(51, 51, 51));
    individualPrefsPanel.setMaximumSize(new Dimension(5007, 105));
    individualPrefsPanel.setMinimumSize(new Dimension(500, 105));
    individualPrefsPanel.setPreferredSize(new Dimension(500, 105));
    individualPrefsPanel.setLayout(new BoxLayout(individualPrefsPanel, 2));
    prefsCheckboxPanel.setBackground(new Color(143, 186, 228));
    prefsCheckboxPanel.setFont(new Font("Dialog", 0, 11));
    prefsCheckboxPanel.setMaximumSize(new Dimension(500, 100));
    prefsCheckboxPanel.setMinimumSize(new Dimension(500, 100));
    prefsCheckboxPanel.setPreferredSize(new Dimension(500, 100));
    // 3 x 2 grid filled row by row with five checkboxes: metric beside block global preferences,
    // reopen tools beside block profiles, and show home page alone on the last row.
    prefsCheckboxPanel.setLayout(new GridLayout(3, 2));
    metricCheck.setBackground(new Color(143, 186, 228));
    metricCheck.setForeground(new Color(51, 51, 51));
    metricCheck.setText("Use Metric Measurements");
    prefsCheckboxPanel.add(metricCheck);
    blockGlobalPrefsCheck.setBackground(new Color(143, 186, 228));
    blockGlobalPrefsCheck.setForeground(new Color(51, 51, 51));
    blockGlobalPrefsCheck.setText("Block Access To Global Preferences");
    prefsCheckboxPanel.add(blockGlobalPrefsCheck);
    reopenToolsCheck.setBackground(new Color(143, 186, 228));
    reopenToolsCheck.setForeground(new Color(51, 51, 51));
    reopenToolsCheck.setText("Re-Open Last Tools Used On Startup");
    prefsCheckboxPanel.add(reopenToolsCheck);
    blockProfilesCheck.setBackground(new Color(143, 186, 228));
    blockProfilesCheck.setForeground(new Color(51, 51, 51));
    blockProfilesCheck.setText("Block Access To Other Profiles");
    // Only this preference checkbox gets a listener; deleteProfile also unchecks it when every
    // remaining profile blocks profile access.
    blockProfilesCheck.addActionListener(new ProfileAdminGuardListener(this));
    prefsCheckboxPanel.add(blockProfilesCheck);
    showHomePageCheck.setBackground(new Color(143, 186, 228));
    showHomePageCheck.setForeground(new Color(51, 51, 51));
    showHomePageCheck.setText("Show Home Page on Startup");
    prefsCheckboxPanel.add(showHomePageCheck);
    individualPrefsPanel.add(prefsCheckboxPanel);
    prefsBox.add(individualPrefsPanel);
    passwordPanel.setBackground(new Color(143, 186, 228));
    passwordPanel.setBorder(BorderFactory.createTitledBorder(null, "Password:", 0, 0, new Font("Helvetica Neue", 0, 13),
        new Color(51, 51, 51)));
    passwordPanel.setFont(new Font("Dialog", 0, 11));
    passwordPanel.setMaximumSize(new Dimension(32767, 75));
    passwordPanel.setMinimumSize(new Dimension(32767, 75));
    passwordPanel.setPreferredSize(new Dimension(32767, 75));
    passwordPanel.setLayout(new BoxLayout(passwordPanel, 1));
    passwordCheckRow.setBackground(new Color(143, 186, 228));
    passwordCheckRow.setMaximumSize(new Dimension(32767, 21));
    passwordCheckRow.setMinimumSize(new Dimension(32767, 21));
    passwordCheckRow.setPreferredSize(new Dimension(32767, 21));
    passwordCheckRow.setLayout(new FlowLayout(0, 0, 0));
    passwordProtectionCheck.setBackground(new Color(143, 186, 228));
    passwordProtectionCheck.setForeground(new Color(51, 51, 51));
    // The trailing spaces widen the label text; the checkbox fills the 21-pixel row at full width.
    passwordProtectionCheck.setText("Use Password Protection (only applicable when tracking groups)               ");
    passwordProtectionCheck.setMargin(new Insets(0, 0, 0, 0));
    passwordProtectionCheck.setMaximumSize(new Dimension(32767, 21));
    passwordProtectionCheck.setMinimumSize(new Dimension(32767, 21));
    passwordProtectionCheck.setPreferredSize(new Dimension(32767, 21));
    passwordCheckRow.add(passwordProtectionCheck);
    passwordPanel.add(passwordCheckRow);
    passwordRow.setBackground(new Color(143, 186, 228));
    passwordRow.setMaximumSize(new Dimension(32767, 30));
    passwordRow.setMinimumSize(new Dimension(32767, 30));
    passwordRow.setPreferredSize(new Dimension(32767, 30));
    passwordRow.setLayout(new FlowLayout(0, 5, 0));
    passwordLabel.setBackground(new Color(143, 186, 228));
    passwordLabel.setForeground(new Color(51, 51, 51));
    passwordLabel.setText("Password:");
    passwordLabel.setMaximumSize(new Dimension(65, 16));
    passwordLabel.setMinimumSize(new Dimension(65, 16));
    passwordLabel.setPreferredSize(new Dimension(65, 16));
    passwordRow.add(passwordLabel);
    // collectProfile reads this field through getPassword and stores the result as a String in
    // settings.password.
    passwordField.setDocument(new TypedInputDocument("TEXT", false, true, 20));
    passwordField.setFont(new Font("Lucida Grande", 0, 11));
    passwordField.setMaximumSize(new Dimension(150, 28));
    passwordField.setMinimumSize(new Dimension(150, 28));
    passwordField.setPreferredSize(new Dimension(150, 28));
    passwordField.addFocusListener(new FocusForwarder72(this));
    passwordRow.add(passwordField);
    passwordPanel.add(passwordRow);
    prefsBox.add(passwordPanel);
    preferencesTab.add(prefsBox, "Center");
    // Tab index 5.
    profileTabs.addTab("Preferences", preferencesTab);
    notesTab.setLayout(new BorderLayout());
    notesInnerPanel.setLayout(new BorderLayout());
    notesScrollPane.setBackground(new Color(143, 186, 228));
    notesScrollPane.setMinimumSize(new Dimension(10, 10));
    notesScrollPane.setPreferredSize(new Dimension(32767, 32767));
    notesArea.setDocument(new TypedInputDocument("TEXT", true, false, 2000));
    notesArea.setFont(new Font("Lucida Grande", 0, 11));
    notesArea.setLineWrap(true);
    // The explicit 500 x 500 preferred size set below takes precedence over the size these four
    // rows would produce.
    notesArea.setRows(4);
    notesArea.setWrapStyleWord(true);
    notesArea.setBorder(BorderFactory.createBevelBorder(1));
    notesArea.setMaximumSize(new Dimension(500, 500));
    notesArea.setMinimumSize(new Dimension(500, 500));
    notesArea.setPreferredSize(new Dimension(500, 500));
    notesScrollPane.setViewportView(notesArea);
    notesInnerPanel.add(notesScrollPane, "Center");
    notesTab.add(notesInnerPanel, "Center");
    // Tab index 6, the last; notes are saved in the record's note field.
    profileTabs.addTab("Notes", notesTab);
    editPanel.add(profileTabs);
    buttonPanel.setBackground(new Color(143, 186, 228));
    buttonPanel.setFont(new Font("Dialog", 0, 11));
    buttonPanel.setMaximumSize(new Dimension(32767, 40));
    buttonPanel.setMinimumSize(new Dimension(400, 40));
    buttonPanel.setPreferredSize(new Dimension(400, 40));
    // FlowLayout alignment 0 is LEFT, so New, Add, Modify, Delete and the print buttons run left
    // to right in add order.
    buttonPanel.setLayout(new FlowLayout(0));
    newButton.setBackground(new Color(143, 186, 228));
    newButton.setForeground(new Color(51, 51, 51));
    newButton.setText("New");
    newButton.setToolTipText("Create new profile.");
    newButton.setHorizontalTextPosition(0);
    newButton.setMargin(new Insets(0, 0, 0, 0));
    newButton.setMaximumSize(new Dimension(80, 29));
    newButton.setMinimumSize(new Dimension(80, 29));
    newButton.setPreferredSize(new Dimension(80, 29));
    newButton.addActionListener(new TrialFeatureActionListener(this));
    buttonPanel.add(newButton);
    addButton.setBackground(new Color(143, 186, 228));
    addButton.setForeground(new Color(51, 51, 51));
    addButton.setText("Add");
    addButton.setToolTipText("Add new profile to the list above.");
    addButton.setHorizontalTextPosition(0);
    addButton.setMargin(new Insets(0, 0, 0, 0));
    addButton.setMaximumSize(new Dimension(80, 29));
    addButton.setMinimumSize(new Dimension(80, 29));
    addButton.setPreferredSize(new Dimension(80, 29));
    addButton.addActionListener(new TrialFeatureListener(this));
    buttonPanel.add(addButton);
    modifyButton.setBackground(new Color(143, 186, 228));
    modifyButton.setForeground(new Color(51, 51, 51));
    modifyButton.setText("Modify");
    modifyButton.setToolTipText("Modify profile in the list above using the information just entered.");
    modifyButton.setHorizontalTextPosition(0);
    modifyButton.setMargin(new Insets(0, 0, 0, 0));
    modifyButton.setMaximumSize(new Dimension(88, 29));
    modifyButton.setMinimumSize(new Dimension(88, 29));
    modifyButton.setPreferredSize(new Dimension(88, 29));
    modifyButton.addActionListener(new ProfileEditorRefreshListener(this));
    buttonPanel.add(modifyButton);
    deleteButton.setBackground(new Color(143, 186, 228));
    deleteButton.setForeground(new Color(51, 51, 51));
    deleteButton.setText("Delete");
    deleteButton.setToolTipText("Delete selected profile.");
    deleteButton.setHorizontalTextPosition(0);
    deleteButton.setMargin(new Insets(0, 0, 0, 0));
    deleteButton.setMaximumSize(new Dimension(85, 29));
    deleteButton.setMinimumSize(new Dimension(85, 29));
    deleteButton.setPreferredSize(new Dimension(85, 29));
    deleteButton.addActionListener(new ProfileDialogHelpListener(this));
    buttonPanel.add(deleteButton);
    buttonSpacerPanel.setBackground(new Color(143, 186, 228));
    buttonSpacerPanel.setToolTipText("");
    buttonSpacerPanel.setFont(new Font("Dialog", 0, 11));
    buttonSpacerPanel.setMaximumSize(new Dimension(15, 15));
    buttonSpacerPanel.setMinimumSize(new Dimension(15, 15));
    buttonSpacerPanel.setPreferredSize(new Dimension(15, 15));
    // The 15-pixel spacer separates the four edit buttons from the two print buttons.
    buttonPanel.add(buttonSpacerPanel);
    printProfileButton.setBackground(new Color(143, 186, 228));
    printProfileButton.setForeground(new Color(51, 51, 51));
    printProfileButton.setText("Print Profile...");
    printProfileButton.setToolTipText("Print selected item.");
    printProfileButton.setHorizontalTextPosition(0);
    printProfileButton.setMargin(new Insets(0, 0, 0, 0));
    printProfileButton.setMaximumSize(new Dimension(129, 29));
    printProfileButton.setMinimumSize(new Dimension(129, 29));
    printProfileButton.setPreferredSize(new Dimension(129, 29));
    printProfileButton.addActionListener(new ProfileDialogOpenListener(this));
    buttonPanel.add(printProfileButton);
    printAllButton.setBackground(new Color(143, 186, 228));
    printAllButton.setForeground(new Color(51, 51, 51));
    printAllButton.setText("Print All Profiles...");
    printAllButton.setToolTipText("Print list of user profiles.");
    printAllButton.setHorizontalTextPosition(0);
    printAllButton.setMargin(new Insets(0, 0, 0, 0));
    printAllButton.setMaximumSize(new Dimension(155, 29));
    printAllButton.setMinimumSize(new Dimension(155, 29));
    printAllButton.setPreferredSize(new Dimension(155, 29));
    printAllButton.addActionListener(new ProfileDialogRefreshListener(this));
    buttonPanel.add(printAllButton);
    editPanel.add(buttonPanel);
    contentPanel.add(editPanel);
    footerPanel.setBackground(new Color(143, 186, 228));
    footerPanel.setFont(new Font("Dialog", 0, 11));
    footerPanel.setMaximumSize(new Dimension(32767, 21));
    footerPanel.setMinimumSize(new Dimension(100, 21));
    footerPanel.setPreferredSize(new Dimension(32767, 21));
    footerPanel.setLayout(new FlowLayout(0, 10, 0));
    footerLabel.setBackground(new Color(143, 186, 228));
    footerLabel.setForeground(new Color(51, 51, 51));
    footerLabel.setIcon(new WarningIcon(14, 14, -2));
    // Reminds the user that edits stay in the form until Add or Modify; checkModifyPending gives
    // the same warning for a loaded profile.
    footerLabel.setText("<html><body>After editing a profile, select <b>Add</b> or <b>Modify</b> to add your changes to the list above.</body></html>     \n\n\n\n\n");
    footerLabel.setVerticalAlignment(1);
    footerLabel.setMaximumSize(new Dimension(510, 16));
    footerLabel.setMinimumSize(new Dimension(100, 16));
    footerLabel.setPreferredSize(new Dimension(510, 16));
    footerPanel.add(footerLabel);
    contentPanel.add(footerPanel);
    // contentPanel fills the center of the dialog's BorderLayout content pane.
    getContentPane().add(contentPanel, "Center");
  }

  /**
   * Clears the selection in the text field that raised the focus event; the cast needs a
   * JTextField or subclass such as JPasswordField, and a JTextArea source would throw
   * ClassCastException.
   */
  static void clearTextSelection(FocusEvent event) {
    ((JTextField) event.getComponent()).select(0, 0);
  }

  /**
   * Selects all text in the field that raised the event; the same JTextField cast rule applies.
   */
  static void selectAllText(FocusEvent event) {
    ((JTextField) event.getComponent()).selectAll();
  }

  // prints every stored profile, one text area per profile
  final void printAllProfiles() {
    // The array is sized from records.size() and filled from records.elements(), so the
    // enumeration must yield exactly that many records; Print All prints stored records, not the
    // form, so unsaved edits do not appear.
    int size = profileStore.records.size();
    JTextArea[] areas = new JTextArea[size];
    int index = 0;
    Enumeration enumeration = profileStore.records.elements();
    while (enumeration.hasMoreElements()) {
      AppSettings profile = (AppSettings) enumeration.nextElement();
      areas[index] = new JTextArea();
      areas[index].setLineWrap(true);
      // 612 x 792 is 8.5 x 11 inches at 72 points per inch; each profile gets one such area in a
      // monospaced 12-point font so the space-and-tab padded labels from formatProfile line up.
      areas[index].setBounds(0, 0, 612, 792);
      areas[index].setFont(new Font("Courier", 0, 12));
      areas[index].setText(formatProfile(profile));
      index++;
    }
    // The printable and the pageable both receive the same count, matching the number of text
    // areas built above.
    ComponentPrintable2 printable = new ComponentPrintable2(areas, size);
    PrintablePageable book = new PrintablePageable(printable, size);
    PrinterJob printerJob = PrinterJob.getPrinterJob();
    printerJob.setJobName("Weightmania Document");
    try {
      printerJob.setPageable(book);
    } catch (NullPointerException e) {}
    // printDialog returns false when the user cancels, and then nothing is printed; a
    // PrinterException during print is only written to standard output.
    if (printerJob.printDialog()) {
      try {
        printerJob.print();
      } catch (PrinterException e) {
        System.out.println("Error printing: " + e);
      }
    }
  }

  /**
   * Prints the form's current values through collectProfile, so unsaved edits are included, unlike
   * Print All; the 730 x 910 area is larger than the letter-size areas used there.
   */
  final void printProfile() {
    JTextArea area = new JTextArea();
    area.setLineWrap(true);
    area.setBounds(0, 0, 730, 910);
    area.setFont(new Font("Courier", 0, 12));
    area.setText(formatProfile(collectProfile()));
    new ComponentPrinter();
    ComponentPrinter.printComponent(area, false, true);
  }

  /**
   * Start month and year changes both rebuild the start day list through updateStartDays, which
   * selects day 1 again.
   */
  final void startMonthChanged() {
    updateStartDays();
  }

  final void startYearChanged() {
    updateStartDays();
  }

  /**
   * Birth month and year changes both rebuild the birth day list through updateBirthDays, which
   * selects day 1 again.
   */
  final void birthMonthChanged() {
    updateBirthDays();
  }

  final void birthYearChanged() {
    updateBirthDays();
  }

  // loads the profile selected in the list into the editor
  final void profileSelected() {
    // Every selection jumps back to the Personal tab before anything is loaded.
    profileTabs.setSelectedIndex(0);
    String selectedValue;
    AppSettings profile;
    // A profile loads only when a non-empty name is selected and the store holds a record for it;
    // otherwise the form keeps its current contents and enabled state.
    if ((selectedValue = (String) profileList.getSelectedValue()) != null && !selectedValue.equals("")
        && (profile = (AppSettings) profileStore.get(selectedValue)) != null) {
      // Enables editing, Modify, Delete and Print Profile for the loaded profile; Add stays
      // disabled.
      setFieldsEnabled(true);
      disableAddButton();
      setModifyEnabled(true);
      setDeleteEnabled(true);
      setPrintEnabled(true);
      showProfile(profile);
      // The snapshot is read back from the form right after showProfile, so checkModifyPending
      // compares later edits with what was just shown; values the form cannot hold, such as a
      // gender outside the combo, compare equal on both sides.
      savedSnapshot = collectProfile();
    }
  }

  /**
   * Removing a profile also deletes its journal file, while its other database files stay in
   * place.
   */
  final void deleteProfile() {
    // Clearing the snapshot keeps checkModifyPending from warning about this profile; it stays
    // cleared even if the user cancels the confirmation.
    savedSnapshot = null;
    int selectedIndex = profileList.getSelectedIndex();
    if (selectedIndex >= 0) {
      // The name is taken from profileNames at the list index, which relies on the two sharing one
      // order.
      String name = (String) profileNames.elementAt(selectedIndex);
      ConfirmDialog dialog = new ConfirmDialog(ownerWindow, "Warning",
          "<html><b>Are you sure you want to remove " + name
          + "'s profile? This will also remove this user's journal. Other databases will not be affected.</b></html>");
      dialog.setVisible(true);
      // A result of 1 means the user confirmed; any other value leaves the store, list and journal
      // untouched.
      if (dialog.result == 1) {
        AppSettings profile = (AppSettings) profileStore.get(name);
        // The journal path comes from the stored record, not the form, so unsaved edits to it do
        // not change which file is deleted; a file that does not exist is skipped.
        File journalFile = new File(profile.journalPath);
        if (journalFile.exists()) {
          journalFile.delete();
        }
        // The store entry and the vector entry are removed together, then the list is rebuilt and
        // the form reset to blank.
        profileStore.remove(name);
        profileNames.removeElementAt(selectedIndex);
        refreshProfileList();
        resetForm();
        // warn when every remaining profile blocks access to the profile editor
        boolean allBlocked = true;
        // allBlocked starts true and is cleared by the first remaining profile whose blockProfiles
        // equals N; with no profiles left the loop does not run and the warning still shows.
        Enumeration enumeration = profileStore.getKeys().elements();
        while (enumeration.hasMoreElements()) {
          String remainingName = (String) enumeration.nextElement();
          // Only an exact N counts as unblocked; collectProfile always writes N or Y into this
          // flag.
          if (((AppSettings) profileStore.get(remainingName)).settings.blockProfiles.equals("N")) {
            allBlocked = false;
            break;
          }
        }
        if (allBlocked) {
          ConfirmationDialog warning = new ConfirmationDialog(ownerWindow, "Warning", false,
              "<html><b>Access to profiles is currently blocked for every user. If you close the profile editor, you will not be able to edit profiles again.</b></html>");
          // Unchecks the box on the just-reset form before the warning is shown.
          blockProfilesCheck.setSelected(false);
          warning.setVisible(true);
        }
      }
    }
  }

  final void modifyProfile() {
    // Clearing the snapshot stops checkModifyPending from warning about changes this call is
    // saving, or leaving a warning for a blank form afterward.
    savedSnapshot = null;
    int selectedIndex = profileList.getSelectedIndex();
    if (selectedIndex >= 0) {
      String firstName = firstNameField.getText().trim();
      String lastName = lastNameField.getText().trim();
      // Both names are trimmed first; a profile needs a first or last name, so a middle initial
      // alone, or names of only spaces, are refused.
      if (firstName.equals("") && lastName.equals("")) {
        new ConfirmationDialog(ownerWindow, "Message", false,
            "<html><b>Cannot modify profile. You must enter a first or last name.</b></html>")
            .setVisible(true);
        return;
      }
      String selectedValue = (String) profileList.getSelectedValue();
      AppSettings profile = collectProfile();
      // The new key is the display name built from the form's record; editing only the weight
      // keeps the same key, while editing a name can produce a new one.
      String newName = UserDataStore.displayName(profile);
      // Renaming onto a different existing profile is refused; keeping the same name passes
      // because newName then equals the selected value.
      if (!newName.equals(selectedValue) && profileNames.contains(newName)) {
        new ConfirmationDialog(ownerWindow, "Message", false,
            "<html><b>This profile already exists in the database. Please enter a different name.</b></html>")
            .setVisible(true);
        return;
      }
      // When the name changed to an unused one, the old key is removed before the new one is
      // stored; when it did not change, put below replaces the record under the same key.
      if (!profileNames.contains(newName)) {
        profileStore.remove(selectedValue);
      }
      profileStore.put(newName, profile);
      // The new name replaces the old one at the same vector position, and refreshProfileList then
      // sorts and rebuilds the list, so the row may move.
      profileNames.setElementAt(newName, selectedIndex);
      refreshProfileList();
      resetForm();
      // Outside list mode the same row index is reselected after the reset; in that mode the list
      // is disabled and there is no other row to choose.
      if (!profileListMode) {
        profileList.setSelectedIndex(selectedIndex);
      }
    }
  }

  final void showBodyFatCalculator() {
    // Each profile-based calculator gets a snapshot of the form through collectProfile and this
    // dialog as its ValueHolder, so it works on unsaved values.
    new BodyFatDialog(ownerWindow, true, this, collectProfile(), null).setVisible(true);
  }

  final void showBmiCalculator() {
    new BmiDialog(ownerWindow, true, this, collectProfile()).setVisible(true);
  }

  final void showBmrCalculator() {
    new BmrDialog(ownerWindow, true, this, collectProfile()).setVisible(true);
  }

  final void showHeartRateCalculator() {
    // The heart rate calculator gets this dialog as its ValueHolder but no profile snapshot.
    new HeartRateDialog(ownerWindow, true, this).setVisible(true);
  }

  @Override
  public final String getFirstValue() {
    // The three ValueHolder getters all return null; this dialog only supplies values through the
    // profile snapshots passed to the calculators.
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

  // builds a profile record from the values currently on screen
  private AppSettings collectProfile() {
    // Builds a new record on every call, so callers can keep or change it without touching the
    // form or the store.
    AppSettings profile = new AppSettings();
    // Starts from the copy of profileSettings; the lines at the end overwrite its flags and
    // password from the form.
    profile.settings = profileSettings.copy();
    profile.firstName = firstNameField.getText();
    profile.middleInitial = middleInitialField.getText();
    profile.lastName = lastNameField.getText();
    profile.gender = (String) genderCombo.getSelectedItem();
    profile.heightFeet = (String) heightFeetCombo.getSelectedItem();
    profile.heightInches = (String) heightInchesCombo.getSelectedItem();
    profile.heightCm = heightCmField.getText();
    profile.birthMonth = (String) birthMonthCombo.getSelectedItem();
    profile.birthDay = (String) birthDayCombo.getSelectedItem();
    profile.birthYear = (String) birthYearCombo.getSelectedItem();
    // The start-date combos are stored in smoker, sedentaryDays and activityYears, and showProfile
    // reads them back from those same fields.
    profile.smoker = (String) startMonthCombo.getSelectedItem();
    profile.sedentaryDays = (String) startDayCombo.getSelectedItem();
    profile.activityYears = (String) startYearCombo.getSelectedItem();
    // italicNote is set only when a photo exists; otherwise the new record keeps whatever default
    // AppSettings gives it.
    if (profilePhoto != null) {
      profile.italicNote = "<i>" + profilePhoto.toMarkup() + "</i>";
    }
    profile.fitnessWeight = weightField.getText();
    profile.fitnessBodyFat = bodyFatField.getText();
    profile.fitnessBmi = bmiField.getText();
    // BMR goes to fitnessBmiRange, resting heart rate to fitnessHeight and fitness notes to
    // fitnessNumber; the goal side uses goalHeight and goalNumber the same way.
    profile.fitnessBmiRange = bmrField.getText();
    profile.fitnessHeight = restingHeartRateField.getText();
    profile.fitnessSystolic = systolicField.getText();
    profile.fitnessDiastolic = diastolicField.getText();
    profile.fitnessNumber = fitnessNotesArea.getText();
    profile.goalWeight = goalWeightField.getText();
    profile.goalBodyFat = goalBodyFatField.getText();
    profile.goalBmi = goalBmiField.getText();
    profile.goalHeight = goalRestingHeartRateField.getText();
    profile.goalSystolic = goalSystolicField.getText();
    profile.goalDiastolic = goalDiastolicField.getText();
    profile.goalNumber = goalNotesArea.getText();
    profile.goalCalories = caloriesField.getText();
    profile.goalProtein = proteinField.getText();
    profile.goalCarbs = carbsField.getText();
    profile.goalFat = fatField.getText();
    profile.goalSugar = sugarField.getText();
    profile.goalSodium = sodiumField.getText();
    profile.goalCholesterol = cholesterolField.getText();
    profile.goalFiber = fiberField.getText();
    // Points are stored in goalPolyunsaturated, matching showProfile and formatProfile.
    profile.goalPolyunsaturated = pointsField.getText();
    profile.goalWater = waterField.getText();
    profile.journalPath = journalPathLabel.getText();
    profile.customFoodsPath = customFoodsPathLabel.getText();
    profile.mealProgramsPath = mealProgsPathLabel.getText();
    profile.workoutProgramsPath = workoutProgsPathLabel.getText();
    profile.favoritesPath = favoritesPathLabel.getText();
    profile.exercisesPath = exercisesPathLabel.getText();
    profile.groceryListPath = groceryListPathLabel.getText();
    profile.recipesPath = recipesPathLabel.getText();
    profile.equipmentPath = equipmentPathLabel.getText();
    profile.webLinksPath = webLinksPathLabel.getText();
    profile.routesPath = routesPathLabel.getText();
    // Each flag is first reset to N and then set to Y from its checkbox, so every one holds
    // exactly Y or N whatever the copied settings held.
    profile.settings.blockProfiles = "N";
    profile.settings.blockGlobalPreferences = "N";
    profile.settings.usePassword = "N";
    profile.settings.reopenTools = "N";
    profile.settings.useMetric = "N";
    // hideHomePage is inverted: an empty string means show and Y means hide, so an unchecked Show
    // Home Page box writes Y.
    profile.settings.hideHomePage = "";
    if (blockProfilesCheck.isSelected()) {
      profile.settings.blockProfiles = "Y";
    }
    if (blockGlobalPrefsCheck.isSelected()) {
      profile.settings.blockGlobalPreferences = "Y";
    }
    if (passwordProtectionCheck.isSelected()) {
      profile.settings.usePassword = "Y";
    }
    if (reopenToolsCheck.isSelected()) {
      profile.settings.reopenTools = "Y";
    }
    if (metricCheck.isSelected()) {
      profile.settings.useMetric = "Y";
    }
    if (!showHomePageCheck.isSelected()) {
      profile.settings.hideHomePage = "Y";
    }
    // getPassword returns a char array, turned into a String to fit the settings field.
    profile.settings.password = new String(passwordField.getPassword());
    profile.note = notesArea.getText();
    return profile;
  }

  // copies a profile record into the on-screen fields
  private void showProfile(AppSettings profile) {
    // Keeps the record's settings object so the next collectProfile starts from it.
    profileSettings = profile.settings;
    firstNameField.setText(profile.firstName);
    middleInitialField.setText(profile.middleInitial);
    lastNameField.setText(profile.lastName);
    // setSelectedItem on these non-editable combos ignores values missing from their lists and
    // keeps the previous choice.
    genderCombo.setSelectedItem(profile.gender);
    heightFeetCombo.setSelectedItem(profile.heightFeet);
    heightInchesCombo.setSelectedItem(profile.heightInches);
    heightCmField.setText(profile.heightCm);
    // Year, then month, then day: updateBirthDays rebuilds the day list from month and year and
    // resets it to day 1, so if a month or year change triggers that rebuild, only a day chosen
    // last survives.
    birthYearCombo.setSelectedItem(profile.birthYear);
    birthMonthCombo.setSelectedItem(profile.birthMonth);
    birthDayCombo.setSelectedItem(profile.birthDay);
    // The start date follows the same order for the same reason with updateStartDays.
    startYearCombo.setSelectedItem(profile.activityYears);
    startMonthCombo.setSelectedItem(profile.smoker);
    startDayCombo.setSelectedItem(profile.sedentaryDays);
    // The old photo is dropped first, so a record without a photo, or one whose file fails to
    // load, shows the placeholder.
    profilePhoto = null;
    if (!profile.italicNote.equals("")) {
      // The image path is read from between the <f> and </> markers inside italicNote, so whatever
      // writes that field must keep the path in that form.
      loadPhoto(TagParser.extractBetween(profile.italicNote, "<f>", "</>"));
    }
    refreshPhoto();
    weightField.setText(profile.fitnessWeight);
    bodyFatField.setText(profile.fitnessBodyFat);
    bmiField.setText(profile.fitnessBmi);
    bmrField.setText(profile.fitnessBmiRange);
    restingHeartRateField.setText(profile.fitnessHeight);
    systolicField.setText(profile.fitnessSystolic);
    diastolicField.setText(profile.fitnessDiastolic);
    fitnessNotesArea.setText(profile.fitnessNumber);
    // Moving the caret to 0 keeps the scroll pane at the top of long notes instead of at their
    // end.
    fitnessNotesArea.setCaretPosition(0);
    goalWeightField.setText(profile.goalWeight);
    goalBodyFatField.setText(profile.goalBodyFat);
    goalBmiField.setText(profile.goalBmi);
    goalRestingHeartRateField.setText(profile.goalHeight);
    goalSystolicField.setText(profile.goalSystolic);
    goalDiastolicField.setText(profile.goalDiastolic);
    goalNotesArea.setText(profile.goalNumber);
    goalNotesArea.setCaretPosition(0);
    caloriesField.setText(profile.goalCalories);
    proteinField.setText(profile.goalProtein);
    carbsField.setText(profile.goalCarbs);
    fatField.setText(profile.goalFat);
    sugarField.setText(profile.goalSugar);
    sodiumField.setText(profile.goalSodium);
    cholesterolField.setText(profile.goalCholesterol);
    fiberField.setText(profile.goalFiber);
    pointsField.setText(profile.goalPolyunsaturated);
    waterField.setText(profile.goalWater);
    journalPathLabel.setText(profile.journalPath);
    customFoodsPathLabel.setText(profile.customFoodsPath);
    mealProgsPathLabel.setText(profile.mealProgramsPath);
    workoutProgsPathLabel.setText(profile.workoutProgramsPath);
    favoritesPathLabel.setText(profile.favoritesPath);
    exercisesPathLabel.setText(profile.exercisesPath);
    groceryListPathLabel.setText(profile.groceryListPath);
    recipesPathLabel.setText(profile.recipesPath);
    equipmentPathLabel.setText(profile.equipmentPath);
    webLinksPathLabel.setText(profile.webLinksPath);
    routesPathLabel.setText(profile.routesPath);
    // Only an exact Y selects a box; show home page is selected unless hideHomePage is Y,
    // reversing what collectProfile writes.
    blockProfilesCheck.setSelected(profile.settings.blockProfiles.equals("Y"));
    blockGlobalPrefsCheck.setSelected(profile.settings.blockGlobalPreferences.equals("Y"));
    passwordProtectionCheck.setSelected(profile.settings.usePassword.equals("Y"));
    reopenToolsCheck.setSelected(profile.settings.reopenTools.equals("Y"));
    metricCheck.setSelected(profile.settings.useMetric.equals("Y"));
    showHomePageCheck.setSelected(!profile.settings.hideHomePage.equals("Y"));
    passwordField.setText(profile.settings.password);
    notesArea.setText(profile.note);
    notesArea.setCaretPosition(0);
  }

  // calculator results go to the Fitness tab (index 1) or to the goals
  @Override
  public final void setSecondValue(String value) {
    // BMI result: the Fitness field while tab index 1 is open, the goal field from any other tab.
    if (profileTabs.getSelectedIndex() == 1) {
      bmiField.setText(value);
      return;
    }
    goalBmiField.setText(value);
  }

  /**
   * Body fat result, routed to the Fitness or goal field by the same tab test as BMI.
   */
  @Override
  public final void setFourthValue(String value) {
    if (profileTabs.getSelectedIndex() == 1) {
      bodyFatField.setText(value);
      return;
    }
    goalBodyFatField.setText(value);
  }

  /**
   * Calories always go to the nutrient goal field, whatever tab is open.
   */
  @Override
  public final void setFirstValue(String value) {
    caloriesField.setText(value);
  }

  /**
   * BMR always lands in the Fitness tab's BMR field, the only BMR field in the form.
   */
  @Override
  public final void setThirdValue(String value) {
    bmrField.setText(value);
  }

  /**
   * Resting heart rate result, routed by tab like BMI and body fat.
   */
  @Override
  public final void setSixthValue(String value) {
    if (profileTabs.getSelectedIndex() == 1) {
      restingHeartRateField.setText(value);
      return;
    }
    goalRestingHeartRateField.setText(value);
  }

  /**
   * Fifth values are ignored; the form has no field for them.
   */
  @Override
  public final void setFifthValue(String value) {}

  // profile changed by the target weight calculator: shown in the form, then saved
  AppSettings userProfile = null;

  final void loadProfile() {
    // userProfile must be set first, since showProfile reads its fields and would throw on null.
    showProfile(userProfile);
  }

  final void saveProfile() {
    // Saving goes through modifyProfile, so it needs a selected row and a first or last name, and
    // it resets the form afterward.
    modifyProfile();
  }

  // warns when the profile being edited has changes that were not saved
  final void checkModifyPending() {
    // Reset to true on every call so an earlier result does not linger; with no snapshot, as after
    // Modify or Delete or before any selection, no comparison is made.
    modifyAllowed = true;
    // Compares the XML form of both records, so a change in any field, including settings flags
    // and the password, counts as unsaved.
    if (savedSnapshot != null && !collectProfile().toXml().equals(savedSnapshot.toXml())) {
      modifyAllowed = false;
      new ConfirmationDialog(ownerWindow, "Warning", false,
          "<html><b>Press the Modify button to save changes you made to the profile below.</b></html>")
          .setVisible(true);
    }
  }

  private void resetForm() {
    // showProfile with a blank record sets profileSettings to that record's settings and sets
    // profilePhoto to null; the last two lines repeat the photo reset.
    showProfile(new AppSettings());
    // resetDates follows showProfile so the default dates replace the blank record's date strings.
    resetDates();
    // Runs after showProfile so the blank record's journal path is replaced by a new timestamped
    // name.
    assignNewJournalName();
    setFieldsEnabled(false);
    disableAddButton();
    setModifyEnabled(false);
    setDeleteEnabled(false);
    setPrintEnabled(false);
    profilePhoto = null;
    refreshPhoto();
  }

  final void browseIntoLabel(JLabel label, String kind) {
    // A cancelled or failed choice returns null and leaves the label unchanged; kind only feeds
    // the chooser's title.
    String path = chooseDatabaseFile(label.getText(), kind);
    if (path != null) {
      label.setText(path);
    }
  }

  private void disableAddButton() {
    // This file only ever disables Add; enabling it is left to code outside these methods.
    addButton.setEnabled(false);
  }

  private void setModifyEnabled(boolean enabled) {
    modifyButton.setEnabled(enabled);
  }

  private void setDeleteEnabled(boolean enabled) {
    deleteButton.setEnabled(enabled);
  }

  private void setPrintEnabled(boolean enabled) {
    printProfileButton.setEnabled(enabled);
  }

  private void setFieldsEnabled(boolean enabled) {
    // Covers the tab pane and the Personal tab's controls; the photo label's background follows,
    // taking the text-field color when enabled and the panel color when disabled.
    ThemeColors themeSettings = ownerWindow.themeSettings;
    Color background = themeSettings.panelBackground;
    Color editorField = themeSettings.textFieldBackground;
    profileTabs.setEnabled(enabled);
    firstNameField.setEnabled(enabled);
    middleInitialField.setEnabled(enabled);
    lastNameField.setEnabled(enabled);
    genderCombo.setEnabled(enabled);
    heightFeetCombo.setEnabled(enabled);
    heightInchesCombo.setEnabled(enabled);
    birthMonthCombo.setEnabled(enabled);
    birthDayCombo.setEnabled(enabled);
    birthYearCombo.setEnabled(enabled);
    startMonthCombo.setEnabled(enabled);
    startDayCombo.setEnabled(enabled);
    startYearCombo.setEnabled(enabled);
    photoPanel.setEnabled(enabled);
    photoLabel.setEnabled(enabled);
    if (enabled) {
      photoLabel.setBackground(editorField);
      return;
    }
    photoLabel.setBackground(background);
  }

  private void refreshProfileList() {
    // Sorts profileNames in place through MainWindow.sortProfiles, then replaces the list model,
    // which also resets the list's selection.
    MainWindow.sortProfiles(profileNames);
    profileList.setModel(new ProfileListModel(this));
  }

  // new profiles get a journal file named after the current time
  private void assignNewJournalName() {
    // Pattern ddMMMyyyyhhmmssa gives a two-digit day, a month abbreviation in the default locale,
    // a four-digit year, 12-hour time to the second and an AM or PM marker, so two resets in the
    // same second get the same name; the path stays relative to the working directory.
    String journalName = "databases/journal" + new SimpleDateFormat("ddMMMyyyyhhmmssa").format(new Date()) + ".xml";
    journalPathLabel.setText(journalName);
  }

  // start date defaults to today, birth date to January 1, 1970
  private void resetDates() {
    CalendarDate today = CalendarHelper.currentDate();
    // Index today.month - 1 matches the JAN to DEC order, and start year index maxYear -
    // today.year matches the newest-first list; maxYear M with a current year of M-2 gives index
    // 2.
    startMonthCombo.setSelectedIndex(today.month - 1);
    startYearCombo.setSelectedIndex(dateHelper.maxYear - today.year);
    // The day index needs the start day list to already hold at least today.day entries, or
    // setSelectedIndex throws IllegalArgumentException.
    startDayCombo.setSelectedIndex(today.day - 1);
    int currentYear = today.year;
    // makeDate takes month, day and year, as in updateStartDays, so the default birth date selects
    // month index 0, day index 0 and year index currentYear - 1970.
    CalendarDate defaultBirthDate = dateHelper.makeDate(1, 1, 1970);
    birthMonthCombo.setSelectedIndex(defaultBirthDate.month - 1);
    birthDayCombo.setSelectedIndex(defaultBirthDate.day - 1);
    birthYearCombo.setSelectedIndex(currentYear - defaultBirthDate.year);
  }

  private void updateStartDays() {
    // Rebuilds the start day list from the selected month and year; a missing or unparseable year
    // falls back to dateHelper.defaultYear.
    int month = startMonthCombo.getSelectedIndex() + 1;
    int year = dateHelper.defaultYear;
    try {
      year = Integer.parseInt((String) startYearCombo.getSelectedItem());
    } catch (NumberFormatException e) {}
    CalendarDate date = dateHelper.makeDate(month, 1, year);
    // The day count comes from the first of the chosen month, so only month and year matter.
    int dayCount = CalendarHelper.daysInMonth(date);
    String[] days = new String[dayCount];
    // Days are numbered 1 to dayCount as strings; a 30-day month gives 30 entries, and the new
    // model selects its first entry, day 1.
    for (int index = 0; index < dayCount; index++) {
      days[index] = new String("" + (index + 1));
    }
    startDayCombo.setModel(new DefaultComboBoxModel<>(days));
  }

  private void updateBirthDays() {
    int month = birthMonthCombo.getSelectedIndex() + 1;
    // Same rebuild for the birth date, falling back to 1970 when the year cannot be parsed.
    int year = 1970;
    try {
      year = Integer.parseInt((String) birthYearCombo.getSelectedItem());
    } catch (NumberFormatException e) {}
    CalendarDate date = dateHelper.makeDate(month, 1, year);
    int dayCount = CalendarHelper.daysInMonth(date);
    String[] days = new String[dayCount];
    for (int index = 0; index < dayCount; index++) {
      days[index] = new String("" + (index + 1));
    }
    birthDayCombo.setModel(new DefaultComboBoxModel<>(days));
  }

  // lets the user pick an image, copies it into the image folder and shows it
  final void addImage() {
    try {
      // Extensions for the chooser filter; the later copy keeps the original extension only for
      // these same four types.
      String[] extensions = {"jpg", "jpeg", "png", "gif", "png"};
      ExtensionFileFilter filter = new ExtensionFileFilter(extensions, "Image Files");
      JFileChooser chooser = new JFileChooser();
      // The chooser starts in the Desktop folder under the user's home directory.
      chooser.setCurrentDirectory(new File(System.getProperty("user.home") + "/Desktop/"));
      chooser.setFileFilter(filter);
      chooser.setDialogTitle("Open...");
      // 0 is APPROVE_OPTION; cancelling leaves the current photo untouched.
      if (chooser.showOpenDialog(ownerWindow) == 0) {
        String path = chooser.getSelectedFile().getPath();
        boolean valid = true;
        Runtime runtime = Runtime.getRuntime();
        File file = new File(path);
        if (!file.exists()) {
          valid = false;
          new ConfirmationDialog(ownerWindow, "Error Message", false,
              "<html><b>Cannot open image file. File not found.</b></html>").setVisible(true);
        } else if (file.length() >= runtime.freeMemory()) {
          valid = false;
          new ConfirmationDialog(ownerWindow, "Error Message", false,
              "<html><b>Could not load image. Not enough memory. Try reducing image size to less than 2 MB with a photo editing application.</b></html>")
              .setVisible(true);
        } else {
          int imageLoadStatus = new ImageIcon(path).getImageLoadStatus();
          // Load status 4 is MediaTracker.ERRORED and 2 is ABORTED; any other status counts as a
          // readable image.
          if (imageLoadStatus == 4 || imageLoadStatus == 2) {
            valid = false;
            new ConfirmationDialog(ownerWindow, "Error Message", false,
                "<html><b>Invalid file or format. Image must be jpg, png or gif.</b></html>")
                .setVisible(true);
          }
        }
        if (valid) {
          String copiedPath = null;
          // mkdirs creates the image folder and any missing parents, and does nothing when they
          // already exist.
          new File(imageDirectory).mkdirs();
          if (new File(path).exists()) {
            boolean copied = false;
            // pick a file name that does not exist yet
            while (!copied) {
              // The target name joins img, the month and day each passed through
              // NumberFormats.padInt with width 2, the year, and hhmmss such as 101530; with
              // one-second resolution, an existing name makes the loop retry until the clock moves
              // on.
              String time = new SimpleDateFormat("hhmmss").format(new Date());
              CalendarDate date = CalendarHelper.currentDate();
              String targetPath = imageDirectory + "img" + NumberFormats.padInt(date.month, 2)
                  + NumberFormats.padInt(date.day, 2) + date.year + time;
              String lowerPath = path.toLowerCase();
              // The original extension, with its case, is appended only for these four types:
              // photo.JPG gives a copy whose name ends in .JPG.
              if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg") || lowerPath.endsWith(".gif")
                  || lowerPath.endsWith(".png")) {
                targetPath = targetPath + path.substring(path.lastIndexOf("."));
              }
              if (!new File(targetPath).exists()) {
                copiedPath = new File(targetPath).getPath();
                try {
                  File source = new File(path);
                  File target = new File(copiedPath);
                  InputStream input = new FileInputStream(source);
                  OutputStream output = new FileOutputStream(target);
                  // Copies in 1024-byte chunks until read returns -1 at end of file.
                  byte[] buffer = new byte[1024];
                  int read;
                  while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                  }
                  input.close();
                  output.close();
                } catch (IOException e) {
                  new ConfirmationDialog(ownerWindow, "Error Message", false,
                      "<html><b>Error reading file, \"" + path + "\".</b></html>").setVisible(true);
                }
                // Setting copied ends the retry loop once a free name has been used.
                copied = true;
              }
            }
          }
          // loadPhoto repeats the existence, memory and format checks on the copy, so
          // profilePhoto.fileName names the copy in the image folder, not the original file.
          loadPhoto(copiedPath);
          refreshPhoto();
        }
      }
    } catch (Exception e) {
      // Any exception not caught above ends in a single Invalid file name message, and the current
      // photo stays.
      new ConfirmationDialog(ownerWindow, "Error Message", false, "<html><b>Invalid file name.</b></html>").setVisible(true);
    }
  }

  private void loadPhoto(String path) {
    // On success replaces profilePhoto with a new IconInfo; on any failure it shows a message and
    // leaves profilePhoto as it was. A null path makes the File constructor throw
    // NullPointerException.
    Runtime runtime = Runtime.getRuntime();
    File file = new File(path);
    if (!file.exists()) {
      new ConfirmationDialog(ownerWindow, "Error Message", false, "<html><b>Cannot open image file. File not found.</b></html>")
          .setVisible(true);
      return;
    }
    if (file.length() >= runtime.freeMemory()) {
      new ConfirmationDialog(ownerWindow, "Error Message", false,
          "<html><b>Could not load image. Not enough memory. Try reducing image size to less than 2 MB with a photo editing application.</b></html>")
          .setVisible(true);
      return;
    }
    ImageIcon icon = new ImageIcon(path);
    int imageLoadStatus = icon.getImageLoadStatus();
    if (imageLoadStatus != 4 && imageLoadStatus != 2) {
      profilePhoto = new IconInfo();
      profilePhoto.fileName = path;
      profilePhoto.description = "";
      profilePhoto.rank = 0;
      // Scale 100 and rank 0 are the starting values; thumbnail and label stay null until
      // refreshPhoto builds the displayed label.
      profilePhoto.scale = 100;
      profilePhoto.image = icon.getImage();
      profilePhoto.thumbnail = null;
      profilePhoto.label = null;
      return;
    }
    new ConfirmationDialog(ownerWindow, "Error Message", false,
        "<html><b>Invalid file or format. Image must be jpg, png or gif.</b></html>").setVisible(true);
  }

  // scales the image to fit a 120 x 120 box, keeping its aspect ratio
  private static ImageIcon scaleToFit(Image image, double width, double height) {
    // Aspect ratio is width over height, computed in double so integer division does not truncate
    // it.
    double aspectRatio = (double) image.getWidth(null) / image.getHeight(null);
    double boxRatio = 120.0 / 120.0;
    // The longer side keeps the passed size while the other is derived from 120: a 300 x 200 image
    // has ratio 1.5 and becomes 120 x 80, and a 200 x 400 image has ratio 0.5 and becomes 60 x
    // 120.
    if (1.0 < aspectRatio) {
      height = (int) (120.0 / aspectRatio);
    } else {
      width = (int) (aspectRatio * 120.0);
    }
    // Type 1 is TYPE_INT_RGB; bilinear interpolation smooths the resize into the new buffer.
    BufferedImage scaled = new BufferedImage((int) width, (int) height, 1);
    Graphics2D graphics = scaled.createGraphics();
    graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    graphics.drawImage(image, 0, 0, (int) width, (int) height, null);
    return new ImageIcon(scaled);
  }

  // crops the image centered into a rounded rectangle
  private static ImageIcon roundCorners(Image image, int targetWidth, int targetHeight) {
    int width = image.getWidth(null);
    int height = image.getHeight(null);
    // Targets that are zero, negative or larger than the image fall back to the image's own size,
    // so the crop never exceeds the source.
    if (targetWidth <= 0 || targetWidth > width) {
      targetWidth = width;
    }
    if (targetHeight <= 0 || targetHeight > height) {
      targetHeight = height;
    }
    // Type 2 is TYPE_INT_ARGB, whose alpha channel lets the corners stay transparent.
    BufferedImage rounded = new BufferedImage(targetWidth, targetHeight, 2);
    Graphics2D graphics = rounded.createGraphics();
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    // Fills a rounded rectangle with 20-pixel arcs as a mask; SrcIn then draws the image only
    // where that mask is opaque.
    graphics.fill(new RoundRectangle2D.Double(0.0, 0.0, targetWidth, targetHeight, 20.0, 20.0));
    graphics.setComposite(AlphaComposite.SrcIn);
    // Negative offsets center the crop: a 120-wide image cut to 100 is drawn at x = -10.
    // refreshPhoto passes the image's own size, so there its offsets are 0.
    graphics.drawImage(image, -((width - targetWidth) / 2), -((height - targetHeight) / 2), width, height, null);
    // The outline is drawn only when the look and feel defines Component.borderColor; otherwise
    // UIManager returns null and the image has no outline.
    Color color = UIManager.getColor("Component.borderColor");
    if (color != null) {
      graphics.setComposite(AlphaComposite.SrcOver);
      graphics.setColor(color);
      graphics.setStroke(new BasicStroke(1.0F));
      // The half-pixel inset and one-pixel-smaller size keep the one-pixel stroke inside the image
      // bounds.
      graphics.draw(new RoundRectangle2D.Double(0.5, 0.5, targetWidth - 1, targetHeight - 1, 20.0, 20.0));
    }
    graphics.dispose();
    return new ImageIcon(rounded);
  }

  final void refreshPhoto() {
    // Rebuilds the photo panel's single child from profilePhoto: a scaled, rounded label when a
    // photo exists, the placeholder label otherwise.
    photoPanel.removeAll();
    if (profilePhoto != null) {
      ImageIcon scaled = scaleToFit(profilePhoto.image, 120.0, 120.0);
      ImageIcon rounded = roundCorners(scaled.getImage(), scaled.getIconWidth(),
          scaled.getIconHeight());
      JLabel label = new JLabel(rounded);
      // The displayed label is stored back in profilePhoto.label, replacing any earlier one.
      profilePhoto.label = label;
      photoPanel.add(label);
    } else {
      photoPanel.add(photoLabel);
    }
    // repaint plus validate on the dialog lay out and draw the swapped child.
    photoPanel.repaint();
    validate();
  }

  private String chooseDatabaseFile(String currentPath, String kind) {
    // Returns the chosen path with .xml appended when missing, or null on cancel or error;
    // journal2 becomes journal2.xml, and the check is case-sensitive, so notes.XML becomes
    // notes.XML.xml.
    String result = null;
    try {
      ExtensionFileFilter filter = new ExtensionFileFilter("xml", "Weightmania Files");
      JFileChooser chooser = new JFileChooser();
      chooser.setCurrentDirectory(new File(databaseDirectory));
      chooser.setFileFilter(filter);
      chooser.setDialogTitle("Browse For " + kind + " Databases...");
      // Preselects the current path from the label so the chooser opens on it.
      chooser.setSelectedFile(new File(currentPath));
      // showDialog uses OK as the approve button text; 0 is APPROVE_OPTION.
      if (chooser.showDialog(ownerWindow, "OK") == 0) {
        String path = chooser.getSelectedFile().getPath();
        result = path;
        String extension = "xml";
        String withExtension = path;
        if (!path.endsWith("." + extension)) {
          withExtension = withExtension + "." + extension;
        }
        result = withExtension;
      }
    } catch (Exception e) {
      new ConfirmationDialog(ownerWindow, "Error Message", false, "<html><b>Invalid file name.</b></html>").setVisible(true);
    }
    return result;
  }

  final void showPhotoMenu(MouseEvent event) {
    JPopupMenu menu = new JPopupMenu();
    // The menu appears only while the photo panel is enabled and PopupRowSelector.handleMouseEvent
    // accepts the event, at the point it reports.
    if (photoPanel.isEnabled() && PopupRowSelector.handleMouseEvent(event)) {
      Point point = PopupRowSelector.getEventPoint(event);
      JMenuItem addItem = new JMenuItem("Add Image...");
      addItem.addActionListener(new ProfileDialogExportListener(this));
      JMenuItem deleteItem = new JMenuItem("Delete Image...");
      deleteItem.addActionListener(new RemoveImageListener(this));
      // Delete Image is greyed out when there is no photo to remove.
      if (profilePhoto == null) {
        deleteItem.setEnabled(false);
      }
      menu.add(addItem);
      menu.add(deleteItem);
      // Menu and items take the theme's panel color so the popup matches the dialog.
      Color background = ownerWindow.themeSettings.panelBackground;
      menu.setBackground(background);
      addItem.setBackground(background);
      deleteItem.setBackground(background);
      menu.show(photoPanel, point.x, point.y);
    }
  }

  // plain-text report of a profile for printing
  private static String formatProfile(AppSettings profile) {
    String text = "Name           \t:  " + profile.firstName + " ";
    // The middle initial and its period appear only when non-empty: first A, initial B and last C
    // give A B. C, and without the initial A C.
    if (!profile.middleInitial.equals("")) {
      text = text + profile.middleInitial + ". ";
    }
    String nameSection = text + profile.lastName + "\n";
    // Each label is padded with spaces and a tab before its colon; dates print as month, day,
    // comma and year, such as JAN 1, 1970 for the default birth date.
    String personalSection = nameSection + "\nPERSONAL DATA:\n\nGender         \t:  " + profile.gender + "\nBirth Date     \t:  " + profile.birthMonth + " "
        + profile.birthDay + ", " + profile.birthYear + "\nStart Date     \t:  " + profile.smoker + " " + profile.sedentaryDays + ", " + profile.activityYears + "\n";
    // Blood pressure prints as systolic, slash, diastolic, such as 120/80; BMR comes from
    // fitnessBmiRange and resting heart rate from fitnessHeight.
    String fitnessSection = personalSection + "\nFITNESS:\n\nWeight         \t:  " + profile.fitnessWeight + "\nBody Fat       \t:  " + profile.fitnessBodyFat
        + "\nBMI            \t:  " + profile.fitnessBmi + "\nBMR            \t:  " + profile.fitnessBmiRange + "\nBlood Pressure \t:  " + profile.fitnessSystolic
        + "/" + profile.fitnessDiastolic + "\nRest H. Rate:  \t:  " + profile.fitnessHeight + "\nNotes          \t:  " + profile.fitnessNumber + "\n";
    String goalsSection = fitnessSection + "\nFITNESS GOALS:\n\nWeight         \t:  " + profile.goalWeight + "\nBody Fat       \t:  " + profile.goalBodyFat
        + "\nBMI            \t:  " + profile.goalBmi + "\nRest H. Rate:  \t:  " + profile.goalHeight + "\nBlood Pressure \t:  " + profile.goalSystolic
        + "/" + profile.goalDiastolic + "\nNotes          \t:  " + profile.goalNumber + "\n";
    String nutritionSection = goalsSection + "\nNUTRITION GOALS:\n\nCalories       \t:  " + profile.goalCalories + "\nProtein        \t:  " + profile.goalProtein
        + "\nCarbs.         \t:  " + profile.goalCarbs + "\nFat            \t:  " + profile.goalFat + "\nSugar          \t:  " + profile.goalSugar
        + "\nSodium         \t:  " + profile.goalSodium + "\nCholesterol    \t:  " + profile.goalCholesterol + "\nFiber          \t:  " + profile.goalFiber
        + "\nPoints         \t:  " + profile.goalPolyunsaturated + "\nWater          \t:  " + profile.goalWater + "\n";
    // The free-form notes close the report after the personal, fitness, goal and nutrition
    // sections.
    return nutritionSection + "\nNOTES:\n\n" + profile.note + "\n";
  }

  final void showCalorieCalculator(boolean returnResult) {
    // Opens the target weight dialog on a snapshot of the form, passing this dialog as the
    // receiver when returnResult is true and null otherwise.
    TargetWeightDialog dialog;
    if (returnResult) {
      dialog = new TargetWeightDialog(ownerWindow, true, this, collectProfile());
    } else {
      dialog = new TargetWeightDialog(ownerWindow, true, null, collectProfile());
    }
    dialog.setVisible(true);
  }
}
