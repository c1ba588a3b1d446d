/*
 * Stand-in for the PDF viewer com.github.barteksc.pdfviewer (see the README): the served one
 * renders through a native library that this host lacks. This PDFView opens the file given to
 * fromFile(File)...load(), counts its pages (with android.graphics.pdf.PdfRenderer, or by counting
 * the "/Type /Page" objects where the renderer cannot run) and shows the file name and the page
 * count as text, or why the file could not be read.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final TextView text;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {

        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public void load() {
            try {
                text.setText(file.getName() + "\n" + countPages(file) + " pages");
            } catch (IOException e) {
                text.setText(file.getName() + "\n" + e);
            }
        }
    }

    private static int countPages(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try (PdfRenderer renderer = new PdfRenderer(descriptor)) {
            if (renderer.getPageCount() > 0) {
                return renderer.getPageCount();
            }
        } catch (Exception | LinkageError e) {
            // no renderer here (e.g. under Robolectric): count the page objects below
            descriptor.close();
        }
        Matcher matcher = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (matcher.find()) {
            pages++;
        }
        return pages;
    }
}
