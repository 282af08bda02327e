package app.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Turns type names, as written in a compilation unit, into fully qualified
 * names using that unit's package and imports.
 */
public class TypeResolver
{
	/**
	 * Kept in alphabetical order because resolveType looks names up with Arrays.binarySearch; an
	 * entry out of order may not be found.
	 */
	private static final String [ ] primitiveTypes = {
		"boolean",
		"byte",
		"char",
		"double",
		"float",
		"int",
		"long",
		"short",
		"void"
	};

	/**
	 * Same sorted-order rule as primitiveTypes; a match here becomes "java.lang." plus the name,
	 * so "String" gives "java.lang.String".
	 */
	private static final String [ ] javaLangTypes = {
		"Boolean",
		"Byte",
		"Character",
		"Class",
		"Double",
		"Exception",
		"Float",
		"Integer",
		"Long",
		"Object",
		"Short",
		"String",
		"Void"
	};

	private List packageImports = new ArrayList();
	private List singleImports = new ArrayList();
	
	private final SourceRoot [ ] sourceRoots;

	public TypeResolver( final SourceRoot [ ] sourceRoots, final CompilationUnit u )
	{
		this.sourceRoots = sourceRoots;
		// The unit's own package goes first, so a type in the same package wins over any wildcard
		// import. A null or empty package stands for the default package.
		packageImports.add( AstUtil.getPackageName( u ) );

		AstNode [ ] importin = AstUtil.getChildren( u, 2 );
		for( int i = 0; i < importin.length; i++ )
		{
			AstNode iii = AstUtil.getChild( importin[ i ], 36 );
			String name = AstUtil.getText( iii );
			// an import whose name is followed by ".*" imports a whole package
			Token n = iii.getLastToken( ).next;
			if( ".".equals( n.image ) && "*".equals( n.next.image ) )
				packageImports.add( name );
			else
				singleImports.add( name );
		}
	}

	/**
	 * unresolvedType = the declared type... in a field, parameter, etc.
	 */
	public String resolveType( String unresolvedType, boolean getObject )
	{
		String type = TypeNames.normalize( unresolvedType );
		boolean isArray = false;
		if( type.endsWith( "[]" ) )
		{
			type = type.substring( 0, type.length( ) - 2 );
			isArray = true;
		}
		String result = null;
		if( Arrays.binarySearch( primitiveTypes, type ) >= 0 )
			result = type;
		else if( Arrays.binarySearch( javaLangTypes, type ) >= 0 )
			result = "java.lang." + type;
		
		if( result == null )
		{
			// search for an exact match by name among single imports...
			// looking for something like: import java.util.Scanner;
			for( Iterator i = singleImports.iterator( ); i.hasNext( ); )
			{
				String s = ( String )i.next( );
				// The leading dot keeps "Scanner" from matching an import of
				// "java.util.MyScanner"; the first matching import wins.
				if( s.endsWith( "." + type ) )
				{
					result = s;
					break;
				}
			}
			// apparently not...
			if( result == null )
			{
				// now search for a package import. take each single
				// part of the import and create a filename. check 
				// if we have that source file for that name...
				//
				// package not empty... prepend packagename to form potential 
				// fully resolved class name: "java" + "." + "util" + 
				// "." + "Scanner" = "java.util.Scanner"
				//
				// but note: some types will be in the default package,
				// so just avoid creating a triplet that starts with
				// a dot (.)
				for( Iterator i = packageImports.iterator( ); i.hasNext( ); )
				{
					String s = ( String )i.next( );
					String pt = ( s == null || s.length( ) == 0 )
						? type : ( s + "." + type );
					if( sourceFileExists( pt ) )
					{
						result = pt;
						break;
					}
				}
				
				if( result == null )
				{
					// the type did not match any import; if asked to,
					// fall back to the name as written.
					if( getObject )
						result = type;
				}
			}
		}
		if( isArray )
			result += "[]";
		return result;
	}
	
	/**
	 * A cheap-and-dirty way to see if a class, specified in "a.b.c" notation
	 * exists in our "source paths" (project folders segregated by source 
	 * package)
	 */
	private boolean sourceFileExists( String className )
	{
		// Every piece but the last is a folder and the last is the file: "a.b.C" looks for
		// a/b/C.java in each root in turn.
		String [ ] pieces = className.split( "\\." ); 
		for( int i = 0; i < sourceRoots.length; i++ )
		{
			SourceFolder filesFolder = sourceRoots[ i ].getFolder( );
			int j = 0;
			while( j < pieces.length - 1 && filesFolder != null )
				filesFolder = filesFolder.getSubfolder( pieces[ j++ ] );
			if( filesFolder != null )
				if( filesFolder.getFile(
					pieces[ pieces.length - 1 ] + ".java" ) != null )
					return true;
		}
		return false;
	}

	/** The class of the type name as resolveType gives it, or null when it cannot be loaded. */
	public Class resolve( String name )
	{
		return TypeMapper.toClass( resolveType( name, false ) );
	}
}
