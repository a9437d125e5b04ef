/*
 * Keeps recipes as FoodItem records keyed by id, parsed from and written to tagged text through
 * parseRecord and formatRecord. After the inherited load, an empty store is seeded with a root
 * entry "0" and thirty category entries, "1" to "30", whose file flag is "Y". search matches query
 * words against the names of all other entries and returns renamed copies. toEntry turns one
 * recipe into an EntryRecord and can scale its nutrients to a new weight.
 */
package unnamed;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Database for recipes.
 **/
public final class RecipeStore extends Database {

	private final int pageSize = 15;

	/**
	 * search accepts a trimmed query only when its length is strictly between minQueryLength and
	 * maxQueryLength, which means 2 to 99 characters.
	 */
	private final int minQueryLength = 1;

	private final int maxQueryLength = 100;

	private NumberFormats calculator = null;

	public RecipeStore( MainWindow frame , String path ) {
		super.frame = frame;
		this.path = path;
		calculator = new NumberFormats();
	}

	@Override
	public final void load( String path ) {

		super.load( path );

		// Seeding happens only when loading produced no records, so an existing recipe store keeps
		// its own tree.
		if( records.isEmpty() ) {
			String[] names = {
					"Appetizer", "Barbeque",
					"Beef", "Beverages", "Bread", "Brunch", "Cake", "Chicken", "Christmas", "Cookie",
					"Dessert", "Energy", "Gourmet", "Healthy", "Holiday", "Italian ", "Kids",
					"Low-Carb", "Main Dish", "Mexican", "Pasta", "Pie", "Pork", "Quick",
					"Salad", "Seafood", "Side Dish",  "Soup", "Thanksgiving", "Vegetarian"
			};
			// Create the root directory
			FoodItem dir = new FoodItem();
			dir.id = "0";
			dir.name = "Recipes";
			dir.file = "Y";
			dir.notes = "Y";
			// Create the subdirectories
			for( int i = 0 ; i < names.length ; i++ ) {
				FoodItem category = new FoodItem();
				category.name = names[i];
				// Each id is the position in names plus one, so Appetizer is "1" and Vegetarian is
				// "30". The root's children list and each category's path link them by these ids.
				category.id = Integer.toString( i + 1 );
				category.path = dir.id;
				category.file = "Y";
				dir.children.add( category.id );
				put( category.id, category );
			}
			put( dir.id, dir );
		}

	}

	@Override
	public final void addRecord( String record ) {
		FoodItem recipe = ( FoodItem ) parseRecord( record );
		records.put( recipe.id, recipe );
	}

	@Override
	public final Object parseRecord( String record ) {

		FoodItem recipe = new FoodItem();

		recipe.name = xml.extractBetween( record, "<na>", "</>" );
		recipe.rate = xml.extractBetween( record, "<ra>", "</>" );
		recipe.pulseRate = xml.extractBetween( record, "<ph>", "</>" );
		recipe.maxPulse = xml.extractBetween( record, "<pm>", "</>" );
		recipe.threshold = xml.extractBetween( record, "<th>", "</>" );
		recipe.timeSpent = xml.extractBetween( record, "<tm>", "</>" );
		recipe.servingSize = xml.extractBetween( record, "<se>", "</>" );
		recipe.servingSpan = xml.extractBetween( record, "<ss>", "</>" );
		recipe.weightLimit = xml.extractBetween( record, "<wt>", "</>" );
		recipe.repeatCount = xml.extractBetween( record, "<re>", "</>" );

		recipe.direction = xml.extractBetween( record, "<di>", "</>" );

		// The per-serving nutrient values stay as text here, and toEntry parses them when it
		// computes or scales an entry.
		recipe.caloriesPerServing = xml.extractBetween( record, "<ca>", "</>" );
		recipe.proteinPerServing = xml.extractBetween( record, "<pr>", "</>" );
		recipe.carbPerServing = xml.extractBetween( record, "<cb>", "</>" );
		recipe.fatPerServing = xml.extractBetween( record, "<fa>", "</>" );
		recipe.sugarPerServing = xml.extractBetween( record, "<su>", "</>" );
		recipe.sodiumPerServing = xml.extractBetween( record, "<so>", "</>" );
		recipe.cholesterolPerServing = xml.extractBetween( record, "<ch>", "</>" );
		recipe.fiberPerServing = xml.extractBetween( record, "<fi>", "</>" );
		recipe.potassiumPerServing = xml.extractBetween( record, "<po>", "</>" );

		// Photos sit inside a <pho> section, and each <i> item within it becomes one element of
		// the photo list.
		String pictures = xml.extractBetween( record, "<pho>", "</pho>" );
		recipe.photos.items = xml.extractAll( pictures, "<i>", "</i>" );

		// Get the record id, the directory path and the file/directory flag
		recipe.id = xml.extractBetween( record, "<id>", "</>" );
		recipe.path = xml.extractBetween( record, "<pi>", "</>" );
		recipe.file = xml.extractBetween( record, "<f>", "</>" );

		// Get the file comment
		recipe.notes = xml.extractBetween( record, "<h>", "</>" );

		// Get the subdirectories
		recipe.children = xml.extractAll( record, "<c>", "</c>" );

		return recipe;
	}

	@Override
	public final String formatRecord( Object record ) {
		FoodItem recipe = ( FoodItem ) record;
		return "<record>" + recipe.toXml() + "</record>";
	}

	/**
	 * Returns copies of the recipes whose names contain every word of the query,
	 * or null if the query is rejected or nothing matches.
	 **/
	public final Vector search( String tags ) {

		Vector results = new Vector();
		Vector recipes = new Vector();
		boolean success = false;

		// tags must not be null, since trim is called on it first. Both the query and the names
		// are uppercased, so matching ignores case.
		tags = tags.trim();
		int length = tags.length();

		// A one-letter query such as "a" fails this check, success stays false, and the method
		// returns null.
		if( length > minQueryLength && length < maxQueryLength ) {

			tags = tags.toUpperCase();
			StringTokenizer tokens = new StringTokenizer( tags, " " );
			int numberOfTokens = tokens.countTokens();

			// Words are split on single spaces, and each word becomes one token that must be found
			// in a name.
			while( tokens.hasMoreTokens() )
				recipes.addElement( tokens.nextToken() );

			if( records != null ) {

				FoodItem recipe;

				Enumeration all = records.elements();
				while( all.hasMoreElements() ) {

					recipe = ( FoodItem ) all.nextElement();

					// Root and category entries are flagged "Y", so they never appear in the
					// results.
					if( !recipe.file.equals( "Y" ) ) {
						int matchCount = 0;
						String name = recipe.name.toUpperCase();
						Enumeration selected = recipes.elements();
						while( selected.hasMoreElements() ) {
							String token = ( String ) selected.nextElement();
							// Each token is a plain substring test: "PIE" matches "APPLE PIE" and
							// also "PIECRUST". A repeated query word counts once per repetition,
							// so "pie pie" still matches a name containing PIE.
							if( name.indexOf( token ) >= 0 ) {
								matchCount++;
								// Once every token has matched, a copy is added with "RECIPE:  "
								// prefixed to its name and the token loop stops. Renaming the copy
								// leaves the stored recipe's name unchanged.
								if( matchCount == numberOfTokens ) {
									FoodItem result = new FoodItem( recipe );
									result.name = "RECIPE:  " + recipe.name;
									results.addElement( result );
									success = true;
									break;
								}
							}
						}
					}
				}
			}
		}
		// No match returns null rather than an empty Vector, so callers must check for null.
		if( !success )
			results = null;

		return results;
	}

	/**
	 * Copies the recipe's serving and per-serving nutrient fields into a new EntryRecord. When
	 * scale is true, newSize becomes the weight and each nutrient is multiplied by newSize divided
	 * by the recipe's weightLimit.
	 */
	public final EntryRecord toEntry( FoodItem recipe, boolean scale, double newSize ) {

		EntryRecord entry = new EntryRecord();

		entry.name = recipe.name;
		entry.sets = recipe.servingSize;
		entry.sessionDuration = recipe.servingSpan;
		entry.pace = recipe.potassiumPerServing; // Store potassium in pace
		entry.fitnessCode = "";

		entry.calories = recipe.caloriesPerServing;
		entry.protein = recipe.proteinPerServing;
		entry.carbs = recipe.carbPerServing;
		entry.fat = recipe.fatPerServing;
		entry.sugar = recipe.sugarPerServing;
		entry.sodium = recipe.sodiumPerServing;
		entry.cholesterol = recipe.cholesterolPerServing;
		entry.fiber = recipe.fiberPerServing;
		entry.weight = recipe.weightLimit;

		// A blank serving span is shown as "unspecified" instead of an empty string.
		if( entry.sessionDuration.trim().equals( "" ) )
			entry.sessionDuration = "unspecified";

		double originalSize = calculator.parseDouble( entry.weight );
		// Scaling is skipped when the stored weight parses to zero or less, which avoids dividing
		// by it, and the entry then keeps the recipe's values. For weight 200 and newSize 300 the
		// factor is 1.5, so calories "100" becomes 150 before formatFixed with 3.
		if( scale && originalSize > 0 ) { // Original size must be non-zero

			double scaleFactor = newSize / originalSize;
			// The new weight is written with String.valueOf, so a newSize of 300 is stored as
			// "300.0".
			entry.weight = String.valueOf( newSize );

			double calories = calculator.parseDouble( entry.calories ) * scaleFactor;
			entry.calories = calculator.formatFixed( calories, 3 );
			double protein = calculator.parseDouble( entry.protein ) * scaleFactor;
			entry.protein = calculator.formatFixed( protein, 3 );
			double carbs = calculator.parseDouble( entry.carbs ) * scaleFactor;
			entry.carbs = calculator.formatFixed( carbs, 3 );
			double fat = calculator.parseDouble( entry.fat ) * scaleFactor;
			entry.fat = calculator.formatFixed( fat, 3 );
			double sugar = calculator.parseDouble( entry.sugar ) * scaleFactor;
			entry.sugar = calculator.formatFixed( sugar, 3 );
			double sodium = calculator.parseDouble( entry.sodium ) * scaleFactor;
			entry.sodium = calculator.formatFixed( sodium, 3 );
			double cholesterol = calculator.parseDouble( entry.cholesterol ) * scaleFactor;
			entry.cholesterol = calculator.formatFixed( cholesterol, 3 );
			double fiber = calculator.parseDouble( entry.fiber ) * scaleFactor;
			entry.fiber = calculator.formatFixed( fiber, 3 );
		}

		// other is the weight left after protein, carbs and fat, using the scaled values when
		// scaling ran. For example, weight 300 with protein 10, carbs 50 and fat 15 gives "225.0".
		double weight = calculator.parseDouble( entry.weight );
		double protein = calculator.parseDouble( entry.protein );
		double carbs = calculator.parseDouble( entry.carbs );
		double fat = calculator.parseDouble( entry.fat );
		entry.other = String.valueOf( weight - (protein + carbs + fat) );

		return entry;
	}

}
