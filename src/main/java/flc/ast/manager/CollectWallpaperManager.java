package flc.ast.manager;

/**
 * The collected wallpapers, kept across restarts of the app.
 */
public class CollectWallpaperManager extends CollectManager {

    private static final CollectWallpaperManager sInstance = new CollectWallpaperManager();

    private CollectWallpaperManager() {
        super("wallpaper");
    }

    public static CollectWallpaperManager getInstance() {
        return sInstance;
    }
}
