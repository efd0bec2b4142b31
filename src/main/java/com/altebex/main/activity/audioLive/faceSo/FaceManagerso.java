/*
 * Keeps a process-wide table of chat faces built from an asset folder and turns bracketed face
 * names in text into inline pictures. loadFaceFiles rebuilds the ordered list and the lookup map
 * together under the class lock. getEmojiList and isFaceChar read them under that same lock, and
 * buildFaceText takes it for each lookup, so loading may run on another thread than display. Until
 * loadFaceFiles has run with a context, both collections are empty and text is shown without
 * pictures.
 */
package com.altebex.main.activity.audioLive.faceSo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.altebex.main.activity.ExamAdminApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat faces. loadFaceFiles reads the pictures in the assets folder "emoji": a file
 * "微笑.png" becomes the face "[微笑]" (files in name order). Text shown through handlerEmojiText
 * gets each known "[name]" drawn as its picture; without the folder there are no faces and text
 * stays plain.
 */
public class FaceManagerso {

    private static final String FACE_DIR = "emoji";
    /**
     * Matches one bracketed run whose inside holds no '[' or ']'. For example, in "a[[微笑]" the
     * match starting at the first '[' fails, and "[微笑]" is found instead.
     */
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * emojiList keeps file-name order for the panel, and emojiMap indexes the same Emoji objects
     * by filter. Files such as "a.png" and "a.jpg" share the filter "[a]": both stay in the list,
     * but the map keeps only the later one.
     */
    private static final List<Emoji> emojiList = new ArrayList<>();
    private static final Map<String, Emoji> emojiMap = new HashMap<>();

    public static synchronized void loadFaceFiles() {
        // Clearing first means a reload never duplicates entries, and any early return below
        // leaves both collections empty rather than stale.
        emojiList.clear();
        emojiMap.clear();
        Context context = ExamAdminApplication.getContext();
        if (context == null) {
            return;
        }
        String[] files;
        try {
            files = context.getAssets().list(FACE_DIR);
        } catch (IOException e) {
            return;
        }
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (String file : files) {
            int dot = file.lastIndexOf('.');
            // Skips names with no dot, and names with a leading dot such as ".png", which would
            // give an empty face name. Also skips any extension that isPicture rejects.
            if (dot <= 0 || !isPicture(file.substring(dot + 1))) {
                continue;
            }
            // For "微笑.png" the dot is at index 2, so the filter is "[微笑]" and the asset path is
            // "emoji/微笑.png".
            String filter = "[" + file.substring(0, dot) + "]";
            Emoji emoji = new Emoji(filter, FACE_DIR + "/" + file);
            emojiList.add(emoji);
            emojiMap.put(filter, emoji);
        }
    }

    private static boolean isPicture(String extension) {
        // Locale.ENGLISH keeps lowercasing stable, so "PNG" matches whatever the device locale is.
        String ext = extension.toLowerCase(Locale.ENGLISH);
        return ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif") || ext.equals("webp");
    }

    /**
     * The faces in their order, for the face panel.
     */
    public static synchronized List<Emoji> getEmojiList() {
        return Collections.unmodifiableList(new ArrayList<>(emojiList));
    }

    /**
     * True when text is exactly the filter of a known face, e.g. "[微笑]".
     */
    public static synchronized boolean isFaceChar(String text) {
        return text != null && emojiMap.containsKey(text);
    }

    public static void handlerEmojiText(TextView textView, String content) {
        textView.setText(buildFaceText(textView, content));
    }

    /**
     * As handlerEmojiText for the input box; the cursor stays where it was.
     */
    public static void handlerEmojiText1(EditText editText, String content) {
        int selection = editText.getSelectionStart();
        editText.setText(buildFaceText(editText, content));
        int length = editText.getText().length();
        // setText moves the cursor, so the old position is restored. It is clamped into 0..length
        // because the new text may be shorter, and getSelectionStart gives -1 when there is no
        // selection.
        editText.setSelection(Math.max(0, Math.min(selection, length)));
    }

    private static CharSequence buildFaceText(TextView textView, String content) {
        if (content == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher matcher = FACE_PATTERN.matcher(content);
        // Each face is a square 1.3 times the text size; for example, 40 px text gives 52 px
        // pictures.
        int size = (int) (textView.getTextSize() * 1.3f);
        while (matcher.find()) {
            Emoji emoji;
            // The lock covers only the map read, so a concurrent loadFaceFiles cannot change the
            // map mid-lookup, while the bitmap load runs outside the lock.
            synchronized (FaceManagerso.class) {
                emoji = emojiMap.get(matcher.group());
            }
            if (emoji == null) {
                // Bracketed text that is not a known face stays plain, and so does a face whose
                // picture cannot be loaded.
                continue;
            }
            Bitmap bitmap = emoji.getIcon(textView.getContext());
            if (bitmap == null) {
                continue;
            }
            BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
            drawable.setBounds(0, 0, size, size);
            // The span covers the whole "[name]", so the text still holds the filter while the
            // view shows the picture.
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
