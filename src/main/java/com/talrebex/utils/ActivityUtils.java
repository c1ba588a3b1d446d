/*
 * Static helpers used by the app's screens: device identifiers, role checks against the locally
 * stored role list, slicing an ID number, date reformatting, random strings and activity
 * launching. The login pair shares state. updateUserInfo writes the user-info and member tables
 * plus the SharedPreferences keys loginUserId, nowLoginUserId and loginAllUserList, whose entries
 * have the form "userId,userName". nowExitLogin later reads nowLoginUserId and that list to switch
 * to another stored account. The class has no fields, so every call reads the database or
 * preferences again.
 */
package com.talrebex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UserRolesDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.model.me.UserModel;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.Utils;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityUtils {
    /**
     * 获取手机sn（ANDROID_ID）
     */
    public static String getSN(Context context) {
        // ANDROID_ID is read on each call, and a null result is turned into an empty string, so
        // callers never receive null.
        String SN = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (SN == null) {
            SN = "";
        }
        return SN;
    }

    /**
     * 获取手机mac地址（按系统版本选择获取方式）
     *
     * @param context 上下文
     */
    public static String getMac(Context context) {
        String macSerial = null;
        // The helper is chosen by API level: below M uses getMacDefault, M up to just before N
        // uses getMacAddress, and N or above uses getMacFromHardware. The last else-if is always
        // true when it is reached, so exactly one helper runs.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.M) {
            macSerial = Utils.getMacDefault(context);
        } else if (sdk >= Build.VERSION_CODES.M && sdk < Build.VERSION_CODES.N) {
            macSerial = Utils.getMacAddress();
        } else if (sdk >= Build.VERSION_CODES.N) {
            macSerial = Utils.getMacFromHardware();
        }
        MyLog.e("mac==>" + macSerial);
        return macSerial;
    }

    /**
     * 判断当前用户是否拥有指定角色
     */
    public static boolean getPermission(String roleCode) {
        // Roles are read from the database on every call. A null or empty list means the user has
        // no roles, and the result is false.
        List<UserRolesDaoBean> userRolesDaoBeans = UtilsDao.queryUserRolesDao();
        boolean isSuccess = false;
        if (userRolesDaoBeans == null || userRolesDaoBeans.isEmpty()) {
            return isSuccess;
        }
        for (UserRolesDaoBean userRolesDaoBean : userRolesDaoBeans) {
            // The match is exact and case-sensitive on RoleCode. The loop stops at the first hit,
            // so duplicate role rows do not change the result.
            if (userRolesDaoBean.RoleCode.equals(roleCode)) {
                isSuccess = true;
                break;
            }
        }

        return isSuccess;
    }

    /**
     * 通过身份证号获取性别
     */
    public static String getGender(String cardNum) {
        String sex;
        // charAt returns the character, and its code has the same parity as its digit ('0' is 48).
        // For example, '3' (51) is odd and gives 男, while '4' (52) gives 女. The string needs at
        // least 17 characters, otherwise charAt throws StringIndexOutOfBoundsException.
        if (cardNum.charAt(16) % 2 == 0) {
            sex = "女";
        } else {
            sex = "男";
        }
        return sex;
    }

    /**
     * 通过身份证获取生日
     */
    public static String getBirthDay(String cardNum) {
        // Indices 6 to 13 are split into four year digits, two month digits and two day digits.
        // Input shorter than 14 characters makes substring throw StringIndexOutOfBoundsException.
        String birthday;
        //拼接成yyyy-MM-dd格式的字符串
        String year = cardNum.substring(6, 10);
        String month = cardNum.substring(10, 12);
        String day = cardNum.substring(12, 14);
        birthday = year + "-" + month + "-" + day;
        return birthday;
    }

    /**
     * 通过身份证获取生日
     */
    public static String getBirthDay2(String cardNum) {
        // This takes the same slices as getBirthDay but joins them without separators, giving
        // eight characters in year, month, day order.
        String birthday;
        //拼接成yyyymmdd格式的字符串
        String year = cardNum.substring(6, 10);
        String month = cardNum.substring(10, 12);
        String day = cardNum.substring(12, 14);
        birthday = year + month + day;
        return birthday;
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的时间转换为yyyy年MM月dd日 HH:mm:ss格式，解析失败时返回空串
     */
    public static String getDate(String time) {
        String date = "";
        // Null or empty input returns an empty string before any parsing.
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Both formats use the default locale and time zone, so the fields carry over
            // unchanged. parse reads only the leading text that matches. Text that cannot be
            // parsed prints a stack trace and leaves date as the empty string.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            date = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 跳转到应用详情设置页面
     */
    public static void goToAppSettings(Context context) {
        // This opens the system details page for this app's own package, using a package: URI
        // built from getPackageName.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Writes the logged-in user into the user-info table and into a member row. With i == 1 a new
     * bean is built and inserted; otherwise the stored row is loaded and updated. If no stored row
     * exists, the method returns before touching the database or preferences.
     */
    public static void updateUserInfo(Activity activity, int i, String accountToken, UserModel userModel) {
        // i == 1 时新建用户信息，否则拿到当前用户信息
        UserInfoDaoBean userInfoDaoBean;
        if (i == 1) {
            userInfoDaoBean = new UserInfoDaoBean();
        } else {
            userInfoDaoBean = UtilsDao.queryUserInfoDao();
        }
        if (userInfoDaoBean == null) {
            return;
        }
        // Every call sets LoginStatus to "1" and replaces the stored token.
        userInfoDaoBean.setLoginStatus("1");
        userInfoDaoBean.setAccountToken(accountToken);
        userInfoDaoBean.setLoginUserId(userModel.UserId);
        //设置组织信息详情
        userInfoDaoBean.setOrgId(userModel.UserOrgId);
        userInfoDaoBean.setOrgAuthorState(userModel.AuthorState);
        userInfoDaoBean.setAllowUpdateRealInfo(userModel.AllowUpdateRealInfo);
        userInfoDaoBean.setLastRealNameAuthTime(userModel.LastRealNameAuthTime);
        userInfoDaoBean.setPersonType(userModel.PersonType);
        //用户是否认证权限
        userInfoDaoBean.setIsAuthUser(userModel.IsAuthUser);
        //设置是否实名
        userInfoDaoBean.setIsRealPersonAuth(userModel.IsRealPersonAuth);
        userInfoDaoBean.setAllowUpdateAuthInfo(userModel.AllowUpdateAuthInfo);
        // KeyAuthState is "1" when authenticated and "2" otherwise, not "0".
        if (userModel.AuthenticationStatus) {
            userInfoDaoBean.setKeyAuthState("1");
        } else {
            userInfoDaoBean.setKeyAuthState("2");
        }
        // LoginSort is "1" only for a user with a non-empty org id, UserType "1" and AuthorState
        // "1". Otherwise it is "2" when both real name and number are present, and "0" when either
        // is missing. The empty-org test runs first, so the equals calls run only when an org id
        // exists. LoginNow is set to "0" only in the else branch; the organisation branch leaves
        // it as it was.
        if (!TextUtils.isEmpty(userModel.UserOrgId) && userModel.UserType.equals("1") && userModel.AuthorState.equals("1")) {
            //组织机构身份认证
            userInfoDaoBean.setLoginSort("1");
        } else {
            //个人身份认证
            if (!TextUtils.isEmpty(userModel.UserRealName) && !TextUtils.isEmpty(userModel.UserNumber)) {
                userInfoDaoBean.setLoginSort("2");
            } else {
                userInfoDaoBean.setLoginSort("0");
            }
            //将其设置为非当前用户
            userInfoDaoBean.setLoginNow("0");
        }

        // Insert or update follows the same i flag as the lookup above, so a freshly built bean is
        // always inserted rather than updated.
        if (i == 1) {
            UtilsDao.insertUserInfoDao(userInfoDaoBean);
        } else {
            UtilsDao.updateUserInfoDao(userInfoDaoBean);
        }
        //保存账号信息到数据库
        MemberDaoBean memberDaoBean = new MemberDaoBean();
        // loginUserId is written on every call. nowLoginUserId and the list entry
        // "userId,userName" are written only for a new user, and nowExitLogin later splits that
        // entry on the comma.
        SharedPrefUtil.getInstance(activity).putString("loginUserId", userModel.UserId);
        if (i == 1) {
            SharedPrefUtil.getInstance(activity).putString("nowLoginUserId", userModel.UserId);
            SharedPrefUtil.getInstance(activity).putRoleList("loginAllUserList", userModel.UserId + "," + userModel.UserName);
        }

        memberDaoBean.setUserId(userModel.UserId);
        memberDaoBean.setUserName(userModel.UserName);
        memberDaoBean.setUserTel(userModel.UserTel);
        memberDaoBean.setUserType(userModel.UserType);
        memberDaoBean.setUserOrgId(userModel.UserOrgId);
        memberDaoBean.setUserRealName(userModel.UserRealName);
        memberDaoBean.setUserNumber(userModel.UserNumber);
        memberDaoBean.setUserEmail(userModel.UserEmail);
        memberDaoBean.setUserSource(userModel.UserSource);
        memberDaoBean.setUserCreateTime(userModel.UserCreateTime);
        memberDaoBean.setUserImagePath(userModel.UserImagePath);
        memberDaoBean.setToDuCount(userModel.ToDuCount);
        memberDaoBean.setQualificationApprovalToDu(userModel.QualificationApprovalToDu);
        memberDaoBean.setPersonPhoto(userModel.PersonPhoto);

        memberDaoBean.setBackIdPhotoPath(userModel.BackIdPhotoPath);
        memberDaoBean.setCertifiedPhotoPath(userModel.CertifiedPhotoPath);
        memberDaoBean.setFontIdPhotoPath(userModel.FontIdPhotoPath);
        // Nullable Boolean flags are stored as "1" only when they are non-null and true; a null
        // flag is stored as "0".
        if (userModel.TZZYAuthStatus != null && userModel.TZZYAuthStatus) {
            memberDaoBean.setTZZYAuthStatus("1");
        } else {
            memberDaoBean.setTZZYAuthStatus("0");
        }
        //三类人
        if (userModel.ThreeTypeAuthStatus != null &&
                userModel.ThreeTypeAuthStatus) {
            MyLog.e("状态1111" + userModel.TZZYAuthStatus);
            memberDaoBean.setThreeTypeAuthStatus("1");
        } else {
            MyLog.e("状态2222" + userModel.TZZYAuthStatus);
            memberDaoBean.setThreeTypeAuthStatus("0");
        }

        // The member row uses the same i flag and is written after the preferences have been
        // updated.
        if (i == 1) {
            UtilsDao.insertMemberDao(memberDaoBean);
        } else {
            UtilsDao.updateMemberDao(memberDaoBean);
        }

    }

    /**
     * 更改当前用户账号信息
     */
    public static void nowExitLogin(Activity activity, Set<String> allUserList) {
        // Reads the current id, removes its entry from the account set, and then promotes the last
        // remaining entry, in the set's iteration order, to both current-user keys.
        String nowId = SharedPrefUtil.getInstance(activity).getString("nowLoginUserId");
        for (String str : allUserList) {
            // An entry matches when the text before its first comma equals nowId, and only the first
            // match in iteration order is removed. The break right after remove is required, because
            // continuing a for-each over the set after removing from it throws
            // ConcurrentModificationException.
            if (str.split(",")[0].equals(nowId)) {
                allUserList.remove(str);
                break;
            }
        }
        // The set is copied into a list only so its last element can be indexed. At least one
        // other account must remain, because an empty list makes get(-1) throw
        // IndexOutOfBoundsException.
        List<String> allUser = new ArrayList<>(allUserList);
        String userId = allUser.get(allUser.size() - 1).split(",")[0];
        // The departing id's member row is deleted. The preferences are then rewritten with the
        // reduced set before the activity finishes.
        UtilsDao.deleteMemberDao(nowId);
        SharedPrefUtil.getInstance(activity).putString("loginUserId", userId);
        SharedPrefUtil.getInstance(activity).putString("nowLoginUserId", userId);
        SharedPrefUtil.getInstance(activity).coverRoleList("loginAllUserList", allUserList);
        activity.finish();
    }

    /**
     * 生成指定数目的随机英文、数字、英文+数字的字符串
     */
    public static String randomAlphabetic(int count) {
        // Each position first picks a letter or a digit with equal odds. A letter is 65 ('A') or
        // 97 ('a') plus 0 to 25, and a digit is 0 to 9. For example, count 4 might give "a7Qz",
        // and a count of zero or less returns an empty string.
        StringBuilder sb = new StringBuilder();

        SecureRandom r = new SecureRandom();


        for (int i = 0; i < count; i++) {

            boolean isChar = ("char".equalsIgnoreCase((r.nextInt(2) % 2 == 0) ? "char" : "num"));
            if (isChar) {

                int nextInt = r.nextInt(2) % 2 == 0 ? 65 : 97;

                sb.append((char) (nextInt + r.nextInt(26)));

            } else {

                sb.append(String.valueOf(r.nextInt(10)));

            }

        }

        return sb.toString();

    }

    public static void startActivity(Context context, Class<?> cl) {
        Intent intent = new Intent(context,cl);
        context.startActivity(intent);
    }


    public static void startActivity(Context context, Class<?> cl,Map<String,Object> map) {
        Intent intent = new Intent(context,cl);
        // Only Integer and String values become extras. Other types and null values fail both
        // instanceof checks and are dropped without error.
        for(Map.Entry<String,Object> entry : map.entrySet()){
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer){
                intent.putExtra(key, (Integer) value);
            }else if (value instanceof String){
                intent.putExtra(key,(String) value);
            }
        }
        context.startActivity(intent);
    }
}
