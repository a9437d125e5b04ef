package unnamed;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

/**
 * Custom FileFilter related to the filenames' extensions.
 * 
 */
public final class ExtensionFileFilter extends FileFilter {
	/**
	 * Hashtable containing the extensions.
	 */
	private Hashtable extensions = null;
	
	/**
	 * Description of the filefilter.
	 */
	private String description = null;
	
	/**
	 * Cached full description, including the extensions.
	 */
	private String cachedDescription = null;
	
	/**
	 * Defines if the extensions should be shown.
	 */
	private boolean showExtensions = true;
	
	/**
	 * Creates a new ExtensionFileFilter.
	 */
	public ExtensionFileFilter() {
		this.extensions = new Hashtable();
	}
	
	/**
	 * Creates the filter by adding one extension.
	 * 
	 * @param specificExtension The specific extension to add to the filter.
	 * @param description Filter description.
	 */
	public ExtensionFileFilter(final String specificExtension, final String description) {
		this();
		this.addExtension(specificExtension);
		this.setDescription(description);
	}
	
	/**
	 * Creates the filter by adding an assortment of extensions.
	 * 
	 * @param filters Array of extension filters.
	 * @param description Filter description.
	 */
	public ExtensionFileFilter(final String[] filters, final String description) {
		this();
		
		for (int i = 0; i < filters.length; i++) {
			this.addExtension(filters[i]);
		}
		
		this.setDescription(description);
	}
	
	/**
	 * Checks if a file is allowed to be chosen, based on its extension.
	 * 
	 * @param choice The file to be checked.
	 * @return True if the file can be chosen, False otherwise.
	 */
	@Override
	public final boolean accept(final File choice) {
		boolean outcome = false;
		
		if (choice != null) {
			if (choice.isDirectory()) {
				outcome = true;
			}
			else if ((getExtension(choice) != null) && (this.extensions.get(getExtension(choice)) != null)) {
				outcome = true;
			}
		}
		
		return (outcome);
	}
	
	/**
	 * Retrieves the extension of the file.
	 * 
	 * @param backupChoice File to be checked.
	 * @return A string containing the extension of the file, null otherwise
	 */
	private static String getExtension(final File backupChoice) {
		String result = null;
		
		if (backupChoice != null) {
			String aux = backupChoice.getName();
			final int counter = aux.lastIndexOf('.');
			
			if ((counter > 0) && (counter < (aux.length() - 1))) {
				result = aux.substring(counter + 1).toLowerCase();
			}
		}
		
		return (result);
	}
	
	/**
	 * Adds an extension to the filefilter choices.
	 * 
	 * @param parameterExtension Extension to be added.
	 */
	private void addExtension(final String parameterExtension) {
		if (this.extensions == null) {
			this.extensions = new Hashtable(5);
		}
		
		this.extensions.put(parameterExtension.toLowerCase(), this);
		this.cachedDescription = null;
	}
	
	/**
	 * Gets the filter description.
	 * 
	 * @return Filter description.
	 */
	@Override
	public final String getDescription() {
		if (this.cachedDescription == null) {
			if ((this.description != null) && (this.showExtensions == false)) {
				this.cachedDescription = this.description;
			}
			else {
				if (this.description == null) {
					this.cachedDescription = "(";
				}
				else {
					this.cachedDescription = this.description + " (";
				}
				
				final Enumeration myExtensions = this.extensions.keys();
				
				if (myExtensions.hasMoreElements()) {
					this.cachedDescription += "." + (String) myExtensions.nextElement();
					while (myExtensions.hasMoreElements()) {
						this.cachedDescription += ", ." + (String) myExtensions.nextElement();
					}
				}
				
				this.cachedDescription += ")";
			}
		}
		
		return (this.cachedDescription);
	}
	
	/**
	 * Sets the generic description of the filefilter.
	 * 
	 * @param paramDescription Description input parameter
	 */
	private void setDescription(final String paramDescription) {
		this.description = paramDescription;
		this.cachedDescription = null;
	}
	
}
