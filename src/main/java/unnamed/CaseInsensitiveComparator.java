/*
 * Orders values as strings ignoring letter case; both arguments are cast to String, so any other
 * type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class CaseInsensitiveComparator
implements Comparator
{
	@Override
	public final int compare(Object oa, Object ob)
	{
		final String sa = (String)oa;
		final String sb = (String)ob;

		return sa.compareToIgnoreCase(sb);
	}
}
