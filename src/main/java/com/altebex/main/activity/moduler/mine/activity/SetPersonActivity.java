/*
 * Edits one personal field, chosen by the "title" extra that must arrive on the starting intent.
 * initView compares that title with five fixed labels. For the matching label it sets the input
 * filters, input type and a result code, then prefills the text from a matching extra. Tapping the
 * back view calls setjump, which trims the text and puts it under "str" in the starting intent. It
 * returns the intent with the same code for that label (111, 222, 33, 44 or 55) and finishes, so
 * the caller can tell the field from the result code.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPersonActivity  extends BaseActivity {
    /**
     * Accepts runs of letters and digits, optionally split by '-', '|' or '.', then '@', one or
     * more domain labels and a final part of at least two letters.
     */
    public final String REGEX_EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    private EditText edi_text;
    private LinearLayout iv_back;
    private TextView tv_right;
    private String titleStr;
    private TextView title;
    /**
     * Set in initView to the same code setjump later passes to setResult; setjump works the code
     * out again from the title rather than reading this field.
     */
    private int type;
    private String phone;
    private String emil;
    private String adress;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_person;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * 不能输入特殊字符
     */
    InputFilter inputFilter = new InputFilter() {
        // Matches any single listed punctuation mark, in both ASCII and full-width forms.
        Pattern pattern = Pattern
               .compile("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

        // A negated class: it matches any character outside letters, digits, the CJK range
        // U+4E00–U+9FA5 and the listed punctuation, such as an emoji.
        Pattern pattern2 = Pattern
                .compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜\ufe41\ufe42\uff40．]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Both patterns scan the whole inserted source, not just start..end, so one bad
            // character rejects the entire insertion; pasting "ab!" drops all three characters.
            Matcher matcher = pattern.matcher(source);

            Matcher matcher2 = pattern2.matcher(source);
            if (matcher.find() || matcher2.find()) {
                Toast.makeText(mContext, "非法字符", Toast.LENGTH_SHORT).show();
                // An empty result discards the inserted text; returning null keeps the insertion
                // unchanged.
                return "";
            }
            return null;
        }
    };

    @Override
    public void initView(View view) {
        Toolbar titleTextView = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        // Zero insets let the custom title layout span the full toolbar width.
        titleTextView.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(SetPersonActivity.this);
        title =  (TextView) titleTextView.findViewById(R.id.te_title);
        iv_back =  (LinearLayout) titleTextView.findViewById(R.id.imageview_finish_list);
        tv_right = (TextView) titleTextView.findViewById(R.id.tv_right);
        tv_right.setText("");
        edi_text = findViewById(R.id.edi_text);
        titleStr = getIntent().getStringExtra("title");
        title.setText(titleStr);
        // Throws if the "title" extra is missing. The labels differ, so at most one branch runs;
        // an unknown title leaves the field with default settings.
        if(titleStr.equals("员工姓名")){
            type = 111;
            // setFilters replaces the filter list, so names get the character filter but no length
            // cap.
            edi_text.setFilters(new InputFilter[]{inputFilter});
            String name = getIntent().getStringExtra("name");
            edi_text.setText(name);
            // Needs a non-null "name" extra; the caret is placed after the prefilled text.
            edi_text.setSelection(name.length());
        }
        if(titleStr.equals("手机号码")){
            type = 222;
            // Caps the phone number at 11 characters and asks for a numeric keyboard.
            edi_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            edi_text.setInputType(InputType.TYPE_CLASS_NUMBER);
            phone = getIntent().getStringExtra("phone");
            edi_text.setText(phone);
            // Like the name branch, this needs the "phone" extra to be present.
            edi_text.setSelection(phone.length());
        }
        if(titleStr.equals("邮箱")){
            type = 33;
            edi_text.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            emil = getIntent().getStringExtra("emil");
            // Email, address and intro prefill only when their extra is non-null and non-empty.
            if(emil!=null && emil.length()>0) {
                edi_text.setText(emil);
                edi_text.setSelection(emil.length());
            }
        }
        if(titleStr.equals("家庭住址")){
            type = 44;
            // Caps the address at 20 characters.
            edi_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            edi_text.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            adress = getIntent().getStringExtra("adress");
            if(adress!=null && adress.length()>0) {
                edi_text.setText(adress);
                edi_text.setSelection(adress.length());
            }
        }

        if(titleStr.equals("员工介绍")){
            type = 55;
            // Caps the introduction at 20 characters.
            edi_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            String intro = getIntent().getStringExtra("introduce");
            if(intro!=null && intro.length()>0) {
                edi_text.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                edi_text.setText(intro);
                edi_text.setSelection(intro.length());
            }
        }
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // Only the back view is wired; leaving through it is how the edited value is returned.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                setjump(titleStr);
                break;
        }
    }

    private void setjump(String titstr) {
        // Surrounding spaces are dropped, so "  abc  " is returned as "abc".
        String nickname = edi_text.getText().toString().trim();
        LogUtils.e("initjumpto",   "nickname=="+nickname);
        // Reuses the starting intent, so its original extras travel back along with "str".
        Intent intent = getIntent();
        Bundle newData = new Bundle();
        if (titstr.equals("员工姓名")){
            newData.putString("str", nickname);
            intent.putExtras(newData);
            // The result code, not RESULT_OK, tells the caller which field changed; if the title
            // matches no label, back does nothing.
            setResult(111,intent);
            finish();
        }
        if (titstr.equals("手机号码")) {
            newData.putString("str", nickname);
            intent.putExtras(newData);
            setResult(222,intent);
            finish();
        }
        if (titstr.equals("邮箱")) {
            newData.putString("str", nickname);
            intent.putExtras(newData);
            setResult(33,intent);
            finish();
        }
        if (titstr.equals("家庭住址")) {
            newData.putString("str", nickname);
            intent.putExtras(newData);
            setResult(44,intent);
            finish();
        }
        if (titstr.equals("员工介绍")) {
            newData.putString("str", nickname);
            intent.putExtras(newData);
            setResult(55,intent);
            finish();
        }
    }

}
