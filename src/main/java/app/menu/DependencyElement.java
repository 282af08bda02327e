/*
 * A named, typed dependency of a class, with a comment and stereotypes. It does not extend
 * ModelElement3, so it has no parent and never appears among children.
 */
package app.menu;

/**
 * Represents a Dependency that can be added to a class
 * 
 */
public class DependencyElement {
	
	private String name;
	private String type;
	private String comment;
    private String[] stereotypes;
    
	public void setName(String name) {
	    this.name = name;
	}

	public String getName() {
	    return name;
	}
	
	public void setType(String type) {
	    this.type = type;
	}
	
	public String getType() {
	    return type;
	}
	
	public void setComment(String comment) {
	    this.comment = comment;
	}
	
	public String getComment() {
	    return comment;
	}

    /*
     * Stereotypes
     */
    public void setStereotypes(String[] stereotypes) {
        this.stereotypes = stereotypes;
    }

    public String[] getStereotypes() {
        return stereotypes;
    }

    /**
     * Appends s unless it is already present, by copying into an array one longer. Example: {a}
     * plus b gives {a, b}, and adding a again changes nothing. Being synchronized, two concurrent
     * calls cannot both copy the same old array.
     */
    public synchronized void addStereotype(String s) {
        String[] stereotypes = this.stereotypes;
        if (indexOfStereotype(s, stereotypes) == -1) {
            if (stereotypes == null || stereotypes.length == 0) {
                stereotypes = new String[1];
                stereotypes[0] = s;
            } else {
                int oldLength = stereotypes.length;
                String[] newArray = new String[oldLength + 1];
                System.arraycopy(stereotypes, 0, newArray, 0, oldLength);
                newArray[oldLength] = s;
                stereotypes = newArray;
            }
            this.stereotypes = stereotypes;
        }
    }

    /**
     * Linear search using equals; returns -1 for a null or empty array.
     */
    private int indexOfStereotype(String s, String[] stereotypes) {
        int count = (stereotypes == null) ? 0 : stereotypes.length;
        for (int i = 0; i < count; i++) {
            if (stereotypes[i].equals(s)) {
                return i;
            }
        }

        return -1;
    }


}
