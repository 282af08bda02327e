/*
 * Scans a doc string for @Interface lines, which set the interface flag and are dropped from the
 * text. All other lines are kept, joined by the platform line separator. If reading fails, the
 * original doc becomes the text.
 */
package app.menu;

import java.io.BufferedReader;
import java.io.StringReader;

public class InterfaceDoc
{
  public final static String interfaceTag = "@Interface";
  
  private boolean interfaceFlag = false;
  private String text;

//*************************************************************************
// Public Members
//*************************************************************************

  public InterfaceDoc( String doc )
  {
    // A null doc leaves text null and the flag false.
    if( doc == null ) return;

    try
    {
      String newline = System.getProperty( "line.separator" );
      StringBuffer buff = new StringBuffer( );
      
      BufferedReader reader = new BufferedReader( new StringReader( doc ) );
      for( String line=reader.readLine(); line != null; )
      {
        if( line.trim().startsWith( interfaceTag ) )
        {
          interfaceFlag = true;
        }
        else
        {
          buff.append( line );
        }
        
        // Reading ahead means a dropped tag line still leaves an empty line in its place, unless
        // it is the last line.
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


  public boolean isInterface()
  {
    return interfaceFlag;
  }


  public String getText()
  {
    return text;
  }
}

//EOF
