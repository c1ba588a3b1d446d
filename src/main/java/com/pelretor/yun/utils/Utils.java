package com.pelretor.yun.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;

import com.pelretor.yun.MainActivity;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.database.UtilsDao;
import com.talrebex.utils.FileUtils;
import com.pelretor.yun.request.HttpApi;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.Headers;

/**
 * Small static helpers shared by the screens: dp conversion, input checks, md5, the mac address
 * readers behind ActivityUtils.getMac, the device's address, and the end of a login.
 */
public class Utils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Unified social credit code: 18 characters, digits and capitals without I, O, S, V and Z.
     */
    private static final Pattern CREDIT_CODE = Pattern.compile("^[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}$");

    /**
     * Rounds to the nearest pixel, so 15 dp on a density of 1.5 gives 23. Negative values (used
     * for negative margins) round the same way: -15 dp gives -23.
     */
    public static int dip2px(Context context, float dpValue) {
        return toPx(dpValue, context.getResources().getDisplayMetrics().density);
    }

    /**
     * Same as above, with the density of the system display.
     */
    public static int dip2px(float dpValue) {
        return toPx(dpValue, Resources.getSystem().getDisplayMetrics().density);
    }

    private static int toPx(float dpValue, float scale) {
        float px = dpValue * scale;
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19. A null number is not one.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isCreditCode(String code) {
        return code != null && CREDIT_CODE.matcher(code).matches();
    }

    /**
     * A null or empty path counts as missing.
     */
    public static boolean fileIsExists(String path) {
        return StringUtils.fileIsExists(path);
    }

    /**
     * 32 lower-case hex digits of the UTF-8 bytes; callers change the case as the server wants it.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The MD5 of the file at path as 32 lower-case hex digits, or null when it cannot be read.
     */
    public static String getFileMD5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        return FileUtils.deleteFile(path);
    }

    /**
     * The device's first IPv4 address that is not a loopback one, or "" when it has none.
     */
    public static String getIP() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            MyLog.e("getIP: " + e.getMessage());
        }
        return "";
    }

    /**
     * Ends the login on this device: the session in the settings store, the member rows of the
     * SQLite store and the greenDAO store (the remembered account aside) are cleared. Then the app
     * starts over, the screens before closed: on MainActivity for type "1" (the user signed out),
     * on LoginActivity for any other type (the account has to sign in again: expired, deregistered
     * or bound to a new phone).
     */
    public static void exitLogin(Context context, String type) {
        SharedPrefUtil prefs = SharedPrefUtil.getInstance(context);
        prefs.putString("loginStatus", "0");
        prefs.putString("loginSort", "0");
        prefs.putString("loginNow", "0");
        for (String key : new String[]{"loginToken", "loginUserId", "loginUserName", "nowLoginUserId", "orgId", "corpid"}) {
            prefs.putString(key, "");
        }
        prefs.coverRoleList("loginAllUserList", Collections.emptySet());
        DAOFactory.getMemberDAO().deleteAll();
        DAOFactory.getMemberOrgDAO().deleteAll();
        UtilsDao.deleteAllDao();
        UtilsDao.clearDao();
        Intent intent = new Intent(context, "1".equals(type) ? MainActivity.class : LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Below Android 6: the address the WifiManager reports, or null without wifi.
     */
    public static String getMacDefault(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || wifi.getConnectionInfo() == null) {
            return null;
        }
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * Android 6: read from /sys/class/net/wlan0/address; null when the file cannot be read.
     */
    public static String getMacAddress() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Android 7 and later: the hardware address of the wlan0 interface as "aa:bb:cc:dd:ee:ff";
     * null when there is no such interface or it has no address.
     */
    public static String getMacFromHardware() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            MyLog.e("getMacFromHardware: " + e.getMessage());
        }
        return null;
    }

    /**
     * A mainland resident ID number: the old 15 digits, or 17 digits and a check character (0-9 or
     * X) that matches them; the birth date in it must be a real, past day. A birth date that is no
     * date throws ParseException.
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date birth = format.parse(idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14));
        if (birth.after(new Date())) {
            return false;
        }
        if (idCard.length() == 15) {
            return true;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * The headers of a request sent past HttpApi (a raw OkHttp upload): the app token that
     * HttpApi holds, when it has one.
     */
    public static Headers SetHeaders(Context context) {
        return HttpApi.token == null ? Headers.of() : Headers.of("Authorization", HttpApi.token);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time in the default zone; 0 when it does not parse.
     */
    public static long DateToms(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String dateFormats() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date());
    }

    /** This year, as "2026". */
    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** This quarter of the year, "1" to "4". */
    public static String getQuarter() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) / 3 + 1);
    }
}
