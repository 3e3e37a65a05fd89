package com.garlevio.dsapi.v1;

/**
 * The answer to one API call: the result on success, otherwise the error.
 */
public class DsApiResponse<T> {
    public T result;
    public DsApiError error;
    public boolean success;

    public static <T> DsApiResponse<T> failure(DsApiError error) {
        DsApiResponse<T> response = new DsApiResponse<>();
        response.error = error;
        return response;
    }
}
