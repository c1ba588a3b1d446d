package com.pelretor.yun.model.qualifications;

/**
 * Element type of WybFragment's list. No field of it is read anywhere, so it declares none.
 */
public class WybModel {
}
