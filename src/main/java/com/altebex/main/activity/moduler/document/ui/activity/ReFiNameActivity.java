package com.altebex.main.activity.moduler.document.ui.activity;

/**
 * 重命名 a file: like a folder, but only the name before the extension is edited and the
 * extension is kept ("a.pdf" shows "a"; typing "b" saves "b.pdf").
 */
public class ReFiNameActivity extends ReNameActivity {

    private String extension = "";

    @Override
    protected String shownName(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        if (dot <= 0) {
            return name;
        }
        extension = name.substring(dot);
        return name.substring(0, dot);
    }

    @Override
    protected String savedName(String typed) {
        return typed + extension;
    }
}
