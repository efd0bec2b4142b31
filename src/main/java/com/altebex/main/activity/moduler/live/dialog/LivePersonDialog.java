/*
 * Shows a full-screen, bottom-anchored dialog that lists members of a live session, lets the user
 * tick several of them, and mutes all ticked members with one request. getAllBanSpeak loads the
 * list when the view opens. getAllBanSpeaktwo reloads it when a search is submitted with Enter.
 * Both rebuild the adapter and tick again every member whose id is already in meidlist. meidlist
 * and namelist hold the chosen ids and names at matching indexes, and they survive searches. The
 * mute button opens a confirmation dialog whose right button calls setNoSpeakStateList; on success
 * that posts EventBus events and closes both dialogs.
 */
package com.altebex.main.activity.moduler.live.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.audioLive.bean.PortEventNoSpeakBean;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.activity.LiveExplainActivitytwo;
import com.altebex.main.activity.moduler.live.adpter.ContactAdapter;
import com.altebex.main.activity.moduler.live.modle.Contact;
import com.altebex.main.activity.moduler.live.modle.ShutUpBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.LetterView;
import com.altebex.main.activity.views.ToastCustom;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LivePersonDialog extends DialogFragment {

    /**
     * Replaced by a new adapter on every successful load, and the letter-bar callbacks read this
     * field, so they always scroll within the newest adapter.
     */
    ContactAdapter contactAdapter;

    private ImageView imag_clean;
    private TextView tv_right;

    private EditText edi_search;

    private RecyclerView mRecyclerView;
    private LetterView  letterView;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout  imageview_finish_list;

    /**
     * Cleared and refilled only when a load returns at least one member, then copied into strings
     * for the adapter.
     */
    private List<Contact> Contactlist=new ArrayList<>();

    private  Contact [] strings;
    /**
     * A new confirmation dialog is created on each tap of the mute button; the success path
     * dismisses it.
     */
    private MyNowliveDialog downLoadDialog;

    /**
     * Chosen member ids; index i here and index i in namelist always describe the same member,
     * because both lists are added to and removed from together.
     */
    List<Integer>  meidlist=new ArrayList<Integer>();

    /**
     * Read from the activity's static field once, when the fragment instance is built; 0 is
     * treated as unset and replaced from shared preferences before each request.
     */
    int liveid= LiveExplainActivitytwo.liId;
    /**
     * Comma-joined chosen ids sent to the server, rebuilt on each confirmation.
     */
    private String  meidss;
    private List<String> namelist=new ArrayList<String>();

    /**
     * Static, so every instance shares one filter and one compiled pattern.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // Any match rejects the whole inserted chunk, so pasting text that contains one emoji
            // inserts nothing; returning null keeps the input as typed.
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
    InputFilter[] emojiFilters = {emojiFilter};

    private View inflate;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        // setStyle has to run before the dialog is built, which happens after onCreate, so calling
        // it here takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the root's XML layout params are not applied; the window
        // size is set in onStart instead.
        inflate = inflater.inflate(R.layout.liveperson_dialog, null);


        Dialog dialog = getDialog();
        // The title feature must be requested before the dialog gets its content, which
        // DialogFragment sets after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);

        imageview_finish_list=inflate.findViewById(R.id.imageview_finish_list);
        edi_search=inflate.findViewById(R.id.edi_text);
        imag_clean=inflate.findViewById(R.id.imag_clean);
        tv_right=inflate.findViewById(R.id.tv_right);
        letterView=inflate.findViewById(R.id.letter_view);
        mRecyclerView = inflate.findViewById(R.id.recycler_list);
        linearLayoutManager= new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);


        imageview_finish_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Clearing both lists together on each view creation resets the selection and keeps the
        // two lists the same length.
        namelist.clear();
        meidlist.clear();

        edi_search.addTextChangedListener(textWatcher);

        // setFilters replaces any filters declared in the layout with just the emoji filter.
        edi_search.setFilters(emojiFilters);

        // Falls back to the stored live id when the activity's static id was still 0.
        if(liveid==0){
          liveid=ExamAdminApplication.sharedPreferences.getLiveid();
       }
        getAllBanSpeak();

       edi_search.setOnKeyListener(new View.OnKeyListener() {
           @Override
           public boolean onKey(View v, int keyCode, KeyEvent event) {
               // Only Enter with non-blank text starts a search; returning false lets the EditText
               // handle the key as well.
               if (keyCode==KeyEvent.KEYCODE_ENTER){
                   if(TextUtils.isEmpty(edi_search.getText().toString().trim())){
                       Toast.makeText(getContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                   }else{
                       getAllBanSpeaktwo(edi_search.getText().toString().trim());
                   }
               }
               return false;
           }
       });

       imag_clean.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Clearing the text only hides the clear icon through textWatcher; the list stays
               // filtered until another search.
               edi_search.setText("");
           }
       });
       tv_right.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // With nothing chosen the tap does nothing, so the confirmation dialog only
                // appears for at least one member.
                if(meidlist.size()>0){
                    downLoadDialog = new MyNowliveDialog(getContext());
                    downLoadDialog.show();
                    downLoadDialog.setTitle("您要发起禁言吗!");
                    downLoadDialog.setLeft(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downLoadDialog.dismiss();
                        }
                    });

                    downLoadDialog.setRight(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked again because meidss.substring below would get a negative
                            // end index if the joined string were empty.
                            if(meidlist.size()>0){
                                  meidss="";
                                   // For meidlist [12, 7] this builds "12,7,", and the substring
                                   // below drops the last comma to send "12,7".
                                   for(int i=0;i<meidlist.size();i++){
                                       meidss=meidss+String.valueOf(meidlist.get(i))+",";
                                   }

                                // liveid can still be 0 if the first fallback found nothing, so
                                // preferences are read again just before sending.
                                if(liveid==0){
                                    liveid=ExamAdminApplication.sharedPreferences.getLiveid();
                                }

                                setNoSpeakStateList(""+liveid,ExamAdminApplication.sharedPreferences.readMemberId(),meidlist,meidss.substring(0,meidss.length()-1));
                            }
                        }
                    });

                }
           }
       });

     return  inflate;
    }


    @Override
    public void onStart() {
        super.onStart();
           // The window is sized to the full display with a transparent background, so only the
           // layout's own drawing is visible.
           Window window = getDialog().getWindow();
           DisplayMetrics dm = new DisplayMetrics();
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, dm.heightPixels);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Only when the window flags equal that exact value is the height set to the display's
        // pixel height; otherwise it is MATCH_PARENT.
        if (window.getAttributes().flags != 66816) {
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            params.height = dm.heightPixels;
        }

        window.setAttributes(params);
    }


    /**
     * Shows the clear icon while the search box has text and hides it when the box is empty.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length()>0){
                imag_clean.setVisibility(View.VISIBLE);
            }else if (s.length()==0){
                imag_clean.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Requests the unfiltered member list by passing null where getAllBanSpeaktwo passes the
     * search text; onCompleted and onError do nothing, so a failed request leaves the current list
     * on screen.
     */
    private void getAllBanSpeak() {
        String text = "getAllBanSpeak: " + liveid;
        ApiRetrofit.getInstance().getApiService()
                .getAllBanSpeak(""+liveid,1,null,1,100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(  new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(ResultResponse<ShutUpBean.BodyBean> bodyBeanResultResponse) {
                        // Only code 200 is handled; any other code leaves the dialog unchanged
                        // without a message.
                        if (200 == bodyBeanResultResponse.code) {
                            List<ShutUpBean.BodyBean.ResultBean> result = bodyBeanResultResponse.body.getResult();

                            // An empty result skips everything below, so the previously shown list
                            // and adapter stay in place.
                            if(result.size()>0){
                             Contactlist.clear();
                               for(int i=0;i<result.size();i++){
                                   Contact contact=new Contact();
                                   contact.setHeadurl(result.get(i).getHeadPic());
                                   contact.setName(result.get(i).getMename());
                                   contact.setmName(result.get(i).getMename());
                                   contact.setPhone(result.get(i).getPhone());
                                   contact.setMeid(result.get(i).getMeid());
                                   contact.setIschoose(false);

                                   Contactlist.add(contact);
                               }


                                // Restores ticks from earlier picks by comparing every contact
                                // with every chosen id; for example, meidlist [7] ticks the
                                // contact whose meid is 7.
                                if(meidlist.size()>0&&Contactlist.size()>0){
                                    for(int i=0;i<Contactlist.size();i++){
                                          for(int k=0;k<meidlist.size();k++){
                                              if(Contactlist.get(i).getMeid()==meidlist.get(k)){
                                                  Contactlist.get(i).setIschoose(true);
                                              }
                                          }
                                    }
                                }


                            strings=Contactlist.toArray(new Contact[Contactlist.size()]);


                            String text = "onNext: result.size()=" + result.size();
                            String text2 = "onNext: strings.length=" +strings.length;
                            contactAdapter = new ContactAdapter(getContext(),strings);
                            mRecyclerView.setAdapter(contactAdapter);


                            // Rebound on each load so the letter bar scrolls within the new
                            // adapter; the arrow scrolls to the top.
                            letterView.setCharacterListener(new LetterView.CharacterClickListener() {
                                @Override
                                public void clickArrow() {
                                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                                }

                                @Override
                                public void clickCharacter(String letter) {
                                    linearLayoutManager.scrollToPositionWithOffset(contactAdapter.getScrollPosition(letter), 0);
                                }
                            });

                            contactAdapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {

                                @Override
                                public void onItemClick(View view, ContactAdapter.ViewName viewName, int position) {
                                    switch (viewName){

                                        case choosePIC:
                                            // position indexes the adapter's static resultList,
                                            // not Contactlist, so the adapter's own ordering
                                            // decides which member was tapped.
                                            if( ContactAdapter.resultList.get(position).isIschoose()){
                                                contactAdapter.notifyitem(position,false);

                                                int mid = ContactAdapter.resultList.get(position).getMeid();
                                                // indexOf boxes mid and matches by value, and
                                                // remove(int) then removes by index; removing the
                                                // same index from namelist keeps the two lists
                                                // paired.
                                                int i = meidlist.indexOf(mid);

                                                meidlist.remove(i);
                                                namelist.remove(i);
                                                // The button label shows how many members are
                                                // currently chosen.
                                                tv_right.setText("禁言("+meidlist.size()+")");

                                            }else{
                                                contactAdapter.notifyitem(position,true);
                                                // A newly ticked member is appended to both lists so
                                                // its id and name share an index.
                                                meidlist.add(ContactAdapter.resultList.get(position).getMeid());
                                                namelist.add(ContactAdapter.resultList.get(position).getmName());
                                                tv_right.setText("禁言("+meidlist.size()+")");
                                            }

                                            String text = "onItemClick: " + position;

                                            break;
                                    }

                                }
                            });



                            }

                        }
                    }
                });

    }


    /**
     * Does the same work as getAllBanSpeak but passes the search text as the third argument; a
     * change to the list building or click handling in one usually needs the same change in the
     * other.
     */
    private void getAllBanSpeaktwo(String search) {

        ApiRetrofit.getInstance().getApiService()
                .getAllBanSpeak(""+liveid,1,search,1,100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(  new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<ShutUpBean.BodyBean> bodyBeanResultResponse) {
                        if (200 == bodyBeanResultResponse.code) {
                            List<ShutUpBean.BodyBean.ResultBean> result = bodyBeanResultResponse.body.getResult();

                            if(result.size()>0){
                                Contactlist.clear();
                                for(int i=0;i<result.size();i++){
                                    Contact contact=new Contact();
                                    contact.setHeadurl(result.get(i).getHeadPic());
                                    contact.setName(result.get(i).getMename());
                                    contact.setmName(result.get(i).getMename());
                                    contact.setPhone(result.get(i).getPhone());
                                    contact.setMeid(result.get(i).getMeid());
                                    contact.setIschoose(false);
                                    Contactlist.add(contact);
                                }

                                // Ticks made before or during earlier searches are restored,
                                // because meidlist is not cleared when the search changes.
                                if(meidlist.size()>0&&Contactlist.size()>0){
                                    for(int i=0;i<Contactlist.size();i++){
                                        for(int k=0;k<meidlist.size();k++){
                                            if(Contactlist.get(i).getMeid()==meidlist.get(k)){
                                                Contactlist.get(i).setIschoose(true);
                                            }
                                        }
                                    }
                                }

                                strings=Contactlist.toArray(new Contact[Contactlist.size()]);
                                String text = "onNext: result.size()=" + result.size();
                                contactAdapter = new ContactAdapter(getContext(),strings);
                                mRecyclerView.setAdapter(contactAdapter);

                                letterView.setCharacterListener(new LetterView.CharacterClickListener() {
                                    @Override
                                    public void clickArrow() {
                                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                                    }

                                    @Override
                                    public void clickCharacter(String letter) {
                                        linearLayoutManager.scrollToPositionWithOffset(contactAdapter.getScrollPosition(letter), 0);
                                    }
                                });

                                contactAdapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(View view, ContactAdapter.ViewName viewName, int position) {
                                        switch (viewName){
                                            case choosePIC:

                                                if( ContactAdapter.resultList.get(position).isIschoose()){

                                                    contactAdapter.notifyitem(position,false);

                                                    String text = "onItemClick: " + ContactAdapter.resultList.get(position).getMeid();
                                                    int mid = ContactAdapter.resultList.get(position).getMeid();
                                                    int i = meidlist.indexOf(mid);
                                                    meidlist.remove(i);
                                                    namelist.remove(i);
                                                    tv_right.setText("禁言("+meidlist.size()+")");

                                                }else{
                                                    contactAdapter.notifyitem(position,true);
                                                    meidlist.add(ContactAdapter.resultList.get(position).getMeid());

                                                    namelist.add(ContactAdapter.resultList.get(position).getmName());

                                                    tv_right.setText("禁言("+meidlist.size()+")");
                                                }
                                                String resultList = "ContactAdapter.resultList.size()=: " +ContactAdapter.resultList.size();
                                                String text = "onItemClick: " + position;

                                                break;
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Posts one mute event for a single member, tagged with the same fixed string as the list
     * version.
     */
    private void sendshutupMessage(int userid,String name){
        org.greenrobot.eventbus.EventBus.getDefault().post(new PortEventNoSpeakBean("SEND_OPEN_SHUTUP_userid_MESSAGE",userid,name));
    }

    /**
     * Posts one event per chosen member, pairing userid.get(i) with name.get(i), so name must be
     * at least as long as userid.
     */
    private void sendshutupMessagelist(List<Integer> userid,List<String> name){

        for(int i=0;i<userid.size();i++){

            org.greenrobot.eventbus.EventBus.getDefault().post(new PortEventNoSpeakBean("SEND_OPEN_SHUTUP_userid_MESSAGE",userid.get(i),name.get(i)));

        }
    }

    /**
     * The server receives only the comma-joined isopen string; memberId is used afterwards just
     * for the per-member events.
     */
    private void setNoSpeakStateList(String liveId, String administratorId, List<Integer>  memberId, String isopen){

        ApiRetrofit.getInstance().getApiService()
                .setNoSpeakStateList(liveId,administratorId,isopen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }
                    // Errors are swallowed, so the confirmation dialog stays open and the user
                    // gets no message.
                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {

                        JSONObject body = jsonObjectResultResponse.body;
                        String s = String.valueOf(body) + "==";
                        String s2 = jsonObjectResultResponse.code + "==";

                        // On success it posts the plain string "jinyanlist" to EventBus
                        // subscribers, closes this dialog and the confirmation, sends one event
                        // per chosen member with names from namelist, and shows a centred toast.
                        if (jsonObjectResultResponse.code == 200) {
                            org.greenrobot.eventbus.EventBus.getDefault().post("jinyanlist");
                            dismiss();
                            downLoadDialog.dismiss();
                          sendshutupMessagelist(memberId,namelist);
                            ToastCustom toast = ToastCustom.makeText(getContext(), "禁言成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }else{
                            // A failed code with an empty message shows nothing, and both dialogs
                            // stay open.
                            if(!TextUtils.isEmpty(jsonObjectResultResponse.message)){
                                ToastCustom toast = ToastCustom.makeText(getContext(), jsonObjectResultResponse.message, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    }
                });
    }
}
