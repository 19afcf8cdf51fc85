/* Part of the backend stand-in (see BackendServer): an answer whose msg or bare body a handler chooses. */
package backend;

import com.google.gson.JsonObject;

final class Res {
    final JsonObject json;

    private Res(JsonObject json) {
        this.json = json;
    }

    /** Code 200 with this message (several screens show msg on success). */
    static Res ok(String msg, Object data) {
        return new Res(BackendServer.envelope(200, msg, Json.tree(data)));
    }

    /** A body the raw OkHttp callers read as is. */
    static Res raw(JsonObject body) {
        return new Res(body);
    }
}
