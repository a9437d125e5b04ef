/*
 * Loads three text tables from classpath resources into hashtables when constructed: search code
 * pairs (kept both ways), household weights grouped per food number, and raw nutrient record
 * lines. searchFoods ranks the keys of the nutrient lines against a query. loadFood then parses
 * one chosen record into the currentFood table. The measure, description, nutrient and table
 * methods all read currentFood, so loadFood must run before any of them. Record values are per 100
 * grams and are scaled by a gram weight when read.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * One instance keeps every table in memory. currentFood is shared mutable state that each loadFood
 * call replaces, so the accessors always describe the most recently loaded food.
 */
public class NutritionDatabase {
    // constants
    private final int weightTableSize = 13212;
    /**
     * These sizes and the weight table size above are only initial hashtable capacities; more
     * entries simply make a table grow.
     */
    private final int nutrientTableSize = 7542;
    private final int codeTableSize = 231;
    private final int currentFoodSize = 51;
    /**
     * Nutrient table lines of this length or shorter are skipped at load time and can never be
     * found or loaded.
     */
    private final int minNutrientLineLength = 50;
    /**
     * computeNutrients divides water grams by this to report cups; for example, 474 g of water
     * becomes 2 cups.
     */
    private final int waterGramsPerCup = 237;
    // variables
    private MainWindow context = null;  // context pointer
    private NumberFormats numberUtils = null;  // number parsing and formatting helper
    // database hashtables
    private Hashtable nutrientLines;  // nutrient record lines, keyed by description
    /**
     * Each value joins one food's measures as "amount description (grams g)" entries, each ending
     * in "^", which getMeasures splits apart again.
     */
    private Hashtable weightsByFood;  // household weights, keyed by nutrient data bank number
    /**
     * For each code table line, codeWords maps its first "~" field to its second, and wordCodes
     * maps the second back to the first.
     */
    private Hashtable wordCodes, codeWords;  // helper for search
    // current loaded food
    private Hashtable currentFood;  // contains all data for current loaded food record

    /**
     * The three tables load in a fixed order, each in its own try block, and each table is created
     * before its block. An I/O failure in one block prints a message and leaves that table empty
     * while the others still load.
     */
    public NutritionDatabase(MainWindow context)
    {
        String line, searchWord, searchCode, hashKey, hashLine, hashLine2, prevKey;
        StringTokenizer st;
        InputStream is; InputStreamReader isr; BufferedReader br;
        this.context = context;
        // instantiate misc. classes
        numberUtils = new NumberFormats();
        // fill hashtable from codes table
        this.wordCodes = new Hashtable(codeTableSize);  this.codeWords = new Hashtable(codeTableSize);
        // Lines with fewer than two "~" fields throw NoSuchElementException inside the inner try
        // and are skipped. A repeated first or second field replaces the earlier mapping.
        try {
            is = NutritionDatabase.class.getResourceAsStream("/data/nutritionDatabase/foodCodeTable.txt");
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                try {
                    st = new StringTokenizer(line, "~");
                    searchCode = st.nextToken();  searchWord = st.nextToken();
                    this.wordCodes.put(searchWord, searchCode);
                    this.codeWords.put(searchCode, searchWord);
                } catch (NoSuchElementException e) { }  // trap, end of tokens
            }
            br.close();
        }
        catch (MalformedURLException e) { System.out.println("Database Error:  Invalid URL."); }
        catch (FileNotFoundException e) { System.out.println("Database Error:  File not found or cannot be accessed."); }
        catch (IOException e) { System.out.println("Database Error:  File I/O error."); }
        // fill hashtable from weight table
        this.weightsByFood = new Hashtable(weightTableSize);
        // Consecutive lines with the same key are collected into hashLine and stored as one entry
        // only when the key changes, so each food's weights must be adjacent in the file.
        try {
            is = NutritionDatabase.class.getResourceAsStream("/data/nutritionDatabase/foodWeightTable.txt");
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            hashKey = "";  hashLine = "";
            while ((line = br.readLine()) != null) {
                st = new StringTokenizer(line, "^");
                // The key is the text before the first "~" of the first "^" field; the second
                // field is read and discarded.
                prevKey = hashKey;  hashKey = firstToken(st.nextToken(), "~");
                st.nextToken();
                // Built from fields three to five; for example, amount "1", description "~cup~"
                // and grams "240" give "1 cup (240 g)".
                hashLine2 = st.nextToken() + " " + firstToken(st.nextToken(), "~") + " (" + st.nextToken() + " g)";
                // new food begins: store the collected weights of the previous one
                if (hashKey.compareTo(prevKey) != 0) {
                    // prevKey is empty only on the first line, so no empty entry is stored before
                    // the first food.
                    if (prevKey.compareTo("") != 0) { this.weightsByFood.put(prevKey, hashLine);  hashLine = ""; }
                }
                // The trailing "^" keeps entries separable; two lines for one food yield "1 cup
                // (240 g)^1 tbsp (15 g)^".
                hashLine = hashLine + hashLine2 + "^";
            }
            // The last group is never followed by a key change, so it is stored here. If a key
            // reappears later in the file, its later group replaces the earlier one.
            this.weightsByFood.put(hashKey, hashLine);
            br.close();
        }
        catch (MalformedURLException e) { System.out.println("Database Error:  Invalid URL."); }
        catch (FileNotFoundException e) { System.out.println("Database Error:  File not found or cannot be accessed."); }
        catch (IOException e) { System.out.println("Database Error:  File I/O error."); }
        // fill hashtable from  nutrient table
        this.nutrientLines = new Hashtable(nutrientTableSize);
        try {
            is = NutritionDatabase.class.getResourceAsStream("/data/nutritionDatabase/nutrientTable.txt");
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                if (line.length() > minNutrientLineLength) {
                    st = new StringTokenizer(line, "~");
                    // The key is the third "~" token of the line. A later line with the same key
                    // replaces the earlier one.
                    st.nextToken();  st.nextToken();  hashKey = st.nextToken();
                    this.nutrientLines.put(hashKey, line);
                }
            }
            br.close();
        }
        catch (MalformedURLException e) { System.out.println("Database Error:  Invalid URL."); return; }
        catch (FileNotFoundException e) { System.out.println("Database Error:  File not found or cannot be accessed."); return; }
        catch (IOException e) { System.out.println("Database Error:  File I/O error."); return; }
        return;
    }

    /**
     * Replaces currentFood with a new table, then fills it from the nutrient line stored under
     * foodId. Each "^" field is paired in order with a name from n. Callers pass keys returned by
     * searchFoods.
     */
    public final void loadFood(String foodId)
    {
        String token, prevToken, keyLine, foodField;
        final String delim = "^";
        StringTokenizer st;
        Hashtable h;
        // create/reset current food parameter table, load table data
        this.currentFood = new Hashtable(currentFoodSize);  h = this.currentFood;  keyLine = "";
        // An id containing "CUSTOM FOOD", or one absent from nutrientLines, leaves currentFood
        // empty but non-null; getMeasures then returns an empty list.
        if (foodId.indexOf("CUSTOM FOOD") < 0)
            if ((keyLine = (String)this.nutrientLines.get(foodId)) != null) {
                // Delimiters are returned as tokens so that an empty field (two "^" in a row) can
                // be told apart from a filled one.
                st = new StringTokenizer(keyLine, delim, true);  int count = 0;
                // The order of these names must match the field order of the record line, because
                // count advances once per field and picks the name.
                String [] n = { "Nutrient data bank number",
                                "Short description",
                                "Water (g)",
                                "Calories (Food Energy, kcal)",
                                "Protein (g)",
                                "Total lipid (fat) (g)",
                                "Ash (g)",
                                "Carbohydrate, by difference (g)",
                                "Total dietary fiber (g)",
                                "Total sugars (g)",
                                "Calcium (mg)",
                                "Iron (mg)",
                                "Magnesium (mg)",
                                "Phosphorus (mg)",
                                "Potassium (mg)",
                                "Sodium (mg)",
                                "Zinc (mg)",
                                "Copper (mg)",
                                "Manganese (mg)",
                                "Selenium (g)",
                                "Vitamin C (mg)",
                                "Thiamin (mg)",
                                "Riboflavin (mg)",
                                "Niacin (mg)",
                                "Pantothenic acid (mg)",
                                "Vitamin B6 (mg)",
                                "Total Folate (g)",
                                "Folic acid (g)",
                                "Food Folate (g)",
                                "Dietary Folate Equivalents (g)",
                                "Total Choline (g)",
                                "Vitamin B12 (g)",
                                "Vitamin A (IU)",
                                "Vitamin A (mg RAE)",
                                "Retinol (g)",
                                "Alpha-carotene (g)",
                                "Beta-carotene (g)",
                                "Beta-cryptoxanthin (g)",
                                "Lycopene (g)",
                                "Lutein+Zeaxanthin (g)",
                                "Vitamin E (Alpha-tocopherol) (g)",
                                "Vitamin D (mcg)",
                                "Vitamin D (IU)",
                                "Vitamin K (phylloquinone) (g)",
                                "Saturated fatty acid (g)",
                                "Monounsaturated fatty acids (g)",
                                "Polyunsaturated fatty acids (g)",
                                "Cholesterol (mg)",
                                "First household weight",
                                "First household weight description",
                                "Second household weight",
                                "Second household weight description",
                                "Percent refuse (inedible parts; e.g seeds, bone, skin) (g)"
                                };
                prevToken = "";
                while (st.hasMoreTokens()) {
                    // Text fields are wrapped in "~", and firstToken strips them; for example,
                    // "~01001~" becomes "01001". A lone "^" passes through unchanged.
                    token = firstToken(st.nextToken(), "~");
                    // For "a^^b" the tokens are "a", "^", "^", "b", and the stored fields are "a",
                    // "0.0" and "b". Only a "^" that follows another "^" adds a field.
                    if (token.compareTo(delim) != 0)  // if token
                        foodField = token;
                    else if (prevToken.compareTo(delim) == 0)  // double delimiter: empty field
                        foodField = "0.0";
                    else  // single delimiter
                        foodField = null;
                    // prevToken starts empty, so a line beginning with "^" adds no "0.0" for that
                    // first empty field.
                    prevToken = token;
                    if (foodField != null)
                        h.put(n[count++], foodField);
                }
            }
        return;
    }

    /**
     * Returns the text before the first tstr character. If the string holds nothing but
     * delimiters, so no token exists, the whole string comes back unchanged.
     */
    private static String firstToken(String foodField, String tstr)
    {
        StringTokenizer ed;
        if ((ed = new StringTokenizer(foodField, tstr)).countTokens() > 0) return ed.nextToken();
        else return foodField;
    }

    /**
     * Returns the nutrient keys that contain every distinct query word or that word's code, sorted
     * by where the first word appears and then by length. It returns null when nothing matches or
     * the trimmed query is not 2 to 99 characters long.
     */
    public final Vector searchFoods(String s) {
        // create return data variables
        Vector v = new Vector(100);
        // create local variables
        String searchWord, code;
        int count, cutOff, bab;
        int targetCount;  // total number of countable matches in string search
        int bestOffset = 0;
        String m0 = null;
        String c0 = null;
        Hashtable searchTokens;
        // truncate leading and trailing whitespace. if remaining length is not between 2 and 99, return null.
        s = s.trim().toLowerCase();  if ((count = s.length()) > 1 && count < 100)
        {
            boolean found = false;
            // preset first word pointers
            StringTokenizer st = new StringTokenizer(s, " ");
            // targetCount counts repeated words too. Because searchTokens keeps each word once, a
            // query such as "egg egg" needs two matches from one entry and returns null.
            targetCount = st.countTokens();
            m0 = st.nextToken();
            // A word missing from codeWords gets "~" as its code. Keys are "~"-split tokens and
            // cannot contain "~", so that code never matches.
            if ((c0 = (String)this.codeWords.get(m0)) == null) c0 = "~";
            // set specials.  baby foods
            bab = (s.indexOf("baby") < 0) ? 0 : 1;
            // fill searchToken hashtable.  key is search word, value is assoc code.
            st = new StringTokenizer(s, " ");
            // Keys are the distinct query words and values are their codes, so repeated words
            // collapse to one entry here.
            searchTokens = new Hashtable(10);  // initialize searchTokens
            while (st.hasMoreTokens()) {
                if ((code = (String)this.codeWords.get(searchWord = st.nextToken())) == null) code = "~";
                searchTokens.put(searchWord, code);
            }

            // Matching is plain substring search over whole keys, so "egg" also matches a key
            // containing "eggplant".
            Enumeration nutrientEnum = this.nutrientLines.keys();
            while (nutrientEnum.hasMoreElements()) {  // loop through each nutrient record
                String nutrientString = (String)nutrientEnum.nextElement();  // pointer to nutrientRecord
                // skip baby foods unless included in search
                if (nutrientString.indexOf("baby") >= 0 && bab == 0) continue;
                Enumeration searchEnum = searchTokens.keys();
                cutOff = 0;  // reset match count to zero
                while (searchEnum.hasMoreElements()) {  // loop through each searchWord for nutrientRecord
                    searchWord = (String)searchEnum.nextElement();  // pointer to current searchWord
                    code = (String)searchTokens.get(searchWord);  // pointer to assoc. code
                    // record matches if it contains the search word or its code
                    if (nutrientString.indexOf(searchWord) >= 0 || nutrientString.indexOf(code) >= 0) {
                        cutOff++;  // increment match count
                        // The loop breaks once the count reaches targetCount, so a record is added
                        // at most once.
                        if (cutOff >= targetCount) {
                            v.addElement(nutrientString);
                            found = true;  break;
                        }
                    }
                }
            }  // end nutrient records loop
            if (found == false) v = null;
            else
            /*
             * Sort final results by the earliest offset of the first search word or its code
             * (200 points per position), then by string length.
             */
            {
                String stringRecord; int offset0, offset1;
                Object[] vArray = v.toArray();
                for (count = 0; count < vArray.length; count++) {
                    stringRecord = (String)vArray[count];
                    offset0 = stringRecord.indexOf(m0);  // offset for main search word
                    offset1 = stringRecord.indexOf(c0);  // offset for its code
                    // Takes the earlier of the two offsets that exist. Every accepted record
                    // contains m0 or c0, so the result is never negative here.
                    bestOffset = (offset0 < 0) ? offset1 : (offset1 >= 0 && offset1 < offset0) ? offset1 : offset0;
                    // The score is left-padded to five digits so string sorting orders it
                    // numerically. For example, offset 0 and length 30 give "00030", and offset 3
                    // and length 40 give 3*200+40, or "00640".
                    stringRecord = "00000" + (bestOffset * 200 + stringRecord.length());
                    vArray[count] = stringRecord.substring(stringRecord.length() - 5) + (String)(vArray[count]);
                }
                // Strings sort lexicographically, so equal scores are then ordered by the record
                // text that follows the prefix.
                java.util.Arrays.sort(vArray);  v.clear();
                for (count = 0; count < vArray.length; count++) {
                    stringRecord = (String)vArray[count];
                    // Removes the five-digit score, so callers receive the original keys.
                    v.addElement(stringRecord.substring(5));
                }
            }
        } else v = null;
        return v;  // return values
    }

    /**
     * Lists the display measures of the loaded food. It uses the stored household weights when
     * there are any, otherwise the first and second measures, and then always ends with "100 grams
     * (100 g)" unless that entry is already present.
     */
    public final Vector getMeasures()
    {
        Vector v = new Vector();  // create/reset return vector
        String starter;  // background measure string
        String weights;  // used to read household weight string
        String ndb = (String)this.currentFood.get("Nutrient data bank number");
        if (ndb != null) {  // current food exists
            if ((weights = (String)this.weightsByFood.get(ndb)) != null) {  // database weights exist for this food
                StringTokenizer st = new StringTokenizer(weights, "^");
                while (st.hasMoreTokens()) v.addElement(st.nextToken());
            }
            else {
                // no database weights: use first and second measures
                v.addElement(getFirstMeasure());
                // getSecondMeasure falls back to "200 grams (200 g)" when the first measure is
                // already "100 grams (100 g)", so this fallback list never holds the same gram
                // entry twice.
                v.addElement(getSecondMeasure());
            }
            // finally, add one background item for:  100 grams (100 g)
            starter = "100 grams (100 g)";
            // contains compares with equals, so only an exact "100 grams (100 g)" string prevents
            // the extra entry.
            if (!v.contains(starter)) v.addElement(starter);
        }
        return v;  // return values
    }

    /**
     * Rebuilds the short description of the loaded food as a comma-separated word list, swapping
     * each word found in wordCodes for its partner. It needs a loaded food with a short
     * description.
     */
    public final String getDescription()
    {
        String m = null;
        String searchWord;
        m = (String)this.currentFood.get("Short description");
        // Commas become spaces so that "CHEESE,BLUE" splits into the words CHEESE and BLUE, which
        // are rejoined as "CHEESE, BLUE" after any swaps.
        m = m.replace(',', ' ');
        StringTokenizer st = new StringTokenizer(m, " ");
        // m starts as a single space and is trimmed at the end, so an empty description yields "".
        String code;  m = " ";
        while (st.hasMoreTokens()) {
            searchWord = st.nextToken();
            if ((code = (String)this.wordCodes.get(searchWord)) != null) m += code;
            else m += searchWord;
            if (st.hasMoreTokens()) m += ", ";
        }
        m = m.trim();
        return m;  // return values
    }

    /**
     * When the first household weight parses to zero, the 100 gram measure stands in for the
     * stored description.
     */
    public final String getFirstMeasure()
    {
        String number;
        number = (String)this.currentFood.get("First household weight");
        return (numberUtils.parseDouble(number) == 0) ? "100 grams (100 g)" : (String)this.currentFood.get("First household weight description");
    }

    /**
     * Same rule as getFirstMeasure for the second weight, except that when both weights are zero
     * the second becomes 200 grams instead of a second 100.
     */
    public final String getSecondMeasure()
    {
        String measure;
        String number;
        number = (String)this.currentFood.get("Second household weight");
        if (numberUtils.parseDouble(number) == 0) {
            measure = "100 grams (100 g)";
            if (getFirstMeasure().compareTo(measure) == 0) measure = "200 grams (200 g)";
        }
        else measure = (String)this.currentFood.get("Second household weight description");
        return measure;
    }

    /**
     * Scales the per-100-gram values of the loaded food to one gram weight and returns them
     * formatted to three decimals. Fields that are missing or empty are not set on the record.
     */
    public final EntryRecord computeNutrients(boolean isGramWeight, String sMultiplier)
    {
        // create and allow usage of return data variable
        EntryRecord er = new EntryRecord();
        // create local variables
        String nutrientStr;
        double nutrientVal;
        double gramsFactor;  // mulitplier used to calculate nutrient on given gram weight
        // determine gram weight: given directly, or taken from the first household weight
        double multiplier;
        // A given gram weight is used as it is, with no 100 gram default when it is zero or
        // negative.
        if (isGramWeight) multiplier = numberUtils.parseDouble(sMultiplier);
        else
        {
            multiplier = numberUtils.parseDouble((String)this.currentFood.get("First household weight"));
            // A first household weight of zero or less falls back to 100 grams, which returns the
            // stored values unscaled.
            if (multiplier <= 0) multiplier = 100;  // default to 100 grams
        }
        // weight keeps the String.valueOf form, for example "150.0", and is parsed back below to
        // compute other.
        er.weight = String.valueOf(multiplier);
        gramsFactor = multiplier;
        if ((nutrientStr = (String)this.currentFood.get("Calories (Food Energy, kcal)")) != null
                && nutrientStr.compareTo("") != 0) {
            // For example, 150 grams of a food with protein "20.0" per 100 g gives 150*20/100 = 30
            // grams.
            nutrientVal = gramsFactor * numberUtils.parseDouble(nutrientStr) / 100;  // database values are per 100 grams
            er.calories = numberUtils.formatFixed(nutrientVal, 3);
        }
        if ((nutrientStr = (String)this.currentFood.get("Protein (g)")) != null
                && nutrientStr.compareTo("") != 0) {
            nutrientVal = gramsFactor * numberUtils.parseDouble(nutrientStr) / 100;  // database values are per 100 grams
            er.protein = numberUtils.formatFixed(nutrientVal, 3);
        }
        if ((nutrientStr = (String)this.currentFood.get("Carbohydrate, by difference (g)")) != null
                && nutrientStr.compareTo("") != 0) {
            nutrientVal = gramsFactor * numberUtils.parseDouble(nutrientStr) / 100;  // database values are per 100 grams
            er.carbs = numberUtils.formatFixed(nutrientVal, 3);
        }
        if ((nutrientStr = (String)this.currentFood.get("Total lipid (fat) (g)")) != null
                && nutrientStr.compareTo("") != 0) {
            nutrientVal = gramsFactor * numberUtils.parseDouble(nutrientStr) / 100;  // database values are per 100 grams
            er.fat = numberUtils.formatFixed(nutrientVal, 3);
        }
        if ((nutrientStr = (String)this.currentFood.get("Total sugars (g)")) != null
                && nutrientStr.compareTo("") != 0) {
            nutrientVal = gramsFactor * numberUtils.parseDouble(nutrientStr) / 100;  // database values are per 100 grams
            er.sugar = numberUtils.formatFixed(nutrientVal, 3);
        }
        if ((nutrientStr = (String)this.currentFood.get("Sodium (mg)")) != null
                && nutrientStr.compareTo("") != 0) {
            nutrientVal = gramsFactor * numberUtils.parseDouble(nutrientStr) / 100;  // database values are per 100 grams
            er.sodium = numberUtils.formatFixed(nutrientVal, 3);
        }
        if ((nutrientStr = (String)this.currentFood.get("Cholesterol (mg)")) != null
                && nutrientStr.compareTo("") != 0) {
            nutrientVal = gramsFactor * numberUtils.parseDouble(nutrientStr) / 100;  // database values are per 100 grams
            er.cholesterol = numberUtils.formatFixed(nutrientVal, 3);
        }
        if ((nutrientStr = (String)this.currentFood.get("Total dietary fiber (g)")) != null
                && nutrientStr.compareTo("") != 0) {
            nutrientVal = gramsFactor * numberUtils.parseDouble(nutrientStr) / 100;  // database values are per 100 grams
            er.fiber = numberUtils.formatFixed(nutrientVal, 3);
        }
        // Water is scaled like the other nutrients and then divided by waterGramsPerCup; 300 grams
        // of a food with 79 g water per 100 g gives 237 g, or one cup.
        if ((nutrientStr = (String)this.currentFood.get("Water (g)")) != null
                && nutrientStr.compareTo("") != 0) {
            nutrientVal = gramsFactor * numberUtils.parseDouble(nutrientStr) / 100;  // database values are per 100 grams
            // convert grams to cups
            nutrientVal = nutrientVal / waterGramsPerCup;
            // write to return data
            er.water = numberUtils.formatFixed(nutrientVal, 3);
        }
        // weight not accounted for by protein, carbs and fat
        er.other = String.valueOf(numberUtils.parseDouble(er.weight) - (
                        numberUtils.parseDouble(er.protein) + numberUtils.parseDouble(er.carbs) + numberUtils.parseDouble(er.fat)));
        // other is computed from the formatted protein, carbs and fat strings; for example, weight
        // 100 with protein 20, carbs 0 and fat 10 gives "70.0".
        return er;  // return values
    }

    /**
     * Builds display rows of name, first value, first unit, second value and second unit for the
     * loaded food. Section header rows carry only a name and blank rows carry nothing. It returns
     * null only if no food has ever been loaded.
     */
    public final String[][] getNutrientTable(boolean isGramWeight, String number)
    {
        String h[][] = null;
        // check for empty currentFood variable, return null if empty
        if (this.currentFood != null) {
            // n lists 62 names. Six of them are skipped below, which fills rows 0 to 55; rows 56
            // to 59 keep null cells rather than empty strings.
            h = new String[60][5];
            String n[] = { "PROXIMATES:(header)",
                                "Nutrient data bank number",
                                "Short description",
                                "Water (g)",
                                "Calories (Food Energy, kcal)",
                                "Protein (g)",
                                "Total lipid (fat) (g)",
                                "Ash (g)",
                                "Carbohydrate, by difference (g)",
                                "Total dietary fiber (g)",
                                "Total sugars (g)",
                                "blank line(header)",
                                "MINERALS:(header)",
                                "Calcium (mg)",
                                "Iron (mg)",
                                "Magnesium (mg)",
                                "Phosphorus (mg)",
                                "Potassium (mg)",
                                "Sodium (mg)",
                                "Zinc (mg)",
                                "Copper (mg)",
                                "Manganese (mg)",
                                "Selenium (g)",
                                "blank line(header)",
                                "VITAMINS:(header)",
                                "Vitamin C (mg)",
                                "Thiamin (mg)",
                                "Riboflavin (mg)",
                                "Niacin (mg)",
                                "Pantothenic acid (mg)",
                                "Vitamin B6 (mg)",
                                "Total Folate (g)",
                                "Folic acid (g)",
                                "Food Folate (g)",
                                "Dietary Folate Equivalents (g)",
                                "Total Choline (g)",
                                "Vitamin B12 (g)",
                                "Vitamin A (IU)",
                                "Vitamin A (mg RAE)",
                                "Retinol (g)",
                                "Vitamin E (Alpha-tocopherol) (g)",
                                "Vitamin D (mcg)",
                                "Vitamin D (IU)",
                                "Vitamin K (phylloquinone) (g)",
                                "blank line(header)",
                                "LIPIDS:(header)",
                                "Saturated fatty acid (g)",
                                "Monounsaturated fatty acids (g)",
                                "Polyunsaturated fatty acids (g)",
                                "Cholesterol (mg)",
                                "blank line(header)",
                                "OTHER:(header)",
                                "Alpha-carotene (g)",
                                "Beta-carotene (g)",
                                "Beta-cryptoxanthin (g)",
                                "Lycopene (g)",
                                "Lutein+Zeaxanthin (g)",
                                "Percent refuse (inedible parts; e.g seeds, bone, skin) (g)",
                                "First household weight",
                                "First household weight description",
                                "Second household weight",
                                "Second household weight description"
                                };
            // create local variables
            String nutrientStr;
            String weight1Str = "";
            String weight2Str = "";
            double nutrientVal, weight1Val, weight2Val;
            int cutOff, start, end, i, j;
            // compute weight values
            if (isGramWeight) {
                // With a gram weight, the first columns use the given grams and the second columns
                // use the first household weight, with no 100 gram default.
                weight1Val = numberUtils.parseDouble(number);
                weight2Val = numberUtils.parseDouble((String)this.currentFood.get("First household weight"));
            }
            else {
                weight1Val = numberUtils.parseDouble((String)this.currentFood.get("First household weight"));
                weight2Val = numberUtils.parseDouble((String)this.currentFood.get("Second household weight"));
                // Only this household path defaults the second column to 100 grams when the second
                // household weight is zero or less.
                if (weight2Val <= 0) weight2Val = 100;  // default to 100 grams
            }
            // cutOff counts filled rows, while i walks the names. Names containing "household" or
            // "description", and the data bank number, produce no row.
            for (i = cutOff = 0; i < n.length; i++)  // n = field name
                if ((nutrientStr = n[i]).indexOf("household") < 0 && nutrientStr.indexOf("description") < 0
                        && nutrientStr.indexOf("Nutrient data bank number") < 0) {

                    h[cutOff] = new String[5];
                    // Every filled row starts as five empty strings, so any column whose weight is
                    // zero or less stays blank.
                    for (j = 0; j <= 4; j++) h[cutOff][j] = "";
                    if ((start = nutrientStr.indexOf("(header)")) >= 0) {
                        // header
                        if (nutrientStr.indexOf("blank line") < 0) h[cutOff][0] = nutrientStr.substring(0, start);
                        // A blank line header still takes a row, leaving an empty spacer between
                        // sections.
                        cutOff++;
                    }
                    else {
                        // field.  compute assoc. weights
                        nutrientVal = numberUtils.parseDouble((String)this.currentFood.get(nutrientStr));
                        // For example, protein 20 per 100 g at a weight of 150 gives 30 to three
                        // decimals.
                        if (weight1Val > 0) {
                            weight1Str = numberUtils.formatFixed(nutrientVal * weight1Val / 100, 3);
                        }
                        if (weight2Val > 0) {
                            weight2Str = numberUtils.formatFixed(nutrientVal * weight2Val / 100, 3);
                        }
                        // check for units, record field and its assoc. values
                        if ((start = nutrientStr.lastIndexOf("(")) >= 0) {
                            // The unit is the text inside the last parentheses, and the name is
                            // everything before them. "Protein (g)" gives the name "Protein " with
                            // a trailing space and the unit "g", and the refuse entry keeps its
                            // first parenthesis in its name.
                            end = nutrientStr.lastIndexOf(")");
                            h[cutOff][0] = nutrientStr.substring(0, start);
                            if (weight1Val > 0) {
                                h[cutOff][1] = weight1Str;  // first weight value
                                h[cutOff][2] = nutrientStr.substring(start + 1, end);  // units
                            }
                            if (weight2Val > 0) {
                                h[cutOff][3] = weight2Str;  // second weight value
                                h[cutOff][4] = nutrientStr.substring(start + 1, end);  // units
                            }
                        }
                        cutOff++;
                    }
                }
        }
        // h is null only when currentFood has never been set. A food that was loaded but not found
        // still yields header rows plus field rows built from missing values.
        return h;  // return values
    }
}
