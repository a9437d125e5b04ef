/*
 * Click handler for the cardio button: it reaches the journal panel through the panel's owner
 * window and asks that panel to add a cardio workout.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

//=======================================================================================
final class CardioButtonListener implements ActionListener
{
  private WorkoutTypePanel panel = null;
  
  CardioButtonListener(WorkoutTypePanel panel)
  {
    Objects.requireNonNull(panel);
    this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    this.panel.owner.journalPanel.addCardioWorkout();
  }
}
