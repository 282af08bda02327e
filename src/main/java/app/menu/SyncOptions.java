package app.menu;

/** The options of a synchronization: whether the result is shown in a diagram. */
public class SyncOptions {

    private boolean showResult = true;

    public boolean isShowResult() {
        return showResult;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }
}
