/*
 * Action handler that reads the frame's link field, trims it, and opens the text in a browser
 * through BrowserLauncher, or shows a warning when it is blank.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenLinkListener implements ActionListener {
   private LinkManagerFrame mainWindow;

   OpenLinkListener(LinkManagerFrame owner) {
      if(owner == null) {
         throw new NullPointerException();
      } else {
         this.mainWindow = owner;
      }
   }

   public final void actionPerformed(ActionEvent e) {
      LinkManagerFrame frame = this.mainWindow;
      FolderTreeDialog dialog = frame;

      String link;
      // After trimming, only whitespace counts as empty; any other text goes to the browser as it
      // stands.
      if((link = frame.linkField.getText().trim()).equals("")) {
         (new ConfirmationDialog(dialog.owner, "Warning", false, "<html><b>Cannot display Web page. Link is invalid.</b></html>")).setVisible(true);
      } else {
         (new BrowserLauncher()).openInBrowser(link);
      }
   }
}
