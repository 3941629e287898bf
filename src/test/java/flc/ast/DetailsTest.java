/*
 * Exercises the wallpaper and icon detail screens against a fresh ResServer for each test, with
 * WallpaperManagerShadow recording the bitmap handed over as wallpaper. bean builds a StkResBean
 * through Gson whose url points at /img/<name>.png on that server. open starts a plain activity,
 * calls the screen's static start on it, then builds the real screen from the intent recorded on
 * the caller's shadow. pictures reads the public Pictures folder to count saved files, and toasts
 * are matched by their resource text.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import flc.ast.activity.IconDetailActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.PicFontActivity;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.adapter.TwoCartoonAdapter;

import java.io.File;

import mydxx.wucy.yhty.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import resserver.ResServer;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class DetailsTest {
    private ResServer mServer;
    private Application mApp;
    /**
     * This holds the controller of the detail screen opened last, so a test can pause and resume
     * that screen.
     */
    private ActivityController<? extends Activity> mLast;

    @Before
    public void setUp() throws Exception {
        mServer = ResServer.start(0);
        mApp = RuntimeEnvironment.getApplication();
        // The shadow's bitmap is static, so it is cleared here; otherwise a bitmap left by an
        // earlier test could satisfy the wallpaper checks.
        WallpaperManagerShadow.sBitmap = null;
    }

    @After
    public void tearDown() {
        mServer.stop();
        // The paid flag lives on a shared singleton and is reset to unpaid after each test.
        UserSysEventProxy.getInstance().setPaid(false);
    }

    private void grant() {
        // Tests that skip this call go down the permission-request path instead.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private StkResBean bean(String name) {
        // The name becomes both the JSON name and the file name of the served image, e.g. "red"
        // gives <base>/img/red.png.
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"url\":\"" + mServer.baseUrl() + "/img/" + name + ".png\"}", StkResBean.class);
    }

    private Activity open(boolean icon, StkResBean bean, boolean vip) {
        // The bare activity is only a caller: start records an intent on its shadow instead of
        // launching anything.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        if (icon) {
            IconDetailActivity.start(list, bean.getUrl(), bean);
        } else {
            WallpaperDetailActivity.start(list, bean.getUrl(), bean, vip);
        }
        Intent intent = shadowOf(list).getNextStartedActivity();
        Class<? extends Activity> screen = icon ? IconDetailActivity.class : WallpaperDetailActivity.class;
        // The controller is kept in mLast before returning, so the newest screen is the one
        // deniedPermissionDoesNothing pauses and resumes.
        mLast = Robolectric.buildActivity(screen, intent).setup();
        return mLast.get();
    }

    private static File[] pictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the folder does not exist; an empty array lets callers take
        // the length directly.
        return files == null ? new File[0] : files;
    }

    private static void waitToast(int resId) {
        String text = RuntimeEnvironment.getApplication().getString(resId);
        // The wait ends only when the latest toast has exactly this text, so an earlier toast with
        // other text does not count.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wallpaperSetThenSave() {
        grant();
        Activity a = open(false, bean("red"), false);
        TestSupport.tap(a.findViewById(R.id.flWallpaper));
        waitToast(R.string.set_success_wallpaper_tips);
        // One file is already in Pictures after setting the wallpaper, so setting also stores a
        // copy; the save below brings the count to two.
        assertEquals(180, WallpaperManagerShadow.sBitmap.getWidth());
        assertEquals(1, pictures().length);
        TestSupport.tap(a.findViewById(R.id.tvSave));
        waitToast(R.string.download_success);
        assertEquals(2, pictures().length);
        assertTrue(pictures()[1].length() > 0);
    }

    @Test
    public void failedDownloadToastsFailure() {
        grant();
        // This bean has no name, and its url points at a path the server does not serve, so the
        // download fails and no file appears.
        Activity a = open(true, new Gson().fromJson("{\"url\":\"" + mServer.baseUrl() + "/nothing\"}", StkResBean.class), false);
        TestSupport.tap(a.findViewById(R.id.tvSave));
        waitToast(R.string.download_fail);
        assertEquals(0, pictures().length);
    }

    @Test
    public void iconSaveCreateAndBack() {
        grant();
        StkResBean icon = bean("blue");
        Activity a = open(true, icon, false);
        TestSupport.tap(a.findViewById(R.id.tvSave));
        waitToast(R.string.download_success);
        assertEquals(1, pictures().length);
        TestSupport.tap(a.findViewById(R.id.tvCreate));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PicFontActivity.class.getName(), next.getComponent().getClassName());
        // The first create's intent was already taken by getNextStartedActivity, so these three
        // taps leave two started intents and then none; an unpaid user gets three creates in
        // total.
        for (int i = 0; i < 3; i++) {
            TestSupport.tap(a.findViewById(R.id.tvCreate));
        }
        // the fourth create, unpaid, starts nothing
        assertNotNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(shadowOf(a).getNextStartedActivity());
        assertNull(shadowOf(a).getNextStartedActivity());
        // flBack finishes the screen right away, with no wait needed.
        TestSupport.tap(a.findViewById(R.id.flBack));
        assertTrue(a.isFinishing());
    }

    private static View item(Activity a, int listId, int position) {
        // This only works for positions that have a laid-out view holder; any other position gives
        // null and throws.
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void collectTogglesAndMyCollectShowsBothTabs() {
        StkResBean wallpaper = bean("green");
        Activity a = open(false, wallpaper, false);
        View collect = a.findViewById(R.id.tvCollect);
        assertFalse(collect.isSelected());
        TestSupport.tap(collect);
        assertTrue(collect.isSelected());
        // An icon is collected from a separate icon screen, so the collect list has one entry in
        // each tab.
        TestSupport.tap(open(true, bean("blue"), false).findViewById(R.id.tvCollect));
        // a new screen reads the stored lists, as after a restart
        assertTrue(open(false, wallpaper, false).findViewById(R.id.tvCollect).isSelected());

        // Tab 0 of the collect screen lists the single wallpaper, and its collect icon shows as
        // selected.
        Activity my = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = my.findViewById(R.id.rvList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(wallpaper.getUrl(), ((TwoCartoonAdapter) list.getAdapter()).getItem(0).getUrl());
        assertTrue(item(my, R.id.rvList, 0).findViewById(R.id.ivCollect).isSelected());
        TestSupport.tap(item(my, R.id.rvTab, 1));
        assertEquals(mServer.baseUrl() + "/img/blue.png", ((TwoCartoonAdapter) list.getAdapter()).getItem(0).getUrl());

        // The first wallpaper screen is still alive; un-collecting there and tapping tab 0 again
        // reloads the now empty list, which hides it and shows tvNoData.
        TestSupport.tap(collect);
        assertFalse(collect.isSelected());
        TestSupport.tap(item(my, R.id.rvTab, 0));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void vipCreateAndSetAreFreeThreeTimesPerKey() {
        grant();
        // This opens the wallpaper screen with its vip flag true.
        Activity a = open(false, bean("red"), true);
        for (int i = 0; i < 3; i++) {
            TestSupport.tap(a.findViewById(R.id.tvCreate));
            assertEquals(PicFontActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        TestSupport.tap(a.findViewById(R.id.tvCreate));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The unpaid toast is formatted with 3, the number of free uses for each key.
        assertEquals(mApp.getString(R.string.pay_unpaid_tips, 3), ShadowToast.getTextOfLatestToast());
        // the other key still has its own free uses
        TestSupport.tap(a.findViewById(R.id.flWallpaper));
        waitToast(R.string.set_success_wallpaper_tips);
        // Once paid, create starts the editor again even though its three free uses are spent.
        UserSysEventProxy.getInstance().setPaid(true);
        TestSupport.tap(a.findViewById(R.id.tvCreate));
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionDoesNothing() {
        // No grant here, so save and set only ask for permission and toast their request tips.
        Activity a = open(false, bean("red"), false);
        TestSupport.tap(a.findViewById(R.id.tvSave));
        assertEquals(mApp.getString(R.string.save_wallpaper_req_tips), ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(a).getLastRequestedPermission());
        // A pause and resume while still denied runs nothing, as the empty Pictures count below
        // shows.
        mLast.pause().resume();
        TestSupport.tap(a.findViewById(R.id.flWallpaper));
        assertEquals(mApp.getString(R.string.set_wallpaper_req_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pictures().length);
        // granted on the platform's screen: the asked-for action goes on when the screen is back
        grant();
        mLast.pause().resume();
        waitToast(R.string.set_success_wallpaper_tips);
        assertEquals(1, pictures().length);
    }
}
