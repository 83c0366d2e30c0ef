/*
 * Gives WeChat's pay answers the same handling as its sign-in answers.
 */
package com.evravik.wxapi;

public class WXPayEntryActivity extends WXEntryActivity {}
