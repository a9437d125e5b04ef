/*
 * Drives the logbook's main window as a user would, then checks the journal store, the home view
 * and the dialogs against what was entered. A typical test opens a day with showDay, fills fields
 * reached by reflection through field and set, and calls hover so the panel copies its tabs into
 * the day record. It then presses Save and reads the result back from the in-memory journal or
 * from a freshly loaded store. Clicks that open modal dialogs are posted with invokeLater (menu,
 * pressLater, pressDayLater), which keeps the test thread free to find the dialog and answer it
 * through answer or message. Component reads and writes go through AppFixture.onEdt or get, and
 * every test shares the one window w and its journal, which is why days are picked with
 * freeDayBack.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * One day of the logbook, driven as a user does it from the main window: the home view, the journal's
 * day tabs (measurements, medical, general), Save and a restart of the journal store, the journal purges,
 * the calendar, Find and the input wizards. Each test works on days of its own (far from today unless the
 * job needs the current month), so the other test classes' days are left alone.
 */
class DayLogbookTest {
    /**
     * The single main window, started once for the class; every test reads and changes its panels
     * and journal, so state carries over from one test to the next.
     */
    static MainWindow w;
    /**
     * Date arithmetic (addDays, subtractDays, firstOfMonth) used by the helpers and tests to pick
     * days and step through them.
     */
    static final CalendarHelper cal = new CalendarHelper();

    @BeforeAll
    static void start() throws Exception {
        // Runs before any test, so every test and helper may take w as set.
        w = AppFixture.start();
    }

    /** A test that failed with a modal dialog up leaves it to none of the tests after it. */
    @AfterEach
    void closeLeftDialogs() {
        AppFixture.closeModalDialogs();
    }

    // ------------------------------------------------------------------ helpers

    static <T> T get(Supplier<T> s) {
        // The supplier runs inside AppFixture.onEdt, and its result is handed out through an
        // AtomicReference because a lambda cannot assign a local variable; get returns whatever
        // had been set when onEdt returned.
        AtomicReference<T> r = new AtomicReference<>();
        AppFixture.onEdt(() -> r.set(s.get()));
        return r.get();
    }

    /**
     * Reads a field by name, private or not, starting at the object's runtime class and walking up
     * its superclasses until one declares it. The cast to T is unchecked, so a wrong expected type
     * fails with a ClassCastException at the caller's assignment, not here. For example, field(w,
     * "saveButton") finds the button on w's own class or on any ancestor.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            Class<?> c = o.getClass();
            while (c != null) {
                try {
                    // getDeclaredField sees only fields declared by this exact class, private ones
                    // included, so inherited fields need the walk up the chain.
                    Field f = c.getDeclaredField(name);
                    // Without setAccessible, reading a private field would throw
                    // IllegalAccessException, which is turned into an AssertionError below.
                    f.setAccessible(true);
                    return (T) f.get(o);
                } catch (NoSuchFieldException e) {
                    // Move up one class; past Object the superclass is null and the loop ends.
                    c = c.getSuperclass();
                }
            }
            // No class in the chain declares the name, so the test fails here instead of getting
            // null.
            throw new AssertionError("no field " + name);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the menu item (menus and submenus) with this text later on the event thread. */
    static void menu(String text) {
        // Searches the bar's top-level menus in order, and the first match found is the one
        // clicked.
        AppFixture.onEdt(() -> {
            for (int i = 0; i < w.getJMenuBar().getMenuCount(); i++) {
                JMenuItem item = find(w.getJMenuBar().getMenu(i), text);
                if (item != null) {
                    // The click is posted rather than run in place because an item that opens a
                    // modal dialog would block inside this task until the dialog closed; the test
                    // thread must be free to find that dialog and answer it.
                    SwingUtilities.invokeLater(item::doClick);
                    return;
                }
            }
            throw new AssertionError("no menu item " + text);
        });
    }

    /**
     * Depth-first search that checks items in order and descends into each submenu where it
     * appears, so a match inside an earlier submenu wins over a later top-level item with the same
     * text. A null menu or no match gives null.
     */
    static JMenuItem find(JMenu m, String text) {
        for (int j = 0; m != null && j < m.getItemCount(); j++) {
            JMenuItem item = m.getItem(j);
            // Swing's getItem returns null for entries that are not menu items, such as
            // separators.
            if (item == null) continue;
            if (text.equals(item.getText())) return item;
            // A JMenu is itself a JMenuItem, so a submenu whose own text matches is returned
            // before its children are searched.
            if (item instanceof JMenu sub) {
                JMenuItem found = find(sub, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the next ConfirmDialog or ConfirmationDialog with this button. */
    static void answer(String button) throws Exception {
        // Polls the open windows until one of the two dialog types is showing; if several are up,
        // the first in Window.getWindows order is taken.
        Window d = AppFixture.waitFor(() -> {
            for (Window x : Window.getWindows())
                if (x.isShowing() && (x instanceof ConfirmDialog || x instanceof ConfirmationDialog)) return x;
            return null;
        });
        AppFixture.press((Container) d, button);
        // Waits for the dialog to close, so a following answer or assertion cannot see this same
        // dialog again or run before the answer has been handled;
        // deleteAllJournalDataForSelectedDay answers No and then Yes to two separate dialogs this
        // way.
        AppFixture.waitFor(() -> d.isShowing() ? null : Boolean.TRUE);
    }

    /** Text of the next ConfirmationDialog, answered with OK. */
    static String message() throws Exception {
        ConfirmationDialog d = AppFixture.waitForWindow(ConfirmationDialog.class);
        StringBuilder text = new StringBuilder();
        // All label texts come before all text-component texts in the result, so callers test it
        // with contains rather than equality.
        for (JLabel l : AppFixture.findAll(d, JLabel.class)) text.append(l.getText());
        for (JTextComponent t : AppFixture.findAll(d, JTextComponent.class)) text.append(t.getText());
        // Closes the dialog with its OK button, so message suits only dialogs that offer one.
        AppFixture.press(d, "OK");
        AppFixture.waitFor(() -> d.isShowing() ? null : Boolean.TRUE);
        return text.toString();
    }

    /** Presses a button later (the press may open a modal dialog). */
    static void pressLater(Container c, String text) {
        // Only a showing button with exactly this text is clicked, the first one in findAll's
        // order, so same-text buttons on hidden pages are skipped.
        for (AbstractButton b : AppFixture.findAll(c, AbstractButton.class))
            if (text.equals(b.getText()) && b.isShowing()) { SwingUtilities.invokeLater(b::doClick); return; }
        throw new AssertionError("no button " + text);
    }

    /**
     * Same as above, for a button the caller already holds; it is used where the press shows a
     * modal message.
     */
    static void pressLater(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Opens the journal (toolbar Journal) on this day and this tab. */
    static JournalPanel showDay(CalendarDate day, int tab) throws Exception {
        // Opens the journal on the event thread, then waits until the window's journalPanel is set
        // and showing before touching its tabs.
        AppFixture.onEdt(() -> w.openJournal());
        JournalPanel j = AppFixture.waitFor(() -> w.journalPanel != null && w.journalPanel.isShowing() ? w.journalPanel : null);
        // Tab indexes as the tests use them: 0 holds the workout tabs, 2 the measurements tab, 3
        // the medical tab and 4 the general tab.
        AppFixture.onEdt(() -> j.tabbedPane.setSelectedIndex(tab));
        AppFixture.onEdt(() -> j.setDisplayDate(day));
        // Done when the panel's displayDate has the same format() string as the requested day.
        AppFixture.waitFor(() -> get(() -> j.displayDate.format().equals(day.format())) ? Boolean.TRUE : null);
        // The closing hover makes the journal take in the tabs of the day now shown, so callers
        // that then type and save still call hover again themselves.
        hover(j);
        return j;
    }

    /** The mouse passes over the day's tabs: the journal takes in what the tabs hold. */
    static void hover(JournalPanel j) {
        AppFixture.onEdt(() -> {
            // A MOUSE_ENTERED event at (5, 5), with no modifiers and no clicks, handed straight to
            // each listener within one event-thread task rather than posted to the event queue.
            MouseEvent e = new MouseEvent(j.tabbedPane, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 5, 5, 0, false);
            for (MouseListener l : j.tabbedPane.getMouseListeners()) l.mouseEntered(e);
        });
    }

    /** Toolbar Save. */
    static void save() {
        // Save runs in place on the event thread, so it must not open a modal dialog;
        // aJournalSaveThatFailsStillCountsAsUnsaved uses pressLater instead because that save
        // shows an error message.
        JButton saveButton = field(w, "saveButton");
        AppFixture.onEdt(saveButton::doClick);
    }

    static void set(Object panel, String name, String text) {
        // The named field must hold a JTextComponent; setText goes through the event thread like
        // every other component write here.
        JTextComponent f = field(panel, name);
        AppFixture.onEdt(() -> f.setText(text));
    }

    static String text(Object panel, String name) {
        JTextComponent f = field(panel, name);
        return get(f::getText);
    }

    /**
     * The journal store lives in appModel.mealLog; every check of which days are recorded goes
     * through it.
     */
    static WorkoutDatabase journal() {
        return w.appModel.mealLog;
    }

    /** A day without journal data, this many days back from today or the nearest free one before it. */
    static CalendarDate freeDayBack(int daysBack) {
        // Starts daysBack days before today and steps back one day at a time until a day without a
        // record is found. For example, freeDayBack(12) with records on the 12th and 13th days
        // back returns the 14th day back. A day is only free when this runs; the test then writes
        // to it.
        CalendarDate d = cal.subtractDays(CalendarHelper.currentDate(), daysBack);
        while (true) {
            // The lambda needs an effectively final copy of the loop's current date.
            CalendarDate x = d;
            if (!get(() -> journal().hasRecord(x))) return d;
            d = cal.subtractDays(d, 1);
        }
    }

    /** Presses a calendar day later (the press asks a modal question). */
    static void pressDayLater(Component c) {
        SwingUtilities.invokeLater(() -> {
            // A left-button MOUSE_PRESSED with click count 1 at (3, 3), delivered later on the
            // event thread because the press asks a modal question that the test thread answers.
            MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 3, 3, 1, false, MouseEvent.BUTTON1);
            for (MouseListener l : c.getMouseListeners()) l.mousePressed(e);
        });
    }

    /**
     * Counts the recorded days from the first of the month through today, both included. The loop
     * compares format() strings, so it depends on their string order following date order.
     */
    static int recordsThisMonthThroughToday() {
        CalendarDate today = CalendarHelper.currentDate();
        CalendarDate d = cal.firstOfMonth(today);
        int n = 0;
        while (d.format().compareTo(today.format()) <= 0) {
            CalendarDate day = d;
            if (get(() -> journal().hasRecord(day))) n++;
            d = cal.addDays(d, 1);
        }
        return n;
    }

    // ------------------------------------------------------------------ home view

    @Test
    void homeViewCountsTheMonthsRecordedDaysAfterADayIsSaved() throws Exception {
        // Walks back from today toward the first of the month and takes the first day without a
        // record. If today and yesterday hold data, the day before yesterday is taken; if every
        // day holds data, day stays the first of the month.
        CalendarDate today = CalendarHelper.currentDate();
        CalendarDate day = cal.firstOfMonth(today);
        for (CalendarDate d = new CalendarDate(today); d.format().compareTo(day.format()) >= 0; d = cal.subtractDays(d, 1)) {
            CalendarDate x = d;
            if (!get(() -> journal().hasRecord(x))) { day = x; break; }
        }
        CalendarDate chosen = day;
        // The expected count is the days already recorded plus one when the chosen day is new; if
        // the chosen day was already recorded, nothing is added, because saving it adds no day.
        int recorded = recordsThisMonthThroughToday() + (get(() -> journal().hasRecord(chosen)) ? 0 : 1);
        JournalPanel j = showDay(day, 3);
        // Tab 3 is the medical tab; one pulse value is enough to make the day a record.
        HealthRecordPanel medical = field(j, "medicalTab");
        set(medical, "pulseRate", "64");
        // The hover has to come before Save, or the typed pulse is not yet in the day record that
        // Save writes.
        hover(j);
        save();
        assertTrue(get(() -> journal().hasRecord(chosen)), "the day is recorded");
        AppFixture.onEdt(() -> w.showViewPanel());
        ControlPanel home = AppFixture.waitFor(() -> w.viewPanel != null && w.viewPanel.isShowing() ? w.viewPanel : null);

        // The tile's first stat string is the count of stored days, compared as text.
        ShimmerTile tile = field(home, "journalTile");
        String[] stats = get(() -> tile.journalStats);
        assertEquals(String.valueOf(recorded), stats[0], "Days Stored on the Journal tile");
        String summary = field(home, "monthSummary");
        // Only the start of the sentence is checked, so both "day" and "days" pass.
        assertTrue(summary.startsWith("This month you recorded " + recorded + " day"), summary);
    }

    @Test
    void homePhotoChoiceAthleticOrHealthIsKeptInTheProfile() throws Exception {
        AppFixture.onEdt(() -> w.showViewPanel());
        ControlPanel home = AppFixture.waitFor(() -> w.viewPanel != null && w.viewPanel.isShowing() ? w.viewPanel : null);
        javax.swing.JRadioButton athletic = field(home, "athleticButton");
        javax.swing.JRadioButton health = field(home, "healthButton");
        // The profile store file under the fixture's home directory; both checks read it as raw
        // text after an explicit save.
        java.io.File profiles = new java.io.File(AppFixture.home, "Library/Weightmania/databases/userProfiles.xml");

        // the profile store is written when the program closes (MainWindow.switchProfile)
        AppFixture.onEdt(athletic::doClick);
        // The athletic choice sets runningMode to "Y", and the health choice below sets it to the
        // empty string.
        assertEquals("Y", w.currentProfile.settings.runningMode);
        AppFixture.onEdt(() -> w.appModel.userProfiles.save());
        // The setting is written as an hp element, and each check looks for the exact raw text
        // with its closing tag.
        assertTrue(read(profiles).contains("<hp>Y</>"));

        AppFixture.onEdt(health::doClick);
        assertEquals("", w.currentProfile.settings.runningMode);
        AppFixture.onEdt(() -> w.appModel.userProfiles.save());
        assertTrue(read(profiles).contains("<hp></>"));
    }

    /**
     * Any IOException yields "", so an unreadable file fails the caller's contains assertion
     * instead of throwing.
     */
    static String read(java.io.File f) {
        try {
            return java.nio.file.Files.readString(f.toPath());
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Test
    void homeNutritionSummaryAveragesTheDaysMealTotals() throws Exception {
        CalendarDate day = freeDayBack(12);
        // the day's meal totals, as the journal stores the meal table's totals in the day record
        CompositeRecord r = new CompositeRecord();
        // profile carries the record's date; only the calories value in schedule is filled in, and
        // the other four parts are empty objects.
        r.profile = day;
        r.schedule = new NutritionData();
        r.schedule.calories = "1234.00";
        r.equipment = new BodyStats();
        r.location = new HealthStats();
        r.summary = new Summary();
        r.photo = new ItemList();
        CompositeRecord outside = new CompositeRecord();   // before the 30 days the card averages
        // freeDayBack(31) is 31 or more days back, which is before the window of the last 30 days
        // through today.
        outside.profile = freeDayBack(31);
        outside.schedule = new NutritionData();
        outside.schedule.calories = "9999.00";
        outside.equipment = new BodyStats();
        outside.location = new HealthStats();
        outside.summary = new Summary();
        outside.photo = new ItemList();
        // Both records go straight into the journal, and refreshAllPanels then makes the home view
        // recompute from them.
        AppFixture.onEdt(() -> { journal().putRecord(r); journal().putRecord(outside); w.refreshAllPanels(); });
        AppFixture.onEdt(() -> w.showViewPanel());
        ControlPanel home = AppFixture.waitFor(() -> w.viewPanel != null && w.viewPanel.isShowing() ? w.viewPanel : null);

        // independent average over the last 30 days with calories, as the Nutrition card shows it
        CalendarDate today = CalendarHelper.currentDate();
        // The expected average covers every day from 30 days back through today, 31 days in all,
        // and skips days with no record or zero calories. If r is the only day with calories, the
        // result is 1234; if another day held 1000, it would be (1234 + 1000) / 2 = 1117.
        double total = 0;
        int count = 0;
        for (CalendarDate d = cal.subtractDays(today, 30); d.format().compareTo(today.format()) <= 0; d = cal.addDays(d, 1)) {
            CalendarDate x = d;
            CompositeRecord rec = get(() -> journal().getRecord(x));
            if (rec == null) continue;
            double c = NumberFormats.parseDouble(rec.schedule.calories);
            if (c != 0) { total += c; count++; }
        }
        assertTrue(count > 0);
        JLabel avgDaily = field(home, "avgDailyLabel");
        TitledIcon icon = (TitledIcon) get(avgDaily::getIcon);
        // Math.round gives a long, and its decimal text must match the title drawn on the card's
        // icon.
        assertEquals(String.valueOf(Math.round(total / count)), field(icon, "title"));
    }

    // ------------------------------------------------------------------ journal and its day tabs

    @Test
    void journalDateNavigationShowsEachDaysOwnEntry() throws Exception {
        // Two consecutive days share one panel; a's note must not carry over to b and must come
        // back when a is shown again.
        CalendarDate a = freeDayBack(220);
        CalendarDate b = cal.addDays(a, 1);
        JournalPanel j = showDay(a, 4);
        EntryEditorPanel general = field(j, "generalTab");
        set(general, "notesArea", "Rowing on the lake");
        // The hover stores a's note in the journal before the panel moves to b.
        hover(j);

        showDay(b, 4);
        assertEquals("", text(general, "notesArea"));
        JLabel date = field(j, "dateLabel");
        // The date label's text is compared with htmlLongDate after the regex removes every tag
        // from '<' through the next '>'.
        assertEquals(CalendarHelper.htmlLongDate(b).replaceAll("<[^>]*>", ""), get(date::getText));

        showDay(a, 4);
        assertEquals("Rowing on the lake", text(general, "notesArea"));
    }

    @Test
    void closingTheLastTabReturnsHomeAndTheJournalOpensAgain() throws Exception {
        showDay(freeDayBack(225), 2);
        // Kept so the wait below can tell a newly built journal panel from this one.
        JournalPanel first = w.journalPanel;
        // the close box of each open tab (the journal's is the icon beside its date)
        AppFixture.onEdt(() -> { while (w.contentTabs.getTabCount() > 0) w.closeCurrentTab(); });
        // With no tab left, the window must fall back to showing the home view.
        AppFixture.waitFor(() -> w.viewPanel != null && w.viewPanel.isShowing() ? Boolean.TRUE : null);

        // The toolbar Journal button is found by its text among all buttons in the content pane.
        JButton journalButton = get(() -> {
            for (JButton b : AppFixture.findAll(w.getContentPane(), JButton.class))
                if ("Journal".equals(b.getText())) return b;
            return null;
        });
        AppFixture.onEdt(journalButton::doClick);
        // Waits for a new panel instance, so the assertion below checks a journal opened fresh on
        // today, not the closed one.
        JournalPanel again = AppFixture.waitFor(() -> w.journalPanel != null && w.journalPanel != first && w.journalPanel.isShowing() ? w.journalPanel : null);
        assertEquals(CalendarHelper.currentDate().format(), get(() -> again.displayDate.format()));
    }

    @Test
    void measurementsTabRecordsWeightGirthsBmiAndCaliperSkinfolds() throws Exception {
        CalendarDate day = freeDayBack(230);
        // Tab 2 is the measurements tab; the skinfolds come from the caliper dialog, not the tab
        // itself.
        JournalPanel j = showDay(day, 2);
        MeasurementPanel m = field(j, "measurementsTab");
        set(m, "weightField", "150");
        set(m, "waistField", "32");
        set(m, "neckField", "15");

        set(m, "bmiField", "21.52");

        // "Caliper Measurements..." (the More... dialog)
        pressLater((JButton) field(m, "caliperButton"));
        // The caliper dialog is already up here, so OK can be pressed directly from the test
        // thread.
        MeasurementDialog caliper = AppFixture.waitForWindow(MeasurementDialog.class);
        AppFixture.onEdt(() -> { caliper.chestField.setText("10"); caliper.abdominalField.setText("20"); caliper.thighField.setText("15"); });
        AppFixture.press(caliper, "OK");
        AppFixture.waitFor(() -> caliper.isShowing() ? null : Boolean.TRUE);

        hover(j);
        save();
        // The day's BodyStats is in the record's equipment part; as asserted, weight goes to
        // bodyWeight, waist to weight, neck to neckSize, and the skinfolds to chestSkinfold,
        // abdomen and thighSkinfold.
        BodyStats saved = get(() -> journal().getRecord(day)).equipment;
        assertEquals("150", saved.bodyWeight);
        assertEquals("32", saved.weight);
        assertEquals("15", saved.neckSize);
        assertEquals("21.52", saved.bodyMassIndex);
        assertEquals("10", saved.chestSkinfold);
        assertEquals("20", saved.abdomen);
        assertEquals("15", saved.thighSkinfold);
    }

    @Test
    void medicalTabRecordsBloodPressureSugarsMedicationSleepAndNotes() throws Exception {
        CalendarDate day = freeDayBack(240);
        JournalPanel j = showDay(day, 3);
        HealthRecordPanel h = field(j, "medicalTab");
        set(h, "sleepHours", "7.50");
        set(h, "systolic", "120");
        set(h, "diastolic", "80");
        set(h, "pulseRate", "62");
        set(h, "cholesterolTotal", "190");
        set(h, "bloodSugarBreakfastBefore", "95.00");
        set(h, "bloodSugarBreakfastAfter", "130.00");
        set(h, "medicationName", "Aspirin");
        set(h, "notesArea", "Felt fine");
        hover(j);
        save();

        // The HealthStats part sits in location, and each typed string is expected back exactly as
        // typed, for example "7.50" and "95.00". active is expected as "N" even though no field
        // for it was set.
        HealthStats saved = get(() -> journal().getRecord(day)).location;
        assertEquals("7.50", saved.status);
        assertEquals("120", saved.sex);
        assertEquals("80", saved.dateOfBirth);
        assertEquals("62", saved.diet);
        assertEquals("190", saved.tobacco);
        assertEquals("95.00", saved.bloodType);
        assertEquals("130.00", saved.bloodPressure);
        assertEquals("Aspirin", saved.medication);
        assertEquals("N", saved.active);
        assertEquals("Felt fine", saved.comment);
    }

    @Test
    void whatIsEnteredSurvivesSaveAndARestartOfTheJournalStore() throws Exception {
        CalendarDate day = freeDayBack(250);
        // Entries go on three tabs of one day; each later showDay on the same day only switches
        // tabs, and its closing hover takes in what was typed before the switch.
        JournalPanel j = showDay(day, 4);
        EntryEditorPanel general = field(j, "generalTab");
        set(general, "activityField", "Long ride");
        set(general, "notesArea", "Windy");
        // The rain choice is expected back as "R" in summary.sex.
        AppFixture.onEdt(() -> ((javax.swing.JRadioButton) field(general, "rainButton")).doClick());
        showDay(day, 2);
        MeasurementPanel m = field(j, "measurementsTab");
        set(m, "weightField", "148.50");
        showDay(day, 3);
        set(field(j, "medicalTab"), "systolic", "118");
        hover(j);
        save();

        // a fresh store reads the journal file as the program does at its next start
        CompositeRecord r = AppFixture.waitFor(() -> {
            // A new store is built and loaded from the profile's journal path on every poll, until
            // it holds the day with systolic "118" (kept in location.sex).
            WorkoutDatabase reread = new WorkoutDatabase(w, w.appModel);
            reread.load(w.currentProfile.journalPath);
            CompositeRecord x = reread.getRecord(day);
            return x != null && "118".equals(x.location.sex) ? x : null;
        });
        assertEquals("Long ride", r.summary.pace);
        assertEquals("Windy", r.summary.comment);
        assertEquals("R", r.summary.sex);
        assertEquals("148.50", r.equipment.bodyWeight);
        // Also checks the raw journal file under the fixture home for the note text.
        assertTrue(Files.readString(new File(AppFixture.home, "Library/Weightmania/databases/journal.xml").toPath()).contains("Windy"));
    }

    @Test
    void saveWorksAfterAStartThatReopensTheJournalBeforeAnyDayIsChosen() throws Exception {
        CalendarDate day = freeDayBack(245);
        JournalPanel j = showDay(day, 4);
        set(field(j, "generalTab"), "notesArea", "before the restart");
        hover(j);
        save();
        // the next start: no journal yet, then the profile's saved tabs (the journal among them) open again
        AppFixture.onEdt(() -> {
            // These steps run in one event-thread task, so no other event runs between them and
            // the journal is rebuilt from the profile state as a whole.
            w.clearPanels();
            w.journalPanel = null;
            w.loadProfileState();
            w.showSmallCalendar();
            w.showSpecialInfo();
        });
        // The record is changed directly in the store rather than through a panel, and Save must
        // still write it even though no day has been chosen since the journal reopened.
        AppFixture.onEdt(() -> journal().getRecord(day).summary.comment = "after the restart");
        save();
        // Polls fresh loads until the stored comment is no longer the first one, so a save that
        // finishes late is still seen.
        CompositeRecord r = AppFixture.waitFor(() -> {
            WorkoutDatabase reread = new WorkoutDatabase(w, w.appModel);
            reread.load(w.currentProfile.journalPath);
            CompositeRecord x = reread.getRecord(day);
            return x != null && !"before the restart".equals(x.summary.comment) ? x : null;
        });
        assertEquals("after the restart", r.summary.comment);
    }

    // ------------------------------------------------------------------ Edit > Delete

    @Test
    void deleteAllJournalDataForSelectedDayAfterItsConfirmation() throws Exception {
        CalendarDate day = freeDayBack(260);
        JournalPanel j = showDay(day, 4);
        EntryEditorPanel general = field(j, "generalTab");
        set(general, "notesArea", "to be deleted");
        hover(j);
        save();
        assertTrue(get(() -> journal().hasRecord(day)));

        // The first confirmation is declined, and the record must survive it.
        menu("All Journal Data for Selected Day");
        answer("No");
        assertTrue(get(() -> journal().hasRecord(day)), "No keeps the day");

        menu("All Journal Data for Selected Day");
        answer("Yes");
        assertFalse(get(() -> journal().hasRecord(day)));
        // After deletion, the general tab of the open day shows an empty note.
        assertEquals("", text(general, "notesArea"));
    }

    @Test
    void deleteAllJournalDataPriorToDateAfterItsConfirmation() throws Exception {
        // old and kept are two days apart, and the cut date is the day between them, for example
        // old = d, cut = d + 1, kept = d + 2; only data before the cut is purged.
        CalendarDate old = freeDayBack(1000);
        CalendarDate kept = cal.addDays(old, 2);
        for (CalendarDate d : new CalendarDate[]{old, kept}) {
            JournalPanel j = showDay(d, 4);
            set(field(j, "generalTab"), "notesArea", "old notes " + d.format());
            hover(j);
        }
        // Moving to a third day runs hover for the last note-bearing day before Save writes
        // everything.
        showDay(cal.addDays(kept, 1), 4);
        save();
        assertTrue(get(() -> journal().hasRecord(old)));

        menu("All Journal Data Prior to Date...");
        JournalPurgeDialog purge = AppFixture.waitForWindow(JournalPurgeDialog.class);
        CalendarDate cut = cal.addDays(old, 1);
        // The year is chosen by its text item, while month and day are chosen by zero-based index,
        // so month 1 through 12 becomes index 0 through 11.
        AppFixture.onEdt(() -> {
            ((JComboBox<?>) field(purge, "yearCombo")).setSelectedItem(String.valueOf(cut.year));
            ((JComboBox<?>) field(purge, "monthCombo")).setSelectedIndex(cut.month - 1);
            ((JComboBox<?>) field(purge, "dayCombo")).setSelectedIndex(cut.day - 1);
        });
        // Delete asks a Yes/No question first, then shows the result in a ConfirmationDialog that
        // message reads and closes.
        pressLater(purge, "Delete");
        answer("Yes");
        assertTrue(message().contains("Data successfully deleted"));
        // The purge dialog stays open after the purge, so the test disposes it.
        AppFixture.onEdt(purge::dispose);

        assertFalse(get(() -> journal().hasRecord(old)));
        assertTrue(get(() -> journal().hasRecord(kept)));
    }

    // ------------------------------------------------------------------ calendar

    @Test
    void calendarMonthViewOpensTheDayClickedInTheJournal() throws Exception {
        // The journal is opened far back first, so reaching the first of the current month proves
        // that the calendar click moved it.
        showDay(freeDayBack(300), 4);
        menu("Calendar...");
        CalendarPanel calendar = AppFixture.waitFor(() -> {
            CalendarPanel c = field(w, "calendarPanel");
            return c != null && c.isShowing() ? c : null;
        });
        MonthView month = field(calendar, "monthView");
        JPanel[] days = field(month, "dayRows");
        // Finds the day-row panel whose first component is a label reading "1"; the cast expects a
        // JLabel in that position.
        JPanel first = get(() -> {
            for (JPanel p : days)
                if (p.getComponentCount() > 0 && "1".equals(((JLabel) p.getComponent(0)).getText())) return p;
            return null;
        });
        pressDayLater(first);
        // Pressing a day asks whether to open it; Yes opens the journal on it.
        answer("Yes");
        CalendarDate expected = cal.firstOfMonth(CalendarHelper.currentDate());
        AppFixture.waitFor(() -> get(() -> w.journalPanel.displayDate.format().equals(expected.format())) ? Boolean.TRUE : null);
        assertTrue(get(() -> w.journalPanel.isShowing()));
    }

    @Test
    void homeSmallCalendarOpensTheDayClickedInTheJournal() throws Exception {
        showDay(freeDayBack(301), 4);
        AppFixture.onEdt(() -> w.showViewPanel());
        ControlPanel home = AppFixture.waitFor(() -> w.viewPanel != null && w.viewPanel.isShowing() ? w.viewPanel : null);
        // The home view's small calendar; its labels show day numbers, and "2" is the second of
        // the current month.
        CalendarPanel3 small = field(home, "summaryPanel");
        JLabel[] labels = field(small, "labels");
        JLabel second = get(() -> {
            for (JLabel l : labels) if ("2".equals(l.getText())) return l;
            return null;
        });
        pressDayLater(second);
        answer("Yes");
        // Second day of the current month: the first of the month plus one day.
        CalendarDate expected = cal.addDays(cal.firstOfMonth(CalendarHelper.currentDate()), 1);
        AppFixture.waitFor(() -> w.journalPanel.isShowing() ? Boolean.TRUE : null);
        assertEquals(expected.format(), get(() -> w.journalPanel.displayDate.format()));
        // The journal must be the selected content tab, not just showing somewhere.
        assertSame(w.journalPanel, get(() -> w.contentTabs.getSelectedComponent()), "the journal is the tab shown");
    }

    // ------------------------------------------------------------------ Edit > Find...

    static FindDialog openFind() throws Exception {
        // The menu click is posted later, so the dialog is waited for here rather than assumed.
        menu("Find...");
        return AppFixture.waitForWindow(FindDialog.class);
    }

    /**
     * Each list entry is turned into text with String.valueOf, the form the assertions compare.
     */
    static List<String> results(FindDialog f) {
        return get(() -> {
            List<String> r = new ArrayList<>();
            for (int i = 0; i < f.resultsList.getModel().getSize(); i++) r.add(String.valueOf(f.resultsList.getModel().getElementAt(i)));
            return r;
        });
    }

    /**
     * Sets the category, field, comparison and value, with the date range fixed to "Last Year",
     * then presses Find... directly, so results are read after the press returns; the days these
     * tests use lie 200 to 280 days back.
     */
    static void search(FindDialog f, String category, String fieldName, String how, String value) {
        AppFixture.onEdt(() -> {
            f.categoryCombo.setSelectedItem(category);
            ((JComboBox<?>) field(f, "fieldCombo")).setSelectedItem(fieldName);
            ((JComboBox<?>) field(f, "comparisonCombo")).setSelectedItem(how);
            f.dateRangeCombo.setSelectedItem("Last Year");
            ((JTextField) field(f, "valueField")).setText(value);
        });
        AppFixture.press(f, "Find...");
    }

    @Test
    void findLooksUpJournalTextAndOpensTheDayFound() throws Exception {
        CalendarDate day = freeDayBack(200);
        JournalPanel j = showDay(day, 4);
        set(field(j, "generalTab"), "notesArea", "Saw a zebra at the zoo");
        showDay(cal.addDays(day, 1), 4);

        FindDialog f = openFind();
        search(f, "General", "Notes", "Contains", "ZEBRA");
        // Each result reads short date, " - ", then the quoted text followed by "..."; the
        // upper-case query matching lower-case "zebra" shows that Contains ignores case.
        String found = CalendarHelper.formatShortDate(day) + " - \"Saw a zebra at the zoo...\"";
        assertEquals(List.of(found), results(f));

        AppFixture.onEdt(() -> f.resultsList.setSelectedIndex(0));
        AppFixture.onEdt(() -> {
            // A double click (click count 2) on the selected result, handed straight to the list's
            // listeners, opens that day in the journal.
            MouseEvent e = new MouseEvent(f.resultsList, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 3, 3, 2, false, MouseEvent.BUTTON1);
            for (MouseListener l : f.resultsList.getMouseListeners()) l.mouseClicked(e);
        });
        AppFixture.waitFor(() -> get(() -> w.journalPanel.displayDate.format().equals(day.format())) ? Boolean.TRUE : null);
        // The found day opens on tab 4, the general tab where the note was found.
        assertEquals(4, (int) get(() -> w.journalPanel.tabbedPane.getSelectedIndex()), "General tab shown");

        // text is ordered as numbers are: the entry's text against the typed value
        search(f, "General", "Notes", "Greater Than", "Saw");
        // "Saw a zebra at the zoo" orders after "Saw", so Greater Than must list the day.
        assertTrue(results(f).contains(found), results(f).toString());
        AppFixture.onEdt(f::dispose);
    }

    @Test
    void findAnswersAnEmptyValueNoMatchAndLettersInANumberAsTheCodeDoes() throws Exception {
        CalendarDate day = freeDayBack(205);
        JournalPanel j = showDay(day, 2);
        set(field(j, "measurementsTab"), "weightField", "171.00");
        showDay(cal.addDays(day, 1), 2);

        FindDialog f = openFind();
        // "171" must match the stored "171.00", so Equals on weights compares numbers, not text.
        search(f, "Measurements", "Weight", "Equals", "171");
        List<String> found = results(f);
        assertTrue(found.contains(CalendarHelper.formatShortDate(day) + " - \"171.00...\""), found.toString());

        // an empty value: no search, the list stays as it was
        search(f, "General", "Notes", "Contains", "   ");
        // A blank value runs no search, so the list still holds the weight results.
        assertEquals(found, results(f));

        search(f, "General", "Notes", "Contains", "qqxxqq");
        // No match shows as the single list entry "No matches found."
        assertEquals(List.of("No matches found."), results(f));

        // letters in a number: read as 0, so every recorded weight is greater
        search(f, "Measurements", "Weight", "Greater Than", "abc");
        assertTrue(results(f).contains(CalendarHelper.formatShortDate(day) + " - \"171.00...\""), results(f).toString());
        AppFixture.onEdt(f::dispose);
    }

    @Test
    void findMatchesAStartTimeTypedWithPmOrAmAgainstTheRecordedHour() throws Exception {
        CalendarDate day = freeDayBack(215);
        JournalPanel j = showDay(day, 0);
        // A cardiovascular form is added, and its start time is set to 12:30:00.
        Calculator form = (Calculator) addWorkout(j, "Cardiovascular");
        set(form, "startHoursField", "12");
        set(form, "startMinutesField", "30");
        set(form, "startSecondsField", "00");
        showDay(cal.addDays(day, 1), 0);

        FindDialog f = openFind();
        search(f, "Cardiovascular", "Start Time", "Equals", "12:30 PM");
        String date = CalendarHelper.formatShortDate(day) + " - ";
        // Only results for this day are checked, so other days that started at 12:30 do not
        // matter.
        assertTrue(results(f).stream().anyMatch(r -> r.startsWith(date)), results(f).toString());
        // half past midnight is hour 00, not the noon hour
        search(f, "Cardiovascular", "Start Time", "Equals", "12:30 AM");
        assertFalse(results(f).stream().anyMatch(r -> r.startsWith(date)), results(f).toString());
        AppFixture.onEdt(f::dispose);
    }

    @Test
    void aJournalSaveThatFailsStillCountsAsUnsaved() throws Exception {
        CalendarDate day = freeDayBack(225);
        JournalPanel j = showDay(day, 4);
        set(field(j, "generalTab"), "notesArea", "kept for the next save");
        hover(j);
        // The journal's filePath is swapped for a directory of the same name, so the next save
        // cannot write the file.
        File file = new File((String) field(journal(), "filePath"));
        File moved = new File(file.getPath() + ".moved");
        assertTrue(file.renameTo(moved));
        try {
            // a folder where the journal file was: the file can't be written
            assertTrue(file.mkdir());
            JButton saveButton = field(w, "saveButton");
            // Posted later because the failed save shows a modal error message.
            pressLater(saveButton);
            assertTrue(message().contains("Error saving data to file."));
            // After the failure the store must still report unsaved changes, so the next save
            // writes them.
            assertTrue(get(() -> journal().isModified()), "the day's change is still unsaved");
        } finally {
            // Runs even if an assertion fails: the empty directory is removed, then the real file
            // is moved back.
            file.delete();
            moved.renameTo(file);
        }
        save();
        assertFalse(get(() -> journal().isModified()));
        // The retried save must write the note held since the failed one.
        assertTrue(Files.readString(file.toPath()).contains("kept for the next save"));
    }

    // ------------------------------------------------------------------ input wizards

    /** Adds a workout form of this type from the Exercise tab's "<Add New Workout>" page. */
    static Component addWorkout(JournalPanel j, String type) throws Exception {
        // The last workout tab is the add page; the new form must raise the tab count by exactly
        // one.
        int before = get(() -> j.workoutTabs.getTabCount());
        WorkoutTypePanel add = get(() -> (WorkoutTypePanel) j.workoutTabs.getComponentAt(j.workoutTabs.getTabCount() - 1));
        pressLater(add, type);
        // Choosing a workout type asks a Yes/No question before the form is added.
        answer("Yes");
        // a predefined workouts list may offer itself after a weight training form is added
        for (int i = 0; i < 10; i++) {
            for (Window x : Window.getWindows())
                if (x.isShowing() && x instanceof WorkoutProgramDialog2 d) AppFixture.press(d, "Cancel");
            Thread.sleep(50);
        }
        AppFixture.waitFor(() -> get(() -> j.workoutTabs.getTabCount()) == before + 1 ? Boolean.TRUE : null);
        // The newly added form is the selected workout tab.
        return get(() -> j.workoutTabs.getSelectedComponent());
    }

    @Test
    void weightTrainingInputWizardFillsTheSelectedTableRow() throws Exception {
        CalendarDate day = freeDayBack(270);
        JournalPanel j = showDay(day, 0);
        ConfigPanel form = (ConfigPanel) addWorkout(j, "Weight Training");
        // Row 0 is selected so the wizard fills that row.
        AppFixture.onEdt(() -> form.table.setRowSelectionInterval(0, 0));
        pressLater(form, "Input Wizard...");
        InputWizardDialog wizard = AppFixture.waitForWindow(InputWizardDialog.class);
        // The wizard's preselected exercise; the filled row must contain its name.
        String exercise = get(() -> String.valueOf(wizard.exerciseCombo.getSelectedItem()));
        AppFixture.onEdt(() -> {
            wizard.setsField.setText("2");
            wizard.weightField1.setText("40");
            wizard.repField1.setText("12");
            wizard.weightField2.setText("45");
            wizard.repField2.setText("10");
        });
        AppFixture.press(wizard, "Apply");
        List<String> row = get(() -> {
            List<String> r = new ArrayList<>();
            for (int c = 0; c < form.table.getColumnCount(); c++) r.add(String.valueOf(form.table.getModel().getValueAt(0, c)));
            return r;
        });
        assertTrue(row.contains(exercise), row.toString());
        // Columns 3 through 7 hold sets, first weight, first reps, second weight and second reps,
        // stored as doubles, so "2" shows as "2.0".
        assertEquals(List.of("2.0", "40.0", "12.0", "45.0", "10.0"), row.subList(3, 8));
        // After Apply the row spinner reads 2, the next row after the one just filled.
        assertEquals(2, (int) get(() -> (Integer) wizard.tableRowSpinner.getValue()), "the wizard moves on to the next row");
        AppFixture.onEdt(wizard::dispose);
    }

    @Test
    void cardioInputWizardWorksOutSpeedAndPaceAndAppliesThemToTheForm() throws Exception {
        CalendarDate day = freeDayBack(280);
        JournalPanel j = showDay(day, 0);
        Calculator form = (Calculator) addWorkout(j, "Cardiovascular");
        pressLater(form, "Input Wizard...");
        InputWizard wizard = AppFixture.waitForWindow(InputWizard.class);

        // one value only: the code asks for two
        AppFixture.onEdt(() -> wizard.distanceField.setText("3"));
        // Posted later because the error is shown in a modal message.
        pressLater(wizard, "Calculate");
        assertTrue(message().contains("must enter two non-zero values"));

        // With distance 3 and a time of 30 minutes, speed is 3 / 0.5 = 6 per hour, shown "6.00",
        // and pace is 30 / 3 = 10 minutes.
        AppFixture.onEdt(() -> { wizard.timeHoursField.setText("0"); wizard.timeMinutesField.setText("30"); wizard.timeSecondsField.setText("0"); });
        AppFixture.press(wizard, "Calculate");
        assertEquals("6.00", get(wizard.speedField::getText));
        assertEquals("10", get(wizard.paceMinutesField::getText));
        // Apply & Close copies the results into the form: distance as "3.00", speed as "6.00" and
        // minutes as "30".
        AppFixture.press(wizard, "Apply & Close");
        assertEquals("3.00", get(form.distanceField::getText));
        assertEquals("6.00", get(form.speedField::getText));
        assertEquals("30", get(form.timeMinutesField::getText));
    }
}
