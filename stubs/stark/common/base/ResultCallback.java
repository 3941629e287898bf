// Stand-in for the stark result callback: the answer of an asynchronous request, on the main thread.
package stark.common.base;

public interface ResultCallback<T> {

    void onResult(boolean success, String msg, T result);
}
