/*
 * Table cell renderer that lets the default renderer fill in each cell, then sets alternating
 * theme backgrounds on unselected rows and leaves selected rows with the selection colour.
 */
package unnamed;

public final class ZebraCellRenderer extends javax.swing.table.DefaultTableCellRenderer
{


    /**
     * Both colours are read once, from a new ThemeColors built with the renderer.
     */
    private ThemeColors palette = new ThemeColors();
    private java.awt.Color evenColor = palette.tableBackground;
    private java.awt.Color oddColor = palette.tableAlternateRowBackground;

    public final java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object jlist, boolean isSelected, boolean hasFocus, int modelRowNum, int column)
    {
        super.getTableCellRendererComponent(table, jlist, isSelected, hasFocus, modelRowNum, column);
        if (!(isSelected))
        {
            // Odd row indices (1, 3, ...) get tableBackground, and even ones, including row 0, get
            // tableAlternateRowBackground.
            setBackground(((modelRowNum & 1) == 1) ? evenColor : oddColor);
        }
        return this;
    }

    public ZebraCellRenderer()
    {
        super();
    }
}
