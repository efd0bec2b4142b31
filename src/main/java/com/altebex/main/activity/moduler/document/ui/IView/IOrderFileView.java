package com.altebex.main.activity.moduler.document.ui.IView;

import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;

/**
 * View callbacks that deliver a FolderDocumentOneBean, or an int code on failure.
 */
public interface IOrderFileView {
    void onSuccess(FolderDocumentOneBean bean);
    void onError(int i);
}
