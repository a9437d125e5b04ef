/*
 * Keeps activity records as DetailedItem objects keyed by id, read from and written to tagged text
 * through the Database base class's load cycle. After loading, an empty table is seeded with one
 * group record and five child records that point back to it. Other screens pass selections around
 * as ids joined by "~": getSelectableItems turns such a string into sorted checkbox entries, and
 * describeSelected turns it into a comma-separated list of names.
 */
package unnamed;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public final class ActivityTable extends Database {
    /**
     * Stores the owning window and the source path in fields declared in Database; nothing is read
     * until load is called.
     */
    public ActivityTable(MainWindow frame, String path) {
        this.frame = frame;
        this.path = path;
    }

    @Override
    public final void load(String source) {
        // The base load runs first, so the emptiness check below sees whatever the source
        // produced.
        super.load(source);
        // seed the default activities when nothing was loaded
        if (this.records.isEmpty()) {
            ActivityTable table = this;
            String[] names = new String[]{"Running", "Walking", "Cycling", "Swimming", "Weight Training"};
            ListedItem group;
            (group = new DetailedItem()).name = "Equipment";
            // The group takes id 0 so the children, numbered from 1, cannot collide with it; file
            // and notes are both set to Y.
            group.id = "0";
            group.file = "Y";
            group.notes = "Y";

            for(int i = 0; i < names.length; ++i) {
                ListedItem child;
                (child = new DetailedItem()).name = names[i];
                // Ids follow array order: Running gets 1 and Weight Training gets 5, and each
                // child's path holds the group id 0, which links it to its parent.
                child.id = Integer.toString(i + 1);
                child.path = group.id;
                child.file = "Y";
                group.children.add(child.id);
                table.put(child.id, child);
            }

            // The group is stored only after its children list holds all five ids.
            table.put(group.id, group);
        }

    }

    @Override
    public final void addRecord(String text) {
        // Builds the record with parseRecord and stores it under the value read from its <id> tag.
        ListedItem item = (DetailedItem)this.parseRecord(text);
        this.records.put(item.id, item);
    }

    @Override
    public final Object parseRecord(String text) {
        // Each field comes from its own opening tag closed by the shared </> marker, except the
        // photo and child lists, whose blocks use matching close tags and hold repeated <i> or <c>
        // entries.
        DetailedItem item = new DetailedItem();
        item.name = TagParser.extractBetween(text, "<n>", "</>");
        item.subject = TagParser.extractBetween(text, "<sm>", "</>");
        item.subjectDetail = TagParser.extractBetween(text, "<sd>", "</>");
        item.symbol = TagParser.extractBetween(text, "<sy>", "</>");
        item.number = TagParser.extractBetween(text, "<no>", "</>");
        String photoText = TagParser.extractBetween(text, "<pho>", "</pho>");
        item.photo.items = TagParser.extractAll(photoText, "<i>", "</i>");
        item.id = TagParser.extractBetween(text, "<id>", "</>");
        item.path = TagParser.extractBetween(text, "<pi>", "</>");
        item.file = TagParser.extractBetween(text, "<f>", "</>");
        item.notes = TagParser.extractBetween(text, "<h>", "</>");
        item.children = TagParser.extractAll(text, "<c>", "</c>");
        return item;
    }

    @Override
    public final String formatRecord(Object record) {
        // Wraps the item's own markup in a record element, giving the per-record text that the
        // base class writes out.
        return "<record>" + ((DetailedItem)record).toMarkup() + "</record>";
    }

    /**
     * Collects records whose file flag is anything but Y, in the order the records collection
     * enumerates them; the seeded group and default activities all carry Y and are therefore left
     * out.
     */
    public final Vector getVisibleRecords() {
        Vector visible = new Vector();
        Enumeration enumeration = this.records.elements();

        while(enumeration.hasMoreElements()) {
            DetailedItem item;
            if (!(item = (DetailedItem)enumeration.nextElement()).file.equals("Y")) {
                visible.add(item);
            }
        }

        return visible;
    }

    public final SelectableItem[] getSelectableItems(String selectedIds) {
        Vector visible = this.getVisibleRecords();
        // StringTokenizer drops empty tokens, so "2~~5" yields 2 and 5, and an empty string marks
        // nothing as selected.
        StringTokenizer tokenizer = new StringTokenizer(selectedIds, "~");
        Vector selected = new Vector(tokenizer.countTokens());

        while(tokenizer.hasMoreTokens()) {
            selected.add(tokenizer.nextToken());
        }

        // The array is sized from the visible list, so the loop below fills every slot.
        SelectableItem[] items = new SelectableItem[visible.size()];
        int index = 0;

        ListedItem item;
        for(Enumeration enumeration = visible.elements(); enumeration.hasMoreElements(); ++index) {
            item = (DetailedItem)enumeration.nextElement();
            // An item is checked only when its id equals one of the tokens exactly.
            items[index] = new SelectableItem(item.name, item.id, selected.contains(item.id));
        }

        // Sorting happens after the checked flags are set, so the final order comes from
        // ItemNameComparator and not from the records collection.
        Arrays.sort(items, new ItemNameComparator());
        return items;
    }

    /**
     * Looks up each "~"-separated id with get and joins the names of the records found; if ids 1
     * and 3 resolve to the seeded Running and Cycling, "1~3" gives "Running, Cycling".
     */
    public final String describeSelected(String selectedIds) {
        String description = "";
        StringTokenizer tokenizer = new StringTokenizer(selectedIds, "~");

        while(tokenizer.hasMoreTokens()) {
            ListedItem item;
            // An id that get cannot resolve adds nothing to the text.
            if ((item = (DetailedItem)this.get(tokenizer.nextToken())) != null) {
                description = description + item.name;
                if (tokenizer.hasMoreTokens()) {
                    description = description + ", ";
                }
            }
        }

        return description;
    }
}
