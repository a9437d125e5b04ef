package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class TagParser {

    /***** Create table from data bounded by tags *****/
    public static String[][] parseTable(final String workText, final String openTag, final String closeTag, final int numCells) {
        // initialize placeholders
        final String workString = extractBetween(workText, openTag, closeTag);
        String[][] tableData = null;

        if (workString.compareTo("") != 0) {
            // initialize placeholders
            int rowCount = 0;
            int cellCount = 0;

            // initialize tag values
            final String rowOpen = "<r>";
            final String rowClose = "</r>";
            final String cellOpen = "<c>";
            final String cellClose = "</>";
            int searchOffset = 0;
            int searchIndex;

            // locate all rows
            while ((searchIndex = workString.indexOf(rowOpen, searchOffset)) >= 0) {
                // adjust starting point
                searchOffset = searchIndex + rowOpen.length();

                // increment count
                rowCount++;
            }
            searchOffset = 0;

            // create array
            if (rowCount > 0) {
                tableData = new String[rowCount][];

                // initialize array
                for (rowCount = 0; rowCount < tableData.length; rowCount++) {
                    tableData[rowCount] = new String[numCells];
                    for (cellCount = 0; cellCount < numCells; cellCount++) {
                        // initialize cell
                        tableData[rowCount][cellCount] = "";
                    }
                }

                // seed array with data
                rowCount = 0;
                while ((searchIndex = workString.indexOf(rowOpen, searchOffset)) >= 0) {
                    // extract row data
                    final String rowData = extractBetweenFrom(workString, rowOpen, rowClose, searchIndex);

                    // adjust starting point
                    searchOffset = searchIndex + rowOpen.length();

                    if (rowData.compareTo("") != 0) {
                        cellCount = 0;
                        int cellOffset = 0;
                        int cellIndex;

                        // locate each cell
                        while ((cellIndex = rowData.indexOf(cellOpen, cellOffset)) >= 0) {
                            // extract cell data
                            final String cellData = extractBetweenFrom(rowData, cellOpen, cellClose, cellIndex);

                            // adjust starting point
                            cellOffset = cellIndex + cellOpen.length();

                            // store in array
                            try {
                                tableData[rowCount][cellCount] = cellData;
                            } catch (ArrayIndexOutOfBoundsException error) {
                                // ignore
                            }

                            // increment count
                            cellCount++;
                        }

                        // increment count
                        rowCount++;
                    }
                }
            }
        }

        return tableData;
    }

    // method to return array of repeated elements between tags
    public static Vector extractAll(final String parseString, final String openTag, final String closeTag) {
        // initialize array and index
        final Vector fieldList = new Vector();
        String fieldValue;

        // initialize search
        int searchStart = 0;
        int workStart;
        int workEnd;
        while (searchStart >= 0) {
            // look for segment
            if ((searchStart = parseString.indexOf(openTag, searchStart)) >= 0) {
                // extract starting point
                workStart = searchStart + openTag.length();

                // extract ending point
                workEnd = parseString.indexOf(closeTag, workStart);

                // extract segment text
                fieldValue = parseString.substring(workStart, workEnd);

                // push into vector
                if (fieldValue.compareTo("") != 0) {
                    // add text segment to list
                    fieldList.add(fieldValue);
                }

                // adjust start for next search
                searchStart = workEnd;
            }
        }

        return fieldList;
    }


    // method to return text between first pair of tags
    public static String extractBetween(final String parseString, final String openTag, final String closeTag) {
        // initialize placeholders
        String fieldValue = "";

        // check for empty string
        int workStart;
        if (parseString.compareTo("") != 0) {
            // search for text using opening tag
            if ((workStart = parseString.indexOf(openTag)) >= 0) {
                // adjust start
                workStart += openTag.length();

                // extract text between tags
                fieldValue = parseString.substring(workStart, parseString.indexOf(closeTag, workStart));
            }
        }

        return fieldValue;
    }

    // method to return text between tags starting at given offset
    private static String extractBetweenFrom(final String parseString, final String openTag, final String closeTag, final int savedStart) {
        // initialize placeholders
        String fieldValue = "";

        // check for empty string
        int workStart;
        if (parseString.compareTo("") != 0) {
            // search for text using opening tag
            if ((workStart = parseString.indexOf(openTag, savedStart)) >= 0) {
                // adjust start
                workStart += openTag.length();

                // extract text between tags
                fieldValue = parseString.substring(workStart, parseString.indexOf(closeTag, workStart));
            }
        }

        return fieldValue;
    }
    /**********/

    /***** Method to return number from value between tags *****/
    public static int extractInt(final String parseString, final String openTag, final String closeTag) {
        // initialize work fields
        int intValue;

        try {
            intValue = Integer.parseInt(extractBetween(parseString, openTag, closeTag));
        } catch (NumberFormatException error) {
            // default to zero
            intValue = 0;
        }

        return intValue;
    }
    /**********/

    /***** Method to wrap each string element in prefix and suffix *****/
    public static String join(final Vector valueArray, final String prefix, final String suffix) {
        // initialize placeholders
        String fieldValue = prefix;

        // initialize enumerator
        final Enumeration itemList = valueArray.elements();

        // add values from list
        if (itemList.hasMoreElements()) {
            fieldValue += (String) itemList.nextElement();
        }
        while (itemList.hasMoreElements()) {
            fieldValue += suffix + prefix + (String) itemList.nextElement();
        }

        return fieldValue + suffix;
    }
    /**********/

}
