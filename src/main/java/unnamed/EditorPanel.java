/*
 * Modal dialog that shows a MealCardTable preview of a ProgramTable, with options for the title,
 * first and last row, striped rows and a rounded border, plus a print button. The constructor
 * builds the option rows, creates the card from the table, fills both row combos with the numbers
 * 1 up to the row count, and applies the last-row choice once through updateView. updateView,
 * setStriped and setRoundedBorder each set a value on the card and call its refresh. The listeners
 * are constructed with the dialog itself.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Dialog for printing a one-page meal card of a meal table or predefined
 * meal. The card is shown as it will be printed; its title, the rows
 * printed, striped rows and a rounded border can be changed.
 */
public final class EditorPanel extends JDialog
{
    private JPanel optionsPanel;
    private JPanel titlePanel;
    private JLabel titleLabel;
    /**
     * Starts with the table name; the card is built from values.name, not from this field's text.
     */
    JTextField titleField;
    private JPanel rowsPanel;
    private JLabel firstRowLabel;
    /**
     * First-row combo; updateView does not read it.
     */
    JComboBox indexCombo;
    private JLabel lastRowLabel;
    /**
     * Last-row combo; updateView turns its selected index into the card's lastRow.
     */
    JComboBox comboBox;
    private JPanel stylePanel;
    private JLabel stripedLabel;
    private JRadioButton stripedOnButton;
    private JRadioButton stripedOffButton;
    private JLabel borderLabel;
    private JRadioButton roundedOnButton;
    private JRadioButton roundedOffButton;
    private JButton printButton;
    private JScrollPane cardScroll;

    /** The meal card shown in the dialog. */
    MealCardTable mealCard = null;

    /** The meal card created for printing. */
    MealCardTable preview = null;

    /** Main window, data store and table of the card. */
    MainWindow headers = null;
    DataStore categories = null;
    ProgramTable values = null;
    Color colors = null;

    /** Card size in pixels. */
    int width = 1594;
    /**
     * The card gets 1594 by 760 as its size and preferred size, so the scroll pane scrolls it
     * inside the 900 by 600 dialog.
     */
    int height = 760;

    /** Row numbers offered for the first and last row. */
    String[] items = null;

    /** False while the row combos are being changed. */
    boolean updating = false;

    public EditorPanel(MainWindow parent, String title, DataStore source, AppSettings settings, ProgramTable table)
    {
        // The true argument makes the dialog modal, blocking input to the parent while it is open.
        super(parent.self, true);
        headers = parent;
        categories = source;
        values = table;
        // A null rows array is replaced by an empty one on the caller's table, so the row count
        // below can read its length.
        if (values.rows == null) values.rows = new String[0][];
        colors = parent.themeSettings.highlightColor;

        EditorPanel self = this;
        optionsPanel = new JPanel();
        titlePanel = new JPanel();
        titleLabel = new JLabel();
        titleField = new JTextField();
        rowsPanel = new JPanel();
        firstRowLabel = new JLabel();
        indexCombo = new JComboBox();
        lastRowLabel = new JLabel();
        comboBox = new JComboBox();
        stylePanel = new JPanel();
        stripedLabel = new JLabel();
        stripedOnButton = new JRadioButton();
        stripedOffButton = new JRadioButton();
        borderLabel = new JLabel();
        roundedOnButton = new JRadioButton();
        roundedOffButton = new JRadioButton();
        printButton = new JButton();
        cardScroll = new JScrollPane();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle(title);
        setFont(new Font("Helvetica Neue", 0, 13));
        getContentPane().setLayout(new BorderLayout());

        optionsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        optionsPanel.setLayout(new BoxLayout(optionsPanel, BoxLayout.Y_AXIS));

        titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));
        titleLabel.setForeground(new Color(51, 51, 51));
        titleLabel.setText("Title:");
        titlePanel.add(titleLabel);
        titleField.setForeground(new Color(51, 51, 51));
        titleField.setText(values.name);
        titleField.setToolTipText("Title of the card. Press Enter to update the card.");
        titleField.setPreferredSize(new Dimension(350, 24));
        // EnterKeyHandler and FocusHandler2 both receive the dialog itself.
        titleField.addKeyListener(new EnterKeyHandler(self));
        titleField.addFocusListener(new FocusHandler2(self));
        titlePanel.add(titleField);
        optionsPanel.add(titlePanel);

        rowsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));
        firstRowLabel.setForeground(new Color(51, 51, 51));
        firstRowLabel.setText("First Row:");
        rowsPanel.add(firstRowLabel);
        rowsPanel.add(indexCombo);
        lastRowLabel.setForeground(new Color(51, 51, 51));
        lastRowLabel.setText("Last Row:");
        rowsPanel.add(lastRowLabel);
        rowsPanel.add(comboBox);
        optionsPanel.add(rowsPanel);

        stylePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));
        stripedLabel.setForeground(new Color(51, 51, 51));
        stripedLabel.setText("Striped Rows:");
        stylePanel.add(stripedLabel);
        stripedOnButton.setText("Yes");
        stripedOnButton.addActionListener(new EnableTrueListener(self));
        stylePanel.add(stripedOnButton);
        stripedOffButton.setText("No");
        // Striping and the rounded border start off, matching the "No" buttons selected here.
        stripedOffButton.setSelected(true);
        stripedOffButton.addActionListener(new EnableFalseListener(self));
        stylePanel.add(stripedOffButton);
        ButtonGroup stripedGroup = new ButtonGroup();
        stripedGroup.add(stripedOnButton);
        stripedGroup.add(stripedOffButton);
        borderLabel.setForeground(new Color(51, 51, 51));
        borderLabel.setText("   Rounded Border:");
        stylePanel.add(borderLabel);
        roundedOnButton.setText("Yes");
        roundedOnButton.addActionListener(new ToggleOnListener(self));
        stylePanel.add(roundedOnButton);
        roundedOffButton.setText("No");
        roundedOffButton.setSelected(true);
        roundedOffButton.addActionListener(new ToggleOffListener(self));
        stylePanel.add(roundedOffButton);
        ButtonGroup borderGroup = new ButtonGroup();
        borderGroup.add(roundedOnButton);
        borderGroup.add(roundedOffButton);
        printButton.setForeground(new Color(51, 51, 51));
        printButton.setText("Print...");
        printButton.setToolTipText("Prints the meal card.");
        printButton.setHorizontalTextPosition(SwingConstants.CENTER);
        printButton.setPreferredSize(new Dimension(85, 29));
        printButton.addActionListener(new WindowOpenListener(self));
        stylePanel.add(printButton);
        optionsPanel.add(stylePanel);

        getContentPane().add(optionsPanel, BorderLayout.NORTH);

        // Built before the row combos get their models, using the table name as the card title.
        mealCard = new MealCardTable(headers, categories, values, values.name, true, width, height, colors);
        mealCard.setPreferredSize(new Dimension(width, height));
        cardScroll.setViewportView(mealCard);
        getContentPane().add(cardScroll, BorderLayout.CENTER);

        // Row numbers for the first and last row
        int rowCount = Math.max(values.rows.length, 1);
        items = new String[rowCount];
        for (int i = 0; i < rowCount; i++) items[i] = String.valueOf(i + 1);
        indexCombo.setModel(new DefaultComboBoxModel(items));
        comboBox.setModel(new DefaultComboBoxModel(items));
        // Chosen before the listeners are added on the next lines, so this selection triggers
        // neither listener.
        comboBox.setSelectedIndex(rowCount - 1);
        indexCombo.addActionListener(new SubsetSelectionListener(self));
        comboBox.addActionListener(new RefreshListener5(self));

        // Apply theme colours
        ThemeColors theme = parent.themeSettings;
        Color pc = theme.panelBackground;
        getContentPane().setBackground(pc);
        optionsPanel.setBackground(pc);
        titlePanel.setBackground(pc);
        rowsPanel.setBackground(pc);
        stylePanel.setBackground(pc);
        stripedOnButton.setBackground(pc);
        stripedOffButton.setBackground(pc);
        roundedOnButton.setBackground(pc);
        roundedOffButton.setBackground(pc);
        printButton.setBackground(theme.buttonBackground);
        titleField.setBackground(theme.textFieldBackground);

        // updating stays true from here on within the constructor, and updateView then applies the
        // preselected last row once.
        updating = true;
        updateView();

        Rectangle r = parent.getBounds();
        // Centers a 900 by 600 dialog on the parent: for a parent at x 100 with width 1200 the
        // left edge is 100 + 600 - 450 = 250.
        setBounds(r.x + (r.width / 2) - (900 / 2), r.y + (r.height / 2) - (600 / 2), 900, 600);
        // Called after setBounds, so it receives the centered size and position.
        WindowFitUtil.fitWindow(this);
    }

    /** Selects the text of a field that gets the focus. */
    static void onFieldFocusGained(FocusEvent e)
    {
        ((JTextField)e.getComponent()).selectAll();
    }

    /** Clears the text selection of a field that loses the focus. */
    static void onFieldFocusLost(FocusEvent e)
    {
        ((JTextField)e.getComponent()).select(0, 0);
    }

    /** Applies the selected rows and redraws the card. */
    final void updateView()
    {
        // lastRow is firstRow plus the last-row index, with -1 treated as 0; with firstRow 0 and
        // "5" selected (index 4), lastRow becomes 4.
        mealCard.lastRow = mealCard.firstRow + Math.max(comboBox.getSelectedIndex(), 0);
        mealCard.refresh();
    }

    /** Turns striped rows on or off. */
    final void setStriped(boolean striped)
    {
        // Only the flag on the shown card changes, and the card is refreshed at once.
        mealCard.striped = striped;
        mealCard.refresh();
    }

    /** Turns the rounded border on or off. */
    final void setRoundedBorder(boolean rounded)
    {
        // Same pattern as setStriped: set the flag, then refresh the shown card.
        mealCard.roundedBorder = rounded;
        mealCard.refresh();
    }
}
