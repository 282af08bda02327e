/*
 * Constant labels for requirement properties; requirementLabel is fetched from ElementIcons when
 * the interface initializes, while the others are fixed strings.
 */
package app.menu;

public interface RequirementLabels {
  public static final String requirementLabel = ElementIcons.getInstance().getLabel(
      "Requirement");

  public static final String typeLabel = "Type";

  public static final String requirementIdLabel = "Requirement Id";

  public static final String textLabel = "Text";

  public static final String stepsLabel = "Steps";

  public static final String proceduresLabel = "Procedures";

  public static final String expectedResultsLabel = "Expected Results";

}
