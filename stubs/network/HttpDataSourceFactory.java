// Stand-in for ExoPlayer's HTTP data-source factory: keeps the user agent and the request headers; opens no connection.
package network;

public class HttpDataSourceFactory {

    public final String userAgent;
    public final Object transferListener;
    public final RequestProperties requestProperties = new RequestProperties();

    public HttpDataSourceFactory(String userAgent, Object transferListener) {
        this.userAgent = userAgent;
        this.transferListener = transferListener;
    }
}
