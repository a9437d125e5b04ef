/*
 * A dialog that estimates calories burned from body weight, an activity and a duration. The
 * constructor builds the components, loads a table of activity names and integer values from a
 * bundled text resource into metValues, fills the activity drop-down from that table, and restores
 * the unit, time fields and last activity from the settings and the passed-in time values.
 * calculate reads the weight field enabled for the chosen unit, converts it to pounds, turns the
 * H:M:S fields into seconds and scales the activity's table value by weight and time.
 * updateFieldStates keeps exactly one weight field enabled to match the unit box. initComponents
 * must run before any method that touches a component field, because those fields stay null until
 * it assigns them.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

// calculator use: select unit, select activity, enter time, click calculate
public class CalorieCalculatorDialog extends JDialog {

   // CONSTANTS
   private final int activityCount = 240; // set the number of activities in the table of values

   /**
    * Divisor in calculate: a person at this weight gets the table value unchanged, and at 260 lb
    * gets twice it.
    */
   private final double referenceWeight = 130;  // table values are calories per hour for a 130 lb body weight
   /**
    * Multiplies a kilogram entry into pounds so metric input is scaled against the same
    * pound-based referenceWeight.
    */
   private final double kilogramsToPounds = 2.20462;
   /**
    * 3600; calculate divides the parsed seconds by this to get hours, e.g. 5400 s becomes 1.5.
    */
   private final double secondsPerHour = 60 * 60;

   /**
    * Supplies the parent window, the theme colors and the bounds used to center the dialog; it is
    * dereferenced in the constructor, so it must not be null.
    */
   private MainWindow owner = null;

   // time values passed in; null if there are none
   ValueHolder lastTime = null;

   /**
    * Holds the useMetric flag that picks the starting unit and the caloricBalance value that
    * stores the last chosen activity name.
    */
   private AppSettings userPrefs = null;

   /**
    * Parses the weight and table numbers and formats the result shown in caloriesField.
    */
   private NumberFormats numberConverter = null;
   /**
    * Turns the joined "H:M:S" text into the number that calculate treats as seconds.
    */
   private CalendarHelper timeParser = null;
   
   // OBJECTS TO READ AND STORE TABLE
   private Hashtable metValues;

   /** Creates new form CalorieCalculatorDialog */
   public CalorieCalculatorDialog(MainWindow owner, boolean modal, ValueHolder lastTime, AppSettings up) {
      // The parent window for the JDialog is taken from owner.self rather than from owner itself.
      super ( owner.self, modal );
      this.owner = owner;
      this.lastTime = lastTime;
      userPrefs = up;
      
      // Both helpers are created before anything else reads them: the table load uses
      // numberConverter and calculate uses both.
      numberConverter = new NumberFormats();
      timeParser = new CalendarHelper();

      // Must precede every line below, since the text fields, buttons and combo boxes are only
      // created here.
      initComponents();

      // A client property read by some look and feels to show hint text in an empty field; under a
      // look and feel that ignores it, nothing changes.
      hoursField.putClientProperty("JTextField.placeholderText", " H");
      minutesField.putClientProperty("JTextField.placeholderText", " M");
      secondsField.putClientProperty("JTextField.placeholderText", " S");


      // set any theme dependent component colors
      setThemeColors(owner.themeSettings);

      Rectangle r = owner.getBounds();
      // Centers the fixed 438 x 503 size on the owner, using integer division; for an owner at x =
      // 100 and width 800, x is 100 + 400 - 219 = 281.
      setBounds(r.x + r.width/2 - 438/2, r.y + r.height/2 - 503/2, 438, 503); // center over the owner window
      WindowFitUtil.fitWindow( this ); // make sure dialog is on screen

      // The Apply & Close button depends on lastTime, so with no time values passed in the dialog
      // can only calculate and clear.
      if(lastTime != null) // applying is only possible when time values were passed in
         applyButton.setEnabled(true);
      else
         applyButton.setEnabled(false);
      
      // READ IN THE VALUES FROM THE LIST
      metValues = new Hashtable(activityCount); // activity,value pairs
      // Each line read from the resource is kept here until the loop decides whether to use it.
      String line;
      try
      {
         // The leading slash makes the path absolute from the classpath root, not relative to this
         // class's package.
         InputStream inputStream = CalorieCalculatorDialog.class.getResourceAsStream("/data/calorieCalculator/caloriesBurnedTable.txt");
         InputStreamReader is = new InputStreamReader(inputStream);

         BufferedReader br = new BufferedReader(is);
         // Reads until end of stream; any line is either a comment, too short, or an
         // activity~value pair.
         while((line = br.readLine()) != null)
         {
            // Lines beginning with "--" are treated as comments and never reach the map.
            if(line.startsWith("--"))
               continue;
   
            if(line.length() > 1) // skip empty and one-character lines
            {
               // Splits on "~", taking the first token as the activity name and the second as its
               // value; for "Walking~280" the key is "Walking" and 280 is stored, and any later
               // tokens are ignored.
               StringTokenizer st = new StringTokenizer(line, "~");
               String key = st.nextToken();
               // The value is kept as an int, so the table must hold whole numbers.
               int valueInt = numberConverter.parseInt(st.nextToken());
   
               // A repeated activity name replaces the earlier entry, so the last occurrence in
               // the file wins and the drop-down shows the name once.
               metValues.put(key, Integer.valueOf(valueInt));
            }
         } // while

         // Only reached when the loop finishes; if an IOException is thrown mid-read, control
         // jumps to the catch blocks and the reader is not closed here.
         br.close();
      }
      // read errors are ignored; the activity list keeps what was read so far
      catch(MalformedURLException ex)
      {
      }
      catch(FileNotFoundException fnf)
      {
      }
      catch(IOException io)
      {
      }

      // END READING/STORE TABLE

      // INITIALIZE ACTIVITY DROPDOWN WITH SAVED ACTIVITY NAMES

      Vector activities = new Vector(activityCount);

      // Copies every loaded activity name into the Vector; with an empty table the drop-down ends
      // up with no items.
      for(Enumeration e2 = metValues.keys(); e2.hasMoreElements(); )
        activities.add(e2.nextElement());

      // Hashtable key order is not defined, so the names are passed through
      // MainWindow.sortProfiles before they become the combo box model.
      MainWindow.sortProfiles(activities);

      // The same Vector that was sorted becomes the combo box's list of items.
      activityBox.setModel(new DefaultComboBoxModel(activities));

      // initialize lb weight box based on smoker flag
      if(userPrefs.settings.useMetric.equals("Y"))
      {
         // The strings set here must match the two items given to unitBox in initComponents; with
         // "Y" the metric entry is chosen, anything else leaves English.
         unitBox.setSelectedItem("Metric");
      }
      else // english weight chosen by default
      {
         // Also the only branch for a useMetric value other than "Y".
         unitBox.setSelectedItem("English");
      }

      // Called directly so the enabled weight field and its background match the selected unit,
      // whatever the unit box listener does when the selection is set.
      updateFieldStates(); // initialize which weight field is enabled

      if(lastTime != null) // if passed pre-populated time entries
      {
         // Prefills the three time fields from the passed-in values so the user only has to add
         // weight and activity.
         hoursField.setText(lastTime.getFirstValue());
         minutesField.setText(lastTime.getSecondValue());
         secondsField.setText(lastTime.getThirdValue());
      }

      // restore the last selected activity
      if(!userPrefs.settings.caloricBalance.equals(""))
      {
         // For a non-editable JComboBox, a name that is not in the list leaves the current
         // selection unchanged, so a stale saved activity does no harm.
         activityBox.setSelectedItem(userPrefs.settings.caloricBalance);
      }

   } // constructor

   

   /**
    * Reads the inputs, validates weight text and time, saves the chosen activity and writes the
    * result; on a validation failure it shows a message and leaves caloriesField unchanged.
    */
   final void calculate() // determine calories burned
   {
      // Always ends up in pounds, whichever unit was chosen, because the table is referenced to a
      // pound weight.
      double weight = 0;
      
      String weightString = null;
      
      // Only the field for the selected unit is read; text left in the disabled field is ignored.
      if(((String) unitBox.getSelectedItem()).equals("Metric"))
      {
         weightString = kilogramsField.getText();
         // For 65 kg this gives 65 x 2.20462 = 143.30 lb.
         weight = kilogramsToPounds * numberConverter.parseDouble(weightString);
      }
      else // English box selected
      {
         weightString = poundsField.getText();
         weight = numberConverter.parseDouble(weightString);
      }

      // Joins the fields even when some are empty, giving strings such as "1::" or "::"; whatever
      // parseTime returns for those decides whether the time check below passes.
      String fixedTime = hoursField.getText() + ":" + minutesField.getText() + ":" + secondsField.getText();
      // The formula below divides this by secondsPerHour, so it is used as a number of seconds.
      double timeDec = timeParser.parseTime(fixedTime, ""); // to seconds
      
      // flag missing values
      if(weightString.equals(""))
      {
         new ConfirmationDialog(owner, "Message", false, "<html><b>Cannot perform calculation.  Must enter a value for weight.</b></html>").setVisible(true);
         return;
      }

      // Rejects a zero duration and anything below one second before any result is written.
      if(timeDec < 1)
      {
         new ConfirmationDialog(owner, "Message", false, "<html><b>Cannot perform calculation.  Must enter a value for time.</b></html>").setVisible(true);
         return;
      }
      
      String activitySelected;
      
      // getSelectedItem is null when the drop-down has no items, for example when the table could
      // not be read; calculate then does nothing further and shows no message.
      if((activitySelected = (String) activityBox.getSelectedItem()) != null) // if have selected activity type
      {
         // Saved into the settings before the result is computed, so the constructor can restore
         // this activity the next time the dialog opens.
         userPrefs.settings.caloricBalance = activitySelected; // remember the selected activity in the profile
         
         double burned = 0;
         // The selected name is looked up in the map built by the constructor; the drop-down only
         // offers names taken from that map's keys.
         int met = ((Integer) metValues.get(activitySelected)).intValue(); // retrieve the table value for the activity
         // Scales the table value linearly by weight and hours; 65 kg (143.30 lb) for 1:30:00 with
         // a table value of 240 gives 143.30 / 130 x 240 x 1.5 = 396.83.
         burned = (weight/referenceWeight) * (double) met * (timeDec/secondsPerHour); // calculate calories
         
         // Written with two decimal places, so 396.8295 shows as 396.83.
         caloriesField.setText(numberConverter.formatFixed(burned, 2));
      }
      
   } // calculate method


   /**
    * Meant for focus events from text fields: the cast requires the event source to be a
    * JTextField, and any other component throws ClassCastException.
    */
   static void selectAllText(FocusEvent f) // for text boxes
   {
      JTextField jt = (JTextField) f.getComponent();
      jt.selectAll();
   }


   /**
    * select(0, 0) leaves an empty selection with the caret at the start, undoing selectAll when
    * focus leaves.
    */
   static void deselectText(FocusEvent f) // for text boxes
   {
      JTextField jt = (JTextField) f.getComponent();
      jt.select(0, 0);
   }

   
   /**
    * Reads owner.themeSettings each time, so the colors follow the theme as it is when called; it
    * needs initComponents to have run first.
    */
   final void updateFieldStates() // update enabled flags for text box, background
   {
      final ThemeColors tc = owner.themeSettings;
      final Color enabledColor = tc.textFieldBackground;
      final Color disableColor = tc.textFieldDisabledBackground;

      // enable text field and color based on selection in unit dropdown
      if(((String) unitBox.getSelectedItem()).compareTo("English") == 0) // selected english, disable kg field
      {
         poundsField.setEnabled(true);
         kilogramsField.setEnabled(false);
         poundsField.setBackground(enabledColor);
         kilogramsField.setBackground(disableColor);
      }
      else
      {
         poundsField.setEnabled(false);
         kilogramsField.setEnabled(true);
         poundsField.setBackground(disableColor);
         kilogramsField.setBackground(enabledColor);
      }
      
   } // updateFieldStates method


   /**
    * Replaces the fixed white border and dark label colors set in initComponents with the theme's
    * colors; it must run after initComponents, because it writes to component fields.
    */
   @SuppressWarnings({"unchecked", "rawtypes"})
    private void setThemeColors(ThemeColors tc)
   {
      Color panelBackground = tc.panelBackground;
      Color buttonBackground = tc.buttonBackground;
      Color borderColor = tc.borderColor;
      Color labelForeground = tc.labelForeground;

      // Each titled border is rebuilt rather than edited, keeping the same title, bold 13-point
      // font and default placement while taking the theme's line and title colors.
      descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), labelForeground)); // NOI18N
      unitPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Select:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), labelForeground)); // NOI18N
      measurementsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Measurements:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), labelForeground)); // NOI18N
      activityPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Activity:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), labelForeground)); // NOI18N
      totalTimePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Total Time:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), labelForeground)); // NOI18N
      caloriesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Calories Burned:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), labelForeground)); // NOI18N

      // Panels, labels and spacers take the panel background and the three buttons take the button
      // background; the weight fields' backgrounds are left to updateFieldStates.
      this.setBackground(panelBackground);
      mainPanel.setBackground(panelBackground);
      formPanel.setBackground(panelBackground);
      descriptionPanel.setBackground(panelBackground);
      descriptionLabel.setBackground(panelBackground);
      unitPanel.setBackground(panelBackground);
      measurementsPanel.setBackground(panelBackground);
      weightLabel.setBackground(panelBackground);
      poundsLabel.setBackground(panelBackground);
      measurementsSpacer.setBackground(panelBackground);
      kilogramsLabel.setBackground(panelBackground);
      activityPanel.setBackground(panelBackground);
      totalTimePanel.setBackground(panelBackground);
      timeEntryPanel.setBackground(panelBackground);
      timeLabel.setBackground(panelBackground);
      timeFieldsPanel.setBackground(panelBackground);
      hoursMinutesSeparator.setBackground(panelBackground);
      minutesSecondsSeparator.setBackground(panelBackground);
      caloriesPanel.setBackground(panelBackground);
      buttonsPanel.setBackground(panelBackground);
      buttonBox.setBackground(panelBackground);
      calculateButton.setBackground(buttonBackground);
      calculateSpacer.setBackground(panelBackground);
      clearButton.setBackground(buttonBackground);
      clearSpacer.setBackground(panelBackground);
      applyButton.setBackground(buttonBackground);
      
   } // setThemeColors method


   /** Creates and lays out the dialog's components. */

    @SuppressWarnings({"unchecked", "rawtypes"})
   private void initComponents() {
      // All components are created first so the layout code below can refer to any of them in any
      // order.
      mainPanel = new javax.swing.JPanel();
      formPanel = new javax.swing.JPanel();
      descriptionPanel = new javax.swing.JPanel();
      descriptionLabel = new javax.swing.JLabel();
      unitPanel = new javax.swing.JPanel();
      unitBox = new javax.swing.JComboBox();
      measurementsPanel = new javax.swing.JPanel();
      weightLabel = new javax.swing.JLabel();
      poundsField = new javax.swing.JTextField();
      poundsLabel = new javax.swing.JLabel();
      measurementsSpacer = new javax.swing.JPanel();
      kilogramsField = new javax.swing.JTextField();
      kilogramsLabel = new javax.swing.JLabel();
      activityPanel = new javax.swing.JPanel();
      activityBox = new javax.swing.JComboBox();
      totalTimePanel = new javax.swing.JPanel();
      timeEntryPanel = new javax.swing.JPanel();
      timeLabel = new javax.swing.JLabel();
      timeFieldsPanel = new javax.swing.JPanel();
      hoursField = new javax.swing.JTextField();
      hoursMinutesSeparator = new javax.swing.JLabel();
      minutesField = new javax.swing.JTextField();
      minutesSecondsSeparator = new javax.swing.JLabel();
      secondsField = new javax.swing.JTextField();
      caloriesPanel = new javax.swing.JPanel();
      caloriesField = new javax.swing.JTextField();
      buttonsPanel = new javax.swing.JPanel();
      buttonBox = new javax.swing.JPanel();
      calculateButton = new javax.swing.JButton();
      calculateSpacer = new javax.swing.JPanel();
      clearButton = new javax.swing.JButton();
      clearSpacer = new javax.swing.JPanel();
      applyButton = new javax.swing.JButton();

      // Closing the window disposes the dialog instead of only hiding it.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      setTitle("Calories Burned Calculator");
      // The fixed colors set throughout this method are defaults that setThemeColors later
      // overrides for borders and backgrounds.
      setBackground(new java.awt.Color(143, 186, 228));
      setFont(new java.awt.Font("Helvetica Neue", 0, 10)); // NOI18N

      mainPanel.setBackground(new java.awt.Color(143, 186, 228));
      mainPanel.setMaximumSize(new java.awt.Dimension(340, 400));
      mainPanel.setMinimumSize(new java.awt.Dimension(340, 400));
      mainPanel.setPreferredSize(new java.awt.Dimension(340, 400));

      formPanel.setBackground(new java.awt.Color(143, 186, 228));
      formPanel.setMaximumSize(new java.awt.Dimension(400, 470));
      formPanel.setMinimumSize(new java.awt.Dimension(400, 470));
      formPanel.setPreferredSize(new java.awt.Dimension(400, 470));
      // The sections are stacked top to bottom in the order they are added below: description,
      // unit, measurements, activity, time, calories, buttons.
      formPanel.setLayout(new javax.swing.BoxLayout(formPanel, javax.swing.BoxLayout.Y_AXIS));

      descriptionPanel.setBackground(new java.awt.Color(143, 186, 228));
      // The hex strings parse to 255 and 51, giving a white line and a dark grey title, the same
      // 51, 51, 51 used for the foregrounds elsewhere.
      descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(Integer.parseInt("FF", 16),Integer.parseInt("FF", 16),Integer.parseInt("FF", 16))), "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new Color(Integer.parseInt("33", 16),Integer.parseInt("33", 16),Integer.parseInt("33", 16))));
      descriptionPanel.setFont(new java.awt.Font("Helvetica Neue", 1, 13)); // NOI18N
      // A maximum width of 32767 lets the description section stretch to the full width the
      // vertical BoxLayout gives it.
      descriptionPanel.setMaximumSize(new java.awt.Dimension(32767, 145));
      descriptionPanel.setMinimumSize(new java.awt.Dimension(500, 145));
      descriptionPanel.setPreferredSize(new java.awt.Dimension(500, 145));
      descriptionPanel.setLayout(new java.awt.BorderLayout());

      descriptionLabel.setBackground(new java.awt.Color(143, 186, 228));
      descriptionLabel.setForeground(new java.awt.Color(51, 51, 51));
      descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
      // The count of 240 in this text and activityCount describe the same table, so a table with a
      // different number of rows needs both changed.
      descriptionLabel.setText("<html><body>Use this tool to estimate calories burned for common activities based on body weight. It includes data for 240 activities. Total calories burned is only an approximate value. Results will vary according to the intensity of the exercise and a person's fitness level. <u>Source</u>: Adapted from information provided by the U.S. government and data from The Official Journal of the American College of Sports Medicine.</body></html>");
      descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
      descriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 170));
      descriptionLabel.setMinimumSize(new java.awt.Dimension(100, 170));
      descriptionLabel.setPreferredSize(new java.awt.Dimension(400, 170));
      descriptionPanel.add(descriptionLabel, BorderLayout.CENTER);

      formPanel.add(descriptionPanel);

      unitPanel.setBackground(new java.awt.Color(143, 186, 228));
      unitPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(Integer.parseInt("FF", 16),Integer.parseInt("FF", 16),Integer.parseInt("FF", 16))), "Select:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new Color(Integer.parseInt("33", 16),Integer.parseInt("33", 16),Integer.parseInt("33", 16))));
      unitPanel.setFont(new java.awt.Font("Helvetica Neue", 1, 13)); // NOI18N
      unitPanel.setMaximumSize(new java.awt.Dimension(500, 55));
      unitPanel.setMinimumSize(new java.awt.Dimension(500, 55));
      unitPanel.setPreferredSize(new java.awt.Dimension(500, 55));
      unitPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 5, 0));

      unitBox.setForeground(new java.awt.Color(51, 51, 51));
      // These two strings are compared in the constructor, calculate and updateFieldStates, so
      // renaming an item means changing those comparisons too.
      unitBox.setModel(new DefaultComboBoxModel(new String[] { "English", "Metric" }));
      unitBox.setMaximumSize(new java.awt.Dimension(90, 28));
      unitBox.setMinimumSize(new java.awt.Dimension(90, 28));
      unitBox.setPreferredSize(new java.awt.Dimension(90, 28));
      // Registered so that changing the unit can refresh the enabled weight field; the listener
      // receives this dialog.
      unitBox.addActionListener(new UpdateFieldStatesListener(this));

      unitPanel.add(unitBox);

      formPanel.add(unitPanel);

      measurementsPanel.setBackground(new java.awt.Color(143, 186, 228));
      measurementsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(Integer.parseInt("FF", 16),Integer.parseInt("FF", 16),Integer.parseInt("FF", 16))), "Measurements:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new Color(Integer.parseInt("33", 16),Integer.parseInt("33", 16),Integer.parseInt("33", 16))));
      measurementsPanel.setFont(new java.awt.Font("Helvetica Neue", 1, 13)); // NOI18N
      measurementsPanel.setMaximumSize(new java.awt.Dimension(500, 55));
      measurementsPanel.setMinimumSize(new java.awt.Dimension(500, 55));
      measurementsPanel.setPreferredSize(new java.awt.Dimension(500, 55));
      measurementsPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 5, 0));

      weightLabel.setBackground(new java.awt.Color(143, 186, 228));
      weightLabel.setForeground(new java.awt.Color(51, 51, 51));
      weightLabel.setText("Weight:");
      weightLabel.setMaximumSize(new java.awt.Dimension(49, 16));
      weightLabel.setMinimumSize(new java.awt.Dimension(49, 16));
      weightLabel.setPreferredSize(new java.awt.Dimension(49, 16));
      measurementsPanel.add(weightLabel);

      // The pounds and kilograms fields are built with the same document, verifier and size, so
      // both units accept the same kind of entry.
      poundsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
      poundsField.setForeground(new java.awt.Color(51, 51, 51));
      poundsField.setCaretColor(new java.awt.Color(51, 51, 51));
      poundsField.setInputVerifier(new DecimalRangeVerifier(0, 999, 3, 2));
      poundsField.setMaximumSize(new java.awt.Dimension(60, 29));
      poundsField.setMinimumSize(new java.awt.Dimension(60, 29));
      poundsField.setPreferredSize(new java.awt.Dimension(60, 29));
      // The two weight fields get focus listeners of different classes.
      poundsField.addFocusListener(new DialogFocusAdapter(this));
      measurementsPanel.add(poundsField);

      poundsLabel.setBackground(new java.awt.Color(143, 186, 228));
      poundsLabel.setForeground(new java.awt.Color(51, 51, 51));
      poundsLabel.setText("pounds");
      measurementsPanel.add(poundsLabel);

      measurementsSpacer.setBackground(new java.awt.Color(143, 186, 228));
      measurementsSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
      measurementsSpacer.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));
      measurementsPanel.add(measurementsSpacer);

      kilogramsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
      kilogramsField.setForeground(new java.awt.Color(51, 51, 51));
      kilogramsField.setCaretColor(new java.awt.Color(51, 51, 51));
      kilogramsField.setInputVerifier(new DecimalRangeVerifier(0, 999, 3, 2));
      kilogramsField.setMaximumSize(new java.awt.Dimension(60, 29));
      kilogramsField.setMinimumSize(new java.awt.Dimension(60, 29));
      kilogramsField.setPreferredSize(new java.awt.Dimension(60, 29));
      // Shares its document and verifier settings with poundsField; only its focus listener class
      // differs.
      kilogramsField.addFocusListener(new ProfileFocusListener1(this));
      measurementsPanel.add(kilogramsField);

      kilogramsLabel.setBackground(new java.awt.Color(143, 186, 228));
      kilogramsLabel.setForeground(new java.awt.Color(51, 51, 51));
      kilogramsLabel.setText("kilograms");
      measurementsPanel.add(kilogramsLabel);

      formPanel.add(measurementsPanel);

      activityPanel.setBackground(new java.awt.Color(143, 186, 228));
      activityPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(Integer.parseInt("FF", 16),Integer.parseInt("FF", 16),Integer.parseInt("FF", 16))), "Activity:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new Color(Integer.parseInt("33", 16),Integer.parseInt("33", 16),Integer.parseInt("33", 16))));
      activityPanel.setFont(new java.awt.Font("Helvetica Neue", 1, 13)); // NOI18N
      activityPanel.setMaximumSize(new java.awt.Dimension(500, 55));
      activityPanel.setMinimumSize(new java.awt.Dimension(500, 55));
      activityPanel.setPreferredSize(new java.awt.Dimension(500, 55));
      activityPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 5, 0));

      activityBox.setForeground(new java.awt.Color(51, 51, 51));
      activityBox.setMaximumSize(new java.awt.Dimension(330, 28));
      activityBox.setMinimumSize(new java.awt.Dimension(330, 28));
      activityBox.setPreferredSize(new java.awt.Dimension(330, 28));
      activityPanel.add(activityBox);

      formPanel.add(activityPanel);

      totalTimePanel.setBackground(new java.awt.Color(143, 186, 228));
      totalTimePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(Integer.parseInt("FF", 16),Integer.parseInt("FF", 16),Integer.parseInt("FF", 16))), "Total Time:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new Color(Integer.parseInt("33", 16),Integer.parseInt("33", 16),Integer.parseInt("33", 16))));
      totalTimePanel.setFont(new java.awt.Font("Helvetica Neue", 1, 13)); // NOI18N
      totalTimePanel.setMaximumSize(new java.awt.Dimension(500, 55));
      totalTimePanel.setMinimumSize(new java.awt.Dimension(500, 55));
      totalTimePanel.setPreferredSize(new java.awt.Dimension(500, 55));
      totalTimePanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 5, 0));

      timeEntryPanel.setBackground(new java.awt.Color(143, 186, 228));
      timeEntryPanel.setMaximumSize(new java.awt.Dimension(195, 28));
      timeEntryPanel.setMinimumSize(new java.awt.Dimension(195, 28));
      timeEntryPanel.setPreferredSize(new java.awt.Dimension(195, 28));
      timeEntryPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 0, 0));

      timeLabel.setBackground(new java.awt.Color(153, 204, 255));
      timeLabel.setForeground(new java.awt.Color(51, 51, 51));
      timeLabel.setText("Time H:M:S:");
      timeLabel.setMaximumSize(new java.awt.Dimension(80, 16));
      timeLabel.setMinimumSize(new java.awt.Dimension(80, 16));
      timeLabel.setPreferredSize(new java.awt.Dimension(80, 16));
      timeEntryPanel.add(timeLabel);

      timeFieldsPanel.setBackground(new java.awt.Color(143, 186, 228));
      timeFieldsPanel.setMaximumSize(new java.awt.Dimension(115, 28));
      timeFieldsPanel.setMinimumSize(new java.awt.Dimension(115, 28));
      timeFieldsPanel.setPreferredSize(new java.awt.Dimension(115, 28));
      timeFieldsPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 0, 0));

      // The three time fields use the same document; their verifiers differ only in the upper
      // argument, 99 for hours and 59 for minutes and seconds.
      hoursField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
      hoursField.setForeground(new java.awt.Color(51, 51, 51));
      hoursField.setCaretColor(new java.awt.Color(51, 51, 51));
      hoursField.setInputVerifier(new IntegerRangeVerifier(0, 99, 2, true));
      hoursField.setMaximumSize(new java.awt.Dimension(35, 28));
      hoursField.setMinimumSize(new java.awt.Dimension(35, 28));
      hoursField.setPreferredSize(new java.awt.Dimension(35, 28));
      hoursField.addFocusListener(new ProfileFocusListener2(this));
      timeFieldsPanel.add(hoursField);

      hoursMinutesSeparator.setBackground(new java.awt.Color(143, 186, 228));
      hoursMinutesSeparator.setForeground(new java.awt.Color(51, 51, 51));
      hoursMinutesSeparator.setHorizontalAlignment(SwingConstants.CENTER);
      hoursMinutesSeparator.setText(":");
      hoursMinutesSeparator.setMaximumSize(new java.awt.Dimension(5, 22));
      hoursMinutesSeparator.setMinimumSize(new java.awt.Dimension(5, 22));
      hoursMinutesSeparator.setPreferredSize(new java.awt.Dimension(5, 22));
      timeFieldsPanel.add(hoursMinutesSeparator);

      minutesField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
      minutesField.setForeground(new java.awt.Color(51, 51, 51));
      minutesField.setCaretColor(new java.awt.Color(51, 51, 51));
      minutesField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
      minutesField.setMaximumSize(new java.awt.Dimension(35, 28));
      minutesField.setMinimumSize(new java.awt.Dimension(35, 28));
      minutesField.setPreferredSize(new java.awt.Dimension(35, 28));
      minutesField.addFocusListener(new ProfileFocusListener3(this));
      timeFieldsPanel.add(minutesField);

      minutesSecondsSeparator.setBackground(new java.awt.Color(143, 186, 228));
      minutesSecondsSeparator.setForeground(new java.awt.Color(51, 51, 51));
      minutesSecondsSeparator.setHorizontalAlignment(SwingConstants.CENTER);
      minutesSecondsSeparator.setText(":");
      minutesSecondsSeparator.setMaximumSize(new java.awt.Dimension(5, 22));
      minutesSecondsSeparator.setMinimumSize(new java.awt.Dimension(5, 22));
      minutesSecondsSeparator.setPreferredSize(new java.awt.Dimension(5, 22));
      timeFieldsPanel.add(minutesSecondsSeparator);

      secondsField.setDocument(new TypedInputDocument("NUMBER", false, true, 2));
      secondsField.setForeground(new java.awt.Color(51, 51, 51));
      secondsField.setCaretColor(new java.awt.Color(51, 51, 51));
      secondsField.setInputVerifier(new IntegerRangeVerifier(0, 59, 2, true));
      secondsField.setMaximumSize(new java.awt.Dimension(35, 28));
      secondsField.setMinimumSize(new java.awt.Dimension(35, 28));
      secondsField.setPreferredSize(new java.awt.Dimension(35, 28));
      secondsField.addFocusListener(new ProfileFocusListener4(this));
      timeFieldsPanel.add(secondsField);

      timeEntryPanel.add(timeFieldsPanel);

      totalTimePanel.add(timeEntryPanel);

      formPanel.add(totalTimePanel);

      caloriesPanel.setBackground(new java.awt.Color(143, 186, 228));
      caloriesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(Integer.parseInt("FF", 16),Integer.parseInt("FF", 16),Integer.parseInt("FF", 16))), "Calories Burned:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new Color(Integer.parseInt("33", 16),Integer.parseInt("33", 16),Integer.parseInt("33", 16))));
      caloriesPanel.setFont(new java.awt.Font("Helvetica Neue", 1, 13)); // NOI18N
      caloriesPanel.setMaximumSize(new java.awt.Dimension(500, 55));
      caloriesPanel.setMinimumSize(new java.awt.Dimension(500, 55));
      caloriesPanel.setPreferredSize(new java.awt.Dimension(500, 55));
      caloriesPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 5, 0));

      // Not editable, so calculate is the only method here that sets its text.
      caloriesField.setEditable(false);
      caloriesField.setForeground(new java.awt.Color(51, 51, 51));
      caloriesField.setCaretColor(new java.awt.Color(51, 51, 51));
      caloriesField.setMaximumSize(new java.awt.Dimension(75, 28));
      caloriesField.setMinimumSize(new java.awt.Dimension(75, 28));
      caloriesField.setPreferredSize(new java.awt.Dimension(75, 28));
      // Even the read-only result field gets a focus listener, of its own class.
      caloriesField.addFocusListener(new ProfileFocusListener5(this));
      caloriesPanel.add(caloriesField);

      formPanel.add(caloriesPanel);

      buttonsPanel.setBackground(new java.awt.Color(143, 186, 228));
      buttonsPanel.setMaximumSize(new java.awt.Dimension(500, 45));
      buttonsPanel.setMinimumSize(new java.awt.Dimension(500, 45));
      buttonsPanel.setPreferredSize(new java.awt.Dimension(500, 45));
      // Right alignment puts the row of buttons at the dialog's right edge.
      buttonsPanel.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT));

      buttonBox.setBackground(new java.awt.Color(143, 186, 228));
      buttonBox.setMaximumSize(new java.awt.Dimension(340, 30));
      buttonBox.setMinimumSize(new java.awt.Dimension(340, 30));
      buttonBox.setPreferredSize(new java.awt.Dimension(340, 30));
      // The buttons sit in one horizontal row, separated by the two fixed 10-pixel spacer panels.
      buttonBox.setLayout(new javax.swing.BoxLayout(buttonBox, javax.swing.BoxLayout.LINE_AXIS));

      calculateButton.setBackground(new java.awt.Color(143, 186, 228));
      calculateButton.setForeground(new java.awt.Color(51, 51, 51));
      calculateButton.setText("Calculate");
      calculateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      calculateButton.setMaximumSize(new java.awt.Dimension(105, 29));
      calculateButton.setMinimumSize(new java.awt.Dimension(105, 29));
      calculateButton.setPreferredSize(new java.awt.Dimension(105, 29));
      // The Calculate button's listener is a ResetListener built with this dialog.
      calculateButton.addActionListener(new ResetListener(this));
      buttonBox.add(calculateButton);

      calculateSpacer.setBackground(new java.awt.Color(143, 186, 228));
      calculateSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
      buttonBox.add(calculateSpacer);

      clearButton.setBackground(new java.awt.Color(143, 186, 228));
      clearButton.setForeground(new java.awt.Color(51, 51, 51));
      clearButton.setText("Clear");
      clearButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      clearButton.setMaximumSize(new java.awt.Dimension(80, 29));
      clearButton.setMinimumSize(new java.awt.Dimension(80, 29));
      clearButton.setPreferredSize(new java.awt.Dimension(80, 29));
      // The listeners for Clear and Apply & Close are also given this dialog, which they can reach
      // through its package-visible fields.
      clearButton.addActionListener(new ClearProfileListener(this));
      buttonBox.add(clearButton);

      clearSpacer.setBackground(new java.awt.Color(143, 186, 228));
      clearSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
      buttonBox.add(clearSpacer);

      applyButton.setBackground(new java.awt.Color(143, 186, 228));
      applyButton.setForeground(new java.awt.Color(51, 51, 51));
      applyButton.setText("Apply & Close");
      applyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      applyButton.setMaximumSize(new java.awt.Dimension(135, 29));
      applyButton.setMinimumSize(new java.awt.Dimension(135, 29));
      applyButton.setPreferredSize(new java.awt.Dimension(135, 29));
      // Whether this button can be pressed was already set in the constructor from whether
      // lastTime is null.
      applyButton.addActionListener(new DialogConfirmListener(this));
      buttonBox.add(applyButton);

      buttonsPanel.add(buttonBox);

      formPanel.add(buttonsPanel);

      mainPanel.add(formPanel);

      // The whole form goes into the center of the content pane, inside the size fixed by
      // setBounds in the constructor.
      getContentPane().add(mainPanel, BorderLayout.CENTER);
   }


   // Components
   private javax.swing.JComboBox activityBox;
   /**
    * All component fields are assigned only by initComponents and stay null until it runs.
    */
   private javax.swing.JPanel activityPanel;
   private javax.swing.JButton applyButton;
   private javax.swing.JButton calculateButton;
   private javax.swing.JPanel mainPanel;
   private javax.swing.JPanel formPanel;
   private javax.swing.JLabel descriptionLabel;
   private javax.swing.JPanel descriptionPanel;
   /**
    * Package-private, unlike most components, so other classes in this package can read or set the
    * result.
    */
   javax.swing.JTextField caloriesField;
   private javax.swing.JPanel caloriesPanel;
   private javax.swing.JPanel buttonBox;
   private javax.swing.JPanel buttonsPanel;
   private javax.swing.JButton clearButton;
   private javax.swing.JPanel calculateSpacer;
   private javax.swing.JPanel clearSpacer;
   /**
    * The time fields are package-private, like the weight and result fields, so other classes in
    * this package can reach them.
    */
   javax.swing.JTextField hoursField;
   private javax.swing.JLabel weightLabel;
   private javax.swing.JLabel hoursMinutesSeparator;
   private javax.swing.JLabel minutesSecondsSeparator;
   private javax.swing.JLabel timeLabel;
   private javax.swing.JComboBox unitBox;
   private javax.swing.JPanel unitPanel;
   javax.swing.JTextField minutesField;
   private javax.swing.JPanel timeEntryPanel;
   private javax.swing.JPanel timeFieldsPanel;
   private javax.swing.JPanel totalTimePanel;
   private javax.swing.JLabel poundsLabel;
   /**
    * The two weight fields are package-private; updateFieldStates enables exactly one of them.
    */
   javax.swing.JTextField poundsField;
   private javax.swing.JLabel kilogramsLabel;
   private javax.swing.JPanel measurementsPanel;
   javax.swing.JTextField kilogramsField;
   private javax.swing.JPanel measurementsSpacer;
   /**
    * Last of the package-private time fields; calculate joins it after hoursField and minutesField
    * to form the H:M:S text.
    */
   javax.swing.JTextField secondsField;

}
