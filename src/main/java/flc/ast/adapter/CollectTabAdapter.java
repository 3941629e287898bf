/*
 * Binds string labels to tab rows and highlights the one row whose adapter position equals
 * selectedPosition with white text on a red rounded background.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvTabStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CollectTabAdapter extends BaseDBRVAdapter<String, ItemRvTabStyleBinding> {

    /**
     * Position of the highlighted tab; it starts at 0, so the first tab is highlighted until a
     * caller changes it and rebinds the rows.
     */
    public int selectedPosition;

    public CollectTabAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvTabStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvTabStyleBinding dataBinding = holder.getDataBinding();
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.tvTab.setTextColor(Color.parseColor("#FFFFFF"));
            dataBinding.tvTab.setBackgroundResource(R.drawable.shape_14dp_red_bg);
        } else {
            dataBinding.tvTab.setTextColor(Color.parseColor("#4C4748"));
            // Resource 0 clears the background, which a recycled view needs after it was last
            // shown as the selected tab.
            dataBinding.tvTab.setBackgroundResource(0);
        }
        dataBinding.tvTab.setText(item);
    }
}
