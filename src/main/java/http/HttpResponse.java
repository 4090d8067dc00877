package http;

/** The status code and body of a finished request, as HttpGetRequest.execute returns them. */
public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body, int attempts) {
        this.code = code;
        this.body = body;
    }
}
