/*
 * Shows a configurable sign-up image whose picture and click action both come from the first style
 * entry of the template data passed to setViewData. setViewData sizes the image from the entry's
 * declared width and height and loads it, and it hides the view if the attributes cannot be
 * parsed. onClick reads a class name and a method name from the same entry's link data and calls
 * that method reflectively with the context. It shows a toast when the class or the method cannot
 * be found.
 */
package com.jh.autoconfigcomponent.viewcontainer.flexible_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.jh.app.util.BaseToast;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.network.bean.StyleLibrariesBodyBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.ResponseTemplateData;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.weight.OvalImageView;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MineSettleInView extends BaseView implements View.OnClickListener{

    private OvalImageView settleInView;
    private UserInfoBean userInfoBeane;
    /**
     * Kept from setViewData so that onClick can read the link data; onClick does nothing until
     * this is set.
     */
    private ResponseSectionGet.DataBean tempData;

    public static MineSettleInView getInstance(Context context, UserInfoBean userInfoBean) {
        return new MineSettleInView(context, userInfoBean);
    }

    public MineSettleInView(@NonNull Context context, UserInfoBean userInfoBean) {
        super(context);
        this.userInfoBeane = userInfoBean;
        setData();
    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.mine_settle_in_view, null);
        settleInView = (OvalImageView) v.findViewById(R.id.settle_in_view);
        settleInView.setOnClickListener(this);
        addView(v);
    }

    @Override
    public void initData() {

    }

    private void setData() {

    }

    @Override
    public void setViewData(ResponseSectionGet.DataBean tempData) {
        // 我要入驻
        this.tempData=tempData;
        // The view is made visible only when the whole chain exists down to a non-empty attributes
        // string; otherwise its visibility is left as it was.
        if (tempData != null && tempData.getStyleLibrariesDetail() != null
                && tempData.getStyleLibrariesDetail().getAssemblyList() != null
                && tempData.getStyleLibrariesDetail().getAssemblyList().size() != 0
                && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList() != null
                && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size() != 0
                && !TextUtils.isEmpty(tempData.getStyleLibrariesDetail().getAssemblyList()
                .get(0).getStyleLibrariesList().get(0).getSLAttributes())) {
            settleInView.setVisibility(View.VISIBLE);
            try {
                StyleLibrariesBodyBean bodyBean = new Gson().fromJson(tempData.getStyleLibrariesDetail().getAssemblyList().get(0)
                        .getStyleLibrariesList().get(0).getSLAttributes(), StyleLibrariesBodyBean.class);
                if (bodyBean != null && bodyBean.getImg() != null) {
                    double width = Double.valueOf(bodyBean.getImg().getWidth());
                    double height = Double.valueOf(bodyBean.getImg().getHeight());
                    String url = bodyBean.getImg().getUrl();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)settleInView.getLayoutParams();
                    params.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 11) * 2; //设置宽度
                    // Height follows the image's aspect ratio against a width of the screen width
                    // minus 11 dp per side: for example, a width of 1000 px and a 600×300 image
                    // give 500 px.
                    params.height = (int) (params.width * height / width);
                    settleInView.setLayoutParams(params);
                    JHImageLoader.with(mContext).url(url).into(settleInView);
                }
            } catch (Exception e) {
                // Bad JSON or a non-numeric width or height hides the view rather than showing an
                // unsized image.
                e.printStackTrace();
                settleInView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settle_in_view
                && tempData != null && tempData.getStyleLibrariesDetail() != null
                && tempData.getStyleLibrariesDetail().getAssemblyList() != null
                && tempData.getStyleLibrariesDetail().getAssemblyList().size() != 0
                && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList() != null
                && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size() != 0
                && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getPDList() != null) {
            String address = tempData.getStyleLibrariesDetail().getAssemblyList().get(0)
                    .getStyleLibrariesList().get(0).getPDList().getAddress();
            String change = tempData.getStyleLibrariesDetail().getAssemblyList().get(0)
                    .getStyleLibrariesList().get(0).getPDList().getChange();
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(change)) {
                // 通过反射调用配置的类及方法
                try {
                    // Only the text before the first ";" is used: address names the class and
                    // change names the method, so "a.B;x" resolves to class a.B. The method must
                    // be declared on that class itself, because getDeclaredMethod does not search
                    // superclasses. It must take a single Context parameter and be accessible, and
                    // the instance it runs on is built through the no-argument constructor.
                    Class<?> clazz = Class.forName(address.split(";")[0]);
                    if (clazz != null) {
                        Method method = clazz.getDeclaredMethod(change.split(";")[0],Context.class);
                        method.invoke(clazz.newInstance(),mContext);
                    } else {
                        BaseToast.getInstance(mContext, "不支持此功能!").show();
                    }
                } catch (InstantiationException e) {
                    // Only a missing class or method shows the toast; failures while creating the
                    // instance or inside the invoked method are only logged.
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    BaseToast.getInstance(mContext, "不支持此功能!").show();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    BaseToast.getInstance(mContext, "不支持此功能!").show();
                }
            }
        }
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewDestory() {

    }
}
