package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** Tells the table and data fields to reinitialise. **/
final class ResetActionListener implements ActionListener {

    private CalculatorFrame calculator;

    ResetActionListener(CalculatorFrame calculator) {
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // first clear fields
        calculator.firstField.setText("");
        calculator.secondField.setText("");
        // create a new object with the expected content
        GridSpec grid = new GridSpec();
        // tell table to update its entries
        calculator.tableModel.setValues(grid.cells, grid.columnCount);
    }
}
