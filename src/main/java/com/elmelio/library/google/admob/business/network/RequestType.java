package com.elmelio.library.google.admob.business.network;

/**
 * 请求方式
 */
public enum RequestType {
    GET, POST
}
