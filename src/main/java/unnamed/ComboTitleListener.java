package unnamed;

import java.awt.event.ActionListener;
import java.util.Objects;

final class ComboTitleListener implements ActionListener {

	 // Fields

	 // Parent.
	 private Calculator calculator;

	 // Constructors

	 // constructor. 
	 ComboTitleListener(final Calculator calculator) {

		  Objects.requireNonNull(calculator);
		  this.calculator = calculator; 

	 } // ComboTitleListener constructor.

	 // Methods

	 /** performed upon mode text change.
	  * 
	  * @param event The action event. */
	 @Override
	 public final void actionPerformed(final java.awt.event.ActionEvent event) {
		 
		 // only when enabled, and require a mode.
		 final Calculator calculator = this.calculator; 
		 if (calculator.restored == true && calculator.modeCombo.getSelectedIndex() >= 0) {

			 // title
			 final String title = calculator.modeCombo.getSelectedItem().toString();

			 // update.
			 if (calculator.tabs.getComponentCount() > calculator.tabIndex)
					calculator.tabs.setTitleAt(calculator.tabIndex, title);

			 // update profile title.
			 calculator.mainWindow.journalPanel.markDirty();

		  } // no updating.

	 } // actionPerformed method.
	 
} // ComboTitleListener class.
