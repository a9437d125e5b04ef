/*
 * Builds and shows a web link manager frame owned by the main window and given the main window's
 * application model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenWebLinkAction implements ActionListener {

    private MainWindow mainWindow;

    OpenWebLinkAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // Each event creates a new frame and overwrites the main window's linkManagerFrame
        // reference; an earlier frame is not closed or reused here.
        final MainWindow window;
        (window = mainWindow).linkManagerFrame = new LinkManagerFrame(window, "Web Link Manager",
                window.appModel);
        window.linkManagerFrame.setVisible(true);
    }
}
