package com.altebex.main.activity.audioLive.utils;

import android.app.Activity;
import android.os.Bundle;

import com.altebex.main.activity.audioLive.annotation.Autowired;

import java.lang.reflect.Field;

/**
 * Fills the fields an activity marks with {@link Autowired} from the extras it was started with. The
 * extra's key is the annotation's value, or the field name when the value is empty. Fields whose key
 * is absent keep their defaults.
 */
public class InjectUtils {

    public static void injectAutowired(Activity activity) {
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (Field field : activity.getClass().getDeclaredFields()) {
            Autowired autowired = field.getAnnotation(Autowired.class);
            if (autowired == null) {
                continue;
            }
            String key = autowired.value().isEmpty() ? field.getName() : autowired.value();
            if (!extras.containsKey(key)) {
                continue;
            }
            field.setAccessible(true);
            try {
                field.set(activity, extras.get(key));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
