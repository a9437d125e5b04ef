package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Meal table of the day, shown on the nutrition tab of the journal. Holds
 * the foods eaten (one table row each), the daily totals and charts below
 * the table, and the food search and favorites panel on the right.
 */
public final class MealTable extends JPanel
{
    private JPanel tablePanel;
    private JScrollPane tableScroll;
    private JPanel buttonPanel;
    private JButton inputWizardButton;
    private JButton insertRowButton;
    private JButton deleteRowsButton;
    private JButton mealTypesButton;
    private JButton foodListButton;
    private JButton saveButton;
    private JButton refreshButton;

    private final int COLUMN_COUNT = 18;
    private final int DEFAULT_ROW_HEIGHT = 17;

    /** Split pane: meal table and totals on the left, search and favorites on the right. */
    JSplitPane splitPane;

    /** The meal table. */
    DragDropTable grid;

    /** Component printed for the nutrition tab of the journal. */
    public JComponent tableView;

    /** Component printed by "Print Table...". */
    Component printTarget;

    /** Totals table and charts below the meal table. */
    NutritionSummaryPanel2 detailPanel;

    /** Food search, favorites and nutrition chart on the right. */
    NutritionSummaryPanel3 sidePanel;

    JournalPanel host = null;
    MainWindow window = null;
    DataStore dialogContext = null;
    AppSettings preferences = null;

    FoodTableModel tableModel = null;
    JComboBox mealTypeCombo = null;
    JComboBox foodCategoryCombo = null;
    Vector mealTypes = null;
    Vector foodCategories = null;
    private NumberFormats valueParser = null;

    /** Modeless input wizard opened from the food search results. */
    EditFoodDialog inputWizard = null;

    /** Modeless dialog for editing the details of a table row. */
    EditFoodDialog2 editDialog = null;

    /** True while the mouse is over the table; column changes are then saved. */
    boolean hovered = false;
    long columnsChangedAt;
    private Thread columnThread = null;
    private ColumnSnapshotTask3 columnTask = null;

    public MealTable(JournalPanel host, DataStore dataStore, AppSettings settings)
    {
        this.host = host;
        this.window = host.frame;
        this.dialogContext = dataStore;
        this.preferences = settings;
        valueParser = new NumberFormats();

        MealTable self = this;
        splitPane = new JSplitPane();
        tablePanel = new JPanel();
        tableScroll = new JScrollPane();
        grid = new DragDropTable(self);
        buttonPanel = new JPanel();
        inputWizardButton = new JButton();
        insertRowButton = new JButton();
        deleteRowsButton = new JButton();
        mealTypesButton = new JButton();
        foodListButton = new JButton();
        saveButton = new JButton();
        refreshButton = new JButton();

        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", 0, 13));
        setLayout(new BorderLayout());
        addComponentListener(new FrameResizeListener(self));

        splitPane.setBorder(null);
        splitPane.setResizeWeight(1.0);
        splitPane.setContinuousLayout(true);
        splitPane.addComponentListener(new SplitPaneResizeListener(self));

        tablePanel.setBackground(new Color(143, 186, 228));
        tablePanel.setMinimumSize(new Dimension(100, 100));
        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));

        tableScroll.setBackground(new Color(143, 186, 228));
        tableScroll.setMinimumSize(new Dimension(50, 50));
        tableScroll.setPreferredSize(new Dimension(32767, 250));
        tableScroll.addKeyListener(new FrameKeyListener(self));

        grid.setForeground(new Color(51, 51, 51));
        grid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        grid.addKeyListener(new KeyPressListener(self));
        grid.addMouseListener(new MouseDelegateListener(self));
        grid.addPropertyChangeListener(new PropertyChangeForwarder(self));
        grid.getTableHeader().addMouseListener(new HoverTrackingListener(self));
        tableScroll.setViewportView(grid);
        tableScroll.getViewport().addMouseListener(new PanelMouseListener(self));
        tablePanel.add(tableScroll);

        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMaximumSize(new Dimension(32767, 32));
        buttonPanel.setMinimumSize(new Dimension(400, 32));
        buttonPanel.setPreferredSize(new Dimension(400, 32));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 1));

        setupButton(inputWizardButton, "Input Wizard...", "Displays tool to input or modify the selected row in the meal table.", 125);
        inputWizardButton.addActionListener(new OpenFoodDialogListener(self));
        setupButton(insertRowButton, "Insert Row", "Inserts an empty row above the selected row.", 95);
        insertRowButton.addActionListener(new AddMealEntryListener(self));
        setupButton(deleteRowsButton, "Delete Rows", "Deletes the selected rows.", 100);
        deleteRowsButton.addActionListener(new RemoveEntryListener(self));
        setupButton(mealTypesButton, "Meal Types...", "Add or remove meal types.", 110);
        mealTypesButton.addActionListener(new ShowSettingsListener(self));
        setupButton(foodListButton, "Search & Favorites", "Shows or hides the food search and favorites panel.", 150);
        foodListButton.addActionListener(new ShowFoodListListener(self));
        setupButton(refreshButton, "Refresh", "Recalculates the totals and charts.", 80);
        refreshButton.addActionListener(new RefreshMealTabListener(self));
        setupButton(saveButton, "Save", "Saves the meal table in the journal.", 70);
        saveButton.addActionListener(new SaveMealListener(self));
        tablePanel.add(buttonPanel);

        // Meal types and food categories for the table's dropdown lists
        mealTypes = dialogContext.mealLog.getList("mealTypeList");
        foodCategories = dialogContext.mealLog.getList("foodCategoryList");

        detailPanel = new NutritionSummaryPanel2(host, mealTypes, preferences);
        detailPanel.setPreferredSize(new Dimension(32767, 200));
        detailPanel.setVisible(false);

        JSplitPane tableSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, tablePanel, detailPanel);
        tableSplit.setBorder(null);
        tableSplit.setResizeWeight(0.6);
        tableSplit.setContinuousLayout(true);

        sidePanel = new NutritionSummaryPanel3(window, self, dialogContext, preferences);
        sidePanel.setVisible(false);

        splitPane.setLeftComponent(tableSplit);
        splitPane.setRightComponent(sidePanel);
        add(splitPane, BorderLayout.CENTER);

        // Create table model
        grid.setRowHeight(DEFAULT_ROW_HEIGHT);
        grid.getTableHeader().setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        tableModel = new FoodTableModel();
        grid.setModel(tableModel);
        grid.setDefaultEditor(Object.class, new TextCellEditor());
        int columns = tableModel.getColumnCount();
        TableColumnModel tc2 = grid.getColumnModel();
        TableColumn column;
        TableCellEditor tce = new TextCellEditor();
        for (int i = 0; i < columns; i++) {
            column = tc2.getColumn(i);
            column.setCellRenderer(new ThemedCellRenderer());
            column.setCellEditor(tce);
        }
        column = tc2.getColumn(1);
        mealTypeCombo = new JComboBox();
        mealTypeCombo.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        mealTypeCombo.setModel(new DefaultComboBoxModel(mealTypes));
        mealTypeCombo.setRenderer(new ThemedListCellRenderer());
        column.setCellEditor(new DefaultCellEditor(mealTypeCombo));

        column = tc2.getColumn(7);
        foodCategoryCombo = new JComboBox();
        foodCategoryCombo.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        foodCategoryCombo.setModel(new DefaultComboBoxModel(foodCategories));
        foodCategoryCombo.setRenderer(new ThemedListCellRenderer());
        column.setCellEditor(new DefaultCellEditor(foodCategoryCombo));

        restoreColumnLayout();
        tc2.addColumnModelListener(new ColumnChangeListener2(self));
        columnTask = new ColumnSnapshotTask3(self);

        tableView = tablePanel;
        printTarget = grid;

        // Apply theme colours
        ThemeColors theme = window.themeSettings;
        Color pc = theme.panelBackground;
        Color button = theme.buttonBackground;
        setBackground(pc);
        splitPane.setBackground(pc);
        tableSplit.setBackground(pc);
        tablePanel.setBackground(pc);
        tableScroll.setBackground(pc);
        buttonPanel.setBackground(pc);
        inputWizardButton.setBackground(button);
        insertRowButton.setBackground(button);
        deleteRowsButton.setBackground(button);
        mealTypesButton.setBackground(button);
        foodListButton.setBackground(button);
        refreshButton.setBackground(button);
        saveButton.setBackground(button);
        grid.setBackground(theme.textFieldBackground);
        grid.setGridColor(theme.borderColor);

        // Show the totals and the side panel once the table is laid out
        SwingUtilities.invokeLater(new ShowComponentsTask(self));
    }

    private void setupButton(JButton button, String text, String tip, int width)
    {
        button.setBackground(new Color(143, 186, 228));
        button.setForeground(new Color(51, 51, 51));
        button.setText(text);
        button.setToolTipText(tip);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setMaximumSize(new Dimension(width, 29));
        button.setMinimumSize(new Dimension(width, 29));
        button.setPreferredSize(new Dimension(width, 29));
        buttonPanel.add(button);
    }

    /**
     * Returns the meal table rows and their totals, for the journal entry.
     */
    public final NutritionData getSchedule()
    {
        if (grid.isEditing()) grid.getCellEditor().stopCellEditing();
        NutritionData schedule = new NutritionData();
        schedule.rows = tableModel.exportRows(schedule.columns, true);
        detailPanel.updateTable(schedule); // Also sets the totals
        EntryRecord totals = new EntryRecord();
        totals.protein = schedule.protein;
        totals.carbs = schedule.carbohydrates;
        totals.fat = schedule.fat;
        sidePanel.chartPanel.setTotals(totals); // Today's protein, carbs and fat chart
        return schedule;
    }

    /**
     * Shows the rows of a journal entry in the table.
     */
    public final void loadSchedule(NutritionData schedule)
    {
        if (grid.isEditing()) grid.getCellEditor().cancelCellEditing();
        if (schedule == null) tableModel.refresh();
        else tableModel.loadRows(schedule.rows, schedule.columns);
        refreshRows();
    }

    /** Clears the table. */
    public final void clear()
    {
        if (grid.isEditing()) grid.getCellEditor().cancelCellEditing();
        tableModel.refresh();
        refreshRows();
    }

    /** Recalculates the totals and charts from the table. */
    public final void refreshRows()
    {
        getSchedule();
    }

    /** Recalculates the totals after a change and marks the journal entry changed. */
    final void reload()
    {
        host.markDirty();
        refreshRows();
    }

    /** Reapplies the column layout and recalculates the totals. */
    public final void refresh()
    {
        restoreColumnLayout();
        refreshRows();
    }

    /** Closes the dialogs opened from the table. */
    public final void close()
    {
        if (inputWizard != null) inputWizard.dispose();
        if (editDialog != null) editDialog.dispose();
    }

    /**
     * Inserts a predefined meal into the table, replacing the table contents
     * or inserting before the selected row.
     */
    public final void insertProgram(ProgramTable program, boolean replace)
    {
        if (replace) {
            tableModel.loadRows(program.rows, program.columns);
            refreshRows();
        }
        else insertRows(program.rows, program.columns);
    }

    /**
     * Inserts rows before the selected row, or after the filled rows if no
     * row is selected.
     */
    private void insertRows(String[][] newRows, int columns)
    {
        if (newRows == null || newRows.length == 0) return;
        NutritionData table = new NutritionData();
        String[][] current = tableModel.exportRows(table.columns, false);
        int filled = tableModel.countLeadingFilledRows();
        int sRow = grid.getSelectedRow();
        if (sRow < 0 || sRow > filled) sRow = filled;
        int tDataRows = (current == null) ? 0 : current.length;
        String[][] data = new String[tDataRows + newRows.length][];
        int editRow = 0;
        for (int i = 0; i < sRow && i < tDataRows; i++) data[editRow++] = current[i];
        for (int i = 0; i < newRows.length; i++) {
            data[editRow] = new String[table.columns];
            for (int j = 0; j < table.columns; j++)
                data[editRow][j] = (j < columns && newRows[i][j] != null) ? newRows[i][j] : "";
            editRow++;
        }
        for (int i = sRow; i < tDataRows; i++) data[editRow++] = current[i];
        tableModel.loadRows(data, table.columns);
        host.markDirty();
        refreshRows();
    }

    /** Removes the selected rows. */
    public final void deleteSelectedRows()
    {
        if (grid.isEditing()) grid.getCellEditor().cancelCellEditing();
        int[] rows = grid.getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--) tableModel.removeRow(rows[i]);
        host.markDirty();
        refreshRows();
    }

    /** Cuts the selected rows. */
    public final void cutSelectedRows()
    {
        copySelectedRows();
        deleteSelectedRows();
    }

    /**
     * Copies the selected rows to the program clipboard and to the system
     * clipboard as an HTML table.
     */
    public final void copySelectedRows()
    {
        MealProgramDialog.copyRows(grid, tableModel, window);
    }

    /** Inserts the rows on the program clipboard before the selected row. */
    public final void pasteRows()
    {
        if ((window.clipboard != null) && (window.clipboard.mealPlan != null)) {
            insertRows(window.clipboard.mealPlan.rows, window.clipboard.mealPlan.columns);
        }
    }

    /** Inserts an empty row above the selected row. */
    final void addEntry()
    {
        int row = grid.getSelectedRow();
        if (row >= 0) {
            tableModel.insertBlankRow(row);
            host.markDirty();
        }
    }

    /** Deletes the selected rows after the user confirms. */
    final void removeEntry()
    {
        if (grid.getSelectedRows().length > 0) {
            ConfirmDialog d = new ConfirmDialog(window, "Warning",
                "<html><b>Do you want to delete the selected table rows?</b></html>");
            d.setVisible(true);
            if (d.result == 1) deleteSelectedRows();
        }
    }

    /** Saves the meal table in the journal. */
    final void saveMeal()
    {
        host.markDirty();
        host.saveJournalEntry();
    }

    /** Shows or hides the food search and favorites panel. */
    final void showFoodList()
    {
        sidePanel.setVisible(!sidePanel.isVisible());
        splitPane.resetToPreferredSizes();
        relayout();
    }

    /** Edits the list of meal types. */
    final void showSettings()
    {
        new EditMealTypesHandler(window).actionPerformed(null);
    }

    /** Lays out the table after a size change. */
    final void relayout()
    {
        revalidate();
        repaint();
    }

    /** Restores the default column layout (saved layout cleared by the caller). */
    final void resetAll()
    {
        restoreColumnLayout();
    }

    /** Opens the input wizard for a food selected in the search results. */
    final void openEditFoodDialog(JList foodList)
    {
        if (inputWizard != null) inputWizard.dispose();
        if (grid.getSelectedRow() < 0) selectRow(tableModel.countLeadingFilledRows(), true);
        inputWizard = new EditFoodDialog(window, dialogContext, foodList, this);
        inputWizard.setVisible(true);
        inputWizard.suppressRowUpdate = false;
        inputWizard.rowSpinner.setValue(Integer.valueOf(grid.getSelectedRow() + 1));
    }

    /** Opens the details dialog for the selected row. */
    final void openFoodDialog()
    {
        if (editDialog != null && editDialog.isVisible()) {
            editDialog.toFront();
            return;
        }
        int row = grid.getSelectedRow();
        if (row < 0) {
            row = 0;
            selectRow(row, true);
        }
        SwingUtilities.invokeLater(new DetailWindowOpener(this, row, getSelectedEntry(), this));
    }

    /** Starts a thread to save the column layout once column changes are complete. */
    final void refreshColumns()
    {
        if ((columnThread != null) && columnThread.isAlive()) {
            columnsChangedAt = System.currentTimeMillis();
        }
        else {
            columnThread = new Thread(columnTask, "WMUpdateTimer");
            columnThread.setDaemon(true);
            columnThread.start();
        }
    }

    /** Restores the saved or default column layout of the table. */
    public final void restoreColumnLayout()
    {
        int[] columnWidths = MealProgramDialog.DEFAULT_COLUMN_WIDTHS.clone();
        int[] columnOrder = new int[COLUMN_COUNT];
        for (int i = 0; i < COLUMN_COUNT; i++) columnOrder[i] = i;
        if (preferences.settings.mealTimeCounts.size() >= COLUMN_COUNT
            && preferences.settings.mealTimeWeights.size() >= COLUMN_COUNT) {
            MealProgramDialog.readColumnLayout(preferences, columnOrder, columnWidths);
        }
        MealProgramDialog.applyColumnLayout(grid, columnOrder, columnWidths);
    }

    /**
     * Handles keys in the table: copy, cut and paste with control or meta,
     * delete or backspace deletes the selected rows after confirmation, and
     * any key in the servings column opens the details dialog.
     */
    final void handleKeyPress(KeyEvent ke)
    {
        int modifiers = ke.getModifiers();
        if ((modifiers == java.awt.Event.CTRL_MASK) || (modifiers == java.awt.Event.META_MASK)) {
            if (ke.getKeyCode() == KeyEvent.VK_C) {
                copySelectedRows();
                ke.consume();
            }
            else if (ke.getKeyCode() == KeyEvent.VK_X) {
                cutSelectedRows();
                ke.consume();
            }
            else if (ke.getKeyCode() == KeyEvent.VK_V) {
                pasteRows();
                ke.consume();
            }
            return;
        }
        if ((ke.getKeyCode() == KeyEvent.VK_DELETE) || (ke.getKeyCode() == KeyEvent.VK_BACK_SPACE)) {
            ke.consume();
            removeEntry();
            return;
        }
        if (grid.getSelectedColumn() == grid.convertColumnIndexToView(4)) {
            ke.consume();
            openFoodDialog();
        }
    }

    /** Keys pressed on the table area outside the table. */
    final void handleKey(KeyEvent ke)
    {
        handleKeyPress(ke);
    }

    /** Moves the row of an open input wizard to the clicked row. */
    final void handleClick()
    {
        int row = grid.getSelectedRow();
        if ((row >= 0) && (inputWizard != null) && inputWizard.isVisible()) {
            inputWizard.suppressRowUpdate = false;
            inputWizard.rowSpinner.setValue(Integer.valueOf(row + 1));
        }
    }

    final void onEnter()
    {
        hovered = true;
        grid.setCursor(window.crosshairCursor);
    }

    /** Recalculates the totals when a table cell edit ends. */
    final void handlePropertyChange(PropertyChangeEvent event)
    {
        if ("tableCellEditor".equals(event.getPropertyName()) && !grid.isEditing()) {
            reload();
        }
    }

    /** Shows the table popup menu. */
    final void handleMouseEvent(MouseEvent me)
    {
        JPopupMenu l = new JPopupMenu();
        if (PopupRowSelector.handleMouseEvent(me)) {
            Point p = PopupRowSelector.getEventPoint(me);
            JMenuItem mi1 = new JMenuItem("Insert Empty Row");
            mi1.addActionListener(new AddMealEntryListener(this));
            JMenuItem mi2 = new JMenuItem("Delete Selected Rows");
            mi2.addActionListener(new RemoveEntryListener(this));
            JMenuItem mi3 = new JMenuItem("Input Wizard...");
            mi3.addActionListener(new AltOpenFoodDialogListener(this));
            JMenuItem mi4 = new JMenuItem("Recalculate Totals");
            mi4.addActionListener(new ActionDelegate2(this));
            JMenuItem mi5 = new JMenuItem("Restore Default Table Layout");
            mi5.addActionListener(new FrameClearActionListener(this));
            JMenuItem mi6 = new JMenuItem("Print Table...");
            mi6.addActionListener(new FrameDialogActionListener(this));
            boolean state = grid.getSelectedRow() >= 0;
            mi1.setEnabled(state);
            mi2.setEnabled(state);
            l.add(mi1);
            l.add(mi2);
            l.add(new JSeparator());
            l.add(mi3);
            l.add(mi4);
            l.add(new JSeparator());
            l.add(mi5);
            l.add(new JSeparator());
            l.add(mi6);
            Color c = window.themeSettings.panelBackground;
            l.setBackground(c);
            mi1.setBackground(c);
            mi2.setBackground(c);
            mi3.setBackground(c);
            mi4.setBackground(c);
            mi5.setBackground(c);
            mi6.setBackground(c);
            l.show(grid, p.x, p.y);
        }
    }

    /** Selects a row and optionally scrolls it into view. */
    final void selectRow(int itemIndex, boolean select)
    {
        if (itemIndex >= 0 && itemIndex < grid.getRowCount()) {
            grid.setRowSelectionInterval(itemIndex, itemIndex);
            if (select == true) {
                grid.scrollRectToVisible(grid.getCellRect(itemIndex, 0, true));
            }
        }
    }

    final int getSelectedRow()
    {
        return grid.getSelectedRow();
    }

    /** Returns the selected row as an entry record. */
    final EntryRecord getSelectedEntry()
    {
        EntryRecord entry = grid.getRecord(grid.getSelectedRow());
        int row = grid.getSelectedRow();
        if (row >= 0) {
            entry.mealType = (String)grid.getValueAt(row, grid.convertColumnIndexToView(1));
            entry.time = (String)grid.getValueAt(row, grid.convertColumnIndexToView(2));
        }
        return entry;
    }

    /** Inserts a record dropped on the table at the given row. */
    final void insertRecord(EntryRecord record, int row)
    {
        if (row < 0 || row > tableModel.countLeadingFilledRows()) row = tableModel.countLeadingFilledRows();
        tableModel.insertBlankRow(row);
        setEntryAt(record, row);
    }

    /** Posts an entry record into the table at the given row. */
    final void setEntryAt(EntryRecord entry, int row)
    {
        if (row < 0 || row >= grid.getRowCount()) return;
        selectRow(row, true);
        String mealType = entry.mealType;
        if (mealType.equals("") || mealType.equals("<--BlankLine-->")) {
            Object current = grid.getValueAt(row, grid.convertColumnIndexToView(1));
            mealType = (current == null || current.equals("<--BlankLine-->")) ? "" : current.toString();
        }
        grid.setValueAt(mealType, row, grid.convertColumnIndexToView(1));
        grid.setValueAt(entry.time, row, grid.convertColumnIndexToView(2));
        grid.setValueAt(entry.name, row, grid.convertColumnIndexToView(3));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.sets), row, grid.convertColumnIndexToView(4));
        grid.setValueAt(entry.sessionDuration, row, grid.convertColumnIndexToView(5));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.pace), row, grid.convertColumnIndexToView(6));
        grid.setValueAt(entry.fitnessCode, row, grid.convertColumnIndexToView(7));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.calories), row, grid.convertColumnIndexToView(8));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.fat), row, grid.convertColumnIndexToView(9));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.cholesterol), row, grid.convertColumnIndexToView(10));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.sodium), row, grid.convertColumnIndexToView(11));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.carbs), row, grid.convertColumnIndexToView(12));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.fiber), row, grid.convertColumnIndexToView(13));
        if (entry.sugar.compareTo("n/a") != 0)
            grid.setValueAt(valueParser.parsePositiveDouble(entry.sugar), row, grid.convertColumnIndexToView(14));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.protein), row, grid.convertColumnIndexToView(15));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.water), row, grid.convertColumnIndexToView(16));
        grid.setValueAt(valueParser.parsePositiveDouble(entry.weight), row, grid.convertColumnIndexToView(17));
        host.markDirty();
        refreshRows();
    }

    /** Prints the meal table as a one-page meal card. */
    final void printMealCard()
    {
        ProgramTable table = new ProgramTable();
        table.name = host.dateFormatter.htmlLongDate(host.displayDate).replaceAll("<[^>]*>", "");
        table.rows = tableModel.exportRows(table.columns, true);
        EditorPanel de = new EditorPanel(window, "Print Meal Card", dialogContext, preferences, table);
        de.setVisible(true);
    }
}
