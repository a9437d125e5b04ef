/*
 * Shows a ConfirmationDialog that states the feature is unavailable in the trial version, placed
 * over the owner window rather than screen-centered because centered is false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TrialFeatureAction implements ActionListener {
  private MainWindow owner;

  TrialFeatureAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
    MainWindow frame = owner;
    var dialog = new ConfirmationDialog(frame, "Weightmania Pro 30-Day Trial", false, "<html><b>This feature is not available in the trial version.</b></html>");    
    // The dialog is modal, so this call returns only after the user closes it.
    dialog.setVisible(true);
  }
}
