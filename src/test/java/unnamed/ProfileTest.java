/*
 * Drives the profile editor and its related dialogs in a running main window, and checks what each
 * action leaves in the in-memory profile store and in the saved profile file. The tests run in a
 * fixed order and share one window and its state. The first test renames the single profile, and
 * later tests read that profile through current(), set a password on it, delete it and then see a
 * basic profile created again. The helpers read private fields by reflection and start actions
 * that open modal dialogs with invokeLater, so the test thread stays free to answer those dialogs.
 * They poll with AppFixture.waitFor until a condition holds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Profile > Setup (ProfileEditorDialog), the basic profile, sign-in password, profile and journal photos. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ProfileTest {
    /**
     * Shared by every test, so each test starts from the profile state that the tests ordered
     * before it leave behind.
     */
    static MainWindow window;
    /**
     * A solid red PNG written once into the fixture home; the open dialogs choose it as the photo
     * in the photo tests.
     */
    static File png;

    @BeforeAll
    static void start() throws Exception {
        // The fixture's home folder also holds the saved profile file, which the tests read back
        // later.
        window = AppFixture.start();
        png = new File(AppFixture.home, "photo.png");
        // The image is 40 pixels wide and 20 high; the journal test later contrasts it with one
        // only 10 pixels high.
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 40, 20);
        ImageIO.write(image, "png", png);
    }

    /** A test that failed with a modal dialog up leaves it to none of the tests after it. */
    @AfterEach
    void closeLeftDialogs() {
        AppFixture.closeModalDialogs();
    }

    // ---- helpers -------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            // Walks from the runtime class up through each superclass, so fields declared in a
            // parent class are found too; the first match wins, so a subclass field hides a parent
            // field with the same name.
            for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields())
                    if (f.getName().equals(name)) {
                        // Lets private fields be read; the cast to T is unchecked, so a wrong
                        // expected type only fails where the caller uses the result.
                        f.setAccessible(true);
                        return (T) f.get(owner);
                    }
            // Thrown inside the try, so it is caught below like any other reflection failure and
            // rethrown unchecked, which lets callers skip throws clauses.
            throw new NoSuchFieldException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void later(Runnable r) {
        // Queued on the event thread and not waited for: doClick on a button that shows a modal
        // dialog does not return until that dialog closes, so waiting for it would hang the test.
        SwingUtilities.invokeLater(r);
    }

    /** Opens Profile > Setup through the profile button; the dialog is modal, so it is opened later. */
    static ProfileEditorDialog openEditor() throws Exception {
        JButton button = get(window, "profileButton");
        later(button::doClick);
        // Each poll also answers the save question, which may show before the editor does; left
        // unanswered, it would keep the editor from opening.
        ProfileEditorDialog d = AppFixture.waitFor(() -> {
            answerSaveQuestion();
            for (Window w : Window.getWindows())
                if (w instanceof ProfileEditorDialog p && p.isShowing()) return p;
            return null;
        });
        // Waits until the editor has selected a profile in its list, so callers do not touch the
        // fields before a profile is selected.
        AppFixture.waitFor(() -> d.profileList.getSelectedValue() != null ? true : null);
        return d;
    }

    static void close(JDialog d) throws Exception {
        // A window-closing event, like the title bar's close button, lets the dialog's own closing
        // handling run, which dispose would skip.
        later(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        // waitFor treats null as not yet and any other value as done; this idiom returns true only
        // once the dialog is hidden.
        AppFixture.waitFor(() -> d.isShowing() ? null : true);
    }

    /** "One or more databases have been modified. Save changes?" before the editor opens or a profile changes. */
    static void answerSaveQuestion() {
        // Does nothing when no such question shows, so it is safe to call on every poll.
        for (Window w : Window.getWindows())
            if (w instanceof ConfirmDialog c && c.isShowing())
                for (JLabel l : AppFixture.findAll(c, JLabel.class))
                    if (l.getText() != null && l.getText().contains("have been modified")) pressLater(c, "Yes");
    }

    /** Presses a button that opens a modal dialog, so the press must not wait for it. */
    static void pressLater(java.awt.Container c, String text) {
        // Presses only the first showing button with exactly this text; if none matches, nothing
        // happens and the caller's next wait times out.
        for (AbstractButton b : AppFixture.findAll(c, AbstractButton.class))
            if (text.equals(b.getText()) && b.isShowing()) { later(b::doClick); return; }
    }

    static void click(AbstractButton b) {
        later(b::doClick);
    }

    static void setText(JTextField f, String text) {
        // The text is set through AppFixture.onEdt, on the event thread, rather than from the test
        // thread.
        AppFixture.onEdt(() -> f.setText(text));
    }

    /** Text of a modal message dialog of this class, answered with the button. */
    static String answer(Class<? extends JDialog> type, String button) throws Exception {
        // All label texts are appended with no separator, so callers check the result with
        // contains rather than equals.
        JDialog d = AppFixture.waitForWindow(type);
        StringBuilder text = new StringBuilder();
        AppFixture.onEdt(() -> {
            for (JLabel l : AppFixture.findAll(d, JLabel.class))
                if (l.getText() != null) text.append(l.getText());
        });
        AppFixture.press(d, button);
        // Waits for the dialog to hide, so the next step does not race the closing dialog.
        AppFixture.waitFor(() -> d.isShowing() ? null : true);
        return text.toString();
    }

    /** Right-clicks the component as a popup trigger and chooses the menu item. */
    static void popup(Component c, int x, int y, String item) throws Exception {
        AppFixture.onEdt(() -> {
            long now = System.currentTimeMillis();
            // Only the press is flagged as a popup trigger and carries the right button in its
            // modifiers; both events use the same time and a click count of 1.
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, MouseEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON3));
        });
        // Every window is searched, because the popup menu need not be inside the component's own
        // window.
        JMenuItem menuItem = AppFixture.waitFor(() -> {
            for (Window w : Window.getWindows())
                for (JMenuItem m : AppFixture.findAll(w, JMenuItem.class))
                    if (item.equals(m.getText()) && m.isShowing()) return m;
            return null;
        });
        // A disabled item fails here, because doClick on it would otherwise do nothing without any
        // error.
        assertTrue(menuItem.isEnabled(), item + " enabled");
        // The click runs later because the item may open a modal chooser or confirm dialog.
        later(() -> {
            menuItem.doClick();
            // Clears the menu selection path, which closes the popup so a later popup call does
            // not find this menu still showing.
            javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
        });
    }

    /** Chooses the file in the open dialog that shows. */
    static void choose(File file) throws Exception {
        // Takes the first JFileChooser found in any showing dialog, so only one open dialog should
        // be up at a time.
        JFileChooser chooser = AppFixture.waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof JDialog d)
                    for (JFileChooser c : AppFixture.findAll(d, JFileChooser.class)) return c;
            return null;
        });
        AppFixture.onEdt(() -> {
            chooser.setSelectedFile(file);
            // approveSelection acts like pressing the dialog's approve button, so the chooser's
            // modal show call returns with the selected file.
            chooser.approveSelection();
        });
    }

    static AppSettings current() {
        // Looks the profile up afresh on each call, so polling waits see saved changes; it returns
        // null when no profile is stored under the current name.
        return (AppSettings) window.appModel.userProfiles.get(window.currentProfileName);
    }

    // ---- jobs ----------------------------------------------------------------------------

    @Test
    @Order(1)
    void modifiedProfileFollowsInComboAndSurvivesRestart() throws Exception {
        ProfileEditorDialog d = openEditor();
        // The editor's private fields are filled through reflection on the event thread; nothing
        // is stored until Modify below.
        AppFixture.onEdt(() -> {
            ((JTextField) get(d, "lastNameField")).setText("Leigh");
            ((JComboBox<?>) get(d, "genderCombo")).setSelectedItem("Female");
            ((JComboBox<?>) get(d, "birthYearCombo")).setSelectedItem("1985");
            ((JComboBox<?>) get(d, "birthMonthCombo")).setSelectedItem("MAR");
            ((JComboBox<?>) get(d, "birthDayCombo")).setSelectedItem("14");
            ((JComboBox<?>) get(d, "heightFeetCombo")).setSelectedItem("5");
            ((JComboBox<?>) get(d, "heightInchesCombo")).setSelectedItem("6");
            ((JTextField) get(d, "weightField")).setText("150.00");
            ((JTextField) get(d, "goalWeightField")).setText("140.00");
            ((JTextField) get(d, "caloriesField")).setText("1800.00");
            ((JTextArea) get(d, "notesArea")).setText("runs on Sundays");
        });
        click(get(d, "modifyButton"));
        // With one profile, index 0 is its display name, built from the unchanged first name and
        // the new last name.
        AppFixture.waitFor(() -> "Ann Leigh".equals(d.profileList.getModel().getElementAt(0)) ? true : null);
        close(d);
        // the combo shows the new name before the main window has switched to the profile: wait for the switch
        AppFixture.waitFor(() -> "Ann Leigh".equals(window.profileCombo.getSelectedItem())
                && window.currentProfile == window.appModel.userProfiles.get("Ann Leigh") ? true : null);
        // An empty task through onEdt, so events queued before it are handled before the file is
        // read below.
        AppFixture.onEdt(() -> { });

        // a restart re-reads userProfiles.xml through UserDataStore
        File file = new File(AppFixture.home, "Library/Weightmania/databases/userProfiles.xml");
        // A separate store loaded from the file stands in for the app re-reading it on the next
        // start, apart from the window's in-memory store.
        UserDataStore store = new UserDataStore(window, "Profile");
        store.load(file.getPath());
        // Exactly one key, so the profile was renamed rather than saved beside its old name.
        assertEquals(1, store.getKeys().size());
        AppSettings p = (AppSettings) store.get("Ann Leigh");
        assertNotNull(p, "saved under the new name");
        assertEquals("Female", p.gender);
        // Joins the date parts so one assertion checks month, day and year: "MAR" + " " + "14" +
        // ", " + "1985".
        assertEquals("MAR 14, 1985", p.birthMonth + " " + p.birthDay + ", " + p.birthYear);
        assertEquals("5'6", p.heightFeet + "'" + p.heightInches);
        assertEquals("150.00", p.fitnessWeight);
        assertEquals("140.00", p.goalWeight);
        assertEquals("1800.00", p.goalCalories);
        assertEquals("runs on Sundays", p.note);
    }

    @Test
    @Order(2)
    void emptyNameIsRefusedAsTheCodeAnswers() throws Exception {
        ProfileEditorDialog d = openEditor();
        // Kept to prove that the refused modify left the stored keys exactly as they were.
        String before = window.currentProfileName;
        AppFixture.onEdt(() -> {
            ((JTextField) get(d, "firstNameField")).setText("");
            ((JTextField) get(d, "lastNameField")).setText(" ");
        });
        click(get(d, "modifyButton"));
        String text = answer(ConfirmationDialog.class, "OK");
        assertTrue(text.contains("Cannot modify profile. You must enter a first or last name."), text);
        // Compares the whole key list, so the check fails if the profile was renamed or a second
        // one was added.
        assertEquals(List.of(before), new ArrayList<>(window.appModel.userProfiles.getKeys()));
        // Modify drops the editor's snapshot before it checks the name, so the refused edit is not pointed out on closing
        close(d);

        // the basic profile answers an empty or placeholder name, and the trial keeps to one profile
        BasicProfileDialog[] basic = new BasicProfileDialog[1];
        // Created through onEdt and kept in a one-element array, because a lambda can only assign
        // through an effectively final reference.
        AppFixture.onEdt(() -> basic[0] = new BasicProfileDialog(window, "Create Basic Profile", window.appModel));
        // The OK button is found once and pressed for both attempts below.
        JButton ok = AppFixture.findAll(basic[0], JButton.class).stream().filter(b -> "OK".equals(b.getText())).findFirst().get();
        AppFixture.onEdt(() -> basic[0].firstNameField.setText(""));
        click(ok);
        text = answer(ConfirmationDialog.class, "OK");
        assertTrue(text.contains("Cannot create profile. You must enter a valid first and last name."), text);
        AppFixture.onEdt(() -> { basic[0].firstNameField.setText("Bob"); basic[0].lastNameField.setText("Smith"); });
        click(ok);
        text = answer(ConfirmationDialog.class, "OK");
        // The second attempt has a valid name but fails on the one-profile limit, because a
        // profile already exists.
        assertTrue(text.contains("Cannot create more than 1 profiles with current subscription."), text);
        assertEquals(1, window.appModel.userProfiles.getKeys().size());
        // Disposed directly, because no step of this test closes it otherwise.
        AppFixture.onEdt(basic[0]::dispose);
    }

    @Test
    @Order(3)
    void newAndAddAreNotAvailableInTheTrial() throws Exception {
        ProfileEditorDialog d = openEditor();
        click(get(d, "newButton"));
        String text = answer(ConfirmationDialog.class, "OK");
        assertTrue(text.contains("This feature is not available in the trial version."), text);
        // The key count below confirms that New added no profile either.
        assertFalse(((JButton) get(d, "addButton")).isEnabled(), "Add stays disabled");
        assertEquals(1, window.appModel.userProfiles.getKeys().size());
        close(d);
    }

    @Test
    @Order(4)
    void goalCalculatorsBringTheirResultBack() throws Exception {
        ProfileEditorDialog d = openEditor();
        AppFixture.onEdt(() -> ((JTabbedPane) get(d, "profileTabs")).setSelectedIndex(2)); // General-Goals
        // Kept to prove at the end that the calculators wrote only to the goal fields, leaving the
        // fitness values alone.
        String fitnessBmi = ((JTextField) get(d, "bmiField")).getText();

        click(get(d, "goalBmiButton"));
        BmiDialog bmi = AppFixture.waitForWindow(BmiDialog.class);
        setText(bmi.poundsField, "150");
        AppFixture.press(bmi, "Calculate");
        AppFixture.press(bmi, "Apply & Close");
        JTextField goalBmi = get(d, "goalBmiField");
        // The result reaches the editor's field after the calculator closes, so the test waits for
        // the field to fill.
        AppFixture.waitFor(() -> goalBmi.getText().isEmpty() ? null : true);
        assertEquals(bmi.bmiField.getText(), goalBmi.getText());
        // With 150 pounds and the 5 ft 6 in height saved in the first test, 703 × 150 / 66² ≈
        // 24.2, above 20.
        assertTrue(Double.parseDouble(goalBmi.getText()) > 20, goalBmi.getText());

        click(get(d, "goalBodyFatButton"));
        BodyFatDialog fat = AppFixture.waitForWindow(BodyFatDialog.class);
        setText(fat.tapeNeckField, "14");
        setText(fat.tapeWaistField, "30");
        setText(fat.tapeHipField, "38");
        setText(fat.tapeAbdomenField, "29"); // the profile is a woman now: abdomen and hip
        AppFixture.press(fat, "Calculate");
        // Read before Apply & Close, while the calculator still holds its result.
        String fatResult = fat.bodyFatField.getText();
        AppFixture.press(fat, "Apply & Close");
        JTextField goalFat = get(d, "goalBodyFatField");
        AppFixture.waitFor(() -> goalFat.getText().isEmpty() ? null : true);
        assertEquals(fatResult, goalFat.getText());
        assertFalse(fatResult.isEmpty());

        click(get(d, "goalHeartRateButton"));
        HeartRateDialog heart = AppFixture.waitForWindow(HeartRateDialog.class);
        setText(heart.beatsField, "62");
        AppFixture.press(heart, "Calculate");
        AppFixture.press(heart, "Apply & Close");
        JTextField goalHeart = get(d, "goalRestingHeartRateField");
        AppFixture.waitFor(() -> goalHeart.getText().isEmpty() ? null : true);
        // Compared as a number, so a form such as "62.00" passes.
        assertEquals(62.0, Double.parseDouble(goalHeart.getText()));
        // the fitness values stay as they were: the results went to the goals
        assertEquals(fitnessBmi, ((JTextField) get(d, "bmiField")).getText());

        click(get(d, "modifyButton"));
        // The saved profile shows the resting heart rate goal of 62, with two decimals, in its
        // goalHeight field; polling waits until Modify has stored it.
        AppFixture.waitFor(() -> "62.00".equals(current().goalHeight) ? true : null);
        close(d);
        // The body fat goal is saved exactly as the calculator showed it.
        assertEquals(fatResult, current().goalBodyFat);
    }

    @Test
    @Order(5)
    void passwordIsAskedAtSignInAndAWrongOneRefused() throws Exception {
        ProfileEditorDialog d = openEditor();
        AppFixture.onEdt(() -> {
            ((JCheckBox) get(d, "passwordProtectionCheck")).setSelected(true);
            ((JPasswordField) get(d, "passwordField")).setText("secret");
        });
        click(get(d, "modifyButton"));
        // Once Modify has saved, the settings mark the password as used with "Y".
        AppFixture.waitFor(() -> "Y".equals(current().settings.usePassword) ? true : null);
        close(d);
        assertEquals("secret", current().settings.password);

        // with several profiles stored, switching profile asks to sign in, as the start does
        String ann = window.currentProfileName;
        AppSettings bob = new AppSettings();
        bob.firstName = "Bob";
        bob.lastName = "Roe";
        AppFixture.onEdt(() -> {
            window.saveAndRefresh();
            // The current profile is saved first, and then a second profile goes into the
            // in-memory store, so the switch below finds several profiles; the finally block
            // removes it.
            window.appModel.userProfiles.put(UserDataStore.displayName(bob), bob);
        });
        try {
            // Started later because the switch shows the modal sign-in dialog.
            later(() -> window.switchProfile(false));
            SignInDialog signIn = AppFixture.waitForWindow(SignInDialog.class);
            JPasswordField field = AppFixture.findAll(signIn, JPasswordField.class).get(0);
            AppFixture.onEdt(() -> AppFixture.findAll(signIn, JComboBox.class).get(0).setSelectedItem(ann));
            // The field is enabled because the selected profile has password protection on.
            assertTrue(field.isEnabled(), "password asked");
            AppFixture.onEdt(() -> field.setText("wrong"));
            // Pressed later because a wrong password opens a modal message above the sign-in
            // dialog.
            pressLater(signIn, "Sign In");
            String text = answer(ConfirmationDialog.class, "OK");
            assertTrue(text.contains("Invalid password. Please re-enter."), text);
            // After the message is answered, the sign-in dialog stays up for another try.
            assertTrue(signIn.isShowing(), "still asking");
            AppFixture.onEdt(() -> field.setText("secret"));
            pressLater(signIn, "Sign In");
            AppFixture.waitFor(() -> signIn.isShowing() ? null : true);
            AppFixture.waitFor(() -> ann.equals(window.currentProfileName) ? true : null);

            // the profile combo switches profile without signing in
            AppFixture.onEdt(() -> window.profileCombo.setSelectedItem("Bob Roe"));
            // The combo switches profile within the event handling of the selection change, so the
            // check right after onEdt needs no wait.
            assertEquals("Bob Roe", window.currentProfileName);
            // The current profile is the very object that was put into the store.
            assertEquals(bob, window.currentProfile);
            AppFixture.onEdt(() -> window.profileCombo.setSelectedItem(ann));
            assertEquals(ann, window.currentProfileName);
            assertEquals("Ann", window.currentProfile.firstName);
        } finally {
            // Runs even when an assertion failed, so the later tests again find one stored
            // profile, with the protected profile current.
            AppFixture.onEdt(() -> {
                window.appModel.userProfiles.remove("Bob Roe");
                window.switchProfile(false);
            });
        }
        assertEquals(ann, window.currentProfileName);
    }

    @Test
    @Order(6)
    void profilePhotoIsAddedSavedAndRemoved() throws Exception {
        ProfileEditorDialog d = openEditor();
        javax.swing.JPanel photoPanel = get(d, "photoPanel");
        popup(photoPanel, 5, 5, "Add Image...");
        choose(png);
        AppFixture.waitFor(() -> d.profilePhoto != null ? true : null);
        String copied = d.profilePhoto.fileName;
        // The chosen file is copied into the image folder under a name that starts with img, and
        // the copy's path is kept, not the original's.
        assertTrue(copied.contains("Library/Weightmania/databases/images/img"), copied);
        assertTrue(new File(copied).exists(), "copied into the image folder");
        // The panel's first label now shows the photo as an ImageIcon.
        assertTrue(AppFixture.findAll(photoPanel, JLabel.class).get(0).getIcon() instanceof javax.swing.ImageIcon);
        click(get(d, "modifyButton"));
        // Modify saves the copied path into the profile's italicNote, and the wait polls until it
        // appears there.
        AppFixture.waitFor(() -> current().italicNote.contains(copied) ? true : null);

        // Clearing first makes selecting index 0 a real selection change, even though index 0 was
        // already selected.
        AppFixture.onEdt(() -> { d.profileList.clearSelection(); d.profileList.setSelectedIndex(0); });
        popup(photoPanel, 5, 5, "Delete Image...");
        answer(ConfirmDialog.class, "Yes");
        AppFixture.waitFor(() -> d.profilePhoto == null ? true : null);
        click(get(d, "modifyButton"));
        // After the delete, Modify leaves italicNote empty.
        AppFixture.waitFor(() -> current().italicNote.isEmpty() ? true : null);
        close(d);
    }

    @Test
    @Order(7)
    void journalPhotosAreAddedOrderedEnlargedRotatedAndRemoved() throws Exception {
        AppFixture.onEdt(window::openJournal);
        // Selects the Photos tab in any tabbed pane that has one.
        AppFixture.onEdt(() -> {
            for (JTabbedPane tabs : AppFixture.findAll(window, JTabbedPane.class))
                if (tabs.indexOfTab("Photos") >= 0) tabs.setSelectedIndex(tabs.indexOfTab("Photos"));
        });
        // The first ControlHost in the window is the photo panel; it is cast to PhotoPanel below
        // to read its private thumbnail panel.
        ControlHost photos = AppFixture.waitFor(() -> {
            List<ControlHost> found = AppFixture.findAll(window, ControlHost.class);
            return found.isEmpty() ? null : found.get(0);
        });
        javax.swing.JPanel thumbnails = get((PhotoPanel) photos, "thumbnailPanel");
        for (int i = 0; i < 2; i++) {
            // A copy of the loop index, because the lambda can only read an effectively final
            // local.
            int count = i;
            popup(thumbnails, 300, 300, "Add Image...");
            choose(png);
            // Each add must grow the list by exactly one before the next add starts.
            AppFixture.waitFor(() -> photos.images != null && photos.images.size() == count + 1 ? true : null);
        }
        IconInfo first = (IconInfo) photos.images.get(0);
        IconInfo second = (IconInfo) photos.images.get(1);
        // Adding the same file twice gives two different stored files.
        assertNotEquals(first.fileName, second.fileName);

        // hovering selects the first image; move it down, enlarge and rotate it
        Component label = first.label;
        // A mouse move 2 pixels inside the first thumbnail's corner selects it, with no click.
        AppFixture.onEdt(() -> thumbnails.dispatchEvent(new MouseEvent(thumbnails, MouseEvent.MOUSE_MOVED,
                System.currentTimeMillis(), 0, label.getX() + 2, label.getY() + 2, 0, false)));
        assertEquals(0, photos.selectedIndex);
        Component hovered = first.label;
        popup(thumbnails, hovered.getX() + 2, hovered.getY() + 2, "Move Image Down");
        AppFixture.waitFor(() -> photos.images.get(1) == first ? true : null);
        // The selection follows the moved image to its new index.
        assertEquals(1, photos.selectedIndex);
        int width = first.thumbnail.getWidth(null);
        popup(thumbnails, first.label.getX() + 2, first.label.getY() + 2, "Enlarge Image");
        // One Enlarge step takes this image's scale to 80.
        AppFixture.waitFor(() -> first.scale == 80 ? true : null);
        assertTrue(first.thumbnail.getWidth(null) > width, "larger thumbnail");
        popup(thumbnails, first.label.getX() + 2, first.label.getY() + 2, "Rotate Image To 90 Degrees");
        AppFixture.waitFor(() -> first.rank == 90 ? true : null);
        // The 40×20 source turned by 90 degrees gives a thumbnail taller than it is wide.
        assertTrue(first.thumbnail.getHeight(null) > first.thumbnail.getWidth(null), "turned upright");
        // The export keeps the moved image at index 1, with its rotation under r and its scale
        // under s.
        assertTrue(photos.exportImages().items.get(1).toString().contains("<r>90</><s>80</>"));

        popup(thumbnails, first.label.getX() + 2, first.label.getY() + 2, "Delete Image...");
        answer(ConfirmDialog.class, "Yes");
        AppFixture.waitFor(() -> photos.images.size() == 1 ? true : null);
        // The remaining entry is the second image, now at index 0.
        assertEquals(second, photos.images.get(0));

        // an image lower than 20 pixels, shrunk as far as it goes, stays with the others
        File low = new File(AppFixture.home, "low.png");
        // Only 10 pixels high, so it already falls below 20 pixels before any shrinking.
        ImageIO.write(new BufferedImage(40, 10, BufferedImage.TYPE_INT_RGB), "png", low);
        // a click beside the images, after the last one was deleted, opens the menu as before
        popup(thumbnails, 300, 300, "Add Image...");
        choose(low);
        AppFixture.waitFor(() -> photos.images != null && photos.images.size() == 2 ? true : null);
        IconInfo small = (IconInfo) photos.images.get(1);
        AppFixture.onEdt(() -> thumbnails.dispatchEvent(new MouseEvent(thumbnails, MouseEvent.MOUSE_MOVED,
                System.currentTimeMillis(), 0, small.label.getX() + 2, small.label.getY() + 2, 0, false)));
        // The new image is appended at index 1, and hovering over it selects it.
        assertEquals(1, photos.selectedIndex);
        for (int i = 0; i < 15; i++)
            popup(thumbnails, small.label.getX() + 2, small.label.getY() + 2, "Shrink Image");
        // Fifteen Shrink steps end at a scale of 5, where the wait expects it to stop.
        AppFixture.waitFor(() -> small.scale == 5 ? true : null);
        // The export still holds both images, so the fully shrunk small image is kept.
        assertEquals(2, photos.exportImages().items.size());
    }

    @Test
    @Order(8)
    void printProfileAndPrintAllReachThePrintDialogWithTheProfileInPages() throws Exception {
        ProfileEditorDialog d = openEditor();
        // Print Profile: one page, the profile in the editor
        Pageable pages = AppFixture.printWithTestPrinter(() -> AppFixture.press(d, "Print Profile..."));
        assertEquals(1, pages.getNumberOfPages());
        // The page's printable keeps its text in a private JTextArea field named component.
        String text = ((JTextArea) get(pages.getPrintable(0), "component")).getText();
        assertTrue(text.contains("Name           \t:  Ann") && text.contains(current().lastName), text);
        // 140.00 is the goal weight that the first test saved.
        assertTrue(text.contains("FITNESS GOALS:") && text.contains("Weight         \t:  140.00"), text);
        // Fails if the page renders blank.
        AppFixture.assertPageHasInk(pages, 0);

        // Print All: one page per stored profile (a second one is stored as the full version would)
        AppSettings bob = new AppSettings();
        bob.firstName = "Bob";
        bob.lastName = "Roe";
        AppFixture.onEdt(() -> window.appModel.userProfiles.put(UserDataStore.displayName(bob), bob));
        try {
            pages = AppFixture.printWithTestPrinter(() -> AppFixture.press(d, "Print All Profiles..."));
            // One page per stored profile: two here, with the added profile.
            assertEquals(window.appModel.userProfiles.getKeys().size(), pages.getNumberOfPages());
            // The Print All printable holds one text area per page in its components field, so the
            // printable of page 0 is read for all pages.
            Component[] areas = get(pages.getPrintable(0), "components");
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < pages.getNumberOfPages(); i++) {
                texts.add(((JTextArea) areas[i]).getText());
                AppFixture.assertPageHasInk(pages, i);
            }
            assertTrue(texts.stream().anyMatch(t -> t.contains("Name           \t:  Ann") && t.contains(current().lastName)), texts.toString());
            assertTrue(texts.stream().anyMatch(t -> t.contains("Name           \t:  Bob") && t.contains("Roe")), texts.toString());
        } finally {
            // Removes the added profile even when an assertion fails, leaving one stored profile
            // for the next test.
            AppFixture.onEdt(() -> window.appModel.userProfiles.remove("Bob Roe"));
        }
        close(d);
    }

    @Test
    @Order(9)
    void deleteAfterConfirmationThenTheBasicProfileCreatesOneAgain() throws Exception {
        ProfileEditorDialog d = openEditor();
        String name = window.currentProfileName;
        click(get(d, "deleteButton"));
        String text = answer(ConfirmDialog.class, "No");
        // The confirmation names the profile by its display name.
        assertTrue(text.contains("Are you sure you want to remove " + name + "'s profile?"), text);
        assertTrue(window.appModel.userProfiles.contains(name), "kept after No");

        click(get(d, "deleteButton"));
        answer(ConfirmDialog.class, "Yes");
        // with no profile left, every remaining user counts as blocked: the code warns
        text = answer(ConfirmationDialog.class, "OK");
        assertTrue(text.contains("Access to profiles is currently blocked"), text);
        assertEquals(0, window.appModel.userProfiles.getKeys().size());
        // The editor's list empties as well.
        assertEquals(0, d.profileList.getModel().getSize());

        // closing the editor with no profile asks for a basic profile (the fixture enters "Ann Lee")
        close(d);
        AppFixture.waitFor(() -> {
            // The save question may show while the new profile is put in place, so each poll also
            // answers it.
            answerSaveQuestion();
            return "Ann Lee".equals(window.profileCombo.getSelectedItem()) && current() != null ? true : null;
        });
        AppSettings created = current();
        assertEquals("Ann Lee", window.currentProfileName);
        assertEquals("Male", created.gender);
        // The basic profile the fixture creates gets default values: male, born JAN 1, 1970, and
        // no goal weight.
        assertEquals("JAN 1, 1970", created.birthMonth + " " + created.birthDay + ", " + created.birthYear);
        assertEquals("", created.goalWeight);
        File file = new File(AppFixture.home, "Library/Weightmania/databases/userProfiles.xml");
        UserDataStore store = new UserDataStore(window, "Profile");
        store.load(file.getPath());
        // The saved file now holds only the new profile, so both the delete and the creation
        // reached it.
        assertEquals(List.of("Ann Lee"), new ArrayList<>(store.getKeys()));
    }

    @Test
    @Order(10)
    void aPreferenceTickedWithoutModifyIsPointedOutOnClosingAndNotKept() throws Exception {
        ProfileEditorDialog d = openEditor();
        String before = current().settings.useMetric;
        JCheckBox metric = get(d, "metricCheck");
        // The preference is ticked on the event thread, without pressing Modify.
        AppFixture.onEdt(metric::doClick);
        // Closed later because closing shows a modal message about the unsaved change.
        later(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        String text = answer(ConfirmationDialog.class, "OK");
        assertTrue(text.contains("Press the Modify button to save changes"), text);
        // The stored setting keeps its earlier value, because nothing was saved.
        assertEquals(before, current().settings.useMetric);
        // Ticking it again undoes the change, so the close that follows can finish without the
        // message.
        AppFixture.onEdt(metric::doClick);
        close(d);
    }
}
