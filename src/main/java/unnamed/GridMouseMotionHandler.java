/*
 * Tracks which chart bar the pointer is over. It moves the event point into the grid's
 * coordinates, tests it against each stored bar shape in order, and records the first match as
 * selectedIndex along with a tooltip anchor in selectionPoint. The grid repaints only when the
 * hovered index differs from lastIndex.
 */
package unnamed;

import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Objects;

    final class GridMouseMotionHandler extends MouseMotionAdapter {

        private WorkoutScrollPanel panel;

        GridMouseMotionHandler(WorkoutScrollPanel panel) {
            Objects.requireNonNull(panel);
            this.panel = panel;
        }

        @Override
        public final void mouseMoved(MouseEvent event) {
            WorkoutScrollPanel scrollPanel = panel;
            // Adding the scroll bar values turns a point on the scroll pane into a point on the
            // scrolled grid.
            int x = event.getX() + scrollPanel.scrollPane.getHorizontalScrollBar().getValue();
            int y = event.getY() + scrollPanel.scrollPane.getVerticalScrollBar().getValue();
            ChartPanel2 grid = scrollPanel.workoutGrid;
            // Cleared first, so a point over no bar leaves -1, which GridMouseHandler rejects.
            grid.selectedIndex = -1;
            if (grid.series.loaded && grid.barBounds != null) {
                Point point = new Point(x, y);
                // Counts the shapes already tested, so index matches the bar's position in
                // barBounds.
                int index = 0;
                Enumeration enumeration = grid.barBounds.elements();
                while (enumeration.hasMoreElements()) {
                    if (!((Shape) enumeration.nextElement()).contains(point)) {
                        index++;
                        continue;
                    }
                    grid.selectedIndex = index;
                    // Keep the tooltip inside the grid's width
                    int width = grid.getWidth();
                    // With width 400, defaultWidth 100 and x 350, the sum 450 reaches 400, so x
                    // drops by 50 to 300.
                    if (point.x + grid.defaultWidth >= width) {
                        point.x -= point.x + grid.defaultWidth - width;
                    }
                    // Puts the anchor 12 pixels right of the pointer.
                    grid.selectionPoint.x = point.x + 12;
                    grid.selectionPoint.y = point.y;
                    break;
                }
                // Skips repaints while the pointer stays on the same bar or off every bar.
                if (grid.selectedIndex != grid.lastIndex) {
                    grid.lastIndex = grid.selectedIndex;
                    grid.repaint();
                }
            }
        }

    }
