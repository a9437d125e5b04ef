/*
 * When run, selects a given row in the MealTable, opens an EditFoodDialog2 for that row's
 * EntryRecord and then syncs the dialog's spinner to the row. The values are captured at
 * construction, so the task can be queued and still act on the row it was made for.
 */
package unnamed;

import java.util.Objects;

final class DetailWindowOpener implements Runnable {

   //Class's needed objects

   private int rowIndex;

   private EntryRecord dataSource;

   private MealTable owner;

   private MealTable controller;

   //Constructor

   DetailWindowOpener ( final MealTable controller, final int rowIndex, final EntryRecord dataSource, final MealTable owner )
   {
      this.rowIndex = rowIndex;

      this.dataSource = dataSource;

      this.owner = owner;

      // Only the controller is null-checked; rowIndex, dataSource and owner are stored as given.
      Objects.requireNonNull( controller );

      this.controller = controller;
   }

   //Overriden methods

   @Override
   public final void run ()
   {
      //Gets selected row and show details window

      this.controller.selectRow( this.rowIndex, true );

      // The new dialog is stored on the controller and replaces any earlier reference held there.
      this.controller.editDialog = new EditFoodDialog2( this.controller.window, this.controller.dialogContext, this.dataSource, this.owner, this.rowIndex );

      this.controller.editDialog.setVisible( true );

      this.controller.editDialog.syncSpinnerToRow();
   }
}
