/*
 * Splits a type spec at the earliest "[", "&" or "*" that is not its first character. "Foo*[]"
 * gives base "Foo" and suffix "*[]", and a spec with none of these markers has a null suffix.
 */
package app.menu;

class TypeSpec
{
  String baseName;
  String suffix;
  
  TypeSpec( String spec )
  {
    int pos = -1;
    
    int temp = spec.indexOf( "[" );
    // A marker at index 0, or no marker at all, gives -1 or 0, which is not counted. "[]"
    // therefore stays whole as the base name.
    if( temp > 0 ) pos = temp;
    
    temp = spec.indexOf( "&" );
    if( temp > 0 )
    {
      if( pos > 0 )
      {
        pos = Math.min( pos, temp );
      }
      else
      {
        pos = temp;
      }
    }

    temp = spec.indexOf( "*" );
    if( temp > 0 )
    {
      if( pos > 0 )
      {
        pos = Math.min( pos, temp );
      }
      else
      {
        pos = temp;
      }
    }
    
    if( pos > 0 )
    {
      suffix = spec.substring( pos );
      spec = spec.substring( 0, pos );
    }

    baseName = spec;
  }
}
//EOF
