/*
 * A Runnable that shows a non-modal message saying at most 25 tabs can be open, so it can be
 * queued for later display.
 */
package unnamed;

import java.util.Objects;

final class TabLimitMessageRunnable
  implements Runnable
{
  public final void run()
  {
    new ConfirmationDialog(this.meal.mainFrame, "Message", false, 
      "<html><b>Cannot display more than 25 tabs at the same time. Close one result tab.</b></html>")
      .setVisible(true);
  }

  private SettingsDialog meal = null;

  TabLimitMessageRunnable(SettingsDialog paramMealLogger)
  {
    Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
