// Stand-in for androidx.databinding's runtime: the component interface generated bindings receive.
// This app declares no binding adapters that need a component, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
