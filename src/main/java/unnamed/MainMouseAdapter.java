/*
 * Passes both mouse presses and mouse releases to the owning ImportWindow's handleMouse, which
 * receives the event unchanged in either case.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class MainMouseAdapter extends MouseAdapter
{

 private ImportWindow owner;

 MainMouseAdapter(ImportWindow owner)
 {
  super();
  this.owner = Objects.requireNonNull(owner);
 }

 @Override
 public final void mousePressed(MouseEvent event)
 {
  owner.handleMouse(event);
 }

 @Override
 public final void mouseReleased(MouseEvent event)
 {
  owner.handleMouse(event);
 }

}
