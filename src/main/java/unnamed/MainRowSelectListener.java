/*
 * On an action event, removes the row currently selected in the owner's rowTable from
 * owner.gridModel, using that row's index.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainRowSelectListener implements ActionListener
{

 private ImportWindow owner;

 MainRowSelectListener(ImportWindow owner)
 {
  this.owner = Objects.requireNonNull(owner);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  ImportWindow owner = this.owner;
  int row = owner.rowTable.getSelectedRow();
  // getSelectedRow returns -1 when no row is selected, and in that case nothing is removed.
  if (row >= 0)
   owner.gridModel.removeRow(row);
 }

}
