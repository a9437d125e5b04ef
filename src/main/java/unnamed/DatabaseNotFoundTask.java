package unnamed;

import java.util.Objects;

/**

Task to display an error message concerning a database file that could not be found.

*/

final class DatabaseNotFoundTask implements Runnable
  {
  // Specified on construction
  private String path;
  private Database database;

  /**
  * Constructs the task for the given database and file path.
  */

  DatabaseNotFoundTask(Database aDatabase, String someText)
    {
    super();
    path = someText;
    this.database = Objects.requireNonNull(aDatabase);
    }

  /**
  * Displays error message.
  */

@Override
  public final void run()
    {
    new ConfirmationDialog(database.frame, "Error Message", false,
                           "<html><b>" + database.label + " database file \"" + path +
                             "\" not found.</b></html>").setVisible(true);
    }
  }
