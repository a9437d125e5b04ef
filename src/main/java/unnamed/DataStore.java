package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class creates and maintains all program data stores. applyProfile()
 * loads the per-profile data stores, and purgeUnusedFiles() saves data and
 * deletes photo files that are no longer referenced.
 */

public final class DataStore
  {
  private MainWindow session = null;  // back pointer to global context
  private TagParser tagParser = null;  // XML tag parser
  private Vector savedFiles = null;  // list of photo files associated with records

  // instances of all of the data stores

  public WorkoutDatabase mealLog = null;
  public NutritionDatabase progressLog = null;
  public CustomFoodDatabase customFoods = null;
  public ProductStore workoutPrograms = null;
  public TrackerStore mealPrograms = null;
  public RecordDatabase favorites = null;
  public ExerciseDatabase exercises = null;
  public GroceryStore groceryList = null;
  public RecipeStore recipes = null;
  public ActivityTable equipment = null;
  public WebLinkStore webLinks = null;
  public CourseStore routes = null;
  public UserDataStore userProfiles = null;
  public GlobalPrefs backups = null;

  /** Constructor creates all data stores and loads the user profiles */

  public DataStore (MainWindow f)
    {
    session = f;
    tagParser = new TagParser();

    // if operating system is not Windows, check to see of program data is in old location -- if so,
    // move data to new location

    String dbLocation = "databases";  // location for Windows
    // Outside Windows, data lives under the user's Library folder. If that folder is missing, old
    // locations are tried in order: ./databases, two /Applications paths, then ~/databases as a
    // last resort.
    if (!(System.getProperty("os.name").contains ("Windows")))  // if not Windows
      {
      dbLocation = System.getProperty("user.home") + "/Library/Weightmania/databases";  // new
      File dir = new File(dbLocation);  // new directory
      if (dir.exists() == false)  // if not new directory ...
        {
        // Each assignment replaces dir, so dir ends at the first candidate that is an existing
        // directory, or at ~/databases.
        if ((((dir = new File("databases")).exists() == false) || (dir.isDirectory() == false)) &&  // old locations
            (((dir = new File("/Applications/Weightmania Pro/databases")).exists() == false) || (dir.isDirectory() == false)) &&
            (((dir = new File("/Applications/Weightmania Pro-M/databases")).exists() == false) || (dir.isDirectory() == false)))
          dir = new File(System.getProperty("user.home") + "/databases");
        // The fallback may not exist either, in which case nothing is moved.
        if (dir.exists() && dir.isDirectory())  // old location exists?
          {
          try                                // then move databases directory to new location
            {
            String path = dir.getPath();   // get path
            int t = path.indexOf("/databases");  // extract directory string
            // Backups sit beside the old databases directory: ~/databases gives ~/backups, and a
            // bare "databases" gives "backups".
            String path2 = (t >= 0) ? path.substring(0,t) + "/backups" : "backups";  // then construct backups directory path
            File dir2 = new File(path2);       // backups directory file
            // Files.move throws IOException when a directory with entries cannot be moved
            // directly. The error is only logged, and mkdirs at 568 then creates an empty
            // directory.
            Files.move (dir.toPath(), (new File (dbLocation)).toPath(), StandardCopyOption.REPLACE_EXISTING); // move to new location
            if (dir2.exists() && dir2.isDirectory())  // if backup directory
              {                                      // try to move
              File newBackups = new File(System.getProperty("user.home") + "/Library/Weightmania/backups");
              Files.move (dir2.toPath(), newBackups.toPath(), StandardCopyOption.REPLACE_EXISTING);
              }
            // The globalPrefs.xml that came with the moved data is deleted from the new location.
            dir = new File(dbLocation + "/globalPrefs.xml");  // now delete old globalPrefs.xml file
            if (dir.exists())
              dir.delete();
            }
          catch (IOException ioe)
            {
            System.err.println ("Unable to move databases directory: " + ioe);
            }
          }
        }
      }

    // On Windows this is "databases" relative to the working directory.
    File dir = new File (dbLocation);
    if (dir.exists() == false)    // check for existence of directory
      dir.mkdirs();

    backups = new GlobalPrefs (session);
    // Only the profiles are loaded here; the other stores are created empty and filled by
    // applyProfile.
    userProfiles = new UserDataStore (session, "Profile");         // all other data stores are created 
    userProfiles.load (dbLocation + "/userProfiles.xml");                        // and profiles are loaded

    mealLog = new WorkoutDatabase (session, this);        // created here but not loaded
    progressLog = new NutritionDatabase (session);
    customFoods = new CustomFoodDatabase (session, "Custom Food");
    workoutPrograms = new ProductStore (session, "Workout Program");
    mealPrograms = new TrackerStore (session, "Meal Program");
    favorites = new RecordDatabase (session, "Favorites");
    exercises = new ExerciseDatabase (session, "Exercises");
    groceryList = new GroceryStore (session, "Grocery List");
    recipes = new RecipeStore (session, "Recipes");
    equipment = new ActivityTable (session, "Equipment");
    webLinks = new WebLinkStore (session, "Web Links");
    routes = new CourseStore (session, "Routes");
    }

  /**
   * The applyProfile method loads the per-profile data stores from the paths
   * held in the given profile and records the current photo file paths.
   */

  public final void applyProfile (AppSettings p)
    {
    // All stores that collectFilePaths reads must be loaded before the snapshot is taken.
    favorites.load (p.favoritesPath);
    routes.load (p.routesPath);
    mealLog.load (p.journalPath);
    customFoods.load (p.customFoodsPath);
    workoutPrograms.load (p.workoutProgramsPath);
    mealPrograms.load (p.mealProgramsPath);
    exercises.load (p.exercisesPath);
    groceryList.load (p.groceryListPath);
    recipes.load (p.recipesPath);
    equipment.load (p.equipmentPath);
    webLinks.load (p.webLinksPath);

    // at this time, save all photo filename paths so that altered files can be purged

    savedFiles = collectFilePaths();
    }

  /**
   * The purgeUnusedFiles method, which takes a boolean argument to indicate saving
   * backups, saves the data and deletes all photo files that are no longer referenced.
   */

  public final void purgeUnusedFiles (Boolean backup)
    {
    // Only mealLog and favorites are saved here. The backup argument must not be null.
    mealLog.save();
    favorites.save();
    if (backup.booleanValue()) backups.save();
    if (backup.booleanValue() && backups.getBoolean("autoBackup")) backups.backupDatabases();

    // Files referenced in the last snapshot but no longer referenced are deleted. A file added and
    // dropped since the snapshot is never in savedFiles, so it stays on disk. savedFiles is null
    // until applyProfile has run.
    Vector vector = collectFilePaths();  // any file NOT in will be deleted
    Enumeration list = savedFiles.elements();
    while (list.hasMoreElements())
      {
      String fileName = (String) list.nextElement();
      if (vector.contains(fileName) == false)
        {
        File file = new File(fileName);  // so delete
        if (file.exists())
          file.delete();
        }
      }
    // The current paths become the new snapshot for the next purge.
    savedFiles = vector;
    }

  /**
   * collectFilePaths() gathers all referenced photo file paths, using the addPaths()
   * helper for adding image file paths.
   */

  private Vector collectFilePaths()
    {
    // This method makes a vector of all photo file paths so that altered photos can be purged

    Vector vector = new Vector();                         // get file paths from mealLog
    Enumeration list = mealLog.records.elements();
    while (list.hasMoreElements()) addPaths (vector, ((CompositeRecord) list.nextElement()).photo.items);

    list = recipes.records.elements();                    // from the recipes
    while (list.hasMoreElements()) addPaths (vector, ((FoodItem) list.nextElement()).photos.items);

    list = routes.records.elements();                     // from the routes
    while (list.hasMoreElements()) addPaths (vector, ((NamedEntry) list.nextElement()).photos.items);

    list = equipment.records.elements();                  // from equipment
    while (list.hasMoreElements()) addPaths (vector, ((DetailedItem) list.nextElement()).photo.items);

    list = userProfiles.records.elements();               // from the profiles store
    while (list.hasMoreElements())
      {
      AppSettings settings = (AppSettings) list.nextElement();
      // An empty note is skipped; otherwise the path is the text between "<f>" and "</>".
      if (settings.italicNote.equals("") == false)
        {
        String filePath = tagParser.extractBetween (settings.italicNote, "<f>", "</>");
        if (vector.contains(filePath) == false)
          vector.add (filePath);
        }
      }

      return vector;  // return paths
    }

  private void addPaths (Vector vector, Vector list)
  /** Private helper method adds paths from list to vector */
    {
    Enumeration e = list.elements();
    while (e.hasMoreElements())
      {
      String t = (String) e.nextElement();
      // Empty entries are skipped, and the contains check keeps each path once.
      if (t.equals("") == false)
        {
        t = tagParser.extractBetween (t, "<f>", "</>");
        if (vector.contains(t) == false)
          vector.add (t);
        }
      }
    }
  }
