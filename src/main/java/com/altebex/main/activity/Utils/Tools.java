package com.altebex.main.activity.Utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Input checks of the login and password screens.
 */
public class Tools {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]+$");

    /**
     * Whether the field holds an 11-digit phone number.
     */
    public static boolean isnumlong(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.length() == 11 && text.matches("\\d+");
    }

    /**
     * Whether the text is a mainland mobile number (11 digits starting 13..19).
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * Whether the password holds only letters and digits; otherwise a toast says so.
     */
    public static boolean Stringtest(Context context, String password) {
        if (password != null && PASSWORD.matcher(password).matches()) {
            return true;
        }
        Toast.makeText(context, "密码只能由字母和数字组成", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Keeps spaces out of the field.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().contains(" ")) {
                    return source.toString().replace(" ", "");
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }
}
