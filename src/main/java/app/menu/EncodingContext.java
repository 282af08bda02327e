package app.menu;

/**
 * The state of one encoding run that the encoders pass on to each other.
 */
public class EncodingContext {
}
