/*
 * Action listener that subtracts the number shown in the CalculatorDialog from its spareValue. For
 * example, 10 minus a display of "2.5" leaves 7.5.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MemorySubtractListener implements ActionListener {
    private CalculatorDialog frame;

    MemorySubtractListener(CalculatorDialog fr) {
        Objects.requireNonNull(fr);
        this.frame = fr;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CalculatorDialog fr = this.frame;
        // Display text that is not numeric makes parseDouble throw, and spareValue is then left
        // unchanged.
        fr.spareValue -= Double.parseDouble(fr.displayText);
    }
}
