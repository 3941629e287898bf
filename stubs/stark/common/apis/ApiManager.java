// Stand-in for the stark cloud API client: humanApi().hmBodySegBmp works locally (cuts away the plain background joined to the border).
package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import stark.common.base.ResultCallback;

public class ApiManager {
    private static final HumanApi HUMAN_API = new HumanApi();

    public static HumanApi humanApi() {
        return HUMAN_API;
    }

    public static class HumanApi {
        /** Largest per-channel difference from the border colour that still counts as background. */
        private static final int TOLERANCE = 40;

        /** Answers on the main thread with the figure on a transparent background, or null. */
        public void hmBodySegBmp(Object owner, Bitmap bitmap, ResultCallback<Bitmap> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap result = bitmap == null ? null : segment(bitmap);
                main.post(() -> callback.onResult(result != null, result != null ? "" : "no body", result));
            }).start();
        }

        private static Bitmap segment(Bitmap src) {
            int w = src.getWidth(), h = src.getHeight();
            int[] px = new int[w * h];
            src.getPixels(px, 0, w, 0, 0, w, h);
            int[] border = new int[2 * (w + h)];
            int n = 0;
            for (int x = 0; x < w; x++) {
                border[n++] = px[x];
                border[n++] = px[(h - 1) * w + x];
            }
            for (int y = 0; y < h; y++) {
                border[n++] = px[y * w];
                border[n++] = px[y * w + w - 1];
            }
            int ref = Color.rgb(median(border, n, 16), median(border, n, 8), median(border, n, 0));
            // Flood fill from the border through pixels close to the border colour.
            boolean[] bg = new boolean[w * h];
            int[] queue = new int[w * h];
            int head = 0, tail = 0;
            for (int i = 0; i < w * h; i++) {
                int x = i % w, y = i / w;
                if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && close(px[i], ref)) {
                    bg[i] = true;
                    queue[tail++] = i;
                }
            }
            while (head < tail) {
                int i = queue[head++];
                int x = i % w, y = i / w;
                int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int j : next) {
                    if (j >= 0 && !bg[j] && close(px[j], ref)) {
                        bg[j] = true;
                        queue[tail++] = j;
                    }
                }
            }
            if (tail == 0 || tail == w * h) {
                return null;
            }
            for (int i = 0; i < w * h; i++) {
                if (bg[i]) {
                    px[i] = Color.TRANSPARENT;
                }
            }
            return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        }

        private static int median(int[] colors, int n, int shift) {
            int[] count = new int[256];
            for (int i = 0; i < n; i++) {
                count[(colors[i] >> shift) & 0xFF]++;
            }
            int seen = 0;
            for (int v = 0; v < 256; v++) {
                seen += count[v];
                if (seen * 2 >= n) {
                    return v;
                }
            }
            return 255;
        }

        private static boolean close(int c, int ref) {
            return Math.abs(Color.red(c) - Color.red(ref)) <= TOLERANCE
                    && Math.abs(Color.green(c) - Color.green(ref)) <= TOLERANCE
                    && Math.abs(Color.blue(c) - Color.blue(ref)) <= TOLERANCE;
        }
    }
}
