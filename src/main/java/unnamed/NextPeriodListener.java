package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

//! User selects next time period for the pie chart summary.

final class NextPeriodListener implements ActionListener
{
   // user interface
   
   private NutritionSummaryPanel panel = null;
   
   NextPeriodListener(NutritionSummaryPanel panel)
   {
      Objects.requireNonNull(panel);
         
      this.panel =
         panel;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      NutritionSummaryPanel panel =
         this.panel;
      
      // get the next period
      
      ++panel.periodIndex;
         
      // check against maximum
      
      if (panel.periodIndex >= panel.periodLabels.length)
         
         panel.periodIndex =
            0;
      
      // update the period label and chart
      
      panel.periodLabel.setText(
         panel.periodLabels[panel.periodIndex]);
      
      panel.refresh();
   }
}
