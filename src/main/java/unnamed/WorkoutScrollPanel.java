/*
 * Places the workout chart in a borderless scroll pane and attaches both grid mouse handlers to
 * that pane. The handlers get this panel and read scrollPane and workoutGrid on each event, not
 * when they are built. setHoverEnabled sets the loaded flag on the SearchParams that was also
 * given to the chart.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class WorkoutScrollPanel extends JPanel {
	   JScrollPane scrollPane;
		private MainWindow app = null;
		private ChartDashboard workouts = null;
		private SearchParams gridState = null;
		public ChartPanel2 workoutGrid = null;
		    public WorkoutScrollPanel(MainWindow mainWindow, ChartDashboard dashboard, SearchParams searchParams) {
		        app = mainWindow;
		        workouts = dashboard;
		        gridState = searchParams;

		        scrollPane = new JScrollPane();
		        setBackground(new Color(143, 186, 228));
		        setMinimumSize(new Dimension(20, 20));
		        // A preferred size of 32767 on each side asks the layout for as much room as it
		        // will give.
		        setPreferredSize(new Dimension(32767, 32767));
		        setLayout(new BorderLayout());
		        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		        scrollPane.setMinimumSize(new Dimension(10, 10));
		        scrollPane.setPreferredSize(new Dimension(10, 10));
		        // The handlers are added before workoutGrid exists; this works only because they
		        // read it at event time.
		        scrollPane.addMouseMotionListener(new GridMouseMotionHandler(this));
		        scrollPane.addMouseListener(new GridMouseHandler(this));

		        add(scrollPane, "Center");

		        // The app's theme text-field colour fills both this panel and the scroll pane.
		        Color background = app.themeSettings.textFieldBackground;
		        setBackground(background);
		        scrollPane.setBackground(background);
		        this.workoutGrid = new ChartPanel2(app, gridState);
		        scrollPane.setViewportView(this.workoutGrid);
		    }

		    /**
		     * Only disabling forces a repaint, which removes a highlight left on screen; enabling
		     * waits for the next repaint.
		     */
		    public final void setHoverEnabled(boolean enabled) {
				gridState.loaded = enabled;
				if (!enabled)
				    workoutGrid.repaint();
			}
}
