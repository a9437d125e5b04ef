/*
 * Runs off the event thread to rescale a food entry after a pause. It waits 1.5 seconds, then
 * scales each nutrient field by the ratio of the entered serving size to the dialog's
 * defaultServings. It writes the results back and keeps the new serving size as the base for the
 * next rescale.
 */
package unnamed;

import java.util.Objects;

final class ScaleUpdater implements Runnable {

	private CustomFoodDialog owner;

	ScaleUpdater(final CustomFoodDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// Wait until 1.5 seconds have passed since the stored timestamp
			owner.timestamp = System.currentTimeMillis();
			// The loop rereads owner.timestamp every millisecond, so any write to it during the
			// wait pushes the deadline back.
			while (System.currentTimeMillis() - owner.timestamp < 1500) {
				Thread.sleep(1);
			}

			boolean scaled = false;

			while (!scaled) {
				final CustomFoodDialog dlg = owner;
				final RecordData food = dlg.collectFoodEntry();
				final double servingSize = NumberFormats.parseDouble(food.namespace);
				// Zero, negative and unparseable sizes that come back as NaN all fail this test.
				// The field is reset to 1.0 and the entry is collected again on the next pass.
				if (!(servingSize > 0)) {
					owner.servingsField.setText("1.0");
				} else {
					scaled = true;

					// For example, changing 1 serving to 2 gives a ratio of 2.0, which doubles
					// each value.
					final double ratio = servingSize / owner.defaultServings;
					food.position = dlg.scaleNutrient(food.position, ratio);
					food.weight = dlg.scaleNutrient(food.weight, ratio);
					food.category = dlg.scaleNutrient(food.category, ratio);
					food.phone = dlg.scaleNutrient(food.phone, ratio);
					food.calories = dlg.scaleNutrient(food.calories, ratio);
					food.fat = dlg.scaleNutrient(food.fat, ratio);
					food.sodium = dlg.scaleNutrient(food.sodium, ratio);
					food.sugar = dlg.scaleNutrient(food.sugar, ratio);
					food.children = dlg.scaleNutrient(food.children, ratio);
					food.fiber = dlg.scaleNutrient(food.fiber, ratio);
					food.warnings = dlg.scaleNutrient(food.warnings, ratio);

					owner.pointsField.setText(food.position);
					owner.weightField.setText(food.weight);
					owner.caloriesField.setText(food.category);
					owner.proteinField.setText(food.phone);
					owner.carbField.setText(food.calories);
					owner.fatField.setText(food.fat);
					owner.sugarField.setText(food.sodium);
					owner.sodiumField.setText(food.sugar);
					owner.cholesterolField.setText(food.children);
					owner.fiberField.setText(food.fiber);
					owner.waterField.setText(food.warnings);

					// The field's value becomes the new base, so going on from 2 to 3 scales by
					// 1.5, not 3.
					owner.defaultServings = NumberFormats.parseDouble(owner.servingsField.getText());
				}
			}
		} catch (final Exception ignored) {
		}
	}
}
