package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// for form item table row
final class RowSpinnerListener implements ChangeListener
{  private EditFoodDialog dialog;
    
   RowSpinnerListener(EditFoodDialog dialog) 
   { Objects.requireNonNull(dialog);
     this.dialog=dialog;
   }
    
   // highlight selected row
   @Override
   public final void stateChanged(ChangeEvent e)
   { // determine selected row
     int row=(Integer)dialog.rowSpinner.getValue();
     // update table presentation
     dialog.mealTable.selectRow(row-1,dialog.suppressRowUpdate);
     // reset correction flag
     dialog.suppressRowUpdate=true;
   }

}
