/*
 * Converts the ten project-management properties between their stored form and the text used for
 * export and import. Three index-aligned arrays link each plain key, display label and storage id
 * key, and lookup maps link keys to container and value-element type names. Date properties are
 * held as epoch-millisecond strings and shown with the date and time patterns from the
 * preferences. Most other properties are backed by named value elements under a container in the
 * project. These are found or created by name when a value is written and resolved back to a name
 * when it is read.
 */
package app.menu;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class PmPropertyMapper {
	
	/**
	 * Position matters: entry i here, in propertyLabels and in propertyIdKeys describe the same
	 * property, so any edit must keep all three arrays in step.
	 */
	public static final String[] propertyKeys = new String[] { "pmStatus",
															   "pmDifficulty",
															   "pmPriority",
															   "pmAuthor",
															   "pmCreateDateTime",
															   "pmLastModified",
															   "pmVersion",
															   "pmIteration",
															   "pmPhase",
															   "pmDiscipline" };
	
	public static final String[] propertyLabels = new String[] { "PM status",
																 "PM Difficulty",
																 "PM Priority",
																 "PM Author",
																 "PM Create Date Time",
																 "PM Last Modified",
																 "PM Version",
																 "PM Iteration",
																 "PM Phase",
																 "PM Discipline" };

	/**
	 * Author and the two date keys carry no "Id" suffix because their values are stored directly
	 * rather than as the id of a value element.
	 */
	public static final String[] propertyIdKeys = new String[] { "pmStatusId",
													  			 "pmDifficultyId",
																 "pmPriorityId",
																 "pmAuthor",
																 "pmCreateDateTime",
																 "pmLastModified",
																 "pmVersionId",
																 "pmIterationId",
																 "pmPhaseId",
																 "pmDisciplineId" };
	
	/**
	 * Set copies of the arrays give the isProperty... checks a hash lookup instead of a scan.
	 */
	private static final Collection propertyKeySet = new HashSet();
	
	static {
		propertyKeySet.addAll(Arrays.asList(propertyKeys));
	}
	
	private static final Collection propertyLabelSet = new HashSet();
	
	static {
		propertyLabelSet.addAll(Arrays.asList(propertyLabels));
	}
	
	private static final Collection propertyIdKeySet = new HashSet();
	
	static {
		propertyIdKeySet.addAll(Arrays.asList(propertyIdKeys));
	}
	
	/**
	 * Gives the element type used when a new value element is created under a container; author
	 * and the dates have no entry.
	 */
	private static final Map metaElementNames = new HashMap();
	
	static {
		metaElementNames.put("pmStatus", "PMStatus");
		metaElementNames.put("pmDifficulty", "PMDifficulty");
		metaElementNames.put("pmPriority", "PMPriority");
		metaElementNames.put("pmVersion", "PMVersion");
		metaElementNames.put("pmIteration", "PMIteration");
		metaElementNames.put("pmPhase", "PMPhase");
		metaElementNames.put("pmDiscipline", "PMDiscipline");
	}
	
	/**
	 * Keyed by plain property key for importValue, while containerIdNames below holds the same
	 * containers keyed by id key for getPropertyValue and storeValue.
	 */
	private static final Map containerNames = new HashMap();
	
	static {
		containerNames.put("pmStatus", "PMStatusContainer");
		containerNames.put("pmDifficulty", "PMDifficultyContainer");
		containerNames.put("pmPriority", "PMPriorityContainer");
		containerNames.put("pmAuthor", "PMAuthorContainer");
		containerNames.put("pmVersion", "PMVersionContainer");
		containerNames.put("pmIteration", "PMIterationContainer");
		containerNames.put("pmPhase", "PMPhaseContainer");
		containerNames.put("pmDiscipline", "PMDisciplineContainer");
	}
	
	private static final Map containerIdNames = new HashMap();
	
	static {
		containerIdNames.put("pmStatusId", "PMStatusContainer");
		containerIdNames.put("pmDifficultyId", "PMDifficultyContainer");
		containerIdNames.put("pmPriorityId", "PMPriorityContainer");
		containerIdNames.put("pmAuthor", "PMAuthorContainer");
		containerIdNames.put("pmVersionId", "PMVersionContainer");
		containerIdNames.put("pmIterationId", "PMIterationContainer");
		containerIdNames.put("pmPhaseId", "PMPhaseContainer");
		containerIdNames.put("pmDisciplineId", "PMDisciplineContainer");
	}
	
	public static boolean isPropertyKey(final String key) {
		return propertyKeySet.contains(key);
	}
	
	public static boolean isPropertyLabel(final String label) {
		return propertyLabelSet.contains(label);
	}
	
	public static boolean isPropertyIdKey(final String key) {
		return propertyIdKeySet.contains(key);
	}
	
	/**
	 * Scans labels linearly and returns the key at the same index, for example "PM Priority" at
	 * index 2 gives "pmPriority"; a null or unknown label gives null.
	 */
	public static String keyForLabel(final String label) {
		if (label != null) {
			final int length = propertyLabels.length;
			for (int i = 0; i < length; ++i) {
				if (propertyLabels[i].equals(label)) {
					return propertyKeys[i];
				}
			}
		}
		return null;
	}
	
	/**
	 * Same scan but returns the id key, so "PM Phase" at index 8 gives "pmPhaseId".
	 */
	public static String idKeyForLabel(final String label) {
		if (label != null) {
			final int length = propertyLabels.length;
			for (int i = 0; i < length; ++i) {
				if (propertyLabels[i].equals(label)) {
					return propertyIdKeys[i];
				}
			}
		}
		return null;
	}
	
	/**
	 * Dates are formatted for display and any failure is logged, leaving null. Every other
	 * property is returned as its raw string.
	 */
	public static String getExportValue(final ModelProperty modelProperty) {
		String retVal = null;
		if (modelProperty != null) {
			final String name = modelProperty.getName();
			final String value = modelProperty.getValueAsString();
			if ("pmCreateDateTime".equals(name) ||
				"pmLastModified".equals(name)) {
				
				try {
					retVal = formatDateTime(value);
				} catch (Exception ignore) {
					ErrorLog.logException(ignore);
				}
			} else {
				retVal = value;
			}
		}
		return retVal;
	}
	
	// Date values are stored as epoch milliseconds in a string.
	private static String formatDateTime(final String value) {
		if (value != null) {
			final String datePattern = ApplicationContext.getInstance().getPreferences().getDatePattern();
			final String timePattern = ApplicationContext.getInstance().getPreferences().getTimePattern();
			// A non-numeric value makes Long.valueOf throw NumberFormatException, which both
			// callers catch and log. Patterns "yyyy-MM-dd" and "HH:mm" combine to "yyyy-MM-dd
			// HH:mm".
			final long longValue = Long.valueOf(value).longValue();
			
			return new SimpleDateFormat(datePattern+" "+timePattern).format(new Date(longValue));
		}
		return null;
	}
	
	/**
	 * The stored value for container-backed keys is an element id, which is resolved to that
	 * element's name. The result is null when there is no container, no child with that id, or an
	 * unknown key.
	 */
	public static String getPropertyValue(final String key, final ElementRepository elementRepository) {
		String retVal = null;
		final String idValue = elementRepository.getPropertyValue(key);
		if ("pmCreateDateTime".equals(key) ||
				"pmLastModified".equals(key)) {

			try {
				retVal = formatDateTime(idValue);
			} catch (Exception ignore) {
				ErrorLog.logException(ignore);
			}
		} else if ("pmAuthor".equals(key)) {
			retVal = idValue;
		} else {
			final String containerName = (String)containerIdNames.get(key);
			if (containerName != null) {
				final Project project = elementRepository.getOwnerView().getWorkspace().getProject();
				final Iterator iter = project.getElementsByType(containerName);
				// Only the first container of the type is searched for the id.
				if (iter != null && iter.hasNext()) {
					final ModelElement container = (ModelElement)iter.next();
					final ModelElement property = container.getChildById(idValue);
					if (property != null) {
						retVal = property.getName();
					}
				}
			} else {
				ErrorLog.logError("export excel don't know the container of diagram pm property : "+key);
			}
		}
		return retVal;
	}

	/**
	 * Reverses getExportValue: date text is parsed back to milliseconds and names become
	 * references to value elements. The preference patterns are read on each call, so they must
	 * match those used at export for dates to round-trip.
	 */
	public static void importValue(final String value, final ModelProperty modelProperty) {
		if (modelProperty != null) {
			final String key = modelProperty.getName();
			if ("pmCreateDateTime".equals(key) ||
				"pmLastModified".equals(key)) {
				
				try {
					if (value != null) {
						final String datePattern = ApplicationContext.getInstance().getPreferences().getDatePattern();
						final String timePattern = ApplicationContext.getInstance().getPreferences().getTimePattern();
						// Text not matching the pattern makes parse throw, and the property is
						// then left unchanged.
						final Date date = new SimpleDateFormat(datePattern+" "+timePattern).parse(value);
						if (date != null) {
							// Stored as a decimal millisecond string, the form formatDateTime
							// expects.
							modelProperty.setValueFromObject(""+date.getTime());
						}
					}
				} catch (Exception ignore) {
				}
			} else {
				if (modelProperty instanceof ElementProperty) {
					final PropertyOwner owner = modelProperty.getModelPropertyOwner();
					if (owner instanceof ModelElement) {
						final String aName = value;
						// An empty or whitespace-only name clears the reference instead of
						// creating an element.
						if (aName != null && !"".equals(aName.trim())) {
							final String containerName = (String)containerNames.get(key);
							if (containerName != null) {
								final Project modelRepository = ((ModelElement)owner).getModelRepository(); 
								ModelElement propertyContainer = null;
								// The first tagged-value container of that type is used, and one
								// is created only when none exists.
								final Iterator iterator = modelRepository.getTaggedValueContainers(containerName);
								if (iterator.hasNext()) {
									propertyContainer = ((TaggedValueContainer)iterator.next()).getMetaModelElement();
								}
								if (propertyContainer == null) {
									propertyContainer = modelRepository.createElement(containerName, true);
								}
								// Reuse an existing value element by name, otherwise create one.
								ModelElement property = propertyContainer.getChildByName(aName);
								if (property == null) {
									property = propertyContainer.createChild((String)metaElementNames.get(key));
									property.setName(aName);
								}
								modelProperty.setValueFromObject(property);
							}
						} else {
							modelProperty.setValueFromObject(null);
						}
					}
				} else {
					// Properties that are not element references take the text directly, and
					// failures are logged.
					try {
						modelProperty.setValueFromObject(value);
					} catch (Exception ignore) {
						ErrorLog.logException(ignore);
					}
				}
			}
		}
	}
	
	/**
	 * Counterpart of getPropertyValue for id keys. Container-backed values are saved as the
	 * element's id, not its name, and author text is saved unchanged.
	 */
	public static void storeValue(final String key, final String value, final ElementRepository elementRepository) {
		if ("pmCreateDateTime".equals(key) ||
				"pmLastModified".equals(key)) {

			try {
				if (value != null) {
					final String datePattern = ApplicationContext.getInstance().getPreferences().getDatePattern();
					final String timePattern = ApplicationContext.getInstance().getPreferences().getTimePattern();
					final Date date = new SimpleDateFormat(datePattern+" "+timePattern).parse(value);
					if (date != null) {
						elementRepository.setPropertyValue(key, ""+date.getTime());
					}
				}
			} catch (Exception ignore) {
			}
		} else if ("pmAuthor".equals(key)) {
			elementRepository.setPropertyValue(key, value);
		} else {
			if (value != null && !"".equals(value.trim())) {
				final String containerName = (String)containerIdNames.get(key);
				if (containerName != null) {
					final Project project = elementRepository.getOwnerView().getWorkspace().getProject();
					ModelElement propertyContainer = null;
					final Iterator iterator = project.getTaggedValueContainers(containerName);
					if (iterator.hasNext()) {
						propertyContainer = ((TaggedValueContainer)iterator.next()).getMetaModelElement();
					}
					if (propertyContainer == null) {
						propertyContainer = project.createElement(containerName, true);
					}
					final String aName = value;
					ModelElement property = propertyContainer.getChildByName(aName);
					if (property == null) {
						// Stripping the trailing "Id" reuses metaElementNames, which is keyed by
						// plain key: "pmPhaseId" becomes "pmPhase", giving "PMPhase".
						property = propertyContainer.createChild((String)metaElementNames.get(key.replaceFirst("Id$", "")));
						property.setName(aName);
					}
					// This id is what getPropertyValue later finds with getChildById.
					elementRepository.setPropertyValue(key, property.getId());
				}
			} else {
				// A blank value clears the stored entry; the cast picks the String overload of
				// setPropertyValue.
				elementRepository.setPropertyValue(key, (String)null);
			}
		}
	}
}
