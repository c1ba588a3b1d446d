/*
 * Turns integer codes for construction-safety records into fixed Chinese display labels, one
 * static lookup per kind of code. Each method switches on its argument and returns at the matching
 * case, so no case falls through into the next label. Any code not listed, including zero where it
 * is not a case, ends at the closing return of an empty string rather than null or an exception.
 * The class keeps no state, so calls can be made in any order.
 */
package com.pelretor.yun.utils.safe;

public class SafeDictionaryUtil {
    /**
     * The accepted codes are -1, 1 and 2, so 0 is not a valid evaluation and yields "".
     */
    public static String getEvaluation(int evaluation) {
        switch (evaluation) {
            case -1:
                return "合格";
            case 1:
                return "优良";
            case 2:
                return "不合格";
        }
        return "";
    }

    /**
     * Codes 1 and 2 give the two reporting outcomes and 3 and 4 give the two signing outcomes.
     */
    public static String getReportCondition(int condition) {
        switch (condition) {
            case 1:
                return "已按规定报告";
            case 2:
                return "未按规定报告";
            case 3:
                return "已签署不合格意见";
            case 4:
                return "未签署不合格意见";
        }
        return "";
    }

    /**
     * Codes run 1 to 10, with 10 as the catch-all "other" label, and 11 yields "".
     */
    public static String getStructure(int structure) {
        switch (structure) {
            case 1:
                return "砖混结构";
            case 2:
                return "框架结构";
            case 3:
                return "框剪结构";
            case 4:
                return "剪力墙结构";
            case 5:
                return "钢结构";
            case 6:
                return "装配式结构";
            case 7:
                return "底框结构";
            case 8:
                return "框筒结构";
            case 9:
                return "筒体结构";
            case 10:
                return "其它结构";
        }
        return "";
    }

    /**
     * Codes start at 6, so 1 to 5 yield "".
     */
    public static String getConstructionStage(int stage) {
        switch (stage) {
            case 6:
                return "基础施工阶段";
            case 7:
                return "主体施工阶段";
            case 8:
                return "装饰安装施工阶段";
            case 9:
                return "其它施工阶段";
        }
        return "";
    }

    /**
     * Several codes share a label: 1, 4, 5 and 11 all map to one status, 6 and 10 to another, and
     * 8 and 9 to a third. Code 7 and anything above 11 yield "".
     */
    public static String getConstructionPermitStatus(int conditionId) {
        switch (conditionId) {
            case 0:
                return "未开工";
            case 1:
            case 4:
            case 5:
            case 11:
                return "在建";
            case 2:
                return "整改";
            case 3:
                return "停工";
            case 6:
            case 10:
                return "终止施工";
            case 8:
            case 9:
                return "中止施工";
        }
        return "";
    }

    /**
     * Codes run 1 to 4, with 4 as the "other" label.
     */
    public static String getFoundation(int foundation) {
        switch (foundation) {
            case 1:
                return "天然地基基础";
            case 2:
                return "人工地基基础";
            case 3:
                return "桩基础";
            case 4:
                return "其它基础";
        }
        return "";
    }

    /**
     * Only codes 1 to 3 have labels.
     */
    public static String getProject(int project) {
        switch (project) {
            case 1:
                return "轨道交通工程";
            case 2:
                return "市政工程";
            case 3:
                return "房屋建筑工程";
        }
        return "";
    }
}
