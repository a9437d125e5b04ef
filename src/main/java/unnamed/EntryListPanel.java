package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel to show the chart of data entries in a scroll pane
 * 
 *
 */
public final class EntryListPanel extends JPanel
{	/**
	 * Scroll pane holding the list view
	 */
	JScrollPane scrollPane;
	
	/**
	 * Main panel controller
	 */
	private MainWindow owner=null;
	ChartSettingsPanel controller=null;
	SearchParams settings=null;
	public TrendChartPanel listView=null;
	/**
	 * Creates new panel holding the list view
	 * @param logbook reference to main workout form
	 * @param commandPanel the chart settings panel
	 * @param query the settings for the shown data
	*/
	public EntryListPanel(MainWindow logbook,ChartSettingsPanel commandPanel,SearchParams query)
	{	super();
		owner=logbook;
		this.controller=commandPanel;
		settings=query;
		scrollPane=new JScrollPane();
		this.setBackground(new Color(143,186,228));
		this.setFont(new Font("Helvetica Neue",Font.PLAIN,11));
		this.setMinimumSize(new Dimension(20,20));
		this.setPreferredSize(new Dimension(32767,32767));
		this.setLayout(new BorderLayout());
		scrollPane.setFont(new Font("Helvetica Neue",Font.PLAIN,11));
		scrollPane.setMinimumSize(new Dimension(10,10));
		scrollPane.setPreferredSize(new Dimension(10,10));
		scrollPane.addMouseMotionListener(new EntryListMouseMotionListener(this));
		scrollPane.addMouseListener(new EntryListMouseListener(this));
		this.add(scrollPane,BorderLayout.CENTER);
		Color panelColor=this.owner.themeSettings.panelBackground;
		this.setBackground(panelColor);
		scrollPane.setBackground(panelColor);
		listView=new TrendChartPanel(logbook,query);
		scrollPane.setViewportView(listView);		
	}
	public final void setExpanded(boolean expanded)
	{	this.settings.loaded=expanded;
		if(!expanded)
		{	this.listView.repaint();
		}
	}
}
