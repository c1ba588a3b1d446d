/*
 * Plain holder of one notice's fields, all public and without behavior.
 */
package com.dorlelix.model;

public class AppNotice {
    public String Id;
    public String Title;
    public String Message;
    public String CreatedTime;
    public String NoticeType;
    public boolean IsDeleted;
    public long WattingSec;
}
