/*
 * Action listener that loads the CalculatorDialog's spareValue into operand, clears its three
 * entry flags, and redisplays that value as text.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearListener2 implements ActionListener {
    private CalculatorDialog calculator;

    ClearListener2(CalculatorDialog fr) {
        Objects.requireNonNull(fr);
        this.calculator = fr;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CalculatorDialog fr;
        (fr = this.calculator).freshEntry = false;
        fr.decimalEntered = false;
        fr.resultPending = false;
        // The display uses the Double.toString form, so a spareValue of 5 appears as 5.0.
        fr.operand = fr.spareValue;
        fr.displayText = Double.toString(fr.operand);
        fr.refreshDisplay();
    }
}
