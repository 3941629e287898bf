/*
 * Checks the home screen as a whole. With a resource server reachable, MainActivity shows 15 tools
 * and fills two server-backed lists with 6 items each. A screenshot of the laid-out window goes to
 * target/screenshots, and tapping one tool starts CreateRecordActivity. The server address travels
 * in the stk.res.base system property.
 */
package flc.ast;

import static flc.ast.TestSupport.startedActivity;
import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.CreateRecordActivity;
import flc.ast.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import mydxx.wucy.yhty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resserver.ResServer;

/** The start: the home screen shows the tool strip and the VIP page filled from the server; a tool opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsToolsAndVipPageThenToolOpensItsScreen() throws Exception {
        // The README's start command points the app at a server it started; alone, the test starts its own.
        ResServer server = System.getProperty("stk.res.base") == null ? ResServer.start(0) : null;
        // Only a server this test started is stopped later; an address set from outside is left as
        // it is.
        if (server != null) {
            System.setProperty("stk.res.base", server.baseUrl());
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView tools = main.findViewById(R.id.rvTool);
            assertEquals(15, tools.getAdapter().getItemCount());
            RecyclerView dynamic = main.findViewById(R.id.rvDynamic);
            RecyclerView two = main.findViewById(R.id.rvTwo);
            // Both lists fill after the server answers, so the main looper is pumped until each
            // holds 6 items.
            waitFor(() -> dynamic.getAdapter().getItemCount() == 6 && two.getAdapter().getItemCount() == 6);

            View decor = main.getWindow().getDecorView();
            // Laid out at 1080x1920 so the drawing matches the bitmap's size.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            File file = new File("target/screenshots/main.png").getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot of the start screen: " + file);

            // The tool at position 12 opens the create-record screen.
            tap(tools.findViewHolderForAdapterPosition(12).itemView);
            assertTrue(startedActivity(main) instanceof CreateRecordActivity);
        } finally {
            if (server != null) {
                server.stop();
                // Clearing the property keeps this server's address from reaching later tests in
                // the same JVM.
                System.clearProperty("stk.res.base");
            }
        }
    }
}
