package network;

/**
 * The body of an API answer; null when the server answered with an HTTP error.
 */
public class ApiResponse<T> {

    public final T body;

    public ApiResponse(T body) {
        this.body = body;
    }
}
