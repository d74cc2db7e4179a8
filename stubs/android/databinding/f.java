// Stands in for the data binding runtime (android.databinding, not served): f is the short name under
// which ui/widget calls DataBindingUtil; a is its inflate.
package android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class f {

    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
