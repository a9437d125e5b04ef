/*
 * Selects all of a component's text when it gains focus and clears the selection when it loses
 * focus. Both steps go through HealthRecordPanel's static helpers, which take the focus event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusHandlerF extends java.awt.event.FocusAdapter
{
  public final void focusGained(FocusEvent e)
  {
    HealthRecordPanel.selectAllText(e);
  }

  public final void focusLost(FocusEvent e)
  {
    HealthRecordPanel.clearSelection(e);
  }

  private HealthRecordPanel panel = null;

  FocusHandlerF(HealthRecordPanel paramMetricsDialog2) { Objects.requireNonNull(paramMetricsDialog2); this.panel = paramMetricsDialog2;
  }
}
