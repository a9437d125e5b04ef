/*
 * Edits saved weight training programs: a list of program names above, and an editor below with a
 * name field, a summary combo and a table whose rows the table model holds. Programs live in
 * dataManager.workoutPrograms, keyed by name. The code indexes programNames with the list's
 * selected index, so the two must stay in the same order. Saving, modifying and deleting read the
 * editor through readProgramFromForm, write the store, re-sort and rebuild the list, then reset
 * the form. The static helpers serve the journal's weight training form as well, and the
 * WeightRowStore methods at the end give the input wizard row access.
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
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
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
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Dialog for creating and editing predefined weight training workouts
 * (programs): a list of saved programs and an editor with the program name,
 * its summary and a weight training table. Edit > Predefined Workouts
 * (Programs)... opens it; the journal inserts the saved programs into its
 * weight training workout forms.
 */
public final class WorkoutProgramDialog extends JDialog implements WeightRowStore {
    private JPanel headerPanel;
    private JLabel instructionLabel;
    private JSplitPane splitPane;
    private JPanel programsPanel;
    private JScrollPane programListScroll;
    JList programList;
    private JPanel editPanel;
    private JPanel nameRowPanel;
    private JLabel programNameLabel;
    JTextField programNameField;
    private JLabel summaryLabel;
    JComboBox summaryCombo;
    private JButton editSummaryButton;
    private JPanel exercisesPanel;
    private JScrollPane tableScroll;
    JTable trainingTable;
    private JPanel buttonPanel;
    private JButton newButton;
    private JButton addButton;
    private JButton modifyButton;
    private JButton deleteButton;
    private JButton exercisesButton;
    private JButton inputWizardButton;
    private JButton printCardButton;
    private JPanel footerPanel;
    private JLabel footerLabel;

    private final int COLUMN_COUNT = 17;   // including the row number column
    /**
     * Excludes the row number column; copySelectedRows and pasteRows pass this count to the model.
     */
    private final int DATA_COLUMNS = 16;

    MainWindow mainWindow = null;
    DataStore dataManager = null;
    AppSettings appSettings = null;
    /**
     * Read by the list's selected index in modifyProgram and deleteSelectedProgram, so it must
     * match the list order; refreshProgramList sorts it in place before each rebuild.
     */
    Vector programNames = null;        // names of the saved programs
    Vector summaryItems = null;        // weight training summary list
    Vector exerciseNames = null;       // muscle groups (NamedItem)
    JComboBox exerciseCombo = null;    // muscle group cell editor
    Vector detailItems = null;         // exercises of the group being edited (NamedItem)
    /**
     * Its model is set only by updateExerciseDetails, so it offers the exercises of the group last
     * chosen in exerciseCombo.
     */
    JComboBox setCombo = null;         // exercise cell editor
    WeightTableModel workoutModel = null;
    InputWizardDialog inputWizard = null;
    /**
     * While null, confirmPendingChanges has no baseline and lets the caller go on without asking.
     */
    ProductEntry savedProgram = null;  // program as last loaded or saved, to detect changes
    /**
     * startUpdateTimer refreshes it while updateThread is still alive, instead of starting a
     * second thread.
     */
    long lastUpdateTime;
    private Thread updateThread = null;
    /**
     * Created once at the end of the constructor and reused by every new timer thread.
     */
    private ColumnSnapshotTask2 updateTask = null;
    private Color titleColor = null;

    public WorkoutProgramDialog(MainWindow parent, String title, DataStore source, AppSettings settings) {
        // The owner is the main window's self component; false keeps the main window usable while
        // this dialog is open.
        super(parent.self, false); // Not modal
        mainWindow = parent;
        dataManager = source;
        appSettings = settings;

        WorkoutProgramDialog self = this;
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
        summaryLabel = new JLabel();
        summaryCombo = new JComboBox();
        editSummaryButton = new JButton();
        exercisesPanel = new JPanel();
        tableScroll = new JScrollPane();
        trainingTable = new JTable();
        buttonPanel = new JPanel();
        newButton = new JButton();
        addButton = new JButton();
        modifyButton = new JButton();
        deleteButton = new JButton();
        exercisesButton = new JButton();
        inputWizardButton = new JButton();
        printCardButton = new JButton();
        footerPanel = new JPanel();
        footerLabel = new JLabel();

        // Swing then neither hides nor disposes the dialog on close; the window listener added
        // next handles the close.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setFont(new Font("Helvetica Neue", 0, 13));
        addWindowListener(new DialogWindowListener(self));
        // The header, split pane and footer stack top to bottom; the fixed header and footer
        // heights leave the extra height to the split pane.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        headerPanel.setMaximumSize(new Dimension(32767, 40));
        headerPanel.setMinimumSize(new Dimension(300, 40));
        headerPanel.setPreferredSize(new Dimension(32767, 40));
        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        instructionLabel.setText("<html><body>Use this tool to create and edit predefined weight training workouts (programs) " +
"or templates. Programs can be inserted into any weight training workout form.</body></html>");
        instructionLabel.setVerticalAlignment(SwingConstants.TOP);
        instructionLabel.setMaximumSize(new Dimension(32767, 40));
        instructionLabel.setMinimumSize(new Dimension(720, 40));
        instructionLabel.setPreferredSize(new Dimension(720, 40));
        headerPanel.add(instructionLabel);
        getContentPane().add(headerPanel);

        splitPane.setDividerLocation(150);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // A weight of 1.0 gives all extra height to the program list when the dialog grows, while
        // the editor keeps its size.
        splitPane.setResizeWeight(1.0);
        splitPane.setLastDividerLocation(150);
        splitPane.setMaximumSize(new Dimension(32767, 32767));
        splitPane.setMinimumSize(new Dimension(32767, 100));
        splitPane.setPreferredSize(new Dimension(32767, 32767));

        programsPanel.setMinimumSize(new Dimension(100, 25));
        programsPanel.setPreferredSize(new Dimension(32767, 100));
        programsPanel.setLayout(new BorderLayout());
        programListScroll.setMinimumSize(new Dimension(100, 100));
        programListScroll.setPreferredSize(new Dimension(32767, 100));
        // Single selection, since modifying and deleting act on one index of programNames.
        programList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        programList.addListSelectionListener(new ExerciseSelectionListener(self));
        programList.addMouseListener(new WorkoutHoverListener(self));
        programListScroll.setViewportView(programList);
        programsPanel.add(programListScroll, BorderLayout.CENTER);
        splitPane.setTopComponent(programsPanel);

        editPanel.setMinimumSize(new Dimension(100, 245));
        editPanel.setPreferredSize(new Dimension(32767, 32767));
        editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));

        nameRowPanel.setMaximumSize(new Dimension(32767, 31));
        nameRowPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        programNameLabel.setText("Program Name:");
        nameRowPanel.add(programNameLabel);
        programNameField.setDocument(new TypedInputDocument("TEXT", true, false, 70));
        programNameField.setMaximumSize(new Dimension(300, 22));
        programNameField.setMinimumSize(new Dimension(300, 22));
        programNameField.setPreferredSize(new Dimension(300, 22));
        programNameField.addFocusListener(new WorkoutFocusHandler(self));
        programNameField.addKeyListener(new WorkoutKeyTypedListener(self));
        nameRowPanel.add(programNameField);
        summaryLabel.setText("   Summary:");
        nameRowPanel.add(summaryLabel);
        // DefaultComboBoxModel keeps this vector itself, not a copy, as its item list.
        summaryItems = dataManager.mealLog.getList("weightTrainingSummaryList");
        summaryCombo.setModel(new DefaultComboBoxModel(summaryItems));
        summaryCombo.setMaximumRowCount(20);
        summaryCombo.setToolTipText("Summary of the workout; also the title of its journal tab.");
        summaryCombo.setPreferredSize(new Dimension(200, 24));
        nameRowPanel.add(summaryCombo);
        setupButton(editSummaryButton, "Edit...", "Edit the weight training summary list.", 70);
        editSummaryButton.addActionListener(new WeightSummaryEditListener(self));
        nameRowPanel.add(editSummaryButton);
        editPanel.add(nameRowPanel);

        exercisesPanel.setMinimumSize(new Dimension(32767, 100));
        exercisesPanel.setPreferredSize(new Dimension(32767, 150));
        exercisesPanel.setLayout(new BorderLayout());
        tableScroll.setMinimumSize(new Dimension(50, 50));
        tableScroll.setPreferredSize(new Dimension(32767, 150));

        workoutModel = new WeightTableModel();
        trainingTable.setModel(workoutModel);
        trainingTable.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        trainingTable.getTableHeader().setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        trainingTable.setRowHeight(17);
        // Without auto resize, each column keeps its own width, so the widths restored by
        // applyColumnLayout hold and the table scrolls sideways.
        trainingTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        trainingTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        trainingTable.setDefaultEditor(Object.class, new TextCellEditor());
        trainingTable.setDefaultEditor(Double.class, new TextCellEditor());
        TableColumnModel columnModel = trainingTable.getColumnModel();
        // Each of the 17 columns, the row number column included, gets a themed renderer; the
        // model must have at least 17 columns or getColumn throws.
        for (int i = 0; i < COLUMN_COUNT; i++) {
            columnModel.getColumn(i).setCellRenderer(new ThemedCellRenderer());
        }
        exerciseNames = dataManager.exercises.getEmptyGroupNames();
        exerciseCombo = new JComboBox();
        exerciseCombo.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        exerciseCombo.setModel(new DefaultComboBoxModel(exerciseNames));
        exerciseCombo.setRenderer(new ThemedListCellRenderer());
        exerciseCombo.addActionListener(new UpdateExerciseDetailsListener(self));
        // Column 1 holds the muscle group and column 2 the exercise; column 0 is the row number
        // column.
        columnModel.getColumn(1).setCellEditor(new ComboBoxCellEditor(self, exerciseCombo));
        // Empty until a group is chosen, so the exercise editor starts with no items.
        detailItems = new Vector(1);
        setCombo = new JComboBox();
        setCombo.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        setCombo.setMaximumRowCount(20);
        setCombo.setRenderer(new ThemedListCellRenderer());
        columnModel.getColumn(2).setCellEditor(new DependentComboCellEditor(self, setCombo));
        // The layout is restored before the column model listener is added, so the restore does
        // not reach that listener.
        applyColumnLayout();
        columnModel.addColumnModelListener(new WorkoutColumnListener(self));
        trainingTable.addKeyListener(new WorkoutKeyPressedListener(self));
        trainingTable.addMouseListener(new WorkoutMouseListener(self));
        tableScroll.setViewportView(trainingTable);
        exercisesPanel.add(tableScroll, BorderLayout.CENTER);
        editPanel.add(exercisesPanel);

        buttonPanel.setMaximumSize(new Dimension(32767, 30));
        buttonPanel.setMinimumSize(new Dimension(400, 30));
        buttonPanel.setPreferredSize(new Dimension(400, 30));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
        setupButton(newButton, "New", "Create new workout program.", 80);
        newButton.addActionListener(new CreateProgramListener(self));
        buttonPanel.add(newButton);
        setupButton(addButton, "Add", "Add new workout program to the list above.", 80);
        addButton.addActionListener(new SaveButtonListener(self));
        buttonPanel.add(addButton);
        setupButton(modifyButton, "Modify", "Modify workout program in the list above using the information just entered.", 88);
        modifyButton.addActionListener(new ClearFormListener(self));
        buttonPanel.add(modifyButton);
        setupButton(deleteButton, "Delete", "Delete selected workout program.", 85);
        deleteButton.addActionListener(new DeleteProgramListener(self));
        buttonPanel.add(deleteButton);
        setupButton(exercisesButton, "Edit Exercises...", "Add, modify or remove exercises and muscle groups.", 130);
        exercisesButton.addActionListener(new EditExercisesListener(self));
        buttonPanel.add(exercisesButton);
        setupButton(inputWizardButton, "Input Wizard...", "Displays tool to input or modify row in weight training table.", 125);
        inputWizardButton.addActionListener(new ShowInputWizardListener(self));
        buttonPanel.add(inputWizardButton);
        setupButton(printCardButton, "Print Workout Card...", "Prints one-page workout card.", 160);
        printCardButton.addActionListener(new PrintWorkoutCardListener(self));
        buttonPanel.add(printCardButton);
        editPanel.add(buttonPanel);

        splitPane.setBottomComponent(editPanel);
        getContentPane().add(splitPane);

        footerPanel.setMaximumSize(new Dimension(32767, 21));
        footerPanel.setMinimumSize(new Dimension(100, 21));
        footerPanel.setPreferredSize(new Dimension(32767, 21));
        footerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
        footerLabel.setIcon(new WarningIcon(14, 14, -2));
        footerLabel.setText("<html><body>After editing the table, select <b>Add</b> or <b>Modify</b> to add your changes to the list above.</body></html>");
        footerLabel.setVerticalAlignment(SwingConstants.TOP);
        footerLabel.setIconTextGap(6);
        footerLabel.setMaximumSize(new Dimension(510, 16));
        footerLabel.setMinimumSize(new Dimension(100, 16));
        footerLabel.setPreferredSize(new Dimension(510, 16));
        footerPanel.add(footerLabel);
        getContentPane().add(footerPanel);

        // Apply theme colours:
        ThemeColors theme = mainWindow.themeSettings;
        Color panel = theme.panelBackground;
        Color button = theme.buttonBackground;
        Color textField = theme.textFieldBackground;
        titleColor = theme.labelForeground;
        programsPanel.setBorder(titledBorder("Saved Programs:", theme));
        editPanel.setBorder(titledBorder("Edit Program:", theme));
        exercisesPanel.setBorder(titledBorder("Exercises:", theme));
        // Every panel gets the same background, including the nested name row and button rows.
        JPanel[] panels = { headerPanel, programsPanel, editPanel, nameRowPanel, exercisesPanel, buttonPanel, footerPanel };
        for (int i = 0; i < panels.length; i++) {
            panels[i].setBackground(panel);
        }
        setBackground(panel);
        splitPane.setBackground(panel);
        programListScroll.setBackground(panel);
        tableScroll.setBackground(panel);
        JButton[] buttons = { editSummaryButton, newButton, addButton, modifyButton, deleteButton, exercisesButton,
                inputWizardButton, printCardButton };
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackground(button);
        }
        trainingTable.setGridColor(theme.borderColor);

        boolean programsLoaded = false;
        Color idleForm = theme.textFieldDisabledBackground;
        // resetForm needs only the name field, the summary combo and the table model built above;
        // programNames is still null here and is not touched.
        resetForm(); // Sets all values to defaults

        // See if anything has been stored yet:
        if (dataManager.workoutPrograms.loaded) {
            programsLoaded = true;
            // The list shows these stored keys after refreshProgramList sorts them.
            programNames = dataManager.workoutPrograms.getKeys();
            refreshProgramList();
            idleForm = textField;
        }
        else {
            // Nothing loaded: an empty name list, so later adds still have a vector to append to.
            programNames = new Vector();
        }
        // resetForm has just set the placeholder name, so Add, Modify and Print Card start
        // disabled; Delete starts disabled because nothing is selected yet.
        updateAddButtonState();
        updateModifyButtonState();
        updateDeleteButtonState();

        // Until programs are loaded, the list, name field and table stay disabled and keep the
        // disabled text field colour.
        programList.setEnabled(programsLoaded);
        programNameField.setEnabled(programsLoaded);
        trainingTable.setEnabled(programsLoaded);
        programList.setBackground(idleForm);
        programNameField.setBackground(idleForm);
        trainingTable.setBackground(idleForm);

        updateTask = new ColumnSnapshotTask2(self);

        // Center dialog within parent:
        Rectangle r = parent.getBounds();
        // Centres an 860 x 540 dialog on the parent; for a parent at (0, 0) sized 1280 x 800, x =
        // 640 - 430 = 210 and y = 400 - 270 = 130.
        setBounds(r.x + (r.width / 2) - (860 / 2), r.y + (r.height / 2) - (540 / 2), 860, 540);
        WindowFitUtil.fitWindow(this);
        setTitle(title);
    }

    /**
     * Uses one width as minimum, preferred and maximum, and a height of 29, so the flow layouts
     * neither stretch nor shrink the button.
     */
    private void setupButton(JButton button, String text, String tip, int width) {
        button.setText(text);
        button.setToolTipText(tip);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setMaximumSize(new Dimension(width, 29));
        button.setMinimumSize(new Dimension(width, 29));
        button.setPreferredSize(new Dimension(width, 29));
    }

    /**
     * A line border in the theme's border colour with a bold title in the label colour.
     */
    private TitledBorder titledBorder(String title, ThemeColors theme) {
        return BorderFactory.createTitledBorder(BorderFactory.createLineBorder(theme.borderColor), title,
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), theme.labelForeground);
    }

    /**
     * The cast assumes the focus event comes from a JTextField; any other component throws
     * ClassCastException.
     */
    static void selectAllText(FocusEvent e) {
        ((JTextField) e.getComponent()).selectAll();
    }

    /**
     * select(0, 0) collapses the selection to the start, so no text stays highlighted after focus
     * leaves.
     */
    static void clearSelection(FocusEvent e) {
        ((JTextField) e.getComponent()).select(0, 0);
    }

    /**
     * Finds the item of the list whose name is the given value, or null. The weight training
     * tables' group and exercise cell editors here and in the journal's form use it.
     */
    static NamedItem findExercise(Vector items, Object value) {
        if (items == null || value == null) {
            return null;
        }
        // Matches the exact, case-sensitive name against value.toString(); the first match wins,
        // and elements that are not NamedItem are skipped.
        String name = value.toString();
        Enumeration e = items.elements();
        while (e.hasMoreElements()) {
            Object item = e.nextElement();
            if (item instanceof NamedItem && ((NamedItem) item).name.equals(name)) {
                return (NamedItem) item;
            }
        }
        return null;
    }

    /** Makes a list item for a table value that is not (or no longer) in the list. */
    static NamedItem createExercise(Object value) {
        NamedItem item = new NamedItem();
        // A null value becomes a single space, which updateExerciseDetails treats as blank because
        // it trims the name before checking its length.
        item.name = value == null ? " " : value.toString();
        return item;
    }

    // ------------------------------------------------------------ programs

    /** Returns the program in the editor. */
    final ProductEntry readProgramFromForm() {
        // Builds a fresh entry on each call, so callers can compare or store it without touching
        // the form.
        ProductEntry entry = new ProductEntry();
        entry.productName = programNameField.getText();
        Object summary = summaryCombo.getSelectedItem();
        // The summary text goes into the entry's weight field; no selection stores an empty
        // string.
        entry.weight = summary == null ? "" : summary.toString();
        entry.cells = workoutModel.exportRows(entry.columns, true);
        return entry;
    }

    /** Saves the program in the editor to the database as a new program. */
    final void saveProgram() {
        String s;
        // A name that is blank after trimming, or that contains the placeholder anywhere, is
        // ignored without a message; for example "   " or "<enter program name> 2" return here.
        if (((s = programNameField.getText().trim()).indexOf("<enter program name>") >= 0) || (s.compareTo("") == 0)) {
            return;
        }
        ProductEntry program = readProgramFromForm();
        boolean storeData = true;
        boolean update = false;
        // A duplicate name needs result 1 to replace the stored program; any other answer stores
        // nothing and leaves the form unchanged.
        if (programNames.contains(program.productName)) {
            ConfirmDialog gd = new ConfirmDialog(mainWindow, "Warning", "<html><b>This workout program already exists in " +
                    "the database. Do you want to replace it?</b></html>");
            gd.setVisible(true);
            if (gd.result == 1) {
                update = true;
            }
            else {
                storeData = false;
            }
        }
        if (storeData) {
            // put under an existing name overwrites that entry, which is how a confirmed replace
            // takes effect.
            dataManager.workoutPrograms.put(program.productName, program);
            // On a replace the name is already listed, so the list is only extended and rebuilt
            // for a new name.
            if (!update) {
                programNames.addElement(program.productName);
                refreshProgramList();
            }
            resetForm();
        }
    }

    /** Replaces the program selected in the list with the program in the editor. */
    final void modifyProgram() {
        int sIdx;
        // Without a selection nothing happens, because the old key comes from the selected index.
        if ((sIdx = programList.getSelectedIndex()) >= 0) {
            String s;
            if (((s = programNameField.getText().trim()).indexOf("<enter program name>") >= 0) || (s.compareTo("") == 0)) {
                return;
            }
            ProductEntry program = readProgramFromForm();
            // The old key goes first so a renamed program leaves no old entry behind; if the name
            // is unchanged, the put right after stores it again.
            dataManager.workoutPrograms.remove((String) programNames.elementAt(sIdx));
            dataManager.workoutPrograms.put(program.productName, program);
            // A rename onto another listed name leaves that name twice; for example, in [A, B, C]
            // with C selected (sIdx 2) and renamed to A, dIdx is 0, so A is removed, sIdx becomes
            // 1, and index 1 is set to A, giving [B, A], which is sorted to [A, B].
            int dIdx = programNames.indexOf(program.productName);
            if ((dIdx >= 0) && (dIdx != sIdx)) {
                programNames.removeElementAt(dIdx);
                if (dIdx < sIdx) {
                    sIdx--;
                }
            }
            programNames.setElementAt(program.productName, sIdx);
            refreshProgramList();
            resetForm();
        }
    }

    /** Deletes the selected program from the database after the user confirms. */
    final void deleteSelectedProgram() {
        // Cleared before the selection check, so even a cancelled or empty delete drops the
        // baseline for change detection.
        savedProgram = null;
        int sIdx;
        if ((sIdx = programList.getSelectedIndex()) >= 0) {
            ConfirmDialog gd = new ConfirmDialog(mainWindow, "Warning", "<html><b>Do you want to delete the selected " +
                    "program from the database?</b></html>");
            gd.setVisible(true);
            // Only result 1 deletes; the store entry, the name and the list entry go together.
            if (gd.result == 1) {
                dataManager.workoutPrograms.remove((String) programNames.elementAt(sIdx));
                programNames.removeElementAt(sIdx);
                refreshProgramList();
                resetForm();
            }
        }
    }

    /** Resets the program name and summary and clears the table. */
    final void resetForm() {
        programNameField.setText("<enter program name>");
        // Guarded because setSelectedIndex(0) on an empty combo throws IllegalArgumentException.
        if (summaryCombo.getItemCount() > 0) {
            summaryCombo.setSelectedIndex(0);
        }
        // refresh on the model empties the table for the next program.
        workoutModel.refresh();
        updateAddButtonState();
        updateModifyButtonState();
    }

    /**
     * If the program in the editor differs from <code>savedProgram</code>,
     * asks the user whether to save it. Returns false if the user cancels.
     */
    final boolean confirmPendingChanges() {
        boolean proceed = true;
        // With no baseline, there is nothing to compare and the method returns true.
        if (savedProgram != null) {
            ProductEntry program = readProgramFromForm();
            // The form and the baseline are compared through their serialized strings, not field
            // by field.
            if (!program.serialize().equals(savedProgram.serialize())) {
                int result;
                ConfirmDialog gd = new ConfirmDialog(mainWindow, "Warning",
                        "<html><b>Save last changes? In the future, click Modify after editing an item.</b></html>");
                gd.setVisible(true);
                // Result 1 saves through modifyProgram, which acts only if a list row is still
                // selected. Result 0 discards by making the current form the new baseline. Any
                // other result returns false so the caller stops.
                if ((result = gd.result) == 1) {
                    savedProgram = null;
                    modifyProgram();
                }
                else if (result == 0) {
                    savedProgram = readProgramFromForm();
                }
                else {
                    proceed = false;
                }
            }
        }
        return proceed;
    }

    /** Sorts <code>programNames</code> and shows them in the list. */
    private void refreshProgramList() {
        // Sorts programNames in place; the border then shows the count, for example "Workout
        // Programs (3 Items Listed):" for three names, replacing the constructor's border.
        MainWindow.sortProfiles(programNames);
        programsPanel.setBorder(new TitledBorder(null, "Workout Programs (" + programNames.size() + " Items Listed):",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
        // A new list model each time, built from this dialog, so the list reflects the re-sorted
        // names.
        programList.setModel(new VectorListModel(this));
    }

    final void updateAddButtonState() {
        String s;
        // Same rule as saveProgram: a blank name or one that contains the placeholder disables
        // Add.
        addButton.setEnabled(!(((s = programNameField.getText().trim()).indexOf("<enter program name>") >= 0)
                || (s.compareTo("") == 0)));
    }

    final void updateModifyButtonState() {
        String s;
        boolean enable = !(((s = programNameField.getText().trim()).indexOf("<enter program name>") >= 0)
                || (s.compareTo("") == 0));
        modifyButton.setEnabled(enable);
        // Printing the card uses the same rule as Modify: it needs a real program name.
        printCardButton.setEnabled(enable);
    }

    final void updateDeleteButtonState() {
        // Delete needs a list selection, because deleteSelectedProgram reads the key at that
        // index.
        deleteButton.setEnabled(programList.getSelectedIndex() >= 0);
    }

    /** Shows the exercises of the muscle group chosen in the group editor. */
    final void updateExerciseDetails() {
        // Looks up the group chosen in exerciseCombo by name among the group items.
        NamedItem group = findExercise(exerciseNames, exerciseCombo.getSelectedItem());
        // A missing group or a blank name, such as the single space from createExercise, leaves
        // the exercise editor with an empty list.
        if (group != null && group.name.trim().length() != 0) {
            detailItems = dataManager.exercises.getGroups(group.id, false);
        }
        else {
            detailItems = new Vector(1);
        }
        // A new combo model each time, so the exercise editor never keeps items from the previous
        // group.
        setCombo.setModel(new DefaultComboBoxModel(detailItems));
        // Repainting redraws the cells after the exercise choices change.
        trainingTable.repaint();
    }

    /** Prints the program in the editor as a one-page workout card. */
    final void printWorkoutCard() {
        // Prints what the editor shows now, whether or not it has been saved.
        printCard(mainWindow, dataManager, readProgramFromForm());
    }

    /** Prints the card as a one-page workout card (also for the journal's weight training form). */
    static void printCard(MainWindow frame, DataStore store, ProductEntry card) {
        // The wait cursor covers building and rendering the card and is reset before the print
        // call.
        frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        WorkoutCardPanel cardPanel = new WorkoutCardPanel(frame, store, card, card.productName, false,
                1060, 800, frame.themeSettings.highlightColor);
        // Sized to the same 1060 x 800 passed to the constructor before renderImage, so the image
        // is drawn at that size.
        cardPanel.setSize(1060, 800);
        cardPanel.renderImage();
        frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        ComponentPrinter.printComponent(cardPanel, true, true);
    }

    // ---------------------------------------------------------------- table

    /** Opens the input wizard for the selected row. */
    final void openInputWizard() {
        // An open wizard is reused: it loads the selected row, which is null without a selection,
        // and comes to the front instead of a second wizard being opened.
        if (inputWizard != null && inputWizard.isDisplayable()) {
            inputWizard.loadRow(getRow());
            inputWizard.toFront();
            return;
        }
        // The wizard gets this dialog as its row store, so it reads and writes rows through getRow
        // and applyRow.
        inputWizard = new InputWizardDialog(mainWindow, dataManager, getRow(), false, this);
        inputWizard.setVisible(true);
    }

    public final void deleteSelectedRows() {
        int[] rows = trainingTable.getSelectedRows();
        // Removes rows from the highest index down so earlier removals do not shift the rest; for
        // selected rows [1, 3], row 3 goes first, then row 1.
        for (int i = rows.length - 1; i >= 0; i--) {
            workoutModel.removeRow(rows[i]);
        }
    }

    public final void cutSelectedRows() {
        // Copying must come first, because deleting removes the rows the copy reads.
        copySelectedRows();
        deleteSelectedRows();
    }

    /** Copies the selected table rows to the main window's clipboard. */
    public final void copySelectedRows() {
        // Only the 16 data columns are copied, not the row number column.
        workoutModel.copyRows(trainingTable.getSelectedRows(), DATA_COLUMNS, mainWindow);
    }

    /** Inserts the clipboard rows before the selected row. */
    public final void pasteRows() {
        // Without clipboard rows there is nothing to paste, and the table stays unchanged.
        if (mainWindow.clipboard == null || mainWindow.clipboard.reminder == null
                || mainWindow.clipboard.reminder.cells == null) {
            return;
        }
        // The paste position is the selected row, which is -1 when none is selected.
        workoutModel.pasteRows(mainWindow.clipboard.reminder.cells, trainingTable.getSelectedRow(), DATA_COLUMNS);
    }

    /**
     * Ctrl/Cmd C, X and V copy, cut and paste rows; delete or backspace
     * deletes the selected rows after the user confirms.
     */
    final void handleKeyPressed(KeyEvent ke) {
        handleTableKey(ke, mainWindow, this::copySelectedRows, this::cutSelectedRows, this::pasteRows,
                this::deleteSelectedRows);
    }

    /**
     * Key handling of the weight training tables (also the journal's form): runs copy, cut or
     * paste for Ctrl/Cmd C, X or V, and delete for delete or backspace once the user confirms.
     */
    static void handleTableKey(KeyEvent ke, MainWindow parent, Runnable copy, Runnable cut, Runnable paste,
            Runnable delete) {
        // The modifiers must be exactly Ctrl or exactly Cmd, so for example Ctrl+Shift+C matches
        // none of the shortcuts.
        int modifiers = ke.getModifiers();
        if ((modifiers == java.awt.Event.CTRL_MASK) || (modifiers == java.awt.Event.META_MASK)) {
            if (ke.getKeyCode() == KeyEvent.VK_C) {
                copy.run();
                ke.consume();
            }
            else if (ke.getKeyCode() == KeyEvent.VK_X) {
                cut.run();
                ke.consume();
            }
            else if (ke.getKeyCode() == KeyEvent.VK_V) {
                paste.run();
                ke.consume();
            }
            // Any Ctrl or Cmd combination stops here, so Ctrl+Delete never deletes rows.
            return;
        }
        if ((ke.getKeyCode() == KeyEvent.VK_DELETE) || (ke.getKeyCode() == KeyEvent.VK_BACK_SPACE)) {
            // The key is consumed before the dialog opens, so the table does not also act on
            // delete or backspace.
            ke.consume();
            ConfirmDialog d = new ConfirmDialog(parent, "Warning",
                    "<html><b>Do you want to delete the selected table rows?</b></html>");
            d.setVisible(true);
            // Only result 1 deletes; any other answer keeps the rows.
            if (d.result == 1) {
                delete.run();
            }
        }
    }

    /** Shows the popup for cutting, copying and pasting rows. */
    final void showTablePopup(MouseEvent me) {
        // When the selector returns false, no menu is shown.
        if (!PopupRowSelector.handleMouseEvent(me)) {
            return;
        }
        WorkoutProgramDialog d = this;
        Point p = PopupRowSelector.getEventPoint(me);
        JMenuItem cutItem = new JMenuItem("Cut Selected Rows");
        cutItem.addActionListener(new WorkoutCutRowsListener(d));
        JMenuItem copyItem = new JMenuItem("Copy Selected Rows");
        copyItem.addActionListener(new WorkoutCopyRowsListener(d));
        JMenuItem pasteItem = new JMenuItem("Paste Rows");
        pasteItem.addActionListener(new WorkoutPasteRowsListener(d));
        JMenuItem insertItem = new JMenuItem("Insert Empty Row");
        // The insert item sits at index 3 of the menu, which showRowMenu enables only with a
        // selected row.
        insertItem.addActionListener(new RowSelectionListener2(d));
        JMenuItem deleteItem = new JMenuItem("Delete Selected Rows");
        deleteItem.addActionListener(new WorkoutDeleteRowsListener(d));
        JMenuItem wizardItem = new JMenuItem("Input Wizard...");
        wizardItem.addActionListener(new ReloadInputWizardListener(d));
        JMenuItem layoutItem = new JMenuItem("Restore Default Table Layout");
        layoutItem.addActionListener(new ClearColumnsListener(d));
        JMenuItem printItem = new JMenuItem("Print Table...");
        printItem.addActionListener(new OpenTableDialogListener(d));
        JMenuItem cardItem = new JMenuItem("Print Workout Card...");
        cardItem.addActionListener(new SecondaryPrintWorkoutCardListener(d));

        // showRowMenu leaves the fifth item alone, so this caller enables delete only when rows
        // are selected.
        deleteItem.setEnabled(trainingTable.getSelectedRows().length > 0);
        showRowMenu(trainingTable, p, mainWindow, cutItem, copyItem, pasteItem, insertItem, deleteItem, wizardItem,
                layoutItem, printItem, cardItem);
    }

    /**
     * Shows the row popup of a weight training table (also the journal's form) at p. The nine
     * items come in menu order: cut, copy, paste, insert, a fifth row item, input wizard, table
     * layout, print table and print card. Cut, copy, paste and insert are enabled here.
     */
    static void showRowMenu(JTable table, Point p, MainWindow frame, JMenuItem... items) {
        // Callers must pass the nine items in menu order, because the indexes below pick them by
        // position.
        boolean selected = table.getSelectedRows().length > 0;
        items[0].setEnabled(selected);
        items[1].setEnabled(selected);
        items[3].setEnabled(table.getSelectedRow() >= 0);
        // Paste needs clipboard cells under the name "Weight Training Table Rows", so rows copied
        // from other tables are not pasted here.
        items[2].setEnabled(frame.clipboard != null && frame.clipboard.reminder != null
                && frame.clipboard.reminder.cells != null
                && frame.clipboard.name.compareTo("Weight Training Table Rows") == 0);
        JPopupMenu menu = new JPopupMenu();
        for (int i = 0; i < items.length; i++) {
            // Separators go before items 5, 6 and 7, grouping the row actions, the wizard, the
            // layout item, and the two print items.
            if (i == 5 || i == 6 || i == 7) {
                menu.add(new JSeparator());   // before the wizard, the layout and the print items
            }
            menu.add(items[i]);
        }
        Color background = frame.themeSettings.panelBackground;
        menu.setBackground(background);
        // Separators are popup components too, so they also get the theme background.
        for (int i = 0; i < menu.getComponentCount(); i++) {
            menu.getComponent(i).setBackground(background);
        }
        menu.show(table, p.x, p.y);
    }

    /** Starts (or extends) the timer that saves the column layout. */
    final void startUpdateTimer() {
        // While the timer thread is alive, only the time is refreshed and no second thread starts.
        if ((updateThread != null) && updateThread.isAlive()) {
            lastUpdateTime = System.currentTimeMillis();
        }
        else {
            updateThread = new Thread(updateTask, "WMUpdateTimer");
            // As a daemon thread, it does not keep the JVM running at exit.
            updateThread.setDaemon(true);
            updateThread.start();
        }
    }

    /** Restores the saved (or the default) column order and widths. */
    final void applyColumnLayout() {
        // Reads the saved layout from the application settings map.
        workoutModel.layoutColumns(trainingTable, appSettings.settings);
    }

    // ------------------------------------------------------- WeightRowStore

    /** Number of rows up to the last filled row. */
    public final int getRowCount() {
        // Counts up to the last filled row, so empty rows after it are not counted.
        return workoutModel.usedRowCount();
    }

    /** The selected row, or null when no row is selected. */
    public final TableRow getRow() {
        return workoutModel.getTableRow(trainingTable.getSelectedRow());
    }

    public final void setRowSelected(int row, boolean suppressEvent) {
        // suppressEvent is not read here; selection always goes through selectRow.
        selectRow(trainingTable, row);
    }

    /** Selects the table row and scrolls it into view (also for the journal's weight training form). */
    static void selectRow(JTable table, int row) {
        // An out-of-range row, -1 included, selects nothing and leaves the current selection.
        if (row >= 0 && row < table.getRowCount()) {
            table.setRowSelectionInterval(row, row);
            // Includes the cell spacing in the rectangle, so the whole row scrolls into view.
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
    }

    public final boolean applyRow(TableRow row, int targetRow) {
        // An out-of-range target writes nothing and returns false; the wizard can use the result
        // to tell whether the row was applied.
        if (targetRow < 0 || targetRow >= trainingTable.getRowCount()) {
            return false;
        }
        // The row is written before it is selected, so the selection shows the new values.
        workoutModel.setTableRow(row, targetRow);
        setRowSelected(targetRow, true);
        return true;
    }
}
