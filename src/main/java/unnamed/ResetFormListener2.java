/*
 * On an action event, clears the distance and time fields, sets the split field to 1.0 and reloads
 * the grid from new GridSpec defaults.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ResetFormListener2 implements ActionListener
{

 private ImportWindow owner;

 ResetFormListener2(ImportWindow owner)
 {
  this.owner = Objects.requireNonNull(owner);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  ImportWindow owner = this.owner;
  owner.distanceField.setText("");
  owner.hoursField.setText("");
  owner.minutesField.setText("");
  owner.secondsField.setText("");
  owner.splitField.setText("1.0");

  // Cells and column count come from the same new instance.
  GridSpec defaults = new GridSpec();
  owner.gridModel.loadRows(defaults.cells, defaults.columnCount);
 }

}
