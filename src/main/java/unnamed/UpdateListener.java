/*
 * Calls the settings dialog's onCustomToggled on each action event and leaves all the logic to the
 * dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class UpdateListener
  implements ActionListener
{
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.meal.onCustomToggled();
  }

  private SettingsDialog meal = null;

  UpdateListener(SettingsDialog paramMealLogger) {
    Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
