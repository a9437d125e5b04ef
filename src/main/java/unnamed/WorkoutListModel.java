/*
 * Backs the workout dialog's JList with the dialog's items vector, reading the size and elements
 * afresh on each call. items must be non-null before the list queries it, and the index bounds are
 * those of Vector.elementAt.
 */
package unnamed;

import java.util.Objects;

import javax.swing.AbstractListModel;

final class WorkoutListModel
extends AbstractListModel
{
//
// Members
//
private WorkoutProgramDialog2 dialog = null;

//
// Constructor
//
WorkoutListModel(WorkoutProgramDialog2 data)
{
    super();
    Objects.requireNonNull(data);
    dialog = data;
}

//
// Size of Model
//
@Override
public final int getSize()
{
    WorkoutProgramDialog2 dialog = this.dialog;
    return dialog.items.size();
}

//
// Get an Element
//
@Override
public final Object getElementAt(int index)
{
    WorkoutProgramDialog2 dialog = this.dialog;
    return dialog.items.elementAt(index);
}
}
