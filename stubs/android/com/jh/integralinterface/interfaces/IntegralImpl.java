/* Stand-in for another component's implementation: the integral (points) component, a plain notice dialog. */
package com.jh.integralinterface.interfaces;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.jh.eventControler.EventControler;
import com.jh.integralinterface.dto.DialogClickEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Register as ImplerControl (IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface"). No points
 * are kept here: each notice is an AlertDialog naming the action done; its button calls the caller's
 * listener, and closing it otherwise posts DialogClickEvent(close = true) on EventControler. Without
 * an activity to show it in, a toast names the action and the listener is not called.
 */
public class IntegralImpl implements IIntegralInterface {
    private static final Map<String, String> LABELS = new HashMap<String, String>();

    static {
        LABELS.put("StoreComment", "门店评价");
        LABELS.put("SunConsume", "阳光消费签到");
        LABELS.put("PostShortVideo", "发布短视频");
        LABELS.put("CommentShortVideo", "评论短视频");
        LABELS.put("ShareShortVideo", "分享短视频");
        LABELS.put("PraiseVideo", "点赞短视频");
        LABELS.put("AddEmployee", "添加员工");
        LABELS.put("Cooker", "完善名厨信息");
        LABELS.put("CreateUnit", "创建单位");
        LABELS.put("FinishTodo", "完成待办");
        LABELS.put("MenuManage", "管理菜单");
        LABELS.put("UploadHealthCert", "上传健康证");
    }

    static String label(String type) {
        String l = LABELS.get(type);
        return l == null ? String.valueOf(type) : l;
    }

    @Override
    public IIntegralDialog showIntegraltDialog(final Context context) {
        return new IIntegralDialog() {
            @Override
            public void showIntegralView(String type, View.OnClickListener confirm, View.OnClickListener cancel) {
                show(context, "积分", label(type) + "完成", confirm, cancel);
            }
        };
    }

    @Override
    public IStoreIntegralDialog showStoreIntegralDialog(final Context context) {
        return new IStoreIntegralDialog() {
            @Override
            public void showIntegralView(String type, String storeId, String orgId, View.OnClickListener confirm) {
                show(context, "门店积分", label(type) + "完成", confirm, null);
            }
        };
    }

    @Override
    public IMemberDialog showMemberDialog(final Context context) {
        return new IMemberDialog() {
            @Override
            public void showMemberView(String levelName, String levelMessage, int levelNumber, View.OnClickListener confirm) {
                String text = (levelName == null ? "" : levelName) + (levelMessage == null ? "" : "\n" + levelMessage);
                show(context, "会员等级", text, confirm, null);
            }
        };
    }

    @Override
    public void startMyIntegralNewActivity(Context context) {
        show(context, "我的积分", "暂无积分记录", null, null);
    }

    @Override
    public void startStoreIntegralNewActivity(Context context, String appId, String storeAppId, String orgId, String storeId) {
        show(context, "门店积分", "暂无积分记录", null, null);
    }

    private static void show(Context context, String title, String message, final View.OnClickListener confirm,
                             final View.OnClickListener cancel) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        final AlertDialog[] holder = new AlertDialog[1];
        final boolean[] confirmed = new boolean[1];
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        confirmed[0] = true;
                        if (confirm != null) {
                            confirm.onClick(holder[0].getButton(DialogInterface.BUTTON_POSITIVE));
                        }
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!confirmed[0]) {
                    if (cancel != null) {
                        cancel.onClick(holder[0].getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                    EventControler.getDefault().post(new DialogClickEvent(true));
                }
            }
        });
        holder[0] = dialog;
        dialog.show();
    }
}
