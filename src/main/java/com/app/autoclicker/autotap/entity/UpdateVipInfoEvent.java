/*
 * Empty BaseBean subclass with no members of its own, so only its type carries meaning.
 */
package com.app.autoclicker.autotap.entity;

public class UpdateVipInfoEvent extends BaseBean {
}
