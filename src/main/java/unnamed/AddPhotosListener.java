/*
 * Forwards each action event to the owner's addImage method; the owner is required to be non-null
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AddPhotosListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.addImage();
    }

    private ControlHost owner;

    AddPhotosListener(final ControlHost owner) {
        this.owner = Objects.requireNonNull(owner);
    }
} // AddPhotosListener
