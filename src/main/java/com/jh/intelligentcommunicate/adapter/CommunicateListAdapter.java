/*
 * Shows a list of MessageDTO messages, one row each, with the sender's avatar, name and role,
 * date, title, content and an optional tip, plus optional attachment, address and link sections.
 * Each attachment strip is a horizontal RecyclerView driven by its own CommunicateListGridAdpater.
 * Rows are recycled through a tag-cached holder, so every bind resets each view's visibility and
 * state. The confirm button sends state "2" through the IMsgCommunicateList view and greys itself
 * on success. The talk button stores a recent contact and opens ContactDetailActivity. Static
 * helpers convert between full-width and ASCII characters and normalise punctuation.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.interfaces.IMsgCommunicateList;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.intelligentcommunicate.presenter.CommunicateListPresenter;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publiccomtactinterface.model.ContactDTO;
import com.jh.publiccomtactinterface.model.NewlyContactsDto;
import com.jh.publiccontact.activity.ContactDetailActivity;
import com.jh.publiccontact.db.NewlyContactsHelperNew;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CommunicateListAdapter extends BaseAdapter {
    private Context context;
    private IMsgCommunicateList view;
    /**
     * Null until refreshData is first called; getCount treats null as empty, but getItem and
     * getView index it directly.
     */
    private List<MessageDTO> list;

    public CommunicateListAdapter(Context context,
                                  IMsgCommunicateList view) {
        super();
        this.context = context;
        this.view = view;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // ListView only asks for positions below getCount, so a null list is never reached here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not follow an item when refreshData reorders the list.
        return position;
    }

    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Code 12288 becomes an ordinary space (32).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Codes 65281 to 65374 shift down by 65248, e.g. 65313 becomes 65 ('A'); every other
            // character is kept.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final CommnicateListHd holder;
        final MessageDTO model = list.get(position);

        // Views are looked up only when a row is first inflated and cached in the tag; recycled
        // rows reuse the holder.
        if (convertView == null) {
            holder = new CommnicateListHd();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_list_communicate, null);
            holder.simpleDrawHead = (ImageView) convertView.findViewById(R.id.sample_head);
            holder.communicateTitle = (TextView) convertView.findViewById(R.id.text_commnication_title);
            holder.communicateContent = (TextView) convertView.findViewById(R.id.text_communicate_content);
            holder.coumunicateResouce = (RecyclerView) convertView.findViewById(R.id.rcy_source);
            holder.iv_commnication_segmentation = (ImageView) convertView.findViewById(R.id.iv_commnication_segmentation);
            holder.commnicationSpeak = (TextView) convertView.findViewById(R.id.text_commnication_speak);
            holder.btnSure = (TextView) convertView.findViewById(R.id.btn_communicate_sure);
            holder.btnTalk = convertView.findViewById(R.id.btn_talk);
            holder.communicateName = (TextView) convertView.findViewById(R.id.text_communicate_name);
            holder.communicateDate = (TextView) convertView.findViewById(R.id.text_communicate_date);
            holder.viewFile = convertView.findViewById(R.id.view_parent_file);
            // Each new row gets its own horizontal attachment strip and grid adapter; later binds
            // only swap that adapter's data.
            holder.coumunicateResouce.setLayoutManager(new  LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL, false));
            // CommunicateListGridAdpater sizes its tiles from display metrics, not from this width
            // argument.
            holder.adapter = new CommunicateListGridAdpater(context, holder.coumunicateResouce.getWidth(), view);
            holder.coumunicateResouce.setAdapter(holder.adapter);
            holder.llayoutBtn = convertView.findViewById(R.id.llayout_button);
            holder.text_file = convertView.findViewById(R.id.text_file);
            holder.addressList = (ListView) convertView.findViewById(R.id.list_address);
            holder.linkList = (ListView) convertView.findViewById(R.id.list_link);
            holder.llayout_address = convertView.findViewById(R.id.llayout_address);
            holder.llContentGroup = (LinearLayout) convertView.findViewById(R.id.ll_content_group);
            convertView.setTag(holder);
        } else {
            holder = (CommnicateListHd) convertView.getTag();
        }
        // The background is reset on every bind, whether the row is new or recycled.
        holder.llContentGroup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_communicate_list_content));

        String tip = model.getTip();
        // Both tip views are hidden first so a recycled row never keeps the previous message's
        // tip; they reappear only for a non-empty tip.
        holder.commnicationSpeak.setVisibility(View.GONE);
        holder.iv_commnication_segmentation.setVisibility(View.GONE);
        if (TextUtils.isEmpty(tip)) {
            holder.commnicationSpeak.setVisibility(View.GONE);
            holder.iv_commnication_segmentation.setVisibility(View.GONE);
        } else {
            holder.commnicationSpeak.setVisibility(View.VISIBLE);
            holder.commnicationSpeak.setText(tip);
            holder.iv_commnication_segmentation.setVisibility(View.VISIBLE);
        }

        String title = model.getTitle();
        TextUtil.setTextViewValue(holder.communicateTitle, title, "");
        String content = model.getContent();
        TextUtil.setTextViewValue(holder.communicateContent, content, "");
        TextUtil.setTextViewValue(holder.communicateDate, model.getSubDate(), "");
        String roleName = model.getRoleName();
        // A role is wrapped in parentheses after the nickname, e.g. nickname "nick" and role
        // "admin" show as "nick(admin)"; an empty role adds nothing.
        if(TextUtils.isEmpty(roleName)){
            roleName = "";
        }else{
            roleName = "(" + roleName +")";
        }
        TextUtil.setTextViewValue(holder.communicateName, model.getNickName() + roleName, "");
        // The release id is set before the data refresh so that attachment clicks report this
        // message's id.
        holder.adapter.setReleaseId(model.getReleaseId());
        holder.viewFile.setVisibility(View.GONE);
        // The attachment section shows only for a non-empty list; an empty or null list hides it
        // and leaves the strip's old data untouched.
        if (model.getAttachList() != null && model.getAttachList().size() != 0) {
            holder.viewFile.setVisibility(View.VISIBLE);
            holder.adapter.refreshData(model.getAttachList());
        } else {
            holder.viewFile.setVisibility(View.GONE);
        }

        // An empty avatar URL falls back to the default people icon, still drawn as a circle.
        if (!TextUtils.isEmpty(model.getUserImg())) {
            JHImageLoader.with(context).url(model.getUserImg()).asCircle().placeHolder(R.drawable.icon_defalt_people).into(holder.simpleDrawHead);
        } else {
            JHImageLoader.with(context).url(R.drawable.icon_defalt_people).asCircle().placeHolder(R.drawable.icon_defalt_people).into(holder.simpleDrawHead);
        }
        final CommnicateListHd holderRef =  holder;
        // The tag records which message currently owns this possibly recycled button; onSure
        // compares against it.
        holder.btnSure.setTag(model);
        holder.btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The view performs the state change to "2" and reports back through
                // OnStateChange.
                view.setCommunicateStateView(model.getReleaseId(), model.getUserId(), "2",
                        new CommunicateListPresenter.OnStateChange() {

                            @Override
                            public void onSure() {
                                // The model is marked confirmed even if the row has since been
                                // recycled, so the next bind of this message shows it as
                                // confirmed.
                                model.setBtnState("2");
                                // Stops when the button now belongs to another message, so a late
                                // reply cannot relabel the wrong row.
                                if (holderRef.btnSure.getTag() != model) {
                                    return;
                                }
                                holderRef.btnSure.setText("已确认");
                                holderRef.btnSure.setTextColor(Color.parseColor("#99A0B6"));
                                holderRef.btnSure.setClickable(false);
                            }

                            @Override
                            public void onErrow(boolean isNet) {
                                // The same "your network seems weak, try again later" toast is
                                // shown whatever the value of isNet.
                                Toast.makeText(context, "你的网络好像不给力，稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });

        // A state of "2" (any case) shows "已确认" ("confirmed"), greyed and not clickable; anything
        // else, including empty, shows a clickable blue "确认" ("confirm"). This runs on every bind
        // because views are recycled.
        String btnstate = model.getBtnState();
        if (!TextUtils.isEmpty(btnstate) && btnstate.equalsIgnoreCase("2")) {
            holder.btnSure.setText("已确认");
            holderRef.btnSure.setTextColor(Color.parseColor("#99A0B6"));
            holder.btnSure.setClickable(false);
        } else {
            holder.btnSure.setText("确认");
            holderRef.btnSure.setTextColor(Color.parseColor("#146FD1"));
            holder.btnSure.setClickable(true);
        }

        // A new AddressAdapter is created on every bind that has addresses; without addresses the
        // whole address block is hidden.
        if(model.getAddressInfo() != null && model.getAddressInfo().size() > 0){
            holder.llayout_address.setVisibility(View.VISIBLE);
           holder.addressAdapter = new AddressAdapter(context);
            holder.addressList.setAdapter(holder.addressAdapter);
            holder.addressAdapter.setData(model.getAddressInfo());
        }else{
            holder.llayout_address.setVisibility(View.GONE);
        }

        // Here the link ListView itself is shown or hidden, not a wrapper layout.
        if(model.getLinkUrlInfo() != null && model.getLinkUrlInfo().size() > 0){
            holder.linkList.setVisibility(View.VISIBLE);
            holder.linkAdapter = new LinkAdapter(context);
            holder.linkList.setAdapter(holder.linkAdapter);
            holder.linkAdapter.setData(model.getLinkUrlInfo());
        }else {
            holder.linkList.setVisibility(View.GONE);
        }

        // The talk button shows only when isBtn is "1"; its listener is replaced on each bind so
        // it always captures the current model.
        if(!TextUtils.isEmpty(model.getIsBtn()) && model.getIsBtn().equalsIgnoreCase("1")){
            holder.llayoutBtn.setVisibility(View.VISIBLE);
            holder.btnTalk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The contact is first written to the recent-contacts store, matched on login
                    // user, app id, other-side user id and user status, then passed to the detail
                    // screen.
                    NewlyContactsDto contact = new NewlyContactsDto();
                    contact.setName(model.getNickName());
                    contact.setRead(true);
                    contact.setDate(new Date());
                    contact.setLoginUserId(ILoginService.getIntance().getLastUserId());
                    contact.setOthersideuserid(model.getUserId());
                    // The same fixed scene-type value is used for the stored contact, the
                    // ContactDTO and the "scene_type" extra.
                    contact.setSceneType("1920af7d-2aae-416c-a5e7-bcd108f91455");
                    contact.setHeadsculpture(model.getUserImg());
                    contact.setUserAppId(AppSystem.getInstance().getAppId());
                    NewlyContactsHelperNew.getInstance().updateNewlyContactsDto(
                            contact, "logined_userid=? and user_app_id=? and from_id=? and user_status=? ", new
                                    String[]{contact.getLoginUserId(), contact.getUserAppId(), contact.getOthersideuserid(), contact.getUserStatus() + ""},contact.getSceneType());

                    ContactDTO contactDTO = new ContactDTO();
                    // An empty name is shown as "匿名" ("anonymous").
                    contactDTO.setName(TextUtils.isEmpty(contact.getName())?"匿名":contact.getName());
                    contactDTO.setUserid(contact.getOthersideuserid());
                    contactDTO.setUrl(contact.getHeadsculpture());
                    contactDTO.setSceneType("1920af7d-2aae-416c-a5e7-bcd108f91455");
                    contactDTO.setUserAppId(AppSystem.getInstance().getAppId());
                    Intent intent = new Intent(context, ContactDetailActivity.class);
                    // NEW_TASK lets startActivity work from a context that is not an Activity.
                    // CLEAR_TOP reuses an existing ContactDetailActivity and closes anything above
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("ContactDTO", contactDTO);
                    intent.putExtra("scene_type", contactDTO.getSceneType());
                    context.startActivity(intent);
                }
            });
        }else {
            holder.llayoutBtn.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void refreshData(List<MessageDTO> list) {
        // The list is stored by reference, so later changes the caller makes appear only after
        // another notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Per-row cache of looked-up views and child adapters, kept in the row view's tag.
     */
    public class CommnicateListHd {
        public ImageView simpleDrawHead;
        public TextView communicateDate;
        public TextView communicateTitle;
        public TextView communicateContent;
        public RecyclerView coumunicateResouce;
        public ImageView iv_commnication_segmentation;
        public TextView commnicationSpeak;
        public TextView btnSure;
        public View btnTalk;
        public TextView communicateName;
        public View viewFile;
        public View llayoutBtn;
        public View text_file;
        public View llayout_address;
        public LinearLayout llContentGroup;
        public CommunicateListGridAdpater adapter;
        public AddressAdapter addressAdapter;
        public ListView addressList;
        public ListView linkList;
        public LinkAdapter linkAdapter;
    }

    //format the string---replace the ：to :,strip out all the selected symbols
    public static String StringFilter(String str) throws PatternSyntaxException {
        // Strips blank characters first, so the later replacements and trim act on text with no
        // spaces.
        str = str.replaceAll(" ", "").replaceAll(" ", "");
        // The full-width colon, square brackets and exclamation mark become their ASCII forms.
        str = str.replaceAll("：", ":");
        str = str.replaceAll("：", "：");
        str = str.replaceAll("【", "[");
        str = str.replaceAll("】", "]");
        str = str.replaceAll("！", "!");
        // Corner brackets 『 and 』 are deleted outright. This fixed pattern always compiles, so the
        // declared PatternSyntaxException is not thrown from it.
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Space (32) becomes 12288; every other code below 127 shifts up by 65248, e.g. 'A' (65)
     * becomes 65313; codes of 127 and above are kept.
     */
    public static String ToSBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * Re-wraps the TextView's text with explicit newlines so that no line exceeds the view's inner
     * width, and starts each wrapped continuation line with spaces as wide as indent. The view
     * must already be laid out, because its width is read here.
     */
    private String autoSplitText(final TextView tv, String indent) {

        final String rawText = tv.getText().toString(); //原始文本
        final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        // Inner width is the view width minus left and right padding.
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将缩进处理成空格
        String indentSpace = "";
        float indentWidth = 0;
        // Spaces are added until their width reaches the indent's width, e.g. a 30px indent with
        // 8px spaces gives 4 spaces (32px); an indent at least as wide as the view gets no spaces.
        if (!TextUtils.isEmpty(indent)) { //有缩进
            float rawIndentWidth = tvPaint.measureText(indent);
            if (rawIndentWidth < tvWidth) {
                while (tvPaint.measureText(indentSpace) < rawIndentWidth) {
                    indentSpace += " ";
                    indentWidth = tvPaint.measureText(indentSpace);
                }
            }
        }

        // Carriage returns are dropped and the text is split on newlines, so each original line is
        // wrapped on its own.
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n"); //按照行分割
        StringBuilder sbNewText = new StringBuilder(); //存储调整后的文本
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //这一行能放得下，不做处理
                sbNewText.append(rawTextLine);
            } else {
                //这一行放不下，需要处理
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    // A width near zero marks the start of a wrapped line; cnt != 0 keeps the
                    // original line's first character from being indented.
                    if (lineWidth < 0.1f) { //换行后的第一个字符，需要加上缩进
                        if (cnt != 0) {
                            sbNewText.append(indentSpace);
                            lineWidth += indentWidth;
                        }
                    }

                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    // A character that fits is appended; otherwise a newline is written and the
                    // width reset.
                    if (lineWidth <= tvWidth) {
                        //这个字符放得下，那就放呗
                        sbNewText.append(ch);
                    } else {
                        //这个字符放不下了
                        sbNewText.append("\n");
                        lineWidth = 0; //换行，line width归零
                        // Stepping cnt back makes the loop's ++cnt retry the same character on the
                        // new line.
                        --cnt; //这个字符本身也没放下，需要重新放
                    }
                }
            }

            // Each original line, wrapped or not, is followed by one newline.
            sbNewText.append("\n"); //原文本的换行，要原样加回来
        }

        //把最后一个多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }
}
