/*
 * Re-applies the theme's border title colors and border styling to one component when its border
 * changes. It uses the same test on labelForeground as a full theme pass, then repaints.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import javax.swing.JComponent;

final class BorderChangeListener implements PropertyChangeListener {
    private JComponent component;
    private ThemeColors theme;

    BorderChangeListener(ThemeColors theme, JComponent component) {
        this.component = component;
        this.theme = Objects.requireNonNull(theme);
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        boolean dark = ThemeColors.isDark(theme.labelForeground);
        theme.updateBorderTitles(this.component, !dark);
        this.component.repaint();
    }
}
