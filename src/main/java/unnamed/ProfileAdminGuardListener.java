/*
 * Guards blockProfilesCheck in the profile editor. When the box is checked, the handler searches
 * every stored profile except the one selected in profileList for one whose blockProfiles setting
 * is "N". If no such profile exists, it clears the box again and shows a warning dialog built on
 * the editor's ownerWindow.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

final class ProfileAdminGuardListener implements ActionListener {

    private ProfileEditorDialog owner;

    ProfileAdminGuardListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        // Only the checked state is tested; when the box is cleared, the handler does nothing.
        if (this.owner.blockProfilesCheck.isSelected()) {
            final Vector profileNames = this.owner.profileStore.getKeys();
            final String selected = (String) this.owner.profileList.getSelectedValue();
            AppSettings settings;
            String profileName;
            boolean noProfileAdmin = true;
            for (final Enumeration names = profileNames.elements(); names.hasMoreElements();) {
                profileName = (String) names.nextElement();
                settings = (AppSettings) this.owner.profileStore.get(profileName);
                // The selected profile is skipped, matched without regard to case, because its own
                // setting is the one being changed. If nothing is selected, equalsIgnoreCase(null)
                // returns false and every profile is examined.
                if (!profileName.equalsIgnoreCase(selected)) {
                    // One other profile with "N" is enough, so the loop stops at the first match.
                    // Example: with profiles A "Y", B "N" and C selected, B ends the loop and the
                    // box stays checked. With an empty store the flag stays true and the box is
                    // cleared.
                    if (settings.settings.blockProfiles.equals("N")) {
                        noProfileAdmin = false;
                        break;
                    }
                }
            }
            if (noProfileAdmin) {
                final ConfirmationDialog warning = new ConfirmationDialog(this.owner.ownerWindow, "Warning", false, "<html>"
                        + "<b>At least one user must be able to create and edit profiles. This option is currently selected for every user.</b>"
                        + "</html>");
                // The box is cleared before the warning is made visible, so the checkbox is
                // already back to unchecked when the warning appears.
                this.owner.blockProfilesCheck.setSelected(false);
                warning.setVisible(true);
            }
        }
    }
}
