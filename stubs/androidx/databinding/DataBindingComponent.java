/* Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates for each app:
 * an interface with a getter for every class holding instance @BindingAdapter methods. The app declares none,
 * so the generated interface is empty. */
package androidx.databinding;

public interface DataBindingComponent {
}
