/*
 * Forwards each action event to the owning ConfirmDialog's onNo; the constructor rejects a null
 * dialog with NullPointerException.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NoActionListener implements ActionListener
 {  private ConfirmDialog owner;
    
  NoActionListener(ConfirmDialog owner) 
  { 
    Objects.requireNonNull(owner);
    this.owner=owner;
  }  
    
  @Override
  public final void actionPerformed(ActionEvent e) { owner.onNo(); }

 }
