/*
 * Opens a list editor on the workout dialog's summary items. Afterwards it gives the summary combo
 * a new model built from that list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

//=======================================================================================
// Workout Summary Editor
final class WeightSummaryEditListener implements ActionListener
{
  private WorkoutProgramDialog owner = null;
  
  WeightSummaryEditListener(WorkoutProgramDialog owner)
  {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    EditListDialog editor = new EditListDialog(this.owner.mainWindow, "Edit Weight Training Summary List", this.owner.summaryItems);
    
    editor.setVisible(true);
    // The model is rebuilt only after setVisible returns, so the combo reflects summaryItems as it
    // stands at that moment.
    this.owner.summaryCombo.setModel(new DefaultComboBoxModel<String>(this.owner.summaryItems));
  }
}
