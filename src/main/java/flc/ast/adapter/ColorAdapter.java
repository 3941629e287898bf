/*
 * Fills each swatch from its colour string and marks the row whose adapter position equals
 * selectedPosition. Whoever changes that field must refresh the list for the mark to move.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvColorStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Colour swatches given as "#RRGGBB" strings; the swatch at selectedPosition is marked.
 */
public class ColorAdapter extends BaseDBRVAdapter<String, ItemRvColorStyleBinding> {

    public int selectedPosition;

    public ColorAdapter() {
        super(R.layout.item_rv_color_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvColorStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvColorStyleBinding dataBinding = holder.getDataBinding();
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as
        // one missing the leading #.
        dataBinding.vColor.setBackgroundColor(Color.parseColor(item));
        dataBinding.flColor.setSelected(selectedPosition == holder.getAdapterPosition());
    }
}
