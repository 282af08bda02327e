/*
 * Shared constants for the IDL lexer and parser: the kind numbers they compare, and tokenImage,
 * where the index is the kind. So tokenImage[IDENTIFIER] is the "<IDENTIFIER>" entry. Kinds 13 to
 * 84 are keywords and punctuation with no named constant. Their quoted images are the text the
 * lexer matches.
 */
package app.menu;

/**
 * Token kinds of the IDL lexer and their images, indexed by kind, for IdlParser and
 * IdlTokenManager. Kinds 1 to 12 are never handed to the parser: whitespace and '#' lines are
 * skipped, and comments become special tokens.
 */
public interface IdlParserConstants {

    /** End of input. */
    int EOF = 0;
    /** A "//" comment, kept as a special token. */
    int SINGLE_LINE_COMMENT = 9;
    /** A slash-star comment, kept as a special token. */
    int MULTI_LINE_COMMENT = 10;
    /**
     * Comes right after the last fixed token, "ValueBase", at index 84.
     */
    int IDENTIFIER = 85;
    int OCTAL_LITERAL = 86;
    int DECIMAL_LITERAL = 87;
    int HEX_LITERAL = 88;
    int CHARACTER_LITERAL = 89;
    int WIDE_CHARACTER_LITERAL = 90;
    int FLOATING_LITERAL = 91;
    /**
     * The last kind, so tokenImage has 93 entries, indexed 0 to 92. A new kind needs its image at
     * the matching index, or messages will name the wrong token.
     */
    int STRING_LITERAL = 92;

    /** Kind images; fixed tokens are written in quotes, which is how the lexer finds them. */
    String[] tokenImage = {
        "<EOF>", "\" \"", "\"\\t\"", "\"\\n\"", "\"\\r\"", "\"\\f\"", "\"//\"", "\"/*\"", "\"#\"",
        "<SINGLE_LINE_COMMENT>", "<MULTI_LINE_COMMENT>", "<PREPROCESSOR_LINE>", "<token of kind 12>",
        "\";\"", "\"abstract\"", "\"local\"", "\"interface\"", "\"module\"", "\"{\"", "\"}\"",
        "\":\"", "\",\"", "\"::\"", "\"valuetype\"", "\"custom\"", "\"truncatable\"",
        "\"supports\"", "\"public\"", "\"private\"", "\"factory\"", "\"(\"", "\")\"", "\"in\"",
        "\"const\"", "\"=\"", "\"|\"", "\"^\"", "\"&\"", "\">>\"", "\"<<\"", "\"+\"", "\"-\"",
        "\"*\"", "\"/\"", "\"%\"", "\"~\"", "\"TRUE\"", "\"FALSE\"", "\"typedef\"", "\"struct\"",
        "\"union\"", "\"switch\"", "\"native\"", "\"sequence\"", "\"string\"", "\"wstring\"",
        "\"fixed\"", "\"enum\"", "\"float\"", "\"double\"", "\"long\"", "\"short\"",
        "\"unsigned\"", "\"char\"", "\"wchar\"", "\"boolean\"", "\"octet\"", "\"any\"",
        "\"Object\"", "\"case\"", "\"default\"", "\"<\"", "\">\"", "\"[\"", "\"]\"",
        "\"readonly\"", "\"attribute\"", "\"exception\"", "\"oneway\"", "\"void\"", "\"out\"",
        "\"inout\"", "\"raises\"", "\"context\"", "\"ValueBase\"", "<IDENTIFIER>",
        "<OCTAL_LITERAL>", "<DECIMAL_LITERAL>", "<HEX_LITERAL>", "<CHARACTER_LITERAL>",
        "<WIDE_CHARACTER_LITERAL>", "<FLOATING_LITERAL>", "<STRING_LITERAL>",
    };
}
