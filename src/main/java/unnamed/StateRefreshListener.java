/*
 * Any ChangeEvent leads to the panel's updateToolbarState; the source is ignored, so one instance
 * can serve several components.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateRefreshListener implements ChangeListener 
{ private JournalPanel owner;
    
  StateRefreshListener(JournalPanel owner) 
  { Objects.requireNonNull(owner);
    this.owner=owner;
  }
  @Override
  public final void stateChanged(ChangeEvent e) { owner.updateToolbarState(); }

}
