/*
 * Lists the files in the app's internal "MyRecord" folder in a two-column staggered grid. Tapping
 * an item opens the file, and tapping its delete icon asks for confirmation before deleting the
 * file. initData loads the list once through getRecordData. Each confirmed delete calls
 * getRecordData again, so the grid is always rebuilt from what is on disk rather than edited in
 * place.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityCreateRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class CreateRecordActivity extends BaseAc<ActivityCreateRecordBinding> {

    private RecordAdapter mRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_create_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.flContainer);
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.rvRecordList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecordAdapter = new RecordAdapter();
        // Registering ivDelete as a child click view lets onItemClickCallback tell a delete tap
        // from a tap on the rest of the item by the clicked view's id.
        mRecordAdapter.addChildClickViewIds(R.id.ivDelete);
        mRecordAdapter.setOnItemClickListener(this);
        mDataBinding.rvRecordList.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getRecordData();
    }

    /**
     * Builds a new list on each call. Only direct children of the folder are listed, since the
     * recursive flag is false. If the folder does not exist, neither the adapter nor the
     * visibilities are touched. An existing but empty folder, for example after its last file is
     * deleted, shows the no-data view.
     */
    private void getRecordData() {
        List<RecordBean> recordBeans = new ArrayList<>();
        // Records are stored in the "MyRecord" folder of the app's path
        if (FileUtils.isFileExists(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/MyRecord"))) {
            List<File> files = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/MyRecord"), false);
            if (!CollectionUtils.isEmpty(files)) {
                for (File file : files) {
                    recordBeans.add(new RecordBean(file.getPath()));
                }
                // setList replaces the adapter's items, so a file deleted since the last load
                // drops out of the grid.
                mRecordAdapter.setList(recordBeans);
                mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvRecordList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored before any view is handled.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof RecordAdapter) {
            if (view.getId() == R.id.ivDelete) {
                DialogUtil.asConfirm(mContext, getString(R.string.prompt_text), getString(R.string.confirm_delete_tips), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The item is looked up by position when the user confirms. The file is
                        // deleted before the folder is re-read, so the reload no longer sees it.
                        FileUtils.delete(mRecordAdapter.getItem(position).getPath());
                        ToastUtils.showShort(getString(R.string.delete_success_tips));
                        getRecordData();
                    }
                }).show();
            } else {
                // Any tap outside the delete icon hands the file path to IntentUtil.openDoc.
                IntentUtil.openDoc(mContext, mRecordAdapter.getItem(position).getPath());
            }
        }
    }
}
