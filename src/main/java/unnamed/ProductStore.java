package unnamed;

/**
 * Container for zero or more product records.
 */
public final class ProductStore extends Database {

    /**
     * Initialize references.
     */
    public ProductStore(final MainWindow newFrm,
                        final String newStr) {
        frame = newFrm;
        path = newStr;
    }

    /**
     * Parse a record and add it to a Map table ordered by hash key.
     */
    @Override
    public void addRecord(final String txt) {
        final ProductEntry rec = (ProductEntry)parseRecord(txt);
        records.put(rec.productName, rec);
    }

    /**
     * Parse a single record and return it.
     */
    @Override
    public Object parseRecord(final String txt) {
        final ProductEntry data = new ProductEntry();

        data.productName = this.xml.extractBetween(txt, "<pn>", "</>");
        data.weight = this.xml.extractBetween(txt, "<wt>", "</>");
        data.cells = this.xml.parseTable(txt, "<wtb>", "</wtb>", data.columns);
        return data;
    }

    /**
     * Return a record as text that can be read later.
     */
    @Override
    public String formatRecord(final Object rec) {
        final StringBuffer answer = new StringBuffer("<record>");
        final ProductEntry data = (ProductEntry)rec;
        answer.append(data.serialize());
        answer.append("</record>");
        return answer.toString();
    }

}
