/*
 * Builds and runs a modal Swing dialog for listing, adding, replacing, modifying and deleting
 * entries in the custom food map held by a DataStore. The constructor builds the component tree in
 * initComponents, re-colours it from the owner's theme, and loads category names into the combo
 * box. Only when the custom food store reports itself loaded does it copy the store's keys into
 * customFoodNames and enable the editors. collectFoodEntry gathers the form into a RecordData;
 * add, modify and delete write that record into foodStore.customFoods, keep customFoodNames in
 * step, rebuild the list through refreshFoodList and reset the form with clearForm. lastEntry
 * holds a snapshot that checkPendingChanges compares with the current form to ask about unsaved
 * edits.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Modal editor over foodStore.customFoods. The list rows and customFoodNames are kept in the same
 * order, because a selected row index is used directly as an index into that vector.
 */
public final class CustomFoodDialog extends JDialog
{
    private JButton addButton;
    private JPanel buttonPanel;
    private JLabel caloriesLabel;
    private JLabel carbLabel;
    private JLabel cholesterolLabel;
    private JButton deleteButton;
    private JLabel descLabel;
    private JPanel descPanel;
    JTextField descField;
    private JPanel editPanel;
    private JLabel fatLabel;
    private JLabel fiberLabel;
    private JButton addCategoriesButton;
    JComboBox categoryCombo;
    private JLabel categoryLabel;
    JList foodList;
    private JPanel customFoodsPanel;
    private JScrollPane listScroll;
    private JLabel nameLabel;
    JTextField nameField;
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private JLabel infoLabel;
    private JLabel hintLabel;
    private JPanel infoPanel;
    private JPanel hintPanel;
    private JPanel nutrientFieldsPanel;
    private JButton modifyButton;
    private JPanel namePanel;
    private JButton newButton;
    private JLabel servingsLabel;
    JTextField servingsField;
    private JPanel labelsPanel;
    private JPanel nutritionPanel;
    private JPanel nutrientRowPanel;
    private JPanel pointsPanel;
    private JLabel pointsLabel;
    JTextField pointsField;
    private JLabel proteinLabel;
    private JLabel servingSizeLabel;
    JTextField servingSizeField;
    private JLabel sodiumLabel;
    private JLabel sugarLabel;
    JTextField caloriesField;
    JTextField carbField;
    JTextField cholesterolField;
    JTextField fatField;
    JTextField fiberField;
    JTextField proteinField;
    JTextField sodiumField;
    JTextField sugarField;
    JTextField waterField;
    private JLabel waterLabel;
    private JPanel waterPanel;
    private JLabel weightLabel;
    JTextField weightField;
    
    private final int refreshDelay = 1500;
    MainWindow owner = null;
    DataStore foodStore = null;
    /**
     * Number helper used only by scaleNutrient, to parse a field's text and to format the scaled
     * result to three places.
     */
    NumberFormats calculator = null;
    /**
     * Names of the custom foods shown in the list. It stays null unless the constructor finds the
     * store loaded. Every add, rename or removal here must be followed by refreshFoodList, which
     * re-sorts it and rebuilds the list model, or selected indexes will point at the wrong names.
     */
    Vector customFoodNames = null;
    /**
     * Category names read from the meal log's "foodCategoryList" list and handed to the combo box
     * model in the constructor.
     */
    Vector categoryNames = null;
    Thread worker = null;
    ScaleUpdater formController = null;
    long timestamp;
    /**
     * Servings baseline; clearForm resets it to 1.0, the same value it writes into servingsField.
     */
    double defaultServings;
    /**
     * Snapshot of the form that checkPendingChanges compares against. Null means there is nothing
     * to compare; add and delete set it to null, and a declined save in checkPendingChanges
     * replaces it with the current form.
     */
    RecordData lastEntry = null;

    // c'tor
    public CustomFoodDialog(MainWindow owner, String title, DataStore foodStore)
    {
    	// Modal dialog parented to owner.self, so setVisible(true) on it blocks the caller until
    	// the dialog is closed.
    	super(owner.self, true);
        this.owner = owner;
        this.foodStore = foodStore;
        this.calculator = new NumberFormats();
        
        // Must run before anything below, because every following statement dereferences
        // components created there. The theme colours applied next overwrite the fixed colours
        // that initComponents sets.
        initComponents();
        
        Color backColor = this.owner.themeSettings.panelBackground;
        Color textFieldBackColor = this.owner.themeSettings.textFieldBackground;
        Color buttonBackColor = this.owner.themeSettings.buttonBackground;
        Color barColor = this.owner.themeSettings.borderColor;
        Color titleColor = this.owner.themeSettings.labelForeground;
        
        // Replaces both titled borders so that the line and title text take the theme's border and
        // label colours instead of the fixed white and grey.
        customFoodsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(barColor), "Custom Foods:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
		editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(barColor), "Edit Food:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));

		setBackground(backColor);
		infoPanel.setBackground(backColor);
		infoLabel.setBackground(backColor);
		customFoodsPanel.setBackground(backColor);
		listScroll.setBackground(backColor);
		editPanel.setBackground(backColor);
		namePanel.setBackground(backColor);
		nameLabel.setBackground(backColor);
		nameField.setBackground(textFieldBackColor);
		servingSizeLabel.setBackground(backColor);
		servingSizeField.setBackground(textFieldBackColor);
		weightField.setBackground(textFieldBackColor);
		descPanel.setBackground(backColor);
		descLabel.setBackground(backColor);
		descField.setBackground(textFieldBackColor);
		pointsPanel.setBackground(backColor);
		pointsLabel.setBackground(backColor);
		pointsField.setBackground(textFieldBackColor);
		categoryLabel.setBackground(backColor);
		categoryCombo.setBackground(textFieldBackColor);
		nutritionPanel.setBackground(backColor);
		nutrientRowPanel.setBackground(backColor);
		labelsPanel.setBackground(backColor);
		caloriesLabel.setBackground(backColor);
		proteinLabel.setBackground(backColor);
		carbLabel.setBackground(backColor);
		fatLabel.setBackground(backColor);
		sugarLabel.setBackground(backColor);
		sodiumLabel.setBackground(backColor);
		cholesterolLabel.setBackground(backColor);
		fiberLabel.setBackground(backColor);
		nutrientFieldsPanel.setBackground(backColor);
		caloriesField.setBackground(textFieldBackColor);
		proteinField.setBackground(textFieldBackColor);
		carbField.setBackground(textFieldBackColor);
		fatField.setBackground(textFieldBackColor);
		sugarField.setBackground(textFieldBackColor);
		sodiumField.setBackground(textFieldBackColor);
		cholesterolField.setBackground(textFieldBackColor);
		fiberField.setBackground(textFieldBackColor);
		waterPanel.setBackground(backColor);
		waterLabel.setBackground(backColor);
		waterField.setBackground(textFieldBackColor);
		buttonPanel.setBackground(backColor);
		newButton.setBackground(buttonBackColor);
		addButton.setBackground(buttonBackColor);
		modifyButton.setBackground(buttonBackColor);
		deleteButton.setBackground(buttonBackColor);
		addCategoriesButton.setBackground(buttonBackColor);
		hintPanel.setBackground(backColor);
		hintLabel.setBackground(backColor);

        // The combo box items come straight from the meal log's category list. If that list is
        // empty, clearForm skips selecting an index, so no category is selected.
        categoryNames = foodStore.mealLog.getList("foodCategoryList");
		categoryCombo.setModel(new DefaultComboBoxModel(categoryNames));
        // The themed renderer draws the combo's items; the background colours set here cover only
        // the combo itself.
        categoryCombo.setRenderer(new ThemedListCellRenderer());
		
		// Decides whether the editors are usable. It becomes true only when the custom food store
		// is loaded. Otherwise every input stays disabled and painted with the disabled background
		// colour.
		boolean active = false;
        Color fieldBackColor = owner.themeSettings.textFieldDisabledBackground;
		// Runs before the loaded check, so the placeholder name, "1.0" servings and empty fields
		// appear even when the store is unavailable. It also sets the Add and Modify buttons from
		// that placeholder.
		clearForm();
		// When this is false, customFoodNames stays null and no list model is installed. The list
		// is then empty, so delete stays off. The name field is disabled and keeps its
		// placeholder, so updateAddButton and updateModifyButton leave Add and Modify off too.
		if (foodStore.customFoods.loaded)
		{
			active = true;
			// Copies the store's keys into the working name vector. refreshFoodList then sorts it
			// and builds the list model from it.
			customFoodNames = foodStore.customFoods.getKeys();
            refreshFoodList();
            fieldBackColor = owner.themeSettings.textFieldBackground;
		}

		// Recomputed after loading. Add and Modify depend only on the name text, and Delete
		// depends only on whether a row is selected, which it is not yet.
		updateAddButton();
		updateModifyButton();
        updateDeleteButton();
        // New and Add Categories have no separate rule, so they simply follow the loaded state.
        newButton.setEnabled(active);
        addCategoriesButton.setEnabled(active);
		foodList.setEnabled(active);
        nameField.setEnabled(active);
        servingsField.setEnabled(active);
        servingSizeField.setEnabled(active);
        weightField.setEnabled(active);
        descField.setEnabled(active);
        pointsField.setEnabled(active);
        categoryCombo.setEnabled(active);
        caloriesField.setEnabled(active);
        proteinField.setEnabled(active);
        carbField.setEnabled(active);
        fatField.setEnabled(active);
        sugarField.setEnabled(active);
        sodiumField.setEnabled(active);
        cholesterolField.setEnabled(active);
        fiberField.setEnabled(active);
        waterField.setEnabled(active);
        // This second pass of backgrounds overrides the per-field colours set above. Editors show
        // the normal field colour when loaded and the disabled colour otherwise.
        foodList.setBackground(fieldBackColor);
        nameField.setBackground(fieldBackColor);
        servingsField.setBackground(fieldBackColor);
        servingSizeField.setBackground(fieldBackColor);
        weightField.setBackground(fieldBackColor);
        descField.setBackground(fieldBackColor);
        pointsField.setBackground(fieldBackColor);
        categoryCombo.setBackground(fieldBackColor);
        caloriesField.setBackground(fieldBackColor);
        proteinField.setBackground(fieldBackColor);
        carbField.setBackground(fieldBackColor);
        fatField.setBackground(fieldBackColor);
        sugarField.setBackground(fieldBackColor);
        sodiumField.setBackground(fieldBackColor);
        cholesterolField.setBackground(fieldBackColor);
        fiberField.setBackground(fieldBackColor);
        waterField.setBackground(fieldBackColor);

        // set size and position
		int width = 642;
		int height = 566;
        Rectangle bounds = owner.getBounds();
		// Centres the fixed 642 by 566 dialog on the owner's bounds. For example, an owner at
		// x=100 with width 1000 gives x = 100 + 500 - 321 = 279; the same rule with the heights
		// gives y.
		int x = bounds.x + (bounds.width / 2) - (width / 2);
		int y = bounds.y + (bounds.height / 2) - (height / 2);
		setBounds(x, y, width, height);
        // Applied after the centred bounds are set, so it starts from the final intended size and
        // position.
        WindowFitUtil.fitWindow(this);
		setTitle(title);
        
		// Created last, once the dialog's components, colours and bounds are all in place, and
		// given this dialog.
		formController = new ScaleUpdater(this);
    } 
    
    /**
     * Creates every component, then configures and nests them in display order. The content pane
     * stacks the intro text, the food list, the edit area and the hint line top to bottom. The
     * edit area stacks the name row, description row, points/category/weight row, nutrition row
     * and button row.
     */
    private void initComponents()
    {
         buttonGroup2 = new ButtonGroup();
         buttonGroup1 = new ButtonGroup();
         infoPanel = new JPanel();
         infoLabel = new JLabel();
         customFoodsPanel = new JPanel();
         listScroll = new JScrollPane();
         foodList = new JList<>();
         editPanel = new JPanel();
         namePanel = new JPanel();
         nameLabel = new JLabel();
         nameField = new JTextField();
         servingsLabel = new JLabel();
         servingsField = new JTextField();
         servingSizeLabel = new JLabel();
         servingSizeField = new JTextField();
         descPanel = new JPanel();
         descLabel = new JLabel();
         descField = new JTextField();
         pointsPanel = new JPanel();
         pointsLabel = new JLabel();
         pointsField = new JTextField();
         categoryLabel = new JLabel();
         categoryCombo = new JComboBox<>();
         weightLabel = new JLabel();
         weightField = new JTextField();
         nutritionPanel = new JPanel();
         nutrientRowPanel = new JPanel();
         labelsPanel = new JPanel();
         caloriesLabel = new JLabel();
         fatLabel = new JLabel();
         cholesterolLabel = new JLabel();
         sodiumLabel = new JLabel();
         carbLabel = new JLabel();
         fiberLabel = new JLabel();
         sugarLabel = new JLabel();
         proteinLabel = new JLabel();
         nutrientFieldsPanel = new JPanel();
         caloriesField = new JTextField();
         fatField = new JTextField();
         cholesterolField = new JTextField();
         sodiumField = new JTextField();
         carbField = new JTextField();
         fiberField = new JTextField();
         sugarField = new JTextField();
         proteinField = new JTextField();
         waterPanel = new JPanel();
         waterLabel = new JLabel();
         waterField = new JTextField();
         buttonPanel = new JPanel();
         newButton = new JButton();
         addButton = new JButton();
         modifyButton = new JButton();
         deleteButton = new JButton();
         addCategoriesButton = new JButton();
         hintPanel = new JPanel();
         hintLabel = new JLabel();

         // The title bar close button does nothing on its own; closing is left entirely to the
         // window listener added next.
         setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
         setBackground(new Color(143, 186, 228));
         setFont(new Font("Helvetica Neue", Font.PLAIN, 13)); // NOI18N
         addWindowListener(new FourthWindowCloseListener(this));
         // A vertical BoxLayout places the four panels added below in the order they are added.
         getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

         infoPanel.setBackground(new Color(143, 186, 228));
         infoPanel.setMaximumSize(new Dimension(32767, 45));
         infoPanel.setMinimumSize(new Dimension(300, 45));
         infoPanel.setPreferredSize(new Dimension(32767, 45));
         infoPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

         infoLabel.setBackground(new Color(143, 186, 228));
         infoLabel.setForeground(new Color(51, 51, 51));
         infoLabel.setText("<html><body>Use this tool to edit or add foods to your own custom food database. These items will appear on your favorites list and in food search results.</body></html>");
         infoLabel.setVerticalAlignment(SwingConstants.TOP);
         infoLabel.setMaximumSize(new Dimension(32767, 40));
         infoLabel.setMinimumSize(new Dimension(600, 40));
         infoLabel.setPreferredSize(new Dimension(600, 40));
         infoPanel.add(infoLabel);

         getContentPane().add(infoPanel);

         customFoodsPanel.setBackground(new Color(143, 186, 228));
         customFoodsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Custom Foods:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51))); // NOI18N
         customFoodsPanel.setLayout(new BorderLayout());

         listScroll.setBackground(new Color(153, 204, 255));

         foodList.setForeground(new Color(51, 51, 51));
         // Single selection keeps getSelectedIndex meaningful for delete and modify, which act on
         // exactly one row.
         foodList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         foodList.addListSelectionListener(new RecipeSelectionListener(this));
         foodList.addMouseListener(new MouseEnterListener(this));
         listScroll.setViewportView(foodList);

         customFoodsPanel.add(listScroll, BorderLayout.CENTER);

         getContentPane().add(customFoodsPanel);

         editPanel.setBackground(new Color(143, 186, 228));
         editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Edit Food:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51))); // NOI18N
         editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));

         namePanel.setBackground(new Color(143, 186, 228));
         namePanel.setMinimumSize(new Dimension(597, 40));
         namePanel.setPreferredSize(new Dimension(597, 40));
         namePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

         nameLabel.setBackground(new Color(143, 186, 228));
         nameLabel.setForeground(new Color(51, 51, 51));
         nameLabel.setText("Name:");
         nameLabel.setMaximumSize(new Dimension(60, 15));
         nameLabel.setMinimumSize(new Dimension(60, 15));
         nameLabel.setPreferredSize(new Dimension(60, 15));
         namePanel.add(nameLabel);

         // Each field gets its own document and, for numbers, an input verifier. The listeners
         // added after it take this dialog so that they can reach its fields and methods.
         nameField.setDocument(new TypedInputDocument("TEXT", true, false, 70));
         nameField.setForeground(new Color(51, 51, 51));
         nameField.setCaretColor(new Color(51, 51, 51));
         nameField.setMaximumSize(new Dimension(185, 30));
         nameField.setMinimumSize(new Dimension(185, 30));
         nameField.setPreferredSize(new Dimension(185, 30));
         nameField.addFocusListener(new FieldFocusListener9(this));
         nameField.addKeyListener(new KeyTypedListener2(this));
         namePanel.add(nameField);

         servingsLabel.setBackground(new Color(143, 186, 228));
         servingsLabel.setForeground(new Color(51, 51, 51));
         servingsLabel.setText("# Servings:");
         servingsLabel.setMaximumSize(new Dimension(75, 15));
         servingsLabel.setMinimumSize(new Dimension(75, 15));
         servingsLabel.setPreferredSize(new Dimension(75, 15));
         namePanel.add(servingsLabel);

         // Number fields combine a typed document with an input verifier; the verifier's arguments
         // differ per field.
         servingsField.setDocument(new TypedInputDocument("NUMBER", true, true, 5));
         servingsField.setForeground(new Color(51, 51, 51));
         servingsField.setCaretColor(new Color(51, 51, 51));
         servingsField.setInputVerifier(new RangeInputVerifier(99.0, 2, 2));
         servingsField.setMaximumSize(new Dimension(60, 30));
         servingsField.setMinimumSize(new Dimension(60, 30));
         servingsField.setPreferredSize(new Dimension(60, 30));
         servingsField.addFocusListener(new SearchFocusListener3(this));
         servingsField.addKeyListener(new TimerStartListener2(this));
         namePanel.add(servingsField);

         servingSizeLabel.setBackground(new Color(143, 186, 228));
         servingSizeLabel.setForeground(new Color(51, 51, 51));
         servingSizeLabel.setText("Serving Size:");
         namePanel.add(servingSizeLabel);

         servingSizeField.setDocument(new TypedInputDocument("TEXT", true, false, 25));
         servingSizeField.setForeground(new Color(51, 51, 51));
         servingSizeField.setCaretColor(new Color(51, 51, 51));
         servingSizeField.setMaximumSize(new Dimension(130, 30));
         servingSizeField.setMinimumSize(new Dimension(130, 30));
         servingSizeField.setPreferredSize(new Dimension(130, 30));
         servingSizeField.addFocusListener(new AmountFocusListener2(this));
         namePanel.add(servingSizeField);

         // Name, servings and serving size share one left-aligned row at the top of the edit area.
         editPanel.add(namePanel);

         descPanel.setBackground(new Color(143, 186, 228));
         descPanel.setMinimumSize(new Dimension(127, 40));
         descPanel.setPreferredSize(new Dimension(127, 40));
         descPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

         descLabel.setBackground(new Color(143, 186, 228));
         descLabel.setForeground(new Color(51, 51, 51));
         descLabel.setText("Desc.:");
         descLabel.setHorizontalTextPosition(SwingConstants.LEFT);
         descLabel.setMaximumSize(new Dimension(60, 15));
         descLabel.setMinimumSize(new Dimension(60, 15));
         descLabel.setPreferredSize(new Dimension(60, 15));
         descPanel.add(descLabel);

         descField.setDocument(new TypedInputDocument("TEXT", true, false, 200));
         descField.setForeground(new Color(51, 51, 51));
         descField.setCaretColor(new Color(51, 51, 51));
         descField.setMaximumSize(new Dimension(537, 30));
         descField.setMinimumSize(new Dimension(537, 30));
         descField.setPreferredSize(new Dimension(537, 30));
         descField.addFocusListener(new ScaleFieldFocusListener(this));
         descPanel.add(descField);

         editPanel.add(descPanel);

         pointsPanel.setBackground(new Color(143, 186, 228));
         pointsPanel.setMinimumSize(new Dimension(127, 40));
         pointsPanel.setPreferredSize(new Dimension(127, 40));
         pointsPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

         pointsLabel.setBackground(new Color(143, 186, 228));
         pointsLabel.setForeground(new Color(51, 51, 51));
         pointsLabel.setText("Points:");
         pointsLabel.setHorizontalTextPosition(SwingConstants.LEFT);
         pointsLabel.setMaximumSize(new Dimension(60, 15));
         pointsLabel.setMinimumSize(new Dimension(60, 15));
         pointsLabel.setPreferredSize(new Dimension(60, 15));
         pointsPanel.add(pointsLabel);

         pointsField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
         pointsField.setForeground(new Color(51, 51, 51));
         pointsField.setCaretColor(new Color(51, 51, 51));
         pointsField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 3));
         pointsField.setMaximumSize(new Dimension(60, 30));
         pointsField.setMinimumSize(new Dimension(60, 30));
         pointsField.setPreferredSize(new Dimension(60, 30));
         pointsField.addFocusListener(new FourthFocusListener(this));
         pointsPanel.add(pointsField);

         categoryLabel.setBackground(new Color(143, 186, 228));
         categoryLabel.setForeground(new Color(51, 51, 51));
         categoryLabel.setHorizontalAlignment(SwingConstants.CENTER);
         categoryLabel.setText("Category:");
         categoryLabel.setHorizontalTextPosition(SwingConstants.LEFT);
         categoryLabel.setMaximumSize(new Dimension(60, 15));
         categoryLabel.setMinimumSize(new Dimension(60, 15));
         categoryLabel.setPreferredSize(new Dimension(60, 15));
         pointsPanel.add(categoryLabel);

         categoryCombo.setForeground(new Color(51, 51, 51));
         categoryCombo.setMaximumSize(new Dimension(265, 30));
         categoryCombo.setMinimumSize(new Dimension(265, 30));
         categoryCombo.setPreferredSize(new Dimension(265, 30));
         pointsPanel.add(categoryCombo);

         weightLabel.setForeground(new Color(51, 51, 51));
         weightLabel.setHorizontalAlignment(SwingConstants.CENTER);
         weightLabel.setText("Weight (g):");
         weightLabel.setMaximumSize(new Dimension(72, 15));
         weightLabel.setMinimumSize(new Dimension(72, 15));
         weightLabel.setPreferredSize(new Dimension(72, 15));
         pointsPanel.add(weightLabel);

         weightField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
         weightField.setForeground(new Color(51, 51, 51));
         weightField.setCaretColor(new Color(51, 51, 51));
         weightField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
         weightField.setMaximumSize(new Dimension(60, 30));
         weightField.setMinimumSize(new Dimension(60, 30));
         weightField.setPreferredSize(new Dimension(60, 30));
         weightField.addFocusListener(new FourthFocusListenerCopy(this));
         pointsPanel.add(weightField);

         // Points, category and weight form the third row. The weight entered here is the value
         // add and modify refuse to save when blank.
         editPanel.add(pointsPanel);

         nutritionPanel.setBackground(new Color(143, 186, 228));
         nutritionPanel.setMaximumSize(new Dimension(32767, 64));
         nutritionPanel.setMinimumSize(new Dimension(340, 64));
         nutritionPanel.setPreferredSize(new Dimension(340, 64));
         // This row holds the eight-column nutrient grid on the left and the separate water column
         // to its right.
         nutritionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

         nutrientRowPanel.setBackground(new Color(143, 186, 228));
         nutrientRowPanel.setMaximumSize(new Dimension(495, 59));
         nutrientRowPanel.setMinimumSize(new Dimension(495, 59));
         nutrientRowPanel.setPreferredSize(new Dimension(495, 59));
         nutrientRowPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

         labelsPanel.setBackground(new Color(143, 186, 228));
         labelsPanel.setMaximumSize(new Dimension(490, 21));
         labelsPanel.setMinimumSize(new Dimension(490, 21));
         labelsPanel.setPreferredSize(new Dimension(490, 21));
         // Each of the eight labels below is 60 pixels wide, 480 in total, inside this 490-pixel
         // row. The eight fields in nutrientFieldsPanel are also 60 wide, so every label sits
         // above its field.
         labelsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

         caloriesLabel.setBackground(new Color(143, 186, 228));
         caloriesLabel.setForeground(new Color(51, 51, 51));
         caloriesLabel.setHorizontalAlignment(SwingConstants.LEFT);
         caloriesLabel.setText(" Calories:");
         caloriesLabel.setMaximumSize(new Dimension(60, 21));
         caloriesLabel.setMinimumSize(new Dimension(60, 21));
         caloriesLabel.setOpaque(true);
         caloriesLabel.setPreferredSize(new Dimension(60, 21));
         // Labels are opaque so that their background colour actually paints behind the text.
         labelsPanel.add(caloriesLabel);

         fatLabel.setBackground(new Color(143, 186, 228));
         fatLabel.setForeground(new Color(51, 51, 51));
         fatLabel.setHorizontalAlignment(SwingConstants.LEFT);
         fatLabel.setText(" Fat (g):");
         fatLabel.setMaximumSize(new Dimension(60, 21));
         fatLabel.setMinimumSize(new Dimension(60, 21));
         fatLabel.setOpaque(true);
         fatLabel.setPreferredSize(new Dimension(60, 21));
         labelsPanel.add(fatLabel);

         cholesterolLabel.setBackground(new Color(143, 186, 228));
         cholesterolLabel.setForeground(new Color(51, 51, 51));
         cholesterolLabel.setHorizontalAlignment(SwingConstants.LEFT);
         cholesterolLabel.setText(" Cho.(mg):");
         cholesterolLabel.setMaximumSize(new Dimension(60, 21));
         cholesterolLabel.setMinimumSize(new Dimension(60, 21));
         cholesterolLabel.setOpaque(true);
         cholesterolLabel.setPreferredSize(new Dimension(60, 21));
         labelsPanel.add(cholesterolLabel);

         sodiumLabel.setBackground(new Color(143, 186, 228));
         sodiumLabel.setForeground(new Color(51, 51, 51));
         sodiumLabel.setHorizontalAlignment(SwingConstants.LEFT);
         sodiumLabel.setText("Sod. (mg):");
         sodiumLabel.setMaximumSize(new Dimension(60, 21));
         sodiumLabel.setMinimumSize(new Dimension(60, 21));
         sodiumLabel.setOpaque(true);
         sodiumLabel.setPreferredSize(new Dimension(60, 21));
         labelsPanel.add(sodiumLabel);

         carbLabel.setBackground(new Color(143, 186, 228));
         carbLabel.setForeground(new Color(51, 51, 51));
         carbLabel.setHorizontalAlignment(SwingConstants.LEFT);
         carbLabel.setText(" Carb. (g):");
         carbLabel.setMaximumSize(new Dimension(60, 21));
         carbLabel.setMinimumSize(new Dimension(60, 21));
         carbLabel.setOpaque(true);
         carbLabel.setPreferredSize(new Dimension(60, 21));
         labelsPanel.add(carbLabel);

         fiberLabel.setBackground(new Color(143, 186, 228));
         fiberLabel.setForeground(new Color(51, 51, 51));
         fiberLabel.setHorizontalAlignment(SwingConstants.LEFT);
         fiberLabel.setText(" Fiber (g):");
         fiberLabel.setMaximumSize(new Dimension(60, 21));
         fiberLabel.setMinimumSize(new Dimension(60, 21));
         fiberLabel.setOpaque(true);
         fiberLabel.setPreferredSize(new Dimension(60, 21));
         labelsPanel.add(fiberLabel);

         sugarLabel.setBackground(new Color(143, 186, 228));
         sugarLabel.setForeground(new Color(51, 51, 51));
         sugarLabel.setHorizontalAlignment(SwingConstants.LEFT);
         sugarLabel.setText(" Sugar (g):");
         sugarLabel.setMaximumSize(new Dimension(60, 21));
         sugarLabel.setMinimumSize(new Dimension(60, 21));
         sugarLabel.setOpaque(true);
         sugarLabel.setPreferredSize(new Dimension(60, 21));
         labelsPanel.add(sugarLabel);

         proteinLabel.setBackground(new Color(143, 186, 228));
         proteinLabel.setForeground(new Color(51, 51, 51));
         proteinLabel.setHorizontalAlignment(SwingConstants.LEFT);
         proteinLabel.setText(" Prot. (g):");
         proteinLabel.setMaximumSize(new Dimension(60, 21));
         proteinLabel.setMinimumSize(new Dimension(60, 21));
         proteinLabel.setOpaque(true);
         proteinLabel.setPreferredSize(new Dimension(60, 21));
         labelsPanel.add(proteinLabel);

         nutrientRowPanel.add(labelsPanel);

         // Fields must be added in the same order as the labels above (calories, fat, cholesterol,
         // sodium, carb, fiber, sugar, protein) to stay under the right heading.
         nutrientFieldsPanel.setBackground(new Color(143, 186, 228));
         nutrientFieldsPanel.setMaximumSize(new Dimension(490, 30));
         nutrientFieldsPanel.setMinimumSize(new Dimension(490, 30));
         nutrientFieldsPanel.setPreferredSize(new Dimension(490, 30));
         nutrientFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

         caloriesField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
         caloriesField.setForeground(new Color(51, 51, 51));
         caloriesField.setCaretColor(new Color(51, 51, 51));
         caloriesField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
         caloriesField.setMaximumSize(new Dimension(60, 30));
         caloriesField.setMinimumSize(new Dimension(60, 30));
         caloriesField.setPreferredSize(new Dimension(60, 30));
         caloriesField.addFocusListener(new FourthFocusListenerAlt(this));
         nutrientFieldsPanel.add(caloriesField);

         fatField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
         fatField.setForeground(new Color(51, 51, 51));
         fatField.setCaretColor(new Color(51, 51, 51));
         fatField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
         fatField.setMaximumSize(new Dimension(60, 30));
         fatField.setMinimumSize(new Dimension(60, 30));
         fatField.setPreferredSize(new Dimension(60, 30));
         fatField.addFocusListener(new FourthFocusListenerAltTwo(this));
         nutrientFieldsPanel.add(fatField);

         cholesterolField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
         cholesterolField.setForeground(new Color(51, 51, 51));
         cholesterolField.setCaretColor(new Color(51, 51, 51));
         cholesterolField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 3));
         cholesterolField.setMaximumSize(new Dimension(60, 30));
         cholesterolField.setMinimumSize(new Dimension(60, 30));
         cholesterolField.setPreferredSize(new Dimension(60, 30));
         cholesterolField.addFocusListener(new FourthFocusListenerAltThree(this));
         nutrientFieldsPanel.add(cholesterolField);

         sodiumField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
         sodiumField.setForeground(new Color(51, 51, 51));
         sodiumField.setCaretColor(new Color(51, 51, 51));
         sodiumField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 3));
         sodiumField.setMaximumSize(new Dimension(60, 30));
         sodiumField.setMinimumSize(new Dimension(60, 30));
         sodiumField.setPreferredSize(new Dimension(60, 30));
         sodiumField.addFocusListener(new FourthFocusListenerAltFour(this));
         nutrientFieldsPanel.add(sodiumField);

         carbField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
         carbField.setForeground(new Color(51, 51, 51));
         carbField.setCaretColor(new Color(51, 51, 51));
         carbField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
         carbField.setMaximumSize(new Dimension(60, 30));
         carbField.setMinimumSize(new Dimension(60, 30));
         carbField.setPreferredSize(new Dimension(60, 30));
         carbField.addFocusListener(new FourthFocusListenerAltFive(this));
         nutrientFieldsPanel.add(carbField);

         fiberField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
         fiberField.setForeground(new Color(51, 51, 51));
         fiberField.setCaretColor(new Color(51, 51, 51));
         fiberField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
         fiberField.setMaximumSize(new Dimension(60, 30));
         fiberField.setMinimumSize(new Dimension(60, 30));
         fiberField.setPreferredSize(new Dimension(60, 30));
         fiberField.addFocusListener(new FourthFocusListenerAltSix(this));
         nutrientFieldsPanel.add(fiberField);

         sugarField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
         sugarField.setForeground(new Color(51, 51, 51));
         sugarField.setCaretColor(new Color(51, 51, 51));
         sugarField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
         sugarField.setMaximumSize(new Dimension(60, 30));
         sugarField.setMinimumSize(new Dimension(60, 30));
         sugarField.setPreferredSize(new Dimension(60, 30));
         sugarField.addFocusListener(new FourthFocusListenerAltSeven(this));
         nutrientFieldsPanel.add(sugarField);

         proteinField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
         proteinField.setForeground(new Color(51, 51, 51));
         proteinField.setCaretColor(new Color(51, 51, 51));
         proteinField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 3));
         proteinField.setMaximumSize(new Dimension(60, 30));
         proteinField.setMinimumSize(new Dimension(60, 30));
         proteinField.setPreferredSize(new Dimension(60, 30));
         proteinField.addFocusListener(new MainFocusListener(this));
         nutrientFieldsPanel.add(proteinField);

         nutrientRowPanel.add(nutrientFieldsPanel);

         nutritionPanel.add(nutrientRowPanel);

         // Water has its own small label-over-field panel, placed beside the grid instead of
         // inside it.
         waterPanel.setBackground(new Color(143, 186, 228));
         waterPanel.setMaximumSize(new Dimension(85, 50));
         waterPanel.setMinimumSize(new Dimension(85, 50));
         waterPanel.setPreferredSize(new Dimension(85, 50));
         waterPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

         waterLabel.setBackground(new Color(143, 186, 228));
         waterLabel.setForeground(new Color(51, 51, 51));
         waterLabel.setHorizontalAlignment(SwingConstants.LEFT);
         waterLabel.setText(" Water (cups):");
         waterLabel.setVerticalAlignment(SwingConstants.TOP);
         waterLabel.setMaximumSize(new Dimension(83, 17));
         waterLabel.setMinimumSize(new Dimension(83, 17));
         waterLabel.setOpaque(true);
         waterLabel.setPreferredSize(new Dimension(83, 17));
         waterPanel.add(waterLabel);

         waterField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
         waterField.setForeground(new Color(51, 51, 51));
         waterField.setCaretColor(new Color(51, 51, 51));
         waterField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
         waterField.setMargin(new Insets(1, 1, 1, 1));
         waterField.setMaximumSize(new Dimension(60, 30));
         waterField.setMinimumSize(new Dimension(60, 30));
         waterField.setPreferredSize(new Dimension(60, 30));
         waterField.addFocusListener(new SecondaryFocusListener2(this));
         waterPanel.add(waterField);

         nutritionPanel.add(waterPanel);

         editPanel.add(nutritionPanel);

         // The five buttons sit left-aligned with no gaps. The listener classes attached to each
         // button decide what they call.
         buttonPanel.setBackground(new Color(143, 186, 228));
         buttonPanel.setMaximumSize(new Dimension(32767, 30));
         buttonPanel.setMinimumSize(new Dimension(400, 30));
         buttonPanel.setPreferredSize(new Dimension(400, 30));
         buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

         newButton.setBackground(new Color(143, 186, 228));
         newButton.setText("New");
         newButton.setToolTipText("Create new custom food.");
         newButton.setHorizontalTextPosition(SwingConstants.CENTER);
         newButton.setMargin(new Insets(0, 0, 0, 0));
         newButton.setMaximumSize(new Dimension(80, 29));
         newButton.setMinimumSize(new Dimension(80, 29));
         newButton.setPreferredSize(new Dimension(80, 29));
         newButton.addActionListener(new ValidateAndRunListener(this));
         buttonPanel.add(newButton);

         addButton.setBackground(new Color(143, 186, 228));
         addButton.setText("Add");
         addButton.setToolTipText("Add new food to the custom food list above.");
         addButton.setHorizontalTextPosition(SwingConstants.CENTER);
         addButton.setMargin(new Insets(0, 0, 0, 0));
         addButton.setMaximumSize(new Dimension(80, 29));
         addButton.setMinimumSize(new Dimension(80, 29));
         addButton.setPreferredSize(new Dimension(80, 29));
         addButton.addActionListener(new RefreshActionListener3(this));
         buttonPanel.add(addButton);

         modifyButton.setBackground(new Color(143, 186, 228));
         modifyButton.setText("Modify");
         modifyButton.setToolTipText("Modify food in the list above using the information just entered.");
         modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
         modifyButton.setMargin(new Insets(0, 0, 0, 0));
         modifyButton.setMaximumSize(new Dimension(88, 29));
         modifyButton.setMinimumSize(new Dimension(88, 29));
         modifyButton.setPreferredSize(new Dimension(88, 29));
         modifyButton.addActionListener(new ClearAndResetListener(this));
         buttonPanel.add(modifyButton);

         deleteButton.setBackground(new Color(143, 186, 228));
         deleteButton.setText("Delete");
         deleteButton.setToolTipText("Delete selected custom food.");
         deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
         deleteButton.setMargin(new Insets(0, 0, 0, 0));
         deleteButton.setMaximumSize(new Dimension(85, 29));
         deleteButton.setMinimumSize(new Dimension(85, 29));
         deleteButton.setPreferredSize(new Dimension(85, 29));
         deleteButton.addActionListener(new ExecuteActionListener(this));
         buttonPanel.add(deleteButton);

         addCategoriesButton.setBackground(new Color(143, 186, 228));
         addCategoriesButton.setText("Add Categories...");
         addCategoriesButton.setToolTipText("Add or remove food categories.");
         addCategoriesButton.setHorizontalTextPosition(SwingConstants.CENTER);
         addCategoriesButton.setMargin(new Insets(0, 0, 0, 0));
         addCategoriesButton.setMaximumSize(new Dimension(155, 29));
         addCategoriesButton.setMinimumSize(new Dimension(155, 29));
         addCategoriesButton.setPreferredSize(new Dimension(155, 29));
         addCategoriesButton.addActionListener(new EditCategoriesListener(this));
         buttonPanel.add(addCategoriesButton);

         editPanel.add(buttonPanel);

         // The edit area is added after the list panel, so it appears below it in the vertical
         // layout.
         getContentPane().add(editPanel);

         hintPanel.setBackground(new Color(143, 186, 228));
         hintPanel.setMaximumSize(new Dimension(32767, 21));
         hintPanel.setMinimumSize(new Dimension(100, 21));
         hintPanel.setPreferredSize(new Dimension(32767, 21));
         hintPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));

         hintLabel.setBackground(new Color(143, 186, 228));
         hintLabel.setForeground(new Color(51, 51, 51));
         hintLabel.setIcon(new WarningIcon(14, 14, -2));
         // Reminds the user that field edits are not stored until Add or Modify is pressed, which
         // is why checkPendingChanges exists.
         hintLabel.setText("<html><body>After editing a food, select <b>Add</b> or <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
         hintLabel.setVerticalAlignment(SwingConstants.TOP);
         hintLabel.setIconTextGap(6);
         hintLabel.setMaximumSize(new Dimension(510, 16));
         hintLabel.setMinimumSize(new Dimension(100, 16));
         hintLabel.setPreferredSize(new Dimension(510, 16));
         hintPanel.add(hintLabel);

         getContentPane().add(hintPanel);

    }

    // event handler wrappers
    static void clearTextSelection(FocusEvent evt)
    { 
        // Assumes the focus event comes from a JTextField; any other component makes the cast
        // throw ClassCastException. select(0,0) leaves the caret at the start with nothing
        // selected.
        JTextField field = (JTextField)evt.getComponent(); 
        field.select(0,0);
    }
    
    static void selectAllText(FocusEvent evt)
    { 
        // Same JTextField cast as above; selects the whole text so that typing replaces it.
        JTextField field = (JTextField)evt.getComponent(); 
        field.selectAll();
    }
    
    // delete
    final void deleteSelectedFood()
    {
        // Any snapshot is dropped first, even if no row is selected or the user declines, so later
        // pending-change checks have nothing stale to compare.
        lastEntry = null;
        int listIndex = -1;
        // A selected index of -1 means no row is selected, and nothing happens.
        if ((listIndex = this.foodList.getSelectedIndex()) >= 0)
        {
            ConfirmDialog dialog = new ConfirmDialog(this.owner, "Warning", "<html><b>Do you want to delete the selected food from the database?</b></html>");
            // The dialog is modal, so result is read only after the user has answered.
            dialog.setVisible(true);
            // A result of 1 is treated as confirmation; any other result leaves the store and list
            // untouched.
            if (dialog.result == 1) 
            {
                // The name is looked up by row index, which relies on the list rows matching
                // customFoodNames' order. The store entry is removed first, then the name, and the
                // list and border count are rebuilt.
                String itemName = (String)customFoodNames.elementAt(listIndex);
                foodStore.customFoods.remove(itemName);
                customFoodNames.removeElementAt(listIndex);
                refreshFoodList();
                // Clearing also restores the placeholder name, which turns Add and Modify off
                // again.
                clearForm();
            }
        }
    }
    
    // add 
    final void addOrReplaceFood()
    {
        // Drops the snapshot before anything else, whether or not the add goes through.
        lastEntry = null;
        // The placeholder text, anywhere in the trimmed name, or a blank name means there is
        // nothing to add. Updating the buttons applies the same rule.
        String searchText = nameField.getText().trim();
        if (searchText.indexOf("<enter food name>") < 0 && searchText.compareTo("") != 0)
        {
            // The stored title is the untrimmed field text, so names that differ only by
            // surrounding spaces are kept as separate foods.
            RecordData entry = collectFoodEntry();
            boolean valid = true;
            boolean replace = false;
            // A blank weight stops the add with a message, before the duplicate check, so no
            // replace question is asked.
            if (entry.weight.trim().compareTo("") == 0)
            {
                new ConfirmationDialog(this.owner, "Message", false, "<html><b>You must enter a value for weight.</b></html>").setVisible(true);
                valid = false;
            }
            else
            if (customFoodNames.contains(entry.title))
            {
                // The name already exists: replacing it needs confirmation (result 1), and any
                // other answer cancels the whole add.
                ConfirmDialog dialog = new ConfirmDialog(this.owner, "Warning", "<html><b>This food already exists in the database. Do you want to replace it?</b></html>");
                dialog.setVisible(true);
                if (dialog.result == 1) replace = true;
                else valid = false;
            }
            // Reached when the weight was filled in and the name is new, or when the user agreed
            // to replace it.
            if (valid == true)
            {
                // put overwrites any earlier entry under the same title, which is how replace
                // works.
                foodStore.customFoods.put(entry.title, entry);
                // On replace the name is already in customFoodNames, so the list is not touched;
                // otherwise the name is appended and the list is re-sorted and rebuilt.
                if (replace == false)
                {
                    customFoodNames.addElement(entry.title);
                    refreshFoodList();
                }
                // The form is cleared only after a successful store; a refused add keeps the
                // user's input.
                clearForm();
            }
        }
    }
    
    // event handlers
    static void selectAllTextOnFocus(FocusEvent evt)
    { 
        // Casts the focus source to JTextField and selects all of its text.
        JTextField searchField = (JTextField)evt.getComponent(); 
        searchField.selectAll();
    }
    
    static void clearTextSelectionOnFocus(FocusEvent evt)
    { 
        // Casts the focus source to JTextField and removes any selection.
        JTextField searchField = (JTextField)evt.getComponent(); 
        searchField.select(0,0);
    }
    
    final void updateAddButton()
    {
        // Add is allowed only for a real name: the trimmed text must not be empty and must not
        // contain the placeholder. For example, "  " and "<enter food name>" both turn it off.
        boolean buttonActive = true;
        String searchText = nameField.getText().trim();
        if (searchText.indexOf("<enter food name>") >= 0) buttonActive = false;
        else if (searchText.compareTo("") == 0) buttonActive = false;
        this.addButton.setEnabled(buttonActive);
    }
    
    // modify button
    final void updateModifyButton()
    {
        // Uses the same name rule as updateAddButton. Whether a row is selected is checked later,
        // inside modifySelectedFood.
        boolean buttonActive = true;
        String searchText = nameField.getText().trim();
        if (searchText.indexOf("<enter food name>") >= 0) buttonActive = false;
        else if (searchText.compareTo("") == 0) buttonActive = false;
        this.modifyButton.setEnabled(buttonActive);
    }
    
    // delete button
    final void updateDeleteButton()
    {
        // Delete is enabled exactly when a row is selected.
        if (this.foodList.getSelectedIndex() >= 0) this.deleteButton.setEnabled(true);
        else this.deleteButton.setEnabled(false);
    }
    
    // modify
    final void modifySelectedFood()
    {
        // With no selected row, the method does nothing, even when Modify is enabled.
        int listIndex = -1;
        if ((listIndex = this.foodList.getSelectedIndex()) >= 0)
        {
            String searchText = nameField.getText().trim();
            // Applies the same placeholder and blank-name rule as adding.
            if (searchText.indexOf("<enter food name>") < 0 && searchText.compareTo("") != 0)
            {
                // No duplicate-name check is made here. The edited record is stored under whatever
                // name the field now holds.
                RecordData entry = collectFoodEntry();
                // A blank weight stops the change with a message. Nothing is stored and the form
                // is kept.
                if (entry.weight.trim().compareTo("") == 0)
                {
                    new ConfirmationDialog(this.owner, "Message", false, "<html><b>You must enter a value for weight.</b></html>").setVisible(true);
                }
                else
                {
                    foodStore.customFoods.put(entry.title, entry);
                    // The selected slot takes the new name in place; refreshFoodList then
                    // re-sorts, so the row may move.
                    customFoodNames.setElementAt(entry.title, listIndex);
                    refreshFoodList();
                    clearForm();
                }
            }
        }
    }
    
    final RecordData collectFoodEntry()
    {
        // The text fields do not map to RecordData fields of the same name: calories goes to
        // category, protein to phone, carb to calories, sugar to sodium, sodium to sugar,
        // cholesterol to children, water to warnings, and so on. Changing any pairing changes what
        // add and modify store and what checkPendingChanges compares.
        RecordData entry = new RecordData();
        entry.title = nameField.getText();
        entry.namespace = servingsField.getText();
        entry.subtype = servingSizeField.getText();
        entry.weight = weightField.getText();
        entry.description = descField.getText();
        entry.position = pointsField.getText();
        // The selected category is cast to String; it is null when the combo has no items.
        entry.figure = (String)categoryCombo.getSelectedItem();
        entry.category = caloriesField.getText();
        entry.phone = proteinField.getText();
        entry.calories = carbField.getText();
        entry.fat = fatField.getText();
        entry.sodium = sugarField.getText();
        entry.sugar = sodiumField.getText();
        entry.children = cholesterolField.getText();
        entry.fiber = fiberField.getText();
        entry.warnings = waterField.getText();
        return entry;
    }
    
    // clear fields
    final void clearForm()
    {
        // The placeholder name is what the name rules test for, so after this call Add and Modify
        // are off.
        nameField.setText("<enter food name>");
        servingsField.setText("1.0");
        servingSizeField.setText("");
        weightField.setText("");
        descField.setText("");
        pointsField.setText("");
        // Selects the first category only when the combo has items, because setSelectedIndex(0) on
        // an empty combo would throw.
        if (categoryCombo.getItemCount() > 0) categoryCombo.setSelectedIndex(0);
        caloriesField.setText("");
        proteinField.setText("");
        carbField.setText("");
        fatField.setText("");
        sugarField.setText("");
        sodiumField.setText("");
        cholesterolField.setText("");
        fiberField.setText("");
        waterField.setText("");
        // Kept equal to the "1.0" written to servingsField above.
        this.defaultServings = 1.0;
        // The name text just changed, so the Add and Modify states are recomputed here rather than
        // left to the caller.
        updateAddButton();
        updateModifyButton();
    }
    
    private void refreshFoodList()
    {
        // Sorts customFoodNames in place before the model is built, so list row order and vector
        // order match.
        owner.sortProfiles(this.customFoodNames);
        // Replaces the themed border with a plain titled border showing the count; for example, 12
        // names gives "Custom Foods (12 Items Listed):".
        this.customFoodsPanel.setBorder(new TitledBorder(null, "Custom Foods (" + this.customFoodNames.size() + " Items Listed):", 0, 0, new Font("Helvetica Neue", Font.BOLD, 13)));
        // A new model is installed on each refresh, which also clears the list's selection.
        foodList.setModel(new RecipeListModel(this));
    }
    
    // utility for recalculating nutrients
    final String scaleNutrient(String baseValue, double multiplier)
    {
        // An empty input gives an empty result, so blank nutrient fields stay blank instead of
        // becoming zero. A null input would throw on equals.
        String newValue = "";
        if (baseValue.equals("") == false)
        {
            double fixedValue = calculator.parseDouble(baseValue);
            // Parses, multiplies and formats to three places; for example "120" with multiplier
            // 1.5 becomes formatFixed(180.0, 3).
            newValue = calculator.formatFixed(fixedValue * (double)multiplier, 3);
        }
        return newValue;
    }
  
    // check for unsaved changes
    final boolean checkPendingChanges()
    {
        // Returns true when the caller may continue and false when the user chose neither save nor
        // discard.
        boolean proceed = true;
        // With no snapshot there is nothing to compare, so the caller proceeds with no prompt.
        if (lastEntry != null)
        {
            RecordData currEntry = collectFoodEntry();
            // The current form and the snapshot are compared by their markup text, so any field
            // difference that shows up in toMarkup counts as a change.
            String currString = currEntry.toMarkup();
            String lastString = lastEntry.toMarkup();
            if (currString.equals(lastString) == false)
            {
                ConfirmDialog dialog = new ConfirmDialog(this.owner, "Warning", "<html><b>Save last changes? In the future, click Modify after editing an item.</b></html>");
                dialog.setVisible(true);
                // The dialog is modal, so its result is set by the time it is read here.
                int choice = dialog.result;
                if (choice == 1)
                {
                    // The snapshot is cleared before saving through the normal modify path. That
                    // path needs a selected row and a filled-in weight; if either is missing,
                    // nothing is saved, yet the method still returns true.
                    lastEntry = null;
                    modifySelectedFood();
                }
                else if (choice == 0)
                {
                    // Discard: the snapshot is set to the current form, so these same edits will
                    // not trigger the prompt again.
                    lastEntry = collectFoodEntry();
                }
                else proceed = false;
            }
        }
        // False only when the dialog returned something other than 0 or 1, for example when it was
        // closed without a choice.
        return proceed;
    }
}
