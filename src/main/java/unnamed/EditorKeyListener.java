/*
 * Sends each key press event to the non-null ImportWindow given at construction; key releases and
 * typed keys do nothing.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class EditorKeyListener extends KeyAdapter {
  private ImportWindow editor = null;

  EditorKeyListener(ImportWindow parent) {
    Objects.requireNonNull(parent);
    editor = parent;
  }

  @Override
  public final void keyPressed(KeyEvent event) {
    editor.handleKeyPressed(event);
  }
}
