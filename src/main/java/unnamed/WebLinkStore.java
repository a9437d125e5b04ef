package unnamed;

/**
 * Container for zero or more web link records.
 */
public final class WebLinkStore extends Database {

    /**
     * Initialize references.
     */
    public WebLinkStore(final MainWindow newFrm,
                         final String newStr) {
        frame = newFrm;
        path = newStr;
    }

    /**
     * If no heirarchy exists, create one with the default set of
     * categories.
     */
    @Override
    public void load(final String bufferSoFar) {

        // Keep the records that were loaded.
        super.load(bufferSoFar);
        if (records.isEmpty() == false)
            return;

        // Create a root with the default categories as children.
        String[] list = { "Diet", "Exercise", "Medical", "Nutrition",
                "Recipes", "General" };
        ReferenceEntry root = new ReferenceEntry();
        root.name = "Web Links";
        root.id = "0";
        root.file = "Y";
        root.notes = "Y";
        for(int loop = 0; loop < list.length; ++ loop) {
            final ReferenceEntry record = new ReferenceEntry();
            record.name = list[loop];
            record.id = Integer.toString(loop + 1);
            record.path = root.id;
            record.file = "Y";
            root.children.add(record.id);
            this.put(record.id, record);
        }
        this.put(root.id, root);
    }

    /**
     * Parse a record and add it to a Map table ordered by hash key.
     */
    @Override
    public void addRecord(final String txt) {
        final ReferenceEntry rec = (ReferenceEntry)parseRecord(txt);
        records.put(rec.id, rec);
    }

    /**
     * Parse a single record and return it.
     */
    @Override
    public Object parseRecord(final String txt) {
        final ReferenceEntry data = new ReferenceEntry();

        data.name = this.xml.extractBetween(txt, "<n>", "</>");
        data.description = this.xml.extractBetween(txt, "<d>", "</>");
        data.location = this.xml.extractBetween(txt, "<l>", "</>");
        data.id = this.xml.extractBetween(txt, "<id>", "</>");
        data.path = this.xml.extractBetween(txt, "<pi>", "</>");
        data.file = this.xml.extractBetween(txt, "<f>", "</>");
        data.notes = this.xml.extractBetween(txt, "<h>", "</>");

        // Ids of the child records.
        data.children = this.xml.extractAll(txt, "<c>", "</c>");
        return data;
    }

    /**
     * Return a record as text that can be read later.
     */
    @Override
    public String formatRecord(final Object rec) {
        final StringBuffer answer = new StringBuffer("<record>");
        final ReferenceEntry data = (ReferenceEntry)rec;
        answer.append(data.toXml());
        answer.append("</record>");
        return answer.toString();
    }

}
