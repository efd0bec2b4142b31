// Stand-in for androidx.databinding.ViewDataBinding (Data Binding runtime; no version is served): base of the app's
// generated layout bindings; finds a layout's views by tag and id and runs the bindings after a change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ViewDataBinding {

    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<View, ViewDataBinding>();

    /** Layouts pulled in with include tags and the slots of their bindings (not used by the app's layouts). */
    public static class IncludedLayouts {
    }

    private final View mRoot;
    private final DataBindingComponent mBindingComponent;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind = false;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = component(bindingComponent);
        mRoot = root;
    }

    private static DataBindingComponent component(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("a binding component must be a DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Marks every binding as changed and asks for them to run. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Applies the changed bindings to the views. */
    protected abstract void executeBindings();

    /** Runs the pending bindings now, on the calling (UI) thread. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executePendingBindings on the UI thread unless it is already scheduled. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Remembers this binding as the one of its root view. */
    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, this);
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(component(bindingComponent), view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                component(bindingComponent));
    }

    /**
     * Walks the layout under root and returns its views by slot: the root tagged "layout/<name>_N" and a view tagged
     * "binding_N" go to slot N; any other view whose id is in viewsWithIds goes to that id's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (includes != null) {
            throw new UnsupportedOperationException("included layouts are not bound by this data binding stand-in");
        }
        Object[] slots = new Object[numBindings];
        ArrayDeque<View> pending = new ArrayDeque<View>();
        pending.add(root);
        while (!pending.isEmpty()) {
            View view = pending.poll();
            if (view != root && boundRoot(view) != null) {
                // The root of another binding (an included layout) keeps its own views.
                continue;
            }
            int slot = slotOfTag(view.getTag(), view == root);
            if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
                slot = viewsWithIds.get(view.getId(), -1);
            }
            if (slot >= 0 && slots[slot] == null) {
                slots[slot] = view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    pending.add(group.getChildAt(i));
                }
            }
        }
        return slots;
    }

    private static final Pattern ROOT_TAG = Pattern.compile("layout.*_(\\d+)");
    private static final Pattern VIEW_TAG = Pattern.compile("binding_(\\d+)");

    /** Slot named by a view's tag, or -1 when the tag names none. */
    private static int slotOfTag(Object tag, boolean isRoot) {
        if (!(tag instanceof String)) {
            return -1;
        }
        Matcher m = (isRoot ? ROOT_TAG : VIEW_TAG).matcher((String) tag);
        return m.matches() ? Integer.parseInt(m.group(1)) : -1;
    }

    private static ViewDataBinding boundRoot(View view) {
        synchronized (sRootBindings) {
            return sRootBindings.get(view);
        }
    }
}
