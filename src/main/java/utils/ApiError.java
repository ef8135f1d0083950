/*
 * One error message, set once; Utils.parseError fills it from JSON.
 */
package utils;

public class ApiError {
    private String message;

    public ApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
