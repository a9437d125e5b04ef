/*
 * Exposes the meal program dialog's programNames vector as a Swing list model, reading it live on
 * every call; this class fires no change events itself.
 */
package unnamed;

import java.util.Objects;

import javax.swing.AbstractListModel;

//=======================================================================================
final class ProgramListModel extends AbstractListModel
{
  private MealProgramDialog owner = null;
  
  ProgramListModel(MealProgramDialog owner)
  {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final int getSize()
  {
    return this.owner.programNames.size();
  }
  
  public final Object getElementAt(int index)
  {
    return this.owner.programNames.elementAt(index);
  }
}
