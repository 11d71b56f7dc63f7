/*
 * Binds each DoneItem to a common_done_item row, filling the folder name, description, file count
 * and folder icon.
 */
package lemon.kettle.tea.cup.adapter;

import cleaner.core.base.module.duplicate.model.DoneItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import lemon.kettle.tea.cup.R;

public class CommonDoneAdapter extends BaseQuickAdapter<DoneItem, BaseViewHolder> {

    /**
     * Protected, so only subclasses or code in this package can create the adapter.
     */
    protected CommonDoneAdapter() {
        super(R.layout.common_done_item);
    }

    @Override
    public void convert(BaseViewHolder helper, DoneItem item) {
        helper.setText(R.id.tv_duplicate_done_folder_name, item.folderName)
                .setText(R.id.tv_duplicate_done_size, item.describe)
                .setText(R.id.tv_folders_file_count, item.fileCount)
                .setImageResource(R.id.iv_duplicate_done_folder, item.iconRes);
    }
}
