/*
 * Builds a modeless dialog with a distance field, time and pace inputs split into hours, minutes
 * and seconds, a read-only speed field, and Calculate and Clear buttons. The constructor first
 * creates and sizes every component with fixed default colors through initComponents, then
 * attaches button listeners, input documents, verifiers, focus adapters and placeholders to the
 * fields, recolors everything from the parent window's theme, and finally centers the dialog on
 * the parent. The listeners receive this dialog and can reach its package-private fields. Two
 * static helpers select, or clear the selection of, the text field named by a focus event.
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
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class SpeedCalculatorDialog extends JDialog
{
	/**
	 * Calculate and Clear buttons, private and wired only in the constructor, to
	 * PaceCalculateListener and ClearFieldsActionListener.
	 */
	private JButton calculateButton;
	private JButton clearButton;

	/**
	 * Package-private, like the other text fields and the calculator below, so other classes in
	 * the package, including the listeners built with this dialog, can reach it; null until
	 * initComponents runs.
	 */
	JTextField distanceField;
	/**
	 * Private layout panels and labels, created only in initComponents and recolored by the
	 * constructor; none of them gets a listener.
	 */
	private JPanel mainPanel;
	private JPanel inputPanel;
	private JPanel buttonSpacer;
	private JLabel introLabel;
	private JPanel introPanel;
	private JLabel timeColon1;
	private JLabel timeColon2;
	private JLabel distanceLabel;
	private JLabel timeLabel;
	private JLabel paceLabel;
	private JLabel speedLabel;
	private JLabel paceColon1;
	private JLabel paceColon2;
	private JPanel timePanel;
	private JPanel distancePanel;
	private JPanel speedPanel;
	private JPanel pacePanel;
	private JPanel buttonBar;
	private JPanel distanceLabelPanel;
	private JPanel timeLabelPanel;
	private JPanel paceLabelPanel;
	private JPanel speedLabelPanel;
	private JPanel buttonRow;
	private JPanel timeFieldsPanel;
	private JPanel paceFieldsPanel;
	/**
	 * Pace input as hours, minutes and seconds fields, shown in that order from left to right.
	 */
	JTextField paceHoursField;
	JTextField paceMinutesField;
	JTextField paceSecondsField;
	/**
	 * Display-only result: initComponents makes it non-editable, and the constructor gives it no
	 * document, verifier or focus listener.
	 */
	JTextField speedField;
	/**
	 * Time input split like pace; each part gets its own document, verifier and focus adapter in
	 * the constructor.
	 */
	JTextField timeHoursField;
	JTextField timeMinutesField;
	JTextField timeSecondsField;

	/**
	 * Owning main window; assigned before initComponents and read again for its theme colors.
	 */
	MainWindow parentFrame = null;
	/**
	 * Number helper created fresh for each dialog in the constructor, package-private so code
	 * given this dialog can use it.
	 */
	NumberFormats calculator = null;

	/**
	 * The parent must be non-null: its self frame, theme settings and bounds are all read here,
	 * and a null parent throws at the very first access in the super call. Steps run in a fixed
	 * order: build components, wire behavior, recolor, then size and place.
	 */
	public SpeedCalculatorDialog(final MainWindow parent)
	{
		// The false argument makes the dialog modeless, so the main window stays usable while this
		// one is open.
		super(parent.self, false);

		this.parentFrame = parent;
		this.calculator = new NumberFormats();

		// Must come before every line below, since the buttons, fields and panels they touch are
		// created here; any earlier use would throw NullPointerException.
		this.initComponents();

		// Closing the window disposes it, releasing its resources instead of only hiding it.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("Distance, Time, Pace, Speed Calculator");

		// Both listeners receive the dialog itself rather than single fields, so they can reach
		// any field through it when a button is clicked.
		this.calculateButton.addActionListener(new PaceCalculateListener(this));

		this.clearButton.addActionListener(new ClearFieldsActionListener(this));

		// setDocument swaps out the empty document each field was created with, so this must run
		// before any text is placed in the fields. Distance gets true as its second flag and 8 as
		// its last argument, while all six time and pace fields use false and 2.
		distanceField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
		timeHoursField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
		timeMinutesField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
		timeSecondsField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
		paceHoursField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
		paceMinutesField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
		paceSecondsField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));

		// Swing consults a field's input verifier when focus tries to leave it. Distance has a
		// decimal verifier; the hours verifiers take 99 where the minute and second verifiers take
		// 59, and the other arguments are the same for all six.
		distanceField.setInputVerifier(new DecimalRangeVerifier(0, 999999, 6, 2));
		timeHoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
		timeMinutesField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
        timeSecondsField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		paceHoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
		paceMinutesField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
		paceSecondsField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));

		// Each editable field gets a separate adapter class, A through G in the order distance,
		// time hours, minutes, seconds, then pace hours, minutes, seconds, each holding this
		// dialog; the read-only speed field gets none.
		distanceField.addFocusListener(new FocusAdapterForwardA(this));
		timeHoursField.addFocusListener(new FocusAdapterForwardB(this));
		timeMinutesField.addFocusListener(new FocusAdapterForwardC(this));
		timeSecondsField.addFocusListener(new FocusAdapterForwardD(this));
		paceHoursField.addFocusListener(new FocusAdapterForwardE(this));
		paceMinutesField.addFocusListener(new FocusAdapterForwardF(this));
		paceSecondsField.addFocusListener(new FocusAdapterForwardG(this));

        // Placeholder text is stored as a client property under this key, so it appears only if
        // the installed look and feel reads that key; the leading space is part of each string.
        timeHoursField.putClientProperty("JTextField.placeholderText", " H");
        timeMinutesField.putClientProperty("JTextField.placeholderText", " M");
		timeSecondsField.putClientProperty("JTextField.placeholderText", " S");
		paceHoursField.putClientProperty("JTextField.placeholderText", " H");
		paceMinutesField.putClientProperty("JTextField.placeholderText", " M");
		paceSecondsField.putClientProperty("JTextField.placeholderText", " S");

		// Theme colors are read after initComponents so they replace the fixed defaults set there;
		// parentFrame was assigned before initComponents, so it is ready here.
		Color panelBg = parentFrame.themeSettings.panelBackground;
		Color buttonBg = parentFrame.themeSettings.buttonBackground;
		Color borderColor = parentFrame.themeSettings.borderColor;
		Color font = parentFrame.themeSettings.labelForeground;

		// Replaces the titled border from initComponents with one in the theme's border and label
		// colors; title, font, justification and position stay the same.
		inputPanel.setBorder(BorderFactory.createTitledBorder(
		BorderFactory.createLineBorder(borderColor),
		"Enter Distance, Time or Pace:", TitledBorder.DEFAULT_JUSTIFICATION,
		TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD,
		13), font));

        // Every panel and label takes the theme panel color, as does the read-only speed field,
        // which sets it apart from the editable fields whose backgrounds are left alone.
        setBackground(panelBg);
        mainPanel.setBackground(panelBg);
        introPanel.setBackground(panelBg);
        introLabel.setBackground(panelBg);
        inputPanel.setBackground(panelBg);
        distancePanel.setBackground(panelBg);
        distanceLabelPanel.setBackground(panelBg);
        distanceLabel.setBackground(panelBg);
        timePanel.setBackground(panelBg);
        timeLabelPanel.setBackground(panelBg);
        timeLabel.setBackground(panelBg);
        timeFieldsPanel.setBackground(panelBg);
        timeColon1.setBackground(panelBg);
        timeColon2.setBackground(panelBg);
        pacePanel.setBackground(panelBg);
        paceLabelPanel.setBackground(panelBg);
        paceLabel.setBackground(panelBg);
        paceFieldsPanel.setBackground(panelBg);
        paceColon1.setBackground(panelBg);
        paceColon2.setBackground(panelBg);
        speedPanel.setBackground(panelBg);
        speedLabelPanel.setBackground(panelBg);
        speedLabel.setBackground(panelBg);
        speedField.setBackground(panelBg);
        buttonBar.setBackground(panelBg);
        buttonRow.setBackground(panelBg);
        buttonSpacer.setBackground(panelBg);
        // The two buttons are the only components given the theme button color.
        calculateButton.setBackground(buttonBg);
        clearButton.setBackground(buttonBg);

        // Centers the dialog on the parent using integer division: a parent at 100,50 sized
        // 800x600 has center 500,350, and the 453x198 dialog goes to x = 500 - 226 = 274, y = 350
        // - 99 = 251.
        final Rectangle windowPoint = parent.getBounds();

        final int centerX = windowPoint.x + (windowPoint.width / 2);
        final int centerY = windowPoint.y + (windowPoint.height / 2);

        final int width = 453;
        final int height = 198;
        this.setBounds(centerX - (width / 2), centerY - (height / 2), width, height);
		// Runs last, so it works on the dialog with its centered bounds already applied.
		WindowFitUtil.fitWindow(this);
	}

    /**
     * Builds the whole component tree: mainPanel stacks the intro text, the bordered input row and
     * the button bar top to bottom and goes into the content pane at the end. Most components get
     * the same minimum, preferred and maximum size so the layouts hold them at that size. All
     * colors here are defaults that the constructor later overwrites from the theme.
     */
    private void initComponents() {
        // The same fixed color, 143,186,228, is set on every container in this method; the
        // constructor then replaces each with the theme panel color.
        setBackground(new Color(143, 186, 228));
        mainPanel = new JPanel();
        {
            // Children are added in the order intro, input, buttons and appear top to bottom in
            // that order; their heights 50 + 70 + 35 = 155 fit within the 172 set for this panel.
            mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
            mainPanel.setBackground(new Color(143, 186, 228));
            mainPanel.setMinimumSize(new Dimension(350, 172));
            mainPanel.setPreferredSize(new Dimension(350, 172));
            mainPanel.setMaximumSize(new Dimension(350, 172));
            {
                introPanel = new JPanel();
                {
                    // Left-aligned flow with 5-pixel gaps holds only the intro label.
                    introPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
                    introPanel.setBackground(new Color(143, 186, 228));
                    introPanel.setMinimumSize(new Dimension(415, 50));
                    introPanel.setPreferredSize(new Dimension(415, 50));
                    introPanel.setMaximumSize(new Dimension(415, 50));
                    {
                        introLabel = new JLabel();
                        introLabel.setBackground(new Color(143, 186, 228));
                        // HTML text lets the label wrap within its 415-pixel width, and TOP
                        // alignment keeps the lines at the top of its 40-pixel height instead of
                        // centered.
                        introLabel.setText("<html><body>This tool calculates distance, time, pace and speed. Enter any two values (like distance and time) then click <b>Calculate</b>.</body></html>");
                        introLabel.setMinimumSize(new Dimension(415, 40));
                        introLabel.setPreferredSize(new Dimension(415, 40));
                        introLabel.setMaximumSize(new Dimension(415, 40));
                        introLabel.setVerticalAlignment(SwingConstants.TOP);
                        introPanel.add(introLabel);
                    }
                    mainPanel.add(introPanel);
                }
                inputPanel = new JPanel();
                {
                    // Centered flow with a 5-pixel horizontal and no vertical gap places the four
                    // columns in one row: 65 + 120 + 120 + 65 = 370 pixels plus five 5-pixel gaps,
                    // one at each edge and three between, is 395, leaving 20 of the 415 width for
                    // the border's insets. A column wider than that budget allows pushes the last
                    // column onto a second row.
                    inputPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
                    inputPanel.setBackground(new Color(143, 186, 228));
                    // Border with fixed colors; the constructor replaces it with a themed one
                    // carrying the same title and font.
                    inputPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(-1)), "Enter Distance, Time or Pace:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(-13421773)));
                    inputPanel.setMinimumSize(new Dimension(415, 70));
                    inputPanel.setPreferredSize(new Dimension(415, 70));
                    inputPanel.setMaximumSize(new Dimension(415, 70));
                    // Hint that a mouse click on the panel itself should not request focus, so
                    // clicking the border area leaves focus on the current field.
                    inputPanel.setRequestFocusEnabled(false);
                    {
                        distancePanel = new JPanel();
                        {
                            // Each column is a vertical box with the label strip on top and the
                            // input below: 16 + 28 = 44 pixels inside the 45-pixel column height.
                            distancePanel.setLayout(new BoxLayout(distancePanel, BoxLayout.Y_AXIS));
                            distancePanel.setBackground(new Color(143, 186, 228));
                            distancePanel.setMinimumSize(new Dimension(65, 45));
                            distancePanel.setPreferredSize(new Dimension(65, 45));
                            distancePanel.setMaximumSize(new Dimension(65, 45));
                            {
                                distanceLabelPanel = new JPanel();
                                {
                                    // Zero-gap left flow puts the label flush against the column's
                                    // left edge.
                                    distanceLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                                    distanceLabelPanel.setBackground(new Color(143, 186, 228));
                                    distanceLabelPanel.setMinimumSize(new Dimension(53, 16));
                                    distanceLabelPanel.setPreferredSize(new Dimension(53, 16));
                                    distanceLabelPanel.setMaximumSize(new Dimension(53, 16));
                                    {
                                        distanceLabel = new JLabel();
                                        distanceLabel.setBackground(new Color(143, 186, 228));
                                        distanceLabel.setForeground(new Color(-13421773));
                                        distanceLabel.setText("Distance:");
                                        distanceLabel.setMinimumSize(new Dimension(75, 16));
                                        distanceLabel.setPreferredSize(new Dimension(75, 16));
                                        distanceLabel.setMaximumSize(new Dimension(75, 16));
                                        distanceLabelPanel.add(distanceLabel);
                                    }
                                    distancePanel.add(distanceLabelPanel);
                                }
                                distanceField = new JTextField();
                                distanceField.setColumns(6);
                                distanceField.setForeground(new Color(-13421773));
                                distanceField.setCaretColor(new Color(-13421773));
                                distanceField.setMinimumSize(new Dimension(60, 28));
                                distanceField.setPreferredSize(new Dimension(60, 28));
                                distanceField.setMaximumSize(new Dimension(60, 28));
                                distancePanel.add(distanceField);
                            }
                            inputPanel.add(distancePanel);
                        }
                    }
                    {
                        timePanel = new JPanel();
                        {
                            timePanel.setLayout(new BoxLayout(timePanel, BoxLayout.Y_AXIS));
                            timePanel.setBackground(new Color(143, 186, 228));
                            // The 120-pixel column holds the 115-pixel field row built below,
                            // leaving 5 pixels spare.
                            timePanel.setMinimumSize(new Dimension(120, 45));
                            timePanel.setPreferredSize(new Dimension(120, 45));
                            timePanel.setMaximumSize(new Dimension(120, 45));
                            {
                                timeLabelPanel = new JPanel();
                                {
                                    timeLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                                    timeLabelPanel.setBackground(new Color(143, 186, 228));
                                    timeLabelPanel.setMinimumSize(new Dimension(80, 16));
                                    timeLabelPanel.setPreferredSize(new Dimension(80, 16));
                                    timeLabelPanel.setMaximumSize(new Dimension(80, 16));
                                    {
                                        timeLabel = new JLabel();
                                        timeLabel.setBackground(new Color(143, 186, 228));
                                        timeLabel.setForeground(new Color(-13421773));
                                        // The label and tooltip give the H:M:S order that the
                                        // fields below follow; they are added hours, colon,
                                        // minutes, colon, seconds and flow left to right in that
                                        // add order.
                                        timeLabel.setText("Time H:M:S:");
                                        timeLabel.setToolTipText("Time in format hours:minutes:seconds");
                                        timeLabel.setMinimumSize(new Dimension(80, 16));
                                        timeLabel.setPreferredSize(new Dimension(80, 16));
                                        timeLabel.setMaximumSize(new Dimension(80, 16));
                                        timeLabelPanel.add(timeLabel);
                                    }
                                    timePanel.add(timeLabelPanel);
                                }
                                timeFieldsPanel = new JPanel();
                                {
                                    // Zero-gap flow packs three 35-pixel fields and two 5-pixel
                                    // colon labels into 3*35 + 2*5 = 115 pixels, exactly the width
                                    // set here; any wider child makes the seconds field wrap to a
                                    // new row.
                                    timeFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                                    timeFieldsPanel.setBackground(new Color(143, 186, 228));
                                    timeFieldsPanel.setMinimumSize(new Dimension(115, 28));
                                    timeFieldsPanel.setPreferredSize(new Dimension(115, 28));
                                    timeFieldsPanel.setMaximumSize(new Dimension(115, 28));
                                    {
                                        timeHoursField = new JTextField();
                                        timeHoursField.setForeground(new Color(-13421773));
                                        timeHoursField.setCaretColor(new Color(-13421773));
                                        timeHoursField.setMinimumSize(new Dimension(35, 28));
                                        timeHoursField.setPreferredSize(new Dimension(35, 28));
                                        timeHoursField.setMaximumSize(new Dimension(35, 28));
                                        timeFieldsPanel.add(timeHoursField);
                                    }
                                    {
                                        timeColon1 = new JLabel();
                                        timeColon1.setBackground(new Color(143, 186, 228));
                                        timeColon1.setForeground(new Color(-13421773));
                                        // The colon is centered in its 5-pixel width.
                                        timeColon1.setHorizontalAlignment(SwingConstants.CENTER);
                                        timeColon1.setText(":");
                                        timeColon1.setMinimumSize(new Dimension(5, 28));
                                        timeColon1.setPreferredSize(new Dimension(5, 28));
                                        timeColon1.setMaximumSize(new Dimension(5, 28));
                                        timeFieldsPanel.add(timeColon1);
                                    }
                                    {
                                        timeMinutesField = new JTextField();
                                        timeMinutesField.setForeground(new Color(-13421773));
                                        timeMinutesField.setCaretColor(new Color(-13421773));
                                        timeMinutesField.setMinimumSize(new Dimension(35, 28));
                                        timeMinutesField.setPreferredSize(new Dimension(35, 28));
                                        timeMinutesField.setMaximumSize(new Dimension(35, 28));
                                        timeFieldsPanel.add(timeMinutesField);
                                    }
                                    {
                                        timeColon2 = new JLabel();
                                        timeColon2.setBackground(new Color(143, 186, 228));
                                        timeColon2.setForeground(new Color(-13421773));
                                        timeColon2.setHorizontalAlignment(SwingConstants.CENTER);
                                        timeColon2.setText(":");
                                        timeColon2.setMinimumSize(new Dimension(5, 28));
                                        timeColon2.setPreferredSize(new Dimension(5, 28));
                                        timeColon2.setMaximumSize(new Dimension(5, 28));
                                        timeFieldsPanel.add(timeColon2);
                                    }
                                    {
                                        timeSecondsField = new JTextField();
                                        timeSecondsField.setForeground(new Color(-13421773));
                                        timeSecondsField.setCaretColor(new Color(-13421773));
                                        timeSecondsField.setMinimumSize(new Dimension(35, 28));
                                        timeSecondsField.setPreferredSize(new Dimension(35, 28));
                                        timeSecondsField.setMaximumSize(new Dimension(35, 28));
                                        timeFieldsPanel.add(timeSecondsField);
                                    }
                                    timePanel.add(timeFieldsPanel);
                                }
                            }
                            inputPanel.add(timePanel);
                        }
                    }
                    {
                        pacePanel = new JPanel();
                        {
                            pacePanel.setLayout(new BoxLayout(pacePanel, BoxLayout.Y_AXIS));
                            pacePanel.setBackground(new Color(143, 186, 228));
                            pacePanel.setMinimumSize(new Dimension(120, 45));
                            pacePanel.setPreferredSize(new Dimension(120, 45));
                            pacePanel.setMaximumSize(new Dimension(120, 45));
                            {
                                paceLabelPanel = new JPanel();
                                {
                                    paceLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                                    paceLabelPanel.setBackground(new Color(143, 186, 228));
                                    paceLabelPanel.setMinimumSize(new Dimension(80, 16));
                                    paceLabelPanel.setPreferredSize(new Dimension(80, 16));
                                    paceLabelPanel.setMaximumSize(new Dimension(80, 16));
                                    {
                                        paceLabel = new JLabel();
                                        paceLabel.setBackground(new Color(143, 186, 228));
                                        paceLabel.setForeground(new Color(-13421773));
                                        paceLabel.setText("Pace H:M:S:");
                                        paceLabel.setMinimumSize(new Dimension(80, 16));
                                        paceLabel.setPreferredSize(new Dimension(80, 16));
                                        paceLabel.setMaximumSize(new Dimension(80, 16));
                                        paceLabelPanel.add(paceLabel);
                                    }
                                    pacePanel.add(paceLabelPanel);
                                }
                                paceFieldsPanel = new JPanel();
                                {
                                    // Same 115-pixel packing as the time row: three 35-pixel
                                    // fields and two 5-pixel colons with zero gaps.
                                    paceFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                                    paceFieldsPanel.setBackground(new Color(143, 186, 228));
                                    paceFieldsPanel.setMinimumSize(new Dimension(115, 28));
                                    paceFieldsPanel.setPreferredSize(new Dimension(115, 28));
                                    paceFieldsPanel.setMaximumSize(new Dimension(115, 28));
                                    {
                                        paceHoursField = new JTextField();
                                        paceHoursField.setForeground(new Color(-13421773));
                                        paceHoursField.setCaretColor(new Color(-13421773));
                                        paceHoursField.setMinimumSize(new Dimension(35, 28));
                                        paceHoursField.setPreferredSize(new Dimension(35, 28));
                                        paceHoursField.setMaximumSize(new Dimension(35, 28));
                                        paceFieldsPanel.add(paceHoursField);
                                    }
                                    {
                                        paceColon1 = new JLabel();
                                        paceColon1.setBackground(new Color(143, 186, 228));
                                        paceColon1.setForeground(new Color(-13421773));
                                        paceColon1.setHorizontalAlignment(SwingConstants.CENTER);
                                        paceColon1.setText(":");
                                        paceColon1.setMinimumSize(new Dimension(5, 28));
                                        paceColon1.setPreferredSize(new Dimension(5, 28));
                                        paceColon1.setMaximumSize(new Dimension(5, 28));
                                        paceFieldsPanel.add(paceColon1);
                                    }
                                    {
                                        paceMinutesField = new JTextField();
                                        paceMinutesField.setForeground(new Color(-13421773));
                                        paceMinutesField.setCaretColor(new Color(-13421773));
                                        paceMinutesField.setMinimumSize(new Dimension(35, 28));
                                        paceMinutesField.setPreferredSize(new Dimension(35, 28));
                                        paceMinutesField.setMaximumSize(new Dimension(35, 28));
                                        paceFieldsPanel.add(paceMinutesField);
                                    }
                                    {
                                        paceColon2 = new JLabel();
                                        paceColon2.setBackground(new Color(143, 186, 228));
                                        paceColon2.setForeground(new Color(-13421773));
                                        paceColon2.setHorizontalAlignment(SwingConstants.CENTER);
                                        paceColon2.setText(":");
                                        paceColon2.setMinimumSize(new Dimension(5, 28));
                                        paceColon2.setPreferredSize(new Dimension(5, 28));
                                        paceColon2.setMaximumSize(new Dimension(5, 28));
                                        paceFieldsPanel.add(paceColon2);
                                    }
                                    {
                                        paceSecondsField = new JTextField();
                                        paceSecondsField.setForeground(new Color(-13421773));
                                        paceSecondsField.setCaretColor(new Color(-13421773));
                                        paceSecondsField.setMinimumSize(new Dimension(35, 28));
                                        paceSecondsField.setPreferredSize(new Dimension(35, 28));
                                        paceSecondsField.setMaximumSize(new Dimension(35, 28));
                                        paceFieldsPanel.add(paceSecondsField);
                                    }
                                    pacePanel.add(paceFieldsPanel);
                                }
                            }
                            inputPanel.add(pacePanel);
                        }
                    }
                    {
                        speedPanel = new JPanel();
                        {
                            // The speed column repeats the distance column's 65x45 box with a
                            // 53x16 label strip, so the row is symmetric around the two 120-pixel
                            // time and pace columns.
                            speedPanel.setLayout(new BoxLayout(speedPanel, BoxLayout.Y_AXIS));
                            speedPanel.setBackground(new Color(143, 186, 228));
                            speedPanel.setMinimumSize(new Dimension(65, 45));
                            speedPanel.setPreferredSize(new Dimension(65, 45));
                            speedPanel.setMaximumSize(new Dimension(65, 45));
                            {
                                speedLabelPanel = new JPanel();
                                {
                                    speedLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                                    speedLabelPanel.setBackground(new Color(143, 186, 228));
                                    speedLabelPanel.setMinimumSize(new Dimension(53, 16));
                                    speedLabelPanel.setPreferredSize(new Dimension(53, 16));
                                    speedLabelPanel.setMaximumSize(new Dimension(53, 16));
                                    {
                                        speedLabel = new JLabel();
                                        speedLabel.setBackground(new Color(143, 186, 228));
                                        speedLabel.setForeground(new Color(-13421773));
                                        speedLabel.setText("Speed:");
                                        speedLabel.setMinimumSize(new Dimension(75, 16));
                                        speedLabel.setPreferredSize(new Dimension(75, 16));
                                        speedLabel.setMaximumSize(new Dimension(75, 16));
                                        speedLabelPanel.add(speedLabel);
                                    }
                                    speedPanel.add(speedLabelPanel);
                                }
                                speedField = new JTextField();
                                // Non-editable, so the user cannot type a speed; its text can only
                                // change from code.
                                speedField.setEditable(false);
                                // Painted with the panel color so the field blends into its
                                // column; the constructor repeats this with the theme panel color.
                                speedField.setBackground(new Color(143, 186, 228));
                                speedField.setForeground(new Color(-13421773));
                                speedField.setCaretColor(new Color(-13421773));
                                speedField.setMinimumSize(new Dimension(60, 28));
                                speedField.setPreferredSize(new Dimension(60, 28));
                                speedField.setMaximumSize(new Dimension(60, 28));
                                speedPanel.add(speedField);
                            }
                            inputPanel.add(speedPanel);
                        }
                    }
                    mainPanel.add(inputPanel);
                }
                buttonBar = new JPanel();
                {
                    // Keeps JPanel's default centered FlowLayout, so the button row sits in the
                    // middle; the 32767 maximum width lets mainPanel's vertical box stretch the
                    // bar sideways while its height stays 35.
                    buttonBar.setBackground(new Color(143, 186, 228));
                    buttonBar.setMinimumSize(new Dimension(350, 35));
                    buttonBar.setPreferredSize(new Dimension(350, 35));
                    buttonBar.setMaximumSize(new Dimension(32767, 35));
                    {
                        buttonRow = new JPanel();
                        {
                            // Horizontal box holding Calculate at 105 pixels, a spacer, then Clear
                            // at 80, in add order.
                            buttonRow.setLayout(new BoxLayout(buttonRow, BoxLayout.LINE_AXIS));
                            buttonRow.setBackground(new Color(143, 186, 228));
                            {
                                calculateButton = new JButton();
                                calculateButton.setBackground(new Color(143, 186, 228));
                                calculateButton.setForeground(new Color(-13421773));
                                calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
                                calculateButton.setText("Calculate");
                                calculateButton.setMinimumSize(new Dimension(105, 29));
                                calculateButton.setPreferredSize(new Dimension(105, 29));
                                calculateButton.setMaximumSize(new Dimension(105, 29));
                                buttonRow.add(calculateButton);
                            }
                            {
                                buttonSpacer = new JPanel();
                                buttonSpacer.setBackground(new Color(143, 186, 228));
                                // The 10x10 maximum caps the gap between the two buttons at 10
                                // pixels in the horizontal box.
                                buttonSpacer.setMaximumSize(new Dimension(10, 10));
                                buttonRow.add(buttonSpacer);
                            }
                            {
                                clearButton = new JButton();
                                clearButton.setBackground(new Color(143, 186, 228));
                                clearButton.setForeground(new Color(-13421773));
                                clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
                                clearButton.setText("Clear");
                                clearButton.setMinimumSize(new Dimension(80, 29));
                                clearButton.setPreferredSize(new Dimension(80, 29));
                                clearButton.setMaximumSize(new Dimension(80, 29));
                                buttonRow.add(clearButton);
                            }
                            buttonBar.add(buttonRow);
                        }
                    }
                    mainPanel.add(buttonBar);
                }
            }
            // JDialog's content pane uses BorderLayout by default, and CENTER gives mainPanel all
            // the space the other, empty regions leave.
            getContentPane().add(mainPanel, BorderLayout.CENTER);
        }
    }

    /**
     * Selects the whole text of the component that raised the focus event; that component must be
     * a JTextField or the cast throws ClassCastException.
     */
    static void selectAll4(final FocusEvent ev)
	{
		((JTextField)ev.getComponent()).selectAll();
	}

    /**
     * select(0, 0) empties the selection and puts the caret at the start of the text; the same
     * JTextField requirement applies.
     */
    static void deselect(final FocusEvent ev)
	{
		((JTextField)ev.getComponent()).select(0, 0);
	}
}
