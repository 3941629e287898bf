// Stand-in for the bottom track view library: the clip track's listener; every call gets the track's max, the
// chosen start and end (in the unit of max) and two positions of the gesture.
package com.banshengyanyu.bottomtrackviewlib.interfaces;

public interface ClipVideoListener {

    void a(long max, long start, long end, long x1, long x2);

    void b(long max, long start, long end, long x1, long x2);

    void c(long max, long start, long end, long x1, long x2);

    /** The left edge was dragged and let go. */
    void d(long max, long start, long end, long downX, long upX);

    /** The right edge was dragged and let go. */
    void e(long max, long start, long end, long downX, long upX);

    void f(long max, long start, long end, long x1, long x2);

    void g(long max, long start, long end, long x1, long x2);

    void h(long max, long start, long end, long x1, long x2);
}
