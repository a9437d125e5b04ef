/*
 * Shows a modal dialog whose JTable edits split rows held in a SplitsTableModel, a
 * DefaultTableModel with two named columns plus blank-titled extras. The constructor copies the
 * given GridSpec's cells into the model and keeps that GridSpec as the snapshot to return to. The
 * buttons hand the dialog to listener objects, which can call clear, closeKeepingEdits or
 * restoreAndClose. After the dialog closes, callers read the result through cellEditor, the same
 * model object as gridTable, usually via editCells. Each of the three actions first ends any cell
 * edit in progress, committing or discarding it, before touching rows or closing.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog for editing the split times of a cardio workout: a table of
 * splits (distance or lap, time) with buttons to add, remove and clear rows.
 */
public final class ActionPanel extends JDialog
{
    private JPanel headerPanel;
    private JLabel instructionLabel;
    private JScrollPane tableScroll;
    private JPanel buttonPanel;
    private JButton addButton;
    private JButton removeButton;
    private JButton clearButton;
    private JButton okButton;
    private JButton cancelButton;

    /** The splits table. */
    JTable table;

    /** Data model of the splits table. */
    SplitsTableModel gridTable = null;

    /** Returns the edited splits (same model as <code>gridTable</code>). */
    SplitsTableModel cellEditor = null;

    private GridSpec original = null;

    public ActionPanel(MainWindow mainWindow, WorkoutDatabase journal, String title, GridSpec splits)
    {
        // Modal, with mainWindow.self as owner, so a caller's setVisible(true) returns only once
        // the dialog is hidden by one of the closing actions or the window close.
        super(mainWindow.self, true);
        // A null splits argument becomes an empty GridSpec, so original is never null and
        // restoreAndClose can always read its cells and columnCount.
        this.original = (splits == null) ? new GridSpec() : splits;

        ActionPanel self = this;
        headerPanel = new JPanel();
        instructionLabel = new JLabel();
        tableScroll = new JScrollPane();
        table = new JTable();
        buttonPanel = new JPanel();
        addButton = new JButton();
        removeButton = new JButton();
        clearButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle(title);
        setFont(new Font("Helvetica Neue", 0, 13));
        getContentPane().setLayout(new BorderLayout());

        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        instructionLabel.setForeground(new Color(51, 51, 51));
        instructionLabel.setText("<html><body>Enter the distance or lap and the time of each split.</body></html>");
        headerPanel.add(instructionLabel);
        getContentPane().add(headerPanel, BorderLayout.NORTH);

        // The model is sized from the snapshot's columnCount: 2 or fewer gives just Split and
        // Time, while 4 gives those plus two blank-titled columns. cellEditor is the same object,
        // not a copy, so edits show through both fields.
        gridTable = new SplitsTableModel(original.columnCount);
        cellEditor = gridTable;
        // Null cells add one blank row to type into, but an empty non-null array adds none. Each
        // row is padded or cut to columnCount.
        gridTable.addRows(original.cells, original.columnCount);
        table.setModel(gridTable);
        table.setRowHeight(17);
        table.setFont(new Font("Helvetica Neue", 0, 13));
        table.setDefaultEditor(Object.class, new TextCellEditor());
        tableScroll.setViewportView(table);
        tableScroll.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        getContentPane().add(tableScroll, BorderLayout.CENTER);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));
        setupButton(addButton, "Add Row", 90);
        addButton.addActionListener(new AddEntryListener(self));
        setupButton(removeButton, "Remove Row", 100);
        removeButton.addActionListener(new RemoveRowListener(self));
        setupButton(clearButton, "Clear", 70);
        clearButton.addActionListener(new ClearListener4(self));
        setupButton(okButton, "OK", 70);
        okButton.addActionListener(new RefreshListener3(self));
        setupButton(cancelButton, "Cancel", 80);
        cancelButton.addActionListener(new ReloadListener2(self));
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        ThemeColors theme = mainWindow.themeSettings;
        getContentPane().setBackground(theme.panelBackground);
        headerPanel.setBackground(theme.panelBackground);
        buttonPanel.setBackground(theme.panelBackground);
        tableScroll.setBackground(theme.panelBackground);
        table.setBackground(theme.textFieldBackground);
        table.setGridColor(theme.borderColor);
        addButton.setBackground(theme.buttonBackground);
        removeButton.setBackground(theme.buttonBackground);
        clearButton.setBackground(theme.buttonBackground);
        okButton.setBackground(theme.buttonBackground);
        cancelButton.setBackground(theme.buttonBackground);

        Rectangle r = mainWindow.getBounds();
        // Centres the 470 x 400 dialog over the main window. With the window at x=100 and width
        // 1000, the dialog's x is 100 + 500 - 235 = 365, and y is found the same way.
        setBounds(r.x + (r.width / 2) - (470 / 2), r.y + (r.height / 2) - (400 / 2), 470, 400);
        WindowFitUtil.fitWindow(this);
    }

    /**
     * Buttons are added to the right-aligned panel in call order, so the order of the setupButton
     * calls fixes their order on screen.
     */
    private void setupButton(JButton button, String text, int width)
    {
        button.setForeground(new Color(51, 51, 51));
        button.setText(text);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setPreferredSize(new Dimension(width, 29));
        buttonPanel.add(button);
    }

    /** Removes all rows. */
    final void clear()
    {
        // Cancelling first drops any half-typed value, so it is not written back after the rows
        // are removed.
        if (table.isEditing()) table.getCellEditor().cancelCellEditing();
        gridTable.setRowCount(0);
    }

    /** Keeps the edited splits and closes the dialog. */
    final void closeKeepingEdits()
    {
        // Stopping the edit commits the value still being typed into the model. Without it, the
        // last cell typed into before OK would be missing from what callers read.
        if (table.isEditing()) table.getCellEditor().stopCellEditing();
        setVisible(false);
        dispose();
    }

    /** Restores the splits as they were and closes the dialog. */
    final void restoreAndClose()
    {
        // Cancelling drops the pending edit. Clearing is needed before addRows because addRows
        // appends, so otherwise the snapshot would follow the edited rows. Only rows are reset;
        // the columns stay as the constructor built them.
        if (table.isEditing()) table.getCellEditor().cancelCellEditing();
        gridTable.setRowCount(0);
        gridTable.addRows(original.cells, original.columnCount);
        setVisible(false);
        dispose();
    }

    /** Table model of the splits. */
    static final class SplitsTableModel extends DefaultTableModel
    {
        /**
         * With fewer than 3 columns only Split and Time exist; each further column gets a
         * single-space title.
         */
        SplitsTableModel(int columns)
        {
            super(new Object[] { "Split", "Time" }, 0);
            if (columns > 2)
                for (int i = 2; i < columns; i++) addColumn(" ");
        }

        /** Adds the given rows, or one empty row when there are none. */
        final void addRows(Object[][] rows, int columns)
        {
            // DefaultTableModel pads an empty Vector with nulls to the column count, giving one
            // blank row.
            if (rows == null) {
                addRow(new Vector());
                return;
            }
            for (int i = 0; i < rows.length; i++) {
                Vector row = new Vector(columns);
                // Cells past the end of a short source row become "", and cells beyond columns are
                // dropped. For example, source row {"1 mi"} with columns 2 becomes {"1 mi", ""}.
                for (int j = 0; j < columns; j++) row.add(j < rows[i].length ? rows[i][j] : "");
                addRow(row);
            }
        }

        /** Returns the rows that hold data, or null when there are none. */
        final String[][] editCells(int columns, boolean skipEmptyRows)
        {
            // Each cell is read as trimmed text; null, or a column beyond the model's count, reads
            // as "". A row is empty when every cell is empty, and it is dropped only if
            // skipEmptyRows is true. Example with columns 2 and skipEmptyRows true: rows {" 1 ",
            // null} and {"", ""} give {{"1", ""}}.
            Vector result = new Vector();
            for (int r = 0; r < getRowCount(); r++) {
                String[] row = new String[columns];
                boolean empty = true;
                for (int c = 0; c < columns; c++) {
                    Object value = (c < getColumnCount()) ? getValueAt(r, c) : null;
                    row[c] = (value == null) ? "" : value.toString().trim();
                    if (row[c].length() > 0) empty = false;
                }
                if (!(empty && skipEmptyRows)) result.add(row);
            }
            // Returns null rather than an empty array when no row is kept, so a table of only
            // blank rows with skipEmptyRows true yields null.
            return result.isEmpty() ? null : (String[][])result.toArray(new String[result.size()][]);
        }
    }
}
