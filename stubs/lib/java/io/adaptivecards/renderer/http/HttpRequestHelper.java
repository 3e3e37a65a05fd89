// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): fetches a URL's bytes.
package io.adaptivecards.renderer.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

public class HttpRequestHelper {
    public static byte[] get(String url) throws IOException, URISyntaxException {
        try (InputStream in = new URI(url).toURL().openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
