package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Accepts ASCII letters, plus spaces and dashes anywhere but document start. One failing
 * character, or a result beyond maxLength, rejects the whole insertion.
 */
public final class UpperCaseDocument extends PlainDocument {

    /***** Initialize attributes *****/
    // declare attributes
    private int maxLength;


    /***** Define text length for enforcement *****/
    public UpperCaseDocument(final int size) {
        // define attributes
        maxLength = size;
    }
    /**********/

    /***** Respond to input request *****/
    @Override
    public final void insertString(final int offs, String str, final AttributeSet aset) throws BadLocationException {
        // check length limit
        if (getLength() + str.length() > maxLength) {
            // ignore insertion
        } else {
            // create array for character comparison
            final char[] inputString = new char[str.length()];
            str.getChars(0, str.length(), inputString, 0);

            // process each character successively
            boolean addIt = true;
            // A character is at document start only when both offs and charIndex are 0.
            for (int charIndex = 0; charIndex < inputString.length; charIndex++) {
                // check character and position
                if ((inputString[charIndex] >= 'A' && inputString[charIndex] <= 'Z') || (inputString[charIndex] >= 'a' && inputString[charIndex] <= 'z')) {
                    // this character is acceptable
                } else if (inputString[charIndex] == ' ' && (offs > 0 || charIndex > 0)) {
                    // allow space except at start
                } else if (inputString[charIndex] == '-' && (offs > 0 || charIndex > 0)) {
                    // allow dash except at start
                } else {
                    // this string does not qualify
                    addIt = false;
                    break;
                }
            }

            // proceed if everything is okay
            if (addIt) {
                // capitalize single leading character
                if (offs == 0 && inputString.length == 1) {
                    // Only a single character typed at position 0 is upper-cased; longer inserts
                    // and later characters keep their case.
                    final String tempString = str;
                    str = tempString.toUpperCase();
                }
                // invoke super method
                super.insertString(offs, str, aset);
            }
        }
    }
    /**********/

}
