/*
 * Forwards each key press on the component it listens to to ConfigPanel.handleKeyPress; key
 * releases and typed keys are not handled.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class EditorKeyHandler extends KeyAdapter {
  private ConfigPanel owner;

  EditorKeyHandler(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }
  
  public final void keyPressed(final KeyEvent event) {
      owner.handleKeyPress(event);
    }
}
