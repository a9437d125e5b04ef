package unnamed;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public final class IntegerRangeVerifier extends InputVerifier {

    /***** Initialize attributes *****/
    // declare attributes
    private int minValue = 0;
    private int maxValue = 0;
    private int digitWidth;
    private boolean padWithZeros;

    // placeholder for last color
    private Color normalColor = null;


    /***** Define range for enforcement *****/
    public IntegerRangeVerifier(final int min, final int max, final int digits, final boolean padZeros) {
        // define attributes
        minValue = min;
        maxValue = max;
        digitWidth = digits;
        padWithZeros = padZeros;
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
        int userNumber = 0;

        // check for empty text
        if (userText.compareTo("") != 0) {
            // initialize color setting
            if (normalColor == null) {
                // save default color for use later
                normalColor = check.getSelectionColor();
            }

            // check for number
            try {
                userNumber = Integer.parseInt(userText);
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

                // check formatting
                String fmtString = userText;
                String tempString;

                // pad with leading zeros if required
                if (padWithZeros) {
                    tempString = "0000" + fmtString;
                    fmtString = tempString.substring(tempString.length() - digitWidth);

                } else {
                    // remove leading zeros
                    int charIndex = 0;
                    while (charIndex < fmtString.length() - 1 && fmtString.charAt(charIndex) == '0') {
                        charIndex++;
                    }
                    fmtString = fmtString.substring(charIndex);
                }

                // reset the text
                check.setText(fmtString);
            }
        }

        return result;
    }
    /**********/

}
