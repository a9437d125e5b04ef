/*
 * Forwards a close action to the owning ImportWindow's performAction, the same call that the exit
 * and finish listeners make.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainCloseListener implements ActionListener
{

 private ImportWindow owner;

 MainCloseListener(ImportWindow owner)
 {
  this.owner = Objects.requireNonNull(owner);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  owner.performAction();
 }

}
