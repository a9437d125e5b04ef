/*
 * Forwards each action event to openCourseManager on the MainWindow given to the constructor; the
 * event itself is ignored, and a null window fails at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionOpenCourseManagerHandler implements ActionListener{
    private MainWindow owner;
    ActionOpenCourseManagerHandler(MainWindow owner){
        super();
        this.owner=Objects.requireNonNull(owner);
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.openCourseManager();
    }
}
