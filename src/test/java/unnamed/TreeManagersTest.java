/*
 * Drives six tree-based manager dialogs through the shared main window. Each test opens a manager
 * from its menu and does a job as a user would: it selects tree nodes, presses buttons, types into
 * fields and picks popup commands. It then checks both the tree model (rootNode) and the records
 * in the dialog's itemStore. Parameterized tests run once per Manager from managers(); the others
 * pick one manager by its place in that stream. Any modal answer is put in AppFixture.answers just
 * before the press that raises the dialog and removed in a finally block, so no answer carries
 * into a later step.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The six managers that share FolderTreeDialog (Tools menu; Exercises and Muscle Groups in the Edit menu),
 * driven through their windows: the tree jobs common to all six, then the jobs of each one.
 */
class TreeManagersTest {
    /**
     * Started once for all tests, so entries added by one test stay in the stores for the next;
     * each test therefore gives its entries names of its own, because item() and node() return the
     * first match by name.
     */
    static MainWindow window;

    /**
     * menu is the exact text of the menu item that opens the manager, type is the dialog class
     * waited for, baseId is the store id of the folder new entries go into, and freshStore builds
     * an empty store of the same kind for re-reading a saved file.
     */
    record Manager(String name, String menu, Class<? extends FolderTreeDialog> type, String baseId,
                   Function<MainWindow, Database> freshStore) {
        /**
         * Used both as the parameterized test's display name and in entry names, so m + " Folder"
         * becomes "Grocery Folder" for the first manager.
         */
        @Override public String toString() { return name; }
    }

    /**
     * Order matters: single tests pick a manager by position, with findFirst() for Grocery,
     * skip(1) for Recipe, skip(3) for Route, skip(4) for Link and skip(5) for Exercise.
     */
    static Stream<Manager> managers() {
        return Stream.of(
            new Manager("Grocery", "Grocery List Manager...", GroceryListWindow.class, "0", w -> new GroceryStore(w, "Grocery List")),
            new Manager("Recipe", "Recipe Manager...", RecipeEditorFrame.class, "0", w -> new RecipeStore(w, "Recipes")),
            new Manager("Equipment", "Training Equipment Manager...", EquipmentFrame.class, "0", w -> new ActivityTable(w, "Equipment")),
            new Manager("Route", "Course and Route Manager...", CourseRouteManagerFrame.class, "0", w -> new CourseStore(w, "Routes")),
            new Manager("Link", "Web Link Manager...", LinkManagerFrame.class, "0", w -> new WebLinkStore(w, "Web Links")),
            // exercises go into the Cardiovascular group (id 1): the root takes no items
            new Manager("Exercise", "Exercises and Muscle Groups...", ExerciseFrame.class, "1", w -> new ExerciseDatabase(w, "Exercises")));
    }

    @BeforeAll
    static void start() throws Exception {
        window = AppFixture.start();
    }

    @AfterEach
    void closeManagers() throws Exception {
        // Closes every manager still showing, even one left open by a failed assertion, so the
        // next test's open() finds the menu usable and waits for a fresh dialog.
        for (Window w : Window.getWindows())
            if (w instanceof FolderTreeDialog d && d.isShowing()) close(d);
        // Dismisses any modal dialog still up, such as a confirmation a failed test never
        // answered, which would otherwise block the next test's clicks.
        AppFixture.closeModalDialogs();
    }

    // ---- the jobs every manager has ----

    @ParameterizedTest @MethodSource("managers")
    void newFolderGoesIntoTheSelectedFolder(Manager m) throws Exception {
        FolderTreeDialog d = open(m);
        add(d, base(d, m), "New Folder", m + " Folder");
        ListedItem folder = item(d, m + " Folder");
        // A file value of "Y" marks a folder record; path holds the parent's id, so a folder made
        // directly in the base folder has path equal to baseId.
        assertEquals("Y", folder.file);
        assertEquals(m.baseId, folder.path);
        // The tree must agree with the store: the new node hangs under the base folder's node.
        assertEquals(node(d, base(d, m)), node(d, m + " Folder").getParent());
    }

    @ParameterizedTest @MethodSource("managers")
    void newItemGoesIntoTheSelectedFolder(Manager m) throws Exception {
        FolderTreeDialog d = open(m);
        add(d, base(d, m), "New Folder", m + " Shelf");
        add(d, m + " Shelf", "New Item", m + " Thing");
        ListedItem thing = item(d, m + " Thing");
        // An item is any record whose file value is not "Y".
        assertFalse("Y".equals(thing.file));
        // Both sides of the link are checked: the item's path names the folder, and the folder's
        // children list holds the item's id.
        assertEquals(item(d, m + " Shelf").id, thing.path);
        assertTrue(item(d, m + " Shelf").children.contains(thing.id));
        assertEquals(node(d, m + " Shelf"), node(d, m + " Thing").getParent());
    }

    @ParameterizedTest @MethodSource("managers")
    void modifyRenamesTheItem(Manager m) throws Exception {
        FolderTreeDialog d = open(m);
        add(d, base(d, m), "New Item", m + " Draft");
        select(d, m + " Draft");
        type(d, 0, m + " Final");
        AppFixture.press(d, "Modify");
        // Modify renames in place, so the old name must be gone from the tree and the store, not
        // left beside a copy.
        assertNull(node(d, m + " Draft"));
        assertNotNull(node(d, m + " Final"));
        assertNull(item(d, m + " Draft"));
        assertNotNull(item(d, m + " Final"));
    }

    @Test
    void deleteAsksFirst() throws Exception {
        // Uses Grocery only; the confirm-before-delete flow is not repeated per manager.
        Manager m = managers().findFirst().get();
        FolderTreeDialog d = open(m);
        add(d, base(d, m), "New Item", m + " Doomed");
        String id = item(d, m + " Doomed").id;
        // Answering "No" must leave the record in the store under the same id.
        delete(d, m + " Doomed", "No");
        assertNotNull(d.itemStore.get(id), "No keeps the item");
        delete(d, m + " Doomed", "Yes");
        assertNull(d.itemStore.get(id));
        assertNull(node(d, m + " Doomed"));
        // Deleting also removes the id from the parent folder's children list, not only the record
        // itself.
        assertFalse(((ListedItem) d.itemStore.get(m.baseId)).children.contains(id));
    }

    @ParameterizedTest @MethodSource("managers")
    void cutCopyAndPasteFromThePopupMenu(Manager m) throws Exception {
        FolderTreeDialog d = open(m);
        add(d, base(d, m), "New Folder", m + " From");
        add(d, base(d, m), "New Folder", m + " To");
        add(d, m + " From", "New Item", m + " Moved");
        // Copy then Paste puts a duplicate into "To" while "From" keeps its child, so each folder
        // counts one child.
        popup(d, m + " Moved", "Copy Item");
        popup(d, m + " To", "Paste Item");
        assertEquals(1, node(d, m + " To").getChildCount());
        assertEquals(1, node(d, m + " From").getChildCount());
        // Cut raises a confirmation; "Yes" is preset because popup() clicks the item on the EDT
        // and would otherwise wait on the modal dialog.
        AppFixture.answers.put("ConfirmDialog", "Yes");
        try {
            // The node is taken from "From" directly because two nodes now share the name "
            // Moved", and node() would return whichever comes first in depth-first order.
            popup(d, node(d, m + " From").getFirstChild(), "Cut Item");
        } finally {
            AppFixture.answers.remove("ConfirmDialog");
        }
        assertEquals(0, node(d, m + " From").getChildCount());
        assertTrue(item(d, m + " From").children.isEmpty());
        // The second paste puts the cut item into "To", which then holds the earlier copy and this
        // one, for two children.
        popup(d, m + " To", "Paste Item");
        DefaultMutableTreeNode to = node(d, m + " To");
        assertEquals(2, to.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Reads the id from each child node's NodeData and fetches that record, so the store
            // side of every pasted entry is checked as well as the tree.
            ListedItem pasted = (ListedItem) d.itemStore.get(((NodeData) ((DefaultMutableTreeNode) to.getChildAt(i)).getUserObject()).id);
            assertEquals(m + " Moved", pasted.name);
            assertEquals(item(d, m + " To").id, pasted.path);
        }
    }

    @Test
    void moveUpAndDownFromThePopupMenu() throws Exception {
        Manager m = managers().findFirst().get();
        FolderTreeDialog d = open(m);
        add(d, base(d, m), "New Folder", m + " Order");
        add(d, m + " Order", "New Item", m + " First");
        add(d, m + " Order", "New Item", m + " Second");
        popup(d, m + " Second", "Move Item Up");
        // The children list in the store is reordered, not only the tree: Second's id now comes
        // before First's.
        assertEquals(List.of(item(d, m + " Second").id, item(d, m + " First").id), item(d, m + " Order").children);
        assertEquals(m + " Second", node(d, m + " Order").getFirstChild().toString());
        popup(d, m + " Second", "Move Item Down");
        // Move Down undoes the move, so First is again the first child.
        assertEquals(m + " First", node(d, m + " Order").getFirstChild().toString());
    }

    @ParameterizedTest @MethodSource("managers")
    void printItemLaysOutThePage(Manager m) throws Exception {
        FolderTreeDialog d = open(m);
        add(d, base(d, m), "New Item", m + " Printed");
        select(d, m + " Printed");
        // At least one page is required; the returned text is what the rendered pages' text
        // components hold.
        String pages = print(d, "Print Item...", 1);
        assertTrue(pages.contains(m + " Printed"), pages);
    }

    @ParameterizedTest @MethodSource("managers")
    void printListLaysOutThePages(Manager m) throws Exception {
        FolderTreeDialog d = open(m);
        add(d, base(d, m), "New Item", m + " Listed");
        String pages = print(d, "Print List...", 1);
        // The list printout carries a page footer or header with "Page 1" as well as the entry.
        assertTrue(pages.contains(m + " Listed") && pages.contains("Page 1"), pages);
    }

    @Test
    void printListKeepsEveryItemOfAListLongerThanOnePage() throws Exception {
        Manager m = managers().findFirst().get();
        FolderTreeDialog d = open(m);
        // Forty-two items are meant to overflow one page, so at least two pages are required
        // below.
        for (int i = 0; i < 42; i++) add(d, base(d, m), "New Item", "Long " + i);
        String pages = print(d, "Print List...", 2);
        // The trailing space keeps "Long 1" from being matched by the text of "Long 10" through
        // "Long 19".
        for (int i = 0; i < 42; i++) assertTrue(pages.contains("Long " + i + " "), "Long " + i + " printed");
    }

    @ParameterizedTest @MethodSource("managers")
    void entriesSurviveSaveAndRestart(Manager m) throws Exception {
        FolderTreeDialog d = open(m);
        add(d, base(d, m), "New Folder", m + " Kept Folder");
        add(d, m + " Kept Folder", "New Item", m + " Kept");
        // Closing saves the store to its file, so the re-read below sees what was added.
        close(d);
        Database reread = m.freshStore.apply(window);
        // The fresh store loads from the same path the dialog's store saved to, which stands for a
        // restart.
        reread.load(d.itemStore.path);
        ListedItem kept = find(reread, m + " Kept"), folder = find(reread, m + " Kept Folder");
        assertNotNull(kept);
        // The parent link survives the round trip in both directions.
        assertEquals(folder.id, kept.path);
        assertTrue(folder.children.contains(kept.id));
    }

    @Test
    void emptyNameIsRefusedOnModify() throws Exception {
        FolderTreeDialog d = open(managers().findFirst().get());
        // "Grocery List" is the Grocery manager's base folder, the same name base() would return
        // for it.
        add(d, "Grocery List", "New Item", "Named Item");
        select(d, "Named Item");
        type(d, 0, "");
        // The refusal is shown in a ConfirmationDialog, a different key from the "ConfirmDialog"
        // used for yes/no questions.
        AppFixture.answers.put("ConfirmationDialog", "OK");
        try {
            AppFixture.press(d, "Modify");
        } finally {
            AppFixture.answers.remove("ConfirmationDialog");
        }
        // The old name still finds the record, so the empty name was never stored.
        assertNotNull(item(d, "Named Item"), "the item keeps its name");
    }

    // ---- the jobs of each manager ----

    @Test
    void groceryItemsHaveQuantityAndPrice() throws Exception {
        GroceryListWindow d = (GroceryListWindow) open(managers().findFirst().get());
        add(d, "Bread", "New Item", "Rye Loaf");
        select(d, "Rye Loaf");
        type(d, 1, "2x");   // the quantity takes digits only
        // The "x" was dropped as it was inserted, which is why type() inserts one character at a
        // time.
        assertEquals("2", field(d, 1).getText());
        type(d, 2, "3.50");
        double before = cost(d);
        AppFixture.press(d, "Modify");
        // In the stored grocery record, qualifier holds the quantity and pattern holds the unit
        // price.
        ExtendedEntry rye = (ExtendedEntry) item(d, "Rye Loaf");
        assertEquals("2", rye.qualifier);
        assertEquals("3.50", rye.pattern);
        // The list title's total grows by quantity times price: 2 × 3.50 = 7.0.
        assertEquals(before + 7.0, cost(d), 0.001);
    }

    @Test
    void recipeHasIngredientsServingsAndNutritionAndIsOfferedAsAFood() throws Exception {
        RecipeEditorFrame d = (RecipeEditorFrame) open(managers().skip(1).findFirst().get());
        add(d, "Recipes", "New Item", "Oat Pancakes");
        select(d, "Oat Pancakes");
        type(d, 5, "4");                                                  // servings
        type(d, 7, "400");                                                // weight (g)
        AppFixture.onEdt(() -> areas(d).get(0).setText("2 eggs\n1 cup oats"));   // Recipe tab: ingredients
        type(d, 8, "800");                                                // calories
        type(d, 9, "20");                                                 // protein
        AppFixture.press(d, "Modify");
        FoodItem recipe = (FoodItem) item(d, "Oat Pancakes");
        assertEquals("4", recipe.servingSize);
        assertEquals("2 eggs\n1 cup oats", recipe.repeatCount);
        assertEquals("800", recipe.caloriesPerServing);
        // the food search of a meal finds it as a recipe, and its entry carries the nutrition, scaled by grams
        List<?> found = window.appModel.recipes.search("oat panc");
        assertEquals(1, found.size());
        FoodItem hit = (FoodItem) found.get(0);
        // Search results carry the recipe's name with a "RECIPE:  " prefix.
        assertEquals("RECIPE:  Oat Pancakes", hit.name);
        // With false and 0, the entry carries the recipe's calories as entered, "800".
        assertEquals("800", window.appModel.recipes.toEntry(hit, false, 0).calories);
        // With true and 200 grams, the entry's calories come out as 400, matching 800 calories
        // over the 400 g weight scaled to 200 g.
        assertEquals(400.0, NumberFormats.parseDouble(window.appModel.recipes.toEntry(hit, true, 200).calories), 0.001);
        assertNull(window.appModel.recipes.search("x"), "a one-letter query is refused");
    }

    @Test
    void routeDistanceIsUsedByCardioWorkouts() throws Exception {
        FolderTreeDialog d = open(managers().skip(3).findFirst().get());
        add(d, "Courses and Routes", "New Item", "River Loop");
        select(d, "River Loop");
        // Field 1 of the route manager holds the distance.
        type(d, 1, "5.2");
        AppFixture.press(d, "Modify");
        close(d);
        // the cardio workout form offers the route; its input wizard fills in the route's distance
        Calculator[] form = new Calculator[1];
        // The form is built on the EDT; the one-element array carries it out because a lambda
        // cannot assign a local variable.
        AppFixture.onEdt(() -> form[0] = new Calculator(window, window.appModel, window.currentProfile, new TabPane(window)));
        Calculator cardio = form[0];
        AppFixture.onEdt(() -> {
            cardio.routeCombo.setSelectedItem("River Loop");
            // The wizard button is found by its OpenReportListener, not by its text, and clicking
            // it opens the input wizard that copies the selected route's distance.
            for (javax.swing.JButton b : AppFixture.findAll(cardio, javax.swing.JButton.class))
                if (List.of(b.getActionListeners()).stream().anyMatch(l -> l instanceof OpenReportListener)) b.doClick();
        });
        assertEquals("River Loop", cardio.routeCombo.getSelectedItem());
        assertEquals("5.2", cardio.inputWizard.distanceField.getText());
        // The wizard is disposed here because closeManagers() only closes FolderTreeDialog
        // windows.
        AppFixture.onEdt(cardio.inputWizard::dispose);
    }

    @Test
    void webLinkOpensInTheBrowser() throws Exception {
        FolderTreeDialog d = open(managers().skip(4).findFirst().get());
        add(d, "Web Links", "New Item", "Fitness Site");
        select(d, "Fitness Site");
        // Field 2 of the link manager holds the address.
        type(d, 2, "https://example.org/fitness");
        AppFixture.press(d, "Modify");
        select(d, "Fitness Site");
        // the stand-in browser appends to its log and nothing clears it: look only at what this press adds
        Path log = Path.of(System.getenv().getOrDefault("TMPDIR", "/tmp"), "open-urls.log");
        // Length of the log before the press; 0 when the file does not exist yet.
        int before = readOrNull(log) == null ? 0 : readOrNull(log).length();
        AppFixture.press(d, "View...");
        // Polls until the text appended after that length contains the address, so an earlier
        // run's entry cannot satisfy it.
        AppFixture.waitFor(() -> readOrNull(log) != null && readOrNull(log).substring(before).contains("https://example.org/fitness") ? true : null);
        // an empty link is answered with a warning, not a browser
        String opened = readOrNull(log);
        type(d, 2, "");
        AppFixture.answers.put("ConfirmationDialog", "OK");
        try {
            AppFixture.press(d, "View...");
        } finally {
            AppFixture.answers.remove("ConfirmationDialog");
        }
        // No event signals that nothing was opened, so the test waits half a second before
        // checking that the log has not changed.
        Thread.sleep(500);
        assertEquals(opened, readOrNull(log));
    }

    @Test
    void exercisesAreOfferedInWeightTrainingForms() throws Exception {
        ExerciseFrame d = (ExerciseFrame) open(managers().skip(5).findFirst().get());
        // Takes the name of the first child of record "2", a group into which the exercise is
        // added.
        String group = ((ListedItem) d.itemStore.get((String) ((ListedItem) d.itemStore.get("2")).children.get(0))).name;
        add(d, group, "New Item", "Cable Crossover Fly");
        close(d);
        ExerciseDatabase exercises = window.appModel.exercises;
        NamedItem groupItem = exercises.findByName(group);
        // the set tables of weight-training workouts offer the group's exercises
        assertTrue(names(exercises.getGroups(groupItem.id, false)).contains("Cable Crossover Fly"));
        assertTrue(names(exercises.getGroups(null, false)).contains("Cable Crossover Fly"));
        // getEmptyGroupNames() is expected to include that group's name.
        assertTrue(names(exercises.getEmptyGroupNames()).contains(group));
    }

    // ---- helpers ----

    static FolderTreeDialog open(Manager m) throws Exception {
        // Only the direct components of each top-level menu are searched, not submenus; if several
        // items match, the last one found is used.
        JMenuItem item = null;
        for (int i = 0; i < window.getJMenuBar().getMenuCount(); i++)
            for (Component c : window.getJMenuBar().getMenu(i).getMenuComponents())
                if (c instanceof JMenuItem mi && m.menu.equals(mi.getText())) item = mi;
        // doClick opens a modal dialog and would not return until it closed, so it runs later on
        // the EDT while this thread waits for the window.
        SwingUtilities.invokeLater(item::doClick);   // the managers are modal
        return AppFixture.waitForWindow(m.type);
    }

    /** Closes as the window's close box does: the store is saved. Unsaved edits are answered "No". */
    static void close(FolderTreeDialog d) throws Exception {
        // Any "unsaved changes" question raised by closing is answered "No".
        AppFixture.answers.put("ConfirmDialog", "No");
        try {
            // A WINDOW_CLOSING event goes through the dialog's own close handling, unlike
            // dispose(), so the store is saved as it is on a real close.
            SwingUtilities.invokeLater(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
            AppFixture.waitFor(() -> d.isShowing() ? null : true);
        } finally {
            AppFixture.answers.remove("ConfirmDialog");
        }
    }

    static String base(FolderTreeDialog d, Manager m) {
        // The display name of the folder record whose id is the manager's baseId.
        return ((ListedItem) d.itemStore.get(m.baseId)).name;
    }

    /** Selects the folder, presses New Item or New Folder, then names the new entry and presses Modify. */
    static void add(FolderTreeDialog d, String folder, String button, String name) {
        select(d, folder);
        AppFixture.press(d, button);
        // The entry just created shows under the button's text ("New Item" or "New Folder") until
        // it is renamed, so it is selected by that name; node() takes the first such node in
        // depth-first order.
        select(d, button);
        type(d, 0, name);
        // Modify stores the typed name; without it the entry keeps the placeholder name.
        AppFixture.press(d, "Modify");
    }

    static void delete(FolderTreeDialog d, String name, String answer) {
        select(d, name);
        // The answer is preset before the press because the confirmation is modal and press()
        // would otherwise wait on it.
        AppFixture.answers.put("ConfirmDialog", answer);
        try {
            AppFixture.press(d, "Delete");
        } finally {
            AppFixture.answers.remove("ConfirmDialog");
        }
    }

    static DefaultMutableTreeNode node(FolderTreeDialog d, String name) {
        // Visits every node, root included, in depth-first order and returns the first whose
        // NodeData name matches exactly, or null if none does.
        for (Enumeration<?> e = d.rootNode.depthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (((NodeData) n.getUserObject()).name.equals(name)) return n;
        }
        return null;
    }

    static ListedItem item(FolderTreeDialog d, String name) {
        return find(d.itemStore, name);
    }

    static ListedItem find(Database store, String name) {
        // A linear scan of all records: the first record with that exact name wins, and null means
        // none has it.
        for (Object o : store.records.values())
            if (((ListedItem) o).name.equals(name)) return (ListedItem) o;
        return null;
    }

    static void select(FolderTreeDialog d, String name) {
        DefaultMutableTreeNode n = node(d, name);
        // Fails with the name as its message rather than throwing a NullPointerException further
        // on.
        assertNotNull(n, name);
        select(d, n);
    }

    static void select(FolderTreeDialog d, DefaultMutableTreeNode n) {
        AppFixture.onEdt(() -> {
            TreePath path = new TreePath(n.getPath());
            // Scrolling first expands the node's ancestors so it is shown and has bounds on
            // screen.
            d.tree.scrollPathToVisible(path);   // shown first, as a user sees it before clicking it
            d.tree.setSelectionPath(path);
        });
    }

    static void popup(FolderTreeDialog d, String name, String command) throws Exception {
        DefaultMutableTreeNode n = node(d, name);
        assertNotNull(n, name);
        popup(d, n, command);
    }

    /** Right-clicks the node and picks the command from the popup menu. */
    static void popup(FolderTreeDialog d, Object treeNode, String command) throws Exception {
        DefaultMutableTreeNode n = (DefaultMutableTreeNode) treeNode;
        // Selecting first keeps the selection on the clicked node, whatever the tree's own
        // handling of the right-click.
        select(d, n);
        AppFixture.onEdt(() -> {
            Rectangle r = d.tree.getPathBounds(new TreePath(n.getPath()));
            long now = System.currentTimeMillis();
            // A right-button press with popupTrigger set, 5 pixels inside the node's bounds,
            // followed by the release; the popup opens on whichever event the platform treats as
            // the trigger.
            d.tree.dispatchEvent(new MouseEvent(d.tree, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
            d.tree.dispatchEvent(new MouseEvent(d.tree, MouseEvent.MOUSE_RELEASED, now, 0, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON3));
        });
        // The popup counts as open once it is the first element of the current menu-selection path
        // and is showing.
        JPopupMenu menu = AppFixture.waitFor(() -> {
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            return path.length > 0 && path[0] instanceof JPopupMenu p && p.isShowing() ? p : null;
        });
        for (Component c : menu.getComponents())
            if (c instanceof JMenuItem mi && command.equals(mi.getText())) {
                // A disabled command fails here instead of silently doing nothing.
                assertTrue(mi.isEnabled(), command + " is enabled");
                AppFixture.onEdt(mi::doClick);
                // The menu is hidden after the click so no popup stays open into the next step.
                AppFixture.onEdt(() -> menu.setVisible(false));
                return;
            }
        // Reached only when no item in the popup has that exact text.
        throw new AssertionError("no " + command + " in the popup menu");
    }

    static List<JTextField> fields(Component d) {
        // Field indexes used by type() and field() follow the order findAll returns, so a layout
        // change shifts them.
        return AppFixture.findAll((java.awt.Container) d, JTextField.class);
    }

    static JTextField field(Component d, int i) {
        return fields(d).get(i);
    }

    static List<JTextArea> areas(Component d) {
        return AppFixture.findAll((java.awt.Container) d, JTextArea.class);
    }

    static void type(Component d, int i, String text) {
        // Only JTextField is looked up, so i counts text fields and skips text areas.
        JTextComponent f = field(d, i);
        // Clears the field, then inserts each character at the end through the document, so a
        // document filter sees every keystroke; typing "2x" into a digits-only field leaves "2".
        AppFixture.onEdt(() -> {   // key by key, as typed
            f.setText("");
            for (char c : text.toCharArray())
                try { f.getDocument().insertString(f.getDocument().getLength(), String.valueOf(c), null); } catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    static double cost(GroceryListWindow d) {
        // Finds the panel whose titled border starts with "Grocery List (" and extracts the number
        // after "Total Cost = "; the regex keeps only digits and dots.
        for (JPanel p : AppFixture.findAll(d, JPanel.class))
            if (p.getBorder() instanceof TitledBorder b && b.getTitle().startsWith("Grocery List ("))
                return Double.parseDouble(b.getTitle().replaceAll(".*Total Cost = ([0-9.]+).*", "$1"));
        // Fails when no panel carries that title.
        throw new AssertionError("no list title");
    }

    static List<String> names(List<?> items) {
        // Compares entries by their toString text.
        return items.stream().map(Object::toString).toList();
    }

    static String readOrNull(Path p) {
        // A missing or unreadable file gives null, which the link test counts as an empty log.
        try { return Files.readString(p); } catch (IOException e) { return null; }
    }

    /**
     * Presses the print button and prints to the test printer (AppFixture.printWithTestPrinter).
     * Renders each page the program handed over and returns the text on them.
     */
    static String print(FolderTreeDialog d, String button, int minPages) throws Exception {
        // The press runs with the test printer in place; the returned Pageable holds the pages the
        // program handed to print.
        Pageable pages = AppFixture.printWithTestPrinter(() -> AppFixture.press(d, button));
        assertTrue(pages.getNumberOfPages() >= minPages);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < pages.getNumberOfPages(); i++) {
            int page = i;
            // Each page is drawn on its own white image of 612 by 792 pixels, filled white first
            // so hasInk() sees only what the page printed.
            BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
            int[] result = new int[1];
            AppFixture.onEdt(() -> {
                Graphics2D g = image.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, 612, 792);
                try {
                    // Printing must run on the EDT because the printables render Swing components;
                    // the result travels out through the one-element array.
                    result[0] = pages.getPrintable(page).print(g, pages.getPageFormat(page), page);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            // Every page the Pageable reports must exist when printed, so the page count and the
            // printed pages agree.
            assertEquals(Printable.PAGE_EXISTS, result[0]);
            assertTrue(hasInk(image), "page " + (page + 1) + " has ink");
            // The text comes from the component each printable holds, not from the image.
            text.append(pageText(pages.getPrintable(page), page));
        }
        return text.toString();
    }

    static boolean hasInk(BufferedImage image) {
        // Samples every second pixel in both directions and ignores alpha; any pixel that is not
        // pure white counts as ink.
        for (int x = 0; x < image.getWidth(); x += 2)
            for (int y = 0; y < image.getHeight(); y += 2)
                if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) return true;
        return false;
    }

    /** The text of the component a page prints (the printables keep it in a private field). */
    static String pageText(Printable p, int page) throws Exception {
        // Takes the first declared field that holds a text component, or an array of components
        // whose entry at the page index is one.
        for (Field f : p.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object v = f.get(p);
            if (v instanceof Component[] cs) v = cs[page];
            if (v instanceof JTextComponent t) return t.getText();
        }
        // An empty string when no such field exists, which makes the callers' contains checks
        // fail.
        return "";
    }
}
