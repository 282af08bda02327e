/*
 * Turns syntax-tree nodes back into Python-like source text. dump picks a renderer by node class,
 * and each renderer calls dump again for its child nodes, so a whole tree is printed recursively.
 * Operator codes index fixed name tables whose slot 0 is empty. Statement blocks gain one tab per
 * nesting level through appendIndented. The renderers are protected, so a subclass can override
 * how one node kind is printed.
 */
package app.menu;

public class AstDumper
{
  protected String dumpText( String text )
  {
    return text;
  }


  protected String dumpIdentifier( Identifier id )
  {
    return id.name;
  }


  protected String dumpLiteralText( TextLiteral textLit )
  {
    return textLit.text;
  }


  protected String dumpNumber( NumberLiteral numberLit )
  {
    return String.valueOf( numberLit.value );
  }


  protected String dumpCall( Call call )
  {
    StringBuffer buff = new StringBuffer();
    // The callee is printed first, then the arguments separated by commas. A call f with args x
    // and 1 gives "f(x, 1)", and a null args array gives "f()".
    buff.append( dump( call.func ) );
    buff.append( "(" );

    Expr[] args = call.args;
    int len = args != null ? args.length : 0;
    for( int i=0; i<len; i++ )
    {
      if( i > 0 ) buff.append( ", " );
      Expr expr = args[i];
      
      buff.append( dump( expr ) );
    }
    buff.append( ")" );
    return buff.toString();
  }


  /**
   * Null entries are skipped, and a comma is written only before a non-null entry that follows
   * another one, so [a, null, b] gives "a, b". No brackets are added.
   */
  protected String dumpArgs( ArgList args )
  {
    StringBuffer buff = new StringBuffer();
    
    int len = args.args != null ? args.args.length : 0;
    Expr lastExpr = null;
    for( int i=0; i<len; i++)
    {
      Expr expr = args.args[i];
      if( expr == null ) continue;
      if( lastExpr != null ) buff.append( ", " );
      lastExpr = expr;
      
      String text = dump( expr);
      buff.append( text );
    }
    
    return buff.toString();
  }


  protected String dumpAttributeAccess( AttributeAccess access )
  {
    StringBuffer buff = new StringBuffer();
    // Without a target only the attribute name is printed. Target x with attr y gives "x.y".
    if( access.target != null )
    {
      buff.append( dump( access.target ) );
      buff.append( "." );
    }
    
    buff.append( access.attr );
    return buff.toString();
  }


  /**
   * The op code is the index here: 1 is "+" and 12 is "//". A code outside 0 to 12 throws
   * ArrayIndexOutOfBoundsException.
   */
  public final static String[] binaryOperators = {
    "",
    "+",
    "-",
    "*",
    "/",
    "%",
    "**",
    "<<",
    ">>",
    "|",
    "^",
    "&",
    "//"
  };


  protected String dumpBinaryOp( BinaryOp binaryOp )
  {
    StringBuffer buff = new StringBuffer();
    
    // Every binary operation is wrapped in parentheses with no spaces. a + (b * c) is stored with
    // op codes 1 and 3 and dumps as "(a+(b*c))".
    buff.append( "(" );
    buff.append( dump( binaryOp.left ) );
    buff.append( binaryOperators[binaryOp.op] );
    buff.append( dump( binaryOp.right ) );
    buff.append( ")" );
    
    return buff.toString();
  }


  private final static String[] unaryOperators = {
    "",
    "~",
    "not",
    "+",
    "-"
  };


  protected String dumpUnaryOp( UnaryOp unaryOp )
  {
    String opText = unaryOperators[unaryOp.op];
    // Only the word operator needs a space before its operand, so the results are "not x" but "-x"
    // and "~x".
    if( opText.equals( "not" ) ) opText = opText + " ";
    
    return opText + dump( unaryOp.operand );
  }


  /**
   * The value is printed inside brackets, followed by each for clause after a space, for example
   * "[x for x in xs]".
   */
  protected String dumpSubscript( Subscript subscript )
  {
    StringBuffer buff = new StringBuffer();
    buff.append( "[" );
    buff.append( dump( subscript.value ) );
    
    ForClause[] fors = subscript.extras;
    int len = fors != null ? fors.length : 0;
    for( int i=0; i<len; i++ )
    {
      buff.append( " " );
      buff.append( dump( fors[i] ) );
    }
    
    buff.append( "]" );
    return buff.toString();
  }


  protected String dumpFor( ForClause forClause )
  {
    StringBuffer buff = new StringBuffer();
    buff.append( "for " );
    buff.append( dump( forClause.target ) );
    buff.append( " in " );
    buff.append( dump( forClause.iter ) );
    
    Expr[] ifs = forClause.ifs;
    int len = ifs != null ? ifs.length : 0;
    
    // Each condition gets its own " if ", so two conditions print as "for x in xs if p if q".
    for( int i=0; i<len; i++ )
    {
      buff.append( " if " );
      buff.append( dump( ifs[i] ) );
    }
    
    return buff.toString();
  }


  protected String dumpIndexOrSlice( IndexOrSlice indexOrSlice )
  {
    StringBuffer buff = new StringBuffer();
    if( indexOrSlice.value != null )
    {
      buff.append( dump( indexOrSlice.value ) );
    }
    // The index text is appended right after the value, so any brackets must come from the index
    // node's own dump, as Slice and Bracketed do.
    buff.append( dump( indexOrSlice.index ) );
    
    return buff.toString();
  }


  protected String dumpSlice( Slice slice )
  {
    StringBuffer buff = new StringBuffer();
    buff.append( "[" );
    // A missing bound is simply left out, giving "[:n]", "[m:]" or "[:]".
    if( slice.lower != null )
    {
      buff.append( dump( slice.lower ) );
    }
    buff.append( ":" );
    if( slice.upper != null )
    {
      buff.append( dump( slice.upper ) );
    }
    buff.append( "]" );
    
    return buff.toString();
  }


  private final static String[] comparisonOperators = {
    "",
    "==",
    "!=",
    "<",
    "<=",
    ">",
    ">=",
    "is",
    "is not",
    "in",
    "not in"
  };
  
  
  protected String dumpComparison( Comparison comparison )
  {
    StringBuffer buff = new StringBuffer();
    buff.append( dump( comparison.left ) );
    
    int neededOps = comparison.ops!=null ? comparison.ops.length : 0;
    int providedComps = comparison.comparators!=null
      ? comparison.comparators.length 
      : 0;
    // Only as many pairs as both arrays hold are printed. Left a with ops [3, 4] and comparators
    // [b, c] gives "a < b <= c".
    int len = Math.min( neededOps, providedComps );
   
    for( int i=0; i<len; i++ )
    {
      buff.append( " " );
      buff.append( comparisonOperators[comparison.ops[i]] );
      buff.append( " " );
      buff.append( dump( comparison.comparators[i] ) );
    }
    
    return buff.toString();
  }


  protected String dumpDict( Dict dict )
  {
    StringBuffer buff = new StringBuffer();
    buff.append( "{" );
    Expr[] keys = dict.keys;
    Expr[] values = dict.values;
    int len = keys != null ? keys.length : 0;
    
    int len2 = values != null ? values.length : 0;
    // Unmatched keys or values are dropped.
    len = Math.min( len, len2 );
    
    for( int i=0; i<len; i++ )
    {
      if( i>0 ) buff.append( ", " );
      buff.append( dump( keys[i] ) );
      buff.append( ": " );
      buff.append( dump( values[i] ) );
    }
    buff.append( "}" );
    return buff.toString();
  }


  protected String dumpAssignment( Assignment assign )
  {
    return dump( assign.target ) + " = " + dump( assign.value );
  }


  protected String dumpReturn( Return rtn )
  {
    // A bare return has no value node.
    if( rtn.value == null )
    {
      return "return";
    }
    else
    {
      return "return " + dump( rtn.value );
    }
  }


  protected String dumpExpressionStatement( ExprStatement eStatement )
  {
    return dump( eStatement.value );
  }


  protected String dumpIf( If theIf )
  {
    return dumpIfChain( theIf, "if" );
  }
  
  
  /**
   * An else branch that holds exactly one If is printed as an "elif" at the same indent, through a
   * recursive call. Any other else branch becomes an indented "else:" block. The body array must
   * not be null.
   */
  protected String dumpIfChain( If theIf, String controlWord )
  {
    StringBuffer buff = new StringBuffer();
    buff.append( controlWord )
      .append( " " )
      .append( dump( theIf.test ) )
      .append( ":" )
      .append( '\n' );
    
    Stmt[] body = theIf.body;
    for( int i=0; i<body.length; i++) 
    {
      appendIndented( buff, dump( body[i]) );
    }
    
    if( theIf.orelse != null && theIf.orelse.length > 0 )
    {
      if( theIf.orelse.length == 1 && theIf.orelse[0] instanceof If )
      {
        buff.append( dumpIfChain( (If)theIf.orelse[0], "elif" ) );
      }
      else
      {
        buff.append( "else:\n" );
        
        for( int i=0; i<theIf.orelse.length; i++) 
        {
          appendIndented( buff, dump( theIf.orelse[i]) );
        }
      }
    }
    
    return buff.toString();
  }


  /**
   * Appends each line of the text indented by one tab, so a nested block keeps its depth.
   */
  private void appendIndented( StringBuffer buff, String text )
  {
    // String.valueOf turns a null dump into "null". The text is split on line breaks so that every
    // line of a nested block gets one more tab. split drops trailing empty strings, so a block's
    // closing newline is not doubled.
    String[] lines = String.valueOf( text ).split( "\n" );
    for( int i=0; i<lines.length; i++ )
    {
      buff.append( '\t' ).append( lines[i] ).append( '\n' );
    }
  }


  protected String dumpWhile( While wh )
  {
    StringBuffer buff = new StringBuffer();
    buff.append( "while " )
      .append( dump( wh.test ) )
      .append( ":" )
      .append( '\n' );

    Stmt[] body = wh.body;
    // As in dumpIfChain, the body array must not be null.
    for( int i=0; i<body.length; i++) 
    {
      appendIndented( buff, dump( body[i]) );
    }
    
    if( wh.orelse != null && wh.orelse.length > 0 )
    {
      buff.append( "else:\n" );

      for( int i=0; i<wh.orelse.length; i++) 
      {
        appendIndented( buff, dump( wh.orelse[i]) );
      }
    }
    
    return buff.toString();
  }


  private final static String[] booleanOperators = {
    "",
    "and",
    "or"
  };


  protected String dumpBoolOp( BoolOp boolOp )
  {
    StringBuffer buff = new StringBuffer();
    Expr[] values = boolOp.values;
    
    // The values array must hold at least one entry. Op 1 with values a, b, c gives "a and b and
    // c".
    buff.append( dump( values[0] ) );
    
    for( int i=1; i<values.length; i++)
    {
      buff.append( " " )
        .append( booleanOperators[boolOp.op] )
        .append( " " );
      buff.append( dump( values[i] ) );
    }
    return buff.toString();
  }


  protected String dumpPrint( Print print )
  {
    StringBuffer buff = new StringBuffer( "print " );
    Expr[] values = print.values;
    // With no values only "print " is returned, including its trailing space.
    if( values != null && values.length > 0 )
    {
      buff.append( dump( values[0] ) );
      for( int i=1; i<values.length; i++)
      {
        buff.append( ", " );
        buff.append( dump( values[i] ) );
      }
    }
    return buff.toString();
  }


  protected String dumpPass( Pass pass )
  {
    return "pass";
  }


  protected String dumpBracketed( Bracketed bracketed )
  {

    return "[" + dump( bracketed.value ) + "]";
  }


  protected String dumpList( ListExpr listExpr )
  {
    StringBuffer buff = new StringBuffer();
    buff.append( "[" );
    int len = listExpr.elts != null ? listExpr.elts.length : 0;
    Expr lastExpr = null;
    for( int i=0; i<len; i++)
    {
      Expr expr = listExpr.elts[i];
      // As in dumpArgs, null elements are skipped and commas go only between the ones printed.
      if( expr == null ) continue;
      if( lastExpr != null ) buff.append( ", " );
      lastExpr = expr;
      
      String text = dump( expr );
      buff.append( text );
    }
    buff.append( "]" );
    return buff.toString();
  }


  protected String dump( Object obj )
  {
    // A null node yields null, which StringBuffer.append writes as "null" in a parent's output.
    if( obj == null ) return null;
    
    if( obj instanceof ListExpr )
    {
      return dumpList( (ListExpr)obj );
    }
    
    if( obj instanceof Identifier )
    {
      return dumpIdentifier( (Identifier)obj );
    }
    
    if( obj instanceof TextLiteral )
    {
      return dumpLiteralText( (TextLiteral)obj );
    }
    
    if( obj instanceof NumberLiteral )
    {
      return dumpNumber( (NumberLiteral)obj );
    }
    
    if( obj instanceof Call )
    {
      return dumpCall( (Call)obj );
    }
    
    if( obj instanceof ArgList )
    {
      return dumpArgs( (ArgList)obj );
    }
    
    if( obj instanceof AttributeAccess )
    {
      return dumpAttributeAccess( (AttributeAccess)obj );
    }
    
    if( obj instanceof BinaryOp )
    {
      return dumpBinaryOp( (BinaryOp)obj );
    }
    
    if( obj instanceof Subscript )
    {
      return dumpSubscript( (Subscript)obj );
    }
    
    if( obj instanceof ForClause )
    {
      return dumpFor( (ForClause)obj );
    }
    
    if( obj instanceof IndexOrSlice )
    {
      return dumpIndexOrSlice( (IndexOrSlice)obj );
    }
    
    if( obj instanceof Bracketed )
    {
      return dumpBracketed( (Bracketed)obj );
    }
    
    if( obj instanceof UnaryOp )
    {
      return dumpUnaryOp( (UnaryOp)obj );
    }
    
    if( obj instanceof Slice )
    {
      return dumpSlice( (Slice)obj );
    }
    
    if( obj instanceof Comparison )
    {
      return dumpComparison( (Comparison)obj );
    }
    
    if( obj instanceof Dict )
    {
      return dumpDict( (Dict)obj );
    }
    
    if( obj instanceof Assignment )
    {
      return dumpAssignment( (Assignment)obj );
    }
    
    if( obj instanceof Return )
    {
      return dumpReturn( (Return)obj );
    }
    
    if( obj instanceof ExprStatement )
    {
      return dumpExpressionStatement( (ExprStatement)obj );
    }
    
    if( obj instanceof If )
    {
      return dumpIf( (If)obj );
    }
    
    if( obj instanceof While )
    {
      return dumpWhile( (While)obj );
    }
    
    if( obj instanceof BoolOp )
    {
      return dumpBoolOp( (BoolOp)obj );
    }
    
    if( obj instanceof Print )
    {
      return dumpPrint( (Print)obj );
    }
    
    if( obj instanceof Pass )
    {
      return dumpPass( (Pass)obj );
    }
    
    // An unknown node is logged and printed as an empty string, so its parent still renders.
    ErrorLog.error( "UNKNOWN DUMP> " + obj.getClass().getName() + "; " + obj );
    
    return "";
  }


  protected String dumpAll( Object[] objs )
  {
    StringBuffer buff = new StringBuffer();
    
    // A null array is shown as the word "null". Otherwise each node goes on its own line.
    if( objs == null )
    {
      buff.append( "null" );
    }
    else
    {
      for( int i=0; i<objs.length; i++)
      {
        if( i>0 )
        {
          buff.append( '\n' );
        }
        
        buff.append( dump( objs[i] ) );
      }
    }
    
    return buff.toString();
  }


  protected String dumpInt( int i )
  {
    return Integer.toString(i);
  }


  protected String lookupName( int i, String[] names )
  {
    return names[i];
  }


  protected String dumpNamedIndices( int[] indices, String[] names )
  {
    StringBuffer buff = new StringBuffer();
    
    if( indices == null )
    {
      buff.append( "null" );
    }
    else
    {
      buff.append( '[' );
      
      for( int i=0; i<indices.length; i++)
      {
        if( i>0 )
        {
          buff.append( ", " );
        }
        
        // Each index picks a name from the table. Indices [1, 3] with binaryOperators give "[+,
        // *]".
        buff.append( names[indices[i]] );
      }

      buff.append( ']' );
    }
    
    return buff.toString();
  }


  protected String dumpBoolean( boolean b )
  {
    return String.valueOf( b );
  }
}

// EOF
