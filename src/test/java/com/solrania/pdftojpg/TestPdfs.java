/*
 * Writes small PDFs with PDFBox for the tests and counts the test process's open descriptors that
 * point into a folder. make() builds pages of 200 by 300 points, each with a filled black
 * rectangle 40 high whose width is 20 points times the page number, encrypts the document when a
 * password is given, and returns the same File. openFds() reads /proc/self/fd, so it works only
 * where that directory exists, as on Linux.
 */
package com.solrania.pdftojpg;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

/** Test data: small PDFs written with PDFBox, each page a black bar whose width grows with the page number. */
public final class TestPdfs {
    private TestPdfs() { }

    public static File make(File file, int pages, String password) throws IOException {
        // The parent folder may not exist yet.
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(new PDRectangle(200, 300));
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.setNonStrokingColor(0f, 0f, 0f);
                    // Page 3 gets a bar 60 wide; from page 10 on, 10 + 200 reaches past the
                    // 200-wide page, so the bar is clipped.
                    cs.addRect(10, 10, 20 * (i + 1), 40);
                    cs.fill();
                }
            }
            if (password != null) {
                // The same password for owner and user; a default AccessPermission grants every
                // permission.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            // Saved inside the try, so the document is closed only after writing.
            doc.save(file);
        }
        return file;
    }

    /** The test JVM's open file descriptors on files in a folder: a file the app opens and never closes stays among them. */
    public static long openFds(File folder) throws IOException {
        // The descriptor links hold resolved real paths, so the folder is made canonical to match
        // a relative or symlinked argument.
        Path dir = folder.getCanonicalFile().toPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    // The listing stream's own descriptor points at /proc/self/fd, never into the
                    // folder, so it is not counted.
                    return Files.readSymbolicLink(fd).startsWith(dir);
                } catch (IOException closedMeanwhile) {
                    return false;
                }
            }).count();
        }
    }
}
