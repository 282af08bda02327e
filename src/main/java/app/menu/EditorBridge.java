/*
 * Keeps the active workbench page and shell in static fields and uses them to save open Java
 * editors, reveal a member in an editor, and read or write a compilation unit as a JDOM tree.
 * captureWorkbench must run before saveDirtyEditors or revealMember; until then the page and shell
 * stay null. revealMember hands a RevealMemberTask to the shell's display. parseDom builds the
 * tree that findDomNode searches, and saveDom formats a tree's text back into the unit and saves
 * it.
 */
package app.menu;

import javax.swing.JOptionPane;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jdt.core.ICodeFormatter;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ToolFactory;
import org.eclipse.jdt.core.jdom.DOMFactory;
import org.eclipse.jdt.core.jdom.IDOMCompilationUnit;
import org.eclipse.jdt.core.jdom.IDOMNode;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class EditorBridge {
    /**
     * The page and shell are static, so every reference to the bridge sees the values from the
     * latest successful captureWorkbench.
     */
    private static EditorBridge instance = null;
    private static IWorkbenchPage page = null;
    private static Shell shell = null;

    /**
     * Page and shell are fetched in separate try blocks, so a failure fetching one still lets the
     * other be stored. A failed fetch keeps the earlier value and only reports the exception.
     */
    public static void captureWorkbench() {

        try {
            getInstance().setPage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage());
        } catch (Exception e) {
            ErrorLogger.report(e);
        }

        try {
            getInstance().setShell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
        } catch (Exception e) {
            ErrorLogger.report(e);
        }
    }

    private EditorBridge() {
    }

    /**
     * Creates the instance on first call; the constructor is private, so this is the only way to
     * obtain one.
     */
    public static EditorBridge getInstance() {
        if (instance == null) {
            instance = new EditorBridge();
        }
        return instance;
    }

    private void setShell(Shell shell) {
        EditorBridge.shell = shell;
    }

    public Shell getShell2() {
        return EditorBridge.shell;
    }

    private void setPage(IWorkbenchPage page) {
        EditorBridge.page = page;
    }

    public IWorkbenchPage getPage() {
        return EditorBridge.page;
    }

    /**
     * Only editors whose site id is the JDT compilation unit editor are saved; other dirty editors
     * are left as they are. A page must already have been captured, because getPage() is
     * dereferenced without a check.
     */
    public void saveDirtyEditors() {
        IEditorPart[] editorParts = getPage().getDirtyEditors();
        NullProgressMonitor monitor = new NullProgressMonitor();
        for (int i = 0; i < editorParts.length; i++) {
            if ("org.eclipse.jdt.ui.CompilationUnitEditor".equals(editorParts[i].getSite().getId()))
                ((ISaveablePart)editorParts[i]).doSave(monitor);
        }
    }

    public void onEvent(WorkbenchEvent event) {
    }

    /**
     * Does nothing unless the unit, member, captured shell and page are all present and the unit's
     * resource is a file. syncExec blocks the caller until the task has run on the display thread.
     * Exceptions raised here are logged, not thrown.
     */
    public void revealMember(ICompilationUnit icu, IMember member) {
        try {
            if (icu != null && member != null && shell != null && getPage() != null && icu.getResource() instanceof IFile) {
                final IFile file = (IFile) icu.getResource();
                RevealMemberTask task = new RevealMemberTask(this, icu, file, member);
                this.shell.getDisplay().syncExec(task);
            }
        } catch (Exception e) {
			ErrorLog.log(e);
        }
    }

    /**
     * Looks the type up in the Java project of the current ProjectRegistry context. Any failure,
     * including a context that is not a JavaProjectContext, is logged and yields null.
     */
    private IType findType2(String fqn) {
        try {
            return ((JavaProjectContext) ProjectRegistry.getInstance().getContext()).getJavaProject().findType(fqn);
        } catch (Exception e) {
			ErrorLog.log(e);
        }
        return null;
    }

    private ICompilationUnit getUnit(IType type) {
        ICompilationUnit icu = type.getCompilationUnit();
        return icu;
    }

    // Walks up the parents to the container that sits directly under the root element.
    private ContainerElement resolveContainer(ModelElement2 arg) {
        // A null argument means the walk went past the top without meeting a container whose
        // parent is the root, so the result is null. Example: a member inside container C, whose
        // parent is the root, resolves to C, and C itself also resolves to C.
        if (arg != null && arg instanceof ContainerElement && arg.getParent() instanceof RootElement) {
            return (ContainerElement) arg;
        } else if (arg == null) {
            return null;
        } else {
            return resolveContainer(arg.getParent());
        }
    }

    public IDOMNode findDomNode(ModelElement2 element, ICompilationUnit comu) {
        ContainerElement ce = resolveContainer(element);
        // Only an element that is itself the top-level container gets a node: the tree's child
        // named after it. For a member nested in that container, ce differs from element and the
        // result is null.
        if (element == ce) {
            IDOMNode classDom = parseDom(comu).getChild(ce.getName());
            if (classDom != null) {
                return classDom;
            }
        }
        return null;
    }

    /**
     * Formats the whole tree text from indentation level 0, replaces the unit's buffer with it and
     * saves with force set to true. A tree with null contents is skipped. On failure both
     * arguments and the exception are logged, and if only the save failed the buffer already holds
     * the new text.
     */
    public void saveDom(ICompilationUnit comu, IDOMCompilationUnit domu) {
        try {
            ICodeFormatter formatter = ToolFactory.createCodeFormatter();
            if (domu.getContents() != null) {
                String formattedText = formatter.format(domu.getContents(), 0, null, null);
                comu.getBuffer().setContents(formattedText);
                comu.save(null, true);
            }
        } catch (Exception e) {
			ErrorLog.log("save comu = " + comu + " domu = " + domu);
			ErrorLog.log(e);
        }
    }

    /**
     * Builds the tree from the unit's current buffer contents and names it after the unit's
     * element name. On any failure it shows the exception and each stack frame in a dialog when
     * DebugFlags.enabled is set, and otherwise logs it. It returns null in both cases.
     */
    public IDOMCompilationUnit parseDom(ICompilationUnit icu) {
        try {
            icu = icu;
            String source = icu.getBuffer().getContents();

            DOMFactory factory = new DOMFactory();
            IDOMCompilationUnit domu = factory.createCompilationUnit(source, icu.getElementName());
            return domu;
        } catch (Exception e) {

            if (DebugFlags.enabled) {
                String text = e + "\n";
                for (int i = 0; i < e.getStackTrace().length; i++) {
                    text = text + e.getStackTrace()[i].toString() + "\n";
                }
                JOptionPane.showMessageDialog(null, " " + text);
            } else {
                ErrorLog.log(e);
            }
        }
        return null;
    }

}
