/*
 * Lays out twelve month calendars for one year in a 3-by-4 grid. Each panel is built from a date
 * that starts at January 1 and advances one month per panel. setYear reuses the existing panels,
 * passing each a new start date and highlight flag instead of rebuilding the grid. It relies on
 * the constructor having already filled monthPanels.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JPanel;

final public class YearView extends JPanel {
   final private int monthCount = 12;

   private CalendarHelper dateUtil = null;
   private  MainWindow owner = null;
   private WorkoutDatabase model = null;
   private boolean colorCoded = true;
   private ThemeColors theme = null;
   private CalendarPanel2[] monthPanels = null;
   private int year = 0;

   public YearView( MainWindow owner, WorkoutDatabase model,
                    boolean colorCoded, int year ) {
      super();
      this.owner = owner;
      this.model = model;
      this.colorCoded = colorCoded;
      this.year = year;
      this.dateUtil = new CalendarHelper();

      // This colour is replaced a few lines below by the theme's panel background, so only the
      // theme colour takes effect.
      setBackground( new Color( 0x8F, 0xBA, 0xE4 ) );
      setToolTipText( "Use this calendar to navigate. Click once on any " +
                      "square to display that day in the logbook." );
      setFont( new Font("Helvetica Neue", Font.PLAIN, 13 ) );
      setMinimumSize( new Dimension( 100, 100 ) );
      setPreferredSize( new Dimension( 32767, 32767 ) );
      setLayout( new GridLayout( 3, 4, 3, 0 ) );

      theme = this.owner.themeSettings;
      setBackground( theme.panelBackground );

      CalendarDate dateCounter = dateUtil.makeDate( 1, 1, this.year );
       monthPanels = new CalendarPanel2[monthCount];
      for ( int i=0; i<monthCount; i++ ) {
         monthPanels[i] = new CalendarPanel2( this.owner, this.model, this.colorCoded,
            dateCounter );
         add( monthPanels[i] );
         // Advancing after each add gives panel 0 January 1 and each later panel the date
         // nextMonth yields from the one before.
         dateCounter = dateUtil.nextMonth( dateCounter );
      }
   }


   public final void setYear( int year, boolean doHighlight ) {
      this.year = year;
      this.colorCoded = doHighlight;

      CalendarDate dateCounter = dateUtil.makeDate( 1, 1, year );
      for ( int i=0; i<monthCount; i++ ) {
         monthPanels[i].setDate( dateCounter, doHighlight );
         dateCounter = dateUtil.nextMonth( dateCounter );
      }
   }
}
