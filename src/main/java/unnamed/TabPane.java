package unnamed;

import javax.swing.JTabbedPane;

// extends UI interface toolkit
public final class TabPane extends JTabbedPane
{ // defaults
  private MainWindow mainFrame=null;
  // construct
  public TabPane (MainWindow mainFrame) { this.mainFrame=mainFrame; }
           

} // end class TabPane
