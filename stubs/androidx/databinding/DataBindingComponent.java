// Stand-in for androidx data binding's DataBindingComponent (databinding-runtime is not served here).
package androidx.databinding;

/** The component handed to bindings; the app's layouts use no adapter instances, so it has no members. */
public interface DataBindingComponent {
}
