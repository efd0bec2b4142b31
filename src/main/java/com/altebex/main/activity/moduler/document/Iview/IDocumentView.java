/*
 * Callbacks an implementer receives: an int error code, an EntryDocumentBean, or a PVNumBean, each
 * through its own method.
 */
package com.altebex.main.activity.moduler.document.Iview;

import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.data.EntryDocumentBean;

public interface IDocumentView {
    void onError(int msgType);
    void onSuccess(EntryDocumentBean bean);
    void onreadSuccess(PVNumBean bean);
}
