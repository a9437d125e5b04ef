/*
 * Mouse listener that sets ConfigPanel.mouseInside to true when the pointer enters the watched
 * component and to false when it leaves; clicks, presses and releases do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class HoverTrackingAdapter extends MouseAdapter {
  private ConfigPanel owner;

  HoverTrackingAdapter(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }

  public final void mouseClicked(MouseEvent unused1) {
  }

  public final void mouseEntered(MouseEvent unused1) {
    // ColumnChangeListener3 reads this flag to decide whether column changes call adjustColumns.
    owner.mouseInside = true;
  }

  public final void mouseExited(MouseEvent unused1) {
    owner.mouseInside = false;
  }

  public final void mousePressed(MouseEvent unused1) {
  }

  public final void mouseReleased(MouseEvent unused1) {
  }
}
