package unnamed;

import java.util.Objects;

final class FileNotFoundTask implements Runnable // posts "File not found" message
  {
	private String fileName;
  private WorkoutDatabase controller;

  FileNotFoundTask (WorkoutDatabase b, String s)
    {
    fileName = s;
    controller = Objects.requireNonNull(b);
    }

  @Override
  public final void run()
    {
    String message = "<html><b>File \"" + fileName + "\" not found.</b></html>";
    (new ConfirmationDialog (controller.window, "Error Message", false, message)).setVisible (true);
    }
  }
