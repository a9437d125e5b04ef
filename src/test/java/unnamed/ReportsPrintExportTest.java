/*
 * Drives the running program's main window through its menus and panels on the Swing event thread,
 * checking charts, statistics, the raw data report, printing, report export and database import
 * against two days of journal data entered once in start. While a script is set, a daemon thread
 * posts answerDialogs to the event thread every 200 ms; answering sets that script around an
 * invokeAndWait call. Any modal dialog the action opens is therefore recorded in shown and then
 * answered by the script or by a default button. All tests share the static window and its data,
 * so a test that changes a panel setting restores it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Reports (charts, statistics, raw data), printing, export and import, driven through the main window. */
class ReportsPrintExportTest {
    /**
     * Folder of AppFixture.home as a Path; the export and import tests write their files here.
     */
    static Path home;
    static MainWindow window;
    /** Title and label texts of every modal dialog the program showed while this class answered them. */
    static final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    /** Answers modal dialogs while set; returns false to let the default answer (OK/Yes/Close) act. */
    static volatile Function<Window, Boolean> script = null;
    /**
     * Dialogs whose answer is still running; only touched on the event thread, so a plain HashSet
     * serves. A click that opens another modal dialog blocks in that dialog's event loop, and the
     * next poll then skips the outer dialog instead of answering it twice.
     */
    static final Set<Window> busy = new HashSet<>();
    /**
     * Stays null until the first start, so it also marks whether the fixture is already running.
     */
    static Thread driver;

    @BeforeAll
    static synchronized void start() throws Exception {
        // Makes start run only once per class loader, so the program is not restarted and the two
        // records are not added twice.
        if (driver != null) return;
        window = AppFixture.start();
        home = AppFixture.home.toPath();
        // Posts a scan only while a script is set, so outside answering this class leaves every
        // dialog alone; an interrupt ends the loop.
        driver = new Thread(() -> {
            while (true) {
                if (script != null) SwingUtilities.invokeLater(ReportsPrintExportTest::answerDialogs);
                try { Thread.sleep(200); } catch (InterruptedException e) { return; }
            }
        });
        // Daemon, so the endless loop does not keep the JVM alive after the tests.
        driver.setDaemon(true);
        driver.start();
        // two days of data entered as the journal stores them
        CompositeRecord older = day(6);
        older.schedule.calories = "2000.00";
        older.equipment.thighSkinfold = "14";
        CompositeRecord newer = day(5);
        newer.schedule.calories = "1500.00";
        newer.equipment.thighSkinfold = "12";
        newer.equipment.bodyWeight = "180.5";
        // Added straight to the model, without going through the entry panels.
        window.appModel.mealLog.putRecord(older);
        window.appModel.mealLog.putRecord(newer);
    }

    /** A test that failed with a modal dialog up leaves it to none of the tests after it. */
    @AfterEach
    void closeLeftDialogs() {
        AppFixture.closeModalDialogs();
    }

    /** Runs the action on the event thread while the script answers the dialogs it opens. */
    static void answering(Function<Window, Boolean> answer, Runnable action) throws Exception {
        // Set before invokeAndWait, because the action blocks there while its modal dialog runs;
        // the finally clears it even when the action throws.
        script = answer;
        try {
            SwingUtilities.invokeAndWait(action);
        } finally {
            script = null;
        }
    }

    /**
     * Never handles a dialog itself, so each one gets the default button order of answerDialogs.
     */
    static final Function<Window, Boolean> DEFAULT = w -> false;

    /**
     * Builds a record dated daysBack days before today, with every other part present but empty;
     * day(5) is one day newer than day(6).
     */
    static CompositeRecord day(int daysBack) {
        CalendarDate date = new CalendarHelper().subtractDays(CalendarHelper.currentDate(), daysBack);
        CompositeRecord record = new CompositeRecord();
        record.profile = new CalendarDate(date);
        record.schedule = new NutritionData();
        record.equipment = new BodyStats();
        record.location = new HealthStats();
        record.summary = new Summary();
        record.photo = new ItemList();
        return record;
    }

    static void answerDialogs() {
        for (Window w : Window.getWindows()) {
            // Only showing modal dialogs not already being answered are handled.
            if (!(w instanceof Dialog) || !w.isShowing() || !((Dialog) w).isModal() || busy.contains(w)) continue;
            String kind = w.getClass().getSimpleName();
            if (kind.equals("BasicProfileDialog") || AppFixture.answers.containsKey(kind)) continue;  // AppFixture answers these
            busy.add(w);
            try {
                // Recorded as "title|label texts", with the label texts run together; a dialog
                // titled Error with one label "Error creating report file." gives "Error|Error
                // creating report file.".
                StringBuilder text = new StringBuilder(String.valueOf(((Dialog) w).getTitle())).append('|');
                for (Component c : all(w)) if (c instanceof JLabel && ((JLabel) c).getText() != null) text.append(((JLabel) c).getText());
                shown.add(text.toString());
                // The volatile field is read once, so the null check and the call use the same
                // script even if answering clears it in between.
                Function<Window, Boolean> s = script;
                // A script returning true has dealt with the dialog; false falls through to the
                // buttons below.
                if (s == null || s.apply(w)) continue;
                // Dialogs whose class name contains ServiceDialog are only cancelled; any other
                // dialog gets the first enabled button found among OK, Yes, Close, Cancel, in that
                // order.
                String[] order = w.getClass().getName().contains("ServiceDialog")
                        ? new String[] {"Cancel"} : new String[] {"OK", "Yes", "Close", "Cancel"};
                // A dialog with none of these buttons is disposed, so it cannot block the action
                // for good.
                if (!click(w, order)) w.dispose();
            } catch (RuntimeException e) {
                // Printed and swallowed, so one faulty dialog does not stop the scan of the other
                // windows.
                e.printStackTrace();
            } finally {
                // Removed even on failure, so a dialog still showing is scanned again on the next
                // poll.
                busy.remove(w);
            }
        }
    }

    /**
     * Depth-first, root first, so the first match in a search is the outermost and earliest one in
     * layout order.
     */
    static List<Component> all(Component root) {
        List<Component> list = new ArrayList<>();
        list.add(root);
        if (root instanceof Container) for (Component c : ((Container) root).getComponents()) list.addAll(all(c));
        return list;
    }

    /**
     * The text order takes priority over position: an enabled "OK" anywhere beats a "Yes" found
     * earlier. Returns false when no enabled button has any of the texts.
     */
    static boolean click(Container root, String... texts) {
        for (String t : texts)
            for (Component c : all(root))
                if (c instanceof AbstractButton && t.equals(((AbstractButton) c).getText()) && c.isEnabled()) {
                    ((AbstractButton) c).doClick();
                    return true;
                }
        return false;
    }

    /** Approves the file chooser of a dialog with the given file; false if the dialog has none. */
    static boolean choose(Window w, File file) {
        // Only the first file chooser in depth-first order is set and approved.
        for (Component c : all(w))
            if (c instanceof JFileChooser) {
                ((JFileChooser) c).setSelectedFile(file);
                ((JFileChooser) c).approveSelection();
                return true;
            }
        return false;
    }

    /**
     * Clicks the item on the event thread with DEFAULT answering, so any dialog it opens is closed
     * by its default button.
     */
    static void menu(String text) throws Exception {
        answering(DEFAULT, () -> {
            JMenuItem item = find(window.getJMenuBar(), text);
            assertNotNull(item, text);
            item.doClick();
        });
    }

    /**
     * Depth-first search for the first item with this text. Entries sitting directly on the menu
     * bar are skipped, so a top-level menu never matches, only the items below it.
     */
    static JMenuItem find(MenuElement root, String text) {
        for (MenuElement e : root.getSubElements()) {
            if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText()) && !(root instanceof JMenuBar)) return (JMenuItem) e;
            JMenuItem found = find(e, text);
            if (found != null) return found;
        }
        return null;
    }

    static boolean shownContains(String part) {
        // Streaming a synchronized list needs its lock held by hand, since the driver thread's
        // posts add to it.
        synchronized (shown) {
            return shown.stream().anyMatch(s -> s.contains(part));
        }
    }

    /**
     * Opens the raw data report and picks the category in the six-item combo that starts with
     * Cardiovascular; if no combo matches, the report keeps its current category.
     */
    static ReportPanel rawData(String category) throws Exception {
        menu("Raw Data...");
        ReportPanel report = window.reportsPanel;
        answering(DEFAULT, () -> {
            for (Component c : all(report))
                if (c instanceof JComboBox && ((JComboBox<?>) c).getItemCount() == 6 && "Cardiovascular".equals(((JComboBox<?>) c).getItemAt(0)))
                    ((JComboBox<?>) c).setSelectedItem(category);
        });
        return report;
    }

    @Test
    void chartsDrawTheEnteredValues() throws Exception {
        menu("Charts...");
        ChartSettingsPanel charts = window.chartsPanel;
        SwingUtilities.invokeAndWait(() -> {
            // The category combo is told apart by its six items starting with Nutrition, the
            // measure combo by its first item BMI.
            for (Component c : all(charts))
                if (c instanceof JComboBox && ((JComboBox<?>) c).getItemCount() == 6 && "Nutrition".equals(((JComboBox<?>) c).getItemAt(0)))
                    ((JComboBox<?>) c).setSelectedItem("Measurements");
            for (Component c : all(charts))
                if (c instanceof JComboBox && "BMI".equals(((JComboBox<?>) c).getItemAt(0)))
                    ((JComboBox<?>) c).setSelectedItem("Skinfold - Thigh");
        });
        // Assumes the chart is the first child of the container.
        EntryListPanel chart = (EntryListPanel) charts.chartContainer.getComponent(0);
        TrendChartPanel view = chart.listView;
        assertEquals("Skinfold - Thigh", view.dataset.query);
        // Values run oldest first: 14 from day(6), then 12 from day(5).
        assertEquals(2, view.dataset.values.length);
        assertEquals(14.0, view.dataset.values[0]);
        assertEquals(12.0, view.dataset.values[1]);
        // Painting into an offscreen image fills hitAreas, one area per drawn bar.
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        // An array, because the lambda cannot assign a local variable.
        int[] bars = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            view.setSize(600, 400);
            view.paint(image.createGraphics());
            bars[0] = view.hitAreas.size();
        });
        assertEquals(2, bars[0], "one bar per entered day");
    }

    @Test
    void statisticsSumTheEnteredDays() throws Exception {
        menu("Statistics...");
        StatisticsPanel stats = window.statisticsPanel;
        SwingUtilities.invokeAndWait(() -> stats.categoryCombo.setSelectedItem("Measurements"));
        // The last row with this measure is used.
        int row = -1;
        for (int i = 0; i < stats.statsTable.getRowCount(); i++)
            if ("Skinfold - Thigh".equals(stats.statsTable.getValueAt(i, 0))) row = i;
        assertTrue(row >= 0);
        // Column 5 holds totals, which measurements leave as "-".
        assertEquals("-", stats.statsTable.getValueAt(row, 5), "measurements are not totalled");
        // Count, Min, Max and Average: two days, min 12, max 14, (14 + 12) / 2 = 13; commas are
        // stripped first, so a value shown as "1,500.00" would parse as 1500.
        double[] expected = {2, 12, 14, 13};
        for (int col = 1; col <= 4; col++)
            assertEquals(expected[col - 1], Double.parseDouble(((String) stats.statsTable.getValueAt(row, col)).replace(",", "")));
    }

    /** Sets the start or end date boxes of Statistics' "Range Below" (CalendarDate keeps month, day, year in year, month, weekday). */
    static void rangeBelow(StatisticsPanel stats, String end, CalendarDate date) {
        ((JComboBox<?>) CalculatorsTest.get(stats, end + "YearCombo")).setSelectedItem(String.valueOf(date.year));
        ((JComboBox<?>) CalculatorsTest.get(stats, end + "MonthCombo")).setSelectedIndex(date.month - 1);
        ((JComboBox<?>) CalculatorsTest.get(stats, end + "DayCombo")).setSelectedIndex(date.day - 1);
    }

    /** The Count, Min, Max and Average of each "Skinfold - Thigh" row of the statistics table. */
    static List<List<Double>> thighRows(StatisticsPanel stats) {
        // Gives one list per matching row, so a weekly breakdown yields one entry per week.
        List<List<Double>> rows = new ArrayList<>();
        for (int i = 0; i < stats.statsTable.getRowCount(); i++)
            if ("Skinfold - Thigh".equals(stats.statsTable.getValueAt(i, 0))) {
                List<Double> row = new ArrayList<>();
                for (int col = 1; col <= 4; col++) row.add(Double.parseDouble(((String) stats.statsTable.getValueAt(i, col)).replace(",", "")));
                rows.add(row);
            }
        return rows;
    }

    @Test
    void statisticsOfARangeKeepItsLastDayAndAWeekThatStartsOnIt() throws Exception {
        menu("Statistics...");
        StatisticsPanel stats = window.statisticsPanel;
        JComboBox<?> range = CalculatorsTest.get(stats, "dateRangeCombo");
        JCheckBox weekly = CalculatorsTest.get(stats, "weeklyCheckBox");
        // Saved, so the finally can restore the range for the tests that follow.
        Object before = range.getSelectedItem();
        CalendarDate last = day(5).profile;
        try {
            SwingUtilities.invokeAndWait(() -> {
                stats.categoryCombo.setSelectedItem("Measurements");
                range.setSelectedItem("Range Below");
                // End and start both set to the newer day give a one-day range holding only the
                // 12.
                rangeBelow(stats, "end", last);
                rangeBelow(stats, "start", last);
            });
            assertEquals(List.of(List.of(1.0, 12.0, 12.0, 12.0)), thighRows(stats), "a range of one day");

            // eight days by week: the second week is the range's last day
            SwingUtilities.invokeAndWait(() -> {
                // From 12 days back to 5 days back is eight days; weeks counted from the start are
                // days 12 to 6, holding the 14, and day 5 alone, holding the 12.
                rangeBelow(stats, "start", day(12).profile);
                weekly.doClick();
            });
            assertEquals(List.of(List.of(1.0, 14.0, 14.0, 14.0), List.of(1.0, 12.0, 12.0, 12.0)), thighRows(stats));
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                // The check box toggles, so it is clicked only when it is on.
                if (weekly.isSelected()) weekly.doClick();
                range.setSelectedItem(before);
            });
        }
    }

    @Test
    void rawDataReportListsTheMeasurement() throws Exception {
        ReportPanel report = rawData("Measurements");
        String text = report.reportPane.getText();
        // The section heading, plus the body weight only the newer record carries.
        assertTrue(text.contains("MEASUREMENTS:"), text);
        assertTrue(text.contains("180.5"), text);
    }

    /** File > Print..., printed to the test printer: the pages the program hands over. */
    static Pageable printFromFileMenu() throws Exception {
        // Clicks Print... on the event thread and returns the pages AppFixture's test printer
        // received.
        return AppFixture.printWithTestPrinter(() -> AppFixture.onEdt(() -> find(window.getJMenuBar(), "Print...").doClick()));
    }

    @Test
    void printPagesAreRendered() throws Exception {
        // File > Print with a chart shown prints the chart
        menu("Charts...");
        Pageable chart = printFromFileMenu();
        assertEquals(1, chart.getNumberOfPages());
        // The chart page prints the chart container itself, read from the printable's "component"
        // field.
        assertSame(window.chartsPanel.chartContainer, CalculatorsTest.get(chart.getPrintable(0), "component"));
        AppFixture.assertPageHasInk(chart, 0);
        // with the raw data report shown, it prints every page of the report; each page shows the report's text
        ReportPanel report = rawData("Measurements");
        Pageable pages = printFromFileMenu();
        // One printed page per entry of the report's pages array.
        assertEquals(((String[]) CalculatorsTest.get(report, "pages")).length, pages.getNumberOfPages());
        assertSame(report.reportPane, CalculatorsTest.get(pages.getPrintable(0), "component"));
        StringBuilder printed = new StringBuilder();
        for (int i = 0; i < pages.getNumberOfPages(); i++) {
            AppFixture.assertPageHasInk(pages, i);
            printed.append(report.reportPane.getText());   // the printable shows the page in the report pane, then paints it
        }
        assertTrue(printed.toString().contains("MEASUREMENTS:") && printed.toString().contains("180.5"), printed.toString());
    }

    @Test
    void exportedReportFileHoldsTheEnteredData() throws Exception {
        ReportPanel report = rawData("Measurements");
        // Given without an extension; the file read back is exported.txt.
        File target = home.resolve("exported").toFile();
        answering(w -> choose(w, target), () -> click(report, "Export..."));
        String content = Files.readString(home.resolve("exported.txt"));
        assertTrue(content.contains("MEASUREMENTS:") && content.contains("180.5"), content);
    }

    @Test
    void exportToUnwritableFolderIsAnsweredAsTheCodeDoes() throws Exception {
        // A regular file, so a report path below it cannot be created and the program shows its
        // error message.
        Path notAFolder = Files.writeString(home.resolve("plainfile"), "x");
        ReportPanel report = rawData("Measurements");
        answering(w -> choose(w, notAFolder.resolve("report").toFile()), () -> click(report, "Export..."));
        assertTrue(shownContains("Error creating report file."));
        // File > Export Data... answers every export with the trial notice
        answering(w -> {
            if (!"Database Export Wizard".equals(((Dialog) w).getTitle())) return false;
            click(w, "Export Databases");
            w.dispose();
            return true;
        }, () -> find(window.getJMenuBar(), "Export Data...").doClick());
        assertTrue(shownContains("This feature is not available in the trial version."));
    }

    @Test
    void importListsTheDatabasesAndMergesNothingInTheTrial() throws Exception {
        Path zip = home.resolve("wmData.zip");
        // Three entries, each holding an empty record element.
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
            for (String name : new String[] {"Journal", "Routes", "Journal_image_1.jpg"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write("<record></record>".getBytes());
                out.closeEntry();
            }
        }
        // Record count before the import, to show the trial merges nothing.
        int days = window.appModel.mealLog.records.size();
        List<String> listed = new ArrayList<>();
        answering(w -> {
            // Any other dialog is taken as the file chooser that Browse... opens and gets the zip;
            // a dialog without a chooser falls to the default buttons.
            if (!"Desktop Database Import Wizard".equals(((Dialog) w).getTitle())) return choose(w, zip.toFile());
            click(w, "Browse...");
            for (Component c : all(w))
                if (c instanceof JList)
                    for (int i = 0; i < ((JList<?>) c).getModel().getSize(); i++) listed.add(String.valueOf(((JList<?>) c).getModel().getElementAt(i)));
            click(w, "Import Databases");
            w.dispose();
            return true;
        }, () -> find(window.getJMenuBar(), "Weightmania Desktop Database...").doClick());
        // The image entry is left out of the listed databases.
        assertEquals(List.of("Journal", "Routes"), listed);
        assertTrue(shownContains("This feature is not available in the trial version."));
        assertEquals(days, window.appModel.mealLog.records.size());
    }
}
