/*
 * Copies the selection state of the window's autoBackupItem into the backups settings under the
 * "autoBackup" key each time this listener fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AutoBackupToggleAction implements ActionListener {
  private MainWindow owner;

  AutoBackupToggleAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
    // isSelected is read when the event arrives, so the stored flag matches the item's state after
    // the click.
    owner.appModel.backups.setBoolean("autoBackup", owner.autoBackupItem.isSelected());        
  }
}
