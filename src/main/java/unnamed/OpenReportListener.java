package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenReportListener implements ActionListener {
    private Calculator form;

    OpenReportListener(Calculator calc) {
        Objects.requireNonNull(calc);
        this.form = calc;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Calculator calc = this.form;
        if (calc.inputWizard == null) {
            // Create input wizard
            MainWindow mainWindow = calc.mainWindow;
            DataStore dataStore = calc.dataStore;
            Calculator source = calc;

            InputSettings settings = new InputSettings();

            settings.route = source.routeField.getText();
            settings.hours = source.hoursField.getText();
            settings.minutes = source.minutesField.getText();
            settings.seconds = source.secondsField.getText();
            settings.distance = source.distanceField.getText();
            settings.elevation = source.elevationField.getText();
            settings.notes = source.notesField.getText();
            settings.unit = (String)source.unitCombo.getSelectedItem();
            if (settings.unit == null) settings.unit = "";

            calc.inputWizard = new InputWizard(mainWindow, dataStore, calc, settings);
        }

        calc.inputWizard.setVisible(true);
    }
}
