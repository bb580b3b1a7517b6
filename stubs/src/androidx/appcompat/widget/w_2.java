// Stand-in for an androidx class that serves several roles: view bindings (the yes/no dialog from inflate, others built with
// their views) and a datatransport event builder (k, i, c()).
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.solrania.pdftojpg.R;

import transport.AlphaTarget;
import transport.EventRecord;

public final class w_2 {
    public Object c, d, e, f, g;
    private View root;

    public w_2(int kind) {
    }

    public w_2(View root, Object c, Object d, Object e, Object f, Object g) {
        this.root = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public static w_2 inflate(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.bottom_dialog, null, false);
        return new w_2(v, v.findViewById(R.id.dialog_icon), v.findViewById(R.id.dialog_negative_btn), v.findViewById(R.id.dialog_positive_btn),
                v.findViewById(R.id.dialog_message), v.findViewById(R.id.dialog_title));
    }

    public View getRoot() {
        return root;
    }

    public void k(String transportName) {
    }

    public void i(AlphaTarget payload) {
    }

    public EventRecord c() {
        return new EventRecord();
    }
}
