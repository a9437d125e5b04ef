/*
 * Holds a category, a field and a Y/N sync flag, which describe renders as tagged text.
 */
package unnamed;

public final class FieldSelection {
  public String category = "Nutrition";
  public String field = "Total Calories";
  public String sync = "N";

  /**
   * With the defaults this yields <ca>Nutrition</><df>Total Calories</><sy>N</>.
   */
  public final String describe() {
    return "<ca>" + category + "</><df>" + field + "</><sy>" + sync + "</>";
  }

  public final void setSynced(boolean flag) {
    if (flag) {
      sync = "Y";
    } else {
      sync = "N";
    }
  }
}
