/*
 * Any property change leads to the panel's updateToolbarState, regardless of the property's name
 * or its old and new values.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

final class PropertyRefreshListener implements PropertyChangeListener
{ private JournalPanel owner;
    
  /**
   * Construction fails fast on a null panel so propertyChange can call it unchecked.
   */
  PropertyRefreshListener(JournalPanel owner) 
  {  Objects.requireNonNull(owner);
     this.owner=owner;
  }
  @Override
  public final void propertyChange(PropertyChangeEvent e) { owner.updateToolbarState(); }

}
