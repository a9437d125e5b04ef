package unnamed;

import java.util.Objects;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

final class ColumnSnapshotTask3 implements Runnable {

   //Class's used Objects

   private MealTable controller;

   //Constructor

   ColumnSnapshotTask3 ( final MealTable controller )
   {
      Objects.requireNonNull( controller );

      this.controller = controller;
   }

   //Overridden methods

   @Override
   public final void run ()
   {
      try
      {
         //Saves the current time

         this.controller.columnsChangedAt = System.currentTimeMillis();

         //Waits an amount of time to ensure change it has completed

         while( ( System.currentTimeMillis() - this.controller.columnsChangedAt ) < 1000 ) Thread.sleep( 1 );

         //Gets actual grid columns count

         TableColumnModel columnModel = this.controller.grid.getColumnModel();

         int columnsCount = columnModel.getColumnCount();

         //Clears variables

         this.controller.preferences.settings.mealTimeCounts.clear();

         this.controller.preferences.settings.mealTimeWeights.clear();

         //Loops grid columns

         for( int assigned = 0; assigned < columnsCount; assigned ++ )
         {
            //Gets current column

            TableColumn column = columnModel.getColumn( assigned );

            //Gets current column id and width

            this.controller.preferences.settings.mealTimeCounts.add( assigned, Integer.toString( column.getModelIndex() ) );

            this.controller.preferences.settings.mealTimeWeights.add( assigned, Integer.toString( column.getPreferredWidth() ) );
         }
      }
      catch( Exception exception ) { }
   }
}
