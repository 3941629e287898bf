// Stand-in for the maker's video editing library: the listener of one editing job (progress, success, failure).
package com.stark.ve.core;

public interface b {

    void onSuccess(String outputPath);

    /** Progress in percent. */
    void a(int percent);

    /** Failure, with the reason. */
    void b(String message);
}
