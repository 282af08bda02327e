/*
 * Splits a declaration once, in the constructor, and stores the results in package-visible fields.
 * It first cuts array dimensions off the name, then scans the type for the first mark outside
 * angle brackets and parentheses, and finally derives the pointer flag, the array flag and the
 * multiplicity from the joined suffix.
 */
package app.menu;

/**
 * Splits a C/C++ declaration into its base type, its name and the declarator suffix: pointer and
 * reference marks and array dimensions. "char*" with name "buf[16]" gives type "char", name "buf"
 * and suffix "*[16]". Marks inside template arguments or parentheses stay in the type, so
 * "std::vector<Foo*>" and a function pointer type are not split.
 */
class DeclarationParts {

    String type;
    String name;
    /** The pointer, reference and array part, or null when there is none. */
    String suffix;
    /** "0..1" for a pointer, "*" for a pointer to pointers, the dimension for an array. */
    String multiplicity;
    boolean isPointer;
    boolean isArray;

    /**
     * @param owner the reverser that asks
     * @param typeText the type as doxygen gives it, already cleaned
     * @param name the declared name, which may carry array dimensions
     * @param definition doxygen's whole definition text; not needed to split
     */
    DeclarationParts(CppReverser owner, String typeText, String name, String definition) {
        String t = typeText == null ? "" : typeText.trim();
        String n = name == null ? "" : name.trim();
        String dims = "";
        // Only a '[' after the first character counts as a dimension: "buf[16]" gives dims "[16]"
        // and name "buf".
        if (n != null && n.indexOf('[') > 0) {
            dims = n.substring(n.indexOf('['));
            n = n.substring(0, n.indexOf('['));
        }
        int depth = 0;
        int mark = -1;
        // The loop stops at the first mark. depth counts open '<' and '(', so "std::vector<Foo*>"
        // yields no mark, and i > 0 leaves a leading mark in the type.
        for (int i = 0; i < t.length() && mark < 0; i++) {
            char c = t.charAt(i);
            if (c == '<' || c == '(') {
                depth++;
            } else if (c == '>' || c == ')') {
                depth--;
            } else if (depth == 0 && i > 0 && (c == '*' || c == '&' || c == '[')) {
                mark = i;
            }
        }
        String marks = "";
        if (mark > 0) {
            // The rest of the type becomes the marks with spaces removed: "int * *" gives type
            // "int" and marks "**".
            marks = t.substring(mark).replace(" ", "");
            t = t.substring(0, mark).trim();
        }
        this.type = t;
        this.name = n;
        String s = marks + dims.replace(" ", "");
        this.suffix = s.length() == 0 ? null : s;
        this.isPointer = s.indexOf('*') >= 0;
        this.isArray = s.indexOf('[') >= 0;
        if (isArray) {
            // Only the first dimension is read: "*[16][4]" gives "16", and empty brackets give
            // "*".
            String dim = s.substring(s.indexOf('[') + 1, s.indexOf(']') < 0 ? s.length() : s.indexOf(']'));
            this.multiplicity = dim.length() == 0 ? "*" : dim;
        } else if (isPointer) {
            // A single '*' gives "0..1" and two or more give "*". A '&' alone sets neither flag
            // and leaves multiplicity null.
            this.multiplicity = s.indexOf('*') == s.lastIndexOf('*') ? "0..1" : "*";
        }
    }
}
