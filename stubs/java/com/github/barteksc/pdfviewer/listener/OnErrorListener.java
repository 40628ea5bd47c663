package com.github.barteksc.pdfviewer.listener;

/** Stand-in for the PDF viewer library's load error callback. */
public interface OnErrorListener {
    void onError(Throwable t);
}
