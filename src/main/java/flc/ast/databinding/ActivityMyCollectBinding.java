/*
 * Abstract binding for activity_my_collect: two StkRecycleViews, rvTabList and rvCollectList, plus
 * the back frame, tvTitle and tvNoData, all final and set by the protected constructor. The two
 * lists share a type, so swapping them in a subclass call compiles but wires the wrong lists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {

    public final FrameLayout flBack;
    public final StkRecycleView rvCollectList;
    public final StkRecycleView rvTabList;
    public final TextView tvNoData;
    public final TextView tvTitle;

    protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout flBack, StkRecycleView rvCollectList, StkRecycleView rvTabList,
                                       TextView tvNoData, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.rvCollectList = rvCollectList;
        this.rvTabList = rvTabList;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }
}
