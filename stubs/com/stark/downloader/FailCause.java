// Stand-in for the stark downloader library's failure reason: says why a download failed.
package com.stark.downloader;

public class FailCause {

    private final String mReason;

    public FailCause(String reason) {
        mReason = reason;
    }

    @Override
    public String toString() {
        return mReason;
    }
}
