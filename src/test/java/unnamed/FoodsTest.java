/*
 * Drives the running application through its menus, dialogs, tables and lists as a user would,
 * then checks the journal model, the saved files and the printed pages for the results. One
 * MainWindow, started once, is shared by every test, so the tests that add programs, workout forms
 * or custom foods remove them again. Swing state is read and written on the event thread through
 * AppFixture.onEdt and the get helper. Clicks that may open a modal dialog are posted with
 * invokeLater, so the test thread stays free to find that dialog and answer it. Key presses, mouse
 * clicks and drops are built as events and handed to the components' own listeners or drop
 * targets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Foods, nutrition, favorites, predefined meals and workouts, driven from the main window's menus
 * and the journal's Nutrition tab as a user does them.
 */
class FoodsTest {
    /**
     * The single window all tests share; what one test stores in its journal stays visible to the
     * tests after it unless that test removes it.
     */
    static MainWindow w;

    @BeforeAll
    static void start() throws Exception {
        // Runs once for the class, before any test, so the static helpers below can rely on w
        // being set.
        w = AppFixture.start();
    }

    /** A test that failed with a modal dialog up leaves it to none of the tests after it. */
    @AfterEach
    void closeLeftDialogs() {
        AppFixture.closeModalDialogs();
    }

    // ------------------------------------------------------------------ helpers

    /** Clicks the menu item with this text later on the event thread (it may open a modal dialog). */
    static void menu(String text) {
        // The menu bar is searched on the event thread. Only the items directly inside each
        // top-level menu are compared, so an item inside a submenu is never found.
        AppFixture.onEdt(() -> {
            for (int i = 0; i < w.getJMenuBar().getMenuCount(); i++) {
                JMenu m = w.getJMenuBar().getMenu(i);
                // getMenu gives null for a menu-bar component that is not a JMenu, and getItem
                // gives null for a separator; both are skipped.
                for (int j = 0; m != null && j < m.getItemCount(); j++) {
                    JMenuItem item = m.getItem(j);
                    if (item != null && text.equals(item.getText())) {
                        // The click is posted rather than run here, so it happens after this
                        // event-thread task returns and a modal dialog it opens cannot hold up
                        // onEdt; the first item with the text wins.
                        SwingUtilities.invokeLater(item::doClick);
                        return;
                    }
                }
            }
            throw new AssertionError("no menu item " + text);
        });
    }

    /** Opens the journal on its Nutrition tab and returns the day's meal table. */
    static MealTable meals() throws Exception {
        // Index 1 of the journal's tabbed pane is the Nutrition tab, per the method's contract.
        AppFixture.onEdt(() -> {
            w.openJournal();
            w.journalPanel.tabbedPane.setSelectedIndex(1);
        });
        // waitFor keeps polling while the supplier gives null, so the table is returned only once
        // it is actually on screen.
        return AppFixture.waitFor(() -> w.journalPanel.nutritionTab.isShowing() ? w.journalPanel.nutritionTab : null);
    }

    /** Closes a dialog as the window's close box does. */
    static void close(Window d) {
        // A WINDOW_CLOSING event runs the dialog's own close handling, the same as the close box,
        // instead of disposing it directly.
        SwingUtilities.invokeLater(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
    }

    /** Presses a button of a dialog later (the press may open a modal dialog). */
    static void pressLater(java.awt.Container c, String text) {
        // Only showing buttons count, so a hidden button with the same text elsewhere in the
        // container is passed over; the first showing match is clicked.
        for (javax.swing.AbstractButton b : AppFixture.findAll(c, javax.swing.AbstractButton.class))
            if (text.equals(b.getText()) && b.isShowing()) { SwingUtilities.invokeLater(b::doClick); return; }
        throw new AssertionError("no button " + text);
    }

    /** Answers the next ConfirmDialog or ConfirmationDialog with this button. */
    static void answer(String button) throws Exception {
        Window d = null;
        // Polls up to 300 times with a 100 ms sleep, so a question has about 30 seconds to appear;
        // if several are showing, the last one listed by getWindows is taken.
        for (int i = 0; i < 300 && d == null; i++) {
            for (Window x : Window.getWindows())
                if (x.isShowing() && (x instanceof ConfirmDialog || x instanceof ConfirmationDialog)) d = x;
            if (d == null) Thread.sleep(100);
        }
        // The failure message lists the class names of the windows that were showing instead, to
        // show where the flow went.
        if (d == null) fail("no question asked; showing: " + showing());
        Window q = d;
        // The press happens while the dialog is showing; the wait on the next line then lasts
        // until the dialog has gone.
        AppFixture.press((java.awt.Container) q, button);
        AppFixture.waitFor(() -> q.isShowing() ? null : Boolean.TRUE);
        // let the code that opened the dialog finish on the event thread
        Thread.sleep(300);
        AppFixture.onEdt(() -> {});
    }

    /** Clicks a list item with the mouse. */
    static void click(JList<?> list, Object value) {
        AppFixture.onEdt(() -> {
            // If the value appears more than once, the last match is used; if it is absent, index
            // stays -1, getCellBounds gives null and the method fails on r.x.
            int index = -1;
            for (int i = 0; i < list.getModel().getSize(); i++) if (value.equals(list.getModel().getElementAt(i))) index = i;
            java.awt.Rectangle r = list.getCellBounds(index, index);
            long now = System.currentTimeMillis();
            // Press and release fall at the same point, 5 px right and 3 px down from the cell's
            // top-left corner, so both hit the cell; the press carries the button-1 down mask and
            // the release none, as a real click does. dispatchEvent sends them through the list's
            // mouse listeners, so the list selects the row and any listener the dialog added
            // reacts to it.
            list.dispatchEvent(new java.awt.event.MouseEvent(list, java.awt.event.MouseEvent.MOUSE_PRESSED, now, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 3, 1, false, java.awt.event.MouseEvent.BUTTON1));
            list.dispatchEvent(new java.awt.event.MouseEvent(list, java.awt.event.MouseEvent.MOUSE_RELEASED, now, 0, r.x + 5, r.y + 3, 1, false, java.awt.event.MouseEvent.BUTTON1));
        });
    }

    /**
     * Builds the space-separated simple class names of every showing window, for example
     * "MainWindow ConfirmDialog ", for failure messages.
     */
    static String showing() {
        StringBuilder open = new StringBuilder();
        for (Window x : Window.getWindows()) if (x.isShowing()) open.append(x.getClass().getSimpleName()).append(' ');
        return open.toString();
    }

    /** Message text of the next ConfirmationDialog, answered with OK. */
    static String message() throws Exception {
        // Label and text-component texts are joined with no separator, so callers match a sentence
        // with contains rather than equals.
        ConfirmationDialog d = AppFixture.waitForWindow(ConfirmationDialog.class);
        StringBuilder text = new StringBuilder();
        for (javax.swing.JLabel l : AppFixture.findAll(d, javax.swing.JLabel.class)) text.append(l.getText());
        for (javax.swing.text.JTextComponent t : AppFixture.findAll(d, javax.swing.text.JTextComponent.class)) text.append(t.getText());
        // Answered the same way as answer: press OK, wait until the dialog is hidden, then give
        // the event thread time to finish the code that opened it.
        AppFixture.press(d, "OK");
        AppFixture.waitFor(() -> d.isShowing() ? null : Boolean.TRUE);
        Thread.sleep(300);
        AppFixture.onEdt(() -> {});
        return text.toString();
    }

    /** Types into a field as the keyboard does: the text, then the field's key listeners. */
    static void type(JTextField f, String text) {
        AppFixture.onEdt(() -> {
            // setText fires the field's document listeners. The key listeners are then called
            // directly, since setText alone never reaches them.
            f.setText(text);
            for (KeyListener k : f.getKeyListeners()) {
                // The typed event carries the last character of the text, so the text must not be
                // empty or charAt throws; a new pair of events is built for each listener.
                KeyEvent typed = new KeyEvent(f, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, text.charAt(text.length() - 1));
                KeyEvent released = new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a');
                k.keyTyped(typed);
                k.keyReleased(released);
            }
        });
    }

    static <T> T get(java.util.function.Supplier<T> s) {
        // The AtomicReference hands the value from the event thread back to the caller. The value
        // is read after onEdt returns, so this relies on onEdt having run the supplier by then.
        AtomicReference<T> r = new AtomicReference<>();
        AppFixture.onEdt(() -> r.set(s.get()));
        return r.get();
    }

    /**
     * Collects the non-empty values of model column 3, the food name, in row order. A position in
     * this list equals the table row only while the filled rows come first with no gap, which the
     * tests that turn an index back into a row depend on.
     */
    static List<String> filledFoods(MealTable mt) {
        return get(() -> {
            List<String> names = new java.util.ArrayList<>();
            for (int r = 0; r < mt.tableModel.getRowCount(); r++) {
                Object v = mt.tableModel.getValueAt(r, 3);
                if (v != null && !v.toString().isEmpty()) names.add(v.toString());
            }
            return names;
        });
    }

    /** Searches the journal's food search panel and opens the input wizard on the first match. */
    static EditFoodDialog wizardFor(MealTable mt, String food) throws Exception {
        // the user first clicks the next empty row of the meal table
        AppFixture.onEdt(() -> mt.selectRow(mt.tableModel.countLeadingFilledRows(), true));
        // The first FoodSearchPanel inside the meal table, and its first text field, are the
        // search box; typing into it runs the search through the key listeners.
        FoodSearchPanel search = AppFixture.findAll(mt, FoodSearchPanel.class).get(0);
        type(AppFixture.findAll(search, JTextField.class).get(0), food);
        AppFixture.onEdt(() -> {
            // Entry 0 of the result list is the match-count message, as the no-match test shows,
            // so index 1 is the first real match.
            search.resultList.setSelectedIndex(1);
            search.selectionAction.run();
        });
        // The wizard opens as its own window; the caller gets it once it is found.
        return AppFixture.waitForWindow(EditFoodDialog.class);
    }

    // ------------------------------------------------------------------ Tools > Nutrition...

    @Test
    void nutritionToolFindsAFoodByNameAndShowsItsNutrientsPerWeight() throws Exception {
        menu("Nutrition...");
        // The nutrition panel may not exist until the menu item has run, so the wait also checks
        // it for null before asking whether it is showing.
        NutrientSearchPanel panel = AppFixture.waitFor(() -> w.nutritionPanel != null && w.nutritionPanel.isShowing() ? w.nutritionPanel.chartPanel : null);
        JTextField search = AppFixture.findAll(panel, JTextField.class).get(0);
        AppFixture.onEdt(() -> search.setText("apple raw"));
        AppFixture.press(panel, "Find...");
        JComboBox<?> results = AppFixture.findAll(panel, JComboBox.class).get(0);
        // Item 0 of the results combo is the match-count message and item 1 is the match itself.
        assertEquals("1 match found.  Select from list.", get(() -> results.getItemAt(0)));
        AppFixture.onEdt(() -> results.setSelectedIndex(1));
        JComboBox<?> weights = AppFixture.findAll(panel, JComboBox.class).get(1);
        // The first weight offered for the match is the 182 g serving.
        assertTrue(get(() -> weights.getItemAt(0).toString()).contains("182 g"));
        JTable table = panel.nutrientTable;
        String calories = get(() -> {
            for (int r = 0; r < table.getRowCount(); r++)
                if (String.valueOf(table.getValueAt(r, 0)).trim().equals("Calories")) return table.getValueAt(r, 1).toString();
            return null;
        });
        // USDA SR: 52 kcal per 100 g, one medium apple 182 g
        assertEquals(94.64, Double.parseDouble(calories), 0.01);
        // a custom weight in grams
        JTextField grams = AppFixture.findAll(panel, JTextField.class).get(1);
        // The grams are set before the check box is clicked. The asserts after the click expect
        // the column header and values to be recomputed for 250 g.
        AppFixture.onEdt(() -> grams.setText("250"));
        AppFixture.onEdt(() -> AppFixture.findAll(panel, javax.swing.JCheckBox.class).get(0).doClick());
        assertEquals("250 g", get(() -> table.getColumnName(1)));
        String custom = get(() -> {
            for (int r = 0; r < table.getRowCount(); r++)
                if (String.valueOf(table.getValueAt(r, 0)).trim().equals("Calories")) return table.getValueAt(r, 1).toString();
            return null;
        });
        // 52 kcal × 250 g / 100 g = 130.0.
        assertEquals(130.0, Double.parseDouble(custom), 0.01);
    }

    @Test
    void nutritionToolAnswersANameNoFoodHasWithNoMatches() throws Exception {
        menu("Nutrition...");
        NutrientSearchPanel panel = AppFixture.waitFor(() -> w.nutritionPanel != null && w.nutritionPanel.isShowing() ? w.nutritionPanel.chartPanel : null);
        JTextField search = AppFixture.findAll(panel, JTextField.class).get(0);
        AppFixture.onEdt(() -> search.setText("zzqx"));
        AppFixture.press(panel, "Find...");
        JComboBox<?> results = AppFixture.findAll(panel, JComboBox.class).get(0);
        // With no match, the combo holds only the message item.
        assertEquals(1, (int) get(results::getItemCount));
        assertEquals("0 matches found.", get(() -> results.getItemAt(0)));
        // choosing the message leaves the weights empty
        AppFixture.onEdt(() -> results.setSelectedIndex(0));
        // Weights come from the second combo of the panel; selecting the message fills none.
        assertEquals(0, (int) get(() -> AppFixture.findAll(panel, JComboBox.class).get(1).getItemCount()));
    }

    // ------------------------------------------------------------------ meals

    @Test
    void foodAddedToAMealWithServingsUpdatesTheDayTotalsAndRemovingItTakesThemBack() throws Exception {
        MealTable mt = meals();
        // The day's calories before the food is added, so the check works whatever earlier tests
        // left in the day.
        double before = Double.parseDouble(get(() -> mt.getSchedule().calories));
        EditFoodDialog wizard = wizardFor(mt, "yogurt greek");
        // The servings field is the one still showing the default "1.0".
        JTextField servings = get(() -> {
            for (JTextField f : AppFixture.findAll(wizard.nutrientPanel, JTextField.class))
                if ("1.0".equals(f.getText())) return f;
            return null;
        });
        type(servings, "2");
        // the wizard rescales the nutrients 1.5 s after the last key
        AppFixture.waitFor(() -> get(() -> wizard.nutrientPanel.getFoodItem().calories).startsWith("200.6") ? Boolean.TRUE : null);
        AppFixture.press(wizard, "Apply");
        // Apply adds the row later, so the wait lasts until the table shows the food.
        AppFixture.waitFor(() -> filledFoods(mt).contains("yogurt, greek, plain, nonfat") ? Boolean.TRUE : null);
        // USDA SR: 59 kcal per 100 g, one container 170 g, two servings
        double after = Double.parseDouble(get(() -> mt.getSchedule().calories));
        assertEquals(before + 200.6, after, 0.01);
        JTable details = AppFixture.findAll(mt.detailPanel, JTable.class).get(0);
        assertEquals("Totals:", get(() -> details.getValueAt(0, 0)));
        // Row 0 of the detail table is the totals line, and its calorie cell equals the schedule's
        // total.
        assertEquals(after, Double.parseDouble(get(() -> details.getValueAt(0, 1).toString())), 0.01);
        // the totals chart below the table draws its bars (calories, fat, ... with their goals)
        assertEquals(7, AppFixture.findAll(mt.detailPanel, ChartView.class).size());
        AppFixture.onEdt(() -> {
            // The image is at least 1×1 because BufferedImage rejects a zero width or height,
            // which a panel not yet laid out would have; painting it runs every chart's paint
            // code, and any exception fails the test.
            BufferedImage image = new BufferedImage(Math.max(1, mt.detailPanel.getWidth()), Math.max(1, mt.detailPanel.getHeight()), BufferedImage.TYPE_INT_RGB);
            mt.detailPanel.paint(image.createGraphics());
        });
        // the side panel's chart shows today's protein, carbs and fat shares
        int shares = get(() -> AppFixture.findAll(mt.sidePanel.chartPanel, javax.swing.JLabel.class).stream()
                .map(javax.swing.JLabel::getText).filter(t -> t != null && t.matches("\\d+%"))
                .mapToInt(t -> Integer.parseInt(t.substring(0, t.length() - 1))).sum());
        assertTrue(shares >= 99 && shares <= 101, "protein, carbs and fat shares: " + shares);

        int row = filledFoods(mt).indexOf("yogurt, greek, plain, nonfat");
        AppFixture.onEdt(() -> mt.selectRow(row, true));
        // Delete Rows asks a question, so it is pressed later and answered with Yes on the next
        // line.
        pressLater(mt, "Delete Rows");
        answer("Yes");
        assertFalse(filledFoods(mt).contains("yogurt, greek, plain, nonfat"));
        // Removing the row takes back the same calories, so the total returns to the starting
        // value.
        assertEquals(before, Double.parseDouble(get(() -> mt.getSchedule().calories)), 0.01);
    }

    @Test
    void theInputWizardsApplyToTheRowClickedInTheTable() throws Exception {
        MealTable mt = meals();
        // The number of leading filled rows is the index of the first empty row, which wizardFor
        // selects before the wizard opens.
        int first = get(() -> mt.tableModel.countLeadingFilledRows());
        EditFoodDialog wizard = wizardFor(mt, "blueberries");
        // the user clicks the row below the wizard's, then Apply: the food goes to the row clicked
        AppFixture.onEdt(() -> mt.grid.setRowSelectionInterval(first + 1, first + 1));
        AppFixture.press(wizard, "Apply");
        assertEquals("blueberries, raw", get(() -> String.valueOf(mt.tableModel.getValueAt(first + 1, 3))));
        // the row input wizard opens on the selected row; clicked on the empty row above, Apply fills that one
        AppFixture.onEdt(() -> mt.selectRow(first + 1, true));
        pressLater(mt, "Input Wizard...");
        EditFoodDialog2 d = AppFixture.waitForWindow(EditFoodDialog2.class);
        // The wait expects the dialog's servingsSpinner to show first + 2, the one-based number of
        // row first + 1.
        AppFixture.waitFor(() -> get(() -> d.servingsSpinner.getValue()).equals(first + 2) ? Boolean.TRUE : null);
        AppFixture.onEdt(() -> mt.grid.setRowSelectionInterval(first, first));
        AppFixture.press(d, "Apply");
        assertEquals("blueberries, raw", get(() -> String.valueOf(mt.tableModel.getValueAt(first, 3))));
        assertEquals("blueberries, raw", get(() -> String.valueOf(mt.tableModel.getValueAt(first + 1, 3))));
        // Both blueberries rows sit at first and first + 1. Deleting at first twice relies on the
        // second row moving up after the first delete, which the assertion after the loop checks.
        for (int i = 0; i < 2; i++) {
            AppFixture.onEdt(() -> mt.selectRow(first, true));
            pressLater(mt, "Delete Rows");
            answer("Yes");
        }
        assertFalse(filledFoods(mt).contains("blueberries, raw"));
    }

    @Test
    void journalFoodSearchAnswersANameNoFoodHasWithNoMatches() throws Exception {
        MealTable mt = meals();
        FoodSearchPanel search = AppFixture.findAll(mt, FoodSearchPanel.class).get(0);
        type(AppFixture.findAll(search, JTextField.class).get(0), "zzqx");
        // A name with no match gives one list entry, the message.
        assertEquals(1, (int) get(() -> search.resultList.getModel().getSize()));
        assertEquals("0 matches found.", get(() -> search.resultList.getModel().getElementAt(0)));
        // a one-letter search lists nothing
        type(AppFixture.findAll(search, JTextField.class).get(0), "a");
        // After a one-letter search, the list has no entries, not even the message.
        assertEquals(0, (int) get(() -> search.resultList.getModel().getSize()));
    }

    @Test
    void aMealRowDroppedOnFavoritesIsKeptAndDropsBackIntoTheTable() throws Exception {
        MealTable mt = meals();
        EditFoodDialog wizard = wizardFor(mt, "banana");
        AppFixture.press(wizard, "Apply");
        AppFixture.waitFor(() -> filledFoods(mt).contains("bananas, raw") ? Boolean.TRUE : null);
        int row = filledFoods(mt).indexOf("bananas, raw");
        // what the table's drag gesture carries (DragDropTable.dragGestureRecognized), dropped on the favorites list
        String dragged = get(() -> mt.grid.getRecord(row).toXml() + ":src_mealtable");
        FavoritesList favorites = AppFixture.findAll(mt, FavoritesList.class).get(0);
        drop(favorites, new java.awt.Point(5, 5), dragged);
        // The favorites list keeps the dropped record under its name.
        assertTrue(get(() -> favorites.items.contains("bananas, raw")));
        // the favorites store is saved with the journal
        AppFixture.onEdt(() -> w.appModel.purgeUnusedFiles(Boolean.FALSE));
        String saved = java.nio.file.Files.readString(new java.io.File(favorites.store.path).toPath());
        assertTrue(saved.contains("bananas, raw"), saved);

        // a favorite dropped on the table's first empty row becomes a row again;
        // the list's drag gesture carries its selected entries (FavoritesList.dragGestureRecognized)
        int count = filledFoods(mt).size();
        // A drag from the favorites list wraps each record in <i> ... </i> before the
        // ":src_favorites" suffix.
        String favorite = get(() -> "<i>" + ((EntryRecord) favorites.store.get("bananas, raw")).toXml() + "</i>:src_favorites");
        // Row count is the first empty row, given that filled rows come first; column 3 is the
        // food name and includeSpacing is true.
        java.awt.Rectangle cell = get(() -> mt.grid.getCellRect(count, 3, true));
        drop(mt.grid, new java.awt.Point(cell.x + 5, cell.y + 5), favorite);
        assertEquals(count + 1, filledFoods(mt).size());
        assertEquals("bananas, raw", filledFoods(mt).get(count));

        // two favorites dropped on a filled row go in above it, in their order
        String banana = get(() -> ((EntryRecord) favorites.store.get("bananas, raw")).toXml());
        String first = filledFoods(mt).get(0);
        java.awt.Rectangle top = get(() -> mt.grid.getCellRect(0, 3, true));
        // The second record is the banana XML with its name replaced by "apples, raw", so both
        // records differ only in the name and their order can be checked.
        drop(mt.grid, new java.awt.Point(top.x + 5, top.y + 5), "<i>" + banana + "</i><i>" + banana.replace("bananas, raw", "apples, raw") + "</i>:src_favorites");
        // Dropped on row 0, both favorites go in above the old first row, in the order they were
        // sent.
        assertEquals(List.of("bananas, raw", "apples, raw", first), filledFoods(mt).subList(0, 3));
    }

    /** Drops the text on the component as a drag from another component ends there: through the component's drop target. */
    static void drop(java.awt.Component target, java.awt.Point at, String text) {
        AppFixture.onEdt(() -> {
            java.awt.dnd.DropTarget dropTarget = target.getDropTarget();
            // The event says move, within source actions of copy or move, and hands over the text
            // as a StringSelection. Calling the drop target's drop directly runs the same handler
            // a finished drag reaches, without the native drag machinery; a component without a
            // drop target makes this throw.
            dropTarget.drop(new java.awt.dnd.DropTargetDropEvent(dropTarget.getDropTargetContext(), at,
                    java.awt.dnd.DnDConstants.ACTION_MOVE, java.awt.dnd.DnDConstants.ACTION_COPY_OR_MOVE) {
                @Override public java.awt.datatransfer.Transferable getTransferable() {
                    return new java.awt.datatransfer.StringSelection(text);
                }
            });
        });
    }

    // ------------------------------------------------------------------ Edit > Food Database (Custom Foods)...

    @Test
    void customFoodIsAddedEditedFoundForAMealAndDeleted() throws Exception {
        MealTable mt = meals();
        menu("Food Database (Custom Foods)...");
        CustomFoodDialog d = AppFixture.waitForWindow(CustomFoodDialog.class);
        AppFixture.press(d, "New");
        // The name is typed rather than set, so the dialog's key listeners see it as they would
        // from a keyboard.
        type(d.nameField, "Rye Crispbread");
        AppFixture.onEdt(() -> {
            d.servingSizeField.setText("1 slice");
            d.weightField.setText("10");
            d.caloriesField.setText("37");
            d.proteinField.setText("0.9");
            d.sugarField.setText("11");
            d.sodiumField.setText("95");
        });
        AppFixture.press(d, "Add");
        // Add puts the food into the dialog's list of custom food names.
        assertTrue(get(() -> d.customFoodNames.contains("Rye Crispbread")));
        // select it, change the calories, Modify
        AppFixture.onEdt(() -> d.foodList.setSelectedValue("Rye Crispbread", true));
        assertEquals("37", get(() -> d.caloriesField.getText()));
        assertEquals("11", get(() -> d.sugarField.getText()));
        assertEquals("95", get(() -> d.sodiumField.getText()));
        AppFixture.onEdt(() -> d.caloriesField.setText("40"));
        AppFixture.press(d, "Modify");
        // The modified calories are read from the stored record's category field.
        assertEquals("40", ((RecordData) d.foodStore.customFoods.get("Rye Crispbread")).category);
        // Clearing first makes the reselect a change of selection, so the fields load again from
        // the stored record and show that Modify kept sugar and sodium.
        AppFixture.onEdt(() -> { d.foodList.clearSelection(); d.foodList.setSelectedValue("Rye Crispbread", true); });
        assertEquals("11", get(() -> d.sugarField.getText()));
        assertEquals("95", get(() -> d.sodiumField.getText()));
        close(d);
        AppFixture.waitFor(() -> d.isShowing() ? null : Boolean.TRUE);
        // Closing the dialog leaves the custom foods file holding the new food.
        assertTrue(java.nio.file.Files.readString(new java.io.File(w.appModel.customFoods.path).toPath()).contains("Rye Crispbread"));

        // found by the nutrition tool
        menu("Nutrition...");
        NutrientSearchPanel panel = AppFixture.waitFor(() -> w.nutritionPanel != null && w.nutritionPanel.isShowing() ? w.nutritionPanel.chartPanel : null);
        AppFixture.onEdt(() -> AppFixture.findAll(panel, JTextField.class).get(0).setText("crispbread"));
        AppFixture.press(panel, "Find...");
        JComboBox<?> results = AppFixture.findAll(panel, JComboBox.class).get(0);
        // Item 1 of the results carries the "CUSTOM FOOD:  " prefix, with two spaces, before the
        // name.
        assertEquals("CUSTOM FOOD:  Rye Crispbread", get(() -> results.getItemAt(1)));
        AppFixture.onEdt(() -> results.setSelectedIndex(1));
        String calories = get(() -> {
            for (int r = 0; r < panel.nutrientTable.getRowCount(); r++)
                if (String.valueOf(panel.nutrientTable.getValueAt(r, 0)).trim().startsWith("Calories")) return String.valueOf(panel.nutrientTable.getValueAt(r, 1));
            return null;
        });
        // The calories shown are the modified 40, not the 37 first entered.
        assertEquals(40.0, Double.parseDouble(calories), 0.001);

        // found when adding foods to a meal
        meals();
        EditFoodDialog wizard = wizardFor(mt, "crispbread");
        // The meal wizard finds the custom food by the same partial name and offers its modified
        // calories.
        assertEquals("40", get(() -> wizard.nutrientPanel.getFoodItem().calories));
        AppFixture.press(wizard, "Apply");
        AppFixture.waitFor(() -> filledFoods(mt).contains("Rye Crispbread") ? Boolean.TRUE : null);

        // deleted again
        menu("Food Database (Custom Foods)...");
        CustomFoodDialog d2 = AppFixture.waitForWindow(CustomFoodDialog.class);
        AppFixture.onEdt(() -> d2.foodList.setSelectedValue("Rye Crispbread", true));
        // Delete asks first, so it is pressed later and answered on the next line.
        pressLater(d2, "Delete");
        answer("Yes");
        assertFalse(get(() -> d2.customFoodNames.contains("Rye Crispbread")));
        // The food is gone from the application model as well as from the dialog's list.
        assertNull(w.appModel.customFoods.get("Rye Crispbread"));
        close(d2);
        AppFixture.waitFor(() -> d2.isShowing() ? null : Boolean.TRUE);
    }

    @Test
    void customFoodWithoutAWeightIsRefused() throws Exception {
        menu("Food Database (Custom Foods)...");
        CustomFoodDialog d = AppFixture.waitForWindow(CustomFoodDialog.class);
        AppFixture.press(d, "New");
        type(d.nameField, "Weightless Food");
        AppFixture.onEdt(() -> d.caloriesField.setText("10"));
        pressLater(d, "Add");
        // Add without a weight shows a message instead of storing the food, and the checks below
        // confirm nothing was added.
        assertTrue(message().contains("You must enter a value for weight."));
        assertFalse(get(() -> d.customFoodNames.contains("Weightless Food")));
        assertNull(w.appModel.customFoods.get("Weightless Food"));
        AppFixture.press(d, "New");
        close(d);
        AppFixture.waitFor(() -> d.isShowing() ? null : Boolean.TRUE);
    }

    // ------------------------------------------------------------------ Edit > Meal Types... / Food Categories

    @Test
    void newMealTypeAndFoodCategoryAreOfferedByMealsAndFoods() throws Exception {
        MealTable mt = meals();
        menu("Meal Types...");
        EditListDialog types = AppFixture.waitForWindow(EditListDialog.class);
        // The new name is set in the edit field, added to the list, and kept when the dialog is
        // closed with OK.
        AppFixture.onEdt(() -> types.editField.setText("Brunch"));
        AppFixture.press(types, "Add");
        AppFixture.press(types, "OK");
        AppFixture.waitFor(() -> types.isShowing() ? null : Boolean.TRUE);
        menu("Food Categories (Groups)...");
        EditListDialog groups = AppFixture.waitForWindow(EditListDialog.class);
        AppFixture.onEdt(() -> groups.editField.setText("Leftovers"));
        AppFixture.press(groups, "Add");
        AppFixture.press(groups, "OK");
        AppFixture.waitFor(() -> groups.isShowing() ? null : Boolean.TRUE);

        // Both new entries are offered at once by the meal table's combos.
        assertTrue(comboItems(mt.mealTypeCombo).contains("Brunch"));
        assertTrue(comboItems(mt.foodCategoryCombo).contains("Leftovers"));
        EditFoodDialog wizard = wizardFor(mt, "honey");
        // Among the wizard's combos, one offers the new meal type and one the new food category.
        List<JComboBox> combos = AppFixture.findAll(wizard.nutrientPanel, JComboBox.class);
        assertTrue(combos.stream().anyMatch(c -> comboItems(c).contains("Brunch")));
        assertTrue(combos.stream().anyMatch(c -> comboItems(c).contains("Leftovers")));
        // The wizard is disposed without Apply, so no row is added.
        AppFixture.onEdt(wizard::dispose);
        // kept with the journal database
        AppFixture.onEdt(() -> w.appModel.purgeUnusedFiles(Boolean.FALSE));
        // The journal file lies under the fixture's home directory; list entries are stored there
        // as <i> elements.
        String saved = java.nio.file.Files.readString(new java.io.File(AppFixture.home, "Library/Weightmania/" + w.currentProfile.journalPath).toPath());
        assertTrue(saved.contains("<i>Brunch</i>") && saved.contains("<i>Leftovers</i>"));
    }

    /**
     * Items are read on the event thread; a null item shows up as "null".
     */
    static List<String> comboItems(JComboBox<?> c) {
        return get(() -> {
            List<String> items = new java.util.ArrayList<>();
            for (int i = 0; i < c.getItemCount(); i++) items.add(String.valueOf(c.getItemAt(i)));
            return items;
        });
    }

    // ------------------------------------------------------------------ Edit > Predefined Meals / Workouts

    /** Presses a key with control on a table, as the keyboard does. */
    static void ctrlKey(JTable t, int key) {
        AppFixture.onEdt(() -> {
            // The event goes straight to the table's key listeners, not through its key bindings,
            // so only shortcuts handled by a KeyListener respond to it.
            KeyEvent e = new KeyEvent(t, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), KeyEvent.CTRL_DOWN_MASK, key, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener k : t.getKeyListeners()) k.keyPressed(e);
        });
    }

    /**
     * Reads a model column, skipping empty cells, so the list shows only filled rows in order and
     * pastes or cuts show up as changes to it.
     */
    static List<String> column(JTable t, int modelColumn) {
        return get(() -> {
            List<String> values = new java.util.ArrayList<>();
            for (int r = 0; r < t.getModel().getRowCount(); r++) {
                Object v = t.getModel().getValueAt(r, modelColumn);
                if (v != null && !v.toString().isEmpty()) values.add(v.toString());
            }
            return values;
        });
    }

    @Test
    void predefinedMealIsCreatedEditedWithCopyCutPasteAndDeleted() throws Exception {
        menu("Predefined Meals (Programs)...");
        MealProgramDialog d = AppFixture.waitForWindow(MealProgramDialog.class);
        type(d.programNameField, "Light Lunch");
        AppFixture.onEdt(() -> {
            // Model column 1 is the meal type, 3 the food and 8 the value stored with it; row 1 is
            // filled the same way.
            d.tableModel.setValueAt("Lunch", 0, 1);
            d.tableModel.setValueAt("Salad", 0, 3);
            d.tableModel.setValueAt(Double.valueOf(120), 0, 8);
            d.tableModel.setValueAt("Lunch", 1, 1);
            d.tableModel.setValueAt("Soup", 1, 3);
            d.tableModel.setValueAt(Double.valueOf(90), 1, 8);
        });
        AppFixture.press(d, "Add");
        ProgramTable saved = (ProgramTable) w.appModel.mealPrograms.get("Light Lunch");
        // Only the two filled rows are stored, and a stored row holds the model's columns shifted
        // down by one: model column 3, the food, is index 2.
        assertEquals(2, saved.rows.length);
        assertEquals("Soup", saved.rows[1][2]);

        AppFixture.onEdt(() -> d.programList.setSelectedValue("Light Lunch", true));
        assertEquals(List.of("Salad", "Soup"), column(d.mealTable, 3));
        AppFixture.onEdt(() -> d.mealTable.setRowSelectionInterval(0, 0));
        // Row 0 is copied and pasted at row 2, the first empty row, which gives Salad, Soup,
        // Salad.
        ctrlKey(d.mealTable, KeyEvent.VK_C);
        AppFixture.onEdt(() -> d.mealTable.setRowSelectionInterval(2, 2));
        ctrlKey(d.mealTable, KeyEvent.VK_V);
        assertEquals(List.of("Salad", "Soup", "Salad"), column(d.mealTable, 3));
        AppFixture.onEdt(() -> d.mealTable.setRowSelectionInterval(1, 1));
        // Cutting row 1 removes Soup, and the rows below move up.
        ctrlKey(d.mealTable, KeyEvent.VK_X);
        assertEquals(List.of("Salad", "Salad"), column(d.mealTable, 3));
        AppFixture.press(d, "Modify");
        saved = (ProgramTable) w.appModel.mealPrograms.get("Light Lunch");
        // After Modify, the stored program holds the two Salad rows.
        assertEquals("Salad", saved.rows[1][2]);
        assertEquals(2, saved.rows.length);

        // a new name on Modify renames the program: the old name is gone
        AppFixture.onEdt(() -> d.programList.setSelectedValue("Light Lunch", true));
        type(d.programNameField, "Big Lunch");
        AppFixture.press(d, "Modify");
        // The program is stored only under the new name.
        assertNull(w.appModel.mealPrograms.get("Light Lunch"));
        assertTrue(get(() -> d.programNames.contains("Big Lunch")));

        // the input wizard opened on the first row applies to the empty row clicked in the table
        AppFixture.onEdt(() -> d.programList.setSelectedValue("Big Lunch", true));
        AppFixture.onEdt(() -> d.mealTable.setRowSelectionInterval(0, 0));
        pressLater(d, "Input Wizard...");
        SettingsDialog wizard = AppFixture.waitForWindow(SettingsDialog.class);
        // The selection is moved to empty row 3 after the wizard opened on row 0, and Apply fills
        // row 3 with the row 0 food, Salad.
        AppFixture.onEdt(() -> d.mealTable.setRowSelectionInterval(3, 3));
        AppFixture.press(wizard, "Apply");
        assertEquals("Salad", get(() -> String.valueOf(d.mealTable.getModel().getValueAt(3, 3))));
        AppFixture.onEdt(wizard::dispose);

        // The program is selected again before Delete, so Delete acts on Big Lunch.
        AppFixture.onEdt(() -> d.programList.setSelectedValue("Big Lunch", true));
        pressLater(d, "Delete");
        answer("Yes");
        assertNull(w.appModel.mealPrograms.get("Big Lunch"));
        assertFalse(get(() -> d.programNames.contains("Big Lunch")));
        close(d);
        AppFixture.waitFor(() -> d.isShowing() ? null : Boolean.TRUE);
    }

    @Test
    void predefinedMealWithANameInUseIsOnlyReplacedWhenTheUserAgrees() throws Exception {
        ProgramTable first = new ProgramTable();
        first.name = "Same Name";
        // A program is put straight into the model under the name the dialog will then try to use.
        first.rows = new String[][] {row17("Dinner", "Stew")};
        AppFixture.onEdt(() -> w.appModel.mealPrograms.put(first.name, first));
        menu("Predefined Meals (Programs)...");
        MealProgramDialog d = AppFixture.waitForWindow(MealProgramDialog.class);
        type(d.programNameField, "Same Name");
        AppFixture.onEdt(() -> d.tableModel.setValueAt("Pie", 0, 3));
        pressLater(d, "Add");
        // No keeps the stored program, so its food is still Stew.
        answer("No");
        assertEquals("Stew", ((ProgramTable) w.appModel.mealPrograms.get("Same Name")).rows[0][2]);
        // The food and name are set again before the second Add, which is answered with Yes and
        // replaces the stored rows with Pie.
        AppFixture.onEdt(() -> d.tableModel.setValueAt("Pie", 0, 3));
        type(d.programNameField, "Same Name");
        pressLater(d, "Add");
        answer("Yes");
        assertEquals("Pie", ((ProgramTable) w.appModel.mealPrograms.get("Same Name")).rows[0][2]);
        // The program is removed so later tests do not see it.
        AppFixture.onEdt(() -> w.appModel.mealPrograms.remove("Same Name"));
        close(d);
        AppFixture.waitFor(() -> d.isShowing() ? null : Boolean.TRUE);
    }

    static String[] row17(String type, String food) {
        // Builds a 17-cell stored meal row with every cell "" instead of null; the type goes in
        // index 0 and the food in index 2, as the dialog stores model columns 1 and 3.
        String[] r = new String[17];
        java.util.Arrays.fill(r, "");
        r[0] = type;
        r[2] = food;
        r[3] = "1.0";
        r[7] = "100.0";
        return r;
    }

    @Test
    void predefinedWorkoutIsCreatedEditedWithCopyCutPasteAndDeleted() throws Exception {
        menu("Predefined Workouts (Programs)...");
        WorkoutProgramDialog d = AppFixture.waitForWindow(WorkoutProgramDialog.class);
        type(d.programNameField, "Push Day");
        AppFixture.onEdt(() -> {
            // Model column 1 is the muscle group, 2 the exercise and 3 a number; row 1 is filled
            // the same way.
            d.workoutModel.setValueAt("Chest", 0, 1);
            d.workoutModel.setValueAt("Bench Press", 0, 2);
            d.workoutModel.setValueAt(Double.valueOf(3), 0, 3);
            d.workoutModel.setValueAt("Shoulders", 1, 1);
            d.workoutModel.setValueAt("Overhead Press", 1, 2);
            d.workoutModel.setValueAt(Double.valueOf(4), 1, 3);
        });
        AppFixture.press(d, "Add");
        ProductEntry saved = (ProductEntry) w.appModel.workoutPrograms.get("Push Day");
        // Stored workout cells are shifted one column too: model column 2, the exercise, is index
        // 1.
        assertEquals(2, saved.cells.length);
        assertEquals("Overhead Press", saved.cells[1][1]);

        AppFixture.onEdt(() -> d.programList.setSelectedValue("Push Day", true));
        assertEquals(List.of("Bench Press", "Overhead Press"), column(d.trainingTable, 2));
        AppFixture.onEdt(() -> d.trainingTable.setRowSelectionInterval(0, 0));
        ctrlKey(d.trainingTable, KeyEvent.VK_C);
        AppFixture.onEdt(() -> d.trainingTable.setRowSelectionInterval(2, 2));
        ctrlKey(d.trainingTable, KeyEvent.VK_V);
        assertEquals(List.of("Bench Press", "Overhead Press", "Bench Press"), column(d.trainingTable, 2));
        // This time row 0 is cut, so Overhead Press moves to the top.
        AppFixture.onEdt(() -> d.trainingTable.setRowSelectionInterval(0, 0));
        ctrlKey(d.trainingTable, KeyEvent.VK_X);
        assertEquals(List.of("Overhead Press", "Bench Press"), column(d.trainingTable, 2));
        AppFixture.press(d, "Modify");
        saved = (ProductEntry) w.appModel.workoutPrograms.get("Push Day");
        // Modify stores the new order, with two rows.
        assertEquals("Overhead Press", saved.cells[0][1]);
        assertEquals(2, saved.cells.length);

        // a new name on Modify renames the program: the old name is gone
        AppFixture.onEdt(() -> d.programList.setSelectedValue("Push Day", true));
        type(d.programNameField, "Pull Day");
        AppFixture.press(d, "Modify");
        // As with meals, Modify with a new name removes the old name.
        assertNull(w.appModel.workoutPrograms.get("Push Day"));
        assertTrue(get(() -> d.programNames.contains("Pull Day")));

        AppFixture.onEdt(() -> d.programList.setSelectedValue("Pull Day", true));
        pressLater(d, "Delete");
        answer("Yes");
        assertNull(w.appModel.workoutPrograms.get("Pull Day"));
        close(d);
        AppFixture.waitFor(() -> d.isShowing() ? null : Boolean.TRUE);
    }

    // ------------------------------------------------------------------ Insert > Predefined Meal / Workout

    static ProductEntry workoutProgram(String name, String exercise) {
        // Builds a one-row workout program directly, with every cell of its 16 filled and the
        // exercise at index 1, so the form's model column 2 gets it when the program is inserted.
        ProductEntry p = new ProductEntry();
        p.productName = name;
        String[] row = new String[16];
        java.util.Arrays.fill(row, "");
        row[0] = "Chest";
        row[1] = exercise;
        row[2] = "3.0";
        p.cells = new String[][] {row};
        return p;
    }

    @Test
    void insertedPredefinedMealRowsArriveInTheDay() throws Exception {
        MealTable mt = meals();
        ProgramTable p = new ProgramTable();
        p.name = "Oat Breakfast";
        p.rows = new String[][] {row17("Breakfast", "Porridge"), row17("Breakfast", "Green Tea")};
        // The program is put in before the menu is used and removed in the finally block, so it
        // goes even when the test fails.
        AppFixture.onEdt(() -> w.appModel.mealPrograms.put(p.name, p));
        try {
            menu("Predefined Meal (Program)...");
            MealProgramDialog2 d = AppFixture.waitForWindow(MealProgramDialog2.class);
            // The list item is clicked with the mouse rather than selected in code, as a user
            // picks it.
            click(d.programList, "Oat Breakfast");
            pressLater(d, "OK");
            answer("Yes");
            // Both rows of the program show up among the day's filled foods.
            List<String> foods = filledFoods(mt);
            assertTrue(foods.contains("Porridge") && foods.contains("Green Tea"), foods.toString());
        } finally {
            AppFixture.onEdt(() -> w.appModel.mealPrograms.remove("Oat Breakfast"));
        }
    }

    @Test
    void insertedPredefinedWorkoutRowsArriveInTheDaysWeightTrainingForm() throws Exception {
        meals();
        // Adding the workout asks a question, so it is posted and answered on the next line; the
        // new form is then the selected workout tab.
        SwingUtilities.invokeLater(() -> w.journalPanel.addWeightWorkout());
        answer("Yes");
        ConfigPanel form = get(() -> (ConfigPanel) w.journalPanel.workoutTabs.getSelectedComponent());
        AppFixture.onEdt(() -> w.appModel.workoutPrograms.put("Chest Day", workoutProgram("Chest Day", "Incline Press")));
        try {
            menu("Predefined Workout (Program)...");
            WorkoutProgramDialog2 d = AppFixture.waitForWindow(WorkoutProgramDialog2.class);
            click(d.programList, "Chest Day");
            pressLater(d, "OK");
            answer("Yes");
            // The inserted exercise lands in row 0, model column 2, of the form.
            assertEquals("Incline Press", get(() -> String.valueOf(form.tableModel.getValueAt(0, 2))));
        } finally {
            AppFixture.onEdt(() -> w.appModel.workoutPrograms.remove("Chest Day"));
            // The form is removed too, so later tests start without it.
            removeForm(form);
        }
    }

    /**
     * Returns the first item of any top-level menu with this text, or null if there is none.
     */
    static JMenuItem menuItem(String text) {
        return get(() -> {
            for (int i = 0; i < w.getJMenuBar().getMenuCount(); i++)
                for (int j = 0; j < w.getJMenuBar().getMenu(i).getItemCount(); j++) {
                    JMenuItem item = w.getJMenuBar().getMenu(i).getItem(j);
                    if (item != null && text.equals(item.getText())) return item;
                }
            return null;
        });
    }

    @Test
    void insertingWithoutProgramsOrWithoutAWeightTrainingFormIsAnsweredAsTheCodeDoes() throws Exception {
        meals();
        // on the Nutrition tab only a meal can be inserted
        assertTrue(get(() -> menuItem("Predefined Meal (Program)...").isEnabled()));
        assertFalse(get(() -> menuItem("Predefined Workout (Program)...").isEnabled()));
        // The records are copied into a new Hashtable before clear, so the finally block can put
        // them all back even if the message check fails.
        java.util.Hashtable<Object, Object> meals = new java.util.Hashtable<>(w.appModel.mealPrograms.records);
        AppFixture.onEdt(() -> w.appModel.mealPrograms.records.clear());
        try {
            menu("Predefined Meal (Program)...");
            // With no meal programs, the menu item answers with a message.
            assertTrue(message().contains("No predefined meals (programs) are currently available."));
        } finally {
            AppFixture.onEdt(() -> w.appModel.mealPrograms.records.putAll(meals));
        }
        // on a weight training form with no workout programs
        SwingUtilities.invokeLater(() -> w.journalPanel.addWeightWorkout());
        answer("Yes");
        // The new form is selected, which lets the workout insert be used; its programs are then
        // emptied in the same way as the meals.
        ConfigPanel form = get(() -> (ConfigPanel) w.journalPanel.workoutTabs.getSelectedComponent());
        java.util.Hashtable<Object, Object> workouts = new java.util.Hashtable<>(w.appModel.workoutPrograms.records);
        AppFixture.onEdt(() -> w.appModel.workoutPrograms.records.clear());
        try {
            menu("Predefined Workout (Program)...");
            assertTrue(message().contains("No predefined workouts (programs) are currently available."));
        } finally {
            AppFixture.onEdt(() -> w.appModel.workoutPrograms.records.putAll(workouts));
            removeForm(form);
        }
    }

    /** Removes a workout form this class added to the day. */
    static void removeForm(ConfigPanel form) {
        AppFixture.onEdt(() -> {
            // removeCurrentWorkout acts on the selected tab, so the form is selected first.
            w.journalPanel.workoutTabs.setSelectedComponent(form);
            w.journalPanel.removeCurrentWorkout();
        });
    }

    // ------------------------------------------------------------------ File > Print Meal or Workout Card...

    /** A private field of a printable or a card: they keep what they print to themselves. */
    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared by the object's own class, not inherited
        // ones, and throws NoSuchFieldException if the name is missing; setAccessible lets a
        // private field be read.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    void mealCardReachesThePrintDialogWithTheDaysRows() throws Exception {
        MealTable mt = meals();
        EntryRecord toast = new EntryRecord();
        toast.name = "Card Toast";
        toast.sets = "1.0";
        toast.calories = "80";
        // A record is inserted at row 0 of the day directly, so the card has a known row to look
        // for.
        AppFixture.onEdt(() -> mt.insertRecord(toast, 0));
        // The print item reads as a meal card while the Nutrition tab is shown.
        assertEquals("Print Meal Card...", get(() -> w.printCardItem.getText()));
        menu("Print Meal Card...");
        EditorPanel card = AppFixture.waitForWindow(EditorPanel.class);
        // The card's rows hold the food at index 2, as stored meal rows do.
        assertTrue(java.util.Arrays.stream(card.values.rows).anyMatch(r -> "Card Toast".equals(r[2])));
        // The card's combo offers one item for each row.
        assertEquals(card.values.rows.length, (int) get(() -> card.comboBox.getItemCount()));
        // printWithTestPrinter returns the Pageable the Print... press hands to printing, so its
        // pages can be inspected.
        Pageable pages = AppFixture.printWithTestPrinter(() -> AppFixture.press(card, "Print..."));
        assertEquals(1, pages.getNumberOfPages());
        MealCardTable printed = (MealCardTable) field(pages.getPrintable(0), "component");
        String[][] rows = ((ProgramTable) field(printed, "tableData")).rows;
        // The printed range runs from firstRow to lastRow, cut to the last index of the data; for
        // example, firstRow 0 and lastRow 30 over 5 rows check rows 0 to 4.
        assertTrue(java.util.stream.IntStream.rangeClosed(printed.firstRow, Math.min(printed.lastRow, rows.length - 1))
                .anyMatch(r -> "Card Toast".equals(rows[r][2])), "the printed rows hold Card Toast");
        // The page must draw something, not only be counted.
        AppFixture.assertPageHasInk(pages, 0);
        AppFixture.onEdt(card::dispose);
    }

    @Test
    void workoutCardReachesThePrintDialogWithTheProgramsRows() throws Exception {
        menu("Predefined Workouts (Programs)...");
        WorkoutProgramDialog d = AppFixture.waitForWindow(WorkoutProgramDialog.class);
        type(d.programNameField, "Card Workout");
        AppFixture.onEdt(() -> {
            d.workoutModel.setValueAt("Back", 0, 1);
            d.workoutModel.setValueAt("Deadlift", 0, 2);
            // a note that wraps at a hyphen before a word longer than a line
            d.workoutModel.setValueAt("ab-" + "x".repeat(40), 0, d.workoutModel.getColumnCount() - 1);
        });
        AppFixture.press(d, "Add");
        AppFixture.onEdt(() -> d.programList.setSelectedValue("Card Workout", true));
        // The program is read back from the form, on the event thread, after it was selected in
        // the list.
        ProductEntry program = get(d::readProgramFromForm);
        assertEquals("Deadlift", program.cells[0][1]);
        Pageable pages = AppFixture.printWithTestPrinter(() -> AppFixture.press(d, "Print Workout Card..."));
        assertEquals(1, pages.getNumberOfPages());
        // The printable's component keeps the printed program in its card field; the program's
        // name and first row are checked there.
        ProductEntry printed = (ProductEntry) field(field(pages.getPrintable(0), "component"), "card");
        assertEquals("Card Workout", printed.productName);
        assertEquals("Back", printed.cells[0][0]);
        assertEquals("Deadlift", printed.cells[0][1]);
        AppFixture.assertPageHasInk(pages, 0);
        // The workout program is removed so later tests do not see it.
        AppFixture.onEdt(() -> w.appModel.workoutPrograms.remove("Card Workout"));
        close(d);
        AppFixture.waitFor(() -> d.isShowing() ? null : Boolean.TRUE);
    }
}
