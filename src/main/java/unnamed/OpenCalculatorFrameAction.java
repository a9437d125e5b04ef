/*
 * Keeps a single CalculatorFrame in MainWindow.calculatorFrame. A frame that is still visible is
 * raised with toFront; a hidden frame is dropped, and a new one is then built for the window and
 * shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenCalculatorFrameAction implements ActionListener {

    private MainWindow mainWindow;

    OpenCalculatorFrameAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).calculatorFrame != null) {
            if (!window.calculatorFrame.isVisible()) {
                // A hidden frame is replaced rather than shown again.
                window.calculatorFrame = null;
            } else {
                window.calculatorFrame.toFront();
            }
        }
        if (window.calculatorFrame == null) {
            window.calculatorFrame = new CalculatorFrame(window);
            window.calculatorFrame.setVisible(true);
        }
    }
}
