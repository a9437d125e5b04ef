/*
 * Drives the journal's Exercise tab through menus, the toolbar, dialogs and direct edits on the
 * EDT, each test on days offset from today that no other test here uses. A form is inserted with
 * its menu item and a "Yes" to the ConfirmDialog that follows, then filled by setting fields and
 * table cells. save() marks the day edited and presses Save, and reread() polls the journal file
 * through a fresh WorkoutDatabase until the day holds what the test expects. Other checks read the
 * in-memory day record through j.database.mealLog, or revisit a day to reload its forms. The
 * static w and j are shared; showDay() refreshes j after each openJournal call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The workout jobs of the journal: weight training and cardiovascular workout forms on a day the user
 * picks, their table rows, splits, additional information and route, the month's counts, and what
 * survives Save (re-read through WorkoutDatabase from the journal file).
 */
class WorkoutsTest {
    static MainWindow w;
    /**
     * Refreshed by showDay(), because j is read from w.journalPanel after each openJournal call.
     */
    static JournalPanel j;

    @BeforeAll
    static void openJournal() throws Exception {
        w = AppFixture.start();
        // openJournal runs on the EDT because it builds Swing components.
        AppFixture.onEdt(w::openJournal);
        j = w.journalPanel;
    }

    /** A test that failed with a modal dialog up leaves it to none of the tests after it. */
    @AfterEach
    void closeLeftDialogs() {
        AppFixture.closeModalDialogs();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    void weightTrainingFormKeepsSetsRepsAndWeightsAfterSave() throws Exception {
        CalendarDate d = showDay(-40);
        ConfigPanel form = insertWeightForm();
        AppFixture.onEdt(() -> {
            setRow(form.table, 0, "Chest", "Bench Press", "3", "135", "10", "145", "8");
            // Field indexes follow the form's findAll order; 3 and 4 are the total time's hours
            // and minutes.
            fields(form).get(3).setText("00");   // total time H
            fields(form).get(4).setText("45");   // total time M
        });
        save();
        // Waits until the saved day holds exactly one entry, so the day's own form is the one
        // checked.
        CompositeRecord r = reread(d, x -> x.entries != null && x.entries.size() == 1);
        // Each entry's kind is kept beside it; "W" marks a weight-training form.
        assertEquals("W", r.kinds.elementAt(0));
        NutritionLabel workout = (NutritionLabel) r.entries.elementAt(0);
        assertEquals("45", workout.totalMinutes);
        // setRow() writes from table column 1, so the record's cells start at index 0 with column
        // 1's value, and the first seven cells are compared.
        assertArrayEquals(new String[] { "Chest", "Bench Press", "3", "135", "10", "145", "8" },
                          java.util.Arrays.copyOf(workout.cells[0], 7));
    }

    @Test
    void theDaysWorkoutStaysInItsEntryWhenTheExerciseEditorCloses() throws Exception {
        CalendarDate d = showDay(-61);
        ConfigPanel form = insertWeightForm();
        AppFixture.onEdt(() -> setRow(form.table, 0, "Chest", "Bench Press", "3", "135", "10", "145", "8"));
        save();
        reread(d, x -> x.entries != null && x.entries.size() == 1);
        // closing the editor hands its exercises to the day's open forms
        clickLater(menuItem("Exercises and Muscle Groups..."));
        ExerciseFrame editor = AppFixture.waitForWindow(ExerciseFrame.class);
        SwingUtilities.invokeLater(() -> editor.dispatchEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING)));
        AppFixture.waitFor(() -> editor.isShowing() ? null : true);
        // An empty task on the EDT runs after the events the close queued, so whatever they
        // changed is in place before the check.
        AppFixture.onEdt(() -> {});
        // The day still has exactly one weight form; closing the editor must not add or drop one.
        assertEquals(List.of("W"), List.copyOf(j.database.mealLog.getRecord(d).kinds));
    }

    @Test
    void cardioFormKeepsTimeDistancePaceAndHeartRateAfterSave() throws Exception {
        CalendarDate d = showDay(-41);
        Calculator form = insertCardioForm();
        AppFixture.onEdt(() -> {
            form.distanceField.setText("5.2");
            form.timeMinutesField.setText("30");
            form.paceMinutesField.setText("05");
            form.paceSecondsField.setText("46");
            // Field 13 of the cardio form is the average heart rate.
            fields(form).get(13).setText("142");   // avg. heart rate
        });
        save();
        ActivitySettings a = (ActivitySettings) reread(d, x -> x.entries != null && x.entries.size() == 1).entries.elementAt(0);
        assertEquals("5.2", a.distance);
        assertEquals("30", a.timeMinutes);
        assertEquals("05", a.paceMinutes);
        assertEquals("142", a.avgHeartRate);
    }

    @Test
    void workoutsShowInTheMonthsCardioStrengthAndTotalCounts() throws Exception {
        // Index 0 is Cardio, 1 Strength and 2 Total, as read by homeCounts().
        int[] before = homeCounts();
        showDay(0);   // today
        insertCardioForm();
        insertWeightForm();
        save();
        int[] after = homeCounts();
        // One cardio and one weight form today add two to Total and one each to Cardio and
        // Strength.
        assertEquals(before[2] + 2, after[2]);
        assertEquals(before[0] + 1, after[0]);
        assertEquals(before[1] + 1, after[1]);
    }

    @Test
    void editDeleteWorkoutFormRemovesTheSelectedFormAfterConfirmation() throws Exception {
        CalendarDate d = showDay(-42);
        insertWeightForm();
        insertCardioForm();
        // Tab 1 is the cardio form inserted second; the Edit menu item is named after the selected
        // form.
        AppFixture.onEdt(() -> j.workoutTabs.setSelectedIndex(1));
        clickLater(menuItem("\"Cardio\" Workout Form"));
        // The deletion asks first; "Yes" removes the form.
        answer(ConfirmDialog.class, "Yes");
        AppFixture.onEdt(() -> {});
        assertEquals(2, j.workoutTabs.getTabCount());   // the weight form and <Add New Workout>
        // The day record keeps only the weight form's kind.
        assertEquals("W", j.database.mealLog.getRecord(d).kinds.elementAt(0));
        assertEquals(1, j.database.mealLog.getRecord(d).kinds.size());
    }

    @Test
    void copiedTableRowsPasteIntoAnotherDaysWeightForm() throws Exception {
        showDay(-43);
        ConfigPanel first = insertWeightForm();
        AppFixture.onEdt(() -> {
            setRow(first.table, 0, "Legs", "Squats", "4", "185", "6");
            first.table.setRowSelectionInterval(0, 0);
        });
        // Ctrl+C goes straight to the table as a key press; the selected row becomes the clipboard
        // content.
        key(first.table, KeyEvent.VK_C);   // Ctrl+C in the table
        CalendarDate d = showDay(-44);
        ConfigPanel second = insertWeightForm();
        AppFixture.onEdt(() -> {});
        JMenuItem paste = menuItem("Paste Weight Training Table Rows");
        // The paste item is enabled once rows of this kind are on the clipboard and a weight form
        // is selected.
        assertTrue(paste.isEnabled());
        AppFixture.onEdt(paste::doClick);
        assertEquals("Squats", second.table.getValueAt(0, 2));
        // After pasting, the table holds the weight as a number, 185.0, although it was copied as
        // the text "185".
        assertEquals(185.0, second.table.getValueAt(0, 4));
        // The day record already holds the pasted row without a Save; table column 2 is stored at
        // cell index 1.
        NutritionLabel saved = (NutritionLabel) j.database.mealLog.getRecord(d).entries.elementAt(0);
        assertEquals("Squats", saved.cells[0][1]);
    }

    @Test
    void cutTableRowsLeaveTheForm() throws Exception {
        showDay(-45);
        ConfigPanel form = insertWeightForm();
        AppFixture.onEdt(() -> {
            setRow(form.table, 0, "Arms", "Curls", "3");
            setRow(form.table, 1, "Back", "Rows", "3");
            form.table.setRowSelectionInterval(0, 0);
        });
        key(form.table, KeyEvent.VK_X);   // Ctrl+X in the table
        // Row 0 is cut, so the row below moves up into its place.
        assertEquals("Rows", form.table.getValueAt(0, 2));
        // The clipboard carries a type name and the cut rows in its reminder's cells.
        assertEquals("Weight Training Table Rows", w.clipboard.name);
        assertEquals("Curls", w.clipboard.reminder.cells[0][1]);
    }

    @Test
    void insertTableRowPutsAnEmptyRowAboveTheSelectedOne() throws Exception {
        showDay(-46);
        ConfigPanel form = insertWeightForm();
        AppFixture.onEdt(() -> {
            setRow(form.table, 0, "Chest", "Flyes", "2");
            form.table.setRowSelectionInterval(0, 0);
        });
        JMenuItem item = menuItem("Table Row");
        assertTrue(item.isEnabled());
        AppFixture.onEdt(item::doClick);
        // The new empty row goes in at the selected index, pushing "Flyes" down to row 1.
        assertEquals("Flyes", form.table.getValueAt(1, 2));
        assertEquals("", form.table.getValueAt(0, 2));
    }

    @Test
    void deleteTableRowsRemovesTheSelectedRowsAfterConfirmation() throws Exception {
        CalendarDate d = showDay(-47);
        ConfigPanel form = insertWeightForm();
        AppFixture.onEdt(() -> {
            setRow(form.table, 0, "Chest", "Dips", "2");
            setRow(form.table, 1, "Legs", "Lunges", "2");
            form.table.setRowSelectionInterval(0, 0);
        });
        clickLater(menuItem("Table Row(s)"));
        // Row deletion asks first; "Yes" deletes the selected row 0.
        answer(ConfirmDialog.class, "Yes");
        AppFixture.onEdt(() -> {});
        assertEquals("Lunges", form.table.getValueAt(0, 2));
        NutritionLabel saved = (NutritionLabel) j.database.mealLog.getRecord(d).entries.elementAt(0);
        // The day record loses the row too, leaving one.
        assertEquals(1, saved.cells.length);
    }

    @Test
    void splitsEnteredInTheSplitsDialogAreSavedWithTheCardioWorkout() throws Exception {
        CalendarDate d = showDay(-48);
        Calculator form = insertCardioForm();
        clickLater(button(form, "Splits..."));
        ActionPanel splits = AppFixture.waitForWindow(ActionPanel.class);
        AppFixture.onEdt(() -> {
            // Column 0 of the splits table holds the split number and column 1 its time.
            splits.table.setValueAt("1", 0, 0);
            splits.table.setValueAt("5:40", 0, 1);
        });
        AppFixture.press(splits, "OK");
        AppFixture.waitFor(() -> splits.isShowing() ? null : true);
        save();
        // The predicate also requires split data, so the polling waits for a save that includes
        // the splits.
        ActivitySettings a = (ActivitySettings) reread(d, x -> x.entries != null && x.entries.size() == 1
                && ((ActivitySettings) x.entries.elementAt(0)).table != null).entries.elementAt(0);
        assertArrayEquals(new String[] { "1", "5:40" }, a.table[0]);
    }

    @Test
    void cancelInTheSplitsDialogKeepsTheSplitsAsTheyWere() throws Exception {
        showDay(-60);
        Calculator form = insertCardioForm();
        // Splits set directly as the form's state before the dialog opens, so Cancel has something
        // to keep.
        form.splits.cells = new String[][] { { "1", "6:00" } };
        clickLater(button(form, "Splits..."));
        ActionPanel splits = AppFixture.waitForWindow(ActionPanel.class);
        AppFixture.onEdt(() -> splits.table.setValueAt("7:00", 0, 1));
        AppFixture.press(splits, "Cancel");
        AppFixture.waitFor(() -> splits.isShowing() ? null : true);
        // Flushes the EDT so anything the dialog's close queued has run before the form is read.
        AppFixture.onEdt(() -> {});
        // The 7:00 typed in the dialog is thrown away by Cancel, leaving the earlier split.
        assertArrayEquals(new String[] { "1", "6:00" }, form.getSettings().table[0]);
    }

    @Test
    void additionalInformationNotesAreKeptWithTheCardioWorkout() throws Exception {
        showDay(-49);
        Calculator form = insertCardioForm();
        clickLater(button(form, "Additional Info..."));
        WorkoutEditDialog info = AppFixture.waitForWindow(WorkoutEditDialog.class);
        AppFixture.onEdt(() -> AppFixture.findAll(info, JTextArea.class).get(0).setText("windy run"));
        AppFixture.press(info, "OK");
        AppFixture.waitFor(() -> info.isShowing() ? null : true);
        AppFixture.onEdt(() -> {});
        // OK copies the dialog's notes into the cardio form's settings.
        assertEquals("windy run", form.getSettings().notes);
    }

    @Test
    void weightFormAdditionalInformationKeepsWaterTemperatureAndNotesAfterSave() throws Exception {
        CalendarDate d = showDay(-57);
        ConfigPanel form = insertWeightForm();
        clickLater(button(form, "Additional Info..."));
        WorkoutDialog info = AppFixture.waitForWindow(WorkoutDialog.class);
        AppFixture.onEdt(() -> {
            // The weight form's additional-info dialog has water in field 0 and temperature in
            // field 1.
            fields(info).get(0).setText("16");        // water
            fields(info).get(1).setText("70");        // temperature
            AppFixture.findAll(info, JTextArea.class).get(0).setText("felt good");
        });
        AppFixture.press(info, "OK");
        AppFixture.waitFor(() -> info.isShowing() ? null : true);
        save();
        NutritionLabel saved = (NutritionLabel) reread(d, x -> x.entries != null && x.entries.size() == 1).entries.elementAt(0);
        assertEquals("16", saved.water);
        assertEquals("70", saved.temperature);
        assertEquals("felt good", saved.notes);
    }

    @Test
    void editCopyAndPasteOfAWorkoutFormPutsItOnAnotherDay() throws Exception {
        showDay(-58);
        ConfigPanel form = insertWeightForm();
        AppFixture.onEdt(() -> setRow(form.table, 0, "Back", "Pull Ups", "3"));
        // Copy of the current form through the Edit menu item named after it.
        AppFixture.onEdt(menuItem("Copy \"Weight Training\" Workout Form")::doClick);
        CalendarDate d = showDay(-59);
        AppFixture.onEdt(menuItem("Paste \"Weight Training\" Workout Form")::doClick);
        // The pasted form plus the <Add New Workout> tab make two tabs on the new day.
        assertEquals(2, j.workoutTabs.getTabCount());
        assertEquals("Pull Ups", ((ConfigPanel) j.tabComponents.elementAt(0)).table.getValueAt(0, 2));
        NutritionLabel saved = (NutritionLabel) j.database.mealLog.getRecord(d).entries.elementAt(0);
        // The pasted rows reach the new day's record without a Save.
        assertEquals("Pull Ups", saved.cells[0][1]);
    }

    @Test
    void routeMadeInTheCourseAndRouteManagerIsChosenOnTheCardioForm() throws Exception {
        // The manager is modal, so it is opened later and waited for.
        SwingUtilities.invokeLater(w::openCourseManager);
        CourseRouteManagerFrame manager = AppFixture.waitForWindow(CourseRouteManagerFrame.class);
        // Row 1 is the folder the new route goes into.
        AppFixture.onEdt(() -> manager.tree.setSelectionRow(1));   // the "Training" folder
        AppFixture.press(manager, "New Item");
        AppFixture.onEdt(() -> {
            // The new node shows as "New Item" until Modify renames it, so it is found by that
            // name.
            for (int i = 0; i < manager.tree.getRowCount(); i++)   // the new item
                if ("New Item".equals(manager.tree.getPathForRow(i).getLastPathComponent().toString()))
                    manager.tree.setSelectionRow(i);
            // setText is used here rather than keystrokes; the name field is text field 0.
            AppFixture.findAll(manager, JTextField.class).get(0).setText("Park Loop");
        });
        AppFixture.press(manager, "Modify");
        // WINDOW_CLOSING makes the manager save its routes, so the cardio form can offer the new
        // one.
        AppFixture.onEdt(() -> manager.dispatchEvent(new WindowEvent(manager, WindowEvent.WINDOW_CLOSING)));
        AppFixture.waitFor(() -> manager.isShowing() ? null : true);

        CalendarDate d = showDay(-50);
        Calculator form = insertCardioForm();
        AppFixture.onEdt(() -> form.routeCombo.setSelectedItem("Park Loop"));
        save();
        ActivitySettings a = (ActivitySettings) reread(d, x -> x.entries != null && x.entries.size() == 1).entries.elementAt(0);
        // The saved workout keeps only the route's id, which resolves to the route record through
        // w.appModel.routes.
        assertEquals("Park Loop", ((NamedEntry) w.appModel.routes.get(a.routeId)).name);
        // Moving to another day and back reloads the forms from the record, so the combo's
        // selection is read back from saved data.
        showDay(-51);
        showDay(-50);
        Calculator reloaded = (Calculator) j.tabComponents.elementAt(0);
        assertEquals("Park Loop", reloaded.routeCombo.getSelectedItem());
    }

    // ------------------------------------------------------- rules and error paths

    @Test
    void lettersAreRefusedInTheDaysNumberFieldsAndTimeAndDecimalFieldsAreRangeChecked() throws Exception {
        showDay(-52);
        Calculator form = insertCardioForm();
        AppFixture.onEdt(() -> {
            form.distanceField.setText("");
            for (char ch : "5.2a".toCharArray())                    // typed key by key
                form.distanceField.replaceSelection(String.valueOf(ch));
            form.timeMinutesField.setText("");
            form.timeMinutesField.replaceSelection("x");
        });
        assertEquals("5.2", form.distanceField.getText());
        assertEquals("", form.timeMinutesField.getText());
        javax.swing.InputVerifier minutes = form.timeMinutesField.getInputVerifier();
        AppFixture.onEdt(() -> form.timeMinutesField.setText("75"));
        // The verifier is called directly; false is what keeps focus in the field.
        assertFalse(minutes.verify(form.timeMinutesField));        // out of range: focus stays
        AppFixture.onEdt(() -> form.timeMinutesField.setText("5"));
        assertTrue(minutes.verify(form.timeMinutesField));
        // A passing verify also rewrites the field, padding one digit to two.
        assertEquals("05", form.timeMinutesField.getText());       // padded
        AppFixture.onEdt(() -> form.timeMinutesField.setText(""));
        assertTrue(minutes.verify(form.timeMinutesField));         // an empty field is accepted

        // The sleep-hours field is reached through DayLogbookTest's field lookup, first the
        // medical tab, then the field by name.
        JTextField sleep = DayLogbookTest.field(DayLogbookTest.field(j, "medicalTab"), "sleepHours");
        javax.swing.InputVerifier hours = sleep.getInputVerifier();
        AppFixture.onEdt(() -> sleep.setText("7.5"));
        assertTrue(hours.verify(sleep));
        // A passing value is rewritten with two decimals, so "7.5" becomes "7.50".
        assertEquals("7.50", sleep.getText());                     // two decimals
        AppFixture.onEdt(() -> sleep.setText("25"));
        assertFalse(hours.verify(sleep));                          // more than 24 hours of sleep
        // Cleared again so no test after this one finds a value in the day's sleep field.
        AppFixture.onEdt(() -> sleep.setText(""));
    }

    @Test
    void aLetterInAWeightCellIsSavedAsTypedButDroppedWhenTheDayIsReadAgain() throws Exception {
        CalendarDate d = showDay(-53);
        ConfigPanel form = insertWeightForm();
        AppFixture.onEdt(() -> setRow(form.table, 0, "Arms", "Curls", "3", "x5", "10"));
        save();
        NutritionLabel saved = (NutritionLabel) reread(d, x -> x.entries != null && x.entries.size() == 1).entries.elementAt(0);
        // Cell index 3 is table column 4, the weight: the text is saved exactly as typed.
        assertEquals("x5", saved.cells[0][3]);
        showDay(-54);
        showDay(-53);
        ConfigPanel reloaded = (ConfigPanel) j.tabComponents.elementAt(0);
        // On reload the letter-bearing weight becomes null while the next column still loads as
        // the number 10.0.
        assertNull(reloaded.table.getValueAt(0, 4));
        assertEquals(10.0, reloaded.table.getValueAt(0, 5));
    }

    @Test
    void anEleventhWorkoutFormOnADayIsRefusedWithAMessage() throws Exception {
        CalendarDate d = showDay(-55);
        // Ten forms fill the day's limit.
        for (int i = 0; i < 10; i++)
            insertCardioForm();
        // Clicked later because the refusal message is modal.
        clickLater(menuItem("Cardiovascular Workout Form..."));
        ConfirmationDialog message = AppFixture.waitForWindow(ConfirmationDialog.class);
        assertTrue(AppFixture.findAll(message, JLabel.class).stream()
                   .anyMatch(l -> String.valueOf(l.getText()).contains("Cannot record more than 10 workouts per day.")));
        AppFixture.press(message, "OK");
        AppFixture.waitFor(() -> message.isShowing() ? null : true);
        // The refused eleventh form left the record at ten entries.
        assertEquals(10, j.database.mealLog.getRecord(d).entries.size());
    }

    @Test
    void weightTableRowsCannotBePastedIntoACardioForm() throws Exception {
        showDay(-56);
        ConfigPanel weights = insertWeightForm();
        AppFixture.onEdt(() -> {
            setRow(weights.table, 0, "Legs", "Calf Raises", "2");
            weights.table.setRowSelectionInterval(0, 0);
        });
        key(weights.table, KeyEvent.VK_C);
        insertCardioForm();
        // Run later because the refusal message is modal and would block this thread.
        SwingUtilities.invokeLater(j::pasteTab);   // Edit > Paste (Ctrl+V) with the cardio form selected
        ConfirmationDialog message = AppFixture.waitForWindow(ConfirmationDialog.class);
        assertTrue(AppFixture.findAll(message, JLabel.class).stream()
                   .anyMatch(l -> String.valueOf(l.getText()).contains("Cannot paste a \"Weight Training Table Rows\" object")));
        AppFixture.press(message, "OK");
        AppFixture.waitFor(() -> message.isShowing() ? null : true);
        // Nothing was pasted: the weight form, the cardio form and <Add New Workout> make three
        // tabs.
        assertEquals(3, j.workoutTabs.getTabCount());
    }

    // --------------------------------------------------------------- helpers

    /** Shows the journal's Exercise tab on today plus the given number of days, as a click on the calendar does. */
    static CalendarDate showDay(int offset) throws Exception {
        // Starts from the current local date, so every test's day moves with the day the tests
        // run.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Calendar months start at 0, hence the +1; the arguments are month, day of month, day of
        // week and year.
        CalendarDate d = new CalendarDate(c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                                          c.get(Calendar.DAY_OF_WEEK), c.get(Calendar.YEAR));
        AppFixture.onEdt(() -> {
            // Opens the journal each time in case it was replaced or closed, then reads the panel
            // again before selecting the date.
            w.openJournal();
            j = w.journalPanel;
            w.selectDate(d);
        });
        // Waits until the panel shows the requested date, compared in its formatted form.
        AppFixture.waitFor(() -> j.displayDate.format().equals(d.format()) ? true : null);
        // Tab 0 of the journal is the Exercise tab.
        AppFixture.onEdt(() -> j.tabbedPane.setSelectedIndex(0));
        return d;
    }

    static ConfigPanel insertWeightForm() throws Exception {
        // Clicked later because the confirmation that follows is modal.
        clickLater(menuItem("Weight Training Workout Form..."));
        answer(ConfirmDialog.class, "Yes");
        // Flushes the EDT so the form is added before the program dialog is looked for.
        AppFixture.onEdt(() -> {});
        for (Window p : Window.getWindows())   // predefined workouts offered, when there are any: none taken
            if (p instanceof WorkoutProgramDialog2 && p.isShowing()) AppFixture.press((WorkoutProgramDialog2) p, "Cancel");
        // The newest form is the last tab component.
        return (ConfigPanel) j.tabComponents.lastElement();
    }

    static Calculator insertCardioForm() throws Exception {
        clickLater(menuItem("Cardiovascular Workout Form..."));
        answer(ConfirmDialog.class, "Yes");
        AppFixture.onEdt(() -> {});
        // Returns the newest form, which is the last tab component.
        return (Calculator) j.tabComponents.lastElement();
    }

    /** Toolbar Save after the mouse came over the journal tabs (that marks the day as edited). */
    static void save() {
        AppFixture.onEdt(() -> {
            // The mouse-entered event on the tab pane marks the day as edited, without which Save
            // would not write it.
            j.tabbedPane.dispatchEvent(new MouseEvent(j.tabbedPane, MouseEvent.MOUSE_ENTERED,
                                                      System.currentTimeMillis(), 0, 5, 5, 0, false));
            // Presses the first showing button whose text is "Save" and returns; the loop runs on
            // the EDT so the press completes before onEdt returns.
            for (AbstractButton b : AppFixture.findAll(w.getContentPane(), AbstractButton.class))
                if ("Save".equals(b.getText()) && b.isShowing()) { b.doClick(); return; }
            throw new AssertionError("no Save button");
        });
    }

    /** The day as a new WorkoutDatabase reads it from the journal file, once it holds what is expected. */
    static CompositeRecord reread(CalendarDate d, Predicate<CompositeRecord> expected) throws Exception {
        // Returning null keeps waitFor polling, so a save still in progress is waited out.
        return AppFixture.waitFor(() -> {
            // A new database each try reads the file as it is now, not what an earlier load held.
            WorkoutDatabase db = new WorkoutDatabase(w, w.appModel);
            db.load(w.currentProfile.journalPath);
            CompositeRecord r = db.getRecord(d);
            return r != null && expected.test(r) ? r : null;
        });
    }

    /** Cardio, Strength and Total counts of the home page's Activity panel (toolbar Home). */
    static int[] homeCounts() throws Exception {
        // Shows the home page first, because the counts are read from its components.
        AppFixture.onEdt(w::showViewPanel);
        AppFixture.waitFor(() -> w.viewPanel != null && w.viewPanel.isShowing() ? true : null);
        int[] counts = new int[3];
        String[] names = { "Cardio", "Strength", "Total" };
        AppFixture.onEdt(() -> {
            try {
                // TitledIcon keeps its number and caption in fields named title and subtitle, read
                // through reflection.
                Field title = TitledIcon.class.getDeclaredField("title");
                Field subtitle = TitledIcon.class.getDeclaredField("subtitle");
                title.setAccessible(true);
                subtitle.setAccessible(true);
                for (JLabel l : AppFixture.findAll(w.viewPanel, JLabel.class))
                    if (l.getIcon() instanceof TitledIcon t)
                        for (int i = 0; i < 3; i++)
                            if (names[i].equals(subtitle.get(t))) counts[i] = Integer.parseInt((String) title.get(t));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return counts;
    }

    static void setRow(JTable table, int row, String... values) {
        // Column 0 is left untouched: values[0] goes to column 1, values[1] to column 2 and so on.
        for (int i = 0; i < values.length; i++)
            table.setValueAt(values[i], row, i + 1);
    }

    static List<JTextField> fields(java.awt.Container c) {
        return AppFixture.findAll(c, JTextField.class);
    }

    static void key(Component c, int code) {
        // A Ctrl key press with no character, dispatched straight to the component so its key
        // bindings run as for a real shortcut.
        AppFixture.onEdt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                                                            KeyEvent.CTRL_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED)));
    }

    static AbstractButton button(java.awt.Container c, String text) {
        // The first button with exactly that text, searched through the whole container.
        for (AbstractButton b : AppFixture.findAll(c, AbstractButton.class))
            if (text.equals(b.getText())) return b;
        throw new AssertionError("no button " + text);
    }

    static JMenuItem menuItem(String text) {
        // Unlike the menu lookup in TreeManagersTest, this one searches submenus too.
        for (int i = 0; i < w.getJMenuBar().getMenuCount(); i++) {
            JMenuItem found = find(w.getJMenuBar().getMenu(i), text);
            if (found != null) return found;
        }
        throw new AssertionError("no menu item " + text);
    }

    private static JMenuItem find(JMenu menu, String text) {
        // Depth-first: a submenu is searched before the items after it, and the first exact match
        // is returned.
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenu sub) {
                JMenuItem found = find(sub, text);
                if (found != null) return found;
            } else if (c instanceof JMenuItem item && text.equals(item.getText())) {
                return item;
            }
        }
        return null;
    }

    static void clickLater(AbstractButton b) {
        // Lets a click that opens a modal dialog return at once, so the caller can go on to wait
        // for and answer that dialog.
        SwingUtilities.invokeLater(b::doClick);
    }

    static void answer(Class<? extends Window> type, String buttonText) throws Exception {
        // Waits for the first showing window of that type, presses the button and waits until it
        // is gone.
        Window d = AppFixture.waitForWindow(type);
        AppFixture.press(d, buttonText);
        AppFixture.waitFor(() -> d.isShowing() ? null : true);
    }
}
