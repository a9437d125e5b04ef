package unnamed;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public final class DecimalRangeVerifier extends InputVerifier {

    /***** Initialize attributes *****/
    // declare attributes
    private double minValue = 0;
    private double maxValue = 0;
    private int storedPrecision;
    private int decimalPlaces;

    // placeholder for last color
    private Color normalColor = null;


    /***** Define range for enforcement *****/
    public DecimalRangeVerifier(final double min, final double max, final int tensPositions, final int precision) {
        // define attributes
        minValue = min;
        maxValue = max;
        storedPrecision = tensPositions;
        decimalPlaces = precision;
    }
    /**********/

    /***** Verify user input *****/
    @Override
    public final boolean verify(final JComponent input) {
        // get component for check
        final JTextField check = (JTextField)input;

        // get text from component
        final String userText = check.getText();

        // initialize placeholders
        boolean result = true;
        double userNumber = 0;

        // check for empty text
        if (userText.compareTo("") != 0) {
            // initialize color setting
            if (normalColor == null) {
                // save default color for use later
                normalColor = check.getSelectionColor();
            }

            // check for number
            try {
                userNumber = Double.parseDouble(userText);
            } catch (NumberFormatException error) {
                // mark number format as invalid
                result = false;
            }

            // check range
            if (result && (userNumber < minValue || userNumber > maxValue)) {
                // flag as outside range
                result = false;
            }

            // check result
            if (!result) {
                // highlight entire field when problem occurs
                check.selectAll();
                check.setSelectionColor(Color.red);

            } else {
                // reset color scheme to default
                check.setSelectionEnd(0);
                check.setSelectionColor(normalColor);

                // format field per criteria
                int decPosn;
                String intPart;
                String fracPart;

                // separate fraction
                if ((decPosn = userText.indexOf(".")) >= 0) {
                    intPart = userText.substring(0, decPosn);
                    fracPart = userText.substring(decPosn + 1) + "0000";

                } else {
                    intPart = userText;
                    fracPart = "0000";
                }

                // remove leading zeros
                int charIndex = 0;
                while (charIndex < intPart.length() && intPart.charAt(charIndex) == '0') {
                    // increment pointer
                    charIndex++;
                }

                // check for end of string
                if ((intPart = intPart.substring(charIndex)).length() == 0) {
                    // set to single zero
                    intPart = "0";
                }

                // reset the text
                check.setText(intPart + "." + fracPart.substring(0, decimalPlaces));
            }
        }

        return result;
    }
    /**********/

}
