/*
 * When run, asks FlatLaf to update the UI of the open windows and discards any exception; the
 * owner is only null-checked.
 */
package unnamed;

import com.formdev.flatlaf.FlatLaf;

import java.util.Objects;

final class UpdateLafRunnable implements Runnable{
	UpdateLafRunnable(MainWindow owner){
		super();
		Objects.requireNonNull(owner);
	}
	@Override
	public final void run() {
		try{
			FlatLaf.updateUI();
		}catch(Exception e){}
	}
}
