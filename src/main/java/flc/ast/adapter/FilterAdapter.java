/*
 * Each row is rebuilt at bind time from its FuncBean and from selectedPosition. A change to that
 * field shows only after the rows are rebound, for example through notifyDataSetChanged.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.imgedit.model.FuncBean;

import flc.ast.databinding.ItemRvFilterStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Filter strip: thumbnail and name of each filter, the one at selectedPosition marked.
 */
public class FilterAdapter extends BaseDBRVAdapter<FuncBean, ItemRvFilterStyleBinding> {

    /**
     * Defaults to 0, so the first filter is marked until a screen sets another index.
     */
    public int selectedPosition;

    public FilterAdapter() {
        super(R.layout.item_rv_filter_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFilterStyleBinding> holder, FuncBean item) {
        super.convert(holder, item);
        ItemRvFilterStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivFilter.setImageResource(item.getIcon());
        dataBinding.tvName.setText(item.getName());
        dataBinding.ivSelected.setVisibility(selectedPosition == holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
    }
}
