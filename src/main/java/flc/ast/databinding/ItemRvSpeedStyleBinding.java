/*
 * Finds the single TextView of an item by id under its root at construction and keeps it in a
 * public final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mydxx.wucy.yhty.R;

public class ItemRvSpeedStyleBinding extends ViewDataBinding {
    public final TextView tvSpeed;

    public ItemRvSpeedStyleBinding(View root) {
        super(null, root, 0);
        tvSpeed = root.findViewById(R.id.tvSpeed);
    }
}
