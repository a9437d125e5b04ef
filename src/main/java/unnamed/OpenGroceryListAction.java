/*
 * Builds and shows a grocery list window owned by the main window and given the main window's
 * application model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenGroceryListAction implements ActionListener {

    private MainWindow mainWindow;

    OpenGroceryListAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // Each event creates a new window and overwrites the main window's stored reference; an
        // earlier window is not closed or reused here.
        final MainWindow window;
        (window = mainWindow).groceryListWindow = new GroceryListWindow(window, "Grocery List Manager",
                window.appModel);
        window.groceryListWindow.setVisible(true);
    }
}
