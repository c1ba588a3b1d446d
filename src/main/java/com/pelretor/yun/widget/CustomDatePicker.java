package com.pelretor.yun.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.pelretor.yun.utils.DateFormatUtils;

import java.util.Calendar;

/**
 * A date picker in a dialog, limited to the days from the first to the last timestamp. show opens
 * it on the given date (DateFormatUtils' pattern) and the choice reaches the Callback in
 * milliseconds. With setCanShowPreciseTime(true) a time picker follows the date.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    private final long beginTimestamp;
    private final long endTimestamp;
    private boolean cancelable = true;
    private boolean canShowPreciseTime;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.context = context;
        this.callback = callback;
        this.beginTimestamp = beginTimestamp;
        this.endTimestamp = endTimestamp;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * The platform's picker scrolls its fields without wrapping around and shows no animation of
     * its own, so this and setCanShowAnim leave it as it is.
     */
    public void setScrollLoop(boolean canLoop) {
    }

    public void setCanShowAnim(boolean canShowAnim) {
    }

    /**
     * A date outside the range, or one that does not parse, opens the picker on the nearest end.
     */
    public void show(String dateStr) {
        long shown = Math.max(beginTimestamp, Math.min(endTimestamp, DateFormatUtils.str2Long(dateStr, canShowPreciseTime)));
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(shown);
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            chosen.set(year, month, day);
            if (!canShowPreciseTime) {
                callback.onTimeSelected(chosen.getTimeInMillis());
                return;
            }
            new TimePickerDialog(context, (timeView, hour, minute) -> {
                chosen.set(Calendar.HOUR_OF_DAY, hour);
                chosen.set(Calendar.MINUTE, minute);
                callback.onTimeSelected(chosen.getTimeInMillis());
            }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(beginTimestamp);
        dialog.getDatePicker().setMaxDate(endTimestamp);
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
