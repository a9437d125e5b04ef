/*
 * On focus gain, selects the text through the static SettingsDialog.selectAllOnFocus. On focus
 * loss, hands the event to this dialog's onCustomFieldFocus, so only the loss side touches the
 * dialog's state.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusStateListener extends FocusAdapter
{
  public final void focusGained(FocusEvent e)
  {
    SettingsDialog.selectAllOnFocus(e);
  }

  public final void focusLost(FocusEvent e)
  {
    this.meal.onCustomFieldFocus(e);
  }

  private SettingsDialog meal = null;

  FocusStateListener(SettingsDialog paramMealLogger) { Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
