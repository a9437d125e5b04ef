package unnamed;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

// Verifies that a JTextField holds a number within a range and reformats valid numbers to a fixed number of decimal places.
public final class RangeInputVerifier extends InputVerifier {

    private double minValue = 0.0D; // Valid data cannot be less than this value.
    private double maxValue = 0.0D; // Valid data cannot exceed this value.
    private int integerDigits; // Stored but not used by the check.
    private int decimalPlaces; // The number of decimal places kept when valid text is reformatted.
    private Color defaultSelectionColor = null; // The original selection color, restored once the data is valid again.

    public RangeInputVerifier(double newMaximumValue, int newIntegerDigits, int newDecimalPlaces) {
        super();

        // Since most ranges start at zero and work up, this is a sensible default.
        minValue = 0.0D;

        // Remember any constructor parameters.
        maxValue = newMaximumValue; integerDigits = newIntegerDigits; decimalPlaces = newDecimalPlaces;
    }

    // This is where the field is tested for valid input. The text on the field is checked against the defined range.
    @Override
    public final boolean verify(JComponent component) {
        String fieldText;
        double scanValue = 0.0D;
        boolean verified = true; // Assume everything is okay and only create an exception when necessary.
        JTextField textField = (JTextField)component;

        // Get the field's text. Don't reset the colors if the field stays empty.
        fieldText = textField.getText();
        if (fieldText.compareTo("") != 0) {
            // Preserve the default selection color for this system. It would be annoying to permanently change the system defaults.
            if (defaultSelectionColor == null) defaultSelectionColor = textField.getSelectionColor();

            // Convert the field text to a number. Note the text may contain other data besides numbers.
            try {scanValue = Double.parseDouble(fieldText);} catch (NumberFormatException x) {verified = false;}

            // Does the value fall within the desired range?
            if ((verified) && ((scanValue < minValue) || (scanValue > maxValue))) verified = false;

            // Process the results of the field verification.
            if (!verified) {
                    // The data is invalid. Select all text and change the selection color to red.
                    textField.selectAll();
                    textField.setSelectionColor(Color.red);
            } else {
                // The data is valid. Turn off any red highlights and change the number formatting to match the field settings.
                textField.setSelectionEnd(0);
                textField.setSelectionColor(defaultSelectionColor);

                // Strip leading zeros off the left side of the number.
                int fieldTrim, fieldTrimMax;
                String integerPart, fractionPart;
                String value = fieldText;
                int sourceDecimal = value.indexOf(".");
                if (sourceDecimal >= 0) {
                    integerPart = value.substring(0, sourceDecimal);
                    fractionPart = value.substring(sourceDecimal + 1) + "0000"; // Add extra zeros in case of under-run.
                } else {
                    integerPart = value;
                    fractionPart = "0000"; // Add extra zeros in case of under-run.
                }
                fieldTrim = 0;
                fieldTrimMax = integerPart.length();
                while ((fieldTrim < fieldTrimMax) && (integerPart.charAt(fieldTrim) == '0')) fieldTrim++;
                integerPart = integerPart.substring(fieldTrim);
                if (integerPart.length() == 0) integerPart = "0"; // Keep at least one zero on the left side of the number.

                // Add a period and truncate the fraction to the configured number of decimal places.
                String output = integerPart + "." + fractionPart.substring(0, decimalPlaces);
                textField.setText(output);
            }
        }

        return verified;
    }
}
