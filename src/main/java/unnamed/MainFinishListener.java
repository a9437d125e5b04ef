/*
 * Forwards a finish action to ImportWindow.performAction, the handler that the close and exit
 * listeners also call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainFinishListener implements ActionListener
{

 private ImportWindow owner;

 MainFinishListener(ImportWindow owner)
 {
  this.owner = Objects.requireNonNull(owner);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  owner.performAction();
 }

}
