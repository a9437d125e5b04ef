/*
 * A non-modal Swing calculator dialog that does left-to-right arithmetic, memory keys and unit
 * conversions, and shows its number as a row of character icons instead of text. The constructor
 * resets the entry state, builds the 42-button grid in initComponents, recolours it from the
 * owner's theme, draws the initial "0" and centres itself over the owner. Each button gets a
 * listener object built with this dialog, and the package-private fields hold the state that those
 * listeners and these methods share. Digit and point presses go through appendDigit or
 * enterDecimal, applyOperator folds operand into accumulator, and refreshDisplay redraws the icons
 * after each change.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The state fields at the end of the class have no access modifier, so any class in package
 * unnamed, including the listener objects given this dialog, can read and change them directly.
 */
public final class CalculatorDialog extends JDialog
{
    /**
     * One field per button; each is created in initComponents, recoloured in the constructor and
     * wired to its own listener object.
     */
    private JButton backspaceButton;
    private JPanel topPanel;
    /**
     * Holds the icon labels drawn by refreshDisplay; with its null layout, each label's place
     * comes only from the setBounds call there.
     */
    private JPanel displayPanel;
    private JButton celsiusToFahrenheitButton;
    private JButton cmToInchesButton;
    private JButton clearButton;
    private JButton decimalButton;
    private JButton divideButton;
    private JButton eightButton;
    private JButton equalsButton;
    private JButton eraseMemoryButton;
    private JButton fahrenheitToCelsiusButton;
    private JButton feetToMetersButton;
    private JButton fiveButton;
    private JButton fourButton;
    private JButton gallonsToLitersButton;
    private JButton gramsToOuncesButton;
    private JButton inchesToCmButton;
    private JButton inverseButton;
    /**
     * Six-by-seven grid; buttons fill it row by row in the order initComponents adds them.
     */
    private JPanel buttonPanel;
    private JButton kgToPoundsButton;
    private JButton kmToMilesButton;
    private JButton litersToGallonsButton;
    private JButton memorySubtractButton;
    private JButton memoryAddButton;
    private JButton metersToFeetButton;
    private JButton milesToKmButton;
    private JButton minusButton;
    private JButton multiplyButton;
    private JButton negateButton;
    private JButton nineButton;
    private JButton oneButton;
    private JButton ouncesToGramsButton;
    private JButton percentButton;
    private JButton plusButton;
    private JButton poundsToKgButton;
    private JButton powerButton;
    private JButton recallButton;
    private JButton sevenButton;
    private JButton sixButton;
    private JButton squareButton;
    private JButton squareRootButton;
    private JButton threeButton;
    private JButton twoButton;
    /**
     * Spacers above and below the display; they only add fixed vertical gaps inside topPanel.
     */
    private JPanel topSpacerPanel;
    private JPanel bottomSpacerPanel;
    private JButton zeroButton;
    /**
     * Owning window; the constructor reads its self, themeSettings and bounds from it.
     */
    private MainWindow parent = null;

    public CalculatorDialog(MainWindow parent)
    {
        // Owner is parent.self and false makes the dialog non-modal, so the owner window stays
        // usable while the calculator is open.
        super(parent.self, false);
        // Start state: zero accumulator and operand, no error, and freshEntry true so the first
        // digit replaces the initial "0" instead of being appended to it.
        spareValue = 0.0D;
        accumulator = 0.0D;
        operand = 0.0D;
        freshEntry = true;
        decimalEntered = false;
        error = false;
        resultPending = false;
        // Starting with '+' means the first applyOperator adds the first entered number to the
        // zero accumulator, which loads it as the running result.
        operator = '+';
        displayText = "0";
        // refreshDisplay depends on this order: indexes 0 to 9 are the digits, 10 the decimal
        // point, 11 plus, 12 minus and 13 the error sign, so reordering the array changes what is
        // drawn for each character.
        digitIcons = (new ImageIcon[] {
            new ZeroDigitIcon(), new OneDigitIcon(), new TwoDigitIcon(), new ThreeDigitIcon(), new FourDigitIcon(), new FiveDigitIcon(), new SixDigitIcon(), new SevenDigitIcon(), new EightDigitIcon(), new NineDigitIcon(), 
            new DecimalCharIcon(), new PlusCharIcon(), new MinusCharIcon(), new ErrorCharIcon()
        });
        // Character cap on displayText, counting sign, point and exponent characters; at 16 pixels
        // per icon, 20 characters span 320 pixels, inside the 420-pixel display.
        maxDigits = 20;
        this.parent = parent;
        // Must run before the recolouring below, because it creates every component those calls
        // touch.
        initComponents();
        ThemeColors themeSettings = this.parent.themeSettings;
        Color bgColour = themeSettings.panelBackground;
        Color panelColour = themeSettings.panelBackground;
        Color buttonColour = themeSettings.buttonBackground;
        // Highlight colours come from the theme when ThemeColors.isDark accepts the panel
        // background, and are fixed orange-yellow and light blue values otherwise.
        Color actionColour = null;
        Color opColour = null;
        if (ThemeColors.isDark(bgColour))
        {
            actionColour = themeSettings.highlightColor;
            opColour = themeSettings.focusColor;
        } else
        {
            actionColour = new Color(246, 202, 92);
            opColour = new Color(156, 199, 240);
        }
        // Every background set in initComponents is replaced here except the display panel's
        // lightGray: conversion keys get actionColour, the digits, decimal and percent keys get
        // buttonColour, and all other keys get opColour.
        setBackground(bgColour);
        setForeground(bgColour);
        topPanel.setBackground(bgColour);
        topSpacerPanel.setBackground(bgColour);
        bottomSpacerPanel.setBackground(bgColour);
        buttonPanel.setBackground(panelColour);
        inchesToCmButton.setBackground(actionColour);
        recallButton.setBackground(opColour);
        feetToMetersButton.setBackground(actionColour);
        milesToKmButton.setBackground(actionColour);
        ouncesToGramsButton.setBackground(actionColour);
        gallonsToLitersButton.setBackground(actionColour);
        poundsToKgButton.setBackground(actionColour);
        fahrenheitToCelsiusButton.setBackground(actionColour);
        zeroButton.setBackground(buttonColour);
        decimalButton.setBackground(buttonColour);
        percentButton.setBackground(buttonColour);
        inverseButton.setBackground(opColour);
        squareButton.setBackground(opColour);
        equalsButton.setBackground(opColour);
        cmToInchesButton.setBackground(actionColour);
        metersToFeetButton.setBackground(actionColour);
        kmToMilesButton.setBackground(actionColour);
        litersToGallonsButton.setBackground(actionColour);
        kgToPoundsButton.setBackground(actionColour);
        gramsToOuncesButton.setBackground(actionColour);
        celsiusToFahrenheitButton.setBackground(actionColour);
        sevenButton.setBackground(buttonColour);
        eightButton.setBackground(buttonColour);
        nineButton.setBackground(buttonColour);
        negateButton.setBackground(opColour);
        backspaceButton.setBackground(opColour);
        clearButton.setBackground(opColour);
        eraseMemoryButton.setBackground(opColour);
        fourButton.setBackground(buttonColour);
        fiveButton.setBackground(buttonColour);
        sixButton.setBackground(buttonColour);
        squareRootButton.setBackground(opColour);
        multiplyButton.setBackground(opColour);
        divideButton.setBackground(opColour);
        memoryAddButton.setBackground(opColour);
        oneButton.setBackground(buttonColour);
        twoButton.setBackground(buttonColour);
        threeButton.setBackground(buttonColour);
        powerButton.setBackground(opColour);
        plusButton.setBackground(opColour);
        minusButton.setBackground(opColour);
        memorySubtractButton.setBackground(opColour);
        // Draws the initial "0" held in displayText.
        refreshDisplay();
        // Fixed 460 by 374 size, centred on the owner's bounds below.
        Rectangle parentBounds = parent.getBounds();
        int w = 460;
        int h = 374;
        // Centre the dialog over the parent window
        int x = parentBounds.x + parentBounds.width / 2 - w / 2;
        // Example: an owner at (100, 100) sized 800 by 600 gives x = 100 + 400 - 230 = 270 and y =
        // 100 + 300 - 187 = 213; an owner at (0, 0) sized 300 by 200 gives x = -80, a negative
        // position.
        int y = parentBounds.y + parentBounds.height / 2 - h / 2;
        setBounds(x, y, w, h);
        // Called after setBounds, so it is handed the dialog at its centred size and position.
        WindowFitUtil.fitWindow(this);
    }

    private void initComponents()
    {
        // Every component is created first; the property calls and adds that follow then configure
        // and place them, and the add order alone decides each button's grid cell.
        topPanel = new JPanel();
        topSpacerPanel = new JPanel();
        displayPanel = new JPanel();
        bottomSpacerPanel = new JPanel();
        buttonPanel = new JPanel();
        inchesToCmButton = new JButton();
        feetToMetersButton = new JButton();
        milesToKmButton = new JButton();
        gallonsToLitersButton = new JButton();
        poundsToKgButton = new JButton();
        ouncesToGramsButton = new JButton();
        fahrenheitToCelsiusButton = new JButton();
        cmToInchesButton = new JButton();
        metersToFeetButton = new JButton();
        kmToMilesButton = new JButton();
        litersToGallonsButton = new JButton();
        kgToPoundsButton = new JButton();
        gramsToOuncesButton = new JButton();
        celsiusToFahrenheitButton = new JButton();
        sevenButton = new JButton();
        eightButton = new JButton();
        nineButton = new JButton();
        negateButton = new JButton();
        backspaceButton = new JButton();
        clearButton = new JButton();
        eraseMemoryButton = new JButton();
        fourButton = new JButton();
        fiveButton = new JButton();
        sixButton = new JButton();
        squareRootButton = new JButton();
        multiplyButton = new JButton();
        divideButton = new JButton();
        memoryAddButton = new JButton();
        oneButton = new JButton();
        twoButton = new JButton();
        threeButton = new JButton();
        powerButton = new JButton();
        plusButton = new JButton();
        minusButton = new JButton();
        memorySubtractButton = new JButton();
        zeroButton = new JButton();
        decimalButton = new JButton();
        percentButton = new JButton();
        inverseButton = new JButton();
        squareButton = new JButton();
        equalsButton = new JButton();
        recallButton = new JButton();
        // 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing the window disposes the dialog instead
        // of only hiding it.
        setDefaultCloseOperation(2);
        setTitle("Math and Conversion Calculator");
        setBackground(new Color(143, 186, 228));
        // Font style 0 is Font.PLAIN; the buttons below use style 1, Font.BOLD.
        setFont(new Font("Helvetica Neue", 0, 12));
        setForeground(new Color(143, 186, 228));
        topPanel.setBackground(new Color(143, 186, 228));
        // FlowLayout(1, 0, 0) centres children with no gaps; at the 460-pixel dialog width no two
        // children fit side by side, so spacer, display, spacer and button grid stack as separate
        // rows.
        topPanel.setPreferredSize(new Dimension(0x7fff, 30));
        topPanel.setLayout(new FlowLayout(1, 0, 0));
        topSpacerPanel.setBackground(new Color(143, 186, 228));
        // Fixed 575 by 15 size; it is wider than the dialog and only adds the gap above the
        // display.
        topSpacerPanel.setMaximumSize(new Dimension(575, 15));
        topSpacerPanel.setMinimumSize(new Dimension(575, 15));
        topSpacerPanel.setPreferredSize(new Dimension(575, 15));
        topPanel.add(topSpacerPanel);
        // This lightGray is not changed by the constructor, so the display keeps it under every
        // theme.
        displayPanel.setBackground(Color.lightGray);
        displayPanel.setFocusable(false);
        displayPanel.setMaximumSize(new Dimension(420, 30));
        displayPanel.setMinimumSize(new Dimension(420, 30));
        displayPanel.setPreferredSize(new Dimension(420, 30));
        // Null layout: refreshDisplay positions each icon label itself with setBounds.
        displayPanel.setLayout(null);
        topPanel.add(displayPanel);
        bottomSpacerPanel.setBackground(new Color(143, 186, 228));
        bottomSpacerPanel.setMaximumSize(new Dimension(420, 15));
        bottomSpacerPanel.setMinimumSize(new Dimension(420, 15));
        bottomSpacerPanel.setPreferredSize(new Dimension(420, 15));
        topPanel.add(bottomSpacerPanel);
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMaximumSize(new Dimension(420, 270));
        buttonPanel.setMinimumSize(new Dimension(420, 270));
        buttonPanel.setPreferredSize(new Dimension(420, 270));
        // 6 rows of 7 columns hold exactly the 42 buttons added below: two rows of seven
        // conversion keys, then rows 7 8 9, 4 5 6, 1 2 3 and 0 . %, each followed by four operator
        // or memory keys.
        buttonPanel.setLayout(new GridLayout(6, 7));
        // The hard-coded backgrounds in this method are defaults only; the constructor overwrites
        // every button's background with theme colours once this method returns.
        inchesToCmButton.setBackground(new Color(255, 102, 0));
        inchesToCmButton.setFont(new Font("Helvetica Neue", 1, 12));
        inchesToCmButton.setForeground(new Color(51, 51, 51));
        inchesToCmButton.setText("IN>CM");
        inchesToCmButton.setToolTipText("Converts inches to centimeters.");
        inchesToCmButton.setFocusPainted(false);
        // Buttons cannot take focus, so clicking one never moves keyboard focus onto it, and
        // setFocusPainted(false) keeps any focus outline from being drawn.
        inchesToCmButton.setFocusable(false);
        // Zero margins leave room for labels such as IN>CM inside grid cells 420 / 7 = 60 pixels
        // wide.
        inchesToCmButton.setMargin(new Insets(0, 0, 0, 0));
        // The listener is built with this dialog so it can reach the shared fields and methods;
        // what each conversion computes lives in that listener class, not here.
        inchesToCmButton.addActionListener(new ToCentimetersListener(this));
        buttonPanel.add(inchesToCmButton);
        feetToMetersButton.setBackground(new Color(255, 102, 0));
        feetToMetersButton.setFont(new Font("Helvetica Neue", 1, 12));
        feetToMetersButton.setForeground(new Color(51, 51, 51));
        feetToMetersButton.setText("FT>M");
        feetToMetersButton.setToolTipText("Converts feet to meters.");
        feetToMetersButton.setFocusPainted(false);
        feetToMetersButton.setFocusable(false);
        feetToMetersButton.setMargin(new Insets(0, 0, 0, 0));
        feetToMetersButton.addActionListener(new ToFeetListener(this));
        buttonPanel.add(feetToMetersButton);
        milesToKmButton.setBackground(new Color(255, 102, 0));
        milesToKmButton.setFont(new Font("Helvetica Neue", 1, 12));
        milesToKmButton.setForeground(new Color(51, 51, 51));
        milesToKmButton.setText("MI>KM");
        milesToKmButton.setToolTipText("Converts miles to kilometers.");
        milesToKmButton.setFocusPainted(false);
        milesToKmButton.setFocusable(false);
        milesToKmButton.setMargin(new Insets(0, 0, 0, 0));
        milesToKmButton.addActionListener(new KilometersToMilesListener(this));
        buttonPanel.add(milesToKmButton);
        gallonsToLitersButton.setBackground(new Color(255, 102, 0));
        gallonsToLitersButton.setFont(new Font("Helvetica Neue", 1, 12));
        gallonsToLitersButton.setForeground(new Color(51, 51, 51));
        gallonsToLitersButton.setText("GL>L");
        gallonsToLitersButton.setToolTipText("Converts gallons to liters.");
        gallonsToLitersButton.setFocusPainted(false);
        gallonsToLitersButton.setFocusable(false);
        gallonsToLitersButton.setMargin(new Insets(0, 0, 0, 0));
        gallonsToLitersButton.addActionListener(new LitersToGallonsListener(this));
        buttonPanel.add(gallonsToLitersButton);
        poundsToKgButton.setBackground(new Color(255, 102, 0));
        poundsToKgButton.setFont(new Font("Helvetica Neue", 1, 12));
        poundsToKgButton.setForeground(new Color(51, 51, 51));
        poundsToKgButton.setText("LB>KG");
        poundsToKgButton.setToolTipText("Converts pounds to kilograms.");
        poundsToKgButton.setFocusPainted(false);
        poundsToKgButton.setFocusable(false);
        poundsToKgButton.setMargin(new Insets(0, 0, 0, 0));
        poundsToKgButton.addActionListener(new KilogramsToPoundsListener(this));
        buttonPanel.add(poundsToKgButton);
        ouncesToGramsButton.setBackground(new Color(255, 102, 0));
        ouncesToGramsButton.setFont(new Font("Helvetica Neue", 1, 12));
        ouncesToGramsButton.setForeground(new Color(51, 51, 51));
        ouncesToGramsButton.setText("OZ>G");
        ouncesToGramsButton.setToolTipText("Converts ounces to grams.");
        ouncesToGramsButton.setFocusPainted(false);
        ouncesToGramsButton.setFocusable(false);
        ouncesToGramsButton.setMargin(new Insets(0, 0, 0, 0));
        ouncesToGramsButton.addActionListener(new GramsToOuncesListener(this));
        buttonPanel.add(ouncesToGramsButton);
        fahrenheitToCelsiusButton.setBackground(new Color(255, 102, 0));
        fahrenheitToCelsiusButton.setFont(new Font("Helvetica Neue", 1, 12));
        fahrenheitToCelsiusButton.setForeground(new Color(51, 51, 51));
        fahrenheitToCelsiusButton.setText("F>C");
        fahrenheitToCelsiusButton.setToolTipText("Converts degrees Fahrenheit to degrees Celsius.");
        fahrenheitToCelsiusButton.setFocusPainted(false);
        fahrenheitToCelsiusButton.setFocusable(false);
        fahrenheitToCelsiusButton.setMargin(new Insets(0, 0, 0, 0));
        fahrenheitToCelsiusButton.addActionListener(new FahrenheitToCelsiusListener(this));
        buttonPanel.add(fahrenheitToCelsiusButton);
        cmToInchesButton.setBackground(new Color(255, 102, 0));
        cmToInchesButton.setFont(new Font("Helvetica Neue", 1, 12));
        cmToInchesButton.setForeground(new Color(51, 51, 51));
        cmToInchesButton.setText("CM>IN");
        cmToInchesButton.setToolTipText("Converts centimeters to inches.");
        cmToInchesButton.setFocusPainted(false);
        cmToInchesButton.setFocusable(false);
        cmToInchesButton.setMargin(new Insets(0, 0, 0, 0));
        cmToInchesButton.addActionListener(new CentimetersToInchesListener(this));
        buttonPanel.add(cmToInchesButton);
        metersToFeetButton.setBackground(new Color(255, 102, 0));
        metersToFeetButton.setFont(new Font("Helvetica Neue", 1, 12));
        metersToFeetButton.setForeground(new Color(51, 51, 51));
        metersToFeetButton.setText("M>FT");
        metersToFeetButton.setToolTipText("Converts meters to feet.");
        metersToFeetButton.setFocusPainted(false);
        metersToFeetButton.setFocusable(false);
        metersToFeetButton.setMargin(new Insets(0, 0, 0, 0));
        metersToFeetButton.addActionListener(new MetersToFeetListener(this));
        buttonPanel.add(metersToFeetButton);
        kmToMilesButton.setBackground(new Color(255, 102, 0));
        kmToMilesButton.setFont(new Font("Helvetica Neue", 1, 12));
        kmToMilesButton.setForeground(new Color(51, 51, 51));
        kmToMilesButton.setText("KM>MI");
        kmToMilesButton.setToolTipText("Converts kilometers to miles.");
        kmToMilesButton.setFocusPainted(false);
        kmToMilesButton.setFocusable(false);
        kmToMilesButton.setMargin(new Insets(0, 0, 0, 0));
        kmToMilesButton.addActionListener(new ToMilesListener(this));
        buttonPanel.add(kmToMilesButton);
        litersToGallonsButton.setBackground(new Color(255, 102, 0));
        litersToGallonsButton.setFont(new Font("Helvetica Neue", 1, 12));
        litersToGallonsButton.setForeground(new Color(51, 51, 51));
        litersToGallonsButton.setText("L>G");
        litersToGallonsButton.setToolTipText("Converts liters to gallons.");
        litersToGallonsButton.setFocusPainted(false);
        litersToGallonsButton.setFocusable(false);
        litersToGallonsButton.setMargin(new Insets(0, 0, 0, 0));
        litersToGallonsButton.addActionListener(new ToGallonsListener(this));
        buttonPanel.add(litersToGallonsButton);
        kgToPoundsButton.setBackground(new Color(255, 102, 0));
        kgToPoundsButton.setFont(new Font("Helvetica Neue", 1, 12));
        kgToPoundsButton.setForeground(new Color(51, 51, 51));
        kgToPoundsButton.setText("KG>LB");
        kgToPoundsButton.setToolTipText("Converts kilograms to pounds.");
        kgToPoundsButton.setFocusPainted(false);
        kgToPoundsButton.setFocusable(false);
        kgToPoundsButton.setMargin(new Insets(0, 0, 0, 0));
        kgToPoundsButton.addActionListener(new ToPoundsListener(this));
        buttonPanel.add(kgToPoundsButton);
        gramsToOuncesButton.setBackground(new Color(255, 102, 0));
        gramsToOuncesButton.setFont(new Font("Helvetica Neue", 1, 12));
        gramsToOuncesButton.setForeground(new Color(51, 51, 51));
        gramsToOuncesButton.setText("G>OZ");
        gramsToOuncesButton.setToolTipText("Converts grams to ounces.");
        gramsToOuncesButton.setFocusPainted(false);
        gramsToOuncesButton.setFocusable(false);
        gramsToOuncesButton.setMargin(new Insets(0, 0, 0, 0));
        gramsToOuncesButton.addActionListener(new ToOuncesListener(this));
        buttonPanel.add(gramsToOuncesButton);
        celsiusToFahrenheitButton.setBackground(new Color(255, 102, 0));
        celsiusToFahrenheitButton.setFont(new Font("Helvetica Neue", 1, 12));
        celsiusToFahrenheitButton.setForeground(new Color(51, 51, 51));
        celsiusToFahrenheitButton.setText("C>F");
        celsiusToFahrenheitButton.setToolTipText("Converts degrees Celsius to degrees Fahrenheit.");
        celsiusToFahrenheitButton.setFocusPainted(false);
        celsiusToFahrenheitButton.setFocusable(false);
        celsiusToFahrenheitButton.setMargin(new Insets(0, 0, 0, 0));
        celsiusToFahrenheitButton.addActionListener(new ToFahrenheitListener(this));
        buttonPanel.add(celsiusToFahrenheitButton);
        // Digit keys carry no tooltip; each has its own listener class built with this dialog.
        sevenButton.setBackground(Color.lightGray);
        sevenButton.setFont(new Font("Helvetica Neue", 1, 12));
        sevenButton.setForeground(new Color(51, 51, 51));
        sevenButton.setText("7");
        sevenButton.setFocusPainted(false);
        sevenButton.setFocusable(false);
        sevenButton.setMargin(new Insets(0, 0, 0, 0));
        sevenButton.addActionListener(new SevenKeyListener(this));
        buttonPanel.add(sevenButton);
        eightButton.setBackground(Color.lightGray);
        eightButton.setFont(new Font("Helvetica Neue", 1, 12));
        eightButton.setForeground(new Color(51, 51, 51));
        eightButton.setText("8");
        eightButton.setFocusPainted(false);
        eightButton.setFocusable(false);
        eightButton.setMargin(new Insets(0, 0, 0, 0));
        eightButton.addActionListener(new EightKeyListener(this));
        buttonPanel.add(eightButton);
        nineButton.setBackground(Color.lightGray);
        nineButton.setFont(new Font("Helvetica Neue", 1, 12));
        nineButton.setForeground(new Color(51, 51, 51));
        nineButton.setText("9");
        nineButton.setFocusPainted(false);
        nineButton.setFocusable(false);
        nineButton.setMargin(new Insets(0, 0, 0, 0));
        nineButton.addActionListener(new NineKeyListener(this));
        buttonPanel.add(nineButton);
        negateButton.setBackground(new Color(51, 153, 255));
        negateButton.setFont(new Font("Helvetica Neue", 1, 12));
        negateButton.setForeground(new Color(51, 51, 51));
        negateButton.setText("NEG");
        negateButton.setToolTipText("Calculates the negative value of the number currently displayed.");
        negateButton.setFocusPainted(false);
        negateButton.setFocusable(false);
        negateButton.setMargin(new Insets(0, 0, 0, 0));
        negateButton.addActionListener(new NegateListener(this));
        buttonPanel.add(negateButton);
        backspaceButton.setBackground(new Color(51, 153, 255));
        backspaceButton.setFont(new Font("Helvetica Neue", 1, 12));
        backspaceButton.setForeground(new Color(51, 51, 51));
        backspaceButton.setText("<");
        backspaceButton.setToolTipText("Deletes the last digit entered.");
        backspaceButton.setFocusPainted(false);
        backspaceButton.setFocusable(false);
        backspaceButton.setMargin(new Insets(0, 0, 0, 0));
        backspaceButton.addActionListener(new BackspaceListener(this));
        buttonPanel.add(backspaceButton);
        clearButton.setBackground(new Color(51, 153, 255));
        clearButton.setFont(new Font("Helvetica Neue", 1, 12));
        clearButton.setForeground(new Color(51, 51, 51));
        clearButton.setText("CLR");
        clearButton.setToolTipText("Clears the calculator display. This does not clear the calculator memory.");
        clearButton.setFocusPainted(false);
        clearButton.setFocusable(false);
        clearButton.setMargin(new Insets(0, 0, 0, 0));
        clearButton.addActionListener(new ClearAllListener(this));
        buttonPanel.add(clearButton);
        eraseMemoryButton.setBackground(new Color(51, 153, 255));
        eraseMemoryButton.setFont(new Font("Helvetica Neue", 1, 12));
        eraseMemoryButton.setForeground(new Color(51, 51, 51));
        eraseMemoryButton.setText("EM");
        eraseMemoryButton.setToolTipText("Erases the calculator memory. This does not erase the value displayed.");
        eraseMemoryButton.setFocusPainted(false);
        eraseMemoryButton.setFocusable(false);
        eraseMemoryButton.setMargin(new Insets(0, 0, 0, 0));
        eraseMemoryButton.addActionListener(new ClearMemoryListener(this));
        buttonPanel.add(eraseMemoryButton);
        fourButton.setBackground(Color.lightGray);
        fourButton.setFont(new Font("Helvetica Neue", 1, 12));
        fourButton.setForeground(new Color(51, 51, 51));
        fourButton.setText("4");
        fourButton.setFocusPainted(false);
        fourButton.setFocusable(false);
        fourButton.setMargin(new Insets(0, 0, 0, 0));
        fourButton.addActionListener(new FourKeyListener(this));
        buttonPanel.add(fourButton);
        fiveButton.setBackground(Color.lightGray);
        fiveButton.setFont(new Font("Helvetica Neue", 1, 12));
        fiveButton.setForeground(new Color(51, 51, 51));
        fiveButton.setText("5");
        fiveButton.setFocusPainted(false);
        fiveButton.setFocusable(false);
        fiveButton.setMargin(new Insets(0, 0, 0, 0));
        fiveButton.addActionListener(new FiveKeyListener(this));
        buttonPanel.add(fiveButton);
        sixButton.setBackground(Color.lightGray);
        sixButton.setFont(new Font("Helvetica Neue", 1, 12));
        sixButton.setForeground(new Color(51, 51, 51));
        sixButton.setText("6");
        sixButton.setFocusPainted(false);
        sixButton.setFocusable(false);
        sixButton.setMargin(new Insets(0, 0, 0, 0));
        sixButton.addActionListener(new SixKeyListener(this));
        buttonPanel.add(sixButton);
        squareRootButton.setBackground(new Color(51, 153, 255));
        squareRootButton.setFont(new Font("Helvetica Neue", 1, 12));
        squareRootButton.setForeground(new Color(51, 51, 51));
        squareRootButton.setText("SQT");
        squareRootButton.setToolTipText("Calculates the square root of the number currently displayed.");
        squareRootButton.setFocusPainted(false);
        squareRootButton.setFocusable(false);
        squareRootButton.setMargin(new Insets(0, 0, 0, 0));
        squareRootButton.addActionListener(new SquareRootListener(this));
        buttonPanel.add(squareRootButton);
        multiplyButton.setBackground(new Color(51, 153, 255));
        multiplyButton.setFont(new Font("Helvetica Neue", 1, 12));
        multiplyButton.setForeground(new Color(51, 51, 51));
        multiplyButton.setText("X");
        multiplyButton.setFocusPainted(false);
        multiplyButton.setFocusable(false);
        multiplyButton.setMargin(new Insets(0, 0, 0, 0));
        multiplyButton.addActionListener(new MultiplyKeyListener(this));
        buttonPanel.add(multiplyButton);
        divideButton.setBackground(new Color(51, 153, 255));
        divideButton.setFont(new Font("Helvetica Neue", 1, 12));
        divideButton.setForeground(new Color(51, 51, 51));
        divideButton.setText("/");
        divideButton.setFocusPainted(false);
        divideButton.setFocusable(false);
        divideButton.setMargin(new Insets(0, 0, 0, 0));
        divideButton.addActionListener(new DivideKeyListener(this));
        buttonPanel.add(divideButton);
        memoryAddButton.setBackground(new Color(51, 153, 255));
        memoryAddButton.setFont(new Font("Helvetica Neue", 1, 12));
        memoryAddButton.setForeground(new Color(51, 51, 51));
        memoryAddButton.setText("M+");
        memoryAddButton.setToolTipText("Add the value currently displayed to the value stored in the calculator memory.");
        memoryAddButton.setFocusPainted(false);
        memoryAddButton.setFocusable(false);
        memoryAddButton.setMargin(new Insets(0, 0, 0, 0));
        memoryAddButton.addActionListener(new MemoryAddListener(this));
        buttonPanel.add(memoryAddButton);
        oneButton.setBackground(Color.lightGray);
        oneButton.setFont(new Font("Helvetica Neue", 1, 12));
        oneButton.setForeground(new Color(51, 51, 51));
        oneButton.setText("1");
        oneButton.setFocusPainted(false);
        oneButton.setFocusable(false);
        oneButton.setMargin(new Insets(0, 0, 0, 0));
        oneButton.addActionListener(new EnterOneListener(this));
        buttonPanel.add(oneButton);
        twoButton.setBackground(Color.lightGray);
        twoButton.setFont(new Font("Helvetica Neue", 1, 12));
        twoButton.setForeground(new Color(51, 51, 51));
        twoButton.setText("2");
        twoButton.setFocusPainted(false);
        twoButton.setFocusable(false);
        twoButton.setMargin(new Insets(0, 0, 0, 0));
        twoButton.addActionListener(new EnterTwoListener(this));
        buttonPanel.add(twoButton);
        threeButton.setBackground(Color.lightGray);
        threeButton.setFont(new Font("Helvetica Neue", 1, 12));
        threeButton.setForeground(new Color(51, 51, 51));
        threeButton.setText("3");
        threeButton.setFocusPainted(false);
        threeButton.setFocusable(false);
        threeButton.setMargin(new Insets(0, 0, 0, 0));
        threeButton.addActionListener(new EnterThreeListener(this));
        buttonPanel.add(threeButton);
        powerButton.setBackground(new Color(51, 153, 255));
        powerButton.setFont(new Font("Helvetica Neue", 1, 12));
        powerButton.setForeground(new Color(51, 51, 51));
        powerButton.setText("POW");
        powerButton.setToolTipText("Calculates the value of the number currently displayed raised to any power.");
        powerButton.setFocusPainted(false);
        powerButton.setFocusable(false);
        powerButton.setMargin(new Insets(0, 0, 0, 0));
        powerButton.addActionListener(new PowerOperatorListener(this));
        buttonPanel.add(powerButton);
        plusButton.setBackground(new Color(51, 153, 255));
        plusButton.setFont(new Font("Helvetica Neue", 1, 12));
        plusButton.setForeground(new Color(51, 51, 51));
        plusButton.setText("+");
        plusButton.setFocusPainted(false);
        plusButton.setFocusable(false);
        plusButton.setMargin(new Insets(0, 0, 0, 0));
        plusButton.addActionListener(new AddOperatorListener(this));
        buttonPanel.add(plusButton);
        minusButton.setBackground(new Color(51, 153, 255));
        minusButton.setFont(new Font("Helvetica Neue", 1, 12));
        minusButton.setForeground(new Color(51, 51, 51));
        minusButton.setText("-");
        minusButton.setFocusPainted(false);
        minusButton.setFocusable(false);
        minusButton.setMargin(new Insets(0, 0, 0, 0));
        minusButton.addActionListener(new SubtractOperatorListener(this));
        buttonPanel.add(minusButton);
        memorySubtractButton.setBackground(new Color(51, 153, 255));
        memorySubtractButton.setFont(new Font("Helvetica Neue", 1, 12));
        memorySubtractButton.setForeground(new Color(51, 51, 51));
        memorySubtractButton.setText("M-");
        memorySubtractButton.setToolTipText("Subtract the value currently displayed from the value stored in the calculator memory.");
        memorySubtractButton.setFocusPainted(false);
        memorySubtractButton.setFocusable(false);
        memorySubtractButton.setMargin(new Insets(0, 0, 0, 0));
        memorySubtractButton.addActionListener(new MemorySubtractListener(this));
        buttonPanel.add(memorySubtractButton);
        zeroButton.setBackground(Color.lightGray);
        zeroButton.setFont(new Font("Helvetica Neue", 1, 12));
        zeroButton.setForeground(new Color(51, 51, 51));
        zeroButton.setText("0");
        zeroButton.setFocusPainted(false);
        zeroButton.setFocusable(false);
        zeroButton.setMargin(new Insets(0, 0, 0, 0));
        zeroButton.addActionListener(new EnterZeroListener(this));
        buttonPanel.add(zeroButton);
        decimalButton.setBackground(Color.lightGray);
        decimalButton.setFont(new Font("Helvetica Neue", 1, 12));
        decimalButton.setForeground(new Color(51, 51, 51));
        decimalButton.setText(".");
        decimalButton.setFocusPainted(false);
        decimalButton.setFocusable(false);
        decimalButton.setMargin(new Insets(0, 0, 0, 0));
        decimalButton.addActionListener(new EnterDecimalListener(this));
        buttonPanel.add(decimalButton);
        percentButton.setBackground(Color.lightGray);
        percentButton.setFont(new Font("Helvetica Neue", 1, 12));
        percentButton.setForeground(new Color(51, 51, 51));
        percentButton.setText("%");
        percentButton.setToolTipText("Calculates a percentage.");
        percentButton.setFocusPainted(false);
        percentButton.setFocusable(false);
        percentButton.setMargin(new Insets(0, 0, 0, 0));
        percentButton.addActionListener(new PercentOperatorListener(this));
        buttonPanel.add(percentButton);
        inverseButton.setBackground(new Color(51, 153, 255));
        inverseButton.setFont(new Font("Helvetica Neue", 1, 12));
        inverseButton.setForeground(new Color(51, 51, 51));
        inverseButton.setText("1/Y");
        inverseButton.setToolTipText("Calculates the inverse of the number currently displayed (one divided by the number).");
        inverseButton.setFocusPainted(false);
        inverseButton.setFocusable(false);
        inverseButton.setMargin(new Insets(0, 0, 0, 0));
        inverseButton.addActionListener(new ReciprocalListener(this));
        buttonPanel.add(inverseButton);
        squareButton.setBackground(new Color(51, 153, 255));
        squareButton.setFont(new Font("Helvetica Neue", 1, 12));
        squareButton.setForeground(new Color(51, 51, 51));
        squareButton.setText("SQR");
        squareButton.setToolTipText("Calculates the square of the number currently displayed.");
        squareButton.setFocusPainted(false);
        squareButton.setFocusable(false);
        squareButton.setMargin(new Insets(0, 0, 0, 0));
        squareButton.addActionListener(new MultiplyByFieldListener(this));
        buttonPanel.add(squareButton);
        equalsButton.setBackground(new Color(51, 153, 255));
        equalsButton.setFont(new Font("Helvetica Neue", 1, 12));
        equalsButton.setForeground(new Color(51, 51, 51));
        equalsButton.setText("=");
        equalsButton.setFocusPainted(false);
        equalsButton.setFocusable(false);
        equalsButton.setMargin(new Insets(0, 0, 0, 0));
        equalsButton.addActionListener(new EqualsOperatorListener(this));
        buttonPanel.add(equalsButton);
        recallButton.setBackground(new Color(51, 153, 255));
        recallButton.setFont(new Font("Helvetica Neue", 1, 12));
        recallButton.setForeground(new Color(51, 51, 51));
        recallButton.setText("RM");
        recallButton.setToolTipText("Recalls the value stored in calculator memory and displays it.");
        recallButton.setFocusPainted(false);
        recallButton.setFocusable(false);
        recallButton.setMargin(new Insets(0, 0, 0, 0));
        recallButton.addActionListener(new ClearListener2(this));
        buttonPanel.add(recallButton);
        // buttonPanel is added last, so it sits below the display and the lower spacer.
        topPanel.add(buttonPanel);
        // "Center" is BorderLayout.CENTER, the constraint used by the content pane's default
        // BorderLayout, so topPanel fills the pane.
        getContentPane().add(topPanel, "Center");
    }

    final void enterDecimal()
    {
        // A fresh entry has no point yet, whatever the shown text holds, for example a result such
        // as "2.5".
        if(freshEntry)
            decimalEntered = false;
        // Only one point per number: a further press while decimalEntered is true does nothing.
        if(!decimalEntered)
        {
            // Set before the branches; the over-length branch below clears it again, because no
            // point is added when displayText already holds maxDigits characters.
            decimalEntered = true;
            // Continuing an entry appends "." to displayText without reparsing or redrawing: "12"
            // becomes "12.", operand stays 12, and the next digit's appendDigit parses "12.5" and
            // redraws.
            if(freshEntry)
            {
                // Starting a number with the point gives "0." and operand 0; clearing
                // resultPending makes the next applyOperator use this new operand.
                freshEntry = false;
                resultPending = false;
                operand = 0.0D;
                displayText = "0.";
                refreshDisplay();
            } else
            if(displayText.length() < maxDigits)
                displayText += ".";
            else
                decimalEntered = false;
        }
    }

    /**
     * Each enterX method hands its one character to appendDigit, which does the start-of-number
     * handling, length cap, parsing and redraw.
     */
    final void enterZero()
    {
        appendDigit("0");
    }

    final void enterThree()
    {
        appendDigit("3");
    }

    final void enterTwo()
    {
        appendDigit("2");
    }

    final void enterOne()
    {
        appendDigit("1");
    }

    final void enterSix()
    {
        appendDigit("6");
    }

    final void enterFive()
    {
        appendDigit("5");
    }

    final void enterFour()
    {
        appendDigit("4");
    }

    final void enterNine()
    {
        appendDigit("9");
    }

    final void enterEight()
    {
        appendDigit("8");
    }

    final void enterSeven()
    {
        appendDigit("7");
    }

    final void showResult()
    {
        // Marks the shown value as a result, so a following applyOperator only records its
        // operator instead of folding operand in again.
        resultPending = true;
        // Copying accumulator into operand keeps operand equal to the number on screen.
        operand = accumulator;
        // String.valueOf gives forms such as "12.0" or, for large values, "1.0E10"; refreshDisplay
        // draws that E with the error icon and treats text over 20 characters as an error.
        displayText = String.valueOf(operand);
        refreshDisplay();
        // Set after drawing so the next digit or point starts a new number instead of extending
        // the result text.
        freshEntry = true;
    }

    // Applies the pending operator to the accumulator, then remembers the new one
    final void applyOperator(char newOperator)
    {
        // The operator applied is the one stored by the previous call, not newOperator, so
        // evaluation is strictly left to right: the calls 2, '+', 3, '*', 4, '=' compute 0 + 2 =
        // 2, then 2 + 3 = 5, then 5 * 4 = 20. When resultPending is already true no new number was
        // entered, so only the operator is replaced: 5, '+', '-', 3, '=' gives 5 - 3 = 2.
        if(!resultPending)
        {
            // Set before computing so a second operator press before any new digit cannot apply
            // the same operand twice.
            resultPending = true;
            try
            {
                // A stored operator outside these seven characters matches no case and leaves
                // accumulator unchanged, though it is still displayed below.
                switch(operator)
                {
                case 42: // '*'
                    accumulator *= operand;
                    break;

                case 47: // '/'
                    // Division by zero leaves accumulator unchanged and only sets error; the
                    // redraw below then shows "E" instead of a number.
                    if(operand == 0.0D)
                    {
                        error = true;
                        break;
                    }
                    accumulator /= operand;
                    break;

                case 37: // '%'
                    // Percent takes operand percent of accumulator: accumulator 200 with operand
                    // 15 gives 200 / 100 * 15 = 30.
                    accumulator = accumulator / 100D * operand;
                    break;

                case 94: // '^'
                    // Zero to the power zero is treated as an error; other pairs go to Math.pow,
                    // for example 2 and 3 give 8.
                    if(accumulator == 0.0D && operand == 0.0D)
                    {
                        error = true;
                        break;
                    }
                    accumulator = Math.pow(accumulator, operand);
                    break;

                case 43: // '+'
                    accumulator += operand;
                    break;

                case 45: // '-'
                    accumulator -= operand;
                    break;

                case 61: // '='
                    // After '=' the next entered number replaces the result: typing 7 and then
                    // pressing '+' after a finished calculation starts again from 7.
                    accumulator = operand;
                    break;
                }
            }
            catch(Exception e)
            {
                // Any exception from the arithmetic zeroes the accumulator and sets error, so the
                // display shows "E".
                accumulator = 0.0D;
                error = true;
            }
            // The new accumulator is shown; if error is set, refreshDisplay replaces it with "E".
            displayText = String.valueOf(accumulator);
            refreshDisplay();
            // The next digit then starts a new operand instead of extending the shown result.
            freshEntry = true;
        }
        // Stored whether or not a computation ran; the next call applies it.
        operator = newOperator;
    }

    private void appendDigit(String digit)
    {
        // First digit of a new number: clears the point flag and resultPending, and drops the old
        // text so the digit replaces it, for example a shown "12.0" followed by 7 becomes "7", not
        // "12.07".
        if(freshEntry)
        {
            freshEntry = false;
            decimalEntered = false;
            resultPending = false;
            displayText = null;
        }
        // Once the text holds maxDigits characters further digits are dropped, though the text is
        // still reparsed and redrawn.
        if(displayText == null)
            displayText = digit;
        else
        if(displayText.length() < maxDigits)
            displayText += digit;
        // Leading zeros stay in the text: "0" then "5" shows "05" while operand parses as 5.0.
        if(displayText.length() <= maxDigits)
        {
            try
            {
                // operand follows the text, so "12." from enterDecimal followed by 5 parses as
                // 12.5.
                operand = Double.parseDouble(displayText);
            }
            catch(Exception e)
            {
                // A parse failure sets error and zeroes operand; the redraw below then shows "E".
                error = true;
                operand = 0.0D;
            }
            refreshDisplay();
        }
    }

    // Draws the display text as right-aligned character icons
    final void refreshDisplay()
    {
        // Label positions come from the panel's size at call time and are measured from its right
        // edge.
        int width = displayPanel.getWidth();
        int height = displayPanel.getHeight();
        // A null displayText leaves the previous icons on screen untouched.
        if(displayText != null)
        {
            // All old labels are removed first; each call rebuilds the whole row from displayText.
            displayPanel.removeAll();
            // Text longer than maxDigits, such as a long exponent result, becomes an error instead
            // of being cut short.
            if(displayText.length() > maxDigits)
                error = true;
            // While error is true every redraw replaces displayText with "E"; nothing in this
            // class sets error back to false after construction.
            if(error)
                displayText = "E";
            int t = 0;
            for(int digits = displayText.length(); t < digits; t++)
            {
                // Characters with no case below, such as the letters of "NaN" or "Infinity", keep
                // index -1 and draw nothing, but still count in the position formula, so they
                // leave blank slots.
                int index = -1;
                switch(displayText.charAt(t))
                {
                case 48: // '0'
                case 49: // '1'
                case 50: // '2'
                case 51: // '3'
                case 52: // '4'
                case 53: // '5'
                case 54: // '6'
                case 55: // '7'
                case 56: // '8'
                case 57: // '9'
                    // A digit's numeric value is its icon index, matching digitIcons positions 0
                    // to 9.
                    index = Integer.parseInt(String.valueOf(displayText.charAt(t)));
                    break;

                case 43: // '+'
                    index = 11;
                    break;

                case 45: // '-'
                    index = 12;
                    break;

                case 46: // '.'
                    index = 10;
                    break;

                case 69: // 'E'
                    index = 13;
                    break;
                }
                if(index >= 0)
                {
                    JLabel label = new JLabel(digitIcons[index]);
                    displayPanel.add(label);
                    // Icons are 16 by 22 and right-aligned: in a 420 by 30 panel, "12.5" puts t =
                    // 0 to 3 at x = 356, 372, 388 and 404, so the last icon ends at 420, and y =
                    // 15 - 11 = 4 centres them vertically.
                    label.setBounds(width - 16 * (digits - t), height / 2 - 22 / 2, 16, 22);
                }
            }

            // The labels were added to a container that may already be showing, so validate and
            // repaint make the new row appear.
            displayPanel.validate();
            displayPanel.repaint();
        }
    }

    double spareValue;
    /**
     * Running result that applyOperator folds each operand into; showResult copies it to operand.
     */
    double accumulator;
    /**
     * Number currently entered or shown: parsed from displayText by appendDigit, zeroed when a
     * point starts a new entry, and set from accumulator by showResult.
     */
    double operand;
    /**
     * True when the next digit or point must start a new number instead of extending displayText;
     * set after each result is shown.
     */
    boolean freshEntry;
    /**
     * Whether the current entry already has a decimal point; enterDecimal allows only one per
     * number.
     */
    boolean decimalEntered;
    /**
     * Error flag; while it is true refreshDisplay draws only the error icon.
     */
    boolean error;
    /**
     * True when no new number has been entered since the last result, so applyOperator skips
     * computing and only records the operator.
     */
    boolean resultPending;
    /**
     * Operator waiting to be applied by the next applyOperator call.
     */
    char operator;
    /**
     * Text the display draws; only digits, '+', '-', '.' and 'E' produce icons.
     */
    String displayText;
    /**
     * One icon per display character, indexed the way refreshDisplay maps characters.
     */
    private ImageIcon digitIcons[];
    /**
     * Fixed at 20 by the constructor; appendDigit, enterDecimal and refreshDisplay all measure
     * displayText against it.
     */
    private final int maxDigits;
}
