package com.app.autoclicker.autotap.entity;

/**
 * 远程配置中按语言下发的弹窗文案
 */
public class DialogMsgInfo extends BaseBean {
}
