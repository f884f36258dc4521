package com.jh.precisecontrolcom.patrolnew.net;

import java.util.List;

/**
 * An entry of a statistics filter list (Flag 1 department, 3 month, 4 order, 5 completion status); months carry their year as ParentId and hang under the year's SecondList.
 */
public class ScreenRankingBean {
    private String ParentId;
    private String Id;
    private String Text;
    private String ShowText;
    private int Flag;
    private boolean Checked;
    private List<ScreenRankingBean> SecondList;

    public ScreenRankingBean() {
    }

    public ScreenRankingBean(String parentId, String id, String showText, String text, int flag, boolean checked) {
        this.ParentId = parentId;
        this.Id = id;
        this.Text = text;
        this.ShowText = showText;
        this.Flag = flag;
        this.Checked = checked;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        this.ParentId = parentId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getShowText() {
        return ShowText;
    }

    public void setShowText(String showText) {
        this.ShowText = showText;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        this.Flag = flag;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        this.Checked = checked;
    }

    public List<ScreenRankingBean> getSecondList() {
        return SecondList;
    }

    public void setSecondList(List<ScreenRankingBean> secondList) {
        this.SecondList = secondList;
    }
}
