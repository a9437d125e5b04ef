/*
 * Runnable that steps the journal view back one day. It saves the current entry first, while
 * displayDate is still unchanged, then subtracts one day through the panel's dateFormatter,
 * reloads the entry and refreshes the date label.
 */
package unnamed;

import java.util.Objects;

final class ServingsRefreshTask implements Runnable
{ private JournalPanel owner;
    
  ServingsRefreshTask(JournalPanel owner)
  { Objects.requireNonNull(owner);
    this.owner=owner;
  }  
  @Override
  public final void run() { refreshView(); }
  //++++++++++++++++++++++++++
  
  private void refreshView() { owner.saveJournalEntry();
                               // adjust day
                               owner.displayDate=
            owner.dateFormatter.subtractDays(owner.displayDate,1);
                               // update view
                               owner.reloadEntry();                                                             
                               // The label is refreshed last so it reflects the already-reloaded,
                               // earlier displayDate.
                               owner.refreshDateLabel();         
  }    

} // end class ServingsRefreshTask
