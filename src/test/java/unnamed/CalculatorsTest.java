/*
 * Runs each calculator in the Tools menu through the application's own user interface and checks
 * the numbers it shows. A single main window is started once for the class and shared by every
 * test. Each test opens a calculator, or a form that opens one, remembers it in the open field,
 * and the after-each hook disposes it and any modal dialogs left behind. Fields and buttons are
 * reached by reflection on private field names or found by button text, and values are set on the
 * event dispatch thread. Error paths are checked by pressing Calculate on a blank field and
 * reading the message dialog that appears.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.StringJoiner;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The calculators of the Tools menu, opened from their menu items as a user does: values typed into
 * the fields, Calculate pressed, the result read where the dialog shows it.
 */
class CalculatorsTest {
    /**
     * Static because JUnit runs the BeforeAll method once for the class, so every test instance
     * drives the same main window and sees the state earlier tests left in it.
     */
    static MainWindow w;
    /**
     * The calculator or form the current test opened. JUnit makes a new instance per test by
     * default, so this starts as null in each test and is only disposed if a test set it.
     */
    Window open;

    @BeforeAll
    static void start() throws Exception {
        w = AppFixture.start();
    }

    @AfterEach
    void close() {
        // Disposes the test's own window first, then closes any modal dialog still showing, such
        // as a message a failed assertion never answered, so the next test starts with no stray
        // windows.
        if (open != null) AppFixture.onEdt(open::dispose);
        AppFixture.closeModalDialogs();
    }

    // ---- helpers ----

    /** Clicks the Tools menu item and returns the calculator it shows. */
    <T extends Window> T tools(String item, Class<T> type) throws Exception {
        // Stays null if no Tools item has this text; the bound method reference found::doClick
        // then throws a NullPointerException, which fails the test at once.
        JMenuItem found = null;
        for (int m = 0; m < w.getJMenuBar().getMenuCount(); m++) {
            JMenu menu = w.getJMenuBar().getMenu(m);
            // Menus without a title or with another title are skipped. If several items match, the
            // last one wins because the loop does not stop.
            if (menu != null && "Tools".equals(menu.getText()))
                for (int i = 0; i < menu.getItemCount(); i++)
                    if (menu.getItem(i) != null && item.equals(menu.getItem(i).getText())) found = menu.getItem(i);
        }
        AppFixture.onEdt(found::doClick);
        // Waits for a window of the requested class to appear, so the item must open exactly that
        // class or the test times out.
        T dialog = AppFixture.waitForWindow(type);
        // Recorded before returning so the after-each hook can dispose the calculator even if a
        // later assertion fails.
        open = dialog;
        return dialog;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String name) {
        try {
            // getDeclaredField only searches the object's runtime class, not its superclasses, so
            // the name must be a field declared in that exact class.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The cast is unchecked: if the field holds another type, the ClassCastException is
            // thrown at the caller's assignment, not here.
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            // Wraps both a misspelled name and access failures so callers need no checked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    static void type(Object dialog, String field, String text) {
        JTextField f = get(dialog, field);
        // Swing components are meant to be changed on the event dispatch thread, so the text is
        // set there rather than on the test thread.
        AppFixture.onEdt(() -> f.setText(text));
    }

    static void choose(Object dialog, String combo, Object item) {
        JComboBox<?> c = get(dialog, combo);
        // For a non-editable combo box, setSelectedItem with an item that is not in its list
        // leaves the selection unchanged, so a wrong label here does not fail; the later result
        // check does.
        AppFixture.onEdt(() -> c.setSelectedItem(item));
    }

    static String text(Object dialog, String field) {
        JTextField f = get(dialog, field);
        // Read directly on the test thread; callers use it after a press has run the calculation.
        return f.getText();
    }

    /** Presses a button whose action shows a modal dialog (so not waiting for the click to end). */
    static void pressLater(Container c, String text) {
        // Only buttons that are showing qualify, so buttons with the same text on hidden tabs or
        // panels are ignored and the first visible one is clicked.
        for (AbstractButton b : AppFixture.findAll(c, AbstractButton.class))
            if (text.equals(b.getText()) && b.isShowing()) { SwingUtilities.invokeLater(b::doClick); return; }
        throw new AssertionError("no button " + text);
    }

    /** Presses the button, answers the message it shows with OK and returns the message text. */
    static String message(Container c, String button) throws Exception {
        pressLater(c, button);
        // Waits for the confirmation dialog the button brings up; a button that shows no message
        // makes this wait time out.
        ConfirmationDialog d = AppFixture.waitForWindow(ConfirmationDialog.class);
        StringJoiner texts = new StringJoiner(" ");
        // Collects every label text before pressing OK, joined by spaces, so callers can search
        // the whole message with contains.
        for (JLabel l : AppFixture.findAll(d, JLabel.class)) if (l.getText() != null) texts.add(l.getText());
        AppFixture.press(d, "OK");
        // waitFor polls until the supplier returns non-null; the lambda returns the dialog only
        // once it is no longer showing, so the next step cannot see it half closed.
        AppFixture.waitFor(() -> d.isShowing() ? null : d);
        return texts.toString();
    }

    // ---- Math and Conversion Calculator ----

    static String keys(CalculatorDialog c, String... keys) {
        // Each key is a button text pressed in order; the result is the calculator's displayText
        // field as it stands after the last key.
        for (String k : keys) AppFixture.press(c, k);
        return c.displayText;
    }

    @Test
    void mathCalculatorDoesArithmeticPercentSquareRootAndMemory() throws Exception {
        CalculatorDialog c = tools("Math and Conversion Calculator...", CalculatorDialog.class);
        // After CLR, 12 + 30 = gives 42; the result is shown as a double, hence the trailing .0.
        assertEquals("42.0", keys(c, "CLR", "1", "2", "+", "3", "0", "="));
        // Typing a digit after = starts a new number rather than appending to 42.0, so 6 X 7 =
        // gives 42.0 again.
        assertEquals("42.0", keys(c, "6", "X", "7", "="));
        // 10 / 4 checks that division keeps the fraction: 2.5.
        assertEquals("2.5", keys(c, "1", "0", "/", "4", "="));
        // 200 % 15 = computes 15 percent of 200, giving 30.0.
        assertEquals("30.0", keys(c, "CLR", "2", "0", "0", "%", "1", "5", "="));
        assertEquals("9.0", keys(c, "CLR", "8", "1", "SQT"));
        // Five and three are each added to memory with CLR between them, so recalling memory
        // should give their sum.
        keys(c, "EM", "CLR", "5", "M+", "CLR", "3", "M+", "CLR");
        // 5 + 3 stored in memory is recalled as 8.0.
        assertEquals("8.0", keys(c, "RM"));
        // Subtracting 2 from the remembered 8 leaves 6, shown by RM as 6.0.
        assertEquals("6.0", keys(c, "CLR", "2", "M-", "RM"));
        assertEquals(3, AppFixture.findAll(get(c, "displayPanel"), JLabel.class).size()); // "6.0" drawn as three digit images
    }

    @Test
    void mathCalculatorConvertsUnitsAndShowsErrorOnDivisionByZero() throws Exception {
        CalculatorDialog c = tools("Math and Conversion Calculator...", CalculatorDialog.class);
        // Each conversion key acts on the number being typed without needing =: 10 pounds become
        // 4.5359 kilograms.
        assertEquals("4.5359", keys(c, "CLR", "1", "0", "LB>KG"));
        // 100 degrees Celsius become 212 Fahrenheit, and F>C reverses 212 back to 100.
        assertEquals("212.0", keys(c, "CLR", "1", "0", "0", "C>F"));
        assertEquals("100.0", keys(c, "CLR", "2", "1", "2", "F>C"));
        // 10 miles become 16.0935 kilometers, showing four decimal places are kept.
        assertEquals("16.0935", keys(c, "CLR", "1", "0", "MI>KM"));
        // Dividing by zero shows E instead of a number, and CLR then returns the display to 0.
        assertEquals("E", keys(c, "CLR", "5", "/", "0", "="));
        assertEquals("0", keys(c, "CLR"));
    }

    // ---- Basal Metabolic Rate ----

    @Test
    void bmrCalculatorUsesHarrisBenedictForMenInPoundsAndWomenInKilograms() throws Exception {
        BmrDialog d = tools("Basal Metabolic Rate (BMR) Calculator...", BmrDialog.class);
        // The unit is chosen first so the English weight and height controls are the ones in use
        // when the values are typed.
        choose(d, "unitCombo", "English");
        choose(d, "genderCombo", "Male");
        type(d, "ageField", "30");
        type(d, "poundsField", "180");
        choose(d, "feetCombo", "5");
        choose(d, "inchesCombo", "10");
        AppFixture.press(d, "Calculate");
        assertEquals("1872.40", text(d, "bmrField")); // 66 + 6.23*180 + 12.7*70 - 6.8*30

        // Age is not retyped: the 30 entered for the first case stays in the field and is part of
        // the female result.
        choose(d, "unitCombo", "Metric");
        choose(d, "genderCombo", "Female");
        type(d, "kgField", "60");
        type(d, "cmField", "165");
        AppFixture.press(d, "Calculate");
        assertEquals("1387.00", text(d, "bmrField")); // 655 + 9.6*60 + 1.8*165 - 4.7*30

        // Blanking the weight makes Calculate refuse the input and show a message instead of a
        // result.
        type(d, "kgField", "");
        assertTrue(message(d, "Calculate").contains("Must enter a non-zero value for weight."));
    }

    // ---- Body Fat ----

    @Test
    void bodyFatCalculatorTapeMethodForMenAndWomen() throws Exception {
        BodyFatDialog d = tools("Body Fat Calculator...", BodyFatDialog.class);
        // Index 0 is the tape measure tab; the tape controls are read from it.
        AppFixture.onEdt(() -> d.tabs.setSelectedIndex(0));
        choose(d, "tapeUnitsBox", "English");
        choose(d, "tapeSexBox", "Male");
        choose(d, "tapeHeightFtBox", "5");
        choose(d, "tapeHeightInBox", "10");
        type(d, "tapeNeckField", "15");
        type(d, "tapeWaistField", "34");
        AppFixture.press(d, "Calculate");
        assertEquals("17.43", d.bodyFatField.getText()); // U.S. Navy: 495/(1.0324-.19077log(waist-neck)+.15456log(height))-450
        // A body fat of 17.43 for a man falls in the range the dialog labels Fitness.
        assertEquals("Fitness", d.statusField.getText());

        // Neck is retyped but the female case also needs abdomen and hip fields, while the male
        // waist field is left as it was.
        choose(d, "tapeUnitsBox", "Metric");
        choose(d, "tapeSexBox", "Female");
        type(d, "tapeHeightCmField", "165");
        type(d, "tapeNeckField", "33");
        type(d, "tapeAbdomenField", "76");
        type(d, "tapeHipField", "100");
        AppFixture.press(d, "Calculate");
        assertEquals("29.93", d.bodyFatField.getText()); // 495/(1.29579-.35004log(waist+hip-neck)+.221log(height))-450
        // 29.93 percent for a woman is labeled Acceptable.
        assertEquals("Acceptable", d.statusField.getText());

        // Blanking the neck field shows the neck message rather than a result.
        type(d, "tapeNeckField", "");
        assertTrue(message(d, "Calculate").contains("Must enter a non-zero value for neck size."));
    }

    @Test
    void bodyFatCalculatorCaliperMethodThreeSiteAndSevenSite() throws Exception {
        BodyFatDialog d = tools("Body Fat Calculator...", BodyFatDialog.class);
        // Index 1 is the skinfold caliper tab; the 3-Site and 7-Site buttons choose how many
        // measurements are used.
        AppFixture.onEdt(() -> d.tabs.setSelectedIndex(1));
        choose(d, "caliperUnitsBox", "Metric");
        choose(d, "caliperSexBox", "Male");
        AppFixture.press(d, "3-Site Skinfold");
        type(d, "ageField", "30");
        type(d, "chestField", "10");
        type(d, "caliperAbdominalField", "20");
        type(d, "thighField", "15");
        AppFixture.press(d, "Calculate");
        assertEquals("13.61", d.bodyFatField.getText()); // Jackson-Pollock 3-site, Siri equation
        // 13.61 percent for a 30-year-old man is labeled Athlete.
        assertEquals("Athlete", d.statusField.getText());

        // Only the sites not set in the 3-site case are typed; chest 10 and abdominal 20 carry
        // over, so the seven sites sum to 10+20+25+15+15+10+15 = 110 mm, and age stays 30.
        choose(d, "caliperSexBox", "Female");
        AppFixture.press(d, "7-Site Skinfold");
        type(d, "tricepField", "15");
        type(d, "thighField", "25");
        type(d, "suprailiacField", "15");
        type(d, "midaxillaryField", "10");
        type(d, "subscapularField", "15");
        AppFixture.press(d, "Calculate");
        assertEquals("22.21", d.bodyFatField.getText()); // Jackson-Pollock 7-site (sum 110 mm), Siri equation
        assertEquals("Fitness", d.statusField.getText());

        // A blank age shows the age message instead of a result.
        type(d, "ageField", "");
        assertTrue(message(d, "Calculate").contains("Must enter a valid age."));
    }

    // ---- Body Mass Index ----

    @Test
    void bmiCalculatorInPoundsAndInchesAndInKilogramsAndMeters() throws Exception {
        BmiDialog d = tools("Body Mass Index (BMI) Calculator...", BmiDialog.class);
        choose(d, "unitBox", "English");
        choose(d, "heightFeetBox", "5");
        choose(d, "heightInchesBox", "10");
        type(d, "poundsField", "160");
        AppFixture.press(d, "Calculate");
        assertEquals("22.96", d.bmiField.getText()); // 703 * 160 / 70^2
        // 160 pounds at 70 inches gives 22.96, which the dialog calls the normal range.
        assertEquals("Healthy, normal range.", d.statusField.getText());

        choose(d, "unitBox", "Metric");
        // Metric height is typed in meters as a decimal, not centimeters.
        type(d, "metersField", "1.75");
        type(d, "kilogramsField", "95");
        AppFixture.press(d, "Calculate");
        assertEquals("31.02", d.bmiField.getText()); // 95 / 1.75^2
        // 31.02 is labeled as possibly obese.
        assertEquals("May be obese.", d.statusField.getText());

        type(d, "kilogramsField", "");
        assertTrue(message(d, "Calculate").contains("Must enter a non-zero value for weight."));
        type(d, "kilogramsField", "x"); // a typed letter is refused by the number field
        assertEquals("", d.kilogramsField.getText());
        type(d, "kilogramsField", "ninety"); // pasted text is kept but read as zero
        assertTrue(message(d, "Calculate").contains("Must enter a non-zero value for weight."));
    }

    // ---- Calories Burned ----

    @Test
    void caloriesBurnedCalculatorScalesTheActivityByWeightAndTime() throws Exception {
        CalorieCalculatorDialog d = tools("Calories Burned Calculator...", CalorieCalculatorDialog.class);
        choose(d, "unitBox", "English");
        type(d, "poundsField", "180");
        choose(d, "activityBox", "Running, 6 mph (10 min/mile)");
        type(d, "hoursField", "1");
        AppFixture.press(d, "Calculate");
        // The activity's hourly rate is given for 130 pounds and scaled by weight: 590 * 180 / 130
        // = 816.92 for one hour.
        assertEquals("816.92", d.caloriesField.getText()); // 590 cal/h at 130 lb * 180/130 * 1 h

        choose(d, "unitBox", "Metric");
        type(d, "kilogramsField", "80");
        choose(d, "activityBox", "Walking, 3.0 mph, moderate");
        // Hours are blanked so only the 30 minutes count, making the time half an hour.
        type(d, "hoursField", "");
        type(d, "minutesField", "30");
        AppFixture.press(d, "Calculate");
        assertEquals("132.28", d.caloriesField.getText()); // 195 * (80*2.20462)/130 * 0.5 h

        // Blank weight and then blank time each give their own message, so both checks are reached
        // one after the other.
        type(d, "kilogramsField", "");
        assertTrue(message(d, "Calculate").contains("Must enter a value for weight."));
        type(d, "kilogramsField", "80");
        type(d, "minutesField", "");
        assertTrue(message(d, "Calculate").contains("Must enter a value for time."));
    }

    // ---- Calories Required ----

    @Test
    void caloriesRequiredCalculatorMultipliesTheBmrByTheActivityLevel() throws Exception {
        CaloriesCalculatorDialog d = tools("Calories Required Calculator...", CaloriesCalculatorDialog.class);
        choose(d, "unitCombo", "English");
        choose(d, "genderCombo", "Male");
        type(d, "ageField", "30");
        type(d, "weightPoundsField", "180");
        choose(d, "feetCombo", "5");
        choose(d, "inchesCombo", "10");
        // Moderate activity multiplies the same 1872.40 BMR as the BMR test by 1.55.
        choose(d, "activityCombo", "Moderate");
        AppFixture.press(d, "Calculate");
        assertEquals("2902.22", d.caloriesField.getText()); // 1872.40 * 1.55

        choose(d, "unitCombo", "Metric");
        choose(d, "genderCombo", "Female");
        type(d, "weightKgField", "60");
        type(d, "heightCmField", "165");
        // Light activity multiplies the female 1387.00 BMR by 1.375, and 1907.125 rounds to
        // 1907.13; age 30 carries over from the first case.
        choose(d, "activityCombo", "Light");
        AppFixture.press(d, "Calculate");
        assertEquals("1907.13", d.caloriesField.getText()); // 1387.00 * 1.375

        type(d, "ageField", "");
        // A blank age makes the calculation stop with the age message.
        assertTrue(message(d, "Calculate").contains("Must enter a non-zero value for age."));
    }

    // ---- Distance, Time, Pace, Speed ----

    @Test
    void speedCalculatorFindsPaceFromDistanceAndTimeAndTimeFromDistanceAndPace() throws Exception {
        SpeedCalculatorDialog d = tools("Distance, Time, Pace, Speed Calculator...", SpeedCalculatorDialog.class);
        // Distance and time are given, so pace and speed are the unknowns: 50 / 6.2 = 8.0645
        // minutes, about 8 min 3.9 s per unit, shown as 00:08:03, so the seconds are cut off
        // rather than rounded.
        type(d, "distanceField", "6.2");
        type(d, "timeMinutesField", "50");
        AppFixture.press(d, "Calculate");
        assertEquals("00:08:03", d.paceHoursField.getText() + ":" + d.paceMinutesField.getText() + ":" + d.paceSecondsField.getText());
        // Speed is 6.2 / (50 / 60) = 7.44 per hour.
        assertEquals("7.44", d.speedField.getText());

        // Clear empties every field so the next case starts with only the values it types.
        AppFixture.press(d, "Clear");
        type(d, "distanceField", "10");
        type(d, "paceMinutesField", "5");
        // With distance and pace known, the time is 10 * 5 = 50 minutes and the speed 60 / 5 =
        // 12.00.
        AppFixture.press(d, "Calculate");
        assertEquals("00:50:00", d.timeHoursField.getText() + ":" + d.timeMinutesField.getText() + ":" + d.timeSecondsField.getText());
        assertEquals("12.00", d.speedField.getText());

        AppFixture.press(d, "Clear");
        type(d, "distanceField", "10");
        // Distance alone is not enough; two of the inputs must be non-zero.
        assertTrue(message(d, "Calculate").contains("must enter two non-zero values"));
    }

    // ---- Heart Rate Timer and Calculator ----

    @Test
    void heartRateTimerCountsDownAndBeatsAreScaledToAMinute() throws Exception {
        HeartRateDialog d = tools("Heart Rate Timer and Calculator...", HeartRateDialog.class);
        // The 15 Sec. button sets the countdown length, which is read back from totalSeconds.
        AppFixture.press(d, "15 Sec.");
        assertEquals(15, d.totalSeconds);
        AppFixture.press(d, "Start");
        // Waits until at least two seconds have counted down, proving the timer runs on its own.
        AppFixture.waitFor(() -> d.totalSeconds <= 13 ? d : null);
        AppFixture.press(d, "Stop");
        int stoppedAt = d.totalSeconds;
        assertTrue(d.heartRate > 0.0); // the progress bar moved
        // Sleeps longer than one tick so that, if Stop had not stopped the timer, totalSeconds
        // would have changed by the next assertion.
        Thread.sleep(1500);
        assertEquals(stoppedAt, d.totalSeconds);
        // The clock is drawn as five image labels, two digits, a colon and two digits.
        assertEquals(5, AppFixture.findAll(get(d, "digitsPanel"), JLabel.class).size()); // mm:ss

        type(d, "beatsField", "20");
        AppFixture.press(d, "Calculate");
        // Beats counted over the 15 second interval are scaled to a minute: 20 * 60 / 15 = 80,
        // shown as three digits.
        assertEquals("080", d.resultField.getText()); // 20 beats in 15 s

        type(d, "beatsField", "");
        // A blank beat count is reported as out of range rather than as missing.
        assertTrue(message(d, "Calculate").contains("Value for number of heart beats is out of range."));
    }

    // ---- One-Rep. Max. ----

    @Test
    void oneRepMaxCalculatorUsesBrzyckiAndListsPercentages() throws Exception {
        CalculatorFrame d = tools("One-Rep. Max. Weight Calculator...", CalculatorFrame.class);
        type(d, "firstField", "200");
        type(d, "secondField", "10");
        AppFixture.press(d, "Calculate");
        assertEquals("266.67", d.maxField.getText()); // 200 * 36 / (37 - 10)
        // Row 1 of the percentage table is 95 percent of the maximum; the cells hold doubles, not
        // text.
        assertEquals(95.0, d.tableModel.getValueAt(1, 1));
        // 95 percent of 266.67 is 253.33, rounded to two places.
        assertEquals(253.33, d.tableModel.getValueAt(1, 2));

        type(d, "secondField", "0");
        // Zero repetitions is rejected; the allowed range is 1 to 36.
        assertTrue(message(d, "Calculate").contains("Must enter from 1 to 36 repetitions."));
    }

    // ---- Splits ----

    @Test
    void splitsCalculatorListsTheTimeAtEachSplit() throws Exception {
        ImportWindow d = tools("Splits Calculator...", ImportWindow.class);
        type(d, "distanceField", "3.1");
        type(d, "minutesField", "25");
        type(d, "splitField", "1.0");
        AppFixture.press(d, "Calculate");
        // 3.1 distance in 25 minutes with 1.0 splits gives 25 / 3.1 = 8.0645 minutes per split, 8
        // min 3.87 s, shown rounded as 00:08:04 in column 2.
        assertEquals("00:08:04", String.valueOf(d.gridModel.getValueAt(0, 2)));
        // Three splits take 24.19 minutes, 24 min 11.6 s, rounded to 00:24:12.
        assertEquals("00:24:12", String.valueOf(d.gridModel.getValueAt(2, 2)));
        // The last row is the leftover 0.1 and ends at the full 25 minutes.
        assertEquals("00:25:00", String.valueOf(d.gridModel.getValueAt(3, 2)));

        type(d, "minutesField", "");
        // A blank time gives the time message rather than an empty grid.
        assertTrue(message(d, "Calculate").contains("Must enter a non-zero value for time."));
    }

    // ---- Target Heart Rate ----

    @Test
    void targetHeartRateCalculatorPerMinuteAndPerFifteenSeconds() throws Exception {
        AgeRateDialog d = tools("Target Heart Rate Calculator...", AgeRateDialog.class);
        type(d, "ageField", "40");
        // The interval selects whether rates are per minute or per 15 seconds.
        choose(d, "intervalCombo", "60");
        AppFixture.press(d, "Calculate");
        // 50% and 70% of the maximum 220 - age
        assertEquals("090 126 180", d.lowerRateField.getText() + " " + d.upperRateField.getText() + " " + d.maxRateField.getText());

        choose(d, "intervalCombo", "15");
        // Changing the interval alone updates the fields without pressing Calculate: 90 / 4 =
        // 22.5, 126 / 4 = 31.5 and 180 / 4 = 45 are shown as 022, 031 and 045, so fractions are
        // cut off.
        assertEquals("022 031 045", d.lowerRateField.getText() + " " + d.upperRateField.getText() + " " + d.maxRateField.getText());

        type(d, "ageField", "");
        // A blank age shows the age message.
        assertTrue(message(d, "Calculate").contains("Must enter a value for age."));
    }

    // ---- Target Weight ----

    @Test
    void targetWeightCalculatorForLosingAndGainingWeightInPoundsAndInKilograms() throws Exception {
        TargetWeightDialog d = tools("Target Weight Calculator...", TargetWeightDialog.class);
        choose(d, "unitsCombo", "English");
        choose(d, "genderCombo", "Male");
        type(d, "ageField", "30");
        choose(d, "heightFeetCombo", "5");
        choose(d, "heightInchesCombo", "10");
        choose(d, "activityCombo", "Sedentary");
        type(d, "currentPoundsField", "180");
        type(d, "targetPoundsField", "170");
        AppFixture.press(d, "Calculate"); // default target date: 56 days from today
        JLabel result = get(d, "resultLabel");
        assertTrue(result.getText().contains("To lose <b>10.0</b> pounds in <b>56</b> days"), result.getText());
        // The sedentary factor is 1.2, so 1872.40 * 1.2 = 2246.88, less 10 * 3500 / 56 = 625 a day
        // to lose 10 pounds in 56 days, gives 1621.88.
        assertEquals("1621.88", d.dailyCaloriesText); // 1872.40 * 1.2 - 10 * 3500 / 56

        type(d, "currentPoundsField", "170");
        type(d, "targetPoundsField", "180");
        AppFixture.press(d, "Calculate");
        assertTrue(result.getText().contains("To gain <b>10.0</b> pounds"), result.getText());
        // At 170 pounds the BMR is 66 + 1059.1 + 889 - 204 = 1810.1; times 1.2 is 2172.12, plus
        // 625 a day to gain 10 pounds gives 2797.12.
        assertEquals("2797.12", d.dailyCaloriesText); // (66 + 6.23*170 + 12.7*70 - 6.8*30) * 1.2 + 625

        type(d, "targetPoundsField", "170");
        // Equal current and target weights are refused with a message.
        assertTrue(message(d, "Calculate").contains("Target weight must be different from current weight."));

        // in kilograms: a pound is .45 kg, so 3 kg are 6.67 lb of 3500 calories each
        choose(d, "unitsCombo", "Metric");
        // Female BMR at age 35: 655 + 9.6*60 + 1.8*165 - 4.7*35 = 1363.5, used in the expected
        // value below.
        choose(d, "genderCombo", "Female");
        type(d, "ageField", "35");
        type(d, "heightCmField", "165");
        choose(d, "activityCombo", "Light");
        type(d, "currentKgField", "60");
        type(d, "targetKgField", "63");
        AppFixture.press(d, "Calculate");
        assertTrue(result.getText().contains("To gain <b>3.0</b> kilograms"), result.getText());
        // 1363.5 * 1.375 = 1874.81, plus 3 / .45 * 3500 / 56 = 416.67 a day for the gain, gives
        // 2291.48.
        assertEquals("2291.48", d.dailyCaloriesText); // 1363.5 * 1.375 + 3 / .45 * 3500 / 56
    }

    // ---- applying results to the profile and to the day ----

    /** Clicks a calculator button of a form (it opens the calculator modally) and returns the calculator. */
    <T extends Window> T calculatorOf(Object form, String button, Class<T> type) throws Exception {
        // The button is taken from a private field of the form, so the name must be the field
        // declared in the form's class.
        AbstractButton b = get(form, button);
        // Queued with invokeLater because the calculator opens modally and would block a click
        // made directly.
        SwingUtilities.invokeLater(b::doClick);
        // The calculator is not stored in open; Apply & Close is expected to dismiss it.
        return AppFixture.waitForWindow(type);
    }

    @Test
    void resultsAppliedFromTheProfileEditorArriveInTheProfile() throws Exception {
        // A one-element array lets the lambda run on the event dispatch thread hand the new dialog
        // back to the test thread.
        ProfileEditorDialog[] made = new ProfileEditorDialog[1]; // as Setup User Profiles makes it
        AppFixture.onEdt(() -> made[0] = new ProfileEditorDialog(w, "Setup User Profiles", w.appModel, w.currentProfileName, w.trialExpired));
        ProfileEditorDialog editor = made[0];
        // Stored so the after-each hook disposes the editor even if an assertion below fails.
        open = editor;
        JTabbedPane tabs = get(editor, "profileTabs");
        // Index 1 is the Fitness tab, which holds the calculator buttons used below.
        AppFixture.onEdt(() -> tabs.setSelectedIndex(1)); // Fitness

        BmrDialog bmr = calculatorOf(editor, "bmrButton", BmrDialog.class);
        choose(bmr, "unitCombo", "English");
        choose(bmr, "genderCombo", "Male");
        type(bmr, "ageField", "30");
        type(bmr, "poundsField", "180");
        choose(bmr, "feetCombo", "5");
        choose(bmr, "inchesCombo", "10");
        AppFixture.press(bmr, "Calculate");
        AppFixture.press(bmr, "Apply & Close");
        // Apply & Close copies the calculator's result into the matching editor field as the same
        // text.
        assertEquals("1872.40", text(editor, "bmrField"));

        BmiDialog bmi = calculatorOf(editor, "bmiButton", BmiDialog.class);
        choose(bmi, "unitBox", "English");
        choose(bmi, "heightFeetBox", "5");
        choose(bmi, "heightInchesBox", "10");
        type(bmi, "poundsField", "160");
        AppFixture.press(bmi, "Calculate");
        AppFixture.press(bmi, "Apply & Close");
        assertEquals("22.96", text(editor, "bmiField"));

        BodyFatDialog fat = calculatorOf(editor, "bodyFatButton", BodyFatDialog.class);
        choose(fat, "tapeUnitsBox", "English");
        choose(fat, "tapeSexBox", "Male");
        choose(fat, "tapeHeightFtBox", "5");
        choose(fat, "tapeHeightInBox", "10");
        type(fat, "tapeNeckField", "15");
        type(fat, "tapeWaistField", "34");
        AppFixture.press(fat, "Calculate");
        AppFixture.press(fat, "Apply & Close");
        assertEquals("17.43", text(editor, "bodyFatField"));

        HeartRateDialog heart = calculatorOf(editor, "heartRateButton", HeartRateDialog.class);
        AppFixture.press(heart, "15 Sec.");
        type(heart, "beatsField", "18");
        AppFixture.press(heart, "Calculate");
        AppFixture.press(heart, "Apply & Close");
        // 18 beats over 15 seconds, scaled by 60 / 15, gives 72 beats a minute, applied with two
        // decimals.
        assertEquals("72.00", text(editor, "restingHeartRateField"));

        // the goal calories: the target weight calculator applies them and saves the profile
        TargetWeightDialog target = calculatorOf(editor, "calorieButton", TargetWeightDialog.class);
        choose(target, "activityCombo", "Sedentary");
        type(target, "ageField", "30");
        type(target, "currentPoundsField", "180");
        type(target, "targetPoundsField", "170");
        AppFixture.press(target, "Calculate");
        // Read before Apply & Close because the dialog closes with that press.
        String calories = target.dailyCaloriesText;
        AppFixture.press(target, "Apply & Close");
        // The saved profile is looked up in the shared model by the current profile name and cast
        // to AppSettings.
        AppSettings saved = (AppSettings) w.appModel.userProfiles.get(w.currentProfileName);
        assertEquals(calories, saved.goalCalories);
        assertEquals("1872.40", saved.fitnessBmiRange);
        assertEquals("22.96", saved.fitnessBmi);
        assertEquals("17.43", saved.fitnessBodyFat);
        assertEquals("72.00", saved.fitnessHeight);

    }

    @Test
    void resultsAppliedInTheJournalArriveInTheDay() throws Exception {
        // Opening the journal builds the journal panel that the test then reads from the main
        // window.
        AppFixture.onEdt(w::openJournal);
        JournalPanel journal = w.journalPanel;
        MeasurementPanel measurements = get(journal, "measurementsTab");
        JTextField dayBmi = get(measurements, "bmiField");
        // Kept so the test can check that a refused calculation changes nothing and can restore
        // the day afterwards.
        String before = dayBmi.getText();
        BmiDialog bmi = calculatorOf(measurements, "bmiButton", BmiDialog.class);
        choose(bmi, "unitBox", "English");
        type(bmi, "poundsField", "");
        // The refused calculation leaves the dialog open, so the same dialog is used for the valid
        // input next.
        assertTrue(message(bmi, "Calculate").contains("Must enter a non-zero value for weight."));
        assertEquals(before, dayBmi.getText());           // nothing reaches the day
        type(bmi, "poundsField", "150");                 // the height is the profile's
        AppFixture.press(bmi, "Calculate");
        AppFixture.press(bmi, "Apply & Close");
        AppSettings p = w.currentProfile;
        // The expected value is computed from the current profile's height with the same parse and
        // format helpers, so the test holds for whatever height the profile has.
        double inches = NumberFormats.parseDouble(p.heightFeet) * 12 + NumberFormats.parseDouble(p.heightInches);
        // BMI is 703 times pounds over inches squared, formatted with two decimals.
        assertEquals(NumberFormats.formatFixed(150 * 703.0 / (inches * inches), 2), dayBmi.getText());
        // Restores the day's original value so later tests see the journal as before.
        AppFixture.onEdt(() -> dayBmi.setText(before));

        // a cardio workout form of the day, as the journal builds it
        Calculator[] workout = new Calculator[1];
        // The form is built and initialised on the event dispatch thread, and its 30 minutes are
        // set before the calories dialog is opened.
        AppFixture.onEdt(() -> {
            workout[0] = new Calculator(w, journal.database, get(journal, "settings"), journal.workoutTabs);
            workout[0].init();
            workout[0].timeMinutesField.setText("30");
        });
        CalorieCalculatorDialog burned = calculatorOf(workout[0], "caloriesButton", CalorieCalculatorDialog.class);
        assertEquals("30", burned.minutesField.getText()); // the workout's time is passed in
        choose(burned, "unitBox", "English");
        type(burned, "poundsField", "130");
        choose(burned, "activityBox", "Running, 6 mph (10 min/mile)");
        AppFixture.press(burned, "Calculate");
        AppFixture.press(burned, "Apply & Close");
        // At 130 pounds no weight scaling applies, so 590 cal/h for 30 minutes gives 295.00 in the
        // form's total.
        assertEquals("295.00", workout[0].totalField.getText()); // 590 cal/h * 0.5 h
        Field dirty = JournalPanel.class.getDeclaredField("dirty"); // the form was never added to the day
        dirty.setAccessible(true);
        // Forces the journal's private dirty flag to false so the shared journal does not stay
        // marked as changed for later tests.
        dirty.setBoolean(journal, false);
    }
}
