/*
 * Shows and hides a circular progress dialog that is not closed by outside touches. Its style and
 * layout are chosen by passing resource names to YCUtil.ReflectUtil. The instance a caller holds
 * only acts as a holder: showProgressDialog lazily builds a second YCCriProgressDialog and shows
 * that one. closeProgressDialog dismisses and drops it, so the next show builds a fresh one.
 */
package com.garlatra.ycsdk.weidget.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garlatra.ycsdk.util.YCUtil;

/**
 * 自定义圆形进度条
 */

public class YCCriProgressDialog extends Dialog {

	private View view;
	private Context mContext;
	private YCCriProgressDialog myCirProgressDialog;


	public YCCriProgressDialog(Context context) {
		super(context);
		this.mContext = context;
	}
	
	public YCCriProgressDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}
	
	private YCCriProgressDialog creatProgressDialog(Context context){
		myCirProgressDialog = new YCCriProgressDialog(context,YCUtil.ReflectUtil.getStyleId(context, "YC_CustomProgressDialog"));// 自定义样式的Dialog
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(YCUtil.ReflectUtil.getLayoutId(context, "yc_circular_progress"), null);
        myCirProgressDialog.setContentView(view);
        // Outside touches no longer close it. The back key still cancels it by default, which
        // leaves myCirProgressDialog set, so a later show reuses it.
        myCirProgressDialog.setCanceledOnTouchOutside(false);	
        return myCirProgressDialog;
	}
	
	/**
	 * 关闭进度条
	 */
	public void closeProgressDialog() {
		if (myCirProgressDialog != null) {
			myCirProgressDialog.dismiss();
			myCirProgressDialog = null;
		}
	}
	
	/**
	 * 显示进度条。
	 */
	public void showProgressDialog() {	
		if (myCirProgressDialog == null) {
			myCirProgressDialog = creatProgressDialog(mContext);
		}
		if (myCirProgressDialog != null) {
			myCirProgressDialog.show();
		}
	}
	
}
