/*
 * Turns each action event into a call to the dialog's onCustomToggled; the event itself is
 * ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CustomCheckListener implements ActionListener
{ private EditFoodDialog dialog;

  /**
   * The constructor throws NullPointerException on a null dialog rather than failing later on the
   * first click.
   */
  CustomCheckListener(EditFoodDialog dialog)
  { Objects.requireNonNull(dialog);
    this.dialog=dialog;
  }
  @Override
  public final void actionPerformed(ActionEvent e) { dialog.onCustomToggled(); }

}
