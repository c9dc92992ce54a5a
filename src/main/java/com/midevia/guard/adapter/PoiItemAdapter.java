/*
 * Lists AMap POI search results in item_poi rows with title and snippet, marking the first row
 * with a tip and the selected item with a check icon.
 */
package com.midevia.guard.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItemV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevia.guard.R;

public class PoiItemAdapter extends BaseQuickAdapter<PoiItemV2, BaseViewHolder> {
    PoiItemV2 selectBean;
    public void setSelectBean(PoiItemV2 selectBean){
        this.selectBean = selectBean;
    }

    public PoiItemAdapter() {
        super(R.layout.item_poi);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PoiItemV2 poiItemV2) {
        // getItemPosition looks the item up in the data list, so only an item found at index 0
        // shows the tip.
        baseViewHolder.setGone(R.id.tv_tip,!(getItemPosition(poiItemV2) == 0));
        baseViewHolder.setText(R.id.tv_locate,poiItemV2.getTitle());
        baseViewHolder.setText(R.id.tv_street,poiItemV2.getSnippet());
        baseViewHolder.setGone(R.id.iv_select,!poiItemV2.equals(selectBean));
    }
}
