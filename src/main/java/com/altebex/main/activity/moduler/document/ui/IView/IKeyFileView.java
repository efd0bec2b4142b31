package com.altebex.main.activity.moduler.document.ui.IView;

import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentBean;

/**
 * View callbacks that deliver a FolderDocumentBean, or an int code on failure.
 */
public interface IKeyFileView {
    void onSuccess(FolderDocumentBean bean);
    void onError(int i);
}
