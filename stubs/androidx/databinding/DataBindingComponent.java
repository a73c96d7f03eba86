// Stand-in for the androidx data-binding runtime (not served): the app declares no binding adapters with state, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
