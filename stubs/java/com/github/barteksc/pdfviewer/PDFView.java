package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer, native PDFium, not served here).
 * Only the members the app calls: load() reads the file and reports one rendered page when it starts with
 * the PDF signature, else an error.
 */
public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public final class Configurator {
        private final File file;
        private OnRenderListener onRender;
        private OnErrorListener onError;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            this.onRender = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onError = listener;
            return this;
        }

        public void load() {
            byte[] head = new byte[4];
            try (FileInputStream in = new FileInputStream(file)) {
                if (in.read(head) != 4 || !"%PDF".equals(new String(head, "US-ASCII"))) {
                    throw new IOException("Not a PDF file: " + file);
                }
            } catch (IOException e) {
                if (onError != null) onError.onError(e);
                return;
            }
            if (onRender != null) onRender.onInitiallyRendered(1);
        }
    }
}
