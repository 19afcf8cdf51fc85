/* Part of the backend stand-in (see BackendServer): a refused request, answered as {code, msg, data}. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

final class Fail extends RuntimeException {
    final int code;
    final JsonElement data;

    Fail(int code, String msg) {
        this(code, msg, JsonNull.INSTANCE);
    }

    Fail(int code, String msg, JsonElement data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
