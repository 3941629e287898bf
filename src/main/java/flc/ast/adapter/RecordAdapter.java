/*
 * Shows each saved record as a thumbnail: Glide loads the RecordBean's file path into ivImage of
 * an item_rv_record_style row, and no other field of the row is bound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.RecordBean;
import flc.ast.databinding.ItemRvRecordStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class RecordAdapter extends BaseDBRVAdapter<RecordBean, ItemRvRecordStyleBinding> {

    public RecordAdapter() {
        super(R.layout.item_rv_record_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvRecordStyleBinding> holder, RecordBean item) {
        super.convert(holder, item);
        Glide.with(getContext()).load(item.getPath()).into(holder.getDataBinding().ivImage);
    }
}
