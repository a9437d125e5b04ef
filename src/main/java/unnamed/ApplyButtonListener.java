package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ApplyButtonListener implements ActionListener
{ private EditFoodDialog dialog;
    
  ApplyButtonListener(EditFoodDialog dialog)
  { Objects.requireNonNull(dialog);
    this.dialog=dialog;
  }
    
  @Override
  public final void actionPerformed(ActionEvent e)
  { EntryRecord record=dialog.nutrientPanel.getFoodItem();
    // test if starting point set or nutrients empty
    if (dialog.mealTable.getSelectedRow()<0) // no start point selected
    { ConfirmationDialog alert=new ConfirmationDialog(dialog.mainFrame,"Message",false,
                                                      "<html><b>You must select a row in the meal table before using Apply.</b></html>");
      alert.setVisible(true);
      return;
    }  
    else
      if (record.name.trim().equals("")) // no food name entered
      { ConfirmationDialog alert=new ConfirmationDialog(dialog.mainFrame,"Warning",false,
                                                        "<html><b>You must enter a food name or description before using Apply. This box is above \"# Servings\".</b></html>");
        alert.setVisible(true);
        return;
      }  
    // test if entry exists in table row
    boolean okToApply=true;
    EntryRecord entry=dialog.mealTable.getSelectedEntry();
    if (!entry.name.trim().equals(""))
    { // want to clear and over-write?
      ConfirmDialog s=new ConfirmDialog(dialog.mainFrame,"Warning",
                                        "<html><b>The selected table row already contains a food. Do you want to replace it?</b></html>");
      // sync request
      s.setVisible(true);
      okToApply=(s.result==1); // confirmed only if 1
    }
    // test if confirmation
    if (okToApply)
    { // push to table and advance row selection    
      int currRow=dialog.mealTable.getSelectedRow();
      // set entry at row position
      dialog.mealTable.setEntryAt(record,currRow); 
      // advance unless last row
      if (currRow<49) // 0-based
      {  dialog.rowSpinner.setValue(new Integer(currRow+2)); // direct row assignment
         // see for refresh: public void stateChanged
      }   
      dialog.setVisible(false);
    }  
  }

}
