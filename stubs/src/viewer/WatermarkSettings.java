// Stand-in for the PDF viewer's PDFView.Configurator: the source, password and listener of one load.
package viewer;

import source.DocumentSource;

public final class WatermarkSettings {
    private final PDFView view;
    private final DocumentSource source;
    public PdfLoadCallback listener;
    public String password;

    public WatermarkSettings(PDFView view, DocumentSource source) {
        this.view = view;
        this.source = source;
    }

    public void start() {
        view.load(source, password, listener);
    }
}
