package com.obneria.amanvpn.bean;

/**
 * A feedback type to pick on the feedback screen; issue is its text, sent as the feedback tag.
 */
public class FeedbackBean extends BaseBean {
    private int id;
    private String issue;
    private boolean isSelect;

    /**
     * isSelect is set at construction, so a list can start with one type preselected.
     */
    public FeedbackBean(int id, String issue, boolean isSelect) {
        this.id = id;
        this.issue = issue;
        this.isSelect = isSelect;
    }

    public int getId() {
        return id;
    }

    /**
     * Never null, so it can go into the request as the tag as it is.
     */
    public String getIssue() {
        return issue == null ? "" : issue;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
