/*
 * Runnable that shows a ParentWindow over the store's frame, then sets the store's eula field to
 * "true" if the dialog's accepted flag is set.
 */
package unnamed;

import java.util.Objects;

final class LicenseDialogTask implements Runnable {
   private LicenseStore owner;

   LicenseDialogTask(LicenseStore store) {
      Objects.requireNonNull(store);
      this.owner = store;
   }

   public final void run() {
      ParentWindow dialog;
      (dialog = new ParentWindow(this.owner.frame)).show();
      if(dialog.accepted) {
         this.owner.eulaAccepted = "true";
      }

   }
}
