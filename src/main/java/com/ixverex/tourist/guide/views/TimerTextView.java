/*
 * TextView that counts down once per second, showing minutes and seconds through an mm:ss pattern,
 * optionally inside a MessageFormat template. setTimes loads the counts; beginRun sets the flag
 * and calls run. run then decrements, redraws and reposts itself until the flag clears or the
 * count hits zero, at which point the OnTimeIsZero listener is told.
 */
package com.ixverex.tourist.guide.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimerTextView extends TextView implements Runnable {
    private long mday;
    private long mhour;
    private long mmin;
    private long msecond;// 天，小时，分钟，秒
    private boolean run = false; // 是否启动了

    private String textString;


    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * times must hold at least four entries, in the order day, hour, minute, second.
     */
    public void setTimes(long[] times) {
        mday = times[0];
        mhour = times[1];
        mmin = times[2];
        msecond = times[3];
    }

    public void setTimes(long[] times, String textString) {
        mday = times[0];
        mhour = times[1];
        mmin = times[2];
        msecond = times[3];
        this.textString = textString;
    }

    /**
     * Subtracts one second and borrows down the units: from 0 days 1:00:00, seconds and minutes
     * become 59 and the hour becomes 0, giving 0:59:59.
     */
    private void ComputeTime() {
        msecond--;
        if (msecond < 0) {
            mmin--;
            msecond = 59;
            if (mmin < 0) {
                mmin = 59;
                mhour--;
                if (mhour < 0) {
                    mhour = 23;
                    mday--;
                }
            }
        }
    }

    public boolean isRun() {
        return run;
    }

    public void beginRun() {
        run = true;
        // Called synchronously, so one second is subtracted at once: minute 1, second 0 shows
        // 00:59 immediately.
        run();
    }

    public void stopRun() {
        run = false;
    }

    @Override
    public void run() {
        if (run) {
            ComputeTime();
            String strTime = "" + mmin + ":" + msecond;
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            Date date = null;
            try {
                date = formatter.parse(strTime);
                String showTime = formatter.format(date);
                if (textString == null) {
                    setText(showTime);
                } else {
                    setText(MessageFormat.format(textString, showTime));
                }
                // Posted before the zero check, so after stopRun one more callback fires and takes
                // the else branch, which removes pending callbacks.
                postDelayed(this, 1000);
                if ("00:00".equals(showTime) && mday == 0 && mhour == 0) {
                    stopRun();
                    if (mOnTimeIsZero != null) {
                        mOnTimeIsZero.closeCountDown();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            removeCallbacks(this);
        }
    }


    public void setOnTimeIsZero(OnTimeIsZero onTimeIsZero) {
        mOnTimeIsZero = onTimeIsZero;
    }

    public interface OnTimeIsZero {
        void closeCountDown();
    }

    private OnTimeIsZero mOnTimeIsZero;

}
