/*
 * A plain mutable holder of program parts, with public fields and no behaviour; every reference
 * starts null except name, which starts empty, and active, which starts false.
 */
package unnamed;

import java.util.Vector;

public final class ProgramData
{
//
// Members
//
public NutritionData       mealPlan  = null;
public BodyStats     foodLog   = null;
public HealthStats  exerciseLog   = null;
public Summary   profile      = null;
public ItemList       schedule  = null;
public NutritionLabel       reminder  = null;
public GridSpec           goal      = null;
public Vector   mealList  = null;
public Vector  workoutList = null;
public String   name        = "";
public Vector      entries     = null;
public String   notes       = null;
public boolean  active      = false;
}
