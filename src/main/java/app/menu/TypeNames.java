/*
 * Reduces a Java source type to its bare name by dropping white space and everything inside angle
 * brackets.
 */
package app.menu;

/**
 * Type names as written in Java sources.
 */
public class TypeNames {

    /**
     * The type name without white space and type arguments: "Map<String, List<X>> []" gives
     * "Map[]".
     */
    public static String normalize(String type) {
        StringBuilder sb = new StringBuilder();
        // depth counts unclosed '<', so nested arguments such as List<X> inside Map<...> are
        // skipped until the outer '>' closes. Characters are kept only at depth 0.
        int depth = 0;
        for (char c : type.toCharArray()) {
            if (c == '<') {
                depth++;
            } else if (c == '>') {
                depth--;
            } else if (depth == 0 && !Character.isWhitespace(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
