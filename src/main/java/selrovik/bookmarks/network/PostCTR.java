package selrovik.bookmarks.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports a click on a recommended app to the server.
 */
public class PostCTR {

    /**
     * Sends a GET to url and returns the answer's HTTP status code.
     */
    public static int doGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
