package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DialogActionListener implements ActionListener
 {  private ConfirmDialog owner;
    
  DialogActionListener(ConfirmDialog owner) 
  { 
    Objects.requireNonNull(owner);
    this.owner=owner;
  }  
    
  @Override
  public final void actionPerformed(ActionEvent e) { owner.onNo(); }

 }
