/*
 * Passes show and hide events of a component on to the JournalPanel given at construction: showing
 * calls its onShown, and hiding clears its toolbar actions.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class VisibilityListener2 extends ComponentAdapter
{ private JournalPanel owner;
    
  VisibilityListener2(JournalPanel owner) 
  { super();
    // A null owner throws NullPointerException here, so neither handler needs a null check.
    Objects.requireNonNull(owner);
    this.owner=owner;
  }
    
  @Override
  public final void componentShown(ComponentEvent e)
  { owner.onShown();
  }
  @Override
  public final void componentHidden(ComponentEvent e)
  { // clear toolbar actions
    owner.clearToolbarActions();
  }

}
