/*
 * Paints the table rows in two alternating background colours, leaving selected rows with their
 * normal highlight. Odd-numbered rows get stripeColor and even-numbered rows get altColor. Both
 * colours are read once from a ThemeColors instance when the renderer is built.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/*
 *  Alternates the background colors of unselected rows of the JTable.
 */
public final class AlternatingRowRenderer extends DefaultTableCellRenderer {
  private ThemeColors palette = new ThemeColors();
  private Color stripeColor = palette.tableBackground;
  private Color altColor = palette.tableAlternateRowBackground;
  
  public final Component getTableCellRendererComponent(
    JTable table, Object value, boolean isSelected,
    boolean hasFocus, int row, int column) {
    // The superclass call sets the text, font and selection colours first. The background is then
    // overridden only for unselected rows, so the selection highlight is kept.
    super.getTableCellRendererComponent(
      table, value, isSelected, hasFocus, row, column);
     if (!isSelected) {
       Color rowColor = altColor;
       // Worked example: for row 3, 3 & 1 is 1, so the row gets stripeColor. For row 4 the test is
       // false, so the row keeps altColor.
       if ( (row & 1) == 1 ) {
         rowColor = stripeColor;
       }
       setBackground( rowColor );
     }
     return this;
  }
}
