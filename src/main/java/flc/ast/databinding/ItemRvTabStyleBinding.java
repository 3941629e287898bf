/*
 * Keeps an item's tab TextView, found by id under the given root when the binding is built, in a
 * public final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvTabStyleBinding extends ViewDataBinding {

    public final TextView tvTab;

    public ItemRvTabStyleBinding(View root) {
        super(null, root, 0);
        tvTab = root.findViewById(R.id.tvTab);
    }
}
