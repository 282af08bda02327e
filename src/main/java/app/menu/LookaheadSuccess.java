package app.menu;

/**
 * Thrown by IdlParser when a lookahead has matched as many tokens as it was allowed to read.
 */
class LookaheadSuccess extends Error {
}
