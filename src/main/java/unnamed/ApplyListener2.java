/*
 * Handles the Apply & Close button: parses the dialog's result field with its NumberFormats,
 * passes the value through formatFixed with 2, hands the text to the result receiver's
 * setSixthValue, then hides and disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ApplyListener2 implements ActionListener {

    private HeartRateDialog owner;

    ApplyListener2(final HeartRateDialog owner) {
        super();
        this.owner = Objects.requireNonNull(owner);
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        final double value = this.owner.calculator.parseDouble(this.owner.resultField.getText());
        this.owner.resultReceiver.setSixthValue(this.owner.calculator.formatFixed(value, 2));
        this.owner.setVisible(false);
        this.owner.dispose();
    }

}
