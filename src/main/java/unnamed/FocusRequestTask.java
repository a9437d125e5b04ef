/*
 * Runnable that brings the owning dialog to the front, then asks for keyboard focus on its buy
 * button.
 */
package unnamed;

import java.util.Objects;

final class FocusRequestTask implements Runnable {
   private TrialDialog2 owner;

   FocusRequestTask(TrialDialog2 owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.toFront();
      this.owner.buyButton.requestFocus();
   }
}
