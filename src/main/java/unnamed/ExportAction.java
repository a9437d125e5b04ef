/*
 * Prints the summary panel's table through ComponentPrinter's static printComponent each time the
 * action fires, passing two fixed boolean flags.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ExportAction implements ActionListener
{
    private NutritionSummaryPanel2 wizard2;
    ExportAction(NutritionSummaryPanel2 wizard2)
    {
        this.wizard2 = Objects.requireNonNull(wizard2);
    }

    public final void actionPerformed(ActionEvent e)
    {
        new ComponentPrinter();
        ComponentPrinter.printComponent(this.wizard2.table, true, false);
    }
}
