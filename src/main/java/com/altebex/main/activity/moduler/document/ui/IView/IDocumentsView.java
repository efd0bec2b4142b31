/*
 * Document view callbacks: a FolderDocumentOneBean when loading succeeds, a PVNumBean for each of
 * delete, read and move success, and separate int codes for general and delete errors.
 */
package com.altebex.main.activity.moduler.document.ui.IView;

import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;

public interface IDocumentsView {
    void onSuccess(FolderDocumentOneBean bean);
    void onDelSuccess(PVNumBean bean);
    void onreadSuccess(PVNumBean bean);
    void onMoveSuccess(PVNumBean bean);
    void onError(int i);
    void onDeleteError(int i);

}
