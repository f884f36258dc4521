/*
 * Binds FileListModel employees into rows with avatar, name, position, phone, validity date,
 * optional workplace and start date, a warning icon, an expiry badge and a claim-result text.
 * whereFrom, set only by the three-argument constructor and 0 otherwise, hides the start date and
 * picks the certificate label and toast text. A row click opens EmployeeFileDetailNewActivity when
 * setHealthType was given 1, and EmployeeFileDetailActivity otherwise. The role it passes comes
 * from setRole, with a per-click override to 2 when a non-admin opens their own record.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.login.ILoginService;
import com.jh.employeefiles.R;
import com.jh.employeefiles.activitys.EmployeeFileDetailActivity;
import com.jh.employeefiles.activitys.EmployeeFileDetailNewActivity;
import com.jh.employeefiles.model.FileListModel;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * 员工列表Adapter
 * 
 */
public class FileListAdapter extends MyBaseAdapter<FileListModel> {

	private int roleFlag;
	private boolean isGover = false;
	private int whereFrom;
	private Context context;
	/**
	 * 健康证类型，1为新版健康证
	 */
	private int healthCerType;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param isGover
	 */
	public FileListAdapter(Context context, boolean isGover) {
		super(context);
		this.isGover = isGover;
		this.context = context;
	}
	
	/**
	 * Same as the two-argument constructor, but also stores whereFrom, which otherwise stays 0.
	 */
	public FileListAdapter(Context context, boolean isGover, int whereFrom) {
		super(context);
		this.isGover = isGover;
		this.context = context;
		this.whereFrom = whereFrom;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getItemLayoutId(int getItemViewType) {
		return R.layout.item_list_filelist;
	}

	/**
	 * Stores 1 for admin and 0 otherwise; the row click reads this value.
	 */
	public void setRole(boolean isAdmin) {
		if (isAdmin) {
			roleFlag = 1;
		} else {
			roleFlag = 0;
		}
	}

	public void setHealthType(int healthCerType){
		this.healthCerType = healthCerType;
	}

	@Override
	public void handleItem(int itemViewType, int position, final FileListModel item, ViewHolder holder,
			boolean isRecycle) {
		JHImageLoader.with(context)
				.url(item.getHeadIcon())
				.asCircle()
				.scale(2)
				.placeHolder(R.drawable.icon_defalt_people)
				.error(R.drawable.icon_defalt_people)
				.into(((ImageView) holder.get(R.id.simple_head, ImageView.class)));
		// The edit entry is hidden on every row.
		holder.get(R.id.text_edit).setVisibility(View.GONE);
		TextUtil.setTextViewValue(((TextView) holder.get(R.id.text_name, TextView.class)), item.getUserName(), "无");
		TextUtil.setTextViewValue(((TextView) holder.get(R.id.text_employee, TextView.class)), item.getPositionName(),
				"无");
		TextUtil.setTextViewValue(((TextView) holder.get(R.id.text_phone, TextView.class)), item.getUserPhone(), "无");
		TextUtil.setTextViewValue(((TextView) holder.get(R.id.text_able_date, TextView.class)), item.getHealthTime(),
				"无");

		// The workplace row is only made visible here and is never hidden in the else case, so a
		// non-government adapter relies on the layout's default visibility.
		if (isGover) {
			holder.get(R.id.llayout_workname).setVisibility(View.VISIBLE);
			TextUtil.setTextViewValue(((TextView) holder.get(R.id.text_workname, TextView.class)), item.getStoreName(),
					"无");
		}
		// The warning icon shows when getIsQualified returns true, and its click toast reports an
		// unqualified certificate.
		if (item.getIsQualified()) {
			holder.get(R.id.simple_warn).setVisibility(View.VISIBLE);
		} else {
			holder.get(R.id.simple_warn).setVisibility(View.GONE);
		}
		
		// 隐藏上岗日期
		if (4 == whereFrom
				|| 5 == whereFrom
				|| 6 == whereFrom) {
			holder.get(R.id.ll_date, LinearLayout.class).setVisibility(View.GONE);
		} else {
			holder.get(R.id.ll_date, LinearLayout.class).setVisibility(View.VISIBLE);
			TextUtil.setTextViewValue(((TextView) holder.get(R.id.text_date, TextView.class)), item.getUserTime(),
					"无");
		}
		
		// 有效期字段标题
		if (4 == whereFrom) {
			holder.get(R.id.text_able_hint, TextView.class).setText("作业证有效期：");
		} else if (5 == whereFrom) {
			holder.get(R.id.text_able_hint, TextView.class).setText("安全管理员证有效期：");
		} else {
			holder.get(R.id.text_able_hint, TextView.class).setText("健康证有效期：");
		}
		holder.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 查看自己的档案时使用角色2，仅作用于本次点击
				int role = roleFlag;
				// Only a non-admin (role 0) whose user id matches the logged-in id, ignoring case,
				// is switched to role 2.
				if (role == 0 && item.getUserId().equalsIgnoreCase(ILoginService.getIntance().getLoginUserId())) {
					role = 2;
				}
				// 是否是新版健康证
				if (1 == healthCerType) {
					// The new activity takes the user phone as an extra argument that the old one
					// does not.
					EmployeeFileDetailNewActivity.startActivityForResult(context, role, item.getUserId(),
							item.getOrgId(), item.getUserName(), item.getStoreId(), whereFrom, item.getUserPhone());
				} else {
					EmployeeFileDetailActivity.startActivityForResult(context, role, item.getUserId(),
							item.getOrgId(), item.getUserName(), item.getStoreId(), whereFrom);
				}
			}
		});
		// Attaches the click listener to the warning icon through the holder; the toast text
		// follows the same whereFrom split as the label.
		holder.get(R.id.simple_warn, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (4 == whereFrom) {
					Toast.makeText(context, "员工作业证不合格", Toast.LENGTH_SHORT).show();
				} else if (5 == whereFrom) {
					Toast.makeText(context, "员工安全管理员证不合格", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "员工健康证不合格", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// 健康证过期时间提醒
		StringBuffer be_day = new StringBuffer();
		// Days 16 to 30 give blue text, 1 to 15 orange, and 0 or less a red expired badge, but
		// only when getIsQualified is true. For example, 20 and 15 show "还剩 20天" and "还剩 15天" in
		// different colors, 0 shows expired, and 31 hides the badge.
		if (item.getHealDays() <= 30 && item.getHealDays() > 15) {
			((TextView) holder.get(R.id.overdue_be_day_view, TextView.class)).setVisibility(View.VISIBLE);
			be_day.append("健康证有效期还剩 ").append(item.getHealDays()).append("天");
			((TextView) holder.get(R.id.overdue_be_day_view, TextView.class))
					.setTextColor(context.getResources().getColor(R.color.rgb428bfe));
			((TextView) holder.get(R.id.overdue_be_day_view, TextView.class))
					.setBackgroundColor(context.getResources().getColor(R.color.rgbf3f8ff));
		} else if (item.getHealDays() <= 15 && item.getHealDays() > 0) {
			((TextView) holder.get(R.id.overdue_be_day_view, TextView.class)).setVisibility(View.VISIBLE);
			be_day.append("健康证有效期还剩 ").append(item.getHealDays()).append("天");
			((TextView) holder.get(R.id.overdue_be_day_view, TextView.class))
					.setTextColor(context.getResources().getColor(R.color.rgbff6a34));
			((TextView) holder.get(R.id.overdue_be_day_view, TextView.class))
					.setBackgroundColor(context.getResources().getColor(R.color.rgbfff3ef));
		} else if (item.getHealDays() <= 0) {
			if (item.getIsQualified()) {
				((TextView) holder.get(R.id.overdue_be_day_view, TextView.class)).setVisibility(View.VISIBLE);
				be_day.append("健康证已过期");
				((TextView) holder.get(R.id.overdue_be_day_view, TextView.class))
						.setTextColor(context.getResources().getColor(R.color.white));
				((TextView) holder.get(R.id.overdue_be_day_view, TextView.class))
						.setBackgroundColor(context.getResources().getColor(R.color.rgbff3b30));
			} else {
				((TextView) holder.get(R.id.overdue_be_day_view, TextView.class)).setVisibility(View.GONE);
			}

		} else {
			((TextView) holder.get(R.id.overdue_be_day_view, TextView.class)).setVisibility(View.GONE);
		}
		
		((TextView) holder.get(R.id.overdue_be_day_view, TextView.class)).setText(be_day.toString());
		// Claim-result text is shown only when non-empty and is otherwise hidden, so recycled rows
		// do not keep an old value.
		if (!TextUtils.isEmpty(item.getClaimResult())) {
			((TextView) holder.get(R.id.failed_view, TextView.class)).setVisibility(View.VISIBLE);
			((TextView) holder.get(R.id.failed_view, TextView.class)).setText(item.getClaimResult());
		} else {
			((TextView) holder.get(R.id.failed_view, TextView.class)).setVisibility(View.GONE);
		}
	}

}
