/*
 * Copies the summary panel's selected rows through copySelectedRows each time the action fires;
 * nothing else is done here.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RefreshAction implements ActionListener
{
    private NutritionSummaryPanel2 wizard2;
    RefreshAction(NutritionSummaryPanel2 wizard2)
    {
        this.wizard2 = Objects.requireNonNull(wizard2);
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        this.wizard2.copySelectedRows();
    }
}
