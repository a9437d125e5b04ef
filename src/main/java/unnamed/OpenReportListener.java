/*
 * Shows the calculator's input wizard on each action, creating it only the first time, when
 * calc.inputWizard is still null. The new wizard gets a snapshot of the route selection and the
 * time, distance and pace field texts, and it is cached on the calculator. Later actions reuse
 * that cached wizard, so its settings reflect the field values at the moment it was first created.
 */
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
        // Creation and caching happen only while the field is null, so one wizard instance serves
        // every later action.
        if (calc.inputWizard == null) {
            // Create input wizard
            MainWindow mainWindow = calc.mainWindow;
            DataStore dataStore = calc.dataStore;
            Calculator source = calc;

            InputSettings settings = new InputSettings();

            // getSelectedItem returns null when no route is selected; that case is handled below.
            settings.route = (String)source.routeCombo.getSelectedItem();
            // Field values are copied as raw text, with no parsing or validation here.
            settings.timeHours = source.timeHoursField.getText();
            settings.timeMinutes = source.timeMinutesField.getText();
            settings.timeSeconds = source.timeSecondsField.getText();
            settings.distance = source.distanceField.getText();
            settings.paceHours = source.paceHoursField.getText();
            settings.paceMinutes = source.paceMinutesField.getText();
            settings.paceSeconds = source.paceSecondsField.getText();
            // A missing route selection becomes an empty string, so the wizard never receives a
            // null route.
            if (settings.route == null) settings.route = "";

            calc.inputWizard = new InputWizard(mainWindow, dataStore, calc, settings);
        }

        calc.inputWizard.setVisible(true);
    }
}
