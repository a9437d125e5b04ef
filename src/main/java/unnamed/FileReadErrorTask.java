package unnamed;

import java.util.Objects;

final class FileReadErrorTask implements Runnable // posts file read error message
  {
	private String fileName;
  private WorkoutDatabase controller;

  FileReadErrorTask (WorkoutDatabase b, String s)
    {
    fileName = s;
    controller = Objects.requireNonNull(b);
    }

  @Override
  public final void run()
    {
    String message = "<html><b>Error reading file \"" + fileName + "\".</b></html>";
    (new ConfirmationDialog (controller.window, "Error Message", false, message)).setVisible (true);
    }
  }
