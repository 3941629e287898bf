// Stand-in for the maker's video editing library: the listener of one editing job (progress, success, failure).
package com.stark.ve.core;

public interface EditorListener {

    void onSuccess(String outputPath);

    /** Progress in percent. */
    void onProgress(int percent);

    /** Failure, with the reason. */
    void onFailure(String message);
}
