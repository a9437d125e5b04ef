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
			tt.startTime = System.currentTimeMillis();
			//sleep until timeout
			while (System.currentTimeMillis() - configPanel.startTime < 500L) Thread.sleep(1L);
			//save new widths
			tt = configPanel;
			ConfigPanel tp = tt;
			TableColumnModel columnModel = tt.table.getColumnModel();
			int c = columnModel.getColumnCount();
			tp.config.columnConfig.columnIndices.clear();
			tp.config.columnConfig.columnWidths.clear();
			for (int i=0; i<c; i++) {
				TableColumn colInfo = columnModel.getColumn(i);
				tp.config.columnConfig.columnIndices.add(i, Integer.toString(colInfo.getModelIndex()));
				tp.config.columnConfig.columnWidths.add(i, Integer.toString(colInfo.getPreferredWidth()));
			}
			tp.controlHost.setPanelVisible(false);
		}	
		catch (Exception e){}
	}
}
