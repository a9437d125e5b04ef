/*
 * Exposes the dialog's items vector to its JList, reading the size and each element from the
 * dialog on every call, so the list shows whatever vector the dialog holds at that moment.
 */
package unnamed;

import java.util.Objects;

import javax.swing.AbstractListModel;

final class MealListModel
extends AbstractListModel
{
//
// Members
//
private MealProgramDialog2 dialog = null;

//
// Constructor
//
MealListModel(MealProgramDialog2 data)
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
    MealProgramDialog2 dialog = this.dialog;
    // items must be assigned before the list first asks for its size, or this throws
    // NullPointerException.
    return dialog.items.size();
}

//
// Get an Element
//
@Override
public final Object getElementAt(int index)
{
    MealProgramDialog2 dialog = this.dialog;
    return dialog.items.elementAt(index);
}
}
