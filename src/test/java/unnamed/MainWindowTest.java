/*
 * Drives a started main window through its menu bar and checks what each choice changes: the
 * backups kept on save, the trial notice from backup and restore, background colors, hidden tool
 * windows shown again, the window reset, help pages, addresses handed to the browser, and trial
 * days. Menu items are looked up by their exact text through item and find. Choices that open a
 * modal dialog are clicked later on the event thread, so the test thread can wait for the dialog
 * and answer it. The tests read back saved files from the fixture's home folder.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JEditorPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The main window's jobs: saving, backups, trial notices, view and help menus, trial days, profiles. */
class MainWindowTest {

    /** A test that failed with a modal dialog up leaves it to none of the tests after it. */
    @AfterEach
    void closeLeftDialogs() {
        AppFixture.closeModalDialogs();
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The menu item with this text, anywhere in the menu bar. */
    static JMenuItem item(MainWindow w, String text) {
        // Searches the top-level menus from left to right and returns the first match. If no menu
        // holds the text, it throws an AssertionError, so a missing item fails the test at the
        // lookup instead of as a NullPointerException further on.
        JMenuBar bar = w.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenuItem found = find(bar.getMenu(i), text);
            if (found != null) return found;
        }
        throw new AssertionError("no menu item " + text);
    }

    /**
     * Depth-first search through one menu. JMenu.getItem returns null for entries that are not
     * menu items, such as separators, and those are skipped. Submenus are searched recursively, so
     * an item nested at any depth is found. The text must match exactly.
     */
    private static JMenuItem find(JMenu menu, String text) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem c = menu.getItem(i);
            if (c == null) continue;
            if (text.equals(c.getText())) return c;
            if (c instanceof JMenu m && find(m, text) != null) return find(m, text);
        }
        return null;
    }

    /** Clicks later on the event thread, so a modal dialog it opens doesn't block the test. */
    static void clickLater(JButton b) { SwingUtilities.invokeLater(b::doClick); }
    /**
     * This overload does the same for menu items. Because the click runs later, the caller must
     * wait for any dialog it opens.
     */
    static void clickLater(JMenuItem b) { SwingUtilities.invokeLater(b::doClick); }

    /** Presses the button in the dialog and waits until the dialog is gone. */
    static void answer(Window d, String button) throws Exception {
        // The wait condition returns null while the dialog still shows, so waitFor keeps polling
        // until the dialog is gone.
        AppFixture.press((Container) d, button);
        AppFixture.waitFor(() -> d.isShowing() ? null : true);
    }

    /** The button inside the container that carries a listener of this type. */
    static JButton buttonWith(Container c, Class<?> listenerType) {
        // Hide buttons are told apart by the type of action listener they carry, not by their text
        // or icon. The first button carrying such a listener is returned.
        for (JButton b : AppFixture.findAll(c, JButton.class))
            if (Arrays.stream(b.getActionListeners()).anyMatch(listenerType::isInstance)) return b;
        throw new AssertionError("no button with " + listenerType.getSimpleName());
    }

    /** Writes a note on the journal's General tab, as a user types it. */
    static void writeNote(MainWindow w, String note) {
        // Everything runs on the event thread. It opens the journal, selects the tab at index 4
        // and marks the journal dirty so that Save has something to write. It then types into the
        // first text area of the first entry editor found in the journal.
        AppFixture.onEdt(() -> {
            w.openJournal();
            w.journalPanel.tabbedPane.setSelectedIndex(4);
            w.journalPanel.markDirty();
            EntryEditorPanel general = AppFixture.findAll(w.journalPanel, EntryEditorPanel.class).get(0);
            AppFixture.findAll(general, JTextArea.class).get(0).setText(note);
        });
    }

    /**
     * Lives inside the fixture's temporary home, so backups from other runs don't count.
     */
    static File backupsFolder() {
        return new File(AppFixture.home, "Library/Weightmania/backups");
    }

    static int backupCount() {
        // listFiles returns null while the folder does not exist yet, and that counts as zero
        // backups. Only names starting with backup- are counted.
        File[] f = backupsFolder().listFiles((d, n) -> n.startsWith("backup-"));
        return f == null ? 0 : f.length;
    }

    static String openedUrls() throws Exception {
        // The log sits in the temporary folder named by TMPDIR, or in /tmp when that variable is
        // unset. A log that does not exist yet reads as empty text.
        String tmp = System.getenv("TMPDIR") == null ? "/tmp" : System.getenv("TMPDIR");
        File log = new File(tmp, "open-urls.log");
        return log.exists() ? Files.readString(log.toPath()) : "";
    }

    // ---- saving and backups ----------------------------------------------------------------------

    @Test
    void automaticBackupKeepsTheChosenNumberOfBackupsAndNoneWhenOff() throws Exception {
        // Turns automatic backups on only when they are off, because each click toggles the item.
        // Choosing 5 and then 3 means the stored preference must follow the last choice.
        MainWindow w = AppFixture.start();
        JMenuItem auto = item(w, "Automatically Create Backups");
        if (!auto.isSelected()) AppFixture.onEdt(auto::doClick);
        AppFixture.onEdt(item(w, "Keep Last 5 Backups")::doClick);
        AppFixture.onEdt(item(w, "Keep Last 3 Backups")::doClick);
        assertEquals("3", w.appModel.backups.getPreference("backupsToStore"));

        // Four saves with a limit of 3: one backup is dropped and 3 remain. After sorting by name,
        // the last one (index 2) must hold the note from the fourth save, which assumes name order
        // is age order.
        for (int i = 0; i < 4; i++) {
            writeNote(w, "backup note " + i);
            AppFixture.onEdt(item(w, "Save")::doClick);
        }
        assertEquals(3, backupCount());
        File[] kept = backupsFolder().listFiles((d, n) -> n.startsWith("backup-"));
        Arrays.sort(kept);
        assertTrue(Files.readString(new File(kept[2], "journal.xml").toPath()).contains("backup note 3"));
        // The saved global preferences file must hold the limit too, written with the short
        // closing tag form.
        assertTrue(Files.readString(new File(AppFixture.home, "Library/Weightmania/databases/globalPrefs.xml").toPath())
                .contains("<backupsToStore>3</>"));

        AppFixture.onEdt(auto::doClick);   // off: saving keeps no new backup
        // The newest backup from before turning backups off must still be the newest after another
        // save.
        File newest = kept[2];
        writeNote(w, "no backup now");
        AppFixture.onEdt(item(w, "Save")::doClick);
        File[] after = backupsFolder().listFiles((d, n) -> n.startsWith("backup-"));
        Arrays.sort(after);
        assertEquals(newest, after[after.length - 1]);
        // Turns automatic backups back on, leaving the toggle as the test found it.
        AppFixture.onEdt(auto::doClick);
    }

    @Test
    void backupAllRestoreAndRootBackupFolderAnswerWithTheTrialNotice() throws Exception {
        // Each of the three items shows the 30-day trial notice instead of acting. Each notice is
        // answered before the next item is clicked, so only one dialog is ever up.
        MainWindow w = AppFixture.start();
        for (String text : List.of("Backup All Databases Now", "Restore Database...", "Specify Root Backup Folder...")) {
            clickLater(item(w, text));
            ConfirmationDialog notice = AppFixture.waitForWindow(ConfirmationDialog.class);
            assertEquals("Weightmania Pro 30-Day Trial", notice.getTitle());
            answer(notice, "OK");
        }
    }

    // ---- view menu -------------------------------------------------------------------------------

    @Test
    void backgroundColorChoicesChangeTheBackgroundAndNoKeepsIt() throws Exception {
        // Saves a note first so the journal holds a saved day. The starting background is recorded
        // so the custom-color step at the end can restore it.
        MainWindow w = AppFixture.start();
        writeNote(w, "a day on record");
        AppFixture.onEdt(item(w, "Save")::doClick);
        Color original = w.themeSettings.panelBackground;
        // Pairs of menu text and expected color. Dark Mode maps back to
        // MainWindow.backgroundColor, the window's own default.
        Object[][] choices = {
            {"White", Color.white}, {"Light Beige", new Color(238, 238, 226)}, {"Silver", new Color(221, 227, 235)},
            {"Light Gray", new Color(243, 243, 243)}, {"Light Blue", new Color(211, 229, 250)},
            {"Dark Mode", MainWindow.backgroundColor}};
        for (Object[] c : choices) {
            clickLater(item(w, (String) c[0]));
            // Each color choice asks a Yes/No question. After Yes, the color must reach the theme,
            // the center panel and the profile settings, and the journal must be back among the
            // content tabs.
            answer(AppFixture.waitForWindow(ConfirmDialog.class), "Yes");
            // An empty event-thread task, run so that work queued by the answer has run before the
            // checks.
            AppFixture.onEdt(() -> { });
            assertEquals(c[1], w.themeSettings.panelBackground, (String) c[0]);
            assertEquals(c[1], w.centerPanel.getBackground(), (String) c[0]);
            assertEquals(c[1], w.currentProfile.settings.backgroundColor, (String) c[0]);
            assertTrue(w.contentTabs.indexOfComponent(w.journalPanel) >= 0, "journal reopened after " + c[0]);
        }

        // Answering No leaves the color unchanged. The last choice was Dark Mode, so the theme
        // must still hold the default background.
        clickLater(item(w, "White"));
        answer(AppFixture.waitForWindow(ConfirmDialog.class), "No");
        AppFixture.onEdt(() -> { });
        assertEquals(MainWindow.backgroundColor, w.themeSettings.panelBackground);

        clickLater(item(w, "Custom Color..."));
        ColorChooserDialog chooser = AppFixture.waitForWindow(ColorChooserDialog.class);
        // Sets the chooser to the starting color. After OK and Yes, the theme is back where the
        // test began.
        AppFixture.onEdt(() -> AppFixture.findAll(chooser, JColorChooser.class).get(0).setColor(original));
        AppFixture.press(chooser, "OK");
        answer(AppFixture.waitForWindow(ConfirmDialog.class), "Yes");
        AppFixture.onEdt(() -> { });
        assertEquals(original, w.themeSettings.panelBackground);
    }

    @Test
    void viewMenuBringsBackTheNavigationSummaryMealToolsAndNutritionChartWindows() throws Exception {
        MainWindow w = AppFixture.start();
        // Opens the journal, then nutrition, then the journal again, so both panels exist and the
        // tool windows below can be looked up.
        AppFixture.onEdt(() -> { w.openJournal(); w.openNutrition(); w.openJournal(); });

        SmallCalendarPanel navigation = AppFixture.findAll(w.getContentPane(), SmallCalendarPanel.class).get(0);
        SummaryPanel summary = w.specialInfoPanel;
        NutritionSummaryPanel3 mealTools = w.journalPanel.nutritionTab.sidePanel;
        // The meal tools panel may appear after the journal opens, so the test waits until it is
        // visible before hiding it.
        AppFixture.waitFor(() -> mealTools.isVisible() ? true : null);
        // The chart panel is shown first so that it, and its hide button, can be found.
        AppFixture.onEdt(w.nutritionPanel.chartPanel::showChartPanel);
        NutritionChartPanel chart = AppFixture.findAll(w.nutritionPanel, NutritionChartPanel.class).get(0);

        // Each row holds the window, the button that hides it, and the View item that brings it
        // back.
        Object[][] windows = {
            {navigation, buttonWith(navigation, HideCalendarListener.class), "Navigation Window..."},
            {summary, buttonWith(summary, SummaryHideListener.class), "Summary Window..."},
            {mealTools, buttonWith(w.journalPanel.nutritionTab, ShowFoodListListener.class), "Meal-Tab Tools Window..."},
            {chart, buttonWith(chart, HideActionListener.class), "Nutrition Tool Chart Window..."}};
        for (Object[] v : windows) {
            java.awt.Component window = (java.awt.Component) v[0];
            JMenuItem menuItem = item(w, (String) v[2]);
            // Hiding a window enables its menu item. Choosing the item shows the window again and
            // disables the item, so the item's enabled state follows whether the window is hidden.
            AppFixture.onEdt(((JButton) v[1])::doClick);
            AppFixture.waitFor(() -> menuItem.isEnabled() ? true : null);
            assertFalse(window.isVisible(), v[2] + " is offered while its window is hidden");
            AppFixture.onEdt(menuItem::doClick);
            AppFixture.waitFor(() -> menuItem.isEnabled() ? null : true);
            assertTrue(window.isVisible(), v[2] + " shows the window again");
        }
    }

    @Test
    void resetWindowSizeAndPositionPutsTheWindowBackWhereItStarted() throws Exception {
        MainWindow w = AppFixture.start();
        // Moves the window to a size and place it won't have after the reset.
        Rectangle moved = new Rectangle(20, 30, 700, 500);
        AppFixture.onEdt(() -> w.setBounds(moved));
        AppFixture.onEdt(item(w, "Reset Window Size and Position")::doClick);
        AppFixture.onEdt(() -> { });
        Rectangle b = w.getBounds();
        int screenWidth = java.awt.Toolkit.getDefaultToolkit().getScreenSize().width;
        assertNotEquals(moved, b);
        // Width must be 1000 on screens up to 1450 pixels wide and 1440 on wider ones. The window
        // must also be centered horizontally within 2 pixels. For example, on a 1920-wide screen
        // it is 1440 wide at x 240, so its center is 240 + 720 = 960.
        assertEquals(screenWidth <= 1450 ? 1000 : 1440, b.width, b.toString());
        assertEquals(screenWidth / 2, b.x + b.width / 2, 2);
    }

    // ---- help menu and Buy Now -------------------------------------------------------------------

    @Test
    void helpContentsShowsTheContentsPage() throws Exception {
        MainWindow w = AppFixture.start();
        // Contents opens a modal dialog, so it is clicked later.
        clickLater(item(w, "Contents..."));
        HelpDialog help = AppFixture.waitForWindow(HelpDialog.class);
        // The text is read and the dialog disposed before the assertions run, so a failed check
        // leaves no dialog open.
        String text = AppFixture.findAll(help, JEditorPane.class).get(0).getText();
        AppFixture.onEdt(help::dispose);
        assertTrue(text.contains("Weightmania Pro Help"));
        assertTrue(text.contains("Reset Window Size and Position"));
    }

    @Test
    void aboutInTheHelpMenuShowsTheAboutPage() throws Exception {
        MainWindow w = AppFixture.start();
        AppFixture.onEdt(item(w, "About Weightmania Pro...")::doClick);
        AboutDialog about = AppFixture.waitForWindow(AboutDialog.class);
        JEditorPane page = AppFixture.findAll(about, JEditorPane.class).get(0);
        // The About page can fill in after the dialog appears, so the test waits for a phrase from
        // it before reading the whole text.
        AppFixture.waitFor(() -> page.getText().contains("A diet and fitness logbook") ? true : null);
        String text = page.getText();
        AppFixture.onEdt(about::dispose);
        // The page must hold the product name as an h2 heading, with any whitespace around it, and
        // the site address.
        assertTrue(text.matches("(?s).*<h2>\\s*Weightmania Pro\\s*</h2>.*"), text);
        assertTrue(text.contains("https://www.fitness-app.example"), text);
    }

    @Test
    void tipsForNewUsersOpensTheWelcomeDialog() throws Exception {
        MainWindow w = AppFixture.start();
        // Takes out the fixture's automatic answer for this dialog type, so the dialog stays up
        // for the test. The finally block puts it back even if the test fails.
        String auto = AppFixture.answers.remove("WelcomeDialog");
        try {
            clickLater(item(w, "Tips For New Users..."));
            WelcomeDialog tips = AppFixture.waitForWindow(WelcomeDialog.class);
            assertEquals("Welcome!", tips.getTitle());
            answer(tips, "OK");
        } finally {
            AppFixture.answers.put("WelcomeDialog", auto);
        }
    }

    @Test
    void websiteUpdatesAndBuyNowHandTheAddressToTheBrowser() throws Exception {
        MainWindow w = AppFixture.start();
        // Only log text past this length counts, because the log may already hold addresses from
        // earlier runs.
        int before = openedUrls().length();   // the stand-in's log keeps earlier runs' addresses
        // These two items hand an address to the browser directly, with no dialog, so they can run
        // on the event thread and be waited for.
        AppFixture.onEdt(item(w, "Visit Product Website...")::doClick);
        AppFixture.onEdt(item(w, "Check For Product Updates...")::doClick);
        String auto = AppFixture.answers.remove("TrialDialog");
        try {
            // The notice is built directly rather than waiting for the trial to end. It is modal,
            // so it is shown later.
            TrialDialog notice = new TrialDialog(w, "Weightmania Pro 30-Day Trial", "<html>Your trial ends soon.</html>");
            SwingUtilities.invokeLater(() -> notice.setVisible(true));
            AppFixture.waitForWindow(TrialDialog.class);
            // Buy Now is pressed first, then Continue closes the notice.
            AppFixture.press(notice, "Buy Now...");
            answer(notice, "Continue");
        } finally {
            AppFixture.answers.put("TrialDialog", auto);
        }
        TrialDialog2 ended = new TrialDialog2(w, "Weightmania Pro 30-Day Trial", "<html>Your 30-day free trial has ended.</html>");
        SwingUtilities.invokeLater(() -> ended.setVisible(true));
        AppFixture.waitForWindow(TrialDialog2.class);
        AppFixture.press(ended, "Buy Now...");
        // This is the notice shown once the trial has ended.
        AppFixture.onEdt(ended::dispose);   // not Exit: that ends the program
        // Polls until the update page and both purchase addresses appear in the new part of the
        // log. A read that fails counts as not yet.
        String urls = AppFixture.waitFor(() -> {
            try {
                String s = openedUrls().substring(before);
                return s.contains("updates.htm") && s.contains("scalewise.example/purchase") && s.contains("shop.example/purchase") ? s : null;
            } catch (Exception e) { return null; }
        });
        // The bare site address is checked together with its line break, so the update address,
        // which starts with it, cannot satisfy this check.
        assertTrue(urls.contains("https://www.fitness-app.example\n"));
        assertTrue(urls.contains("https://www.fitness-app.example/updates.htm"));
        assertTrue(urls.contains("https://scalewise.example/purchase/#standalone"));
    }

    // ---- the trial -------------------------------------------------------------------------------

    /** GlobalPrefs as the program reads it at start, from a home whose globalPrefs.xml holds this first-run date. */
    static GlobalPrefs prefsFirstRunDaysAgo(MainWindow w, Integer daysAgo) throws Exception {
        // Builds a fresh temporary home. With a number, it writes a cd element holding the date
        // that many days before today. With null, it writes no file, so GlobalPrefs starts as on a
        // first run and save stores the date.
        File home = Files.createTempDirectory("wmtrial").toFile();
        File prefs = new File(home, "Library/Weightmania/databases/globalPrefs.xml");
        prefs.getParentFile().mkdirs();
        if (daysAgo != null) {
            CalendarHelper dates = new CalendarHelper();
            String cd = dates.subtractDays(CalendarHelper.currentDate(), daysAgo).format();
            Files.writeString(prefs.toPath(), "<preferences><cd>" + cd + "</cd></preferences>");
        }
        // GlobalPrefs is built and saved while user.home points at the temporary home. The real
        // value is restored in finally, so later tests go back to the fixture's home.
        String saved = System.getProperty("user.home");
        System.setProperty("user.home", home.getAbsolutePath());
        try {
            GlobalPrefs p = new GlobalPrefs(w);
            if (daysAgo == null) p.save();
            return p;
        } finally {
            System.setProperty("user.home", saved);
        }
    }

    @Test
    void trialDaysAreCountedFromTheFirstRunDateKeptInGlobalPrefs() throws Exception {
        MainWindow w = AppFixture.start();
        // A first run leaves 30 days and stores today's date as cd.
        GlobalPrefs firstRun = prefsFirstRunDaysAgo(w, null);
        assertEquals(30, firstRun.daysLeft);
        assertEquals(CalendarHelper.currentDate().format(), firstRun.getPreference("cd"));

        // A first run 29 days ago leaves 30 - 29 = 1 day.
        GlobalPrefs lastDay = prefsFirstRunDaysAgo(w, 29);
        assertEquals(1, lastDay.daysLeft);

        // Forty-five days after the first run, the count is below zero.
        GlobalPrefs ended = prefsFirstRunDaysAgo(w, 45);
        assertTrue(ended.daysLeft < 0);
    }
}
