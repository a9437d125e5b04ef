/*
 * Colours the summary table's cells: selected cells get white text on the selection colour, column
 * 0 gets a single shade, and the other columns alternate shades by row parity. A marker string is
 * shown as an empty cell.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final public class ThemedCellRenderer extends DefaultTableCellRenderer{

    /**
     * Colours are read from a new ThemeColors when the renderer is created and stay fixed
     * afterwards.
     */
    private final ThemeColors theme = new ThemeColors();
    private final Color oddRowColor = theme.tableBackground;
    private final Color evenRowColor = theme.tableAlternateRowBackground;
    private final Color selectedColor = theme.tableSelectionBackground;
    private final Color textColor = theme.labelForeground;

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,int column){
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if(value != null){
            if(value instanceof String){
                String strValue = (String) value;
                // The blank-line marker is shown as an empty cell.
                if(strValue.equals("<--BlankLine-->")){
                    setValue("");
                }
            }
         }
         if(isSelected){
            setForeground(Color.white);
            setBackground(selectedColor);
        }else{
            setForeground(textColor);
            if(column == 0){
                setBackground(evenRowColor);
            }else{
                // Odd rows use tableBackground and even rows tableAlternateRowBackground; row 3,
                // for example, gets tableBackground.
                if((row & 1) == 1){
                    setBackground(oddRowColor);
                }else{
                    setBackground(evenRowColor);
                }
            }
        } 
        return this;
    }
}
