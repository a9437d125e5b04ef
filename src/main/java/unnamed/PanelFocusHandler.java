/*
 * Focus listener that calls ConfigPanel.selectAllCells when the watched component gains focus and
 * ConfigPanel.clearSelection when it loses focus, passing the event through.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class PanelFocusHandler extends FocusAdapter {
  private ConfigPanel owner;

  PanelFocusHandler(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }
  
  public final void focusGained(FocusEvent event) {
      ConfigPanel.selectAllCells(event);
    }
    
  public final void focusLost(FocusEvent event) {
      ConfigPanel.clearSelection(event);
    }
}
