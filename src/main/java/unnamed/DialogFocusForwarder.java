/*
 * Focus listener that hands each focus event to static helpers on TargetWeightDialog:
 * selectAllText when focus is gained and clearSelection when it is lost. Both helpers receive only
 * the event, so any component this listener is registered on is handled the same way.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * @see TargetWeightDialog
 */
final class DialogFocusForwarder extends FocusAdapter {

    /**
     * outer class instance field
     */
    private TargetWeightDialog owner;

    /**
     * stores the owning dialog
     */
    DialogFocusForwarder(final TargetWeightDialog owner) {
        super();
        // Rejects a null owner with NullPointerException when the listener is built.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void focusGained(final FocusEvent event) {
        TargetWeightDialog.selectAllText(event);
    }

    @Override
    public final void focusLost(final FocusEvent event) {
        TargetWeightDialog.clearSelection(event);
    }
}
