/*
 * All output goes through a PrintStream into an in-memory byte buffer. Runs of "@" lines are held
 * in pendingLines until the next other line decides whether they are written back or blanked.
 * processFile closes the stream and drops both buffer and stream. After that, each instance can
 * return text only once, and a later call reaches the catch block and gets null.
 */
package app.menu;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Reads a file, replacing lines starting with "@" that precede a "def"
 * line (or end the file) with blanks of the same length.  Other "@" lines
 * are kept.
 */

public class DocFileReader
{
  private ByteArrayOutputStream buffer;
  private PrintStream out;

  public DocFileReader()
  {
    buffer = new ByteArrayOutputStream();
    out = new PrintStream( buffer );
  }

  public String processFile( File file ) throws FileNotFoundException, IOException
  {
    BufferedReader reader = new BufferedReader( new FileReader( file ) );
    try
    {
      for( 
        String line = reader.readLine(); 
        line != null; 
        line = reader.readLine() 
      )
      {
        // The check looks at the trimmed line, but the stored line keeps its indentation, so
        // blanks match its full width.
        if( line.trim().startsWith( "@" ) )
        {
          addPending( line );
        }
        else
        {
          if( hasPending() )
          {
            if( line.trim().startsWith( "def" ) )
            {
              flushBlankLines();
            }
            else
            {
              flushPending();
            }
          }

          out.println( line );
        }
      }
      // "@" lines still pending at end of file are blanked too.
      flushBlankLines();
    }
    catch( Throwable thr )
    {
      ErrorLog.report( thr );
      // Clearing out makes the method return null rather than partial text.
      out = null;
    }
    
    reader.close();

    // Now convert and return the entire buffer as a string.
    String result = null;
    if( out != null )
    {
      out.close();
      result = buffer.toString();
      out = null;
      buffer = null;
    }
    
    return result;
  }
  
/*******************************************************************************
 *  Support logic for managing pending strings (previous @ string lines).
*******************************************************************************/ 

  private String[] pendingLines = null; // Possible queue for pending lines

  private boolean hasPending()
  {
    return pendingLines != null;
  }

  /**
   * The array grows by one copy for each added line, which keeps the lines in file order.
   */
  private void addPending( String s )
  {
    if( pendingLines == null )
    {
      pendingLines = new String[]{s};
    }
    else
    {
      int len = pendingLines.length;
      String[] temp = new String[len+1];
      System.arraycopy( pendingLines, 0, temp, 0, len );
      temp[len] = s;
      pendingLines = temp;
    }
  }

  private void flushPending()
  {
    if( pendingLines == null ) return;
    int len = pendingLines.length;
    for( int i=0; i < len; i++ )
    {
      out.println( pendingLines[i] );
      pendingLines[i] = null;
    }
    pendingLines = null;
  }

  private void flushBlankLines()
  {
    if( pendingLines == null ) return;
    int len = pendingLines.length;
    for( int i=0; i < len; i++ )
    {
      int spaces = pendingLines[i].length();
      while( spaces-- > 0 ) out.print( ' ' );
      out.println();
      pendingLines[i] = null;
    }
    pendingLines = null;
  }
}

//EOF
