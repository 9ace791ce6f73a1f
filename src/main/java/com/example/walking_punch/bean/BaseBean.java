package com.example.walking_punch.bean;

/**
 * The data of a call that answers nothing beyond its success.
 */
public class BaseBean {
}
