/*
 * Forwards each action event to the settings dialog's onWeightChanged, which does all the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RecalcListener2
  implements ActionListener
{
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.meal.onWeightChanged();
  }

  private SettingsDialog meal = null;

  RecalcListener2(SettingsDialog paramMealLogger) { Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
