package server;

import com.google.android.material.datepicker.i_2;

public interface ServerCallback {
    void onResult(boolean success, i_2 response);
}
