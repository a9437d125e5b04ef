/*
 * On every state change it asks the panel to record its selected tab; the event is not used, so
 * recordSelectedTab gets no details from it.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener implements ChangeListener
{ private JournalPanel owner;

  TabChangeListener(JournalPanel owner)
  { Objects.requireNonNull(owner);
    this.owner=owner; 
  }

  @Override
  public final   void stateChanged(ChangeEvent e)
  { owner.recordSelectedTab();
  }
 
}
