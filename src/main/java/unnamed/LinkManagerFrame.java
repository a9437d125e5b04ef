/*
 * Runs a dialog for managing a tree of web links, with folders and link items kept by id in the
 * DataStore's webLinks store. The inherited tree drives it: a selection change calls
 * onSelectionChanged, which picks the target folder, sets the action flags and loads the entry
 * into the name, description and link fields, and Modify writes those fields back through
 * discardEdit. Entries point to each other by id: path holds the parent's id, children lists child
 * ids, file "Y" marks a folder and notes "Y" marks an entry that has been given children. The
 * lastSavedItem snapshot lets canEdit warn before unsaved field edits are left behind, copy and
 * paste go through a ProgramData clipboard, and printing lays out the fields or the whole list as
 * fixed-width Courier text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class LinkManagerFrame extends FolderTreeDialog  {

	/**
	 * Upper bound on records in the web link store; insertNew refuses to add once the store's size
	 * reaches it, and that size includes folders as well as items.
	 */
	final private int MAX_ITEMS 			= 5000;
	/**
	 * Text rows per printed list page, counting the four heading rows, which leaves 41 rows for
	 * entries on each page.
	 */
	final private int ROWS_PER_PAGE 		= 45;	
	final private int PRINT_WIDTH 			= 730;
	final private int LIST_AREA_HEIGHT 		= 792;
	final private int DETAIL_AREA_WIDTH 	= 730;
	final private int DETAIL_AREA_HEIGHT 	= 910;

	
	/**
	 * The whole data set passed to the constructor; only its webLinks store is used here, through
	 * itemStore4.
	 */
	DataStore document = null;
 	private WebLinkStore itemStore4 = null;
	
	/**
	 * Snapshot of the edit fields taken just after an entry is shown. canEdit compares it with the
	 * current fields to find unsaved edits, and null means there is nothing to check.
	 */
	ReferenceEntry lastSavedItem = null;
	
	/**
	 * Theme colours kept so that refresh can rebuild the links panel's titled border with the item
	 * count in the same style.
	 */
	private Color borderColor = null;
	private Color titleColor = null;
	

	/**
	 * Builds every component with fixed default colours, then repaints them all with the owner's
	 * theme settings. It resets the edit area, builds the tree, places the dialog in the centre of
	 * the parent and fits it to the screen.
	 */
	public LinkManagerFrame( MainWindow parent, String title, final DataStore dataStore  ) {
    	super( parent, dataStore.webLinks);
    	

    	owner = parent;
    	document = dataStore;
    	itemStore4 = document.webLinks;
		clipboard = new ProgramData();

    	
        instructionPanel = new JPanel();
        instructionLabel = new JLabel();
        splitPane = new JSplitPane();
        linksPanel = new JPanel();
        linksScrollPane = new JScrollPane();
        editPanel = new JPanel();
        namePanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        descriptionPanel = new JPanel();
        descriptionLabel = new JLabel();
        descriptionField = new JTextField();
        linkHintPanel = new JPanel();
        linkHintSpacerPanel = new JPanel();
        linkHintLabel = new JLabel();
        linkPanel = new JPanel();
        linkLabel = new JLabel();
        linkField = new JTextField();
        viewButton = new JButton();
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

        // The window never closes itself; closing is left to the listener added on the next lines.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setBackground(new java.awt.Color(143, 186, 228));
        setFont(new java.awt.Font("Helvetica Neue", 0, 12));
        addWindowListener(new FrameWindowCloseListener(this));

        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        instructionPanel.setBackground(new java.awt.Color(143, 186, 228));
        instructionPanel.setMaximumSize(new java.awt.Dimension(32767, 45));
        instructionPanel.setMinimumSize(new java.awt.Dimension(300, 45));
        instructionPanel.setPreferredSize(new java.awt.Dimension(32767, 45));
        instructionPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 5));

        instructionLabel.setBackground(new java.awt.Color(143, 186, 228));
        instructionLabel.setForeground(new java.awt.Color(51, 51, 51));
        instructionLabel.setText("<html><body>Use this tool to manage fitness web links. To begin, select a folder and click <b>New Item</b> to create a link item or <b>New Folder</b> to create a new category. Right-click below for more options.</body></html>");
        instructionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        instructionLabel.setMaximumSize(new java.awt.Dimension(32767, 45));
        instructionLabel.setMinimumSize(new java.awt.Dimension(300, 45));
        instructionLabel.setPreferredSize(new java.awt.Dimension(700, 45));
        instructionPanel.add(instructionLabel);

        getContentPane().add(instructionPanel);

        splitPane.setBackground(new java.awt.Color(143, 186, 228));
        splitPane.setDividerLocation(250);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        // A resize weight of 1.0 sends all extra height to the top pane, so the links tree grows
        // while the edit panel keeps its size.
        splitPane.setResizeWeight(1.0);
        splitPane.setFont(new java.awt.Font("Helvetica Neue", 0, 12));
        splitPane.setLastDividerLocation(250);
        splitPane.setMaximumSize(new java.awt.Dimension(32767, 32767));
        splitPane.setMinimumSize(new java.awt.Dimension(32767, 299));
        splitPane.setPreferredSize(new java.awt.Dimension(32767, 299));

        linksPanel.setBackground(new java.awt.Color(143, 186, 228));
        // This border is replaced further down with the theme's border and title colours; refresh
        // rebuilds it again with the item count.
        linksPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Web Links:", 0,0,new java.awt.Font("Helvetica Neue", 1, 12), new java.awt.Color(51, 51, 51)));
        linksPanel.setMinimumSize(new java.awt.Dimension(638, 25));
        linksPanel.setLayout(new java.awt.BorderLayout());

        linksScrollPane.setBackground(new java.awt.Color(143, 186, 228));
        linksScrollPane.setForeground(new java.awt.Color(51, 51, 51));
        linksPanel.add(linksScrollPane, java.awt.BorderLayout.CENTER);

        splitPane.setTopComponent(linksPanel);

        editPanel.setBackground(new java.awt.Color(143, 186, 228));
        editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Edit Item:", 0,0,new java.awt.Font("Helvetica Neue", 1, 12), new java.awt.Color(51, 51, 51)));
        editPanel.setMaximumSize(new java.awt.Dimension(32767, 140));
        editPanel.setMinimumSize(new java.awt.Dimension(32767, 140));
        editPanel.setPreferredSize(new java.awt.Dimension(32767, 140));
        editPanel.setLayout(new javax.swing.BoxLayout(editPanel, javax.swing.BoxLayout.Y_AXIS));

        namePanel.setBackground(new java.awt.Color(143, 186, 228));
        namePanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        namePanel.setMinimumSize(new java.awt.Dimension(32767, 30));
        namePanel.setPreferredSize(new java.awt.Dimension(32767, 30));
        namePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        nameLabel.setBackground(new java.awt.Color(143, 186, 228));
        nameLabel.setForeground(new java.awt.Color(51, 51, 51));
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new java.awt.Dimension(75, 15));
        nameLabel.setMinimumSize(new java.awt.Dimension(75, 15));
        nameLabel.setPreferredSize(new java.awt.Dimension(75, 15));
        namePanel.add(nameLabel);

        nameField.setDocument(new TypedInputDocument("TEXT", true, false, 30));
        nameField.setForeground(new java.awt.Color(51, 51, 51));
        nameField.setCaretColor(new java.awt.Color(51, 51, 51));
        nameField.setMaximumSize(new java.awt.Dimension(200, 28));
        nameField.setMinimumSize(new java.awt.Dimension(200, 28));
        nameField.setPreferredSize(new java.awt.Dimension(200, 28));
        nameField.addFocusListener(new FrameFocusListener2(this));
        namePanel.add(nameField);

        editPanel.add(namePanel);

        descriptionPanel.setBackground(new java.awt.Color(143, 186, 228));
        descriptionPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        descriptionPanel.setMinimumSize(new java.awt.Dimension(32767, 30));
        descriptionPanel.setPreferredSize(new java.awt.Dimension(32767, 30));
        descriptionPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        descriptionLabel.setBackground(new java.awt.Color(143, 186, 228));
        descriptionLabel.setForeground(new java.awt.Color(51, 51, 51));
        descriptionLabel.setText("Description:");
        descriptionLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        descriptionLabel.setMaximumSize(new java.awt.Dimension(75, 15));
        descriptionLabel.setMinimumSize(new java.awt.Dimension(75, 15));
        descriptionLabel.setPreferredSize(new java.awt.Dimension(75, 15));
        descriptionPanel.add(descriptionLabel);

        descriptionField.setDocument(new TypedInputDocument("TEXT", true, false, 150));
        descriptionField.setForeground(new java.awt.Color(51, 51, 51));
        descriptionField.setCaretColor(new java.awt.Color(51, 51, 51));
        descriptionField.setMaximumSize(new java.awt.Dimension(450, 28));
        descriptionField.setMinimumSize(new java.awt.Dimension(450, 28));
        descriptionField.setPreferredSize(new java.awt.Dimension(450, 28));
        descriptionField.addFocusListener(new FrameFocusListenerCopy(this));
        descriptionPanel.add(descriptionField);

        editPanel.add(descriptionPanel);

        linkHintPanel.setBackground(new java.awt.Color(143, 186, 228));
        linkHintPanel.setMaximumSize(new java.awt.Dimension(32767, 15));
        linkHintPanel.setMinimumSize(new java.awt.Dimension(32767, 15));
        linkHintPanel.setPreferredSize(new java.awt.Dimension(32767, 15));
        linkHintPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        linkHintSpacerPanel.setBackground(new java.awt.Color(143, 186, 228));
        linkHintSpacerPanel.setMaximumSize(new java.awt.Dimension(75, 15));
        linkHintSpacerPanel.setMinimumSize(new java.awt.Dimension(75, 15));
        linkHintSpacerPanel.setPreferredSize(new java.awt.Dimension(75, 15));
        linkHintPanel.add(linkHintSpacerPanel);

        linkHintLabel.setBackground(new java.awt.Color(143, 186, 228));
        linkHintLabel.setForeground(new java.awt.Color(51, 51, 51));
        linkHintLabel.setText(" Enter full link starting with prefix (i.e. https://www.sample-site.example)");
        linkHintLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        linkHintLabel.setMaximumSize(new java.awt.Dimension(450, 15));
        linkHintLabel.setMinimumSize(new java.awt.Dimension(450, 15));
        linkHintLabel.setPreferredSize(new java.awt.Dimension(450, 15));
        linkHintPanel.add(linkHintLabel);

        editPanel.add(linkHintPanel);

        linkPanel.setBackground(new java.awt.Color(143, 186, 228));
        linkPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        linkPanel.setMinimumSize(new java.awt.Dimension(32767, 30));
        linkPanel.setPreferredSize(new java.awt.Dimension(32767, 30));
        linkPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        linkLabel.setBackground(new java.awt.Color(143, 186, 228));
        linkLabel.setForeground(new java.awt.Color(51, 51, 51));
        linkLabel.setText("Link:");
        linkLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        linkLabel.setMaximumSize(new java.awt.Dimension(75, 15));
        linkLabel.setMinimumSize(new java.awt.Dimension(75, 15));
        linkLabel.setPreferredSize(new java.awt.Dimension(75, 15));
        linkPanel.add(linkLabel);

        linkField.setDocument(new TypedInputDocument("TEXT", true, false, 150));
        linkField.setForeground(new java.awt.Color(51, 51, 51));
        linkField.setCaretColor(new java.awt.Color(51, 51, 51));
        linkField.setMaximumSize(new java.awt.Dimension(450, 28));
        linkField.setMinimumSize(new java.awt.Dimension(450, 28));
        linkField.setPreferredSize(new java.awt.Dimension(450, 28));
        linkField.addFocusListener(new FocusHandler4(this));
        linkPanel.add(linkField);

        viewButton.setBackground(new java.awt.Color(143, 186, 228));
        viewButton.setForeground(new java.awt.Color(51, 51, 51));
        viewButton.setText("View...");
        viewButton.setToolTipText("Load and display this link in the default browser.");
        viewButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        viewButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        viewButton.setMaximumSize(new java.awt.Dimension(65, 28));
        viewButton.setMinimumSize(new java.awt.Dimension(65, 28));
        viewButton.setPreferredSize(new java.awt.Dimension(65, 28));
        viewButton.addActionListener(new OpenLinkListener(this));
        linkPanel.add(viewButton);

        editPanel.add(linkPanel);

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
        newItemButton.addActionListener(new CollapseListener(this));
        buttonPanel.add(newItemButton);

        newFolderButton.setBackground(new java.awt.Color(143, 186, 228));
        newFolderButton.setForeground(new java.awt.Color(51, 51, 51));
        newFolderButton.setText("New Folder");
        newFolderButton.setToolTipText("Create new folder.");
        newFolderButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        newFolderButton.setMaximumSize(new java.awt.Dimension(115, 29));
        newFolderButton.setMinimumSize(new java.awt.Dimension(115, 29));
        newFolderButton.setPreferredSize(new java.awt.Dimension(115, 29));
        newFolderButton.addActionListener(new ExpandListener(this));
        buttonPanel.add(newFolderButton);

        modifyButton.setBackground(new java.awt.Color(143, 186, 228));
        modifyButton.setForeground(new java.awt.Color(51, 51, 51));
        modifyButton.setText("Modify");
        modifyButton.setToolTipText("Modify object above using the information just entered.");
        modifyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        modifyButton.setMaximumSize(new java.awt.Dimension(95, 29));
        modifyButton.setMinimumSize(new java.awt.Dimension(95, 29));
        modifyButton.setPreferredSize(new java.awt.Dimension(95, 29));
        modifyButton.addActionListener(new ClearEditListener(this));
        buttonPanel.add(modifyButton);

        deleteButton.setBackground(new java.awt.Color(143, 186, 228));
        deleteButton.setForeground(new java.awt.Color(51, 51, 51));
        deleteButton.setText("Delete");
        deleteButton.setToolTipText("Delete selected object.");
        deleteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        deleteButton.setMaximumSize(new java.awt.Dimension(95, 29));
        deleteButton.setMinimumSize(new java.awt.Dimension(95, 29));
        deleteButton.setPreferredSize(new java.awt.Dimension(95, 29));
        deleteButton.addActionListener(new ClearRemoveListener(this));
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
        printItemButton.addActionListener(new FrameEAction(this));
        buttonPanel.add(printItemButton);

        printListButton.setBackground(new java.awt.Color(143, 186, 228));
        printListButton.setForeground(new java.awt.Color(51, 51, 51));
        printListButton.setText("Print List...");
        printListButton.setToolTipText("Print full web link list.");
        printListButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        printListButton.setMaximumSize(new java.awt.Dimension(115, 29));
        printListButton.setMinimumSize(new java.awt.Dimension(115, 29));
        printListButton.setPreferredSize(new java.awt.Dimension(115, 29));
        printListButton.addActionListener(new FrameFAction(this));
        buttonPanel.add(printListButton);

        getContentPane().add(buttonPanel);

        hintPanel.setBackground(new java.awt.Color(143, 186, 228));
        hintPanel.setMaximumSize(new java.awt.Dimension(32767, 21));
        hintPanel.setMinimumSize(new java.awt.Dimension(100, 21));
        hintPanel.setPreferredSize(new java.awt.Dimension(32767, 21));
        hintPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 0));

        modifyHintLabel.setBackground(new java.awt.Color(143, 186, 228));
        modifyHintLabel.setForeground(new java.awt.Color(51, 51, 51));
        modifyHintLabel.setIcon(new WarningIcon(14,14,-2));
        modifyHintLabel.setText("<html><body>After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>");
        modifyHintLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        modifyHintLabel.setIconTextGap(6);
        modifyHintLabel.setMaximumSize(new java.awt.Dimension(510, 16));
        modifyHintLabel.setMinimumSize(new java.awt.Dimension(100, 16));
        modifyHintLabel.setPreferredSize(new java.awt.Dimension(510, 16));
        hintPanel.add(modifyHintLabel);

        getContentPane().add(hintPanel);


        // Theme colours override the fixed colours set above, so the fixed values only take effect
        // for components that are not repainted here.
        Color back = this.owner.themeSettings.panelBackground;
        Color button = this.owner.themeSettings.buttonBackground;
        
        this.borderColor = this.owner.themeSettings.borderColor;
        this.titleColor = this.owner.themeSettings.labelForeground;
		
		this.linksPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(this.borderColor), "Web Links:", 0,0,new java.awt.Font("Helvetica Neue", 1, 13), this.titleColor));
		this.editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(this.borderColor), "Edit Item:", 0,0,new java.awt.Font("Helvetica Neue", 1, 13), this.titleColor));

		this.setBackground(back);
        instructionPanel.setBackground(back);
        this.instructionLabel.setBackground(back);
        splitPane.setBackground(back);
        this.linksPanel.setBackground(back);
        linksScrollPane.setBackground(back);
        this.editPanel.setBackground(back);
        namePanel.setBackground(back);
        this.nameLabel.setBackground(back);
        descriptionPanel.setBackground(back);
        this.descriptionLabel.setBackground(back);    	
        this.linkHintPanel.setBackground(back);
        this.linkHintSpacerPanel.setBackground(back);
        this.linkHintLabel.setBackground(back);
        linkPanel.setBackground(back);
        this.linkLabel.setBackground(back); 
        buttonPanel.setBackground(back);
        newItemButton.setBackground(button);
        newFolderButton.setBackground(button);
        modifyButton.setBackground(button);
        deleteButton.setBackground(button);
        spacerPanel.setBackground(back);
        printItemButton.setBackground(button);
        printListButton.setBackground(button);
        this.viewButton.setBackground(button);
        this.hintPanel.setBackground(back);
        this.modifyHintLabel.setBackground(back);
        
		// refreshView runs before buildTree and leaves the fields empty and every button disabled
		// until a node is selected.
		refreshView();
		buildTree();
		linksScrollPane.setViewportView(tree);				
		
    	Rectangle rect = parent.getBounds();
    	int w = 716;
    	int h = 540;
    	// Centres the 716x540 dialog on the parent, e.g. a parent at x=100 that is 1000 wide gives
    	// x = 100 + 500 - 358 = 242. WindowFitUtil may then adjust the bounds.
    	setBounds( rect.x + (rect.width/2) - (w/2), rect.y + (rect.height/2) - (h/2), w, h);
		WindowFitUtil.fitWindow(this);
		this.setTitle(title);
    }

    // =======================================================================
    // Overrides and local methods.
    // =======================================================================

    static void selectAllOnFocus(FocusEvent evt) {
      // The cast assumes the focus event comes from a JTextField; any other component throws
      // ClassCastException.
      JTextField text = (JTextField)evt.getComponent() ;
      text.selectAll();
    }

    /**
     * select(0, 0) collapses any selection and leaves the caret at the start of the text.
     */
    static void clearSelectionOnFocus(FocusEvent evt) {
      JTextField text = (JTextField)evt.getComponent() ;
      text.select(0, 0) ;
    }
    

    
	/**
	 * Returns the edit area to its idle state. showItem with a blank entry clears the name and may
	 * enable controls, so the disabling calls must come after it to leave every field and action
	 * button off.
	 */
	@Override
	public final void refreshView() {
		showItem( new ReferenceEntry() );
		setEditFieldsEnabled(false);
		setAddButtonsEnabled(false);
		setModifyButtonEnabled(false);
		setDeleteButtonEnabled(false);
		setPrintItemEnabled(false);
	}	

	private void setAddButtonsEnabled(boolean enable) {
		newItemButton.setEnabled(enable);
		newFolderButton.setEnabled(enable);
	}

	private void setModifyButtonEnabled(boolean enable) {
		modifyButton.setEnabled(enable);
	}

	private void setDeleteButtonEnabled(boolean enable) {
		deleteButton.setEnabled(enable);
	}	
	
	private void setPrintItemEnabled( boolean enable ) {
		printItemButton.setEnabled(enable);
	}
	private void setEditFieldsEnabled(boolean enable) {
		nameField.setEnabled(enable);
		descriptionField.setEnabled(enable);
		linkField.setEnabled(enable);
	}
	
	/**
	 * Adds a new item, or a folder when isFolder is true, under currentNode, which
	 * onSelectionChanged sets to the selected folder or to the parent of a selected item. Nothing
	 * happens when no node has been selected yet.
	 */
	@Override
	public final void insertNew(boolean isFolder){
		
		// The limit check comes before everything else, so a full store shows the message even
		// when no folder is selected.
		if ( itemStore4.records.size() >= MAX_ITEMS ) {
			new ConfirmationDialog( owner, "Message", false, "<html><b>Cannot create more than "+MAX_ITEMS+" items.</b></html>" ).setVisible(true);
			return;
		}

		if (currentNode == null) return;
		
		NodeData currentNodeData = (NodeData) currentNode.getUserObject();
		ReferenceEntry parent = (ReferenceEntry) itemStore4.get(currentNodeData.id);
		
		ReferenceEntry entry = new ReferenceEntry();
		// The new entry is linked to its parent both ways: its path holds the parent id, and the
		// parent's children list gets the new id.
		entry.id = nextItemId();
		entry.path = parent.id;

		if (isFolder) {
			entry.name = "New Folder";
			// file "Y" is what every other method here tests to tell a folder from a link item.
			entry.file = "Y";
		} else {
			entry.name = "New Item";
		}

		itemStore4.put(entry.id, entry);
		
		parent.children.add( entry.id );
		// Marks the parent as having children; pasteItem only rewrites children ids on entries
		// marked this way.
		parent.notes = "Y";
		itemStore4.put(parent.id, parent);

		// The store is updated first and the tree node is built from it afterwards, so loadNode
		// can look the new id up.
		loadNode(currentNode, entry.id);
		
		TreePath path = new TreePath( currentNode.getLastLeaf().getPath() );
		tree.scrollPathToVisible(path);	
	}

	/**
	 * Despite the name, this saves the edit fields into the selected entry. It rejects a blank
	 * name, since readItemFromFields trims, so a name of only spaces counts as blank. It then
	 * resets the edit area and refreshes the tree and the count.
	 */
	@Override
	public final void discardEdit() {
		
		if (selectedNode == null) return;

		ReferenceEntry temp = readItemFromFields();
		
		if ( temp.name.equals("") ) {
			new ConfirmationDialog( owner, "Message", false, "<html><b>Cannot modify item. You must enter a name.</b></html>" ).setVisible(true);
			return;
		}

		NodeData toModData =(NodeData) selectedNode.getUserObject();
		
		ReferenceEntry modified = (ReferenceEntry) this.itemStore4.get( toModData.id );
		
		// The tree node's own name is set as well as the stored entry's, so that treeModel.reload
		// shows the new label.
		toModData.name = temp.name;
		modified.name = temp.name;
		modified.description = temp.description;
		modified.location = temp.location;
		
		this.itemStore4.put( modified.id, modified );
		
		refreshView();
		
		// Cleared after saving so that canEdit does not treat the now-empty fields as unsaved
		// changes.
		this.lastSavedItem = null;
		treeModel.reload(selectedNode);
		tree.setSelectionPath(null);
		
		refresh();
	}

	/**
	 * Fills the clipboard with copies of the selected entry and everything below it.
	 * clipboard.notes keeps the root id so pasteItem can tell which copy is the subtree root, and
	 * clipboard.active records whether that root is a folder.
	 */
	@Override
	public final void copySelected() {
		if (selectedNode == null) return;
		clipboard.entries = new Vector<ReferenceEntry>();
		NodeData nodeData = (NodeData) selectedNode.getUserObject();
		clipboard.notes = nodeData.id;
		
		ReferenceEntry item = (ReferenceEntry) itemStore4.get(nodeData.id);
		
		if (item.file.equals("Y"))
			clipboard.active = true; else clipboard.active = false;
		
		// depthFirstEnumeration visits children before their parents, so the selected node itself
		// is added last.
		for (@SuppressWarnings("unchecked")
		Enumeration<DefaultMutableTreeNode> e = (Enumeration) selectedNode.depthFirstEnumeration(); e.hasMoreElements();) {
			NodeData n = (NodeData) (e.nextElement()).getUserObject();
			ReferenceEntry line = (ReferenceEntry) itemStore4.get(n.id);
			ReferenceEntry entry = new ReferenceEntry(line);
			clipboard.entries.add(entry);
		}	
	}
	
	/**
	 * Pastes the clipboard under the selected node, and only when that node is a folder. One fresh
	 * suffix is appended to every copied id, path and child id, so references inside the pasted
	 * subtree still match each other, and only the subtree root has its path reset to the target
	 * folder.
	 */
	@Override
	public final void pasteItem() {
		
		if (selectedNode == null) return;
		
		NodeData currentNodeData = (NodeData) selectedNode.getUserObject();
		ReferenceEntry parent = (ReferenceEntry) itemStore4.get(currentNodeData.id);
		if (!parent.file.equals("Y")) return;
				
		String newId = nextFolderId();
		
		// clipboard.notes becomes the pasted root's new id; it is added to the folder's children
		// and is later used to pick out the root in the loop.
		clipboard.notes += newId;
		
		parent.notes = "Y";
		parent.children.add(clipboard.notes);

		for (Enumeration<ReferenceEntry> e = clipboard.entries.elements(); e.hasMoreElements();) {
			
			ReferenceEntry entry = (ReferenceEntry) e.nextElement();
			// The clipboard entry itself is changed in place; only the store receives a separate
			// copy, made below.
			ReferenceEntry line = entry;
			line.id += newId;
			
			// Example with suffix S: a copied root "12" with child "13" becomes "12S" with path
			// set to the folder and children ["13S"], and the child becomes "13S" with path "12"
			// changed to "12S".
			if ((line.id).equals(clipboard.notes)) {
				line.path = parent.id;
			} else {
				line.path += newId;
			}
			
			Vector<String> temp = new Vector<String>();
			// Only entries whose notes is "Y" have their children ids rewritten.
			if ((line.notes).equals("Y")) {
				for (Enumeration<String> e2 = line.children.elements(); e2.hasMoreElements();) {
					temp.add((String) e2.nextElement()+newId);
				}
				line.children = temp;
			}
			
			ReferenceEntry duplicate = new ReferenceEntry(line);
			itemStore4.put(duplicate.id, duplicate);
		}
		loadNode(selectedNode, clipboard.notes);
		
		TreePath path = new TreePath( selectedNode.getLastLeaf().getPath() );
		tree.scrollPathToVisible(path);	
	}
	
	/**
	 * Prints the text currently in the edit fields rather than the stored entry, so unsaved edits
	 * show up in the printout. The values are laid out in a Courier text area sized to the detail
	 * area.
	 */
	@Override
	public final void printItem() {

		JTextArea printPage = new JTextArea();
		printPage.setLineWrap(true);
		printPage.setBounds(0,0,DETAIL_AREA_WIDTH, DETAIL_AREA_HEIGHT);
		printPage.setFont( new Font("Courier", 0, 12));
							
		ReferenceEntry data = readItemFromFields();
		
		String pdata = "";
		
		// Labels are padded to the same width before the tab, so the colons line up in the
		// fixed-width font.
		pdata += "Name        \t:  "+data.name+"\n";
		pdata += "Description \t:  "+data.description+"\n";
		pdata += "Link        \t:  "+data.location+"\n";

		printPage.setText(pdata);
		
		ComponentPrinter printer = new ComponentPrinter();
		printer.printComponent(printPage, false, true);
	
	    return;

	}
	
	/**
	 * Prints every link item as fixed-width rows of category, name and link, split into pages of
	 * ROWS_PER_PAGE lines. Each page repeats the four-line heading and ends with a page number.
	 */
	@Override
	public final void printList() {
			
		int indent = 4;
		int lineCount = 4;
		
		String entryName = "";
		String sectionName = "";
		
		int total_entries = countItems();
		
		// Each page holds ROWS_PER_PAGE - indent = 41 entries. For example, 100 items gives 100/41
		// + 1 = 3 pages, and exactly 82 gives 3 pages with the last one left empty.
		int total_pages = ((total_entries / (ROWS_PER_PAGE - indent)) + 1);
		
		JTextArea[] data = new JTextArea[total_pages];
		
		
		String print_data_line = "";
		// The heading takes four lines, which matches the starting value of indent and lineCount.
		String heading = "WEB LINK LIST ("+total_entries+" ITEMS):\n\nCATEGORY                        NAME                            LINK (ABBREVIATED)\n\n";
		String empty = "                                                    ";
							
		// A single enumeration runs across all pages, so each page picks up where the previous one
		// stopped.
		Enumeration<?> items = this.allNodes();

		for ( int i = 0; i < total_pages; i++ ) {
			
			lineCount = indent;
			
			data[i] = new JTextArea();
			data[i].setBounds(0,0,PRINT_WIDTH, LIST_AREA_HEIGHT);
			data[i].setFont( new Font("Courier", 0, 12));
			print_data_line = heading;
		
			while ( (lineCount < ROWS_PER_PAGE) && items.hasMoreElements() ) {
				NodeData n = (NodeData) ((DefaultMutableTreeNode)items.nextElement()).getUserObject();
				
				ReferenceEntry line = (ReferenceEntry) itemStore4.get( n.id );
				ReferenceEntry folder = (ReferenceEntry) itemStore4.get( line.path );
				
				// folders get no row of their own
				if (!line.file.equals("Y")) {
	
					// Items whose parent is missing or is the root folder "0" get a blank
					// category.
					if ( folder == null || folder.id.equals("0") )
							sectionName = " "; 
					else
							sectionName = folder.name;

					// Each column is padded with 52 spaces and then cut to a fixed width: 30 for
					// the category and name, 50 for the link. Longer values are truncated, so
					// "Yoga" becomes "Yoga" plus 26 spaces.
					print_data_line += (sectionName + empty).substring(0, 30) + "  ";
	
					//NAME
					entryName = line.name; 
					
					print_data_line += (entryName + empty).substring(0, 30) + "  ";
		
					//LINK
					print_data_line += (line.location + empty).substring(0, 50) + "\n";
					
					lineCount++;
				}
			}
	
			// Blank lines fill the rest of the page up to ROWS_PER_PAGE, so the page number always
			// lands on the same line.
			for ( int j = lineCount; j < ROWS_PER_PAGE; j++ ) {
				print_data_line += "\n";
			}

			print_data_line += "                                           Page " + (i + 1) + "\n";							
			data[i].setText(print_data_line);

		}
		
		// The prepared text areas are handed to the printer job as a pageable with total_pages
		// pages. A failed print raises no message to the user.
		ComponentPrintable2 orderBook = new ComponentPrintable2(data, total_pages);
		
		PrintablePageable printablePageable = new PrintablePageable(orderBook, total_pages); 

		PrinterJob printerJob = PrinterJob.getPrinterJob();
		printerJob.setJobName("D1");
		
		try {
			printerJob.setPageable(printablePageable);
		} catch (NullPointerException e) {}

		if (printerJob.printDialog()) {
			try {
				printerJob.print();
			} catch (PrinterException e) {}
		}	

	}
	

	
    /**
     * Reacts to a tree selection. It clears the edit area, sets the action flags the inherited
     * menu uses, chooses the folder that insertNew works in, shows the entry, and records the
     * baseline that canEdit compares against.
     */
    @Override
    public final void onSelectionChanged() {
    	if (selectedNode == null) return;

		refreshView();
		
		NodeData tNodeData = (NodeData) selectedNode.getUserObject();
		ReferenceEntry eEntry = (ReferenceEntry) itemStore4.get(tNodeData.id);
		
		if (eEntry != null) {
			
			inFolder = eEntry.file.equals("Y");
			canInsertItem = true;
			canInsertFolder = true;
			canCut = true;
			canCopy = true;
			canPaste = true;
			canDelete = true;
			canMoveUp = true;
			canMoveDown = true;
			
			// A selected folder is the target for new entries, while a selected item sends them to
			// its parent folder; pasting is allowed only into a folder.
			if (inFolder)
				currentNode = selectedNode;
			else {
				currentNode = (DefaultMutableTreeNode) selectedNode.getParent();
				canPaste = false;
			}

			// the root folder can't be moved, copied or deleted
			if (eEntry.id.equals("0")) {
				canCut = false;
				canCopy = false;
				canDelete = false;
				canMoveUp = false;
				canMoveDown = false;
			}
			
		    // showItem reads canInsertItem and canDelete, so the flags must be set before this
		    // call.
		    showItem( eEntry );
		    
		    // The baseline is read back from the fields, not taken from the entry, so later
		    // comparisons see the same trimmed and possibly truncated text.
		    this.lastSavedItem = readItemFromFields();		    
		}
		
	}
	
	/**
	 * Rebuilds the links panel's title with the current count, e.g. 12 items gives "Web Links (12
	 * Items):".
	 */
	@Override
	public final void refresh(){
		String count = " (" + countItems()+" Items):";
		this.linksPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(this.borderColor), "Web Links"+count, 0,0,new java.awt.Font("Helvetica Neue", 1, 13), this.titleColor));
	}
	
	/**
	 * Returns a fresh entry holding only the trimmed name, description and link; its id, path and
	 * folder flag are left as ReferenceEntry sets them by default.
	 */
	private ReferenceEntry readItemFromFields(){
		
		ReferenceEntry temp = new ReferenceEntry();
		
		temp.name = this.nameField.getText().trim();
		temp.description = this.descriptionField.getText().trim();
		temp.location = this.linkField.getText().trim();
		return temp;
	}
	
    /**
     * Folders enable only the name field and do not print, while items enable all three fields.
     * Modify is always enabled here. For a folder, the description and link fields keep whatever
     * text they already held.
     */
    private void showItem(ReferenceEntry displayItem) {

		boolean enabled = displayItem.file.equals("Y") == false;
		
		setAddButtonsEnabled(canInsertItem);
		setModifyButtonEnabled(true);
		setDeleteButtonEnabled(canDelete);
		setPrintItemEnabled(enabled);
		setEditFieldsEnabled(enabled);
		this.nameField.setEnabled(true);
		
		this.nameField.setText( displayItem.name );
		if ( enabled ) {
			this.descriptionField.setText( displayItem.description );
			this.linkField.setText( displayItem.location );
		}		
    }

	/**
	 * Returns false only when the fields differ from lastSavedItem and the user cancels the
	 * prompt. The comparison goes through toXml, so any field that toXml writes counts as a
	 * change.
	 */
	@Override
	public final boolean canEdit() {
		boolean canProceed = true;
		
		if ( this.lastSavedItem != null ) {
			//check to see if we changed data. if so warn the user.
			if ( !this.readItemFromFields().toXml().equals( this.lastSavedItem.toXml() ) ) {
			    ConfirmDialog yn_dialog = new ConfirmDialog( owner,"Warning","<html><b>Save last changes? In the future, click Modify after editing an item.</b></html>");
				yn_dialog.setVisible(true); // and wait for user response
				int answer = yn_dialog.result;
				// A result of 1 saves the fields through discardEdit, after clearing the snapshot.
				// A result of 0 adopts the current fields as the new baseline so the prompt is not
				// shown again, and any other value blocks the action.
				if ( answer == 1 ) {
					this.lastSavedItem = null;
					this.discardEdit();
				} else if ( answer == 0 ) {
					this.lastSavedItem = readItemFromFields();
				} else {
					canProceed = false;
				}
			}
		}
		
		return canProceed;	
	}

    private javax.swing.JPanel buttonPanel;
    private javax.swing.JPanel spacerPanel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JPanel descriptionPanel;
    private javax.swing.JTextField descriptionField;
    private javax.swing.JPanel editPanel;
    private javax.swing.JLabel instructionLabel;
    private javax.swing.JLabel modifyHintLabel;
    private javax.swing.JPanel instructionPanel;
    private javax.swing.JPanel hintPanel;
    private javax.swing.JLabel linkHintLabel;
    private javax.swing.JPanel linkHintPanel;
    private javax.swing.JPanel linkHintSpacerPanel;
    private javax.swing.JLabel linkLabel;
    private javax.swing.JPanel linkPanel;
    JTextField linkField;
    private javax.swing.JButton modifyButton;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JPanel namePanel;
    private javax.swing.JTextField nameField;
    private javax.swing.JButton newFolderButton;
    private javax.swing.JButton newItemButton;
    private javax.swing.JButton printItemButton;
    private javax.swing.JButton printListButton;
    private javax.swing.JPanel linksPanel;
    private javax.swing.JScrollPane linksScrollPane;
    private javax.swing.JSplitPane splitPane;
    private javax.swing.JButton viewButton;
}
