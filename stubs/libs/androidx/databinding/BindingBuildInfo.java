// Stand-in for androidx.databinding.BindingBuildInfo (Data Binding runtime; no version is served): marks the app's
// generated DataBindingInfo class.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface BindingBuildInfo {
}
