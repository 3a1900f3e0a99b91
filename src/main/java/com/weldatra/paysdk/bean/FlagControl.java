/*
 * Holds one process-wide boolean that any code may read or set.
 */
package com.weldatra.paysdk.bean;

/***
 * 支付界面已打开的标记
 *
 */
public class FlagControl {

    public static boolean flag;
}
