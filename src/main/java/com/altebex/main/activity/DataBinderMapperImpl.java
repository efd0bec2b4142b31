/*
 * Maps the two live-details layouts to their binding classes for the data binding runtime. A
 * layout resource id is first turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP, and then
 * the root view's tag string is checked before the binding is built. getLayoutId runs the reverse
 * path, from tag string to resource id. All lookup tables are static and are filled once in static
 * initializers.
 */
package com.altebex.main.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;


import com.altebex.main.activity.databinding.ActivityVideoLiveDetailsBindingImpl;
import com.altebex.main.activity.databinding.ActivityVoiceLiveDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYVIDEOLIVEDETAILS = 1;

  private static final int LAYOUT_ACTIVITYVOICELIVEDETAILS = 2;

  /**
   * Maps resource id to local code; SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altebex.main.activity.R.layout.activity_video_live_details, LAYOUT_ACTIVITYVIDEOLIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altebex.main.activity.R.layout.activity_voice_live_details, LAYOUT_ACTIVITYVOICELIVEDETAILS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Chains to the base adapters mapper so that layouts from that library are also resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0 and falls through to return null, which leaves it for another
    // mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOLIVEDETAILS: {
          // The tag must match this layout exactly, including the _0 suffix; otherwise the call
          // throws instead of binding a mismatched view.
          if ("layout/activity_video_live_details_0".equals(tag)) {
            return new ActivityVideoLiveDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_live_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICELIVEDETAILS: {
          if ("layout/activity_voice_live_details_0".equals(tag)) {
            return new ActivityVoiceLiveDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_live_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here has a case in the switch below, so after the tag check on the first view this
    // overload returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0; for example, "layout/activity_video_live_details_0" yields
    // R.layout.activity_video_live_details.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than BR._all (0) gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The tables sit in nested holder classes, so each one is built on first use of its class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_video_live_details_0", com.altebex.main.activity.R.layout.activity_video_live_details);
      sKeys.put("layout/activity_voice_live_details_0", com.altebex.main.activity.R.layout.activity_voice_live_details);
    }
  }
}
