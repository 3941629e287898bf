package flc.ast.manager;

/**
 * The collected icons, kept across restarts of the app.
 */
public class CollectIconManager extends CollectManager {

    private static final CollectIconManager sInstance = new CollectIconManager();

    private CollectIconManager() {
        super("icon");
    }

    public static CollectIconManager getInstance() {
        return sInstance;
    }
}
