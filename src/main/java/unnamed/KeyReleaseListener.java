/*
 * Asks the settings dialog to refresh its matches on every key release, including keys that do not
 * change the text.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class KeyReleaseListener
  extends KeyAdapter
{
  public final void keyReleased(KeyEvent paramKeyEvent)
  {
    this.meal.refreshMatches();
  }

  private SettingsDialog meal = null;

  KeyReleaseListener(SettingsDialog paramMealLogger) { Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
