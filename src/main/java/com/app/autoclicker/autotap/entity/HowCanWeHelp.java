/*
 * Pairs a fixed option label with a selection flag that starts false and changes only through
 * setSelected.
 */
package com.app.autoclicker.autotap.entity;

/**
 * 反馈页 “我们能帮您什么” 选项
 */
public class HowCanWeHelp extends BaseBean {
    /**
     * 选项标题
     */
    private String title;
    /**
     * 是否选中
     */
    private boolean selected;

    /**
     * The title has no setter, so it stays as given here.
     */
    public HowCanWeHelp(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
