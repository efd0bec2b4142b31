// Stand-in for IdealRecorder (tech.oom.idealrecorder.utils.Log): the library's debug log.
package tech.oom.idealrecorder.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
