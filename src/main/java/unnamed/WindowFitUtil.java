/*
 * Resizes a window vertically so its lowest visible content sits a fixed margin above the bottom
 * inset, then invalidates every component in the window. The lowest point comes from walking the
 * component tree, descending into plain containers and measuring leaves and bordered or compound
 * widgets by their bottom edge. A window that is not showing afterwards is disposed.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JSpinner;
import javax.swing.JViewport;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class WindowFitUtil {

    /**
     * Cleanup runs on both paths: on any Throwable the tree is invalidated and a window that is
     * not showing is disposed before the error is rethrown.
     */
    public static void fitWindow(Window window) {
        try {
            WindowFitUtil.growWindowBottom(window);
        }
        catch (Throwable e) {
            WindowFitUtil.invalidateTree((Component)window);
            if (!window.isShowing()) {
                window.dispose();
            }
            throw e;
        }
        WindowFitUtil.invalidateTree((Component)window);
        if (!window.isShowing()) {
            window.dispose();
            return;
        }
        return;
    }

    // Adjusts the window height so the lowest visible component ends 16px above the bottom inset,
    // shifting the window up or down by half the change; large changes are ignored.
    private static void growWindowBottom(Window window) {
        int lowValue;
        // Validating first makes component bounds reflect the current layout before anything is
        // measured.
        window.validate();
        Container root = window instanceof RootPaneContainer ? ((RootPaneContainer)window).getContentPane() : window;
        // A result of 0 means no visible leaf with non-zero height was found, and the window is
        // left untouched.
        if ((lowValue = WindowFitUtil.lowestVisibleY(root, root)) > 0) {
            int delta;
            Point p = SwingUtilities.convertPoint(root, 0, lowValue, (Component)window);
            // Example: content bottom at 300, bottom inset 8 and height 340 give delta -16, so the
            // window becomes 324 high and moves down 8. Bottoms above 80 and changes over 120 are
            // skipped; delta / 2 truncates toward zero.
            if (p.y >= 80 && (delta = p.y + 16 + window.getInsets().bottom - window.getHeight()) != 0 && Math.abs(delta) <= 120) {
                window.setBounds(window.getX(), window.getY() - delta / 2, window.getWidth(), p.y + 16 + window.getInsets().bottom);
            }
        }
    }

    /**
     * Depth-first: each component is invalidated before its children.
     */
    private static void invalidateTree(Component component) {
        component.invalidate();
        if (component instanceof Container) {
            int n = ((Container)component).getComponents().length;
            int n2 = 0;
            while (n2 < n) {
                WindowFitUtil.invalidateTree(((Container)component).getComponents()[n2]);
                ++n2;
            }
        }
    }

    private static int lowestVisibleY(Container container, Container window) {
        int maxY = 0;
        int n = container.getComponents().length;
        int n2 = 0;
        while (n2 < n) {
            Component child = container.getComponents()[n2];
            if (child.isVisible()) {
                Object border;
                int childMaxY;
                boolean hasVisibleChildren;
                // These widgets, components with a non-empty border, JViewports and childless
                // components are measured as single boxes instead of being descended into.
                boolean isScrollContainer = child instanceof JComboBox || child instanceof JSpinner || child instanceof JScrollBar;
                boolean hasSubstantialBorder = false;
                if (!isScrollContainer && child instanceof JComponent && (border = ((JComponent)child).getBorder()) != null && !(border instanceof EmptyBorder)) {
                    hasSubstantialBorder = true;
                }
                boolean bl = hasVisibleChildren = !isScrollContainer && !hasSubstantialBorder && child instanceof Container && !(child instanceof JViewport) && ((Container)child).getComponentCount() > 0;
                if (hasVisibleChildren) {
                    childMaxY = WindowFitUtil.lowestVisibleY((Container)child, window);
                    if (childMaxY > maxY) {
                        maxY = childMaxY;
                    }
                } else {
                    // The bottom edge is converted from the parent's space into the root container
                    // passed as window, so every result shares one coordinate space.
                    Point p = SwingUtilities.convertPoint(container, child.getX(), child.getY() + child.getHeight(), (Component)window);
                    // Zero-height components are ignored, so collapsed components never set the
                    // bottom.
                    if (p.y > maxY && child.getHeight() > 0) {
                        maxY = p.y;
                    }
                }
            }
            ++n2;
        }
        return maxY;
    }
}
