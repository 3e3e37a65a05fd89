package com.garlevio.dsapi.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * An error reported by the API server, or by the client when the server could not be reached.
 */
public class DsApiError {
    public String code;
    public List<String> messages;

    public DsApiError() {
    }

    public DsApiError(String code, String message) {
        this.code = code;
        this.messages = new ArrayList<>();
        if (message != null) {
            messages.add(message);
        }
    }
}
