// Stand-in for BaseRecyclerViewAdapterHelper: a view holder carrying the item view's data binding.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BaseDataBindingHolder<DB extends ViewDataBinding> extends BaseViewHolder {

    private final DB mDataBinding;

    public BaseDataBindingHolder(View view) {
        super(view);
        mDataBinding = DataBindingUtil.bind(view);
    }

    public DB getDataBinding() {
        return mDataBinding;
    }
}
