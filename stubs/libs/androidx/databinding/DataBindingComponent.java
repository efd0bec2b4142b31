// Stand-in for androidx.databinding.DataBindingComponent (Data Binding runtime; no version is served): the component
// handed to bindings; the app defines no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
