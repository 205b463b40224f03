// Stand-in for Play services' ApiException: a failure carrying an API status code.
package api;

public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(int statusCode) {
        super(String.valueOf(statusCode));
        this.status = new Status(statusCode);
    }

    public static final class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
