// Stand-in for androidx.databinding.DataBindingUtil (Data Binding runtime; no version is served): inflates a layout,
// and builds its binding through the mapper of the app (<package>.DataBinderMapperImpl) and its dependencies.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {

    /** The app sets no default component. */
    private static final DataBindingComponent sDefaultComponent = null;
    private static final List<DataBinderMapper> sMappers = new ArrayList<DataBinderMapper>();
    private static final Set<String> sLoadedPackages = new HashSet<String>();
    private static final Set<Class<?>> sMapperClasses = new HashSet<Class<?>>();

    private DataBindingUtil() {
    }

    /**
     * Always null in this stub, which has no setter; the library's DataBindingUtil returns
     * whatever setDefaultComponent last set.
     */
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /** Sets the activity's content to the layout and returns the layout's binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(sDefaultComponent, content, 0, layoutId);
    }

    /**
     * Package-private here, unlike the library's public inflate with a component, so code outside
     * androidx.databinding reaches it only through ViewDataBinding.inflateInternal.
     */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                 boolean attachToParent, DataBindingComponent bindingComponent) {
        if (parent != null && attachToParent) {
            int before = parent.getChildCount();
            inflater.inflate(layoutId, parent, true);
            return bindAdded(bindingComponent, parent, before, layoutId);
        }
        return bind(bindingComponent, inflater.inflate(layoutId, parent, false), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappersFor(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappersFor(roots[0].getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** Binds the views the layout added to parent after its first `from` children: one root, or several. */
    private static <T extends ViewDataBinding> T bindAdded(DataBindingComponent component, ViewGroup parent, int from,
                                                           int layoutId) {
        List<View> added = new ArrayList<View>();
        for (int i = from; i < parent.getChildCount(); i++) {
            added.add(parent.getChildAt(i));
        }
        if (added.size() == 1) {
            return bind(component, added.get(0), layoutId);
        }
        return bind(component, added.toArray(new View[0]), layoutId);
    }

    /** The app's mapper (found by the package name) and the mappers it depends on, loaded once. */
    private static synchronized List<DataBinderMapper> mappersFor(Context context) {
        String packageName = context.getPackageName();
        if (sLoadedPackages.add(packageName)) {
            try {
                Class<?> appMapper = Class.forName(packageName + ".DataBinderMapperImpl");
                if (DataBinderMapper.class.isAssignableFrom(appMapper)) {
                    addMapper((DataBinderMapper) appMapper.getDeclaredConstructor().newInstance());
                }
            } catch (ClassNotFoundException e) {
                // This package has no layouts with data binding.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the data binding mapper of " + packageName, e);
            }
        }
        return new ArrayList<DataBinderMapper>(sMappers);
    }

    private static void addMapper(DataBinderMapper mapper) {
        if (sMapperClasses.add(mapper.getClass())) {
            sMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }
}
