package app.menu;

/**
 * Copies the Java code details of elements to and from their properties.
 */
class JavaCodeDetailMapper extends CodeDetailMapper {

    JavaCodeDetailMapper(CodeSource source) {
        super(source);
    }
}
