/*
 * Finds the two lists in the inflated layout by id and binds nothing else, since the layout
 * declares no variables, so every refresh hook is empty.
 */
package best.ender.craft.school.mod.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import best.ender.craft.school.mod.R;

public class BillactivityLayoutBindingImpl extends BillactivityLayoutBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The numbers are slots in the array mapBindings returns: slot 1 goes to likeeModsList and
    // slot 2 to likedModsList.
    sViewsWithIds.put(R.id.likee_mods_list, 1);
    sViewsWithIds.put(R.id.liked_mods_list, 2);
  }

  public BillactivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots cover the root plus the two mapped lists; there are no include layouts, hence
    // the null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private BillactivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (RecyclerView) bindings[1]);
    // The root's tag only marks the layout for the mapper; it is cleared once bound.
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
