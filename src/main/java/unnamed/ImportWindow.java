/*
 * A modeless dialog takes a distance, a goal time and a split length, and fills a two-column table
 * with each split's distance mark and the elapsed time reached there at an even pace. The
 * constructor builds and themes the form, then attaches listener objects, each constructed with
 * this dialog, to the fields, units box, table, buttons and popup menu items. compute makes the
 * rows from the split length, while refresh keeps the distances already in the table and
 * recomputes only their times. Both first end any cell edit and call readTime, which rejects a
 * zero distance or time; both then load rows into gridModel with two columns.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Splits Calculator: lists the elapsed time at each split of a distance covered at an even pace.
 */
public final class ImportWindow extends JDialog
{
	private JPanel mainPanel;
	private JPanel descriptionPanel;
	private JLabel descriptionLabel;
	private JPanel inputPanel;
	private JPanel unitsPanel;
	private JComboBox unitsCombo;
	private JPanel distancePanel;
	private JLabel distanceLabel;
	JTextField distanceField;		// distance
	private JLabel distanceUnitLabel;
	private JPanel timePanel;
	private JLabel timeLabel;
	JTextField hoursField;		// hours
	JTextField minutesField;		// minutes
	JTextField secondsField;		// seconds
	private JPanel splitPanel;
	private JLabel splitLabel;
	JTextField splitField;		// split distance
	private JLabel splitUnitLabel;
	private JScrollPane tableScroll;
	JTable rowTable;
	/**
	 * Table model holding rows of {distance mark, elapsed time} strings; compute and refresh
	 * replace its whole contents.
	 */
	SplitTableModel gridModel;
	private JPanel buttonPanel;
	private JButton calculateButton;
	private JPanel buttonSpacer;
	private JButton clearButton;
	/**
	 * Supplies the owner frame, the theme colours and the bounds used to centre this dialog.
	 */
	MainWindow parent = null;

	public ImportWindow(MainWindow parent)
	{
		// The false flag makes the dialog modeless, so the owner window stays usable while it is
		// open.
		super(parent.self, false);
		this.parent = parent;
		this.mainPanel = new JPanel();
		this.descriptionPanel = new JPanel();
		this.descriptionLabel = new JLabel();
		this.inputPanel = new JPanel();
		this.unitsPanel = new JPanel();
		this.unitsCombo = new JComboBox();
		this.distancePanel = new JPanel();
		this.distanceLabel = new JLabel();
		this.distanceField = new JTextField();
		this.distanceUnitLabel = new JLabel();
		this.timePanel = new JPanel();
		this.timeLabel = new JLabel();
		this.hoursField = new JTextField();
		this.minutesField = new JTextField();
		this.secondsField = new JTextField();
		this.splitPanel = new JPanel();
		this.splitLabel = new JLabel();
		this.splitField = new JTextField();
		this.splitUnitLabel = new JLabel();
		this.gridModel = new SplitTableModel();
		this.rowTable = new JTable(this.gridModel);
		this.tableScroll = new JScrollPane(this.rowTable);
		this.buttonPanel = new JPanel();
		this.calculateButton = new JButton();
		this.buttonSpacer = new JPanel();
		this.clearButton = new JButton();

		// Disposing on close frees the dialog's resources instead of only hiding it.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("Splits Calculator");
		this.mainPanel.setLayout(new BoxLayout(this.mainPanel, BoxLayout.Y_AXIS));
		this.mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

		this.descriptionPanel.setLayout(new BorderLayout());
		this.descriptionPanel.setPreferredSize(new Dimension(400, 95));
		this.descriptionLabel.setForeground(new Color(51, 51, 51));
		this.descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
		this.descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		this.descriptionLabel.setText("<html><body>This tool lists the time you must reach at each split to cover a distance" +
				" in a goal time at an even pace. Enter the distance, the time and the length of a split." +
				" You may also type your own split distances in the table and recalculate their times.</body></html>");
		this.descriptionPanel.add(this.descriptionLabel, BorderLayout.CENTER);
		this.mainPanel.add(this.descriptionPanel);

		this.inputPanel.setLayout(new BoxLayout(this.inputPanel, BoxLayout.Y_AXIS));
		this.unitsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		// updateUnitLabels compares the selected item against the literal "Kilometers", so
		// renaming that entry changes which unit label is shown.
		this.unitsCombo.setModel(new DefaultComboBoxModel(new String[] {"Miles", "Kilometers"}));
		this.unitsCombo.setPreferredSize(new Dimension(120, 28));
		this.unitsCombo.addActionListener(new MainShowListener(this));
		this.unitsPanel.add(this.unitsCombo);
		this.inputPanel.add(this.unitsPanel);

		this.distancePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.distanceLabel.setText("Distance:");
		this.distanceLabel.setPreferredSize(new Dimension(90, 16));
		this.distancePanel.add(this.distanceLabel);
		this.distanceField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
		this.distanceField.setInputVerifier(new DecimalRangeVerifier(0, 999999, 6, 2));
		this.distanceField.setPreferredSize(new Dimension(70, 28));
		this.distanceField.addFocusListener(new MainFocusHandler(this));
		this.distanceField.addActionListener(new MainCommandListener(this));
		this.distancePanel.add(this.distanceField);
		this.distancePanel.add(this.distanceUnitLabel);
		this.inputPanel.add(this.distancePanel);

		this.timePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.timeLabel.setText("Time:");
		this.timeLabel.setPreferredSize(new Dimension(90, 16));
		this.timePanel.add(this.timeLabel);
		this.hoursField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
		this.hoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
		this.hoursField.putClientProperty("JTextField.placeholderText", " H");
		this.hoursField.setPreferredSize(new Dimension(40, 28));
		this.hoursField.addFocusListener(new MainFocusRelay(this));
		this.hoursField.addActionListener(new MainSaveListener(this));
		this.timePanel.add(this.hoursField);
		this.timePanel.add(new JLabel(":"));
		this.minutesField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
		this.minutesField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		this.minutesField.putClientProperty("JTextField.placeholderText", " M");
		this.minutesField.setPreferredSize(new Dimension(40, 28));
		this.minutesField.addFocusListener(new MainFocusRelayTwo(this));
		this.minutesField.addActionListener(new MainExitListener(this));
		this.timePanel.add(this.minutesField);
		this.timePanel.add(new JLabel(":"));
		this.secondsField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
		this.secondsField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		this.secondsField.putClientProperty("JTextField.placeholderText", " S");
		this.secondsField.setPreferredSize(new Dimension(40, 28));
		this.secondsField.addFocusListener(new MainFocusRelayThree(this));
		this.secondsField.addActionListener(new MainFinishListener(this));
		this.timePanel.add(this.secondsField);
		this.inputPanel.add(this.timePanel);

		this.splitPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.splitLabel.setText("Split length:");
		this.splitLabel.setPreferredSize(new Dimension(90, 16));
		this.splitPanel.add(this.splitLabel);
		this.splitField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
		this.splitField.setInputVerifier(new DecimalRangeVerifier(0, 999999, 6, 2));
		// The default split of 1.0 lets a calculation run once only distance and time are filled;
		// a distance of 5 then gives 5 rows.
		this.splitField.setText("1.0");
		this.splitField.setPreferredSize(new Dimension(70, 28));
		this.splitField.addFocusListener(new EditorFocusListener(this));
		this.splitField.addActionListener(new MainCloseListener(this));
		this.splitPanel.add(this.splitField);
		this.splitPanel.add(this.splitUnitLabel);
		this.inputPanel.add(this.splitPanel);
		this.mainPanel.add(this.inputPanel);

		// Keeps the distance column first in the view, so the width set on view column 0 always
		// lands on it.
		this.rowTable.getTableHeader().setReorderingAllowed(false);
		this.rowTable.getColumnModel().getColumn(0).setPreferredWidth(30);
		this.rowTable.addKeyListener(new EditorKeyListener(this));
		this.rowTable.addMouseListener(new MainMouseAdapter(this));
		this.tableScroll.setPreferredSize(new Dimension(400, 220));
		this.mainPanel.add(this.tableScroll);

		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));
		this.calculateButton.setText("Calculate");
		this.calculateButton.setPreferredSize(new Dimension(105, 29));
		this.calculateButton.addActionListener(new MainComputeListener(this));
		this.buttonPanel.add(this.calculateButton);
		this.buttonSpacer.setPreferredSize(new Dimension(10, 10));
		this.buttonPanel.add(this.buttonSpacer);
		this.clearButton.setText("Clear");
		this.clearButton.setPreferredSize(new Dimension(80, 29));
		this.clearButton.addActionListener(new ResetFormListener2(this));
		this.buttonPanel.add(this.clearButton);
		this.mainPanel.add(this.buttonPanel);
		this.getContentPane().add(this.mainPanel, BorderLayout.CENTER);

		// Theme colours are applied after all components exist, so every panel listed below is
		// already created.
		ThemeColors theme = this.parent.themeSettings;
		Color panelBg = theme.panelBackground;
		Color lineColor = theme.borderColor;
		Color textColor = theme.labelForeground;
		Font titleFont = new Font("Helvetica Neue", Font.BOLD, 13);
		this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor),
				"Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleFont, textColor));
		this.inputPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor),
				"Enter Distance, Time and Split Length:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleFont, textColor));
		JPanel[] panels = {this.mainPanel, this.descriptionPanel, this.inputPanel, this.unitsPanel, this.distancePanel,
				this.timePanel, this.splitPanel, this.buttonPanel, this.buttonSpacer};
		for (JPanel panel : panels)
			panel.setBackground(panelBg);
		this.setBackground(panelBg);
		this.calculateButton.setBackground(theme.buttonBackground);
		this.clearButton.setBackground(theme.buttonBackground);

		// Called once here because the units box listener only reacts to later changes; the
		// initial "Miles" selection would otherwise leave both unit labels empty.
		this.updateUnitLabels();
		// Centres a 440 by 580 dialog on the parent; with a parent at x=100 and width 1000, x =
		// 100 + 500 - 220 = 380.
		Rectangle parentBounds = parent.getBounds();
		this.setBounds(parentBounds.x + parentBounds.width / 2 - 440 / 2,
				parentBounds.y + parentBounds.height / 2 - 580 / 2, 440, 580);
		WindowFitUtil.fitWindow(this);
	}

	/**
	 * Casts the event source to JTextField, so it must only be attached to text fields; any other
	 * component throws ClassCastException.
	 */
	static void selectAllText(FocusEvent e)
	{
		((JTextField) e.getComponent()).selectAll();
	}

	/**
	 * select(0, 0) clears the selection and puts the caret at the start of the text.
	 */
	static void deselectText(FocusEvent e)
	{
		((JTextField) e.getComponent()).select(0, 0);
	}

	static void handleFocusGained(FocusEvent e)
	{
		ImportWindow.selectAllText(e);
	}

	static void handleFocusLost(FocusEvent e)
	{
		ImportWindow.deselectText(e);
	}

	/**
	 * Shows the distance unit chosen in the units box next to the fields.
	 */
	final void updateUnitLabels()
	{
		// Any selection other than "Kilometers" falls back to "miles".
		String units = "miles";
		if (((String) this.unitsCombo.getSelectedItem()).equals("Kilometers"))
			units = "km";
		this.distanceUnitLabel.setText(units);
		this.splitUnitLabel.setText(units);
	}

	/**
	 * Returns the goal time in seconds, or 0 with a message when distance or time is missing.
	 */
	private double readTime(double distance)
	{
		// Converts the three fields to total seconds; 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
		double time = NumberFormats.parseInt(this.hoursField.getText()) * 3600.0
				+ NumberFormats.parseInt(this.minutesField.getText()) * 60.0
				+ NumberFormats.parseInt(this.secondsField.getText());
		String message = null;
		// Distance is checked before time, so at most one message is shown, and only the distance
		// problem when both are zero.
		if (distance == 0.0)
			message = "<html><b>Cannot perform calculation. Must enter a non-zero value for distance.</b></html>";
		else if (time == 0.0)
			message = "<html><b>Cannot perform calculation. Must enter a non-zero value for time.</b></html>";
		if (message != null) {
			new ConfirmationDialog(this.parent, "Message", false, message).setVisible(true);
			// Returning 0.0 is the failure signal; it cannot collide with a real result because a
			// zero time is itself rejected above.
			return 0.0;
		}
		return time;
	}

	/**
	 * Fills the table with the elapsed time at every split of the distance.
	 */
	final void compute()
	{
		// Stopping the editor commits a value still being typed in a cell before the table is
		// rebuilt.
		if (this.rowTable.isEditing())
			this.rowTable.getCellEditor().stopCellEditing();
		double distance = NumberFormats.parseDouble(this.distanceField.getText());
		double split = NumberFormats.parseDouble(this.splitField.getText());
		double time = this.readTime(distance);
		if (time == 0.0)
			return;
		// A split that is zero, negative or longer than the distance is replaced by the whole
		// distance, giving a single row.
		if (split <= 0.0 || split > distance)
			split = distance;
		// The small epsilon keeps floating-point error from adding a row when the split divides
		// the distance evenly, for example a quotient like 11.000000000000002 still yields 11
		// rows; a true remainder such as 5.5 / 1 still gives ceil(5.499999) = 6 rows.
		int count = (int) Math.ceil(distance / split - 0.000001);
		String[][] rows = new String[count][2];
		for (int row = 0; row < count; ++row) {
			// The last mark is capped at the full distance: with distance 5.5 and split 1, row 6
			// shows 5.5, not 6.
			double mark = Math.min(split * (row + 1), distance);
			rows[row][0] = NumberFormats.formatFixed(mark, 2);
			// Elapsed time scales linearly with distance; 3723 s over 5 miles at mark 1 gives
			// 744.6, rounded to 745 s.
			rows[row][1] = CalendarHelper.formatTime(Math.round(time * mark / distance), false);
		}
		// Loading replaces the table, discarding any rows the user had typed.
		this.gridModel.loadRows(rows, 2);
	}

	/**
	 * The enter key in an input field calculates the splits.
	 */
	final void performAction()
	{
		// Enter in an input field runs the same calculation as the Calculate button.
		this.compute();
	}

	/**
	 * Recalculates the time of each split distance typed in the table.
	 */
	final void refresh()
	{
		// Commits a pending cell edit so a distance still being typed is included in the export.
		if (this.rowTable.isEditing())
			this.rowTable.getCellEditor().stopCellEditing();
		double distance = NumberFormats.parseDouble(this.distanceField.getText());
		double time = this.readTime(distance);
		if (time == 0.0)
			return;
		// A null export means there are no rows to recompute, so the table is left untouched.
		String[][] rows = this.gridModel.exportRows(2, true);
		if (rows == null)
			return;
		for (int row = 0; row < rows.length; ++row) {
			// Each typed mark is scaled against the distance field, not clamped, so a mark beyond
			// the distance gets a time beyond the goal: 6 miles of a 5-mile 3723 s run gives 4468
			// s.
			double mark = NumberFormats.parseDouble(rows[row][0]);
			rows[row][1] = CalendarHelper.formatTime(Math.round(time * mark / distance), false);
		}
		// Rows are reloaded with their recomputed times while their typed distances are kept.
		this.gridModel.loadRows(rows, 2);
	}

	/**
	 * Inserts an empty row above the selected table row.
	 */
	final void handleAction()
	{
		// With no selection the row index is -1 and nothing is inserted.
		int row = this.rowTable.getSelectedRow();
		if (row >= 0)
			this.gridModel.insertRow(row);
	}

	/**
	 * The delete or backspace key removes the selected table row.
	 */
	final void handleKeyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
			int row = this.rowTable.getSelectedRow();
			// Rows are not removed while a cell is being edited, so Delete and Backspace still
			// edit the cell's text.
			if (row >= 0 && !this.rowTable.isEditing()) {
				this.gridModel.removeRow(row);
				// Consuming the event stops the table from also handling the key after the row is
				// gone.
				e.consume();
			}
		}
	}

	/**
	 * Shows the table menu when the popup mouse button is used.
	 */
	final void handleMouse(MouseEvent e)
	{
		// A new menu is built on each accepted event; insert and delete are enabled only when a
		// row is selected, while recalculation is always available.
		if (PopupRowSelector.handleMouseEvent(e)) {
			Point p = PopupRowSelector.getEventPoint(e);
			boolean selected = this.rowTable.getSelectedRow() >= 0;
			JPopupMenu menu = new JPopupMenu();
			JMenuItem insertItem = new JMenuItem("Insert Empty Row");
			insertItem.addActionListener(new ButtonActionListener(this));
			insertItem.setEnabled(selected);
			menu.add(insertItem);
			JMenuItem deleteItem = new JMenuItem("Delete Selected Row");
			deleteItem.addActionListener(new MainRowSelectListener(this));
			deleteItem.setEnabled(selected);
			menu.add(deleteItem);
			JMenuItem refreshItem = new JMenuItem("Recalculate Split Times");
			refreshItem.addActionListener(new MainRefreshListener(this));
			menu.add(refreshItem);
			menu.show(e.getComponent(), p.x, p.y);
		}
	}
}
