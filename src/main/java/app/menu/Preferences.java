package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of model changes that can be undone, newest last. It records only while recording
 * is on; nothing in this build turns it on.
 */
public class Preferences {

    private static final Preferences instance = new Preferences();

    private final List<RecordedChange> stack = new ArrayList<RecordedChange>();
    private boolean recording;
    private boolean suspended;

    public static Preferences getInstance() {
        return instance;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public int getStackSize() {
        return stack.size();
    }

    /** The newest change; it stays until discard takes it. */
    public RecordedChange popChange() {
        return stack.get(stack.size() - 1);
    }

    /** Takes the newest changes off. */
    public void discard(int count) {
        for (int i = 0; i < count; i++) {
            stack.remove(stack.size() - 1);
        }
    }

    public void pushCompound(CompoundChange change) {
        stack.add(change);
    }
}
