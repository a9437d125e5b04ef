/*
 * Keeps course and route entries as NamedEntry records keyed by id, reading and writing each one
 * as a tagged text fragment through parseRecord and formatRecord. After the inherited load runs,
 * an empty store is seeded with a root entry "0" holding two category entries, "1" and "2".
 * Entries whose file flag is "Y" are the root and the categories. getNames skips those entries,
 * while findByName searches every entry.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Database used for courses or routes.
 *
 **/
public final class CourseStore extends Database {

	public CourseStore( MainWindow frame, String path ) {
		this.frame = frame;
		this.path = path;
	}

	@Override
	public final void load( String path ) {

		super.load( path );

		// Seeding happens only when loading produced no records, so an existing store is left as
		// it is.
		if( records.isEmpty() ) {
			String[] names = { "Training", "Races" };
			// Create the root directory
			NamedEntry dir = new NamedEntry();
			dir.name = "Courses and Routes";
			dir.id = "0";
			dir.file = "Y";
			dir.notes = "Y";
			// Create the subdirectories
			for( int i = 0 ; i < names.length ; i++ ) {
				NamedEntry category = new NamedEntry();
				category.name = names[i];
				// Category ids start at "1" because "0" belongs to the root, so Training gets "1"
				// and Races gets "2".
				category.id = Integer.toString( i + 1 );
				category.path = dir.id;
				category.file = "Y";
				// The root lists its children by id and each category points back through path, so
				// the tree is linked both ways by ids alone.
				dir.children.add( category.id );
				put( category.id, category );
			}
			put( dir.id, dir );
		}

	}

	@Override
	public final void addRecord( String record ) {
		NamedEntry session = ( NamedEntry ) parseRecord( record );
		records.put( session.id, session );
	}

	@Override
	public final Object parseRecord( String record ) {

		NamedEntry session = new NamedEntry();

		// Get the record data: name, description and remarks
		session.name = xml.extractBetween( record, "<n>", "</>" );
		session.description = xml.extractBetween( record, "<d>", "</>" );
		session.remarks = xml.extractBetween( record, "<r>", "</>" );

		// Photos sit inside a <pho> section, and each <i> item within it becomes one element of
		// the photo list.
		String pictures = xml.extractBetween( record, "<pho>", "</pho>" );
		session.photos.items = xml.extractAll( pictures, "<i>", "</i>" );

		// Get the record id, the directory path and the file/directory flag
		session.id = xml.extractBetween( record, "<id>", "</>" );
		session.path = xml.extractBetween( record, "<pi>", "</>" );
		session.file = xml.extractBetween( record, "<f>", "</>" );

		// Get the file comment
		session.notes = xml.extractBetween( record, "<h>", "</>" );

		// Get the subdirectories
		session.children = xml.extractAll( record, "<c>", "</c>" );

		return session;
	}

	@Override
	public final String formatRecord( Object record ) {
		NamedEntry session = ( NamedEntry ) record;
		return "<record>" + session.toXml() + "</record>";
	}

	public final Vector getNames() {
		Vector names = new Vector();
		NamedEntry override;
		Enumeration all = records.elements();
		while( all.hasMoreElements() ) {
			override = ( NamedEntry ) all.nextElement();
			if( !override.file.equals( "Y" ) )
				names.add( override.name );
		}
		MainWindow.sortProfiles( names );
		return names;
	}

	/**
	 * Returns the first entry, in enumeration order, whose name equals view exactly, or null when
	 * none matches. Root and category entries can also match.
	 */
	public final NamedEntry findByName( String view ) {
		NamedEntry profile = null;
		NamedEntry override;
		Enumeration all = records.elements();
		while( all.hasMoreElements() ) {
			override = ( NamedEntry ) all.nextElement();
			if( override.name.equals( view ) ) {
				profile = override;
				break;
			}
		}
		return profile;
	}

}
