/*
 * Runnable that EditorBridge.revealMember passes to the display's syncExec. It opens the given
 * file in an editor on the bridge's captured page and selects the member's name range, so the
 * selection covers the member's identifier.
 */
package app.menu;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IMember;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;

class RevealMemberTask implements Runnable {
	private final ICompilationUnit icu;
	private final IFile file;
	private final IMember member;
	private final EditorBridge owner;

	RevealMemberTask(EditorBridge owner, ICompilationUnit icu, IFile file, IMember member) {
		this.owner = owner;
		this.icu = icu;
		this.file = file;
		this.member = member;
	}

	public void run() {
		try {
			if (icu.getResource() instanceof IFile) {
				// If the opened editor is not a text editor the cast throws. That failure, like
				// any other here, is reported and nothing is selected.
				ITextEditor editor = (ITextEditor) IDE.openEditor(EditorBridge.getInstance().getPage(), file);
				editor.selectAndReveal(member.getNameRange().getOffset(), member.getNameRange().getLength());
			}

		} catch (Exception e) {
			ErrorLogger.report(e);
		}
	}
}
