/*
 * Recipe editor window with a folder tree of recipe records on top and a tabbed edit form below.
 * onSelectionChanged loads the selected record from recipeStore into the form with fillForm and
 * keeps a snapshot of it in savedItem. readForm turns the form back into a FoodItem, and
 * discardEdit copies those values into the stored record. canEdit compares the live form with the
 * snapshot before an edit is left. New, copied and pasted records are linked through each record's
 * path (parent id) and children (child ids) before loadNode adds them to the tree.
 */
package unnamed;

import java.awt.Color;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Builds on FolderTreeDialog and uses its owner, clipboard, tree, treeModel, selectedNode,
 * currentNode and capability flags; the overridden methods supply the recipe-specific insert,
 * save, copy, paste, print and selection behaviour.
 */
public final class RecipeEditorFrame extends FolderTreeDialog {
   /**
    * Widget fields are all null until initComponents runs. The text fields, the two text areas and
    * the rating combo are read by readForm and written by fillForm; the rest are layout panels,
    * labels and buttons.
    */
   private javax.swing.JPanel buttonPanel;
   private javax.swing.JPanel spacerPanel;
   private javax.swing.JButton deleteButton;
   private javax.swing.JPanel formPanel;
   private javax.swing.JPanel descriptionPanel;
   private javax.swing.JScrollPane directionsScroll;
   private javax.swing.JPanel directionsPanel;
   private javax.swing.JTextArea directionsArea;
   private javax.swing.JPanel editPanel;
   private javax.swing.JTabbedPane tabbedPane;
   private javax.swing.JLabel prepHoursMinsLabel;
   private javax.swing.JLabel totalHoursMinsLabel;
   private javax.swing.JLabel instructionsLabel;
   private javax.swing.JLabel helpLabel;
   private javax.swing.JPanel headerPanel;
   private javax.swing.JPanel footerPanel;
   private javax.swing.JLabel cholesterolLabel;
   private javax.swing.JLabel prepColonLabel;
   private javax.swing.JLabel totalColonLabel;
   private javax.swing.JLabel sugarLabel;
   private javax.swing.JLabel proteinLabel;
   private javax.swing.JLabel caloriesLabel;
   private javax.swing.JLabel pointsLabel;
   private javax.swing.JLabel fiberLabel;
   private javax.swing.JLabel sodiumLabel;
   private javax.swing.JLabel carbsLabel;
   private javax.swing.JLabel fatLabel;
   private javax.swing.JPanel nutrientColumn2;
   private javax.swing.JPanel nutrientColumn3;
   private javax.swing.JPanel nutrientColumn1;
   private javax.swing.JPanel cholesterolRow;
   private javax.swing.JPanel sugarRow;
   private javax.swing.JPanel proteinRow;
   private javax.swing.JPanel caloriesRow;
   private javax.swing.JPanel nutrientsColumnPanel;
   private javax.swing.JPanel fiberRow;
   private javax.swing.JPanel sodiumRow;
   private javax.swing.JPanel carbsRow;
   private javax.swing.JPanel fatRow;
   private javax.swing.JPanel prepTimeInputPanel;
   private javax.swing.JPanel totalTimeInputPanel;
   private javax.swing.JPanel nameRatingRow;
   private javax.swing.JPanel nutrientsPanel;
   private javax.swing.JPanel nutrientsTabPanel;
   private javax.swing.JPanel photosTabPanel;
   private javax.swing.JButton modifyButton;
   private javax.swing.JLabel nameLabel;
   private javax.swing.JPanel prepTimeRow;
   private javax.swing.JTextField nameField;
   private javax.swing.JButton newFolderButton;
   private javax.swing.JButton newItemButton;
   private javax.swing.JPanel servingsRow;
   private javax.swing.JTextField prepHoursField;
   private javax.swing.JLabel prepTimeLabel;
   private javax.swing.JTextField prepMinutesField;
   private javax.swing.JPanel totalTimeRow;
   private javax.swing.JTextField totalHoursField;
   private javax.swing.JLabel totalTimeLabel;
   private javax.swing.JTextField totalMinutesField;
   private javax.swing.JButton printItemButton;
   private javax.swing.JButton printListButton;
   private javax.swing.JComboBox ratingCombo;
   private javax.swing.JLabel ratingLabel;
   private javax.swing.JScrollPane recipeScroll;
   private javax.swing.JPanel recipeTabPanel;
   private javax.swing.JTextArea recipeArea;
   private javax.swing.JLabel servingSizeLabel;
   private javax.swing.JTextField servingSizeField;
   private javax.swing.JLabel servingsLabel;
   private javax.swing.JTextField servingsField;
   private javax.swing.JTextField caloriesField;
   private javax.swing.JTextField carbsField;
   private javax.swing.JTextField cholesterolField;
   private javax.swing.JTextField fatField;
   private javax.swing.JTextField fiberField;
   private javax.swing.JTextField pointsField;
   private javax.swing.JTextField proteinField;
   private javax.swing.JTextField sodiumField;
   private javax.swing.JTextField sugarField;
   private javax.swing.JLabel weightLabel;
   private javax.swing.JTextField weightField;
   private javax.swing.JPanel recipesPanel;
   private javax.swing.JPanel centerPanel;
   private javax.swing.JScrollPane recipesScroll;
   private javax.swing.JSplitPane splitPane;

   /**
    * insertNew compares recipeStore.records.size() with this limit; at 5000 or more it shows a
    * message and creates nothing.
    */
   private final int maxItems = 5000;
   /**
    * Counts every line of a printed list page, including the 4 title and header lines printList
    * writes first, so each page holds at most 41 recipe rows.
    */
   private final int linesPerPage = 45;
   /**
    * Bounds given to each page's text area in printList.
    */
   private final int listPageWidth = 730;
   private final int listPageHeight = 792;
   /**
    * Bounds given to the single text area that printItem builds.
    */
   private final int itemPageWidth = 730;
   private final int itemPageHeight = 910;

   /**
    * Supplies both the recipes store used for records and the mealLog store given to the photo
    * panel.
    */
   DataStore dataStore = null;
   /**
    * The same store handed to the superclass; every record lookup and write in this class goes
    * through it, keyed by record id.
    */
   private RecipeStore recipeStore = null;
   private IconInfo indexStore = null;
   /**
    * Photo panel shown in the Photos tab. It is created in the constructor after initComponents,
    * and refreshView, fillForm (importImages) and readForm (exportImages) all call it, so none of
    * them may run before it exists.
    */
   private ImageTrayPanel itemTreePanel = null;

   /**
    * Snapshot of the form taken right after a record is loaded. canEdit compares the live form
    * with it; null means there is nothing to compare, so no save prompt appears.
    */
   FoodItem savedItem = null;

   /**
    * Theme colors kept from construction so refresh can rebuild the Recipes border with the same
    * look whenever the item count changes.
    */
   private Color borderColor = null;
   private Color titleColor = null;

   /**
    * Order matters here: initComponents must run before any widget is touched, itemTreePanel must
    * exist before refreshView (which calls clearImages on it), and theme colors are applied after
    * the widgets are built so they replace the fixed colors set there.
    */
   public RecipeEditorFrame(MainWindow owner, String title, DataStore dataStore) {
      super(owner, dataStore.recipes);
      this.owner = owner;
      this.dataStore = dataStore;
      recipeStore = dataStore.recipes;
      // clipboard is a superclass field; copySelected fills it and pasteItem reads it back.
      clipboard = new ProgramData();
      initComponents();
      // The photo panel is given the meal log store, not the recipe store, and is added to the
      // Photos tab that initComponents left empty.
      itemTreePanel = new ImageTrayPanel(owner, dataStore.mealLog);
      photosTabPanel.add(itemTreePanel);
      // Stores H and M under the JTextField.placeholderText client property; whether they appear
      // as hints depends on the look and feel reading that key.
      prepHoursField.putClientProperty("JTextField.placeholderText", " H");
      prepMinutesField.putClientProperty("JTextField.placeholderText", " M");
      totalHoursField.putClientProperty("JTextField.placeholderText", " H");
      totalMinutesField.putClientProperty("JTextField.placeholderText", " M");

      // backgroundColor and formColor both read panelBackground, so outer panels and form areas
      // match. Changing one of these assignments recolors just its group of components below.
      Color backgroundColor, formColor, buttonColor;
      backgroundColor = owner.themeSettings.panelBackground;
      formColor = owner.themeSettings.panelBackground;
      buttonColor = owner.themeSettings.buttonBackground;
      borderColor = owner.themeSettings.borderColor;
      titleColor = owner.themeSettings.labelForeground;

      // The titled borders from initComponents use a fixed white line and a fixed dark title
      // color; they are rebuilt here from the theme's border and label colors.
      recipesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(
         borderColor), "Recipes:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
         new java.awt.Font("Helvetica Neue", 1, 13), titleColor));

      editPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(borderColor),
         "Edit Item:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
         new java.awt.Font("Helvetica Neue", 1, 13), titleColor));

      // Each listed component has its fixed initComponents background replaced by a theme color. A
      // widget missing from this list keeps its initComponents color.
      this.setBackground(backgroundColor);
      headerPanel.setBackground(backgroundColor);
      instructionsLabel.setBackground(backgroundColor);

      splitPane.setBackground(backgroundColor);
      recipesPanel.setBackground(backgroundColor);
      recipesScroll.setBackground(backgroundColor);
      editPanel.setBackground(backgroundColor);
      tabbedPane.setBackground(backgroundColor);

      descriptionPanel.setBackground(formColor);
      formPanel.setBackground(formColor);
      nameRatingRow.setBackground(formColor);
      nameLabel.setBackground(formColor);
      ratingLabel.setBackground(formColor);
      prepTimeRow.setBackground(formColor);
      prepTimeLabel.setBackground(formColor);
      prepTimeInputPanel.setBackground(formColor);
      prepColonLabel.setBackground(formColor);
      prepHoursMinsLabel.setBackground(formColor);
      totalTimeRow.setBackground(formColor);
      totalTimeLabel.setBackground(formColor);
      totalTimeInputPanel.setBackground(formColor);
      totalColonLabel.setBackground(formColor);
      totalHoursMinsLabel.setBackground(formColor);
      servingsRow.setBackground(formColor);
      servingsLabel.setBackground(formColor);

      recipeTabPanel.setBackground(formColor);
      recipeScroll.setBackground(formColor);

      directionsPanel.setBackground(formColor);
      directionsScroll.setBackground(formColor);

      nutrientsTabPanel.setBackground(formColor);
      nutrientsPanel.setBackground(formColor);
      nutrientColumn1.setBackground(formColor);
      caloriesRow.setBackground(formColor);
      caloriesLabel.setBackground(formColor);
      proteinRow.setBackground(formColor);
      proteinLabel.setBackground(formColor);
      carbsRow.setBackground(formColor);
      carbsLabel.setBackground(formColor);
      nutrientColumn2.setBackground(formColor);
      fatRow.setBackground(formColor);
      fatLabel.setBackground(formColor);
      sugarRow.setBackground(formColor);
      sugarLabel.setBackground(formColor);
      sodiumRow.setBackground(formColor);
      sodiumLabel.setBackground(formColor);
      nutrientColumn3.setBackground(formColor);
      cholesterolRow.setBackground(formColor);
      cholesterolLabel.setBackground(formColor);
      fiberRow.setBackground(formColor);
      fiberLabel.setBackground(formColor);
      nutrientsColumnPanel.setBackground(formColor);
      pointsLabel.setBackground(formColor);

      photosTabPanel.setBackground(formColor);

      // Buttons take the theme's button color, and the panels around them the plain background
      // color.
      buttonPanel.setBackground(backgroundColor);
      newItemButton.setBackground(buttonColor);
      newFolderButton.setBackground(buttonColor);
      modifyButton.setBackground(buttonColor);
      deleteButton.setBackground(buttonColor);
      spacerPanel.setBackground(backgroundColor);
      printItemButton.setBackground(buttonColor);
      printListButton.setBackground(buttonColor);

      footerPanel.setBackground(backgroundColor);
      helpLabel.setBackground(backgroundColor);

      servingSizeLabel.setBackground(formColor);
      weightLabel.setBackground(formColor);

      // Blanks the form and disables the editor and buttons until a node is selected. It has to
      // follow the creation of itemTreePanel above.
      refreshView();

      // buildTree comes from the superclass; the tree is placed in the Recipes scroll pane only
      // after it has been built.
      buildTree();
      recipesScroll.setViewportView(tree);

      // Centers a 716 by 540 window on the owner. For an owner at x 100 with width 1000, x = 100 +
      // 500 - 358 = 242, and y is derived the same way from height. WindowFitUtil.fitWindow is
      // then applied to these bounds.
      java.awt.Rectangle bounds = owner.getBounds();

      int width, height, x, y;
      width = 716;
      height = 540;
      x = bounds.x + (bounds.width / 2) - (width / 2);
      y = bounds.y + (bounds.height / 2) - (height / 2);
      setBounds(x, y, width, height);
      WindowFitUtil.fitWindow(this);
      this.setTitle(title);
   }

   /**
    * Builds the widget tree: a vertical BoxLayout content pane holding the header text, a split
    * pane (recipe tree above, tabbed edit form below), the button row and the footer hint. Colors
    * here are fixed values that the constructor later replaces with theme colors. Each input gets
    * a TypedInputDocument, and numeric inputs also get a range verifier.
    */
   private void initComponents() {

      headerPanel = new javax.swing.JPanel();
      instructionsLabel = new javax.swing.JLabel();
      splitPane = new javax.swing.JSplitPane();
      recipesPanel = new javax.swing.JPanel();
      recipesScroll = new javax.swing.JScrollPane();
      editPanel = new javax.swing.JPanel();
      tabbedPane = new javax.swing.JTabbedPane();
      descriptionPanel = new javax.swing.JPanel();
      formPanel = new javax.swing.JPanel();
      nameRatingRow = new javax.swing.JPanel();
      nameLabel = new javax.swing.JLabel();
      nameField = new javax.swing.JTextField();
      ratingLabel = new javax.swing.JLabel();
      ratingCombo = new javax.swing.JComboBox<>();
      prepTimeRow = new javax.swing.JPanel();
      prepTimeLabel = new javax.swing.JLabel();
      prepTimeInputPanel = new javax.swing.JPanel();
      prepHoursField = new javax.swing.JTextField();
      prepColonLabel = new javax.swing.JLabel();
      prepMinutesField = new javax.swing.JTextField();
      prepHoursMinsLabel = new javax.swing.JLabel();
      totalTimeRow = new javax.swing.JPanel();
      totalTimeLabel = new javax.swing.JLabel();
      totalTimeInputPanel = new javax.swing.JPanel();
      totalHoursField = new javax.swing.JTextField();
      totalColonLabel = new javax.swing.JLabel();
      totalMinutesField = new javax.swing.JTextField();
      totalHoursMinsLabel = new javax.swing.JLabel();
      servingsRow = new javax.swing.JPanel();
      servingsLabel = new javax.swing.JLabel();
      servingsField = new javax.swing.JTextField();
      servingSizeLabel = new javax.swing.JLabel();
      servingSizeField = new javax.swing.JTextField();
      weightLabel = new javax.swing.JLabel();
      weightField = new javax.swing.JTextField();
      recipeTabPanel = new javax.swing.JPanel();
      recipeScroll = new javax.swing.JScrollPane();
      recipeArea = new javax.swing.JTextArea();
      directionsPanel = new javax.swing.JPanel();
      directionsScroll = new javax.swing.JScrollPane();
      directionsArea = new javax.swing.JTextArea();
      nutrientsTabPanel = new javax.swing.JPanel();
      nutrientsPanel = new javax.swing.JPanel();
      nutrientColumn1 = new javax.swing.JPanel();
      caloriesRow = new javax.swing.JPanel();
      caloriesLabel = new javax.swing.JLabel();
      caloriesField = new javax.swing.JTextField();
      proteinRow = new javax.swing.JPanel();
      proteinLabel = new javax.swing.JLabel();
      proteinField = new javax.swing.JTextField();
      carbsRow = new javax.swing.JPanel();
      carbsLabel = new javax.swing.JLabel();
      carbsField = new javax.swing.JTextField();
      nutrientColumn2 = new javax.swing.JPanel();
      fatRow = new javax.swing.JPanel();
      fatLabel = new javax.swing.JLabel();
      fatField = new javax.swing.JTextField();
      sugarRow = new javax.swing.JPanel();
      sugarLabel = new javax.swing.JLabel();
      sugarField = new javax.swing.JTextField();
      sodiumRow = new javax.swing.JPanel();
      sodiumLabel = new javax.swing.JLabel();
      sodiumField = new javax.swing.JTextField();
      nutrientColumn3 = new javax.swing.JPanel();
      cholesterolRow = new javax.swing.JPanel();
      cholesterolLabel = new javax.swing.JLabel();
      cholesterolField = new javax.swing.JTextField();
      fiberRow = new javax.swing.JPanel();
      fiberLabel = new javax.swing.JLabel();
      fiberField = new javax.swing.JTextField();
      nutrientsColumnPanel = new javax.swing.JPanel();
      pointsLabel = new javax.swing.JLabel();
      pointsField = new javax.swing.JTextField();
      photosTabPanel = new javax.swing.JPanel();
      buttonPanel = new javax.swing.JPanel();
      newItemButton = new javax.swing.JButton();
      newFolderButton = new javax.swing.JButton();
      modifyButton = new javax.swing.JButton();
      deleteButton = new javax.swing.JButton();
      spacerPanel = new javax.swing.JPanel();
      printItemButton = new javax.swing.JButton();
      printListButton = new javax.swing.JButton();
      footerPanel = new javax.swing.JPanel();
      helpLabel = new javax.swing.JLabel();

      // With DO_NOTHING_ON_CLOSE the window does not close by itself, so close handling is left to
      // the window listener added next.
      setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
      setBackground(new java.awt.Color(143, 186, 228));
      setFont(new java.awt.Font("Helvetica Neue", 0, 13));
      addWindowListener(new ThirdWindowCloseListener(this));
      // The content pane stacks its children in the order they are added: header, split pane,
      // button row, footer.
      getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

      headerPanel.setBackground(new java.awt.Color(143, 186, 228));
      // Equal maximum and preferred heights keep the header at 45 pixels, and the 32767 width lets
      // BoxLayout stretch it across the window.
      headerPanel.setMaximumSize(new java.awt.Dimension(32767, 45));
      headerPanel.setMinimumSize(new java.awt.Dimension(300, 45));
      headerPanel.setPreferredSize(new java.awt.Dimension(32767, 45));
      headerPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 5));

      instructionsLabel.setBackground(new java.awt.Color(143, 186, 228));
      instructionsLabel.setForeground(new java.awt.Color(51, 51, 51));
      // HTML lets the label wrap onto several lines and bold the button names within its 45-pixel
      // height.
      instructionsLabel.setText("<html><body>Use this tool to manage food recipes. To begin, select a folder and click <b>New Item</b> to create a recipe item or <b>New Folder</b> to create a new category. Right-click below for more options.</body></html>");
      instructionsLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
      instructionsLabel.setMaximumSize(new java.awt.Dimension(32767, 45));
      instructionsLabel.setMinimumSize(new java.awt.Dimension(300, 45));
      instructionsLabel.setPreferredSize(new java.awt.Dimension(700, 45));
      headerPanel.add(instructionsLabel);

      getContentPane().add(headerPanel);

      splitPane.setBackground(new java.awt.Color(143, 186, 228));
      // A resize weight of 1.0 gives all extra height to the top component, so the tree grows with
      // the window while the edit panel keeps its size. 183 is the starting divider position in
      // pixels.
      splitPane.setDividerLocation(183);
      splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
      splitPane.setResizeWeight(1.0);
      splitPane.setLastDividerLocation(183);
      splitPane.setMaximumSize(new java.awt.Dimension(32767, 32767));
      // A 299 minimum and a 32767 maximum height let the split pane take the spare height in the
      // vertical BoxLayout, while the header, button row and footer keep fixed heights.
      splitPane.setMinimumSize(new java.awt.Dimension(32767, 299));
      splitPane.setPreferredSize(new java.awt.Dimension(32767, 299));

      recipesPanel.setBackground(new java.awt.Color(143, 186, 228));
      // This fixed white border is replaced by a theme border in the constructor, and again by
      // refresh when the title gains the item count.
      recipesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Recipes:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
      recipesPanel.setMinimumSize(new java.awt.Dimension(638, 25));
      recipesPanel.setLayout(new java.awt.BorderLayout());

      recipesScroll.setBackground(new java.awt.Color(143, 186, 228));
      recipesScroll.setForeground(new java.awt.Color(51, 51, 51));
      recipesPanel.add(recipesScroll, java.awt.BorderLayout.CENTER);

      splitPane.setTopComponent(recipesPanel);

      editPanel.setBackground(new java.awt.Color(143, 186, 228));
      editPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Edit Item:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
      // All three size hints are set to 202, so layouts that honor them keep the edit area at that
      // height.
      editPanel.setMaximumSize(new java.awt.Dimension(32767, 202));
      editPanel.setMinimumSize(new java.awt.Dimension(32767, 202));
      editPanel.setPreferredSize(new java.awt.Dimension(32767, 202));
      editPanel.setLayout(new javax.swing.BoxLayout(editPanel, javax.swing.BoxLayout.Y_AXIS));

      tabbedPane.setBackground(new java.awt.Color(143, 186, 228));
      tabbedPane.setForeground(new java.awt.Color(51, 51, 51));
      tabbedPane.setMinimumSize(new java.awt.Dimension(105, 135));
      tabbedPane.setPreferredSize(new java.awt.Dimension(32767, 32767));

      descriptionPanel.setBackground(new java.awt.Color(143, 186, 228));
      descriptionPanel.setMaximumSize(new java.awt.Dimension(32767, 140));
      descriptionPanel.setMinimumSize(new java.awt.Dimension(100, 140));
      descriptionPanel.setPreferredSize(new java.awt.Dimension(32767, 140));
      // BorderLayout is used so the form can be placed at WEST further down. It keeps its
      // 525-pixel width there, and any extra width stays empty.
      descriptionPanel.setLayout(new java.awt.BorderLayout());

      formPanel.setBackground(new java.awt.Color(143, 186, 228));
      formPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
      formPanel.setMaximumSize(new java.awt.Dimension(525, 32767));
      formPanel.setMinimumSize(new java.awt.Dimension(525, 32767));
      formPanel.setPreferredSize(new java.awt.Dimension(525, 32767));
      formPanel.setRequestFocusEnabled(false);
      // formPanel stacks four rows vertically: name and rating, prep time, total time, and
      // servings with serving size and weight.
      formPanel.setLayout(new javax.swing.BoxLayout(formPanel, javax.swing.BoxLayout.Y_AXIS));

      nameRatingRow.setBackground(new java.awt.Color(143, 186, 228));
      nameRatingRow.setMaximumSize(new java.awt.Dimension(32767, 30));
      nameRatingRow.setMinimumSize(new java.awt.Dimension(32767, 30));
      nameRatingRow.setPreferredSize(new java.awt.Dimension(32767, 30));
      nameRatingRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

      nameLabel.setBackground(new java.awt.Color(143, 186, 228));
      nameLabel.setForeground(new java.awt.Color(51, 51, 51));
      nameLabel.setText("Name:");
      nameLabel.setMaximumSize(new java.awt.Dimension(75, 21));
      nameLabel.setMinimumSize(new java.awt.Dimension(75, 21));
      nameLabel.setPreferredSize(new java.awt.Dimension(75, 21));
      nameRatingRow.add(nameLabel);

      // TEXT-mode document with 30 as its last argument. readForm trims this text, and discardEdit
      // refuses a name that is empty after trimming.
      nameField.setDocument(new TypedInputDocument("TEXT",true,false,30));
      nameField.setForeground(new java.awt.Color(51, 51, 51));
      nameField.setCaretColor(new java.awt.Color(51, 51, 51));
      nameField.setMaximumSize(new java.awt.Dimension(200, 28));
      nameField.setMinimumSize(new java.awt.Dimension(200, 28));
      nameField.setPreferredSize(new java.awt.Dimension(200, 28));
      nameField.addFocusListener(new ThirdFocusListenerAltEight(this));
      nameRatingRow.add(nameField);

      ratingLabel.setBackground(new java.awt.Color(143, 186, 228));
      ratingLabel.setForeground(new java.awt.Color(51, 51, 51));
      ratingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      ratingLabel.setText("Rating:");
      ratingLabel.setMaximumSize(new java.awt.Dimension(75, 21));
      ratingLabel.setMinimumSize(new java.awt.Dimension(75, 21));
      ratingLabel.setPreferredSize(new java.awt.Dimension(75, 21));
      nameRatingRow.add(ratingLabel);

      ratingCombo.setForeground(new java.awt.Color(51, 51, 51));
      // The ratings are plain strings. readForm stores the selected string in rate and fillForm
      // selects by that same string, so a stored rate that is not in this list leaves the
      // non-editable combo's selection unchanged.
      ratingCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "None", "1 Star", "2 Stars", "3 Stars", "4 Stars", "5 Stars" }));
      ratingCombo.setMaximumSize(new java.awt.Dimension(95, 28));
      ratingCombo.setMinimumSize(new java.awt.Dimension(95, 28));
      ratingCombo.setPreferredSize(new java.awt.Dimension(95, 28));
      nameRatingRow.add(ratingCombo);

      formPanel.add(nameRatingRow);

      prepTimeRow.setBackground(new java.awt.Color(143, 186, 228));
      prepTimeRow.setMaximumSize(new java.awt.Dimension(32767, 30));
      prepTimeRow.setMinimumSize(new java.awt.Dimension(32767, 30));
      prepTimeRow.setPreferredSize(new java.awt.Dimension(32767, 30));
      prepTimeRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

      prepTimeLabel.setBackground(new java.awt.Color(143, 186, 228));
      prepTimeLabel.setForeground(new java.awt.Color(51, 51, 51));
      prepTimeLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      prepTimeLabel.setText("Prep. Time:");
      prepTimeLabel.setMaximumSize(new java.awt.Dimension(75, 21));
      prepTimeLabel.setMinimumSize(new java.awt.Dimension(75, 21));
      prepTimeLabel.setPreferredSize(new java.awt.Dimension(75, 21));
      prepTimeRow.add(prepTimeLabel);

      // Hours, colon and minutes sit together in a 70 to 75 pixel box with no gaps between them.
      prepTimeInputPanel.setBackground(new java.awt.Color(143, 186, 228));
      prepTimeInputPanel.setMaximumSize(new java.awt.Dimension(70, 28));
      prepTimeInputPanel.setMinimumSize(new java.awt.Dimension(70, 28));
      prepTimeInputPanel.setPreferredSize(new java.awt.Dimension(75, 28));
      prepTimeInputPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

      // NUMBER document with 2 as its last argument. The verifier is built with 0 and 99, and
      // readForm stores this text in pulseRate.
      prepHoursField.setDocument(new TypedInputDocument("NUMBER",false,true,2));
      prepHoursField.setForeground(new java.awt.Color(51, 51, 51));
      prepHoursField.setCaretColor(new java.awt.Color(51, 51, 51));
      // As a Swing InputVerifier, it is consulted when focus tries to leave the field.
      prepHoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
      prepHoursField.setMaximumSize(new java.awt.Dimension(35, 28));
      prepHoursField.setMinimumSize(new java.awt.Dimension(35, 28));
      prepHoursField.setPreferredSize(new java.awt.Dimension(35, 28));
      prepHoursField.addFocusListener(new RecipeEntryFocusListener(this));
      prepTimeInputPanel.add(prepHoursField);

      prepColonLabel.setBackground(new java.awt.Color(143, 186, 228));
      prepColonLabel.setForeground(new java.awt.Color(51, 51, 51));
      prepColonLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      prepColonLabel.setText(":");
      prepColonLabel.setMaximumSize(new java.awt.Dimension(3, 21));
      prepColonLabel.setMinimumSize(new java.awt.Dimension(3, 21));
      prepColonLabel.setPreferredSize(new java.awt.Dimension(3, 21));
      prepTimeInputPanel.add(prepColonLabel);

      // Prep minutes are paired with a verifier built with 0 and 59, and readForm stores them in
      // maxPulse.
      prepMinutesField.setDocument(new TypedInputDocument("NUMBER",false,true,2));
      prepMinutesField.setForeground(new java.awt.Color(51, 51, 51));
      prepMinutesField.setCaretColor(new java.awt.Color(51, 51, 51));
      prepMinutesField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
      prepMinutesField.setMaximumSize(new java.awt.Dimension(35, 28));
      prepMinutesField.setMinimumSize(new java.awt.Dimension(35, 28));
      prepMinutesField.setPreferredSize(new java.awt.Dimension(35, 28));
      prepMinutesField.addFocusListener(new InputFocusListener(this));
      prepTimeInputPanel.add(prepMinutesField);

      prepTimeRow.add(prepTimeInputPanel);

      prepHoursMinsLabel.setBackground(new java.awt.Color(143, 186, 228));
      prepHoursMinsLabel.setForeground(new java.awt.Color(51, 51, 51));
      prepHoursMinsLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      prepHoursMinsLabel.setText("(Hours : Mins)");
      prepHoursMinsLabel.setMaximumSize(new java.awt.Dimension(85, 16));
      prepHoursMinsLabel.setMinimumSize(new java.awt.Dimension(85, 16));
      prepHoursMinsLabel.setPreferredSize(new java.awt.Dimension(85, 16));
      prepTimeRow.add(prepHoursMinsLabel);

      formPanel.add(prepTimeRow);

      totalTimeRow.setBackground(new java.awt.Color(143, 186, 228));
      totalTimeRow.setMaximumSize(new java.awt.Dimension(32767, 30));
      totalTimeRow.setMinimumSize(new java.awt.Dimension(32767, 30));
      totalTimeRow.setPreferredSize(new java.awt.Dimension(32767, 30));
      totalTimeRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

      totalTimeLabel.setBackground(new java.awt.Color(143, 186, 228));
      totalTimeLabel.setForeground(new java.awt.Color(51, 51, 51));
      totalTimeLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      totalTimeLabel.setText("Total Time:");
      totalTimeLabel.setMaximumSize(new java.awt.Dimension(75, 21));
      totalTimeLabel.setMinimumSize(new java.awt.Dimension(75, 21));
      totalTimeLabel.setPreferredSize(new java.awt.Dimension(75, 21));
      totalTimeRow.add(totalTimeLabel);

      totalTimeInputPanel.setBackground(new java.awt.Color(143, 186, 228));
      totalTimeInputPanel.setMaximumSize(new java.awt.Dimension(70, 28));
      totalTimeInputPanel.setMinimumSize(new java.awt.Dimension(70, 28));
      totalTimeInputPanel.setPreferredSize(new java.awt.Dimension(75, 28));
      totalTimeInputPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

      // The total time row mirrors the prep time row: readForm stores hours in threshold and
      // minutes in timeSpent.
      totalHoursField.setDocument(new TypedInputDocument("NUMBER",false,true,2));
      totalHoursField.setForeground(new java.awt.Color(51, 51, 51));
      totalHoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
      totalHoursField.setMaximumSize(new java.awt.Dimension(35, 28));
      totalHoursField.setMinimumSize(new java.awt.Dimension(35, 28));
      totalHoursField.setPreferredSize(new java.awt.Dimension(35, 28));
      totalHoursField.addFocusListener(new SpinnerFocusListener(this));
      totalTimeInputPanel.add(totalHoursField);

      totalColonLabel.setBackground(new java.awt.Color(143, 186, 228));
      totalColonLabel.setForeground(new java.awt.Color(51, 51, 51));
      totalColonLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      totalColonLabel.setText(":");
      totalColonLabel.setMaximumSize(new java.awt.Dimension(3, 21));
      totalColonLabel.setMinimumSize(new java.awt.Dimension(3, 21));
      totalColonLabel.setPreferredSize(new java.awt.Dimension(3, 21));
      totalTimeInputPanel.add(totalColonLabel);

      totalMinutesField.setDocument(new TypedInputDocument("NUMBER",false,true,2));
      totalMinutesField.setForeground(new java.awt.Color(51, 51, 51));
      totalMinutesField.setCaretColor(new java.awt.Color(51, 51, 51));
      totalMinutesField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
      totalMinutesField.setMaximumSize(new java.awt.Dimension(35, 28));
      totalMinutesField.setMinimumSize(new java.awt.Dimension(35, 28));
      totalMinutesField.setPreferredSize(new java.awt.Dimension(35, 28));
      totalMinutesField.addFocusListener(new ThirdFocusListener(this));
      totalTimeInputPanel.add(totalMinutesField);

      totalTimeRow.add(totalTimeInputPanel);

      totalHoursMinsLabel.setBackground(new java.awt.Color(143, 186, 228));
      totalHoursMinsLabel.setForeground(new java.awt.Color(51, 51, 51));
      totalHoursMinsLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      totalHoursMinsLabel.setText("(Hours : Mins)");
      totalHoursMinsLabel.setMaximumSize(new java.awt.Dimension(85, 16));
      totalHoursMinsLabel.setMinimumSize(new java.awt.Dimension(85, 16));
      totalHoursMinsLabel.setPreferredSize(new java.awt.Dimension(85, 16));
      totalTimeRow.add(totalHoursMinsLabel);

      formPanel.add(totalTimeRow);

      servingsRow.setBackground(new java.awt.Color(143, 186, 228));
      servingsRow.setMaximumSize(new java.awt.Dimension(32767, 30));
      servingsRow.setMinimumSize(new java.awt.Dimension(32767, 30));
      servingsRow.setPreferredSize(new java.awt.Dimension(32767, 30));
      servingsRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

      servingsLabel.setBackground(new java.awt.Color(143, 186, 228));
      servingsLabel.setForeground(new java.awt.Color(51, 51, 51));
      servingsLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      servingsLabel.setText("Servings:");
      servingsLabel.setMaximumSize(new java.awt.Dimension(75, 21));
      servingsLabel.setMinimumSize(new java.awt.Dimension(75, 21));
      servingsLabel.setPreferredSize(new java.awt.Dimension(75, 21));
      servingsRow.add(servingsLabel);

      // The servings verifier is built with 0.0 and 99.0. The text is stored in servingSize, while
      // the free-text Serving Size field below goes to servingSpan.
      servingsField.setDocument(new TypedInputDocument("NUMBER",true,true,5));
      servingsField.setForeground(new java.awt.Color(51, 51, 51));
      servingsField.setCaretColor(new java.awt.Color(51, 51, 51));
      servingsField.setInputVerifier(new DecimalRangeVerifier(0.0, 99.0, 2, 2));
      servingsField.setMaximumSize(new java.awt.Dimension(65, 28));
      servingsField.setMinimumSize(new java.awt.Dimension(65, 28));
      servingsField.setPreferredSize(new java.awt.Dimension(65, 28));
      servingsField.addFocusListener(new ComboFocusListener(this));
      servingsRow.add(servingsField);

      servingSizeLabel.setBackground(new java.awt.Color(143, 186, 228));
      servingSizeLabel.setForeground(new java.awt.Color(51, 51, 51));
      servingSizeLabel.setText("Serving Size:");
      servingsRow.add(servingSizeLabel);

      servingSizeField.setDocument(new TypedInputDocument("TEXT",true,false,25));
      servingSizeField.setForeground(new java.awt.Color(51, 51, 51));
      servingSizeField.setCaretColor(new java.awt.Color(51, 51, 51));
      servingSizeField.setMaximumSize(new java.awt.Dimension(140, 28));
      servingSizeField.setMinimumSize(new java.awt.Dimension(140, 28));
      servingSizeField.setPreferredSize(new java.awt.Dimension(140, 28));
      servingSizeField.addFocusListener(new TextFocusListener(this));
      servingsRow.add(servingSizeField);

      weightLabel.setForeground(new java.awt.Color(51, 51, 51));
      weightLabel.setText("Weight (g):");
      servingsRow.add(weightLabel);

      // Weight is kept as typed text in weightLimit and checked by a verifier built with 0.0 and
      // 999.0.
      weightField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      weightField.setForeground(new java.awt.Color(51, 51, 51));
      weightField.setCaretColor(new java.awt.Color(51, 51, 51));
      weightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      weightField.setMaximumSize(new java.awt.Dimension(65, 28));
      weightField.setMinimumSize(new java.awt.Dimension(65, 28));
      weightField.setPreferredSize(new java.awt.Dimension(65, 28));
      weightField.addFocusListener(new DateFocusListener(this));
      servingsRow.add(weightField);

      formPanel.add(servingsRow);

      // The form goes at WEST, so it keeps its own width instead of stretching with the tab.
      descriptionPanel.add(formPanel, java.awt.BorderLayout.WEST);

      tabbedPane.addTab("Description", descriptionPanel);

      recipeTabPanel.setBackground(new java.awt.Color(143, 186, 228));
      recipeTabPanel.setLayout(new java.awt.BorderLayout());

      recipeScroll.setBackground(new java.awt.Color(143, 186, 228));

      // readForm stores the recipe text in repeatCount, and printItem prints it under RECIPE. Word
      // wrap keeps long lines within the visible width.
      recipeArea.setDocument(new TypedInputDocument("TEXT",true,false,1000));
      recipeArea.setForeground(new java.awt.Color(51, 51, 51));
      recipeArea.setLineWrap(true);
      recipeArea.setRows(4);
      recipeArea.setWrapStyleWord(true);
      recipeArea.setCaretColor(new java.awt.Color(51, 51, 51));
      recipeArea.setMaximumSize(new java.awt.Dimension(500, 500));
      recipeArea.setMinimumSize(new java.awt.Dimension(500, 500));
      recipeArea.setPreferredSize(new java.awt.Dimension(644, 500));
      recipeScroll.setViewportView(recipeArea);

      recipeTabPanel.add(recipeScroll, java.awt.BorderLayout.CENTER);

      tabbedPane.addTab("Recipe", recipeTabPanel);

      directionsPanel.setBackground(new java.awt.Color(143, 186, 228));
      directionsPanel.setLayout(new java.awt.BorderLayout());

      directionsScroll.setBackground(new java.awt.Color(143, 186, 228));
      directionsScroll.setMinimumSize(new java.awt.Dimension(10, 10));
      directionsScroll.setPreferredSize(new java.awt.Dimension(32767, 32767));

      // Directions use the same TEXT document setup as the recipe area and are stored in the
      // direction field of FoodItem.
      directionsArea.setDocument(new TypedInputDocument("TEXT",true,false,1000));
      directionsArea.setForeground(new java.awt.Color(51, 51, 51));
      directionsArea.setLineWrap(true);
      directionsArea.setRows(4);
      directionsArea.setWrapStyleWord(true);
      directionsArea.setCaretColor(new java.awt.Color(51, 51, 51));
      directionsArea.setMaximumSize(new java.awt.Dimension(500, 500));
      directionsArea.setMinimumSize(new java.awt.Dimension(500, 500));
      directionsArea.setPreferredSize(new java.awt.Dimension(500, 500));
      directionsScroll.setViewportView(directionsArea);

      directionsPanel.add(directionsScroll, java.awt.BorderLayout.CENTER);

      tabbedPane.addTab("Directions", directionsPanel);

      // Nutrients tab: three BoxLayout columns of label-and-field rows placed left to right by a
      // FlowLayout, inside a BorderLayout at WEST.
      nutrientsTabPanel.setBackground(new java.awt.Color(143, 186, 228));
      nutrientsTabPanel.setMaximumSize(new java.awt.Dimension(32767, 140));
      nutrientsTabPanel.setMinimumSize(new java.awt.Dimension(100, 140));
      nutrientsTabPanel.setPreferredSize(new java.awt.Dimension(32767, 140));
      nutrientsTabPanel.setLayout(new java.awt.BorderLayout());

      nutrientsPanel.setBackground(new java.awt.Color(143, 186, 228));
      nutrientsPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 0, 5, 5));
      nutrientsPanel.setMaximumSize(new java.awt.Dimension(32767, 100));
      nutrientsPanel.setMinimumSize(new java.awt.Dimension(640, 100));
      nutrientsPanel.setPreferredSize(new java.awt.Dimension(32767, 100));
      nutrientsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

      nutrientColumn1.setBackground(new java.awt.Color(143, 186, 228));
      nutrientColumn1.setMaximumSize(new java.awt.Dimension(160, 90));
      nutrientColumn1.setMinimumSize(new java.awt.Dimension(160, 90));
      nutrientColumn1.setPreferredSize(new java.awt.Dimension(160, 90));
      nutrientColumn1.setLayout(new javax.swing.BoxLayout(nutrientColumn1, javax.swing.BoxLayout.Y_AXIS));

      caloriesRow.setBackground(new java.awt.Color(143, 186, 228));
      caloriesRow.setMaximumSize(new java.awt.Dimension(160, 30));
      caloriesRow.setMinimumSize(new java.awt.Dimension(160, 30));
      caloriesRow.setPreferredSize(new java.awt.Dimension(160, 30));
      caloriesRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      caloriesLabel.setBackground(new java.awt.Color(143, 186, 228));
      caloriesLabel.setForeground(new java.awt.Color(51, 51, 51));
      caloriesLabel.setText("Calories:");
      caloriesLabel.setMaximumSize(new java.awt.Dimension(75, 16));
      caloriesLabel.setMinimumSize(new java.awt.Dimension(75, 16));
      caloriesLabel.setPreferredSize(new java.awt.Dimension(75, 16));
      caloriesRow.add(caloriesLabel);

      // Every nutrient field shares this NUMBER document setup and a verifier built with 0.0 and
      // 999.0. readForm and fillForm map each field to a like-named per-serving FoodItem field.
      caloriesField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      caloriesField.setForeground(new java.awt.Color(51, 51, 51));
      caloriesField.setCaretColor(new java.awt.Color(51, 51, 51));
      caloriesField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      caloriesField.setMaximumSize(new java.awt.Dimension(65, 28));
      caloriesField.setMinimumSize(new java.awt.Dimension(65, 28));
      caloriesField.setPreferredSize(new java.awt.Dimension(65, 28));
      caloriesField.addFocusListener(new FieldFocusListener8(this));
      caloriesRow.add(caloriesField);

      nutrientColumn1.add(caloriesRow);

      proteinRow.setBackground(new java.awt.Color(143, 186, 228));
      proteinRow.setMaximumSize(new java.awt.Dimension(160, 30));
      proteinRow.setMinimumSize(new java.awt.Dimension(160, 30));
      proteinRow.setPreferredSize(new java.awt.Dimension(160, 30));
      proteinRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      proteinLabel.setBackground(new java.awt.Color(143, 186, 228));
      proteinLabel.setForeground(new java.awt.Color(51, 51, 51));
      proteinLabel.setText("Protein:");
      proteinLabel.setMaximumSize(new java.awt.Dimension(75, 16));
      proteinLabel.setMinimumSize(new java.awt.Dimension(75, 16));
      proteinLabel.setPreferredSize(new java.awt.Dimension(75, 16));
      proteinRow.add(proteinLabel);

      proteinField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      proteinField.setForeground(new java.awt.Color(51, 51, 51));
      proteinField.setCaretColor(new java.awt.Color(51, 51, 51));
      proteinField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      proteinField.setMaximumSize(new java.awt.Dimension(65, 28));
      proteinField.setMinimumSize(new java.awt.Dimension(65, 28));
      proteinField.setPreferredSize(new java.awt.Dimension(65, 28));
      proteinField.addFocusListener(new ThirdFocusListenerCopy(this));
      proteinRow.add(proteinField);

      nutrientColumn1.add(proteinRow);

      carbsRow.setBackground(new java.awt.Color(143, 186, 228));
      carbsRow.setMaximumSize(new java.awt.Dimension(160, 30));
      carbsRow.setMinimumSize(new java.awt.Dimension(160, 30));
      carbsRow.setPreferredSize(new java.awt.Dimension(160, 30));
      carbsRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      carbsLabel.setBackground(new java.awt.Color(143, 186, 228));
      carbsLabel.setForeground(new java.awt.Color(51, 51, 51));
      carbsLabel.setText("Carbs:");
      carbsLabel.setMaximumSize(new java.awt.Dimension(75, 16));
      carbsLabel.setMinimumSize(new java.awt.Dimension(75, 16));
      carbsLabel.setPreferredSize(new java.awt.Dimension(75, 16));
      carbsRow.add(carbsLabel);

      carbsField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      carbsField.setForeground(new java.awt.Color(51, 51, 51));
      carbsField.setCaretColor(new java.awt.Color(51, 51, 51));
      carbsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      carbsField.setMaximumSize(new java.awt.Dimension(65, 28));
      carbsField.setMinimumSize(new java.awt.Dimension(65, 28));
      carbsField.setPreferredSize(new java.awt.Dimension(65, 28));
      carbsField.addFocusListener(new ThirdFocusListenerAlt(this));
      carbsRow.add(carbsField);

      nutrientColumn1.add(carbsRow);

      nutrientsPanel.add(nutrientColumn1);

      nutrientColumn2.setBackground(new java.awt.Color(143, 186, 228));
      nutrientColumn2.setLayout(new javax.swing.BoxLayout(nutrientColumn2, javax.swing.BoxLayout.Y_AXIS));

      fatRow.setBackground(new java.awt.Color(143, 186, 228));
      fatRow.setMaximumSize(new java.awt.Dimension(160, 30));
      fatRow.setMinimumSize(new java.awt.Dimension(160, 30));
      fatRow.setPreferredSize(new java.awt.Dimension(160, 30));
      fatRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      fatLabel.setBackground(new java.awt.Color(143, 186, 228));
      fatLabel.setForeground(new java.awt.Color(51, 51, 51));
      fatLabel.setText("Fat:");
      fatLabel.setMaximumSize(new java.awt.Dimension(75, 16));
      fatLabel.setMinimumSize(new java.awt.Dimension(75, 16));
      fatLabel.setPreferredSize(new java.awt.Dimension(75, 16));
      fatRow.add(fatLabel);

      fatField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      fatField.setForeground(new java.awt.Color(51, 51, 51));
      fatField.setCaretColor(new java.awt.Color(51, 51, 51));
      fatField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      fatField.setMaximumSize(new java.awt.Dimension(65, 28));
      fatField.setMinimumSize(new java.awt.Dimension(65, 28));
      fatField.setPreferredSize(new java.awt.Dimension(65, 28));
      fatField.addFocusListener(new ThirdFocusListenerAltTwo(this));
      fatRow.add(fatField);

      nutrientColumn2.add(fatRow);

      sugarRow.setBackground(new java.awt.Color(143, 186, 228));
      sugarRow.setMaximumSize(new java.awt.Dimension(160, 30));
      sugarRow.setMinimumSize(new java.awt.Dimension(160, 30));
      sugarRow.setPreferredSize(new java.awt.Dimension(160, 30));
      sugarRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      sugarLabel.setBackground(new java.awt.Color(143, 186, 228));
      sugarLabel.setForeground(new java.awt.Color(51, 51, 51));
      sugarLabel.setText("Sugar:");
      sugarLabel.setMaximumSize(new java.awt.Dimension(75, 16));
      sugarLabel.setMinimumSize(new java.awt.Dimension(75, 16));
      sugarLabel.setPreferredSize(new java.awt.Dimension(75, 16));
      sugarRow.add(sugarLabel);

      sugarField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      sugarField.setForeground(new java.awt.Color(51, 51, 51));
      sugarField.setCaretColor(new java.awt.Color(51, 51, 51));
      sugarField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      sugarField.setMaximumSize(new java.awt.Dimension(65, 28));
      sugarField.setMinimumSize(new java.awt.Dimension(65, 28));
      sugarField.setPreferredSize(new java.awt.Dimension(65, 28));
      sugarField.addFocusListener(new ThirdFocusListenerAltThree(this));
      sugarRow.add(sugarField);

      nutrientColumn2.add(sugarRow);

      sodiumRow.setBackground(new java.awt.Color(143, 186, 228));
      sodiumRow.setMaximumSize(new java.awt.Dimension(160, 30));
      sodiumRow.setMinimumSize(new java.awt.Dimension(160, 30));
      sodiumRow.setPreferredSize(new java.awt.Dimension(160, 30));
      sodiumRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      sodiumLabel.setBackground(new java.awt.Color(143, 186, 228));
      sodiumLabel.setForeground(new java.awt.Color(51, 51, 51));
      sodiumLabel.setText("Sodium:");
      sodiumLabel.setMaximumSize(new java.awt.Dimension(75, 16));
      sodiumLabel.setMinimumSize(new java.awt.Dimension(75, 16));
      sodiumLabel.setPreferredSize(new java.awt.Dimension(75, 16));
      sodiumRow.add(sodiumLabel);

      sodiumField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      sodiumField.setForeground(new java.awt.Color(51, 51, 51));
      sodiumField.setCaretColor(new java.awt.Color(51, 51, 51));
      sodiumField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      sodiumField.setMaximumSize(new java.awt.Dimension(65, 28));
      sodiumField.setMinimumSize(new java.awt.Dimension(65, 28));
      sodiumField.setPreferredSize(new java.awt.Dimension(65, 28));
      sodiumField.addFocusListener(new ThirdFocusListenerAltFour(this));
      sodiumRow.add(sodiumField);

      nutrientColumn2.add(sodiumRow);

      nutrientsPanel.add(nutrientColumn2);

      nutrientColumn3.setBackground(new java.awt.Color(143, 186, 228));
      nutrientColumn3.setLayout(new javax.swing.BoxLayout(nutrientColumn3, javax.swing.BoxLayout.Y_AXIS));

      cholesterolRow.setBackground(new java.awt.Color(143, 186, 228));
      cholesterolRow.setMaximumSize(new java.awt.Dimension(160, 30));
      cholesterolRow.setMinimumSize(new java.awt.Dimension(160, 30));
      cholesterolRow.setPreferredSize(new java.awt.Dimension(160, 30));
      cholesterolRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      cholesterolLabel.setBackground(new java.awt.Color(143, 186, 228));
      cholesterolLabel.setForeground(new java.awt.Color(51, 51, 51));
      cholesterolLabel.setText("Cholesterol:");
      cholesterolLabel.setMaximumSize(new java.awt.Dimension(75, 16));
      cholesterolLabel.setMinimumSize(new java.awt.Dimension(75, 16));
      cholesterolLabel.setPreferredSize(new java.awt.Dimension(75, 16));
      cholesterolRow.add(cholesterolLabel);

      cholesterolField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      cholesterolField.setForeground(new java.awt.Color(51, 51, 51));
      cholesterolField.setCaretColor(new java.awt.Color(51, 51, 51));
      cholesterolField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      cholesterolField.setMaximumSize(new java.awt.Dimension(65, 28));
      cholesterolField.setMinimumSize(new java.awt.Dimension(65, 28));
      cholesterolField.setPreferredSize(new java.awt.Dimension(65, 28));
      cholesterolField.addFocusListener(new ThirdFocusListenerAltFive(this));
      cholesterolRow.add(cholesterolField);

      nutrientColumn3.add(cholesterolRow);

      fiberRow.setBackground(new java.awt.Color(143, 186, 228));
      fiberRow.setMaximumSize(new java.awt.Dimension(160, 30));
      fiberRow.setMinimumSize(new java.awt.Dimension(160, 30));
      fiberRow.setPreferredSize(new java.awt.Dimension(160, 30));
      fiberRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      fiberLabel.setBackground(new java.awt.Color(143, 186, 228));
      fiberLabel.setForeground(new java.awt.Color(51, 51, 51));
      fiberLabel.setText("Fiber:");
      fiberLabel.setMaximumSize(new java.awt.Dimension(75, 16));
      fiberLabel.setMinimumSize(new java.awt.Dimension(75, 16));
      fiberLabel.setPreferredSize(new java.awt.Dimension(75, 16));
      fiberRow.add(fiberLabel);

      fiberField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      fiberField.setForeground(new java.awt.Color(51, 51, 51));
      fiberField.setCaretColor(new java.awt.Color(51, 51, 51));
      fiberField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      fiberField.setMaximumSize(new java.awt.Dimension(65, 28));
      fiberField.setMinimumSize(new java.awt.Dimension(65, 28));
      fiberField.setPreferredSize(new java.awt.Dimension(65, 28));
      fiberField.addFocusListener(new ThirdFocusListenerAltSix(this));
      fiberRow.add(fiberField);

      nutrientColumn3.add(fiberRow);

      // A third row for column three, built like the nutrient rows above it.
      nutrientsColumnPanel.setBackground(new java.awt.Color(143, 186, 228));
      nutrientsColumnPanel.setMaximumSize(new java.awt.Dimension(160, 30));
      nutrientsColumnPanel.setMinimumSize(new java.awt.Dimension(160, 30));
      nutrientsColumnPanel.setPreferredSize(new java.awt.Dimension(160, 30));
      nutrientsColumnPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      pointsLabel.setBackground(new java.awt.Color(143, 186, 228));
      pointsLabel.setForeground(new java.awt.Color(51, 51, 51));
      pointsLabel.setText("Points:");
      pointsLabel.setMaximumSize(new java.awt.Dimension(75, 16));
      pointsLabel.setMinimumSize(new java.awt.Dimension(75, 16));
      pointsLabel.setPreferredSize(new java.awt.Dimension(75, 16));
      nutrientsColumnPanel.add(pointsLabel);

      // The Points value is stored in potassiumPerServing and printed as Total Points.
      pointsField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
      pointsField.setForeground(new java.awt.Color(51, 51, 51));
      pointsField.setCaretColor(new java.awt.Color(51, 51, 51));
      pointsField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
      pointsField.setMaximumSize(new java.awt.Dimension(65, 28));
      pointsField.setMinimumSize(new java.awt.Dimension(65, 28));
      pointsField.setPreferredSize(new java.awt.Dimension(65, 28));
      pointsField.addFocusListener(new ThirdFocusListenerAltSeven(this));
      nutrientsColumnPanel.add(pointsField);

      nutrientColumn3.add(nutrientsColumnPanel);

      nutrientsPanel.add(nutrientColumn3);

      nutrientsTabPanel.add(nutrientsPanel, java.awt.BorderLayout.WEST);

      tabbedPane.addTab("Nutrients", nutrientsTabPanel);

      // The Photos tab is left empty here; the constructor adds itemTreePanel to it once
      // initComponents returns.
      photosTabPanel.setBackground(new java.awt.Color(143, 186, 228));
      photosTabPanel.setForeground(new java.awt.Color(51, 51, 51));
      photosTabPanel.setLayout(new java.awt.BorderLayout());
      tabbedPane.addTab("Photos", photosTabPanel);

      editPanel.add(tabbedPane);

      splitPane.setBottomComponent(editPanel);

      getContentPane().add(splitPane);

      // Button row. Each button gets its own action listener class, constructed with this frame.
      buttonPanel.setBackground(new java.awt.Color(143, 186, 228));
      buttonPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
      buttonPanel.setMinimumSize(new java.awt.Dimension(400, 30));
      buttonPanel.setPreferredSize(new java.awt.Dimension(400, 30));
      buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

      newItemButton.setBackground(new java.awt.Color(143, 186, 228));
      newItemButton.setForeground(new java.awt.Color(51, 51, 51));
      newItemButton.setText("New Item");
      newItemButton.setToolTipText("Create new item.");
      newItemButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      newItemButton.setMaximumSize(new java.awt.Dimension(105, 29));
      newItemButton.setMinimumSize(new java.awt.Dimension(105, 29));
      newItemButton.setPreferredSize(new java.awt.Dimension(105, 29));
      newItemButton.addActionListener(new ThirdEnableOffAction(this));
      buttonPanel.add(newItemButton);

      newFolderButton.setBackground(new java.awt.Color(143, 186, 228));
      newFolderButton.setForeground(new java.awt.Color(51, 51, 51));
      newFolderButton.setText("New Folder");
      newFolderButton.setToolTipText("Create new folder.");
      newFolderButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      newFolderButton.setMaximumSize(new java.awt.Dimension(115, 29));
      newFolderButton.setMinimumSize(new java.awt.Dimension(115, 29));
      newFolderButton.setPreferredSize(new java.awt.Dimension(115, 29));
      newFolderButton.addActionListener(new ThirdEnableOnAction(this));
      buttonPanel.add(newFolderButton);

      modifyButton.setBackground(new java.awt.Color(143, 186, 228));
      modifyButton.setForeground(new java.awt.Color(51, 51, 51));
      modifyButton.setText("Modify");
      modifyButton.setToolTipText("Modify object above using the information just entered.");
      modifyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      modifyButton.setMaximumSize(new java.awt.Dimension(95, 29));
      modifyButton.setMinimumSize(new java.awt.Dimension(95, 29));
      modifyButton.setPreferredSize(new java.awt.Dimension(95, 29));
      modifyButton.addActionListener(new ThirdClearAndShowAction(this));
      buttonPanel.add(modifyButton);

      deleteButton.setBackground(new java.awt.Color(143, 186, 228));
      deleteButton.setForeground(new java.awt.Color(51, 51, 51));
      deleteButton.setText("Delete");
      deleteButton.setToolTipText("Delete selected object.");
      deleteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      deleteButton.setMaximumSize(new java.awt.Dimension(95, 29));
      deleteButton.setMinimumSize(new java.awt.Dimension(95, 29));
      deleteButton.setPreferredSize(new java.awt.Dimension(95, 29));
      deleteButton.addActionListener(new ResetActionListener3(this));
      buttonPanel.add(deleteButton);

      // A 15-pixel empty panel separates the edit buttons from the print buttons.
      spacerPanel.setBackground(new java.awt.Color(143, 186, 228));
      spacerPanel.setMaximumSize(new java.awt.Dimension(15, 15));
      spacerPanel.setMinimumSize(new java.awt.Dimension(15, 15));
      spacerPanel.setPreferredSize(new java.awt.Dimension(15, 15));
      buttonPanel.add(spacerPanel);

      printItemButton.setBackground(new java.awt.Color(143, 186, 228));
      printItemButton.setForeground(new java.awt.Color(51, 51, 51));
      printItemButton.setText("Print Item...");
      printItemButton.setToolTipText("Print selected item.");
      printItemButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      printItemButton.setMaximumSize(new java.awt.Dimension(120, 29));
      printItemButton.setMinimumSize(new java.awt.Dimension(120, 29));
      printItemButton.setPreferredSize(new java.awt.Dimension(120, 29));
      printItemButton.addActionListener(new PrimaryActionListener2(this));
      buttonPanel.add(printItemButton);

      // None of the enable helpers in this class touch Print List, so it stays enabled even when
      // nothing is selected.
      printListButton.setBackground(new java.awt.Color(143, 186, 228));
      printListButton.setForeground(new java.awt.Color(51, 51, 51));
      printListButton.setText("Print List...");
      printListButton.setToolTipText("Print full recipe list.");
      printListButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      printListButton.setMaximumSize(new java.awt.Dimension(115, 29));
      printListButton.setMinimumSize(new java.awt.Dimension(115, 29));
      printListButton.setPreferredSize(new java.awt.Dimension(115, 29));
      printListButton.addActionListener(new SecondaryActionListener2(this));
      buttonPanel.add(printListButton);

      getContentPane().add(buttonPanel);

      footerPanel.setBackground(new java.awt.Color(143, 186, 228));
      footerPanel.setMaximumSize(new java.awt.Dimension(32767, 21));
      footerPanel.setMinimumSize(new java.awt.Dimension(100, 21));
      footerPanel.setPreferredSize(new java.awt.Dimension(32767, 21));
      footerPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 0));

      helpLabel.setBackground(new java.awt.Color(143, 186, 228));
      helpLabel.setForeground(new java.awt.Color(51, 51, 51));
      helpLabel.setIcon(new WarningIcon(14, 14, -2));
      helpLabel.setText("<html><body>After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
      helpLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
      helpLabel.setIconTextGap(6);
      helpLabel.setMaximumSize(new java.awt.Dimension(510, 16));
      helpLabel.setMinimumSize(new java.awt.Dimension(100, 16));
      helpLabel.setPreferredSize(new java.awt.Dimension(510, 16));
      footerPanel.add(helpLabel);

      getContentPane().add(footerPanel);

   }

   /**
    * Selects all text in the event's component. That component must be a JTextField, or the cast
    * throws ClassCastException.
    */
   static void selectAllOnFocus(java.awt.event.FocusEvent evt) {
      javax.swing.JTextField field = (javax.swing.JTextField)evt.getComponent();
      field.selectAll();
   }

   /**
    * Selecting the empty range at offset 0 removes any selection and moves the caret to the start.
    * The same JTextField requirement applies.
    */
   static void clearSelectionOnFocus(java.awt.event.FocusEvent evt) {
      javax.swing.JTextField field = (javax.swing.JTextField)evt.getComponent();
      field.select(0,0); // clear selection
   }

   /**
    * Blanks the form by loading a new FoodItem and clears the photos, then disables the editor and
    * every button except Print List. fillForm enables buttons from the capability flags, so the
    * disabling calls must come after it to take effect.
    */
   @Override
   public final void refreshView() {
      fillForm(new FoodItem()); // blank out the form
      itemTreePanel.clearImages();
      setEditorEnabled(false);
      setAddButtonsEnabled(false);
      setModifyButtonEnabled(false);
      setDeleteButtonEnabled(false);
      setPrintButtonEnabled(false);
   }

   /**
    * New Item and New Folder are always switched together; fillForm drives both from
    * canInsertItem.
    */
   private void setAddButtonsEnabled(boolean state) {
      newItemButton.setEnabled(state);
      newFolderButton.setEnabled(state);
   }

   private void setModifyButtonEnabled(boolean state) {
      modifyButton.setEnabled(state);
   }

   private void setDeleteButtonEnabled(boolean state) {
      deleteButton.setEnabled(state);
   }

   /**
    * Only Print Item is switched; the conditional passes state through unchanged.
    */
   private void setPrintButtonEnabled(boolean state) {
      printItemButton.setEnabled(state ? true : false);
   }

   /**
    * Switches the Description-tab inputs and the tab strip. The recipe, directions and nutrient
    * inputs are not disabled one by one. When state is false, tab 0 is selected before the tab
    * strip is disabled, so the user cannot reach those other tabs. fillForm re-enables the name
    * field afterwards.
    */
   private void setEditorEnabled(boolean state) {

      Color formColor, fieldColor;
      formColor = owner.themeSettings.panelBackground;
      fieldColor = owner.themeSettings.textFieldBackground;

      if (! state)
      tabbedPane.setSelectedIndex(0);
      tabbedPane.setEnabled(state);
      nameField.setEnabled(state);
      ratingCombo.setEnabled(state);
      prepHoursField.setEnabled(state);
      prepMinutesField.setEnabled(state);
      totalHoursField.setEnabled(state);
      totalMinutesField.setEnabled(state);
      servingsField.setEnabled(state);
      servingSizeField.setEnabled(state);
      weightField.setEnabled(state);

   }

   /**
    * Adds a record under currentNode, which onSelectionChanged sets to the selected folder or to
    * the parent of a selected item. With no current node nothing is created, but the size check
    * runs first, so the limit message can still appear.
    */
   @Override
   public final void insertNew(boolean folder) {
      // add a new item to the Recipes list

      if (recipeStore.records.size() >= maxItems) {
         new ConfirmationDialog(owner,"Message",false,
         "<html><b>Cannot create more than " + maxItems + " items.</b></html>").setVisible(true);
         return;
      }

      if (currentNode != null) {
         // add a new item or folder

         NodeData nd = (NodeData)currentNode.getUserObject();
         // focus is the parent record. The new record's path points back to it, while its children
         // list and its notes flag of Y record the new child, and the parent is put back into the
         // store.
         FoodItem focus = (FoodItem)recipeStore.get(nd.id);
         FoodItem rec = new FoodItem();
         // nextItemId comes from the superclass. A folder differs from an item only by its default
         // name and file set to Y, the folder marker tested by fillForm, copySelected, pasteItem,
         // printList and onSelectionChanged.
         rec.id = nextItemId();
         rec.path = focus.id;
         if (folder) {
            // create a new folder
            rec.name = "New Folder";
            rec.file = "Y";
         } else {
            // create a new item
            rec.name = "New Item";
         }
         recipeStore.put(rec.id,rec);
         focus.children.add(rec.id);
         focus.notes = "Y";
         recipeStore.put(focus.id,focus);
         // loadNode adds the new id beneath currentNode in the tree, and the view then scrolls to
         // the last leaf under currentNode.
         loadNode(currentNode,rec.id);
         TreePath tp = new TreePath(currentNode.getLastLeaf().getPath());
         tree.scrollPathToVisible(tp);
      }
   }

   /**
    * Writes the form into the selected record. It reads the form, refuses an empty name with a
    * message, then copies each editable value into the stored record. id, path, children, file and
    * notes are not copied, so the record keeps its place in the tree and its folder flag.
    */
   @Override
   public final void discardEdit() {
      // modify the currently selected item based on the entered information

      if (selectedNode != null) {
         FoodItem rec = readForm();
         // readForm trims the name, so a name made only of spaces also counts as empty.
         if (rec.name.equals("")) {
            new ConfirmationDialog(owner,"Message",false,
            "<html><b>Cannot modify item. You must enter a name.</b></html>").setVisible(true);
            return;
         }
         NodeData nd = (NodeData)selectedNode.getUserObject();
         // replace the data for the currently selected node
         FoodItem obj = (FoodItem)recipeStore.get(nd.id);
         // Both the tree node's display name and the record's name change, so the tree matches the
         // store after the reload below.
         nd.name = rec.name; // tree node name
         obj.name = rec.name; // database recipe name
         obj.rate = rec.rate;
         // The mapping follows readForm: pulseRate and maxPulse hold prep hours and minutes,
         // threshold and timeSpent hold total hours and minutes, servingSize the servings count,
         // servingSpan the serving-size text, repeatCount the recipe text, and potassiumPerServing
         // the points value.
         obj.pulseRate = rec.pulseRate;
         obj.maxPulse = rec.maxPulse;
         obj.threshold = rec.threshold;
         obj.timeSpent = rec.timeSpent;
         obj.servingSize = rec.servingSize;
         obj.servingSpan = rec.servingSpan;
         obj.weightLimit = rec.weightLimit;
         obj.repeatCount = rec.repeatCount;
         obj.direction = rec.direction;
         obj.caloriesPerServing = rec.caloriesPerServing;
         obj.proteinPerServing = rec.proteinPerServing;
         obj.carbPerServing = rec.carbPerServing;
         obj.fatPerServing = rec.fatPerServing;
         obj.sugarPerServing = rec.sugarPerServing;
         obj.sodiumPerServing = rec.sodiumPerServing;
         obj.cholesterolPerServing = rec.cholesterolPerServing;
         obj.fiberPerServing = rec.fiberPerServing;
         obj.potassiumPerServing = rec.potassiumPerServing;
         obj.photos = rec.photos;
         recipeStore.put(obj.id,obj);

         // After saving, the form is blanked and the snapshot dropped, so canEdit has nothing left
         // to warn about. The edited node is then redrawn with its new name, the selection is
         // cleared and the count in the border is refreshed.
         refreshView();
         savedItem = null;
         treeModel.reload(selectedNode);
         tree.setSelectionPath(null); // deselect

         refresh();

      }

   }

   /**
    * Copies the selected subtree into clipboard, replacing whatever it held. notes holds the
    * selected node's id, the key pasteItem later attaches; active is true only when that node is a
    * folder; entries holds one FoodItem built from each record in the subtree.
    */
   @Override
   public final void copySelected() {
      // copy entire tree of selected node to the clipboard

      if (selectedNode != null) {
         clipboard.entries = new Vector<>();
         NodeData nd = (NodeData)selectedNode.getUserObject();
         clipboard.notes = nd.id;
         FoodItem civ = (FoodItem)recipeStore.get(nd.id);
         clipboard.active = civ.file.equals("Y") ? true : false;
         // depthFirstEnumeration yields children before their parents, so the selected node's own
         // record is always the last entry.
         Enumeration nodes = selectedNode.depthFirstEnumeration();
         while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
            nd = (NodeData)node.getUserObject();
            FoodItem enc = (FoodItem)recipeStore.get(nd.id);
            FoodItem noc = new FoodItem(enc);
            clipboard.entries.add(noc);
         }
      }
   }

   /**
    * Pastes the clipboard under the selected node, but only when that node's record is a folder. A
    * fresh suffix from nextFolderId is appended to every copied id, to every path except the top
    * one, and to the child ids of records with children, so the pasted subtree gets new keys that
    * still point at each other.
    */
   @Override
   public final void pasteItem() {
      // paste entire tree on clipboard below, and at the same level as, the selected node
      // crates copies of the items on the clipboard, not links

      if (selectedNode != null) {

         // identify the parent folder for this insertion
         NodeData nd = (NodeData)selectedNode.getUserObject();
         FoodItem folder = (FoodItem)recipeStore.get(nd.id);
         // Nothing happens for an item; onSelectionChanged already turns canPaste off for items.
         if (folder.file.equals("Y")) {

            // suffix appended to every copied key
            String nextFolder = nextFolderId();

            // The clipboard's root id takes the suffix and is linked into the target folder's
            // children. Example: copied root 12 with child 15 and suffix A gives 12A and 15A;
            // 15A's path becomes 12A, 12A's children become [15A], and 12A's path becomes the
            // target folder's id.
            clipboard.notes += nextFolder;
            folder.notes = "Y"; // mark the folder as having children
            folder.children.add(clipboard.notes); // integrate the clipped folder

            Enumeration enm = clipboard.entries.elements();
            while (enm.hasMoreElements()) {
               FoodItem aix = (FoodItem)enm.nextElement();
               // col is the clipboard entry itself, not a copy, so the suffix stays on it. A
               // second paste with suffix B turns 12A into 12AB while clipboard.notes also becomes
               // 12AB, so ids and root key stay in step. The store receives a new FoodItem built
               // from col.
               FoodItem col = aix;
               col.id += nextFolder; // to make unique the keys
               // Only the copied top record has an id equal to the suffixed clipboard.notes, so it
               // alone is moved under the target folder; every other record keeps its parent
               // inside the copy.
               if (col.id.equals(clipboard.notes))
                  // the top copied node goes under the target folder
                  col.path = folder.id;
               else
                  col.path += nextFolder; // each path object will exist in the set
               Vector<String> kids = new Vector<>();
               // Only records whose notes flag is Y get their child ids rewritten; the rest keep
               // children unchanged.
               if (col.notes.equals("Y")) {
                  // fix children in case of a folder insert
                  Enumeration kd = col.children.elements();
                  while (kd.hasMoreElements()) {
                     String key = (String)kd.nextElement();
                     kids.add(key + nextFolder);
                  }
                  col.children = kids;
               }
               FoodItem rec = new FoodItem(col);
               recipeStore.put(rec.id,rec);
            }

            // loadNode builds the tree nodes for the pasted root under the selected folder, and
            // the view then scrolls to that folder's last leaf.
            loadNode(selectedNode,clipboard.notes);
            TreePath tp = new TreePath(selectedNode.getLastLeaf().getPath());
            tree.scrollPathToVisible(tp);

         }
      }

   }

   /**
    * Prints the form's current contents through readForm, not the stored record, so unsaved edits
    * appear in the printout. The text goes into a Courier 12 text area sized itemPageWidth by
    * itemPageHeight, which is not added to this window and is handed to ComponentPrinter.
    */
   @Override
   public final void printItem() {
      // display the selected object in the info box for print function

      javax.swing.JTextArea text = new javax.swing.JTextArea();
      // Line wrap keeps long recipe and direction texts within the page width.
      text.setLineWrap(true);
      text.setBounds(0,0,itemPageWidth,itemPageHeight);
      text.setFont(new java.awt.Font("Courier",0,12));

      FoodItem rec = readForm();
      // Times are padded to two digits by putting 00 in front and keeping the last two characters:
      // 5 gives 005 and then 05, an empty field gives 00, and 123 would give 23. The hour and
      // minute verifiers are built with upper bounds of 99 and 59.
      String value = "00" + rec.pulseRate;
      String prepTime = value.substring(value.length() - 2);
      value = "00" + rec.maxPulse;
      prepTime += ":" + value.substring(value.length() - 2);

      value = "00" + rec.threshold;
      String totalTime = value.substring(value.length() - 2);
      value = "00" + rec.timeSpent;
      totalTime += ":" + value.substring(value.length() - 2);

      // The first two nutrient columns are padded with spaces and then cut to 6 characters: 12.5
      // becomes 12.5 plus two spaces, and 1234.567 becomes 1234.5. The third column ends the line,
      // so it is left unpadded.
      text.setText(
         "DESCRIPTION:\n" +

         "Name        \t:  " + rec.name + "\n" +
         "Rating      \t:  " + rec.rate + "\n" +
         "Prep Time   \t:  " + prepTime + "\n" +
         "Total Time  \t:  " + totalTime + "\n" +
         "Servings    \t:  " + rec.servingSize + "\n" +
         "Serving Size\t:  " + rec.servingSpan + "\n" +
         "Weight      \t:  " + rec.weightLimit + "\n" +

         "\nRECIPE:\n" + rec.repeatCount + "\n" +

         "\nDIRECTIONS:\n" + rec.direction + "\n" +

         "\nNUTRIENTS:\n" +
         "Total Cal.  \t:  " + (rec.caloriesPerServing + "      ").substring(0,6) + "\t" +
         "Total Prot. \t:  " + (rec.proteinPerServing + "      ").substring(0,6) + "\t" +
         "Total Carbs.\t:  " + rec.carbPerServing + "\n" +

         "Total Fat   \t:  " + (rec.fatPerServing + "      ").substring(0,6) + "\t" +
         "Total Sugar \t:  " + (rec.sugarPerServing + "      ").substring(0,6) + "\t" +
         "Total Sodium\t:  " + rec.sodiumPerServing + "\n" +

         "Total Chol. \t:  " + (rec.cholesterolPerServing + "      ").substring(0,6) + "\t" +
         "Total Fiber \t:  " + (rec.fiberPerServing + "      ").substring(0,6) + "\t" +
         "Total Points\t:  " + rec.potassiumPerServing + "\n"

      );

      ComponentPrinter printer = new ComponentPrinter();
      printer.printComponent(text,false,true);
   }

   /**
    * Prints every non-folder record as one fixed-width row: parent folder name, recipe name,
    * rating, prep time, total time and servings. Each page is a Courier text area with the title
    * and headers on top, blank lines up to 45 lines and a page number at the bottom. The pages are
    * given to a PrinterJob as a Pageable.
    */
   @Override
   public final void printList() {

      // count the items first to determine the number of pages

      int total = countItems();
      // Each page takes linesPerPage - 4 = 41 rows. If all items become rows, 40 items give 40 /
      // 41 + 1 = 1 page, and 82 items give 82 / 41 + 1 = 3 pages, where the third holds only
      // padding and its page number.
      int pages = total / (linesPerPage - 4) + 1; // using integer rounding
      // One text area per page, each filled in the loop below.
      javax.swing.JTextArea[] areas = new javax.swing.JTextArea[pages];

      // These spaces pad short values before the cut to 30 characters, so every category and name
      // column has the same width.
      String blanks = "                                "; // padding for the fixed-width columns
      String value;

      // Title, blank line, column header and blank line: the 4 lines that the row index skips at
      // the start of each page.
      String lines = "RECIPE LIST (" + total
         + " ITEMS):\n\nCATEGORY                        NAME                            RATING   PREP-TIME  TOTAL-TIME  SERVINGS\n\n";

      // A single enumeration is shared across pages, so each page picks up where the previous one
      // stopped.
      Enumeration nodes = allNodes();
      for (int jx = 0; jx < pages; jx++) {
         // lx counts the lines already on the page; it starts at 4 because of the header lines.
         int lx = 4; // offset to data lines on page
         areas[jx] = new javax.swing.JTextArea();
         areas[jx].setBounds(0,0,listPageWidth,listPageHeight);
         areas[jx].setFont(new java.awt.Font("Courier",0,12));
         String data = lines; // preset header/title lines for new sheet
         // Folders are taken from the enumeration without using a row, so lx only advances for
         // recipes.
         while (lx < linesPerPage && nodes.hasMoreElements()) {
            DefaultMutableTreeNode dmt = (DefaultMutableTreeNode)nodes.nextElement();
            NodeData nd = (NodeData)dmt.getUserObject();
            FoodItem onk = (FoodItem)recipeStore.get(nd.id);
            // jack is the record's parent, found through path. Its name fills the category column,
            // which stays blank when the parent is missing or is the root record with id 0.
            FoodItem jack = (FoodItem)recipeStore.get(onk.path);
            if (onk.file.equals("Y"))
               ; // skip folders
            else {
               value = " ";
               if (jack != null && ! jack.id.equals("0"))
                  value = jack.name;
               value = (value + blanks).substring(0,30);
               data += value + "  ";
               value = (onk.name + blanks).substring(0,30);
               data += value + "  ";
               // The rating is padded and cut to 7 characters, so None becomes None followed by
               // three spaces.
               value = (onk.rate + "          ").substring(0,7);
               data += value + "  ";
               // Prep and total times use the same two-digit padding as printItem and print as
               // HH:MM, with spacing set to line up under the header columns.
               value = "00" + onk.pulseRate;
               data += value.substring(value.length() - 2) + ":";
               value = "00" + onk.maxPulse;
               data += value.substring(value.length() - 2) + "      ";
               value = "00" + onk.threshold;
               data += value.substring(value.length() - 2) + ":";
               value = "00" + onk.timeSpent;
               data += value.substring(value.length() - 2) + "       ";
               // Servings ends the row and is not padded.
               data += onk.servingSize + "\n";
               lx ++; // advance row index
            }
         }
         // Pads every page to linesPerPage lines, so the page number always falls on the same
         // line.
         while (lx < linesPerPage) {
            // blank lines to pad page
            data += "\n";
            lx ++;
         }
         // The page footer shows the page number counted from 1.
         data += "                                           Page " + (jx + 1) + "\n";

         areas[jx].setText(data);
      }

      // setup the paging

      ComponentPrintable2 cp2 = new ComponentPrintable2(areas,pages);
      PrintablePageable pap = new PrintablePageable(cp2,pages);
      PrinterJob pj = PrinterJob.getPrinterJob();
      pj.setJobName("D1");
      try {
         pj.setPageable(pap); // multiple sheets for big lists
      } catch (NullPointerException ex) {
      }
      // printDialog returns false when the user cancels, and then nothing is printed.
      if (pj.printDialog()) {
         try {
            pj.print();
         } catch (java.awt.print.PrinterException ex) {
         }
      }
      return;
   }

   /**
    * Resets the form, then loads the selected record and sets the superclass's capability flags
    * for it. A folder becomes currentNode itself; an item makes its parent currentNode and
    * disables paste, so insertNew adds beside the item. If the id is not in the store, the form
    * stays blank and the flags keep their previous values.
    */
   @Override
   public final void onSelectionChanged() {
      // the item currently being edited is NOT determined by the selected node
      // but rather by this method handling the selection-change event

      if (selectedNode != null) {

         refreshView(); // disable edit area and clear fields

         // now refresh the fields from the selected item
         NodeData nd = (NodeData)selectedNode.getUserObject();
         FoodItem obj = (FoodItem)recipeStore.get(nd.id);

         if (obj != null) {
            inFolder = obj.file.equals("Y") ? true : false;
            canInsertItem = true;
            canInsertFolder = true;
            canCut = true;
            canCopy = true;
            canPaste = true;
            canDelete = true;
            canMoveUp = true;
            canMoveDown = true;

            if (inFolder)
               currentNode = selectedNode;
            else {
               currentNode = (DefaultMutableTreeNode)selectedNode.getParent();
               canPaste = false; // only paste into Folder
            }
            // The root record, id 0, cannot be cut, copied, deleted or moved, but new records can
            // still be inserted under it.
            if (obj.id.equals("0")) {
               // limit usage with root node
               canCut = false;
               canCopy = false;
               canDelete = false;
               canMoveUp = false;
               canMoveDown = false;
            }

            // fillForm reads canInsertItem and canDelete to enable buttons, so the flags must be
            // set first. The snapshot is taken after fillForm by reading the widgets back, so an
            // untouched form matches it in canEdit even where a widget alters a value, such as the
            // trimmed name.
            fillForm(obj);
            savedItem = readForm();
         }

      }
   }

   /**
    * Rebuilds the Recipes border so its title shows the current count from countItems, for example
    * Recipes (12 Items):. A new titled border is created on every call.
    */
   @Override
   public final void refresh() {
      int total = countItems();
      String title = "Recipes (" + total + " Items):";
      recipesPanel.setBorder(
         javax.swing.BorderFactory.createTitledBorder(
         javax.swing.BorderFactory.createLineBorder(borderColor), title,
         javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
         javax.swing.border.TitledBorder.DEFAULT_POSITION,
         new java.awt.Font("Helvetica Neue",java.awt.Font.BOLD,13),titleColor));
   }

   /**
    * Builds a new FoodItem from the widgets alone. id, path, file, notes and children keep
    * whatever the FoodItem constructor gives them, so callers copy across only the fields they
    * need. Only the name is trimmed; every other text is taken as typed.
    */
   private FoodItem readForm() {
      FoodItem food = new FoodItem();
      food.name = nameField.getText().trim();
      food.rate = (String)ratingCombo.getSelectedItem();
      food.pulseRate = prepHoursField.getText();
      food.maxPulse = prepMinutesField.getText();
      food.threshold = totalHoursField.getText();
      food.timeSpent = totalMinutesField.getText();
      food.servingSize = servingsField.getText();
      food.servingSpan = servingSizeField.getText();
      food.weightLimit = weightField.getText();
      food.repeatCount = recipeArea.getText();
      food.direction = directionsArea.getText();
      food.caloriesPerServing = caloriesField.getText();
      food.proteinPerServing = proteinField.getText();
      food.carbPerServing = carbsField.getText();
      food.fatPerServing = fatField.getText();
      food.sugarPerServing = sugarField.getText();
      food.sodiumPerServing = sodiumField.getText();
      food.cholesterolPerServing = cholesterolField.getText();
      food.fiberPerServing = fiberField.getText();
      food.potassiumPerServing = pointsField.getText();
      // photos comes from the photo panel's export, the counterpart of importImages in fillForm.
      food.photos = itemTreePanel.exportImages();

      return food;
   }

   /**
    * Loads a record into the form and sets the buttons. For a folder (file Y) only the name is
    * shown and editable, Print Item is off, and the other inputs and photos keep what they held,
    * so callers blank the form first, as onSelectionChanged does through refreshView. Modify is
    * always enabled here, while New Item, New Folder and Delete follow canInsertItem and
    * canDelete.
    */
   private void fillForm(FoodItem obj) {

      // item is true for every record except folders.
      boolean item = obj.file.equals("Y") ? false : true;
      // using a value of "Y" for FOLDER record

      setAddButtonsEnabled(canInsertItem);
      setModifyButtonEnabled(true);

      setDeleteButtonEnabled(canDelete);
      setPrintButtonEnabled(item);

      setEditorEnabled(item);
      // The name is re-enabled after setEditorEnabled so folders can be renamed even though their
      // other inputs are disabled.
      nameField.setEnabled(true);
      nameField.setText(obj.name);

      if (item) {

         ratingCombo.setSelectedItem(obj.rate);
         prepHoursField.setText(obj.pulseRate);
         prepMinutesField.setText(obj.maxPulse);
         totalHoursField.setText(obj.threshold);
         totalMinutesField.setText(obj.timeSpent);
         servingsField.setText(obj.servingSize);
         servingSizeField.setText(obj.servingSpan);
         weightField.setText(obj.weightLimit);
         recipeArea.setText(obj.repeatCount);
         directionsArea.setText(obj.direction);
         caloriesField.setText(obj.caloriesPerServing);
         proteinField.setText(obj.proteinPerServing);
         carbsField.setText(obj.carbPerServing);
         fatField.setText(obj.fatPerServing);
         sugarField.setText(obj.sugarPerServing);
         sodiumField.setText(obj.sodiumPerServing);
         cholesterolField.setText(obj.cholesterolPerServing);
         fiberField.setText(obj.fiberPerServing);
         pointsField.setText(obj.potassiumPerServing);
         // Photos are imported only for items; for a folder the panel keeps its contents, which
         // refreshView has already cleared in the onSelectionChanged path.
         itemTreePanel.importImages(obj.photos);

      }
   }

   /**
    * Decides whether the current edit may be left. With no snapshot, or when the form's XML equals
    * the snapshot's XML, it allows without asking; otherwise a dialog asks whether to save. Result
    * 1 saves through discardEdit, result 0 continues without saving and makes the current form the
    * new snapshot, and any other result returns false to block the change.
    */
   @Override
   public final boolean canEdit() {

      boolean allow = true;
      // compare the form with the item as it was loaded
      if (savedItem != null) {
         FoodItem rec = readForm();
         // Comparing toXml output makes every serialized field count, rather than checking fields
         // one by one.
         if (! rec.toXml().equals(savedItem.toXml())) {
            ConfirmDialog dialog = new ConfirmDialog(owner,"Warning","<html><b>Save last changes? In the future, click Modify after editing an item.</b></html>");
            dialog.setVisible(true);
            int key = dialog.result;
            if (key == 1) {
               // savedItem is cleared before discardEdit runs. If the name is blank, discardEdit
               // shows its message and returns, nothing is saved, and allow stays true.
               savedItem = null;
               discardEdit();
            } else if (key == 0)
               savedItem = readForm();
            else
               allow = false;
         }
      }
      return allow;
   }
}
