/*
 * Focus listener that hands the focus event to ConfigPanel's static helpers, selectAllText when
 * focus is gained and deselectText when it is lost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class EditorFocusHandler extends FocusAdapter {
  private ConfigPanel owner;

  EditorFocusHandler(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }
  
  public final void focusGained(FocusEvent event) {
    ConfigPanel.selectAllText(event);
  }
    
  public final void focusLost(FocusEvent event) {
    ConfigPanel.deselectText(event);
  }    
}
