/*
 * When run, puts a new ControlPanel built for the current profile in the center of the content
 * pane, in place of centerPanel, then lays out and focuses it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.Objects;

final class ReplaceContentPanelRunnable implements Runnable{
	private MainWindow owner;
	ReplaceContentPanelRunnable(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void run() {
		MainWindow parent=this.owner;
		parent.viewPanel=new ControlPanel(parent.mainSelf,parent.appModel,parent.currentProfile);
		parent.getContentPane().remove(parent.centerPanel);
		parent.getContentPane().add(parent.viewPanel,BorderLayout.CENTER);
		// validate recomputes the layout after the remove and add.
		parent.getContentPane().validate();
		parent.getContentPane().requestFocus();
		parent.viewPanel.requestFocus();
		
	}
}
