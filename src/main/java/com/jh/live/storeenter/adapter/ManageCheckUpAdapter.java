/*
 * Lists devices in swipe-menu rows showing the serial and title of each. The row's delete button
 * passes the device's equId and position to the hosting ManageCheckUpDevicesActivity through
 * showManageDialog. The context given to the constructor must therefore be that activity, or the
 * cast fails on click.
 */
package com.jh.live.storeenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.live.storeenter.activity.ManageCheckUpDevicesActivity;
import com.jh.live.storeenter.presenter.ManageCheckUpDevicePresenter;
import com.jh.live.storeenter.utils.SwipeMenuLayout;
import com.jh.live.tasks.dtos.results.GetDeviceResponse;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;

public class ManageCheckUpAdapter extends RecyclerView.Adapter<ManageCheckUpAdapter.ViewHolder> {
    private AlertDialog alertDialog;
    private Context context;
    private ManageCheckUpDevicePresenter presenter;
    private RelativeLayout relativeLayout;
    /**
     * Starts out empty rather than null, so getItemCount works before setData is called.
     */
    private ArrayList<GetDeviceResponse.DeviceInfo> data = new ArrayList<>();

    public ManageCheckUpAdapter(Context context, ManageCheckUpDevicePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The item layout's root must be a SwipeMenuLayout, or this cast throws.
        SwipeMenuLayout linearLayout = (SwipeMenuLayout) LayoutInflater.from(context).inflate(R.layout.manage_check_up_item, viewGroup, false);
        linearLayout.setIos(false);
        return new ViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // This holder is kept out of the recycled pool, so its views are not handed to another
        // position.
        viewHolder.setIsRecyclable(false);
        final GetDeviceResponse.DeviceInfo deviceInfo = data.get(i);

        viewHolder.sn_text.setText(deviceInfo.getSerial());
        viewHolder.name_text.setText(deviceInfo.getTitle());

        // The click re-reads data.get(i) using the position captured at bind time. If the list
        // changes without a rebind, the click can target another device or go out of range.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ManageCheckUpDevicesActivity) context).showManageDialog(data.get(i).getEquId(), i);
            }
        });
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    /**
     * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged.
     * Passing null makes getItemCount throw.
     */
    public void setData(ArrayList<GetDeviceResponse.DeviceInfo> data) {
        this.data = data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button delete;
        private LinearLayout ll;
        private TextView sn_text;
        private TextView name_text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            delete = itemView.findViewById(R.id.delete);
            ll = itemView.findViewById(R.id.ll);
            sn_text = itemView.findViewById(R.id.sn_text);

            name_text = itemView.findViewById(R.id.name_text);
        }
    }
}
