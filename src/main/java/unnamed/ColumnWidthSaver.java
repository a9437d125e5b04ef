/*
 * Saves the table's column layout after a pause: run stamps the panel's startTime, waits until 500
 * ms have passed since it, then stores each column's model index and width in display order and
 * flags the settings modified.
 */
package unnamed;

import java.util.Objects;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

final class ColumnWidthSaver implements Runnable {
	private ConfigPanel configPanel;
	ColumnWidthSaver(ConfigPanel c) {
		super();
		Objects.requireNonNull(c);
		configPanel = c;
	}
	@Override
	public final void run() {
		try{
			//start timing
			ConfigPanel tt = configPanel;
			// The wait rereads startTime, so a later run that restamps it delays this one too.
			tt.startTime = System.currentTimeMillis();
			//sleep until timeout
			while (System.currentTimeMillis() - configPanel.startTime < 500L) Thread.sleep(1L);
			//save new widths
			tt = configPanel;
			ConfigPanel tp = tt;
			TableColumnModel columnModel = tt.table.getColumnModel();
			int c = columnModel.getColumnCount();
			tp.appSettings.settings.weightTimeCounts.clear();
			tp.appSettings.settings.weightTimeWeights.clear();
			for (int i=0; i<c; i++) {
				TableColumn colInfo = columnModel.getColumn(i);
				tp.appSettings.settings.weightTimeCounts.add(i, Integer.toString(colInfo.getModelIndex()));
				tp.appSettings.settings.weightTimeWeights.add(i, Integer.toString(colInfo.getPreferredWidth()));
			}
			tp.appSettings.modified = true;
		}	
		catch (Exception e){}
	}
}
