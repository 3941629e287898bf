// Stand-in for the image-edit library's native photo filters: plain Java pixel loops working in place.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /** Filter 1..11 (names in R.array.filters, entry 0 is the original); other ids leave the bitmap as it is. */
    public static void applyFilter(Bitmap bitmap, int id) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int k = 0; k < px.length; k++) {
            int p = px[k], r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            int y = (r * 299 + g * 587 + b * 114) / 1000;
            switch (id) {
                case 1: r = g = b = y; break;                                              // Grey
                case 2: r = y + 40; g = y + 20; b = y - 20; break;                         // Sepia
                case 3: r = 255 - r; g = 255 - g; b = 255 - b; break;                      // Invert
                case 4: r += 40; b -= 40; break;                                           // Warm
                case 5: r -= 40; b += 40; break;                                           // Cool
                case 6: r += 60; g += 60; b += 60; break;                                  // Bright
                case 7: r = r * 3 / 5; g = g * 3 / 5; b = b * 3 / 5; break;                // Dark
                case 8: r = 2 * r - y; g = 2 * g - y; b = 2 * b - y; break;                // Vivid
                case 9: r = (r + 2 * 190) / 3; g = (g + 2 * 170) / 3; b = (b + 2 * 200) / 3; break; // Faded
                case 10: r &= 0xc0; g &= 0xc0; b &= 0xc0; break;                           // Posterize
                case 11:                                                                   // Vignette
                    float dx = (k % w - w / 2f) / w, dy = (k / w - h / 2f) / h;
                    float f = Math.max(0.2f, 1 - 2 * (dx * dx + dy * dy));
                    r = (int) (r * f); g = (int) (g * f); b = (int) (b * f);
                    break;
                default: break;
            }
            px[k] = (p & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** smooth and white 0..100: a box blur blended in by smooth, then lightened by white; 0 and 0 leave it as it is. */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smooth, int white) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] blur = blur(blur(px, w, h, 1, 0), w, h, 0, 1);
        float s = Math.min(smooth, 100) / 100f, l = Math.min(white, 100) / 200f;
        for (int k = 0; k < px.length; k++) {
            int out = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                float c = (px[k] >> shift) & 0xff;
                c += (((blur[k] >> shift) & 0xff) - c) * s;
                c += (255 - c) * l;
                out |= clamp(Math.round(c)) << shift;
            }
            px[k] = (px[k] & 0xff000000) | out;
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** One direction of a box blur of radius 4 (dx,dy = 1,0 for rows, 0,1 for columns). */
    private static int[] blur(int[] src, int w, int h, int dx, int dy) {
        int[] dst = new int[src.length];
        int rad = 4;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int t = -rad; t <= rad; t++) {
                    int xx = x + t * dx, yy = y + t * dy;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                        continue;
                    }
                    int p = src[yy * w + xx];
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                dst[y * w + x] = (src[y * w + x] & 0xff000000) | (r / n << 16) | (g / n << 8) | b / n;
            }
        }
        return dst;
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : Math.min(c, 255);
    }
}
