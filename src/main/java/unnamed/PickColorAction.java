/*
 * Opens a ColorChooserDialog over the owning window and, if a color is left in its selectedColor
 * field, passes that color to confirmColorChange.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PickColorAction implements ActionListener {
  private MainWindow owner;

  PickColorAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
    MainWindow frame = owner;
    var colorDialog = new ColorChooserDialog(frame);                                    
    colorDialog.setVisible(true);
    // selectedColor is read right after setVisible returns; null skips the change.
    Color selected = colorDialog.selectedColor;
    if (selected != null) {
      frame.confirmColorChange(selected);   
    }
    // The dialog is disposed whether or not a color was chosen.
    colorDialog.dispose();   
  }  
}
