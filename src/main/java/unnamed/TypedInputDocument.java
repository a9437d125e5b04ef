package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * "NUMBER" input accepts digits, one decimal point and a leading minus. Multi-character inserts
 * are accepted unchecked, and the length test counts only current text, so one insert can pass
 * maxLength.
 */
public final class TypedInputDocument extends PlainDocument {

    /***** Initialize attributes *****/
    // declare attributes
    private String type;
    private int maxLength;
    private boolean allowDecimal;
    private boolean rejectNegative;


    /***** Define type of input required *****/
    public TypedInputDocument(final String inputType, final boolean allowDot, final boolean rejectDash, final int size) {
        // define attributes
        type = inputType;
        // inputType must be non-null; it is matched case-sensitively against "NUMBER".
        allowDecimal = allowDot;
        rejectNegative = rejectDash;
        maxLength = size;
    }
    /**********/

    /***** Respond to input request *****/
    @Override
    public final void insertString(final int offs, final String str, final AttributeSet aset) throws BadLocationException {
        // initialize placeholders
        boolean addIt = false;

        // check length limit
        if (getLength() >= maxLength) {
            // ignore input beyond limit
        } else if (type.compareTo("NUMBER") == 0) {
            // check for decimal point
            if (str.compareTo(".") == 0 && allowDecimal) {
                // check for prior decimal
                if (getText(0, offs).indexOf(".") >= 0) {
                    // reject input
                } else {
                    addIt = true;
                }

            // check for dash
            } else if (str.compareTo("-") == 0 && !rejectNegative) {
                // accept only at start
                if (offs == 0) {
                    // A minus is accepted only at offset 0.
                    addIt = true;
                }

            } else if (str.length() == 1) {
                // check for numeric digit
                if (str.compareTo("0") >= 0 && str.compareTo("9") <= 0) {
                    // For a one-character string, comparing with "0" and "9" is a digit range
                    // test.
                    addIt = true;
                }
            } else if (str.length() > 1) {
                // allow multiple characters
                addIt = true;
            }
        } else {
            // allow input
            addIt = true;
        }

        // proceed if everything is okay
        if (addIt) {
            // invoke super method
            super.insertString(offs, str, aset);
        }
    }
    /**********/

}
