/*
 * Parses a documentation string line by line. Lines starting with one of the four tags fill the
 * type, kind and multiplicity fields, and every other line is kept as plain text. Type specs go
 * through TypeSpec, which splits a base name from a trailing suffix. The attribute-type and
 * association-type tags both write the same typeDetail field, so whichever tag comes last wins. If
 * reading fails, the whole original doc becomes the text.
 */
package app.menu;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.StringTokenizer;

public class AssociationDoc
{
  public final static String attributeTypeTag = "@AttributeType";
  public final static String associationTypeTag = "@AssociationType";
  public final static String associationKindTag = "@AssociationKind";
  public final static String associationMultiplicityTag = 
    "@AssociationMultiplicity";
  public final static String compositionKind = "Composition";
  public final static String aggregationKind = "Aggregation";
  
  private String text;
  private String attributeType;
  private String typeDetail;
  private String associationType;
  private String associationKind;
  private String multiplicity;
  
  public AssociationDoc( String doc )
  {
    // A null doc leaves every field null, including associationKind, which otherwise starts at
    // "None".
    if( doc == null ) return;

    associationKind = "None";
    try
    {
      String newline = System.getProperty( "line.separator" );
      StringBuffer buff = new StringBuffer( );
      
      BufferedReader reader = new BufferedReader( new StringReader( doc ) );
      // The next line is read at the bottom of the loop, so a separator is added only when another
      // line follows. A tag line adds nothing itself but still gets its separator, so it leaves an
      // empty line: "a", "@AssociationKind Composition", "b" becomes "a", "", "b".
      for( String line=reader.readLine(); line != null; )
      {
        String trimmed = line.trim();
        if( trimmed.startsWith( attributeTypeTag ) )
        {
          int len = attributeTypeTag.length();
          if( trimmed.length() > len )
          {
            String typeSpec = trimmed.substring( len ).trim();
            
            TypeSpec ts = new TypeSpec( typeSpec );
            this.attributeType = ts.baseName;
            this.typeDetail = ts.suffix;
          }
        }
        else if( trimmed.startsWith( associationTypeTag ) )
        {
          // Splitting is on spaces only, and the second token is taken as the spec.
          // "@AssociationType Foo[]" gives type "Foo" and detail "[]", and anything after that
          // token is ignored.
          StringTokenizer tokens = new StringTokenizer( trimmed, " " );
          if( tokens.countTokens() >= 2 )
          {
            tokens.nextToken();
            String assocTypeSpec = tokens.nextToken();

            TypeSpec ts = new TypeSpec( assocTypeSpec );
            this.associationType = ts.baseName;
            this.typeDetail = ts.suffix;
          }
        }
        else if( trimmed.startsWith( associationKindTag ) )
        {
          StringTokenizer tokens = new StringTokenizer( trimmed, " " );
          if( tokens.countTokens() >= 2 )
          {
            tokens.nextToken();
            String assocKindSpec = tokens.nextToken();

            // The match ignores case. Any other word leaves the kind at "None" or at a value set
            // by an earlier line.
            if( compositionKind.equalsIgnoreCase( assocKindSpec ) )
            {
              this.associationKind = "Composited";
            }
            else if( aggregationKind.equalsIgnoreCase( assocKindSpec ) )
            {
              this.associationKind = "Aggregation";
            }
          }
        }
        else if( trimmed.startsWith( associationMultiplicityTag ) )
        {
          StringTokenizer tokens = new StringTokenizer( trimmed, " " );
          if( tokens.countTokens() >= 2 )
          {
            tokens.nextToken();
            String multSpec = tokens.nextToken();

            // Only the first word after the tag is stored, so "@AssociationMultiplicity 0 .. n"
            // keeps just "0".
            this.multiplicity = multSpec;
          }
        }
        else
        {
          buff.append( line );
        }
        
        if( (line = reader.readLine() ) != null ) buff.append( newline );
      }
      
      reader.close();
      text = buff.toString();
    }
    catch( Throwable thr )
    {
      ErrorLog.debug( thr );
      // Any failure falls back to the unparsed doc, though fields parsed before the failure stay
      // set.
      text = doc;
    }
  }


  public String getText()
  {
    return text;
  }


  public String getAssociationType()
  {
    return associationType;
  }


  public String getAssociationKind()
  {
    return associationKind;
  }


  public String getMultiplicity()
  {
    return multiplicity;
  }


  public String getType()
  {
    // An attribute type takes precedence, and the association type is the fallback.
    return attributeType != null ? attributeType : associationType;
  }


  public String getTypeDetail()
  {
    return typeDetail;
  }
}

//EOF
