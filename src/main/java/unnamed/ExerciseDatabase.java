/*
 * Keeps a tree of exercises and exercise groups as NamedItem records keyed by string ids, and
 * builds a default tree when the loaded data is empty or older than format 1.9. load hands off to
 * the inherited loader first; item lines captured by parseRecord during that load are kept in
 * legacyLines and turned into exercises afterwards. populateDefaults and addExercise take ids from
 * the shared nextId counter. Each item stores its parent id in path, a group flag in file and a
 * has-children flag in notes. The getters walk that tree through collectNames to list exercises or
 * groups, and findByName scans every record for an exact name.
 */
package unnamed;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**

Database of named exercises organized by group.  Sets up groups and exercises
on first run.

*/

public final class ExerciseDatabase extends Database
  {
  /**
   * Id of the tree root; collectNames leaves out any item whose parent id is "0", so the root's
   * direct children never show up in its results.
   */
  private String rootGroupId = "0";
  /**
   * Equals the first id addExercise hands out after populateDefaults resets nextId to 1, because
   * "Cardiovascular" is the first name added under the root.
   */
  private final String cardioGroupId = "1";
  /**
   * Equals the second id handed out, which goes to "Weight Training"; load also looks this group
   * up by the literal "2".
   */
  private final String weightGroupId = "2";
  private final String cardioCode = "9001";
  private final String weightCode = "9002";
  /**
   * Next id addExercise will assign, incremented once per item; populateDefaults sets it to 1
   * after placing the root at "0".
   */
  private int nextId;

  // Hold onto XML from prior versions until loading completes
  private Vector legacyLines = null;

  /**
   * Constructs exercise database bound to the given window and data file path.
   */

  public ExerciseDatabase(MainWindow frame, String path)
    {
    // Only stores the window and file path; nothing is read until load is called.
    super.frame = frame;
    this.path = path;
    }

  /**
   * Loads data file at specified path.
   */

  @Override
  public final void load(String path)
    {
    // The checks below read records, version and legacyLines only after the inherited load
    // returns, so anything it stored through addRecord and parseRecord is already in place.
    super.load(path);
    // An empty store gets the full default tree and nothing else.
    if (this.records.isEmpty())
      {
      // Seed database with default items
      populateDefaults();
      }
    else if (version < 1.9)
      {
      // Convert standardized XML data to WM 1.9 format
      populateDefaults();
      // legacyLines stays null when no record was parsed in the pre-1.9 format; then only the
      // defaults are rebuilt. Otherwise a new group flagged with file "Y" is made below Weight
      // Training to hold the imported items.
      if (legacyLines != null)
        {
        // Create new group for imported exercises
        NamedItem group = addExercise((NamedItem) get("2"), "WM 1.8 Exercises", true, "");

        // Add old exercises under the imported exercises group
        Enumeration e = legacyLines.elements();
        while (e.hasMoreElements())
          {
          // Trimming first makes whitespace-only lines count as empty, so they are skipped along
          // with truly blank ones.
          String line = ((String) e.nextElement()).trim();
          // Lines beginning with "--" are skipped too; for example "  Bench Press " becomes the
          // exercise "Bench Press", while "-- arms" is dropped.
          if (!line.equals("") && !line.startsWith("--"))
            {
            // Imported items take the next free ids and the weight-training category "W", without
            // the group flag, so getGroups lists them as exercises.
            addExercise(group, line, false, "W");
            }
          }
        }
      }
    return;
    }

  /**
   * Populates database with default groups and exercises.
   */

  private void populateDefaults()
    {
    // Top-level groups
    String[] cardio =
      {
      "Cardiovascular",
      "Weight Training"
      };

    // Cardio exercises
    String[] c =
      {
      "Cardio",
      "Aerobics",
      "Archery",
      "Automobile Repair",
      "Backpacking",
      "Badminton",
      "Baseball",
      "Basketball",
      "Bicycling",
      "Bicycling, Stationary",
      "Billiards",
      "Bowling",
      "Boxing",
      "Broomball",
      "Calisthenics",
      "Canoeing",
      "Carpentry",
      "Carrying Heavy Loads",
      "Child Care",
      "Circuit Training",
      "Cleaning, House",
      "Construction",
      "Cooking/Food Prep.",
      "Cricket",
      "Croquet",
      "Cross Country Skiing",
      "Curling",
      "Cycling",
      "Dancing",
      "Darts, Wall/Lawn",
      "Diving",
      "Electrical Work",
      "Exercise Bike",
      "Farming, General",
      "Fencing",
      "Fishing",
      "Football",
      "Frisbee",
      "Gardening",
      "Golf",
      "Gymnastics",
      "Hacky Sack",
      "Handball",
      "Hatha Yoga",
      "Health Club Exercise",
      "Hiking",
      "Hockey, Field",
      "Hockey, Ice",
      "Horse Grooming",
      "Horse Racing",
      "Horseback Riding",
      "Hunting",
      "Inline Skating",
      "Jai Alai",
      "Jogging",
      "Judo",
      "Karate",
      "Kayaking",
      "Kick Boxing",
      "Kickball",
      "Lacrosse",
      "Lawn Bowling",
      "Marching",
      "Moto-cross",
      "Mountain Biking",
      "Moving Furniture",
      "Moving Household Items",
      "Mowing Lawn, General",
      "Mowing Lawn",
      "Music Playing",
      "Packing/Unpacking",
      "Paddleboat",
      "Painting/Scraping",
      "Playing With Children",
      "Plumbing",
      "Polo",
      "Pushing Stroller",
      "Race Walking",
      "Racquetball",
      "Raking Lawn",
      "Rock Climbing",
      "Rope Jumping",
      "Rowing",
      "Rugby",
      "Running",
      "Sailing",
      "Scrubbing Floors",
      "Scuba Diving",
      "Shoveling Snow",
      "Shuffleboard",
      "Skateboarding",
      "Skating, Ice",
      "Skating, Roller",
      "Ski Jumping",
      "Ski Machine",
      "Skiing, Cross-country",
      "Skiing, Downhill",
      "Skiing, Water",
      "Ski-mobiling, Water",
      "Skin Diving ",
      "Sledding",
      "Snorkeling",
      "Snow Shoeing",
      "Snowmobiling",
      "Soccer",
      "Softball",
      "Squash",
      "Stair-treadmill",
      "Stepping Machine",
      "Stretching",
      "Surfing",
      "Sweeping Garage/Sidewalk",
      "Swimming",
      "Table Tennis",
      "Tae Kwon Do",
      "Tai Chi",
      "Tennis",
      "Treadmill",
      "Unicycling",
      "Volleyball",
      "Walk/Run",
      "Walking",
      "Wallyball",
      "Water Aerobics",
      "Water Calisthenics",
      "Water Polo",
      "Water Volleyball",
      "Whitewater Rafting",
      "Windsurfing",
      "Yoga"
      };

    // Weight training groups
    String[] w =
      {
      "Abdomen",
      "Arms",
      "Back",
      "Buttock",
      "Chest",
      "Legs",
      "Shoulders"
      };

    // Exercises for abdomen
    String[] abdominals =
      {
      "Crunches",
      "Bench Crunches",
      "Sit Ups",
      "Incline Bench Sit Ups",
      "Bench Sit Ups",
      "High Pulley Crunches",
      "Low Pulley Lateral Flexions",
      "Machine Crunches",
      "Incline Leg Raises",
      "Leg Raises",
      "Hanging Leg Raises",
      "Broomstick Twists",
      "Seated Broomstick Twists",
      "Dumbbell Side Bends",
      "Roman Chair Side Bends",
      "Machine Trunk Rotations",
      "Physio-Ball Crunches",
      "Physio-Ball Pikes",
      "Physio-Ball Half Rollbacks",
      "Physio-Ball Plank-to-Knee Tucks",
      "Weighted Physio-Ball Crunches",
      "Cross Body Crunches",
      "Decline Medicine Ball Weighted Twists",
      "Medicine Ball Oblique Crunches",
      "Medicine Ball Reverse Curls",
      "High Cable Chops",
      "Hip Thrusts",
      "Leg and Arm Presses",
      "Reverse Trunk Twists",
      "Scissor Cycle",
      "Sidewinders",
      "Roman Chair Side Bends",
      "Abdominal Chair Leg Raises",
      "Bench Suspended Crunches",
      "Fixed Bar Leg Raises",
      "Floor Pelvic Lifts",
      "Floor Pelvic Rotations",
      "Oblique Crunches",
      "Alternating Floor Oblique Crunches",
      "Lateral Flexions",
      "Lateral Dumbbells Flexions",
      "Bent Leg Raises",
      "Straight Leg Raises"
      };

    // Exercises for arms
    String[] arms =
      {
      "Alternating Dumbbell Curls",
      "Concentration Curls",
      "Hammer Curls",
      "High Pulley Curls",
      "Low Pulley Curls",
      "Barbell Curls",
      "Machine Curls",
      "Preacher Curls",
      "Dumbbell Curls",
      "Biceps Cable Curls",
      "High Cable Curls",
      "Incline Alternating Dumbbell Curls",
      "Reverse Curls",
      "Reverse Wrist Curls",
      "Wrist Curls",
      "Pushdowns",
      "Reverse Pushdowns",
      "One Arm Reverse Pushdowns",
      "Lying Overhead Dumbbell Presses",
      "Lying Triceps Extensions",
      "Rotating French Presses",
      "Dumbbell Triceps Extensions",
      "One Arm Dumbbell Triceps Extensions",
      "Seated Dumbbell Triceps Extensions",
      "Seated EZ Bar Triceps Extensions",
      "Triceps Kickbacks",
      "Triceps Dips",
      "Triceps Press Downs",
      "French Curls",
      "Reverse Barbell Curls",
      "Dumbbell Wrist Curls"
      };

    // Exercises for back
    String[] back =
      {
      "Chin Ups",
      "Reverse Chin Ups",
      "Angled Pull Downs",
      "Lat Pull Downs",
      "Back Lat Pull Downs",
      "Close Grip Lat Pull Downs",
      "Assisted Pull Ups",
      "Straight Arm Lat Pull Downs",
      "Bent Over Barbell Rows",
      "Machine Rows",
      "Seated Cable Rows",
      "Smith-Machine Incline Rows",
      "Physio Ball High Cable Rows",
      "Seated Rows",
      "One Arm Seated Cable Rows",
      "One Arm Dumbbell Rows",
      "Bent Rows",
      "T Bar Rows",
      "Stiff Legged Dead Lifts",
      "Dead Lifts",
      "Sumo Dead Lifts",
      "Back Extensions",
      "Upright Rows",
      "Barbell Shrugs",
      "Dumbbell Shrugs",
      "Machine Shrugs",
      "Pull Ups",
      "Floor Torso Extensions",
      "Floor Horizontal Stabilizations",
      "Bench Torso Extensions",
      "Machine Torso Extensions",
      "Wide Grip Chinups",
      "Close Grip Chinups"
      };

    // Exercises for buttocks
    String[] hips =
      {
      "Walking Lunges",
      "Stationary Lunges",
      "Side Lunges",
      "Forward/Reverse Lunges",
      "Smith-Machine Lunges",
      "Step Or Bench Alternating Forward/Reverse Lunges",
      "Step Or Bench Alternating Forward/Reverse Knee Lift Lunges",
      "Standing Cable Kickbacks",
      "Standing Hip Abductions",
      "Standing Cable Hip Abductions",
      "Standing Elastic Band Hip Abductions",
      "Standing Machine Hip Abductions",
      "Seated Hip Abductions",
      "Floor Hip Abductions",
      "Floor Elastic Band Hip Abductions",
      "Lateral Floor Thigh Raises",
      "Machine Hip Extensions",
      "Standing Hip Extensions",
      "Floor Hip Extensions",
      "Machine All Four Hip Extensions",
      "Low Pulley Hip Extensions",
      "Floor Elastic Band Hip Extensions",
      "Bench Hip Extensions",
      "Prone Hip Extensions",
      "Standing Elastic Band Hip Extensions",
      "Off Floor Pelvic Raises",
      "One Leg Pelvic Raises",
      "Off Bench Pelvic Raises",
      "Posterior Pelvic Tilts",
      "Small Lateral Thigh Flexions"
      };

    // Exercises for chest
    String[] chest =
      {
      "Barbell Bench Presses",
      "Close Grip Bench Presses",
      "Incline Presses",
      "Decline Presses",
      "Push Ups",
      "Parallel Bar Dips",
      "Flat Bench Press",
      "Dumbbell Presses",
      "Flat Bench Dumbbell Flys",
      "Incline Dumbbell Flys",
      "Pectoral Deck Flys",
      "Cable Crossover Flys",
      "Standing Cable Flys",
      "Dumbbell Pullovers",
      "Barbell Pullovers",
      "Bench Dips",
      "Shin Physio-Ball Push Ups",
      "Thighs Physio-Ball Push Ups",
      "Full Push Ups",
      "Knee Push Ups",
      "Incline Low Cable Flys",
      "Machine Chest Presses",
      "Incline Bench Press",
      "Decline Bench Press",
      "Dumbbell Flys",
      "Dips"
      };

    // Exercises for legs
    String[] legs =
      {
      "Squats",
      "Staff Squats",
      "Staff Leg Apart Squats",
      "Front Bar Squats",
      "Elastic Band Squats",
      "Dumbbell Squats",
      "Split Squats",
      "Hack Squats",
      "Jump Squats",
      "Single Leg Bench Squats",
      "Smith Machine Squats",
      "Power Squats",
      "Physio-Ball Wall Squats",
      "Physio-Ball Wall Dumbbell Squats",
      "Physio-Ball Bridges",
      "Physio-Ball Bridge Curls",
      "Physio-Ball Gluteus Lifts",
      "Angled Leg Presses",
      "Leg Presses",
      "Machine Leg Extensions",
      "Dumbbells Thigh Flexions",
      "Thigh Flexions",
      "Leg Apart Thigh Flexions",
      "One Leg Flexions",
      "Roman Chair Thigh Flexions",
      "Alternating Lateral Lunges",
      "Alternating Reverse Step Lunges",
      "Alternating Lateral Lunges",
      "Thigh Raises",
      "Weighted Thigh Raise",
      "Floor Adductors",
      "Low Pulley Adductors",
      "Machine Adductors",
      "Cable Adductors",
      "Seated Adductors",
      "Ball Adductors",
      "Seated Hamstring Curls",
      "Lying Leg Curls",
      "Standing Leg Curls",
      "Seated Leg Curls",
      "Standing Calf Raises",
      "One Leg Toe Raises",
      "Donkey Calf Raises",
      "Seated Calf Raises",
      "Seated Barbell Calf Raises",
      "Romanian Dead Lifts",
      "Dead Lifts",
      "Sumo Dead Lifts",
      "Seated Hamstring Curls",
      "Leg Extensions"
      };

    // Exercises for shoulders
    String[] shoulders =
      {
      "Back Presses",
      "Front Presses",
      "Overhead Dumbbell Presses",
      "One Arm Dumbbell Presses",
      "Dumbbell Lateral Raises",
      "Bent Over Lateral Raise",
      "Front Raises",
      "Side Lying Lateral Raises",
      "Low Pulley Front Raises",
      "Low Pulley Bent Over Lateral Raises",
      "One Dumbbell Front Raises",
      "Incline Side Lying Raises",
      "Barbell Front Raises",
      "Barbell Overhead Presses",
      "Bent Over High Rows",
      "Upright Rows",
      "Nautilus Lateral Raises",
      "Pectoral Deck Rear Deltoid Laterals",
      "Bent Over Standing Rear Flys",
      "Prone Flys",
      "Barbell Shoulder Presses",
      "Dumbbell Shoulder Presses",
      "Seated Lateral Raises",
      "Bent Over Lateral Raises",
      "Dumbbell Shoulder Shrugs"
      };

    // Collect exercise lists in a matrix by index
    String[][] exercises =
      {
      abdominals,
      arms,
      back,
      hips,
      chest,
      legs,
      shoulders
      };

    // Sort exercise lists alphabetically
    Arrays.sort(abdominals);
    // Sorting after the matrix was built still takes effect there, because exercises holds
    // references to these same arrays rather than copies; the group names in w stay in declaration
    // order.
    Arrays.sort(arms);
    Arrays.sort(back);
    Arrays.sort(hips);
    Arrays.sort(chest);
    Arrays.sort(legs);
    Arrays.sort(shoulders);

    // Create root of exercise tree
    NamedItem root = new NamedItem();
    // The root gets file "Y", marking it as a group, and notes "Y", saying it has children. These
    // are the two flags collectNames tests.
    root.name = "Exercises";
    root.id = rootGroupId;
    root.file = "Y";
    root.notes = "Y";
    // Stored under "0" before nextId restarts at 1, so no generated id can collide with the
    // root's.
    put(root.id, root);
    nextId = 1;

    // Add cardio and weight training groups
    addExercises(root, cardio, true, "");

    // Add cardio exercises
    NamedItem group = (NamedItem) get(cardioGroupId);
    // Cardio exercises go under id "1" with category "C" and no group flag, which is what
    // getCardioGroups collects by name.
    addExercises(group, c, false, "C");

    // Add weight training groups
    group = (NamedItem) get(weightGroupId);
    // The seven body-area groups get consecutive ids right after the last cardio exercise, in the
    // unsorted order of w.
    addExercises(group, w, true, "");

    // Add weight training exercises
    int i = 0;
    // The weight group was created just above, so its children are the seven ids added from w, in
    // w's order. Index i therefore pairs Abdomen with abdominals, Arms with arms, and so on
    // through Shoulders with shoulders. Changing the order or length of w without matching the
    // matrix breaks this pairing, and a longer w would index past the matrix.
    Enumeration e = group.children.elements();
    while (e.hasMoreElements())
      {
      String id = (String) e.nextElement();
      NamedItem g = (NamedItem) get(id);
      // Repeated names within or across lists, such as Dead Lifts under both Back and Legs, are
      // not merged; each becomes a separate item with its own id.
      addExercises(g, exercises[i], false, "W");
      i++;
      }

    // Done!

    return;
    }

  /**
   * Adds a named exercise or group to the specified node.
   */

  private NamedItem addExercise(NamedItem parent, String name, boolean hasAlternates, String category)
    {
    // Populate new item's attributes
    parent.notes = "Y";
    // Setting the parent's notes to "Y" above is what makes collectNames descend into the parent
    // later.
    NamedItem exercise = new NamedItem();
    exercise.name = name;
    // The id is the current counter value as a string; for example, with nextId at 3 the item gets
    // "3" and the counter moves to 4.
    exercise.id = Integer.toString(nextId);
    exercise.kind = category;
    nextId++;

    // Link to parent item
    exercise.path = parent.id;
    // The file flag "Y" is how collectNames tells groups from exercises; items added without it
    // keep whatever value NamedItem gives them.
    if (hasAlternates)
      {
      exercise.file = "Y";
      }
    // The parent keeps child ids, not objects, in insertion order, and populateDefaults relies on
    // that order.
    parent.children.add(exercise.id);

    // Store item record
    put(exercise.id, exercise);
    // Returned so callers such as load can hang further items under a group they just made.
    return exercise;
    }

  /**
   * Adds one or more named exercises or groups to specified parent node.
   */

  private void addExercises(NamedItem parent, String[] names, boolean hasAlternates, String category)
    {
    // Add newly named items to parent node
    for (int i = 0; i < names.length; i++)
      {
      // Add new exercise
      addExercise(parent, names[i], hasAlternates, category);
      }

    // Done!
    }

  // Adds an exercise record to the database

  @Override
  public final void addRecord(String data)
    {
    // Parse exercise record
    NamedItem exercise = (NamedItem) parseRecord(data);

    // Store exercise in hashtable using exercise id as key
    records.put(exercise.id, exercise);
    return;
    }

  // Parses exercise record, returning an NamedItem object

  @Override
  public final Object parseRecord(String data)
    {
    // Collect prior version 1.8 data for parsing on initial load
    if (this.version < 1.9)
      {
      // Before 1.9, every item between <i> and </i> in the raw record is saved for load to import;
      // each call replaces the previous vector instead of appending to it.
      legacyLines = TagParser.extractAll(data, "<i>", "</i>");
      }
    
    // Parse exercise data and return it
    NamedItem e = new NamedItem();
    // Most fields are read up to the generic closer "</>", while the photo block, its items and
    // the children use named closing tags.
    e.name = TagParser.extractBetween(data, "<na>", "</>");
    e.kind = TagParser.extractBetween(data, "<t>", "</>");
    
    e.detail = TagParser.extractBetween(data, "<d>", "</>");

    // Collect list of photo file names
    String pho = TagParser.extractBetween(data, "<pho>", "</pho>");
    // Photo file names are taken only from inside the <pho> block, one per <i> element.
    e.photo.items = TagParser.extractAll(pho, "<i>", "</i>");

    e.id = TagParser.extractBetween(data, "<id>", "</>");
    // <pi> holds the parent id, <f> the group flag and <h> the has-children flag, the same three
    // fields addExercise sets.
    e.path = TagParser.extractBetween(data, "<pi>", "</>");
    e.file = TagParser.extractBetween(data, "<f>", "</>");
    e.notes = TagParser.extractBetween(data, "<h>", "</>");
    // Children come back as a vector of id strings, the same shape addExercise builds.
    e.children = TagParser.extractAll(data, "<c>", "</c>");
    return e;
    }

  // Formats exercise record, returning a marked-up data string

  @Override
  public final String formatRecord(Object exercise)
    {
    // Each item is wrapped in a <record> element around whatever NamedItem.toMarkup produces.
    return "<record>" + ((NamedItem) exercise).toMarkup() + "</record>";
    }

  // Returns list of cardio exercise names

  public final Vector getCardioGroups()
    {
    Vector v = new Vector();
    // Collects names of non-group items below the cardio node; the cardio node itself is left out
    // because its parent is the root.
    collectNames(cardioGroupId, false, true, v);
    // When nothing is found, the single name "Cardio" is returned, so callers always get at least
    // one entry.
    if (v.isEmpty())
      {
      // Fall back to default cardio exercise
      v.add("Cardio");
      }
    return v;
    }

  // Returns exercises under the given node as NamedItem objects or string names

  public final Vector getGroups(String ancestorId, boolean returnStrings)
    {
    Vector v = new Vector();
    // A null ancestor means the Weight Training node.
    if (ancestorId == null)
      {
      ancestorId = weightGroupId;
      }
    // Gathers every non-group item anywhere below the ancestor, including exercises inside nested
    // groups such as the imported one, as names or as NamedItem objects.
    collectNames(ancestorId, false, returnStrings, v);
    // The fallback is the string "Weight Training" even when returnStrings is false, so a caller
    // asking for objects can receive a string here.
    if (v.isEmpty())
      {
      // Add weight training group
      v.add("Weight Training");
      }
    return v;
    }

  // Returns weight training groups as NamedItem objects in vector

  public final Vector getEmptyGroupNames()
    {
    Vector v = new Vector();
    // getEmptyOnly true selects items flagged as groups. With the defaults this yields the seven
    // body-area groups, plus the imported group after a legacy load.
    collectNames(weightGroupId, true, false, v);
    // An empty result becomes the single string "No Groups Defined" rather than a NamedItem.
    if (v.isEmpty())
      {
      // Add dummy entry
      v.add("No Groups Defined");
      }
    return v;
    }

  // Collects groups or exercises found under specified node

  private void collectNames(String nodeId, boolean getEmptyOnly, boolean returnStrings, Vector v)
    {
    // Drill down on selected node collecting names from child nodes
    NamedItem node = (NamedItem) get(nodeId);
    // An unknown id adds nothing; below, children whose ids have no record are skipped in the same
    // way.
    if (node != null)
      {
      boolean getThis = false;

      // If selected node has children...
      if (node.notes.equals("Y"))
        {
        // Drill down on children to get grandchildren
        Object[] children = node.children.toArray();
        // Children are visited before the node itself is tested, so results come out depth-first
        // with each group's contents ahead of the group.
        for (int i = 0; i < children.length; i++)
          {
          // Update member list for child node
          NamedItem child = (NamedItem) get((String) children[i]);
          if (child != null)
            {
            collectNames(child.id, getEmptyOnly, returnStrings, v);
            }
          }
        }

      // true keeps only items whose file is "Y" (groups) and false keeps only the rest
      // (exercises), so one call never mixes the two kinds. Tracing getEmptyGroupNames: node "2"
      // descends into Abdomen, whose exercises fail the test, and Abdomen passes and is added.
      // After all seven groups, node "2" passes too but is dropped below because its path is "0".
      if (getEmptyOnly)
        {
        if (node.file.equals("Y"))
          {
          // Mark group
          getThis = true;
          }
        }
      else
        {
        if (!node.file.equals("Y"))
          {
          // Mark exercise
          getThis = true;
          }
        }

      // Collect node?
      if (getThis)
        {
        // Skip items directly under the root node
        if (!node.path.equals("0"))
          {
          // The "0" check above is the root id, which keeps the top-level Cardiovascular and
          // Weight Training nodes out of every list.
          if (returnStrings)
            {
            v.add(node.name);
            }
          else
            {
            v.add(node);
            }
          }
        }
      }
    return;
    }

  // Finds and returns exercise having the specified name

  public final NamedItem findByName(String name)
    {
    // Stays null, and is returned as null, when no record has the name.
    NamedItem exercise = null;

    // Search exercise database for specified name
    Enumeration exercises = records.elements();
    // Linear scan of all records in the store's enumeration order. Matching is exact and
    // case-sensitive, so for a repeated name such as Dead Lifts, whichever record is enumerated
    // first is returned.
    while (exercises.hasMoreElements())
      {
      NamedItem e = (NamedItem) exercises.nextElement();
      if (e.name.equals(name))
        {
        // Select item having match
        exercise = e;
        break;
        }
      }

    // Return named item
    return exercise;
    }
  }
