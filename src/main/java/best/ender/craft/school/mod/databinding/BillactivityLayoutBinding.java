/*
 * Declares the two list views of billactivity_layout as final fields that the concrete binding
 * fills once, in its constructor.
 */
package best.ender.craft.school.mod.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for billactivity_layout, as the data-binding plug-in would generate it; it has no
 * variables.
 */
public abstract class BillactivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView likedModsList;

  @NonNull
  public final RecyclerView likeeModsList;

  /**
   * The argument order is liked list, then likee list; the subclass passes bindings[2] and
   * bindings[1] to match.
   */
  protected BillactivityLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView likedModsList, RecyclerView likeeModsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likedModsList = likedModsList;
    this.likeeModsList = likeeModsList;
  }
}
