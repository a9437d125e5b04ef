/*
 * Shows a modeless dialog that turns an age into an exercise pulse range and a ceiling, scaled to
 * the counting interval chosen in the combo box. The constructor builds the widgets, recolors them
 * from the parent window's theme, centers the dialog on its parent and fills the age field from
 * the profile's birth date. Small listener classes in the package send three events to
 * calculateRates: Enter in the age field, the Calculate button and a change of interval. Clear
 * goes to a reset followed by updateAgeFromProfile. calculateRates reads the age field and, only
 * when the age is in range, writes all three read-only result fields. Those fields and the age
 * field are package-private and are written directly by the Clear listener.
 */
package unnamed;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.JDialog;
import javax.swing.JTextField;

//============================================
//GUI for Frame: Dialog to calcualte target
//heart rate range for a person based 
//on that person's age.  Rates are based on 
//the American Heart Association statistics.
//============================================

@SuppressWarnings("serial")
public final class AgeRateDialog extends JDialog
{
    //----------------------------------------
    //Private data members for objects needed
    ///by the main GUI window.
    //----------------------------------------
    private MainWindow parentWindow = null;
    /**
     * Holds the birth month, day and year as text; updateAgeFromProfile reads all three.
     */
    private AppSettings profile = null;
    /**
     * Created once here, and used by calculateRates to format the three result values.
     */
    private NumberFormats formatter = null;
    //----------------------------------------
    
    //Constructor sets up the initial state of the window and lays out its components.
 
    //----------------------------------------
    public AgeRateDialog(MainWindow zParentWindow, AppSettings appInfo)
    {
        //set up the some objects needed by this dialog and window.
        super(zParentWindow.self, false);
        // Used here for its theme settings and bounds, and later as the owner of the message that
        // calculateRates shows.
        parentWindow = zParentWindow;
        profile = appInfo;
        formatter = new NumberFormats();
        
        //start GUI initialization.
        initComponents();
        
        //get program theme settings and apply them to the components.
        ThemeColors colors = parentWindow.themeSettings;
        Color dialogCol = colors.panelBackground;
        Color delCol = colors.buttonBackground;
        Color editCol = colors.textFieldBackground;

        // Runs after initComponents, so these theme colors replace the fixed blue shades set
        // there. Panels and most labels take the panel color, the text fields and the combo take
        // the field color, and both buttons take the button color.
        setBackground(dialogCol);
        contentPanel.setBackground(dialogCol);
        formPanel.setBackground(dialogCol);
        sourcePanel.setBackground(dialogCol);
        agePanel.setBackground(dialogCol);        
        ageLabel.setBackground(dialogCol);
        ageField.setBackground(editCol);
        rangeHintPanel.setBackground(dialogCol);
        rangePanel.setBackground(dialogCol);
        lowerRateField.setBackground(editCol);
        andLabel.setBackground(dialogCol);
        upperRateField.setBackground(editCol);
        beatsLabel.setBackground(dialogCol);
        intervalCombo.setBackground(editCol);
        secondsLabel.setBackground(dialogCol);
        maxPanel.setBackground(dialogCol);
        excessLabel.setBackground(dialogCol);
        maxRateField.setBackground(editCol);
        periodLabel.setBackground(dialogCol);
        buttonRow.setBackground(dialogCol);
        buttonGroupPanel.setBackground(dialogCol);
        buttonSpacer.setBackground(dialogCol);
        calculateButton.setBackground(delCol);
        clearButton.setBackground(delCol);

        //center dialog on parent window.
        Rectangle r = parentWindow.getBounds();
        // The dialog is 392 by 229, and half of that size is subtracted from the parent's center,
        // using integer halves of 196 and 114. For a parent at (100, 50) sized 800 by 600: x = 100
        // + 400 - 196 = 304 and y = 50 + 300 - 114 = 236.
        int x = r.x + r.width / 2 - 392 / 2;
        int y = r.y + r.height / 2 - 229 / 2;
        setBounds(x, y, 392, 229);

        // Receives the dialog only after its final size and centered position have been set.
        WindowFitUtil.fitWindow(this);
        
        //populate age field from birth date settings in program profile.

        updateAgeFromProfile();
    }

    //----------------------------------------
    //Selects all text of the text field that
    //gained focus.
    //----------------------------------------
    static void selectAllText(FocusEvent event)
    {
        ((JTextField) event.getComponent()).selectAll();
    }

    //----------------------------------------
    //Clears the text selection of the text
    //field that lost focus.
    //----------------------------------------
    static void deselectText(FocusEvent event)
    {
        ((JTextField) event.getComponent()).select(0, 0);
    }
	
    //=======================================
    //Screen update methods
    //=======================================
	
    //----------------------------------------
    //Updates the age presented in the ageField
    //to reflect the age of the person who the
    //profile belongs to, as computed from the
    //person's birth month, day, and year.
    //----------------------------------------
    final void updateAgeFromProfile()
    {
        // Only makeDate is called on an instance; monthNumber and ageOf are called statically.
        CalendarHelper cal = new CalendarHelper();
        // The profile stores the month, day and year as strings, and each is converted to a number
        // before the date is built.
        int birthMonth = CalendarHelper.monthNumber(profile.birthMonth);
        int birthDay = NumberFormats.parseInt(profile.birthDay);
        int birthYear = NumberFormats.parseInt(profile.birthYear);
        // Whatever ageOf returns is written as is. A result outside 1 to 120 still appears in the
        // field, but calculateRates will not use it.
        int userAge = CalendarHelper.ageOf(cal.makeDate(birthMonth, birthDay, birthYear));
        ageField.setText(String.valueOf(userAge));
    }
    
    //=======================================
    //Functional and GUI construction methods
    //=======================================
	
    //----------------------------------------
    //Calculates the target heart rates for the
    //entered age according to the American
    //Heart Association.
    //----------------------------------------
    final void calculateRates()
    {
        //get age value
        String value = ageField.getText();
        // compareTo against an empty literal gives zero only when the field holds no characters.
        // Text made only of spaces passes this check and then fails the parse below.
        if (value.compareTo("") == 0)
        {
            String message = "<html><b>Cannot perform calculation.  Must enter a value for age.</b></html>";
            // The message window is owned by the main window. The method returns before any result
            // field changes, so earlier results stay on screen.
            ConfirmationDialog dlg = new ConfirmationDialog(parentWindow, "Message", false, message);
            dlg.setVisible(true);
            return;
        }

        //parse into an integer and determine whether value
        //is within a wide enough range to yield informative heart rates.
        int age = 0;
        try
        {
            // Text that is not a whole number throws here and leaves age at 0.
            age = Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            //do nothing.
        }
	
        // Accepts 1 to 120 inclusive, the same bounds the age field's verifier is built with. An
        // age of 0 from a failed parse, or any value outside the range, leaves all three result
        // fields unchanged and shows no message.
        if ((age > 0) && (age < 121))
        {
            //get selected time interval according to which the user's pulse will be taken

            int timeUnits = 1; //default to heart rate with respect to 60seconds.
            // The combo model holds only the strings "60", "30" and "15", so this cast succeeds.
            String interval = (String)intervalCombo.getSelectedItem();
            try
            {
                // Turns the interval into a divisor of the per-minute rate: "60" gives 1, "30"
                // gives 2 and "15" gives 4. An item of "0" would throw an uncaught
                // ArithmeticException, and an item that does not divide 60 evenly would be
                // truncated, for example "45" gives 1.
                timeUnits = 60 / (Integer.parseInt(interval));
            }
            catch (NumberFormatException e)
            {
                //do nothing.
            }

            //get and display the rates in the text fields.
            int max_beats = (220 - age) / timeUnits;
            // max_beats is 220 minus the age, integer-divided by the divisor. lower is half of it
            // and upper is seven tenths of it, both truncated. Age 40 at 60 seconds gives 180, 90
            // and 126. Age 40 at 15 seconds gives 180 / 4 = 45, lower 22 (from 22.5) and upper 31
            // (from 31.5).
            int lower = (int)((double)max_beats * .5);
            // The multiply and the divide both happen in double, and the cast truncates toward
            // zero only at the end: 45.0 * 7 / 10 = 31.5, which becomes 31.
            int upper = (int)((double)max_beats * 7 / 10);
	
            // Each value goes through formatter.padInt with a width argument of 3. All three
            // fields come from the same max_beats on every successful run.
            lowerRateField.setText(formatter.padInt(lower, 3));
            upperRateField.setText(formatter.padInt(upper, 3));
            maxRateField.setText(formatter.padInt(max_beats, 3));
        }	
    }

    //----------------------------------------
    //Builds and lays out the dialog's
    //components.
    //----------------------------------------
    private void initComponents()
    {
        // Creates every component first, then configures each one and adds it to its panel from
        // top to bottom. The constructor's theme pass relies on all of these fields being set by
        // this point.
        contentPanel = new javax.swing.JPanel();
        formPanel = new javax.swing.JPanel();
        agePanel = new javax.swing.JPanel();
        ageLabel = new javax.swing.JLabel();
        ageField = new javax.swing.JTextField();
        rangeHintPanel = new javax.swing.JPanel();
        rangeHintLabel = new javax.swing.JLabel();
        rangePanel = new javax.swing.JPanel();
        lowerRateField = new javax.swing.JTextField();
        andLabel = new javax.swing.JLabel();
        upperRateField = new javax.swing.JTextField();
        beatsLabel = new javax.swing.JLabel();
        intervalCombo = new javax.swing.JComboBox<>();
        secondsLabel = new javax.swing.JLabel();
        maxPanel = new javax.swing.JPanel();
        excessLabel = new javax.swing.JLabel();
        maxRateField = new javax.swing.JTextField();
        periodLabel = new javax.swing.JLabel();
        buttonRow = new javax.swing.JPanel();
        buttonGroupPanel = new javax.swing.JPanel();
        calculateButton = new javax.swing.JButton();
        buttonSpacer = new javax.swing.JPanel();
        clearButton = new javax.swing.JButton();
        sourcePanel = new javax.swing.JPanel();
        sourceLabel = new javax.swing.JLabel();

        // Closing the dialog disposes it, releasing its native window resources, rather than only
        // hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Target Heart Rate Calculator");
        setBackground(new java.awt.Color(143, 186, 228));
        setFont(new java.awt.Font("Helvetica Neue", 0, 13)); // NOI18N

        contentPanel.setBackground(new java.awt.Color(143, 186, 228));

        formPanel.setBackground(new java.awt.Color(153, 204, 255));
        // formPanel is fixed at 360 by 200 inside the 392 by 229 dialog.
        formPanel.setMaximumSize(new java.awt.Dimension(360, 200));
        formPanel.setMinimumSize(new java.awt.Dimension(360, 200));
        formPanel.setPreferredSize(new java.awt.Dimension(360, 200));
        // The Y-axis box stacks the rows in the order they are added: age, hint, range, maximum,
        // buttons and source.
        formPanel.setLayout(new javax.swing.BoxLayout(formPanel, javax.swing.BoxLayout.Y_AXIS));

        agePanel.setBackground(new java.awt.Color(143, 186, 228));
        // The box layout honors this maximum, so the age row can stretch wide but stays 35 pixels
        // tall; the later rows are capped at 30.
        agePanel.setMaximumSize(new java.awt.Dimension(32767, 35));
        agePanel.setMinimumSize(new java.awt.Dimension(100, 35));
        agePanel.setPreferredSize(new java.awt.Dimension(500, 35));
        agePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        ageLabel.setBackground(new java.awt.Color(143, 186, 228));
        ageLabel.setForeground(new java.awt.Color(51, 51, 51));
        ageLabel.setText("<html><b>Enter Your Age:</b></html>");
        agePanel.add(ageLabel);

        ageField.setColumns(3);
        ageField.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        ageField.setForeground(new java.awt.Color(51, 51, 51));
        ageField.setCaretColor(new java.awt.Color(51, 51, 51));
        // Built with the bounds 1 and 120, matching the range check in calculateRates.
        ageField.setInputVerifier(new IntegerRangeVerifier(1, 120, 3, false));
        ageField.setMaximumSize(new java.awt.Dimension(60, 28));
        ageField.setMinimumSize(new java.awt.Dimension(60, 28));
        ageField.setPreferredSize(new java.awt.Dimension(60, 28));
        // Both listeners hold this dialog. Focus changes select and clear the age text, and Enter
        // triggers calculateRates.
        ageField.addFocusListener(new AgeFieldFocusAdapter(AgeRateDialog.this));
        ageField.addActionListener(new AgeFieldActionListener(AgeRateDialog.this));
        agePanel.add(ageField);

        formPanel.add(agePanel);

        rangeHintPanel.setBackground(new java.awt.Color(143, 186, 228));
        rangeHintPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        rangeHintPanel.setMinimumSize(new java.awt.Dimension(100, 30));
        rangeHintPanel.setPreferredSize(new java.awt.Dimension(500, 30));
        rangeHintPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        rangeHintLabel.setForeground(new java.awt.Color(51, 51, 51));
        rangeHintLabel.setText("<html><b>While exercising, your heart rate should be between</b></html>");
        rangeHintLabel.setMaximumSize(new java.awt.Dimension(500, 16));
        rangeHintLabel.setMinimumSize(new java.awt.Dimension(500, 16));
        rangeHintLabel.setPreferredSize(new java.awt.Dimension(500, 16));
        rangeHintPanel.add(rangeHintLabel);

        formPanel.add(rangeHintPanel);

        rangePanel.setBackground(new java.awt.Color(143, 186, 228));
        rangePanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        rangePanel.setMinimumSize(new java.awt.Dimension(100, 30));
        rangePanel.setPreferredSize(new java.awt.Dimension(500, 30));
        rangePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        // The result fields are read-only; only calculateRates and the Clear listener change their
        // text.
        lowerRateField.setEditable(false);
        lowerRateField.setColumns(3);
        lowerRateField.setForeground(new java.awt.Color(51, 51, 51));
        lowerRateField.setCaretColor(new java.awt.Color(51, 51, 51));
        // Built with the bounds 0 and 220. The largest value calculateRates can write is 219, for
        // age 1 at 60 seconds.
        lowerRateField.setInputVerifier(new IntegerRangeVerifier(0, 220, 3, false));
        lowerRateField.setMaximumSize(new java.awt.Dimension(60, 28));
        lowerRateField.setMinimumSize(new java.awt.Dimension(60, 28));
        lowerRateField.setPreferredSize(new java.awt.Dimension(60, 28));
        rangePanel.add(lowerRateField);

        andLabel.setBackground(new java.awt.Color(143, 186, 228));
        andLabel.setForeground(new java.awt.Color(51, 51, 51));
        andLabel.setText("<html><b> and </b></html>");
        rangePanel.add(andLabel);

        upperRateField.setEditable(false);
        upperRateField.setColumns(3);
        upperRateField.setForeground(new java.awt.Color(51, 51, 51));
        upperRateField.setCaretColor(new java.awt.Color(51, 51, 51));
        upperRateField.setInputVerifier(new IntegerRangeVerifier(0, 220, 3, false));
        upperRateField.setMaximumSize(new java.awt.Dimension(60, 28));
        upperRateField.setMinimumSize(new java.awt.Dimension(60, 28));
        upperRateField.setPreferredSize(new java.awt.Dimension(60, 28));
        rangePanel.add(upperRateField);

        beatsLabel.setBackground(new java.awt.Color(143, 186, 228));
        beatsLabel.setForeground(new java.awt.Color(51, 51, 51));
        beatsLabel.setText("<html><b> beats every </b></html>");
        rangePanel.add(beatsLabel);

        intervalCombo.setForeground(new java.awt.Color(51, 51, 51));
        // A DefaultComboBoxModel built from an array selects its first item, so "60" is the
        // starting interval.
        intervalCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "60", "30", "15" }));
        intervalCombo.setMaximumSize(new java.awt.Dimension(65, 22));
        intervalCombo.setMinimumSize(new java.awt.Dimension(65, 22));
        intervalCombo.setPreferredSize(new java.awt.Dimension(65, 22));
        // Every interval change runs calculateRates, so a change while the age field is blank also
        // shows the empty-age message.
        intervalCombo.addActionListener(new IntervalComboListener(AgeRateDialog.this));
        rangePanel.add(intervalCombo);

        secondsLabel.setBackground(new java.awt.Color(143, 186, 228));
        secondsLabel.setForeground(new java.awt.Color(51, 51, 51));
        secondsLabel.setText("<html><b> seconds.</b></html>");
        rangePanel.add(secondsLabel);

        formPanel.add(rangePanel);

        maxPanel.setBackground(new java.awt.Color(143, 186, 228));
        maxPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        maxPanel.setMinimumSize(new java.awt.Dimension(100, 30));
        maxPanel.setPreferredSize(new java.awt.Dimension(500, 30));
        maxPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

        excessLabel.setBackground(new java.awt.Color(143, 186, 228));
        excessLabel.setForeground(new java.awt.Color(51, 51, 51));
        excessLabel.setText("<html><b>It should not exceed</b></html>");
        maxPanel.add(excessLabel);

        maxRateField.setEditable(false);
        maxRateField.setColumns(3);
        maxRateField.setForeground(new java.awt.Color(51, 51, 51));
        maxRateField.setCaretColor(new java.awt.Color(51, 51, 51));
        maxRateField.setInputVerifier(new IntegerRangeVerifier(0, 220, 3, false));
        maxRateField.setMaximumSize(new java.awt.Dimension(60, 28));
        maxRateField.setMinimumSize(new java.awt.Dimension(60, 28));
        maxRateField.setPreferredSize(new java.awt.Dimension(60, 28));
        maxPanel.add(maxRateField);

        periodLabel.setBackground(new java.awt.Color(143, 186, 228));
        periodLabel.setForeground(new java.awt.Color(51, 51, 51));
        periodLabel.setText("<html><b>.</b></html>");
        maxPanel.add(periodLabel);

        formPanel.add(maxPanel);

        buttonRow.setBackground(new java.awt.Color(143, 186, 228));
        buttonRow.setMaximumSize(new java.awt.Dimension(500, 35));
        buttonRow.setMinimumSize(new java.awt.Dimension(500, 35));
        buttonRow.setPreferredSize(new java.awt.Dimension(500, 35));
        // The right-aligned flow places the button group at the row's right edge.
        buttonRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonGroupPanel.setBackground(new java.awt.Color(143, 186, 228));
        // LINE_AXIS lays out Calculate, the spacer and Clear side by side; the spacer's 10 by 10
        // maximum limits the gap between the buttons.
        buttonGroupPanel.setLayout(new javax.swing.BoxLayout(buttonGroupPanel, javax.swing.BoxLayout.LINE_AXIS));

        calculateButton.setBackground(new java.awt.Color(143, 186, 228));
        calculateButton.setForeground(new java.awt.Color(51, 51, 51));
        calculateButton.setText("Calculate");
        calculateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        calculateButton.setMaximumSize(new java.awt.Dimension(105, 29));
        calculateButton.setMinimumSize(new java.awt.Dimension(105, 29));
        calculateButton.setPreferredSize(new java.awt.Dimension(105, 29));
        // Calculate runs calculateRates. Clear, below, blanks the fields and then refills the age
        // from the profile.
        calculateButton.addActionListener(new CalculateButtonListener(AgeRateDialog.this));
        buttonGroupPanel.add(calculateButton);

        buttonSpacer.setBackground(new java.awt.Color(143, 186, 228));
        buttonSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
        buttonGroupPanel.add(buttonSpacer);

        clearButton.setBackground(new java.awt.Color(143, 186, 228));
        clearButton.setForeground(new java.awt.Color(51, 51, 51));
        clearButton.setText("Clear");
        clearButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        clearButton.setMaximumSize(new java.awt.Dimension(80, 29));
        clearButton.setMinimumSize(new java.awt.Dimension(80, 29));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 29));
        clearButton.addActionListener(new ClearButtonListener(AgeRateDialog.this));
        buttonGroupPanel.add(clearButton);

        buttonRow.add(buttonGroupPanel);

        formPanel.add(buttonRow);

        sourcePanel.setBackground(new java.awt.Color(143, 186, 228));
        sourcePanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        sourcePanel.setMinimumSize(new java.awt.Dimension(100, 30));
        sourcePanel.setPreferredSize(new java.awt.Dimension(500, 30));
        sourcePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        sourceLabel.setForeground(new java.awt.Color(51, 51, 51));
        sourceLabel.setText("<html><body><u>Source</u>:  American Heart Association.</body></html>");
        sourceLabel.setMaximumSize(new java.awt.Dimension(225, 15));
        sourceLabel.setMinimumSize(new java.awt.Dimension(225, 15));
        sourceLabel.setPreferredSize(new java.awt.Dimension(225, 15));
        sourcePanel.add(sourceLabel);

        formPanel.add(sourcePanel);

        // contentPanel keeps JPanel's default flow layout, which centers the fixed-size formPanel
        // horizontally.
        contentPanel.add(formPanel);

        getContentPane().add(contentPanel, java.awt.BorderLayout.CENTER);
    }

    //----------------------------------------
    //Component declarations.
    //----------------------------------------
    private javax.swing.JLabel ageLabel;
    private javax.swing.JLabel andLabel;
    /**
     * Package-private, as are the three result fields, because ClearButtonListener writes all four
     * directly.
     */
    javax.swing.JTextField ageField;
    private javax.swing.JLabel beatsLabel;
    private javax.swing.JLabel excessLabel;
    private javax.swing.JLabel periodLabel;
    private javax.swing.JPanel rangePanel;
    private javax.swing.JButton clearButton;
    private javax.swing.JButton calculateButton;
    private javax.swing.JPanel contentPanel;
    javax.swing.JTextField lowerRateField;
    private javax.swing.JPanel maxPanel;
    private javax.swing.JPanel rangeHintPanel;
    private javax.swing.JPanel buttonGroupPanel;
    private javax.swing.JLabel rangeHintLabel;
    private javax.swing.JLabel secondsLabel;
    javax.swing.JTextField maxRateField;
    private javax.swing.JLabel sourceLabel;
    javax.swing.JTextField upperRateField;
    private javax.swing.JPanel formPanel;
    private javax.swing.JPanel sourcePanel;
    private javax.swing.JPanel buttonRow;
    /**
     * Typed to String, which the cast of the selected item in calculateRates relies on.
     */
    private javax.swing.JComboBox<String> intervalCombo;
    private javax.swing.JPanel agePanel;
    private javax.swing.JPanel buttonSpacer;
	
}
