/*
 * Abstract binding for activity_create_record. The protected constructor passes component, root
 * and local field count to ViewDataBinding, then stores the back frame, the container, the record
 * list and tvNoData as final fields. DataBinderMapperImpl creates ActivityCreateRecordBindingImpl
 * for this layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityCreateRecordBinding extends ViewDataBinding {

    public final FrameLayout flBack;
    public final StkRelativeLayout flContainer;
    public final StkRecycleView rvRecordList;
    public final TextView tvNoData;

    protected ActivityCreateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout flBack, StkRelativeLayout flContainer,
                                          StkRecycleView rvRecordList, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.flContainer = flContainer;
        this.rvRecordList = rvRecordList;
        this.tvNoData = tvNoData;
    }
}
