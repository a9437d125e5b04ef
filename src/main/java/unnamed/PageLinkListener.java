/*
 * Binds one page name and one text to a button, forwarding both to the window's chart field
 * selection when it is pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PageLinkListener implements ActionListener {

    private String page;
    private String updateText;
    private ControlPanel window;

    /**
     * Both strings are stored as given and are only checked when selectChartField uses them.
     */
    PageLinkListener(ControlPanel window, String page, String updateText) {
        this.page = page;
        this.updateText = updateText;
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.window.selectChartField(page, updateText);
    }
}
