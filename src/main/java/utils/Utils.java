package utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

public class Utils {

    // Reads the backend's error answer {"message": "..."}; any other body is its own message.
    public static ApiError parseError(ResponseBody body) {
        String text = "";
        try {
            if (body != null) text = body.string();
            ApiError error = new Gson().fromJson(text, ApiError.class);
            if (error != null && error.getMessage() != null) return error;
        } catch (IOException | JsonParseException e) {
            // not the JSON error shape
        }
        return new ApiError(text);
    }
}
