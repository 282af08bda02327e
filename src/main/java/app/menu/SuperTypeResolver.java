package app.menu;

/**
 * Resolves a supertype name relative to container. Matches in container or its enclosing scopes
 * take precedence over the global finder.
 */
public class SuperTypeResolver extends ClassSearchVisitor
{
  private String name;
  private ClassElement container;
  
  public SuperTypeResolver( String name, ClassElement container )
  {
    this.name = name;
    this.container = container;
  }  

  @Override
  public void visit( ClassFinder finder )
  {
    ClassElement cls = null;

    // First, search the container and its enclosing scopes:
    cls = findByName( name, container );
    if( cls != null )
    {
      processClass( cls );
      return;
    }

    // Otherwise ask the finder:
    cls = finder.findClass( name );

    if( cls != null )
    {
      processClass( cls );
    }
    else
    {
      // An unresolved name is still recorded as a superclass, using the raw name as given.
      container.addSuperClassByName( name );
    }

    return;
  }

  private void processClass( ClassElement cls )
  {
    if( cls != null )
    {
      int mask = 0x200; // interface modifier flag
      // 0x200 is the value of java.lang.reflect.Modifier.INTERFACE. Matching types are recorded as
      // interfaces, all others as superclasses.
      if( (cls.getModifiers() & mask) > 0 )
      {
        // This is an interface, not a class.
        container.addSuperInterface( cls.getQualifiedName() );
      }
      else
      {
        container.addSuperClassByName( cls.getQualifiedName() );
      }
    }
  }
}

//EOF
