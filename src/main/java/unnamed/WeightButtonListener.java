/*
 * Click handler for the weight training button: it reaches the journal panel through the panel's
 * owner window and asks that panel to add a weight workout.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class WeightButtonListener implements ActionListener
{
  private WorkoutTypePanel panel = null;
  
  WeightButtonListener(WorkoutTypePanel panel)
  {
    Objects.requireNonNull(panel);
    this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    this.panel.owner.journalPanel.addWeightWorkout();
  }
}
