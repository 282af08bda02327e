package app.menu;

/** The element filter under the name that the synchronization uses. */
public class ActiveElementFilter extends ElementFilter {
}
