/*
 * On every spinner change, selects meal table row value - 1 and passes the dialog's current flag.
 * It then sets the flag back to true, so a false set by syncSpinnerToRow covers one change only.
 * For example, spinner 4 selects row 3.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ServingsChangeListener
  implements ChangeListener
{
  public final void stateChanged(ChangeEvent paramChangeEvent)
  {
    int i = ((Integer)this.dialog.servingsSpinner.getValue()).intValue();

    EditFoodDialog2 localEditFoodDialog = this.dialog;localEditFoodDialog.mealTable.selectRow(i - 1, localEditFoodDialog.ignoreSpinnerChange);

    localEditFoodDialog = this.dialog;localEditFoodDialog.ignoreSpinnerChange = true;
  }

  private EditFoodDialog2 dialog = null;

  ServingsChangeListener(EditFoodDialog2 paramEditServingsDialog2) {
    Objects.requireNonNull(paramEditServingsDialog2); this.dialog = paramEditServingsDialog2;
  }
}
