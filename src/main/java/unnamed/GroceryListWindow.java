/*
 * Grocery-list editor window: a tree of folders and items from the data store's grocery list, with
 * an edit form below it for an item's name, quantity and price, and buttons labelled for adding,
 * modifying, deleting and printing. Selecting a node runs onSelectionChanged, which sets the
 * permission flags and the insertion node, fills the form through populateForm and keeps a
 * snapshot in lastSavedItem. canEdit compares the form with that snapshot and can save it through
 * discardEdit, which writes the form back into the store. insertNew, copySelected and pasteItem
 * change the store's records and then load the new nodes into the tree. refresh and totalCost keep
 * the list title showing the item count and cost, and printItem and printList turn the form or the
 * whole tree into fixed-width text for printing.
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Entries are ExtendedEntry records keyed by id. The field file equal to "Y" marks a folder, notes
 * equal to "Y" marks an entry whose children vector holds child ids, qualifier holds the quantity
 * text and pattern the price text. The entry with id "0" is the root.
 */
public final class GroceryListWindow extends FolderTreeDialog
{
    private JPanel buttonPanel;
    private JPanel spacerPanel;
    private JButton deleteButton;
    private JPanel editPanel;
    private JLabel descriptionLabel;
    private JLabel instructionLabel;
    private JPanel headerPanel;
    private JPanel footerPanel;
    private JButton modifyButton;
    private JLabel nameLabel;
    private JPanel namePanel;
    private JTextField nameField;
    private JButton newFolderButton;
    private JButton newItemButton;
    private JLabel priceLabel;
    private JPanel pricePanel;
    private JTextField priceField;
    private JButton printItemButton;
    private JButton printListButton;
    private JLabel quantityLabel;
    private JPanel quantityPanel;
    private JTextField quantityField;
    private JPanel listPanel;
    private JScrollPane listScrollPane;
    private JSplitPane splitPane;
    /**
     * Page and record limits. insertNew and printList write these numbers as literals, so a change
     * here must be made there as well.
     */
    private final int maxItems = 5000;
    private final int linesPerPage = 45;
    private final int pageWidth = 612;
    private final int pageHeight = 792;
    private final int areaWidth = 730;
    private final int areaHeight = 910;
    /**
     * Program data this window edits; the constructor hands its groceryList to the superclass and
     * to itemStore2.
     */
    DataStore dataStore = null;
    /**
     * Same store the superclass received, used for every lookup, insert and paste in this class.
     */
    private GroceryStore itemStore2 = null;
    private NumberFormats priceFormatter = null;
    /**
     * Form contents as they stood right after the last selection. canEdit uses it to detect
     * unsaved edits, and null means there is nothing to compare against.
     */
    ExtendedEntry lastSavedItem = null;
    /**
     * Set from the owner's theme in the constructor and reused by refresh, which rebuilds the list
     * panel's titled border on every call.
     */
    private Color borderColor = null;
    private Color titleColor = null;

    public GroceryListWindow(MainWindow owner, String title, DataStore dataStore)
    {
        // The superclass receives the grocery store before any widget exists, so buildTree further
        // down reads that same store.
        super(owner, dataStore.groceryList);

        this.owner = owner;
        this.dataStore = dataStore;
        itemStore2 = dataStore.groceryList;
        priceFormatter = new NumberFormats();
        // Each window gets its own clipboard, so copy and paste only move entries within this
        // window.
        clipboard = new ProgramData();

        GroceryListWindow window = this;

        headerPanel = new JPanel();
        descriptionLabel = new JLabel();
        splitPane = new JSplitPane();
        listPanel = new JPanel();
        listScrollPane = new JScrollPane();
        editPanel = new JPanel();
        namePanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        quantityPanel = new JPanel();
        quantityLabel = new JLabel();
        quantityField = new JTextField();
        pricePanel = new JPanel();
        priceLabel = new JLabel();
        priceField = new JTextField();
        buttonPanel = new JPanel();
        newItemButton = new JButton();
        newFolderButton = new JButton();
        modifyButton = new JButton();
        deleteButton = new JButton();
        spacerPanel = new JPanel();
        printItemButton = new JButton();
        printListButton = new JButton();
        footerPanel = new JPanel();
        instructionLabel = new JLabel();

        // Closing is left to the window listener added next, so the frame is not hidden or
        // disposed before that listener runs.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        addWindowListener(new SecondWindowCloseListener(window));

        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        headerPanel.setBackground(new Color(143, 186, 228));
        headerPanel.setMaximumSize(new Dimension(32767, 45));
        headerPanel.setMinimumSize(new Dimension(300, 45));
        headerPanel.setPreferredSize(new Dimension(32767, 45));
        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        descriptionLabel.setBackground(new Color(143, 186, 228));
        descriptionLabel.setForeground(new Color(51, 51, 51));
        descriptionLabel.setText("<html><body>Use this tool to create a grocery shopping list. To begin, select a folder and click <b>New Item</b> to create a grocery item or <b>New Folder</b> to create a new category. Right-click below for more options.</body></html>\n");
        descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        descriptionLabel.setMaximumSize(new Dimension(32767, 45));
        descriptionLabel.setMinimumSize(new Dimension(300, 45));
        descriptionLabel.setPreferredSize(new Dimension(700, 45));

        headerPanel.add(descriptionLabel);

        getContentPane().add(headerPanel);

        splitPane.setBackground(new Color(143, 186, 228));
        // With vertical split and resize weight 1.0, all extra height goes to the tree on top and
        // the edit form keeps its size.
        splitPane.setDividerLocation(265);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setResizeWeight(1.0);
        splitPane.setLastDividerLocation(265);
        splitPane.setMaximumSize(new Dimension(32767, 32767));
        splitPane.setMinimumSize(new Dimension(32767, 299));
        splitPane.setPreferredSize(new Dimension(32767, 299));

        listPanel.setBackground(new Color(143, 186, 228));
        listPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Grocery List:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
        listPanel.setMinimumSize(new Dimension(638, 25));
        listPanel.setLayout(new BorderLayout());

        listScrollPane.setBackground(new Color(143, 186, 228));
        listScrollPane.setForeground(new Color(51, 51, 51));

        listPanel.add(listScrollPane, BorderLayout.CENTER);

        splitPane.setTopComponent(listPanel);

        editPanel.setBackground(new Color(143, 186, 228));
        editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Edit Item:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
        editPanel.setMaximumSize(new Dimension(32767, 120));
        editPanel.setMinimumSize(new Dimension(32767, 120));
        editPanel.setPreferredSize(new Dimension(32767, 120));
        editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));

        namePanel.setBackground(new Color(143, 186, 228));
        namePanel.setMaximumSize(new Dimension(32767, 30));
        namePanel.setMinimumSize(new Dimension(32767, 30));
        namePanel.setPreferredSize(new Dimension(32767, 30));
        namePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        nameLabel.setBackground(new Color(143, 186, 228));
        nameLabel.setForeground(new Color(51, 51, 51));
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new Dimension(60, 15));
        nameLabel.setMinimumSize(new Dimension(60, 15));
        nameLabel.setPreferredSize(new Dimension(60, 15));

        namePanel.add(nameLabel);

        // Name input goes through a typed document that limits what may be typed into the field.
        nameField.setDocument(new TypedInputDocument("TEXT", true, false, 30));
        nameField.setForeground(new Color(51, 51, 51));
        nameField.setCaretColor(new Color(51, 51, 51));
        nameField.setMaximumSize(new Dimension(200, 28));
        nameField.setMinimumSize(new Dimension(200, 28));
        nameField.setPreferredSize(new Dimension(200, 28));
        nameField.addFocusListener(new SecondFocusListener(window));
        nameField.addActionListener(new SecondNoOpAction(window));

        namePanel.add(nameField);

        editPanel.add(namePanel);

        quantityPanel.setBackground(new Color(143, 186, 228));
        quantityPanel.setMaximumSize(new Dimension(32767, 30));
        quantityPanel.setMinimumSize(new Dimension(32767, 30));
        quantityPanel.setPreferredSize(new Dimension(32767, 30));
        quantityPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        quantityLabel.setBackground(new Color(143, 186, 228));
        quantityLabel.setForeground(new Color(51, 51, 51));
        quantityLabel.setText("Quantity:");
        quantityLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        quantityLabel.setMaximumSize(new Dimension(60, 15));
        quantityLabel.setMinimumSize(new Dimension(60, 15));
        quantityLabel.setPreferredSize(new Dimension(60, 15));

        quantityPanel.add(quantityLabel);

        quantityField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        quantityField.setForeground(new Color(51, 51, 51));
        quantityField.setCaretColor(new Color(51, 51, 51));
        // An input verifier is consulted by Swing before focus may leave the field, so a bad
        // quantity can keep the focus in place.
        quantityField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        quantityField.setMaximumSize(new Dimension(60, 28));
        quantityField.setMinimumSize(new Dimension(60, 28));
        quantityField.setPreferredSize(new Dimension(60, 28));
        quantityField.addFocusListener(new SecondFocusListenerCopy(window));

        quantityPanel.add(quantityField);

        editPanel.add(quantityPanel);

        pricePanel.setBackground(new Color(143, 186, 228));
        pricePanel.setMaximumSize(new Dimension(32767, 30));
        pricePanel.setMinimumSize(new Dimension(32767, 30));
        pricePanel.setPreferredSize(new Dimension(32767, 30));
        pricePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        priceLabel.setBackground(new Color(143, 186, 228));
        priceLabel.setForeground(new Color(51, 51, 51));
        priceLabel.setText("Price:");
        priceLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        priceLabel.setMaximumSize(new Dimension(60, 15));
        priceLabel.setMinimumSize(new Dimension(60, 15));
        priceLabel.setPreferredSize(new Dimension(60, 15));

        pricePanel.add(priceLabel);

        priceField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        priceField.setForeground(new Color(51, 51, 51));
        priceField.setCaretColor(new Color(51, 51, 51));
        // Price uses the same document type and verifier settings as quantity.
        priceField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        priceField.setMaximumSize(new Dimension(60, 28));
        priceField.setMinimumSize(new Dimension(60, 28));
        priceField.setPreferredSize(new Dimension(60, 28));
        priceField.addFocusListener(new SecondFocusListenerAlt(window));

        pricePanel.add(priceField);

        editPanel.add(pricePanel);

        splitPane.setBottomComponent(editPanel);

        getContentPane().add(splitPane);

        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMaximumSize(new Dimension(32767, 30));
        buttonPanel.setMinimumSize(new Dimension(400, 30));
        buttonPanel.setPreferredSize(new Dimension(400, 30));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        newItemButton.setBackground(new Color(143, 186, 228));
        newItemButton.setForeground(new Color(51, 51, 51));
        newItemButton.setText("New Item");
        newItemButton.setToolTipText("Create new item.");
        newItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
        newItemButton.setMaximumSize(new Dimension(105, 29));
        newItemButton.setMinimumSize(new Dimension(105, 29));
        newItemButton.setPreferredSize(new Dimension(105, 29));
        newItemButton.addActionListener(new SecondEnableOffAction(window));

        buttonPanel.add(newItemButton);

        newFolderButton.setBackground(new Color(143, 186, 228));
        newFolderButton.setForeground(new Color(51, 51, 51));
        newFolderButton.setText("New Folder");
        newFolderButton.setToolTipText("Create new folder.");
        newFolderButton.setHorizontalTextPosition(SwingConstants.CENTER);
        newFolderButton.setMaximumSize(new Dimension(115, 29));
        newFolderButton.setMinimumSize(new Dimension(115, 29));
        newFolderButton.setPreferredSize(new Dimension(115, 29));
        newFolderButton.addActionListener(new SecondEnableOnAction(window));

        buttonPanel.add(newFolderButton);

        modifyButton.setBackground(new Color(143, 186, 228));
        modifyButton.setForeground(new Color(51, 51, 51));
        modifyButton.setText("Modify");
        modifyButton.setToolTipText("Modify object above using the information just entered.");
        modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        modifyButton.setMaximumSize(new Dimension(95, 29));
        modifyButton.setMinimumSize(new Dimension(95, 29));
        modifyButton.setPreferredSize(new Dimension(95, 29));
        modifyButton.addActionListener(new SecondClearAndHideAction(window));

        buttonPanel.add(modifyButton);

        deleteButton.setBackground(new Color(143, 186, 228));
        deleteButton.setForeground(new Color(51, 51, 51));
        deleteButton.setText("Delete");
        deleteButton.setToolTipText("Delete selected object.");
        deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
        deleteButton.setMaximumSize(new Dimension(95, 29));
        deleteButton.setMinimumSize(new Dimension(95, 29));
        deleteButton.setPreferredSize(new Dimension(95, 29));
        deleteButton.addActionListener(new SecondClearAndShowAction(window));

        buttonPanel.add(deleteButton);

        spacerPanel.setBackground(new Color(143, 186, 228));
        spacerPanel.setMaximumSize(new Dimension(15, 15));
        spacerPanel.setMinimumSize(new Dimension(15, 15));
        spacerPanel.setPreferredSize(new Dimension(15, 15));

        buttonPanel.add(spacerPanel);

        printItemButton.setBackground(new Color(143, 186, 228));
        printItemButton.setForeground(new Color(51, 51, 51));
        printItemButton.setText("Print Item...");
        printItemButton.setToolTipText("Print selected item.");
        printItemButton.setHorizontalTextPosition(SwingConstants.CENTER);
        printItemButton.setMaximumSize(new Dimension(120, 29));
        printItemButton.setMinimumSize(new Dimension(120, 29));
        printItemButton.setPreferredSize(new Dimension(120, 29));
        printItemButton.addActionListener(new SecondEAction(window));

        buttonPanel.add(printItemButton);

        printListButton.setBackground(new Color(143, 186, 228));
        printListButton.setForeground(new Color(51, 51, 51));
        printListButton.setText("Print List...");
        printListButton.setToolTipText("Print full grocery list.");
        printListButton.setHorizontalTextPosition(SwingConstants.CENTER);
        printListButton.setMaximumSize(new Dimension(115, 29));
        printListButton.setMinimumSize(new Dimension(115, 29));
        printListButton.setPreferredSize(new Dimension(115, 29));
        printListButton.addActionListener(new SecondFAction(window));

        buttonPanel.add(printListButton);

        getContentPane().add(buttonPanel);

        footerPanel.setBackground(new Color(143, 186, 228));
        footerPanel.setMaximumSize(new Dimension(32767, 21));
        footerPanel.setMinimumSize(new Dimension(100, 21));
        footerPanel.setPreferredSize(new Dimension(32767, 21));
        footerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));

        instructionLabel.setBackground(new Color(143, 186, 228));
        instructionLabel.setForeground(new Color(51, 51, 51));
        instructionLabel.setIcon(new WarningIcon(14, 14, -2));
        instructionLabel.setText("<html><body>After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
        instructionLabel.setVerticalAlignment(SwingConstants.TOP);
        instructionLabel.setIconTextGap(6);
        instructionLabel.setMaximumSize(new Dimension(510, 16));
        instructionLabel.setMinimumSize(new Dimension(100, 16));
        instructionLabel.setPreferredSize(new Dimension(510, 16));

        footerPanel.add(instructionLabel);

        getContentPane().add(footerPanel);

        // Theme step: the colors set above are replaced with the owner's current theme, and the
        // border and title colors are kept in fields for later border rebuilds.
        GroceryListWindow self = this;

        // Re-apply colors from the owner's current theme
        ThemeColors themeColors = owner.themeSettings;
        Color panelBG = themeColors.panelBackground;
        Color buttonBG = themeColors.buttonBackground;

        // Both colors must be set before refresh is first called, because refresh builds the list
        // title border from them.
        self.borderColor = themeColors.borderColor;
        self.titleColor = themeColors.labelForeground;
        // Borders are rebuilt instead of recolored, because a titled border's colors are fixed
        // when it is created.
        self.listPanel.setBorder(BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(self.borderColor), "Grocery List:",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
            new Font("Helvetica Neue", Font.BOLD, 13), self.titleColor));

        self.editPanel.setBorder(BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(self.borderColor), "Edit Item:",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
            new Font("Helvetica Neue", Font.BOLD, 13), self.titleColor));

        self.setBackground(panelBG);
        self.headerPanel.setBackground(panelBG);
        self.descriptionLabel.setBackground(panelBG);
        self.splitPane.setBackground(panelBG);
        self.listPanel.setBackground(panelBG);
        self.listScrollPane.setBackground(panelBG);
        self.editPanel.setBackground(panelBG);
        self.namePanel.setBackground(panelBG);
        self.nameLabel.setBackground(panelBG);
        self.quantityPanel.setBackground(panelBG);
        self.quantityLabel.setBackground(panelBG);
        self.pricePanel.setBackground(panelBG);
        self.priceLabel.setBackground(panelBG);
        self.buttonPanel.setBackground(panelBG);
        self.newItemButton.setBackground(buttonBG);
        self.newFolderButton.setBackground(buttonBG);
        self.modifyButton.setBackground(buttonBG);
        self.deleteButton.setBackground(buttonBG);
        self.spacerPanel.setBackground(panelBG);
        self.printItemButton.setBackground(buttonBG);
        self.printListButton.setBackground(buttonBG);
        self.footerPanel.setBackground(panelBG);
        self.instructionLabel.setBackground(panelBG);

        GroceryListWindow self2 = this;
        // Clears the form and disables all buttons and fields, so nothing is usable until a tree
        // node is selected.
        refreshView();
        // The tree must exist before it can become the scroll pane's view.
        self2.buildTree();
        self2.listScrollPane.setViewportView(self2.tree);
        Rectangle ownerBounds = owner.getBounds();
        int w = 716;
        int h = 540;
        // Center over the owner window
        setBounds(ownerBounds.x + ownerBounds.width / 2 - w / 2, ownerBounds.y + ownerBounds.height / 2 - h / 2, w, h);
        // Runs after setBounds so the centered size and position are what gets adjusted.
        WindowFitUtil.fitWindow(this);
        setTitle(title);
    }

    /**
     * Focus helper that selects the whole text of the JTextField that fired the event; the cast
     * fails for any other component.
     */
    static void selectAllOnFocus(FocusEvent event)
    {
        JTextField f = (JTextField)event.getComponent();
        f.selectAll();
    }

    /**
     * Focus helper that clears the text selection of the field that fired the event by collapsing
     * it to offset 0.
     */
    static void clearSelectionOnFocus(FocusEvent event)
    {
        JTextField f = (JTextField)event.getComponent();
        f.select(0, 0);
    }

    /**
     * Returns the form to its idle state. populateForm first loads a blank entry, which enables
     * some controls, so the disabling calls must come after it to have the final say.
     */
    @Override
    public final void refreshView()
    {
        ExtendedEntry blankItem = new ExtendedEntry();
        populateForm(blankItem);
        setEditFieldsEnabled(false);
        setAddButtonsEnabled(false);
        setModifyEnabled(false);
        setDeleteEnabled(false);
        setPrintItemEnabled(false);
    }

    private void setAddButtonsEnabled(boolean enabled)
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
     * Enables or disables the name, quantity and price fields together; populateForm may re-enable
     * the name field afterwards.
     */
    private void setEditFieldsEnabled(boolean enabled)
    {
        ThemeColors settings = owner.themeSettings;
        Color panelBG = settings.panelBackground;
        Color textBG = settings.textFieldBackground;

        nameField.setEnabled(enabled);

        if (enabled)
        {
            quantityField.setEnabled(true);
            priceField.setEnabled(true);
        }
        else
        {
            quantityField.setEnabled(false);
            priceField.setEnabled(false);
        }
    }

    /**
     * Adds a child entry under currentNode, the folder set by onSelectionChanged. Nothing happens
     * when no node has been selected yet. The store-wide count is checked first, so folders count
     * toward the 5000 limit.
     */
    @Override
    public final void insertNew(boolean folder)
    {
        if (itemStore2.records.size() >= 5000)
        {
            ConfirmationDialog messageDialog = new ConfirmationDialog(owner, "Message", false, "<html><b>Cannot create more than 5000 items.</b></html>");
            messageDialog.setVisible(true);
        }
        else
        {
            if (currentNode != null)
            {
                NodeData currentData = (NodeData)currentNode.getUserObject();
                ExtendedEntry parentItem = (ExtendedEntry)itemStore2.get(currentData.id);
                ExtendedEntry newItem = new ExtendedEntry();
                // The new entry points to its parent through path, and the parent lists the new id
                // in children; both links are needed for the tree and for paste.
                newItem.id = nextItemId();
                newItem.path = parentItem.id;

                if (folder)
                {
                    newItem.name = "New Folder";
                    newItem.file = "Y";
                }
                else
                {
                    newItem.name = "New Item";
                }

                itemStore2.put(newItem.id, newItem);
                parentItem.children.add(newItem.id);
                // Marks the parent as having children, which pasteItem relies on when it rewrites
                // child ids.
                parentItem.notes = "Y";
                itemStore2.put(parentItem.id, parentItem);
                // The node is added under currentNode, and its last leaf is scrolled into view;
                // when the new entry is the last child, that is the new node.
                loadNode(currentNode, newItem.id);
                TreePath targetPath = new TreePath(currentNode.getLastLeaf().getPath());
                tree.scrollPathToVisible(targetPath);
            }
        }
    }

    /**
     * Despite the name, this method stores the form into the selected entry. It updates the stored
     * entry and the tree node's label, then clears the form and the selection. An empty name,
     * after trimming, is refused with a message and nothing changes.
     */
    @Override
    public final void discardEdit()
    {
        if (selectedNode != null)
        {
            ExtendedEntry itemData = readFormItem();
            String newName = itemData.name;

            if (newName.equals(""))
            {
                ConfirmationDialog messageDialog = new ConfirmationDialog(owner, "Message", false, "<html><b>Cannot modify item. You must enter a name.</b></html>");
                messageDialog.setVisible(true);
            }
            else
            {
                NodeData currentData = (NodeData)selectedNode.getUserObject();
                ExtendedEntry selectedItem = (ExtendedEntry)itemStore2.get(currentData.id);
                selectedItem.name = newName;
                selectedItem.qualifier = itemData.qualifier;
                selectedItem.pattern = itemData.pattern;
                // The node's own data carries the label shown in the tree, so it is renamed along
                // with the stored entry before the node is reloaded.
                currentData.name = newName;
                itemStore2.put(selectedItem.id, selectedItem);
                refreshView();
                // Nothing is left to compare after saving, so canEdit will not prompt again.
                lastSavedItem = null;
                treeModel.reload(selectedNode);
                tree.setSelectionPath(null);
                // Recomputes the title's count and total cost, since the quantity or price may
                // have changed.
                refresh();
            }
        }
    }

    /**
     * Fills the clipboard with copies of the selected entry and every entry below it.
     * clipboard.notes keeps the id of the copied top entry and clipboard.active records whether it
     * is a folder. Each copy is made with the copy constructor, so later edits in the store do not
     * reach the clipboard through these objects.
     */
    @Override
    public final void copySelected()
    {
        if (selectedNode != null)
        {
            clipboard.entries = new Vector<>();
            NodeData data = (NodeData)selectedNode.getUserObject();
            clipboard.notes = data.id;
            ExtendedEntry rootItem = (ExtendedEntry)itemStore2.get(data.id);
            clipboard.active = rootItem.file.equals("Y");
            // depthFirstEnumeration walks in postorder, so children come before their parents and
            // the selected entry comes last.
            Enumeration e = selectedNode.depthFirstEnumeration();

            while (e.hasMoreElements())
            {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
                data = (NodeData)node.getUserObject();
                ExtendedEntry item = (ExtendedEntry)itemStore2.get(data.id);
                ExtendedEntry copyItem = new ExtendedEntry(item);
                clipboard.entries.add(copyItem);
            }
        }
    }

    /**
     * Inserts the clipboard contents under the selected entry, and only when that entry is a
     * folder. Every copied id, path and child id gets the same suffix. For example, a copied
     * folder "12" with child "15" and suffix "9" becomes "129" with child "159", and its child's
     * path "12" becomes "129".
     */
    @Override
    public final void pasteItem()
    {
        if (selectedNode != null)
        {
            NodeData data = (NodeData)selectedNode.getUserObject();
            ExtendedEntry targetItem = (ExtendedEntry)itemStore2.get(data.id);

            if (targetItem.file.equals("Y"))
            {
                // Suffix appended to every copied id so pasted entries get unique ids
                String pasteID = nextFolderId();
                // The clipboard's top id is changed in place, so the loop below can spot the top
                // entry by its suffixed id.
                clipboard.notes += pasteID;
                targetItem.notes = "Y";
                targetItem.children.add(clipboard.notes);
                Enumeration e = clipboard.entries.elements();

                while (e.hasMoreElements())
                {
                    ExtendedEntry entry = (ExtendedEntry)e.nextElement();
                    ExtendedEntry newEntry = entry;
                    // newEntry is the same object as entry, so the suffix is written into the
                    // clipboard entry itself.
                    entry.id += pasteID;

                    // The top entry is rewired under the paste target; every other entry keeps its
                    // copied parent, renamed with the suffix.
                    if (newEntry.id.equals(clipboard.notes))
                    {
                        newEntry.path = targetItem.id;
                    }
                    else
                    {
                        newEntry.path += pasteID;
                    }

                    Vector<String> children = new Vector<>();

                    // Only entries flagged as having children get their child ids renamed; the
                    // others keep their children vector unchanged.
                    if (newEntry.notes.equals("Y"))
                    {
                        Enumeration children1 = newEntry.children.elements();

                        while (children1.hasMoreElements())
                        {
                            children.add((String)children1.nextElement() + pasteID);
                        }

                        newEntry.children = children;
                    }

                    // A fresh copy goes into the store, so the stored record and the clipboard
                    // entry are separate objects from here on.
                    ListedItem itemData2 = new ExtendedEntry(newEntry);
                    itemStore2.put(itemData2.id, itemData2);
                }

                // Loads the pasted subtree under the target node starting from the new top id,
                // then scrolls to the target's last leaf.
                loadNode(selectedNode, clipboard.notes);
                TreePath targetPath = new TreePath(selectedNode.getLastLeaf().getPath());
                tree.scrollPathToVisible(targetPath);
            }
        }
    }

    /**
     * Prints the form's current text, not the stored entry, so edits that have not been saved with
     * Modify appear on the printout. The text area is never shown; it exists only to be printed.
     */
    @Override
    public final void printItem()
    {
        JTextArea printArea = new JTextArea();
        printArea.setBounds(0, 0, 730, 910);
        printArea.setFont(new Font("Courier", Font.PLAIN, 12));
        ExtendedEntry selectedItem = readFormItem();
        String textData = "";
        textData = textData + "Name        \t:  " + selectedItem.name + "\n";
        textData = textData + "Quantity    \t:  " + selectedItem.qualifier + "\n";
        textData = textData + "Price       \t:  " + selectedItem.pattern + "\n";
        printArea.setText(textData);
        ComponentPrinter printer = new ComponentPrinter();
        ComponentPrinter.printComponent(printArea, false, true);
    }

    /**
     * Prints every non-folder entry as one fixed-width line with its category, name, quantity and
     * price, paged 45 lines at a time. The page count allows 41 item lines per page: 82 items give
     * 82 / 41 + 1 = 3 pages, and 40 items give 1.
     */
    @Override
    public final void printList()
    {
        int totalItems = countItems();
        int totalPages = totalItems / (45 - 4) + 1;
        JTextArea[] printAreas = new JTextArea[totalPages];
        // The title line, a blank line, the column line and another blank line make up the four
        // header lines counted below.
        String headerText = "GROCERY LIST (" + totalItems + " ITEMS, TOTAL COST = " + totalCost() + "):"
                + "\n\n"
                + "CATEGORY                        GROCERY ITEM                    QUANTITY  PRICE"
                + "\n\n";
        String emptyPattern = "                                ";
        // One enumeration is shared by all pages, so each page picks up where the previous one
        // stopped.
        Enumeration e = allNodes();

        for (int page = 0; page < totalPages; page++)
        {
            // The header takes the first four lines of each page
            int pageLines = 4;
            printAreas[page] = new JTextArea();
            printAreas[page].setBounds(0, 0, 612, 792);
            printAreas[page].setFont(new Font("Courier", Font.PLAIN, 12));
            String pageText = headerText;

            // Folders are passed over without using a line; only item lines advance pageLines.
            while ((pageLines < 45) && e.hasMoreElements())
            {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
                NodeData data = (NodeData)node.getUserObject();
                ExtendedEntry item = (ExtendedEntry)itemStore2.get(data.id);
                ExtendedEntry SOURCE = (ExtendedEntry)itemStore2.get(item.path);

                if (!item.file.equals("Y"))
                {
                    String section = " ";

                    // Items placed directly under the root, or whose parent is not in the store,
                    // get a blank category.
                    if ((SOURCE != null) && !SOURCE.id.equals("0"))
                    {
                        section = SOURCE.name;
                    }

                    // Each value has spaces added and is then cut to a fixed width, so columns
                    // line up in Courier: names longer than 30 characters are cut to 30, and
                    // quantities are cut to 8.
                    pageText = pageText + (section + emptyPattern).substring(0, 30) + "  ";
                    pageText = pageText + (item.name + emptyPattern).substring(0, 30) + "  ";
                    pageText = pageText + (item.qualifier + "          ").substring(0, 8) + "  ";
                    pageText = pageText + item.pattern + "\n";
                    pageLines = pageLines + 1;
                }
            }

            // Blank lines fill the page to 45 lines so the page number always ends up on the same
            // line.
            while (pageLines < 45)
            {
                pageText += "\n";
                pageLines = pageLines + 1;
            }

            pageText = pageText + "                                           Page " + (page + 1) + "\n";
            printAreas[page].setText(pageText);
        }

        ComponentPrintable2 componentPrintable = new ComponentPrintable2(printAreas, totalPages);
        PrintablePageable printablePageable = new PrintablePageable(componentPrintable, totalPages);
        PrinterJob printer = PrinterJob.getPrinterJob();
        printer.setJobName("D1");

        // A NullPointerException from setPageable is caught here, so the print dialog still opens
        // after it.
        try
        {
            printer.setPageable(printablePageable);
        }
        catch (NullPointerException noPrinter)
        {
        }

        // printDialog returns false when the user cancels, and then nothing is printed. A
        // PrinterException from print is caught, so this method returns normally whether or not
        // the job succeeded.
        if (printer.printDialog())
        {
            try
            {
                printer.print();
            }
            catch (PrinterException printError)
            {
            }
        }
    }

    /**
     * Runs when the tree selection changes. It sets the permission flags, picks the node that new
     * entries go into, and loads the entry into the form. The flags must be set before
     * populateForm, which reads canInsertItem and canDelete.
     */
    @Override
    public final void onSelectionChanged()
    {
        if (selectedNode != null)
        {
            refreshView();
            NodeData nodeData = (NodeData)selectedNode.getUserObject();
            ExtendedEntry selectedItem = (ExtendedEntry)itemStore2.get(nodeData.id);

            if (selectedItem != null)
            {
                inFolder = selectedItem.file.equals("Y");
                canInsertItem = true;
                canInsertFolder = true;
                canCut = true;
                canCopy = true;
                canPaste = true;
                canDelete = true;
                canMoveUp = true;
                canMoveDown = true;

                // A selected folder takes new entries itself. For a selected item, new entries go
                // to its parent folder and paste is turned off, since pasteItem only accepts
                // folders.
                if (inFolder)
                {
                    currentNode = selectedNode;
                }
                else
                {
                    currentNode = (DefaultMutableTreeNode)selectedNode.getParent();
                    canPaste = false;
                }

                // The root entry cannot be cut, copied, deleted or moved
                if (selectedItem.id.equals("0"))
                {
                    canCut = false;
                    canCopy = false;
                    canDelete = false;
                    canMoveUp = false;
                    canMoveDown = false;
                }

                populateForm(selectedItem);
                // Snapshot taken after the form is filled, so canEdit sees a change only once the
                // user edits a field.
                lastSavedItem = readFormItem();
            }
        }
    }

    /**
     * Rebuilds the list panel's title with the item count and the total cost to two decimals, for
     * example "Grocery List (3 Items, Total Cost = 12.50):".
     */
    @Override
    public final void refresh()
    {
        int itemCount = countItems();
        String title = ("Grocery List (" + itemCount)
                + " Items, Total Cost = "
                + NumberFormats.formatFixed(totalCost(), 2)
                + "):";
        listPanel.setBorder(BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(borderColor), title,
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
            new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
    }

    /**
     * Builds an entry from the trimmed text of the three fields; all other fields keep the new
     * entry's defaults.
     */
    private ExtendedEntry readFormItem()
    {
        ExtendedEntry item = new ExtendedEntry();
        item.name = nameField.getText().trim();
        item.qualifier = quantityField.getText().trim();
        item.pattern = priceField.getText().trim();
        return item;
    }

    /**
     * Sets buttons and fields for the given entry. Folders get the name field only, and Modify is
     * always enabled here. For a folder the quantity and price fields keep whatever text they
     * already hold.
     */
    private void populateForm(ExtendedEntry item)
    {
        boolean isItem = !item.file.equals("Y");
        setAddButtonsEnabled(canInsertItem);
        setModifyEnabled(true);
        setDeleteEnabled(canDelete);
        setPrintItemEnabled(isItem);
        setEditFieldsEnabled(isItem);
        // Turned back on after setEditFieldsEnabled so that folders can still be renamed.
        nameField.setEnabled(true);
        nameField.setText(item.name);

        if (isItem)
        {
            quantityField.setText(item.qualifier);
            priceField.setText(item.pattern);
        }
    }

    /**
     * Sums price times quantity over all non-folder records in the store, not only those shown in
     * the tree. For example, price 1.25 with quantity 4 adds 5.0, and price 2.5 with a quantity
     * parsed as 0 adds 2.5.
     */
    private double totalCost()
    {
        double total = 0.0;
        Enumeration e = itemStore2.records.elements();

        while (e.hasMoreElements())
        {
            ExtendedEntry item = (ExtendedEntry)e.nextElement();

            if (!item.file.equals("Y"))
            {
                double itemPrice = NumberFormats.parseDouble(item.pattern);
                double itemQuantity = NumberFormats.parseDouble(item.qualifier);

                // A missing or zero quantity counts as one
                if (itemQuantity <= 0.0)
                {
                    itemQuantity = 1;
                }

                total += itemPrice * itemQuantity;
            }
        }

        return total;
    }

    /**
     * Returns false only when the user cancels the save prompt. With no snapshot, or a form that
     * still matches it by toMarkup, it returns true without asking.
     */
    @Override
    public final boolean canEdit()
    {
        boolean result = true;

        if (lastSavedItem != null)
        {
            if (!readFormItem().toMarkup().equals(lastSavedItem.toMarkup()))
            {
                ConfirmDialog warningDialog = new ConfirmDialog(owner, "Warning", "<html><b>Save last changes? In the future, click Modify after editing an item.</b></html>");
                warningDialog.setVisible(true);
                int saveConfirmed = warningDialog.result;

                // Choice 1 saves through discardEdit. The snapshot is cleared first, so if the
                // save is refused for an empty name, this prompt is not raised again.
                if (saveConfirmed == 1)
                {
                    lastSavedItem = null;
                    discardEdit();
                }
                else
                {
                    // Choice 0 keeps the form but does not store it; the current form becomes the
                    // new snapshot so the prompt does not repeat. Any other choice cancels.
                    if (saveConfirmed == 0)
                    {
                        lastSavedItem = readFormItem();
                    }
                    else
                    {
                        result = false;
                    }
                }
            }
        }

        return result;
    }
}
