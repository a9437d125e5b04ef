/*
 * Action listener that copies the calorie field's text into the CalorieCalculatorDialog's lastTime
 * holder as its first value, then hides and disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DialogConfirmListener implements ActionListener {
    private CalorieCalculatorDialog dialog;

    DialogConfirmListener(CalorieCalculatorDialog dlg) {
        Objects.requireNonNull(dlg);
        this.dialog = dlg;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CalorieCalculatorDialog dlg;
        (dlg = this.dialog).lastTime.setFirstValue(dlg.caloriesField.getText());
        dlg.setVisible(false);
        dlg.dispose();
    }
}
