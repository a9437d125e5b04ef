/*
 * Calls the dialog's refreshWeightOptions on each mouse press, acting on the press itself rather
 * than on the click.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class MousePressListener extends java.awt.event.MouseAdapter
{
  public final void mousePressed(MouseEvent paramMouseEvent)
  {
    this.meal.refreshWeightOptions();
  }

  private SettingsDialog meal = null;

  MousePressListener(SettingsDialog paramMealLogger) { Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
