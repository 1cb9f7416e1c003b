/*
 * Response envelope holding an int status code, a message and typed data.
 */
package com.fentavo.basemodule.module;

/**
 * 接口返回数据的通用包装
 */
public class BaseModule<T> {
    public  int code;
    public  String message;
    public  T data;

}
