/*
 * Extends ListedItem, using its name, id, file, path, notes, children and joinWith, and adds
 * nutrition, rate and timing values held as text plus a photos list. The copy constructor copies
 * every field from another item but shares its photos list, while it rebuilds the children vector
 * so each item holds its own. toXml writes the fields in a fixed order, nests the photos list's
 * own text in a named section, and ends with the children.
 */
package unnamed;

/** An item with rate, timing and nutritional attributes. */
public final class FoodItem extends ListedItem {
    public String rate = "";
    public String pulseRate = "";
    public String maxPulse = "";
    public String threshold = "";
    public String timeSpent = "";
    /**
     * The only field with a non-empty default: a new item counts as one serving, written as 1.00.
     */
    public String servingSize = "1.00";
    public String servingSpan = "";
    public String weightLimit = "";
    public String repeatCount = "";
    public String direction = "";
    public String caloriesPerServing = "";
    public String proteinPerServing = "";
    public String carbPerServing = "";
    public String fatPerServing = "";
    public String sugarPerServing = "";
    public String sodiumPerServing = "";
    public String cholesterolPerServing = "";
    public String fiberPerServing = "";
    public String potassiumPerServing = "";

    /**
     * Created by both constructors, but the copy constructor replaces it with the source's list.
     * toXml calls its toXml, so it must not be null.
     */
    public ItemList photos = null;

    public FoodItem() {
        super();
        photos = new ItemList();
    }

    /** Copy constructor — copies all attributes, aliases `photos` (shared reference). */
    public FoodItem(FoodItem src) {
        super();
        photos = new ItemList();

        final FoodItem other = src;
        name                  = other.name;
        rate                  = other.rate;
        pulseRate             = other.pulseRate;
        maxPulse              = other.maxPulse;
        threshold             = other.threshold;
        timeSpent             = other.timeSpent;
        servingSize           = other.servingSize;
        servingSpan           = other.servingSpan;
        weightLimit           = other.weightLimit;
        repeatCount           = other.repeatCount;
        direction             = other.direction;
        caloriesPerServing    = other.caloriesPerServing;
        proteinPerServing     = other.proteinPerServing;
        carbPerServing        = other.carbPerServing;
        fatPerServing         = other.fatPerServing;
        sugarPerServing       = other.sugarPerServing;
        sodiumPerServing      = other.sodiumPerServing;
        cholesterolPerServing = other.cholesterolPerServing;
        fiberPerServing       = other.fiberPerServing;
        potassiumPerServing   = other.potassiumPerServing;
        // Assigns the same list object, so adding or removing photos through the copy also changes
        // the source. The fresh list made above is replaced.
        photos                = other.photos;
        id                    = other.id;
        file                  = other.file;
        path                  = other.path;
        notes                 = other.notes;

        // Copies the children one by one into a new vector that starts with room for one and grows
        // as needed. Each element is cast to String, so a non-String child makes the copy throw
        // ClassCastException.
        children = new java.util.Vector(1);
        final java.util.Enumeration en = other.children.elements();
        for (; en.hasMoreElements();) {
            String item = (String) en.nextElement();
            children.add(item);
        }
    }

    /** Serialize — emits all attributes in canonical order including the nested photos section. */
    public final String toXml() {
        // The inherited fields come after the photos section: id, then path under pi, then file
        // under f, then notes under h. joinWith then wraps each child in a c element.
        return "<na>"  + name  + "</>"
             + "<ra>"  + rate  + "</>"
             + "<ph>"  + pulseRate  + "</>"
             + "<pm>"  + maxPulse   + "</>"
             + "<th>"  + threshold  + "</>"
             + "<tm>"  + timeSpent  + "</>"
             + "<se>"  + servingSize    + "</>"
             + "<ss>"  + servingSpan    + "</>"
             + "<wt>"  + weightLimit    + "</>"
             + "<re>"  + repeatCount    + "</>"
             + "<di>"  + direction      + "</>"
             + "<ca>"  + caloriesPerServing    + "</>"
             + "<pr>"  + proteinPerServing     + "</>"
             + "<cb>"  + carbPerServing        + "</>"
             + "<fa>"  + fatPerServing         + "</>"
             + "<su>"  + sugarPerServing       + "</>"
             + "<so>"  + sodiumPerServing      + "</>"
             + "<ch>"  + cholesterolPerServing + "</>"
             + "<fi>"  + fiberPerServing       + "</>"
             + "<po>"  + potassiumPerServing   + "</>"
             + "<pho>" + photos.toXml()        + "</pho>"
             + "<id>"  + id        + "</>"
             + "<pi>"  + path      + "</>"
             + "<f>"   + file      + "</>"
             + "<h>"   + notes     + "</>"
             + joinWith(children, "<c>", "</c>");
    }
}
