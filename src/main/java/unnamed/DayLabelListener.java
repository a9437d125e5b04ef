/*
 * Handles mouse events on a day cell's panel. A press hands that panel's first component, a label,
 * to MonthView.openDay. Entering and leaving swap the border colour of the panel's parent.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

final class DayLabelListener extends MouseAdapter {
   private MonthView owner = null;

   DayLabelListener( MonthView parent ) {
      super();
      owner = parent;
   }


   @Override
   public final void mousePressed( MouseEvent mouseEvent ) {
      // The casts assume the source is a JPanel whose component 0 is a JLabel; any other layout
      // throws ClassCastException here.
      JLabel source = (JLabel)((JPanel)mouseEvent.getSource()).
                              getComponent( 0 );
      owner.openDay( source );
   }
   
   
   @Override
   public final void mouseEntered( MouseEvent mouseEvent ) {
      ((JPanel)((JPanel)mouseEvent.getSource()).getParent()).setBorder(
            new LineBorder( owner.accentColor, 1 ) );
   }
   
   
   /**
    * Both borders are one pixel wide, so the hover outline disappears without changing the cell's
    * insets.
    */
   @Override
   public final void mouseExited( MouseEvent mouseEvent ) {
      ((JPanel)((JPanel)mouseEvent.getSource()).getParent()).setBorder(
            new LineBorder( owner.theme.textFieldBackground, 1 ) );
   }
}
