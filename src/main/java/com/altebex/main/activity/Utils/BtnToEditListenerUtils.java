package com.altebex.main.activity.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a button only while every watched field holds more than editTextLength characters
 * (trimmed; 0 by default, so any text). Each getInstance() starts a new set-up:
 * getInstance().setBtn(btn).setEditTextLength(n).addEditView(a).addEditView(b).build().
 */
public class BtnToEditListenerUtils {

    private final List<TextView> editViews = new ArrayList<>();
    private TextView btn;
    private int editTextLength;

    private BtnToEditListenerUtils() {
    }

    public static BtnToEditListenerUtils getInstance() {
        return new BtnToEditListenerUtils();
    }

    public BtnToEditListenerUtils setBtn(TextView btn) {
        this.btn = btn;
        return this;
    }

    public BtnToEditListenerUtils setEditTextLength(int editTextLength) {
        this.editTextLength = editTextLength;
        return this;
    }

    public BtnToEditListenerUtils addEditView(TextView editView) {
        editViews.add(editView);
        return this;
    }

    /**
     * Watches the fields and sets the button's state now and on every change.
     */
    public void build() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBtn();
            }
        };
        for (TextView editView : editViews) {
            editView.addTextChangedListener(watcher);
        }
        updateBtn();
    }

    private void updateBtn() {
        boolean enabled = true;
        for (TextView editView : editViews) {
            if (editView.getText().toString().trim().length() <= editTextLength) {
                enabled = false;
                break;
            }
        }
        btn.setEnabled(enabled);
    }
}
