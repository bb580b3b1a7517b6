package server;

public interface ServerCallback {
    void onResult(boolean success, ServerResponse response);
}
