package com.pelretor.yun.database;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.model.PhotoSrcBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Converts a PhotoSrcBean list to a stored String and back, with null mapping to null both ways.
 * The read side parses a Gson array, so whatever GsonUtils.toJson writes must be in that form.
 */
public class PhotoSrcBeanConverter {
    /**
     * Untyped bridges. The casts throw ClassCastException for anything but a List or a String.
     */
    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<PhotoSrcBean>)o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String)o);
    }

    public String convertToDatabaseValue(List<PhotoSrcBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return GsonUtils.toJson(entityProperty);
        }
    }

    public List<PhotoSrcBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            Gson gson = new Gson();
            List<PhotoSrcBean> strings = Arrays.asList(gson.fromJson(databaseValue, PhotoSrcBean[].class));
            // Copied into an ArrayList because Arrays.asList is fixed-size; callers can then add
            // and remove entries.
            List<PhotoSrcBean> arrayList = new ArrayList<>();
            if (strings.size()>0){
                arrayList.addAll(strings);
            }
            return arrayList;
        }
    }
}
