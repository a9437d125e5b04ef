/*
 * Starts the measurement panel's update thread on each keyTyped event, which AWT fires only for
 * keys that produce a character.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class TypeListener extends KeyAdapter
{
  public final void keyTyped(KeyEvent paramKeyEvent)
  {
    this.search.startUpdateThread();
  }

  private MeasurementPanel search = null;

  TypeListener(MeasurementPanel paramFoodItemSearch) { Objects.requireNonNull(paramFoodItemSearch); this.search = paramFoodItemSearch;
  }
}
