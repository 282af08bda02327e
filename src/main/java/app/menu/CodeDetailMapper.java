/*
 * Copies a code detail's code text, fully qualified name, template type and owning meta element id
 * into a PropertyMap, and reads the first three back. Subclasses supply the CodeSource through the
 * constructor. Writing skips absent values, so a missing key stands for null on the way back.
 */
package app.menu;

abstract class CodeDetailMapper {

   private static final String FULLY_QUALIFIED_STRING = "fullyQualifiedString";
   private static final String CODE_STRING = "codeString";
   protected static final String META_MODEL_ID = "metaModelId";
   private static final String TEMPLATE_TYPE = "templateType";


   private CodeSource source;

   protected CodeDetailMapper(CodeSource source) {
      this.source = source;
   }

   protected CodeSource getSource() {
      return this.source;
   }

   /**
    * The string literals used here match the key constants above. A template type is written only
    * when the detail is a TemplateTypedDetail and the value is non-empty.
    */
   protected void writeToProperties(CodeDetail codeDetail, PropertyMap target) {
      String code = codeDetail.getCode();
      if(code != null) {
         target.setString("codeString", code);
      }

      String fullyQualifiedName = codeDetail.getFullyQualifiedName();
      if(fullyQualifiedName != null) {
         target.setString("fullyQualifiedString", fullyQualifiedName);
      }

      if(codeDetail instanceof TemplateTypedDetail) {
         TemplateTypedDetail templated;
         String templateType = (templated = (TemplateTypedDetail)codeDetail).getTemplateType();
         if(templateType != null && templateType.length() > 0) {
            target.setString("templateType", templateType);
         }
      }

      MetaElement metaElement = codeDetail.getMetaElement();
      if(metaElement != null) {
         target.setString("metaModelId", metaElement.getId());
      }

   }

   /**
    * Missing code or name reads back as "", and both are set in one call. The template type is set
    * only when its key exists, so one left unwritten keeps the target's current value. The meta
    * model id is not read back.
    */
   protected void readFromProperties(PropertyMap source, CodeDetail target) {
      String code = source.getString("codeString", "");
      String fullyQualifiedName = source.getString("fullyQualifiedString", "");
      target.setCodeAndFullyQualifiedName(code, fullyQualifiedName);
      if(target instanceof TemplateTypedDetail) {
         String templateType;
         if((templateType = source.getString("templateType", (String)null)) != null) {
            ((TemplateTypedDetail)target).setTemplateType(templateType);
         }
      }

   }
}
