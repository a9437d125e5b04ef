/*
 * Builds a dialog that shows a chosen interval as large digit images and a progress bar, and holds
 * a beat-count field, a multiplier label and a result field that can be handed back through a
 * ValueHolder. The constructor lays out a vertical stack of themed panels and gives each button a
 * small listener that calls back into the package-private methods here. Choosing a duration and
 * resetting both go through setDuration, which updates totalSeconds, remainingSeconds, the digit
 * display, the progress bar and the multiplier label together. Whether countdownTimer and
 * tickTimer are null serves as the running flag: setDuration does nothing while either is set, and
 * stopTimers cancels and clears both.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class HeartRateDialog extends JDialog {

    private JButton applyButton;
    private JPanel applyPanel;
    private JPanel calcPanel;
    private JPanel calcInfoPanel;
    private JButton calculateButton;
    private JLabel descriptionLabel;
    private JPanel descriptionPanel;
    private JPanel contentPanel;
    private JPanel mainPanel;
    /**
     * Package-private so ApplyListener2 can read the entered rate when Apply & Close is pressed.
     */
    JTextField resultField;
    private JPanel spacerPanel;
    private JLabel calcInfoLabel;
    private JLabel multiplierLabel;
    private JLabel beatsLabel;
    /**
     * Package-private like resultField, so listener classes outside this file can reach the beat
     * count.
     */
    JTextField beatsField;
    private JPanel progressPanel;
    private JPanel selectTimePanel;
    private JButton fifteenSecButton;
    private JButton oneMinuteButton;
    private JButton twoMinuteButton;
    private JButton thirtySecButton;
    private JPanel buttonRowPanel;
    private JPanel timerPanel;
    private JPanel digitsPanel;
    private JButton resetButton;
    private JPanel gapPanel;
    private JButton startButton;
    private JButton stopButton;
    private final int digitWidth = 75;
    private final int digitHeight = 125;

    private final int timerSpacerHeight = 15;
    private final int thirtySeconds = 30;
    private final int oneMinuteSeconds = 60;
    private final int twoMinuteSeconds = 120;
    private final int timerWidth = 375;
    private final int progressBarHeight = 14;
    /**
     * Texts shown in the multiplier label for each interval; each scales the beats counted in that
     * interval to one minute, e.g. 15 s × 4 = 60 s and 120 s × 1/2 = 60 s.
     */
    private final String fifteenSecFactor = "4";
    private final String thirtySecFactor = "2";
    private final String oneMinuteFactor = "1";
    private final String twoMinuteFactor = "1/2";

    /**
     * Supplies both the owner window (parent.self) and the themeSettings read in the constructor,
     * so it must not be null.
     */
    MainWindow parent = null;
    /**
     * May be null; the constructor then disables the Apply & Close button, so ApplyListener2 is
     * never reached through it.
     */
    ValueHolder resultReceiver = null;
    /**
     * Shared with ApplyListener2, which uses it to parse and format the result field.
     */
    NumberFormats calculator = null;
    ProgressBar progressBar = null;
    /**
     * A non-null timer means a countdown is in progress; setDuration checks both fields and
     * stopTimers nulls them.
     */
    Timer countdownTimer = null;
    Timer tickTimer = null;
    /**
     * Interval in seconds chosen by setDuration; updateDisplay renders this value and setDuration
     * uses it to pick the multiplier text.
     */
    int totalSeconds;
    int remainingSeconds;
    double heartRate;
    double beatCount;
    /**
     * Order matters: indices 0–9 hold the digit images and index 10 the colon, which is how
     * updateDisplay maps each character of "mm:ss".
     */
    private ImageIcon[] digitIcons = { new LargeZeroDigitIcon(), new LargeOneDigitIcon(), new LargeTwoDigitIcon(), new LargeThreeDigitIcon(), new LargeFourDigitIcon(), new LargeFiveDigitIcon(), new LargeSixDigitIcon(), new LargeSevenDigitIcon(), new LargeEightDigitIcon(), new LargeNineDigitIcon(), new LargeColonIcon() };
    public HeartRateDialog(MainWindow parent, boolean modal, ValueHolder resultReceiver) {
        // The dialog's owner window is parent.self, so parent is dereferenced before any other
        // setup.
        super(parent.self, modal);
        this.parent = parent;
        this.resultReceiver = resultReceiver;

        calculator = new NumberFormats();
        this.contentPanel = new JPanel();
        this.mainPanel = new JPanel();
        this.descriptionPanel = new JPanel();
        this.descriptionLabel = new JLabel();
        this.timerPanel = new JPanel();
        this.digitsPanel = new JPanel();
        this.gapPanel = new JPanel();
        this.progressPanel = new JPanel();
        this.selectTimePanel = new JPanel();
        this.fifteenSecButton = new JButton();
        this.thirtySecButton = new JButton();
        this.oneMinuteButton = new JButton();
        this.twoMinuteButton = new JButton();
        buttonRowPanel = new JPanel();
        resetButton = new JButton();
        startButton = new JButton();
        stopButton = new JButton();
        spacerPanel = new JPanel();
        calcInfoPanel = new JPanel();
        calcInfoLabel = new JLabel();
        calcPanel = new JPanel();
        beatsLabel = new JLabel();
        this.beatsField = new JTextField();
        multiplierLabel = new JLabel();
        calculateButton = new JButton();
        resultField = new JTextField();
        applyButton = new JButton();
        applyPanel = new JPanel();
        // Closing the window disposes the dialog instead of only hiding it, the same end state
        // Apply & Close reaches.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setTitle("Heart Rate Timer and Calculator");
        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Helvetica Neue", 0, 10));
        this.contentPanel.setBackground(new Color(143, 186, 228));
        this.contentPanel.setMaximumSize(new Dimension(358 - 18, 400));
        this.contentPanel.setMinimumSize(new Dimension(358 - 18, 400));
        this.contentPanel.setPreferredSize(new Dimension(358 - 18, 400));
        this.mainPanel.setBackground(new Color(143, 186, 228));
        this.mainPanel.setMaximumSize(new Dimension(400, 601));
        this.mainPanel.setMinimumSize(new Dimension(400, 601));
        this.mainPanel.setPreferredSize(new Dimension(400, 601));
        // BoxLayout axis 1 is Y_AXIS, so sections stack top to bottom in the order they are added:
        // description, timer, time selection, button row, calculation hint, calculation row, apply
        // row.
        this.mainPanel.setLayout(new BoxLayout(this.mainPanel, 1));
        this.descriptionPanel.setBackground(new Color(143, 186, 228));
        // Justification and position 0, 0 are the titled-border defaults and font style 1 is bold;
        // the line and title colours set here are replaced by theme colours further down.
        this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Description:", 0, 0, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        this.descriptionPanel.setMaximumSize(new Dimension(500, 215));
        this.descriptionPanel.setMinimumSize(new Dimension(500, 215));
        this.descriptionPanel.setPreferredSize(new Dimension(500, 215));
        this.descriptionPanel.setLayout(new BorderLayout());
        this.descriptionLabel.setBackground(new Color(143, 186, 228));
        this.descriptionLabel.setForeground(new Color(51, 51, 51));
        // Alignment 2 is LEFT and vertical alignment 1 (set below) is TOP, so the HTML text starts
        // in the panel's top-left corner.
        this.descriptionLabel.setHorizontalAlignment(2);
        this.descriptionLabel.setText("<html><body>Use this tool to help determine your heart rate. Heart rate is the rate at which your heart beats (contracts). It is usually expressed as \"beats per minute\" (BPM) and can be used to evaluate health and fitness level. <br><br>Select a time using the buttons below, click <b>Start</b>, then count your pulse rate (heart beats) until the timer reaches zero. If you select a time other than one minute, use the section below to calculate total BPM. At rest, the average adult's heart rate is 70-72 BPM for men and 78-82 BPM for women. Athletes usually have a lower rate of 40-50 BPM. <u>Source</u>: Cleveland Clinic.</body></html>");
        this.descriptionLabel.setVerticalAlignment(1);
        this.descriptionLabel.setMaximumSize(new Dimension(500, 180));
        this.descriptionLabel.setMinimumSize(new Dimension(500, 180));
        this.descriptionLabel.setPreferredSize(new Dimension(500, 180));
        this.descriptionPanel.add(this.descriptionLabel, "Center");
        this.mainPanel.add(this.descriptionPanel);
        this.timerPanel.setBackground(new Color(143, 186, 228));
        this.timerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Timer:", 0, 0, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        this.timerPanel.setMaximumSize(new Dimension(500, 180));
        this.timerPanel.setMinimumSize(new Dimension(500, 180));
        this.timerPanel.setPreferredSize(new Dimension(500, 180));
        this.timerPanel.setLayout(new BoxLayout(this.timerPanel, 1));
        this.digitsPanel.setBackground(Color.lightGray);
        // 375 × 125 holds exactly five 75 × 125 images, one for each character of "mm:ss".
        this.digitsPanel.setMaximumSize(new Dimension(375, 125));
        this.digitsPanel.setMinimumSize(new Dimension(375, 125));
        this.digitsPanel.setPreferredSize(new Dimension(375, 125));
        // Centred FlowLayout with zero gaps, so the digit images sit edge to edge.
        this.digitsPanel.setLayout(new FlowLayout(1, 0, 0));
        this.timerPanel.add(this.digitsPanel);
        this.gapPanel.setBackground(new Color(143, 186, 228));
        this.gapPanel.setMaximumSize(new Dimension(10, 10));
        this.timerPanel.add(this.gapPanel);
        this.progressPanel.setBackground(new Color(143, 186, 228));
        this.progressPanel.setMaximumSize(new Dimension(375, 15));
        this.progressPanel.setMinimumSize(new Dimension(375, 15));
        this.progressPanel.setPreferredSize(new Dimension(375, 15));
        // Same centred, gapless layout as the digits panel, holding the 375-wide progress bar
        // added at the end of the constructor.
        this.progressPanel.setLayout(new FlowLayout(1, 0, 0));
        this.timerPanel.add(this.progressPanel);
        this.mainPanel.add(this.timerPanel);
        this.selectTimePanel.setBackground(new Color(143, 186, 228));
        this.selectTimePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Select Time:", 0, 0, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        this.selectTimePanel.setMaximumSize(new Dimension(500, 55));
        this.selectTimePanel.setMinimumSize(new Dimension(500, 55));
        this.selectTimePanel.setPreferredSize(new Dimension(500, 55));
        // FlowLayout(0, 5, 0) is left-aligned with 5 px between the four duration buttons.
        this.selectTimePanel.setLayout(new FlowLayout(0, 5, 0));
        this.fifteenSecButton.setBackground(new Color(143, 186, 228));
        this.fifteenSecButton.setForeground(new Color(51, 51, 51));
        // Text position 0 is CENTER for the button caption.
        this.fifteenSecButton.setHorizontalTextPosition(0);
        this.fifteenSecButton.setLabel("15 Sec.");
        this.fifteenSecButton.setMaximumSize(new Dimension(90, 29));
        this.fifteenSecButton.setMinimumSize(new Dimension(90, 29));
        this.fifteenSecButton.setPreferredSize(new Dimension(90, 29));
        // Each duration button goes to its own listener, which calls the matching select method
        // and so setDuration.
        this.fifteenSecButton.addActionListener(new FifteenSecondListener(this));
        this.selectTimePanel.add(this.fifteenSecButton);
        this.thirtySecButton.setBackground(new Color(143, 186, 228));
        this.thirtySecButton.setForeground(new Color(51, 51, 51));
        this.thirtySecButton.setHorizontalTextPosition(0);
        this.thirtySecButton.setLabel("30 Sec.");
        this.thirtySecButton.setMaximumSize(new Dimension(90, 29));
        this.thirtySecButton.setMinimumSize(new Dimension(90, 29));
        this.thirtySecButton.setPreferredSize(new Dimension(90, 29));
        this.thirtySecButton.addActionListener(new ThirtySecondListener(this));
        this.selectTimePanel.add(this.thirtySecButton);
        this.oneMinuteButton.setBackground(new Color(143, 186, 228));
        this.oneMinuteButton.setForeground(new Color(51, 51, 51));
        this.oneMinuteButton.setHorizontalTextPosition(0);
        this.oneMinuteButton.setLabel("1 Min.");
        this.oneMinuteButton.setMaximumSize(new Dimension(90, 29));
        this.oneMinuteButton.setMinimumSize(new Dimension(90, 29));
        this.oneMinuteButton.setPreferredSize(new Dimension(90, 29));
        this.oneMinuteButton.addActionListener(new OneMinuteButtonListener(this));
        this.selectTimePanel.add(this.oneMinuteButton);
        this.twoMinuteButton.setBackground(new Color(143, 186, 228));
        this.twoMinuteButton.setForeground(new Color(51, 51, 51));
        this.twoMinuteButton.setHorizontalTextPosition(0);
        this.twoMinuteButton.setLabel("2 Min.");
        this.twoMinuteButton.setMaximumSize(new Dimension(90, 29));
        this.twoMinuteButton.setMinimumSize(new Dimension(90, 29));
        this.twoMinuteButton.setPreferredSize(new Dimension(90, 29));
        this.twoMinuteButton.addActionListener(new TwoMinutesButtonListener(this));
        this.selectTimePanel.add(this.twoMinuteButton);
        this.mainPanel.add(this.selectTimePanel);
        this.buttonRowPanel.setBackground(new Color(143, 186, 228));
        this.buttonRowPanel.setMaximumSize(new Dimension(500, 45));
        this.buttonRowPanel.setMinimumSize(new Dimension(500, 45));
        this.buttonRowPanel.setPreferredSize(new Dimension(500, 45));
        // FlowLayout(2) is right-aligned, so Reset, Start, Stop and the small spacer sit against
        // the right edge.
        this.buttonRowPanel.setLayout(new FlowLayout(2));
        this.resetButton.setBackground(new Color(143, 186, 228));
        this.resetButton.setForeground(new Color(51, 51, 51));
        this.resetButton.setText("Reset");
        this.resetButton.setHorizontalTextPosition(0);
        this.resetButton.setMaximumSize(new Dimension(80, 29));
        this.resetButton.setMinimumSize(new Dimension(80, 29));
        this.resetButton.setPreferredSize(new Dimension(80, 29));
        this.resetButton.addActionListener(new ResetButtonListener(this));
        this.buttonRowPanel.add(this.resetButton);
        this.startButton.setBackground(new Color(143, 186, 228));
        this.startButton.setForeground(new Color(51, 51, 51));
        this.startButton.setText("Start");
        this.startButton.setHorizontalTextPosition(0);
        this.startButton.setMaximumSize(new Dimension(80, 29));
        this.startButton.setMinimumSize(new Dimension(80, 29));
        this.startButton.setPreferredSize(new Dimension(80, 29));
        this.startButton.addActionListener(new TimerStartListener(this));
        this.buttonRowPanel.add(this.startButton);
        this.stopButton.setBackground(new Color(143, 186, 228));
        this.stopButton.setForeground(new Color(51, 51, 51));
        this.stopButton.setText("Stop");
        this.stopButton.setHorizontalTextPosition(0);
        this.stopButton.setMaximumSize(new Dimension(80, 29));
        this.stopButton.setMinimumSize(new Dimension(80, 29));
        this.stopButton.setPreferredSize(new Dimension(80, 29));
        this.stopButton.addActionListener(new StopButtonListener(this));
        this.buttonRowPanel.add(this.stopButton);
        this.spacerPanel.setBackground(new Color(143, 186, 228));
        this.spacerPanel.setMaximumSize(new Dimension(2, 2));
        this.spacerPanel.setMinimumSize(new Dimension(2, 2));
        this.spacerPanel.setPreferredSize(new Dimension(2, 2));
        this.buttonRowPanel.add(this.spacerPanel);
        this.mainPanel.add(this.buttonRowPanel);
        this.calcInfoPanel.setBackground(new Color(143, 186, 228));
        this.calcInfoPanel.setMaximumSize(new Dimension(500, 45));
        this.calcInfoPanel.setMinimumSize(new Dimension(500, 45));
        this.calcInfoPanel.setPreferredSize(new Dimension(500, 45));
        this.calcInfoPanel.setLayout(new BorderLayout());
        this.calcInfoLabel.setBackground(new Color(143, 186, 228));
        this.calcInfoLabel.setForeground(new Color(51, 51, 51));
        this.calcInfoLabel.setHorizontalAlignment(2);
        this.calcInfoLabel.setText("<html><body>Enter the number of heart beats you counted then select <b>Calculate</b> to determine your heart rate per minute.</body></html>");
        this.calcInfoLabel.setVerticalAlignment(1);
        this.calcInfoLabel.setMaximumSize(new Dimension(500, 40));
        this.calcInfoLabel.setMinimumSize(new Dimension(500, 40));
        this.calcInfoLabel.setPreferredSize(new Dimension(500, 40));
        this.calcInfoPanel.add(this.calcInfoLabel, "Center");
        this.mainPanel.add(this.calcInfoPanel);
        this.calcPanel.setBackground(new Color(143, 186, 228));
        this.calcPanel.setMaximumSize(new Dimension(500, 30));
        this.calcPanel.setMinimumSize(new Dimension(500, 30));
        this.calcPanel.setPreferredSize(new Dimension(500, 30));
        this.calcPanel.setLayout(new FlowLayout(0, 0, 0));
        this.beatsLabel.setBackground(new Color(143, 186, 228));
        this.beatsLabel.setForeground(new Color(51, 51, 51));
        this.beatsLabel.setText("Beats:");
        this.beatsLabel.setMaximumSize(new Dimension(45, 16));
        this.beatsLabel.setMinimumSize(new Dimension(45, 16));
        this.beatsLabel.setPreferredSize(new Dimension(45, 16));
        this.calcPanel.add(this.beatsLabel);
        // Beat and result fields are built with identical document and verifier arguments.
        this.beatsField.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        this.beatsField.setForeground(new Color(51, 51, 51));
        this.beatsField.setCaretColor(new Color(51, 51, 51));
        this.beatsField.setInputVerifier(new IntegerRangeVerifier(1, 500, 3, false));
        this.beatsField.setMaximumSize(new Dimension(45, 28));
        this.beatsField.setMinimumSize(new Dimension(45, 28));
        this.beatsField.setPreferredSize(new Dimension(45, 28));
        this.beatsField.addFocusListener(new FrameFocusListener(this));
        this.calcPanel.add(this.beatsField);
        this.multiplierLabel.setBackground(new Color(143, 186, 228));
        this.multiplierLabel.setForeground(new Color(51, 51, 51));
        this.multiplierLabel.setHorizontalAlignment(0);
        // Matches the 60 s interval set near the end of the constructor; setDuration rewrites this
        // text whenever the interval changes.
        this.multiplierLabel.setText("X  1  =");
        this.multiplierLabel.setMaximumSize(new Dimension(45, 16));
        this.multiplierLabel.setMinimumSize(new Dimension(45, 16));
        this.multiplierLabel.setPreferredSize(new Dimension(45, 16));
        this.calcPanel.add(this.multiplierLabel);
        this.calculateButton.setBackground(new Color(143, 186, 228));
        this.calculateButton.setForeground(new Color(51, 51, 51));
        this.calculateButton.setText("Calculate");
        this.calculateButton.setHorizontalTextPosition(0);
        this.calculateButton.setMaximumSize(new Dimension(105, 29));
        this.calculateButton.setMinimumSize(new Dimension(105, 29));
        this.calculateButton.setPreferredSize(new Dimension(105, 29));
        this.calculateButton.addActionListener(new CalculateActionListener(this));
        this.calcPanel.add(this.calculateButton);
        this.resultField.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        this.resultField.setInputVerifier(new IntegerRangeVerifier(1, 500, 3, false));
        this.resultField.setMaximumSize(new Dimension(45, 28));
        this.resultField.setMinimumSize(new Dimension(45, 28));
        this.resultField.setPreferredSize(new Dimension(45, 28));
        this.resultField.addFocusListener(new ResultFocusListener(this));
        this.calcPanel.add(this.resultField);
        this.applyButton.setBackground(new Color(143, 186, 228));
        this.applyButton.setForeground(new Color(51, 51, 51));
        this.applyButton.setText("Apply & Close");
        this.applyButton.setHorizontalTextPosition(0);
        this.applyButton.setMaximumSize(new Dimension(135, 29));
        this.applyButton.setMinimumSize(new Dimension(135, 29));
        this.applyButton.setPreferredSize(new Dimension(135, 29));
        // The button is placed in applyPanel below, not in calcPanel, so it appears on its own
        // right-aligned row under the calculation row.
        this.applyButton.addActionListener(new ApplyListener2(this));
        this.mainPanel.add(this.calcPanel);
        this.applyPanel.setBackground(new Color(143, 186, 228));
        this.applyPanel.setMaximumSize(new Dimension(500, 31));
        this.applyPanel.setMinimumSize(new Dimension(500, 31));
        this.applyPanel.setPreferredSize(new Dimension(500, 31));
        this.applyPanel.setLayout(new FlowLayout(2, 0, 2));
        this.applyPanel.add(this.applyButton);
        this.mainPanel.add(this.applyPanel);
        this.contentPanel.add(this.mainPanel);
        this.getContentPane().add(this.contentPanel, "Center");
        // Apply the parent window's theme colours
        ThemeColors themeColors;
        // The parent's theme overrides the hard-coded colours set above: panels and labels take
        // panelBackground, buttons buttonBackground, border lines borderColor and border titles
        // labelForeground.
        Color panelColor = (themeColors = this.parent.themeSettings).panelBackground;
        Color buttonColor = themeColors.buttonBackground;
        Color borderColor = themeColors.borderColor;
        Color labelColor = themeColors.labelForeground;
        this.descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Description:", 0, 0, new Font("Helvetica Neue", 1, 13), labelColor));
        this.timerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Timer:", 0, 0, new Font("Helvetica Neue", 1, 13), labelColor));
        this.selectTimePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Select Time:", 0, 0, new Font("Helvetica Neue", 1, 13), labelColor));
        this.setBackground(panelColor);
        this.contentPanel.setBackground(panelColor);
        this.mainPanel.setBackground(panelColor);
        this.descriptionPanel.setBackground(panelColor);
        this.descriptionLabel.setBackground(panelColor);
        this.timerPanel.setBackground(panelColor);
        this.gapPanel.setBackground(panelColor);
        this.progressPanel.setBackground(panelColor);
        this.selectTimePanel.setBackground(panelColor);
        this.fifteenSecButton.setBackground(buttonColor);
        this.thirtySecButton.setBackground(buttonColor);
        this.oneMinuteButton.setBackground(buttonColor);
        this.twoMinuteButton.setBackground(buttonColor);
        this.buttonRowPanel.setBackground(panelColor);
        this.resetButton.setBackground(buttonColor);
        this.startButton.setBackground(buttonColor);
        this.stopButton.setBackground(buttonColor);
        this.spacerPanel.setBackground(panelColor);
        this.calcInfoPanel.setBackground(panelColor);
        this.calcInfoLabel.setBackground(panelColor);
        this.calcPanel.setBackground(panelColor);
        this.beatsLabel.setBackground(panelColor);
        this.multiplierLabel.setBackground(panelColor);
        this.calculateButton.setBackground(buttonColor);
        this.applyButton.setBackground(buttonColor);
        this.applyPanel.setBackground(panelColor);
        // The digit area uses the theme's text-field background rather than the panel colour, so
        // it stays distinct behind the digit images.
        this.digitsPanel.setBackground(themeColors.textFieldBackground);
        // Centre the dialog over the parent window
        Rectangle parentBounds;
        // Width 18 + 417 = 435 and height 650, centred on the parent; e.g. a parent at x 100 and
        // 800 wide gives x = 100 + 400 − 217 = 283.
        int dialogWidth = 18 + 417;
        this.setBounds((parentBounds = parent.getBounds()).x + parentBounds.width / 2 - dialogWidth / 2, parentBounds.y + parentBounds.height / 2 - 650 / 2, dialogWidth, 650);
        WindowFitUtil.fitWindow(this);
        // Apply & Close is usable only when there is a receiver to hand the value to.
        this.applyButton.setEnabled(this.resultReceiver != null);
        this.beatsField.setText("");
        this.resultField.setText("");
        // Sets the 60 s interval directly instead of calling setDuration, because setDuration
        // calls progressBar.reset() and progressBar is not created until a few lines below.
        this.totalSeconds = 60;
        this.remainingSeconds = this.totalSeconds;
        // Safe this early because updateDisplay touches only the digits panel, not the progress
        // bar.
        this.updateDisplay();
        this.progressBar = new ProgressBar();
        // 375 × 14 matches the 375 px progress panel it is added to.
        this.progressBar.setBounds(0, 0, 375, 14);
        this.progressBar.setPreferredSize(new Dimension(375, 14));
        this.progressBar.reset();
        this.progressPanel.add(this.progressBar);
    }

    /**
     * The four select methods differ only in the interval they pass; all are ignored while a timer
     * is running.
     */
    final void selectFifteenSeconds() {
        this.setDuration(15);
    }

    final void selectThirtySeconds() {
        this.setDuration(30);
    }

    final void selectOneMinute() {
        this.setDuration(60);
    }

    final void selectTwoMinutes() {
        this.setDuration(120);
    }

    /**
     * Timers are stopped first because setDuration returns early while either timer field is
     * non-null; the interval is then re-applied from remainingSeconds, which clears both text
     * fields and resets the display, progress bar and multiplier label.
     */
    final void reset() {
        this.stopTimers();
        this.setDuration(this.remainingSeconds);
    }

    /**
     * The event's component must be a JTextField, otherwise the cast throws ClassCastException.
     */
    static void selectAllText(final FocusEvent focusEvent) {
        ((JTextField)focusEvent.getComponent()).selectAll();
    }

    /**
     * select(0, 0) leaves an empty selection at offset 0, which drops any highlight left from
     * focusGained.
     */
    static void clearTextSelection(final FocusEvent focusEvent) {
        ((JTextField)focusEvent.getComponent()).select(0, 0);
    }

    /**
     * Each timer is cancelled and then nulled; the nulling is what lets setDuration act again.
     * With neither timer set it does nothing.
     */
    final void stopTimers() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        if (this.tickTimer != null) {
            this.tickTimer.cancel();
            this.tickTimer = null;
        }
    }

    // Ignored while a timer is running
    private void setDuration(final int duration) {
        // While a countdown runs, duration buttons and reset leave everything unchanged.
        if (this.countdownTimer != null || this.tickTimer != null) {
            return;
        }
        // Both fields are cleared because a count or result from the old interval would not fit
        // the new multiplier.
        this.beatsField.setText("");
        this.resultField.setText("");
        this.totalSeconds = duration;
        this.remainingSeconds = this.totalSeconds;
        this.updateDisplay();
        this.progressBar.reset();
        // "1" is the fallback, used for 60 s and any interval other than 15, 30 or 120; e.g. 15
        // gives the label "X  4  =".
        String multiplier = this.oneMinuteFactor;
        if (this.totalSeconds == 15) {
            multiplier = this.fifteenSecFactor;
        }
        else if (this.totalSeconds == 30) {
            multiplier = this.thirtySecFactor;
        }
        else if (this.totalSeconds == 120) {
            multiplier = this.twoMinuteFactor;
        }
        final String formula = "X  " + multiplier + "  =";
        this.multiplierLabel.setText(formula);
    }

    // Renders the time as mm:ss using one digit image per character
    final void updateDisplay() {
        // Panel height read at call time; it only feeds the vertical position given to each label.
        final int vCenter = this.digitsPanel.getHeight();
        // Splits totalSeconds into hours, minutes and seconds; e.g. 90 gives hr 0, mn 1, sc 30.
        // Hours are not shown, so 3661 would display as "01:01".
        final int hr = this.totalSeconds / 3600;
        final int mn = (this.totalSeconds - hr * 3600) / 60;
        final int sc = this.totalSeconds - hr * 3600 - mn * 60;
        // Prefixing "00" and keeping the last two characters pads to two digits: mn 1 → "001" →
        // "01", sc 30 → "0030" → "30", giving "01:30".
        final String minutes = "00" + mn;
        final String seconds = "00" + sc;
        String strTime;
        if ((strTime = minutes.substring(minutes.length() - 2) + ":" + seconds.substring(seconds.length() - 2)) == null) {
            return;
        }
        // The display is rebuilt from scratch on every call, so old digit labels must be removed
        // first.
        this.digitsPanel.removeAll();
        final int timeLength = strTime.length();
        for (int i = 0; i < timeLength; ++i) {
            int graphicIndex = -1;
            switch (strTime.charAt(i)) {
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9': {
                    // The character's numeric value is also its index into digitIcons.
                    graphicIndex = Integer.parseInt(String.valueOf(strTime.charAt(i)));
                    break;
                }
                case ':': {
                    // Index 10 is the colon image in digitIcons.
                    graphicIndex = 10;
                    break;
                }
            }
            // Any character without a case stays at −1 and gets no image.
            if (graphicIndex >= 0) {
                final JLabel jLabel = new JLabel(this.digitIcons[graphicIndex]);
                this.digitsPanel.add(jLabel);
                jLabel.setBounds(75 * (timeLength - i), vCenter / 2 - 125 / 2, 75, 125);
            }
        }
        // Validate and repaint are needed after removing and adding children so the new labels are
        // laid out and drawn.
        this.digitsPanel.validate();
        this.digitsPanel.repaint();
    }


}
