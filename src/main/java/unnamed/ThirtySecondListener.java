/*
 * Forwards clicks on the 30-second button to the dialog's selectThirtySeconds, which sets a 30 s
 * duration unless a timer is running.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ThirtySecondListener implements ActionListener {

    private HeartRateDialog owner;

    ThirtySecondListener(final HeartRateDialog owner) {
        super();
        this.owner = Objects.requireNonNull(owner);
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        this.owner.selectThirtySeconds();
    }
}
