/*
 * Gives a day cell's note text area the same mouse behaviour as the day label. A press climbs the
 * component tree to find the cell's label and opens that day. Entering or leaving outlines the
 * panel that holds the scroll pane.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

final class NoteAreaListener extends MouseAdapter {
   private MonthView owner = null;

   NoteAreaListener( MonthView newOwner ) {
      super();
      owner = newOwner;
   }


   @Override
   public final void mousePressed( MouseEvent mouseEvent ) {
      JTextArea source = (JTextArea)mouseEvent.getSource();
      // text area -> viewport -> scroll pane -> cell panel -> day row -> label
      JLabel dayLabel = (JLabel)((JPanel)((JPanel)((JScrollPane)source.getParent().
         getParent()).getParent()).getComponent( 0 )).getComponent( 0 );
      // Passing the label rather than the text area lets MonthView open the day exactly as a label
      // click does.
      owner.openDay( dayLabel );
   }
   
   
   /**
    * Both hover handlers climb from the text area through the viewport and scroll pane to the
    * scroll pane's parent panel, so the outline covers the cell around the notes.
    */
   @Override
   public final void mouseEntered( MouseEvent mouseEvent ) {
      ((JPanel)((JScrollPane)((JTextArea)mouseEvent.getSource())
         .getParent().getParent()).getParent()).setBorder(
            new LineBorder( owner.accentColor, 1 ) );
   }
   
   
   @Override
   public final void mouseExited( MouseEvent mouseEvent ) {
      ((JPanel)((JScrollPane)((JTextArea)mouseEvent.getSource())
         .getParent().getParent()).getParent()).setBorder(
            new LineBorder( owner.theme.textFieldBackground, 1 ) );
   }
}
