/*
 * Builds and runs a Swing dialog for editing a tree of course and route records kept in the routes
 * store of a DataStore. The dialog shows a folder tree on top, a name, distance, description and
 * photos form below it, and a row of action buttons. Selecting a node loads its record into the
 * form through onSelectionChanged and populateForm, and saves a copy of the form in lastSavedItem.
 * discardEdit writes the form back into the store, and canEdit compares the form against that
 * saved copy to ask about unsaved edits. insertNew, copySelected and pasteItem add records and
 * link them through each record's path and children ids, with file "Y" marking a folder and notes
 * "Y" marking a record that has children. printItem and printList render the form, or the whole
 * list, into fixed-size text areas for printing.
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
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Extends FolderTreeDialog and uses the owner, tree, treeModel, selectedNode, currentNode,
 * clipboard and can* fields it inherits; the overridden methods supply the record-specific
 * behaviour for this store.
 */
public final class CourseRouteManagerFrame extends FolderTreeDialog
{
	// Bottom buttons
	private JPanel buttonPanel;
	private JPanel spacerPanel;
	private JButton deleteButton;
	// Details panel
	private JPanel detailsPanel;
	
	// Description panel
	private JPanel descriptionPanel;
	
	// Distance row
	private JLabel distanceLabel;
	private JPanel distanceRow;
	private JTextField distanceField;
	
	// Edit panel
	private JPanel editPanel;
	
	// Edit tabs
	private JTabbedPane editTabs;
	
	private JLabel infoLabel;
	private JLabel noteLabel;
	// Header panel
	private JPanel headerPanel;
	private JPanel notePanel;
	
	// Photos panel
	private JPanel photosPanel;
	
	private JButton modifyButton;
	// Name row
	private JLabel nameLabel;
	private JPanel nameRow;
	private JTextField nameField;
	private JButton newFolderButton;
	
	// Bottom buttons
	private JButton newItemButton;
	private JButton printItemButton;
	private JButton printListButton;
	
	// Description row
	private JLabel descriptionLabel;
	private JPanel descriptionRow;
	private JScrollPane descriptionScroll;
	private JTextArea descriptionArea;
	
	// List panel
	private JPanel listPanel;
	private JScrollPane treeScroll;
	private JPanel topSpacer;
	
	private JSplitPane splitPane;
	
	/**
	 * Limit that insertNew checks against the number of records in the store, so new items and
	 * folders are refused once 5000 records exist.
	 */
	private final int maxItems = 5000;
	/**
	 * Number of text lines on each printed list page: four header lines plus up to 41 item rows,
	 * with blank lines filling the rest before the page number.
	 */
	private final int itemsPerPage = 45;
	/**
	 * Bounds given to each page text area built by printList.
	 */
	private final int pageWidth = 612;
	private final int pageHeight = 792;
	/**
	 * Bounds of the single text area built by printItem.
	 */
	private final int detailWidth = 730;
	private final int detailHeight = 910;
	
	/**
	 * Whole data store passed to the constructor; its routes store backs the tree and its mealLog
	 * is handed to the photo panel.
	 */
	DataStore courseData = null;
	/**
	 * Same object as courseData.routes; every get and put in this class goes through it, keyed by
	 * record id.
	 */
	private CourseStore itemStore3 = null;
	
	/**
	 * Photo panel on the Photos tab. readForm exports its images, populateForm imports them and
	 * refreshView clears it, so it must exist before refreshView first runs.
	 */
	private ImageTrayPanel folderSelector = null;
	// Form contents as last loaded or saved, used to detect unsaved edits
	NamedEntry lastSavedItem = null;
	/**
	 * Theme colours kept after construction so that refresh can rebuild the list panel's titled
	 * border with them.
	 */
	private Color borderColor = null;
	
	private Color titleColor = null;
	
	/**
	 * Uses the routes store of inputStore as the tree's store, builds the layout, applies theme
	 * colours, resets the form, builds the tree, and then centres the window on the owner.
	 */
	public CourseRouteManagerFrame(MainWindow owner, String title, DataStore inputStore)
	{
		super(owner, inputStore.routes);
		this.owner = owner;
		courseData = inputStore;
		itemStore3 = courseData.routes;
		// Starts with an empty clipboard; copySelected fills it and pasteItem reads it.
		clipboard = new ProgramData();
		
		headerPanel = new JPanel();
		infoLabel = new JLabel();
		splitPane = new JSplitPane();
		listPanel = new JPanel();
		treeScroll = new JScrollPane();
		editPanel = new JPanel();
		editTabs = new JTabbedPane();
		descriptionPanel = new JPanel();
		detailsPanel = new JPanel();
		topSpacer = new JPanel();
		nameRow = new JPanel();
		nameLabel = new JLabel();
		nameField = new JTextField();
		distanceRow = new JPanel();
		distanceLabel = new JLabel();
		distanceField = new JTextField();
		descriptionRow = new JPanel();
		descriptionLabel = new JLabel();
		descriptionScroll = new JScrollPane();
		descriptionArea = new JTextArea();
		photosPanel = new JPanel();
		buttonPanel = new JPanel();
		newItemButton = new JButton();
		newFolderButton = new JButton();
		modifyButton = new JButton();
		deleteButton = new JButton();
		spacerPanel = new JPanel();
		printItemButton = new JButton();
		printListButton = new JButton();
		notePanel = new JPanel();
		noteLabel = new JLabel();
		
		// The window does not close by itself; the close request goes to the window listener added
		// two lines below.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Temporary title; the title argument replaces it at the end of the constructor.
		setTitle("Course And Route Manager");
		setBackground(new Color(143, 186, 228));
		setFont(new Font("Helvetica Neue",Font.PLAIN,13));
		addWindowListener(new DialogCloseListener4(this));
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		
		headerPanel.setBackground(new Color(143, 186, 228));
		headerPanel.setMaximumSize(new Dimension(32767, 45));
		headerPanel.setMinimumSize(new Dimension(300, 45));
		headerPanel.setPreferredSize(new Dimension(32767, 45));
		headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
		
		infoLabel.setBackground(new Color(143, 186, 228));
		infoLabel.setText("<html><body>Use this tool to manage courses and routes. To begin, select a folder and click <b>New Item</b> to create a route item or <b>New Folder</b> to create a new category. Right-click below for more options.</body></html>");
		infoLabel.setVerticalAlignment(SwingConstants.TOP);
		infoLabel.setMaximumSize(new Dimension(32767, 45));
		infoLabel.setMinimumSize(new Dimension(300, 45));
		infoLabel.setPreferredSize(new Dimension(700, 45));
		headerPanel.add(infoLabel);
		
		getContentPane().add(headerPanel);
		
		splitPane.setBackground(new Color(143, 186, 228));
		splitPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		splitPane.setDividerLocation(160);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// A resize weight of 1.0 gives all extra height to the tree on top, so the edit panel
		// keeps its fixed 225-pixel height when the dialog grows.
		splitPane.setResizeWeight(1.0);
		splitPane.setLastDividerLocation(160);
		splitPane.setMaximumSize(new Dimension(32767, 32767));
		splitPane.setMinimumSize(new Dimension(32767, 299));
		splitPane.setPreferredSize(new Dimension(32767, 299));
		
		listPanel.setBackground(new Color(143, 186, 228));
		listPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Course / Routes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue",Font.BOLD,13)));
		listPanel.setMinimumSize(new Dimension(638, 25));
		listPanel.setLayout(new BorderLayout());
		
		treeScroll.setBackground(new Color(143, 186, 228));
		treeScroll.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		listPanel.add(treeScroll, BorderLayout.CENTER);
		
		splitPane.setTopComponent(listPanel);
		
		editPanel.setBackground(new Color(143, 186, 228));
		editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Edit Item:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue",Font.BOLD,13)));
		editPanel.setMaximumSize(new Dimension(32767, 225));
		editPanel.setMinimumSize(new Dimension(32767, 225));
		editPanel.setPreferredSize(new Dimension(32767, 225));
		editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));
		
		editTabs.setBackground(new Color(143, 186, 228));
		editTabs.setMinimumSize(new Dimension(105, 176));
		editTabs.setPreferredSize(new Dimension(32767, 32767));
		
		descriptionPanel.setMaximumSize(new Dimension(32767, 140));
		descriptionPanel.setMinimumSize(new Dimension(100, 140));
		descriptionPanel.setPreferredSize(new Dimension(32767, 140));
		descriptionPanel.setLayout(new BorderLayout());
		
		detailsPanel.setBackground(new Color(143, 186, 228));
		detailsPanel.setMaximumSize(new Dimension(32767, 150));
		detailsPanel.setMinimumSize(new Dimension(32767, 150));
		detailsPanel.setPreferredSize(new Dimension(32767, 150));
		detailsPanel.setLayout(new BoxLayout(detailsPanel, BoxLayout.Y_AXIS));
		
		topSpacer.setBackground(new Color(143, 186, 228));
		topSpacer.setMaximumSize(new Dimension(10, 10));
		detailsPanel.add(topSpacer);
		
		nameRow.setBackground(new Color(143, 186, 228));
		nameRow.setMaximumSize(new Dimension(32767, 30));
		nameRow.setMinimumSize(new Dimension(32767, 30));
		nameRow.setPreferredSize(new Dimension(32767, 30));
		nameRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		nameLabel.setBackground(new Color(143, 186, 228));
		nameLabel.setText("Name:");
		nameLabel.setMaximumSize(new Dimension(75, 21));
		nameLabel.setMinimumSize(new Dimension(75, 21));
		nameLabel.setPreferredSize(new Dimension(75, 21));
		nameRow.add(nameLabel);
		
		nameField.setDocument(new TypedInputDocument("TEXT", true, false, 40));
		nameField.setMaximumSize(new Dimension(330, 28));
		nameField.setMinimumSize(new Dimension(330, 28));
		nameField.setPreferredSize(new Dimension(330, 28));
		nameField.addFocusListener(new PrimaryFocusListener(this));
		nameRow.add(nameField);
		
		detailsPanel.add(nameRow);
		
		distanceRow.setBackground(new Color(143, 186, 228));
		distanceRow.setMaximumSize(new Dimension(32767, 30));
		distanceRow.setMinimumSize(new Dimension(32767, 30));
		distanceRow.setPreferredSize(new Dimension(32767, 30));
		distanceRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		distanceLabel.setBackground(new Color(143, 186, 228));
		distanceLabel.setText("Distance:");
		distanceLabel.setMaximumSize(new Dimension(75, 21));
		distanceLabel.setMinimumSize(new Dimension(75, 21));
		distanceLabel.setPreferredSize(new Dimension(75, 21));
		distanceRow.add(distanceLabel);
		
		// Distance is entered as a number and checked by a DecimalRangeVerifier over 0 to 999999
		// when focus tries to leave the field; readForm stores this text in the record's
		// description.
		distanceField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
		distanceField.setInputVerifier(new DecimalRangeVerifier(0.0, 999999.0, 6, 2));
		distanceField.setMargin(new Insets(1, 3, 2, 4));
		distanceField.setMaximumSize(new Dimension(60, 28));
		distanceField.setMinimumSize(new Dimension(60, 28));
		distanceField.setPreferredSize(new Dimension(60, 28));
		distanceField.addFocusListener(new SecondaryFocusListener(this));
		distanceRow.add(distanceField);
		
		detailsPanel.add(distanceRow);
		
		descriptionRow.setBackground(new Color(143, 186, 228));
		descriptionRow.setMaximumSize(new Dimension(32767, 95));
		descriptionRow.setMinimumSize(new Dimension(32767, 95));
		descriptionRow.setPreferredSize(new Dimension(32767, 95));
		descriptionRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		descriptionLabel.setBackground(new Color(143, 186, 228));
		descriptionLabel.setText("Description:");
		descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		descriptionLabel.setMaximumSize(new Dimension(75, 84));
		descriptionLabel.setMinimumSize(new Dimension(75, 84));
		descriptionLabel.setPreferredSize(new Dimension(75, 84));
		descriptionRow.add(descriptionLabel);
		
		descriptionScroll.setBackground(new Color(143, 186, 228));
		descriptionScroll.setMaximumSize(new Dimension(520, 84));
		descriptionScroll.setMinimumSize(new Dimension(520, 84));
		descriptionScroll.setPreferredSize(new Dimension(520, 84));
		
		// The text typed here goes into the record's remarks, not its description, as readForm and
		// populateForm show.
		descriptionArea.setDocument(new TypedInputDocument("TEXT", true, false, 1000));
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setMaximumSize(new Dimension(500, 500));
		descriptionArea.setMinimumSize(new Dimension(500, 500));
		descriptionArea.setPreferredSize(new Dimension(500, 500));
		descriptionScroll.setViewportView(descriptionArea);
		
		descriptionRow.add(descriptionScroll);
		
		detailsPanel.add(descriptionRow);
		
		descriptionPanel.add(detailsPanel, BorderLayout.CENTER);
		
		editTabs.addTab("Description", descriptionPanel);
		
		photosPanel.setBackground(new Color(143, 186, 228));
		photosPanel.setLayout(new BorderLayout());
		editTabs.addTab("Photos", photosPanel);
		
		editPanel.add(editTabs);
		
		splitPane.setBottomComponent(editPanel);
		
		getContentPane().add(splitPane);
		
		buttonPanel.setBackground(new Color(143, 186, 228));
		buttonPanel.setMaximumSize(new Dimension(32767, 30));
		buttonPanel.setMinimumSize(new Dimension(400, 30));
		buttonPanel.setPreferredSize(new Dimension(400, 30));
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		
		newItemButton.setBackground(new Color(143, 186, 228));
		newItemButton.setText("New Item");
		newItemButton.setToolTipText("Create new item.");
		newItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
		newItemButton.setMaximumSize(new Dimension(105, 29));
		newItemButton.setMinimumSize(new Dimension(105, 29));
		newItemButton.setPreferredSize(new Dimension(105, 29));
		newItemButton.addActionListener(new PrimaryEnableOffAction(this));
		buttonPanel.add(newItemButton);
		
		newFolderButton.setBackground(new Color(143, 186, 228));
		newFolderButton.setText("New Folder");
		newFolderButton.setToolTipText("Create new folder.");
		newFolderButton.setHorizontalTextPosition(SwingConstants.CENTER);
		newFolderButton.setMaximumSize(new Dimension(115, 29));
		newFolderButton.setMinimumSize(new Dimension(115, 29));
		newFolderButton.setPreferredSize(new Dimension(115, 29));
		newFolderButton.addActionListener(new PrimaryEnableOnAction(this));
		buttonPanel.add(newFolderButton);
		
		modifyButton.setBackground(new Color(143, 186, 228));
		modifyButton.setText("Modify");
		modifyButton.setToolTipText("Modify object above using the information just entered.");
		modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
		modifyButton.setMaximumSize(new Dimension(110, 29));
		modifyButton.setMinimumSize(new Dimension(110, 29));
		modifyButton.setPreferredSize(new Dimension(95, 29));
		modifyButton.addActionListener(new PrimaryClearAndHideAction(this));
		buttonPanel.add(modifyButton);
		
		deleteButton.setBackground(new Color(143, 186, 228));
		deleteButton.setText("Delete");
		deleteButton.setToolTipText("Delete selected object.");
		deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
		deleteButton.setMaximumSize(new Dimension(110, 29));
		deleteButton.setMinimumSize(new Dimension(110, 29));
		deleteButton.setPreferredSize(new Dimension(95, 29));
		deleteButton.addActionListener(new PrimaryClearAndShowAction(this));
		buttonPanel.add(deleteButton);
		
		spacerPanel.setBackground(new Color(143, 186, 228));
		spacerPanel.setMaximumSize(new Dimension(15, 15));
		spacerPanel.setMinimumSize(new Dimension(15, 15));
		spacerPanel.setPreferredSize(new Dimension(15, 15));
		buttonPanel.add(spacerPanel);
		
		printItemButton.setBackground(new Color(143, 186, 228));
		printItemButton.setText("Print Item...");
		printItemButton.setToolTipText("Print selected item.");
		printItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
		printItemButton.setMaximumSize(new Dimension(120, 29));
		printItemButton.setMinimumSize(new Dimension(120, 29));
		printItemButton.setPreferredSize(new Dimension(120, 29));
		printItemButton.addActionListener(new PrimaryEAction(this));
		buttonPanel.add(printItemButton);
		
		printListButton.setBackground(new Color(143, 186, 228));
		printListButton.setText("Print List...");
		printListButton.setToolTipText("Print full route list.");
		printListButton.setHorizontalTextPosition(SwingConstants.CENTER);
		printListButton.setMaximumSize(new Dimension(115, 29));
		printListButton.setMinimumSize(new Dimension(115, 29));
		printListButton.setPreferredSize(new Dimension(115, 29));
		printListButton.addActionListener(new PrimaryFAction(this));
		buttonPanel.add(printListButton);
		
		getContentPane().add(buttonPanel);
		
		notePanel.setBackground(new Color(143, 186, 228));
		notePanel.setMaximumSize(new Dimension(32767, 21));
		notePanel.setMinimumSize(new Dimension(100, 21));
		notePanel.setPreferredSize(new Dimension(32767, 21));
		notePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		
		noteLabel.setBackground(new Color(143, 186, 228));
		noteLabel.setIcon(new WarningIcon(14, 14, -2));
		noteLabel.setText("<html><body>After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
		noteLabel.setVerticalAlignment(SwingConstants.TOP);
		noteLabel.setIconTextGap(6);
		noteLabel.setMaximumSize(new Dimension(510, 16));
		noteLabel.setMinimumSize(new Dimension(100, 16));
		noteLabel.setPreferredSize(new Dimension(510, 16));
		notePanel.add(noteLabel);
		
		getContentPane().add(notePanel);
		
		// Created after the layout because refreshView, called further down, clears its images.
		folderSelector = new ImageTrayPanel(owner, courseData.mealLog);
		photosPanel.add(folderSelector);
		
		// Theme colours replace the fixed blue set while the layout was built; both panel colour
		// variables take the same panelBackground value.
		ThemeColors theme = owner.themeSettings;
		
		Color primaryPanelColor = theme.panelBackground;
		Color secondaryPanelColor = theme.panelBackground;
		Color buttonColor = theme.buttonBackground;
		borderColor = theme.borderColor;
		
		titleColor = theme.labelForeground;
		
		// Borders are created again with the theme border and title colours in place of the white
		// line used earlier.
		listPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Course / Routes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue",Font.BOLD,13), titleColor));
		editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Edit Item:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue",Font.BOLD,13), titleColor));
		
		setBackground(primaryPanelColor);
		headerPanel.setBackground(primaryPanelColor);
		infoLabel.setBackground(primaryPanelColor);
		splitPane.setBackground(primaryPanelColor);
		listPanel.setBackground(primaryPanelColor);
		treeScroll.setBackground(primaryPanelColor);
		editPanel.setBackground(primaryPanelColor);
		editTabs.setBackground(primaryPanelColor);
		detailsPanel.setBackground(secondaryPanelColor);
		topSpacer.setBackground(secondaryPanelColor);
		nameRow.setBackground(secondaryPanelColor);
		nameLabel.setBackground(secondaryPanelColor);
		distanceRow.setBackground(secondaryPanelColor);
		distanceLabel.setBackground(secondaryPanelColor);
		descriptionRow.setBackground(secondaryPanelColor);
		descriptionLabel.setBackground(secondaryPanelColor);
		descriptionScroll.setBackground(secondaryPanelColor);
		buttonPanel.setBackground(primaryPanelColor);
		newItemButton.setBackground(buttonColor);
		newFolderButton.setBackground(buttonColor);
		modifyButton.setBackground(buttonColor);
		deleteButton.setBackground(buttonColor);
		spacerPanel.setBackground(primaryPanelColor);
		printItemButton.setBackground(buttonColor);
		printListButton.setBackground(buttonColor);
		notePanel.setBackground(primaryPanelColor);
		noteLabel.setBackground(primaryPanelColor);
		photosPanel.setBackground(secondaryPanelColor);
		
		// Blanks the form and disables the fields and every button except Print List until a node
		// is selected.
		refreshView();
		
		// The tree goes into the scroll pane only after buildTree has run.
		buildTree();
		treeScroll.setViewportView(tree);
		
		Rectangle frameBounds = owner.getBounds();
		
		// Centres a 716 by 540 window on the owner; for example, an owner at x 100 with width 1000
		// gives x = 100 + 500 - 358 = 242.
		setBounds
		(
				frameBounds.x + frameBounds.width / 2 - 716 / 2,
				frameBounds.y + frameBounds.height / 2 - 540 / 2,
				716, 540
		);
		
		WindowFitUtil.fitWindow(this);
		// Replaces the fixed title set earlier with the caller's title.
		setTitle(title);
	}
	
	/**
	 * Focus helper that selects the whole text; the cast means it suits only focus events from
	 * JTextField components.
	 */
	static void selectAllOnFocus(FocusEvent e)
	{
		((JTextField) e.getComponent()).selectAll();
	}
	
	/**
	 * Focus helper that clears any selection by collapsing it to the start of the text; it has the
	 * same JTextField-only rule.
	 */
	static void deselectOnFocus(FocusEvent e)
	{
		((JTextField) e.getComponent()).select(0, 0);
	}
	
	/**
	 * Blanks the form by loading an empty NamedEntry and clears the photos, then disables the
	 * fields and buttons. The disable calls come after populateForm because it always enables
	 * Modify, and the later calls must win.
	 */
	@Override
	public final void refreshView()
	{
		populateForm(new NamedEntry());
		folderSelector.clearImages();
		setEditFieldsEnabled(false);
		setNewButtonsEnabled(false);
		setModifyEnabled(false);
		setDeleteEnabled(false);
		setPrintItemEnabled(false);
	}
	
	private void setNewButtonsEnabled(boolean enabled)
	{
		newItemButton.setEnabled(enabled);
		newFolderButton.setEnabled(enabled);
	}
	
	private void setModifyEnabled(boolean enabled)
	{
		modifyButton.setEnabled(enabled);
	}
	
	private void setDeleteEnabled(boolean enabled)
	{
		deleteButton.setEnabled(enabled);
	}
	
	private void setPrintItemEnabled(boolean enabled)
	{
		printItemButton.setEnabled(enabled);
	}
	
	/**
	 * Disabling also switches back to the Description tab first, so a folder or a blank form never
	 * leaves the Photos tab showing. populateForm enables the name field again right after this
	 * runs.
	 */
	private void setEditFieldsEnabled(boolean enabled)
	{
		ThemeColors theme = owner.themeSettings;
		
		Color primaryPanelColor = theme.panelBackground;
		Color backgroundColor = theme.textFieldBackground;
		
		if (!enabled)
		{
			editTabs.setSelectedIndex(0);
		}
		
		editTabs.setEnabled(enabled);
		
		nameField.setEnabled(enabled);
		
		distanceField.setEnabled(enabled);
		
		descriptionArea.setEnabled(enabled);
	}
	
	/**
	 * Adds a new item or folder record under the current folder node, links it to its parent in
	 * both directions, and shows it in the tree.
	 */
	@Override
	public final void insertNew(boolean isFolder)
	{
		// The limit counts every record in the store, folders included.
		if (itemStore3.records.size() >= maxItems)
		{
			new ConfirmationDialog(owner, "Message", false, "<html><b>Cannot create more than " + maxItems + " items.</b></html>").setVisible(true);
			return;
		}
		
		// With no current folder, nothing is created. onSelectionChanged sets currentNode to the
		// selected folder, or to the parent of a selected item.
		if (currentNode != null)
		{
			NodeData nodeData = (NodeData) currentNode.getUserObject();
			
			ListedItem parentRecord = (NamedEntry) itemStore3.get(nodeData.id);
			
			ListedItem childRecord = new NamedEntry();
			// The child is linked both ways: its path holds the parent id, and the parent's
			// children list receives the child id.
			childRecord.id = nextItemId();
			childRecord.path = parentRecord.id;
			
			if (isFolder)
			{
				childRecord.name = "New Folder";
				// The rest of the class tests file "Y" to treat a record as a folder.
				childRecord.file = "Y";
			}
			else
			{
				childRecord.name = "New Item";
			}
			
			itemStore3.put(childRecord.id, childRecord);
			
			parentRecord.children.add(childRecord.id);
			// notes "Y" marks the parent as having children; pasteItem tests this flag before it
			// rewrites a record's children ids.
			parentRecord.notes = "Y";
			
			// The parent is put back into the store after its children list changes.
			itemStore3.put(parentRecord.id, parentRecord);
			
			// loadNode receives the folder's tree node and the new id; the view then scrolls to
			// the last leaf under that folder.
			loadNode(currentNode, childRecord.id);
			
			TreePath parentPath = new TreePath(currentNode.getLastLeaf().getPath());
			tree.scrollPathToVisible(parentPath);
		}
	}
	
	/**
	 * Writes the form back into the selected record. An empty name is refused with a message.
	 * Otherwise the name, distance, description and photos replace the stored values, and the tree
	 * node label is updated.
	 */
	@Override
	public final void discardEdit()
	{
		if (selectedNode != null)
		{
			NamedEntry editedItem = readForm();
			
			// readForm trims the name, so a name made only of spaces is refused too.
			if (editedItem.name.equals(""))
			{
				new ConfirmationDialog(owner, "Message", false, "<html><b>Cannot modify item. You must enter a name.</b></html>").setVisible(true);
			}
			else
			{
				NodeData nodeData = (NodeData) selectedNode.getUserObject();
				
				NamedEntry listedItem = (NamedEntry) itemStore3.get(nodeData.id);
				
				// The node data name changes as well, so the tree shows the new name once the node
				// is reloaded.
				nodeData.name = editedItem.name;
				listedItem.name = editedItem.name;
				listedItem.description = editedItem.description;
				listedItem.remarks = editedItem.remarks;
				listedItem.photos = editedItem.photos;
				
				itemStore3.put(listedItem.id, listedItem);
				
				// Blanks and disables the form, then drops the saved copy so that canEdit has
				// nothing to compare and will not prompt.
				refreshView();
				lastSavedItem = null;
				
				treeModel.reload(selectedNode);
				
				// Clears the selection, so the user must pick a node again to keep editing;
				// refresh then updates the item count in the list title.
				tree.setSelectionPath(null);
				
				refresh();
			}
		}
	}
	
	/**
	 * Fills the clipboard from the selected node and every node below it. clipboard.notes holds
	 * the selected id, and clipboard.active records whether that record is a folder.
	 */
	@Override
	public final void copySelected()
	{
		if (selectedNode != null)
		{
			clipboard.entries = new Vector<>();
			
			NodeData nodeData = (NodeData) selectedNode.getUserObject();
			
			clipboard.notes = nodeData.id;
			
			ListedItem listedItem = (NamedEntry) itemStore3.get(nodeData.id);
			
			clipboard.active = listedItem.file.equals("Y");
			
			// depthFirstEnumeration walks in post-order, so descendants come first and the
			// selected node itself is the last entry.
			Enumeration<?> branchNodes = selectedNode.depthFirstEnumeration();
			
			while (branchNodes.hasMoreElements())
			{
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) branchNodes.nextElement();
				NodeData nodeData2 = (NodeData) node.getUserObject();
				
				NamedEntry listedItem2 = (NamedEntry) itemStore3.get(nodeData2.id);
				
				// The clipboard keeps a new NamedEntry built from the stored record, not the
				// stored object itself.
				NamedEntry listedItem3 = new NamedEntry(listedItem2);
				
				clipboard.entries.add(listedItem3);
			}
		}
	}
	
	/**
	 * Pastes the clipboard branch into the selected node, but only when that node's record is a
	 * folder. Every pasted id, path and child id gets the same suffix from nextFolderId, which
	 * gives the pasted records new ids, and the root of the branch is attached to the target
	 * folder.
	 */
	@Override
	public final void pasteItem()
	{
		if (selectedNode != null)
		{
			NodeData nodeData = (NodeData) selectedNode.getUserObject();
			
			ListedItem listedItem = (NamedEntry) itemStore3.get(nodeData.id);
			
			if (listedItem.file.equals("Y"))
			{
				String folderId = nextFolderId();
				
				// clipboard.notes becomes the suffixed id of the branch root, which is added as a
				// child of the target folder.
				clipboard.notes = clipboard.notes + folderId;
				
				listedItem.notes = "Y";
				listedItem.children.add(clipboard.notes);
				
				Enumeration<NamedEntry> clipboardItems = clipboard.entries.elements();
				
				while (clipboardItems.hasMoreElements())
				{
					NamedEntry clipboardItem = (NamedEntry) clipboardItems.nextElement();
					
					NamedEntry listedItem2 = clipboardItem;
					
					// The suffix is added to the clipboard entries themselves, so pasting the same
					// copy again appends another suffix. For example, with suffix S, a copied root
					// "12" with child "13" becomes "12S", with path set to the target id and
					// children ["13S"]; the child becomes "13S" with path "12S".
					clipboardItem.id += folderId;
					
					// Only the branch root, found by matching the suffixed root id, takes the
					// target folder as its parent. Every other record's parent is inside the
					// branch, so its path gets the suffix too.
					if (listedItem2.id.equals(clipboard.notes))
					{
						listedItem2.path = listedItem.id;
					}
					else
					{
						listedItem2.path += folderId;
					}
					
					Vector<String> updatedChildren = new Vector<>();
					
					// Children ids are rewritten only for records flagged as having children.
					if (listedItem2.notes.equals("Y"))
					{
						Enumeration<String> children = listedItem2.children.elements();
						
						while (children.hasMoreElements())
						{
							updatedChildren.add((String) children.nextElement() + folderId);
						}
						
						listedItem2.children = updatedChildren;
					}
					
					// The store receives a new NamedEntry built from the rewritten entry.
					ListedItem updatedItem = new NamedEntry(listedItem2);
					
					itemStore3.put(updatedItem.id, updatedItem);
				}
				
				// loadNode receives the target folder's node and the new root id; the view then
				// scrolls to the last leaf under the target.
				loadNode(selectedNode, clipboard.notes);
				
				TreePath parentPath = new TreePath(selectedNode.getLastLeaf().getPath());
				tree.scrollPathToVisible(parentPath);
			}
		}
	}
	
	/**
	 * Prints the current form contents, not the stored record, as one page. The form's description
	 * field holds the distance text and its remarks field holds the description text.
	 */
	@Override
	public final void printItem()
	{
		// An off-screen 730 by 910 text area in 12-point Courier serves as the page.
		JTextArea page = new JTextArea();
		page.setLineWrap(true);
		page.setBounds(0, 0, detailWidth, detailHeight);
		page.setFont(new Font("Courier", Font.PLAIN, 12));
		
		NamedEntry editedItem = readForm();
		
		page.setText("Name         \t:  " + editedItem.name + "\nDistance     \t:  " + editedItem.description + "\nCourse/Route \t:\n\n" + editedItem.remarks);
		
		new ComponentPrinter();
		ComponentPrinter.printComponent(page, false, true);
	}
	
	/**
	 * Prints every non-folder record as a three-column table of category, route name and distance,
	 * split into fixed-length text pages with a page number at the foot of each.
	 */
	@Override
	public final void printList()
	{
		int itemCount = countItems();
		// Each page holds 41 item rows (45 lines less the 4 header lines). Integer division plus
		// one gives the page count; for example, 100 items gives 100 / 41 = 2, plus 1 = 3 pages.
		int pageCount = (itemCount / (itemsPerPage - 4)) + 1;
		
		JTextArea[] pages = new JTextArea[pageCount];
		String header = "COURSE/ROUTE LIST (" + itemCount + " ITEMS):\n\nCATEGORY                        ROUTE                                     DISTANCE\n\n";
		// 42 spaces, longer than both column widths, so the substring calls below never run past
		// the end, even for an empty name.
		String padding = "                                          ";
		
		// One enumeration is shared across all pages, so each page continues where the previous
		// one stopped.
		Enumeration<?> nodes = allNodes();
		
		for (int i = 0; i < pageCount; i++)
		{
			// The header takes the first four lines of each page
			int rowCount = 4;
			
			pages[i] = new JTextArea();
			pages[i].setBounds(0, 0, pageWidth, pageHeight);
			pages[i].setFont(new Font("Courier", Font.PLAIN, 12));
			
			String content = header;
			
			// Fills rows until the page reaches 45 lines or the nodes run out; folder records are
			// skipped without using a row.
			while (rowCount < itemsPerPage)
			{
				if (!nodes.hasMoreElements())
				{
					break;
				}
				
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
				NodeData nodeData = (NodeData) node.getUserObject();
				
				NamedEntry listedItem = (NamedEntry) itemStore3.get(nodeData.id);
				NamedEntry parentRecord = (NamedEntry) itemStore3.get(listedItem.path);
				
				if (!listedItem.file.equals("Y"))
				{
					String category = " ";
					
					// The category is the parent's name, left blank when the parent is missing or
					// is the record with id "0".
					if ((parentRecord != null) && (!parentRecord.id.equals("0")))
					{
						category = parentRecord.name;
					}
					
					// Padding then cutting gives fixed columns: 30 characters for the category and
					// 40 for the name, each followed by two spaces. For example, the name "Loop"
					// becomes "Loop" plus 36 spaces.
					content += (category + padding).substring(0, 30) + "  ";
					content += (listedItem.name + padding).substring(0, 40) + "  ";
					content += listedItem.description + "\n";
					
					rowCount++;
				}
			}
			
			// Blank lines fill the page to 45 lines, so the page number always lands on the same
			// line.
			while (rowCount < itemsPerPage)
			{
				rowCount++;
				
				content += "\n";
			}
			
			content += "                                           Page " + (i + 1) + "\n";
			
			pages[i].setText(content);
		}
		
		ComponentPrintable2 printable = new ComponentPrintable2(pages, pageCount);
		PrintablePageable pageable = new PrintablePageable(printable, pageCount);
		
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setJobName("D1");
		
		try
		{
			// A NullPointerException from setPageable is ignored, and the print dialog still
			// opens.
			printJob.setPageable(pageable);
		}
		catch (NullPointerException e) {}
		
		// Printing starts only if the user confirms the print dialog; a PrinterException ends the
		// job without a message.
		if (printJob.printDialog())
		{
			try
			{
				printJob.print();
			}
			catch (PrinterException e)
			{
			}
		}
	}
	
	/**
	 * Loads the selected record into the form, sets the inherited can* flags and the insertion
	 * target, and saves a copy of the form for canEdit.
	 */
	@Override
	public final void onSelectionChanged()
	{
		if (selectedNode != null)
		{
			// Resets the form and buttons first; populateForm below then fills only the name for a
			// folder.
			refreshView();
			
			NodeData nodeData = (NodeData) selectedNode.getUserObject();
			
			NamedEntry selectedItem = (NamedEntry) itemStore3.get(nodeData.id);
			
			if (selectedItem != null)
			{
				// A selected folder becomes the insertion target. For an item, its parent node is
				// used instead and pasting is turned off, since pasteItem accepts only folders.
				inFolder = selectedItem.file.equals("Y");
				
				canInsertItem = true;
				canInsertFolder = true;
				canCut = true;
				canCopy = true;
				canPaste = true;
				canDelete = true;
				canMoveUp = true;
				canMoveDown = true;
				
				if (inFolder)
				{
					currentNode = selectedNode;
				}
				else
				{
					currentNode = (DefaultMutableTreeNode) selectedNode.getParent();
					
					canPaste = false;
				}
				
				// The record with id "0" is held in place: it cannot be cut, copied, deleted or
				// moved.
				if (selectedItem.id.equals("0"))
				{
					canCut = false;
					canCopy = false;
					canDelete = false;
					canMoveUp = false;
					canMoveDown = false;
				}
				
				// The flags must be set before this call, because populateForm reads canInsertItem
				// and canDelete to enable the New and Delete buttons.
				populateForm(selectedItem);
				
				// The copy is taken from the form rather than the record, so canEdit compares like
				// with like: trimmed text and exported photos.
				lastSavedItem = readForm();
			}
		}
	}
	
	/**
	 * Rebuilds the list panel's titled border so its title shows the current count from
	 * countItems, for example "Course / Routes (12 Items):".
	 */
	@Override
	public final void refresh()
	{
		int itemCount = countItems();
		
		String title = "Course / Routes (" + itemCount + " Items):";
		
		listPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue",Font.BOLD,13), titleColor));
	}
	
	/**
	 * Copies the form into a fresh NamedEntry. Name and distance are trimmed, the description text
	 * is kept as typed, and photos come from the photo panel's export. Only these four fields are
	 * set, and callers use only them.
	 */
	private NamedEntry readForm()
	{
		NamedEntry editedItem = new NamedEntry();
		
		editedItem.name = nameField.getText().trim();
		editedItem.description = distanceField.getText().trim();
		editedItem.remarks = descriptionArea.getText();
		editedItem.photos = folderSelector.exportImages();
		
		return editedItem;
	}
	
	/**
	 * Enables the buttons that fit the record and loads it into the fields. Modify is always
	 * enabled, and the name field is enabled even for folders, so a folder can be renamed while
	 * its other fields stay disabled.
	 */
	private void populateForm(NamedEntry selectedItem)
	{
		boolean leafItem = !selectedItem.file.equals("Y");
		
		setNewButtonsEnabled(canInsertItem);
		
		setModifyEnabled(true);
		
		setDeleteEnabled(canDelete);
		
		setPrintItemEnabled(leafItem);
		
		setEditFieldsEnabled(leafItem);
		
		nameField.setEnabled(true);
		
		nameField.setText(selectedItem.name);
		
		// For folders, the distance, description and photo fields are left as they were.
		if (leafItem)
		{
			distanceField.setText(selectedItem.description);
			
			descriptionArea.setText(selectedItem.remarks);
			
			folderSelector.importImages(selectedItem.photos);
		}
	}
	
	/**
	 * Returns whether the current edit may be left. It returns true when there is no saved copy,
	 * when the form still matches it, or when the user chooses save or discard; it returns false
	 * when the dialog ends any other way.
	 */
	@Override
	public final boolean canEdit()
	{
		boolean canClear = true;
		
		if (lastSavedItem != null)
		{
			NamedEntry editedItem = readForm();
			
			// Compares the XML text of the form and of the saved copy; any difference counts as
			// unsaved edits.
			String updatedXml = editedItem.toXml();
			
			String originalXml = lastSavedItem.toXml();
			
			if (!updatedXml.equals(originalXml))
			{
				ConfirmDialog dialog2 = new ConfirmDialog(owner, "Warning", "<html><b>Save last changes? In the future, click Modify after editing an item.</b></html>");
				
				dialog2.setVisible(true);
				
				int option = dialog2.result;
				
				// 1 = save the changes, 0 = discard them, anything else cancels
				if (option == 1)
				{
					// The saved copy is dropped before saving. If discardEdit refuses an empty
					// name, nothing is saved, yet true is still returned.
					lastSavedItem = null;
					
					discardEdit();
				}
				else if (option == 0)
				{
					// Discarding takes a new copy of the current form, so the same edits are not
					// asked about again.
					lastSavedItem = readForm();
				}
				else
				{
					canClear = false;
				}
			}
		}
		
		return canClear;
	}
}
