/*
 * Reacts only to the mouse entering by calling the panel's markDirty; every other mouse event
 * falls to MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class HoverRefreshListener extends MouseAdapter
{ private JournalPanel owner;
    
  HoverRefreshListener(JournalPanel owner) 
  { super();
    // A null panel is rejected here, not at the first mouse entry.
    Objects.requireNonNull(owner);
    this.owner=owner;
  }
  @Override
  public final void mouseEntered(MouseEvent e) { owner.markDirty(); }
  
}
