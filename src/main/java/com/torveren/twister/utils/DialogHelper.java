/*
 * Builds modal dialogs for an Activity from inflated layouts: a confirm dialog, a message dialog
 * with custom button labels, and a game-over dialog with a title and three-part text. Each show
 * method wires its cancel and confirm buttons to dismiss the dialog and then call the optional
 * caller listener. It then hands the dialog to setDialogSize, which shows it, blocks back-key and
 * outside-touch dismissal, and sizes the window relative to the display. The helper is a lazily
 * created singleton that keeps no per-dialog state.
 */
package com.torveren.twister.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aig.debuglog.DebugLog;
import com.torveren.twister.R;

public class DialogHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DialogHelper instance;

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, under the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * heightWeight is a fraction of display height, and width is always 80% of display width; on a
     * 1080x1920 display with 0.25 the window is 864 wide and 480 high.
     */
    private void setDialogSize(Activity activity, Dialog dialog, float heightWeight) {
        if (dialog == null) {
            return;
        }
        // Every show method reaches the screen only through this call, so skipping setDialogSize
        // leaves the dialog hidden.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every key event, including back; with outside touches disabled,
        // only the two buttons can close the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        Window window = dialog.getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = (int) (display.getHeight() * heightWeight);
        params.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(params);
    }

    public void release() {

    }

    /**
     * Keeps the layout's own button labels and uses 0.25 of display height; a null listener makes
     * its button only dismiss.
     */
    public void showConfirmDialog(final Activity activity, String message, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View v = inflater.inflate(R.layout.dialog_ui, null);
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(v);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
        TextView tvContent = v.findViewById(R.id.tv_content);
        tvContent.setText(message);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying the caller, so the listener runs after the dialog has
                // been told to close.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if(cancelListener!=null) {
                    cancelListener.onClick(v);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if(confirmListener!=null) {
                    confirmListener.onClick(v);
                }
            }
        });


        float heightWeight = 0.25f;


        setDialogSize(activity, dialog, heightWeight);
    }




    /**
     * Same wiring as showConfirmDialog, but with caller-supplied button texts and 0.3 of display
     * height.
     */
    public void showMessageDialog(final Activity activity, String message,String cancelText, View.OnClickListener cancelListener,String confirmText, View.OnClickListener confirmListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View v = inflater.inflate(R.layout.dialog_ui, null);
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(v);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
        TextView tvContent = v.findViewById(R.id.tv_content);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        tvContent.setText(message);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if(cancelListener!=null) {
                    cancelListener.onClick(v);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if(confirmListener!=null) {
                    confirmListener.onClick(v);
                }
            }
        });


        float heightWeight = 0.3f;


        setDialogSize(activity, dialog, heightWeight);
    }



    /**
     * Newlines inside bottom are removed so it flows as one paragraph, and the dialog height grows
     * with the length of bottom.
     */
    public void showGameOverDialog(final Activity activity, String titleText,String top,String middle,String bottom,String cancelText, View.OnClickListener cancelListener,String confirmText, View.OnClickListener confirmListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View v = inflater.inflate(R.layout.dialog_ui_gameover, null);
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(v);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        // Builds two leading spaces plus top, then middle and bottom on their own lines.
        tvContent.setText("  "+top+"\n"+middle+"\n"+bottom.replace("\n",""));
        tvTitle.setText(titleText);
        tvContent.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if(cancelListener!=null) {
                    cancelListener.onClick(v);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if(confirmListener!=null) {
                    confirmListener.onClick(v);
                }
            }
        });
        // Estimates about 16 characters per line: a 20-character bottom gives 20/16+1 = 2 lines,
        // and an empty or null bottom gives 0.
        int contentLength = 0;
        int lines = 0;
        if(!TextUtils.isEmpty(bottom)){
            contentLength = bottom.length();
            final int charLength = 16;
            lines = contentLength / charLength+1;
        }else{
            lines = 0;
        }

        float heightWeight = 0.4f;
        // 0, 1 and 2 lines map to 0.25, 0.3 and 0.35 of display height; 3 or more lines keep the
        // default 0.4.
        switch (lines){
            case 0:
                heightWeight = 0.25f;
                break;
            case 1:
                heightWeight = 0.3f;
                break;
            case 2:
                heightWeight = 0.35f;
                break;
        }

        // Logs the sizing inputs under the DialogUtils tag.
        DebugLog.log("DialogUtils","lines:"+lines);
        DebugLog.log("DialogUtils","contentLength:"+contentLength);
        DebugLog.log("DialogUtils","heightWeight:"+heightWeight);


        setDialogSize(activity, dialog, heightWeight);
    }
}
