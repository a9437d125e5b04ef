/*
 * Relays each action event to the owning window's updateUnitLabels; the event itself is not
 * inspected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainShowListener implements ActionListener
{

 private ImportWindow owner;

 MainShowListener(ImportWindow owner)
 {
  // A null owner is rejected here.
  this.owner = Objects.requireNonNull(owner);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  owner.updateUnitLabels();
 }

}
