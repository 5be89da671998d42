// Stand-in for androidx.databinding.DataBindingComponent from the data-binding runtime (not served).
package androidx.databinding;

/** Holder of binding adapters; this app declares none, so it stays empty. */
public interface DataBindingComponent {
}
