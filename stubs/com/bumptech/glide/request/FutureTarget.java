// Stand-in for Glide's FutureTarget: the pending result of RequestBuilder.submit.
package com.bumptech.glide.request;

import java.util.concurrent.Future;

public interface FutureTarget<R> extends Future<R> {
}
