/*
 * Classifies a path or URL as audio, video or image by looking up its lowercased extension in
 * three fixed sets. A path with no recognised extension belongs to none of them.
 */
package com.altebex.main.activity.audioLive.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells image, video and audio files apart by the extension of their path (any "?query" of a URL
 * is ignored, case does not matter).
 */
public class MediaFile {

    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "mp3", "m4a", "wav", "amr", "awb", "aac", "ogg", "oga", "wma", "flac", "mid", "midi"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts", "avi", "mov", "wmv", "asf", "flv", "rm", "rmvb"));
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "wbmp", "webp", "heic", "heif"));

    public static boolean isAudioFileType(String path) {
        return AUDIO.contains(extension(path));
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains(extension(path));
    }

    public static boolean isImageFileType(String path) {
        return IMAGE.contains(extension(path));
    }

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        // Cuts at the first '?', so "a.mp3?x=1.png" counts as mp3.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        // A dot before the last '/' belongs to a folder name: "dir.v1/file" gives "" rather than
        // "v1/file". Null and "a." also give "", which no set contains.
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ENGLISH);
    }
}
