/*
 * Forwards an action event to the owning ImportWindow's compute method; the owner must be non-null
 * when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainComputeListener implements ActionListener
{

 private ImportWindow owner;

 MainComputeListener(ImportWindow owner)
 {
  this.owner = Objects.requireNonNull(owner);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  owner.compute();
 }

}
