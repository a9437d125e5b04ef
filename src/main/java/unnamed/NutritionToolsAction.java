package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NutritionToolsAction implements ActionListener
{ private JournalPanel owner;
    
  NutritionToolsAction(JournalPanel owner) 
  { Objects.requireNonNull(owner);
    this.owner=owner;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e) { hideTab(); }
  //+++++++++++++++++++++++++++++++++++++++++++++
  
  private void hideTab()
  {  // disable special menu items related to function
     owner.frame.setSpecialMenuEnabled("Nutrition Tab Tools",false);
     // disable find
     owner.frame.setFindEnabled(false);
     // close current tab and restore panel
     owner.frame.closeCurrentTab();
     // clear toolbar actions
     owner.clearToolbarActions();
  }

}
