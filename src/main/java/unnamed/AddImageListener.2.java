package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AddImageListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.addImage();
    }

    private ControlHost owner;

    AddImageListener(final ControlHost owner) {
        this.owner = Objects.requireNonNull(owner);
    }
} // AddImageListener
