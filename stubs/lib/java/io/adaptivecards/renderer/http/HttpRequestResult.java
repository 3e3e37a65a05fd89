// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): a loaded resource.
package io.adaptivecards.renderer.http;

public class HttpRequestResult<T> {
    private final T result;

    public HttpRequestResult(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return result != null;
    }

    public T getResult() {
        return result;
    }
}
