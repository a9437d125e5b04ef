/*
 * Builds a non-modal dialog that estimates a one-repetition maximum from a weight lifted and a
 * repetition count, and lists the weight for each percentage in a two-column table. The
 * constructor lays out the input fields, a read-only result field, the table and the Calculate and
 * Clear buttons. It passes this dialog to the forwarder and handler classes, applies the main
 * window's theme colours and centres the dialog over that window. calculate reads both fields,
 * rejects a zero weight or a count outside 1 to 36 with a message, then writes the maximum and
 * refills the table. reset empties the table and calls calculate; handleKey deletes rows, and
 * handleMouse offers both actions from a popup menu.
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
import javax.swing.JButton;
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
 * One-Rep. Max. Weight Calculator: estimates the heaviest weight that can be lifted once
 * from a weight lifted for several repetitions, and lists percentages of that maximum.
 */
public final class CalculatorFrame extends JDialog
{
	private JPanel mainPanel;
	private JPanel descriptionPanel;
	private JLabel descriptionLabel;
	private JPanel inputPanel;
	private JPanel weightPanel;
	private JLabel weightLabel;
	JTextField firstField;		// weight lifted
	private JPanel repsPanel;
	private JLabel repsLabel;
	JTextField secondField;		// repetitions
	private JPanel resultPanel;
	/**
	 * Made non-editable in the constructor; calculate writes the maximum here with two decimals.
	 */
	JTextField maxField;
	private JScrollPane tableScroll;
	JTable table;
	/**
	 * Column 0 holds the percentages and column 1 the weights; calculate reads column 0 and
	 * rewrites both columns.
	 */
	DigitTableModel tableModel;
	private JPanel buttonPanel;
	private JButton calculateButton;
	private JPanel buttonSpacer;
	private JButton clearButton;
	MainWindow parent = null;
	// default percentages of the one-rep maximum shown in the table
	private final int topPercent = 100;
	/**
	 * Default row n shows 100 - n × 5 percent, so row 0 is 100, row 1 is 95 and row 19 is 5.
	 */
	private final int percentStep = 5;

	public CalculatorFrame(MainWindow parent)
	{
		// The false argument makes the dialog modeless, so the main window stays usable while it
		// is open.
		super(parent.self, false);
		this.parent = parent;
		this.mainPanel = new JPanel();
		this.descriptionPanel = new JPanel();
		this.descriptionLabel = new JLabel();
		this.inputPanel = new JPanel();
		this.weightPanel = new JPanel();
		this.weightLabel = new JLabel();
		this.firstField = new JTextField();
		this.repsPanel = new JPanel();
		this.repsLabel = new JLabel();
		this.secondField = new JTextField();
		this.resultPanel = new JPanel();
		this.maxField = new JTextField();
		this.tableModel = new DigitTableModel();
		this.table = new JTable(this.tableModel);
		this.tableScroll = new JScrollPane(this.table);
		this.buttonPanel = new JPanel();
		this.calculateButton = new JButton();
		this.buttonSpacer = new JPanel();
		this.clearButton = new JButton();

		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("One-Rep. Max. Weight Calculator");
		this.mainPanel.setLayout(new BoxLayout(this.mainPanel, BoxLayout.Y_AXIS));
		this.mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

		this.descriptionPanel.setLayout(new BorderLayout());
		this.descriptionPanel.setPreferredSize(new Dimension(400, 110));
		this.descriptionLabel.setForeground(new Color(51, 51, 51));
		this.descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
		this.descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
		this.descriptionLabel.setText("<html><body>This tool estimates your one-repetition maximum, the most weight you can lift" +
				" once, from a weight you lifted for several repetitions. The table lists percentages of the maximum" +
				" for planning training loads; you may type your own percentages and recalculate." +
				" <u>Source</u>: Brzycki equation.</body></html>");
		this.descriptionPanel.add(this.descriptionLabel, BorderLayout.CENTER);
		this.mainPanel.add(this.descriptionPanel);

		this.inputPanel.setLayout(new BoxLayout(this.inputPanel, BoxLayout.Y_AXIS));
		this.weightPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.weightLabel.setForeground(new Color(51, 51, 51));
		this.weightLabel.setText("Weight lifted:");
		this.weightLabel.setPreferredSize(new Dimension(110, 16));
		this.weightPanel.add(this.weightLabel);
		this.firstField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
		this.firstField.setInputVerifier(new DecimalRangeVerifier(0.00, 9999.00, 4, 2));
		this.firstField.setPreferredSize(new Dimension(70, 28));
		this.firstField.addFocusListener(new CalculatorFocusHandler(this));
		this.weightPanel.add(this.firstField);
		this.inputPanel.add(this.weightPanel);
		this.repsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.repsLabel.setForeground(new Color(51, 51, 51));
		this.repsLabel.setText("Repetitions:");
		this.repsLabel.setPreferredSize(new Dimension(110, 16));
		this.repsPanel.add(this.repsLabel);
		// calculate repeats the repetition range check and also rejects 0, so a zero count never
		// reaches the formula.
		this.secondField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
		this.secondField.setInputVerifier(new IntegerRangeVerifier(0, 36, 2, true));
		this.secondField.setPreferredSize(new Dimension(70, 28));
		this.secondField.addFocusListener(new FieldFocusForwarder(this));
		// Pressing Enter in the repetitions field uses SecondaryActionForwarder, the same
		// forwarder as the popup's Recalculate Weights item.
		this.secondField.addActionListener(new SecondaryActionForwarder(this));
		this.repsPanel.add(this.secondField);
		this.inputPanel.add(this.repsPanel);
		this.mainPanel.add(this.inputPanel);

		this.resultPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.maxField.setEditable(false);
		this.maxField.setPreferredSize(new Dimension(90, 28));
		this.resultPanel.add(this.maxField);
		this.mainPanel.add(this.resultPanel);

		this.table.getTableHeader().setReorderingAllowed(false);
		// Column 0 holds only short percentages, so it gets a narrow preferred width.
		this.table.getColumnModel().getColumn(0).setPreferredWidth(30);
		// The table's key and mouse events go to handler classes that are given this dialog.
		this.table.addKeyListener(new KeyPressHandler(this));
		this.table.addMouseListener(new MouseClickHandler(this));
		this.tableScroll.setPreferredSize(new Dimension(400, 200));
		this.mainPanel.add(this.tableScroll);

		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));
		this.calculateButton.setText("Calculate");
		this.calculateButton.setPreferredSize(new Dimension(105, 29));
		// Calculate uses PrimaryActionForwarder and Clear uses ResetActionListener.
		this.calculateButton.addActionListener(new PrimaryActionForwarder(this));
		this.buttonPanel.add(this.calculateButton);
		this.buttonSpacer.setPreferredSize(new Dimension(10, 10));
		this.buttonPanel.add(this.buttonSpacer);
		this.clearButton.setText("Clear");
		this.clearButton.setPreferredSize(new Dimension(80, 29));
		this.clearButton.addActionListener(new ResetActionListener(this));
		this.buttonPanel.add(this.clearButton);
		this.mainPanel.add(this.buttonPanel);
		this.getContentPane().add(this.mainPanel, BorderLayout.CENTER);

		ThemeColors theme = this.parent.themeSettings;
		Color panelBg = theme.panelBackground;
		Color lineColor = theme.borderColor;
		Color textColor = theme.labelForeground;
		Font titleFont = new Font("Helvetica Neue", Font.BOLD, 13);
		this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor),
				"Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleFont, textColor));
		this.inputPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor),
				"Enter Weight and Repetitions:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleFont, textColor));
		this.resultPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor),
				"One-Rep. Max.:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleFont, textColor));
		// A panel gets the theme background only if it is in this array.
		JPanel[] panels = {this.mainPanel, this.descriptionPanel, this.inputPanel, this.weightPanel, this.repsPanel,
				this.resultPanel, this.buttonPanel, this.buttonSpacer};
		for (JPanel panel : panels)
			panel.setBackground(panelBg);
		this.setBackground(panelBg);
		this.calculateButton.setBackground(theme.buttonBackground);
		this.clearButton.setBackground(theme.buttonBackground);

		Rectangle parentBounds = parent.getBounds();
		// Centres a 440 by 560 box on the parent. For example, a parent at 0,0 sized 1200 by 800
		// gives x = 600 - 220 = 380 and y = 400 - 280 = 120.
		this.setBounds(parentBounds.x + parentBounds.width / 2 - 440 / 2,
				parentBounds.y + parentBounds.height / 2 - 560 / 2, 440, 560);
		WindowFitUtil.fitWindow(this);
	}

	static void selectAll(FocusEvent e)
	{
		((JTextField) e.getComponent()).selectAll();
	}

	static void deselect(FocusEvent e)
	{
		((JTextField) e.getComponent()).select(0, 0);
	}

	/**
	 * Calculates the one-rep maximum and the weight for each percentage in the table.
	 * Without percentages in the table, the default ones (100% down to 5%) are used.
	 */
	final void calculate()
	{
		// Stopping the editor commits a percentage still being typed, so it is read below;
		// otherwise the cell's previous value would be used.
		if (this.table.isEditing())
			this.table.getCellEditor().stopCellEditing();
		double weight = NumberFormats.parseDouble(this.firstField.getText());
		int reps = NumberFormats.parseInt(this.secondField.getText());
		String message = null;
		if (weight == 0.0)
			message = "<html><b>Cannot perform calculation. Must enter a non-zero value for weight lifted.</b></html>";
		else if (reps < 1 || reps > 36)
			message = "<html><b>Cannot perform calculation. Must enter from 1 to 36 repetitions.</b></html>";
		if (message != null) {
			new ConfirmationDialog(this.parent, "Message", false, message).setVisible(true);
			return;
		}
		// Brzycki estimate. For example, 100 lifted 10 times gives 100 × 36 / 27 ≈ 133.33, and 1
		// repetition gives the weight itself. The 36 limit keeps the divisor 37 - reps at 1 or
		// more.
		double max = weight * 36.0 / (37.0 - reps);
		this.maxField.setText(NumberFormats.formatFixed(max, 2));
		// A null result means no percentages were found, so each row of the model gets a default
		// from topPercent and percentStep.
		String[][] percents = this.tableModel.getValues(1, true);
		if (percents == null) {
			percents = new String[this.tableModel.rowCount][1];
			for (int row = 0; row < percents.length; ++row)
				percents[row][0] = String.valueOf(this.topPercent - row * this.percentStep);
		}
		String[][] cells = new String[percents.length][2];
		for (int row = 0; row < percents.length; ++row) {
			// Each percentage is parsed and applied to the maximum; for example, 85 with a maximum
			// of 133.33 gives 113.33. Column 0 keeps the text as the user typed it.
			double percent = NumberFormats.parseDouble(percents[row][0]);
			cells[row][0] = percents[row][0];
			cells[row][1] = NumberFormats.formatFixed(max * percent / 100.0, 2);
		}
		// The new rows replace the model's contents in two columns.
		this.tableModel.setValues(cells, 2);
	}

	/**
	 * Restores the default percentages in the table and recalculates.
	 */
	final void reset()
	{
		// The editor is stopped first so that an open edit is not written back after the table is
		// cleared.
		if (this.table.isEditing())
			this.table.getCellEditor().stopCellEditing();
		// The table is emptied before calculate runs. If the weight or repetitions are invalid,
		// calculate stops at its message and the table stays as this call left it.
		this.tableModel.setValues(null, 2);
		this.calculate();
	}

	/**
	 * The delete or backspace key removes the selected table row.
	 */
	final void handleKey(KeyEvent e)
	{
		// Both Delete and Backspace remove the selected row.
		if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
			int row = this.table.getSelectedRow();
			// A row is removed only when one is selected and no cell is being edited, so Backspace
			// inside an editor still edits text. Consuming the event stops further handling of
			// that key.
			if (row >= 0 && !this.table.isEditing()) {
				this.tableModel.removeRow(row);
				e.consume();
			}
		}
	}

	/**
	 * Shows the table menu when the popup mouse button is used.
	 */
	final void handleMouse(MouseEvent e)
	{
		// PopupRowSelector decides whether this mouse event opens the menu and supplies the point
		// where it is shown.
		if (PopupRowSelector.handleMouseEvent(e)) {
			Point p = PopupRowSelector.getEventPoint(e);
			// A new menu is built on each trigger, with Recalculate Weights and Restore Default
			// Percentages routed to two different forwarders.
			JPopupMenu menu = new JPopupMenu();
			JMenuItem recalculateItem = new JMenuItem("Recalculate Weights");
			recalculateItem.addActionListener(new SecondaryActionForwarder(this));
			menu.add(recalculateItem);
			JMenuItem defaultsItem = new JMenuItem("Restore Default Percentages");
			defaultsItem.addActionListener(new TertiaryActionForwarder(this));
			menu.add(defaultsItem);
			menu.show(e.getComponent(), p.x, p.y);
		}
	}
}
