/*
 * Runs a Swing dialog for keeping a tree of exercise folders (muscle groups) and exercise items,
 * each stored as a NamedItem keyed by id in an ExerciseDatabase. The tree, the selected and
 * current nodes, the permission flags and the clipboard come from FolderTreeDialog, and this class
 * fills in its hooks. Selecting a node runs onSelectionChanged, which blanks the form with
 * refreshView, sets the flags, fills the form with populateForm and snapshots it in savedItem.
 * discardEdit writes the form back to the store, and canEdit compares the snapshot with the
 * current form before a tab change or close. Records link to their parent through path and to
 * their children through the parent's children list, and insertNew and pasteItem keep both links
 * in step.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

// ********************************************************************************
// Frame subclass for maintaining a list of known exercises.
// ********************************************************************************
public final class ExerciseFrame extends FolderTreeDialog
{
    //{{DECLARE_CONTROLS
	private JPanel buttonPanel, spacerPanel, descriptionTab;
	private JButton deleteButton, newFolderButton, printItemButton, printListButton, modifyButton, newItemButton;
	private JTabbedPane editTabs;
	private JTextField nameField;
	private JPanel editPanel, descriptionRow, nameRow, typeRow, formPanel, formSpacer, exercisesPanel, photosTab;
	private JComboBox typeCombo;
	private JPanel instructionPanel, hintPanel;
	private JScrollPane descriptionScroll, treeScroll;
	private JLabel modifyHintLabel, descriptionLabel, instructionLabel, nameLabel, typeLabel;
	private JSplitPane splitPane;
	private JTextArea descriptionArea;
	//}}

	// Global statics
	private final int MAX_ITEMS = 5000, LINES_PER_PAGE = 45;
	/**
	 * PAGE_WIDTH and PAGE_HEIGHT bound each page of the full list; AREA_WIDTH and AREA_HEIGHT
	 * bound the single text area used by printItem.
	 */
	private final int PAGE_WIDTH = 612, PAGE_HEIGHT = 792, AREA_WIDTH = 730, AREA_HEIGHT = 910;
	/**
	 * A parent record with either of these ids is printed with a blank muscle group instead of its
	 * name.
	 */
	private final String SYSTEM_ID = "1", SYSTEM_ID2 = "2";

	// Globals
	DataStore context = null;
	/**
	 * Same database object as work.exercises, which is also handed to the superclass; every lookup
	 * by id in this class goes through it.
	 */
	private ExerciseDatabase store = null;
	/**
	 * Assigned near the end of the constructor; refreshView calls clearImages on it, so
	 * createTree, which calls refreshView, has to run after this field is set.
	 */
	private ImageTrayPanel photoPanel = null;
	/**
	 * Compared only with "Weight Training" in createTree to choose whether tree row 2 or row 1 is
	 * selected first.
	 */
	private String initialType;
	/**
	 * While null, canEdit skips its comparison and never prompts; onSelectionChanged sets it from
	 * readForm, and discardEdit clears it.
	 */
	NamedItem savedItem = null;  // copy of item data before an edit begins
	/**
	 * Set by applyTheme and reused by refresh each time it rebuilds the titled border with the
	 * current item count.
	 */
	private Color colorBorder = null, colorTitle = null;

	/**
	 * Builds every control first, then adds the photo tray, applies the theme and builds the tree,
	 * in that order. The caption passed in is set as the title at the end of createTree, replacing
	 * the fixed title set below.
	 */
	public ExerciseFrame(MainWindow parent, String caption, DataStore work, String type)
	{
		super(parent, work.exercises);
		owner = parent;
		context = work;
		store = work.exercises;
		initialType = type;
		//{{INIT_CONTROLS
		clipboard = new ProgramData();
		instructionPanel = new JPanel();
		instructionLabel = new JLabel();
		splitPane = new JSplitPane();
		exercisesPanel = new JPanel();
		treeScroll = new JScrollPane();
		editPanel = new JPanel();
		editTabs = new JTabbedPane();
		descriptionTab = new JPanel();
		formPanel = new JPanel();
		formSpacer = new JPanel();
		nameRow = new JPanel();
		nameLabel = new JLabel();
		nameField = new JTextField();
		typeRow = new JPanel();
		typeLabel = new JLabel();
		typeCombo = new JComboBox();
		descriptionRow = new JPanel();
		descriptionLabel = new JLabel();
		descriptionScroll = new JScrollPane();
		descriptionArea = new JTextArea();
		photosTab = new JPanel();
		buttonPanel = new JPanel();
		newItemButton = new JButton();
		newFolderButton = new JButton();
		modifyButton = new JButton();
		deleteButton = new JButton();
		spacerPanel = new JPanel();
		printItemButton = new JButton();
		printListButton = new JButton();
		hintPanel = new JPanel();
		modifyHintLabel = new JLabel();
		
		// With this setting the window does not hide itself; closing is left to the
		// SubWindowCloseListener added below.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Muscle Groups And Exercises");
		setBackground(new Color(143, 186, 228));
		setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
		addWindowListener(new SubWindowCloseListener(this));
		// A vertical box layout stacks the instruction panel, split pane, button panel and hint
		// panel in the order they are added.
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		instructionPanel.setBackground(new Color(143, 186, 228));
		instructionPanel.setMaximumSize(new Dimension(32767, 45));
		instructionPanel.setMinimumSize(new Dimension(300, 45));
		instructionPanel.setPreferredSize(new Dimension(32767, 45));
		instructionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
		instructionLabel.setBackground(new Color(143, 186, 228));
		instructionLabel.setForeground(new Color(51, 51, 51));
		instructionLabel.setText("<html><body>Use this tool to manage exercises and muscle groups. To begin, select a folder and click <b>New Item</b> to create an exercise or <b>New Folder</b> to create a new category (muscle group). Right-click below for more options.</body></html>");
		instructionLabel.setVerticalAlignment(SwingConstants.TOP);
		instructionLabel.setMaximumSize(new Dimension(32767, 45));
		instructionLabel.setMinimumSize(new Dimension(300, 45));
		instructionLabel.setPreferredSize(new Dimension(700, 45));
		instructionPanel.add(instructionLabel);
		getContentPane().add(instructionPanel);
		splitPane.setBackground(new Color(143, 186, 228));
		// The divider starts 160 pixels from the top, and a resize weight of 1.0 gives all extra
		// height to the top (tree) pane, so the edit panel keeps its size when the window grows.
		splitPane.setDividerLocation(160);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		splitPane.setResizeWeight(1.0D);
		splitPane.setLastDividerLocation(160);
		splitPane.setMaximumSize(new Dimension(32767, 32767));
		splitPane.setMinimumSize(new Dimension(32767, 299));
		splitPane.setPreferredSize(new Dimension(32767, 299));
		exercisesPanel.setBackground(new Color(143, 186, 228));
		exercisesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Exercises:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
		exercisesPanel.setMinimumSize(new java.awt.Dimension(638, 25));
		exercisesPanel.setLayout(new BorderLayout());
		treeScroll.setBackground(new java.awt.Color(143, 186, 228));
		exercisesPanel.add(treeScroll, BorderLayout.CENTER);
		
		splitPane.setTopComponent(exercisesPanel);
		editPanel.setBackground(new java.awt.Color(143, 186, 228));
		editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Edit Item:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
		editPanel.setMaximumSize(new java.awt.Dimension(32767, 225));
		editPanel.setMinimumSize(new java.awt.Dimension(32767, 225));
		editPanel.setPreferredSize(new java.awt.Dimension(32767, 225));
		editPanel.setLayout(new javax.swing.BoxLayout(editPanel, javax.swing.BoxLayout.Y_AXIS));
		editTabs.setBackground(new java.awt.Color(143, 186, 228));
		editTabs.setForeground(new java.awt.Color(51, 51, 51));
		editTabs.setMinimumSize(new java.awt.Dimension(105, 176));
		editTabs.setPreferredSize(new java.awt.Dimension(32767, 32767));
		descriptionTab.setMaximumSize(new java.awt.Dimension(32767, 140));
		descriptionTab.setMinimumSize(new java.awt.Dimension(100, 140));
		descriptionTab.setPreferredSize(new java.awt.Dimension(32767, 140));
		descriptionTab.setLayout(new BorderLayout());
		formPanel.setBackground(new java.awt.Color(143, 186, 228));
		formPanel.setMaximumSize(new java.awt.Dimension(32767, 150));
		formPanel.setMinimumSize(new java.awt.Dimension(32767, 150));
		formPanel.setPreferredSize(new java.awt.Dimension(32767, 150));
		formPanel.setLayout(new javax.swing.BoxLayout(formPanel, javax.swing.BoxLayout.Y_AXIS));
		formSpacer.setBackground(new java.awt.Color(143, 186, 228));
		formSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		formPanel.add(formSpacer);
		nameRow.setBackground(new java.awt.Color(143, 186, 228));
		nameRow.setMaximumSize(new java.awt.Dimension(32767, 30));
		nameRow.setMinimumSize(new java.awt.Dimension(32767, 30));
		nameRow.setPreferredSize(new java.awt.Dimension(32767, 30));
		nameRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));
		nameLabel.setBackground(new java.awt.Color(143, 186, 228));
		nameLabel.setForeground(new java.awt.Color(51, 51, 51));
		nameLabel.setText("Name:");
		nameLabel.setMaximumSize(new java.awt.Dimension(75, 21));
		nameLabel.setMinimumSize(new java.awt.Dimension(75, 21));
		nameLabel.setPreferredSize(new java.awt.Dimension(75, 21));
		nameRow.add(nameLabel);
		// Names use the same kind of input document as the description area, passing 40 where the
		// description passes 1000.
		nameField.setDocument(new TypedInputDocument("TEXT", true, false, 40));
		nameField.setForeground(new java.awt.Color(51, 51, 51));
		nameField.setCaretColor(new Color(51, 51, 51));
		nameField.setMaximumSize(new java.awt.Dimension(330, 28));
		nameField.setMinimumSize(new java.awt.Dimension(330, 28));
		nameField.setPreferredSize(new java.awt.Dimension(330, 28));
		nameField.addFocusListener(new SubWindowFocusListener(this));
		nameRow.add(nameField);
		formPanel.add(nameRow);
		typeRow.setBackground(new java.awt.Color(143, 186, 228));
		typeRow.setMaximumSize(new java.awt.Dimension(32767, 30));
		typeRow.setMinimumSize(new java.awt.Dimension(32767, 30));
		typeRow.setPreferredSize(new java.awt.Dimension(32767, 30));
		typeRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));
		typeLabel.setBackground(new java.awt.Color(143, 186, 228));
		typeLabel.setForeground(new java.awt.Color(51, 51, 51));
		typeLabel.setText("Type:");
		typeLabel.setMaximumSize(new java.awt.Dimension(75, 21));
		typeLabel.setMinimumSize(new java.awt.Dimension(75, 21));
		typeLabel.setPreferredSize(new java.awt.Dimension(75, 21));
		typeRow.add(typeLabel);
		typeCombo.setForeground(new java.awt.Color(51, 51, 51));
		// The order of these entries matters: populateForm maps kind "C" to index 0, "W" to 1 and
		// anything else to 2, and readForm maps back by first letter, so the blank third entry
		// becomes "".
		typeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String [] {"Cardiovascular","Weight Training"," "}));
		typeCombo.setMaximumSize(new java.awt.Dimension(150, 28));
		typeCombo.setMinimumSize(new java.awt.Dimension(150, 28));
		typeCombo.setPreferredSize(new java.awt.Dimension(150, 28));
		typeRow.add(typeCombo);
		formPanel.add(typeRow);
		descriptionRow.setBackground(new java.awt.Color(143, 186, 228));
		descriptionRow.setMaximumSize(new java.awt.Dimension(32767, 95));
		descriptionRow.setMinimumSize(new java.awt.Dimension(32767, 95));
		descriptionRow.setPreferredSize(new java.awt.Dimension(32767, 95));
		descriptionRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));
		descriptionLabel.setBackground(new java.awt.Color(143, 186, 228));
		descriptionLabel.setForeground(new java.awt.Color(51, 51, 51));
		descriptionLabel.setText("Description:");
		descriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		descriptionLabel.setMaximumSize(new java.awt.Dimension(75, 84));
		descriptionLabel.setMinimumSize(new java.awt.Dimension(75, 84));
		descriptionLabel.setPreferredSize(new java.awt.Dimension(75, 84));
		descriptionRow.add(descriptionLabel);
		descriptionScroll.setBackground(new java.awt.Color(143, 186, 228));
		descriptionScroll.setMaximumSize(new java.awt.Dimension(520, 84));
		descriptionScroll.setMinimumSize(new java.awt.Dimension(520, 84));
		descriptionScroll.setPreferredSize(new java.awt.Dimension(520, 84));
		descriptionArea.setDocument(new TypedInputDocument("TEXT", true, false, 1000));
		descriptionArea.setForeground(new java.awt.Color(51, 51, 51));
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setCaretColor(new Color(51, 51, 51));
		descriptionArea.setMaximumSize(new java.awt.Dimension(500, 500));
		descriptionArea.setMinimumSize(new java.awt.Dimension(500, 500));
		descriptionArea.setPreferredSize(new java.awt.Dimension(500, 500));
		descriptionScroll.setViewportView(descriptionArea);
		descriptionRow.add(descriptionScroll);
		formPanel.add(descriptionRow);
		descriptionTab.add(formPanel, java.awt.BorderLayout.CENTER);
		editTabs.addTab("Description", descriptionTab);
		photosTab.setBackground(new java.awt.Color(143, 186, 228));
		photosTab.setLayout(new BorderLayout());
		editTabs.addTab("Photos", photosTab);
		editPanel.add(editTabs);
		splitPane.setBottomComponent(editPanel);
		getContentPane().add(splitPane);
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
		newItemButton.addActionListener(new SubWindowDisableListener(this));
		buttonPanel.add(newItemButton);
		newFolderButton.setBackground(new java.awt.Color(143, 186, 228));
		newFolderButton.setForeground(new java.awt.Color(51, 51, 51));
		newFolderButton.setText("New Folder");
		newFolderButton.setToolTipText("Create new folder.");
		newFolderButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		newFolderButton.setMaximumSize(new java.awt.Dimension(115, 29));
		newFolderButton.setMinimumSize(new java.awt.Dimension(115, 29));
		newFolderButton.setPreferredSize(new java.awt.Dimension(115, 29));
		newFolderButton.addActionListener(new SubWindowEnableListener(this));
		buttonPanel.add(newFolderButton);
		modifyButton.setBackground(new java.awt.Color(143, 186, 228));
		modifyButton.setForeground(new java.awt.Color(51, 51, 51));
		modifyButton.setText("Modify");
		modifyButton.setToolTipText("Modify object above using the information just entered.");
		modifyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		modifyButton.setMaximumSize(new java.awt.Dimension(95, 29));
		modifyButton.setMinimumSize(new java.awt.Dimension(95, 29));
		modifyButton.setPreferredSize(new java.awt.Dimension(95, 29));
		modifyButton.addActionListener(new SubWindowResetListener(this));
		buttonPanel.add(modifyButton);
		deleteButton.setBackground(new java.awt.Color(143, 186, 228));
		deleteButton.setForeground(new java.awt.Color(51, 51, 51));
		deleteButton.setText("Delete");
		deleteButton.setToolTipText("Delete selected object.");
		deleteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		deleteButton.setMaximumSize(new java.awt.Dimension(95, 29));
		deleteButton.setMinimumSize(new java.awt.Dimension(95, 29));
		deleteButton.setPreferredSize(new java.awt.Dimension(95, 29));
		deleteButton.addActionListener(new SubWindowSecondResetListener(this));
		buttonPanel.add(deleteButton);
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
		printItemButton.addActionListener(new SubWindowPrintItemListener(this));
		buttonPanel.add(printItemButton);
		printListButton.setBackground(new java.awt.Color(143, 186, 228));
		printListButton.setForeground(new java.awt.Color(51, 51, 51));
		printListButton.setText("Print List...");
		printListButton.setToolTipText("Print full exercise list.");
		printListButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		printListButton.setMaximumSize(new java.awt.Dimension(115, 29));
		printListButton.setMinimumSize(new java.awt.Dimension(115, 29));
		printListButton.setPreferredSize(new java.awt.Dimension(115, 29));
		printListButton.addActionListener(new SubWindowPrintListListener(this));
		buttonPanel.add(printListButton);
		getContentPane().add(buttonPanel);
		hintPanel.setBackground(new java.awt.Color(143, 186, 228));
		hintPanel.setMaximumSize(new java.awt.Dimension(32767, 21));
		hintPanel.setMinimumSize(new java.awt.Dimension(100, 21));
		hintPanel.setPreferredSize(new java.awt.Dimension(32767, 21));
		hintPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 0));
		modifyHintLabel.setBackground(new java.awt.Color(143, 186, 228));
		modifyHintLabel.setForeground(new java.awt.Color(51, 51, 51));
		modifyHintLabel.setIcon(new WarningIcon(14, 14, -2));
		modifyHintLabel.setText("<html><body>After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
		modifyHintLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		modifyHintLabel.setIconTextGap(8);
		modifyHintLabel.setMaximumSize(new java.awt.Dimension(510, 16));
		modifyHintLabel.setMinimumSize(new java.awt.Dimension(100, 16));
		modifyHintLabel.setPreferredSize(new java.awt.Dimension(510, 16));
		hintPanel.add(modifyHintLabel);
		getContentPane().add(hintPanel);
		//}}

		// The photo tray, the theme colors and the item tree are added last.
		photoPanel = new ImageTrayPanel(parent, context.mealLog);
		photosTab.add(photoPanel);
		// applyTheme stores the border and title colors that refresh needs later.
		applyTheme();
		createTree(caption);
	}

	// Window focus helpers
	static void selectAllOnFocus(FocusEvent fe)
	{
		// The event's component is cast to JTextField, so these helpers only work on focus events
		// from text fields; anything else throws ClassCastException.
		JTextField tf = (JTextField)fe.getComponent();
		tf.selectAll();
	}
	static void clearSelectionOnFocus(FocusEvent fe)
	{
		JTextField tf = (JTextField)fe.getComponent();
		// A zero-length selection at offset 0 removes any highlight and puts the caret at the
		// start.
		tf.select(0, 0);
	}

	// Apply the owner's color theme to borders and backgrounds
	private void applyTheme()
	{
		Color bg = owner.themeSettings.panelBackground;
		// Form rows get formBg, which reads the same panel background as bg.
		Color formBg = owner.themeSettings.panelBackground;
		Color buttonBg = owner.themeSettings.buttonBackground;
		// The border and title colors are kept in fields because refresh rebuilds the exercises
		// border later using them.
		colorBorder = owner.themeSettings.borderColor;
		colorTitle = owner.themeSettings.labelForeground;
		// Both titled borders are rebuilt with the theme colors, replacing the fixed white line
		// and dark title set in the constructor.
		exercisesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(colorBorder), "Exercises:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), colorTitle));
		editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(colorBorder), "Edit Item:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), colorTitle));
		setBackground(bg);
		instructionPanel.setBackground(bg);
		instructionLabel.setBackground(bg);
		splitPane.setBackground(bg);
		exercisesPanel.setBackground(bg);
		treeScroll.setBackground(bg);
		editPanel.setBackground(bg);
		editTabs.setBackground(bg);
		formPanel.setBackground(formBg);
		formSpacer.setBackground(formBg);
		nameRow.setBackground(formBg);
		nameLabel.setBackground(formBg);
		typeRow.setBackground(formBg);
		typeLabel.setBackground(formBg);
		descriptionRow.setBackground(formBg);
		descriptionLabel.setBackground(formBg);
		descriptionScroll.setBackground(formBg);
		photosTab.setBackground(formBg);
		buttonPanel.setBackground(bg);
		newItemButton.setBackground(buttonBg);
		newFolderButton.setBackground(buttonBg);
		modifyButton.setBackground(buttonBg);
		deleteButton.setBackground(buttonBg);
		spacerPanel.setBackground(bg);
		printItemButton.setBackground(buttonBg);
		printListButton.setBackground(buttonBg);
		hintPanel.setBackground(bg);
		modifyHintLabel.setBackground(bg);
	}

	// Control initializations
	private void createTree(String caption)
	{
		// The form is blanked and disabled before the tree is built, so no stale edit state shows
		// before the first selection.
		refreshView();
		buildTree();
		treeScroll.setViewportView(tree);
		// Row 2 is selected when the requested type is "Weight Training", and row 1 for any other
		// type.
		if (initialType.equals("Weight Training"))
			tree.setSelectionRow(2);
		else
			tree.setSelectionRow(1);

		// Set dialog coordinates
		Rectangle r = owner.getBounds();
		// The 716 by 540 dialog is centered on the owner: for an owner at (100, 50) sized 1000 by
		// 800, x = 100 + 500 - 358 = 242 and y = 50 + 400 - 270 = 180. WindowFitUtil.fitWindow
		// then gets the final say on the bounds.
		setBounds(r.x + (r.width / 2) - (716 / 2), r.y + (r.height / 2) - (540 / 2), 716, 540);
		WindowFitUtil.fitWindow(this);
		// The caption passed to the constructor replaces the fixed title set while the controls
		// were built.
		setTitle(caption);
	}

	@Override
	public final void refreshView()
	{
		// No change yet, so make sure all edit fields are blank and disabled
		populateForm(new NamedItem());
		photoPanel.clearImages();
		setEditFieldsEnabled(false);
		setAddButtonsEnabled(false);
		setModifyEnabled(false);
		setDeleteEnabled(false);
		setPrintItemEnabled(false);
	}
	private void setAddButtonsEnabled(boolean b)
	{
		newItemButton.setEnabled(b);
		newFolderButton.setEnabled(b);
	}
	private void setModifyEnabled(boolean b)
	{
		modifyButton.setEnabled(b);
	}
	private void setDeleteEnabled(boolean b)
	{
		deleteButton.setEnabled(b);
	}
	private void setPrintItemEnabled(boolean b)
	{
		printItemButton.setEnabled(b);
	}
	private void setEditFieldsEnabled(boolean b)
	{
		Color bg = owner.themeSettings.panelBackground;
		Color fg = owner.themeSettings.textFieldBackground;
		// When fields are disabled the Description tab is brought forward, so the Photos tab is
		// not left showing while inactive.
		if (!b)
			editTabs.setSelectedIndex(0);

		editTabs.setEnabled(b);
		nameField.setEnabled(b);
		typeCombo.setEnabled(b);
		descriptionArea.setEnabled(b);
	}

	// Button actions

	@Override
	public final void insertNew(boolean folder)
	{
		// The limit counts every record in the store, folders included; at 5000 a message is shown
		// and nothing is created.
		if (store.records.size() >= MAX_ITEMS)
		{
			new ConfirmationDialog(owner, "Message", false, "<html><b>Cannot create more than " + Integer.toString(MAX_ITEMS) + " items.</b></html>")
				.setVisible(true);
			return;
		}
		// currentNode stays null until a selection has been handled, and in that case the method
		// does nothing.
		if (currentNode != null)
		{
			// Create a default item, preset with a unique label and path
			NodeData node = (NodeData)currentNode.getUserObject();
			// onSelectionChanged sets currentNode to the selected folder or to an item's parent,
			// so the new record always goes into a folder.
			NamedItem parent = (NamedItem)store.get(node.id);
			NamedItem item = new NamedItem();
			item.id = nextItemId();
			// The child points up to its parent through path, and the parent lists the child's id
			// in children; both links are written here.
			item.path = parent.id;
			if (folder)
			{
				// If folder, preset the default name and set the file flag
				item.name = "New Folder";
				// A file flag of "Y" marks a folder, and onSelectionChanged, populateForm,
				// pasteItem and printList all test it.
				item.file = "Y";
			}
			else
			{
				item.name = "New Item";
			}

			// Write a record for each item and file flag, then update the parent's note list
			store.put(item.id, item);
			parent.children.add(item.id);
			// A notes value of "Y" marks a record as having children; pasteItem renames the child
			// ids only when it sees this flag.
			parent.notes = "Y";
			store.put(parent.id, parent);

			// Update the tree, and make sure the new node is visible
			loadNode(currentNode, item.id);
			TreePath path = new TreePath(currentNode.getLastLeaf().getPath());
			tree.scrollPathToVisible(path);
		}
	}

	@Override
	public final void discardEdit()
	{
		// Nothing is saved without a selection; canEdit also reaches this method when the user
		// chooses to save pending changes.
		if (selectedNode != null)
		{
			// Update the textual name, then check if it is valid (non-empty)
			NamedItem item = readForm();
			// readForm trims the name, so a name made only of spaces counts as empty and is
			// rejected here.
			if (item.name.equals(""))
			{
				new ConfirmationDialog(owner, "Message", false, "<html><b>Cannot modify item. You must enter a name.</b></html>")
					.setVisible(true);
				return;
			}

			// Update the selected (tree) node, and refresh the associated record
			NodeData node = (NodeData)selectedNode.getUserObject();
			NamedItem t = (NamedItem)store.get(node.id);
			// The tree node's name is updated too, so the label changes when the node is reloaded;
			// id, path, children and the file flag keep their stored values.
			node.name = item.name;
			t.name = item.name;
			t.kind = item.kind;
			t.detail = item.detail;
			t.photo = item.photo;

			store.put(t.id, t);
			// After saving, the form is blanked, savedItem is cleared so canEdit will not prompt,
			// the node is redrawn, the selection is dropped and refresh updates the item count in
			// the border.
			refreshView();
			savedItem = null;
			treeModel.reload(selectedNode);
			tree.setSelectionPath(null);
			refresh();
		}
	}

	@Override
	public final void copySelected()
	{
		if (selectedNode != null)
		{
			// Each copy starts a new entry list, replacing anything copied before.
			clipboard.entries = new Vector<NamedItem>();
			NodeData node = (NodeData)selectedNode.getUserObject();
			// The clipboard records the id of the copied root and whether that root is a folder.
			clipboard.notes = node.id;
			NamedItem item = (NamedItem)store.get(node.id);
			clipboard.active = item.file.equals("Y");

			// Copy the node together with its entire branch
			Enumeration<?> e = selectedNode.depthFirstEnumeration();
			while (e.hasMoreElements())
			{
				DefaultMutableTreeNode tn = (DefaultMutableTreeNode)e.nextElement();
				NodeData nd = (NodeData)tn.getUserObject();
				NamedItem ti = (NamedItem)store.get(nd.id);
				NamedItem tClone = new NamedItem(ti);
				clipboard.entries.add(tClone);
			}
		}
	}

	@Override
	public final void pasteItem()
	{
		if (selectedNode != null)
		{
			// Paste only into a folder
			NodeData node = (NodeData)selectedNode.getUserObject();
			NamedItem item = (NamedItem)store.get(node.id);
			// Only a folder takes a paste; onSelectionChanged also clears canPaste when an item is
			// selected.
			if (item.file.equals("Y"))
			{
				// Make an extension to all contained ID, for uniqueness
				String n = nextFolderId();
				// The suffix is applied to the clipboard entries themselves, so a second paste
				// adds a second suffix to all of them, and ids, paths and child lists still match
				// one another.
				clipboard.notes += n;

				// Add to the destination item object, then add the source data
				item.notes = "Y";
				item.children.add(clipboard.notes);
				Enumeration<?> e = clipboard.entries.elements();
				while (e.hasMoreElements())
				{
					NamedItem t = (NamedItem)e.nextElement();
					t.id += n;

					// The pasted entry goes directly into the folder; its descendants keep their own parents
					if (t.id.equals(clipboard.notes))
						t.path = item.id;
					else
						t.path += n;
					Vector<String> v = new Vector<String>();
					// Child ids are rewritten only for records whose notes flag says they have
					// children, matching the renamed child records.
					if (t.notes.equals("Y"))
					{
						 for (Enumeration<?> ee = t.children.elements(); ee.hasMoreElements();)
						 {
						 	String tn = (String)ee.nextElement();
						 	v.add(tn + n);
						 }
						t.children = v;
					}
					NamedItem ni = new NamedItem(t);
					store.put(ni.id, ni);
				}

				// Reload the tree and make sure the pasted node is visible
				loadNode(selectedNode, clipboard.notes);
				TreePath path = new TreePath(selectedNode.getLastLeaf().getPath());
				tree.scrollPathToVisible(path);
			}
		}
	}

	@Override
	public final void printItem()
	{
		// The single-item page uses a wrapped monospaced text area of AREA_WIDTH by AREA_HEIGHT.
		JTextArea t = new JTextArea();
		t.setLineWrap(true);
		t.setBounds(0, 0, AREA_WIDTH, AREA_HEIGHT);
		t.setFont(new Font("Courier", Font.PLAIN, 12));

		// Add elements of the selected item, do not print a picture
		NamedItem item = readForm();
		NodeData node = (NodeData)selectedNode.getUserObject();
		NamedItem i = (NamedItem)store.get(node.id);
		NamedItem p = (NamedItem)store.get(i.path);
		String parentName = " ";
		if (p != null)
		{
			// Ignore any parent matching the base IDs
			if (!p.id.equals(SYSTEM_ID) && !p.id.equals(SYSTEM_ID2))
				parentName = p.name;
		}
		String itemType = "Cardiovascular";
		// Only kind "W" prints as Weight Training; "C", "" and any other value print as
		// Cardiovascular.
		if (item.kind.equals("W"))
			itemType = "Weight Training";
		t.setText(
			"Exercise    \t:  " + item.name + "\n" +
			"Type        \t:  " + itemType + "\n" +
			"Muscle Group\t:  " + parentName + "\n" +
			"Description \t:\n\n" + item.detail + "\n");

		ComponentPrinter printer = new ComponentPrinter();
		printer.printComponent(t, false, true);
	}

	@Override
	public final void printList()
	{
		int nItems = countItems();
		// The heading takes 4 lines and line counting starts at 4, so each page holds 41 exercise
		// lines out of 45. For 82 items, 82 / 41 + 1 = 3 pages, and the third has only the
		// heading, blank lines and footer; 40 items give 1 page.
		int nPages = nItems / (LINES_PER_PAGE - 4) + 1;
		JTextArea[] t = new JTextArea[nPages];
		String s;
		String eol = "\n";

		// Prepare the heading repeated on each page
		String heading = "EXERCISE LIST (" + nItems + " ITEMS):" + eol + eol;
		heading = heading + "TYPE             MUSCLE GROUP               EXERCISE" + eol + eol;
		String gap = "                         ";

		// Traverse all nodes, moving to a new page when one is full
		Enumeration<?> e = allNodes();
		for (int i = 0; i < nPages; i++)
		{
			int line = 4;
			t[i]= new JTextArea();
			t[i].setBounds(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
			t[i].setFont(new Font("Courier", Font.PLAIN, 12));
			s = heading; // header text

			// Add one line per exercise (non-folder) node
			while ((line < LINES_PER_PAGE) && e.hasMoreElements())
			{
				DefaultMutableTreeNode tn = (DefaultMutableTreeNode)e.nextElement();
				NodeData node = (NodeData)tn.getUserObject();
				NamedItem item = (NamedItem)store.get(node.id);
				NamedItem parent = (NamedItem)store.get(item.path);
				if (!item.file.equals("Y"))
				{
					// Set parent muscle group name
					String parentName = " ";
					if (parent != null)
					{
						if (!parent.id.equals(SYSTEM_ID) && !parent.id.equals(SYSTEM_ID2))
							parentName = parent.name;
					}
					String itemType = "Cardiovascular";
					if (item.kind.equals("W"))
						itemType = "Weight Training";
					// Appending 25 spaces and cutting to a fixed width gives aligned columns: type
					// is cut to 15 characters, which "Weight Training" fills exactly, and the
					// muscle group to 25, so longer names are truncated.
					s = s + (itemType + gap).substring(0, 15) + "  ";
					s = s + (parentName + gap).substring(0, 25) + "  ";
					s = s + item.name + eol;
					line++;
				}
			}

			// Pad short pages with blank lines so the page number sits at the bottom
			for (int j = line; j < LINES_PER_PAGE; j++)
			{
				s += eol;
			}

			// Page number footer
			s = s + "                                           Page " + (i + 1) + eol;
			t[i].setText(s);
		}
		// The page text areas are wrapped as a printable and a pageable of nPages pages for the
		// printer job.
		ComponentPrintable2 cp = new ComponentPrintable2(t, nPages);
		PrintablePageable pp = new PrintablePageable(cp, nPages);

		// Bring up a print dialog and print the pages
		PrinterJob j = PrinterJob.getPrinterJob();
		j.setJobName("D1");
		try
		{
			j.setPageable(pp);
		}
		catch (NullPointerException ex)
		{
		}
		// printDialog returns false when the user cancels, and then nothing is printed.
		if (j.printDialog())
		{
			try
			{
				j.print();
			}
			catch (PrinterException ex)
			{
			}
		}
	}

	@Override
	public final void onSelectionChanged()
	{
		// When the user selects a new folder or item, reset the form first
		if (selectedNode != null)
		{
			// Leaves (items) and folders are handled the same way
			refreshView();
			NodeData selectedObject = (NodeData)selectedNode.getUserObject();
			NamedItem t = (NamedItem)store.get(selectedObject.id);
			if (t != null)
			{
				// The file flag decides whether the selected record is a folder.
				inFolder = t.file.equals("Y");
				canInsertItem = true;
				canInsertFolder = true;
				canCut = true;
				canCopy = true;
				canPaste = true;
				canDelete = true;
				canMoveUp = true;
				canMoveDown = true;

				// Set or update the node of interest
				if (inFolder)
					currentNode = selectedNode;
				else
				{
					// Paste is only allowed into a folder
					currentNode = (DefaultMutableTreeNode)selectedNode.getParent();
					canPaste = false;
				}

				// A few root-level folders are special and cannot be modified or deleted
				if (t.id.equals("0") || t.id.equals("1") || t.id.equals("2"))
				{
					if (t.id.equals("0"))
					{
						// Top level-contains folders but no items
						canInsertItem = false;
						canInsertFolder = false;
						canPaste = false;
					}
					canCut = false;
					canCopy = false;
					canDelete = false;
					canMoveUp = false;
					canMoveDown = false;
				}

				// Load the full record for the active tab
				populateForm(t);
				// The snapshot comes from readForm rather than from the record, so canEdit
				// compares two form readings with the same trimming, kind mapping and image
				// export.
				savedItem = readForm();
			}
		}
	}
	@Override
	public final void refresh()
	{
		// The count from countItems goes into the border title, which is rebuilt with the theme
		// colors saved by applyTheme.
		String title = "Exercises (" + countItems() + " Items):";
		exercisesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(colorBorder), title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), colorTitle));
	}

	private NamedItem readForm()
	{
		// Read the form fields into a new item
		NamedItem t = new NamedItem();
		t.name = nameField.getText().trim();
		// The combo text is reduced to a one-letter kind: "Cardiovascular" gives "C", "Weight
		// Training" gives "W", and the blank entry gives "".
		t.kind = (String)typeCombo.getSelectedItem();
		if (t.kind.startsWith("C"))
			t.kind = "C";
		else if (t.kind.startsWith("W"))
			t.kind = "W";
		else
			t.kind = "";
		t.detail = descriptionArea.getText();
		// Photos are taken from the tray in exported form, which toMarkup compares in canEdit.
		t.photo = photoPanel.exportImages();
		return t;
	}
	private void populateForm(NamedItem t)
	{
		// Show the item in the form; for a folder only the name stays editable
		boolean itemSelected = !t.file.equals("Y");

		// Adjust button states
		setAddButtonsEnabled(canInsertItem);
		// Modify is always turned on here, since folders can be renamed too; refreshView turns it
		// off again when it calls this method.
		setModifyEnabled(true);
		setDeleteEnabled(canDelete);
		setPrintItemEnabled(itemSelected);
		// setEditFieldsEnabled disables the name field along with the others for a folder, so the
		// next line turns it back on, leaving type, description and tabs disabled.
		setEditFieldsEnabled(itemSelected);
		nameField.setEnabled(true);

		// Load the update fields and tab
		nameField.setText(t.name);
		if (t.kind.equals("C"))
			typeCombo.setSelectedIndex(0);
		else if (t.kind.equals("W"))
			typeCombo.setSelectedIndex(1);
		else
			typeCombo.setSelectedIndex(2);

		// Retain all tab content when viewing a folder
		if (itemSelected)
		{
			descriptionArea.setText(t.detail);
			photoPanel.importImages(t.photo);
		}
	}

	@Override
	public final boolean canEdit()
	{
		// Returning true lets the tab change or close go ahead, and false stops it.
		boolean b = true;

		// Check if an item edit has not yet been saved, before allowing tab change or close
		if (savedItem != null)
		{
			// Make a current reading and compare with the last saved version
			NamedItem testItem = readForm();
			// The pending edit is detected by comparing the toMarkup text of a fresh reading with
			// the snapshot.
			if (!testItem.toMarkup().equals(savedItem.toMarkup()))
			{
				// Ask whether the pending changes should be saved
				ConfirmDialog dlg = new ConfirmDialog(owner,
					"Warning",
					"<html><b>Save last changes? In the future, click Modify after editing an item.</b></html>");
				dlg.setVisible(true);
				int i = dlg.result;
				// A result of 1 saves through discardEdit, 0 takes the current form as the new
				// snapshot so the user is not asked again, and any other result cancels.
				if (i == 1)
				{
					savedItem = null;
					discardEdit();
				}
				else if (i == 0)
					savedItem = readForm();
				else
					b = false; // cancel tab change or close
			}
		}
		return b;
	}
}
