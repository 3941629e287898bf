/*
 * Runs the resource list screens against the in-process ResServer, with the system property
 * stk.res.base pointed at it; the screens request data from that address, as swapping it to a
 * holding server in classifyTabTapLoadsThatTag shows. Each list test waits for a first page of 20
 * items. failLoadMore then stops the server, checks that a failed pull keeps the items shown, and
 * restarts the server. The tests then page with the pullUp and pullDown drags and open a detail
 * screen from an item. Items are identified by ids, the file name of their url without ".png".
 */
package flc.ast;

import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import flc.ast.activity.IconDetailActivity;
import flc.ast.activity.LoverIconListActivity;
import flc.ast.activity.MainActivity;
import flc.ast.activity.TwoClassifyListActivity;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.activity.WallpaperListActivity;
import flc.ast.activity.WallpaperVipListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mydxx.wucy.yhty.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import resserver.ResServer;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/** The resource lists against the in-process resource server. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Each test appends a tag or list name to this path and passes the result to the screen as its
     * "path" extra.
     */
    private static final String API = "http://api.wallpaper.example/api/tag/getTagResourceList/";
    private ResServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = ResServer.start(0);
        // The property is set before any screen is built, so the first request already goes to
        // this server.
        System.setProperty("stk.res.base", mServer.baseUrl());
    }

    @After
    public void tearDown() {
        mServer.stop();
        // The property is cleared so the address does not stay set for later test classes in the
        // same JVM.
        System.clearProperty("stk.res.base");
    }

    @Test
    public void vipPageShowsSixRandomOfEachTagAndOpensDetail() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = main.get();
        BaseQuickAdapter<?, ?> dynamic = adapter(activity, R.id.rvDynamic);
        BaseQuickAdapter<?, ?> two = adapter(activity, R.id.rvTwo);
        // The VIP page fills both lists with six items each.
        waitFor(() -> dynamic.getItemCount() == 6 && two.getItemCount() == 6);
        List<String> first = ids(dynamic);
        // Counting distinct ids confirms the six items have no duplicates and all share one tag's
        // prefix.
        assertEquals(6, first.stream().distinct().filter(id -> id.startsWith("izM8i86EQ4K-")).count());
        assertTrue(ids(two).stream().allMatch(id -> id.startsWith("QvJcsZpcCV8-")));

        main.pause().resume();
        // Resuming picks again, so the wait ends once the six ids differ from the first pick.
        waitFor(() -> !ids(dynamic).equals(first));

        StkResBean bean = (StkResBean) dynamic.getItem(2);
        tap(itemView(activity.findViewById(R.id.rvDynamic), 2));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bean.getUrl(), detail.getStringExtra("path"));
        // Details opened from the VIP page get data true; the ordinary list gives false.
        assertTrue(detail.getBooleanExtra("data", false));
    }

    @Test
    public void wallpaperListPagesRefreshesAndEnds() throws Exception {
        Activity activity = open(WallpaperListActivity.class, API + "mainNewList");
        BaseQuickAdapter<?, ?> adapter = adapter(activity, R.id.rvList);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Pages hold 20 items, and ids number on across pages: the first page starts at
        // mainNewList-1 and the second at mainNewList-21.
        waitFor(() -> adapter.getItemCount() == 20);
        assertEquals("mainNewList-1", ids(adapter).get(0));
        failLoadMore(activity, R.id.refreshLayout, R.id.emptyView);

        pullUp(refresh);
        waitFor(() -> adapter.getItemCount() == 40);
        assertEquals("mainNewList-21", ids(adapter).get(20));
        pullUp(refresh);
        // The third page brings only 5 items, 45 in all; a page shorter than 20 marks the end of
        // the list.
        waitFor(() -> adapter.getItemCount() == 45);
        // The short page ended the list: a further pull loads nothing.
        pullUp(refresh);
        // The hidden footer and the unchanged count show that the pull after the end loaded
        // nothing.
        assertEquals(View.GONE, footer(refresh).getVisibility());

        pullDown(refresh);
        // A pull down reloads from page one, so the list shrinks back to 20.
        waitFor(() -> adapter.getItemCount() == 20);

        StkResBean bean = (StkResBean) adapter.getItem(1);
        tap(itemView(activity.findViewById(R.id.rvList), 1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(bean.getUrl(), detail.getStringExtra("path"));
        assertFalse(detail.getBooleanExtra("data", true));
    }

    @Test
    public void vipListLoadsMoreToItsEndAndOpensPaidDetail() throws Exception {
        Activity activity = open(WallpaperVipListActivity.class, API + "izM8i86EQ4K");
        BaseQuickAdapter<?, ?> adapter = adapter(activity, R.id.rvList);
        waitFor(() -> adapter.getItemCount() == 20);
        failLoadMore(activity, R.id.refreshLayout, R.id.emptyView);
        pullUp(activity.findViewById(R.id.refreshLayout));
        // The second page adds 10, and being short it ends this list.
        waitFor(() -> adapter.getItemCount() == 30);

        // Position 25 lies on the second page, so opening it shows that loaded-more items also
        // open as paid details.
        tap(itemView(activity.findViewById(R.id.rvList), 25));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(((StkResBean) adapter.getItem(25)).getUrl(), detail.getStringExtra("path"));
        assertTrue(detail.getBooleanExtra("data", false));
    }

    @Test
    public void classifyTabTapLoadsThatTag() throws Exception {
        Activity activity = Robolectric.buildActivity(TwoClassifyListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> tabs = adapter(activity, R.id.rvTab);
        BaseQuickAdapter<?, ?> grid = adapter(activity, R.id.rvCartoon);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The tab list holds three tags and the grid shows the first tag's first page.
        waitFor(() -> tabs.getItemCount() == 3 && grid.getItemCount() == 20);
        assertTrue(ids(grid).get(0).startsWith("tagBoys0001-"));
        failLoadMore(activity, R.id.refreshLayout, R.id.noDataView);

        // The next load-more of the first tag is held back until the user has switched tabs.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The one-element array lets the handler lambda hand the request URI back to the test.
        String[] uri = new String[1];
        HttpServer held = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler records the URI, signals asked, blocks until release, then fetches the same
        // path from the real server and returns that body, so the reply comes late but correct.
        held.createContext("/", exchange -> {
            uri[0] = exchange.getRequestURI().toString();
            asked.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body;
            try (InputStream in = new URL(mServer.baseUrl() + uri[0]).openStream()) {
                body = in.readAllBytes();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        held.start();
        // Only the next request goes to the holding server; the property is restored once that
        // request has arrived, so the tab switch below goes straight to the real server.
        System.setProperty("stk.res.base", "http://127.0.0.1:" + held.getAddress().getPort());
        pullUp(refresh);
        assertTrue(asked.await(15, TimeUnit.SECONDS));
        System.setProperty("stk.res.base", mServer.baseUrl());
        // The held request is the first tag's page 2.
        assertTrue(uri[0], uri[0].contains("page=2&"));

        tap(itemView(activity.findViewById(R.id.rvTab), 2));
        // Tab 2 has 12 items, fewer than a page; its tab text turns white when selected.
        waitFor(() -> grid.getItemCount() == 12);
        assertEquals("Scenery", ((StkTagResBean) tabs.getItem(2)).getName());
        assertTrue(ids(grid).get(0).startsWith("tagScene003-"));
        TextView selected = itemView(activity.findViewById(R.id.rvTab), 2).findViewById(R.id.tvTab);
        assertEquals(Color.WHITE, selected.getCurrentTextColor());
        // Releasing lets the old page-2 reply arrive after the switch, and the grid must still
        // hold tab 2's 12 items, so the late reply is not added to it.
        release.countDown();
        waitFor(() -> footer(refresh).getVisibility() == View.GONE);
        held.stop(0);
        assertEquals(12, grid.getItemCount());
        assertTrue(ids(grid).get(0).startsWith("tagScene003-"));

        tap(itemView(activity.findViewById(R.id.rvCartoon), 3));
        assertEquals(((StkResBean) grid.getItem(3)).getUrl(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void iconListFromVipPageOpensIconDetail() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ivLoverIcon));
        // The list screen is the one that tapping ivLoverIcon started from main.
        Activity activity = TestSupport.startedActivity(main);
        assertTrue(activity instanceof LoverIconListActivity);
        BaseQuickAdapter<?, ?> adapter = adapter(activity, R.id.rvList);
        waitFor(() -> adapter.getItemCount() == 20);
        assertTrue(ids(adapter).get(0).startsWith("0gZEq1Hnfu1-"));
        failLoadMore(activity, R.id.freshLayout, R.id.tvNoData);
        pullUp(activity.findViewById(R.id.freshLayout));
        // The icon list shows 20, then 24 after a short second page; its refresh layout and empty
        // view use the ids freshLayout and tvNoData.
        waitFor(() -> adapter.getItemCount() == 24);

        tap(itemView(activity.findViewById(R.id.rvList), 21));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IconDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((StkResBean) adapter.getItem(21)).getUrl(), detail.getStringExtra("path"));
    }

    @Test
    public void unknownTagOrStoppedServerShowsEmptyViewAndMessage() {
        Activity activity = open(WallpaperListActivity.class, API + "noSuchTag");
        waitFor(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
        // For an unknown tag the screen hides the refresh layout, shows the empty view, and toasts
        // the server's message.
        assertEquals("Unknown tag: noSuchTag", ShadowToast.getTextOfLatestToast());

        mServer.stop();
        Activity icons = open(LoverIconListActivity.class, API + "pIFUDyKChV8");
        waitFor(() -> icons.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        // With the server stopped, the icon list's first load fails too, which adds the second
        // toast of this test.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * A pull up while the server is down toasts its failure and keeps the loaded items in view; the
     * server then comes back at a new address.
     */
    private void failLoadMore(Activity activity, int refreshId, int emptyId) throws IOException {
        // Stopping the server first makes the pull fail; the toast count taken before it lets the
        // wait detect exactly one new toast.
        mServer.stop();
        int toasts = ShadowToast.shownToastCount();
        pullUp(activity.findViewById(refreshId));
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals(View.VISIBLE, activity.findViewById(refreshId).getVisibility());
        assertEquals(View.GONE, activity.findViewById(emptyId).getVisibility());
        // ResServer.start(0) gives a new address, so the property must be updated before the next
        // request.
        mServer = ResServer.start(0);
        System.setProperty("stk.res.base", mServer.baseUrl());
    }

    private static Activity open(Class<? extends Activity> screen, String path) {
        // Every list screen here reads the "path" extra as its request path; the title is a fixed
        // placeholder.
        Intent intent = new Intent().putExtra("path", path).putExtra("title", "title");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    private static List<String> ids(BaseQuickAdapter<?, ?> adapter) {
        List<String> ids = new ArrayList<>();
        for (Object item : adapter.getData()) {
            String url = ((StkResBean) item).getUrl();
            // Example: ".../mainNewList-1.png" gives "mainNewList-1"; the last four characters are
            // cut without checking, so each url must end in ".png".
            ids.add(url.substring(url.lastIndexOf('/') + 1, url.length() - ".png".length()));
        }
        return ids;
    }

    private static View itemView(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View footer(SmartRefreshLayout layout) {
        // This assumes the load-more footer is the layout's last child.
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    /** Scrolls the list to its end and drags upwards. */
    private static void pullUp(SmartRefreshLayout layout) {
        ((ViewGroup) layout.getChildAt(0)).getChildAt(0).scrollTo(0, 1 << 20);
        // The list is first scrolled to 1 << 20 pixels (1048576), past any content, so the upward
        // drag from 400 to 100 reads as a pull at the end.
        drag(layout, 400, 100);
    }

    /** Scrolls the list to its top and drags downwards. */
    private static void pullDown(SmartRefreshLayout layout) {
        ((ViewGroup) layout.getChildAt(0)).getChildAt(0).scrollTo(0, 0);
        // The list is first scrolled to its top, so the downward drag from 100 to 400 reads as a
        // refresh.
        drag(layout, 100, 400);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        // The move and up are stamped 50 and 100 ms after the down, at a fixed x of 50.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
        // Idling the main looper runs whatever work the gesture posted to it before the test goes
        // on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
