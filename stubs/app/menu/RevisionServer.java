// Stand-in for the teamwork server, which can't be had here: it keeps a project's revisions on this
// machine as numbered project files (1.vpp, 2.vpp...) in a folder beside the project file, the
// folder named by the "teamworkFolder" setting, and answers from those files. A missing folder or
// revision is a ServerException.
package app.menu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RevisionServer {

    /** The revision folder of the project file. */
    static File folder(String projectPath) {
        String name = AppSettings.getInstance().getList("teamworkFolder").stream().findFirst().orElse("teamwork");
        return new File(new File(projectPath).getAbsoluteFile().getParentFile(), name);
    }

    /** The project's revision files by number; a missing folder is a ServerException. */
    static TreeMap<Integer, File> revisions(String projectPath) throws ServerException {
        File dir = folder(projectPath);
        File[] files = dir.listFiles();
        if (files == null) {
            throw new ServerException("The teamwork server has no revisions of this project: " + dir + " is missing");
        }
        TreeMap<Integer, File> map = new TreeMap<Integer, File>();
        for (File f : files) {
            if (f.getName().matches("\\d+\\.vpp")) {
                map.put(Integer.valueOf(f.getName().substring(0, f.getName().length() - 4)), f);
            }
        }
        return map;
    }

    /** The project's latest revision. */
    public ProjectRef findProject(String projectPath) throws ServerException {
        TreeMap<Integer, File> map = revisions(projectPath);
        if (map.isEmpty()) {
            throw new ServerException("The teamwork server has no revisions of " + projectPath);
        }
        return new ProjectRef(map.lastKey());
    }

    /** The revisions, oldest first, that hold the element with the id; the other filters are unused. */
    public ServerResponse queryRevisions(Project project, Object user, Object from, String elementId, Object to, boolean all) {
        try {
            if (project.getFile() == null) {
                throw new ServerException("The project has no file, so the teamwork server has no revisions of it");
            }
            List<RevisionSummary> list = new ArrayList<RevisionSummary>();
            for (Integer n : revisions(project.getFile().getPath()).keySet()) {
                if (elementId == null || getRevisionProject(project.getFile().getPath(), n).getModelIndex().findModel(elementId) != null) {
                    list.add(new RevisionSummary(n));
                }
            }
            return new ServerResponse(list.toArray(new RevisionSummary[0]), null);
        } catch (ServerException e) {
            return new ServerResponse(null, e.getMessage());
        }
    }

    /** The project as it was at the revision. */
    public Project getRevisionProject(String projectPath, int revision) throws ServerException {
        File f = new File(folder(projectPath), revision + ".vpp");
        try {
            return Project.load(f);
        } catch (IOException e) {
            throw new ServerException("Revision " + revision + " is not on the teamwork server (" + f + ")");
        }
    }
}
