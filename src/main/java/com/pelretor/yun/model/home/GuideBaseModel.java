/*
 * Serializable wrapper holding one GuideModel under Data.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.project.GuideModel;

import java.io.Serializable;

public class GuideBaseModel implements Serializable {

    public GuideModel Data;
}
