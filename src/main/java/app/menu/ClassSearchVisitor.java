/*
 * Base for visitors that look a class up by simple name in a nested model of packages and classes.
 * findByName first checks the given class, then all its nested classes depth first. After that it
 * walks outward through the enclosing scopes, checking only the direct children at each level.
 * Subclasses supply visit, which receives a ClassFinder.
 */
package app.menu;

public abstract class ClassSearchVisitor
{
  public ClassSearchVisitor() {}
  public abstract void visit( ClassFinder finder );

  /**
   * Searches depth first in pre-order, and the first match in declaration order is returned.
   */
  private ClassElement findDescendant( String name, ClassElement cls )
  {
    if( cls.getName().equals( name ) ) return cls;
    
    ClassElement[] nested = cls.getNestedClasses();
    int len = nested != null ? nested.length : 0;
    for( int i=0; i<len; i++ )
    {
      ClassElement desc = findDescendant( name, nested[i] );
      if( desc != null ) return desc;
    }
    return null;
  }


  /**
   * Only a package's classes or a class's nested classes are checked. Any other kind of scope has
   * no candidates and passes straight to its parent. The recursion ends when getParent returns
   * null.
   */
  private ClassElement findInScope( String name, ModelElement3 scope )
  {
    ClassElement found = null;
    ClassElement[] nested = null;
    if( scope instanceof ModelPackage )
    {
      nested = ((ModelPackage)scope).getClasses();
    }
    else if( scope instanceof ClassElement )
    {
      nested = ((ClassElement)scope).getNestedClasses();
    }

    int len = nested != null ? nested.length : 0;
    for( int i=0; i<len; i++ )
    {
      if( nested[i].getName().equals( name ) )
      {
        found = nested[i];
        break;
      }
    }
    
    if( found == null )
    {
      // Search in the parent container.
      ModelElement3 parent = scope.getParent();
      if( parent != null )
      {
        found = findInScope( name, parent );
      }
    }
    return found;
  }
  
  
  /**
   *  Seek by name within the given class and its descendants. If not
   *  found, then search the enclosing scopes for a match.
   */
  protected ClassElement findByName( String name, ClassElement cls )
  {
    ClassElement found = null;
    if( cls.getName().equals( name ) )
    {
      found = cls;
    }
    else
    {
      ClassElement[] nested = cls.getNestedClasses();
      int len = nested != null ? nested.length : 0;
      for( int i=0; i<len; i++ )
      {
        ClassElement desc = findDescendant( name, nested[i] );
        if( desc != null )
        {
          found = desc;
          break;
        }
      }
      
      if( found == null )
      {
        // The outward search starts at the parent, so siblings of cls and classes in its enclosing
        // scopes can match.
        found = findInScope( name, cls.getParent() );
      }
    }
    return found;
  }
}

//EOF
