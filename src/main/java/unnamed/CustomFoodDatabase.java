package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/** This class parses and formats Custom Food records and has methods for
    searching the Custom Food database based on search criteria. */

public final class CustomFoodDatabase extends Database
  {
  private final int initialCapacity = 15;  // initial capacity of hashtable
  private final int minQueryLength = 1;  // query must be longer than this
  private final int maxQueryLength = 100;  // query must be shorter than this

  private Hashtable customFields;

  private NumberFormats nutritionMath = null;  // nutrition calculation functions

  /// CONSTRUCTOR

  public CustomFoodDatabase (MainWindow f, String title)  // creates an empty database
    {
    frame = f;
    path = title;

    nutritionMath = new NumberFormats();
    }

  // public method addRecord -- adds a single record to database hashtable

  @Override
  public final void addRecord (String record)
    {
    // Records are keyed by title, so a later record with the same title replaces the earlier one.
    RecordData data = (RecordData) parseRecord(record);  // parse record

    records.put (data.title, data);  // add record to hashtable
    }

  // overridden methods parseRecord and formatRecord

  @Override
  public final Object parseRecord (String record)  // creates a hashtable row from data
    {
    RecordData data = new RecordData();

    // Every field is read from between its own opening tag and the shared "</>" marker.
    data.title = xml.extractBetween (record, "<fn>", "</>");
    data.namespace = xml.extractBetween (record, "<ns>", "</>");
    data.subtype = xml.extractBetween (record, "<ss>", "</>");
    data.weight = xml.extractBetween (record, "<w>", "</>");

    data.description = xml.extractBetween (record, "<d>", "</>");
    data.position = xml.extractBetween (record, "<po>", "</>");
    data.figure = xml.extractBetween (record, "<fg>", "</>");
    data.category = xml.extractBetween (record, "<c>", "</>");
    data.phone = xml.extractBetween (record, "<p>", "</>");
    data.calories = xml.extractBetween (record, "<ca>", "</>");
    data.fat = xml.extractBetween (record, "<fa>", "</>");
    data.sodium = xml.extractBetween (record, "<s>", "</>");
    data.sugar = xml.extractBetween (record, "<so>", "</>");
    data.children = xml.extractBetween (record, "<ch>", "</>");
    data.fiber = xml.extractBetween (record, "<fi>", "</>");
    data.warnings = xml.extractBetween (record, "<wa>", "</>");

    return data;
    }

  @Override
  public final String formatRecord (Object data)  // extracts data from a hashtable row
    {
    return "<record>" + ((RecordData) data).toMarkup() + "</record>";
    }

  /// PUBLIC INSTANCE METHODS

  // searchFoodNames creates a sorted vector list of food names for display in display panel

  public final Vector searchFoodNames (String query)  // searches
    {
    Vector nameList = new Vector(), terms = new Vector();
    boolean match = false;
    int findCount = 0;

    query = query.trim();  // remove leading and trailing spaces
    int length = query.length();  // get query length

    // After trimming, the query must be 2 to 99 characters long; "a" or a 100-character query
    // skips the search and yields null.
    if ((length > minQueryLength) && (length < maxQueryLength))  // validate query length
      {
      query = query.toUpperCase();  // convert to upper case

      StringTokenizer parser = new StringTokenizer (query, " ");  // create string parser
      // Counted before the tokens are consumed. A record is a hit only when every term is found
      // somewhere in its name, so "CHIC SOUP" matches "Chicken Noodle Soup". A repeated term
      // counts once per occurrence, so "EGG EGG" matches any name containing EGG.
      int count = parser.countTokens();
      while (parser.hasMoreTokens())  // copy all tokens into vector
        terms.addElement (parser.nextToken());  // for searching

      if (records != null)  /// search through all records
        {
        Enumeration list = records.keys();
        while (list.hasMoreElements())  // each record
          {
          String name = (String) list.nextElement();
          // The key is upper-cased here and the terms at 91, which makes matching
          // case-insensitive.
          String name2 = name.toUpperCase();
          findCount = 0;

          Enumeration t = terms.elements();
          while (t.hasMoreElements())  // search key for each term
            {
            // The query variable is reused to hold the current term; the full query is not needed
            // after tokenizing.
            query = (String) t.nextElement();

            if (name2.indexOf (query) >= 0)  // if match, increment count
              findCount++;
            // Checked inside the term loop so that the record is added once, at the moment its
            // last term matches.
            if (findCount == count)  // if all terms found, it's a hit
              {
              // The prefix "CUSTOM FOOD:  " (two spaces, 14 characters) is what loadRecord strips
              // with substring(14); both must change together.
              nameList.addElement ("CUSTOM FOOD:  " + name);  // add to results list
              match = true;
              break;
              }
            }
          }
        }
      }

    // Null, not an empty list, is returned for a rejected query length, a null table, or no hits,
    // so callers must test for null.
    if (match == false)  // check for case of no matches -> null list
      nameList = null;
    else
      frame.sortProfiles(nameList);  // sort results list

    return nameList;  // return either results list or null
    }

  // loadRecord creates temporary hashtable with custom food fields to be used in detailed display

  public final void loadRecord (String key)
    {
    // The table is replaced on every call, so a key without the prefix leaves it empty and later
    // lookups return null.
    customFields = new Hashtable (initialCapacity);

    int t = key.indexOf("CUSTOM FOOD:  ");  // if string indicated custom food
    if (t >= 0)
      {
      // substring(14) drops the 14-character prefix added by the search methods, leaving the
      // stored title.
      RecordData food = (RecordData) get (key.substring(14));  // extract food name

      // add fields to custom hashtable for display

      customFields.put ("Short description", food.title + ".  " + food.description);
      customFields.put ("Servings", food.namespace);
      customFields.put ("Points", food.position);
      customFields.put ("Food Category", food.figure);

      // The RecordData field names differ from what they hold: category holds calories, phone
      // protein, calories carbohydrate, sodium sugars, sugar sodium, children cholesterol,
      // warnings water. buildEntry uses the same mapping.
      customFields.put ("Calories (Food Energy, kcal)", food.category);
      customFields.put ("Protein (g)", food.phone);
      customFields.put ("Carbohydrate, by difference (g)", food.calories);
      customFields.put ("Total lipid (fat) (g)", food.fat);
      customFields.put ("Total sugars (g)", food.sodium);
      customFields.put ("Sodium (mg)", food.sugar);
      customFields.put ("Cholesterol (mg)", food.children);
      customFields.put ("Total dietary fiber (g)", food.fiber);
      customFields.put ("Water (g)", food.warnings);

      customFields.put ("First household weight", food.weight);
      // A blank or whitespace-only subtype is shown as "unspecified".
      if (food.subtype.trim().compareTo("") == 0)
        customFields.put ("First household weight description", "unspecified");
      else
        customFields.put ("First household weight description", food.subtype);

      // The second household weight is always two servings, for example "50" gives "100.0".
      double weight = 2 * nutritionMath.parseDouble (food.weight);
      customFields.put ("Second household weight", String.valueOf (weight));
      customFields.put ("Second household weight description", "2 Servings");
      }
    }

  // searchRecords creates a vector list of matching food records

  public final Vector searchRecords (String query)
    {
    Vector recordList = new Vector(), terms = new Vector();
    boolean match = false;
    int findCount = 0;

    query = query.trim();  // remove leading and trailing spaces
    int length = query.length();  // get query length

    if ((length > minQueryLength) && (length < maxQueryLength))  // validate query length
      {
      query = query.toUpperCase();  // convert to uppercase

      StringTokenizer parser = new StringTokenizer (query, " ");  // create string parser
      int count = parser.countTokens();
      while (parser.hasMoreTokens())  // copy all tokens into vector
        terms.addElement (parser.nextToken());  // for searching

      if (records != null)  /// search through all records
        {
        // Enumerates the stored records rather than the keys and matches against each record's
        // title.
        Enumeration list = records.elements();
        while (list.hasMoreElements())  // each record
          {
          RecordData food = (RecordData) list.nextElement();
          findCount = 0;

          Enumeration t = terms.elements();
          while (t.hasMoreElements())  // search key for each term
            {
            query = (String) t.nextElement();

            if (food.title.toUpperCase().indexOf (query) >= 0)  // match?
              findCount++;
            if (findCount == count)  // if all terms found, it's a hit
              {
              // A new RecordData carries the prefixed title, so the stored record keeps its plain
              // title.
              RecordData data = new RecordData (food);
              data.title = "CUSTOM FOOD:  " + food.title;  // modify title for display
              recordList.addElement (data);  // add record to results list
              match = true;  // set flag to true
              break;
              }
            }
          }
        }
      }

    // Unlike searchFoodNames, results are not sorted and follow the hashtable's enumeration order.
    if (match == false)  // check for case of no matches -> null list
      recordList = null;

    return recordList;  // return either results list or null
    }

  // buildEntry creates food entry record from a custom food record

  public final EntryRecord buildEntry (RecordData food, boolean changeWeight, double newWeight)
    {
    EntryRecord entry = new EntryRecord();

    entry.name = food.title;
    entry.sets = food.namespace;
    entry.sessionDuration = food.subtype;
    entry.pace = food.position;
    entry.fitnessCode = food.figure;

    entry.calories = food.category;
    entry.protein = food.phone;
    entry.carbs = food.calories;
    entry.fat = food.fat;
    entry.sugar = food.sodium;
    entry.sodium = food.sugar;
    entry.cholesterol = food.children;
    entry.fiber = food.fiber;
    entry.water = food.warnings;

    entry.weight = food.weight;
    // A blank first-weight description becomes "unspecified", as in loadRecord.
    if (entry.sessionDuration.trim().equals(""))
      entry.sessionDuration = "unspecified";

    double weight = nutritionMath.parseDouble (entry.weight);
    // Scaling happens only on request and with a positive stored weight, which keeps the ratio
    // from dividing by zero. For example, 50 g stored and 75 g requested gives ratio 1.5, so 200
    // calories becomes 300 before formatting.
    if (changeWeight && (weight > 0))
      {
      double ratio = newWeight / weight;
      entry.weight = String.valueOf (newWeight);

      double x = ratio * nutritionMath.parseDouble (entry. calories);
      entry.calories = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.protein);
      entry.protein = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.carbs);
      entry.carbs = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.fat);
      entry.fat = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.sugar);
      entry.sugar = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.sodium);
      entry.sodium = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.cholesterol);
      entry.cholesterol = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.fiber);
      entry.fiber = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.water);
      entry.water = nutritionMath.formatFixed (x, 3);
      }

    double value1 =  nutritionMath.parseDouble (entry.protein);
    double value2 =  nutritionMath.parseDouble (entry.carbs);
    double value3 =  nutritionMath.parseDouble (entry.fat);
    // Other is weight minus protein, carbohydrate and fat: 100 g with 10, 20 and 5 gives 65.0. It
    // goes negative when those three exceed the weight.
    double x = nutritionMath.parseDouble(entry.weight) - (value1 + value2 + value3);

    entry.other = String.valueOf(x);

    return entry;  // return entry record
    }

  // buildEntryFromFields creates food entry record from the loaded custom food fields

  public final EntryRecord buildEntryFromFields (boolean changeWeight, String oldWeight)
    {
    // Reads the fields set by loadRecord; before loadRecord has run, customFields is null and this
    // throws.
    EntryRecord entry = new EntryRecord();

    entry.sets = (String) customFields.get("Servings");
    entry.sessionDuration = (String) customFields.get("First household weight description");
    entry.pace = (String) customFields.get("Points");
    entry.fitnessCode = (String) customFields.get("Food Category");

    entry.calories = (String) customFields.get("Calories (Food Energy, kcal)");
    entry.protein = (String) customFields.get("Protein (g)");
    entry.carbs = (String) customFields.get("Carbohydrate, by difference (g)");
    entry.fat = (String) customFields.get("Total lipid (fat) (g)");
    entry.sugar = (String) customFields.get("Total sugars (g)");
    entry.sodium = (String) customFields.get("Sodium (mg)");
    entry.cholesterol = (String) customFields.get("Cholesterol (mg)");
    entry.fiber = (String) customFields.get("Total dietary fiber (g)");
    entry.water = (String) customFields.get("Water (g)");

    String value = (String) customFields.get("First household weight");  // weight?
    double weight = nutritionMath.parseDouble(value);
    // Re-formatting normalizes the weight, so "50" becomes "50.0".
    entry.weight = String.valueOf(weight);  // weight

    if (changeWeight && (weight > 0))
      {
      // The oldWeight argument is parsed and used as the target weight.
      double newWeight = nutritionMath.parseDouble(oldWeight);  // convert from string
      double ratio = newWeight / weight;  // calculate ratio
      // The description becomes, for example, "75.0 grams" only when the target differs from the
      // stored weight.
      if (weight != newWeight)  // if weight has changed
        entry.sessionDuration = String.valueOf(newWeight) + " grams";
      entry.weight = String.valueOf(newWeight);  // values

      double x = ratio * nutritionMath.parseDouble (entry. calories);
      entry.calories = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.protein);
      entry.protein = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.carbs);
      entry.carbs = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.fat);
      entry.fat = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.sugar);
      entry.sugar = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.sodium);
      entry.sodium = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.cholesterol);
      entry.cholesterol = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.fiber);
      entry.fiber = nutritionMath.formatFixed (x, 3);
      x = ratio * nutritionMath.parseDouble (entry.water);
      entry.water = nutritionMath.formatFixed (x, 3);
      }

    double value1 =  nutritionMath.parseDouble (entry.protein);
    double value2 =  nutritionMath.parseDouble (entry.carbs);
    double value3 =  nutritionMath.parseDouble (entry.fat);
    double x = nutritionMath.parseDouble(entry.weight) - (value1 + value2 + value3);

    entry.other = String.valueOf(x);

    return entry;  // return entry record
    }

  // buildNutritionTable creates an array of string fields for display in nutrition info table

  public final String[][] buildNutritionTable (boolean weightPressed, String newWeight)
    {
    String[][] table = null;

    if (customFields != null)  // if fields exists, build table
      {
      // Twelve rows are allocated, but at most one row per label is filled; the remaining rows
      // keep null cells.
      table = new String[12][5];

      int row = 0;  // row in table
      String[] labels = { "Short description", "Calories (Food Energy, kcal)",
                          "Protein (g)", "Total lipid (fat) (g)",
                          "Carbohydrate, by difference (g)", "Total dietary fiber (g)",
                          "Total sugars (g)", "Sodium (mg)", "Cholesterol (mg)" };

      double ratio;
      // With weightPressed, column 1 holds values scaled to the typed weight and column 3 the
      // stored values. Otherwise column 1 is stored and column 3 is two servings. With first 50
      // and second 100 the ratio is 2. The ratio falls back to 1 when the first weight is not
      // positive.
      if (weightPressed == true)
        {
        double weight = nutritionMath.parseDouble(newWeight);

        double firstWeight = 	     // first value is weight in grams
          nutritionMath.parseDouble ((String) customFields.get
          ("First household weight"));

        ratio = (firstWeight > 0) ? weight / firstWeight : 1;  // calculate ratio for conversions
        }
      else
        {
        double firstWeight = 	     // first value is weight in grams
          nutritionMath.parseDouble ((String) customFields.get
          ("First household weight"));
        double secondWeight =	     // second value is the weight of two servings
          nutritionMath.parseDouble ((String) customFields.get
          ("Second household weight"));

        ratio = (firstWeight > 0) ? secondWeight / firstWeight : 1;  // calculate ratio for conversions
        }

      for (int j = 0; j < labels.length; j++)  // for each label, get hashtable value
        {
        String label = labels[j];  // label
        // "Short description" contains "description", so it is skipped and gets no row.
        if ((label.indexOf("household") < 0) && (label.indexOf("description") < 0))
          {
          table[row] = new String[5];  // add fields for row
          for (int i = 0; i < 5; i++)
            table[row][i] = "";

          int t;
          if ((t = label.indexOf("(header)")) >= 0)  // header row?
            {
            if (label.indexOf("blank line") < 0)
              table[row][0] = label.substring(0,t);  // install data
            row++;  // increment row
            }

          else
            {
            double value = 
              nutritionMath.parseDouble ((String) customFields.get (label));
            String y, z;

            if (weightPressed == true)  // value and ratio calculation
              {
              double x = value * ratio;  // weighted value
              y = nutritionMath.formatFixed (x, 3);
              z = nutritionMath.formatFixed (value, 3);
              }
            else
              {
              y = nutritionMath.formatFixed (value, 3);
              double x = value * ratio;  // weighted value
              z = nutritionMath.formatFixed (x, 3);
              }

            // Name and unit are split at the last parentheses. "Calories (Food Energy, kcal)"
            // gives "Calories " (trailing space kept) and "Food Energy, kcal".
            if ((t = label.lastIndexOf("(")) >= 0)
              {
              int s = label.lastIndexOf(")");

              table[row][0] = label.substring(0, t);
              table[row][1] = y;
              table[row][2] = label.substring (t+1, s);
              table[row][3] = z;
              table[row][4] = label.substring (t+1, s);
              }

            row++;  // increment row
            }
          }
        }
      }

    return table;  // return nutrition table
    }

  // Miscellaneous methods used in detailed display

  public final String getShortDescription()
    {
    // These getters read the table built by loadRecord and throw if it has never been called.
    return (String) customFields.get ("Short description");
    }

  public final String getFirstWeightDescription()
    {
    return (String) customFields.get ("First household weight description");
    }

  public final String getSecondWeightDescription()
    {
    return (String) customFields.get ("Second household weight description");
    }

  public final Vector getHouseholdWeightChoices()
    {
    Vector results = new Vector();

    String value1 = (String) customFields.get ("First household weight");
    String append2 = (String) customFields.get ("First household weight description");
    // Builds a choice such as "unspecified (50 g)", followed by the two-serving choice.
    String entry1 = append2 + " (" + value1 + " g)";

    String value2 = (String) customFields.get ("Second household weight");
    String append1 = (String) customFields.get ("Second household weight description");
    String entry2 = append1 + " (" + value2 + " g)";

    results.addElement (entry1);
    results.addElement (entry2);

    return results;
    }
  }
