/*
 * Reads a simple type's restriction: its base type, one wrapper for each facet kind, and all
 * enumeration values. Each facet getter builds a fresh wrapper even when the facet is absent,
 * passing null as its element.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The xs:restriction of a simple type: its base type and facets.
 */
public class SimpleRestriction extends SchemaNode {

    SimpleRestriction(Element element) {
        super(element);
    }

    public String getBase() {
        return attr("base");
    }

    public LengthFacet getLength() {
        // child gives the first match or null, and the wrapper is built either way, so no facet
        // getter ever returns null.
        return new LengthFacet(child("length"));
    }

    public MinLengthFacet getMinLength() {
        return new MinLengthFacet(child("minLength"));
    }

    public MaxLengthFacet getMaxLength() {
        return new MaxLengthFacet(child("maxLength"));
    }

    public MinInclusiveFacet getMinInclusive() {
        return new MinInclusiveFacet(child("minInclusive"));
    }

    public MaxInclusiveFacet getMaxInclusive() {
        return new MaxInclusiveFacet(child("maxInclusive"));
    }

    public MinExclusiveFacet getMinExclusive() {
        return new MinExclusiveFacet(child("minExclusive"));
    }

    public MaxExclusiveFacet getMaxExclusive() {
        return new MaxExclusiveFacet(child("maxExclusive"));
    }

    public TotalDigitsFacet getTotalDigits() {
        return new TotalDigitsFacet(child("totalDigits"));
    }

    public FractionDigitsFacet getFractionDigits() {
        return new FractionDigitsFacet(child("fractionDigits"));
    }

    public WhiteSpaceFacet getWhiteSpace() {
        return new WhiteSpaceFacet(child("whiteSpace"));
    }

    public PatternFacet getPattern() {
        return new PatternFacet(child("pattern"));
    }

    public Iterator getEnumerations() {
        // All enumerations are read, in document order, into a new list; a restriction with none
        // gives an empty iterator.
        List<EnumerationFacet> list = new ArrayList<EnumerationFacet>();
        for (Element e : children("enumeration")) {
            list.add(new EnumerationFacet(e));
        }
        return list.iterator();
    }
}
