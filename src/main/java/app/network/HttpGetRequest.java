/*
 * Builds and runs one HTTPS GET request. The constructor stores the base URL and the query map,
 * and callers may fill the public headers map. execute then joins the query onto the URL with
 * appendQuery, opens the connection with fixed timeouts, sends each header and reads the whole
 * body into a string. It returns the status code and body as an HttpResponse, and a finally block
 * closes the stream and connection whether or not the read succeeds.
 */
package app.network;

import android.util.Log;

import http.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    public final String url;
    /**
     * Starts empty and can be changed, so headers must be added before execute is called; each
     * entry becomes one request property.
     */
    public final Map<String, String> headers;
    public final Map<String, String> params;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public final String appendQuery(String url, Map<String, String> params) {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        Map.Entry<String, String> param = it.next();

        queryBuilder.append(param.getKey()).append("=").append(param.getValue() != null ? param.getValue() : "");

        while (it.hasNext()) {
            param = it.next();
            queryBuilder.append("&").append(param.getKey()).append("=").append(param.getValue() != null ? param.getValue() : "");
        }

        String queryParams = queryBuilder.toString();
        String updatedUrl;

        if (queryParams.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            // If URL already contains a query, append additional parameters
            updatedUrl = url.endsWith("&") ? url + queryParams : url + "&" + queryParams;
        } else {
            updatedUrl = url + "?" + queryParams;
        }

        return updatedUrl;
    }


    public HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection connection = null;
        String response = null;

        try {
            // Append query parameters to the URL
            String fullUrl = appendQuery(url, params);

            // Log the constructed URL
            String logMessage = "GET Request URL: " + fullUrl;
            // The log call only runs when verbose logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", logMessage, null);
            }

            // Create URL and open connection
            URL requestUrl = new URL(fullUrl);
            // The cast requires an https URL; a plain http URL gives a connection that is not an
            // HttpsURLConnection, so the cast throws.
            connection = (HttpsURLConnection) requestUrl.openConnection();
            // The read and connect limits are each 10000 ms, so a stalled server makes the call
            // fail with a timeout exception after 10 seconds.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            // Add headers to request
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            // Connect and get response code
            connection.connect();
            int responseCode = connection.getResponseCode();
            // For error status codes getInputStream throws an IOException, so those responses
            // leave through the exception and never become an HttpResponse.
            inputStream = connection.getInputStream();

            // Read response from input stream
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads in chunks of 8192 characters decoded as UTF-8, and appends only the number
                // of characters actually read, so a short final chunk adds no leftover characters.
                char[] buffer = new char[8192];
                StringBuilder responseBuilder = new StringBuilder();
                int bytesRead;
                while ((bytesRead = reader.read(buffer)) != -1) {
                    responseBuilder.append(buffer, 0, bytesRead);
                }
                response = responseBuilder.toString();
            }

            // Return HttpResponse with response code and response body
            return new HttpResponse(responseCode, response, 1);

        } finally {
            // Close input stream and disconnect connection
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
