/*
 * Builds a read-only grid describing one element: its properties, its grouped entries, its
 * children and, optionally, a row that offers a "Details..." button. The two shorter createPanel
 * overloads both delegate to the eight-argument one. That method builds the panel and wraps it in
 * a scroll pane when it is too tall. Rows are placed by advancing the gridy of two shared
 * constraints, column 0 for labels and column 1 for values. A final glue row takes up the spare
 * space.
 */
package app.menu;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Returns a details panel based on the element details provided.
 */
class ElementDetailsPanel extends JPanel {
  
  /**
   * Passes the view's own model as the item, so the full factory gets both the view and its model.
   */
  public static JComponent createPanel(
    ElementView item,
    Element element,
    Reloadable reloadable,
    RevisionFilter controller,
    int revision,
    boolean allowReferences,
    boolean compact)
  {
    return createPanel(
      item,
      item.getModel(),
      element,
      reloadable,
      controller,
      revision,
      allowReferences,
      compact);
  }

  /**
   * Model-only overload: no view and never compact, so with a non-null item the editor context is
   * built from the model.
   */
  public static JComponent createPanel(
    Model item,
    Element element,
    Reloadable reloadable,
    RevisionFilter controller,
    int revision,
    boolean allowReferences)
  {
    return createPanel(
      null,
      item,
      element,
      reloadable,
      controller,
      revision,
      allowReferences,
      false);
  }
  
  /**
   * Caps the visible height at 300 pixels. A panel preferring 450 pixels is returned inside a
   * 300-pixel-high scroll pane of the same width, while one preferring exactly 300 pixels is
   * returned as is.
   */
  public static JComponent createPanel(
    ElementView view,
    Model item,
    Element element,
    Reloadable reloadable,
    RevisionFilter controller,
    int revision,
    boolean allowReferences,
    boolean compact)
  {

    ElementDetailsPanel panel = new ElementDetailsPanel(
      view,
      item,
      element,
      reloadable,
      controller,
      revision,
      allowReferences,
      compact);
    if (panel.getPreferredSize().height > 300) {
      JScrollPane scroller = new JScrollPane(panel);
      // The scroller keeps the panel's width, which is why horizontal scrolling is turned off.
      scroller.setPreferredSize(new Dimension(
        panel.getPreferredSize().width, 300));
      // The scroller and its viewport are made transparent to match the non-opaque panel, so the
      // background shows through.
      scroller.setOpaque(false);
      scroller.getViewport().setOpaque(false);
      scroller.setBorder(null);
      scroller.setHorizontalScrollBarPolicy(
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // Each scroll step moves 20 pixels.
      scroller.getVerticalScrollBar().setUnitIncrement(20);
      return scroller;
    }
    return panel;
  }
    
  private ElementDetailsPanel(
    ElementView view, Model item, Element element,
    Reloadable reloadable, RevisionFilter controller,
    int revision, boolean allowReferences, boolean compact)
  {
    setOpaque(false);
    setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
    setLayout(new GridBagLayout());
    
    
    // Labels sit in column 0 with no horizontal weight. Values in column 1 take all the extra
    // width and stretch to fill it. Both constraints start at row 0, and every branch below must
    // advance their gridy in step to keep each label beside its value.
    GridBagConstraints labelConstraints = new GridBagConstraints(
      0, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      new Insets(0, 0, 5, 3), 0, 0);
    
    GridBagConstraints valueConstraints = new GridBagConstraints(
      1, 0, 1, 1, 1.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
      new Insets(0, 0, 5, 0), 0, 0);
    
    // The context comes from the model unless the panel is compact or has no item, in which case
    // it comes from the view and its diagram.
    EditorContext context;
    if ((item != null) && !compact) {
      context = EditorContext.forModel(
        item.getId(),
        item.getModelType());
    }
    else {
      context = EditorContext.forView(
        view.getId(),
        view.getDiagram().getId(),
        view.getViewType());
    }
    
    if (element instanceof ContainerElement) {
      ContainerElement container = (ContainerElement) element;
      for (ElementItem i : container.getProperties()) {
        
        // In compact view mode, properties that ChangeMatcher ignores are skipped; loadDifferences
        // strips the same properties from its diffs.
        if (compact && (view != null)) {
          if (ChangeMatcher.isIgnored(i.getName())) {
            continue;
          }
        }
        
        Component label = createLabel(
          Labels.toLabel(i.getName()) + ":",
          Styles.LABEL_COLOR);
        add(label, labelConstraints);
        labelConstraints.gridy++;
        
        // With allowReferences the current value is used, otherwise the original value; the same
        // choice feeds the viewer below.
        String tooltip = PropertyEditors.getInstance().getTooltip(
          reloadable,
          i.getName(),
          context,
          allowReferences ? i.getValue() : i.getOriginalValue());
        
        // Documentation is shown as the tooltip text in a plain label, not through a viewer.
        // Wrapping it in html makes JLabel render it with white body text; when there is no
        // tooltip, the label gets null text.
        if ("documentation".equals(i.getName())) {
          if (tooltip != null) {
            // show the documentation as white HTML text
            tooltip =
              "<html>" +
                "<head>" +
                  "<style type=\"text/css\">\n" +
                  "      <!--\n" +
                  "        body { color: #FFFFFF }\n" +
                  "      -->\n" +
                  "    </style>" +
                "</head>" +
                tooltip +
              "</html>";
          }
          Component value = createLabel(tooltip, Color.WHITE);
          add(value, valueConstraints);
        }
        else {
        
          Component value = PropertyEditors.getInstance().createViewer(
            reloadable,
            i.getName(),
            context,
            allowReferences ? i.getValue() : i.getOriginalValue());
          // The minimum is taken before styleComponent caps the width, so it keeps the viewer's
          // uncapped preferred size.
          value.setMinimumSize(value.getPreferredSize());
          styleComponent(value);
          if (value instanceof JComponent) {
            ((JComponent) value).setToolTipText(tooltip);
          }
          add(value, valueConstraints);
        }
        
        // Both branches end on one shared row advance, so the label and value counters stay equal.
        valueConstraints.gridy++;
      }
    }

    if (element instanceof ListContainer) {
      ListContainer container =
        (ListContainer) element;
      ElementGroup[] groups = container.getGroups();
      
      for (ElementGroup group : groups) {
        Element[] elements = group.getElements();
        List<ModelObject> list = new ArrayList<ModelObject>();
        for (Element obj : elements) {
          // ModelElement2 and LinkedElement entries are always kept. DeletedElement entries are
          // kept only without allowReferences, and NamedElement entries only with it.
          if ((obj instanceof ModelElement2) ||
            (obj instanceof LinkedElement) ||
            (!allowReferences && (obj instanceof DeletedElement)) ||
            (allowReferences && (obj instanceof NamedElement)))
          {
            list.add((ModelObject) obj);
          }
        }
      
        // A group with no kept entries gets no label row.
        if (!list.isEmpty()) {
          Component label = createLabel(
            Labels.toLabel(group.getName()) + ":",
            Styles.LABEL_COLOR);
          add(label, labelConstraints);
          
          for (ModelObject value : list) {
            // The first value shares the group label's row. For example, a group starting at row 3
            // with two entries puts its label at row 3 and its values at rows 3 and 4, and both
            // counters end at 5.
            labelConstraints.gridy++;
            String name = value.getName();
            // With allowReferences, a ModelElement2's "name" property replaces its plain name; the
            // first match wins.
            if (allowReferences) {
              if (value instanceof ModelElement2) {
                ModelElement2 value2 = (ModelElement2) value;
                for (ElementItem item2 : value2.getProperties()) {
                  if ("name".equals(item2.getName())) {
                    name = (String) item2.getValue();
                    break;
                  }
                }
              }
            }
            
            String nameAndType = TextUtils.formatNameAndType(name, value.getType());
            // A "Reference" entry is resolved against the item. If resolved, its label replaces
            // the formatted name and type; otherwise the formatted text stays.
            if ("Reference".equals(value.getType())) {
              Model reference = ModelUtils.resolveReference(item, value.getReferenceId());
              if (reference != null) {
                nameAndType = ReferenceLabels.getInstance().getLabel(reference);
              }
            }
            
            label = createLabel(
              nameAndType,
              Color.WHITE);
            add(label, valueConstraints);
            valueConstraints.gridy++;
          }
        }
      }
    }
    

    // Children use the same filter and naming rule as the groups, under a single "Children:" label
    // and without resolving references.
    if (element instanceof ChildrenElement) {
      ChildrenElement childrenElement =
        (ChildrenElement) element;
      ModelObject[] children = childrenElement.getChildren();
      List<ModelObject> list = new ArrayList<ModelObject>();
      for (ModelObject obj : children) {
        if ((obj instanceof ModelElement2) ||
          (obj instanceof LinkedElement) ||
          (!allowReferences && (obj instanceof DeletedElement)) ||
          (allowReferences && (obj instanceof NamedElement)))
        {
          list.add(obj);
        }
      }
      if (!list.isEmpty()) {        
        Component label = createLabel(
          "Children:",
          Styles.LABEL_COLOR);
        add(label, labelConstraints);
        
        for (ModelObject value : list) {
          labelConstraints.gridy++;
          String name = value.getName();
          if (allowReferences) {
            if (value instanceof ModelElement2) {
              ModelElement2 value2 = (ModelElement2) value;
              for (ElementItem item2 : value2.getProperties()) {
                if ("name".equals(item2.getName())) {
                  name = (String) item2.getValue();
                  break;
                }
              }
            }
          }
          
          label = createLabel(
            TextUtils.formatNameAndType(name, value.getType()),
            Color.WHITE);
          add(label, valueConstraints);
          valueConstraints.gridy++;
        }
      }
    }
    
    // The details row appears only for a full, non-compact panel with references, an item and a
    // controller.
    if (allowReferences && !compact && (item != null) && (controller != null)) {
      
      // Two cards: "normal" shows the "..." label and "mouseover" shows the button. The listeners
      // on the label and on the button receive the layout and the card panel.
      CardLayout cardLayout = new CardLayout(0, 0);
      JPanel revisionPanel = new JPanel(cardLayout);
      revisionPanel.setOpaque(false);
      Component label = createLabel("...", Styles.LABEL_COLOR);
      revisionPanel.add(label, "normal");
      
      label = new JButton(Messages.getInstance().translate("Details..."));
      ((JButton) label).addActionListener(
        new DetailsButtonListener(this, controller, item, revision));
      revisionPanel.add(label, "mouseover");
      
      // Components are indexed in the order they were added: 0 is the label and 1 is the button.
      Component mouseOver = revisionPanel.getComponent(0);
      mouseOver.addMouseListener(
        new MouseOverListener(this, cardLayout, revisionPanel));
      
      JButton revisions = (JButton) revisionPanel.getComponent(1);
      revisions.addMouseListener(
        new ButtonMouseListener(this, cardLayout, revisionPanel));
      
      // This row uses only column 0, so only the label counter advances.
      add(revisionPanel, labelConstraints);
      labelConstraints.gridy++;
      
    }
    
    // fills the remaining space so the rows stay at the top
    add(Box.createGlue(), new GridBagConstraints(
      0, labelConstraints.gridy, 2, 1, 1, 1, GridBagConstraints.CENTER,
      GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }
  
  /**
   * Works depth-first: children are styled first, then the component itself is made transparent
   * and white, and any preferred width over 200 is cut to 200 with the height kept (350×20 becomes
   * 200×20).
   */
  private void styleComponent(Component value) {
    if (value instanceof JComponent) {
      JComponent c = (JComponent) value;
      int count = c.getComponentCount();
      if (count > 0) {
        for (int i = 0; i < count; i++) {
          styleComponent(c.getComponent(i));
        }
      }
      c.setOpaque(false);
      c.setForeground(Color.WHITE);
      Dimension d = c.getPreferredSize();
      if (d.width > 200) {
        c.setPreferredSize(new Dimension(200, d.height));
      }
    }
  }
  
  /**
   * Uses the same 200-pixel width cap; the tooltip repeats the full text so cut-off text can still
   * be read.
   */
  private Component createLabel(String text, Color foreground) {
    JLabel label = new JLabel(text);
    label.setForeground(foreground);
    Dimension d = label.getPreferredSize();
    if (d.width > 200) {
      label.setPreferredSize(new Dimension(200, d.height));
    }
    label.setToolTipText(text);
    return label;
  }
  
}
