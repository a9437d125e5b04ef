/*
 * Runnable that jumps the view to the selected date. It marks the panel dirty, saves the current
 * entry, sets displayDate to a new CalendarDate built from selectedDate, then reloads the entry
 * and refreshes the date label.
 */
package unnamed;

import java.util.Objects;

final class TableRefreshTask implements Runnable
{ private JournalPanel owner;
    
  TableRefreshTask(JournalPanel owner)
  { Objects.requireNonNull(owner);
    this.owner=owner;
  }
  @Override
  public final void run() { refreshView(); }
  // +++++++++++++++++++++++++++++++++++++++++++
  
  private void refreshView() { owner.markDirty();   
                               // Saving comes before displayDate is replaced, so it runs while the
                               // old day is still displayed.
                               owner.saveJournalEntry();                            
                               // refresh view 
                               owner.displayDate=
                                       new CalendarDate(owner.selectedDate);         
                               // Reloading only after the assignment means the entry loaded is the
                               // one for the newly selected date.
                               owner.reloadEntry();
                               // adjust title                                        
                               owner.refreshDateLabel();
  }   

}
