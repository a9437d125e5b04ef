/*
 * Runs a non-modal wizard for building nutrient entries for a meal table. The user searches custom
 * foods, recipes and logged foods, picks a match and a weight, and gets one tab per food.
 * refreshSearchResults fills the match list with a header row followed by the hits. applySelection
 * turns the selected match and weight into an EntryRecord through the DataStore and hands it to
 * showFood, which reuses or creates a FoodEntryPanel tab. Tabs are tracked by name in tabsByName
 * alongside the tabbed pane, and canAddTab caps their number. sumTabs adds a tab totalling every
 * tab, and applyRow loads the meal table row chosen in the spinner into the "Table Row" tab.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * Several controls and collaborators are package-private rather than private, so other classes in
 * the package can reach them directly.
 */
public final class SettingsDialog extends JDialog
{
  private JButton addCustomButton;
  private JButton applyButton;
  private JButton clearAllButton;
  private JButton clearTabButton;
  JCheckBox customCheckBox;
  JTextField customWeightField;
  private JButton editCustomFoodsButton;
  private JLabel tableRowLabel;
  JTabbedPane tabbedPane;
  JComboBox weightComboBox;
  private JPanel spacerPanel;
  private JPanel spacerPanel2;
  private JPanel spacerPanel3;
  private JLabel instructionLabel;
  private JPanel instructionPanel;
  private JPanel mainPanel;
  private JPanel searchPanel;
  private JPanel buttonPanel;
  private JPanel matchPanel;
  private JPanel actionPanel;
  private JPanel rowPanel;
  JList matchList;
  private JScrollPane matchScrollPane;
  JTextField searchField;
  private JPanel weightPanel;
  JButton sumTabsButton;
  JSpinner rowSpinner;
  /**
   * Upper bound of the row spinner; rows run from 1 to 50.
   */
  private final int maxRows = 50;
  /**
   * Tab limit checked by canAddTab; a new tab is refused once 25 tabs are open.
   */
  private final int maxTabs = 25;
  /**
   * Longest tab title kept before showFood cuts it and appends "...".
   */
  private final int maxTabNameLength = 8;
  MainWindow mainFrame = null;
  DataStore foodDatabase = null;
  ItemHost mealLog = null;
  private CalendarHelper sessionState = null;
  /**
   * Read by applySelection to find the entry for a "JOURNAL" match, keyed by that match's display
   * text.
   */
  private Hashtable pendingTabs = null;
  /**
   * Maps each tab's full key ("Table Row", a food name or "Sum (n)") to its FoodEntryPanel. Every
   * put here is paired with an addTab, so it stays in step with tabbedPane.
   */
  Hashtable tabsByName = null;
  private SpinnerNumberModel rowSpinnerModel = null;
  /**
   * Holds the entry most recently shown in the "Table Row" tab by showFood.
   */
  EntryRecord currentFood = null;
  private NumberFormats nutrientMath = null;
  /**
   * Passed to mealLog.setItemVisible by applyRow. It is false only between a syncRowSpinner call
   * and the next applyRow.
   */
  private boolean rowChanged = true;
  private CustomFoodDialog sessionHelper = null;

  /**
   * Builds and lays out every control, then applies the theme colours. It shows the given entry in
   * the "Table Row" tab, places the dialog beside the main window and locks the custom-food
   * buttons when global preferences are blocked.
   */
  public SettingsDialog(MainWindow mainFrame, DataStore foodDatabase, EntryRecord entry, ItemHost mealLog)
  {
    // The second argument makes the dialog non-modal, so the main window stays usable while it is
    // open.
    super(mainFrame.self, false);
    this.mainFrame = mainFrame;
    this.foodDatabase = foodDatabase;
    this.mealLog = mealLog;
    sessionState = new CalendarHelper();
    nutrientMath = new NumberFormats();
    tabsByName = new Hashtable();
    pendingTabs = new Hashtable();

    mainPanel = new JPanel();
    instructionPanel = new JPanel();
    instructionLabel = new JLabel();
    searchPanel = new JPanel();
    searchField = new JTextField();
    matchPanel = new JPanel();
    matchScrollPane = new JScrollPane();
    matchList = new JList();
    weightPanel = new JPanel();
    weightComboBox = new JComboBox();
    spacerPanel3 = new JPanel();
    customCheckBox = new JCheckBox();
    customWeightField = new JTextField();
    tabbedPane = new JTabbedPane();
    actionPanel = new JPanel();
    addCustomButton = new JButton();
    clearTabButton = new JButton();
    sumTabsButton = new JButton();
    rowPanel = new JPanel();
    tableRowLabel = new JLabel();
    rowSpinner = new JSpinner();
    buttonPanel = new JPanel();
    editCustomFoodsButton = new JButton();
    spacerPanel = new JPanel();
    clearAllButton = new JButton();
    spacerPanel2 = new JPanel();
    applyButton = new JButton();

    setTitle("Input Wizard");
    setBackground(new java.awt.Color(143, 186, 228));
    setFont(new java.awt.Font("Helvetica Neue", 0, 13));

    mainPanel.setBackground(new java.awt.Color(143, 186, 228));
    mainPanel.setMaximumSize(new java.awt.Dimension(350, 125 ) );
    mainPanel.setMinimumSize(new java.awt.Dimension(350, 125 ) );
    mainPanel.setPreferredSize(new java.awt.Dimension(350, 125 ) );
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    instructionPanel.setBackground(new java.awt.Color(143, 186, 228));
    instructionPanel.setMaximumSize(new java.awt.Dimension(530, 50 ) );
    instructionPanel.setMinimumSize(new java.awt.Dimension(530, 50 ) );
    instructionPanel.setPreferredSize(new java.awt.Dimension(530, 50 ) );
    instructionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    instructionLabel.setBackground(new java.awt.Color(143, 186, 228));
    instructionLabel.setForeground(new java.awt.Color(51, 51, 51));
    instructionLabel.setText("<html><body>Use this tool to edit table rows or sum ingredients. Search for foods or enter them manually. When finished, click <b>Apply</b> to copy the selected tab to the selected table row.</body></html> ");
    instructionLabel.setVerticalAlignment(SwingConstants.TOP);
    instructionLabel.setMaximumSize(new java.awt.Dimension(530, 40 ) );
    instructionLabel.setMinimumSize(new java.awt.Dimension(530, 40 ) );
    instructionLabel.setPreferredSize(new java.awt.Dimension(530, 40 ) );
    instructionPanel.add(instructionLabel);

    mainPanel.add(instructionPanel);

    searchPanel.setBackground(new java.awt.Color(143, 186, 228));
    searchPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "1.  Search (Use full or partial words separated by spaces): ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
    searchPanel.setMaximumSize(new java.awt.Dimension(530, 50 ) );
    searchPanel.setMinimumSize(new java.awt.Dimension(530, 50 ) );
    searchPanel.setPreferredSize(new java.awt.Dimension(530, 50 ) );
    searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.LINE_AXIS));

    searchField.setDocument(new TypedInputDocument("TEXT", true, false, 80));
    searchField.setForeground(new java.awt.Color(51, 51, 51));
    searchField.setCaretColor(new java.awt.Color(51, 51, 51));
    searchField.setMaximumSize(new java.awt.Dimension(370, 28 ) );
    searchField.setMinimumSize(new java.awt.Dimension(370, 28 ) );
    searchField.setPreferredSize(new java.awt.Dimension(370, 28 ) );
    searchField.addFocusListener(new ToolFocusAdapter(this));
    searchField.addKeyListener(new KeyReleaseListener(this));
    searchPanel.add(searchField);

    mainPanel.add(searchPanel);

    matchPanel.setBackground(new java.awt.Color(143, 186, 228));
    matchPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "2.  Select Match:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
    matchPanel.setMaximumSize(new java.awt.Dimension(530, 125 ) );
    matchPanel.setMinimumSize(new java.awt.Dimension(530, 125 ) );
    matchPanel.setPreferredSize(new java.awt.Dimension(530, 125 ) );
    matchPanel.setLayout(new BoxLayout(matchPanel, BoxLayout.LINE_AXIS));

    matchList.setForeground(new java.awt.Color(51, 51, 51));
    matchList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    matchList.addMouseListener(new MousePressListener(this));
    matchScrollPane.setViewportView(matchList);

    matchPanel.add(matchScrollPane);

    mainPanel.add(matchPanel);

    weightPanel.setBackground(new java.awt.Color(143, 186, 228));
    weightPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "3.  Specify Weight:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
    weightPanel.setMaximumSize(new java.awt.Dimension(530, 50 ) );
    weightPanel.setMinimumSize(new java.awt.Dimension(530, 50 ) );
    weightPanel.setPreferredSize(new java.awt.Dimension(530, 50 ) );
    weightPanel.setLayout(new BoxLayout(weightPanel, BoxLayout.LINE_AXIS));

    weightComboBox.setForeground(new java.awt.Color(51, 51, 51));
    weightComboBox.setMaximumSize(new java.awt.Dimension(360, 28 ) );
    weightComboBox.setMinimumSize(new java.awt.Dimension(360, 28 ) );
    weightComboBox.setPreferredSize(new java.awt.Dimension(360, 28 ) );
    weightComboBox.addActionListener(new RefreshListener4(this));
    weightPanel.add(weightComboBox);

    spacerPanel3.setBackground(new java.awt.Color(143, 186, 228));
    spacerPanel3.setMaximumSize(new java.awt.Dimension(10, 10 ) );

    weightPanel.add(spacerPanel3);

    customCheckBox.setBackground(new java.awt.Color(143, 186, 228));
    customCheckBox.setForeground(new java.awt.Color(51, 51, 51));
    customCheckBox.setText("Custom (g):");
    customCheckBox.setToolTipText("Includes all meal tables previously stored in logbook.");
    customCheckBox.addActionListener(new UpdateListener(this));
    weightPanel.add(customCheckBox);

    customWeightField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
    customWeightField.setForeground(new java.awt.Color(51, 51, 51));
    customWeightField.setCaretColor(new java.awt.Color(51, 51, 51));
    customWeightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
    customWeightField.setMaximumSize(new java.awt.Dimension(60, 28 ) );
    customWeightField.setMinimumSize(new java.awt.Dimension(60, 28 ) );
    customWeightField.setPreferredSize(new java.awt.Dimension(60, 28 ) );
    customWeightField.addActionListener(new RecalcListener2(this));
    customWeightField.addFocusListener(new FocusStateListener(this));
    weightPanel.add(customWeightField);

    mainPanel.add(weightPanel);

    tabbedPane.setBackground(new java.awt.Color(143, 186, 228));
    tabbedPane.setForeground(new java.awt.Color(51, 51, 51));
    tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    tabbedPane.setMaximumSize(new java.awt.Dimension(530, 225 ) );
    tabbedPane.setMinimumSize(new java.awt.Dimension(530, 225 ) );
    tabbedPane.setPreferredSize(new java.awt.Dimension(530, 225 ) );
    mainPanel.add(tabbedPane);

    actionPanel.setBackground(new java.awt.Color(143, 186, 228));
    actionPanel.setMaximumSize(new java.awt.Dimension(530, 35 ) );
    actionPanel.setMinimumSize(new java.awt.Dimension(530, 35 ) );
    actionPanel.setPreferredSize(new java.awt.Dimension(530, 35 ) );
    actionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));

    addCustomButton.setBackground(new java.awt.Color(143, 186, 228));
    addCustomButton.setForeground(new java.awt.Color(51, 51, 51));
    addCustomButton.setText("Add To Custom Foods");
    addCustomButton.setToolTipText("Add food in the selected tab to the custom foods database.");
    addCustomButton.setHorizontalTextPosition(SwingConstants.CENTER);
    addCustomButton.setMaximumSize(new java.awt.Dimension(165, 29 ) );
    addCustomButton.setMinimumSize(new java.awt.Dimension(165, 29 ) );
    addCustomButton.setPreferredSize(new java.awt.Dimension(165, 29 ) );
    addCustomButton.addActionListener(new AddFoodListener(this));
    actionPanel.add(addCustomButton);

    clearTabButton.setBackground(new java.awt.Color(143, 186, 228));
    clearTabButton.setForeground(new java.awt.Color(51, 51, 51));
    clearTabButton.setText("Clear Tab\n");
    clearTabButton.setToolTipText("Clear contents of the selected tab.");
    clearTabButton.setHorizontalTextPosition(SwingConstants.CENTER);
    clearTabButton.setMaximumSize(new java.awt.Dimension(100, 29 ) );
    clearTabButton.setMinimumSize(new java.awt.Dimension(100, 29 ) );
    clearTabButton.setPreferredSize(new java.awt.Dimension(100, 29 ) );
    clearTabButton.addActionListener(new ClearRowListener(this));
    actionPanel.add(clearTabButton);

    sumTabsButton.setBackground(new java.awt.Color(143, 186, 228));
    sumTabsButton.setForeground(new java.awt.Color(51, 51, 51));
    sumTabsButton.setText("Sum Result Tabs");
    sumTabsButton.setToolTipText("Sum nutrients in all of the open tabs.");
    sumTabsButton.setHorizontalTextPosition(SwingConstants.CENTER);
    sumTabsButton.setMaximumSize(new java.awt.Dimension(135, 29 ) );
    sumTabsButton.setMinimumSize(new java.awt.Dimension(135, 29 ) );
    sumTabsButton.setPreferredSize(new java.awt.Dimension(135, 29 ) );
    sumTabsButton.addActionListener(new ToolButtonAction(this));
    actionPanel.add(sumTabsButton);

    mainPanel.add(actionPanel);

    rowPanel.setBackground(new java.awt.Color(143, 186, 228));
    rowPanel.setMaximumSize(new java.awt.Dimension(530, 50 ) );
    rowPanel.setMinimumSize(new java.awt.Dimension(530, 50 ) );
    rowPanel.setPreferredSize(new java.awt.Dimension(530, 50 ) );
    rowPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

    tableRowLabel.setBackground(new java.awt.Color(143, 186, 228));
    tableRowLabel.setFont(new java.awt.Font("Helvetica Neue", 1, 13));
    tableRowLabel.setForeground(new java.awt.Color(51, 51, 51));
    tableRowLabel.setText("Table Row:");
    rowPanel.add(tableRowLabel);

    rowSpinner.setMaximumSize(new java.awt.Dimension(55, 28 ) );
    rowSpinner.setMinimumSize(new java.awt.Dimension(55, 28 ) );
    rowSpinner.setPreferredSize(new java.awt.Dimension(55, 28 ) );
    rowSpinner.addChangeListener(new ToolChangeListener(this));
    rowPanel.add(rowSpinner);

    buttonPanel.setBackground(new java.awt.Color(143, 186, 228));
    buttonPanel.setMaximumSize(new java.awt.Dimension(390, 30 ) );
    buttonPanel.setMinimumSize(new java.awt.Dimension(390, 30 ) );
    buttonPanel.setPreferredSize(new java.awt.Dimension(390, 30 ) );
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

    editCustomFoodsButton.setBackground(new java.awt.Color(143, 186, 228));
    editCustomFoodsButton.setForeground(new java.awt.Color(51, 51, 51));
    editCustomFoodsButton.setText("Edit Custom Foods...");
    editCustomFoodsButton.setToolTipText("Opens tool to edit custom foods database.");
    editCustomFoodsButton.setHorizontalTextPosition(SwingConstants.CENTER);
    editCustomFoodsButton.setMaximumSize(new java.awt.Dimension(175, 29 ) );
    editCustomFoodsButton.setMinimumSize(new java.awt.Dimension(175, 29 ) );
    editCustomFoodsButton.setPreferredSize(new java.awt.Dimension(175, 29 ) );
    editCustomFoodsButton.addActionListener(new ToolPrintAction(this));
    buttonPanel.add(editCustomFoodsButton);

    spacerPanel.setBackground(new java.awt.Color(143, 186, 228));
    spacerPanel.setMaximumSize(new java.awt.Dimension(10, 10 ) );
    buttonPanel.add(spacerPanel);

    clearAllButton.setBackground(new java.awt.Color(143, 186, 228));
    clearAllButton.setForeground(new java.awt.Color(51, 51, 51));
    clearAllButton.setText("Clear All");
    clearAllButton.setToolTipText("Clears all input fields and shows contents of selected table row.");
    clearAllButton.setHorizontalTextPosition(SwingConstants.CENTER);
    clearAllButton.setMaximumSize(new java.awt.Dimension(100, 29 ) );
    clearAllButton.setMinimumSize(new java.awt.Dimension(100, 29 ) );
    clearAllButton.setPreferredSize(new java.awt.Dimension(100, 29 ) );
    clearAllButton.addActionListener(new ResetMealTabsListener(this));
    buttonPanel.add(clearAllButton);

    spacerPanel2.setBackground(new java.awt.Color(143, 186, 228));
    spacerPanel2.setMaximumSize(new java.awt.Dimension(10, 10 ) );
    buttonPanel.add(spacerPanel2);

    applyButton.setBackground(new java.awt.Color(143, 186, 228));
    applyButton.setForeground(new java.awt.Color(51, 51, 51));
    applyButton.setText("Apply");
    applyButton.setToolTipText("Copies contents of the selected tab to the selected meal table row.\n");
    applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
    applyButton.setMaximumSize(new java.awt.Dimension(85, 29 ) );
    applyButton.setMinimumSize(new java.awt.Dimension(85, 29 ) );
    applyButton.setPreferredSize(new java.awt.Dimension(85, 29 ) );
    applyButton.addActionListener(new ApplyRowListener(this));
    buttonPanel.add(applyButton);

    rowPanel.add(buttonPanel);

    mainPanel.add(rowPanel);

    getContentPane().add(mainPanel, BorderLayout.CENTER);

// These theme colours override the fixed colours set earlier, and the three titled borders are
// rebuilt with new titles and the theme's border and label colours.
Color panelBackground = mainFrame.themeSettings.panelBackground;
Color buttonBackground = mainFrame.themeSettings.buttonBackground;
Color borderColor = mainFrame.themeSettings.borderColor;
Color labelForeground = mainFrame.themeSettings.labelForeground;

searchPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "1.  Search (Enter Full or Partial Words Separated by Spaces): ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), labelForeground));
matchPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "2.  Select Match (Sorted by Most Relevant):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), labelForeground));
weightPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "3.  Specify Weight:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), labelForeground));
setBackground(panelBackground);
mainPanel.setBackground(panelBackground);
instructionPanel.setBackground(panelBackground);
instructionLabel.setBackground(panelBackground);
searchPanel.setBackground(panelBackground);
matchPanel.setBackground(panelBackground);
weightPanel.setBackground(panelBackground);
spacerPanel3.setBackground(panelBackground);
customCheckBox.setBackground(panelBackground);
tabbedPane.setBackground(panelBackground);
actionPanel.setBackground(panelBackground);
addCustomButton.setBackground(buttonBackground);
clearTabButton.setBackground(buttonBackground);
sumTabsButton.setBackground(buttonBackground);
rowPanel.setBackground(panelBackground);
tableRowLabel.setBackground(panelBackground);
buttonPanel.setBackground(panelBackground);
editCustomFoodsButton.setBackground(buttonBackground);
spacerPanel.setBackground(panelBackground);
clearAllButton.setBackground(buttonBackground);
spacerPanel2.setBackground(panelBackground);
applyButton.setBackground(buttonBackground);	    
// These client properties only change the field for look and feels that read them; others ignore
// them.
searchField.putClientProperty("JTextField.placeholderText", (Object)"Search");
searchField.putClientProperty("JTextField.leadingIcon", (Object)new SearchIcon(16,16,0,-2));

    // Starts at 1 with range 1 to maxRows. The step of -1 makes the model's next value one less
    // than the current one, so the arrows run opposite to the usual direction.
    rowSpinnerModel = new SpinnerNumberModel(1, 1, maxRows, -1);
    rowSpinner.setModel(rowSpinnerModel);
    // Puts the entry into the "Table Row" tab and copies its name into the search field, so the
    // match list opens with results for that food.
    showFood(entry, true);
    refreshSearchResults();
    Rectangle bounds = mainFrame.getBounds();
    // With a main window 1000 wide at x=0, x is 0+500-283+156=373, so the dialog sits 156 pixels
    // right of centre. With a window 800 high at y=0, y is 400-306=94. Windows shorter than 599
    // get the 576 height instead.
    int height = 613;
    if (bounds.height < 599) { height = 576; }
    setBounds(bounds.x + (bounds.width / 2) - (566/ 2) + 156, bounds.y + (bounds.height / 2) - (height / 2), 566, height);
    WindowFitUtil.fitWindow(this);

    // Any value other than "Y" leaves both custom-food buttons enabled.
    boolean isEnabled = !mainFrame.currentProfile.settings.blockGlobalPreferences.equals("Y");
    editCustomFoodsButton.setEnabled(isEnabled);    
    addCustomButton.setEnabled(isEnabled);
  }

  /**
   * Clears the selection and leaves the caret at the start. The event's component must be a
   * JTextField, or the cast throws.
   */
  static void clearSelectionOnFocus(FocusEvent focusEvent)
  {
    JTextField textField = (JTextField)focusEvent.getComponent();
    textField.select(0, 0);
  }
   
  /**
   * Selects the whole text so typing replaces it. Same JTextField requirement as
   * clearSelectionOnFocus.
   */
  static void selectAllOnFocus(FocusEvent focusEvent)
  {
    JTextField textField = (JTextField)focusEvent.getComponent();
    textField.selectAll();
  }

  /**
   * Rebuilds the weight choices for the selected match, with applySelection both before and after.
   * The first call uses the combo box as it stands; the second recomputes once the new measures
   * are in place. The type is detected by substring of the display text, tested in order, so text
   * containing both "CUSTOM FOOD" and "RECIPE" counts as a custom food. Header rows and journal
   * matches leave the combo box empty. A non-empty list is expected to have an item selected.
   */
  final void refreshWeightOptions()
  {
    applySelection();
    Vector optionList = new Vector();

    if (matchList.getModel().getSize() > 0)
    {
      String selectedValue = matchList.getSelectedValue().toString();
      if ((selectedValue.indexOf("Select from list") >= 0) || (selectedValue.indexOf("0 matches found") >= 0))
      {
      }
      else if (selectedValue.indexOf("CUSTOM FOOD") >= 0)
      {
        RecordData selectedItem = (RecordData)matchList.getSelectedValue();
        // A custom food offers exactly one measure, its subtype.
        optionList.add(selectedItem.subtype); 
      }
      else if (selectedValue.indexOf("RECIPE") >= 0)
      {
        FoodItem selectedItem = (FoodItem)matchList.getSelectedValue();
        optionList.add(selectedItem.servingSpan); 
        // Weight inputs open only for recipes with a non-blank weightLimit.
        setInputEnabled(!selectedItem.weightLimit.trim().equals(""));
      }
      else if (selectedValue.indexOf("JOURNAL") >= 0)
      {

      }
      else
      {
        // Plain food matches take the measure list of the food last loaded into progressLog.
        optionList = foodDatabase.progressLog.getMeasures();
      }
    }

    DefaultComboBoxModel comboModel = new DefaultComboBoxModel(optionList);
    weightComboBox.setModel(comboModel);
    applySelection();
  }

  final void refreshMatches()
  {
    refreshSearchResults();
  }

  /**
   * Adds a "Sum (n)" tab whose fields total those of every tracked tab, including "Table Row" and
   * earlier sum tabs.
   */
  final void sumTabs()
  {
    EntryRecord totalMeal = new EntryRecord();
    int tabCount = tabbedPane.getTabCount();

    // The limit check comes first because the sum needs a free tab; at the limit it shows the
    // limit message and stops.
    if (!canAddTab()) return;
    if (tabCount <= 1)
    {
      ConfirmationDialog dialog = new ConfirmationDialog(mainFrame, "Message", false, "<html><b>Two or more tabs must be open to use this feature.</b></html>");
      dialog.setVisible(true);
      return;
    }

    // Hashtable enumeration order is unspecified, but the totals do not depend on the order.
    Enumeration panelEnum = tabsByName.elements();
    while (panelEnum.hasMoreElements())
    {
      FoodEntryPanel entryPanel = (FoodEntryPanel)panelEnum.nextElement();
      EntryRecord entryData = entryPanel.getEntry();

      // Each running total is formatted to two decimals and parsed back on the next pass, so
      // rounding happens at every step. For example, weights "100" and "50.5" give "150.50".
      double sum = NumberFormats.parseDouble(totalMeal.weight) + NumberFormats.parseDouble(entryData.weight);
      totalMeal.weight = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.pace) + NumberFormats.parseDouble(entryData.pace);
      totalMeal.pace = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.calories) + NumberFormats.parseDouble(entryData.calories);
      totalMeal.calories = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.protein) + NumberFormats.parseDouble(entryData.protein);
      totalMeal.protein = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.carbs) + NumberFormats.parseDouble(entryData.carbs);
      totalMeal.carbs = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.fat) + NumberFormats.parseDouble(entryData.fat);
      totalMeal.fat = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.sugar) + NumberFormats.parseDouble(entryData.sugar);
      totalMeal.sugar = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.sodium) + NumberFormats.parseDouble(entryData.sodium);
      totalMeal.sodium = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.cholesterol) + NumberFormats.parseDouble(entryData.cholesterol);
      totalMeal.cholesterol = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.fiber) + NumberFormats.parseDouble(entryData.fiber);
      totalMeal.fiber = NumberFormats.formatFixed(sum, 2);

      sum = NumberFormats.parseDouble(totalMeal.water) + NumberFormats.parseDouble(entryData.water);
      totalMeal.water = NumberFormats.formatFixed(sum, 2);
    }

    // Takes the lowest free number, so with "Sum (1)" and "Sum (3)" open the new tab is "Sum (2)".
    int id = 1;
    while (tabsByName.containsKey("Sum (" + id + ")")) id++;
    totalMeal.name = "Sum (" + id + ")";

    FoodEntryPanel sumPanel = new FoodEntryPanel(mainFrame, this, foodDatabase, totalMeal.name);
    tabsByName.put(totalMeal.name, sumPanel);
    tabbedPane.addTab(totalMeal.name, sumPanel);
    tabbedPane.setSelectedComponent(sumPanel);
    sumPanel.setEntry(totalMeal);
  }

  /**
   * Converts the 1-based spinner value to the 0-based row index used by mealLog. It loads
   * mealLog's current item into the "Table Row" tab, then sets rowChanged back to true for later
   * calls.
   */
  final void applyRow()
  {
    int selectedRow = ((Integer)rowSpinner.getValue()).intValue() - 1;
    mealLog.setItemVisible(selectedRow, rowChanged);
    EntryRecord entry = mealLog.getCurrentItem();
    showFood(entry, true);
    rowChanged = true;
  }

  /**
   * Clears the selection in the focused field, then recomputes the entry so a weight typed there
   * is applied.
   */
  final void onCustomFieldFocus(FocusEvent focusEvent)
  {
    JTextField textField = (JTextField)focusEvent.getComponent();
    textField.select(0, 0);
    applySelection();
  }

  final void onMatchChanged()
  {
    applySelection(); 
  }

  final void onWeightChanged()
  {
    applySelection();
  }

  final void onCustomToggled()
  {
    applySelection();
  }

  /**
   * With currentRow true, the entry goes to the single "Table Row" tab and also drives the search
   * field and match list. Otherwise it goes to a tab keyed by the entry's full name. An existing
   * tab is reused and its contents replaced. A name such as "Table Row" or "Sum (1)" shares the
   * tab already stored under that key.
   */
  private void showFood(EntryRecord entry, boolean currentRow)
  {
    // A null entry changes nothing, which covers a lookup that finds no entry.
    if (entry == null) return;

    FoodEntryPanel entryPanel = null;

    if (currentRow)
    {
      currentFood = entry;
      searchField.setText(entry.name);
      searchField.requestFocus();
      searchField.setCaretPosition(0);
      // Refreshing after the text is set puts matches for the row's food in the list. Replacing
      // the list model also clears the match selection.
      refreshSearchResults();

      if (tabsByName.containsKey("Table Row"))
      {
        entryPanel = (FoodEntryPanel)tabsByName.get("Table Row");
      }
      else if (canAddTab())
      {
        entryPanel = new FoodEntryPanel(mainFrame, this, foodDatabase, "Table Row");
        tabsByName.put("Table Row", entryPanel);
        tabbedPane.addTab("Table Row", entryPanel);
      }
    }
    else
    {
      if (tabsByName.containsKey(entry.name))
      {
        entryPanel = (FoodEntryPanel)tabsByName.get(entry.name);
      }
      else if (canAddTab())
      {
        entryPanel = new FoodEntryPanel(mainFrame, this, foodDatabase, entry.name);
        tabsByName.put(entry.name, entryPanel);
        String name = entry.name;
        // The key stays the full name, so "Chicken breast" and "Chicken thigh" get separate tabs,
        // both titled "Chicken ...".
        if (name.length() > maxTabNameLength) name = name.substring(0, maxTabNameLength) + "...";
        tabbedPane.addTab(name, entryPanel);
      }
    }

    // entryPanel stays null when the tab limit was reached; the limit message is already scheduled
    // and nothing is shown.
    if (entryPanel != null)
    {
      entryPanel.setEntry(entry);   
      tabbedPane.setSelectedComponent(entryPanel);
      // Summing needs at least two tabs, so the button follows the tab count.
      sumTabsButton.setEnabled(tabbedPane.getTabCount() > 1);
    }
  }

  private boolean canAddTab()
  {
    // Returns true while the tab count is below the limit.
    // Otherwise schedules the tab limit message and returns false.

    boolean canAdd = false;
    if (tabbedPane.getTabCount() < maxTabs) canAdd = true;
    else SwingUtilities.invokeLater(new TabLimitMessageRunnable(this)); 
    return canAdd;
  }

  /**
   * Points the spinner at the row after the last item in mealLog. For example, 3 items give row 4.
   */
  public final void syncRowSpinner()
  {
    int tableRow = mealLog.countItems() + 1;
    if (tableRow > 0)
    {
      // Clearing the flag first means the applyRow that follows passes false to setItemVisible. If
      // the spinner already holds that value, no change event fires and the flag stays false until
      // the next applyRow.
      rowChanged = false;
      rowSpinner.setValue(tableRow);
    }
  }

  /**
   * Enables or disables the three weight controls together. The text field's background is set by
   * hand from the theme so it matches the state.
   */
  final void setInputEnabled(boolean value)
  {
    customCheckBox.setEnabled(value);
    customWeightField.setEnabled(value);
    weightComboBox.setEnabled(value);

    if (value)
    {
      ThemeColors theme = mainFrame.themeSettings;
      Color enabledFieldColor = theme.textFieldBackground;
      customWeightField.setBackground(enabledFieldColor);
    }
    else
    {
      ThemeColors theme = mainFrame.themeSettings;
      Color disabledFieldColor = theme.textFieldDisabledBackground;
      customWeightField.setBackground(disabledFieldColor);
      // Disabling also clears the weight choices, the custom checkbox and the gram text. Earlier
      // weight input cannot carry over to the next match.
      DefaultComboBoxModel comboModel = new DefaultComboBoxModel(new Vector(1));
      weightComboBox.setModel(comboModel);
      customCheckBox.setSelected(false);
      customWeightField.setText("");
    }
  }
 
  /**
   * Rebuilds the match list from the search text. Order is custom foods, then recipes, then logged
   * foods, under a header row at index 0.
   */
  private void refreshSearchResults()
  {
    Vector results = new Vector();
    String searchText = searchField.getText();

    // Starting disabled means that empty or too-short text leaves an empty, disabled list and
    // locked weight inputs.
    matchList.setEnabled(false);
    setInputEnabled(false);

    // At least three characters are needed: "egg" searches, "eg" does not.
    if (!searchText.equals("") && searchText.length() > 2)
    {
      matchList.setEnabled(true);
      Vector customFoods;
      if ((customFoods = foodDatabase.customFoods.searchRecords(searchText)) != null)
      {
        Enumeration foodEnum = customFoods.elements();
        while (foodEnum.hasMoreElements()) results.addElement((RecordData)foodEnum.nextElement());
      }

      Vector recipes;
      if ((recipes = foodDatabase.recipes.search(searchText)) != null)
      {
        Enumeration recipeEnum = recipes.elements();
        while (recipeEnum.hasMoreElements()) results.addElement((FoodItem)recipeEnum.nextElement());
      }

      Vector logEntries;
      if ((logEntries = foodDatabase.progressLog.searchFoods(searchText)) != null) 
      {
        Enumeration logEnum = logEntries.elements();
        while (logEnum.hasMoreElements()) results.addElement((String)logEnum.nextElement());
      }

      int numMatches = results.size();
      // Header texts contain "0 matches found" or "Select from list". refreshWeightOptions and
      // applySelection look for these substrings to skip the header row.
      if (numMatches == 0) results.insertElementAt("0 matches found.", 0);
      else if (numMatches == 1) results.insertElementAt("1 match found.  Select from list.", 0);
      else results.insertElementAt(numMatches + " matches found.  Select from list.", 0);
    }

    DefaultComboBoxModel comboModel = new DefaultComboBoxModel(results);
    // A DefaultComboBoxModel also works as the JList's ListModel, so it serves here as the list's
    // data.
    matchList.setModel(comboModel);
  }

  /**
   * Extracts the gram figure between the last "(" and the last " g)". For example, "1 cup (240 g)"
   * gives "240". Returns null for null text or text without " g)".
   */
  private static String parseGramsFromLabel(String text)
  {
    String result = null;
    if (text != null)
    {
      // When there is no "(", lastIndexOf gives -1, so start becomes 0 and the text is read from
      // its beginning.
      int start = text.lastIndexOf("(") + 1;
      int end = text.lastIndexOf(" g)");
      if ((start >= 0) & (end >= 0)) result = text.substring(start, end).trim();
    }
    return result;
  }

  /**
   * Builds an EntryRecord for the selected match and current weight settings, then shows it in
   * that food's tab. Header rows are skipped. The display text decides the source: journal, custom
   * food, recipe, or otherwise a logged food handled by progressLog.
   */
  private void applySelection()
  {
    if (matchList.getModel().getSize() > 0)
    {
      String selectedValue = matchList.getSelectedValue().toString();

      if ((selectedValue.indexOf("Select from list") >= 0) || (selectedValue.indexOf("0 matches found") >= 0))
      {
      }
      else
      {
        boolean useGrams = customCheckBox.isSelected();
        double totalGrams = getCustomGrams();
        // A checked custom box with blank, zero or negative grams falls back to the combo box
        // measure.
        if (useGrams && totalGrams <= 0.0) useGrams = false;

        EntryRecord newEntry;

        if (selectedValue.indexOf("JOURNAL") >= 0)
        {
          // A text with no stored entry yields null, which showFood ignores.
          newEntry = (EntryRecord)pendingTabs.get(selectedValue);
        }
        else if (selectedValue.indexOf("CUSTOM FOOD") >= 0)
        {
          setInputEnabled(true);
          RecordData selectedItem = (RecordData)matchList.getSelectedValue();
          newEntry = foodDatabase.customFoods.buildEntry(selectedItem, useGrams, totalGrams);

          // The name starts three characters past the first colon. For example, "X:  Oats" becomes
          // "Oats". With no colon, indexOf gives -1 and the first two characters are dropped.
          int cutLength = selectedValue.indexOf(":") + 3;
          String foodName = selectedValue.substring(cutLength);
          newEntry.name = foodName;
        }
        else if (selectedValue.indexOf("RECIPE") >= 0)
        {
          FoodItem selectedItem = (FoodItem)matchList.getSelectedValue();
          // Recipes without a weightLimit keep the weight inputs disabled, as set by
          // refreshWeightOptions.
          if (!selectedItem.weightLimit.trim().equals(""))
            setInputEnabled(true);
          newEntry = foodDatabase.recipes.toEntry(selectedItem, useGrams, totalGrams);

          // Unlike the custom-food branch, the prefix is cut from the entry's own name, not from
          // the list text.
          int cutLength = newEntry.name.indexOf(":") + 3;
          String foodName = newEntry.name.substring(cutLength);
          newEntry.name = foodName;
        }
        else
        {
          setInputEnabled(true);
          // loadFood must run first, because computeNutrients below works on the food it loaded.
          foodDatabase.progressLog.loadFood(selectedValue);
          String selectedText;
          String positionText = customWeightField.getText().trim(); 

          if (useGrams)
          {
           selectedText = positionText + " grams";
          }
          else
          {
            selectedText = (String)weightComboBox.getSelectedItem();
          }

          // Any measure past index 0 whose label holds "(… g)" becomes a gram weight. For example,
          // "1 cup (240 g)" sends "240" with useGrams true. At index 0, or for labels without
          // grams, the custom field text goes with useGrams false.
          if (!useGrams && weightComboBox.getSelectedIndex() > 0)
          {
            selectedText = (String)weightComboBox.getSelectedItem();
            if (selectedText != null)
            {
              positionText = parseGramsFromLabel(selectedText);
              if (positionText != null) useGrams = true;
            }
          }

          // selectedText is stored in sessionDuration as the readable weight description, such as
          // "150 grams" or the measure label.
          newEntry = foodDatabase.progressLog.computeNutrients(useGrams, positionText);
          newEntry.sessionDuration = selectedText;
          newEntry.name = selectedValue;
        }
        // Passing false routes the entry to its own named tab rather than "Table Row".
        showFood(newEntry, false);
      }
    }
  }

  /**
   * Returns 0.0 unless the custom checkbox is ticked and the field holds text. applySelection
   * treats 0.0 as "no custom weight".
   */
  private double getCustomGrams()
  {
    double gramAmount = 0.0;
    if (customCheckBox.isSelected())
    {
      String fieldText;
      if (!(fieldText = customWeightField.getText().trim()).equals("")) gramAmount = NumberFormats.parseDouble(fieldText);
    }
    return gramAmount;
  }
}
