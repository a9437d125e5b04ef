/*
 * Routes focus gains and losses, with their event, to ImportWindow's static handlers; the non-null
 * window stored here is not passed to them.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class EditorFocusListener extends FocusAdapter {
  private ImportWindow editor = null;

  EditorFocusListener(ImportWindow parent) {
    Objects.requireNonNull(parent);
    editor = parent;
  }

  @Override
  public final void focusGained(FocusEvent event) {
    ImportWindow.handleFocusGained(event);
  }

  @Override
  public final void focusLost(FocusEvent event) {
    ImportWindow.handleFocusLost(event);
  }
}
