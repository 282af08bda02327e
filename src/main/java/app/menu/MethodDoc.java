/*
 * Parses @ReturnType and @ParamType lines out of a method doc string and keeps the other lines as
 * text. Type specs are split by TypeSpec into a base name and a suffix. Parameter specs are stored
 * by parameter name for the two lookup getters.
 */
package app.menu;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.HashMap;

public class MethodDoc
{
  private final static String returnTypeTag = "@ReturnType";
  private final static String paramTypeTag = "@ParamType";
  
  private String text;
  private String returnType;
  private String returnDetail;
  private HashMap paramTypes;

//*************************************************************************
// Public Members
//*************************************************************************

  public MethodDoc( String doc )
  {
    // The map is created before the null check, so the parameter getters return null instead of
    // throwing when the doc was null.
    paramTypes = new HashMap( );
    if( doc == null ) return;

    try
    {
      String newline = System.getProperty( "line.separator" );
      StringBuffer buff = new StringBuffer( );
      
      BufferedReader reader = new BufferedReader( new StringReader( doc ) );
      for( String line=reader.readLine(); line != null; )
      {
        String trimmed = line.trim();
        // A later @ReturnType line overwrites an earlier one.
        if( trimmed.startsWith( returnTypeTag ) )
        {
          int len = returnTypeTag.length();
          if( trimmed.length() > len )
          {
            String spec = trimmed.substring( len ).trim();
            
            TypeSpec ts = new TypeSpec( spec );
            this.returnType = ts.baseName;
            this.returnDetail = ts.suffix;
          }
        }
        else if( trimmed.startsWith( paramTypeTag ) )
        {
          int len = paramTypeTag.length();
          if( trimmed.length() > len )
          {
            String spec = trimmed.substring( len ).trim();

            // The parameter name runs up to the first space and the type follows it. "@ParamType
            // count int[]" stores "count" with base "int" and suffix "[]". A spec with no space is
            // ignored.
            int pos = spec.indexOf( " " );
            if( pos > 0 )
            {
              String param = spec.substring( 0, pos );
              spec = spec.substring( pos ).trim();
              
              TypeSpec ts = new TypeSpec( spec );
              // A repeated parameter name replaces the earlier spec.
              paramTypes.put( param, ts );
            }
          }
        }
        else
        {
          buff.append( line );
        }
        
        // Tag lines leave empty lines in the text, as in the other doc parsers.
        if( (line = reader.readLine() ) != null ) buff.append( newline );
      }
      
      reader.close();
      text = buff.toString();
    }
    catch( Throwable thr )
    {
      ErrorLog.debug( thr );
      text = doc;
    }
  }


  public String getText()
  {
    return text;
  }


  public String getReturnType()
  {
    return returnType;
  }


  public String getReturnDetail()
  {
    return returnDetail;
  }


  public String getParamType( String paramName )
  {
    TypeSpec ts = (TypeSpec)paramTypes.get( paramName );
    return ts != null ? ts.baseName : null;
  }


  public String getParamDetail( String paramName )
  {
    TypeSpec ts = (TypeSpec)paramTypes.get( paramName );
    return ts != null ? ts.suffix : null;
  }
}

//EOF
