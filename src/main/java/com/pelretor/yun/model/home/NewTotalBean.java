/*
 * Single set of int counters for real-name, authentication, user, advice, registration, download,
 * new-user, online and today's logon figures; an unset counter reads 0.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

public class NewTotalBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public int RealNameNums;
        public int RealPersonAuthNums;
        public int AllUserNums;
        public int UserAdviseNums;
        public int AuthUserNums;
        public int ImportantPostRealNameNums;
        public int EnterpriseRegisterNums;
        public int AppDownNums;
        public int NewUserNums;
        public int NowOnlineNums;
        public int ToDayLogonUserNums;
    }
}
