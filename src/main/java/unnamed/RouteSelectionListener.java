package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Copies the description of the route chosen in the wizard's route combo box into its distance
 * field; a missing selection or a name with no matching route leaves the field unchanged.
 */
final class RouteSelectionListener implements ActionListener {
   private InputWizard wizard;

   RouteSelectionListener(InputWizard wizard) {
      Objects.requireNonNull(wizard);
      this.wizard = wizard;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      InputWizard wizard = this.wizard;
      // The cast assumes the combo box holds strings.
      String selectedItem = (String)wizard.routeCombo.getSelectedItem();
      if(selectedItem != null) {
         NamedEntry route = wizard.appContext.routes.findByName(selectedItem);
         if(route != null) {
            wizard.distanceField.setText(route.description);
         }
      }
   }
}
