/*
 * Forwards clicks on the 15-second button to the dialog's selectFifteenSeconds, which sets a 15 s
 * duration unless a timer is running.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class FifteenSecondListener implements ActionListener {

    private HeartRateDialog owner;

    FifteenSecondListener(final HeartRateDialog owner) {
        super();
        this.owner = Objects.requireNonNull(owner);
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        this.owner.selectFifteenSeconds();
    }
}
