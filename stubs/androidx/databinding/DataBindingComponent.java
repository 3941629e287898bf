// Stand-in for androidx.databinding: the component that generated bindings pass along (unused here).
package androidx.databinding;

public interface DataBindingComponent {
}
