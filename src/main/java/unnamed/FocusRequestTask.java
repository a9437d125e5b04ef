package unnamed;

import java.util.Objects;

final class FocusRequestTask implements Runnable {
   private Dashboard owner;

   FocusRequestTask(Dashboard owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.toFront();
      this.owner.buyButton.requestFocus();
   }
}
