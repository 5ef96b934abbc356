/*
 * Builds an exit-confirmation dialog whose body shows either plain text or the gg panel, depending
 * on a flag stored under the app's version code. The constructor wires everything. OK ends the
 * whole app and cancel dismisses the dialog. The image is filled from the "exit_adv" record when
 * that record is open, and clicking it opens a link, an activity or another app before closing.
 * Callers construct it once and call exitApp to show it.
 */
package com.ww.phone.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyApplication;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.bean.T_VALUE;

import java.util.HashMap;

/**
 * 退出确认对话框
*/
public class ExitDialog{
	 private Dialog dlg;
	private Activity context;
    Button ok;
    Button cancel;
    ImageView img;
    T_VALUE hongbao;
    RelativeLayout gg;
    TextView content;
    public ExitDialog(final Activity context) {
    	this.context=context;
        this.dlg = new Dialog(context, R.style.MyDialog);
       Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_exit);
        content=(TextView) window.findViewById(R.id.content);
        gg=(RelativeLayout) window.findViewById(R.id.gg);
        SharedHelper sharedHelper=new SharedHelper(context);
		// The key is the current version code, so the flag is kept per release; 0 or 2 shows the
		// text, any other value shows the gg panel.
		int bloodValues = sharedHelper.getInt(""+DeviceUtil.getVersionCode(context));
        if(bloodValues==0||bloodValues==2){
        	content.setVisibility(View.VISIBLE);
        	gg.setVisibility(View.GONE);
        }else{
        	gg.setVisibility(View.VISIBLE);
        	content.setVisibility(View.GONE);
        }
 			ok=(Button) window.findViewById(R.id.ok);
 			img=(ImageView) window.findViewById(R.id.img);
 			ok.setOnClickListener(new View.OnClickListener(){

 				@Override
 				public void onClick(View v) {
 					// After exitAll the process is killed outright, so the app stops completely
 					// rather than only closing the dialog.
 					MyApplication.exitAll();
 		    		android.os.Process.killProcess(android.os.Process.myPid());
 			    
 				}
 			}); 
 			cancel=(Button) window.findViewById(R.id.cancel);
 			cancel.setOnClickListener(new View.OnClickListener(){

 				@Override
 				public void onClick(View v) {
 					cancel();
 				}
 			}); 
 			
 			ValueDBHelper  valueDBHelper=new ValueDBHelper(context);
 			hongbao=valueDBHelper.getValue("exit_adv");
 			// The image is loaded only when the record exists and its open flag is exactly "true";
 			// otherwise img keeps what the layout gives it.
 			if(hongbao!=null&&"true".equals(hongbao.getOpen())){
				BitmapUtils bitmapUtils=new BitmapUtils(context);
				bitmapUtils.display(img, hongbao.getImg());
 			}
 				
 			img.setOnClickListener(new View.OnClickListener(){

 				@Override
 				public void onClick(View v) {
 					// This repeats the loading check, so a click follows the configured target
 					// only when the image came from the record; otherwise it opens a fixed web
 					// page.
 					if(hongbao!=null&&"true".equals(hongbao.getOpen())){
 						//			跳链接
 						 toSlideDetail(); 
 					}else{
 						  Intent intent=new Intent(context,WebActivity.class);
 	 					  intent.putExtra("title", "返利淘");
 	 					  intent.putExtra("url",  "https://android.myapp.com/myapp/detail.htm?apkName=com.fanlitao.fanli");
 	 					  context.startActivity(intent);
 					}
 					// The dialog closes after either branch.
 					cancel();
 				}
 			});
    }
  
  public void exitApp(){
	   dlg.show();
  }



	@SuppressLint("NewApi")
	private void toSlideDetail() {
		if (hongbao.getDesc().startsWith("http")) {
			Intent webIntent=new Intent(context,WebActivity.class);
			webIntent.putExtra("title", "");
			webIntent.putExtra("url", hongbao.getDesc());
			context.startActivity(webIntent);
		}else if(hongbao.getDesc().startsWith("activity")){
			String[] split = hongbao.getDesc().split("=");
			Intent intent = new Intent();  
	        intent.setClassName(context, split[1]);
	        context.startActivity(intent);  
		}else if(hongbao.getDesc().startsWith("package")){
			ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(hongbao.getValue());
			String[] split = hongbao.getDesc().split("=");
			DeviceUtil.openApk(context, split[1], new HashMap<String, String>());
		}
	}
 
   /**
     * 销毁dialog
     */
    public void cancel() {
        if (dlg != null)
            dlg.cancel();
    }
}
