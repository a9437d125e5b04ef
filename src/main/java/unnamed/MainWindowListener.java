/*
 * Window listener for the meal program dialog. Closing goes ahead only after the save-changes
 * confirmation passes, and each time the window is activated the table's column layout is
 * restored.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

//=======================================================================================
final class MainWindowListener extends WindowAdapter
{
  private MealProgramDialog owner = null;
  
  MainWindowListener(MealProgramDialog owner)
  {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void windowClosing(WindowEvent event)
  {
    if (this.owner.confirmSaveChanges())
    {
      // Programs are saved before the dialog is hidden and disposed. If the confirmation fails,
      // the window stays open and nothing is saved.
      this.owner.session.mealPrograms.save();
      this.owner.setVisible(false);
      this.owner.dispose();
    }
  }
  
  
  public final void windowActivated(WindowEvent event)
  {
    this.owner.restoreColumnLayout();
  }
}
