/*
 * Parses a token stream from IdlTokenManager by recursive descent and turns the declarations it
 * reads into model nodes: ClassElement nodes from nodeFactory, packages for nested definition
 * blocks, and AttributeElement, MethodModel and ModelParameter children. Each parse method peeks
 * at the next token kind and picks an alternative, either by switching on that kind or by a
 * bounded lookahead through the scan methods. Tokens are consumed with consumeToken, which throws
 * IdlParseException on a mismatch. Type names are not resolved here: each one is wrapped in a
 * reference object and appended to the caller's pendingNames list. Parsing starts at
 * parseSpecification, which sets up the declarations list every create helper needs. On error,
 * generateParseError rebuilds the expected token kinds from per-choice-point flags and by
 * replaying recorded lookaheads.
 */
package app.menu;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * All parse state lives in instance fields: the token chain, the lookahead cursors, the generation
 * counter and declarations. One instance therefore runs one parse at a time. tokenImage, which is
 * passed to IdlParseException, comes from the implemented IdlParserConstants interface, because no
 * superclass or field here declares it.
 */
public class IdlParser implements IdlParserConstants {
  
	/**
	 * Holds every ClassElement the three create helpers make during one parseSpecification call,
	 * in creation order. It is null before the first call and after a call that returns, so
	 * reaching a create helper outside parseSpecification throws NullPointerException. Packages
	 * made by parseModule and all attributes are never added to it.
	 */
	private ArrayList declarations;
	
	/**
	 * Supplies the root package that parseSpecification passes to each top-level parseDefinition
	 * call.
	 */
	private ModelBuilder nodeSource;
	/**
	 * Creates every model element; the parser only names, types and flags the objects it gets
	 * back.
	 */
	private ModelFactory nodeFactory;
	/**
	 * Caller-owned list that receives TypeReference, InterfaceReference, AttributeReference,
	 * OperationReference and ParameterReference entries. The parser only appends to it and never
	 * reads it, so resolving these names is left to whoever holds the list after parsing.
	 */
	private List pendingNames;

	public IdlParser(ModelBuilder nodeSource, ModelFactory nodeFactory, List names,
		InputStream input) {
		// this(input) must run first: it builds the char stream and token manager, sets every
		// expectedFlags entry to -1 and fills the lookahead pool. The model fields assigned after
		// it are not used by that constructor.
		this(input);
		this.nodeSource = nodeSource;
		this.nodeFactory = nodeFactory;
		pendingNames = names;
	}

	public IdlParser(ModelBuilder nodeSource, ModelFactory nodeFactory, List names,
		StringReader input) {
		// Resolves to the Reader constructor, since StringReader is a Reader; the remaining
		// assignments match the InputStream variant.
		this(input);
		this.nodeSource = nodeSource;
		this.nodeFactory = nodeFactory;
		pendingNames = names;
	}


	/**
	 * Adds a class through createClassIn on any CompositeElement; only parseAbstractValue uses it.
	 * Like the other two helpers it records the node in declarations, so the array returned by
	 * parseSpecification includes it.
	 */
	private ClassElement createNamedNode(CompositeElement parent, String name) {
		ClassElement result = nodeFactory.createClassIn(parent);
		result.setName(name);
		declarations.add(result);
		return result;
	}

	/**
	 * Variant for a node nested inside another class, used when a declaration's parent turns out
	 * to be a ClassElement rather than a package.
	 */
	private ClassElement createChildNode(ClassElement parent, String name) {
		ClassElement result = nodeFactory.createNestedClass(parent);
		result.setName(name);
		declarations.add(result);
		return result;
	}

	/**
	 * Variant for a class placed directly in a ModelPackage; most top-level declarations go
	 * through here.
	 */
	private ClassElement createNodeFor(ModelPackage parent, String name) {
		ClassElement result = nodeFactory.createClass(parent);
		result.setName(name);
		declarations.add(result);
		return result;
	}

	// 将指定范围内的token拼接为字符串，同时将特殊token也拼接到相应位置中
	private String joinTokens(IdlToken start, IdlToken end) {
		StringBuffer sb = new StringBuffer();
		for (IdlToken p = start; p != end.next; p = p.next) {
			appendToken(p, sb);
		}
		return sb.toString();
	}

	private void appendToken(IdlToken t, StringBuffer sb) {
		// The specialToken link runs backwards from t. The first loop climbs to the earliest
		// special token, and the second walks the next links forward, so the special tokens come
		// out in source order ahead of t's own image.
		if (t.specialToken != null) {
			// 定位到第一个特殊token
			IdlToken term = t.specialToken;
			while (term.specialToken != null) {
				term = term.specialToken;
			}
			// 将这些特殊token拼接到输出结果：
			while (term != null) {
				sb.append(escapeString(term.image));
				term = term.next;
			}
		}
		sb.append(escapeString(t.image));
	}

	// 读取字符串中的字符，如果字符不在可打印ASCII字符(U+0020~U+007E)范围内，将其转换为\\uXXXX的形式输出：
	// TAB、LF、CR、FF这四个控制字符保持原样
	private String escapeString(String s) {
		// A null image gives an empty string, so appendToken can pass images without checking them
		// first.
		if (s == null) return "";
		String result = "";
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c >= 32 && c <= 126 || c == '\t' || c == '\n' || c == '\r' || c == '\f') {
				result += c;
			} else {
				String num = "0000" + Integer.toString(c, 16);
				result += "\\u" + num.substring(num.length() - 4, num.length());
			}
		}
		return result;
	}

/**
 * Entry point: parses one or more definitions under the root package and returns the ClassElements
 * created, in creation order.
 */
public final ClassElement[] parseSpecification() throws IdlParseException {
	// Must happen before any definition is parsed, because every create helper adds to this list.
	declarations = new ArrayList();
  // At least one definition is required: parseDefinition runs before the next kind is checked, so
  // input that starts with any other kind throws from inside parseDefinition.
  while (true) {
    parseDefinition(nodeSource.getRoot());
    // The idiom (jjNdx == -1) ? fetchNextKind() : jjNdx peeks at the next token's kind without
    // consuming it, reusing the cached kind until consumeToken resets jjNdx to -1. The listed
    // kinds are those parseDefinition can start with, so the loop continues while another
    // definition follows.
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 14:
    case 15:
    case 16:
    case 17:
    case 23:
    case 24:
    case 33:
    case 48:
    case 49:
    case 50:
    case 52:
    case 57:
    case 77:
      ;
      break;
    default:
      // Records that choice point 0 was passed without a match at the current generation. If an
      // error is raised before the next token is consumed, generateParseError adds row 0 of the
      // first-set masks to the expected kinds. Every later expectedFlags[n] = generation line
      // works the same way for its own row n.
      expectedFlags[0] = generation;
    // The array is filled before the list is cleared and dropped, so the returned elements survive
    // the cleanup.
    ClassElement[] result = new ClassElement[declarations.size()];
    declarations.toArray(result);
    declarations.clear();
    declarations = null;
    return result;
    }
  }
}

/**
 * Dispatches one definition and then requires the 13 that ends it; every branch parses its
 * construct under the same parent before consuming 13.
 */
public final void parseDefinition(ModelPackage parent) throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 33:
      // Each constant at this level gets a fresh class node named ModuleConstants under parent to
      // hold its attribute. Two such constants therefore produce two separate nodes with the same
      // name.
      parseConstant(createNodeFor(parent, "ModuleConstants"));
      consumeToken(13);
      break;
    case 48:
    case 49:
    case 50:
    case 52:
    case 57:
      // Casts the package to CompositeElement; the type-declaration methods then choose between a
      // child node and a package node by instanceof.
      parseTypeDecl(((CompositeElement)parent));
      consumeToken(13);
      break;
    case 77:
      parseExceptionDecl(parent);
      consumeToken(13);
      break;
    default:
      expectedFlags[1] = generation;
      // The unbounded lookahead checks for an optional 14 or 15 followed by 16. It runs before the
      // switch because 14 also starts a branch below: with 14 then 16 the interface path wins, and
      // with 14 then 23 the switch takes over.
      if (scanDefinition(Integer.MAX_VALUE)) {
        parseInterface(parent);
        consumeToken(13);
        break;
      }
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 14:
      case 23:
      case 24:
        parseInheritOrRaises(parent);
        consumeToken(13);
        break;
      case 17:
        parseModule(parent);
        consumeToken(13);
        break;
      default:
        expectedFlags[2] = generation;
        // consumeToken(-1) is used here only to reach the error path. It restores token, and
        // because errorToken stays negative, generateParseError builds the expected list from the
        // flags alone. If consumeToken ever returned, the plain exception on the next line would
        // still stop parsing.
        consumeToken(-1);
        throw new IdlParseException();
      }
    }
}

/**
 * Parses 17, a name, 18, one or more definitions and 19. It creates a package named after the
 * identifier and passes it as the parent of each inner definition.
 */
public final void parseModule(ModelPackage parent) throws IdlParseException {
    ModelPackage pkg = null;
    consumeToken(17);
 String name = parseIdentifier();
 // The package is created only after the name is consumed. Packages never go into declarations, so
 // they are absent from parseSpecification's result, though the classes created inside them are
 // included.
 pkg = nodeFactory.createPackage(parent);
    pkg.setName(name);
    consumeToken(18);
    // As in parseSpecification, the body needs at least one definition: with 18 followed directly
    // by 19, parseDefinition sees 19 and throws.
    label_4:
    while (true) {
      parseDefinition(pkg);
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 14:
      case 15:
      case 16:
      case 17:
      case 23:
      case 24:
      case 33:
      case 48:
      case 49:
      case 50:
      case 52:
      case 57:
      case 77:
        ;
        break;
      default:
        expectedFlags[3] = generation;
        break label_4;
      }
    }
    consumeToken(19);
}

/**
 * Chooses between an interface header followed by a body and a header on its own.
 */
public final void parseInterface(ModelPackage parent) throws IdlParseException {
  // Reads up to three tokens to see whether the header is followed by 18. With a modifier, the
  // modifier, 16 and the name take three tokens, so one more token is read to reach 18 or 20.
  if (scanTypeDeclaration(((jjNdx == -1) ? fetchNextKind() : jjNdx) == 16 ? 3 : 4)) {
    parseInterfaceDcl(parent);
  } else {
    // Reached when the header is not followed by 18 or 20 within the lookahead budget. The header
    // alone is then read by parseValueHeader, which creates the node without any members.
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 14:
    case 15:
    case 16:
      parseValueHeader(parent);
      break;
    default:
      expectedFlags[4] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
  }
}

/**
 * Reads the header, then 18, then zero or more exports added to the header's node, then 19.
 */
public final void parseInterfaceDcl(ModelPackage parent) throws IdlParseException {
 ClassElement theClass = null;
    theClass = parseInterfaceHeader(parent);
    consumeToken(18);
    parseExportList(theClass);
    consumeToken(19);
}

/**
 * Reads an optional 14 or 15, then 16 and a name, and creates a class with no members. modifiers
 * starts at 512 and 14 ORs in 0x400. So 14 16 X gives 512 | 1024 = 1536, while 15 16 X and 16 X
 * give 512.
 */
public final ClassElement parseValueHeader(ModelPackage parent) throws IdlParseException {
 int modifiers = 512;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 14:
    case 15:
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 14:
        consumeToken(14);
      modifiers |= 0x400;
        consumeToken(16);
      ClassElement b = createNodeFor(parent, parseIdentifier());
      b.setModifiers(modifiers);
      
      return b;
      case 15:
        consumeToken(15);
        consumeToken(16);
      ClassElement c = createNodeFor(parent, parseIdentifier());
      c.setModifiers(modifiers);
      
      return c;
      default:
        expectedFlags[5] = generation;
        consumeToken(-1);
        throw new IdlParseException();
      }
    // Without a modifier the switch falls through to the shared code below instead of returning
    // early.
    default:
      expectedFlags[6] = generation;
      break;
    }
    consumeToken(16);
 ClassElement a = createNodeFor(parent, parseIdentifier());
    a.setModifiers(modifiers);
    return a;
}

/**
 * Handles modifiers the same way as parseValueHeader (512, or 1536 after 14), then reads an
 * optional inheritance list when the next kind is 20. The node is created and flagged before the
 * list is read, because parseInheritanceSpec needs it as the owner of each reference.
 */
public final ClassElement parseInterfaceHeader(ModelPackage parent) throws IdlParseException {
 int modifiers = 512;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 14:
    case 15:
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 14:
        consumeToken(14);
      modifiers |= 0x400;
        break;
      case 15:
        consumeToken(15);
        break;
      default:
        expectedFlags[7] = generation;
        consumeToken(-1);
        throw new IdlParseException();
      }
      break;
    default:
      expectedFlags[8] = generation;
      break;
    }
    consumeToken(16);
 ClassElement theClass = null;
    theClass = createNodeFor(parent, parseIdentifier());
    theClass.setModifiers(modifiers);
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 20:
      parseInheritanceSpec(theClass);
      break;
    default:
      expectedFlags[9] = generation;
      break;
    }
    return theClass;
}

/**
 * Reads zero or more exports. The listed kinds match exactly the cases parseExport accepts, so
 * parseExport's own error branch is never reached from this loop.
 */
public final void parseExportList(ClassElement theClass) throws IdlParseException {
  while (true) {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 33:
    case 48:
    case 49:
    case 50:
    case 52:
    case 54:
    case 55:
    case 57:
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 75:
    case 76:
    case 77:
    case 78:
    case 79:
    case 84:
    case 85:
      ;
      break;
    default:
      expectedFlags[10] = generation;
      return;
    }
    parseExport(theClass);
  }
}

/**
 * Each branch requires 13 after its construct. Kinds 48 through 57 go to parseTypeDecl with the
 * class as parent, so nested types become child nodes of theClass.
 */
public final void parseExport(ClassElement theClass) throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 54:
    case 55:
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 78:
    case 79:
    case 84:
    case 85:
      parseOperationDecl(theClass);
      consumeToken(13);
      break;
    case 33:
      parseConstant(theClass);
      consumeToken(13);
      break;
    case 48:
    case 49:
    case 50:
    case 52:
    case 57:
      parseTypeDecl(((CompositeElement)theClass));
      consumeToken(13);
      break;
    case 75:
    case 76:
      parseStateDeclarators(theClass);
      consumeToken(13);
      break;
    case 77:
      parseExceptionDecl(theClass);
      consumeToken(13);
      break;
    default:
      expectedFlags[11] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

/**
 * Consumes 20 and one or more scoped names separated by 21, appending a TypeReference per name
 * with theClass as owner. For 20 A 21 B it adds two references, A then B.
 */
public final void parseInheritanceSpec(ClassElement theClass) throws IdlParseException {
 String parent;
    consumeToken(20);
    parent = parseScopedName(((CompositeElement)theClass.getParent()));
    pendingNames.add(new TypeReference(parent, theClass));
    label_8:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 21:
        ;
        break;
      default:
        expectedFlags[12] = generation;
        return;
      }
      consumeToken(21);
      parent = parseScopedName(((CompositeElement)theClass.getParent()));
   pendingNames.add(new TypeReference(parent, theClass));
    }
}

/**
 * Reads an optional leading 22, an identifier, and then any number of 22-identifier pairs, joining
 * the identifiers with dots. For 22 A 22 B 22 C the result is A.B.C; the leading 22 leaves no mark
 * in the string.
 */
public final String parseScopedName(CompositeElement parent) throws IdlParseException {
    boolean absolute = false;
 StringBuffer name = new StringBuffer();
 int depth = 0;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
      consumeToken(22);
      absolute = true;
      break;
    default:
      expectedFlags[13] = generation;
      break;
    }
    name.append(parseIdentifier());
    label_9:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 22:
        ;
        break;
      default:
        expectedFlags[14] = generation;
        break label_9;
      }
      consumeToken(22);
      name.append(".");
   depth++;
      name.append(parseIdentifier());
    }
 return name.toString();
}

/**
 * Picks among four productions using three unbounded lookaheads, tried in this order. First,
 * optional 24, 23, a name, optional inheritance and 18 lead to parseStructDecl. Second, 14 then 23
 * leads to parseAbstractValue. Third, 23, a name and the start of a type lead to parseStateMember.
 * Otherwise, 14 or 23 leads to parseValueBox. The order matters because these forms share the
 * 23-name prefix, and only the first test looks as far as 18.
 */
public final void parseInheritOrRaises(ModelPackage parent) throws IdlParseException {
  if (scanTypeName(Integer.MAX_VALUE)) {
    parseStructDecl(parent);
  } else if (scanFixedPoint(Integer.MAX_VALUE)) {
    parseAbstractValue(((CompositeElement)parent));
  } else if (scanStructLike(Integer.MAX_VALUE)) {
    parseStateMember(parent);
  } else {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 14:
    case 23:
      parseValueBox(parent);
      break;
    default:
      expectedFlags[15] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
  }
}

/**
 * Reads an optional 14, then 23 and a name, and creates a node without members. The node's
 * modifiers are set to 1024 only when 14 was present; otherwise they stay as the factory made
 * them.
 */
public final void parseValueBox(ModelPackage parent) throws IdlParseException {
 int modifiers = 0;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 14:
      consumeToken(14);
      modifiers = 1;
      break;
    default:
      expectedFlags[16] = generation;
      break;
    }
    consumeToken(23);
 ClassElement c = null;
    c = createNodeFor(parent, parseIdentifier());
    if (modifiers != 0) c.setModifiers(1024);
}

/**
 * Reads 23, a name and a type. The type is parsed before the node exists, and a TypeReference then
 * ties the type text to the new node. A constructed type here (49, 50 or 57) is parsed with no
 * parent, so it yields only its name and no node.
 */
public final void parseStateMember(ModelPackage parent) throws IdlParseException {
 ClassElement c = null;
    consumeToken(23);
 String id = parseIdentifier();
 String type = parseTypeSpecification(((CompositeElement)parent));
 c = createNodeFor(parent, id);
 	pendingNames.add(new TypeReference(type, c));
}

/**
 * Reads 14 23 and a name, and creates the node through createNamedNode with modifiers 1024. It
 * then reads an optional inheritance list and a braced body of exports, each export attached to
 * that node.
 */
public final void parseAbstractValue(CompositeElement parent) throws IdlParseException {
 ClassElement u = null;
    consumeToken(14);
    consumeToken(23);
    u = createNamedNode(parent, parseIdentifier());
 u.setModifiers(1024);
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 20:
    case 26:
      parseInheritedNameList(u);
      break;
    default:
      expectedFlags[17] = generation;
      break;
    }
    consumeToken(18);
    label_12:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 22:
      case 33:
      case 48:
      case 49:
      case 50:
      case 52:
      case 54:
      case 55:
      case 57:
      case 58:
      case 59:
      case 60:
      case 61:
      case 62:
      case 63:
      case 64:
      case 65:
      case 66:
      case 67:
      case 68:
      case 75:
      case 76:
      case 77:
      case 78:
      case 79:
      case 84:
      case 85:
        ;
        break;
      default:
        expectedFlags[18] = generation;
        break label_12;
      }
      parseExport(u);
    }
    consumeToken(19);
}

/**
 * Reads a header, 18, zero or more members and 19. The loop accepts the export kinds plus 27, 28
 * and 29, which parseInterfaceMember sends to parseAttribute and parseNative.
 */
public final void parseStructDecl(ModelPackage parent) throws IdlParseException {
 ClassElement theClass = null;
    theClass = parseStructHeader(parent);
    consumeToken(18);
    label_13:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 22:
      case 27:
      case 28:
      case 29:
      case 33:
      case 48:
      case 49:
      case 50:
      case 52:
      case 54:
      case 55:
      case 57:
      case 58:
      case 59:
      case 60:
      case 61:
      case 62:
      case 63:
      case 64:
      case 65:
      case 66:
      case 67:
      case 68:
      case 75:
      case 76:
      case 77:
      case 78:
      case 79:
      case 84:
      case 85:
        ;
        break;
      default:
        expectedFlags[19] = generation;
        break label_13;
      }
      parseInterfaceMember(theClass);
    }
    consumeToken(19);
}

/**
 * Reads an optional 24, then 23 and a name, creates the node, and reads an optional inheritance
 * list that starts with 20 or 26.
 */
public final ClassElement parseStructHeader(ModelPackage parent) throws IdlParseException {
 ClassElement theClass = null;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 24:
      consumeToken(24);
      break;
    default:
      expectedFlags[20] = generation;
      break;
    }
    consumeToken(23);
    theClass = createNodeFor(parent, parseIdentifier());
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 20:
    case 26:
      parseInheritedNameList(theClass);
      break;
    default:
      expectedFlags[21] = generation;
      break;
    }
    return theClass;
}

/**
 * Two lists can follow. After 20 come an optional 25 and scoped names separated by 21, each added
 * as a TypeReference. After 26 come plain identifiers separated by 21, each added as an
 * InterfaceReference. With 20 both lists may appear, in that order; a leading 26 gives only the
 * second list. For 20 A 21 B 26 C the list gains TypeReference A, TypeReference B and
 * InterfaceReference C.
 */
public final void parseInheritedNameList(ClassElement baseClass) throws IdlParseException {
 String id;
 String ref;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 20:
      consumeToken(20);
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 25:
        consumeToken(25);
        break;
      default:
      expectedFlags[22] = generation;
      break;
      }
      ref = parseInheritedName(((CompositeElement)baseClass.getParent()));
      pendingNames.add(new TypeReference(ref, baseClass));
      label_16:
      while (true) {
        switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
        case 21:
          ;
          break;
        default:
          expectedFlags[23] = generation;
          break label_16;
        }
      consumeToken(21);
      ref = parseInheritedName(((CompositeElement)baseClass.getParent()));
      pendingNames.add(new TypeReference(ref, baseClass));
      }
      // After the 20 list an optional 26 list may follow. Its loop returns from the method when no
      // 21 follows, so control never falls into the default below from this case.
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 26:
        consumeToken(26);
        // Names after 26 are single identifiers read by parseIdentifier, so a 22-qualified name is
        // not accepted here.
        id = parseIdentifier();
    pendingNames.add(new InterfaceReference(id, baseClass));
        label_17:
        while (true) {
          switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
          case 21:
            ;
            break;
          default:
            expectedFlags[24] = generation;
            return;
          }
          consumeToken(21);
          id = parseIdentifier();
      pendingNames.add(new InterfaceReference(id, baseClass));
        }
      default:
        expectedFlags[25] = generation;
        break;
      }
      break;
    case 26:
      consumeToken(26);
      id = parseIdentifier();
    pendingNames.add(new InterfaceReference(id, baseClass));
      label_18:
      while (true) {
        switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
        case 21:
          ;
          break;
        default:
          expectedFlags[26] = generation;
          break label_18;
        }
        consumeToken(21);
        id = parseIdentifier();
      pendingNames.add(new InterfaceReference(id, baseClass));
      }
      break;
    default:
      expectedFlags[27] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

public final String parseInheritedName(CompositeElement parent) throws IdlParseException {
    return parseScopedName(parent);
}

/**
 * Dispatches one member of a struct body. Exports are handled as in an interface body; 27 or 28 go
 * to parseAttribute and 29 to parseNative, both of which parse without adding anything to the
 * model.
 */
public final void parseInterfaceMember(ClassElement theClass) throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 33:
    case 48:
    case 49:
    case 50:
    case 52:
    case 54:
    case 55:
    case 57:
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 75:
    case 76:
    case 77:
    case 78:
    case 79:
    case 84:
    case 85:
      parseExport(theClass);
      break;
    case 27:
    case 28:
      parseAttribute(((CompositeElement)theClass));
      break;
    case 29:
      parseNative();
      break;
    default:
      expectedFlags[28] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

/**
 * Reads 27 or 28, a type, one or more declarator names and 13. The type and names are checked for
 * syntax only; no attribute or reference is created.
 */
public final void parseAttribute(CompositeElement theClass) throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 27:
      consumeToken(27);
      break;
    case 28:
      consumeToken(28);
      break;
    default:
      expectedFlags[29] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
    parseTypeSpecification(theClass);
    parseIdentifierList();
    consumeToken(13);
}

/**
 * Reads 29, a name, 30, an optional list of parameters that start with 32, then 31 and 13; nothing
 * is recorded.
 */
public final void parseNative() throws IdlParseException {
    consumeToken(29);
    parseIdentifier();
    consumeToken(30);
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 32:
      parseEnumeratorList();
      break;
    default:
      expectedFlags[30] = generation;
      break;
    }
    consumeToken(31);
    consumeToken(13);
}

/**
 * Reads one or more parameter declarations separated by 21.
 */
public final void parseEnumeratorList() throws IdlParseException {
    parseParamDecl();
    label_23:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 21:
        ;
        break;
      default:
        expectedFlags[31] = generation;
        return;
      }
      consumeToken(21);
      parseParamDecl();
    }
}

/**
 * Reads 32, a type and a name. The type goes through parseTypeSpecOrVoid, which does not accept
 * 79.
 */
public final void parseParamDecl() throws IdlParseException {
  parseParamAttribute();
  parseTypeSpecOrVoid();
  parseSimpleName();
}

public final void parseParamAttribute() throws IdlParseException {
    consumeToken(32);
}

/**
 * Reads 33, a type, a name, 34 and an expression, then adds an attribute to theClass. The
 * attribute carries the type text, the name, the expression's source text as its initial value,
 * and modifiers 16. An AttributeReference goes to pendingNames so the type can be resolved later.
 */
public final void parseConstant(ClassElement theClass) throws IdlParseException {
 String klass = null;
 String id = null;
    consumeToken(33);
    klass = parseConstType();
    id = parseIdentifier();
    consumeToken(34);
 String expression = parseConstExpr();
	AttributeElement c = nodeFactory.createAttribute(theClass);
 	c.setType(klass);
 	c.setName(id);
 	c.setInitialValue(expression);
 	c.setModifiers(16);
 	pendingNames.add(new AttributeReference(c));
}

/**
 * Returns the type text for a constant. nextIsLongDouble is checked first so that a 60 59 pair
 * reaches parseFloatingPointType instead of being taken as an integer type. Because of the &&, the
 * lookahead is skipped entirely in that case.
 */
public final String parseConstType() throws IdlParseException {
 String name;
  if (!nextIsLongDouble() && scanConstType(Integer.MAX_VALUE)) {
    name = parseNumericType();
  } else {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 85:
      name = parseScopedName(null);
      break;
    case 54:
      name = parseStringType();
      break;
    case 55:
      name = parseWstringType();
      break;
    case 56:
      name = parseFixedPointName();
      break;
    case 58:
    case 59:
    case 60:
      name = parseFloatingPointType();
      break;
    case 63:
      name = parseCharType();
      break;
    case 64:
      name = parseWcharType();
      break;
    case 65:
      name = parseBooleanType();
      break;
    case 66:
      name = parseOctetType();
      break;
    default:
      expectedFlags[32] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
  }
 return name;
}

/**
 * Returns the expression's source text. t is the first token the expression will consume and
 * peekToken(0) is the last one consumed, so joinTokens spans exactly the expression, including any
 * special tokens before its first token. For the tokens 1, 40, 2 the result is those three images
 * with their special tokens.
 */
public final String parseConstExpr() throws IdlParseException {
 IdlToken t = peekToken(1); 
    parseOrExpr();
 return joinTokens(t, peekToken(0));
}

/**
 * The chain parseOrExpr, parseXorExpr, parseAndExpr, parseShiftExpr, parseAddExpr, parseMulExpr,
 * parseUnaryExpr gives each level's operators tighter binding than the level above. The operators
 * are 35; 36; 37; 38 and 39; 40 and 41; 42, 43 and 44. Each level loops for left-associative
 * repetition. No values are computed; only syntax is checked, and the caller keeps the text.
 */
public final void parseOrExpr() throws IdlParseException {
    parseXorExpr();
    label_28:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 35:
        ;
        break;
      default:
        expectedFlags[33] = generation;
        return;
      }
      consumeToken(35);
      parseXorExpr();
    }
}

public final void parseXorExpr() throws IdlParseException {
    parseAndExpr();
    label_29:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 36:
        ;
        break;
      default:
        expectedFlags[34] = generation;
        return;
      }
      consumeToken(36);
      parseAndExpr();
    }
}

public final void parseAndExpr() throws IdlParseException {
    parseShiftExpr();
    label_30:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 37:
        ;
        break;
      default:
        expectedFlags[35] = generation;
        return;
      }
      consumeToken(37);
      parseShiftExpr();
    }
}

public final void parseShiftExpr() throws IdlParseException {
    parseAddExpr();
    label_31:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 38:
      case 39:
        ;
        break;
      default:
        expectedFlags[36] = generation;
        return;
      }
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 38:
        consumeToken(38);
        break;
      case 39:
        consumeToken(39);
        break;
      default:
        expectedFlags[37] = generation;
        consumeToken(-1);
        throw new IdlParseException();
      }
      parseAddExpr();
    }
}

public final void parseAddExpr() throws IdlParseException {
    parseMulExpr();
    label_32:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 40:
      case 41:
        ;
        break;
      default:
        expectedFlags[38] = generation;
        return;
      }
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 40:
        consumeToken(40);
        break;
      case 41:
        consumeToken(41);
        break;
      default:
        expectedFlags[39] = generation;
        consumeToken(-1);
        throw new IdlParseException();
      }
      parseMulExpr();
    }
}

public final void parseMulExpr() throws IdlParseException {
    parseUnaryExpr();
    label_33:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 42:
      case 43:
      case 44:
        ;
        break;
      default:
        expectedFlags[40] = generation;
        return;
      }
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 42:
        consumeToken(42);
        break;
      case 43:
        consumeToken(43);
        break;
      case 44:
        consumeToken(44);
        break;
      default:
        expectedFlags[41] = generation;
        consumeToken(-1);
        throw new IdlParseException();
      }
      parseUnaryExpr();
    }
}

/**
 * Reads an optional single prefix operator (40, 41 or 45), then a primary. Two prefix operators in
 * a row are not accepted, because parsePrimaryExpr has no case for them.
 */
public final void parseUnaryExpr() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 40:
    case 41:
    case 45:
      parseUnaryOp();
      break;
    default:
      expectedFlags[42] = generation;
      break;
    }
    parsePrimaryExpr();
}

public final void parseUnaryOp() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 40:
      consumeToken(40);
      break;
    case 41:
      consumeToken(41);
      break;
    case 45:
      consumeToken(45);
      break;
    default:
      expectedFlags[43] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

/**
 * Reads a scoped name, an expression between 30 and 31, or a literal. The text returned by the
 * inner parseConstExpr is dropped, because the outer call's joinTokens already covers these
 * tokens.
 */
public final void parsePrimaryExpr() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 85:
      parseScopedName(null);
      break;
    case 30:
      consumeToken(30);
      parseConstExpr();
      consumeToken(31);
      break;
    case 46:
    case 47:
    case 86:
    case 87:
    case 88:
    case 89:
    case 90:
    case 91:
    case 92:
      parseLiteral();
      break;
    default:
      expectedFlags[44] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

/**
 * Sends literal kinds to the single-token readers below; each reader only consumes its token.
 */
public final void parseLiteral() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 46:
    case 47:
      parseBooleanLiteral();
      break;
    case 86:
    case 87:
    case 88:
      parseIntegerLiteral();
      break;
    case 89:
    case 90:
      parseCharLiteral();
      break;
    case 91:
      parseFloatLiteral();
      break;
    case 92:
      parseStringLiteral();
      break;
    default:
      expectedFlags[45] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

public final void parseBooleanLiteral() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 46:
      consumeToken(46);
      break;
    case 47:
      consumeToken(47);
      break;
    default:
      expectedFlags[46] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

/**
 * Same as parseConstExpr but discards the text; used for bounds inside template types and array
 * declarators.
 */
public final void parseExpression() throws IdlParseException {
    parseConstExpr();
}

/**
 * 48 starts a typedef. Otherwise two lookaheads separate bodies from bare declarations: 49, a name
 * and 18 mean a struct with members, and 50, a name and 51 mean a union. A plain 49 or 50 followed
 * by a name goes to parseFloatingType and creates no node. 52 and a name are consumed without a
 * node, and 57 starts an enum.
 */
public final void parseTypeDecl(CompositeElement theClass) throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 48:
      consumeToken(48);
      parseTypedef(theClass);
      break;
    default:
      expectedFlags[47] = generation;
      if (scanMemberDecl(Integer.MAX_VALUE)) {
        parseStruct(theClass);
        break;
      }
      if (scanValueHeader(Integer.MAX_VALUE)) {
        parseUnionDecl(theClass);
        break;
      }
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 49:
      case 50:
        parseFloatingType();
        break;
      case 52:
        consumeToken(52);
        parseSimpleName();
        break;
      case 57:
        parseEnumType(theClass);
        break;
      default:
        expectedFlags[48] = generation;
        consumeToken(-1);
        throw new IdlParseException();
      }
    }
}

/**
 * Follows one of two paths. If an unbounded lookahead finds a base type, each declared name gets a
 * node with stereotype CORBATypedef plus a second node named after the base type with stereotype
 * CORBAPrimitive. That second node carries a DependencyElement named after the declared name.
 * Otherwise the type text is kept, and each name gets one node plus a TypeReference to that text.
 */
public final void parseTypedef(CompositeElement parent) throws IdlParseException {
 String classy;
 String names[];
 CompositeElement thing = parent;
  if (scanInheritBody(Integer.MAX_VALUE)) {
    classy = parseBaseTypeName();
    names = parseIdentifierList();
    // Worked example of the first path: names A and B with base type text T create four nodes in
    // the order A, T, B, T. Each T node gets its own dependency, named A or B.
    for (int i = 0, max = names.length; i < max; i++) {
 ClassElement node = null;
 ClassElement node2 = null;
      // The parent is taken as a ClassElement, or else as a ModelPackage; any other
      // CompositeElement would fail the cast.
      if (thing instanceof ClassElement) {
          node = createChildNode((ClassElement)thing, names[i]);
          node2 = createChildNode((ClassElement)thing, classy);
      }
      else {
          node = createNodeFor((ModelPackage)thing, names[i]);
          node2 = createNodeFor((ModelPackage)thing, classy);
      }
      node.setStereotype("CORBATypedef");
      node2.setStereotype("CORBAPrimitive");
   DependencyElement d = new DependencyElement();
   d.setName(names[i]);
   node2.addDependency(d);
      
    }
  } else {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 49:
    case 50:
    case 53:
    case 54:
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 84:
    case 85:
      // Kinds 49, 50 and 57 also land here. parseTypeSpecification parses such a type with no
      // parent, so only its name reaches classy.
      classy = parseTypeSpecification(parent);
      names = parseIdentifierList();
      for (int i = 0, max = names.length; i < max; i++) {
       ClassElement node = null;
        if (thing instanceof ClassElement) {
          node = createChildNode((ClassElement)thing, names[i]);
        }
        else {
          node = createNodeFor((ModelPackage)thing, names[i]);
        }
        pendingNames.add(new TypeReference(classy, node));
      }
      break;
    default:
      expectedFlags[49] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
  }
}

/**
 * Consumes one simple type (a single identifier with an optional leading 22, one keyword kind, or
 * a base type) and returns nothing.
 */
public final void parseSimpleType() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 85:
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 22:
        consumeToken(22);
        break;
      default:
      expectedFlags[50] = generation;
      break;
      }
      parseIdentifier();
      break;
    case 49:
      consumeToken(49);
      break;
    case 50:
      consumeToken(50);
      break;
    case 53:
      consumeToken(53);
      break;
    case 54:
      consumeToken(54);
      break;
    case 55:
      consumeToken(55);
      break;
    case 56:
      consumeToken(56);
      break;
    case 57:
      consumeToken(57);
      break;
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 84:
      parseBaseTypeName();
      break;
    default:
      expectedFlags[51] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

/**
 * Returns type text. Names, template types and base types go through parseTypeSpecRef. For 49, 50
 * and 57 a whole struct, union or enum is parsed with no parent, and only its name is returned.
 */
public final String parseTypeSpecification(CompositeElement theClass) throws IdlParseException {
 String klass;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 53:
    case 54:
    case 55:
    case 56:
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 84:
    case 85:
      klass = parseTypeSpecRef(theClass);
      break;
    case 49:
    case 50:
    case 57:
      klass = parseConstructedType();
      break;
    default:
      expectedFlags[52] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
    return klass;
}

/**
 * Scoped names come back joined with dots, template types as their joined source text, and base
 * types as their keyword images.
 */
public final String parseTypeSpecRef(CompositeElement theClass) throws IdlParseException {
 String klass;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 85:
      klass = parseScopedName(theClass);
      break;
    case 53:
    case 54:
    case 55:
    case 56:
      klass = parseTemplateType();
      break;
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 84:
      klass = parseBaseTypeName();
      break;
    default:
      expectedFlags[53] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
    return klass;
}

/**
 * Applies the same 60 59 guard as parseConstType, then handles the base type kinds, each returning
 * its image.
 */
public final String parseBaseTypeName() throws IdlParseException {
 String klass;
  if (!nextIsLongDouble() && scanBaseType(Integer.MAX_VALUE)) {
    klass = parseNumericType();
  } else {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 58:
    case 59:
    case 60:
      klass = parseFloatingPointType();
      break;
    case 63:
      klass = parseCharType();
      break;
    case 64:
      klass = parseWcharType();
      break;
    case 65:
      klass = parseBooleanType();
      break;
    case 66:
      klass = parseOctetType();
      break;
    case 67:
      klass = parseAnyType();
      break;
    case 68:
      klass = parseObjectType();
      break;
    case 84:
      klass = parseValueBaseType();
      break;
    default:
      expectedFlags[54] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
  }
 return klass;
}

/**
 * True for 60 followed by 59, the long double type, which the integer lookahead would end after 60.
 */
private boolean nextIsLongDouble() {
  return peekToken(1).kind == 60 && peekToken(2).kind == 59;
}

/**
 * Returns the joined source text of the whole template type, for example the images of 53 71 X 72,
 * rather than a name built from its parts.
 */
public final String parseTemplateType() throws IdlParseException {
 IdlToken t = peekToken(1); 
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 53:
      parseSequenceDecl();
      break;
    case 54:
      parseStringType();
      break;
    case 55:
      parseWstringType();
      break;
    case 56:
      parseFixedPointType();
      break;
    default:
      expectedFlags[55] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
 return joinTokens(t, peekToken(0));
}

/**
 * Passes null as the parent, so the struct, union or enum is fully parsed but creates no node and
 * adds no members or enumerators; only its name is returned.
 */
public final String parseConstructedType() throws IdlParseException {
 String retval;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 49:
      retval = parseStruct(null);
      break;
    case 50:
      retval = parseUnionDecl(null);
      break;
    case 57:
      retval = parseEnumType(null);
      break;
    default:
      expectedFlags[56] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
 return retval;
}

/**
 * Reads one or more declarator names separated by 21 and returns them in source order.
 */
public final String[] parseIdentifierList() throws IdlParseException {
 Vector klasses = new Vector();
  klasses.add(parseDeclaratorName());
    label_38:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 21:
        ;
        break;
      default:
        expectedFlags[57] = generation;
        return (String[]) klasses.toArray(new String[klasses.size()]);
      }
      consumeToken(21);
      klasses.add(parseDeclaratorName());
    }
}

/**
 * A two-token lookahead checks for an identifier followed by 73. If found, the whole array
 * declarator, brackets included, is returned as joined text and becomes the name; otherwise only
 * the identifier is returned. For X 73 4 74 the name is the images of all four tokens.
 */
public final String parseDeclaratorName() throws IdlParseException {
 String name;
    if (scanPrimaryType(2)) {
      name = parseScopedNameTail();
    } else {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 85:
        name = parseSimpleName();
        break;
      default:
        expectedFlags[58] = generation;
        consumeToken(-1);
        throw new IdlParseException();
      }
    }
 return name;
}

public final String parseSimpleName() throws IdlParseException {
    return parseIdentifier();
}

public final String parseScopedNameTail() throws IdlParseException {
 IdlToken t = peekToken(1); 
    parseScopedNameParts();
 return joinTokens(t, peekToken(0));
}

/**
 * For 60 the next token must be 59. The two images are joined with no space between them, unlike
 * parseUnsignedLong, which separates the words with one space.
 */
public final String parseFloatingPointType() throws IdlParseException {
 String name;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 58:
      consumeToken(58);
 name = peekToken(0).image;
      break;
    case 59:
      consumeToken(59);
 name = peekToken(0).image;
      break;
    case 60:
      consumeToken(60);
 String s = peekToken(0).image;
    consumeToken(59); 
 name = s + peekToken(0).image;
      break;
    default:
      expectedFlags[59] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
 return name;
}

public final String parseNumericType() throws IdlParseException {
 String token;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 60:
    case 61:
      token = parseSignedIntType();
      break;
    case 62:
      token = parseUnsignedType();
      break;
    default:
      expectedFlags[60] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
 return token;
}

/**
 * scanIntegerLong(2) looks for 60 60; that pair returns the fixed text long long. A single 60 or
 * 61 returns the token's own image.
 */
public final String parseSignedIntType() throws IdlParseException {
 String token;
  if (scanIntegerLong(2)) {
    token = parseLongLongKind();
  } else {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 60:
      token = parseLongToken();
      break;
    case 61:
      token = parseShortToken();
      break;
    default:
      expectedFlags[61] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
  }
 return token;
}

public final String parseLongLongKind() throws IdlParseException {
    consumeToken(60);
    consumeToken(60);
 return "long long";
}

public final String parseLongToken() throws IdlParseException {
    consumeToken(60);
 return peekToken(0).image;
}

public final String parseShortToken() throws IdlParseException {
    consumeToken(61);
 return peekToken(0).image;
}

/**
 * Tests the three-token form 62 60 60 before the two-token form 62 60. The shorter test would also
 * match the start of the longer form and leave the last 60 unconsumed. Anything else must be 62
 * 61.
 */
public final String parseUnsignedType() throws IdlParseException {
 String klass;
  if (scanSignedLong(3)) {
    klass = parseUnsignedLongLong();
  } else if (scanUnsignedKeyword(2)) {
    klass = parseUnsignedLong();
  } else {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 62:
      klass = parseUnsignedShort();
      break;
    default:
      expectedFlags[62] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
  }
    return klass;
}

/**
 * Joins the three images with single spaces; images a, b and c give "a b c".
 */
public final String parseUnsignedLongLong() throws IdlParseException {
 StringBuffer name = new StringBuffer();
    consumeToken(62);
    name.append(peekToken(0).image); name.append(" ");
    consumeToken(60);
    name.append(peekToken(0).image); name.append(" ");
    consumeToken(60);
    name.append(peekToken(0).image); 
    return name.toString();
}

public final String parseUnsignedLong() throws IdlParseException {
 StringBuffer name = new StringBuffer();
    consumeToken(62);
    name.append(peekToken(0).image); name.append(" ");
    consumeToken(60);
    name.append(peekToken(0).image); 
    return name.toString();
}

public final String parseUnsignedShort() throws IdlParseException {
 StringBuffer name = new StringBuffer();
    consumeToken(62);
    name.append(peekToken(0).image); name.append(" ");
    consumeToken(61);
    name.append(peekToken(0).image); 
    return name.toString();
}

/**
 * Each of these single-keyword readers consumes its kind and returns the image of the token just
 * consumed, read through peekToken(0).
 */
public final String parseCharType() throws IdlParseException {
    consumeToken(63);
 return peekToken(0).image;
}

public final String parseWcharType() throws IdlParseException {
    consumeToken(64);
 return peekToken(0).image;
}

public final String parseBooleanType() throws IdlParseException {
    consumeToken(65);
 return peekToken(0).image;
}

public final String parseOctetType() throws IdlParseException {
    consumeToken(66);
 return peekToken(0).image;
}

public final String parseAnyType() throws IdlParseException {
    consumeToken(67);
 return peekToken(0).image;
}

public final String parseObjectType() throws IdlParseException {
    consumeToken(68);
 return peekToken(0).image;
}

/**
 * Reads 49, a name, and a braced list of members. With a non-null theClass, a node is created as a
 * child or in a package, flagged as a struct, and the members become its attributes. With null,
 * the body is parsed and dropped. The name is returned either way.
 */
public final String parseStruct(CompositeElement theClass) throws IdlParseException {
 ClassElement node = null;
    consumeToken(49);
 String name = parseIdentifier();
    if (theClass != null) {
      if (theClass instanceof ClassElement) {
        node = createChildNode((ClassElement)theClass, name);
      }
      else {
        node = createNodeFor((ModelPackage)theClass, name);
      }
      node.setStruct(true);
    }
    consumeToken(18);
    parseMembers(node);
    consumeToken(19);
 return name;
}

/**
 * Reads one or more member declarations, each tagged with stereotype Member.
 */
public final void parseMembers(ClassElement theClass) throws IdlParseException {
  while (true) {
    parseMemberDecl(theClass, "Member");
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 49:
    case 50:
    case 53:
    case 54:
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 84:
    case 85:
      ;
      break;
    default:
      expectedFlags[63] = generation;
      return;
    }
  }
}

/**
 * Parses a type, one or more declarator names and 13. For each name it adds an attribute to
 * theClass with the trimmed type text, the optional stereotype, and an AttributeReference.
 */
public final void parseMemberDecl(ClassElement theClass, String stereo) throws IdlParseException {
 String[] nodes;
  String klass;
    klass = parseTypeSpecification(((CompositeElement)theClass));
    nodes = parseIdentifierList();
    // trim removes leading and trailing characters up to U+0020. Joined type text can pick these
    // up from special tokens, for example before a template type.
    if (klass != null) klass = klass.trim();
    // An inline struct (a member type or typedef target) has no node, and its members are dropped
    // as parseEnumMember drops an inline enum's.
    for (int i = 0, max = theClass == null ? 0 : nodes.length; i < max; i++) {
      AttributeElement c = null;
      c = nodeFactory.createAttribute(theClass);
    c.setName(nodes[i]);
    c.setType(klass);
    if (stereo != null) c.setStereotype(stereo);
    pendingNames.add(new AttributeReference(c));
    }
    consumeToken(13);
}

/**
 * Reads 50 and a name and creates a union node when theClass is non-null. It then reads 51, a
 * switch type between 30 and 31, and a braced list of cases. The cases are checked for syntax
 * only; no members are added to the node.
 */
public final String parseUnionDecl(CompositeElement theClass) throws IdlParseException {
    consumeToken(50);
 String name = parseIdentifier();
    if (theClass != null) {
      ClassElement u;
      if (theClass instanceof ClassElement) {
    u = createChildNode((ClassElement) theClass, name);
      } else {
    u = createNodeFor((ModelPackage) theClass, name);
      }
      u.setUnion(true);
    }
    consumeToken(51);
    consumeToken(30);
    parseSwitchTypeSpec();
    consumeToken(31);
    consumeToken(18);
    parseCaseList();
    consumeToken(19);
 return name;
}

/**
 * Accepts a scoped name, an enum (parsed with no parent), an integer type, 63 or 65.
 */
public final void parseSwitchTypeSpec() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 85:
      parseScopedName(null);
      break;
    case 57:
      parseEnumType(null);
      break;
    case 60:
    case 61:
    case 62:
      parseNumericType();
      break;
    case 63:
      parseCharType();
      break;
    case 65:
      parseBooleanType();
      break;
    default:
      expectedFlags[64] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

/**
 * Reads one or more cases, continuing while the next kind is 69 or 70.
 */
public final void parseCaseList() throws IdlParseException {
  while (true) {
    parseCase();
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 69:
    case 70:
      ;
      break;
    default:
      expectedFlags[65] = generation;
      return;
    }
  }
}

/**
 * Reads one or more labels, then exactly one element spec and 13. Once no further label follows,
 * the element is read and the method returns; this is the loop's only exit.
 */
public final void parseCase() throws IdlParseException {
  while (true) {
    parseCaseLabel();
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 69:
    case 70:
      ;
      break;
    default:
      expectedFlags[66] = generation;
      parseElementSpec();
      consumeToken(13);
      return;
    }
  }
}

/**
 * 69 takes an expression before 20; 70 takes only 20.
 */
public final void parseCaseLabel() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 69:
      consumeToken(69);
      parseConstExpr();
      consumeToken(20);
      break;
    case 70:
      consumeToken(70);
      consumeToken(20);
      break;
    default:
      expectedFlags[67] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

/**
 * Reads a type and one declarator with no parent; nothing is recorded.
 */
public final void parseElementSpec() throws IdlParseException {
    parseTypeSpecification(null);
    parseDeclaratorName();
}

/**
 * Reads 57, a name, and enumerators separated by 21 between 18 and 19. With a non-null theClass,
 * the node is flagged as an enumeration and each enumerator becomes an attribute; with null, the
 * enumerators are only parsed.
 */
public final String parseEnumType(CompositeElement theClass) throws IdlParseException {
 ClassElement node = null;
    consumeToken(57);
 String name = parseIdentifier();
    if (theClass != null) {
      if (theClass instanceof ClassElement) {
        node = createChildNode((ClassElement)theClass, name);
      }
      else {
        node = createNodeFor((ModelPackage)theClass, name);
      }
      node.setEnumeration(true);
    }
    consumeToken(18);
    parseEnumMember(node);
    label_56:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 21:
        ;
        break;
      default:
        expectedFlags[68] = generation;
        break label_56;
      }
      consumeToken(21);
      parseEnumMember(node);
    }
    consumeToken(19);
 return name;
}

/**
 * Enumerator attributes get stereotype Constant, no type, and no pendingNames entry.
 */
public final void parseEnumMember(ClassElement theParent) throws IdlParseException {
 AttributeElement enumItem = null;
    String name = parseIdentifier();
    if (theParent != null) {
      enumItem = nodeFactory.createAttribute(theParent);
      enumItem.setName(name);
      enumItem.setStereotype("Constant");
    }
}

/**
 * Reads 53 71, an element type, an optional 21 followed by a bound expression, and 72.
 * parseTemplateType collects the text.
 */
public final void parseSequenceDecl() throws IdlParseException {
    consumeToken(53);
    consumeToken(71);
    parseTypeSpecRef(null);
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 21:
      consumeToken(21);
      parseExpression();
      break;
    default:
      expectedFlags[69] = generation;
      break;
    }
    consumeToken(72);
}

/**
 * Returns 54, with its optional 71 bound 72, as joined source text. The bound's own text is
 * dropped because the outer join already covers it.
 */
public final String parseStringType() throws IdlParseException {
 IdlToken t = peekToken(1); 
    consumeToken(54);
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 71:
      consumeToken(71);
      parseExpression();
      consumeToken(72);
      break;
    default:
      expectedFlags[70] = generation;
      break;
    }
 return joinTokens(t, peekToken(0));
}

public final String parseWstringType() throws IdlParseException {
 IdlToken t = peekToken(1); 
    consumeToken(55);
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 71:
      consumeToken(71);
      parseExpression();
      consumeToken(72);
      break;
    default:
      expectedFlags[71] = generation;
      break;
    }
 return joinTokens(t, peekToken(0));
}

/**
 * Reads an identifier followed by one or more groups of 73, an expression and 74. The first group
 * is required because the loop consumes before it tests.
 */
public final void parseScopedNameParts() throws IdlParseException {
    parseIdentifier();
    label_64:
    while (true) {
      parseScopeOperator();
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 73:
        ;
        break;
      default:
        expectedFlags[72] = generation;
        return;
      }
    }
}

public final void parseScopeOperator() throws IdlParseException {
    consumeToken(73);
    parseExpression();
    consumeToken(74);
}

/**
 * Reads an optional 75, then 76, a type, and one or more names separated by 21. Each name gets its
 * own attribute on theClass with the same type text and its own AttributeReference.
 */
public final void parseStateDeclarators(ClassElement theClass) throws IdlParseException {
 AttributeElement um = null;
 String klass = null;
 String name = null;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 75:
      consumeToken(75);
      break;
    default:
      expectedFlags[73] = generation;
      break;
    }
    consumeToken(76);
    klass = parseTypeSpecOrVoid();
    name = parseSimpleName();
 um = nodeFactory.createAttribute(theClass);
    um.setName(name);
    um.setType(klass);
    pendingNames.add(new AttributeReference(um));
    label_65:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 21:
        ;
        break;
      default:
        expectedFlags[74] = generation;
        return;
      }
      consumeToken(21);
      name = parseSimpleName();
   um = nodeFactory.createAttribute(theClass);
   um.setName(name);
   um.setType(klass);
   pendingNames.add(new AttributeReference(um));
    }
}

/**
 * Reads 77 and a name, then creates a node with stereotype CORBAException as a child or in a
 * package. It then reads zero or more member declarations between 18 and 19. Members are passed a
 * null stereotype, so unlike struct members none is set on them.
 */
public final void parseExceptionDecl(CompositeElement theClass) throws IdlParseException {
    consumeToken(77);
 String name = parseIdentifier();
 ClassElement u;
    if (theClass instanceof ClassElement) {
      u = createChildNode((ClassElement) theClass, name);
    } else {
      u = createNodeFor((ModelPackage) theClass, name);
    }
    u.setStereotype("CORBAException");
    consumeToken(18);
    label_66:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 22:
      case 49:
      case 50:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 58:
      case 59:
      case 60:
      case 61:
      case 62:
      case 63:
      case 64:
      case 65:
      case 66:
      case 67:
      case 68:
      case 84:
      case 85:
        ;
        break;
      default:
        expectedFlags[75] = generation;
        break label_66;
      }
      parseMemberDecl(u, null);
    }
    consumeToken(19);
}

/**
 * Reads an optional 78, a return type and a name, creates the operation on theClass, and queues
 * its OperationReference before reading the parameters. The operation's reference therefore
 * precedes its parameters' references in pendingNames. The optional 82 and 83 clauses are parsed
 * but not stored.
 */
public final void parseOperationDecl(ClassElement theClass) throws IdlParseException {
 ClassElement inter = theClass;
 String klass = null;
 String name;
 MethodModel u;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 78:
      parseOneWay();
      break;
    default:
      expectedFlags[76] = generation;
      break;
    }
    klass = parseReturnType(); 
    name = parseIdentifier();
 u = nodeFactory.createOperation(inter);
    u.setName(name);
    u.setReturnType(klass);
    pendingNames.add(new OperationReference(u));
    parseParameterList(u);
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 82:
      parseRaises();
      break;
    default:
      expectedFlags[77] = generation;
      break;
    }
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 83:
      parseContext();
      break;
    default:
      expectedFlags[78] = generation;
      break;
    }
}

public final void parseOneWay() throws IdlParseException {
    consumeToken(78);
}

/**
 * Returns the type text, or for 79 the image of that token.
 */
public final String parseReturnType() throws IdlParseException {
 String klass;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 54:
    case 55:
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 84:
    case 85:
      klass = parseTypeSpecOrVoid();
      break;
    case 79:
      consumeToken(79);
 klass = peekToken(0).image;
      break;
    default:
      expectedFlags[79] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
 return klass;
}

/**
 * Reads 30, zero or more parameters separated by 21, and 31. The parameter list is read only when
 * the next kind is 32, 80 or 81.
 */
public final void parseParameterList(MethodModel u) throws IdlParseException {
    consumeToken(30);
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 32:
    case 80:
    case 81:
      parseParameter(u);
      label_73:
      while (true) {
        switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
        case 21:
          ;
          break;
        default:
          expectedFlags[80] = generation;
          break label_73;
        }
        consumeToken(21);
        parseParameter(u);
      }
      break;
    default:
      expectedFlags[81] = generation;
      break;
    }
    consumeToken(31);
}

/**
 * The direction token is consumed but not kept. The parameter gets its name, its type text and a
 * ParameterReference.
 */
public final void parseParameter(MethodModel u) throws IdlParseException {
 String token = null;
 String klass = null;
 ModelParameter c = null;
    parseParamDirection();
    klass = parseTypeSpecOrVoid();
    token = parseSimpleName();
    c = nodeFactory.createParameter(u);
    c.setName(token);
    c.setType(klass);
    pendingNames.add(new ParameterReference(c));
}

public final void parseParamDirection() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 32:
      consumeToken(32);
      break;
    case 80:
      consumeToken(80);
      break;
    case 81:
      consumeToken(81);
      break;
    default:
      expectedFlags[82] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

/**
 * Reads 82 30, scoped names separated by 21, and 31; the names are not stored.
 */
public final void parseRaises() throws IdlParseException {
    consumeToken(82);
    consumeToken(30);
    parseScopedName(null);
    label_74:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 21:
        ;
        break;
      default:
        expectedFlags[83] = generation;
        break label_74;
      }
      consumeToken(21);
      parseScopedName(null);
    }
    consumeToken(31);
}

/**
 * Reads 83 30, string literals separated by 21, and 31.
 */
public final void parseContext() throws IdlParseException {
    consumeToken(83);
    consumeToken(30);
    parseStringLiteral();
    label_75:
    while (true) {
      switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
      case 21:
        ;
        break;
      default:
        expectedFlags[84] = generation;
        break label_75;
      }
      consumeToken(21);
      parseStringLiteral();
    }
    consumeToken(31);
}

/**
 * Type text for parameters, members and operations. It accepts scoped names, 54, 55 and base
 * types, but none of 49, 50, 53, 56, 57 or 79.
 */
public final String parseTypeSpecOrVoid() throws IdlParseException {
 String klass;
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 22:
    case 85:
      klass = parseScopedName(null);
      break;
    case 54:
      klass = parseStringType();
      break;
    case 55:
      klass = parseWstringType();
      break;
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 84:
      klass = parseBaseTypeName();
      break;
    default:
      expectedFlags[85] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
 return klass;
}

/**
 * Returns 56 71, an expression, 21, an expression and 72 as joined source text.
 */
public final String parseFixedPointType() throws IdlParseException {
 IdlToken t = peekToken(1); 
    consumeToken(56);
    consumeToken(71);
    parseExpression();
    consumeToken(21);
    parseExpression();
    consumeToken(72);
 return joinTokens(t, peekToken(0));
}

/**
 * Reads a bare 56 with no digits, used for constant types, and returns its image.
 */
public final String parseFixedPointName() throws IdlParseException {
    consumeToken(56);
 return peekToken(0).image;
}

public final String parseValueBaseType() throws IdlParseException {
    consumeToken(84);
 return peekToken(0).image;
}

/**
 * Reads 49 or 50 followed by a name, with no body and no node.
 */
public final void parseFloatingType() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 49:
      consumeToken(49);
      break;
    case 50:
      consumeToken(50);
      break;
    default:
      expectedFlags[86] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
    parseIdentifier();
}

 /**
  * Every name in the parser comes from here: it consumes 85 and returns the image of the token
  * just consumed.
  */
 public final String parseIdentifier() throws IdlParseException {
    consumeToken(85);
  return peekToken(0).image;
 }

public final void parseIntegerLiteral() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 86:
      consumeToken(86);
      break;
    case 87:
      consumeToken(87);
      break;
    case 88:
      consumeToken(88);
      break;
    default:
      expectedFlags[87] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

  public final void parseStringLiteral() throws IdlParseException {
  consumeToken(92);
}

public final void parseFloatLiteral() throws IdlParseException {
    consumeToken(91);
}

public final void parseCharLiteral() throws IdlParseException {
    switch ((jjNdx == -1) ? fetchNextKind() : jjNdx) {
    case 89:
      consumeToken(89);
      break;
    case 90:
      consumeToken(90);
      break;
    default:
      expectedFlags[88] = generation;
      consumeToken(-1);
      throw new IdlParseException();
    }
}

  // 以下为语法预读（lookahead）判断，返回true表示不匹配
  private final boolean scanDefinition(int amount) {
    // Each scan wrapper sets a token budget and starts both cursors at token, the last consumed
    // token, so the first matchToken reads the same token a peek would. The inner scan returns
    // false when its whole pattern matched, so !inner means success.
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanEndOfDefinition();
    } catch (LookaheadSuccess ls) {
      // matchToken throws LookaheadSuccess when the budget reaches zero with every token so far
      // matched. That counts as success even if the inner scan had more left to check.
      return true;
    } finally {
      // Runs on every exit and records the call in slot 0 of lookaheadPool, so generateParseError
      // can replay scanEndOfDefinition later. For every wrapper, slot n here and case n in
      // runLookaheads must name the same inner scan.
      recordExpectedAt(0, amount);
    }
  }

  private final boolean scanTypeDeclaration(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanDeclaratorList();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(1, amount);
    }
  }

  private final boolean scanTypeName(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanSimpleTail();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(2, amount);
    }
  }

  private final boolean scanFixedPoint(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanSpecialTail();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(3, amount);
    }
  }

  private final boolean scanStructLike(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanBaseTypeTail();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(4, amount);
    }
  }

  private final boolean scanConstType(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanTypeTail();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(5, amount);
    }
  }

  private final boolean scanMemberDecl(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanEnumTail();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(6, amount);
    }
  }

  private final boolean scanValueHeader(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanSwitchTail();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(7, amount);
    }
  }

  private final boolean scanInheritBody(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanOperationTail();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(8, amount);
    }
  }

  private final boolean scanBaseType(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanLongLiteral();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(9, amount);
    }
  }

  private final boolean scanPrimaryType(int amount) {
    // With a budget of 2, success means an identifier followed by 73, and the lookahead stops
    // there.
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanStructBody();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(10, amount);
    }
  }

  private final boolean scanIntegerLong(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanUnsignedLongLong();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(11, amount);
    }
  }

  private final boolean scanSignedLong(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanUnsignedLongLongType();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(12, amount);
    }
  }

  private final boolean scanUnsignedKeyword(int amount) {
    scanBudget = amount;
    scanToken = lookaheadToken = token;
    try {
      return !scanBaseAlt();
    } catch (LookaheadSuccess ls) {
      return true;
    } finally {
      recordExpectedAt(13, amount);
    }
  }

  /**
   * One repetition unit: 21 followed by an identifier.
   */
  private final boolean scanSupportsOnlyEntry() {
    if (matchToken(21)) return true;
    if (scanIdentifier()) return true;
    return false;
  }

  private final boolean scanScopePrefix() {
    if (matchToken(22)) return true;
    return false;
  }

  private final boolean scanInheritedName() {
    if (scanScopedName()) return true;
    return false;
  }

  /**
   * Matches an optional 22, an identifier, then zero or more 22-identifier pairs.
   */
  private final boolean scanScopedName() {
    IdlToken xsp = lookaheadToken;
    // Optional-element pattern: save the cursor, try the element, and on a mismatch put the cursor
    // back so the next match starts at the same token.
    if (scanScopePrefix()) lookaheadToken = xsp;
    if (scanIdentifier()) return true;
    IdlToken last;
    // Zero-or-more pattern: remember the cursor before each attempt, stop at the first failed
    // repetition, then rewind to the end of the last full one. For A 22 B 22 C 13 the loop ends
    // when 13 fails the 22 test, leaving the cursor after C.
    do {
      last = lookaheadToken;
    } while (!scanScopedNamePart());
    lookaheadToken = last;
    return false;
  }

  private final boolean scanIdentifier() {
    if (matchToken(85)) return true;
    return false;
  }

  private final boolean scanSupportsEntry() {
    if (matchToken(21)) return true;
    if (scanIdentifier()) return true;
    return false;
  }

  private final boolean scanShortKeyword() {
    if (matchToken(61)) return true;
    return false;
  }

  private final boolean scanValueBaseType() {
    if (scanValueBaseKeyword()) return true;
    return false;
  }

  private final boolean scanObjectType() {
    if (scanObjectKeyword()) return true;
    return false;
  }

  private final boolean scanValueBaseKeyword() {
    if (matchToken(84)) return true;
    return false;
  }

  private final boolean scanAnyType() {
    if (scanAnyKeyword()) return true;
    return false;
  }

  private final boolean scanLongLiteral() {
    if (scanIntegerType()) return true;
    return false;
  }

  private final boolean scanOctetType() {
    if (scanOctetKeyword()) return true;
    return false;
  }

  private final boolean scanBooleanType() {
    if (scanBooleanKeyword()) return true;
    return false;
  }

  private final boolean scanWcharType() {
    if (scanWcharKeyword()) return true;
    return false;
  }

  private final boolean scanArraySize() {
    if (scanArrayOpen()) return true;
    return false;
  }

  private final boolean scanLongKeyword() {
    if (matchToken(60)) return true;
    return false;
  }

  private final boolean scanCharType() {
    if (scanCharKeyword()) return true;
    return false;
  }

  private final boolean scanSupportsClause() {
    if (matchToken(26)) return true;
    if (scanIdentifier()) return true;
    IdlToken last;
    do {
      last = lookaheadToken;
    } while (!scanSupportsEntry());
    lookaheadToken = last;
    return false;
  }

  private final boolean scanSupportsOnly() {
    if (matchToken(26)) return true;
    if (scanIdentifier()) return true;
    IdlToken last;
    do {
      last = lookaheadToken;
    } while (!scanSupportsOnlyEntry());
    lookaheadToken = last;
    return false;
  }

  private final boolean scanFloatingType() {
    if (scanFloatingAlternatives()) return true;
    return false;
  }

  private final boolean scanIntegerAlternative() {
    if (scanIntegerType()) return true;
    return false;
  }

  private final boolean scanArrayOpen() {
    if (matchToken(73)) return true;
    return false;
  }

  private final boolean scanColon() {
    if (matchToken(20)) return true;
    return false;
  }

  private final boolean scanInheritedNameEntry() {
    if (matchToken(21)) return true;
    if (scanInheritedName()) return true;
    return false;
  }

  /**
   * Matches two 60 tokens in a row.
   */
  private final boolean scanLongLongKeywords() {
    if (matchToken(60)) return true;
    if (matchToken(60)) return true;
    return false;
  }

  private final boolean scanShortType() {
    if (scanShortKeyword()) return true;
    return false;
  }

  /**
   * Matches an identifier, then one or more 73 tokens. With the budget of 2 that scanPrimaryType
   * passes, success comes from the budget running out right after the first 73.
   */
  private final boolean scanArrayDeclarator() {
    if (scanIdentifier()) return true;
    if (scanArraySize()) return true;
    IdlToken last;
    do {
      last = lookaheadToken;
    } while (!scanArraySize());
    lookaheadToken = last;
    return false;
  }

  /**
   * Alternatives pattern: each failed branch restores the cursor and tries the next one; true
   * comes back only when all nine branches fail.
   */
  private final boolean scanBaseTypeSpec() {
    IdlToken xsp = lookaheadToken;
    if (scanIntegerAlternative()) {
      lookaheadToken = xsp;
      if (scanFloatingType()) {
        lookaheadToken = xsp;
        if (scanCharType()) {
          lookaheadToken = xsp;
          if (scanWcharType()) {
            lookaheadToken = xsp;
            if (scanBooleanType()) {
              lookaheadToken = xsp;
              if (scanOctetType()) {
                lookaheadToken = xsp;
                if (scanAnyType()) {
                  lookaheadToken = xsp;
                  if (scanObjectType()) {
                    lookaheadToken = xsp;
                    if (scanValueBaseType()) return true;
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  private final boolean scanLongType() {
    if (scanLongKeyword()) return true;
    return false;
  }

  private final boolean scanUnsignedLongLong() {
    if (scanLongLongKeywords()) return true;
    return false;
  }

  private final boolean scanSignedInteger() {
    IdlToken xsp = lookaheadToken;
    if (scanUnsignedLongLong()) {
      lookaheadToken = xsp;
      if (scanLongType()) {
        lookaheadToken = xsp;
        if (scanShortType()) return true;
      }
    }
    return false;
  }

  private final boolean scanValueInheritance() {
    IdlToken xsp = lookaheadToken;
    if (scanValueInheritanceColon()) {
      lookaheadToken = xsp;
      if (scanSupportsOnly()) return true;
    }
    return false;
  }

  /**
   * Matches 20, an optional 25, a name, further names after 21, and an optional supports clause.
   */
  private final boolean scanValueInheritanceColon() {
    if (matchToken(20)) return true;
    IdlToken xsp = lookaheadToken;
    if (matchToken(25)) lookaheadToken = xsp;
    if (scanInheritedName()) return true;
    IdlToken last;
    do {
      last = lookaheadToken;
    } while (!scanInheritedNameEntry());
    lookaheadToken = last;
    IdlToken supports = lookaheadToken;
    if (scanSupportsClause()) lookaheadToken = supports;
    return false;
  }

  private final boolean scanUnsignedIntegerType() {
    if (scanUnsignedAlternatives()) return true;
    return false;
  }

  private final boolean scanSignedIntegerType() {
    if (scanSignedInteger()) return true;
    return false;
  }

  private final boolean scanObjectKeyword() {
    if (matchToken(68)) return true;
    return false;
  }

  private final boolean scanValueInheritanceSpec() {
    if (scanValueInheritance()) return true;
    return false;
  }

  private final boolean scanInheritanceColon() {
    if (scanColon()) return true;
    return false;
  }

  private final boolean scanIntegerType() {
    IdlToken xsp = lookaheadToken;
    if (scanSignedIntegerType()) {
      lookaheadToken = xsp;
      if (scanUnsignedIntegerType()) return true;
    }
    return false;
  }

  /**
   * Matches an optional 24, 23, an identifier, and optional inheritance; scanSimpleTail then
   * requires 18.
   */
  private final boolean scanValueHeaderStart() {
    IdlToken xsp = lookaheadToken;
    if (matchToken(24)) lookaheadToken = xsp;
    if (matchToken(23)) return true;
    if (scanIdentifier()) return true;
    IdlToken inheritance = lookaheadToken;
    if (scanValueInheritanceSpec()) lookaheadToken = inheritance;
    return false;
  }

  private final boolean scanAnyKeyword() {
    if (matchToken(67)) return true;
    return false;
  }

  private final boolean scanInterfaceModifier() {
    IdlToken xsp = lookaheadToken;
    if (scanAbstractKeyword()) {
      lookaheadToken = xsp;
      if (matchToken(15)) return true;
    }
    return false;
  }

  private final boolean scanAbstractKeyword() {
    if (matchToken(14)) return true;
    return false;
  }

  /**
   * Matches 60 followed by 59.
   */
  private final boolean scanLongDouble() {
    if (matchToken(60)) return true;
    if (matchToken(59)) return true;
    return false;
  }

  /**
   * Matches an optional 14 or 15, then 16, an identifier, and an optional 20;
   * scanInterfaceDclStart then requires 18.
   */
  private final boolean scanInterfaceHeader() {
    IdlToken xsp = lookaheadToken;
    if (scanInterfaceModifier()) lookaheadToken = xsp;
    if (matchToken(16)) return true;
    if (scanIdentifier()) return true;
    IdlToken inheritance = lookaheadToken;
    if (scanInheritanceColon()) lookaheadToken = inheritance;
    return false;
  }

  private final boolean scanDoubleKeyword() {
    if (matchToken(59)) return true;
    return false;
  }

  private final boolean scanFloatKeyword() {
    if (matchToken(58)) return true;
    return false;
  }

  private final boolean scanOctetKeyword() {
    if (matchToken(66)) return true;
    return false;
  }

  private final boolean scanFloatingAlternatives() {
    IdlToken xsp = lookaheadToken;
    if (scanFloatKeyword()) {
      lookaheadToken = xsp;
      if (scanDoubleKeyword()) {
        lookaheadToken = xsp;
        if (scanLongDouble()) return true;
      }
    }
    return false;
  }

  private final boolean scanScopedNameStart() {
    IdlToken xsp = lookaheadToken;
    if (matchToken(22)) lookaheadToken = xsp;
    if (scanIdentifier()) return true;
    return false;
  }

  private final boolean scanBaseTypeSpecAlternative() {
    if (scanBaseTypeSpec()) return true;
    return false;
  }

  /**
   * Accepts anything that can start a type: a base type, 53 to 56, an identifier with an optional
   * leading 22, 49, 50 or 57.
   */
  private final boolean scanSimpleTypeSpec() {
    IdlToken xsp = lookaheadToken;
    if (scanBaseTypeSpecAlternative()) {
      lookaheadToken = xsp;
      if (matchToken(53)) {
        lookaheadToken = xsp;
        if (matchToken(54)) {
          lookaheadToken = xsp;
          if (matchToken(55)) {
            lookaheadToken = xsp;
            if (matchToken(56)) {
              lookaheadToken = xsp;
              if (scanScopedNameStart()) {
                lookaheadToken = xsp;
                if (matchToken(49)) {
                  lookaheadToken = xsp;
                  if (matchToken(50)) {
                    lookaheadToken = xsp;
                    if (matchToken(57)) return true;
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  private final boolean scanBooleanKeyword() {
    if (matchToken(65)) return true;
    return false;
  }

  private final boolean scanArrayDeclaratorAhead() {
    if (scanArrayDeclarator()) return true;
    return false;
  }

  private final boolean scanWcharKeyword() {
    if (matchToken(64)) return true;
    return false;
  }

  private final boolean scanTypeTail() {
    if (scanIntegerType()) return true;
    return false;
  }

  private final boolean scanInterfaceDclStart() {
    if (scanInterfaceHeader()) return true;
    if (matchToken(18)) return true;
    return false;
  }

  private final boolean scanCharKeyword() {
    if (matchToken(63)) return true;
    return false;
  }

  private final boolean scanStructBody() {
    if (scanArrayDeclaratorAhead()) return true;
    return false;
  }

  private final boolean scanDeclaratorList() {
    if (scanInterfaceDclStart()) return true;
    return false;
  }

  private final boolean scanOperationTail() {
    if (scanBaseTypeSpec()) return true;
    return false;
  }

  private final boolean scanUnsignedShortKeywords() {
    if (matchToken(62)) return true;
    if (matchToken(61)) return true;
    return false;
  }

  /**
   * Matches 23, an identifier, then the start of a type.
   */
  private final boolean scanBaseTypeTail() {
    if (matchToken(23)) return true;
    if (scanIdentifier()) return true;
    if (scanSimpleTypeSpec()) return true;
    return false;
  }

  private final boolean scanSpecialTail() {
    if (matchToken(14)) return true;
    if (matchToken(23)) return true;
    return false;
  }

  private final boolean scanSimpleTail() {
    if (scanValueHeaderStart()) return true;
    if (matchToken(18)) return true;
    return false;
  }

  private final boolean scanForwardModifier() {
    IdlToken xsp = lookaheadToken;
    if (matchToken(14)) {
      lookaheadToken = xsp;
      if (matchToken(15)) return true;
    }
    return false;
  }

  /**
   * Matches an optional 14 or 15, then 16.
   */
  private final boolean scanEndOfDefinition() {
    IdlToken xsp = lookaheadToken;
    if (scanForwardModifier()) lookaheadToken = xsp;
    if (matchToken(16)) return true;
    return false;
  }

  private final boolean scanUnsignedLongKeywords() {
    if (matchToken(62)) return true;
    if (matchToken(60)) return true;
    return false;
  }

  /**
   * Matches 50, an identifier, then 51.
   */
  private final boolean scanSwitchTail() {
    if (matchToken(50)) return true;
    if (scanIdentifier()) return true;
    if (matchToken(51)) return true;
    return false;
  }

  /**
   * Matches 49, an identifier, then 18.
   */
  private final boolean scanEnumTail() {
    if (matchToken(49)) return true;
    if (scanIdentifier()) return true;
    if (matchToken(18)) return true;
    return false;
  }

  /**
   * Matches 62 60 60.
   */
  private final boolean scanUnsignedLongLongKeywords() {
    if (matchToken(62)) return true;
    if (matchToken(60)) return true;
    if (matchToken(60)) return true;
    return false;
  }

  private final boolean scanUnsignedShort() {
    if (scanUnsignedShortKeywords()) return true;
    return false;
  }

  private final boolean scanBaseAlt() {
    if (scanUnsignedLongKeywords()) return true;
    return false;
  }

  private final boolean scanUnsignedLongLongType() {
    if (scanUnsignedLongLongKeywords()) return true;
    return false;
  }

  private final boolean scanScopedNamePart() {
    if (matchToken(22)) return true;
    if (scanIdentifier()) return true;
    return false;
  }

  private final boolean scanUnsignedAlternatives() {
    IdlToken xsp = lookaheadToken;
    if (scanUnsignedLongLongType()) {
      lookaheadToken = xsp;
      if (scanBaseAlt()) {
        lookaheadToken = xsp;
        if (scanUnsignedShort()) return true;
      }
    }
    return false;
  }

/** Token manager. */
public IdlTokenManager tokenManager;
/**
 * Set only by the stream and reader constructors, and reused by their reInit variants.
 */
IdlCharStream charStream;
/** Current token. */
public IdlToken token;
/** Next token. */
public IdlToken nextToken;
/** Current scan position during a lookahead. */
private IdlToken lookaheadToken;
/** Last token read during a lookahead. */
private IdlToken scanToken;
/** Remaining number of tokens a lookahead may read. */
private int scanBudget;
/** Kind of the next token, or -1 if it was not fetched yet. */
private int jjNdx;

/** Whether peekToken starts from the lookahead position instead of the current token. */
public boolean debugParse = false;

private boolean semanticLookahead;
/**
 * Counts successful consumes since construction or the last reinit and acts as a timestamp. An
 * expectedFlags entry equal to it belongs to the current position, and a lookahead record stays
 * live while its gen is greater than it.
 */
private int generation;

  /**
   * One slot per choice point, indexed 0 to 88. Entry n holds the generation at which choice point
   * n last fell through, and row n of the three masks lists the kinds that point accepts.
   */
  private final int[] expectedFlags = new int[89];
  /**
   * Static first-set tables, filled once by the static initializer. Bit j of row n stands for
   * token kind j in mask 0, kind 32 + j in mask 1, and kind 64 + j in mask 2.
   */
  private static int[] firstSetMask0;
  private static int[] firstSetMask1;
  private static int[] firstSetMask2;
  private static void initFirstSets0() {
   firstSetMask0 = new int[] {25411584, 0, 25313280, 25411584, 114688, 49152, 49152, 49152, 49152, 1048576, 4194304, 4194304,
                2097152, 4194304, 4194304, 8404992, 16384, 68157440, 4194304, 943718400, 16777216, 68157440, 33554432,
                2097152, 2097152, 67108864, 2097152, 68157440, 943718400, 402653184, 0, 2097152, 4194304, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 1077936128, 0, 0, 0, 0, 4194304, 4194304, 4194304, 4194304, 4194304, 0, 0, 0, 2097152,
                0, 0, 0, 0, 0, 4194304, 4194304, 0, 0, 0, 2097152, 2097152, 0, 0, 0, 0, 2097152, 4194304, 0, 0, 0,
                4194304, 2097152, 0, 0, 2097152, 2097152, 4194304, 0, 0, 0};
  }
  private static void initFirstSets1() {
   firstSetMask1 = new int[] {35061762, 35061762, 0, 35061762, 0, 0, 0, 0, 0, 0, -19464190, -19464190, 0, 0, 0, 0, 0, 0,
                -19464190, -19464190, 0, 0, 0, 0, 0, 0, 0, 0, -19464190, 0, 1, 0, -1648361472, 8, 16, 32, 192, 192, 768,
                768, 7168, 7168, 8960, 8960, 49152, 49152, 49152, 65536, 34996224, -1703936, 0, -1703936, -1703936,
                -35651584, -1677721600, 31457280, 33947648, 0, 0, 469762048, 1879048192, 805306368, 1073741824,
                -1703936, -234881024, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1703936, 0, 0, 0, -54525952, 0, 1, 1, 0, 0,
                -54525952, 393216, 0, 0};
  }
  private static void initFirstSets2() {
   firstSetMask2 = new int[] {8192, 8192, 0, 8192, 0, 0, 0, 0, 0, 0, 3209247, 3209247, 0, 0, 0, 0, 0, 0, 3209247, 3209247, 0, 0,
                0, 0, 0, 0, 0, 0, 3209247, 0, 0, 0, 2097159, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 534773760, 532676608, 0,
                0, 0, 3145759, 0, 3145759, 3145759, 3145759, 1048607, 0, 0, 0, 2097152, 0, 0, 0, 0, 3145759, 2097154,
                96, 96, 96, 0, 0, 128, 128, 512, 2048, 0, 3145759, 16384, 262144, 524288, 3178527, 0, 196608, 196608, 0,
                0, 3145759, 0, 29360128, 100663296};
  }

  /**
   * One chain of LookaheadCall records per scan wrapper, 14 chains in all, indexed the same way as
   * the switch in runLookaheads.
   */
  final private LookaheadCall[] lookaheadPool = new LookaheadCall[14];
  /** Whether the parser is currently rescanning the pending lookaheads. */
  private boolean scanning = false;
  /**
   * Counts successful consumes since stale lookahead records were last pruned.
   */
  private int memoCount = 0;

  /**
   * token starts as an empty sentinel, so the first consume or peek fetches the first real token
   * into its next link. expectedFlags start at -1, so no choice point matches generation 0 before
   * parsing begins.
   */
  public IdlParser(InputStream stream) {
    charStream = new IdlCharStream(stream, 1, 1);
    tokenManager = new IdlTokenManager(charStream);
    token = new IdlToken();
    jjNdx = -1;
    generation = 0;
    for (int i = 0; i < 89; i++) expectedFlags[i] = -1;
    for (int i = 0; i < lookaheadPool.length; i++) lookaheadPool[i] = new LookaheadCall();
  }

  /**
   * Resets the token chain, counters and lookahead records for new input; the model fields and
   * pendingNames are left unchanged.
   */
  public void reInitFromStream(InputStream stream) {
    charStream.reInitFromStream(stream, 1, 1);
    tokenManager.reInit(charStream);
    token = new IdlToken();
    jjNdx = -1;
    generation = 0;
    for (int i = 0; i < 89; i++) expectedFlags[i] = -1;
    for (int i = 0; i < lookaheadPool.length; i++) lookaheadPool[i] = new LookaheadCall();
  }

  public IdlParser(Reader reader) {
    charStream = new IdlCharStream(reader, 1, 1);
    tokenManager = new IdlTokenManager(charStream);
    token = new IdlToken();
    jjNdx = -1;
    generation = 0;
    for (int i = 0; i < 89; i++) expectedFlags[i] = -1;
    for (int i = 0; i < lookaheadPool.length; i++) lookaheadPool[i] = new LookaheadCall();
  }

  public void reInitFromReader(Reader reader) {
    charStream.reInitFromReader(reader, 1, 1);
    tokenManager.reInit(charStream);
    token = new IdlToken();
    jjNdx = -1;
    generation = 0;
    for (int i = 0; i < 89; i++) expectedFlags[i] = -1;
    for (int i = 0; i < lookaheadPool.length; i++) lookaheadPool[i] = new LookaheadCall();
  }

  public IdlParser(IdlTokenManager tokenManager) {
    this.tokenManager = tokenManager;
    token = new IdlToken();
    jjNdx = -1;
    generation = 0;
    for (int i = 0; i < 89; i++) expectedFlags[i] = -1;
    for (int i = 0; i < lookaheadPool.length; i++) lookaheadPool[i] = new LookaheadCall();
  }

  public void reInitFromTokenManager(IdlTokenManager tokenManager) {
    this.tokenManager = tokenManager;
    token = new IdlToken();
    jjNdx = -1;
    generation = 0;
    for (int i = 0; i < 89; i++) expectedFlags[i] = -1;
    for (int i = 0; i < lookaheadPool.length; i++) lookaheadPool[i] = new LookaheadCall();
  }

  /**
   * Moves token to the next token, fetching one if the chain ends, and clears the cached kind. On
   * a match it increments generation and returns the token. On a mismatch it moves token back so
   * the last good token stays current, stores the wanted kind for generateParseError, and throws.
   * Example: with token at X and a next token of kind 21, consumeToken(13) leaves token at X and
   * reports 13 among the expected kinds.
   */
  final private IdlToken consumeToken(int kind) throws IdlParseException {
    IdlToken oldToken;
    if ((oldToken = token).next != null) {
      token = token.next;
    } else {
      token = token.next = tokenManager.getNextToken();
    }
    jjNdx = -1;
    if (token.kind == kind) {
      generation++;
      // On every 101st successful consume, records whose gen is already behind generation drop
      // their start token, so the token chain is no longer held through them. runLookaheads skips
      // such records in any case.
      if (++memoCount > 100) {
        memoCount = 0;
        for (int i = 0; i < lookaheadPool.length; i++) {
          for (LookaheadCall p = lookaheadPool[i]; p != null; p = p.next) {
            if (p.gen < generation) {
              p.first = null;
            }
          }
        }
      }
      return token;
    }
    token = oldToken;
    errorToken=kind;
    throw generateParseError();
  }

  /**
   * A single shared instance that matchToken throws whenever a lookahead's budget runs out.
   */
  final private LookaheadSuccess scanException = new LookaheadSuccess();

  /**
   * Advances the lookahead cursor by one token. At the frontier (lookaheadToken == scanToken) it
   * reads a new token, fetching one if needed, and spends one unit of budget. Behind the frontier,
   * after a rewind, it only replays tokens already read, so a rewind never costs budget twice.
   */
  final private boolean matchToken(int kind) {
    if (lookaheadToken == scanToken) {
      scanBudget--;
      if (lookaheadToken.next == null) {
        lookaheadToken = lookaheadToken.next = tokenManager.getNextToken();
        scanToken = lookaheadToken;
      } else {
        scanToken = lookaheadToken = lookaheadToken.next;
      }
    } else {
      lookaheadToken = lookaheadToken.next;
    }
        // During error replay, counts how many tokens after token the cursor stands (1 for
        // token.next) and records the kind being tested there. A cursor that lies before token is
        // never found and is not recorded.
        if (scanning) {
            int i = 0;
            IdlToken tok = token;
            while (tok != null && tok != lookaheadToken) {
                ++i;
                tok = tok.next;
            }
            if (tok != null) {
                recordExpected(kind, i);
            }
        }
        if (lookaheadToken.kind != kind)
          return true;
    // The budget is spent, this token matched, and the cursor is at the frontier, so the lookahead
    // has seen enough and ends by throwing the exception.
    if (scanBudget == 0 && lookaheadToken == scanToken)
      throw scanException;
    return false;
  }


/** Get the next Token. */
  final public IdlToken nextTokenNode() {
    // Consumes the next token whatever its kind and increments generation; unlike consumeToken it
    // never throws.
    if (token.next != null) {
      token = token.next;
    } else {
      token = token.next = tokenManager.getNextToken();
    }
    jjNdx = -1;
    generation++;
    return token;
  }

/** Get the specific Token. */
  final public IdlToken peekToken(int index) {
    // Index 0 is the current token, 1 the next one, and so on. Missing tokens are fetched and
    // linked as the walk goes, so peeking ahead never skips input.
    IdlToken t = debugParse ? lookaheadToken : token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) {
        t = t.next;
      } else {
        t = t.next = tokenManager.getNextToken();
      }
    }
    return t;
  }

  /** Get the next token kind. */
  final private int fetchNextKind() {
    // Peeks at the next token's kind, fetching and linking the token if the chain ends there, and
    // caches the kind in jjNdx for the switch idiom.
    if ((nextToken = token.next) == null) {
      return (jjNdx = (token.next = tokenManager.getNextToken()).kind);
    } else {
      return (jjNdx = nextToken.kind);
    }
  }
  /**
   * The distinct sequences of expected kinds gathered for the next IdlParseException.
   */
  private Vector expectedSequences = new Vector();
// this is the set of terminals expected at the point of failure
  private int[] expectedTokens;
  private int errorToken = -1;
  /**
   * Builds one sequence during lookahead replay; position n of the sequence is stored at index n -
   * 1.
   */
  private int[] sequenceBuffer = new int[100];
  private int sequenceLength;

  static {
    initFirstSets0();
    initFirstSets1();
    initFirstSets2();
  }

 // records the token kinds expected at the given position of a lookahead
 private void recordExpected(int pos, int amount) {
     // pos is a token kind and amount is its distance after token. A distance one past the current
     // sequence length extends the sequence. Any other distance flushes the sequence into
     // expectedSequences, unless an equal one is already there, and restarts it at that distance
     // while keeping the earlier prefix. Example: (a,1), (b,2), (c,3), then (d,2) stores [a,b,c]
     // and leaves [a,d]. Calls with amount 0 only flush. Distances of 100 or more are ignored,
     // which keeps amount - 1 inside the 100-slot buffer.
     if (amount >= 100) {
    return;
     }
     if (amount == sequenceLength + 1) {
         sequenceBuffer[sequenceLength++] = pos;
     } else {
        // Nothing has been collected yet, so a first call at any distance other than 1 is dropped.
        if (sequenceLength == 0) return;
     expectedTokens = new int[sequenceLength];
         for (int i = 0; i < sequenceLength; i++) {
             expectedTokens[i] = sequenceBuffer[i];
         }
   // check for duplicates
         boolean matching = false;
         for (Enumeration e = expectedSequences.elements(); e.hasMoreElements();) {
              int[]oldToken = (int[])e.nextElement();
              if (oldToken.length == expectedTokens.length) {
       matching = true;
       for (int i = 0; i < expectedTokens.length; i++) {
           if (oldToken[i] != expectedTokens[i]) {
               matching = false;
               break;
              }
          }
          if (matching) break;
       }
   }
         if (!matching) {
             expectedSequences.addElement(expectedTokens);
         }
         // set up next entry
         if (amount != 0) {
             int[] t = sequenceBuffer;
       sequenceLength = amount;
             t[amount - 1] = pos;
         }   
     }
 }

/**
 * Builds the exception for the current position from three sources of expected kinds. These are
 * the kind consumeToken wanted, the first sets of every choice point whose flag equals generation
 * (each added as a one-kind sequence), and longer sequences from replaying live lookaheads. The
 * token passed is the last one consumed; the offending token is its next.
 */
public IdlParseException generateParseError() {
    expectedSequences.removeAllElements();
    // go through the first set masks and fill in the expected list
    boolean[] bitVector = new boolean[93];
    for (int i = 0; i < 93; i++) {
        bitVector [i] = false;
    }
        if (errorToken >= 0) {
            // mark the kind that was expected by consumeToken
            bitVector[errorToken] = true;
            errorToken = -1;
    }
    // Row i of the masks is used only if choice point i fell through at this generation, that is,
    // since the last successful consume.
    for (int i = 0; i < 89; i++) {
        if (expectedFlags[i] == generation) {
            for (int j = 0; j < 32; j++) {
    if ((firstSetMask0[i] & (1 << j)) != 0) {
        bitVector[0+j] = true;
    }
    if ((firstSetMask1[i] & (1 << j)) != 0) {
        bitVector[32+j] = true;
    }
    if ((firstSetMask2[i] & (1 << j)) != 0) {
        bitVector[64+j] = true;
    }
      }
        }
        
    }
    for (int i = 0; i < 93; i++) {
           if (bitVector[i]) {
            expectedTokens =new int[1];
            expectedTokens[0] = i;
            expectedSequences.addElement(expectedTokens);
         }
    }
    sequenceLength = 0;
    runLookaheads();         
    // Flushes the last sequence that the replay left in the buffer.
    recordExpected(0,0);
    int[][] sequences = new int[expectedSequences.size()][];
    for (int i = 0; i < expectedSequences.size(); i++) {
        sequences[i]=(int[])expectedSequences.elementAt(i);
    }
        return new IdlParseException(token, sequences, tokenImage);
}
  
  final public void enableTracing() {
  }

  final public void disableTracing() {
  }

  /**
   * Re-runs every live lookahead record from its saved start token with its saved budget while
   * scanning is true, so matchToken records each kind tested and its distance. Only records whose
   * gen is greater than generation are replayed, meaning those whose window reaches past the
   * current token.
   */
  final private void runLookaheads() {
    scanning = true;
    for (int i = 0; i < 14; i++) {
      LookaheadCall p = lookaheadPool[i];
      do {
        if (p.gen > generation) {
          scanBudget = p.arg;
          scanToken = lookaheadToken = p.first;
          switch (i) {
           case 0: scanEndOfDefinition(); break;
           case 1: scanDeclaratorList(); break;
           case 2: scanSimpleTail(); break;
           case 3: scanSpecialTail(); break;
           case 4: scanBaseTypeTail(); break;
           case 5: scanTypeTail(); break;
           case 6: scanEnumTail(); break;
           case 7: scanSwitchTail(); break;
           case 8: scanOperationTail(); break;
           case 9: scanLongLiteral(); break;
           case 10: scanStructBody(); break;
           case 11: scanUnsignedLongLong(); break;
           case 12: scanUnsignedLongLongType(); break;
           case 13: scanBaseAlt(); break;
           default: break;
          }
        }
        p = p.next;
      } while (p != null);
    }
    scanning = false;
  }

  /**
   * Stores the lookahead just run so it can be replayed later. Live records in the chain are
   * skipped, the first stale one is reused, and a new record is appended if all are live. gen
   * becomes generation plus the number of tokens the scan read. With generation 40, amount 4 and
   * one unit of budget left, gen is 43, so the record stays live until three more tokens are
   * consumed. For amount Integer.MAX_VALUE the sum wraps in int arithmetic, but subtracting
   * scanBudget brings it back to generation plus tokens read.
   */
  final private void recordExpectedAt(int index, int amount) {
    LookaheadCall i = lookaheadPool[index];
    for ( ; i.gen > generation; i = i.next) {
       if (i.next == null) {
         i = i.next = new LookaheadCall();
         break;
        }
    }
    i.gen = generation + amount - scanBudget;
    i.first = token;
    i.arg = amount;
 }

}
