/*
 * Shows the update prompt with a content message, an update button and an optional close button.
 * Callers must set the content and close flag before show(), because onCreate copies them into the
 * views only once. Tapping update dismisses the dialog and then calls the listener's onYesOnclick.
 */
package com.brimelor.rediodramas.version;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.rediodramas.R;

public class UpdateDialog extends Dialog {

	private TextView tvTitle;
	private TextView tvContent;

	private TextView tv_update;

	//这个是否可以隐藏
	private ImageView ivCloseButton; 
	
	private OnUpdateOnclickListener onUpdateOnclickListener;
	
	private String contentStr;
	/**
	 * When true, the close button is shown; when false, it is hidden with GONE.
	 */
	private boolean isGone;
	
	public UpdateDialog(Context context,OnUpdateOnclickListener listener) {
		super(context, R.style.common_alert_dialog);
		onUpdateOnclickListener=listener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_layout_version_update);
		initView();
		initData();
	}
	
	View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_update:
				// With no listener, the tap does nothing and the dialog stays open.
				if(onUpdateOnclickListener!=null){
					dismiss();
					onUpdateOnclickListener.onYesOnclick();
				}
				break;
			}
		}
	};

	private void initView() {
		tvTitle=findViewById(R.id.tv_title);
		tvContent=findViewById(R.id.tv_content);
		tv_update=findViewById(R.id.tv_update);
		ivCloseButton=findViewById(R.id.iv_close_button);
		tv_update.setOnClickListener(onClickListener);
		// Closing only dismisses; it does not notify the listener.
		ivCloseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Only takes effect if called before the dialog is first shown.
	 */
	public void setCloseView(boolean closeView) {
		isGone=closeView;
	}

	/**设置提示文字**/
	public void setContentText(String contentText){
		contentStr=contentText;
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		tvContent.setText(contentStr);
		if(isGone) {
			ivCloseButton.setVisibility(View.VISIBLE);
		}else{
			ivCloseButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Applies to both outside touches and the back key.
	 */
	public void setCancelTouchOutside(boolean cancelable){
		setCanceledOnTouchOutside(cancelable);
		super.setCancelable(cancelable);
	}

	public interface OnUpdateOnclickListener{
		void onYesOnclick();
		void onNoClick();
	}
}
