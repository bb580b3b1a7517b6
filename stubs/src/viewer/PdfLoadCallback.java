// Stand-in for the PDF viewer's OnLoadCompleteListener and OnErrorListener.
package viewer;

public interface PdfLoadCallback {
    void loadComplete(int pageCount);

    void onError(Throwable error);
}
