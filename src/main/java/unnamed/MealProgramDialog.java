/*
 * Provides a non-modal window for creating, editing, storing and deleting named meal programs,
 * which are tables of food rows kept in the session's mealPrograms store. The programNames vector
 * is kept sorted in the same order as the list box, so add, modify and delete use a list index to
 * pick a name in it, update the store and the vector, then rebuild the list and reset the editor
 * through clearEditor. Rows in the meal table can be edited in place, cut, copied and pasted
 * through mainWindow.clipboard by key or popup menu, or edited through an input wizard that is
 * given this dialog as its ItemHost and reads and writes the selected row. Column order and widths
 * come from saved settings or defaults at startup, and startRefreshTimer runs a ColumnSnapshotTask
 * on a single daemon thread at a time. confirmSaveChanges compares the editor with
 * lastSavedProgram and asks before changes are dropped.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Dialog for creating and editing saved meal programs.
 *
 */

public final class MealProgramDialog extends JDialog implements ItemHost {
    private JButton addButton;
    private JPanel buttonPanel;
    private JButton deleteButton;
    private JPanel nameRowPanel;
    private JPanel editPanel;
    private JButton inputWizardButton;
    private JLabel instructionLabel;
    private JLabel footerLabel;
    private JPanel headerPanel;
    private JPanel footerPanel;

    /**
     * Table of foods in the program being edited.
     */
    JTable mealTable;
    private JScrollPane mealTableScroll;
    private JButton mealTypesButton;
    private JButton modifyButton;
    private JButton newButton;
    private JButton printCardButton;

    /**
     * ListBox for selecting from all previously saved meal programs.
     */
    JList programList;
    private JPanel programsPanel;
    private JScrollPane programListScroll;
    private JLabel programNameLabel;

    /**
     * Text field holding the name of the program being edited.
     */
    JTextField programNameField;
    private JPanel mealsPanel;
private JSplitPane splitPane;
   /**
     * Used by <code>setItemVisible</code> to scroll a row into view.
     */
    private final int ROW_HEIGHT_PX = 50;
    /**
     * Number of view positions that restoreColumnLayout orders and sizes when no layout is saved;
     * that loop reads only the first COLUMN_COUNT entries of DEFAULT_COLUMN_WIDTHS.
     */
    private final int COLUMN_COUNT = 17;

    /** Default column widths of the meal tables (this dialog's and the journal's). */
    static final int[] DEFAULT_COLUMN_WIDTHS = {22, 70, 70, 295, 55, 100, 60, 200, 55, 70, 80, 80,
        70, 70, 70, 70, 85, 70};

    private final int TIMEOUT_MS = 1000;

    /**
     * Row height of the meal table.
     */
    private final int DEFAULT_ROW_HEIGHT = 17;

    /**
     * The main window that owns this dialog.
     */
    MainWindow mainWindow = null;

    /**
     * Data store holding the meal programs and the dropdown lists.
     */
    DataStore session = null;
    
    /**
     * User settings, including the saved table column layout.
     */
    AppSettings preferences = null;

    /**
     * Names of the saved meal programs. Refreshed whenever the list is modified.
     */
    Vector programNames = null;

    /**
     * A combo box in the table to select a meal (editor).
     */
    JComboBox mealTypeCombo = null;

    /**
     * A combo box in the table to select a food category (editor).
     */
    private JComboBox foodCategoryCombo = null;

    /**
     * Meal types shown in <code>mealTypeCombo</code>.
     */
    Vector mealTypes = null;

    /**
     * Food categories shown in <code>foodCategoryCombo</code>.
     */
    private Vector foodCategories = null;

    /**
     * Data model for the meal table.
     */
    FoodTableModel tableModel = null;

    /**
     * Used to parse values posted into the table.
     */
    private NumberFormats valueParser = null;
    
    /**
     * Modeless dialog for adding or modifying individual rows in the table.
     */
    SettingsDialog inputWizard = null;

    /**
     * A thread for running <code>refreshTask</code>.
     */
    private Thread refreshThread = null;

    /**
     * Task started by <code>startRefreshTimer</code>.
     */
	private ColumnSnapshotTask refreshTask = null;
	
    /**
     * Set to the current time by <code>startRefreshTimer</code> while
     * <code>refreshThread</code> is still running.
     */
    long lastChangeTime;

    /**
     * Used by <code>confirmSaveChanges</code> to check whether the user made
     * any changes to the program.
     */
    ProgramTable lastSavedProgram = null;
    
    /**
     * Colour of the titled border text. Set during construction.
     */
    private Color titleColor = null;

    /**
     * Builds the dialog and loads the saved meal programs, if any.
     * 
     * @param parent MainWindow
     * @param title Title for the frame
     * @param source DataStore
     * @param settings AppSettings
     */
    public MealProgramDialog(MainWindow parent, String title, DataStore source, AppSettings settings) {
        // The dialog is owned by the main window's frame and is non-modal, so the main window
        // stays usable while programs are edited.
        super(parent.self, false); // Not modal
        mainWindow = parent;
        session = source;
        preferences = settings;
        valueParser = new NumberFormats();

        // Each listener created below receives this reference as its constructor argument.
        MealProgramDialog self = this; // Allows access from inner classes
        headerPanel = new JPanel();
        instructionLabel = new JLabel();
        splitPane = new JSplitPane();
        programsPanel = new JPanel();
        programListScroll = new JScrollPane();
        programList = new JList();
        editPanel = new JPanel();
        nameRowPanel = new JPanel();
        programNameLabel = new JLabel();
        programNameField = new JTextField();
        mealsPanel = new JPanel();
        mealTableScroll = new JScrollPane();
        mealTable = new JTable();
        buttonPanel = new JPanel();
        newButton = new JButton();
        addButton = new JButton();
        modifyButton = new JButton();
        deleteButton = new JButton();
        mealTypesButton = new JButton();
        inputWizardButton = new JButton();
        printCardButton = new JButton();
        footerPanel = new JPanel();
        footerLabel = new JLabel();

        //<editor-fold defaultstate="collapsed" desc=" GUI Builder Code ">
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", 0, 13));
        // The default close operation does nothing, so closing the window depends entirely on this
        // listener.
        addWindowListener(new MainWindowListener(self));
        // Header, split pane and footer are stacked top to bottom; the header and footer have
        // fixed maximum heights of 40 and 21 pixels, so extra height goes to the split pane.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        headerPanel.setBackground(new Color(143, 186, 228));
        headerPanel.setMaximumSize(new Dimension(32767, 40));
        headerPanel.setMinimumSize(new Dimension(300, 40));
        headerPanel.setPreferredSize(new Dimension(32767, 40));
        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        instructionLabel.setBackground(new Color(143, 186, 228));
        instructionLabel.setForeground(new Color(51, 51, 51));
        instructionLabel.setText("<html><body>Use this tool to create and edit predefined meals (programs) or templates. Enter foods for one meal " +
"or a full day. Programs can be inserted into any meal table.</body></html>");
        instructionLabel.setVerticalAlignment(SwingConstants.TOP);
        instructionLabel.setMaximumSize(new Dimension(32767, 40));
        instructionLabel.setMinimumSize(new Dimension(720, 40));
        instructionLabel.setPreferredSize(new Dimension(720, 40));
        headerPanel.add(instructionLabel);

        getContentPane().add(headerPanel);

        // The program list starts 150 pixels tall, and a resize weight of 1.0 gives any extra
        // height from resizing the window to the top (list) side of the split.
        splitPane.setDividerLocation(150);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setResizeWeight(1.0);
        splitPane.setLastDividerLocation(150);
        splitPane.setMaximumSize(new Dimension(32767, 32767));
        splitPane.setMinimumSize(new Dimension(32767, 100));
        splitPane.setPreferredSize(new Dimension(32767, 32767));

        programsPanel.setBackground(new Color(143, 186, 228));
        programsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Saved Programs:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        programsPanel.setMinimumSize(new Dimension(100, 25));
        programsPanel.setPreferredSize(new Dimension(32767, 100));
        programsPanel.setLayout(new BorderLayout());

        programListScroll.setBackground(new Color(153, 204, 255));
        programListScroll.setMaximumSize(new Dimension(32767, 100));
        programListScroll.setMinimumSize(new Dimension(100, 100));
        programListScroll.setPreferredSize(new Dimension(32767, 100));

        programList.setForeground(new Color(51, 51, 51));
        programList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        programList.addListSelectionListener(new SelectionChangeListener(self));
        programList.addMouseListener(new HoverListener2(self));
        programListScroll.setViewportView(programList);

        programsPanel.add(programListScroll, BorderLayout.CENTER);

        splitPane.setTopComponent(programsPanel);

        editPanel.setBackground(new Color(143, 186, 228));
        editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Edit Program:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        editPanel.setMinimumSize(new Dimension(100, 245));
        editPanel.setPreferredSize(new Dimension(32767, 32767));
        editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));

        nameRowPanel.setBackground(new Color(143, 186, 228));
        nameRowPanel.setMaximumSize(new Dimension(32767, 31));
        nameRowPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        programNameLabel.setBackground(new Color(143, 186, 228));
        programNameLabel.setForeground(new Color(51, 51, 51));
        programNameLabel.setText("Program Name:");
        nameRowPanel.add(programNameLabel);

        programNameField.setDocument(new TypedInputDocument("TEXT", true, false, 70));
        programNameField.setForeground(new Color(51, 51, 51));
        programNameField.setCaretColor(new Color(51, 51, 51));
        programNameField.setMaximumSize(new Dimension(300, 22));
        programNameField.setMinimumSize(new Dimension(300, 22));
        programNameField.setPreferredSize(new Dimension(300, 22));
        programNameField.addFocusListener(new FocusHandler(self));
        programNameField.addKeyListener(new KeyTypedListener(self));
        nameRowPanel.add(programNameField);

        editPanel.add(nameRowPanel);

        mealsPanel.setBackground(new Color(143, 186, 228));
        mealsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Meals and Snacks:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        mealsPanel.setMinimumSize(new Dimension(32767, 100));
        mealsPanel.setPreferredSize(new Dimension(32767, 150));
        mealsPanel.setLayout(new BorderLayout());

        mealTableScroll.setBackground(new Color(143, 186, 228));
        mealTableScroll.setMinimumSize(new Dimension(50, 50));
        mealTableScroll.setPreferredSize(new Dimension(32767, 150));

        mealTable.setForeground(new Color(51, 51, 51));
        // This model is replaced by a FoodTableModel later in the constructor, before any column
        // receives its renderer or editor.
        mealTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // With auto-resize off, columns keep their preferred widths, and the scroll pane shows a
        // horizontal scroll bar when the columns are wider than the viewport.
        mealTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        mealTable.setGridColor(Color.lightGray);
        mealTable.setMaximumSize(new Dimension(32767, 32767));
        mealTable.setMinimumSize(new Dimension(50, 50));
        mealTable.addKeyListener(new KeyForwarder(self));
        mealTable.addMouseListener(new MouseHandler(self));
        mealTableScroll.setViewportView(mealTable);

        mealsPanel.add(mealTableScroll, BorderLayout.CENTER);

        editPanel.add(mealsPanel);

        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMaximumSize(new Dimension(32767, 30));
        buttonPanel.setMinimumSize(new Dimension(400, 30));
        buttonPanel.setPreferredSize(new Dimension(400, 30));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

        newButton.setBackground(new Color(143, 186, 228));
        newButton.setForeground(new Color(51, 51, 51));
        newButton.setText("New");
        newButton.setToolTipText("Create new meal program.");
        newButton.setHorizontalTextPosition(SwingConstants.CENTER);
        newButton.setMaximumSize(new Dimension(80, 29));
        newButton.setMinimumSize(new Dimension(80, 29));
        newButton.setPreferredSize(new Dimension(80, 29));
        newButton.addActionListener(new NewProgramListener(self));
        buttonPanel.add(newButton);

        addButton.setBackground(new Color(143, 186, 228));
        addButton.setForeground(new Color(51, 51, 51));
        addButton.setText("Add");
        addButton.setToolTipText("Add new meal program to the list above.");
        addButton.setHorizontalTextPosition(SwingConstants.CENTER);
        addButton.setMaximumSize(new Dimension(80, 29));
        addButton.setMinimumSize(new Dimension(80, 29));
        addButton.setPreferredSize(new Dimension(80, 29));
        addButton.addActionListener(new ActionDelegate(self));
        buttonPanel.add(addButton);

        modifyButton.setBackground(new Color(143, 186, 228));
        modifyButton.setForeground(new Color(51, 51, 51));
        modifyButton.setText("Modify");
        modifyButton.setToolTipText("Modify meal program in the list above using the information just entered.");
        modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        modifyButton.setMaximumSize(new Dimension(88, 29));
        modifyButton.setMinimumSize(new Dimension(88, 29));
        modifyButton.setPreferredSize(new Dimension(88, 29));
        modifyButton.addActionListener(new ClearPendingListener(self));
        buttonPanel.add(modifyButton);

        deleteButton.setBackground(new Color(143, 186, 228));
        deleteButton.setForeground(new Color(51, 51, 51));
        deleteButton.setText("Delete");
        deleteButton.setToolTipText("Delete selected meal program.");
        deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
        deleteButton.setMaximumSize(new Dimension(85, 29));
        deleteButton.setMinimumSize(new Dimension(85, 29));
        deleteButton.setPreferredSize(new Dimension(85, 29));
        deleteButton.addActionListener(new RefreshActionListener(self));
        buttonPanel.add(deleteButton);

        mealTypesButton.setBackground(new Color(143, 186, 228));
        mealTypesButton.setForeground(new Color(51, 51, 51));
        mealTypesButton.setText("Add Meal Types...");
        mealTypesButton.setToolTipText("Add or remove meal types.");
        mealTypesButton.setHorizontalTextPosition(SwingConstants.CENTER);
        mealTypesButton.setMaximumSize(new Dimension(140, 29));
        mealTypesButton.setMinimumSize(new Dimension(140, 29));
        mealTypesButton.setPreferredSize(new Dimension(140, 29));
        mealTypesButton.addActionListener(new MealTypesEditListener(self));
        buttonPanel.add(mealTypesButton);

        inputWizardButton.setBackground(new Color(143, 186, 228));
        inputWizardButton.setForeground(new Color(51, 51, 51));
        inputWizardButton.setText("Input Wizard...");
        inputWizardButton.setToolTipText("Displays tool to input or modify row in meal table.");
        inputWizardButton.setHorizontalTextPosition(SwingConstants.CENTER);
        inputWizardButton.setMaximumSize(new Dimension(125, 29));
        inputWizardButton.setMinimumSize(new Dimension(125, 29));
        inputWizardButton.setPreferredSize(new Dimension(125, 29));
        inputWizardButton.addActionListener(new OpenWizardListener(self));
        buttonPanel.add(inputWizardButton);

        printCardButton.setBackground(new Color(143, 186, 228));
        printCardButton.setForeground(new Color(51, 51, 51));
        printCardButton.setText("Print Meal Card...");
        printCardButton.setToolTipText("Prints one-page meal plan.");
        printCardButton.setHorizontalTextPosition(SwingConstants.CENTER);
        printCardButton.setMaximumSize(new Dimension(140, 29));
        printCardButton.setMinimumSize(new Dimension(140, 29));
        printCardButton.setPreferredSize(new Dimension(140, 29));
        printCardButton.addActionListener(new PrintMealCardListener(self));
        buttonPanel.add(printCardButton);

        editPanel.add(buttonPanel);

        splitPane.setBottomComponent(editPanel);

        getContentPane().add(splitPane);

        footerPanel.setBackground(new Color(143, 186, 228));
        footerPanel.setMaximumSize(new Dimension(32767, 21));
        footerPanel.setMinimumSize(new Dimension(100, 21));
        footerPanel.setPreferredSize(new Dimension(32767, 21));
        footerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));

        footerLabel.setBackground(new Color(143, 186, 228));
        footerLabel.setForeground(new Color(51, 51, 51));
        footerLabel.setIcon(new WarningIcon(14, 14, -2));
        footerLabel.setText("<html><body>After editing the table, select <b>Add</b> or <b>Modify</b> to add your changes to the list above.</body></html>\n\n\n\n\n");
        footerLabel.setVerticalAlignment(SwingConstants.TOP);
        footerLabel.setIconTextGap(6);
        footerLabel.setMaximumSize(new Dimension(510, 16));
        footerLabel.setMinimumSize(new Dimension(100, 16));
        footerLabel.setPreferredSize(new Dimension(510, 16));
        footerPanel.add(footerLabel);

        getContentPane().add(footerPanel);

        //</editor-fold>
        // Apply theme colours:
        MealProgramDialog d = this;

    // Theme colours now override the literal colours set above; sc and pc both take the panel
    // background, and dc and button both take the button background.
    Color sc, dc, ec, pc, button, idleForm, textField;
    sc = pc = mainWindow.themeSettings.panelBackground;
    dc = button = mainWindow.themeSettings.buttonBackground;
    ec = mainWindow.themeSettings.borderColor; // For titled panels
    textField = mainWindow.themeSettings.textFieldBackground;
    d.titleColor = mainWindow.themeSettings.labelForeground;
    // The titled borders are rebuilt with the theme's border and label colours; refreshProgramList
    // later replaces this programs border with one that shows the item count.
    d.programsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(ec), "Saved Programs:",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), d.titleColor));
    d.editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(ec), "Edit Program:",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), d.titleColor));
    d.mealsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(ec), "Meals and Snacks:",
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), d.titleColor));
    d.setBackground(sc);
    d.splitPane.setBackground(sc);
    d.headerPanel.setBackground(pc);
    d.instructionLabel.setBackground(pc);
    d.programsPanel.setBackground(pc);
    d.programListScroll.setBackground(pc);
    d.editPanel.setBackground(pc);
    d.nameRowPanel.setBackground(pc);
    d.programNameLabel.setBackground(pc);
    d.programNameField.setBackground(textField);
    d.mealsPanel.setBackground(pc);
    d.mealTableScroll.setBackground(pc);
    d.buttonPanel.setBackground(pc);
    d.newButton.setBackground(button);
    d.modifyButton.setBackground(button);
    d.deleteButton.setBackground(button);
    d.addButton.setBackground(button);
    d.programList.setBackground(textField);
    d.programNameField.setBackground(textField);
    d.mealTable.setBackground(textField);
    d.mealTypesButton.setBackground(dc);
    d.inputWizardButton.setBackground(dc);
    d.printCardButton.setBackground(dc);
    d.footerPanel.setBackground(pc);
    d.footerLabel.setBackground(pc);
    d.mealTable.setGridColor(ec);
    // Remaining initialization and widget adjustments:

    boolean programSelected = false;

    // The form starts with the disabled background and switches to the normal text-field
    // background only when stored programs were loaded.
    idleForm = mainWindow.themeSettings.textFieldDisabledBackground;

        // Create Vectors and models for combobox-styled dropdown lists:
          mealTypes = session.mealLog.getList("mealTypeList");
          // DefaultComboBoxModel built from a Vector uses that vector directly, so these two lists
          // become the live contents of the combo editors created below.
          foodCategories = session.mealLog.getList("foodCategoryList");

        // Create table model:
        mealTable.setRowHeight(DEFAULT_ROW_HEIGHT);
        mealTable.getTableHeader().setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        // The real model must be in place before the column model is read, because the columns and
        // their count come from it.
        tableModel = new FoodTableModel();
        mealTable.setModel(tableModel);
        mealTable.setDefaultEditor(Object.class, new TextCellEditor());
        int columns = tableModel.getColumnCount();
        TableColumnModel tc2 = mealTable.getColumnModel();
        TableColumn table = tc2.getColumn(columns - 1);
        TableCellEditor tce = new TextCellEditor();

        // Every column gets the themed renderer and the same TextCellEditor instance; JTable edits
        // only one cell at a time, so sharing one editor works.
        for (int i = 0; i < columns; i++) {
            table = (TableColumn) tc2.getColumn(i);
            table.setCellRenderer(new ThemedCellRenderer());
            table.setCellEditor(tce);
        }

        // No column has been moved yet, so view index 1 is still model column 1, the meal type
        // column that addItem writes; its shared text editor is replaced by the meal type combo.
        table = tc2.getColumn(1);
        mealTypeCombo = new JComboBox();
        mealTypeCombo.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        mealTypeCombo.setModel(new DefaultComboBoxModel(mealTypes));
        mealTypeCombo.setRenderer(new ThemedListCellRenderer());
        table.setCellEditor(new DefaultCellEditor(mealTypeCombo));

        // Column 7 gets the food category combo the same way, again relying on view and model
        // order still matching.
        table = tc2.getColumn(7);
        foodCategoryCombo = new JComboBox();
        foodCategoryCombo.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        foodCategoryCombo.setModel(new DefaultComboBoxModel(foodCategories));
        foodCategoryCombo.setRenderer(new ThemedListCellRenderer());
        table.setCellEditor(new DefaultCellEditor(foodCategoryCombo));

        // The saved or default layout is applied before the column listener is registered, so
        // these moves are not reported to it.
        restoreColumnLayout();
        tc2.addColumnModelListener(new ColumnChangeListener(d));
        
        // Must run after tableModel exists, because clearEditor refreshes the model and then
        // updates the button states from the name field.
        clearEditor(); // Sets all values to defaults

        // See if anything has been stored yet:
        if (session.mealPrograms.loaded == true) {
            programSelected = true;

            // Copy items to programs vector and refresh the list:
            d.programNames = session.mealPrograms.getKeys();
            d.refreshProgramList();
            idleForm = mainWindow.themeSettings.textFieldBackground;
        }
        d.updateAddButtonState(); // Enables or disables depending on the name field
        d.updateModifyButtons(); // Enables or disables depending on the name field
        d.updateDeleteButton(); // Enables or disables depending on the list selection
        
        // Disable or enable:
    d.programList.setEnabled(programSelected);
    d.programNameField.setEnabled(programSelected);
    d.mealTable.setEnabled(programSelected);
    d.programList.setBackground(idleForm);
    d.programNameField.setBackground(idleForm);
    d.mealTable.setBackground(idleForm);
    
        // Created once and reused: each thread started by startRefreshTimer runs this same task
        // object.
        refreshTask = new ColumnSnapshotTask(d);

        // Center dialog within parent:
        Rectangle r = parent.getBounds();
        // Centres a 795 by 515 window on the parent; with the parent at (100, 50) and size 1000 by
        // 700, x = 100 + 500 - 397 = 203 and y = 50 + 350 - 257 = 143, using integer halves.
        setBounds(r.x + (r.width / 2) - (795 / 2),
            r.y + (r.height / 2) - (515 / 2), 795, 515);
        WindowFitUtil.fitWindow(this);
      setTitle(title);
    } // ** Required Constructor ***************************
    
    /**
     * Removes the text selection from the focused text field.
     *
     */
    static void clearSelection(FocusEvent e) {

        // The event's component must be a JTextField or the cast fails; select(0, 0) empties the
        // selection and leaves the caret at the start.
        javax.swing.JTextField c = (javax.swing.JTextField) e.getComponent();
        c.select(0, 0);
        return;
    } // ** End ********************************************

    /**
     * Selects all text in the focused text field.
     *
     */
    static void selectAllText(FocusEvent e) {

        ((JTextField) e.getComponent()).selectAll();
        return;
    } // ** End ********************************************

    /**
     * Handles key presses in the meal table. With control or meta held,
     * copy (C), cut (X) and paste (V) call <code>copySelectedRows</code>,
     * <code>cutSelectedRows</code> or <code>pasteRows</code>; other keys are
     * ignored.
     * <br>
     * Without those modifiers, the delete or backspace key shows a
     * confirmation dialog and, if confirmed, calls
     * <code>deleteSelectedRows</code>. Any other key in the amount or time
     * column calls <code>openInputWizard</code>. Handled events are consumed.
     * 
     * <br>
     * @param ke An awt key event object
     *
     */
    final void handleKeyPress(KeyEvent ke) {

        // The full modifier mask is compared for equality, so Ctrl+Shift+C or Ctrl+Alt+V do not
        // count as shortcuts and fall through to the checks below.
        int modifiers = ke.getModifiers();

        // Either Control or Meta alone (Meta being the Command key on macOS) triggers copy, cut
        // and paste.
        if ((modifiers == java.awt.Event.CTRL_MASK) ||
            (modifiers == java.awt.Event.META_MASK)) {

            if (ke.getKeyCode() == KeyEvent.VK_C) {

                copySelectedRows();
                ke.consume();
                return;
            }
            else if (ke.getKeyCode() == KeyEvent.VK_X) {

                cutSelectedRows();
                ke.consume();
                return;
            }
            else if (ke.getKeyCode() == KeyEvent.VK_V) {

                pasteRows();
                ke.consume();
                return;
            }
            // Other Control or Meta combinations return without consuming the event, so the
            // table's own key bindings still see them.
            return;
        }
        if ((ke.getKeyCode() == KeyEvent.VK_DELETE) ||
            (ke.getKeyCode() == KeyEvent.VK_BACK_SPACE)) {

            // Consuming the event before the dialog opens keeps the table's key bindings from also
            // acting on Delete or Backspace.
            ke.consume();

            // *** Show dialog ***
            ConfirmDialog d = new ConfirmDialog(mainWindow,
                "Warning", "<html><b>Do you want to delete the selected " +
                "table rows?</b></html>");
            d.setVisible(true);

            // Only a result of 1 deletes; any other answer leaves the rows in place.
            if (d.result == 1) { // Confirmed
                deleteSelectedRows();
            }
            return;
            // *** Show dialog ***
        }
        // getSelectedColumn gives a view index, so model columns 4 and 2 are converted to view
        // positions; if model column 4 were dragged to view position 1, a key pressed in view
        // column 1 would open the wizard.
        int mpIdx = mealTable.getSelectedColumn();

        if (mpIdx == mealTable.convertColumnIndexToView(4)
            || // These columns open the input wizard
            mpIdx == mealTable.convertColumnIndexToView(2)) {

            ke.consume();
            // The keystroke is consumed so it does not start an in-place edit; values in these two
            // columns are entered only through the wizard.
            openInputWizard();
            return;
        }
    } // ** End ********************************************
    
    /**
     * Deletes the selected program from the database after the user
     * confirms. Clears <code>lastSavedProgram</code>.
     *
     */
    final void deleteProgram() {

        MealProgramDialog d = this;
        // The unsaved-change baseline is dropped even when nothing is selected or the user cancels
        // the deletion.
        lastSavedProgram = null;
    int sIdx;

    // The list shows programNames in its stored order, so the selected list index is also the
    // index of the name in the vector.
    if ((sIdx = d.programList.getSelectedIndex()) >= 0) {

            // Display warning to the user:
            ConfirmDialog gd = new ConfirmDialog(d.mainWindow,
                "Warning", "<html><b>Do you want to delete the selected " +
                "program from the database?</b></html>");
            gd.setVisible(true);

            if (gd.result == 1) { // Confirmed

                // The name is taken from the vector before removal, then removed from both the
                // store and the vector so they stay in step before the list is rebuilt.
                String s = (String)programNames.elementAt(sIdx);
                session.mealPrograms.remove(s);
                programNames.removeElementAt(sIdx);
                refreshProgramList();
                clearEditor();
            }
        }
    } // ** End ********************************************


    /**
     * Saves a meal program to the database. Calls
     * <code>refreshProgramList</code> and <code>clearEditor</code> when done.
     *
     */
    final void saveProgram() {

    MealProgramDialog d = this;
    String s;

    // A blank name, or text that still contains the prompt text, is silently ignored; the Add
    // button is disabled by the same rule in updateAddButtonState.
    if (((s = d.programNameField.getText().trim()).indexOf("<enter program name>") >= 0)
            || (s.compareTo("") == 0)) {

            return;
        }
    ProgramTable program = null;
    // The stored name is the field text as typed; only the check above trims it.
    program = d.readEditorProgram();
    boolean storeData = true;
    boolean update = false;

    // An existing name asks whether to replace; storeData and update record the answer for the
    // steps below.
    if (d.programNames.contains(program.name)) {

            // Display warning to the user:
            ConfirmDialog gd = new ConfirmDialog(d.mainWindow,
                "Warning", "<html><b>This meal program already exists in " +
                "the database. Do you want to replace it?</b></html>");
            gd.setVisible(true);

            if (gd.result == 1) { // Confirmed
                // When replacing, the name is already in programNames, so the vector and list need
                // no change.
                update = true;
            }
            else {
                // When declined, nothing is stored and the editor keeps its contents so the user
                // can rename and try again.
                storeData = false;
            }
        }
        if (storeData == true) {

            // Stored under the program's name; for an existing name this replaces the earlier
            // entry under that key.
            d.session.mealPrograms.put(program.name, program);

            if (!update) {
                d.programNames.addElement(program.name);
                d.refreshProgramList();
            }
        // The editor is reset only after a store; a declined replacement leaves it as it was.
        d.clearEditor();
    }
    } // ** End ********************************************

    /**
     * Enables/disables <code>addButton</code> depending on programNameField
     */
    final void updateAddButtonState() {
    MealProgramDialog d = this;

    boolean enableAdd = true;
    String s;
        // The same rule appears in saveProgram and modifyProgram: the text must be non-blank after
        // trimming and must not contain the prompt text, so "Lunch <enter program name>" also
        // disables the button.
        if (((s = d.programNameField.getText().trim()).indexOf("<enter program name>") >= 0)
                || (s.compareTo("") == 0)) {
            enableAdd = false;
        }
    d.addButton.setEnabled(enableAdd);
    } // ** End ********************************************

    /**
     * Enables/disables <code>modifyButton</code> depending on programNameField
     */
    final void updateModifyButtons() {
        MealProgramDialog d = this;

        boolean enableButtons = true;
        String s;
        if (((s = d.programNameField.getText().trim()).indexOf("<enter program name>") >= 0)
                || (s.compareTo("") == 0)) {
            enableButtons = false;
        }
        // Modify and Print Meal Card follow the name rule only; whether a program is selected is
        // checked later by modifyProgram itself.
        d.modifyButton.setEnabled(enableButtons); // Modifies selected profile
        d.printCardButton.setEnabled(enableButtons);
    } // ** End ********************************************
    
    /**
     * Enables/disables <code>deleteButton</code> depending on programList
     */
    final void updateDeleteButton() {
    MealProgramDialog d = this;
    int sIdx;
        // Delete depends only on whether a list row is selected, not on the name field.
        if ((sIdx = d.programList.getSelectedIndex()) >= 0) {
            d.deleteButton.setEnabled(true);
        }
        else {
            d.deleteButton.setEnabled(false);
        }
    } // ** End ********************************************


    /**
     * Replaces the program selected in <code>programList</code> with the
     * program currently in the editor.
     *
     */
    final void modifyProgram() {

        MealProgramDialog d = this;
        int sIdx;

        // Without a selected program nothing is modified, even when the name field is valid.
        if ((sIdx = d.programList.getSelectedIndex()) >= 0) {
            
            String s;
            if (((s = d.programNameField.getText().trim()).indexOf("<enter program name>") >= 0)
                    || (s.compareTo("") == 0)) {
                return;
            }
            ProgramTable program = null;
            program = d.readEditorProgram();

            // The old entry is removed under its old name before the new one is stored, so a
            // rename leaves no entry behind under the previous name.
            d.session.mealPrograms.remove((String) d.programNames.elementAt(sIdx));
            d.session.mealPrograms.put(program.name, program);
            // If the new name already appears at another position, that duplicate is removed and
            // sIdx is adjusted; with names [A, B, C], C selected (index 2) and renamed to A, A at
            // index 0 is removed, sIdx becomes 1, and the vector becomes [B, A] before sorting.
            int dIdx = d.programNames.indexOf(program.name);
            if ((dIdx >= 0) && (dIdx != sIdx)) {
                d.programNames.removeElementAt(dIdx);
                if (dIdx < sIdx) {
                    sIdx--;
                }
            }
            // The selected slot takes the new name; refreshProgramList then sorts the vector again
            // so list indices keep matching it.
            d.programNames.setElementAt(program.name, sIdx);
            d.refreshProgramList();
            d.clearEditor();
        }
    } // ** End ********************************************
    
    /**
     * Resets the program name and clears the table.
     *
     */
    final void clearEditor() {

    MealProgramDialog d = this;

            d.programNameField.setText("<enter program name>");
            d.tableModel.refresh();
        // Setting the field text in code produces no key events, so the button states are
        // refreshed here, and with the prompt text in the field both buttons end up disabled.
        updateAddButtonState(); // Enables or disables depending on the name field
        updateModifyButtons(); // Enables or disables depending on the name field
} // ** End ********************************************


    /**
     * Converts the current meal program into a <code>ProgramTable
     * </code> object.
     *
     * @return A <code>ProgramTable</code> object
     *
     */
    public final ProgramTable readEditorProgram() {

        MealProgramDialog d = this;
        ProgramTable entry = new ProgramTable();
        // The name field text is used unchanged and the rows come straight from the table model,
        // so the result reflects the editor as it is at this moment.
        entry.name = d.programNameField.getText();
        entry.rows = d.tableModel.exportRows(entry.columns, true);
        return entry;
    } // ** End ********************************************

    /**
     * Sorts <code>programNames</code> and refreshes the list box with its
     * items.
     *
     */
    private void refreshProgramList() {

        MealProgramDialog d = this;
        // Sorting must happen before the list model is replaced, so the displayed order and the
        // vector order match for index lookups elsewhere.
        MainWindow.sortProfiles(d.programNames);

        // A TitledBorder with a null border uses the look and feel's default border, and the title
        // shows the count, for example "Meal Programs (3 Items Listed):"; this replaces the themed
        // border set in the constructor.
        d.programsPanel.setBorder(new TitledBorder(null,
            "Meal Programs (" + d.programNames.size() + 
                " Items Listed):", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new
                Font("Helvetica Neue", Font.BOLD, 13), d.titleColor));
        // A fresh model is installed on every refresh, and JList.setModel clears the selection, so
        // no program remains selected after an add, modify or delete.
        d.programList.setModel(new ProgramListModel(d));
    } // ** End ********************************************

    /**
     * Removes any selected rows from the table. It is called by
     * <code>handleKeyPress</code> and <code>cutSelectedRows</code>.
     *
     */
    public final void deleteSelectedRows() {

        MealProgramDialog d = this;
        // getSelectedRows returns the selected view rows in ascending order.
        int[] rows = d.mealTable.getSelectedRows();

        // Removing from the highest index down keeps lower indices valid; with rows {1, 3}, row 3
        // is removed first and row 1 still refers to the same row.
        for (int i = rows.length - 1; i >= 0; i--) { // Work backwards

            d.tableModel.removeRow(rows[i]);
        }
    } // ** End ********************************************

    /**
     * Cuts any selected meal table rows from the table.
     *
     */
    public final void cutSelectedRows() {

        // Copying must come before deleting, because the copy reads the selected rows from the
        // table.
        copySelectedRows();
        deleteSelectedRows();
    } // ** End ********************************************

    /**
     * Copies any selected rows from the table into
     * <code>mainWindow.clipboard</code> and puts them on the system
     * clipboard as an HTML table.
     *
     */
    public final void copySelectedRows() {

        // Shares its logic with the journal's meal table by passing this dialog's table, model and
        // main window to the static copyRows.
        copyRows(mealTable, tableModel, mainWindow);
    } // ** End ********************************************

    /**
     * Copies the selected rows of a meal table, here or on the journal's
     * Nutrition tab, as <code>copySelectedRows()</code> describes.
     *
     */
    static void copyRows(JTable mealTable, FoodTableModel tableModel, MainWindow mainWindow) {

        // With no selected rows, neither the internal clipboard nor the system clipboard is
        // changed.
        int[] rows = mealTable.getSelectedRows();

        if (rows.length > 0) {

            NutritionData table = null;
            table = new NutritionData();
            // All rows are exported, and the selected table indices then choose rows from this
            // array by position.
            table.rows = tableModel.exportRows(table.columns, false);

            // If the export yields null nothing is copied; otherwise any earlier contents of
            // mainWindow.clipboard are replaced.
            if (table.rows != null) {

                mainWindow.clipboard = new ProgramData();
                mainWindow.clipboard.name = "Meal Table Rows";
                mainWindow.clipboard.mealPlan = new NutritionData();
                mainWindow.clipboard.mealPlan.rows = new String[rows.length][];

                // The HTML table has one more column than the data because the first cell of each
                // row holds a 1-based row number; the header uses model column names 0 to
                // table.columns, so with 17 data columns there are 18 header cells.
                String table2 = "<html><body><table " +
                    "COLS=" + (table.columns + 1) + ">";
                table2 += "<tr>";

                for (int i = 0; i < table.columns + 1; i++) {
                    table2 += "<td>" + tableModel.getColumnName(i) + "</td>";
                }
                table2 += "</tr>";
                int rIdx;

                for (int i = 0; i < rows.length; i++) {

                    rIdx = rows[i];
                    // Each clipboard row gets its own array holding the exported string values for
                    // that row.
                    mainWindow.clipboard.mealPlan.rows[i] = new String[table.columns];
                    table2 += "<tr><td>" + (i + 1) + "</td>";

                    for (int j = 0; j < table.columns; j++) {

                        mainWindow.clipboard.mealPlan.rows[i][j] = table.rows[rows[i]][j];
                        table2 += "<td>" + table.rows[rIdx][j] + "</td>";
                    }
                    table2 += "</tr>";
                }
            table2 += "</table></body></html>";
        // The main window's paste command is labelled "Paste Meal Table Rows" and enabled before
        // the system clipboard is written.
        mainWindow.setPasteState("Paste " + mainWindow.clipboard.name, true, true);
            // StringSelection supplies the markup as plain string data, so other programs receive
            // the HTML text rather than an HTML flavour.
            Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            StringSelection tdata = new StringSelection(table2);
    
        // setContents can throw IllegalStateException when the system clipboard is unavailable;
        // the failure is ignored because the internal clipboard has already been filled.
        try {
        systemClipboard.setContents(tdata, null); // No owner
        }
        catch(Exception xe) {
                return;
            }
    }}} // ** End ********************************************

    /**
     * Inserts the rows stored in <code>mainWindow.clipboard</code> before
     * the selected row, or at the beginning if no row is selected.
     *
     */
    public final void pasteRows() {

        MealProgramDialog d = this;

        // Paste does nothing unless the clipboard holds at least one meal-plan row.
        if ((d.mainWindow.clipboard != null) &&
            (d.mainWindow.clipboard.mealPlan != null) &&
            (d.mainWindow.clipboard.mealPlan.rows != null) &&
            d.mainWindow.clipboard.mealPlan.rows.length > 0) {

            NutritionData table = null;
            table = new NutritionData();
            // The current table is exported so the new row array can be built from existing rows
            // and clipboard rows together.
            table.rows = d.tableModel.exportRows(table.columns, true);
            int sRow = 0, editRow;
            int tDataRows = 0;

            if (table.rows != null) {
                tDataRows = table.rows.length;
            }
            // Paste goes before the selected row when a row is selected and data exists; a
            // selection below the last exported row is clamped to the row count, which appends to
            // the end.
            if (((sRow = d.mealTable.getSelectedRow()) >= 0) &&
            (tDataRows != 0)) {
            if (sRow > tDataRows) {
                sRow = tDataRows; // Add to end
                }
            }
            else {
        // With no selection or an empty table, rows are inserted at the beginning.
        sRow = 0; // Insert at beginning
        }
        NutritionData tDataList = new NutritionData();
        // With 3 existing rows, row 1 selected and 2 clipboard rows, the new array holds 5 rows:
        // existing row 0, clipboard rows 0 and 1, then existing rows 1 and 2.
        tDataList.rows = new String[tDataRows +
        d.mainWindow.clipboard.mealPlan.rows.length][];
            editRow = 0;

            // Existing rows above the insertion point are copied first, in their order.
            if (tDataRows > 0) {
        for (int i = 0; i < sRow; i++) {

                    tDataList.rows[editRow] = new String[table.columns];

                    for (int j = 0; j < table.columns; j++) {

            tDataList.rows[editRow][j] = table.rows[i][j];
                    }
                    editRow++;
                }
            }
            // The clipboard rows follow, starting at the insertion point.
            for (int i = 0; i < d.mainWindow.clipboard.mealPlan.rows.length; i++) {

                tDataList.rows[editRow] = new String[table.columns];

                for (int j = 0; j < tDataList.columns; j++) {
        tDataList.rows[editRow][j] = d.mainWindow.clipboard.mealPlan.rows[i][j];
                }
                editRow++;
            }
            // The remaining existing rows, from sRow to the end, fill the rest of the array.
            if (tDataRows > 0) {

                for (int i = sRow; i < table.rows.length; i++) {

                    tDataList.rows[editRow] = new String[table.columns];

                    for (int j = 0; j < table.columns; j++) {

                        tDataList.rows[editRow][j] = table.rows[i][j];
                    }
                    editRow++;
                }
            }
            // The rebuilt array is loaded into the model, replacing all of its rows at once.
            d.tableModel.loadRows(tDataList.rows, tDataList.columns);
        }
    } // ** End ********************************************

    /**
     * Displays a popup for cutting, copying and pasting rows when the 
     * right-mouse button is clicked or released.
     *
     * @param me a java.awt.event.MouseEvent object
     *
     */
    final void handleMouseEvent(MouseEvent me) {

        MealProgramDialog d = this;

        // A new popup is built for each qualifying mouse event, so item enabled states always
        // reflect the current selection and clipboard.
        JPopupMenu l = new JPopupMenu();

        // The popup appears only when PopupRowSelector.handleMouseEvent returns true for this
        // event.
        if (PopupRowSelector.handleMouseEvent(me)) {

            Point p = PopupRowSelector.getEventPoint(me);
            JMenuItem mi1 = new JMenuItem("Cut Selected Rows");
            mi1.addActionListener(new CutRowsListener(d));
            JMenuItem mi2 = new JMenuItem("Copy Selected Rows");
            mi2.addActionListener(new CopyRowsListener(d));
            JMenuItem mi3 = new JMenuItem("Paste Rows");
            mi3.addActionListener(new PasteRowsListener(d));
            JMenuItem mi3b = new JMenuItem("Insert Empty Row");
            mi3b.addActionListener(new RowSelectionListener(d));
            JMenuItem mi4 = new JMenuItem("Delete Selected Rows");
            mi4.addActionListener(new DeleteRowsListener(d));
            JMenuItem mi5 = new JMenuItem("Input Wizard...");
            mi5.addActionListener(new OpenWizardForwarder(d));
            JMenuItem mi6 = new JMenuItem("Restore Default Table Layout");
            mi6.addActionListener(new ResetTableAction(d));
            JMenuItem mi7 = new JMenuItem("Print Table...");
            mi7.addActionListener(new ColumnChooserAction(d));
            JMenuItem mi8 = new JMenuItem("Print Meal Card...");
            mi8.addActionListener(new PrintMealCardForwarder(d));

            boolean state = false;

            // Cut, Copy and Delete are enabled only when at least one row is selected.
            if (d.mealTable.getSelectedRows().length > 0) {
                state = true;
            }
            if (state) {

                mi1.setEnabled(true);
                mi2.setEnabled(true);
                mi4.setEnabled(true);
            }
            else {
                mi1.setEnabled(false);
                mi2.setEnabled(false);
                mi4.setEnabled(false);
            }
            state = false;

            // Unlike the Ctrl/Meta+V path, the popup's Paste also requires mainWindow.journalPanel
            // to be non-null.
            if ((d.mainWindow.journalPanel != null) &&
                    (d.mainWindow.clipboard != null) &&
                    (d.mainWindow.clipboard.mealPlan != null) &&
                    (d.mainWindow.clipboard.mealPlan.rows != null) &&
                    (d.mainWindow.clipboard.mealPlan.rows.length > 0)) {
            state = true;
            }
            if (state) {
                mi3.setEnabled(true);
            }
            else {
                mi3.setEnabled(false);
            }
            // Insert Empty Row needs a selected row to be enabled.
            if (d.mealTable.getSelectedRow() >= 0) {
                mi3b.setEnabled(true);
            }
            else {
                mi3b.setEnabled(false);
            }
            l.add(mi1);
            l.add(mi2);
            l.add(mi3);
            l.add(mi3b);
            l.add(mi4);
            l.add(new JSeparator());
            l.add(mi5);
            l.add(new JSeparator());
            l.add(mi6);
            l.add(new JSeparator());
            l.add(mi7);
            l.add(mi8);
            // The popup and each item take the theme's panel background.
            Color c = d.mainWindow.themeSettings.panelBackground;
                l.setBackground(c);
            mi1.setBackground(c);
            mi2.setBackground(c);
            mi3.setBackground(c);
            mi3b.setBackground(c);
            mi4.setBackground(c);
            mi5.setBackground(c);
            mi6.setBackground(c);
        mi7.setBackground(c);
            mi8.setBackground(c);
            // The popup is shown at the event point in the table's coordinates.
            l.show(d.mealTable, p.x, p.y);
        }
    } // ** End ********************************************

    /**
     * Restores saved or default column layout for the table.
     *
     */
    public final void restoreColumnLayout() {

        TableColumnModel tc2 = mealTable.getColumnModel();

        // An empty saved order list means no layout was stored, so the default order and widths
        // are applied instead.
        if (preferences.settings.mealTimeCounts.isEmpty()) {

            int[] columnWidths = DEFAULT_COLUMN_WIDTHS;

            // For each view position j, the column whose model index is j is searched for among
            // positions j onward and moved to j, then given the default width for that position,
            // which puts columns into model order.
            for (int j = 0; j < COLUMN_COUNT; j++) {

                for (int k = j; k < COLUMN_COUNT; k++) {
                if (tc2.getColumn(k).getModelIndex() == j) {
                this.mealTable.moveColumn(k, j);
                break;
                }
                }
                tc2.getColumn(j).setPreferredWidth(columnWidths[j]);
        }
            // Moves model column 3, the name column that addItem writes, from view position 3 to
            // 1; the order 0, 1, 2, 3, 4 becomes 0, 3, 1, 2, 4, and each column keeps the width it
            // was given above.
            this.mealTable.moveColumn(3, 1);
            return;
        }
        // Both arrays start filled with zeros; any entry readColumnLayout cannot parse keeps that
        // zero.
        int[] columnWidths = new int[COLUMN_COUNT];
int[] columnOrder = new int[COLUMN_COUNT];
        readColumnLayout(preferences, columnOrder, columnWidths);
        applyColumnLayout(mealTable, columnOrder, columnWidths);
    } // ** End ********************************************

    /**
     * Reads the saved column order and widths of the meal tables (this
     * dialog's and the journal's) into the arrays, as many as they hold.
     * A value that is no number leaves the array's value.
     *
     */
    static void readColumnLayout(AppSettings preferences, int[] columnOrder, int[] columnWidths) {

        // The array length decides how many saved entries are read, so restoreColumnLayout reads
        // COLUMN_COUNT of them.
        final int COLUMN_COUNT = columnOrder.length;
for (int i = 0; i < COLUMN_COUNT; i++) {
// Order and width share one try block: if the order value at index i is no number, the width at i
// is not read either; if only the width fails, the parsed order is kept.
try {
columnOrder[i] = Integer.parseInt((String)preferences.settings.
mealTimeCounts.get(i));
columnWidths[i] = Integer.parseInt((String)preferences.settings.
mealTimeWeights.get(i));
}
catch (NumberFormatException ne) {
}
}
    } // ** End ********************************************

    /**
     * Moves the first columns of a meal table into the given order of
     * model columns and gives them the given widths.
     *
     */
    static void applyColumnLayout(JTable mealTable, int[] columnOrder, int[] columnWidths) {

        TableColumnModel tc2 = mealTable.getColumnModel();
        final int COLUMN_COUNT = columnOrder.length;
// Each target view position j is filled in turn by searching positions j onward for the column
// with model index columnOrder[j]; with order {0, 3, 1, 2}, model 3 is found at position 3 and
// moved to 1, then model 1 at 2 stays.
for (int j = 0; j < COLUMN_COUNT; j++) {
for (int k = j; k < COLUMN_COUNT; k++) {
if (tc2.getColumn(k).getModelIndex() == columnOrder[j]) {
mealTable.moveColumn(k, j);
break;
}
}
// The width is applied to whatever column sits at position j, so when no matching column is found
// the column already there still gets this width.
tc2.getColumn(j).setPreferredWidth(columnWidths[j]);
}
} // ** End ********************************************

    
    /**
     * Starts a thread to get the column layout after column adjustments are 
     * complete.
     *
     */
    final void startRefreshTimer() {

        // While a snapshot thread is still running, no second thread is started; only
        // lastChangeTime is refreshed, so repeated calls during a column drag share one thread.
        if ((refreshThread != null) && refreshThread.isAlive()) {
            lastChangeTime = System.currentTimeMillis();
        }
        else {
            // A new thread is created only after the previous one has ended; it runs the same
            // refreshTask and is a daemon so it does not keep the JVM running.
            refreshThread = new Thread(refreshTask, "WMUpdateTimer");
            refreshThread.setDaemon(true);
            refreshThread.start();
        }
    } // ** End ********************************************

    /**
     * Opens a modeless input wizard (<code>SettingsDialog</code>) that gets
     * and sets parameters in the selected <code>mealTable</code> row.
     *
     */
    final void openInputWizard() {

    // Only one visible wizard is kept; a further request brings it to the front instead of opening
    // another.
    if (inputWizard != null && inputWizard.isVisible()) {
    inputWizard.toFront();
    return;
    }
    // With no row selected, row 0 is selected first so the wizard has a row to read.
    if (mealTable.getSelectedRow() < 0) {
    setItemVisible(0, true);
    }
    // The selected row is read into a record and the wizard is given this dialog as its host,
    // through which it can use the ItemHost methods.
    EntryRecord objodb = getCurrentItem();
    inputWizard = new SettingsDialog(mainWindow, session, objodb, this);
    inputWizard.setVisible(true);
    inputWizard.syncRowSpinner(); // Sets spinner to row
    } // *************************************************

    /**
     * Returns the selected table row.
     *
     * @return index int
     *
     */
    @Override
    public final int countItems() {

        // Returns the selected view row, or -1 when no row is selected.
        return mealTable.getSelectedRow(); // Current row
    } // *************************************************

    /**
     * Selects the <code>itemIndex</code> <code>mealTable</code> row and 
     * optionally scrolls it into view.
     *
     * @param itemIndex The row to select
     * @param select If true, scroll the row into view
     *
     */
    @Override
    public final void setItemVisible(int itemIndex, boolean select) {

        // A negative index changes neither the selection nor the scroll position.
        if (itemIndex >= 0) {

            mealTable.setRowSelectionInterval(itemIndex, itemIndex);

            if (select == true) {

            // With a table 500 pixels tall, rowHeight is 500 / 50 = 10; with a 100-pixel viewport,
            // visibleRows = 100 / 10 - 1 = 9, and itemIndex 20 gives y = (20 - 9) * 10 = 110.
            int rowHeight = mealTable.getHeight() / ROW_HEIGHT_PX;
            int visibleRows = (mealTableScroll.getViewport().getHeight() /
                rowHeight) - 1;
            int currentIndex = mealTableScroll.getVerticalScrollBar().
                getValue();
            int y = (itemIndex - visibleRows) * rowHeight;

            // Rows within the first visibleRows give a negative y and leave the scroll bar where
            // it is; later rows set the scroll value so the row sits near the bottom of the view.
            if (y >= 0) {

                mealTableScroll.getVerticalScrollBar().setValue(y);
            }
            }
        }
    } // *************************************************

    /**
     * Posts a record from <code>objodb</code> into the table at row
     * <code>sIdx</code>.
     *
     * @param objodb An EntryRecord object
     * @param sIdx The table row to set
     * @return found True if the row exists
     *
     */
    @Override
    public final boolean addItem(EntryRecord objodb, int sIdx) {

        //objodb is EntryRecord
        //sIdx is row to set

        boolean found = true;
        // Selects row sIdx; a negative sIdx leaves any existing selection in place, and that row
        // is written instead.
        setItemVisible(sIdx, true);

        int row = mealTable.getSelectedRow();

        // The result is false only when no row is selected; a record with an empty name returns
        // true but writes nothing.
        if (row < 0) {
            found = false;
        }
        else if (!objodb.name.equals("")) {

        // Post parameters to table:
        mealTable.setValueAt(objodb.name, row,
            mealTable.convertColumnIndexToView(3));
        mealTable.setValueAt(objodb.mealType, row,
            mealTable.convertColumnIndexToView(1));
        mealTable.setValueAt(objodb.time, row,
            mealTable.convertColumnIndexToView(2));

        // Numeric fields go into the table as Double values from parsePositiveDouble, which
        // getCurrentItem relies on when it casts these cells back to Double.
        Double val = valueParser.parsePositiveDouble(objodb.sets);
        mealTable.setValueAt(val, row,
            mealTable.convertColumnIndexToView(4));
        mealTable.setValueAt(objodb.sessionDuration, row,
            mealTable.convertColumnIndexToView(5));

        val = valueParser.parsePositiveDouble(objodb.pace);
        mealTable.setValueAt(val, row,
            mealTable.convertColumnIndexToView(6));
        mealTable.setValueAt(objodb.fitnessCode, row,
            mealTable.convertColumnIndexToView(7));

        val = valueParser.parsePositiveDouble(objodb.calories);
        mealTable.setValueAt(val, row,
            mealTable.convertColumnIndexToView(8));

        val = valueParser.parsePositiveDouble(objodb.fat);
        mealTable.setValueAt(val, row,
            mealTable.convertColumnIndexToView(9));

        val = valueParser.parsePositiveDouble(objodb.cholesterol);
        mealTable.setValueAt(val, row,
            mealTable.convertColumnIndexToView(10));

    val = valueParser.parsePositiveDouble(objodb.sodium);
    mealTable.setValueAt(val, row,
        mealTable.convertColumnIndexToView(11));

        val = valueParser.parsePositiveDouble(objodb.carbs);
        mealTable.setValueAt(val, row,
            mealTable.convertColumnIndexToView(12));

        val = valueParser.parsePositiveDouble(objodb.fiber);
        mealTable.setValueAt(val, row,
        mealTable.convertColumnIndexToView(13));

            // A sugar value of "n/a" leaves the existing sugar cell unchanged instead of parsing
            // it.
            if (objodb.sugar.compareTo("n/a") != 0) {

        val = valueParser.parsePositiveDouble(objodb.sugar);
                mealTable.setValueAt(val, row,
                    mealTable.convertColumnIndexToView(14));
            }
        val = valueParser.parsePositiveDouble(objodb.protein);
        mealTable.setValueAt(val, row,
        mealTable.convertColumnIndexToView(15));

        val = valueParser.parsePositiveDouble(objodb.water);
        mealTable.setValueAt(val, row,
        mealTable.convertColumnIndexToView(16));

        val = valueParser.parsePositiveDouble(objodb.weight);
        mealTable.setValueAt(val, row,
        mealTable.convertColumnIndexToView(17));

    readEditorProgram();
        }
    return(found);
    } // *************************************************

    /**
     * Returns an <code>EntryRecord</code> object that represents the 
     * current <code>mealTable</code> row.
     *
     * @return objodb An EntryRecord object
     *
     */
    @Override
    public final EntryRecord getCurrentItem() {

    // With no selected row, a new record with its default field values is returned.
    EntryRecord objodb = new EntryRecord();

    int odbIdx = mealTable.getSelectedRow();

    if (odbIdx >= 0) {
            // Model columns map to record fields as 3 name, 1 meal type, 2 time, 4 sets, 5 session
            // duration, 6 pace, 7 fitness code and 8 to 17 the nutrient and weight values, each
            // located through its current view position.
            objodb.name = (String)(mealTable.getValueAt(odbIdx,
            this.mealTable.convertColumnIndexToView(3)));

        // Numeric cells must hold Double or null; a null cell leaves the record field at its
        // default instead of writing a string.
        Double val = (Double)(mealTable.getValueAt(odbIdx,
        this.mealTable.convertColumnIndexToView(4)));

        if (val != null) {
    objodb.sets = val.toString();
    }
    objodb.mealType = (String)(mealTable.getValueAt(odbIdx,
        mealTable.convertColumnIndexToView(1)));

        objodb.time = (String)(mealTable.getValueAt(odbIdx,
            mealTable.convertColumnIndexToView(2)));
        objodb.sessionDuration = (String)(mealTable.getValueAt(odbIdx,
            mealTable.convertColumnIndexToView(5)));
        val = (Double)(mealTable.getValueAt(odbIdx,
            mealTable.convertColumnIndexToView(6)));

        if (val != null) {
    objodb.pace = val.toString();
    }
            objodb.fitnessCode = (String)(mealTable.getValueAt(odbIdx,
                mealTable.convertColumnIndexToView(7)));

            val = (Double)(mealTable.getValueAt(odbIdx,
                mealTable.convertColumnIndexToView(8)));

            if (val != null) {
                objodb.calories = val.toString();
            }
            val = (Double)(mealTable.getValueAt(odbIdx,
                mealTable.convertColumnIndexToView(9)));

            if (val != null) {
                objodb.fat = val.toString();
            }
            val = (Double)(mealTable.getValueAt(odbIdx,
                mealTable.convertColumnIndexToView(10)));

            if (val != null) {
                objodb.cholesterol = val.toString();
            }

            val = (Double)(mealTable.getValueAt(odbIdx,
            mealTable.convertColumnIndexToView(11)));

        if (val != null) {
    objodb.sodium = val.toString();
    }
            val = (Double)(mealTable.getValueAt(odbIdx,
                mealTable.convertColumnIndexToView(12)));

            if (val != null) {
                objodb.carbs = val.toString();
            }
            val = (Double)(mealTable.getValueAt(odbIdx,
            mealTable.convertColumnIndexToView(13)));

        if (val != null) {
    objodb.fiber = val.toString();
    }
            val = (Double)(mealTable.getValueAt(odbIdx,
                mealTable.convertColumnIndexToView(14)));

            if (val != null) {
                objodb.sugar = val.toString();
            }
            val = (Double)(mealTable.getValueAt(odbIdx,
                mealTable.convertColumnIndexToView(15)));

            if (val != null) {
                objodb.protein = val.toString();
            }
            val = (Double)(mealTable.getValueAt(odbIdx,
            mealTable.convertColumnIndexToView(16)));

        if (val != null) {
    objodb.water = val.toString();
    }
            val = (Double)(mealTable.getValueAt(odbIdx,
                mealTable.convertColumnIndexToView(17)));

            if (val != null) {
                objodb.weight = val.toString();
            }
        }
        return (objodb);
    } // *************************************************
    
    /**
     * If the program in the editor differs from <code>lastSavedProgram</code>,
     * asks the user whether to save it. Returns false if the user aborts.
     *
     * @return save boolean True if user did not abort
     *
     */
    final boolean confirmSaveChanges() {

        MealProgramDialog d = this;
        boolean save = true;

    // Without a baseline there is nothing to compare, so the method returns true without asking.
    if (lastSavedProgram != null) {
            ProgramTable program = null;
            program = readEditorProgram();

            // The full XML forms are compared, so any difference in the name or in any cell counts
            // as an unsaved change.
            if (!program.toXml().equals(lastSavedProgram.toXml())) {

            int result;

                // Last edited program has not been saved. Display warning
                // to the user:
                ConfirmDialog gd = new ConfirmDialog(d.mainWindow, "Warning",
                    "<html><b>Save last changes? In the future, click " +
                        "Modify after editing an item.</b></html>");
                gd.setVisible(true);

                // On Save the baseline is cleared and modifyProgram runs; it stores only when a
                // list entry is selected and the name is valid, yet true is still returned.
                if ((result = gd.result) == 1) { // Save

        lastSavedProgram = null;
        modifyProgram();
        }
        else if (result == 0) { // Do not save
                    // On Do not save, the current editor contents become the new baseline, so the
                    // same state will not prompt again.
                    lastSavedProgram = readEditorProgram();
        }
        else {
                    // Any other result counts as abort, and false tells the caller not to proceed.
                    save = false;
                }
            }
        }
        return save;
    } // ** End ********************************************

    /**
     * Shows print dialog.
     *
     */
    final void printMealCard() {

        MealProgramDialog d = this;
        // The main window shows a wait cursor while the print panel is built and shown.
        mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));


        ProgramTable table = null;
        // The program read from the editor at this moment is what the print panel receives.
        table = readEditorProgram();

    EditorPanel de = new EditorPanel(d.mainWindow, "Print Meal Card",
            d.session, d.preferences, table);

        // Display the dialog:
        de.setVisible(true);
        // The default cursor is restored once setVisible returns.
        mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } // ** End ********************************************
} // *** End of MealProgramDialog class ***
