package com.app.autoclicker.autotap.entity;

import java.io.Serializable;

//秒事件
public class UpdateTaskExe60sEvent implements Serializable {


}
