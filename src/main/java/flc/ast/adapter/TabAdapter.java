/*
 * Binds each StkTagResBean's name to a tab and styles the tab by whether its adapter position
 * equals selectedPosition. The selected tab gets white text on the red 14dp shape, and the others
 * get dark grey text with no background.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvTabStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkTagResBean;

/**
 * Child-tag tabs of the classify screen, highlighted like CollectTabAdapter.
 */
public class TabAdapter extends BaseDBRVAdapter<StkTagResBean, ItemRvTabStyleBinding> {

    public int selectedPosition;

    public TabAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvTabStyleBinding> holder, StkTagResBean item) {
        super.convert(holder, item);
        ItemRvTabStyleBinding dataBinding = holder.getDataBinding();
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.tvTab.setTextColor(Color.parseColor("#FFFFFF"));
            dataBinding.tvTab.setBackgroundResource(R.drawable.shape_14dp_red_bg);
        } else {
            dataBinding.tvTab.setTextColor(Color.parseColor("#4C4748"));
            // Resource 0 removes the background, so a recycled row that was once selected loses
            // its red shape.
            dataBinding.tvTab.setBackgroundResource(0);
        }
        dataBinding.tvTab.setText(item.getName());
    }
}
