/*
 * Reports an association whose foreign key columns form part of the link table's primary key, when
 * its kind is not Set, Bag or Map. It runs only for one mapping type. check walks every
 * relationship end of every model element, skipping non-persistent and collection-kind
 * associations. It asks isPrimaryKeyAllowed about the other end's table. For the first disallowed
 * end, it fills the association, message and severity fields that reportProblem reads, reports
 * once and returns false.
 */
package app.menu;

import java.awt.Component;
import java.util.Iterator;

public class ForeignKeyPrimaryKeyRule
	extends ModelRule    
{
    /**
     * association, message and severity are set by check just before reportProblem and read only
     * there.
     */
    private MetaObject association;
    private String message;
    private int severity;

    public ForeignKeyPrimaryKeyRule(RuleContext c)
    {
        super(c);
    }

    @Override
    public void reportProblem()
    {
        ProblemReport report = new ProblemReport();
        report.setElement(association);
        report.setMessage(message);
        report.setSeverity(severity);
        ProblemManager.getInstance().addReport(report);
    }

    @Override
    public boolean check(Component c)
        throws Exception
    {
        // For any mapping type other than 5 the rule passes without inspecting the model.
        if(model.getMappingType() != 5)
            return true;
        MetaObject classes[] = model.getElements();
        for(int i = classes.length - 1; i >= 0; i--)
        {
            MetaRelationshipEnd relEnds[] = ModelUtils.getRelationshipEnds(classes[i]);
            for(int j = relEnds.length - 1; j >= 0; j--)
            {
                MetaRelationshipEnd end = relEnds[j];
                MetaAssociation assoc = end.getAssociation();
                AssociationDetail assocDetail = (AssociationDetail)ModelDetails.getDetail(assoc, "ORMAssociationDetail", relEnds[j].getModelRepository());
                // A missing detail, or persistence 2, leaves the association unchecked.
                boolean isPersistent = assocDetail != null && assocDetail.getPersistence() != 2;
                if(!isPersistent)
                    continue;
                // These collection kinds may carry foreign keys inside the primary key, so they
                // are skipped.
                if(assocDetail.getKind() == ForeignKeyKind.SET || assocDetail.getKind() == ForeignKeyKind.BAG || assocDetail.getKind() == ForeignKeyKind.MAP)
                {
                    continue;
                }                
                MetaRelationshipEnd otherEnd = ModelUtils.getOtherEnd(end);
                boolean isAllowed = isPrimaryKeyAllowed(end, otherEnd);
                if(!isAllowed)
                {
                    association = assoc;
                    // Null names become empty text. For example, association "Owns" with other end
                    // "owner" and end "items" gives "Owns(owner => items)".
                    StringBuffer buffer = new StringBuffer(assoc.getName() != null ? assoc.getName() : "");
                    buffer.append("(");
                    buffer.append(otherEnd.getName() != null ? otherEnd.getName() : "");
                    buffer.append(" => ");
                    buffer.append(end.getName() != null ? end.getName() : "");
                    buffer.append(")");
                    message = buffer + "'s foreign key column(s) cannot be included in primary key as it is \"" + assocDetail.getKind().getName() + "\". Please consider using \"Set\" or \"Bag\" instead.";
                    severity = 4;
                    reportProblem();
                    // Only the first offending association is reported.
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * Returns false only when the other end is navigable and named, its table has a primary key,
     * and some foreign key column of that table is a primary key column.
     */
    public boolean isPrimaryKeyAllowed(MetaRelationshipEnd thisEnd, MetaRelationshipEnd otherEnd)
    {
        // An end with navigable 2 or an empty name is treated as not mapped, so it is allowed.
        boolean isPersitent = otherEnd.getModelPropertyAsInt("navigable") != 2 && otherEnd.getName() != null && otherEnd.getName().length() > 0;
        if(isPersitent)
        {
            OrmColumnMapping detail = (OrmColumnMapping)ModelDetails.getDetail(otherEnd, "ORMAssociationEndDetail", otherEnd.getModelRepository());
            DbRelationship dbTable = detail.getTable();
            if(dbTable != null)
            {
                // A table with no primary key cannot conflict, so the end is allowed.
                if(MetaUtils.isEmpty(dbTable.getPrimaryKey()))
                    return true;
                // One foreign key column in the primary key is enough to refuse; a null iterator
                // allows the end.
                for(Iterator fkColumns = MetaUtils.getForeignKeyColumns((MetaSimpleRelationship)dbTable); fkColumns != null && fkColumns.hasNext();)
                {
                    DbColumn fkColumn = (DbColumn)fkColumns.next();
                    if(fkColumn.isPrimaryKey())
                        return false;
                }

            }
        }
        return true;
    }
}
