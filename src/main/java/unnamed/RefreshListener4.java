/*
 * Forwards each action event to the settings dialog's onMatchChanged, which does all the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RefreshListener4
  implements ActionListener
{
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.meal.onMatchChanged();
  }

  private SettingsDialog meal = null;

  RefreshListener4(SettingsDialog paramMealLogger) {
    Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
