/*
 * Routes presses on navigation tiles by their title: one case brings the calculator guide panel
 * forward, one returns to the guide grid, and every other title goes to the application's menu
 * handling.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class NavigationMouseListener extends MouseAdapter {

    private ControlPanel window;

    NavigationMouseListener(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        ControlPanel settings = this.window;
        // The event source must be a ShimmerTile; any other source throws a ClassCastException
        // here.
        String page = ((ShimmerTile) e.getSource()).title;

        // The "Calculators" match is tested first and may occur anywhere in the title, so it wins
        // over a title that also starts with "Back".
        if (page.indexOf("Calculators") >= 0) {
            settings.chartLayers.moveToFront(settings.guidePanel);
            settings.guideGridPanel.setVisible(false);
            settings.guidePanel.setVisible(true);
        } else if (page.startsWith("Back")) {
            settings.chartLayers.moveToFront(settings.guideGridPanel);
            settings.guideGridPanel.setVisible(true);
            settings.guidePanel.setVisible(false);
        } else {
            // Any title that matches neither case is handed over unchanged as a menu item name.
            settings.app.triggerMenuItem(page);
        }
    }
}
