// Stand-in for Pdfium's PdfPasswordException: the password is missing or wrong.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException() {
    }

    public PdfPasswordException(String message) {
        super(message);
    }
}
