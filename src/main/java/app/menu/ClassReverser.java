/*
 * Builds SDClass models of Java types by finding each type's .java source under the configured
 * source roots, parsing it and walking the syntax tree. findClass is the entry point: it strips
 * array suffixes, checks a cache keyed by name, then calls reverseClass, which parses the unit and
 * hands a class to reverseClassDecl or an enum to reverseTypeDecl. Both pass the body members to
 * reverseMembers, which adds fields, methods, constructors and nested types to the SDClass.
 * reverseClassDecl then walks each extended and implemented type with the inherited flag set,
 * merging their visible members into the same SDClass.
 */
package app.menu;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ClassReverser
{
	/**
	 * Holds only successful reversals, keyed by the element name without "[]", so a failed lookup
	 * parses again on every call.
	 */
	private Map cache = new HashMap();
	/**
	 * Searched in array order; the first root holding a matching file wins.
	 */
	private final SourceRoot [ ] sourceRoots;

	public ClassReverser( final SourceRoot [ ] sourceRoots )
	{
		this.sourceRoots = sourceRoots;
	}

	public SDClass findClass( String className, SDClass ctx )
	{
		// Removes every trailing "[]", so "Foo[][]" and "Foo" share one cache entry and one
		// reversal.
		while( className.endsWith( "[]" ) )
			className = className.substring( 0, className.length( )
				- 2 );
	
		SDClass result = ( SDClass )cache.get( className );
		if( result != null )
			return result;

		// Only non-null results are cached, so a miss is retried the next time the same name is
		// asked for.
		result = reverseClass( className );
		if( result != null )
			cache.put( className, result );
		
		// The member-class fallback applies only to simple names that could not be reversed, and
		// its result is not cached, so the same simple name can resolve differently under another
		// ctx.
		if( result == null && ctx != null && className.indexOf( '.' ) == -1 )
			result = ctx.findMemberClass( className );

		return result;
	}

	/**
	 * Find the source file for the class and "reverse" its members.
	 */
	private SDClass reverseClass( String className )
	{
		SDClass result = null;
		CompilationUnit cu = parseCompilationUnit( className );
		if( cu != null )
		{
			String pckg = AstUtil.getPackageName( cu );
			
			// findType searches by simple name, so "app.menu.SDClass" becomes "SDClass".
			String typename = className;
			if( typename.lastIndexOf( '.' ) > 0 )
				typename = typename.substring( typename.lastIndexOf( '.' ) + 1 );

			AstNode node = AstUtil.findType( cu, typename );
			if( node instanceof ClassDeclaration )
			{
				ClassDeclaration cd = ( ClassDeclaration )node;
				String cn = AstUtil.getTypeName( cd );
				String sc = AstUtil.getSuperclassName( cd );
				result = new SDClass( pckg, cn, sc );
				reverseClassDecl( result, cd, cu, false );
			}
			else if( node instanceof EnumDeclaration )
			{
				EnumDeclaration ed = ( EnumDeclaration )node;
				String cn = AstUtil.getTypeName( ed );
				result = new SDClass( pckg, cn, null );	// no inheritance
				reverseTypeDecl( result, ed, cu, false );
			}
			else
				ErrorLog.error( "reverseSDClassImpl: "
					+ "Class not found in compilation unit, classname="
					+ className + ", shortname=" + typename );
		}
		return result;
	}

	/**
	 * Reverse an enum... like the class equivalent, but doesn't follow
	 * any supertypes.
	 */
	private void reverseTypeDecl( SDClass result, EnumDeclaration typedec, 
		CompilationUnit cu, boolean inherited )
	{
		String pckg = AstUtil.getPackageName( cu );
		String cn = AstUtil.getTypeName( typedec );
		// A null or empty package gives the bare type name, avoiding a leading dot.
		String clznam = ( pckg == null || pckg.length( ) <= 0 )
			? cn : ( pckg + "." + cn );
			
		result.setSourceFile( findSourceFile( clznam ) );
		TypeResolver rs = new TypeResolver( sourceRoots, cu );
		AstNode body = AstUtil.getChild( typedec, 9 );
		AstNode [ ] members = AstUtil.getChildren( body, 15 );
		reverseMembers( result, cu, inherited, rs, members );
	}

	/**
	 * 
	 * "Reverse" the members and inner classes into sensible meaningful
	 * data types.
	 * 
	 * result = the callers own
	 */
	private void reverseClassDecl( SDClass result, ClassDeclaration clazz, 
		CompilationUnit cu, boolean inherited )
	{
		// A type reversed for itself takes its file from its own qualified name; a type walked as
		// a supertype takes its file from the name built from its own unit and declaration.
		if( ! inherited )
			result.setSourceFile( findSourceFile( result.getQualifiedName( ) ) );
		else
		{
			String pckg = AstUtil.getPackageName( cu );
			String cn = AstUtil.getTypeName( clazz );
			String clznam = ( pckg == null || pckg.length( ) <= 0 )
				? cn : ( pckg + "." + cn );
				
			result.setSourceFile( findSourceFile( clznam ) );
		}

		// utility, to turn type names (maybe simple, maybe not, but we
		// always try to assign one in the most complete way we can) into
		// fully qualified names.
		TypeResolver rs = new TypeResolver( sourceRoots, cu );

		// Own members are added before any supertype is walked, so they come ahead of inherited
		// ones in result.
		AstNode body = AstUtil.getChild( clazz, 14 );
		AstNode [ ] members = AstUtil.getChildren( body, 15 );
		reverseMembers( result, cu, inherited, rs, members );
		
		// Each extended type is resolved against this unit's imports, parsed and then found by
		// simple name; a type whose source is not under any root is skipped after
		// parseCompilationUnit logs it.
		String [ ] superClasses = AstUtil.getExtendedTypes( clazz );
		if( superClasses != null )
		{
			for( int i = 0; i < superClasses.length; i++ )
			{
				String supercls = rs.resolveType( superClasses[ i ], true );
				CompilationUnit scu = parseCompilationUnit( supercls );
				if( scu != null )
				{
					// After normalizing, only the text after the last dot is kept, e.g.
					// "java.util.List" gives "List".
					String scname = TypeNames.normalize( superClasses[ i ] ); 
					if( scname.lastIndexOf( '.' ) > 0 )
						scname = scname.substring( 
							scname.lastIndexOf( '.' ) + 1 );
					ErrorLog.log( "Reversing extends: " + scname + ", "
						+ supercls );
					AstNode snode = AstUtil.findType( scu, scname );
					if( snode instanceof ClassDeclaration )
						reverseClassDecl( result, ( ClassDeclaration )snode, 
							scu, true );
					else if( snode instanceof EnumDeclaration )
						reverseTypeDecl( result, ( EnumDeclaration )snode, 
							scu, true );
				}
			}
		}
		
		// Implemented types get the same treatment as extended ones, merged into the same result
		// with inherited set.
		String [ ] extendClasses = AstUtil.getImplementedTypes( clazz );
		if( extendClasses != null )
		{
			for( int i = 0; i < extendClasses.length; i++ )
			{
				String intface = rs.resolveType( extendClasses[ i ], true );
				CompilationUnit scu = parseCompilationUnit( intface );
				if( scu != null )
				{
					String scname = TypeNames.normalize( extendClasses[ i ] ); 
					if( scname.lastIndexOf( '.' ) > 0 )
						scname = scname.substring( 
							scname.lastIndexOf( '.' ) + 1 );
					ErrorLog.log( "Reversing implements: " + scname 
						+ ", " + intface );
					AstNode snode = AstUtil.findType( scu, scname );
					if( snode instanceof ClassDeclaration )
						reverseClassDecl( result, ( ClassDeclaration )snode, 
							scu, true );
					else if( snode instanceof EnumDeclaration )
						reverseTypeDecl( result, ( EnumDeclaration )snode, 
							scu, true );
				}
			}
		}
	}

	private void reverseMembers( SDClass result, CompilationUnit cu, 
		boolean inherited, TypeResolver rs, AstNode [ ] members )
	{
		// A member is tested for each kind in turn, and each kind found adds its own entries to
		// result.
		for( int i = 0; i < members.length; i++ )
		{
			BodyDeclaration m = ( BodyDeclaration ) members[ i ];
			if( inherited )
			{
				// inherited members: skip private ones, and package-private
				// ones from another package
				int access = AstUtil.getAccess( m );
				if( access == 2 )
					continue;
				else if( access == 0 )
				{
					String src = AstUtil.getPackageName( cu );
					// Null-safe package check: a member from the default package is kept only when
					// result's package is also null; otherwise the two names must be equal.
					if( src == null ? result.getPackageName( ) != null 
						: ! src.equals( result.getPackageName( ) ) )
							continue;
				}
			}

			// The following code looks for things like "String name = "", 
			// which is a class field.
			AstNode field = AstUtil.getChild( m, 16 );
			if( field != null )
			{
				AstNode type = AstUtil.getChild( field, 28 );
				AstNode [ ] declarators 
					= AstUtil.getChildren( field, 17 );
				// One SDField per declarator, all sharing the resolved declared type, so "int a,
				// b;" yields fields a and b, both of type "int".
				for( int j = 0; j < declarators.length; j++ )
				{
					AstNode name 
						= AstUtil.getChild( declarators[j], 18 );
					result.addField( new SDField( 
						AstUtil.getText( name ), rs.resolveType( AstUtil.getText( type ), true )
					) );
				}
			}

			// Method declarations...
			AstNode method = AstUtil.getChild( m, 21 );
			if( method != null )
			{
				AstNode type = AstUtil.getChild( method, 35 );
				AstNode decl = AstUtil.getChild( method, 22 );
				// The name is the first token of the declarator; the return type is resolved with
				// getObject true, so a name that no import matches is kept as written.
				SDMethod meth = new SDMethod( decl.getFirstToken( ).image, 
					rs.resolveType( AstUtil.getText( type ), true ) ); 
				reverseParameters( meth, decl, rs );
				result.addMethod( meth );
			}

			// Constructors...
			AstNode constructor = AstUtil.getChild( m, 25 );
			if( constructor != null )
			{
				AstNode decl = AstUtil.getChild( constructor, 26 );
				// Constructors get a null return type, which sets them apart from methods within
				// SDMethod.
				SDMethod meth = new SDMethod( decl.getFirstToken( ).image, null ); 
				reverseParameters( meth, decl, rs );
				result.addMethod( meth );
			}

			// Nested class. Take care when a nested class
			// inherits another class...
			AstNode innerclass = AstUtil.getChild( m, 5 );
			// The nested class takes the outer package and its own simple name, and is reversed
			// with the same inherited flag, so its supertypes are walked too and, inside an
			// inherited type, its private members are dropped.
			if( innerclass != null )
			{
				String cn = AstUtil.getTypeName( ( ClassDeclaration )innerclass );
				String sc = AstUtil.getSuperclassName( ( ClassDeclaration )innerclass );
				SDClass inner = new SDClass( result.getPackageName( ), cn, sc );
				reverseClassDecl( inner, ( ClassDeclaration )innerclass, cu, 
					inherited );
				result.addInnerClass( inner );
			}
				
			// Nested enum.
			AstNode innerenum = AstUtil.getChild( m, 8 );
			if( innerenum != null )
			{
				String cn = AstUtil.getTypeName( ( EnumDeclaration )innerenum );
				SDClass inner = new SDClass( result.getPackageName( ), cn, null );
				reverseTypeDecl( inner, ( EnumDeclaration )innerenum, cu, 
					inherited );
				result.addInnerClass( inner );
			}
		}
	}

	private void reverseParameters( SDMethod meth, AstNode decl, 
		TypeResolver resolver )
	{
		// Each parameter's declared type goes through the same resolver as fields and methods.
		AstNode params = AstUtil.getChild( decl, 23 );
		AstNode [ ] parameter = AstUtil.getChildren( params, 24 );
		for( int j = 0; j < parameter.length; j++ )
		{
			AstNode ptype = AstUtil.getChild( parameter[ j ], 28 );
			AstNode pname = AstUtil.getChild( parameter[ j ], 18 );
			meth.addParameter( new SDParameter( AstUtil.getText( pname ), 
				resolver.resolveType( AstUtil.getText( ptype ), true ) ) );
		}
	}

	/**
	 * Given a class name, find the corresponding source file.
	 */
	private SourceFile findSourceFile( String className )
	{
		// "app.menu.Foo" splits into app, menu and Foo; the loop walks subfolders app then menu
		// under each root and looks for Foo.java there. A name with no dots is looked for directly
		// in the root folder.
		String [ ] pieces = className.split( "\\." ); 
		for( int i = 0; i < sourceRoots.length; i++ )
		{
			SourceFolder filesFolder = sourceRoots[ i ].getFolder( );
			int j = 0;
			while( j < pieces.length - 1 && filesFolder != null )
				filesFolder = filesFolder.getSubfolder( pieces[ j++ ] );
			if( filesFolder != null )
			{
				SourceFile javaFile = filesFolder.getFile(
					pieces[ pieces.length - 1 ] + ".java" );
				if( javaFile != null )
					return javaFile;
			}
		}
		return null;
	}

	private CompilationUnit parseCompilationUnit( String classname )
	{
		SourceFile f = findSourceFile( classname );
		if( f != null )
		{
			// Returns the parsed unit, or null after logging a parse or I/O failure; the stream is
			// closed in finally whether parsing succeeds or fails. An IOException from close
			// replaces even a successful parse, so null is returned then as well.
			SourceReader reader = new SourceReader( f.getProject( ) );
			try
			{
				InputStream x = reader.open( f );
				try
				{
					ErrorLog.log( "Parsing " + classname + "..." );
					return new JavaParser( x ).parse( );
				}
				catch( ParseException e )
				{
					ErrorLog.log( e );
				}
				finally
				{
					x.close( );
				}
			}
			catch( IOException e )
			{
				ErrorLog.log( e );
			}
		}
		else
		{
			ErrorLog.error( "getCompilationUnit: Reversible not found, classname=" 
				+ classname + ", root paths:" );
			// Lists every root path searched, to show where the lookup looked.
			for( int i = 0; i < sourceRoots.length; i++ )
				ErrorLog.error( sourceRoots[ i ].getFolder( ).getPath( ) );
		}
		return null;
	}

}
