/*
 * Binds task images into a RecyclerView through the shared base adapter, showing each as a 56dp
 * square thumbnail loaded from its picture URL with a default placeholder. Tapping any item opens
 * the image browser over every image in the adapter's data, starting at the tapped one.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.selfexamination.net.dto.ResGetSelfCurrentTask;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemSelfTaskImgAdapter extends BaseRecycleAdapter<ResGetSelfCurrentTask.ImgList>{

    public ItemSelfTaskImgAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        // Each cell is fixed to 56dp by 56dp, the same width the loader fits the image to, so
        // thumbnail and cell agree.
        setItemWidthAndHeight(TextUtil.dp2px(context,56),TextUtil.dp2px(context,56));
    }

    @Override
    protected void onBindData(BaseRecycleHolder baseHolder, ResGetSelfCurrentTask.ImgList object, final int postion) {
        JHImageLoader.with(context)
                .asSquare()
                .url(object.getPictureSrc())
                .placeHolder(R.drawable.icon_image_defalt)
                .toAdaptWidth(TextUtil.dp2px(context,56))
                .into(baseHolder.getView(R.id.simple_image, ImageView.class));

        baseHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is rebuilt from datas on each tap, in data order, so postion,
                // captured when the item was bound, selects the tapped image within it.
                ArrayList<String> list = new ArrayList<>();
                for ( ResGetSelfCurrentTask.ImgList model : datas){
                    list.add(model.getPictureSrc());
                }
                BrowseImgActivity.toStartAcitivity(context,postion,list);
            }
        });
    }
}
