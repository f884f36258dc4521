package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.weight.MarqueeTextView;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.List;

public class MineMessageView extends BaseView implements View.OnClickListener{

    private LinearLayout messageContainer;//信息容器
    private MarqueeTextView messageView;//信息
    private TextView remindView;//小红点
    private LinearLayout defaultMessageContaier;
    private String defaultText = "暂无消息";

    public static MineMessageView getInstance(Context context) {
        return new MineMessageView(context);
    }

    public MineMessageView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.mine_message_view, null);
        messageContainer =  v.findViewById(R.id.message_contaier);
        messageView = v.findViewById(R.id.message_view);
        remindView = v.findViewById(R.id.remind_view);
        LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) messageContainer.getLayoutParams();
        messageParams.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 11) * 2;
        messageContainer.setLayoutParams(messageParams);
        messageContainer.setOnClickListener(this);
        defaultMessageContaier = v.findViewById(R.id.default_message_contaier);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) defaultMessageContaier.getLayoutParams();
        params.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 11) * 2;
        defaultMessageContaier.setLayoutParams(params);
        EventControler.getDefault().register(this);
        addView(v);
    }

    @Override
    public void initData() {
        defaultText = "暂无消息";
        getMsg();
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewDestory() {
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.message_contaier) {
            if(!ILoginService.getIntance().isUserLogin()){
                LoginActivity.startLogin(mContext);
                return;
            }
            IMessageCenterInterface msg = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
            if(msg!=null){
                msg.startMsgCenterActivity(mContext);
            }else{
                Toast.makeText(mContext, "应用未开通智慧沟通功能", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void getMsg() {
        IMessageCenterInterface inter = getMessage();
        if(inter!=null&&inter.hasMessageItem()){
            getHttpMsg(inter);
        }else{
            defaultMessageContaier.setVisibility(View.GONE);
            messageContainer.setVisibility(View.VISIBLE);
            messageView.setText(defaultText);
        }
    }

    public void getUnreadMsg(){
        IMessageCenterInterface inter = getMessage();
        if(inter!=null){
            int count = inter.getUnReadNum(mContext);
            if(count>0){
                remindView.setVisibility(View.VISIBLE);
                if(count>99) {
                    remindView.setText("99+");
                }else{
                    remindView.setText(String.valueOf(count));
                }
            }else{
                remindView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onEventMainThread(CommunicateEvent event) {

    }
    public static IMessageCenterInterface getMessage(){
        return (IMessageCenterInterface) ImplerControl
                .getInstance().getImpl(
                        MessageCenterConstants.ComponentName,
                        "IMessageCenterInterface",
                        null);
    }

    public void getHttpMsg(final IMessageCenterInterface inter){
        new Thread(){
            @Override
            public void run() {
                List<BusinessMessageDTO> messages = inter.getNewestMessage(ILoginService.getIntance().getLoginUserId(),"", "", 3);
                final StringBuffer buffer = new StringBuffer();
                if(messages!=null&&messages.size()>0){
                    for(int i=0;i<messages.size();i++){
                        BusinessMessageDTO message = messages.get(i);
                        buffer.append(message.getMessageContent()).append("     ");
                    }
                }
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        defaultMessageContaier.setVisibility(View.GONE);
                        messageContainer.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(buffer.toString().trim())){
                            messageView.setText(buffer.toString().trim());
                            getUnreadMsg();
                        }else{
                            messageView.setText(defaultText);
                        }
                    }
                });
            }
        }.start();
    }
    //收到消息点击事件后刷新消息
    public boolean onEventPostPro(BusinessMessageClickEvent event) {
        getMsg();
        return false;
    }
}
