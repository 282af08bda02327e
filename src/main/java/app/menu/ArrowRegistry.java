package app.menu;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Registry for all arrows available in the arrowhead rendering layer
 */
public class ArrowRegistry {

    /**
     * The singleton instance
     */
    private static ArrowRegistry instance =
            new ArrowRegistry();
    /**
     * Mapping from type name to corresponding arrow class
     */
    private Hashtable classByName = new Hashtable();
    /**
     * Cache of arrow renderers by name
     */
    private Hashtable cache = new Hashtable();
    /**
     * List of names registered
     */
    private String[] names;
    /**
     * Returns the index of the given name in registration order, or -1
     */

    public int indexOfName(String name) {
        // Position in registration order from orderedNames, not in the names array; -1 for unknown
        // names.
        return orderedNames.indexOf(name);
    }
    /**
     * Arrow name (for {@link axnp} type)
     */
    public static final String NONE =
            "None";
    /**
     * Arrow name (for {@link axnq} type)
     */
    public static final String ARROW1 =
            "Arrow1";
    /**
     * Arrow name (for {@link axob} type)
     */
    public static final String SOLID_ARROW1 =
            "SolidArrow1";
    /**
     * Arrow name (for {@link axom} type)
     */
    public static final String ARROW2 =
            "Arrow2";
    /**
     * Arrow name (for {@link axox} type)
     */
    public static final String SOLID_ARROW2 =
            "SolidArrow2";
    /**
     * Arrow name (for {@link axpe} type)
     */
    public static final String SOLID_ARROW_ARC1 =
            "SolidArrowArc1";
    /**
     * Arrow name (for {@link axpf} type)
     */
    public static final String SOLID_ARROW_ARC2 =
            "SolidArrowArc2";
    /**
     * Arrow name (for {@link axpg} type)
     */
    public static final String ARC_ARROW =
            "ArcArrow";
    /**
     * Arrow name (for {@link axph} type)
     */
    public static final String SOLID_ARC_ARROW =
            "SolidArcArrow";
    /**
     * Arrow name (for {@link axpi} type)
     */
    public static final String SLOPE_LINE1 =
            "SlopeLine1";
    /**
     * Arrow name (for {@link axnr} type)
     */
    public static final String SOLID_CIRCLE1 =
            "SolidCircle1";
    /**
     * Arrow name (for {@link axns} type)
     */
    public static final String SOLID_RECTANGLE =
            "SolidRectangle";
    /**
     * Arrow name (for {@link axnt} type)
     */
    public static final String ARROW3 =
            "Arrow3";
    /**
     * Arrow name (for {@link axnu} type)
     */
    public static final String SOLID_ARROW3 =
            "SolidArrow3";
    /**
     * Arrow name (for {@link axnv} type)
     */
    public static final String HOLLOW_ARROW1 =
            "HollowArrow1";
    /**
     * Arrow name (for {@link axnw} type)
     */
    public static final String HOLLOW_ARROW2 =
            "HollowArrow2";
    /**
     * Arrow name (for {@link axnx} type)
     */
    public static final String HOLLOW_ARROW3 =
            "HollowArrow3";
    /**
     * Arrow name (for {@link axny} type)
     */
    public static final String HOLLOW_ARROW_ARC1 =
            "HollowArrowArc1";
    /**
     * Arrow name (for {@link axnz} type)
     */
    public static final String HOLLOW_ARROW_ARC2 =
            "HollowArrowArc2";
    /**
     * Arrow name (for {@link axoa} type)
     */
    public static final String HOLLOW_ARC_ARROW =
            "HollowArcArrow";
    /**
     * Arrow name (for {@link axoc} type)
     */
    public static final String HOLLOW_CIRCLE1 =
            "HollowCircle1";
    /**
     * Arrow name (for {@link axod} type)
     */
    public static final String HOLLOW_RECTANGLE =
            "HollowRectangle";
    /**
     * Arrow name (for {@link axoe} type)
     */
    public static final String HOLLOW_DIAMOND =
            "HollowDiamond";
    /**
     * Arrow name (for {@link axof} type)
     */
    public static final String SLOPE_LINE2 =
            "SlopeLine2";
    /**
     * Arrow name (for {@link axog} type)
     */
    public static final String ONE_STRAIGHT_LINE =
            "OneStraightLine";
    /**
     * Arrow name (for {@link axoh} type)
     */
    public static final String TWO_STRAIGHT_LINE =
            "TwoStraightLine";
    /**
     * Arrow name (for {@link axoi} type)
     */
    public static final String THREE_STRAIGHT_LINE =
            "ThreeStraightLine";
    /**
     * Arrow name (for {@link axoj} type)
     */
    public static final String SHRINK =
            "Shrink";
    /**
     * Arrow name (for {@link axok} type)
     */
    public static final String SHRINK_ONE_LINE =
            "ShrinkOneLine";
    /**
     * Arrow name (for {@link axol} type)
     */
    public static final String SHRINK_CIRCLE =
            "ShrinkCircle";
    /**
     * Arrow name (for {@link axon} type)
     */
    public static final String STRAIGHT_CIRCLE =
            "StraightCircle";
    /**
     * Arrow name (for {@link axoo} type)
     */
    public static final String CIRCLE_ONE_STRAIGHT_LINE =
            "CircleOneStraightLine";
    /**
     * Arrow name (for {@link axop} type)
     */
    public static final String CIRCLE_TWO_STRAIGHT_LINE =
            "CircleTwoStraightLine";
    /**
     * Arrow name (for {@link axoq} type)
     */
    public static final String CIRCLE_THREE_STRAIGHT_LINE =
            "CircleThreeStraightLine";
    /**
     * Arrow name (for {@link axor} type)
     */
    public static final String CIRCLE_DIAMOND =
            "CircleDiamond";
    /**
     * Arrow name (for {@link axos} type)
     */
    public static final String SOLID_CIRCLE_ONE_STRAIGHT_LINE =
            "SolidCircleOneStraightLine";
    /**
     * Arrow name (for {@link axot} type)
     */
    public static final String SOLID_CIRCLE_TWO_STRAIGHT_LINE =
            "SolidCircleTwoStraightLine";
    /**
     * Arrow name (for {@link axou} type)
     */
    public static final String SOLID_CIRCLE_THREE_STRAIGHT_LINE =
            "SolidCircleThreeStraightLine";
    /**
     * Arrow name (for {@link axov} type)
     */
    public static final String SOLID_CIRCLE_DIAMOND =
            "SolidCircleDiamond";
    /**
     * Arrow name (for {@link axow} type)
     */
    public static final String DOUBLE_SOLID_ARROW =
            "DoubleSolidArrow";
    /**
     * Arrow name (for {@link axoy} type)
     */
    public static final String DOUBLE_HOLLOW_ARROW =
            "DoubleHollowArrow";
    /**
     * Arrow name (for {@link axoz} type)
     */
    public static final String HOLLOW_CIRCLE2 =
            "HollowCircle2";
    /**
     * Arrow name (for {@link axpa} type)
     */
    public static final String SOLID_CIRCLE2 =
            "SolidCircle2";
    /**
     * Arrow name (for {@link axpb} type)
     */
    public static final String DOUBLE_ARROW =
            "DoubleArrow";
    /**
     * Arrow name (for {@link axpc} type)
     */
    public static final String ARROW_ONE_STRAIGHT_LINE =
            "ArrowOneStraightLine";
    /**
     * Arrow name (for {@link axpd} type)
     */
    public static final String DOUBLE_ARROW_ONE_STRAIGHT_LINE =
            "DoubleArrowOneStraightLine";
    /**
     * Arrow ordered list of names
     */
    private ArrayList orderedNames = null;

    /**
     * Creates an arrow registry and register all arrows to it
     */
    private ArrowRegistry() {

        // Load and register all arrows
        registerAll();
    }

    /**
     * Singleton accessor
     */
    static public ArrowRegistry getInstance() {
        // Created eagerly during class initialization, and that constructor loads every arrow
        // class, so a missing one surfaces as NoClassDefFoundError on first use of this class.
        return instance;
    }

    /**
     * Returns array of names of all arrows
     */
    public String[] getNames() {
        // Returns the internal array, not a copy, so writes into it are seen by later callers. Its
        // order is Hashtable key order, not registration order.
        return names;
    }

    /**
     * Cached class of String, the constructor parameter type of all arrows
     */
    static Class stringClass;

    /**
     * Instantiates an arrow by given name
     */
    public ArrowShape createArrow(String name) {
        ArrowShape shape = null;
        try {
            // An unknown name gives a null class, and the resulting exception is caught: the
            // method logs and returns null rather than throwing.
            Class clazz = (Class) classByName.get(name);
            // Each arrow class needs a public constructor taking a single String, which receives
            // the registered name. The String class is looked up once and kept in a static field.
            Constructor constru = clazz.getConstructor(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            Object params[] = new Object[1];
            params[0] = name;
            shape = (ArrowShape) constru.newInstance(params);
        } catch (Exception ex) {
            ErrorLog.log(ex);
        }
        return shape;
    }

    /**
     * Registers an arrow to this registry
     */
    protected void register(String typeName, Class clazz) {
        // Registering a name twice replaces its class in the map but lists the name twice in
        // orderedNames.
        this.classByName.put(typeName, clazz);
        this.orderedNames.add(typeName);
    }

    /**
     * Returns a name iterator
     */
    public Iterator iterateNames() {
        // Walks the live list in registration order without copying it.
        return this.orderedNames.iterator();
    }

    /**
     * Initialize the names array
     */
    private void buildNameArray() {
        // A one-time snapshot of the map keys, so it must run after every register call.
        // Duplicates collapse and the order follows the Hashtable, unrelated to registration.
        names = new String[classByName.size()];
        Enumeration enumeration = classByName.keys();
        int i = 0;
        while (enumeration.hasMoreElements()) {
            names[i] = (String) enumeration.nextElement();
            i++;
        }
    }
    /**
     * Class of {@link axnp} type
     */
    static Class noneClass;
    /**
     * Class of {@link axnq} type
     */
    static Class arrow1Class;
    /**
     * Class of {@link axob} type
     */
    static Class solidArrow1Class;
    /**
     * Class of {@link axom} type
     */
    static Class arrow2Class;
    /**
     * Class of {@link axox} type
     */
    static Class solidArrow2Class;
    /**
     * Class of {@link axpe} type
     */
    static Class solidArrowArc1Class;
    /**
     * Class of {@link axpf} type
     */
    static Class solidArrowArc2Class;
    /**
     * Class of {@link axpg} type
     */
    static Class arcArrowClass;
    /**
     * Class of {@link axph} type
     */
    static Class solidArcArrowClass;
    /**
     * Class of {@link axpi} type
     */
    static Class slopeLine1Class;
    /**
     * Class of {@link axnr} type
     */
    static Class solidCircle1Class;
    /**
     * Class of {@link axns} type
     */
    static Class solidRectangleClass;
    /**
     * Class of {@link axnt} type
     */
    static Class arrow3Class;
    /**
     * Class of {@link axnu} type
     */
    static Class solidArrow3Class;
    /**
     * Class of {@link axnv} type
     */
    static Class hollowArrow1Class;
    /**
     * Class of {@link axnw} type
     */
    static Class hollowArrow2Class;
    /**
     * Class of {@link axnx} type
     */
    static Class hollowArrow3Class;
    /**
     * Class of {@link axny} type
     */
    static Class hollowArrowArc1Class;
    /**
     * Class of {@link axnz} type
     */
    static Class hollowArrowArc2Class;
    /**
     * Class of {@link axoa} type
     */
    static Class hollowArcArrowClass;
    /**
     * Class of {@link axoc} type
     */
    static Class hollowCircle1Class;
    /**
     * Class of {@link axod} type
     */
    static Class hollowRectangleClass;
    /**
     * Class of {@link axoe} type
     */
    static Class hollowDiamondClass;
    /**
     * Class of {@link axof} type
     */
    static Class slopeLine2Class;
    /**
     * Class of {@link axog} type
     */
    static Class oneStraightLineClass;
    /**
     * Class of {@link axoh} type
     */
    static Class twoStraightLineClass;
    /**
     * Class of {@link axoi} type
     */
    static Class threeStraightLineClass;
    /**
     * Class of {@link axoj} type
     */
    static Class shrinkClass;
    /**
     * Class of {@link axok} type
     */
    static Class shrinkOneLineClass;
    /**
     * Class of {@link axol} type
     */
    static Class shrinkCircleClass;
    /**
     * Class of {@link axon} type
     */
    static Class straightCircleClass;
    /**
     * Class of {@link axoo} type
     */
    static Class circleOneStraightLineClass;
    /**
     * Class of {@link axop} type
     */
    static Class circleTwoStraightLineClass;
    /**
     * Class of {@link axoq} type
     */
    static Class circleThreeStraightLineClass;
    /**
     * Class of {@link axor} type
     */
    static Class circleDiamondClass;
    /**
     * Class of {@link axos} type
     */
    static Class solidCircleOneStraightLineClass;
    /**
     * Class of {@link axot} type
     */
    static Class solidCircleTwoStraightLineClass;
    /**
     * Class of {@link axou} type
     */
    static Class solidCircleThreeStraightLineClass;
    /**
     * Class of {@link axov} type
     */
    static Class solidCircleDiamondClass;
    /**
     * Class of {@link axow} type
     */
    static Class doubleSolidArrowClass;
    /**
     * Class of {@link axoy} type
     */
    static Class doubleHollowArrowClass;
    /**
     * Class of {@link axoz} type
     */
    static Class hollowCircle2Class;
    /**
     * Class of {@link axpa} type
     */
    static Class solidCircle2Class;
    /**
     * Class of {@link axpb} type
     */
    static Class doubleArrowClass;
    /**
     * Class of {@link axpc} type
     */
    static Class arrowOneStraightLineClass;
    /**
     * Class of {@link axpd} type
     */
    static Class doubleArrowOneStraightLineClass;

    /**
     * Registers all arrows to this registry
     */
    private void registerAll() {

        // Must exist before the first register call; capacity 50 covers the 46 registrations below
        // without growing.
        orderedNames = new ArrayList(50);

        // Each class is loaded only while its static slot is null and then reused. The order of
        // these calls defines indexOfName and iterateNames, so appending new arrows at the end
        // keeps existing indexes unchanged. A missing class throws NoClassDefFoundError out of the
        // constructor.
        this.register(NONE, noneClass == null ? (noneClass = loadClass("v.axnp")) : noneClass);
        this.register(ARROW1, arrow1Class == null ? (arrow1Class = loadClass("v.axnq")) : arrow1Class);
        this.register(SOLID_ARROW1, solidArrow1Class == null ? (solidArrow1Class = loadClass("v.axob")) : solidArrow1Class);
        this.register(ARROW2, arrow2Class == null ? (arrow2Class = loadClass("v.axom")) : arrow2Class);
        this.register(SOLID_ARROW2, solidArrow2Class == null ? (solidArrow2Class = loadClass("v.axox")) : solidArrow2Class);
        this.register(SOLID_ARROW_ARC1, solidArrowArc1Class == null ? (solidArrowArc1Class = loadClass("v.axpe")) : solidArrowArc1Class);
        this.register(SOLID_ARROW_ARC2, solidArrowArc2Class == null ? (solidArrowArc2Class = loadClass("v.axpf")) : solidArrowArc2Class);
        this.register(ARC_ARROW, arcArrowClass == null ? (arcArrowClass = loadClass("v.axpg")) : arcArrowClass);
        this.register(SOLID_ARC_ARROW, solidArcArrowClass == null ? (solidArcArrowClass = loadClass("v.axph")) : solidArcArrowClass);
        this.register(SLOPE_LINE1, slopeLine1Class == null ? (slopeLine1Class = loadClass("v.axpi")) : slopeLine1Class);
        this.register(SOLID_CIRCLE1, solidCircle1Class == null ? (solidCircle1Class = loadClass("v.axnr")) : solidCircle1Class);
        this.register(SOLID_RECTANGLE, solidRectangleClass == null ? (solidRectangleClass = loadClass("v.axns")) : solidRectangleClass);
        this.register(ARROW3, arrow3Class == null ? (arrow3Class = loadClass("v.axnt")) : arrow3Class);
        this.register(SOLID_ARROW3, solidArrow3Class == null ? (solidArrow3Class = loadClass("v.axnu")) : solidArrow3Class);
        this.register(HOLLOW_ARROW1, hollowArrow1Class == null ? (hollowArrow1Class = loadClass("v.axnv")) : hollowArrow1Class);
        this.register(HOLLOW_ARROW2, hollowArrow2Class == null ? (hollowArrow2Class = loadClass("v.axnw")) : hollowArrow2Class);
        this.register(HOLLOW_ARROW3, hollowArrow3Class == null ? (hollowArrow3Class = loadClass("v.axnx")) : hollowArrow3Class);
        this.register(HOLLOW_ARROW_ARC1, hollowArrowArc1Class == null ? (hollowArrowArc1Class = loadClass("v.axny")) : hollowArrowArc1Class);
        this.register(HOLLOW_ARROW_ARC2, hollowArrowArc2Class == null ? (hollowArrowArc2Class = loadClass("v.axnz")) : hollowArrowArc2Class);
        this.register(HOLLOW_ARC_ARROW, hollowArcArrowClass == null ? (hollowArcArrowClass = loadClass("v.axoa")) : hollowArcArrowClass);
        this.register(HOLLOW_CIRCLE1, hollowCircle1Class == null ? (hollowCircle1Class = loadClass("v.axoc")) : hollowCircle1Class);
        this.register(HOLLOW_RECTANGLE, hollowRectangleClass == null ? (hollowRectangleClass = loadClass("v.axod")) : hollowRectangleClass);
        this.register(HOLLOW_DIAMOND, hollowDiamondClass == null ? (hollowDiamondClass = loadClass("v.axoe")) : hollowDiamondClass);
        this.register(SLOPE_LINE2, slopeLine2Class == null ? (slopeLine2Class = loadClass("v.axof")) : slopeLine2Class);
        this.register(ONE_STRAIGHT_LINE, oneStraightLineClass == null ? (oneStraightLineClass = loadClass("v.axog")) : oneStraightLineClass);
        this.register(TWO_STRAIGHT_LINE, twoStraightLineClass == null ? (twoStraightLineClass = loadClass("v.axoh")) : twoStraightLineClass);
        this.register(THREE_STRAIGHT_LINE, threeStraightLineClass == null ? (threeStraightLineClass = loadClass("v.axoi")) : threeStraightLineClass);
        this.register(SHRINK, shrinkClass == null ? (shrinkClass = loadClass("v.axoj")) : shrinkClass);
        this.register(SHRINK_ONE_LINE, shrinkOneLineClass == null ? (shrinkOneLineClass = loadClass("v.axok")) : shrinkOneLineClass);
        this.register(SHRINK_CIRCLE, shrinkCircleClass == null ? (shrinkCircleClass = loadClass("v.axol")) : shrinkCircleClass);
        this.register(STRAIGHT_CIRCLE, straightCircleClass == null ? (straightCircleClass = loadClass("v.axon")) : straightCircleClass);
        this.register(CIRCLE_ONE_STRAIGHT_LINE, circleOneStraightLineClass == null ? (circleOneStraightLineClass = loadClass("v.axoo")) : circleOneStraightLineClass);
        this.register(CIRCLE_TWO_STRAIGHT_LINE, circleTwoStraightLineClass == null ? (circleTwoStraightLineClass = loadClass("v.axop")) : circleTwoStraightLineClass);
        this.register(CIRCLE_THREE_STRAIGHT_LINE, circleThreeStraightLineClass == null ? (circleThreeStraightLineClass = loadClass("v.axoq")) : circleThreeStraightLineClass);
        this.register(CIRCLE_DIAMOND, circleDiamondClass == null ? (circleDiamondClass = loadClass("v.axor")) : circleDiamondClass);
        this.register(SOLID_CIRCLE_ONE_STRAIGHT_LINE, solidCircleOneStraightLineClass == null ? (solidCircleOneStraightLineClass = loadClass("v.axos")) : solidCircleOneStraightLineClass);
        this.register(SOLID_CIRCLE_TWO_STRAIGHT_LINE, solidCircleTwoStraightLineClass == null ? (solidCircleTwoStraightLineClass = loadClass("v.axot")) : solidCircleTwoStraightLineClass);
        this.register(SOLID_CIRCLE_THREE_STRAIGHT_LINE, solidCircleThreeStraightLineClass == null ? (solidCircleThreeStraightLineClass = loadClass("v.axou")) : solidCircleThreeStraightLineClass);
        this.register(SOLID_CIRCLE_DIAMOND, solidCircleDiamondClass == null ? (solidCircleDiamondClass = loadClass("v.axov")) : solidCircleDiamondClass);
        this.register(DOUBLE_SOLID_ARROW, doubleSolidArrowClass == null ? (doubleSolidArrowClass = loadClass("v.axow")) : doubleSolidArrowClass);
        this.register(DOUBLE_HOLLOW_ARROW, doubleHollowArrowClass == null ? (doubleHollowArrowClass = loadClass("v.axoy")) : doubleHollowArrowClass);
        this.register(HOLLOW_CIRCLE2, hollowCircle2Class == null ? (hollowCircle2Class = loadClass("v.axoz")) : hollowCircle2Class);
        this.register(SOLID_CIRCLE2, solidCircle2Class == null ? (solidCircle2Class = loadClass("v.axpa")) : solidCircle2Class);
        this.register(DOUBLE_ARROW, doubleArrowClass == null ? (doubleArrowClass = loadClass("v.axpb")) : doubleArrowClass);
        this.register(ARROW_ONE_STRAIGHT_LINE, arrowOneStraightLineClass == null ? (arrowOneStraightLineClass = loadClass("v.axpc")) : arrowOneStraightLineClass);
        this.register(DOUBLE_ARROW_ONE_STRAIGHT_LINE, doubleArrowOneStraightLineClass == null ? (doubleArrowOneStraightLineClass = loadClass("v.axpd")) : doubleArrowOneStraightLineClass);

        // Initialize name array
        buildNameArray();
    }

    /**
     * Creates the arrow renderer for the given name
     */
    private ArrowDrawable lookupArrow(String name) {

        // Builds a new instance on every call; caching happens in getArrow.
        return createArrow(name);
    }

    /**
     * Returns arrow renderer for given name, created once and then taken from the cache
     */
    public ArrowDrawable getArrow(String name) {

        // Instances are shared: every caller asking for the same name gets the same object, so
        // changing its color or size affects them all. A failed creation is not cached and is
        // tried again on the next call. A null name throws NullPointerException from the
        // Hashtable.
        ArrowDrawable arrow = (ArrowDrawable) cache.get(name);
        if (arrow == null) {
            arrow = this.lookupArrow(name);
            if (arrow != null) {
                cache.put(name, arrow);
            }
        }
        return arrow;
    }

    static Class loadClass(String className) {
        try {
            // The classes were once in package v; they are now in app.menu.
            return Class.forName(className.startsWith("v.") ? "app.menu." + className.substring(2) : className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an unchecked error, kept as the cause,
            // so the conditional registrations need no try block.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
