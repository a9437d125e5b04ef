/*
 * Runs a dialog for keeping a tree of equipment folders and items, each item holding a name, an
 * initial-use date, notes and photos. The constructor builds the header, a split pane with the
 * tree above and an edit form below, the button row and the footer. It then applies theme colors,
 * resets the form through refreshView and builds the tree over the equipment table, which it
 * shares with the superclass. onSelectionChanged resets the form, sets the inherited action flags
 * and currentNode, loads the record and snapshots the form into originalItem. canEdit compares the
 * form against that snapshot, and discardEdit writes the form back into the record. Copy and paste
 * clone a subtree through the clipboard under new ids, while printItem and printList format
 * monospaced text pages for printing.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class EquipmentFrame extends FolderTreeDialog
{
  private JPanel buttonPanel;
  private JPanel spacerPanel;
  private JButton deleteButton;
  private JPanel detailsPanel;
  private JPanel descriptionTab;
  private JPanel editPanel;

  private JTabbedPane tabs;
  private JLabel instructionLabel;
  private JLabel footerLabel;
  private JPanel headerPanel;
  private JPanel footerPanel;
  private JButton modifyButton;
  private JLabel nameLabel;
  private JPanel nameRow;
  private JTextField nameField;
  private JButton newFolderButton;
  private JButton newItemButton;
  private JLabel notesLabel;
  private JPanel notesRow;
  private JTextArea notesArea;
  private JPanel photosPanel;
  private JButton printItemButton;
  private JButton printListButton;
  private JComboBox dayCombo;
  private JComboBox monthCombo;
  private JComboBox yearCombo;
  private JLabel initialUseLabel;
  private JPanel initialUseRow;
  private JPanel equipmentPanel;
  private JScrollPane equipmentScroll;
  private JSplitPane splitPane;

  /**
   * insertNew refuses to add anything once the equipment table holds this many records, folders
   * included.
   */
  private final int maxItems = 5000;
  /**
   * Rows per printed list page: printList spends the first four on the header, which leaves 41
   * item rows per page.
   */
  private final int linesPerPage = 45;
  /**
   * Bounds of each page text area built by printList.
   */
  private final int pageWidth = 612;
  private final int pageHeight = 792;
  /**
   * Bounds of the single text area built by printItem.
   */
  private final int previewWidth = 730;
  private final int previewHeight = 910;
  
  /**
   * The store passed to the constructor; both the equipment table and the photo tray's data come
   * from it.
   */
  DataStore dataStore = null;
  /**
   * Records keyed by id: a file value of "Y" marks a folder, path holds the parent's id, children
   * lists child ids, and subject, subjectDetail, symbol and number hold month, day, year and
   * notes.
   */
  private ActivityTable equipment = null;
  private CalendarHelper calendar = null;
  private ImageTrayPanel imageTray = null;
  /**
   * Form snapshot taken just after a selection loads; null means there is nothing to compare, so
   * canEdit does not prompt.
   */
  DetailedItem originalItem = null;
  /**
   * Kept from the theme because refresh rebuilds the list's title border every time the item count
   * changes.
   */
  private Color borderColor = null;
  private Color labelColor = null;
  
  public EquipmentFrame(MainWindow parentWindow, String title, DataStore dataStore)
  {
    // The superclass receives the same equipment table, so its tree and this frame's edits work on
    // the same records.
    super(parentWindow, dataStore.equipment);
    
    // owner supplies the theme colors below and is the parent of every message dialog this frame
    // opens.
    owner = parentWindow;
    this.dataStore = dataStore;
    this.equipment = dataStore.equipment;
    calendar = new CalendarHelper();
    // copySelected fills this holder and pasteItem reads it back; it lives for the lifetime of the
    // frame.
    clipboard = new ProgramData();
    
    int size;
    headerPanel = new JPanel();
    instructionLabel = new JLabel();
    splitPane = new JSplitPane();
    equipmentPanel = new JPanel();
    equipmentScroll = new JScrollPane();
    editPanel = new JPanel();
    tabs = new JTabbedPane();
    descriptionTab = new JPanel();
    detailsPanel = new JPanel();
    nameRow = new JPanel();
    nameLabel = new JLabel();
    nameField = new JTextField();
    initialUseRow = new JPanel();
    initialUseLabel = new JLabel();
    monthCombo = new JComboBox();
    dayCombo = new JComboBox();
    yearCombo = new JComboBox();
    notesRow = new JPanel();
    notesLabel = new JLabel();
    notesArea = new JTextArea();
    photosPanel = new JPanel();
    buttonPanel = new JPanel();
    newItemButton = new JButton();
    newFolderButton = new JButton();
    modifyButton = new JButton();
    deleteButton = new JButton();
    spacerPanel = new JPanel();
    printItemButton = new JButton();
    printListButton = new JButton();
    footerPanel = new JPanel();
    footerLabel = new JLabel();

    // Closing the window does not hide or dispose it automatically; the close is left to the
    // window listener added two lines below.
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    setBackground(new java.awt.Color(143, 186, 228));
    setFont(new java.awt.Font("Helvetica Neue", 0, 13)); // NOI18N
    addWindowListener(new MainWindowCloseListener(this));
    getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

    headerPanel.setBackground(new java.awt.Color(143, 186, 228));
    // A very large width combined with a fixed height lets the vertical BoxLayout stretch the
    // header sideways while keeping it 45 pixels tall.
    size = 32767;
    headerPanel.setMaximumSize(new java.awt.Dimension(size, 45));
    headerPanel.setMinimumSize(new java.awt.Dimension(300, 45));
    headerPanel.setPreferredSize(new java.awt.Dimension(size, 45));
    headerPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 5));

    instructionLabel.setBackground(new java.awt.Color(143, 186, 228));
    instructionLabel.setForeground(new java.awt.Color(51, 51, 51));
    instructionLabel.setText("<html><body>Use this tool to track fitness equipment. To begin, "
            + "select a folder and click <b>New Item</b> to create an equipment item or <b>New Folder</b> to "
            + "create a new category. Right-click below for more options.</body></html>");
    instructionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
    instructionLabel.setMaximumSize(new java.awt.Dimension(32767, 45));
    instructionLabel.setMinimumSize(new java.awt.Dimension(300, 45));
    instructionLabel.setPreferredSize(new java.awt.Dimension(700, 45));
    headerPanel.add(instructionLabel);

    getContentPane().add(headerPanel);

    splitPane.setBackground(new java.awt.Color(143, 186, 228));
    splitPane.setDividerLocation(192);
    splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
    // A resize weight of 1.0 gives any extra height to the top component, so the tree grows while
    // the edit panel keeps its height.
    splitPane.setResizeWeight(1.0);
    splitPane.setFont(new java.awt.Font("Helvetica Neue", 0, 13)); // NOI18N
    splitPane.setLastDividerLocation(192);
    splitPane.setMaximumSize(new java.awt.Dimension(32767, 32767));
    splitPane.setMinimumSize(new java.awt.Dimension(32767, 299));
    splitPane.setPreferredSize(new java.awt.Dimension(32767, 299));

    equipmentPanel.setBackground(new java.awt.Color(143, 186, 228));
    // This white border is temporary: the theme block below replaces it, and refresh replaces it
    // again with the item count.
    equipmentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Equipment:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
    equipmentPanel.setMinimumSize(new java.awt.Dimension(638, 25));
    equipmentPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
    equipmentPanel.setLayout(new java.awt.BorderLayout());

    equipmentScroll.setBackground(new java.awt.Color(143, 186, 228));
    equipmentScroll.setForeground(new java.awt.Color(51, 51, 51));

    equipmentPanel.add(equipmentScroll, java.awt.BorderLayout.CENTER);

    splitPane.setTopComponent(equipmentPanel);

    editPanel.setBackground(new java.awt.Color(143, 186, 228));
    editPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Edit Item:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51))); // NOI18N
    size = 32767;
    editPanel.setMaximumSize(new java.awt.Dimension(size, 193));
    editPanel.setMinimumSize(new java.awt.Dimension(size, 193));
    editPanel.setPreferredSize(new java.awt.Dimension(size, 193));
    editPanel.setLayout(new java.awt.BorderLayout());

    tabs.setBackground(new java.awt.Color(143, 186, 228));
    tabs.setForeground(new java.awt.Color(51, 51, 51));
    tabs.setMinimumSize(new java.awt.Dimension(105, 200));
    tabs.setPreferredSize(new java.awt.Dimension(size, 32767));

    descriptionTab.setBackground(new java.awt.Color(143, 186, 228));
    descriptionTab.setMaximumSize(new java.awt.Dimension(size, 8));
    descriptionTab.setMinimumSize(new java.awt.Dimension(100, 180));
    descriptionTab.setPreferredSize(new java.awt.Dimension(size, 180));
    descriptionTab.setLayout(new java.awt.BorderLayout());

    detailsPanel.setBackground(new java.awt.Color(143, 186, 228));
    detailsPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
    size = 32767;
    detailsPanel.setMaximumSize(new java.awt.Dimension(size, 150));
    detailsPanel.setMinimumSize(new java.awt.Dimension(size, 150));
    detailsPanel.setPreferredSize(new java.awt.Dimension(size, 150));
    detailsPanel.setRequestFocusEnabled(false);
    detailsPanel.setLayout(new javax.swing.BoxLayout(detailsPanel, javax.swing.BoxLayout.Y_AXIS));

    nameRow.setBackground(new java.awt.Color(143, 186, 228));
    size = 32767;
    nameRow.setMaximumSize(new java.awt.Dimension(size, 30));
    nameRow.setMinimumSize(new java.awt.Dimension(size, 30));
    nameRow.setPreferredSize(new java.awt.Dimension(size, 30));
    nameRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

    nameLabel.setBackground(new java.awt.Color(143, 186, 228));
    nameLabel.setForeground(new java.awt.Color(51, 51, 51));
    nameLabel.setText("Name:");
    nameLabel.setMaximumSize(new java.awt.Dimension(75, 21));
    nameLabel.setMinimumSize(new java.awt.Dimension(75, 21));
    nameLabel.setPreferredSize(new java.awt.Dimension(75, 21));
    nameRow.add(nameLabel);

    nameField.setDocument(new TypedInputDocument("TEXT", true, false, 30));
    nameField.setForeground(new java.awt.Color(51, 51, 51));
    nameField.setCaretColor(new java.awt.Color(51, 51, 51));
    nameField.setMaximumSize(new java.awt.Dimension(200, 28));
    nameField.setMinimumSize(new java.awt.Dimension(200, 28));
    nameField.setPreferredSize(new java.awt.Dimension(200, 28));
    nameField.addFocusListener(new MainWindowFocusListener(this));
    nameRow.add(nameField);

    detailsPanel.add(nameRow);

    initialUseRow.setBackground(new java.awt.Color(143, 186, 228));
    size = 32767;
    initialUseRow.setMaximumSize(new java.awt.Dimension(size, 30));
    initialUseRow.setMinimumSize(new java.awt.Dimension(size, 30));
    initialUseRow.setPreferredSize(new java.awt.Dimension(size, 30));
    initialUseRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

    initialUseLabel.setBackground(new java.awt.Color(143, 186, 228));
    initialUseLabel.setForeground(new java.awt.Color(51, 51, 51));
    initialUseLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    initialUseLabel.setText("Initial Use:");
    initialUseLabel.setMaximumSize(new java.awt.Dimension(75, 21));
    initialUseLabel.setMinimumSize(new java.awt.Dimension(75, 21));
    initialUseLabel.setPreferredSize(new java.awt.Dimension(75, 21));
    initialUseRow.add(initialUseLabel);

    monthCombo.setForeground(new java.awt.Color(51, 51, 51));
    // collectItem stores the chosen three-letter name as the item's month, and loadItem selects it
    // again by that same string.
    monthCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
    monthCombo.setToolTipText("Specifies the current calendar month.");
    monthCombo.setMaximumSize(new java.awt.Dimension(75, 28));
    monthCombo.setMinimumSize(new java.awt.Dimension(75, 28));
    monthCombo.setPreferredSize(new java.awt.Dimension(75, 28));
    initialUseRow.add(monthCombo);

    // Left empty here; refreshView fills it with one entry per day of the selected month.
    dayCombo.setForeground(new java.awt.Color(51, 51, 51));
    dayCombo.setToolTipText("Specifies the current calendar year.");
    dayCombo.setMaximumSize(new java.awt.Dimension(65, 28));
    dayCombo.setMinimumSize(new java.awt.Dimension(65, 28));
    dayCombo.setPreferredSize(new java.awt.Dimension(65, 28));
    initialUseRow.add(dayCombo);

    // Left empty here; refreshView fills it with years, newest first.
    yearCombo.setForeground(new java.awt.Color(51, 51, 51));
    yearCombo.setToolTipText("Specifies the current calendar year.");
    yearCombo.setMaximumSize(new java.awt.Dimension(80, 28));
    yearCombo.setMinimumSize(new java.awt.Dimension(80, 28));
    yearCombo.setPreferredSize(new java.awt.Dimension(80, 28));
    initialUseRow.add(yearCombo);

    detailsPanel.add(initialUseRow);

    notesRow.setBackground(new java.awt.Color(143, 186, 228));
    size = 32767;
    notesRow.setMaximumSize(new java.awt.Dimension(size, 60));
    notesRow.setMinimumSize(new java.awt.Dimension(size, 60));
    notesRow.setPreferredSize(new java.awt.Dimension(size, 60));
    notesRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

    notesLabel.setBackground(new java.awt.Color(143, 186, 228));
    notesLabel.setForeground(new java.awt.Color(51, 51, 51));
    notesLabel.setText("Notes:");
    notesLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
    notesLabel.setMaximumSize(new java.awt.Dimension(75, 42));
    notesLabel.setMinimumSize(new java.awt.Dimension(75, 42));
    notesLabel.setPreferredSize(new java.awt.Dimension(75, 42));
    notesRow.add(notesLabel);

    notesArea.setDocument(new TypedInputDocument("TEXT", true, false, 125));
    notesArea.setForeground(new java.awt.Color(51, 51, 51));
    notesArea.setLineWrap(true);
    notesArea.setWrapStyleWord(true);
    notesArea.setCaretColor(new java.awt.Color(51, 51, 51));
    notesArea.setMaximumSize(new java.awt.Dimension(510, 56));
    notesArea.setMinimumSize(new java.awt.Dimension(510, 56));
    notesArea.setPreferredSize(new java.awt.Dimension(510, 56));
    notesRow.add(notesArea);

    detailsPanel.add(notesRow);

    descriptionTab.add(detailsPanel, java.awt.BorderLayout.NORTH);

    tabs.addTab("Description", descriptionTab);

    photosPanel.setBackground(new java.awt.Color(143, 186, 228));
    photosPanel.setLayout(new java.awt.BorderLayout());
    tabs.addTab("Photos", photosPanel);

    editPanel.add(tabs, java.awt.BorderLayout.CENTER);

    splitPane.setBottomComponent(editPanel);

    getContentPane().add(splitPane);

    buttonPanel.setBackground(new java.awt.Color(143, 186, 228));
    size = 32767;
    buttonPanel.setMaximumSize(new java.awt.Dimension(size, 30));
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
    newItemButton.addActionListener(new MainWindowDisableListener(this));
    buttonPanel.add(newItemButton);

    newFolderButton.setBackground(new java.awt.Color(143, 186, 228));
    newFolderButton.setForeground(new java.awt.Color(51, 51, 51));
    newFolderButton.setText("New Folder");
    newFolderButton.setToolTipText("Create new folder.");
    newFolderButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    newFolderButton.setMaximumSize(new java.awt.Dimension(115, 29));
    newFolderButton.setMinimumSize(new java.awt.Dimension(115, 29));
    newFolderButton.setPreferredSize(new java.awt.Dimension(115, 29));
    newFolderButton.addActionListener(new MainWindowEnableListener(this));
    buttonPanel.add(newFolderButton);

    modifyButton.setBackground(new java.awt.Color(143, 186, 228));
    modifyButton.setForeground(new java.awt.Color(51, 51, 51));
    modifyButton.setText("Modify");
    modifyButton.setToolTipText("Modify object above using the information just entered.");
    modifyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    modifyButton.setMaximumSize(new java.awt.Dimension(95, 29));
    modifyButton.setMinimumSize(new java.awt.Dimension(95, 29));
    modifyButton.setPreferredSize(new java.awt.Dimension(95, 29));
    modifyButton.addActionListener(new MainWindowResetListener(this));
    buttonPanel.add(modifyButton);

    deleteButton.setBackground(new java.awt.Color(143, 186, 228));
    deleteButton.setForeground(new java.awt.Color(51, 51, 51));
    deleteButton.setText("Delete");
    deleteButton.setToolTipText("Delete selected object.");
    deleteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    deleteButton.setMaximumSize(new java.awt.Dimension(95, 29));
    deleteButton.setMinimumSize(new java.awt.Dimension(95, 29));
    deleteButton.setPreferredSize(new java.awt.Dimension(95, 29));
    deleteButton.addActionListener(new MainWindowSecondResetListener(this));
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
    printItemButton.addActionListener(new MainWindowPrintItemListener(this));
    buttonPanel.add(printItemButton);

    printListButton.setBackground(new java.awt.Color(143, 186, 228));
    printListButton.setForeground(new java.awt.Color(51, 51, 51));
    printListButton.setText("Print List...");
    printListButton.setToolTipText("Print full equipment list.");
    printListButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    printListButton.setMaximumSize(new java.awt.Dimension(115, 29));
    printListButton.setMinimumSize(new java.awt.Dimension(115, 29));
    printListButton.setPreferredSize(new java.awt.Dimension(115, 29));
    printListButton.addActionListener(new MainWindowPrintListListener(this));
    buttonPanel.add(printListButton);

    getContentPane().add(buttonPanel);

    footerPanel.setBackground(new java.awt.Color(143, 186, 228));
    size = 32767;
    footerPanel.setMaximumSize(new java.awt.Dimension(size, 21));
    footerPanel.setMinimumSize(new java.awt.Dimension(100, 21));
    footerPanel.setPreferredSize(new java.awt.Dimension(size, 21));
    footerPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 0));

    footerLabel.setBackground(new java.awt.Color(143, 186, 228));
    footerLabel.setForeground(new java.awt.Color(51, 51, 51));
    footerLabel.setIcon(new WarningIcon(14, 14, -2));
    footerLabel.setText("<html><body>After editing an item, select <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
    footerLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
    footerLabel.setIconTextGap(6);
    footerLabel.setMaximumSize(new java.awt.Dimension(510, 16));
    footerLabel.setMinimumSize(new java.awt.Dimension(100, 16));
    footerLabel.setPreferredSize(new java.awt.Dimension(510, 16));
    footerPanel.add(footerLabel);

    getContentPane().add(footerPanel);

    // The Photos tab shows this tray; collectItem reads its images through exportImages and
    // loadItem restores them through importImages.
    imageTray = new ImageTrayPanel(owner, dataStore.mealLog);
    photosPanel.add(imageTray);
    
    // Apply the theme colors.
    Color backColor = owner.themeSettings.panelBackground;
    Color panelBackColor = owner.themeSettings.panelBackground;
    Color buttonBackColor = owner.themeSettings.buttonBackground;
    // Stored in fields rather than locals because refresh needs them later to rebuild the title
    // border.
    borderColor = owner.themeSettings.borderColor;
    labelColor = owner.themeSettings.labelForeground;
    
    // Replaces the hard-coded white line borders with the theme's border and label colors.
    equipmentPanel.setBorder(BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(borderColor), "Equipment:",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
            new Font("Helvetica Neue", Font.BOLD, 13), labelColor));
    editPanel.setBorder(BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(borderColor), "Edit Item:",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
            new Font("Helvetica Neue", Font.BOLD, 13), labelColor));

    this.setBackground(backColor);
    headerPanel.setBackground(backColor);
    instructionLabel.setBackground(backColor);
    splitPane.setBackground(backColor);
    equipmentPanel.setBackground(backColor);
    equipmentScroll.setBackground(backColor);
    editPanel.setBackground(backColor);
    tabs.setBackground(backColor);
    detailsPanel.setBackground(panelBackColor);
    descriptionTab.setBackground(panelBackColor);
    photosPanel.setBackground(panelBackColor);
    nameRow.setBackground(panelBackColor);
    nameLabel.setBackground(panelBackColor);
    initialUseRow.setBackground(panelBackColor);
    initialUseLabel.setBackground(panelBackColor);
    notesRow.setBackground(panelBackColor);
    notesLabel.setBackground(panelBackColor);
    buttonPanel.setBackground(backColor);
    newItemButton.setBackground(buttonBackColor);
    newFolderButton.setBackground(buttonBackColor);
    modifyButton.setBackground(buttonBackColor);
    deleteButton.setBackground(buttonBackColor);
    spacerPanel.setBackground(backColor);
    printItemButton.setBackground(buttonBackColor);
    printListButton.setBackground(buttonBackColor);
    footerPanel.setBackground(backColor);
    footerLabel.setBackground(backColor);

    // Load the default state and build the tree.
    refreshView();
    // refreshView has to run after the image tray exists, because it clears the tray. The tree
    // must be built before it can be placed in the scroll pane.
    buildTree();
    // tree is the inherited component that buildTree has just populated.
    equipmentScroll.setViewportView(tree);
    
    // Set size and location.
    Rectangle parentBounds = parentWindow.getBounds();
    int width = 716;
    int height = 540;
    // Centers the dialog over the parent. For example, a parent at x=100 with width 1000 gives x =
    // 100 + 500 - 358 = 242.
    int x = parentBounds.x + (parentBounds.width / 2) - (width / 2);
    int y = parentBounds.y + (parentBounds.height / 2) - (height / 2);
    setBounds(x, y, width, height);
    WindowFitUtil.fitWindow(this);
    this.setTitle(title);    
  }
  
  /**
   * The focus event must come from a JTextField; the cast fails with a ClassCastException for any
   * other component.
   */
  static void selectAllOnFocus(FocusEvent evt)
  {
    JTextField textWidget = (JTextField) evt.getComponent();
    textWidget.selectAll();
  }
  
  static void clearSelectionOnFocus(FocusEvent evt)
  {
    JTextField textWidget = (JTextField) evt.getComponent();
    // select(0,0) collapses any selection and leaves the caret at the start of the text.
    textWidget.select(0,0);
  }

  /**
   * Puts the form back to a blank, fully disabled state with today's date selected. The
   * constructor calls it, onSelectionChanged calls it before loading a record, and discardEdit
   * calls it after saving.
   */
  @Override
  public final void refreshView()
  {
    // Load default item.
    loadItem(new DetailedItem());
    imageTray.clearImages();

    // Set the available years in the "Initial Use" panel.
    EquipmentFrame frame = this;
    // Years run from maxYear down to minYear, so index i holds maxYear - i. A span of ten years
    // below maxYear gives 11 entries.
    int numYears = frame.calendar.maxYear - frame.calendar.minYear + 1;
    String [] yearArray = new String[numYears];
    for (int i=0; i<numYears; i++)
      yearArray[i] = Integer.toString(frame.calendar.maxYear - i);
    frame.yearCombo.setModel(
            new javax.swing.DefaultComboBoxModel(yearArray));

    // Set today as the default "Initial Use" date.
    CalendarDate today = CalendarHelper.currentDate();
    frame.monthCombo.setSelectedIndex(today.month - 1);
    // The year list is descending, so today's index is maxYear - today.year. JComboBox rejects an
    // index outside the list, which means today's year must lie between minYear and maxYear.
    frame.yearCombo.setSelectedIndex(frame.calendar.maxYear - today.year);

    // Set the available days, depending on the month and year selected.
    EquipmentFrame frame1 = frame;
    int month = frame1.monthCombo.getSelectedIndex() + 1;
    // This fallback is used only if the selected year is missing or not numeric; parseInt throws
    // NumberFormatException in both cases.
    int year = frame1.calendar.currentYear;
    try
    {
      year = Integer.parseInt((String) frame1.yearCombo.getSelectedItem());
    }
    catch (NumberFormatException e){}
    // Day 1 is chosen only so that daysInMonth can report how long the selected month is.
    CalendarDate selectedDate = frame1.calendar.makeDate(month, 1, year);
    int daysThisMonth = CalendarHelper.daysInMonth(selectedDate);
    String [] dayArray = new String[daysThisMonth];
    // A month of 30 days, for example, yields the strings "1" through "30", which is the form
    // loadItem and collectItem expect.
    for (int i=0; i<daysThisMonth; i++)
      dayArray[i] = new String("" + (i + 1));
    frame1.dayCombo.setModel(
            new javax.swing.DefaultComboBoxModel(dayArray));

    // Set the default day of the month.
    frame.dayCombo.setSelectedIndex(today.day - 1);
    
    // Initialize all controls.
    frame.setFieldsEnabled(false);
    // These calls leave the buttons disabled until onSelectionChanged sets the flags and loads a
    // record.
    frame.setInsertEnabled(false);
    frame.setModifyEnabled(false);
    frame.setDeleteEnabled(false);
    frame.setPrintEnabled(false);
  }

  private void setInsertEnabled(boolean enabled)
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

  private void setPrintEnabled(boolean enabled)
  {
    printItemButton.setEnabled(enabled);
  }

  private void setFieldsEnabled(boolean enabled)
  {
    // When disabling, the Description tab is selected first so the Photos tab is not left on
    // screen while the tabs are locked.
    if (!enabled)
      tabs.setSelectedIndex(0);
    tabs.setEnabled(enabled);
    nameField.setEnabled(enabled);
    monthCombo.setEnabled(enabled);
    dayCombo.setEnabled(enabled);
    yearCombo.setEnabled(enabled);
    notesArea.setEnabled(enabled);
  }

  /**
   * Adds a child record to the folder held in currentNode; folder=true makes it a folder by
   * setting file to "Y". Nothing happens before a selection has set currentNode.
   */
  @Override
  public final void insertNew(boolean folder)
  {
    // Check for max items.
    if (equipment.records.size() >= maxItems)
    {
      String msg = "<html><b>Cannot create more than " + maxItems + " items.</b></html>";
      ConfirmationDialog dialog = new ConfirmationDialog(owner, "Message", false, msg);
      dialog.setVisible(true);
      return;
    }
    
    // Find the current selected node.
    if (currentNode != null)
    {
      // Add the new item to the current folder.
      String id = ((NodeData) currentNode.getUserObject()).id;
      DetailedItem parent = (DetailedItem) equipment.get(id);
      DetailedItem item = new DetailedItem();
      item.id = nextItemId();
      // The new record points at its folder through path, and the folder lists the new id in its
      // children.
      item.path = parent.id;
      if (folder)
      {
        item.name = "New Folder";
        item.file = "Y";
      }
      else
      {
        item.name = "New Item";
      }      
      equipment.put(item.id, item);
      parent.children.add(item.id);
      // The parent's notes field becomes "Y" whenever it gains a child; pasteItem checks this same
      // marker before rewriting child ids.
      parent.notes = "Y";
      equipment.put(parent.id, parent);     
    
      loadNode(currentNode, item.id);
      // After the folder's subtree is reloaded, the view scrolls to the folder's last leaf.
      TreePath path = new TreePath(currentNode.getLastLeaf().getPath());
      tree.scrollPathToVisible(path);      
    }
  }

  /**
   * Despite its name, this method saves the form into the selected record. It refuses a name that
   * is empty after trimming, so a name of only spaces is also rejected.
   */
  @Override
  public final void discardEdit()
  {
    if (selectedNode != null)
    {
      // Ensure we have a name.
      DetailedItem newItem = collectItem();
      if (newItem.name.equals(""))
      {
        new ConfirmationDialog(
          owner, "Message", false,
          "<html><b>Cannot modify item. You must enter a name.</b></html>").
          setVisible(true);
        return;
      }
    
      // Find the current selected node.
      NodeData node = (NodeData) selectedNode.getUserObject();
      // The tree node's label and the table record are both updated, so the tree shows the new
      // name after it reloads.
      DetailedItem item = (DetailedItem) equipment.get(node.id);    
      
      // Rename the node at tree location.
      node.name = newItem.name;      
      
      // Update record in data tier.
      item.name = newItem.name;
      // Only the name, date, notes and photos are copied across; id, path, file and children keep
      // their stored values.
      item.subjectDetail = newItem.subjectDetail;
      item.subject = newItem.subject;
      item.symbol = newItem.symbol;
      item.number = newItem.number;
      item.photo = newItem.photo;
      equipment.put(item.id, item);
       
      // Reload interface.
      refreshView();
      // Clearing the snapshot stops canEdit from asking about changes that were just saved.
      originalItem = null;
      treeModel.reload(selectedNode);
      // Clearing the selection leaves the reset form on screen, and refresh then updates the item
      // count in the title.
      tree.setSelectionPath(null);
      refresh();
    }
  }
  
  /**
   * Fills the clipboard with copies of the selected node and all of its descendants. notes holds
   * the root id, and active records whether the root is a folder.
   */
  @Override
  public final void copySelected()
  {
    if (selectedNode != null)
    {
      // Load a vector containing the selected node and its descendants.
      clipboard.entries = new Vector();
      NodeData node = (NodeData) selectedNode.getUserObject();
      clipboard.notes = node.id;
      DetailedItem item = (DetailedItem) equipment.get(node.id);
      clipboard.active = item.file.equals("Y") ? true : false;
      // depthFirstEnumeration visits children before their parents, so the selected node is the
      // last entry added.
      Enumeration all = selectedNode.depthFirstEnumeration();
      while (all.hasMoreElements())    
      {
        DefaultMutableTreeNode nextNode = (DefaultMutableTreeNode) all.nextElement();
        NodeData nextData = (NodeData) nextNode.getUserObject();
        DetailedItem existing = (DetailedItem) equipment.get(nextData.id);
        // Each entry is built through DetailedItem's copy constructor, and pasteItem later
        // rewrites these entries.
        DetailedItem newItem = new DetailedItem(existing);
        clipboard.entries.add(newItem);
      }
    }
  }

  /**
   * Pastes the clipboard's subtree into the selected node, but only when that node is a folder.
   * Every pasted id gets a fresh suffix from nextFolderId.
   */
  @Override
  public final void pasteItem()
  {     
    if (selectedNode != null)
    {
      // Paste the item only into a folder.
      NodeData node = (NodeData) selectedNode.getUserObject();
      DetailedItem parent = (DetailedItem) equipment.get(node.id);
      if (parent.file.equals("Y"))
      {
        // Update the parent folder.
        String itemId = nextFolderId();
        // Example: a copied root "12" with child "15" and suffix "7" becomes root "127", whose
        // path is the target folder's id, and child "157", whose path is "127".
        clipboard.notes = clipboard.notes + itemId;
        parent.notes = "Y";
        parent.children.add(clipboard.notes);

        // Save all items.
        Enumeration enumer = clipboard.entries.elements();
        while (enumer.hasMoreElements())
        {
          // The clipboard entries are changed in place. A second paste therefore stacks a second
          // suffix onto both the ids and clipboard.notes, and they stay consistent with each
          // other.
          DetailedItem element = (DetailedItem) enumer.nextElement();
          DetailedItem item = element;

          // Append the suffix to the item's id and path.
          item.id = item.id + itemId;
          // Only the root's parent lies outside the copied subtree, so only the root is pointed at
          // the paste target. Every other path gets the same suffix as the ids.
          if (item.id.equals(clipboard.notes))
          {
            // Assign the selected node as parent.
            item.path = parent.id;
          }
          else
          {          
            item.path = item.path + itemId;
          }
          
          // Append the suffix to the child ids.
          Vector updatedChildren = new Vector();
          // Child ids are rewritten only for records marked as having children, so they match the
          // suffixed ids stored below.
          if (item.notes.equals("Y"))
          {
            Enumeration childEnum = item.children.elements();
            while (childEnum.hasMoreElements())
            {
              String childId = (String) childEnum.nextElement();
              updatedChildren.add(childId + itemId);
            }
            item.children = updatedChildren;
          }
          DetailedItem clonedItem = new DetailedItem(item);
          equipment.put(clonedItem.id, clonedItem);
    	}
        // The target folder's subtree is reloaded from the new root id and then scrolled to its
        // last leaf.
        loadNode(selectedNode, clipboard.notes);  
        TreePath path = new TreePath(selectedNode.getLastLeaf().getPath());
        tree.scrollPathToVisible(path);
      }
    }
  }

  /**
   * Prints the current form rather than the stored record, so unsaved edits do appear on the
   * printout.
   */
  @Override
  public final void printItem()
  {
    JTextArea pageArea = new JTextArea();
    pageArea.setLineWrap(true);
    pageArea.setBounds(0, 0, previewWidth, previewHeight);        
    pageArea.setFont(new java.awt.Font("Courier", 0, 12));
    DetailedItem item = collectItem();
    String adjustedDay = "0" + item.subjectDetail;
    // Pads the day to two digits: "7" becomes "07", while "21" becomes "021" and is cut back to
    // "21". The date prints as month.day.year.
    String useDate = adjustedDay.substring(adjustedDay.length() - 2);
    useDate = item.subject + "." + useDate + "." + item.symbol;
    String pageText = "Name        \t:  " + item.name + "\n" +
                      "Initial Use \t:  " + useDate + "\n" +
                      "Notes       \t:  " + item.number + "\n";
    pageArea.setText(pageText);

    // Create printable.
    ComponentPrinter printable = new ComponentPrinter();
    printable.printComponent(pageArea, false, true);
  }
  
  @Override
  public final void printList()
  {
    // Calculate the number of items and pages.
    int itemCount = countItems();
    // Example: 100 items gives 100/41 + 1 = 3 pages. An exact multiple such as 82 also gives 3
    // pages, and the last one holds only the header and the page number.
    int numPages = itemCount/(linesPerPage - 4) + 1;
    JTextArea [] textAreas = new JTextArea[numPages];

    // The header takes four lines (title, blank line, column titles, blank line), which is why
    // lineCount starts at 4.
    String header = "EQUIPMENT LIST (" + itemCount + " ITEMS):\n\n" +
                    "CATEGORY                        EQUIPMENT ITEM"
            + "                  INITIAL USE DATE\n\n";
    String filler = "                                ";
    // One enumeration is shared by every page, so each page picks up where the previous page
    // stopped.
    Enumeration nodes = allNodes();

    // Build an array of pages.
    for (int i=0; i < numPages; i++)
    {
      String pageText = header;
      int lineCount = 4;
      textAreas[i] = new JTextArea();
      textAreas[i].setBounds(0, 0, pageWidth, pageHeight);        
      textAreas[i].setFont(new java.awt.Font("Courier", 0, 12));
      
      // Fill in page data.
      while ((lineCount < linesPerPage) &&
             (nodes.hasMoreElements()))
      {
        // Access node.
        DefaultMutableTreeNode nextNode = (DefaultMutableTreeNode) nodes.nextElement();
        NodeData nodeData = (NodeData) nextNode.getUserObject();
        DetailedItem item = (DetailedItem) equipment.get(nodeData.id);
        DetailedItem folder = (DetailedItem) equipment.get(item.path);
        
        // Print items only, not folders.
        if (!item.file.equals("Y"))
        {
          // Create columns of item text.
          String folderName = " ";
          // Items whose parent is the root "0", or whose parent is not in the table, get a blank
          // category.
          if ((folder != null) && !folder.id.equals("0"))
            folderName = folder.name;
          // The name is padded with 32 spaces and cut to 30 so the Courier columns line up; longer
          // names are truncated.
          pageText += (folderName + filler).substring(0, 30) + "  ";
          pageText += (item.name + filler).substring(0, 30) + "  ";
          
          // Append "Initial Use" date.
          String useMonth = "   " + item.subject;
          // The month is right-aligned in three characters, and the day becomes two digits ("7"
          // becomes "07"), before the year is added as stored.
          useMonth = useMonth.substring(useMonth.length() - 3);
          String useDay = " 0" + item.subjectDetail;
          useDay = useDay.substring(useDay.length() - 2);
          pageText += useMonth + "." + useDay + "." + item.symbol + "\n";
          ++lineCount;
        }
      }

      // Fill in remaining lines.
      for (int k=lineCount; k < linesPerPage; k++)
      {
        pageText += "\n";
      }
          
      // Finish page.
      pageText += "                                           "
              + "Page " + (i+1) + "\n";

      // Load page data.
      textAreas[i].setText(pageText);
    }

    // Format for printing.
    ComponentPrintable2 book = new ComponentPrintable2(textAreas, numPages);
    PrintablePageable printable = new PrintablePageable (book, numPages);
    PrinterJob printerJob = PrinterJob.getPrinterJob();
    printerJob.setJobName("D1");
    // If setPageable throws a NullPointerException, the job goes ahead without this pageable and
    // the print dialog is still shown.
    try
    {
      printerJob.setPageable(printable);
    }
    catch (NullPointerException e)
    {
      // Continue without the pageable.
    }
        
    // Present options and print.
    if (printerJob.printDialog())
    {
      try
      {
        printerJob.print();
      }
      catch (PrinterException e)
      {
        // Failed to print.
      }
    }
  }

  /**
   * Runs when the tree selection changes. It resets the form, sets the inherited action flags and
   * currentNode, loads the record and takes the snapshot that canEdit compares against.
   */
  @Override
  public final void onSelectionChanged()
  {
    // Validate selection.
    if (selectedNode == null)
      return;
    
    // Get node and item.
    refreshView();
    NodeData data = (NodeData) selectedNode.getUserObject();
    DetailedItem item = (DetailedItem) equipment.get(data.id);
    // An id missing from the table leaves the form in the reset, disabled state that refreshView
    // produced.
    if (item == null)
      return;
    
    // Enable actions.
    inFolder = item.file.equals("Y") ? true: false;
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
        // For an item, inserts go to its parent folder, and paste is turned off because pasteItem
        // accepts only a folder as the target.
        currentNode = (DefaultMutableTreeNode)
                selectedNode.getParent();
        canPaste = false;
    }
    // The record with id "0" is the root of the tree; it can still receive inserts and pastes but
    // cannot be cut, copied, deleted or moved.
    if (item.id.equals("0"))
    {
      canCut = false;
      canCopy = false;
      canDelete = false;
      canMoveUp = false;
      canMoveDown = false;
    }

    // Load item into interface.
    loadItem(item);
    // The snapshot is read back from the form rather than taken from the record, so both sides of
    // canEdit's comparison go through the same trimming and combo strings.
    originalItem = collectItem();
  }

  /**
   * Rebuilds the list's title border so it shows the current count; discardEdit calls this after
   * saving.
   */
  @Override
  public final void refresh()
  {
    // Show the item count in the list title.
    String totalLabel = "Equipment (" + countItems() + " Items):";
    equipmentPanel.setBorder(BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(borderColor), totalLabel,
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
            new Font("Helvetica Neue", Font.BOLD, 13), labelColor));
  }
  
  /**
   * Builds a record from the form only. id, path, file and children keep DetailedItem's defaults,
   * and the combos return null if nothing is selected.
   */
  private DetailedItem collectItem()
  {
    DetailedItem item = new DetailedItem();
    item.name = nameField.getText().trim();
    item.subject = (String) monthCombo.getSelectedItem();
    item.subjectDetail = (String) dayCombo.getSelectedItem();
    item.symbol = (String) yearCombo.getSelectedItem();
    item.number = notesArea.getText();
    item.photo = imageTray.exportImages();
    return item;
  }

  private void loadItem(DetailedItem item)
  {
    // Display the requested item.
    boolean itemMode = !item.file.equals("Y");
    setInsertEnabled(canInsertItem);
    // Modify is always enabled here; refreshView disables it again when it calls this method for
    // the blank item.
    setModifyEnabled(true);
    setDeleteEnabled(canDelete);
    setPrintEnabled(itemMode);
    setFieldsEnabled(itemMode);
    nameField.setEnabled(true);
    nameField.setText(item.name);
    if (itemMode)
    {
      // If the stored value is missing from a non-editable combo's list, setSelectedItem leaves
      // the current selection unchanged.
      monthCombo.setSelectedItem(item.subject);
      dayCombo.setSelectedItem(item.subjectDetail);
      yearCombo.setSelectedItem(item.symbol);
      notesArea.setText(item.number);
      
      // Get the image associated with this item.
      imageTray.importImages(item.photo);
    }
  }
  
  /**
   * Returns whether the caller may go ahead. When the form differs from the snapshot, it asks
   * whether to save and acts on the answer.
   */
  @Override
  public final boolean canEdit()
  {
    // Declare return value.
    boolean okay = true;
    
    if (originalItem != null)
    {
      // Generate the current and original markup representations.
      DetailedItem currentItem = collectItem();
      // Comparing the markup forms of the two records catches a change in any field that
      // collectItem reads.
      String currentMarkup = currentItem.toMarkup();
      String originalMarkup = originalItem.toMarkup();

      // Look for changes.
      if (!currentMarkup.equals(originalMarkup))
      {
        String msg = "<html><b>Save last changes? In the future, "
                + "click Modify after editing an item.</b></html>";
        ConfirmDialog dialog = new ConfirmDialog(owner, "Warning", msg);
        dialog.setVisible(true);
        int answer = dialog.result;
        // An answer of 1 saves through discardEdit. If the name is empty, discardEdit refuses the
        // save, but the snapshot is already null and true is still returned.
        if (answer == 1)
        {
          originalItem = null;
          discardEdit();
        }
        else if (answer == 0)
        {
          // An answer of 0 keeps the edits in the form without saving them and makes them the new
          // baseline, so the same changes do not trigger another prompt.
          originalItem = collectItem();
        }
        else
        {
          // Any other answer blocks the caller's action and leaves the snapshot as it was.
          okay = false;
        }
      }
    }
    
    return okay;
  }
}
