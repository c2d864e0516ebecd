package com.zalrevo.vrschool.http.bean;

/**
 * Register answer (URL.REGISTER): token and uid, the same shape as LoginBean.
 */
public class RegisterBean extends LoginBean {
}
