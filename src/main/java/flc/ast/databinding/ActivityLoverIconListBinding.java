/*
 * Binding for activity_lover_icon_list with seven final view fields, set once in the protected
 * constructor after ViewDataBinding receives component, root and local field count. Besides the
 * back frame, tvTitle and tvNoData, it holds a SmartRefreshLayout, a StkLinearLayout, a
 * StkRelativeLayout and the StkRecycleView for the icon list. A subclass must pass the views in
 * the signature's order. tvNoData and tvTitle share a type, so swapping them would still compile
 * but would bind each field to the wrong view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityLoverIconListBinding extends ViewDataBinding {

    public final FrameLayout flBack;
    public final SmartRefreshLayout refreshLayout;
    public final StkLinearLayout llLocal;
    public final StkRelativeLayout flContainer;
    public final StkRecycleView rvIconList;
    public final TextView tvNoData;
    public final TextView tvTitle;

    protected ActivityLoverIconListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBack,
                                           SmartRefreshLayout refreshLayout, StkLinearLayout llLocal,
                                           StkRelativeLayout flContainer, StkRecycleView rvIconList, TextView tvNoData,
                                           TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.refreshLayout = refreshLayout;
        this.llLocal = llLocal;
        this.flContainer = flContainer;
        this.rvIconList = rvIconList;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }
}
