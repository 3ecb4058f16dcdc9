// Stand-in for the AndroidPdfViewer OnLoadCompleteListener: told the page count once a document loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
