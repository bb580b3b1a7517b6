/*
 * Carries a file, the Converted activity and a name for a BaseRequest; it adds these fields and no
 * behaviour of its own.
 */
package app.convert.ui;

import com.solrania.pdftojpg.act.Converted;

import listener.BaseRequest;

import java.io.File;

public final class FileRequest extends BaseRequest {
    public final File file;

    public FileRequest(File file, Converted converted, String str) {
        this.file = file;
        this.activity = converted;
        this.name = str;
    }

    public final Converted activity;

    public final String name;
}
