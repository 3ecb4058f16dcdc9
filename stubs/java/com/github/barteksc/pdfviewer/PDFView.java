// Stand-in for the AndroidPdfViewer PDFView. Rendering PDF pages is a renderer's work, which is
// not rebuilt here: this plain view reads the file it is given, checks that it is a PDF, counts its
// pages, reports load complete (or the error), and draws one blank numbered sheet per page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The number of pages of a PDF document; an IOException when the bytes are not one. */
    static int countPages(byte[] bytes) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF document");
        }
        int pages = 0;
        Matcher matcher = PAGE.matcher(text);
        while (matcher.find()) {
            pages++;
        }
        return pages;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.LTGRAY);
        float pageHeight = getWidth() * 1.414f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32);
        for (int i = 0; i < pageCount; i++) {
            float top = i * (pageHeight + 16);
            paint.setColor(Color.WHITE);
            canvas.drawRect(16, top + 16, getWidth() - 16, top + pageHeight, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText((i + 1) + " / " + pageCount, getWidth() / 2f, top + pageHeight / 2, paint);
        }
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** Annotations are part of the page drawing, which this view does not do. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        public void load() {
            try {
                pageCount = countPages(Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                pageCount = 0;
                invalidate();
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            invalidate();
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
        }
    }
}
