/*
 * Stand-in for MVVMHabit's utils.ToastUtils (me.goldze.mvvmhabit), which no registry serves (see
 * the README): short toasts, handed to the served utilcode ToastUtils, which shows them on the
 * main thread from any thread.
 */
package me.goldze.mvvmhabit.utils;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showShortSafe(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }
}
