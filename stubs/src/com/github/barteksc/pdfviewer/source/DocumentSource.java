// Stand-in for the PDF viewer's UriSource (one class for several sources; kind 21 is the Uri source).
package com.github.barteksc.pdfviewer.source;

import android.net.Uri;

public final class DocumentSource {
    public final int kind;
    public final Uri uri;

    public DocumentSource(int kind, Uri uri) {
        this.kind = kind;
        this.uri = uri;
    }
}
