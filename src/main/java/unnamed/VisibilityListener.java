package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

/**
	Disable or enable the chart's Special menu entry when the panel is shown or hidden.
**/
final class VisibilityListener extends ComponentAdapter {

	private NutritionChartPanel owner = null;

	VisibilityListener(NutritionChartPanel owner) {
		super();
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void componentShown(ComponentEvent e) {
		owner.host.setSpecialMenuEnabled("Nutrition Tool Chart", false);
	}

	@Override
	public final void componentHidden(ComponentEvent e) {
		owner.host.setSpecialMenuEnabled("Nutrition Tool Chart", true);
	}

}
