/*
 * Calls ImportWindow's static selectAllText when a component gains focus and deselectText when it
 * loses focus, passing the focus event through unchanged.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class MainFocusHandler extends FocusAdapter
{

 private ImportWindow owner;

 MainFocusHandler(ImportWindow owner)
 {
  super();
  this.owner = Objects.requireNonNull(owner);
 }

 @Override
 public final void focusGained(FocusEvent event)
 {
  ImportWindow owner = this.owner;
  ImportWindow.selectAllText(event);
 }

 @Override
 public final void focusLost(FocusEvent event)
 {
  ImportWindow owner = this.owner;
  ImportWindow.deselectText(event);
 }

}
