/*
 * Fills the dialog's form from the custom food picked in the list, then refreshes the modify and
 * delete buttons.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RecipeSelectionListener
implements ListSelectionListener {
    private CustomFoodDialog owner;

    RecipeSelectionListener(CustomFoodDialog owner_) {
        this.owner = Objects.requireNonNull(owner_);
    }

    @Override
    public final void valueChanged(ListSelectionEvent evt_) {
        CustomFoodDialog owner_;
        String selectedName_;
        RecordData r;
        // The form is filled only for a non-empty name that the store holds a record for;
        // otherwise every field keeps its current text.
        if ((selectedName_ = (String)(owner_ = this.owner).foodList.getSelectedValue()) != null && selectedName_.compareTo("") != 0 && (r = (RecordData) owner_.foodStore.customFoods.get(selectedName_)) != null) {
            owner_.nameField.setText(r.title);
            owner_.nameField.setCaretPosition(0);
            // An empty namespace falls back to one serving, so "" shows as 1.0.
            if (r.namespace.equals("")) {
                owner_.servingsField.setText("1.0");
            } else {
                owner_.servingsField.setText(r.namespace);
            }
            owner_.servingsField.setCaretPosition(owner_.servingsField.getText().length());
            // Parsed back from the field text so defaultServings matches what is shown, e.g. 1.0
            // for the fallback.
            owner_.defaultServings = NumberFormats.parseDouble(owner_.servingsField.getText());
            owner_.servingSizeField.setText(r.subtype);
            owner_.weightField.setText(r.weight);
            owner_.descField.setText(r.description);
            owner_.pointsField.setText(r.position);
            owner_.caloriesField.setText(r.category);
            owner_.proteinField.setText(r.phone);
            owner_.carbField.setText(r.calories);
            owner_.fatField.setText(r.fat);
            owner_.sugarField.setText(r.sodium);
            owner_.sodiumField.setText(r.sugar);
            owner_.cholesterolField.setText(r.children);
            owner_.fiberField.setText(r.fiber);
            owner_.waterField.setText(r.warnings);
            owner_.categoryCombo.setSelectedItem(r.figure);
            // Taken after every field and the category are set, so the snapshot covers the whole
            // loaded form.
            owner_.lastEntry = owner_.collectFoodEntry();
        }
        // Runs even when nothing was loaded, such as after the selection is cleared.
        owner_.updateModifyButton();
        owner_.updateDeleteButton();
    }
}
