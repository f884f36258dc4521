/*
 * Shows a list of stored morning-check messages and then clears the unread count for that message
 * channel. The static launcher starts the screen. getContentView inflates the layout. initActView
 * builds the list with an empty adapter, and initActData later fills that same adapter, so
 * initActView must run before initActData. Data comes from the local message store in one
 * synchronous read, and nothing refreshes it after that.
 */
package com.jh.live.moringcheck;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;
import com.jh.live.message.database.CheJianMessageOperate;
import com.jh.live.message.model.ChejianDTO;
import com.jh.live.moringcheck.adapter.MornCheckAdapter;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.pelmedor.commonlib.R;

import java.util.List;

public class MoreCheckListActivity extends JHBaseTitleActivity{
    private RecyclerView recyclerView;
    private MornCheckAdapter adapter;
    //启动这个Activity的方法
    public static void  toStartActivity(Context context){
        Intent intent = new Intent(context, MoreCheckListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_moring_check,null);
    }

    @Override
    protected void initActView() {
        recyclerView=(RecyclerView)findView(R.id.rcy_main);
        // The list starts as null, and the rows arrive only when initActData calls setData.
        adapter = new MornCheckAdapter(this,null,R.layout.item_moring_check_layout);
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, so items run
        // top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(adapter);
        getTitleView().setTitleText("通知内容");
    }

    @Override
    protected void initActData() {
        // Every stored record is read at once on the calling thread, so a large store delays the
        // first draw.
        CheJianMessageOperate operateTG=CheJianMessageOperate.getInstance(AppSystem.getInstance().getContext());
        List<ChejianDTO> modelTG =operateTG.getMsgAllDTO();
        adapter.setData(modelTG);

        // The message-center component is looked up by name at runtime and can come back null when
        // it is absent, so the clear is guarded.
        IMessageCenterInterface inter = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
        if(inter!= null){
            // This id must match the channel under which these messages are counted, or a
            // different badge gets cleared.
            inter.ClearUnReadNum(this,"msg_chenjianji_id");
        }
    }



    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }
}
